/*
 * Declares the automation calls of a workbook on top of the imported
 * com.evnorex.ole.automation2.EventSinkDispatch: it links to a CollectionDispatch2 and a SiteApi,
 * reaches SheetView objects by getting, opening or creating them, opens a section as
 * DocumentDispatch3, and exposes file name, sheet name, option and protection state.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;

public interface WorkbookDispatch extends EventSinkDispatch
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
	public void setLinked( com.jniwrapper.win32.automation.types.VariantBool linked )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.VariantBool isProtected() throws com.jniwrapper.win32.com.ComException;

	public void setPassword( com.jniwrapper.win32.automation.types.BStr pass )  throws com.jniwrapper.win32.com.ComException;

	/**
	 * CollectionDispatch2.getWorkbook leads back from the collections to a WorkbookDispatch.
	 */
	public com.evnorex.ole.automation.CollectionDispatch2 getCollections() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getSheetName() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.SheetView getSheetView() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.SiteApi getSite() throws com.jniwrapper.win32.com.ComException;

	/**
	 * getSheetView, openView, getActiveView, getFirstView and createView all yield SheetView;
	 * openView selects by a WindowConstants value, while createView takes a BStr name and a
	 * Variant.
	 */
	public com.evnorex.ole.automation.SheetView openView( com.evnorex.ole.automation.WindowConstants windowConst )  throws com.jniwrapper.win32.com.ComException;

	public void setFormat( com.jniwrapper.win32.automation.types.BStr format )  throws com.jniwrapper.win32.com.ComException;

	public void refreshAll() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.SheetView getActiveView() throws com.jniwrapper.win32.com.ComException;

	/**
	 * The result is a VariantBool, where true is -1, so a check against the integer 1 never
	 * succeeds.
	 */
	public com.jniwrapper.win32.automation.types.VariantBool matches( com.jniwrapper.win32.automation.types.BStr version
                   ,com.jniwrapper.win32.automation.types.BStr name )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getFileName() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.OptionEnum getOption() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.SheetView getFirstView() throws com.jniwrapper.win32.com.ComException;

	/**
	 * openSection takes the file name as BStr but the workbook argument as Variant, and returns
	 * the same DocumentDispatch3 type that FormDispatch returns for its sections.
	 */
	public com.evnorex.ole.automation.DocumentDispatch3 openSection( com.jniwrapper.win32.automation.types.BStr fileName
                          ,com.jniwrapper.win32.automation.types.Variant workbook )
                 	throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.SheetView createView( com.jniwrapper.win32.automation.types.BStr name
                 ,com.jniwrapper.win32.automation.types.Variant writer )
                 	throws com.jniwrapper.win32.com.ComException;
}
