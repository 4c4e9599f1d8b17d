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

public interface Document2
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public void setLocked(VariantBool rhs)
        throws ComException;

    public void refresh()
        throws ComException;

    public BStr getDescription()
        throws ComException;

    public VariantBool isSaved()
        throws ComException;

    public void setDescription(BStr rhs)
        throws ComException;

    public void insertText(BStr bstrText,
                    Variant vIndex)
        throws ComException;

    public void setWindow(ZoomModeEnum pVal)
        throws ComException;

    public IDispatch getContainerObject()
        throws ComException;

    public Category getFont()
        throws ComException;

    public void setCreated(Date rhs)
        throws ComException;

    public void setCount(Int32 rhs)
        throws ComException;

    public VariantBool isReadOnly()
        throws ComException;

    public void save()
        throws ComException;

    public void setSaved(VariantBool rhs)
        throws ComException;

    public void setTrackChanges(VariantBool rhs)
        throws ComException;

    public void setProtected(VariantBool rhs)
        throws ComException;

    public Date getModified()
        throws ComException;

    public Int32 getPageCount()
        throws ComException;

    public BStr getAuthor()
        throws ComException;

    public ItemList getSections()
        throws ComException;

    public VariantBool isTemplate()
        throws ComException;

    public void setVariable(Variant pv)
        throws ComException;

    public BStr getSubject()
        throws ComException;

    public BStr getKeywords()
        throws ComException;

    public BStr getComments()
        throws ComException;

    public Date getAccessed()
        throws ComException;

    public Rules getBookmarks()
        throws ComException;

    public BStr getCategory()
        throws ComException;

    public VariantBool isCompatible()
        throws ComException;

    public BStr getFullName()
        throws ComException;

    public void setPassword(BStr rhs)
        throws ComException;

    public Rows getStyles()
        throws ComException;

    public HtmlElementTypeEnum getTables()
        throws ComException;

    public Headers getHeaders()
        throws ComException;

    public void setSelection(PrintModeEnum rhs)
        throws ComException;

    public BStr getTitle()
        throws ComException;

    public TaskDetails getFields()
        throws ComException;

    public DocumentDispatch7 getRanges()
        throws ComException;

    public void setAutoSave(VariantBool rhs)
        throws ComException;

    public BStr getLanguage()
        throws ComException;

    public BStr getTemplate()
        throws ComException;

    public void setFont(Category rhs)
        throws ComException;

    public ZoomModeEnum getWindow()
        throws ComException;

    public void setTemplate(BStr pbstrPrefixText)
        throws ComException;

    public void close()
        throws ComException;

    public void setManager(BStr rhs)
        throws ComException;

    public void setCompany(BStr rhs)
        throws ComException;

    public VariantBool isDirty()
        throws ComException;

    public IApplicationDispatch getParagraphs()
        throws ComException;

    public IDispatch getItem(IDocumentDispatch cWorksheetDocumentDispatch)
        throws ComException;

    public Folder getLists()
        throws ComException;

    public BStr getSubtitle()
        throws ComException;

    public BStr getKind()
        throws ComException;

    public void setView(ItemFlags pItemFlags)
        throws ComException;

    public DocumentDispatch7 getRangesAll()
        throws ComException;

    public IDispatch getItemsByIndex(IDocumentDispatch[] iDispOptions)
        throws ComException;

    public void activate()
        throws ComException;

    public ApplicationDispatch5 getFilter()
        throws ComException;

    public VariantBool isOpen()
        throws ComException;

    public IDispatch getParentObject()
        throws ComException;

    public PrintModeEnum getSelectionRange()
        throws ComException;

    public void setAccessed(Date rhs)
        throws ComException;

    public void reset()
        throws ComException;

    public Date getCreatedTime()
        throws ComException;

    public VariantBool isHidden()
        throws ComException;

    public Int32 getRevision()
        throws ComException;

    public VariantBool isPrinted()
        throws ComException;

    public VariantBool isMarked()
        throws ComException;

    public Date getLastPrinted()
        throws ComException;

    public Pages getShapes()
        throws ComException;

    public Folder2 getInlineShapes()
        throws ComException;

    public void setKeywords(BStr rhs)
        throws ComException;

    public void setComments(BStr rhs)
        throws ComException;

    public void unprotect()
        throws ComException;

    public void setHidden(VariantBool rhs)
        throws ComException;

    public Sheets getSheets()
        throws ComException;

    public ReminderTime getFootnotes()
        throws ComException;

    public IUnknown getUnknown()
        throws ComException;

    public void setCategory(BStr rhs)
        throws ComException;

    public DocumentDispatch7 getCharacters()
        throws ComException;

    public void setSubtitle(BStr rhs)
        throws ComException;

    public IDateDispatch getEndnotes()
        throws ComException;

    public Int32 getWordCount()
        throws ComException;

    public BStr getName()
        throws ComException;
}
