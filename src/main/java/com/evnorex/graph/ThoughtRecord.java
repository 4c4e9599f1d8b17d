package com.evnorex.graph;

import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class ThoughtRecord implements Externalizable, AttributeStore {
    /** The name of this entity */
    public Value name;

    /** The kind of this entity */
    public String kind;

    public Value from;

    public Value to;

    private boolean dirty;

    public int position;

    /** The properties of this record */
    private Hashtable properties;

    /**
     * Constructs this element
     */
    public ThoughtRecord() {
        properties = new Hashtable();
        name = new StringValue(XorStringDecoder.decode(""));
    }

    public boolean isDirty() {
        return dirty;
    }

    public void copyFrom(ThoughtRecord previous) {
        this.kind = new String(previous.kind);
        this.from = previous.from.copy();
        dirty = true;
    }

    /**
     * Get the configured properties
     * 
     * @return Enumeration of properties
     */
    @Override
    public Enumeration keys() {
        return properties.keys();
    }

    /**
     * @param name
     * @param val
     */
    private void putText(final String name, final String val) {
        put(name, 12, val);
    }

    /**
     * @param name
     * @param type
     * @param val
     */
    private void put(final String name, final int type, final String val) {
        Group prop = new Group();
        prop.put(name, new TaggedValue(type, val));
        put(name, prop);
    }

    /**
     * Marks this record as dirty.
     */
    public void markDirty() {
        dirty = true;
    }

    /**
     * Clears the dirty mark of this record.
     */
    public void clearDirty() {
        dirty = false;
    }

    /**
     * @param name
     * @return the requested Attributes2 from the properties
     */
    @Override
    public Attributes2 get(final String name) {
        return (Attributes2) properties.get(name);
    }

    /**
     * Removes from property list
     * 
     * @param propKey
     * @return the removed property
     */
    @Override
    public Attributes2 remove(final String propKey) {
        return (Attributes2) properties.remove(propKey);
    }

    /**
     * Stores the property, merging it into an existing one with the same name.
     * 
     * @param propName
     * @param prop
     */
    @Override
    public void put(final String propName, final Attributes2 prop) {
        if (properties.containsKey(propName)) {
            Attributes2 property = (Attributes2) properties.get(propName);
            property.merge(prop);
            properties.put(propName, property);
        } else {
            properties.put(propName, prop);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
        sb.append(XorStringDecoder.decode("")).append(name).append(XorStringDecoder.decode(""));
        sb.append(XorStringDecoder.decode("")).append(kind).append(XorStringDecoder.decode("")).append(from);
        sb.append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).append(to);
        sb.append(XorStringDecoder.decode("")).append(dirty ? XorStringDecoder.decode("") :XorStringDecoder.decode("")).append(XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
        return sb.toString();
    }

    /**
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeBoolean(dirty);
        out.writeObject(name);
        out.writeObject(from);
        out.writeObject(kind);
        out.writeObject(to);
        out.writeInt(position);
        out.writeObject(properties);
    }

    /**
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        dirty = in.readBoolean();
        name = (Value) in.readObject();
        from = (Value) in.readObject();
        kind = (String) in.readObject();
        to = (Value) in.readObject();
        position = in.readInt();
        properties = (Hashtable) in.readObject();
    }
}
