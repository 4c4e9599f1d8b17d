package com.evnorex.data.store;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/** Builds the sql text of the loader's statements from the schema. Values go in as ? parameters:
    the values of the statement built last are kept and bound by bind() when that text is run.
 */
public class Record
{
    private String text = null;
    private Vector values = new Vector();

    /** the select part of a query of the table: its key columns, under their aliases. */
    public String selectClause(PoolNode table)
    {
        StringBuilder sql = new StringBuilder("SELECT ");
        Vector slots = table.getSlots();
        for (int i = 0; i < slots.size(); i++)
        {
            Identifier slot = (Identifier) slots.elementAt(i);
            if (i > 0)
            {
                sql.append(", ");
            }
            sql.append(table.getName()).append('.').append(slot.getName());
            if (slot.getAlias() != null && slot.getAlias().length() > 0)
            {
                sql.append(" AS ").append(slot.getAlias());
            }
        }
        return sql.toString();
    }

    /** the rows of the table matching the source's keys. */
    public String nodeQuery(CompositeValue source, PoolNode table)
    {
        Vector params = new Vector();
        StringBuilder sql = new StringBuilder(selectClause(table)).append(" FROM ").append(table.getName());
        sql.append(keyCondition(table, keysOf(source), params, " WHERE "));
        return keep(sql.toString(), params);
    }

    /** the rows of to joined through the relation's edges to the source's row of from (the loader reads them as to's rows). */
    public String relationQuery(CompositeValue source, RelationJoin relation, PoolNode from, PoolNode to, byte flavor, boolean forward, boolean leftToRight)
    {
        PoolNode keyed = from;
        PoolNode selected = to;
        Vector params = new Vector();
        StringBuilder sql = new StringBuilder(selectClause(selected)).append(" FROM ").append(selected.getName());
        Vector tables = new Vector();
        tables.addElement(selected.getName());
        StringBuilder where = new StringBuilder();
        for (int i = 0; i <= relation.getLastIndex(); i++)
        {
            PoolNode left = relation.getNode(2 * i);
            PoolNode right = relation.getRightNode(i);
            addTable(sql, tables, left.getName());
            addTable(sql, tables, right.getName());
            where.append(where.length() == 0 ? " WHERE " : " AND ");
            where.append(left.getName()).append('.').append(relation.getLeftEdgeHeader(i).getName()).append(" = ")
                 .append(right.getName()).append('.').append(relation.getRightEdgeHeader(i).getName());
        }
        addTable(sql, tables, keyed.getName());
        sql.append(where);
        sql.append(keyCondition(keyed, keysOf(source), params, where.length() == 0 ? " WHERE " : " AND "));
        return keep(sql.toString(), params);
    }

    /** the keys of the item's row, found by its key values. */
    public String keyQuery(Schema schema, AbstractSqlLoader loader, Item head)
    {
        CompositeValue data = (CompositeValue) head.getData();
        PoolNode table = schema.findNode(tableOf(data));
        return nodeQuery(data, table);
    }

    /** a link of the given flavor from one record to another, as a row of the link table. */
    public String linkStatement(Schema schema, CompositeValue from, CompositeValue to, byte flavor)
    {
        RelationNode link = linkTable(schema);
        Vector params = new Vector();
        params.addElement(Byte.toString(flavor));
        params.addElement(firstKey(from));
        params.addElement(firstKey(to));
        return keep(new StringBuilder("INSERT INTO ").append(link.getName()).append(" (")
            .append(link.getPrimary().getName()).append(", ").append(link.getFallback().getName()).append(", ")
            .append(link.getSpare().getName()).append(") VALUES (?, ?, ?)").toString(), params);
    }

    /** removes the link table's row from one record to the other. */
    public String recordStatement(Schema schema, CompositeValue from, CompositeValue to)
    {
        RelationNode link = linkTable(schema);
        Vector params = new Vector();
        params.addElement(firstKey(from));
        params.addElement(firstKey(to));
        return keep(new StringBuilder("DELETE FROM ").append(link.getName()).append(" WHERE ")
            .append(link.getFallback().getName()).append(" = ? AND ")
            .append(link.getSpare().getName()).append(" = ?").toString(), params);
    }

    /** the connection's link, as a row of the link table. */
    public String connectionStatement(Schema schema, Connection2 connection)
    {
        return linkStatement(schema, (CompositeValue) connection.getFromId(), (CompositeValue) connection.getToId(),
            connection.typeFor(connection.getFromId()));
    }

    /** the statement a session's deleteEntry runs through Pool.execute: removes the record's row, found by its keys. */
    public String updateStatement(CompositeValue obj, Schema schema)
    {
        PoolNode table = schema.findNode(tableOf(obj));
        Vector params = new Vector();
        String sql = new StringBuilder("DELETE FROM ").append(table.getName())
            .append(keyCondition(table, keysOf(obj), params, " WHERE ")).toString();
        if (params.isEmpty())
        {
            throw new IllegalArgumentException("no key values in " + obj);
        }
        return keep(sql, params);
    }

    /** binds the values kept for the given text; a text built elsewhere has none. */
    public synchronized void bind(PreparedStatement stmt, String sql) throws SQLException
    {
        if (sql == null || !sql.equals(text))
        {
            return;
        }
        for (int i = 0; i < values.size(); i++)
        {
            stmt.setString(i + 1, (String) values.elementAt(i));
        }
    }

    private synchronized String keep(String sql, Vector params)
    {
        text = sql;
        values = params;
        return sql;
    }

    private String keyCondition(PoolNode table, CompositeValue keys, Vector params, String prefix)
    {
        StringBuilder sql = new StringBuilder();
        Vector slots = table.getSlots();
        Vector values = keyValues(keys);
        for (int i = 0; i < slots.size() && i < values.size(); i++)
        {
            sql.append(i == 0 ? prefix : " AND ").append(table.getName()).append('.')
               .append(((Identifier) slots.elementAt(i)).getName()).append(" = ?");
            params.addElement(values.elementAt(i));
        }
        return sql.toString();
    }

    private static void addTable(StringBuilder sql, Vector tables, String name)
    {
        if (!tables.contains(name))
        {
            tables.addElement(name);
            sql.append(", ").append(name);
        }
    }

    // a record is put together as (root, table name, key values), in this order
    private static String tableOf(CompositeValue record)
    {
        return record.get((String) record.getKeys().elementAt(1)).toString();
    }

    private static CompositeValue keysOf(CompositeValue record)
    {
        if (record == null || record.getKeys().size() < 3)
        {
            return null;
        }
        Value keys = record.get((String) record.getKeys().elementAt(2));
        return keys instanceof CompositeValue ? (CompositeValue) keys : null;
    }

    private static Vector keyValues(CompositeValue keys)
    {
        Vector result = new Vector();
        if (keys != null)
        {
            for (Enumeration e = keys.getKeys().elements(); e.hasMoreElements();)
            {
                Value value = keys.get((String) e.nextElement());
                result.addElement(value == null ? null : value.toString());
            }
        }
        return result;
    }

    private static String firstKey(CompositeValue record)
    {
        Vector values = keyValues(keysOf(record));
        return values.isEmpty() ? null : (String) values.firstElement();
    }

    // the schema's link table: the first node holding left and right columns
    private static RelationNode linkTable(Schema schema)
    {
        for (Enumeration e = schema.getNodes(); e.hasMoreElements();)
        {
            Object node = e.nextElement();
            if (node instanceof RelationNode && ((RelationNode) node).getFallback() != null)
            {
                return (RelationNode) node;
            }
        }
        throw new IllegalStateException("no link table in the schema");
    }
}
