/*
 * Collects column identifiers and table properties, then turns them into a RelationNode. Callers
 * register columns with addColumn, which returns each column's position, then call addIndex with
 * that position and a tag string to either queue the column or place it in one of four fixed
 * slots, while putProperty gathers key/value pairs. build tries the four-slot form first and falls
 * back to the queued form, handing the gathered properties to whichever node it makes. Static
 * helpers map between type names, java.sql.Types codes and kind bytes.
 */
package com.evnorex.schemaio;

import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.RelationNode;
import unnamed.XorStringDecoder;

import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A class which accepts a list of properties which set up a table.
 */
public final class QueryBuilder {
    /**
     * Replaced by a fresh Hashtable after each successful build, so the returned node keeps the
     * old table and later puts cannot reach it.
     */
    private Hashtable properties;
    /**
     * Insertion order defines the positions returned by addColumn and accepted by addIndex and
     * columnAt.
     */
    private Vector columns;
    private final int slotCount = 4;
    private final int slotZero = 0;
    private final int slotOne = 1;
    private final int slotTwo = 2;
    private final int slotThree = 3;
    /**
     * Holds Integer positions into columns, resolved to identifiers only when buildFromIndexes
     * runs.
     */
    private Vector pendingIndexes;
    /**
     * Slot entries are resolved at addIndex time, so a position that is out of range at that
     * moment stores null.
     */
    private Identifier[] slots;

    /**
     * Compares name against each decoded name in turn and returns on the first match. An unmatched
     * name falls through to Types.NULL, the same result as matching the Types.NULL entry, so
     * callers cannot tell the two apart. A null name throws NullPointerException from compareTo.
     */
    public static int sqlTypeFromName(String name) {
        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.VARCHAR;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.INTEGER;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.CHAR;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.ARRAY;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.BIGINT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.BINARY;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.BIT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.BLOB;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.CLOB;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.DATE;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.DECIMAL;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.DISTINCT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.DOUBLE;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.FLOAT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.JAVA_OBJECT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.LONGVARBINARY;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.LONGVARCHAR;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.NULL;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.NUMERIC;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.OTHER;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.REAL;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.REF;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.SMALLINT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.STRUCT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.TIME;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.TIMESTAMP;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.TINYINT;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return Types.VARBINARY;
        }

        return Types.NULL;
    }

    /**
     * Out-of-range positions such as -1 or columns.size() give null instead of throwing.
     */
    public Identifier columnAt(int index) {
        if ((index >= 0) && (index < columns.size())) {
            return (Identifier) columns.elementAt(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the live Vector, so a caller that inserts or removes elements shifts the positions
     * that addIndex and the queued indexes refer to.
     */
    public Vector getColumns() {
        return columns;
    }

    /**
     * The only constructor.
     */
    public QueryBuilder() {
        // All four slots start null, so build takes the slot path only once every slot has been
        // filled.
        slots = new Identifier[slotCount];
        columns = new Vector();
        pendingIndexes = new Vector();
        properties = new Hashtable();
    }

    /**
     * Kinds 3, 1 and 2 each get their own label, and any other byte, including the 0 that
     * kindFromName returns for unknown names, gets the final default label.
     */
    public static String describeKind(byte kind) {
        if (kind == 3) {
            return XorStringDecoder.decode("");
        }

        if (kind == 1) {
            return XorStringDecoder.decode("");
        }

        if (kind == 2) {
            return XorStringDecoder.decode("");
        }

        return XorStringDecoder.decode("");
    }

    /**
     * A second put with the same key replaces the earlier value; Hashtable rejects null keys and
     * values with NullPointerException.
     */
    public void putProperty(String k, String v) {
        properties.put(k, v);
    }

    /**
     * A node made from the slots wins even when indexes are queued, and in that case the queue is
     * left for the next build. When both paths return null the gathered properties are kept and
     * carry over to the next call.
     */
    public RelationNode build(String name) {
        RelationNode node = null;

        if ((node = buildFromSlots(name)) != null) {
            node.setProperties(properties);
            properties = new Hashtable();

            return node;
        } else if ((node = buildFromIndexes(name)) != null) {
            node.setProperties(properties);
            properties = new Hashtable();

            return node;
        } else {
            return null;
        }
    }

    private RelationNode buildFromSlots(String name) {
        // A single null slot abandons the slot path, and the slots are wiped so a partly filled
        // set is discarded rather than completed by a later addIndex call.
        for (int i = 0; i < slotCount; i++) {
            if (slots[i] == null) {
                // clear out the slots

                for (int j = 0; j < slotCount; j++) {
                    slots[j] = null;
                }

                return null;
            }
        }

        // Slot order 0 to 3 is passed positionally to the RelationNode constructor.
        RelationNode node = new RelationNode(name, slots[0], slots[1],
                slots[2], slots[3]);

        // clear out the slots

        for (int i = 0; i < slotCount; i++) {
            slots[i] = null;
        }

        return node;
    }

    /**
     * Returns the first column whose name matches, or null when none does.
     */
    public Identifier findColumn(String name) {
        int x = -1;

        if ((x = indexOfName(name)) != -1) {
            return (Identifier) columns.elementAt(x);
        }

        return null;
    }

    /**
     * A column matches only when name, kind and alias all compare equal; the first such position
     * is returned, else -1.
     */
    public int indexOfColumn(Identifier column) {
        Identifier item = null;

        for (int i = 0; i < columns.size(); i++) {
            item = (Identifier) columns.elementAt(i);

            if ((item.getName().compareTo(column.getName()) == 0) &&
                    (item.getKind() == column.getKind()) &&
                    (item.getAlias().compareTo(column.getAlias()) == 0)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Linear scan returning the first exact name match, so with duplicate names later columns are
     * never found by name.
     */
    public int indexOfName(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (((Identifier) columns.elementAt(i)).getName().compareTo(name) == 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Reverse of sqlTypeFromName, testing the codes in the same order; an unknown code returns
     * null rather than a default name.
     */
    public static String sqlTypeName(int type) {
        if (type == Types.VARCHAR) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.INTEGER) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.CHAR) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.ARRAY) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.BIGINT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.BINARY) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.BIT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.BLOB) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.CLOB) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.DATE) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.DECIMAL) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.DISTINCT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.DOUBLE) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.FLOAT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.JAVA_OBJECT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.LONGVARBINARY) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.LONGVARCHAR) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.NULL) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.NUMERIC) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.OTHER) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.REAL) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.REF) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.SMALLINT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.STRUCT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.TIME) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.TIMESTAMP) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.TINYINT) {
            return XorStringDecoder.decode("");
        }

        if (type == Types.VARBINARY) {
            return XorStringDecoder.decode("");
        }

        return null;
    }

    /**
     * With queued positions [2, 0, 5] the node is built with column 2 as its main column, then
     * columns 0 and 5 are added in queue order.
     */
    private RelationNode buildFromIndexes(String name) {
        // first column becomes main

        if (pendingIndexes.size() < 1) {
            // No queued positions means this path yields nothing, which lets build return null.
            return null;
        }

        RelationNode item = new RelationNode(name,
                columnAt(((Integer) pendingIndexes.firstElement()).intValue()));

        for (int i = 1; i < pendingIndexes.size(); i++) {
            item.addSlot(columnAt(((Integer) pendingIndexes.elementAt(i)).intValue()));
        }

        // Emptied only after a node is built, so each queue is consumed by one build.
        pendingIndexes.removeAllElements();

        return item;
    }

    /**
     * Duplicates are allowed; the first call returns 0, the next 1, and so on.
     */
    public int addColumn(Identifier e) {
        columns.addElement(e);

        return columns.size() - 1;
    }

    /**
     * Returns 3, 1 or 2 for the three recognised names in check order, and 0 for anything else.
     */
    public static byte kindFromName(String name) {
        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return 3;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return 1;
        }

        if (name.compareTo(XorStringDecoder.decode("")) == 0) {
            return 2;
        }

        return 0;
    }

    /**
     * The five tests are independent ifs, not else-ifs, so every tag that matches applies.
     * Assigning to a slot overwrites whatever column was there before, whereas the first tag
     * appends to the queue and can repeat a position.
     */
    public void addIndex(int index, String t) {
        if (t.compareTo(XorStringDecoder.decode("")) == 0) {
            pendingIndexes.addElement(new Integer(index));
        }

        if (t.compareTo(XorStringDecoder.decode("")) == 0) {
            slots[slotZero] = columnAt(index);
        }

        if (t.compareTo(XorStringDecoder.decode("")) == 0) {
            slots[slotOne] = columnAt(index);
        }

        if (t.compareTo(XorStringDecoder.decode("")) == 0) {
            slots[slotTwo] = columnAt(index);
        }

        if (t.compareTo(XorStringDecoder.decode("")) == 0) {
            slots[slotThree] = columnAt(index);
        }
    }
}
