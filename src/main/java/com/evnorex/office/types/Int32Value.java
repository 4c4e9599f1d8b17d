/*
 * A 32-bit integer value type; clone builds a new instance from this one through the copy
 * constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.Int32;

public final class Int32Value extends Int32
{
    public Int32Value(Int32Value int32value)
    {
        super(int32value);
    }



    public Int32Value()
    {
    }



    @Override
    public Object clone()
    {
        return new Int32Value(this);
    }

}
