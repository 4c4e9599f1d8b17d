/*
 * Declares a large COM dispatch interface over a document object. It exchanges BStr text, Date
 * timestamps, VariantBool flags and Int32 counts, and its getters return wrapped COM objects.
 * Several members come in single and array forms, such as setShape and setShapes or addSheet and
 * addSheets. Every method declares ComException, so each call can fail at the COM layer and
 * callers must handle it.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface DocumentApi extends IDispatch
{

    /**
     * Identifier string for the interface, decoded once when the interface is first initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    /**
     * BStr getters such as this one return a COM string type rather than java.lang.String, so the
     * text must be converted before use as a Java string.
     */
    public BStr getPath() throws ComException;

    public void setBody(BStr param1) throws ComException;

    public void setGroup(BStr param1) throws ComException;

    public SectionList getPalette() throws ComException;

    public Date getModified() throws ComException;

    public void setShape(Shape param1) throws ComException;

    public IUnknown getObject() throws ComException;

    public Format getFont() throws ComException;

    public BStr getCategoryText() throws ComException;

    /**
     * Flags come back as VariantBool rather than boolean and must be unwrapped before they are
     * tested.
     */
    public VariantBool isDirty() throws ComException;

    /**
     * getCreated and setCreated form a matching Date pair; getDate and setDate are another.
     */
    public Date getCreated() throws ComException;

    public void setDate(Date param1) throws ComException;

    public void setAnnotation(Annotation param1) throws ComException;

    public Design getStyles() throws ComException;

    /**
     * addSheet takes one SheetItem; addSheets and setSheets take arrays of the same type.
     */
    public void addSheet(SheetItem param1) throws ComException;

    public void setCreated(Date param1) throws ComException;

    public void setStarted(Date param1) throws ComException;

    public void setMargins(PrintOptions param1) throws ComException;

    public VariantBool isHidden() throws ComException;

    public VariantBool isSaved() throws ComException;

    public BStr getDescription() throws ComException;

    public Date getDate() throws ComException;

    public VariantBool isEnabledFlag() throws ComException;

    public BStr getComments() throws ComException;

    public void setProtected(VariantBool param1) throws ComException;

    public DocumentFormat getDocumentFormat() throws ComException;

    public Int32 getSlideCount() throws ComException;

    public Int32 getRevision() throws ComException;

    public void setFormat(Template param1) throws ComException;

    public void setTextValue(BStr param1) throws ComException;

    /**
     * activate, save, close, reset and refresh take no arguments and return nothing, so a
     * ComException is their only way to report failure.
     */
    public void activate() throws ComException;

    public MasterSlide getMaster() throws ComException;

    public BStr getTextValue() throws ComException;

    public Date getTime() throws ComException;

    public void save() throws ComException;

    /**
     * setShapes takes an array, while setShape, addShape and addShapes cover the other single and
     * bulk forms on the same Shape type.
     */
    public void setShapes(Shape[] param1) throws ComException;

    public void setCompany(BStr param1) throws ComException;

    /**
     * isReadOnly matches setReadOnly; likewise isProtected matches setProtected, and isEnabled
     * matches setEnabled.
     */
    public void setReadOnly(VariantBool param1) throws ComException;

    public Date getLastSaved() throws ComException;

    public void close() throws ComException;

    public void reset() throws ComException;

    public void refresh() throws ComException;

    public void setPrintable(VariantBool param1) throws ComException;

    public SlideView getSettings() throws ComException;

    public void setDue(Date param1) throws ComException;

    public Int32 getPageCount() throws ComException;

    public Variant getTag() throws ComException;

    /**
     * isSaved and setSaved are a matching VariantBool pair.
     */
    public void setSaved(VariantBool param1) throws ComException;

    public Sheet getNotes() throws ComException;

    public void setTag(Variant param1) throws ComException;

    public void addSheets(SheetItem[] param1) throws ComException;

    public VariantBool isVisible() throws ComException;

    public BStr getTitleText() throws ComException;

    public VariantBool isProtected() throws ComException;

    /**
     * setRangeList and setRange return an IDispatch despite their set prefix, so their result must
     * be handled like any other returned COM reference.
     */
    public IDispatch setRangeList(RecipientEntry[] param1) throws ComException;

    public Date getAccessed() throws ComException;

    public TagList getSelection() throws ComException;

    public ItemCollection getCharts() throws ComException;

    public Template getTables() throws ComException;

    public Int32 getRevisionCount() throws ComException;

    public BStr getKeywords() throws ComException;

    public IDispatch setRange(RecipientEntry param1) throws ComException;

    public Cover getWindow() throws ComException;

    public Window2 getActiveWindow() throws ComException;

    public VariantBool isEnabled() throws ComException;

    public void setManager(BStr param1) throws ComException;

    public void setTitle(BStr param1) throws ComException;

    public void setAuthor(BStr param1) throws ComException;

    public BStr getSubject() throws ComException;

    public PageSetup getBackground() throws ComException;

    public BStr getFileName() throws ComException;

    public AccessControl getMacros() throws ComException;

    public Date getPrinted() throws ComException;

    public BStr getAuthor() throws ComException;

    public void setValue(Variant param1) throws ComException;

    /**
     * setNamedProperty pairs a BStr name with a Variant value, while setValue and addValue take
     * only the Variant.
     */
    public void setNamedProperty(BStr param1, Variant param2) throws ComException;

    public void addDate(Date param1) throws ComException;

    public void addValue(Variant param1) throws ComException;

    public BStr getCompany() throws ComException;

    /**
     * getParent and getApplication return plain IDispatch references, so using them through a
     * typed interface takes a further query.
     */
    public IDispatch getParent() throws ComException;

    public IDispatch getApplication() throws ComException;

    public void setSheets(SheetItem[] param1) throws ComException;

    public VariantBool isTrusted() throws ComException;

    public Variant getValue() throws ComException;

    public void setFooter(SlideLayout param1) throws ComException;

    public Outline getOutline() throws ComException;

    /**
     * getSheet is the only getter here that takes an argument, an Int32 index.
     */
    public SheetItem getSheet(Int32 param1) throws ComException;

    public BStr getManager() throws ComException;

    public void addShapes(Shape[] param1) throws ComException;

    public void setCategoryText(BStr param1) throws ComException;

    /**
     * getFooter and setFooter pair on SlideLayout; setTheme and getBackground share PageSetup
     * without being named as a pair.
     */
    public SlideLayout getFooter() throws ComException;

    public BStr getCategory() throws ComException;

    public void setTheme(PageSetup param1) throws ComException;

    public void addShape(Shape param1) throws ComException;

    public VariantBool isReadOnly() throws ComException;

    public BStr getCaption() throws ComException;

    public void setHyperlink(BStr param1) throws ComException;

    public void setSheetItem(SheetItem param1) throws ComException;

    /**
     * getCategory and setCategory are one BStr pair; getCategoryText and setCategoryText are a
     * separate one.
     */
    public void setCategory(BStr param1) throws ComException;

    public void setEnabled(VariantBool param1) throws ComException;
}
