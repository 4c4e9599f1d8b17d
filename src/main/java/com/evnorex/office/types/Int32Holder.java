/*
 * A 32-bit integer value type; clone builds a new instance from this one through the copy
 * constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.Int32;

public final class Int32Holder extends Int32
{
    public Int32Holder(Int32Holder int32holder)
    {
        super(int32holder);
    }



    public Int32Holder()
    {
    }



    @Override
    public Object clone()
    {
        return new Int32Holder(this);
    }

}
