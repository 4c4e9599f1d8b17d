/*
 * An unsigned 32-bit integer value type; clone builds a new instance from this one through the
 * copy constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.UInt32;

public final class UInt32Param extends UInt32
{
    public UInt32Param()
    {
    }



    @Override
    public Object clone()
    {
        return new UInt32Param(this);
    }


    public UInt32Param(UInt32Param uint32param)
    {
        super(uint32param);
    }
}
