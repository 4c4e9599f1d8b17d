/*
 * Declares the calls this COM object adds to ComObject: reading a zoom value, setting an active
 * flag, showing it, and reaching its panes and selection.
 */
package com.evnorex.automation.ole.api;

import com.evnorex.ole.automation2.Folder2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface Window2 extends ComObject {
    String PROG_ID = XorStringDecoder.decode("");

    /**
     * getPaneAt takes one Variant index and getPanes an array of them, but both return a single
     * Picture.
     */
    Picture getPaneAt(Variant index) throws ComException;
    Int32 getZoom() throws ComException;
    void setActive(VariantBool value) throws ComException;
    Picture getPanes(Variant[] indexes) throws ComException;
    IUnknown getSelectionEnum() throws ComException;
    void show() throws ComException;
    IDispatch getActivePane() throws ComException;

    Folder2 getSelection() throws ComException;

}
