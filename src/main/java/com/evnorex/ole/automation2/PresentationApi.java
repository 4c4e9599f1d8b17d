/*
 * Declares a COM dispatch interface over a document object, exchanging BStr text, Date timestamps,
 * VariantBool flags, Int32 counts and wrapped COM objects. Most members are getters. Setters and
 * add methods take one argument, except setNamedValue, which takes a name and a Variant.
 * getDocumentObject is the only getter that takes an argument. Every method declares ComException.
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
import com.jniwrapper.win32.com.types.Date;

public interface PresentationApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string for the interface, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public SlideView getCurrentSlide() throws ComException;

    public SlideLayout getLayoutName() throws ComException;

    public VariantBool isEncrypted() throws ComException;

    public BStr getNotesText() throws ComException;

    public BStr getTitle() throws ComException;

    public MasterSlide getMasterSlide() throws ComException;

    public SectionList getSections() throws ComException;

    /**
     * close, save and reset take no arguments and return nothing, so ComException is their only
     * way to report failure.
     */
    public void close() throws ComException;

    public VariantBool isFinal() throws ComException;

    public com.jniwrapper.win32.com.IUnknown getObjectOwner() throws ComException;

    public VariantBool isReadOnlyRecommended() throws ComException;

    public void save() throws ComException;

    public IDispatch getParentWindow() throws ComException;

    public BStr getSubjectText() throws ComException;

    public Sheet getSlidesCollection() throws ComException;

    public IDispatch getDocumentWindow() throws ComException;

    public void setSlideLayout(SlideLayout param1) throws ComException;

    public PageSetup getPageSetup() throws ComException;

    public BStr getCreatedText() throws ComException;

    public Template getTemplateFile() throws ComException;

    public TagList getTags() throws ComException;

    public BStr getDisplayName() throws ComException;

    public void setOwner(BStr param1) throws ComException;

    /**
     * getSlideMaster returns an Int32, unlike getMasterSlide, which returns a MasterSlide object.
     */
    public Int32 getSlideMaster() throws ComException;

    /**
     * setRangeList and setRangeItem return IDispatch, so each call hands back a COM reference the
     * caller must handle.
     */
    public IDispatch setRangeList(RecipientEntry[] param1) throws ComException;

    public void reset() throws ComException;

    public void setFontSet(Template param1) throws ComException;

    /**
     * getModifiedDate and getCreatedDate return Date values, while getCreatedText returns a BStr.
     */
    public Date getModifiedDate() throws ComException;

    public Cover getCover() throws ComException;

    public BStr getAuthorName() throws ComException;

    /**
     * setVisibleFlag and addVisibleFlag take the same VariantBool type.
     */
    public void setVisibleFlag(VariantBool param1) throws ComException;

    public void setBorder(PageSetup param1) throws ComException;

    public void setLink(BStr param1) throws ComException;

    public void setData(Variant param1) throws ComException;

    /**
     * getHeaderFooter takes no arguments and returns nothing; a failure shows only as a
     * ComException.
     */
    public void getHeaderFooter() throws ComException;

    public IDispatch setRangeItem(RecipientEntry param1) throws ComException;

    public AccessControl getAccess() throws ComException;

    public BStr getGroup() throws ComException;

    public Window2 getColorScheme() throws ComException;

    public DocumentFormat getFileFormat() throws ComException;

    public BStr getTitleCaption() throws ComException;

    public void setEditor(BStr param1) throws ComException;

    public ItemCollection getCollection() throws ComException;

    public VariantBool isActive() throws ComException;

    /**
     * setNamedValue pairs a BStr name with a Variant value; setData takes a Variant alone.
     */
    public void setNamedValue(BStr param1, Variant param2) throws ComException;

    public Date getCreatedDate() throws ComException;

    public void setPrintOptions(PrintOptions param1) throws ComException;

    public void setCaption(BStr param1) throws ComException;

    public Design getDesign() throws ComException;

    public BStr getComment() throws ComException;

    public void addVisibleFlag(VariantBool param1) throws ComException;

    public Int32 getCount() throws ComException;

    public DocumentDispatch getDocumentObject(VariantBool param1) throws ComException;

    /**
     * getFontName returns a Format object, not a BStr.
     */
    public Format getFontName() throws ComException;

    public void setSubtitle(BStr param1) throws ComException;

    /**
     * getLayoutIndex returns an Outline object rather than a number.
     */
    public Outline getLayoutIndex() throws ComException;

    public void addTag(BStr param1) throws ComException;

    public BStr getBookmark() throws ComException;

    public void setCategoryName(BStr param1) throws ComException;

    public BStr getHelp() throws ComException;

    public VariantBool isSaved() throws ComException;
}
