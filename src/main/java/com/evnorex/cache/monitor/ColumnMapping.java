/*
 * Holds a label plus parallel arrays of keys and values, and renders them as one string. render
 * joins the header from buildHeader with the pairs from buildPairs. Both builders check their
 * inputs first and throw DatabaseException when the label or either array is null, or when the
 * arrays differ in length, so all three must be set before rendering.
 */
package com.evnorex.cache.monitor;

import java.io.Serializable;

import unnamed.XorStringDecoder;

final class ColumnMapping implements Serializable{
    String keys[];
    String values[];
    String label;
    public void setValues(String values[])
    {
        this.values = values;
    }
    public String[]getValues()
    {
        return values;
    }
    /**
     * Compares lengths only; the elements and any nulls inside the arrays are not checked. Keys of
     * length 3 and values of length 2 throw.
     */
    public void requireSameLength(Object keys[],Object values[])throws DatabaseException
    {
        if(keys.length!=values.length)
            throw new DatabaseException(XorStringDecoder.decode(""));
    }
    public String getLabel()
    {
        return label;
    }
    public void setKeys(String keys[])
    {
        this.keys = keys;
    }
    public String[]getKeys()
    {
        return keys;
    }
    public StringBuilder buildHeader()throws DatabaseException
    {
        StringBuilder s = new StringBuilder(XorStringDecoder.decode(""));
        requireNotNull(label,XorStringDecoder.decode(""));
        s.append(label);
        return s;
    }
    public String render()throws DatabaseException
    {
        // 50 is only the starting capacity; the builder grows past it as needed.
        StringBuilder s = new StringBuilder(50);
        s.append(buildHeader());
        s.append(buildPairs());
        return s.toString();
    }
    public void setLabel(String label)
    {
        this.label = label;
    }
    public void requireNotNull(Object ob,String message)throws DatabaseException
    {
        // The thrown message is the given message followed by a fixed decoded suffix;
        // String.valueOf turns a null message into "null" instead of failing.
        if(ob==null)
            throw new DatabaseException(new StringBuilder(String.valueOf(message)).append(XorStringDecoder.decode(""))
            .toString());
    }
    public StringBuilder buildPairs()throws DatabaseException
    {
        StringBuilder s = new StringBuilder();
        requireNotNull(keys,XorStringDecoder.decode(""));
        requireNotNull(values,XorStringDecoder.decode(""));
        // These checks come before the loop, so keys[count] and values[count] never meet a null
        // array or an index past the shorter array.
        requireSameLength(keys,values);
        int count=0;
        // the first pair gets a different separator than the following ones
        for(int row=0;row<keys.length;row=++count)
        {
            s.append(count==0?XorStringDecoder.decode(""):XorStringDecoder.decode(""));
            // Each pair is the key, a decoded joiner, then the value; null elements are appended
            // as "null".
            s.append(new StringBuilder(String.valueOf(keys[count])).append(XorStringDecoder.decode("")).append(values[count]).toString
            ());
        }

        return s;
    }
}
