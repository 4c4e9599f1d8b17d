/*
 * Declares a large COM dispatch interface for one object whose properties and actions are
 * exchanged as JNIWrapper types: BStr for text, VariantBool for flags, Int32 for numbers, Date for
 * times and Variant for loosely typed arguments, along with wrappers from this package. Every
 * member can throw ComException. Several getters return DocumentDispatch again, so a caller can
 * move to a parent, an active document or a sub-range without changing type. The interface holds
 * no state of its own; its two string constants are decoded when the interface is first
 * initialized.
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

public interface DocumentDispatch extends com.jniwrapper.win32.automation.IDispatch {

	/**
	 * Computed when the interface is initialized, not at compile time, so it cannot be used where
	 * Java needs a constant expression, such as a switch case label or an annotation value.
	 */
	String uuid = XorStringDecoder.decode("");

	/**
	 * Flags come back as VariantBool rather than a Java boolean, so callers unwrap the value
	 * themselves. The same holds for every is-prefixed getter here.
	 */
	VariantBool isHidden() throws ComException;

	/**
	 * Returns this same interface type, so parent navigation can be chained step by step; any step
	 * can throw ComException.
	 */
	DocumentDispatch getParentDocument() throws ComException;

	Frame getFrame() throws ComException;

	ItemObject getItemInterface() throws ComException;

	void setPath(BStr value) throws ComException;

	void setTitle(BStr value) throws ComException;

	/**
	 * Returns a plain IDispatch, so a caller that needs a typed wrapper must query the result for
	 * that interface itself.
	 */
	IDispatch getItem(IDocumentDispatch item) throws ComException;

	/**
	 * Overloaded by setItems(IDocumentDispatch[]) further down; Java picks between them by the
	 * static type of the array argument.
	 */
	void setItems(
			ItemObject[] pVal) throws ComException;

	void setName(BStr value) throws ComException;

	BStr getFullName() throws ComException;

	BStr getPathName() throws ComException;

	void setAuthor(BStr value) throws ComException;

	VariantBool isSaved() throws ComException;

	IApplicationDispatch getApplication() throws ComException;

	VariantBool isReadOnly() throws ComException;

	BStr getKeywords() throws ComException;

	/**
	 * Date here is the JNIWrapper COM date type imported above, not java.util.Date, so values need
	 * converting before they are used with standard Java date APIs.
	 */
	Date getCreatedDate() throws ComException;

	/**
	 * Takes no arguments and returns nothing, so a failure reaches the caller only as a
	 * ComException. The same applies to save, activate, refresh, undo, print, clear and the other
	 * no-argument actions.
	 */
	void close() throws ComException;

	/**
	 * The IUnknown result can be passed to any CoClass wrapUnknown factory in this package to
	 * obtain a typed wrapper through queryInterface.
	 */
	IUnknown getUnknown() throws ComException;

	/**
	 * Int32 holds a signed 32-bit value, so a count above 2147483647 cannot be represented. The
	 * same limit applies to every Int32 getter and setter here.
	 */
	Int32 getCount() throws ComException;

	IDispatch getItems(IDocumentDispatch[] RHS) throws ComException;

	BStr getTitle() throws ComException;

	Date getModifiedDate() throws ComException;

	AxisGroupEnum getAxisGroup() throws ComException;

	void setFlags(ItemFlags drawingFlags) throws ComException;

	/**
	 * Pairs by name with getCreatedDate, just as setLastSavedDate pairs with getLastSavedDate. The
	 * separately named getCreated/setCreated and getLastSaved/setLastSaved are declared below, and
	 * nothing in this interface ties the two sets together.
	 */
	void setCreatedDate(Date d) throws ComException;

	Int32 getRevisionCount() throws ComException;

	BStr getComments() throws ComException;

	Int32 getPageCount() throws ComException;

	Pages getPages() throws ComException;

	IDispatch getBuiltInProperties() throws ComException;

	VariantBool isBookmarked() throws ComException;

	Date getLastSavedDate() throws ComException;

	VariantBool isTemplate() throws ComException;

	BStr getSubtitleText() throws ComException;

	void setLastSavedDate(Date value) throws ComException;

	Tab getTab() throws ComException;

	BStr getCategory() throws ComException;

	BStr getCompany() throws ComException;

	Rules getRules() throws ComException;

	void setPrintedDate(Date printedDate) throws ComException;

	void setTrackingEnabled(VariantBool value) throws ComException;

	Folder2 getCollection() throws ComException;

	void setSaved(VariantBool value) throws ComException;

	Rows getRows() throws ComException;

	BorderStyle getBorderStyle() throws ComException;

	/**
	 * Returns a DocumentDispatch, so the resulting range exposes this whole interface. The two
	 * Variant bounds can hold numbers, text or other automation values, and the AxisGroupEnum
	 * selects the axis.
	 */
	DocumentDispatch getRange(AxisGroupEnum axis, Variant start, Variant end) throws ComException;

	void activate() throws ComException;

	void setZoom(Int32 value) throws ComException;

	void save() throws ComException;

	BStr getSubject() throws ComException;

	VariantBool isPrinted() throws ComException;

	/**
	 * Takes a PrintModeEnum, the same type used by getPrintMode, setPrintMode, getPrintModeValue
	 * and setPrintModeValue. PrintModeEnum declares the constants 0 through 4.
	 */
	void setWindowState(PrintModeEnum value) throws ComException;

	void refresh() throws ComException;

	BStr getAuthor() throws ComException;

	BStr getLanguage() throws ComException;

	Date getUpdatedDate() throws ComException;

	Date getDueDate() throws ComException;

	void setDueDate(Date dueDate) throws ComException;

	TaskDetails getTaskDetails() throws ComException;

	BStr getDescription() throws ComException;

	void setVisible(VariantBool value) throws ComException;

	DocumentPart getDocumentPart() throws ComException;

	void setNotes(BStr notes) throws ComException;

	BStr getDisplayName() throws ComException;

	Int32 getWordCount() throws ComException;

	Date getStartDate() throws ComException;

	void undo() throws ComException;

	ApplicationDispatch5 getApplicationObject() throws ComException;

	void setItem(ItemObject value) throws ComException;

	VariantBool isCompleted() throws ComException;

	IDispatch getSelectionObject() throws ComException;

	void setEnabled(VariantBool s) throws ComException;

	void unprotect() throws ComException;

	void setAutoSave(VariantBool value) throws ComException;

	void show() throws ComException;

	/**
	 * Takes a Category object, while getCategory returns BStr text; the Category-typed read is
	 * getCategoryObject.
	 */
	void setCategory(Category value) throws ComException;

	void setLabel(BStr currentLabel) throws ComException;

	/**
	 * getLayout and setLayout use ZoomModeEnum, as do getZoomMode and setZoomMode declared below.
	 * ZoomModeEnum declares the values 0, 1 and 2.
	 */
	ZoomModeEnum getLayout() throws ComException;

	void setCopies(Int32 n) throws ComException;

	Int32 getPosition() throws ComException;

	ReminderTime getReminderTime() throws ComException;

	BStr getFormattedName() throws ComException;

	Category getCategoryObject() throws ComException;

	void setRole(BStr role) throws ComException;

	void setDescription(BStr s) throws ComException;

	Shading getShading() throws ComException;

	VariantBool isAvailable() throws ComException;

	void setSource(BStr value) throws ComException;

	void setIndent(Int32 value) throws ComException;

	void setHeader(BStr header) throws ComException;

	IDispatch getDocumentWindow() throws ComException;

	BStr getFooter() throws ComException;

	BStr getNote() throws ComException;

	/**
	 * The file name is passed as BStr, but the format is a Variant, so it can carry any automation
	 * value rather than one enumeration type.
	 */
	void saveAs(BStr fileName, Variant format) throws ComException;

	IDateDispatch getRecurrence() throws ComException;

	BStr getUrl() throws ComException;

	BStr getCaption() throws ComException;

	void setCount(Int32 count) throws ComException;

	void setDisplayName(BStr value) throws ComException;

	VariantBool isChecked() throws ComException;

	Sheets getSheets() throws ComException;

	void setLayout(ZoomModeEnum layout) throws ComException;

	Int32 getIndex() throws ComException;

	void setHidden(VariantBool value) throws ComException;

	void setShading(Shading type) throws ComException;

	PrintModeEnum getPrintMode() throws ComException;

	void setPattern(BStr pattern) throws ComException;

	void setProtected(VariantBool p) throws ComException;

	VariantBool isLocked() throws ComException;

	BStr getSuffix() throws ComException;

	void update() throws ComException;

	void setSuffix(BStr value) throws ComException;

	void setOrientation(Int32 o) throws ComException;

	void setDate(Date date) throws ComException;

	VariantBool isEmpty() throws ComException;

	ItemList getItemList() throws ComException;

	void setSection(BStr s) throws ComException;

	BStr getSectionName() throws ComException;

	Folder getFolder() throws ComException;

	VariantBool isPaused() throws ComException;

	/**
	 * Takes a Variant, the most general automation type in this interface, so callers wrap Java
	 * values in a Variant before the call.
	 */
	void setValue(Variant value) throws ComException;

	Date getStartTime() throws ComException;

	HtmlElementTypeEnum getElementType() throws ComException;

	BStr getTextValue() throws ComException;

	void setDocumentName(BStr value) throws ComException;

	void setLocation(BStr value) throws ComException;

	Int32 getStatus() throws ComException;

	/**
	 * A second decoded string constant alongside uuid. Like uuid, it is implicitly static and
	 * final and is computed on first initialization of the interface.
	 */
	public static final String iid = XorStringDecoder.decode("");

	/**
	 * The explicit public abstract modifiers add nothing, because interface methods without a body
	 * are already public and abstract; these declarations behave exactly like those above.
	 */
	public abstract DocumentDispatch7 getDocument() throws ComException;
	public abstract IDispatch getParentDispatch() throws ComException;
	public abstract void setReadOnly(VariantBool arg0) throws ComException;
	public abstract IDispatch getApplicationDispatch() throws ComException;
	public abstract void setComments(BStr arg0) throws ComException;
	public abstract Date getLastPrinted() throws ComException;
	public abstract Int32 getRevision() throws ComException;
	public abstract OrientationEnum getOrientation() throws ComException;
	public abstract void setRevision(Int32 arg0) throws ComException;
	public abstract SizeOption getSize() throws ComException;
	public abstract ColorEnum getColor() throws ComException;
	public abstract VariantBool isShared() throws ComException;
	public abstract void setKeywords(BStr arg0) throws ComException;
	public abstract VariantBool isPrivate() throws ComException;
	public abstract void setTemplate(VariantBool arg0) throws ComException;
	public abstract BStr getPath() throws ComException;
	public abstract void setSize(SizeOption arg0) throws ComException;
	public abstract Date getCreated() throws ComException;
	public abstract BStr getManager() throws ComException;
	public abstract VariantBool isVisible() throws ComException;
	public abstract Date getLastSaved() throws ComException;
	public abstract void setPrintMode(PrintModeEnum arg0) throws ComException;
	public abstract BStr getCategoryName() throws ComException;
	public abstract void setLastSaved(Date arg0) throws ComException;
	public abstract void setSubject(BStr arg0) throws ComException;
	public abstract ShapeTypeEnum getShapeType() throws ComException;
	public abstract void setCreated(Date arg0) throws ComException;
	public abstract void setBorder(BorderEnum2 arg0) throws ComException;
	public abstract DocumentObject getDocumentObject() throws ComException;
	public abstract void setZoomMode(ZoomModeEnum arg0) throws ComException;
	public abstract BStr getName() throws ComException;
	public abstract IApplicationDispatch getFormat() throws ComException;
	public abstract void setModified(Date arg0) throws ComException;
	public abstract Date getAccessed() throws ComException;
	public abstract Date getLastAccess() throws ComException;
	public abstract BStr getLocation() throws ComException;
	public abstract void setAccessed(Date arg0) throws ComException;
	public abstract void setDirty(VariantBool arg0) throws ComException;
	public abstract VariantBool isDirty() throws ComException;
	public abstract BStr getPlace() throws ComException;
	public abstract VariantBool isProtected() throws ComException;
	public abstract void print() throws ComException;
	public abstract BorderEnum2 getBorder() throws ComException;
	public abstract void setStartDate(Date arg0) throws ComException;
	public abstract void setEnumeration(DocumentEnumeration arg0) throws ComException;
	public abstract void setItemType(ItemType arg0) throws ComException;
	public abstract void setItemFlags(ItemFlags arg0) throws ComException;
	/**
	 * getRecipientEntry, setRecipientEntry and getRecipientDocument exchange IDocumentDispatch, a
	 * type distinct from this interface.
	 */
	public abstract IDocumentDispatch getRecipientEntry() throws ComException;
	public abstract BStr getPlaceName() throws ComException;
	public abstract Date getDate() throws ComException;
	public abstract PrintModeEnum getPrintModeValue() throws ComException;
	public abstract BStr getAlias() throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;
	public abstract BStr getSource() throws ComException;
	public abstract VariantBool isBackground() throws ComException;
	public abstract VariantBool isFixed() throws ComException;
	public abstract BStr getFileName() throws ComException;
	public abstract SaveState getSaveState() throws ComException;
	public abstract DocumentEnumeration getEnumeration() throws ComException;
	public abstract BStr getVersion() throws ComException;
	public abstract void setRecipientEntry(IDocumentDispatch arg0) throws ComException;
	public abstract void setBackground(VariantBool arg0) throws ComException;
	public abstract BStr getPrefix() throws ComException;
	public abstract void setColor(ColorEnum arg0) throws ComException;
	public abstract Date getDateValue() throws ComException;
	public abstract ItemType getItemType() throws ComException;
	public abstract DocumentDispatch getDocumentDispatch() throws ComException;
	public abstract BStr getExtension() throws ComException;
	public abstract void setNote(BStr arg0) throws ComException;
	public abstract BStr getOwner() throws ComException;
	public abstract void setOwner(BStr arg0) throws ComException;
	public abstract BStr getFullPath() throws ComException;
	public abstract void setPathName(BStr arg0) throws ComException;
	public abstract IDateDispatch getDateFormat() throws ComException;
	public abstract void setPrintModeValue(PrintModeEnum arg0) throws ComException;
	public abstract void recalc() throws ComException;
	public abstract BStr getAddress() throws ComException;
	public abstract VariantBool isEmbedded() throws ComException;
	public abstract void setPrintable(VariantBool arg0) throws ComException;
	public abstract VariantBool isFormatted() throws ComException;
	/**
	 * The IDocumentDispatch[] overload of setItems; with a typed array argument, the compiler
	 * chooses this one or the ItemObject[] overload by static type.
	 */
	public abstract void setItems(IDocumentDispatch[] arg0) throws ComException;
	public abstract Date getTimestamp() throws ComException;
	public abstract void setChecked(VariantBool arg0) throws ComException;
	public abstract void setArrange(ArrangeEnum arg0) throws ComException;
	/**
	 * Overloads setOrientation(Int32); an OrientationEnum argument selects this one, and
	 * getOrientation returns the OrientationEnum form.
	 */
	public abstract void setOrientation(OrientationEnum arg0) throws ComException;
	/**
	 * Returns IUnknown like getUnknown, so either result can be handed to a CoClass wrapUnknown
	 * factory.
	 */
	public abstract IUnknown getComObject() throws ComException;
	public abstract Int32 getLength() throws ComException;
	public abstract BStr getMessage() throws ComException;
	public abstract BStr getTemplateName() throws ComException;
	public abstract VariantBool isSelected() throws ComException;
	public abstract void clear() throws ComException;
	public abstract void setSizes(SizeOption[] arg0) throws ComException;
	public abstract ZoomModeEnum getZoomMode() throws ComException;
	public abstract void setProgram(BStr arg0) throws ComException;
	public abstract VariantBool isValid() throws ComException;
	public abstract BStr getInfo() throws ComException;
	public abstract IDocumentDispatch getRecipientDocument() throws ComException;
	public abstract void setAnnotation(Annotation arg0) throws ComException;
	public abstract VariantBool isAutoFit() throws ComException;
	public abstract HtmlElementTypeEnum getHtmlWindow() throws ComException;
	/**
	 * getActiveDocument and getDocumentDispatch also return DocumentDispatch, continuing the
	 * same-type navigation of getParentDocument and getRange.
	 */
	public abstract DocumentDispatch getActiveDocument() throws ComException;
	public abstract void setLocked(VariantBool arg0) throws ComException;
	public abstract void setArranges(ArrangeEnum[] arg0) throws ComException;
	public abstract void setCaption(BStr arg0) throws ComException;
	public abstract void setTrackChanges(VariantBool arg0) throws ComException;
	public abstract void setAutoFit(VariantBool arg0) throws ComException;
	/**
	 * AlignmentEnum2 is a different type from the AlignmentEnum class in this package, so an
	 * AlignmentEnum instance cannot be passed to setAlignment.
	 */
	public abstract AlignmentEnum2 getAlignment() throws ComException;
	public abstract Sheets getSheetList() throws ComException;
	public abstract BStr getDisplayText() throws ComException;
	public abstract void setAlignment(AlignmentEnum2 arg0) throws ComException;
	public abstract void apply() throws ComException;
	public abstract void setRefresh(VariantBool arg0) throws ComException;
}
