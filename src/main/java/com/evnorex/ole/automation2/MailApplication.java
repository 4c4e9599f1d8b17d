/*
 * Declares a COM automation interface on IDispatch with property getters and setters exchanging
 * BStr, Int32, VariantBool, Variant, Date and enum wrapper values, getters returning further
 * wrappers from this and other packages, and action methods such as refresh, clear, close and
 * logOff. Every method declares ComException, so each call into the COM object can fail.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface MailApplication extends IDispatch {
    
    /**
     * Computed once when the interface is initialized, like the script constant in the other
     * interfaces of this package.
     */
    String script = XorStringDecoder.decode("");
    
    Date getSentDate() throws ComException;
    
    /**
     * logOff and close take no arguments and return nothing; their effect is decided entirely by
     * the COM object.
     */
    void logOff() throws ComException;
    
    void setVisible(final VariantBool pPropertyValue) throws ComException;
    
    BStr getVersion() throws ComException;
    
    ApplicationDispatch5 getSession() throws ComException;
    
    ZoomModeEnum getZoom() throws ComException;
    
    Date getStartTime() throws ComException;
    
    Pages getPages() throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    Int32 getCount() throws ComException;
    
    BStr getName() throws ComException;
    
    void setName(final BStr pPropertyValue) throws ComException;
    
    ItemList getItemList() throws ComException;
    
    Folder2 getFolders() throws ComException;
    
    IDispatch getActiveObject() throws ComException;
    
    void setFlags(final ItemFlags pPropertyValue) throws ComException;
    
    BStr getPath() throws ComException;
    
    IDispatch getActiveWindow() throws ComException;
    
    ApplicationComponent getComponent() throws ComException;
    
    void setPrintMode(final PrintModeEnum pPropertyValue) throws ComException;
    
    /**
     * Takes an array of IDocumentDispatch, while lookupDocument takes a single one; both return an
     * untyped IDispatch.
     */
    IDispatch lookup(final IDocumentDispatch[] ids) throws ComException;
    
    void setLanguage(final BStr pPropertyValue) throws ComException;
    
    BStr getLanguage() throws ComException;
    
    /**
     * Unlike the one-argument setters, takes the option key as a BStr and its value as a Variant,
     * so any value type can be passed in one call.
     */
    void setOption(final BStr option, final Variant value) throws ComException;
    
    IDispatch lookupDocument(final IDocumentDispatch doc) throws ComException;
    
    TaskDetails getTaskDetails() throws ComException;
    
    Category getCategory() throws ComException;
    
    Rules getRules() throws ComException;
    
    void setValue(final Variant pPropertyValue) throws ComException;
    
    void clear() throws ComException;
    
    Rows getRows() throws ComException;
    
    void setSender(final BStr pPropertyValue) throws ComException;
    
    void refresh() throws ComException;
    
    ReminderTime getReminderTime() throws ComException;
    
    VariantBool isBusy() throws ComException;
    
    VariantBool isActive() throws ComException;
    
    BStr getHost() throws ComException;
    
    void setZoom(final ZoomModeEnum pPropertyValue) throws ComException;
    
    void setCulture(final BStr pPropertyValue) throws ComException;
    
    BStr getAddress() throws ComException;
    
    void setBody(final BStr pPropertyValue) throws ComException;
    
    void setTitle(final BStr pPropertyValue) throws ComException;
    
    BStr getTitle() throws ComException;
    
    void setKey(final BStr pPropertyValue) throws ComException;
    
    BStr getKey() throws ComException;
    
    BStr getFileName() throws ComException;
    
    Int32 getIndex() throws ComException;
    
    VariantBool isOpen() throws ComException;
    
    Folder getFolder() throws ComException;
    
    IDateDispatch getRecurrence() throws ComException;
    
    BStr getIdentifier() throws ComException;
    
    HtmlElementTypeEnum getWindow() throws ComException;
    
    BStr getDescription() throws ComException;
    
    void close() throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    IApplicationDispatch getApplication() throws ComException;
    
    /**
     * Takes a VariantBool like setVisible but under its own name and parameter; the interface
     * declares both, and isVisible is the matching getter.
     */
    void setVisibleFlag(final VariantBool visible) throws ComException;
    
    void setCategory(final Category pPropertyValue) throws ComException;
    
    PrintModeEnum getPrintMode() throws ComException;
    
    /**
     * Returns the raw IUnknown, which matches the parameter type of the CoClass fromUnknown
     * methods, so the same object can be rewrapped with another interface.
     */
    IUnknown getIUnknown() throws ComException;
    
}
