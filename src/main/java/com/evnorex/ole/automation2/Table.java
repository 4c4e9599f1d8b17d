package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Table
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public IDispatch getParent()
        throws ComException;

    public Attachment getItem(Variant index)
        throws ComException;

    public void select(Variant eParam)
        throws ComException;

    public Int32 getRowCount()
        throws ComException;

    public HtmlElementTypeEnum getType()
        throws ComException;

    public Attachment findItem(Variant vtIndex,
                    BStr strParam,
                    Variant eParam)
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public ApplicationDispatch5 getSheet()
        throws ComException;
}
