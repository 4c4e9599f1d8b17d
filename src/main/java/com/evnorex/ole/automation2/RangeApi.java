/*
 * Declares a COM dispatch interface that exchanges BStr text, a Variant value and VariantBool
 * flags, and returns wrapped COM objects such as Format, Window2, Sheet and RangeStyle. Every
 * method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface RangeApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    /**
     * getTextA and getTextB both return BStr and take no arguments, so only the method name tells
     * them apart.
     */
    public BStr getTextA() throws ComException;

    public BStr getTextB() throws ComException;

    public Format getFont() throws ComException;

    public void reset() throws ComException;

    /**
     * getValue returns a Variant and setContent takes one; they are the only Variant members of
     * this interface.
     */
    public Variant getValue() throws ComException;

    public Window2 getCells() throws ComException;

    public IDispatch getParent() throws ComException;

    public void setName(BStr param1) throws ComException;

    public BStr getAddress() throws ComException;

    public Sheet getColumns() throws ComException;

    public void addLabel(BStr param1) throws ComException;

    public VariantBool isMerged() throws ComException;

    public BStr getTag() throws ComException;

    public void setContent(Variant param1) throws ComException;

    public void setFormula(BStr param1) throws ComException;

    public RangeStyle getRangeStyle() throws ComException;
}
