package com.evnorex.data.query;

import com.evnorex.events.Callback;
import com.evnorex.filter.OnlineUserFilter;
import com.evnorex.filter.RequestFilter;
import com.evnorex.applet.request.ItemGroup;
import com.evnorex.data.store.AbstractSqlLoader;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.RelationJoin;
import com.evnorex.data.store.Schema;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.AttributeStore;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Group;
import com.evnorex.graph.Item;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.TaggedValue;
import com.evnorex.servlet.bridge.ObjectSink;
import com.evnorex.paging.Row;
import com.evnorex.paging.RowImpl;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

public final class JdbcQueryRunner extends AbstractSqlLoader implements ObjectSink {
    private static String trueValue = XorStringDecoder.decode("");
    private ConnectionSource connectionSource = null;
    private HttpServletRequest request;
    private static Vector errorList;
    private RequestFilter filter;
    private static org.apache.log4j.t logger = org.apache.log4j.t.F(JdbcQueryRunner.class);
    private Value key;
    private boolean optionEnabled = true;
    private ColumnNameBuilder columnNames;

    static {
        JdbcQueryRunner.errorList = null;
    }

    @Override
    public int executeUpdate3(final String s) throws SQLException {
        Object connection = null;
        Object statement = null;
        int n = -1;
        int executeUpdate;
        try {
            connection = this.connectionSource.getResource();
            statement = ((Connection)connection).prepareStatement(s);
            helper.bind((PreparedStatement)statement, s);
            executeUpdate = ((PreparedStatement)statement).executeUpdate();
            n = executeUpdate;
        }
        finally {
            if (statement != null) {
                ((Statement)statement).close();
            }
            if (this.connectionSource != null && connection != null) {
                this.connectionSource.releaseResource(connection);
            }
        }
        return n;
    }

    @Override
    public ItemGroup selectOne(final String s, final byte b, final PoolNode p3) throws SQLException, IOException {
        Connection connection = null;
        Object stmt = null;
        Object rs = null;
        final ResultSetMetaData resultSetMetaData = null;
        String string = null;
        final Value value = this.root;
        final StringValue key = new StringValue(p3.getName());
        String s2 = null;
        ItemGroup group = null;
        final Constraint constraint = (Constraint)p3;
        connection = (Connection)this.connectionSource.getResource();
        stmt = connection.createStatement();
        final ArrayList elements = new ArrayList();
        final Vector<Callback> list = new Vector<Callback>();
        try {
            for (rs = ((Statement)stmt).executeQuery(s); ((ResultSet)rs).next(); ) {
                final CompositeValue object = new CompositeValue();
                final Item e = new Item(object);
                if (p3.getProperties().size() > 0) {
                    this.copyParams(e, p3.getProperties());
                }
                final Enumeration enumeration = constraint.relationNames();
                while (enumeration.hasMoreElements()) {
                    final RelationDescriptor relation = this.findRelation((String)enumeration.nextElement(), constraint);
                    Vector columns;
                    if (relation != null && (columns = this.getColumns(relation)) != null) {
                        final Attributes2 columns2 = this.readColumns(columns, (ResultSet)rs, relation.getAlias(), relation.getName(), constraint.getName());
                        e.put(relation.getName(), columns2);
                    }
                }
                // numbered columns are read for as long as the query text mentions them
                final CompositeValue compositeValue = new CompositeValue();
                for (int i = 1; s.indexOf(s2 = new StringBuilder(String.valueOf(XorStringDecoder.decode(""))).append(Integer.toString(i)).toString()) != -1; ++i) {
                    string = ((ResultSet)rs).getString(s2);
                    compositeValue.put(s2, new StringValue(string));
                }
                object.put(XorStringDecoder.decode(""), value);
                object.put(XorStringDecoder.decode(""), key);
                object.put(XorStringDecoder.decode(""), compositeValue);
                final Callback callback = this.createResult((Value)object);
                list.add(callback);
                final ConnectionTable connectionTable = new ConnectionTable();
                try {
                    this.applyRelation(object, (byte)2, connectionTable);
                }
                catch (Exception ex) {
                    JdbcQueryRunner.logger.m((Object)XorStringDecoder.decode(""));
                    ex.printStackTrace();
                    throw new IOException(ex.getMessage());
                }
                final Vector<Item> vector = new Vector<Item>();
                final Enumeration enumeration2 = connectionTable.nodesOf(2);
                while (enumeration2.hasMoreElements()) {
                    final Item item = (Item)enumeration2.nextElement();
                    vector.add(item);
                    final Callback callback2 = this.createResult(item.getId());
                    list.add(callback2);
                }
                final Row e2 = new RowImpl(e, vector);
                elements.add(e2);
            }
            group = new ItemGroup(p3.getName(), elements, list);
        }
        finally {
            if (stmt != null) {
                ((Statement)stmt).close();
            }
            if (this.connectionSource != null && connection != null) {
                this.connectionSource.releaseResource(connection);
            }
        }
        return group;
    }

    public JdbcQueryRunner(final Value key, final Schema schema, final ConnectionSource connectionSource, final String s) {
        this(key, schema, connectionSource);
        this.optionEnabled = this.isTrue(s);
        this.columnNames = new ColumnNameBuilder(this.optionEnabled);
    }

    private RelationDescriptor findRelation(final String s, final PoolNode poolNode) {
        return ((Constraint)poolNode).getDescriptor(s);
    }

    private void initFilter() {
        this.filter = new OnlineUserFilter(this.key.toString());
    }

    private void fillColumn(final Index resizable, final Constraint constraint, final String s, final AttributeStore attributeStore, final int n, final ResultSet set) throws SQLException {
        final ValueList valueList = resizable.getValues(n);
        final String name = valueList.getName();
        final String alias = constraint.getDescriptor(name).getAlias();
        final Attributes2 group = this.readRow(valueList, set, alias, name, s);
        attributeStore.put(name, group);
    }

    public JdbcQueryRunner(final Value key, final Schema schema, final ConnectionSource connectionSource) {
        super(key, schema);
        this.request = null;
        this.filter = null;
        this.key = null;
        this.connectionSource = connectionSource;
        this.key = key;
        this.initFilter();
    }

    @Override
    public void accept(final Object o) {
        if (o != null) {
            this.request = (HttpServletRequest)o;
        }
        else {
            this.request = null;
        }
    }

    private void copyParams(final Item item, final Hashtable hashtable) {
        final Enumeration<String> keys = (Enumeration<String>)hashtable.keys();
        while (keys.hasMoreElements()) {
            final String key = keys.nextElement();
            final Group value = new Group();
            value.put(key, new TaggedValue(12, (String)hashtable.get(key)));
            item.put(key, value);
        }
    }

    private Group readColumns(final Vector vector, final ResultSet set, final String s, final String s2, final String s3) throws SQLException {
        final Group group = new Group();
        String string = "";
        boolean b = true;
        for (int i = 0; i < vector.size(); ++i) {
            final Identifier identifier = (Identifier)vector.elementAt(i);
            if ((string = set.getString(ColumnNameBuilder.build(identifier.getName(), s2, s3))) != null) {
                if (!b) {
                    group.put(XorStringDecoder.decode(""), new TaggedValue(12, s));
                }
                group.put(identifier.getName(), new TaggedValue(identifier.getKind(), string));
                b = false;
            }
        }
        return group;
    }

    private RelationJoin nonEmpty(final RelationJoin relationJoin) {
        if (relationJoin == null) {
            return null;
        }
        if (relationJoin.listEntries().hasNext()) {
            return relationJoin;
        }
        return null;
    }

    private boolean isTrue(final String anotherString) {
        boolean b = false;
        if (anotherString != null && JdbcQueryRunner.trueValue.equalsIgnoreCase(anotherString)) {
            b = true;
        }
        return b;
    }

    private String joinColumns(final Vector vector, final ResultSet set, final String s, final String str) throws SQLException {
        final StringBuilder sb = new StringBuilder();
        String string = "";
        boolean b = true;
        for (int i = 0; i < vector.size(); ++i) {
            final Identifier identifier = (Identifier)vector.elementAt(i);
            if ((string = set.getString(new StringBuilder(String.valueOf(identifier.getName())).append(str).toString())) != null) {
                if (!b) {
                    sb.append(s);
                }
                sb.append(string);
                b = false;
            }
        }
        return sb.toString();
    }

    private void fillValues(final String obj, final RelationJoin relationJoin, final AttributeStore attributeStore, final ResultSet set) throws SQLException {
        final Hashtable attributes = relationJoin.getAttributes();
        final Enumeration<String> keys = (Enumeration<String>)attributes.keys();
        while (keys.hasMoreElements()) {
            final String key = keys.nextElement();
            final Object value = attributes.get(key);
            final Attributes2 value2 = new Group();
            value2.put(key, new TaggedValue(4, value));
            attributeStore.put(key, value2);
        }
    }

    public Group readRow(final ValueList list, final ResultSet set, final String s, final String s2, final String s3) throws SQLException {
        final Group group = new Group();
        String string = "";
        boolean b = true;
        for (int i = 0; i < list.size(); ++i) {
            final String value = list.getValue(i);
            if ((string = set.getString(ColumnNameBuilder.build(value, s2, s3))) != null) {
                if (!b) {
                    group.put(XorStringDecoder.decode(""), new TaggedValue(12, s));
                }
                group.put(value, new TaggedValue(12, string));
                b = false;
            }
        }
        return group;
    }

    private Vector getColumns(final RelationDescriptor relationDescriptor) {
        return relationDescriptor.getColumns();
    }

    @Override
    public Vector queryColumn(final String s, final String s2) throws SQLException {
        Connection connection = null;
        Object statement = null;
        Object rs = null;
        final ResultSetMetaData resultSetMetaData = null;
        connection = (Connection)this.connectionSource.getResource();
        statement = connection.createStatement();
        final Vector<String> vector = new Vector<String>();
        try {
            for (rs = ((Statement)statement).executeQuery(s); ((ResultSet)rs).next(); ) {
                vector.addElement(((ResultSet)rs).getString(s2));
            }
        }
        finally {
            if (statement != null) {
                ((Statement)statement).close();
            }
            if (this.connectionSource != null && connection != null) {
                this.connectionSource.releaseResource(connection);
            }
        }
        return vector;
    }

    public static void setErrorList(final Vector vector) {
        JdbcQueryRunner.errorList = vector;
    }

    @Override
    public synchronized void selectNodes(final String s, final byte b, final PoolNode poolNode, final CompositeValue compositeValue, final ConnectionTable connectionTable) throws SQLException, IOException {
        throw new IOException(XorStringDecoder.decode(""));
    }

    @Override
    public synchronized void queryWithFilter(final String s, final byte b, final PoolNode poolNode, final CompositeValue compositeValue, final ConnectionTable connectionTable, final RelationJoin relationJoin) throws SQLException, IOException {
        final RelationJoin relationJoin2 = relationJoin;
        final RelationJoin nonEmpty = this.nonEmpty(relationJoin);
        Connection connection = null;
        Object stmt = null;
        Object rs = null;
        final ResultSetMetaData resultSetMetaData = null;
        String string = null;
        final Value value = this.root;
        final StringValue key = new StringValue(poolNode.getName());
        String s2 = null;
        final Constraint constraint = (Constraint)poolNode;
        connection = (Connection)this.connectionSource.getResource();
        ConnectionTable nullConnections;
        if (connectionTable == null) {
            nullConnections = new ConnectionTable();
        }
        else {
            nullConnections = connectionTable;
        }
        try {
            stmt = connection.prepareStatement(s);
            helper.bind((PreparedStatement)stmt, s);
            for (rs = ((PreparedStatement)stmt).executeQuery(); ((ResultSet)rs).next(); ) {
                final CompositeValue object = new CompositeValue();
                final Item e = new Item(object);
                if (poolNode.getProperties().size() > 0) {
                    this.copyParams(e, poolNode.getProperties());
                }
                if (nonEmpty == null) {
                    final Enumeration enumeration = constraint.relationNames();
                    while (enumeration.hasMoreElements()) {
                        final RelationDescriptor relation = this.findRelation((String)enumeration.nextElement(), constraint);
                        Vector columns;
                        if (relation != null && (columns = this.getColumns(relation)) != null) {
                            final Attributes2 columns2 = this.readColumns(columns, (ResultSet)rs, relation.getAlias(), relation.getName(), constraint.getName());
                            e.put(relation.getName(), columns2);
                        }
                    }
                    if (b != 0 && (this.filter == null || this.filter.accept(e, this.request))) {
                        final Connection2 connection2 = new Connection2(compositeValue, object, b);
                        if (relationJoin2 != null && relationJoin2.getAttributes() != null && !relationJoin2.getAttributes().isEmpty()) {
                            this.fillValues(XorStringDecoder.decode(""), relationJoin2, connection2, (ResultSet)rs);
                        }
                        nullConnections.addConnection(connection2, b);
                    }
                }
                else {
                    s2 = XorStringDecoder.decode("");
                    this.fillRelation(s2, nonEmpty, e, (ResultSet)rs);
                    if (b != 0 && (this.filter == null || this.filter.accept(e, this.request))) {
                        final Connection2 connection3 = new Connection2(compositeValue, object, b);
                        s2 = XorStringDecoder.decode("");
                        this.fillRelation(s2, nonEmpty, connection3, (ResultSet)rs);
                        nullConnections.addConnection(connection3, b);
                    }
                }
                // numbered columns are read for as long as the query text mentions them
                final CompositeValue compositeValue2 = new CompositeValue();
                for (int i = 1; s.indexOf(s2 = new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(i)).toString()) != -1; ++i) {
                    string = ((ResultSet)rs).getString(s2);
                    compositeValue2.put(s2, new StringValue(string));
                }
                object.put(XorStringDecoder.decode(""), value);
                object.put(XorStringDecoder.decode(""), key);
                object.put(XorStringDecoder.decode(""), compositeValue2);
                if (!e.keys().hasMoreElements()) {
                    throw new IOException(new StringBuilder(XorStringDecoder.decode("")).append(s).toString());
                }
                if (this.filter == null || this.filter.accept(e, this.request)) {
                    nullConnections.addNode(e, b);
                }
            }
        }
        catch (SQLException ex) {
            // errors are collected instead of thrown when an error list is set
            if (JdbcQueryRunner.errorList == null) {
                throw ex;
            }
            JdbcQueryRunner.errorList.add(ex);
        }
        finally {
            if (stmt != null) {
                ((Statement)stmt).close();
            }
            if (this.connectionSource != null && connection != null) {
                this.connectionSource.releaseResource(connection);
            }
        }
    }

    @Override
    public synchronized void selectInto(final String s, final byte b, final String s2, final CompositeValue compositeValue, final ConnectionTable connectionTable) throws SQLException, IOException {
        Connection connection = null;
        Object stmt = null;
        Object rs = null;
        ResultSetMetaData rsmd = null;
        CompositeValue columns = null;
        CompositeValue row = null;
        Item item = null;
        String string = null;
        final Value value = this.root;
        final StringValue key = new StringValue(s2);
        String s3 = null;
        try {
            connection = (Connection)this.connectionSource.getResource();
            stmt = connection.prepareStatement(s);
            helper.bind((PreparedStatement)stmt, s);
            ConnectionTable ct;
            if (connectionTable == null) {
                ct = new ConnectionTable();
            }
            else {
                ct = connectionTable;
            }
            try {
                rs = ((PreparedStatement)stmt).executeQuery();
                rsmd = ((ResultSet)rs).getMetaData();
            }
            catch (SQLException ex) {
                JdbcQueryRunner.logger.m((Object)XorStringDecoder.decode(""));
                item = new Item(compositeValue);
                if (this.filter != null && !this.filter.accept(item, this.request)) {
                    return;
                }
                ct.addNode(item, b);
                return;
            }
            while (((ResultSet)rs).next()) {
                columns = new CompositeValue();
                int n;
                for (int i = n = 1; i <= rsmd.getColumnCount(); i = n) {
                    s3 = new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(n)).toString();
                    string = ((ResultSet)rs).getString(s3);
                    columns.put(s3, new StringValue(string));
                    ++n;
                }
                row = new CompositeValue();
                row.put(XorStringDecoder.decode(""), value);
                row.put(XorStringDecoder.decode(""), key);
                row.put(XorStringDecoder.decode(""), columns);
                item = new Item(row);
                if (this.filter == null || this.filter.accept(item, this.request)) {
                    ct.addNode(item, b);
                }
            }
        }
        finally {
            if (stmt != null) {
                ((Statement)stmt).close();
            }
            if (this.connectionSource != null && connection != null) {
                this.connectionSource.releaseResource(connection);
            }
        }
    }
    
    @Override
    public void reset() {
    }
    
    private void fillRelation(final String s, final RelationJoin relationJoin, final AttributeStore attributeStore, final ResultSet set) throws SQLException {
        final RelationGroup entry = relationJoin.findEntry(s);
        if (entry != null) {
            for (int i = 0; i < entry.size(); ++i) {
                final Index resizable = entry.get(i);
                final Constraint constraint = (Constraint)resizable.getSchema();
                final String name = constraint.getName();
                for (int j = 0; j < resizable.size(); ++j) {
                    this.fillColumn(resizable, constraint, name, attributeStore, j, set);
                }
            }
        }
    }
    
    @Override
    public void applyFilter(final RequestFilter filter) throws Exception {
        this.filter = filter;
    }
    
    @Override
    public void flush() {
    }
}
