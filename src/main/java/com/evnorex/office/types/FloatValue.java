/*
 * A single-precision float value type; clone builds a new instance from this one through the copy
 * constructor.
 */
package com.evnorex.office.types;

import com.jniwrapper.SingleFloat;

public final class FloatValue extends SingleFloat
{
    public FloatValue(FloatValue floatvalue)
    {
        super(floatvalue);
    }



    public FloatValue()
    {
    }



    @Override
    public Object clone()
    {
        return new FloatValue(this);
    }

}
