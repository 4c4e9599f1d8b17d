package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Menu
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public ApplicationDispatch5 getParentSheet()
        throws ComException;

    public VariantBool isVisible()
        throws ComException;

    public VariantTypeEnum getType()
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public void setValue(Variant rhs)
        throws ComException;

    public Variant getValue()
        throws ComException;

    public void setVisible(VariantBool rhs)
        throws ComException;

    public HtmlElementTypeEnum getElementType()
        throws ComException;
}
