/*
 * Runs the SQL built by the shared helper over JDBC, borrowing a connection from the connection
 * source for each call and handing it back in a finally block. Updates go through executeUpdate3,
 * while reads go through three methods. selectInto turns every row into an item holding numbered
 * column values. selectNodes also reads an id, a name and a description, and can link each new
 * item to a given datum. queryColumn collects one column as strings. The inherited relation, key
 * and name logic in AbstractSqlLoader reaches the database only through these methods.
 */
package com.evnorex.data.store;

import com.evnorex.filter.RequestFilter;
import com.evnorex.applet.request.ItemGroup;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.PreparedStatement;
import java.util.Vector;

public final class JdbcSqlExecutor extends AbstractSqlLoader
{
    /**
     * Root and schema go to the base class, which uses them when building keys and queries. The
     * source supplies the pooled connections used by every query method below.
     */
    public JdbcSqlExecutor(Value root,Schema schema, ConnectionSource source)
    {
        super(root, schema);

        this.connectionSource = source;
    }

    /**
     * Prepares the statement, passes it and its text to the helper to bind, and returns the row
     * count from executeUpdate. The statement is closed and the connection released whether or not
     * the update throws.
     */
    @Override
    public int executeUpdate3(String in_query) throws SQLException
    {
        Connection temp = null;
        PreparedStatement stmt = null;
        int rs = -1;
        try
        {
            temp = (Connection)connectionSource.getResource();
            stmt = temp.prepareStatement(in_query);
            helper.bind(stmt, in_query);

            rs = stmt.executeUpdate();
        }
        finally
        {
            if (stmt!= null)
            {
                stmt.close();
            }
            if (connectionSource != null)
            {
                if (temp != null)
                {
                    connectionSource.releaseResource(temp);
                }
            }
        }
        return rs;
    }

    /**
     * Reads every row into the graph as an item whose data carries the root, the source name and a
     * composite of numbered column values. The item gets no id. ensureKeys calls this with flavor
     * 0 and a fresh table, then reads the first node it finds.
     */
    @Override
    public synchronized void selectInto(String in_query, byte in_flavor, String sourceName, CompositeValue in_datum, ConnectionTable cgraph) throws SQLException, IOException
    {
        Connection temp = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;

        CompositeValue leaf = null;
        CompositeValue buffer = null;
        Item map = null;
        String value = null;
        Value rdbms = root;
        // Each item built below shares this one value for the given source name.
        Value parent = new StringValue(sourceName);
        String key = null;
        int i = 1;
        try
        {
            temp = (Connection)connectionSource.getResource();
            stmt = temp.prepareStatement(in_query);
            helper.bind(stmt, in_query);

            if (cgraph == null)
            {
                cgraph = new ConnectionTable(); // need to build up the graph connections
            }
            rs = stmt.executeQuery();
            rsmd = rs.getMetaData();

            while (rs.next())
            {
                leaf = new CompositeValue();

                // one numbered parameter for each column of the result
                for (i = 1; i <= rsmd.getColumnCount(); i ++)
                {
                    key = new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(i)).toString();
                    value = rs.getString(key);
                    leaf.put(key, new StringValue(value));
                }

                buffer = new CompositeValue();

                buffer.put(XorStringDecoder.decode(""), rdbms);
                buffer.put(XorStringDecoder.decode(""), parent);
                buffer.put(XorStringDecoder.decode(""), leaf);
                map = new Item(buffer, null);
                cgraph.addNode(map, in_flavor);
            }
        }
        finally
        {
            if (stmt!= null)
            {
                stmt.close();
            }
            if (connectionSource != null)
            {
                if (temp != null)
                {
                    connectionSource.releaseResource(temp);
                }
            }
        }
    }

    @Override
    public ItemGroup selectOne(String in_query, byte flavor, PoolNode table) throws SQLException, IOException
    {
        throw new SQLException(XorStringDecoder.decode(""));
    }


    @Override
    public void applyFilter(RequestFilter source)  throws Exception
    {
        throw new Exception(XorStringDecoder.decode(""));

    }

    @Override
    public void reset()
    {
        // nothing to do for a jdbc connection
    }

    @Override
    public void flush()
    {
        // nothing to do for a jdbc connection
    }

    /**
     * Returns the named column of every row as strings, in result order. The result is empty when
     * nothing matches. findFirstName uses only the first element.
     */
    @Override
    public Vector queryColumn(String in_query, String colName) throws SQLException
    {

        Connection temp = null;
        Statement stmt = null;
        ResultSet rs = null;

        temp = (Connection)connectionSource.getResource();
        stmt = temp.createStatement();

        Vector vals = new Vector();
        try
        {


            rs = stmt.executeQuery(in_query);

            while (rs.next())
            {
                vals.addElement(rs.getString(colName));
            }
        }
        finally
        {
             if (stmt!= null)
            {
                stmt.close();
            }
            if (connectionSource != null)
            {
                if (temp != null)
                {
                    connectionSource.releaseResource(temp);
                }
            }
        }
        return vals;
    }

    /**
     * Queried for a connection at the start of each query method. Each connection is returned in
     * that method's finally block.
     */
    private ConnectionSource connectionSource = null;
    /**
     * Builds one item per row, using the id, name and description columns plus numbered values.
     * When the flavor is not 0, it also adds a connection from in_datum to the new row's data.
     * collectNames passes flavor 0, so it only gathers nodes.
     */
    @Override
    public synchronized void selectNodes( String filter,byte in_flavor, PoolNode objectName, CompositeValue in_datum, ConnectionTable cgraph) throws SQLException, IOException
    {
        Connection temp = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;

        CompositeValue leaf = null;
        CompositeValue buffer = null;
        Item map = null;
        Connection2 graph_connection = null;
        String id = null;
        String name = null;
        String description = null;
        String value = null;
        Value rdbms = root;
        Value parent = new StringValue(objectName.getName());
        String key = null;
        int i = 1;

        temp = (Connection)connectionSource.getResource();

        // A null table is replaced by a local one, so rows are still read and items built.
        if (cgraph == null)
        {
            cgraph = new ConnectionTable(); // need to build up the graph connections
        }
        try
        {
            stmt = temp.prepareStatement(filter);
            helper.bind(stmt, filter);
            rs = stmt.executeQuery();

            // this query MUST return these
            // parameters. Or there is no graph!
            while (rs.next())
            {
                id =  rs.getString(XorStringDecoder.decode(""));
                name = rs.getString(XorStringDecoder.decode(""));
                description = rs.getString(XorStringDecoder.decode(""));

                // list each parameter on the smart object.  This must
                // start at 1 and increase by 1 until we cannot find the next
                // parameter by name.
                leaf = new CompositeValue();
                i = 1;
                // The count of numbered values comes from the query text, not the result metadata.
                // For example, if the filter contains the keys built for 1 and 2 but not for 3,
                // two values are read. Such a filter must select a column under each of those
                // labels.
                do
                {
                    key = new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(i)).toString();
                    if (filter.indexOf(key) != -1)
                    {
                        value = rs.getString(key);
                        leaf.put(key,  new StringValue(value));
                        i ++;
                    }
                    else
                    {
                        break;
                    }
                } while (true); // keep on this loop until we have scanned all the values

                buffer = new CompositeValue();

                buffer.put(XorStringDecoder.decode(""), rdbms);
                buffer.put(XorStringDecoder.decode(""), parent);
                buffer.put(XorStringDecoder.decode(""), leaf);
                map = new Item(buffer, id);
                // A failure to set the name or the description is caught. It only resets the local
                // variable, so the row is still added.
                try
                {
                    map.setName(name);
                }
                catch (Exception e)
                {
                    name = XorStringDecoder.decode("");
                }
                try
                {
                    map.setDescription(description);
                }
                catch (Exception e)
                {
                    description = XorStringDecoder.decode("");
                }

                cgraph.addNode(map, in_flavor);


                // A connection's direction runs from the datum that started the query to the row
                // that was found.
                if (in_flavor != 0)
                {
                    graph_connection = new Connection2(in_datum, buffer, in_flavor);
                    cgraph.addConnection(graph_connection, in_flavor);
                }

            }
        }
        finally
        {
             if (stmt!= null)
            {
                stmt.close();
            }
            if (connectionSource != null)
            {
                if (temp != null)
                {
                    connectionSource.releaseResource(temp);
                }
            }
        }
    }
}
