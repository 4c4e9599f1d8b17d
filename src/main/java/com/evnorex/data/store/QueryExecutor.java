package com.evnorex.data.store;

import com.evnorex.events.Callback;
import com.evnorex.filter.RequestFilter;
import com.evnorex.applet.request.ItemGroup;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.paging.Row;
import com.evnorex.paging.RowImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class QueryExecutor
        extends AbstractSqlLoader
{
    private ConnectionSource connectionSource = null;
    private static t log = t.F(QueryExecutor.class);

    public QueryExecutor(Value root, Schema schema, ConnectionSource source)
    {
        super(root, schema);
        this.connectionSource = source;
    }

    @Override
    public void applyFilter(RequestFilter filter) throws Exception {
        log.E((Object) XorStringDecoder.decode(""));
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void flush()
    {
    }

    public static int measureSerializedSize(Object obj)
            throws IOException
    {
        ObjectOutputStream oos = null;
        byte[] serData2 = (byte[])null;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bout);

            oos.writeObject(obj);
            oos.flush();
            serData2 = bout.toByteArray();
        }
        finally
        {
            if (null != oos) {
                oos.close();
            }
        }
        return serData2.length;
    }

    @Override
    public synchronized void selectInto(String sql, byte queryId, String queryName, CompositeValue rightJoin, ConnectionTable buf)
            throws SQLException, IOException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        ResultSetMetaData rsmd = null;
        CompositeValue record = null;
        CompositeValue all = null;
        Item item = null;

        String value = null;

        Value parent = this.root;
        StringValue iden = new StringValue(queryName);

        String key = null;
        try
        {
            conn = (Connection)this.connectionSource
                    .getResource();
            stmt = conn.prepareStatement(sql);
            helper.bind(stmt, sql);
            if (buf == null) {
                buf = new ConnectionTable();
            }
            rset = stmt.executeQuery();

            rsmd = rset.getMetaData();

            while (rset.next()) {
                all = new CompositeValue();

                for (int i = 1; i <= rsmd.getColumnCount(); i++)
                {
                    key = XorStringDecoder.decode("") + Integer.toString(
                            i);
                    value = rset.getString(
                        key);
                    all.put(
                        key, new StringValue(value));
                }

                record = new CompositeValue();
                record.put(
                    XorStringDecoder.decode(""), parent);
                record.put(
                    XorStringDecoder.decode(""), iden);

                record.put(
                    XorStringDecoder.decode(""), all);
                item = new Item(record, null);
                buf.addNode(item, queryId);
            }
        } finally {
            if (stmt != null) {
                stmt.close();
            }

            if ((this.connectionSource != null) && (conn != null))
                this.connectionSource.releaseResource(conn);
        }
    }

    @Override
    public synchronized void selectNodes(String sql, byte queryId, PoolNode pool, CompositeValue right, ConnectionTable links)
            throws SQLException, IOException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        ResultSetMetaData rsmd = null;
        CompositeValue record = null;
        CompositeValue all = null;
        Item item = null;
        Connection2 con = null;
        String token = null;
        String label = null;
        String description = null;
        String value = null;

        Value parent = this.root;
        StringValue iden = new StringValue(pool.getName());

        String key = null;
        conn = (Connection)this.connectionSource
                .getResource();
        if (links == null) {
            links = new ConnectionTable();
        }
        boolean includeNode = true;
        try
        {
            stmt = conn.prepareStatement(sql);
            helper.bind(stmt, sql);
            rset = stmt.executeQuery();

            while (rset.next()) {
                try {
                    token = rset.getString(XorStringDecoder.decode(""));
                    token = token.trim();
                }
                catch (SQLException e) {
                    includeNode = false;
                }
                try {
                    label = rset.getString(
                        XorStringDecoder.decode(""));
                }
                catch (SQLException ex) {
                    label = XorStringDecoder.decode("");
                }
                try {
                    description = rset.getString(
                        XorStringDecoder.decode(""));
                }
                catch (SQLException ex) {
                    description = XorStringDecoder.decode("");
                }

                if (!includeNode) {
                    continue;
                }
                all = new CompositeValue();

                for (int i = 1; ; i++) {
                    key = XorStringDecoder.decode("") + Integer.toString(
                            i);
                    if (sql.indexOf(key) == -1) {
                        break;
                    }
                    value = rset.getString(
                        key);
                    all.put(
                        key, new StringValue(value));
                }

                record = new CompositeValue();
                record.put(
                    XorStringDecoder.decode(""), parent);
                record.put(
                    XorStringDecoder.decode(""), iden);

                record.put(
                    XorStringDecoder.decode(""), all);
                item = new Item(record, token);
                item.setLabel(label);
                item.setDescription(description);

                links.addNode(item, queryId);

                if (queryId == 0)
                    continue;
                con = new Connection2(right, record, queryId);
                links.addConnection(con, queryId);
            }

        }
        finally
        {
            if (stmt != null) {
                stmt.close();
            }

            if ((this.connectionSource != null) && (conn != null))
                this.connectionSource.releaseResource(conn);
        }
    }

    @Override
    public Vector queryColumn(String sql, String head) throws SQLException {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rset = null;
        ResultSetMetaData rsmd = null;
        conn = (Connection)this.connectionSource
                .getResource();
        stmt = conn.createStatement();
        Vector ret = new Vector();
        try {
            rset = stmt.executeQuery(sql);

            while (rset.next()) {
                String value = rset.getString(head);
                ret.addElement(
                    value);
            }

        }
        finally
        {
            if (stmt != null) {
                stmt.close();
            }

            if ((this.connectionSource != null) && (conn != null)) {
                this.connectionSource.releaseResource(conn);
            }

        }

        return ret;
    }

    @Override
    public ItemGroup selectOne(String sql, byte queryId, PoolNode pool) throws SQLException, IOException {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rset = null;

        String token = null;
        String label = null;
        String description = null;
        String value = null;

        Value parent = this.root;
        StringValue iden = new StringValue(pool.getName());

        String key = null;
        CompositeValue all = null;
        CompositeValue record = null;
        Item item = null;
        ItemGroup data = null;

        conn = (Connection)this.connectionSource.getResource();
        stmt = conn.createStatement();
        ArrayList items = new ArrayList();
        Vector callbacks = new Vector();

        boolean includeNode = true;
        try {
            rset = stmt.executeQuery(sql);
            while (rset.next()) {
                try {
                    token = rset.getString(XorStringDecoder.decode(""));
                    token = token.trim();
                }
                catch (SQLException e)
                {
                    includeNode = false;
                }
                try {
                    label = rset.getString(
                        XorStringDecoder.decode(""));
                }
                catch (SQLException ex) {
                    label = XorStringDecoder.decode("");
                }
                try {
                    description = rset.getString(
                        XorStringDecoder.decode(""));
                }
                catch (SQLException ex) {
                    description = XorStringDecoder.decode("");
                }

                if (!includeNode) {
                    continue;
                }
                all = new CompositeValue();

                for (int i = 1; ; i++) {
                    key = XorStringDecoder.decode("") + Integer.toString(
                            i);
                    if (sql.indexOf(key) == -1) {
                        break;
                    }
                    value = rset.getString(
                        key);
                    all.put(
                        key, new StringValue(value));
                }

                record = new CompositeValue();
                record.put(
                    XorStringDecoder.decode(""), parent);
                record.put(
                    XorStringDecoder.decode(""), iden);

                record.put(
                    XorStringDecoder.decode(""), all);

                Callback callback = createResult(record);
                callbacks.add(callback);

                item = new Item(record, token);
                item.setLabel(label);
                item.setDescription(description);

                ConnectionTable connTab = new ConnectionTable();
                try
                {
                    applyRelation(record, (byte)2, connTab);
                } catch (Exception ex) {
                    System.err.println(XorStringDecoder.decode(""));

                    ex.printStackTrace();
                    throw new IOException(ex.getMessage());
                }

                Enumeration connected = connTab.nodesOf(
                    2);
                Vector nodes = new Vector();
                Item connectedItem = null;
                while (connected.hasMoreElements()) {
                    connectedItem = (Item)connected
                            .nextElement();
                    nodes.add(connectedItem);

                    callback = createResult(connectedItem.getId());
                    callbacks.add(callback);
                }

                Row counters = new RowImpl(item, nodes);

                items.add(counters);
            }
            data = new ItemGroup(pool.getName(), items, callbacks);

            return data;
        }
        finally
        {
            if (stmt != null) {
                stmt.close();
            }

            if ((this.connectionSource != null) && (conn != null))
                this.connectionSource.releaseResource(conn);
        }
    }

    @Override
    public int executeUpdate3(String sql)
            throws SQLException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        int ret = -1;
        try {
            conn = (Connection)this.connectionSource
                    .getResource();
            stmt = conn.prepareStatement(sql);
            helper.bind(stmt, sql);

            ret = stmt.executeUpdate();
        } finally {
            if (stmt != null) {
                stmt.close();
            }

            if ((this.connectionSource != null) && (conn != null))
                this.connectionSource.releaseResource(conn);
        }
        return ret;
    }
}
