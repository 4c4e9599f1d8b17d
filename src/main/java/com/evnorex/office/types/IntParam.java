/*
 * An Int value type; clone builds a new instance from this one through the copy constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.Int;

public final class IntParam extends Int
{
    public IntParam(IntParam intparam)
    {
        super(intparam);
    }



    public IntParam()
    {
    }



    @Override
    public Object clone()
    {
        return new IntParam(this);
    }

}
