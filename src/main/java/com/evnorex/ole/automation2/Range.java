package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Range
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public FoundRange find(BStr pbstrWhere)
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public FoundRange getRange(Variant item)
        throws ComException;

    public ApplicationDispatch5 getWorksheet()
        throws ComException;

    public void setValue(Variant value)
        throws ComException;

    public Int32 getCount()
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public void clear()
        throws ComException;

    public HtmlElementTypeEnum getType()
        throws ComException;

    public void select()
        throws ComException;

    public FoundRange find(BStr pbstrWhere,
                    Variant pVal)
        throws ComException;
}
