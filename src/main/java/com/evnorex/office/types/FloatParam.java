/*
 * A single-precision float value type; clone builds a new instance from this one through the copy
 * constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.SingleFloat;

public final class FloatParam extends SingleFloat
{
    public FloatParam()
    {
    }



    @Override
    public Object clone()
    {
        return new FloatParam(this);
    }


    public FloatParam(FloatParam floatparam)
    {
        super(floatparam);
    }
}
