package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Row
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public BStr getText()
        throws ComException;

    public void setText(BStr pbstrVal)
        throws ComException;

    public HtmlElementTypeEnum getType()
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public void setIndex(Int32 rhs)
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public Int32 getCount()
        throws ComException;

    public CellsDispatch getCells()
        throws ComException;

    public RowCollection getItems()
        throws ComException;

    public ApplicationDispatch5 getSheet()
        throws ComException;
}
