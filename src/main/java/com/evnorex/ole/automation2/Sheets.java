package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Sheets
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public VariantBool isVisible()
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public HtmlElementTypeEnum getWindow()
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public Int32 getCount()
        throws ComException;

    public ParagraphDispatch getItemByName(BStr pbstrName)
        throws ComException;

    public void setIndex(Int32 rhs)
        throws ComException;

    public ParagraphDispatch getItemByIndex(Variant vIndex)
        throws ComException;

    public ApplicationDispatch5 getParentApplication()
        throws ComException;
}
