/*
 * Declares a COM dispatch interface shaped as a collection. getCount gives the size as Int32,
 * getItem looks up a ListenerItem by a Variant argument, and getUnknown exposes a raw IUnknown.
 * Every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ListenerApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public Int32 getCount() throws ComException;

    public ListenerItem getItem(Variant param1) throws ComException;

    public Window2 getNextItem() throws ComException;

    public Format getPrevious() throws ComException;

    public Sheet getRange() throws ComException;

    public com.jniwrapper.win32.com.IUnknown getUnknown() throws ComException;

    public void setHandler(Variant param1) throws ComException;

    public IDispatch getDispatch() throws ComException;
}
