package com.evnorex.data.query;

/** Names the result column a joined relation's column is read under. */
public final class ColumnNameBuilder
{
    private final boolean qualified;

    public ColumnNameBuilder(boolean qualified)
    {
        this.qualified = qualified;
    }

    // a relation's own table reads its columns by name; a joined relation's columns carry the relation name as a suffix
    public static String build(String column, String relation, String table)
    {
        if (relation == null || relation.equals(table))
        {
            return column;
        }
        return new StringBuilder(column).append(relation).toString();
    }
}
