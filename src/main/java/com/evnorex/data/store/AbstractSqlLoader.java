package com.evnorex.data.store;

import com.evnorex.applet.request.ItemGroup;
import com.evnorex.remote.transport.PropertyList;
import com.evnorex.events.Callback;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.id.ValueParser;
import unnamed.XorStringDecoder;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class AbstractSqlLoader implements Pool
{
    static private org.apache.log4j.t log = org.apache.log4j.t.F(AbstractSqlLoader.class);
    /** schema contains the schema descriptor of the databases that this connection supports
    */
    protected Schema schema = null;

    /** helper builds the sql statement text.
     */
    protected Record helper = new Record();


    protected PropertyList context = null;

    /** root object, put into each key built for the tables in the schema.
    */
    protected Value root = new StringValue(XorStringDecoder.decode(""));

    /** Splits the record text into a table name and its key tokens and stores the
    resulting value on the record; text without a separator is parsed as a plain value.
     */
    @Override
    public synchronized void parseRecord(ThoughtRecord record, Value source) throws Exception
    {
        int split;
        if ((split = record.kind.indexOf(XorStringDecoder.decode(""), 0)) == -1)
        {
            Value parsed = ValueParser.parseValue(record.kind);
            record.name = parsed;
            return;
        }
        String tableName = record.kind.substring(0, split);
        String rest = record.kind.substring(split + 1);
        String token = null;
        CompositeValue result = new CompositeValue();
        result.put(XorStringDecoder.decode(""), source);
        result.put(XorStringDecoder.decode(""), new StringValue(tableName));
        CompositeValue keys = new CompositeValue();
        int index = 1;
        while (rest.length() > 0)
        {
            int next;
            if ((next = rest.indexOf(XorStringDecoder.decode(""), 0)) == -1)
            {
                token = rest;
                rest = XorStringDecoder.decode("");
            }
            else
            {
                token = rest.substring(0, next);
                rest = rest.substring(next + 1);
            }
            if (token.charAt(0) == '\'')
            {
                // quoted token: strip the quotes
                token = token.substring(1, token.length() - 1);
                keys.put(new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(index)).toString(), new StringValue(token));
            }
            else
            {
                // unquoted tokens must be numbers
                Integer.valueOf(token);
                keys.put(new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(index)).toString(), new StringValue(token));
            }
            index++;
        }
        result.put(XorStringDecoder.decode(""), keys);
        record.name = result;
    }

    @Override
    public synchronized void writeConnection(Connection2 connection) throws Exception
    {
        String query = helper.connectionStatement(schema, connection);
        executeUpdate3(query);
    }

    /** Builds a callback carrying the given value and message code.
     */
    protected Callback createResultWithCode(Value state, short message)
    {
        Callback result = new Callback(null);
        result.setCode(message);
        result.setValue(state);
        return result;

    }

    protected Callback createResult(Value state)
    {
        return createResultWithCode(state, (short) 52);
    }


    public abstract ItemGroup selectOne(String in_query, byte flavor, PoolNode table) throws SQLException, IOException;


    /** This applyRelation uses the schema relations of the source's table to query the
    related nodes in the pool and adds them to the graph.

    @param   in_flavor
        used to direct the connection of the in_graph by following schema relations.

     */
    @Override
    public synchronized void applyRelation(CompositeValue source, byte in_flavor, ConnectionTable cgraph)  throws Exception
    {
        StringValue parent = null;
        PoolNode parentName = null;
        Vector elements = null;
        String query = null;

        RelationJoin relation = null;

        boolean forward = true;

        PoolNode from = null;
        PoolNode to = null;

        parent = (StringValue) source.get(XorStringDecoder.decode(""));
        parentName = schema.findNode(parent.toString());

        switch (in_flavor)
        {
            case 1 : elements = parentName.getPending();
                break;
            case 2: elements = parentName.getActive();
                break;
            case 3:
                // put both together
                elements = parentName.getInactive();
                break;
            default:elements = null;
            break;
        }

        if (elements != null)
        {
            for (int i = 0; i < elements.size(); i ++)
            {
                relation = (RelationJoin) elements.elementAt(i);

                forward = !parentName.equals(relation.getNode(0)) || parentName.equals(relation.getRightNode(relation.getLastIndex())) && in_flavor == relation.getMode() ;

                if (forward)
                {
                    from = relation.getRightNode(relation.getLastIndex());
                    to = relation.getNode(0);
                }
                else
                {
                    from = relation.getNode(0);
                    to = relation.getRightNode(relation.getLastIndex());
                }

                if (relation.isLinked())
                {
                    if (in_flavor == 2 || in_flavor == 3)
                    {
                        query = helper.relationQuery(source, relation, from, to, in_flavor, forward, true);
                        // run query on object
                        queryWithFilter(query, in_flavor, to, source, cgraph, relation);
                    }

                    if (in_flavor == 1 || in_flavor == 3)
                    {
                        // run query on object
                        query = helper.relationQuery(source, relation, from, to, in_flavor, forward, false);
                        queryWithFilter(query, in_flavor, to, source, cgraph, relation);
                    }
                }
                else
                {
                    // run query on object
                    query = helper.relationQuery(source, relation, from, to, in_flavor, forward, true);
                    queryWithFilter(query, in_flavor, to, source, cgraph, relation);
                }
            }
        }
        else
        {
            // no relations for this table
            query = helper.nodeQuery(source, parentName);
            queryWithFilter(query, in_flavor, parentName, source, cgraph, null);
        }
    }


    /** This linkNodes records a connection between two nodes in the pool database using the schema.

    @param   in_flavor
        used to direct the connection of the in_graph by following schema relations.


     */
    @Override
    public synchronized Connection2 linkNodes( CompositeValue in_from, CompositeValue in_to, byte in_flavor) throws Exception
    {
        Connection2 rs = null;
        String query = null;

        linkBoth(in_from, in_to);

        query = helper.linkStatement(schema, in_from, in_to, in_flavor);
        log.C(new StringBuilder(XorStringDecoder.decode("")).append(query).toString());
        executeUpdate3(query);

        rs = new Connection2(in_from, in_to, in_flavor);

        return rs;

    }

    public AbstractSqlLoader(Value root,Schema schema)
    {
        this.root = root;
        this.schema = schema;
    }

    @Override
    public Item relateRecords(Item newItem,      Item parent, byte delta) throws Exception
    {
        CompositeValue pointer = null;
        CompositeValue parentValue = (CompositeValue) newItem.getData();

        pointer = buildKey(parentValue, delta);
        parent.setData(pointer);

        ensureKeys(parent);

        return parent;

    }

    private StringBuilder buildPrefix(PoolNode tableName)
    {
        StringBuilder keys = new StringBuilder();


        // append the select part of the statement first, then the table name
        keys.append(helper.selectClause(tableName));

        keys.append(XorStringDecoder.decode(""));
        keys.append(tableName.getName());
        keys.append(XorStringDecoder.decode(""));

        return keys;
    }

    private String buildClause(int records,String clause,RelationNode table)
    {
        StringTokenizer lexer = new StringTokenizer(clause, XorStringDecoder.decode(""));
        int max = lexer.countTokens();

        String select = XorStringDecoder.decode("");

        switch (records)
        {
            case 1:
                {
                    String id = null;

                    id = table.getSpare().getName();

                    for (int i = 1; i <= max; i ++)
                    {
                        select = new StringBuilder().append(select).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(lexer.nextToken().trim()).append(XorStringDecoder.decode("")).toString();
                        if (i != max)
                        {
                            select = new StringBuilder().append(select).append(XorStringDecoder.decode("")).toString();
                        }
                    }
                    break;
                }
            case 3:
            case 2:
            default:
                {
                    String id = null;

                    id = table.getPrimary().getName();

                    select = new StringBuilder().append(select).append(XorStringDecoder.decode("")).append(id)
                    .append(XorStringDecoder.decode("")).append(clause).append(XorStringDecoder.decode(""))
                                             .append(id)
                    .append(XorStringDecoder.decode("")).append(clause).append(XorStringDecoder.decode("")).toString();

                    break;
                }
        }
        return select;
    }

    /**
    lookupNode queries a single node of a table, selected by the clause and the selection kind.
    */
    public ItemGroup lookupNode(PoolNode primarystr, String clause, String selectField)  throws IOException, SQLException
    {
        if (primarystr.getPrimary() == null)
        {
            return null;
        }

        int direction = 0;
        direction = Integer.parseInt(selectField);
        StringBuilder query = buildPrefix(primarystr);
        query.append(buildClause(direction, clause, (RelationNode) primarystr));
        query.append(XorStringDecoder.decode(""));
        query.append(primarystr.getPrimary().getName());

        return selectOne(query.toString(), (byte) 0, primarystr);
    }

    protected CompositeValue buildKey(CompositeValue pointer,byte delta) throws Exception
    {
        StringValue pathName = null;
        PoolNode tableForm = null;
        Vector joins = null;


        pathName = (StringValue )pointer.get(XorStringDecoder.decode(""));

        tableForm = schema.findNode(pathName.toString());


        switch (delta)
        {
            case 1:
                joins = tableForm.getPending();
                break;
            case 3:
                joins = tableForm.getInactive();
                break;
            case 2:
                joins = tableForm.getActive();
                break;
            default:
            break;
        }
        RelationJoin relation = (RelationJoin) joins.firstElement();
        StringValue tableName = null;
        PoolNode node = null;

        if (relation.getNode(0).equals(tableForm))
        {
            node = relation.getRightNode(relation.getLastIndex());
        }
        else
        {
            node = relation.getNode(0);
        }
        tableName = new StringValue(node.getName());

        CompositeValue buffer = new CompositeValue();

        buffer.put(XorStringDecoder.decode(""), root);
        buffer.put(XorStringDecoder.decode(""), tableName);
        return buffer;
    }

    /** This ensureKeys function fills in missing name and description on the item,
    queries its keys and copies a missing key part from the result into the item.
     */
    @Override
    public synchronized void ensureKeys(Item head) throws Exception
    {
        String statement = null;
        if (head.getName() == null)
        {
            head.setName(XorStringDecoder.decode(""));
        }
        if (head.getDescription() == null)
        {
            head.setDescription(XorStringDecoder.decode(""));
        }

        statement = helper.keyQuery(schema, this, head);
        ConnectionTable ctable = new ConnectionTable();

        // execute the query to return the updated configuration
        selectInto(statement, (byte) 0, null, null, ctable);

        if (!ctable.isEmpty())
        {
            CompositeValue oldValues = (CompositeValue) head.getData();
            Item row = (Item)ctable.nodesOf(0).nextElement();
            CompositeValue newValues = (CompositeValue) row.getData();
            CompositeValue newChild = (CompositeValue) newValues.get(XorStringDecoder.decode(""));

            if (oldValues.get(XorStringDecoder.decode("")) == null)
            {
                oldValues.put(XorStringDecoder.decode(""), newChild);
            }
        }
    }

    public abstract int executeUpdate3(String in_query) throws SQLException;

    /** This linkBoth function runs the record statements for both directions
       between the two objects.

       @param from
        one object to be linked together.

       @param in_to
        the other object to be linked.

       @remarks
            the messages of failed statements are collected and thrown as one exception.
     */

    @Override
    public synchronized void linkBoth( CompositeValue from, CompositeValue in_to) throws Exception
    {
        String query = null;
        String error = XorStringDecoder.decode("");


        query = helper.recordStatement(schema, from, in_to);
        try
        {
            log.C(new StringBuilder(XorStringDecoder.decode("")).append(query).toString());
            executeUpdate3(query);
        }
        catch (Exception E)
        {
            error = new StringBuilder().append(error).append(E.getMessage()).toString();
        }

        query = helper.recordStatement(schema, in_to, from);
        try
        {
            log.C(new StringBuilder(XorStringDecoder.decode("")).append(query).toString());
            executeUpdate3(query);
        }
        catch (Exception E)
        {
            error = new StringBuilder().append(error).append(E.getMessage()).toString();
        }
        if (error != null &&  error.length() > 0)
        {
            throw new Exception(error);
        }
    }

    public abstract Vector queryColumn(String in_query, String colName) throws SQLException;
    /** The findFirstName is used to find a single record in the system.

    @returns
        a String made of the table name and the first value found, or null.
     */

    @Override
    public String findFirstName() throws Exception
    {
        Enumeration I = schema.getNodes();
        PoolNode object = null;
        Vector tables = null;
        Vector results = null;
        Identifier pushField = null;
        String query = null;

        for (; I.hasMoreElements();)
        {
            object = (RelationNode) I.nextElement();

            tables = object.getSlots();
            if (tables == null || tables.size() == 0 || object.getPrimary() == null)
            {
                continue;
            }

            for (int i = 0; i < tables.size(); i ++)
            {
                pushField = (Identifier)tables.elementAt(i);


                query = new StringBuilder(XorStringDecoder.decode("")).append(pushField.getName()).append(XorStringDecoder.decode("")).append(pushField.getName()).append(XorStringDecoder.decode("")).append(object.getName()).toString();
                results = queryColumn(query , new StringBuilder(XorStringDecoder.decode("")).append(pushField.getName()).toString());
                if (results.size() > 0)
                {
                    query = new StringBuilder().append(object.getName()).append(XorStringDecoder.decode("")).append((String)results.elementAt(0))
                       .toString();
                    return query;
                }
            }
        }

        return null;
    }


    /** This function searches the pool for names that match
     */
    public ConnectionTable collectNames(String search_text, int type_of_node) throws Exception
    {
        Enumeration I = schema.getNodes();
        PoolNode object = null;
        String query = null;
        ConnectionTable rval = new ConnectionTable();

        for (; I.hasMoreElements();)
        {
            ConnectionTable temp = new ConnectionTable();
            object = (PoolNode) I.nextElement();

            if (((RelationNode) object).getPrimary() == null)
            {
                continue;
            }

            // search for the name location in the name table
            query = helper.selectClause(object);
            query = new StringBuilder(query).append(XorStringDecoder.decode("")).append(object.getName()).append(XorStringDecoder.decode("")).toString();

            query = new StringBuilder().append(query).append(buildClause(type_of_node, search_text, (RelationNode) object)).toString();

            selectNodes(query, (byte) 0, object, null, temp);

            rval.mergeFrom(temp);

        }

        return rval;
    }
    public abstract void selectNodes( String filter,byte in_flavor, PoolNode objectName, CompositeValue in_datum, ConnectionTable cgraph) throws SQLException, IOException;

    /** runs a query of the nodes reached through the relation (null: no relation); a store that reads
        the relation's own columns overrides this, the others select the nodes alone.
     */
    public void queryWithFilter(String filter, byte in_flavor, PoolNode objectName, CompositeValue in_datum, ConnectionTable cgraph, RelationJoin relation) throws Exception
    {
        selectNodes(filter, in_flavor, objectName, in_datum, cgraph);
    }

    @Override
    public synchronized void execute(CompositeValue obj) throws Exception
    {
        String query = null; // the query that this function is building
        // up using the in_datum values of the Value

        query = helper.updateStatement(obj, schema);
        executeUpdate3(query);

    }


}
