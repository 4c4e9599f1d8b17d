/*
 * A PoolNode for one table that keeps a list of field identifiers plus three optional identifiers
 * returned by getPrimary, getFallback and getSpare.
 */
package com.evnorex.data.store;

import unnamed.XorStringDecoder;

import java.util.Vector;

public final class RelationNode extends PoolNode
{
    public static final String LEFT_NAME = XorStringDecoder.decode("");
    public static final String RIGHT_NAME = XorStringDecoder.decode("");

    /**
     * Starts with the constructor's initial key. addSlot adds further identifiers only when they
     * are not already present.
     */
    private Vector members = new Vector();

    private Identifier parent = null;
    private Identifier left = null;
    private Identifier right = null;

    public RelationNode(String table, Identifier initialKey)
    {
        super();
        setName(table);
        // The first key is added without a duplicate check, since the list is empty.
        members.addElement(initialKey);
    }

    public RelationNode(String table, Identifier initialKey, Identifier in_primary, Identifier in_left, Identifier in_right)
    {
        this(table, initialKey);
        parent = in_primary;
        left = in_left;
        right = in_right;
    }

    @Override
    public Identifier getSpare()
    {
        // Returns the identifier given as in_right, or null when the two-argument constructor was
        // used.
        return right;
    }

    @Override
    public Identifier getPrimary()
    {
        return parent;
    }

    @Override
    public Identifier getFallback()
    {
        return left;
    }

    /** addSlot -
    adds another field identifier to the members vector, unless it is already there.
     */

    @Override
    public void addSlot(Identifier in_field)
    {
        // contains compares by equals, so equal identifiers are kept once.
        if (!members.contains(in_field))
        {
            members.addElement(in_field);
        }
    }

    @Override
    public Vector getSlots()
    {
        // Returns the live list, so changes made by callers affect this node.
        return members;
    }
}
