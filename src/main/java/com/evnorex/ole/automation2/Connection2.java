package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;

public interface Connection2
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public ItemCollection getItems()
        throws ComException;

    public UInt32Param getApplication()
        throws ComException;

    public Default getFormat()
        throws ComException;

    public BStr getTitle()
        throws ComException;

    public void setTitle(BStr title)
        throws ComException;

    public void setItems(ItemCollection pItemCollection)
        throws ComException;

    public BStr getPath()
        throws ComException;

    public void setValue(Variant val)
        throws ComException;

    public VariantBool isVisible()
        throws ComException;

    public void setParent(UInt32Param rhs)
        throws ComException;

    public void setOwner(UInt32Param pOwner)
        throws ComException;

    public void setStyle(DispatchConstants pVal)
        throws ComException;

    public void setVisible(VariantBool pVisible)
        throws ComException;

    public void setRange(FlagEnum2 rhs)
        throws ComException;

    public void setEnabled(VariantBool pEnabled)
        throws ComException;

    public FlagEnum2 getRange()
        throws ComException;

    public void setPath(BStr rhs)
        throws ComException;

    public DispatchConstants getStyle()
        throws ComException;

    public VariantBool isEnabled()
        throws ComException;

    public BStr getText()
        throws ComException;

    public DispatchConstantsAlt getContainer()
        throws ComException;

    public void setStyles(DispatchConstants[] pStyles)
        throws ComException;

    public Variant getValue()
        throws ComException;

    public void setText(BStr val)
        throws ComException;

    public void setFormat(Default rhs)
        throws ComException;

    public UInt32Param getParentNode()
        throws ComException;
}
