/*
 * Declares a COM dispatch interface that exchanges UInt32Param and DispatchConstants values,
 * carries flags as VariantBool, and uses Default and Pattern for compound values. Every method
 * declares ComException, so each call can fail at the COM layer.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.UInt32Param;

public interface ColorApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public UInt32Param getForeColor() throws ComException;

    public DispatchConstants getBackColor() throws ComException;

    public void setColorValue(UInt32Param param1) throws ComException;

    public UInt32Param getLineColor() throws ComException;

    public void setColors(DispatchConstants[] param1) throws ComException;

    public void addTransparent(VariantBool param1) throws ComException;

    public Default getGradient() throws ComException;

    /**
     * getGradient and setGradient are a matching pair on the Default type.
     */
    public void setGradient(Default param1) throws ComException;

    public void setColor(DispatchConstants param1) throws ComException;

    public VariantBool isTransparent() throws ComException;

    /**
     * isTransparent and setTransparent pair on VariantBool; addTransparent takes the same type.
     */
    public void setTransparent(VariantBool param1) throws ComException;

    public Pattern getShade() throws ComException;

    public void setColorFormat(UInt32Param param1) throws ComException;

    public void setPattern(Pattern param1) throws ComException;

    public VariantBool isVisible() throws ComException;
}
