package com.evnorex.data.store;

import com.evnorex.data.query.Group;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class RelationJoin
{
    private Identifier header;
    private byte mode;

    public static final String TEXT_1 = XorStringDecoder.decode("");
    public static final String TEXT_2 = XorStringDecoder.decode("");
    public static final String TEXT_3 = XorStringDecoder.decode("");
    public static final String TEXT_4 = XorStringDecoder.decode("");
    public static final String TEXT_5 = XorStringDecoder.decode("");
    public static final String TEXT_6 = XorStringDecoder.decode("");
    public static final String TEXT_7 = XorStringDecoder.decode("");
    public static final String TEXT_8 = XorStringDecoder.decode("");
    public static final String TEXT_9 = XorStringDecoder.decode("");
    public static final String TEXT_10 = XorStringDecoder.decode("");
    public static final String TEXT_11 = XorStringDecoder.decode("");
    public static final String TEXT_12 = XorStringDecoder.decode("");
    public static final String TEXT_13 = XorStringDecoder.decode("");
    public static final String TEXT_14 = XorStringDecoder.decode("");
    public static final String TEXT_15 = XorStringDecoder.decode("");

    // Nodes and edge headers are stored as left/right pairs
    private Vector nodes = new Vector();
    private Vector edges = new Vector();

    private PoolNode endpoint = null;
    private ArrayList entries;
    private Schema owner;
    private Hashtable attributes;

    public RelationJoin(Schema db, PoolNode node, Identifier header)
            throws Exception
    {
        this.owner = null;
        this.attributes = new Hashtable();

        if (node == null)
        {
            throw new Exception(XorStringDecoder.decode(""));
        }
        if (header == null)
        {
            throw new Exception(XorStringDecoder.decode(""));
        }
        this.owner = db;
        this.endpoint = node;
        this.header = header;
        this.mode = 0;
        this.entries = new ArrayList();
    }

    public RelationJoin(Schema db, byte mode)
            throws Exception
    {
        this.owner = null;
        this.attributes = new Hashtable();

        if ((mode < 1) || (mode > 3))
        {
            throw new Exception(XorStringDecoder.decode(""));
        }
        this.owner = db;
        this.endpoint = null;
        this.header = null;
        this.mode = mode;
        this.entries = new ArrayList();
    }

    public boolean addEntry(Group entry)
    {
        return this.entries.add(entry);
    }

    public Group findEntry(String name) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Group entry = (Group) it.next();
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public PoolNode getEndpoint() {
        return this.endpoint;
    }

    public ListIterator listEntries() {
        return this.entries.listIterator();
    }

    public byte getMode()
    {
        return this.mode;
    }

    public PoolNode getNode(int index) {
        return (PoolNode)
            this.nodes.elementAt(index);
    }

    public PoolNode getRightNode(int index) { return (PoolNode)
        this.nodes.elementAt(
            index * 2 + 1);
    }

    public Identifier getLeftEdgeHeader(int index) {
        return (Identifier)
            this.edges.elementAt(index * 2);
    }

    public Identifier getRightEdgeHeader(int index) {
        return (Identifier)
            this.edges.elementAt(index * 2 + 1);
    }

    public void setAttributes(Hashtable attributes)
    {
        this.attributes = attributes;
    }

    public Hashtable getAttributes() {
        return this.attributes;
    }

    public String getAttribute(String key) {
        return (String)
            this.attributes.get(key);
    }

    public Identifier getHeader() {
        return this.header;
    }

    public void putAttribute(String key, String value)
    {
        this.attributes.put(key, value);
    }

    public boolean isLinked() {
        return (this.endpoint != null) && (this.header != null);
    }

    private void applyMode(PoolNode left, PoolNode right) {
        switch (this.mode) {
        case 1:
            left.addPending(this);
            right.addActive(this);
            break;
        case 2:
            left.addActive(this);
            right.addPending(this);
            break;
        case 3:
            left.addInactive(this);
            right.addInactive(this);
            this.owner.addJoin(this);
            break;
        default:
            left.addActive(this);
            right.addActive(this);
            left.addPending(this);
            right.addPending(this);
            left.addInactive(this);
            right.addInactive(this);
            this.owner.addJoin(this);
        }
    }

    public void addEdge(PoolNode left, Identifier inH, PoolNode right, Identifier outH)
            throws Exception
    {
        if (left == null) {
            throw new Exception(XorStringDecoder.decode(""));
        }
        if (right == null) {
            throw new Exception(XorStringDecoder.decode(""));
        }

        applyMode(left, right);
        this.nodes.addElement(left);
        this.nodes.addElement(right);
        this.edges.addElement(inH);
        this.edges.addElement(outH);
    }

    public int getLastIndex() {
        return this.nodes.size() / 2 - 1;
    }

    public int indexOfEndpoint() {
        if (!isLinked()) {
            return -1;
        }
        for (int i = 0; i < this.nodes.size() / 2; i++) {
            if (this.endpoint.equals(getNode(i)))
            {
                return i;
            }
        }

        return -1;
    }
}
