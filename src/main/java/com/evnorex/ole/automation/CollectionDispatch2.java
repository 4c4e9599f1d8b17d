/*
 * Declares the automation calls of a counted collection that can be navigated by Int32 position
 * and links to a settings object and to its WorkbookDispatch, while
 * WorkbookDispatch.getCollections leads the other way, back to this interface.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.Collection2;

public interface CollectionDispatch2 extends com.jniwrapper.win32.automation.IDispatch
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
    com.jniwrapper.Int32 getCount()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.AppSettingsApi getSettings()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Writing the name in full makes both position lookups, getCollection and findCollection,
     * return this package's Collection2 rather than the imported
     * com.evnorex.ole.automation2.Collection2.
     */
    com.evnorex.ole.automation.Collection2 getCollection( com.jniwrapper.Int32 index )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.IUnknown getUnknown()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.WorkbookDispatch getWorkbook()
                    throws com.jniwrapper.win32.com.ComException;
    void setCount( com.jniwrapper.Int32 i )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.Collection2 findCollection( com.jniwrapper.Int32 index )
                    throws com.jniwrapper.win32.com.ComException;
}
