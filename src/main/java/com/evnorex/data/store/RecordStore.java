/*
 * Serves record reads and writes from a relational database through pooled JDBC connections, on
 * top of the behaviour inherited from HitResult. The read paths (loadRows, linkRecords,
 * lookupValue) borrow a connection and run a SQL string. They turn each row into an Item whose
 * attribute groups come either from the Constraint's fields via buildValues or from a RelationMap
 * via applyRelations, and keep only rows that a ConfigLoader, built on a per-call StatusVerifier,
 * reports as accessible. The write paths first reject some roles in checkWritable, then resolve
 * ids to single items with toRecord, then ask a LinkRuleChecker, and only after that call the
 * superclass. Every check reads the shared userContext, which accept sets from the HTTP session.
 */
package com.evnorex.data.store;

import com.evnorex.applet.request.ItemGroup;
import com.evnorex.dao.LessonDao;
import com.evnorex.dao.impl.ConfigLoader;
import com.evnorex.dao.impl.JdbcBatchDao;
import com.evnorex.dao.impl.LessonDaoImpl;
import com.evnorex.dao.impl.RecordDao;
import com.evnorex.data.query.Constraint;
import com.evnorex.data.query.HitResult;
import com.evnorex.data.query.Index;
import com.evnorex.data.query.QueryFormatter;
import com.evnorex.data.query.RelationDescriptor;
import com.evnorex.data.query.RelationGroup;
import com.evnorex.data.query.ValueList;
import com.evnorex.events.Callback;
import com.evnorex.filter.FilterException;
import com.evnorex.filter.Range;
import com.evnorex.filter.RemoteCallStatus;
import com.evnorex.filter.RequestFilter;
import com.evnorex.filter.Status;
import com.evnorex.filter.StatusVerifier;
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
public final class RecordStore extends HitResult implements ObjectSink
{
    /**
     * Public constants computed once, at class initialisation, by the decoder; no method shown
     * here reads them.
     */
    public final static String DB_NAME_A = XorStringDecoder.decode("");
    public final static String DB_NAME_B = XorStringDecoder.decode("");
    public final static String DB_NAME_C = XorStringDecoder.decode("");

    /**
     * Source of JDBC connections. Each method that borrows one hands it back in a finally block,
     * and only when both the pool and the connection are non-null.
     */
    private ConnectionSource connectionPool = null;
    private static org.apache.log4j.t log = org.apache.log4j.t.F(
                                                RecordStore.class);

    /**
     * Caller context that every permission and rule check reads. It stays null until accept runs,
     * or until lookupValue fills in a default. Methods that call getRole or getUserId on it fail
     * with a NullPointerException before then.
     */
    private Status userContext = null;

    /**
     * Starts true. The four-argument constructor overwrites it and passes it to the QueryFormatter
     * it builds.
     */
    private boolean readOnly;

    /**
     * Decoded once; matchesRole compares a caller-supplied role with it, ignoring case.
     */
    private static String roleName = XorStringDecoder.decode("");

    /**
     * Leaves readOnly true and builds no QueryFormatter, so queryFormatter keeps whatever the
     * superclass gave it.
     */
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
        // Runs after the delegated constructor has set readOnly to true, so the role match decides
        // the final value.
        readOnly = matchesRole(roleName);
        queryFormatter = new QueryFormatter(readOnly);
    }

    /**
     * Borrows a connection, runs the query and builds one Row for each accessible result row. A
     * Row pairs the row's Item with the items reached from it under relation code 2. The returned
     * ItemGroup is named after the target and holds the rows plus a flat list of callbacks: each
     * accessible item's own callback, followed by those of its related items.
     */
    @Override
    public ItemGroup loadRows(
        String query, byte service, QueryTarget f)
    throws SQLException,IOException
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value context = objectContext;
        StringValue servContext = new StringValue(f.getName());
        String columnName = null;
        ItemGroup lineResult = null;

        // The target must actually be a Constraint; any other QueryTarget fails here with a
        // ClassCastException.
        Constraint constraint = (Constraint)f;

        con = (Connection) connectionPool.getResource();
        stmt = con.createStatement();

        // Resulting tuples (part of the query result set)
        ArrayList tuples = new ArrayList();
        // Name descriptors for each item retrieved
        Vector callbacks = new Vector();

        RemoteCallStatus statusCheck=null;
        try {
            // One verifier is built per call and shared by every row's ConfigLoader. Any failure
            // to build it becomes an IOException carrying only its message.
            statusCheck=new StatusVerifier(userContext, connectionPool);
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
                // The Item is built around itemValues, so the three entries put into itemValues
                // further down land in the map this item holds.
                CompositeValue itemValues=new CompositeValue();
                Item item=new Item(itemValues);
                // Verify user role
                ConfigLoader verifier=
                    new ConfigLoader(statusCheck, item, connectionPool);
                // Each field name of the constraint that resolves to a field with a column list
                // becomes one attribute group on the item, keyed by the field's key.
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
                        // A field without columns adds no group, so the item simply lacks that
                        // key.
                        if (columns == null) continue;

                        // Fetch all column values
                        Attributes2 group = buildValues (columns, rs, field.getSeparator(), field.getKey(), constraint.getName());
                        item.setGroup(field.getKey(), group);
                    }
                }

                // Make a callback to be returned.
                CompositeValue lineValues = new CompositeValue();
                String auxString;
                // Collects the numbered key columns. Each name is a decoded prefix plus i,
                // counting up from 1, and the loop stops at the first name the query text does not
                // contain. For example, a query that mentions the prefix with 1 and 2 but not with
                // 3 reads two columns. columnName is left holding the last one read.
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    lineValues.put(auxString,
                                   new StringValue(columnName));
                    ++i;
                }

                // Accessibility is judged on the last numbered key value only, or on null when the
                // query names no key column.
                verifier.setKey(columnName);
                if (verifier.isAccessible()) {
                    verifier.register();

                    // These three entries, under decoded keys, give the item its object context,
                    // the target's name and its key-column values.
                    itemValues.put(XorStringDecoder.decode(""), context);
                    itemValues.put(XorStringDecoder.decode(""), servContext);
                    itemValues.put(XorStringDecoder.decode(""), lineValues);
                    // Creates a callback descriptor for the item
                    Callback cb=createCallback((Value)itemValues);
                    callbacks.add(cb);

                    ConnectionTable connections=new ConnectionTable();
                    try {
                        // Relation code 2 selects the related items. A failure here is logged and
                        // rethrown as an IOException, which ends the whole load, not just this
                        // row.
                        collectConnections(itemValues, (byte)2, connections);
                    }
                    catch(Exception e) {
                        log.m((Object)XorStringDecoder.decode(""));
                        e.printStackTrace();
                        throw new IOException(e.getMessage());
                    }
                    Vector matches=new Vector();
                    // Only entries stored under relation 2 are read back. Each one becomes a match
                    // and also contributes its id as a further callback.
                    for (Enumeration e=connections.elements(2); e.hasMoreElements();)
                    {
                        Item tmpItem = (Item)e.nextElement();
                        matches.add(tmpItem);
                        cb = createCallback(tmpItem.getId());
                        callbacks.add(cb);
                    }
                    // Rows the verifier rejects never reach this point, so they appear neither in
                    // tuples nor in callbacks.
                    Row r = new RowImpl(item, matches);
                    tuples.add(r);
                }
            }

           // Built only after every row has been processed; if any row throws, no result is
           // returned.
           lineResult = new ItemGroup(f.getName(), tuples, callbacks);
        }
        finally
        {
            // Runs on success and on failure alike, so the connection goes back to the pool even
            // when a row check throws.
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
     * @param query QueryTarget
     * @return RelationDescriptor
     */
    private  RelationDescriptor findField (String field, QueryTarget query)
    {
        // Casts first, so a target that is not a Constraint throws a ClassCastException rather
        // than returning null.
        return ((Constraint)query).getField(field);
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
        // Reads each listed column under the name col + mapping + prefix and skips nulls. A
        // type-12 separator attribute, under a decoded name, is set before every found value
        // except the first. For example, with columns a, b, c where b is null, the steps are: a,
        // then separator, then c.
        Group group = new Group();
        String value = null;
        boolean first = true;

        for (int i=0; i<values.size(); i++) {
            String col = values.get(i);

            // The column label is the plain concatenation. For example, col "a", mapping "M" and
            // prefix "P" read column "aMP".
            value = rs.getString(col+mapping+prefix);
            if (value == null) continue;

            // Add separator only if some data was found before
            if (!first) {
                group.setAttribute(XorStringDecoder.decode(""),
                              new TaggedValue(12,
                                               subPrefix));
            }
            group.setAttribute(col, new TaggedValue(12, value));
            first = false;
        }

        return group;
    }

    /**
     * Adds the attribute groups of all relations registered under the given
     * key to the item.
     *
     * @param prefix String
     * @param f RelationMap
     * @param item AttributeStore
     * @param rs ResultSet
     */
    private void applyRelations(
        String prefix, RelationMap f,
        AttributeStore item,
        ResultSet rs)
    throws SQLException
    {
        // Each Index in the group for this prefix supplies its own Constraint, and that
        // Constraint's name becomes the column suffix for every entry of the index.
        RelationGroup group = f.getRelations(prefix);

        for (int i=0; i<group.size(); i++) {
            Index matcher = group.get(i);
            Constraint schema = (Constraint)matcher.getSchema();
            String prefixAux = schema.getName();

            // Every entry of the index is filled into the same item or connection, one attribute
            // group per entry name.
            for (int j=0; j<matcher.size(); j++)
                fillValue(matcher, schema, prefixAux, item, j, rs);
        }
    }

    /**
     * Returns the set of columns associated with a schema field.
     */
    private Vector getColumns (RelationDescriptor field)
    {
        // May return null; every caller shown skips the field in that case.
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
    public synchronized Connection2 insertRecord(CompositeValue item,
                                                  CompositeValue subitem,
                                                  byte relation)
                    throws Exception
    {
        // The role check comes first, so a rejected role never triggers the toRecord database
        // lookups.
        checkWritable();

        // Perform linking rule
        Item o1=toRecord(item);
        // toRecord throws unless each id matches exactly one stored item, so both ends must
        // already exist.
        Item o2=toRecord(subitem);

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        // The linking rule sees both resolved items and the relation code; a refusal raises a
        // FilterException before anything is stored.
        if (!rule.canLink(o1, o2, relation))
            throw new FilterException(XorStringDecoder.decode(""));

        return super.insertRecord(item, subitem, relation);
    }

    /**
     * Removes a record after checking the rules, and runs the
     * database cleanup for its id.
     *
     * @param item CompositeValue
     * @throws Exception
     */
    @Override
    public synchronized void deleteRecord(CompositeValue item) throws Exception
    {
        // Order matters: role check, single-item lookup, delete rule, then the database cleanup,
        // and only at the end the superclass removal. An exception at any step skips every later
        // one.
        checkWritable();

        Item record=toRecord(item);
        if (!new LinkRuleChecker(userContext).canDelete(record))
            throw new FilterException(XorStringDecoder.decode(""));

        Item target=new Item(item);
        RecordDao recordDao=new RecordDao(target, connectionPool);
        recordDao.delete();
        // The record id is read from the same target object that was just passed to
        // RecordDao.delete.
        int recordId=RecordDao.getRecordId(target);
        JdbcBatchDao batchDao=new JdbcBatchDao(connectionPool);
        batchDao.delete(recordId);

        Connection con=null;
        CallableStatement call=null;
        try {
            con=(Connection)connectionPool.getResource();
            // The stored call takes the record id as its only parameter.
            call=con.prepareCall(XorStringDecoder.decode(""));
            call.setInt(1, recordId);
            call.executeUpdate();
        }
        finally {
            // The call and the connection are freed even if executeUpdate throws, so the
            // superclass delete is skipped but the pool is not drained.
            if (call != null) {
                call.close();
            }
            if (con != null) {
                connectionPool.releaseResource(con);
            }
        }

        super.deleteRecord(item);
    }

    /**
     * Saves a connection after checking the linking rules.
     *
     * @param connection Connection2
     * @throws Exception
     */
    @Override
    public synchronized void save(Connection2 connection)
                    throws Exception
    {
        checkWritable();

        // Perform linking rule
        Item o1=toRecord((CompositeValue)connection.getSource());
        // Both ends of the connection must be CompositeValue ids; anything else fails with a
        // ClassCastException here.
        Item o2=toRecord((CompositeValue)connection.getTarget());

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        // The relation passed to the rule is the one the connection reports as seen from its
        // source.
        if (!rule.canSave(o1, o2, connection.getRelation(
                connection.getSource())))
            throw new FilterException(XorStringDecoder.decode(""));

        super.save(connection);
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
    public synchronized Item mergeRecord(Item mainObject,
                                                Item subObject,
                                                byte rel)
                    throws Exception
    {
        // The sub-object's new id is derived from the main object's id and the relation by
        // applyMode, and it replaces the sub-object's id before any check runs.
        CompositeValue id=(CompositeValue)mainObject.getId();
        CompositeValue cv=applyMode(id, rel);
        subObject.setId(cv);

        // prepareRecord runs the role check and the system-attribute or modify rules, so a
        // rejected merge throws before subscriptions are touched.
        prepareRecord(subObject);

        // Items of type 13 get the subscriptions of the current user attached
        Attributes2 sysAttrs=subObject.getGroup(XorStringDecoder.decode(""));
        Attribute attr;
        // The attribute value must parse as an integer; a non-numeric value throws a
        // NumberFormatException and aborts the merge.
        if (sysAttrs!=null && (attr=sysAttrs.getAttribute(XorStringDecoder.decode("")))!=null
                && Integer.parseInt((String)attr.getValue())==13) {
            LessonDao dao=new LessonDaoImpl(connectionPool);
            List subscr=dao.getSubscriptions(userContext.getUserId());
            RecordDao recordDao=new RecordDao(subObject, connectionPool);
            // An empty subscription list skips the DAO call entirely.
            if (subscr.size()!=0) recordDao.addSubscriptions(subscr);
        }

        return subObject;

    }

    /**
     * Writes one fixed decoded message to the class logger and returns; nothing else is done with
     * the request.
     */
    @Override
    public void logRequest(RequestFilter filter)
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
    public synchronized void prepareRecord(Item newItem) throws Exception{

        // Like every write path, this fails first for roles 21, 22 and 25.
        checkWritable();

        // A missing system group marks the item as new. It then gets type 11, the current user as
        // creator, and privacy 13, each as a type-4 attribute.
        if (newItem.getGroup(XorStringDecoder.decode(""))==null) {
            // Add the system attributes if they aren't set yet
            Attribute type=new TaggedValue(4,
                Integer.toString(11));
            // Set creator to current user
            Attribute creator=new TaggedValue(4,
                Integer.toString(userContext.getUserId()));
            Attribute privacy=new TaggedValue(4,
                Integer.toString(13));
            Attributes2 system=new Group();
            system.setAttribute(XorStringDecoder.decode(""), type);
            system.setAttribute(XorStringDecoder.decode(""), creator);
            system.setAttribute(XorStringDecoder.decode(""), privacy);
            newItem.setGroup(XorStringDecoder.decode(""),
                              system);
        } else {
            ConnectionTable connections=new ConnectionTable();
            CompositeValue id=(CompositeValue)newItem.getId();
            // The id must carry this entry as a StringValue. A missing entry fails with a
            // NullPointerException on toString, and another type fails with a ClassCastException.
            StringValue schemaId=(StringValue)id.get(XorStringDecoder.decode(""));
            Constraint schema=(Constraint)schemas.get(schemaId.toString());

            // Look up the existing connections; if the lookup fails, the
            // item is checked as an existing one
            boolean lookupFailed=false;
            // Without the decoded key entry, no lookup runs and connections stays empty, so the
            // item skips the modify rule.
            if (id.get(XorStringDecoder.decode(""))!=null) {
                try {
                    // Relation code 0 is the one toRecord uses to find the item itself.
                    collectConnections(id, (byte)0, connections);
                } catch (Exception e) {
                    e.printStackTrace();
                    lookupFailed=true;
                }
            }

            // The modify rule runs when the item already has stored connections, or when the
            // lookup failed and that could not be ruled out. For example, a lookup that finds
            // nothing lets the item through unchecked.
            if (lookupFailed || !connections.isEmpty()) {
                LinkRule rule=new LinkRuleChecker(userContext);
                rule.canModify(newItem);

                if (!rule.canModify(newItem))
                {
                    throw new FilterException(XorStringDecoder.decode(""));
                }
            }
        }

        // The superclass step runs only after all the checks above have passed.
        super.prepareRecord(newItem);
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
        // Appends every column's value, including nulls, which StringBuilder writes as the text
        // "null". The separator goes before every value but the first. For example, values x and y
        // with "," give "x,y".
        StringBuilder sb = new StringBuilder();
        boolean sep = true;
        for (int i=0; i<v.size(); i++) {
            if (sep == false) sb.append(seperator);
            sb.append( rs.getString(((Recipient)v.elementAt(i)).getName()) );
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
        // Unlike joinValues, null columns are skipped, and the separator only goes between values
        // actually found. For example, a, b, c where b is null and the separator is "," give
        // "va,vc".
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i=0; i<v.size(); i++) {
            String value = rs.getString(((Recipient)v.elementAt(i)).getName()+suffix);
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
        // The node must have this decoded group; otherwise getGroup's null is dereferenced and a
        // NullPointerException is thrown.
        Attribute attr=node.getGroup(XorStringDecoder.decode("")).getAttribute(XorStringDecoder.decode(""));
        // ConfigLoader.validate is applied to the attribute before its value is cast and parsed.
        ConfigLoader.validate(attr);
        id=(String)attr.getValue();
        // True only when the stored value, parsed as an integer, equals the current user's id; a
        // non-numeric value throws a NumberFormatException.
        if (userContext.getUserId()==Integer.parseInt(id)) return true;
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
    public synchronized void updateRecord(CompositeValue mainObject,
                                                     CompositeValue newObject) throws Exception
    {
        // Same order as insertRecord: role check, then both ids must resolve to single items, then
        // the update rule, then the superclass.
        checkWritable();

        // Perform linking rule
        Item o1=toRecord(mainObject);
        Item o2=toRecord(newObject);

        LinkRuleChecker rule=
        new LinkRuleChecker(userContext);
        if (!rule.canUpdate(o1, o2))
            throw new FilterException(XorStringDecoder.decode(""));

        super.updateRecord(mainObject, newObject);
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

        // Relation code 0 asks for the item itself. Every match lands in the table under that
        // code, and the next line reads them back.
        collectConnections(v, (byte)0, connections);
        e=connections.elements(0);
        // Zero matches and more than one match both throw, with the id in the message, so callers
        // always get exactly one Item.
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
     * @param ps QueryTarget
     * @param opId CompositeValue
     * @param matches ConnectionTable
     * @param callback RelationMap
     * @throws SQLException
     */
    @Override
    public synchronized void
    linkRecords(String query, byte relation,
                QueryTarget ps,
                CompositeValue opId, ConnectionTable matches,
                RelationMap callback)
    throws SQLException, IOException, RemoteException2
    {
        // Like loadRows, but each accessible row is added to the caller's table as an Item and,
        // for a non-zero relation, also as a Connection2 from opId. A null table is replaced by a
        // fresh one local to this call, so in that case the caller receives nothing.
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value context = objectContext;
        StringValue servContext = new StringValue(ps.getName());
        String columnName = null;
        String auxString;

        // The target must actually be a Constraint; any other QueryTarget fails here with a
        // ClassCastException.
        Constraint constraint = (Constraint)ps;

        con = (Connection) connectionPool.getResource();
        stmt = con.createStatement();

        if (matches==null)
            matches=new ConnectionTable();

        try {
            // Run the query
            rs = stmt.executeQuery(query);
            if (log.G())
                log.C(XorStringDecoder.decode("")+opId);

            RemoteCallStatus verifier=null;
            // Built inside the outer try, so a failure here still closes the statement and frees
            // the connection. It surfaces as a RemoteException2 with the original message.
            try {
                verifier=new StatusVerifier(userContext, connectionPool);
            }
            catch(Exception e) {
                throw new RemoteException2(e.getMessage());
            }

            // Process each item returned
            while (rs.next()) {
                CompositeValue itemValues=new CompositeValue();
                Item o=new Item(itemValues);
                ConfigLoader checker=new ConfigLoader(verifier, o, connectionPool);

                // Without a relation map, groups come from the constraint's fields exactly as in
                // loadRows. With a map, they come from the relations registered under a decoded
                // prefix.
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
                                                        (columns, rs, field.getSeparator(),
                                                         field.getKey(), constraint.getName());
                            o.setGroup(field.getKey(), group);
                        }
                    }
                } else {
                    applyRelations(XorStringDecoder.decode(""), callback, o, rs);
                }

                // Make a callback to be returned.
                CompositeValue callbackId=new CompositeValue();
                // Same numbered-column scan as in loadRows: stop at the first prefix+i that the
                // query text lacks, and keep the last value read as the key.
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    callbackId.put(auxString,
                                   new StringValue(columnName));
                    ++i;
                }

                checker.setKey(columnName);
                // Relation 0 never produces a Connection2, even for an accessible row. Any other
                // code adds one from opId to this row's values.
                if (relation!=0 && checker.isAccessible()) {
                    Connection2 conn;
                    conn=new Connection2(opId, itemValues, relation);
                    if (callback!=null) {
                        // The map is applied a second time here so that the connection itself
                        // carries the relation groups.
                        applyRelations(XorStringDecoder.decode(""), callback, conn, rs);
                    }

                    matches.add(conn, relation);
                }

                // Accessibility is asked again, so this branch and the connection above follow the
                // same verdict.
                if (checker.isAccessible()) {
                    itemValues.put(XorStringDecoder.decode(""), context);
                    itemValues.put(XorStringDecoder.decode(""), servContext);
                    itemValues.put(XorStringDecoder.decode(""), callbackId);
                    checker.register();

                    matches.add(o, relation);
                }
                else if (opId!=null && opId.equals(o.getId())) {
                    // A rejected row whose item id equals opId aborts the whole call with code 10.
                    // Other rejected rows are dropped silently.
                    throw
                        new RemoteException2(
                            10,
                            XorStringDecoder.decode(""));
                }
            }
        }
        finally{
            // The result set is closed as well, before the statement and the connection.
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
    public synchronized void insertRows(String query, byte relation, String prefix, CompositeValue parent
        , ConnectionTable result) throws SQLException, IOException
    {
        // Runs a statement that depends on the database product, then turns every row into an Item
        // built from all of its columns and adds it to the table under the given relation. As in
        // linkRecords, a null table is replaced by one the caller never sees.
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        CompositeValue v = null;
        CompositeValue v1 = null;
        Item objectV = null;
        String columnName = null;
        Value context = objectContext;
        // The prefix argument plays the role that the target name plays in the other read methods.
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
            // If the product name contains a decoded marker, the query is wrapped in decoded text
            // and run as a single query. Otherwise it is run as an update and then replaced by a
            // decoded follow-up query.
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
                // Every result column is read by label, as a decoded prefix plus its 1-based
                // position. For example, three columns give labels prefix1, prefix2 and prefix3.
                for (int i = 1; i <= rsm.getColumnCount() ; i++)
                {
                    id = XorStringDecoder.decode("")+Integer.toString(i);

                    columnName = rs.getString(id);

                    v.put(id,
                            new StringValue(columnName));
                }

                // Each row gets the same three-entry shape as the items built in loadRows:
                // context, name, then the column values.
                v1 = new CompositeValue();
                v1.put(XorStringDecoder.decode(""), context);
                v1.put(XorStringDecoder.decode(""), servContext);
                v1.put(XorStringDecoder.decode(""), v);
                objectV = new Item(v1);
                result.add(objectV, relation);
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
    loadConnections(
        String query, byte serviceId,
        QueryTarget target,
        CompositeValue context,
        ConnectionTable connections)
    throws SQLException,IOException
    {
        // Always throws, whatever the arguments.
        throw new IOException(XorStringDecoder.decode(""));
    }

    /**
     * Returns the named column's value from every row, in result order. Nulls are kept as null
     * elements, and an empty result gives an empty Vector.
     */
    @Override
    public Vector selectColumn(String query, String columnName) throws SQLException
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
        // A non-null context must be an HttpServletRequest, or the cast throws. A session is
        // created if none exists, and userContext becomes null when the session lacks the decoded
        // attribute.
        if (context!=null) {
            HttpServletRequest request=(HttpServletRequest)context;
            HttpSession sess=request.getSession(true);

            userContext=(Status)sess.getAttribute(XorStringDecoder.decode(""));
        }
        else {
            // Without a request, a Range built from 1 and 20 is used as the user context.
            userContext=new Range(1,20);
        }
    }

    // This returns the ID of an object based on the ID attribute of an object.
    @Override
    public String findKey() throws Exception
    {
        Constraint searchDesc = null;
        RelationDescriptor field = null;
        String columnName = null;

        // Schemas are tried in their enumeration order, and the first one whose lookup yields a
        // non-null value wins.
        for (Enumeration e = schemas.elements(); e.hasMoreElements();)
        {
            searchDesc = (Constraint)e.nextElement();

            field = searchDesc.getField(XorStringDecoder.decode(""));
            // A schema needs both decoded fields to take part; any other schema is skipped.
            if (field == null) continue;

            if (searchDesc.getField(XorStringDecoder.decode("")) != null)
            {
                StringBuilder whereClause =new StringBuilder();

                // The WHERE text is the formatter's output for the schema, followed by decoded
                // text around the schema's name.
                whereClause.append(this.queryFormatter.format(searchDesc));
                whereClause.append(XorStringDecoder.decode("")+
                                      searchDesc.getName()+XorStringDecoder.decode(""));

                columnName = lookupValue(whereClause.toString(),searchDesc);

                if (log.G())
                    log.C(XorStringDecoder.decode("")+searchDesc.getName()
                            +XorStringDecoder.decode("")+columnName);

                // The result joins the schema name and the found value with a decoded separator.
                // When no schema yields a value, null is returned.
                if (columnName != null)
                    return searchDesc.getName()+XorStringDecoder.decode("")+columnName;
            }
        }
        return null;
    }

    // allows execution of a query on a repository
    // with an integer return value
    @Override
    public int executeUpdate4 (String query) throws SQLException
    {
        // Returns the row count reported by executeUpdate. The -1 start value is never returned,
        // because any failure propagates out of the finally block.
        Connection con = null;
        Statement stmt = null;
        int result = -1;

        try
        {
            con = (Connection) connectionPool.getResource();
            stmt = con.createStatement();
            result = stmt.executeUpdate(query);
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

    /**
     * Empty body; the connection pool is neither closed nor released here.
     */
    @Override
    public void release() {
    }

    /**
     * Empty body; the pool is not opened or checked here.
     */
    @Override
    public void initialize() {
    }

    // Throws unless the user context may see everything or owns the item
    private void checkPermission(AttributeStore item, String value)
    throws TransferException, FilterException
    {
        // Role 20 skips the check. Any other role passes only when checkVersion finds the item's
        // stored user id equal to the current one, and otherwise the FilterException message
        // starts with value.
        if (userContext.getRole()!=20)
            if(!checkVersion(item)) throw new FilterException(
            value+XorStringDecoder.decode("")+XorStringDecoder.decode(""));
    }

    // Throws if the current user context may not modify records
    private void checkWritable() throws FilterException
    {
        // Only roles 25, 21 and 22 are refused; every other role value passes.
        if (userContext.getRole()==25 ||
                    userContext.getRole()==21 ||
                    userContext.getRole()==22) {
            throw new FilterException(XorStringDecoder.decode(""));
        }
    }

    /**
     * A null argument yields false, and the comparison ignores case.
     */
    private boolean matchesRole(String roleName) {
        boolean retVal = false;
        if (roleName!=null && RecordStore.roleName.equalsIgnoreCase(roleName))
        {
            retVal=true;
        }
        return retVal;
    }

    /**
     * Finds the key value of the first row that is accessible and has a non-null key, using the
     * same field groups and numbered-column scan as loadRows. An empty result returns null.
     */
    private String lookupValue(String query, QueryTarget searchDesc)
                    throws SQLException, IOException, Exception
    {
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsm = null;
        Value obContext = objectContext;
        StringValue serContext = new StringValue(searchDesc.getName());
        String columnName = null;
        String auxString;

        Constraint ps = (Constraint)searchDesc;

        con = (Connection) connectionPool.getResource();
        stmt = con.createStatement();

        // Default to a general user context
        if (userContext == null) {
            // This default is stored in the shared field, so it stays in place for every later
            // call until accept replaces it.
            userContext = new Range(1, 20);
        }

        RemoteCallStatus verifier = null;
        verifier=new StatusVerifier(userContext, connectionPool);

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

                // A new checker per row wraps that row's Item, so each verdict depends on the
                // groups just built for it.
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
                                                    (columns, rs, field.getSeparator(),
                                                     field.getKey(), ps.getName());
                        o.setGroup(field.getKey(), group);
                    }
                }

                new CompositeValue();
                // Reads every numbered key column the query mentions, but keeps only the last one
                // as this row's key.
                int i = 1;
                while(true) {
                    auxString = XorStringDecoder.decode("")+Integer.toString(i);
                    if ( query.indexOf(auxString) == -1 ) break;
                    columnName = rs.getString(auxString);
                    ++i;
                }

                // The last numbered value, or null if the query names none, decides whether the
                // loop stops at this row.
                checker.setKey(columnName);
                // Stop at the first accessible row that has a key
                if (checker.isAccessible() && columnName != null)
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
        // The entry's name is both the group key and the field looked up in the schema. A name
        // with no such field fails with a NullPointerException.
        String schemaId = values.getName();
        // The field's separator is passed on as the text of the separator attribute between found
        // values.
        String columnId = schema.getField(schemaId).getSeparator();
        // Columns are read under value name + entry name + schema name. For example, column "a",
        // entry "D" and schema "S" read "aDS".
        Attributes2 group = buildRecordValues(
            values,
            rs,
            columnId,
            schemaId,
            prefix);
        item.setGroup(schemaId, group);
    }

    /**
     * Same pattern as buildRecordValues, except that each column is a Recipient whose own type
     * tags its value. The separator attribute stays type 12.
     */
    private Group buildValues(
        Vector values, ResultSet rs,
        String subPrefix, String mapping, String prefix)
    throws SQLException
    {
        Group group = new Group();
        String value = null;
        boolean first = true;


        for (int i=0; i<values.size(); i++) {
            Recipient col = (Recipient)values.elementAt(i);

            // For example, a Recipient named "n", field key "K" and constraint name "S" read
            // column "nKS". A null value adds nothing, not even a separator.
            value = rs.getString(col.getName()+mapping+prefix);

            if (value == null) continue;

            if (!first)
                group.setAttribute(XorStringDecoder.decode(""),
                              new TaggedValue(12,
                                               subPrefix));

            // Found values keep the column's declared type, so a group can mix types, but
            // separators are always type 12.
            group.setAttribute(col.getName(),
                          new TaggedValue(col.getType(), value));

            first = false;
        }

        return group;

    }
}
