/*
 * Declares the automation calls of a document dispatch object. Properties come back as JNIWrapper
 * types: BStr for text, VariantBool for flags, Int32 for numbers and Date for timestamps. Setters
 * take the same wrappers, and actions such as save, saveAs, close, reflow and activate take little
 * or no input. Many getters return other dispatch interfaces of this package, so a caller moves
 * from the document to its sections, fonts, styles, tables, selection and window. Every method
 * declares ComException for a failed underlying call.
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

public interface DocumentDispatch6 extends IDispatch {
    /**
     * Program identifier stored with the interface and produced by the decoder when the interface
     * is initialized.
     */
    static final String PROG_ID = XorStringDecoder.decode("");

    /**
     * Pairs with setSaved below; both carry the flag as a VariantBool rather than a Java boolean.
     */
    VariantBool isSaved() throws ComException;

    BStr getTitle() throws ComException;

    BStr getFullName() throws ComException;

    IDispatch getApplication() throws ComException;

    Date getCreatedDate() throws ComException;

    BStr getAuthor() throws ComException;

    ReminderTime getSections() throws ComException;

    Rows getFonts() throws ComException;

    /**
     * Pairs with setStyles, and both use the Category type.
     */
    Category getStyles() throws ComException;

    void reflow() throws ComException;

    Int32 getVersion() throws ComException;

    void setReadOnly(VariantBool v) throws ComException;

    BStr getSubject() throws ComException;

    VariantBool isTrackRevisions() throws ComException;

    void setKeywords(BStr b) throws ComException;

    ApplicationDispatch5 getWindow() throws ComException;

    void setComments(BStr b) throws ComException;

    BStr getLanguage() throws ComException;

    /**
     * Takes an array of RecipientEntry, whereas printRange takes a single entry; both return a
     * plain IDispatch.
     */
    IDispatch printPages(RecipientEntry[] v) throws ComException;

    IDateDispatch getSelection() throws ComException;

    void setProtection(ItemFlags type) throws ComException;

    PageSetupDispatch getPageSetup() throws ComException;

    void setLayout(ZoomModeEnum o) throws ComException;

    Page getHyperlinks() throws ComException;

    void setCategory(BStr b) throws ComException;

    BStr getCompany() throws ComException;

    Rules getTables() throws ComException;

    PrintModeEnum getBookmarks() throws ComException;

    Pages getContent() throws ComException;

    ItemList getInlineShapes() throws ComException;

    /**
     * Accepts a Variant, so the caller chooses the concrete value type placed inside it.
     */
    void setView(Variant value) throws ComException;

    IDispatch printRange(RecipientEntry args) throws ComException;

    BStr getManager() throws ComException;

    void setSubjectLine(BStr b) throws ComException;

    VariantBool isPrinted() throws ComException;

    void setTemplateName(BStr b) throws ComException;

    void setSaved(VariantBool v) throws ComException;

    IApplicationDispatch getRevisions() throws ComException;

    BStr getKeywords() throws ComException;

    /**
     * Returns the raw IUnknown, which a factory's fromUnknown can query for a typed wrapper.
     */
    IUnknown getUnknown() throws ComException;

    BStr getName() throws ComException;

    void setName(BStr b) throws ComException;

    BStr getComments() throws ComException;

    VariantBool isReadOnly() throws ComException;

    HtmlElementTypeEnum getRange() throws ComException;

    ZoomModeEnum getParagraphs() throws ComException;

    void setPath(BStr b) throws ComException;

    void close() throws ComException;

    TaskDetails getCustomProperties() throws ComException;

    BStr getSubtitle() throws ComException;

    void setStyles(Category v) throws ComException;

    IDispatch getFootnotes() throws ComException;

    VariantBool isProtected() throws ComException;

    Date getModifiedDate() throws ComException;

    /**
     * Takes a VariantBool argument and returns a DocumentDispatch, the same interface that the
     * BookmarkCoClass factories return.
     */
    DocumentDispatch getBookmarkRange(VariantBool v) throws ComException;

    void setWindowState(PrintModeEnum x) throws ComException;

    Folder2 getFormFields() throws ComException;

    Int32 getCount() throws ComException;

    void save() throws ComException;

    /**
     * The name travels as a BStr and the type as a Variant, so the caller wraps the type value
     * before the call.
     */
    void saveAs(BStr name, Variant type) throws ComException;

    void activate() throws ComException;
}
