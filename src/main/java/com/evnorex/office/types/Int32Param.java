/*
 * A 32-bit integer value type; clone builds a new instance from this one through the copy
 * constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.Int32;

public final class Int32Param extends Int32
{
    public Int32Param()
    {
    }



    @Override
    public Object clone()
    {
        return new Int32Param(this);
    }


    public Int32Param(Int32Param int32param)
    {
        super(int32param);
    }
}
