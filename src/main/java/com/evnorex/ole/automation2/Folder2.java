/*
 * Declares an IDispatch-based COM interface with property accessors exchanging BStr, Int32,
 * VariantBool and Variant values, item operations that take one IDispatch item or an array of
 * them, and getters for nested wrappers, including a Workbook from another package. Each method
 * declares ComException, so every access goes through the COM call and can fail there.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.automation.ole.api.Workbook;
import unnamed.XorStringDecoder;

public interface Folder2 extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    VariantBool isShared() throws ComException;
    
    Int32 getDefaultItemType() throws ComException;
    
    void setName(final BStr pPropertyValue) throws ComException;
    
    void refresh() throws ComException;
    
    Int32 getFolderType() throws ComException;
    
    void setFolderType(final Int32 pPropertyValue) throws ComException;

    /**
     * Returns an untyped IDispatch, as do getFolders, getFolder and getItem, rather than a typed
     * wrapper of this package.
     */
    IDispatch getItems() throws ComException;
    
    ExportFormatEnum getExportFormat() throws ComException;
    
    ApplicationDispatch5 getStore() throws ComException;
    
    void setItemFlags(final ItemFlags pPropertyValue) throws ComException;
    
    /**
     * Takes the folder path as a BStr argument, unlike the property getters, which take none.
     */
    IDispatch getFolder(final BStr path) throws ComException;
    
    void setDefaultView(final Int32 pPropertyValue) throws ComException;

    IDispatch getFolders() throws ComException;
    
    void setDescription(final BStr pPropertyValue) throws ComException;
    
    Int32 getUnreadCount() throws ComException;
    
    HtmlElementTypeEnum getWindow() throws ComException;
    
    AlignEnum getAlignment() throws ComException;
    
    IDispatch getApplicationObject() throws ComException;

    IDispatch getSelectionObject() throws ComException;
    
    /**
     * addItems and moveItems take an array of items plus a BStr name, while addItem and moveItem
     * take one item with the same BStr argument.
     */
    void addItems(final IDispatch[] items, final BStr name) throws ComException;
    
    void addItem(final IDispatch item, final BStr name) throws ComException;
    
    IDispatch getDefaultItem() throws ComException;

    void moveItems(final IDispatch[] items, final BStr name) throws ComException;
    
    void setDisplayName(final BStr pPropertyValue) throws ComException;
    
    IApplicationDispatch getApplication() throws ComException;
    
    void setAlignment(final AlignEnum pPropertyValue) throws ComException;
    
    BStr getFolderPath() throws ComException;
    
    Workbook getWorkbook() throws ComException;
    
    Int32 getCount() throws ComException;
    
    void setValue(final Variant pPropertyValue) throws ComException;
    
    void moveItem(final IDispatch item, final BStr name) throws ComException;
    
    IDispatch getParent() throws ComException;
    
    void setViewType(final Int32 pPropertyValue) throws ComException;
    
    void setFolderFlags(final Int32 pPropertyValue) throws ComException;

    /**
     * The index is passed as a Variant rather than an Int32, unlike the Int32 that getCount
     * returns.
     */
    IDispatch getItem(Variant index) throws ComException;

}
