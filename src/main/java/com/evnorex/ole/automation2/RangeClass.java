/*
 * Binds the range COM class id to RangeImpl, returned as RangeObject. attachRange wraps an
 * existing object by querying it for RangeImpl's interface id. createRange builds a new instance
 * for that class id in the given context and runs it. getCLSID and createRange both use one static
 * field.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.RangeImpl;

public final class RangeClass extends CoClass{

    public CLSID getCLSID(){
        return CLSID_RANGE_FIELD;
    }

    /**
     * Queries the given object for the interface.
     */
    public static RangeObject attachRange(IUnknown prs) throws ComException{
        RangeImpl range = new RangeImpl();
        prs.queryInterface(range.getIID(), range);
        return range;
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static RangeObject createRange(ClsCtx clsctx) throws ComException
    {
        RangeImpl range = new RangeImpl(CLSID_RANGE_FIELD, clsctx);
        // The new range is run before being returned, so a range handed back has already been run.
        OleFunctions.oleRun(range);

        return range;
    }


    public static final CLSID CLSID_RANGE_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public RangeClass()
    {
        super();
    }

    public RangeClass(RangeClass anotherObject)
    {
        super(anotherObject);
    }

    @Override
    public Object clone()
    {
        return new RangeClass(this);
    }
}
