package com.evnorex.data.store;

import com.evnorex.applet.request.ItemGroup;
import com.evnorex.dao.impl.ConfigLoader;
import com.evnorex.dao.impl.JdbcBatchDao;
import com.evnorex.dao.impl.RecordDao;
import com.evnorex.data.query.Constraint;
import com.evnorex.data.query.Index;
import com.evnorex.data.query.RelationDescriptor;
import com.evnorex.data.query.RelationGroup;
import com.evnorex.data.query.ValueList;
import com.evnorex.events.Callback;
import com.evnorex.filter.FilterException;
import com.evnorex.filter.Range;
import com.evnorex.filter.StatusList;
import com.evnorex.filter.RequestFilter;
import com.evnorex.filter.Status;
import com.evnorex.filter.StatusListing;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.AttributeStore;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Group;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.graph.TaggedValue;
import com.evnorex.graph.rule.LinkRule;
import com.evnorex.graph.rule.LinkRuleChecker;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.net.errors.TransferException;
import com.evnorex.servlet.bridge.ObjectSink;
import com.evnorex.paging.Row;
import com.evnorex.paging.RowImpl;

import unnamed.XorStringDecoder;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A layer on top of the internal RecordStore implementation that inserts
 * and retrieves everything from a database.
 */
public final class RecordStore extends AbstractSqlLoader implements ObjectSink
{
    public final static String DB_NAME_A = XorStringDecoder.decode("");
    public final static String DB_NAME_B = XorStringDecoder.decode("");
    public final static String DB_NAME_C = XorStringDecoder.decode("");

    private ConnectionSource connectionPool = null;
    private static org.apache.log4j.t log = org.apache.log4j.t.F(
                                                RecordStore.class);

    private Status userContext = null;

    private boolean readOnly;

    private static String roleName = XorStringDecoder.decode("");

    public RecordStore(Value context, Schema schema, ConnectionSource pool) throws SQLException
    {
        super(context, schema);
        this.readOnly=true;
        connectionPool=pool;
    }

    public RecordStore(Value context, Schema schema, ConnectionSource pool,
                       String roleName) throws SQLException
    {
        this(context, schema, pool);
        readOnly = matchesRole(roleName);
        helper = new Record();
    }

    @Override
    public ItemGroup selectOne(
        String query, byte service, PoolNode f)
    throws SQLException,IOException
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value context = root;
        StringValue servContext = new StringValue(f.getName());
        String columnName = null;
        ItemGroup lineResult = null;

        Constraint constraint = (Constraint)f;

        con = (Connection) connectionPool.getResource();
        stmt = con.createStatement();

        // Resulting tuples (part of the query result set)
        ArrayList tuples = new ArrayList();
        // Name descriptors for each item retrieved
        Vector callbacks = new Vector();

        StatusList statusCheck=null;
        try {
            statusCheck=new StatusListing(userContext, connectionPool);
        }
        catch(Exception e) {
            throw new IOException(e.getMessage());
        }

        try {
            // Run the query
            rs = stmt.executeQuery(query);
            // Process each item returned
            while (rs.next())
            {
                CompositeValue itemValues=new CompositeValue();
                Item item=new Item(itemValues);
                // Verify user role
                ConfigLoader verifier=
                    new ConfigLoader(statusCheck, item, connectionPool);
                for (Enumeration e=constraint.fieldNames();
                        e.hasMoreElements ();)
                {
                    String schemaId = (String)e.nextElement();
                    // Find the field (Like, Desc, . . .)
                    RelationDescriptor field = findField (schemaId, constraint);
                    if (field != null)
                    {
                        // Find each attribute for the Field
                        Vector columns = getColumns (field);
                        if (columns == null) continue;

                        // Fetch all column values
                        Attributes2 group = buildValues (columns, rs, field.getAlias(), field.getName(), constraint.getName());
                        item.setGroup(field.getName(), group);
                    }
                }

                // Make a callback to be returned.
                CompositeValue lineValues = new CompositeValue();
                String auxString;
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    lineValues.put(auxString,
                                   new StringValue(columnName));
                    ++i;
                }

                verifier.load(columnName);
                if (verifier.isLoaded()) {
                    verifier.releaseTables();

                    itemValues.put(XorStringDecoder.decode(""), context);
                    itemValues.put(XorStringDecoder.decode(""), servContext);
                    itemValues.put(XorStringDecoder.decode(""), lineValues);
                    // Creates a callback descriptor for the item
                    Callback cb=createResult((Value)itemValues);
                    callbacks.add(cb);

                    ConnectionTable connections=new ConnectionTable();
                    try {
                        applyRelation(itemValues, (byte)2, connections);
                    }
                    catch(Exception e) {
                        log.m((Object)XorStringDecoder.decode(""));
                        e.printStackTrace();
                        throw new IOException(e.getMessage());
                    }
                    Vector matches=new Vector();
                    for (Enumeration e=connections.nodesOf(2); e.hasMoreElements();)
                    {
                        Item tmpItem = (Item)e.nextElement();
                        matches.add(tmpItem);
                        cb = createResult(tmpItem.getId());
                        callbacks.add(cb);
                    }
                    Row r = new RowImpl(item, matches);
                    tuples.add(r);
                }
            }

           lineResult = new ItemGroup(f.getName(), tuples, callbacks);
        }
        finally
        {
            if (stmt != null) {
                stmt.close();
            }
            if (connectionPool != null && con != null) {
                connectionPool.releaseResource(con);
            }
        }

        return lineResult;
    }

    /**
     * Finds a field within the given schema.
     * @param field String
     * @param query PoolNode
     * @return RelationDescriptor
     */
    private  RelationDescriptor findField (String field, PoolNode query)
    {
        return ((Constraint)query).getDescriptor(field);
    }

    /**
     * Builds an attribute group from a string value (obtained via getString)
     *
     * @param values ValueList
     * @param rs ResultSet
     * @param subPrefix String
     * @param mapping String
     * @param prefix String
     * @return Group
     */
    public Group buildRecordValues(
            ValueList values,
            ResultSet rs,
            String subPrefix,
            String mapping,
            String prefix) throws SQLException
    {
        Group group = new Group();
        String value = null;
        boolean first = true;

        for (int i=0; i<values.size(); i++) {
            String col = values.getValue(i);

            value = rs.getString(col+mapping+prefix);
            if (value == null) continue;

            // Add separator only if some data was found before
            if (!first) {
                group.put(XorStringDecoder.decode(""),
                              new TaggedValue(12,
                                               subPrefix));
            }
            group.put(col, new TaggedValue(12, value));
            first = false;
        }

        return group;
    }

    /**
     * Adds the attribute groups of all relations registered under the given
     * key to the item.
     *
     * @param prefix String
     * @param f RelationJoin
     * @param item AttributeStore
     * @param rs ResultSet
     */
    private void applyRelations(
        String prefix, RelationJoin f,
        AttributeStore item,
        ResultSet rs)
    throws SQLException
    {
        RelationGroup group = f.findEntry(prefix);

        for (int i=0; i<group.size(); i++) {
            Index matcher = group.get(i);
            Constraint schema = (Constraint)matcher.getSchema();
            String prefixAux = schema.getName();

            for (int j=0; j<matcher.size(); j++)
                fillValue(matcher, schema, prefixAux, item, j, rs);
        }
    }

    /**
     * Returns the set of columns associated with a schema field.
     */
    private Vector getColumns (RelationDescriptor field)
    {
        return field.getColumns();
    }

    /**
     * Inserts a subobject into the store, and relates it to the dominent
     * subobject.
     *
     * @param item CompositeValue
     * @param subitem CompositeValue
     * @param relation byte
     * @throws Exception
     * @return Connection2
     */
    @Override
    public synchronized Connection2 linkNodes(CompositeValue item,
                                                  CompositeValue subitem,
                                                  byte relation)
                    throws Exception
    {
        checkWritable();

        // Perform linking rule
        Item o1=toRecord(item);
        Item o2=toRecord(subitem);

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        if (!rule.matchesLink(o1, o2, relation))
            throw new FilterException(XorStringDecoder.decode(""));

        return super.linkNodes(item, subitem, relation);
    }

    /**
     * Removes a record after checking the rules, and runs the
     * database cleanup for its id.
     *
     * @param item CompositeValue
     * @throws Exception
     */
    @Override
    public synchronized void execute(CompositeValue item) throws Exception
    {
        checkWritable();

        Item record=toRecord(item);
        if (!new LinkRuleChecker(userContext).matchesSpecial(record))
            throw new FilterException(XorStringDecoder.decode(""));

        Item target=new Item(item);
        RecordDao recordDao=new RecordDao(target, connectionPool);
        recordDao.deleteByOwner();
        int recordId=RecordDao.idOf(target);
        JdbcBatchDao batchDao=new JdbcBatchDao(connectionPool);
        batchDao.deleteById(recordId);

        Connection con=null;
        CallableStatement call=null;
        try {
            con=(Connection)connectionPool.getResource();
            call=con.prepareCall(XorStringDecoder.decode(""));
            call.setInt(1, recordId);
            call.executeUpdate();
        }
        finally {
            if (call != null) {
                call.close();
            }
            if (con != null) {
                connectionPool.releaseResource(con);
            }
        }

        super.execute(item);
    }

    /**
     * Saves a connection after checking the linking rules.
     *
     * @param connection Connection2
     * @throws Exception
     */
    @Override
    public synchronized void writeConnection(Connection2 connection)
                    throws Exception
    {
        checkWritable();

        // Perform linking rule
        Item o1=toRecord((CompositeValue)connection.getFromId());
        Item o2=toRecord((CompositeValue)connection.getToId());

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        if (!rule.matchesLinkKind(o1, o2, connection.typeFor(
                connection.getFromId())))
            throw new FilterException(XorStringDecoder.decode(""));

        super.writeConnection(connection);
    }

    /**
     * Gives the subobject an id derived from the main object and prepares it
     * for storing.
     *
     * @param mainObject Item
     * @param subObject Item
     * @param rel byte
     * @throws Exception
     * @return Item
     */
    @Override
    public synchronized Item relateRecords(Item mainObject,
                                                Item subObject,
                                                byte rel)
                    throws Exception
    {
        CompositeValue id=(CompositeValue)mainObject.getId();
        CompositeValue cv=buildKey(id, rel);
        subObject.setId(cv);

        ensureKeys(subObject);

        // Items of type 13 get the subscriptions of the current user attached
        Attributes2 sysAttrs=subObject.get(XorStringDecoder.decode(""));
        Attribute attr;
        if (sysAttrs!=null && (attr=sysAttrs.find(XorStringDecoder.decode("")))!=null
                && Integer.parseInt((String)attr.getValue())==13) {
            List subscr=new RecordDao(userContext.getCode(), connectionPool).findAll();
            RecordDao recordDao=new RecordDao(subObject, connectionPool);
            if (subscr.size()!=0) recordDao.insertAll(subscr);
        }

        return subObject;

    }

    @Override
    public void applyFilter(RequestFilter filter)
    throws Exception
    {
        log.E((Object)XorStringDecoder.decode(""));

    }

    /**
     * Verifies that a new item may be stored. New items get their system
     * attributes; existing items are checked against the linking rules.
     *
     * @param newItem Item
     * @throws Exception
     */
    @Override
    public synchronized void ensureKeys(Item newItem) throws Exception{

        checkWritable();

        if (newItem.get(XorStringDecoder.decode(""))==null) {
            // Add the system attributes if they aren't set yet
            Attribute type=new TaggedValue(4,
                Integer.toString(11));
            // Set creator to current user
            Attribute creator=new TaggedValue(4,
                Integer.toString(userContext.getCode()));
            Attribute privacy=new TaggedValue(4,
                Integer.toString(13));
            Attributes2 system=new Group();
            system.put(XorStringDecoder.decode(""), type);
            system.put(XorStringDecoder.decode(""), creator);
            system.put(XorStringDecoder.decode(""), privacy);
            newItem.setGroup(XorStringDecoder.decode(""),
                              system);
        } else {
            ConnectionTable connections=new ConnectionTable();
            CompositeValue id=(CompositeValue)newItem.getId();
            StringValue schemaId=(StringValue)id.get(XorStringDecoder.decode(""));
            Constraint schema=(Constraint)this.schema.findNode(schemaId.toString());

            // Look up the existing connections; if the lookup fails, the
            // item is checked as an existing one
            boolean lookupFailed=false;
            if (id.get(XorStringDecoder.decode(""))!=null) {
                try {
                    applyRelation(id, (byte)0, connections);
                } catch (Exception e) {
                    e.printStackTrace();
                    lookupFailed=true;
                }
            }

            if (lookupFailed || !connections.isEmpty()) {
                LinkRule rule=new LinkRuleChecker(userContext);
                rule.matchesPosition(newItem);

                if (!rule.matchesPosition(newItem))
                {
                    throw new FilterException(XorStringDecoder.decode(""));
                }
            }
        }

        super.ensureKeys(newItem);
    }

    /**
     * Joins the values of the given columns using the separator.
     *
     * @param v Vector
     * @param rs ResultSet
     * @param seperator String
     * @return String
     */
    private String joinValues(Vector v, ResultSet rs, String seperator)
    throws SQLException
    {
        StringBuilder sb = new StringBuilder();
        boolean sep = true;
        for (int i=0; i<v.size(); i++) {
            if (sep == false) sb.append(seperator);
            sb.append( rs.getString(((Identifier)v.elementAt(i)).getName()) );
            sep=false;
        }
        return sb.toString();
    }

    /**
     * Joins the non-null values of the given columns, read with the suffix
     * appended to each column name, using the separator.
     */
    private String joinColumnValues(Vector v, ResultSet rs, String separator, String suffix)
    throws SQLException
    {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i=0; i<v.size(); i++) {
            String value = rs.getString(((Identifier)v.elementAt(i)).getName()+suffix);
            if (value == null) continue;
            if (!first) sb.append(separator);
            sb.append(value);
            first = false;
        }
        return sb.toString();
    }

    private boolean checkVersion(AttributeStore node) throws TransferException
    {
        String id=null;
        Attribute attr=node.get(XorStringDecoder.decode("")).find(XorStringDecoder.decode(""));
        ConfigLoader.requireNonNull(attr);
        id=(String)attr.getValue();
        if (userContext.getCode()==Integer.parseInt(id)) return true;
        else return false;
    }

    /**
     * Updates a subobject after checking the linking rules.
     *
     * @param mainObject CompositeValue
     * @param newObject CompositeValue
     * @throws Exception
     */
    @Override
    public synchronized void linkBoth(CompositeValue mainObject,
                                                     CompositeValue newObject) throws Exception
    {
        checkWritable();

        // Perform linking rule
        Item o1=toRecord(mainObject);
        Item o2=toRecord(newObject);

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        if (!rule.matchesPair(o1, o2))
            throw new FilterException(XorStringDecoder.decode(""));

        super.linkBoth(mainObject, newObject);
    }

    /**
     * Looks up the single item with the given id.
     *
     * @param v CompositeValue
     * @throws Exception if no item or more than one item is found
     * @return Item
     */
    private Item toRecord(CompositeValue v) throws Exception
    {
        ConnectionTable connections=new ConnectionTable();
        Enumeration e;
        Item result;

        applyRelation(v, (byte)0, connections);
        e=connections.nodesOf(0);
        if (e.hasMoreElements()) {
            result=(Item)e.nextElement();
            if (e.hasMoreElements())
                throw new Exception(XorStringDecoder.decode("")+v+XorStringDecoder.decode(""));
        }
        else
            throw new Exception(XorStringDecoder.decode("")+v);

        return result;
    }

    /**
     * Runs the query and adds each accessible item, and for a non-zero
     * relation a connection from the given item, to the table.
     *
     * @param query String
     * @param relation byte
     * @param ps PoolNode
     * @param opId CompositeValue
     * @param matches ConnectionTable
     * @param callback RelationJoin
     * @throws SQLException
     */
    @Override
    public synchronized void
    queryWithFilter(String query, byte relation,
                PoolNode ps,
                CompositeValue opId, ConnectionTable matches,
                RelationJoin callback)
    throws SQLException, IOException, RemoteException2
    {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value context = root;
        StringValue servContext = new StringValue(ps.getName());
        String columnName = null;
        String auxString;

        Constraint constraint = (Constraint)ps;

        con = (Connection) connectionPool.getResource();

        if (matches==null)
            matches=new ConnectionTable();

        try {
            stmt = con.prepareStatement(query);
            helper.bind(stmt, query);
            // Run the query
            rs = stmt.executeQuery();
            if (log.G())
                log.C(XorStringDecoder.decode("")+opId);

            StatusList verifier=null;
            try {
                verifier=new StatusListing(userContext, connectionPool);
            }
            catch(Exception e) {
                throw new RemoteException2(e.getMessage());
            }

            // Process each item returned
            while (rs.next()) {
                CompositeValue itemValues=new CompositeValue();
                Item o=new Item(itemValues);
                ConfigLoader checker=new ConfigLoader(verifier, o, connectionPool);

                if (callback==null) {
                    for (Enumeration e = constraint.fieldNames();
                         e.hasMoreElements ();)
                    {
                        String schemaId = (String)e.nextElement();
                        // Find the field (Like, Desc, . . .)
                        RelationDescriptor field = findField (schemaId, constraint);
                        if (field != null)
                        {
                            // Find each attribute for the Field
                            Vector columns = getColumns (field);
                            if (columns == null) continue;

                            // Fetch all column values
                            Attributes2 group = buildValues
                                                        (columns, rs, field.getAlias(),
                                                         field.getName(), constraint.getName());
                            o.setGroup(field.getName(), group);
                        }
                    }
                } else {
                    applyRelations(XorStringDecoder.decode(""), callback, o, rs);
                }

                // Make a callback to be returned.
                CompositeValue callbackId=new CompositeValue();
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    callbackId.put(auxString,
                                   new StringValue(columnName));
                    ++i;
                }

                checker.load(columnName);
                if (relation!=0 && checker.isLoaded()) {
                    Connection2 conn;
                    conn=new Connection2(opId, itemValues, relation);
                    if (callback!=null) {
                        applyRelations(XorStringDecoder.decode(""), callback, conn, rs);
                    }

                    matches.addConnection(conn, relation);
                }

                if (checker.isLoaded()) {
                    itemValues.put(XorStringDecoder.decode(""), context);
                    itemValues.put(XorStringDecoder.decode(""), servContext);
                    itemValues.put(XorStringDecoder.decode(""), callbackId);
                    checker.releaseTables();

                    matches.addNode(o, relation);
                }
                else if (opId!=null && opId.equals(o.getId())) {
                    throw
                        new RemoteException2(
                            10,
                            XorStringDecoder.decode(""));
                }
            }
        }
        finally{
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            if (connectionPool != null && con != null) {
                connectionPool.releaseResource(con);
            }
        }
    }

    @Override
    public synchronized void selectInto(String query, byte relation, String prefix, CompositeValue parent
        , ConnectionTable result) throws SQLException, IOException
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        CompositeValue v = null;
        CompositeValue v1 = null;
        Item objectV = null;
        String columnName = null;
        Value context = root;
        StringValue servContext = new StringValue(prefix);
        String id = null;

        try
        {
            con = (Connection) connectionPool.getResource();

            stmt = con.createStatement();

            if ( result==null ) result=new ConnectionTable();

            // The form of the query depends on the database product
            DatabaseMetaData dmd = con.getMetaData();
            String prodName = dmd.getDatabaseProductName();
            if (prodName!=null&&prodName.indexOf(XorStringDecoder.decode(""))!=-1)
                query = new StringBuilder(XorStringDecoder.decode("")).append(query)
                            .append(XorStringDecoder.decode("")).
                            append(XorStringDecoder.decode("")).
                            append(XorStringDecoder.decode("")).toString();
            else {
                stmt.executeUpdate(query);
                query=XorStringDecoder.decode("");
            }
            rs=stmt.executeQuery(query);

            rsm=rs.getMetaData();

            // Process each item returned
            while (rs.next())
            {
                v = new CompositeValue();
                for (int i = 1; i <= rsm.getColumnCount() ; i++)
                {
                    id = XorStringDecoder.decode("")+Integer.toString(i);

                    columnName = rs.getString(id);

                    v.put(id,
                            new StringValue(columnName));
                }

                v1 = new CompositeValue();
                v1.put(XorStringDecoder.decode(""), context);
                v1.put(XorStringDecoder.decode(""), servContext);
                v1.put(XorStringDecoder.decode(""), v);
                objectV = new Item(v1);
                result.addNode(objectV, relation);
            }
        }
        finally{
            if (stmt != null) {
                stmt.close();
            }
            if (connectionPool != null && con != null) {
                connectionPool.releaseResource(con);
            }
        }
    }

    // Not supported by this store.
    @Override
    public synchronized void
    selectNodes(
        String query, byte serviceId,
        PoolNode target,
        CompositeValue context,
        ConnectionTable connections)
    throws SQLException,IOException
    {
        throw new IOException(XorStringDecoder.decode(""));
    }

    @Override
    public Vector queryColumn(String query, String columnName) throws SQLException
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;

        con=(Connection)connectionPool.getResource();
        stmt=con.createStatement();

        Vector result = new Vector();

        try {
            rs=stmt.executeQuery(query);

            while (rs.next()) {
                result.addElement(rs.getString(columnName));
            }
        }
        finally{
            if (stmt != null) {
                stmt.close();
            }
            if (connectionPool != null && con != null) {
                connectionPool.releaseResource(con);
            }
        }

        return result;
    }


    @Override
    public void accept(Object context) {
        if (context!=null) {
            HttpServletRequest request=(HttpServletRequest)context;
            HttpSession sess=request.getSession(true);

            userContext=(Status)sess.getAttribute(XorStringDecoder.decode(""));
        }
        else {
            userContext=new Range(1,20);
        }
    }

    // This returns the ID of an object based on the ID attribute of an object.
    @Override
    public String findFirstName() throws Exception
    {
        Constraint searchDesc = null;
        RelationDescriptor field = null;
        String columnName = null;

        for (Enumeration e = schema.getNodes(); e.hasMoreElements();)
        {
            searchDesc = (Constraint)e.nextElement();

            field = searchDesc.getDescriptor(XorStringDecoder.decode(""));
            if (field == null) continue;

            if (searchDesc.getDescriptor(XorStringDecoder.decode("")) != null)
            {
                StringBuilder whereClause =new StringBuilder();

                whereClause.append(this.helper.selectClause(searchDesc));
                whereClause.append(XorStringDecoder.decode("")+
                                      searchDesc.getName()+XorStringDecoder.decode(""));

                columnName = lookupValue(whereClause.toString(),searchDesc);

                if (log.G())
                    log.C(XorStringDecoder.decode("")+searchDesc.getName()
                            +XorStringDecoder.decode("")+columnName);

                if (columnName != null)
                    return searchDesc.getName()+XorStringDecoder.decode("")+columnName;
            }
        }
        return null;
    }

    // allows execution of a query on a repository
    // with an integer return value
    @Override
    public int executeUpdate3 (String query) throws SQLException
    {
        Connection con = null;
        PreparedStatement stmt = null;
        int result = -1;

        try
        {
            con = (Connection) connectionPool.getResource();
            stmt = con.prepareStatement(query);
            helper.bind(stmt, query);
            result = stmt.executeUpdate();
        }
        finally
        {
            if (stmt != null)
                stmt.close();

            if ((connectionPool != null) && (con != null))
                connectionPool.releaseResource(con);
        }

        return result;
    }

    @Override
    public void reset() {
    }

    @Override
    public void flush() {
    }

    // Throws unless the user context may see everything or owns the item
    private void checkPermission(AttributeStore item, String value)
    throws TransferException, FilterException
    {
        if (userContext.getLevel()!=20)
            if(!checkVersion(item)) throw new FilterException(
            value+XorStringDecoder.decode("")+XorStringDecoder.decode(""));
    }

    // Throws if the current user context may not modify records
    private void checkWritable() throws FilterException
    {
        if (userContext.getLevel()==25 ||
                    userContext.getLevel()==21 ||
                    userContext.getLevel()==22) {
            throw new FilterException(XorStringDecoder.decode(""));
        }
    }

    private boolean matchesRole(String roleName) {
        boolean retVal = false;
        if (roleName!=null && RecordStore.roleName.equalsIgnoreCase(roleName))
        {
            retVal=true;
        }
        return retVal;
    }

    private String lookupValue(String query, PoolNode searchDesc)
                    throws SQLException, IOException, Exception
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value obContext = root;
        StringValue serContext = new StringValue(searchDesc.getName());
        String columnName = null;
        String auxString;

        Constraint ps = (Constraint)searchDesc;

        con = (Connection) connectionPool.getResource();
        stmt = con.createStatement();

        // Default to a general user context
        if (userContext == null) {
            userContext = new Range(1, 20);
        }

        StatusList verifier = null;
        verifier=new StatusListing(userContext, connectionPool);

        log.C(XorStringDecoder.decode("")+verifier);

        try
        {
            // Run the query
            rs = stmt.executeQuery(query);
            ConfigLoader checker=null;
            // Process each item returned
            while (rs.next())
            {
                CompositeValue v = new CompositeValue();
                Item o=new Item(v);

                checker=new ConfigLoader(verifier, o, connectionPool);

                for (Enumeration e = ps.fieldNames();
                    e.hasMoreElements ();)
                {
                    String schemaId = (String)e.nextElement();
                    // Find the field (Like, Desc, . . .)
                    RelationDescriptor field = findField (schemaId, ps);
                    if (field != null)
                    {
                        // Find each attribute for the Field
                        Vector columns = getColumns (field);
                        if (columns == null) continue;

                        // Fetch all column values
                        Attributes2 group = buildValues
                                                    (columns, rs, field.getAlias(),
                                                     field.getName(), ps.getName());
                        o.setGroup(field.getName(), group);
                    }
                }

                new CompositeValue();
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    ++i;
                }

                checker.load(columnName);
                // Stop at the first accessible row that has a key
                if (checker.isLoaded() && columnName != null)
                    break;
            }
        }
        finally
        {
            if (stmt != null) {
                stmt.close();
            }
            if (connectionPool != null && con != null) {
                connectionPool.releaseResource(con);
            }
        }
        return columnName;
    }

    // The fillValue method is used by the more general applyRelations method
    // to simply get a value and add it to the item
    private void fillValue(
        Index matcher, Constraint schema, String prefix,
        AttributeStore item,
        int entry,
        ResultSet rs)
    throws SQLException
    {
        ValueList values = matcher.getValues(entry);
        String schemaId = values.getName();
        String columnId = schema.getDescriptor(schemaId).getAlias();
        Attributes2 group = buildRecordValues(
            values,
            rs,
            columnId,
            schemaId,
            prefix);
        item.put(schemaId, group);
    }

    private Group buildValues(
        Vector values, ResultSet rs,
        String subPrefix, String mapping, String prefix)
    throws SQLException
    {
        Group group = new Group();
        String value = null;
        boolean first = true;


        for (int i=0; i<values.size(); i++) {
            Identifier col = (Identifier)values.elementAt(i);

            value = rs.getString(col.getName()+mapping+prefix);

            if (value == null) continue;

            if (!first)
                group.put(XorStringDecoder.decode(""),
                              new TaggedValue(12,
                                               subPrefix));

            group.put(col.getName(),
                          new TaggedValue(col.getKind(), value));

            first = false;
        }

        return group;

    }
}
