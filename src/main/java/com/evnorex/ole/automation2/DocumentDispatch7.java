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

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link com.evnorex.ole.automation2.DocumentDispatch7}.
 *
 */
public interface DocumentDispatch7 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

	void setBookmark(BStr value) throws ComException;

	void setAutoSave(VariantBool ptr) throws ComException;

	IDocumentDispatch getEntry() throws ComException;

	VariantBool isSpellChecked() throws ComException;

	ItemType getItemType() throws ComException;

	Date getCreated() throws ComException;

	void setEntries(IDocumentDispatch[] value) throws ComException;

	void setLimit(Int32 /*long*/ value) throws ComException;

	BStr getPassword() throws ComException;

	void setTrack(VariantBool ptr) throws ComException;

	void setAuthor(BStr value) throws ComException;

	VariantBool isPrinted() throws ComException;

	BStr getSubject() throws ComException;

	void clear() throws ComException;

	void setCategory(com.evnorex.client.windows.ole.automation2.Category depth) throws ComException;

	void setProtected(VariantBool ptr) throws ComException;

	BStr getKeywords() throws ComException;

	BorderEnum2 getBorder() throws ComException;

	void setReadOnlyRecommended(VariantBool ptr) throws ComException;

	VariantBool isSaved() throws ComException;

	BStr getTemplateName() throws ComException;

	VariantBool isHidden() throws ComException;

	void setViewType(ViewType ptr) throws ComException;

	OrientationEnum getOrientation() throws ComException;

	void setBorder(BorderEnum2 ptr) throws ComException;

	void setModified(Date value) throws ComException;

	void setOrientation(OrientationEnum ptr) throws ComException;

	void setProperty(BStr key, Variant value) throws ComException;

	VariantBool isCompatible() throws ComException;

    BStr getRevision() throws ComException;

    IDispatch getParentObject() throws ComException;

    DocumentPart getDocumentPart() throws ComException;

    Folder2 getFolder() throws ComException;

    VariantBool isRemote() throws ComException;

    EntryType getEntryType() throws ComException;

    VariantBool isDirty() throws ComException;

    Date getLastSaved() throws ComException;

    void setData(Variant value) throws ComException;

    SizeInfo getSizeInfo() throws ComException;

    void setPrintMode(PrintModeEnum ptr) throws ComException;

    void setStart(Date value) throws ComException;

    TaskDetails getTaskDetails() throws ComException;

    void setSendOption(SendOption ptr) throws ComException;

    void setVisible(VariantBool ptr) throws ComException;

    IDispatch resolveEntries(IDocumentDispatch entries[]) throws ComException;

	void setEntry(IDocumentDispatch entry) throws ComException;

	BStr getRemarks() throws ComException;

	VariantBool isFinal() throws ComException;

	void setSendOptions(SendOption[] value) throws ComException;

	void setComments(BStr value) throws ComException;

	ItemList getItems() throws ComException;

	Date getDue() throws ComException;

	void setCreated(Date value) throws ComException;

	void setSizes(SizeInfo[] value) throws ComException;

	BStr getLocation() throws ComException;

	void setComEnumeration(EnumerationValue value) throws ComException;

	VariantBool isExported() throws ComException;

	VariantBool isCheckedOut() throws ComException;

	BStr getNotes() throws ComException;

	IDispatch resolveEntry(IDocumentDispatch entry) throws ComException;

	BStr getAuthorName() throws ComException;

	void setSaved(VariantBool ptr) throws ComException;

	Rows getRows() throws ComException;

	EnumerationValue getEnumeration() throws ComException;

	void setPath(BStr value) throws ComException;

	BStr getCompany() throws ComException;

	IUnknown getUnknownRef() throws ComException;

    void setEnabled(VariantBool value) throws ComException;

    void setHidden(VariantBool value) throws ComException;

    VariantBool isPinned() throws ComException;

    void setSubtitle(BStr value) throws ComException;

    void setPrintStyle(PrintModeEnum ptr) throws ComException;

    void setFormat(BStr value) throws ComException;

    Pages getPages() throws ComException;

    void setLabel(BStr value) throws ComException;

    VariantBool isBackup() throws ComException;

    BStr getSignature() throws ComException;

    void setCodeName(BStr value) throws ComException;

    Int32 getRevisionCount() throws ComException;

    BStr getPrinterName() throws ComException;

    BStr getHeading() throws ComException;

    void setAccessed(Date value) throws ComException;

    Date getStart() throws ComException;

    void setDescription(BStr value) throws ComException;

    void save() throws ComException;

    Sheets getSheets() throws ComException;

    DocumentDispatch7 getParent() throws ComException;

    void setMimeType(BStr value) throws ComException;

    void setNotified(VariantBool ptr) throws ComException;

    PrintModeEnum getPrintMode() throws ComException;

    DocumentDispatch7 getCopy() throws ComException;

    void setPageSetup(ItemFlags value) throws ComException;

    BStr getServer() throws ComException;

    BStr getHost() throws ComException;

    void setDeadline(Date value) throws ComException;

    void setExpires(Date value) throws ComException;

    BStr getUrl() throws ComException;

    void setUrl(BStr value) throws ComException;

    BStr getFileName() throws ComException;

    VariantBool isCompressed() throws ComException;

    void setCompressed(VariantBool ptr) throws ComException;

    void setAutoRecover(VariantBool ptr) throws ComException;

    VariantBool isEncrypted() throws ComException;

    void setEntryType(EntryType ptr) throws ComException;

    void refresh() throws ComException;

    VariantBool isOpen() throws ComException;

    BStr getExtension() throws ComException;

    void setRevisionDate(Date value) throws ComException;

    void setOwner(BStr value) throws ComException;

    Date getReviewed() throws ComException;

    DocumentDispatch7 getOriginal() throws ComException;

    IDateDispatch getRecurrence() throws ComException;

    void setLocked(VariantBool value) throws ComException;

    VariantBool isMarked() throws ComException;

    void setMarked(VariantBool value) throws ComException;

    void setZoomMode(ZoomModeEnum ptr) throws ComException;

    VariantBool isSigned() throws ComException;

	void close() throws ComException;

    Date getEnd() throws ComException;

    Date getCreation() throws ComException;

    Sheets getSheetList() throws ComException;

    void setFormatName(BStr value) throws ComException;

    void setDestination(BStr value) throws ComException;

    BStr getDestination() throws ComException;

    void setDate(Date value) throws ComException;

    ApplicationDispatch5 getHostApplication() throws ComException;

    IApplicationDispatch getAppDispatch() throws ComException;

    BStr getDisplayName() throws ComException;

    Int32 getPageCount() throws ComException;

    void setSize(SizeInfo value) throws ComException;

    VariantBool isTemplate() throws ComException;

    BStr getDescriptor() throws ComException;

    Date getLastPrinted() throws ComException;

    IDispatch getSession() throws ComException;

	void show() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    void setTag(BStr ptr) throws ComException;

    BStr getTag() throws ComException;

    ZoomModeEnum getZoomMode() throws ComException;

    BStr getLanguage() throws ComException;

	void print() throws ComException;

    BStr getLocale() throws ComException;

    VariantBool isAutoSaved() throws ComException;

    Date getTimestamp() throws ComException;

    BStr getName() throws ComException;

    PrintModeEnum getPrintOptions() throws ComException;

    Date getModifiedDate() throws ComException;

    void setPassword(BStr value) throws ComException;

    BStr getAuthor() throws ComException;

    BStr getDocumentName() throws ComException;

    Page getPage() throws ComException;

    Rules getRules() throws ComException;

    ReminderTime getReminder() throws ComException;

    void setItemType(ItemType value) throws ComException;

    Date getDueDate() throws ComException;

    void saveAs() throws ComException;

    Int32 getWordCount() throws ComException;

    BStr getCategoryName() throws ComException;

    VariantBool isSynced() throws ComException;

    void setSynced(VariantBool ptr) throws ComException;

    BStr getAlias() throws ComException;

    void setAlias(BStr value) throws ComException;

    Category getCategory() throws ComException;

	Date getDate() throws ComException;
}
