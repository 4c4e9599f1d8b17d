/*
 * Declares a COM dispatch interface that returns UInt32Param values from getFirst, getLast and
 * getNext, BStr text, and wrapped COM objects. Every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.UInt32Param;

public interface SelectionApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public Window2 getSheetItems() throws ComException;

    public UInt32Param getFirst() throws ComException;

    public void setItem(SelectionItem param1) throws ComException;

    /**
     * getItem and setItem are a matching SelectionItem pair.
     */
    public SelectionItem getItem() throws ComException;

    public SelectionShape getShape() throws ComException;

    public Sheet getSlides() throws ComException;

    public UInt32Param getLast() throws ComException;

    public BStr getText() throws ComException;

    public void setSelectionText(BStr param1) throws ComException;

    public Format getRanges() throws ComException;

    public UInt32Param getNext() throws ComException;

    public BStr getKind() throws ComException;

    /**
     * getKind returns a BStr, but setKind takes a SelectionShape, the type that getShape returns.
     */
    public void setKind(SelectionShape param1) throws ComException;

    public IDispatch getApplication() throws ComException;
}
