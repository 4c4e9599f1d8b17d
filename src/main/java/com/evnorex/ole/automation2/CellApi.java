/*
 * Declares a COM dispatch interface. Its getters return wrapped COM objects, a raw IUnknown, an
 * IDispatch or an Int32 index, and its setters take Variant, BStr or Int32 arguments. Every method
 * declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface CellApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string for the interface, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public RecipientEntry getCellRange() throws ComException;

    public Sheet getCellValue() throws ComException;

    public RecipientEntry setCellValue(Variant param1) throws ComException;

    public RecipientEntry setCellNamed(BStr param1, Variant param2) throws ComException;

    public com.jniwrapper.win32.com.IUnknown getCellObject() throws ComException;

    public Window2 getCellShape() throws ComException;

    public RecipientEntry getCellRow() throws ComException;

    public RecipientEntry getCellNext() throws ComException;

    public Format getCellFont() throws ComException;

    public IDispatch getCellDispatch() throws ComException;

    public RecipientEntry getCellItem() throws ComException;

    /**
     * getCellIndex and setCellIndex are the one getter and setter here that use the same type,
     * Int32; getCellValue and setCellValue use different types.
     */
    public Int32 getCellIndex() throws ComException;

    public void setCellIndex(Int32 param1) throws ComException;
}
