/*
 * Declares the typed method set of an application-level IDispatch object; each call goes through
 * COM and reports failure as ComException. Getters return further dispatch interfaces such as
 * documents, paragraphs, windows, ranges and charts, so callers walk from the application down to
 * them. Visibility, the active document and the name can be both read and written. Several methods
 * are overloaded, so argument types decide which COM member is called.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ApplicationDispatch5 extends IDispatch
{

	/**
	 * A constant String evaluated once, when the interface is initialised, rather than a CLSID
	 * object.
	 */
	public static final String interfaceId =XorStringDecoder.decode("");

	public ViewModeEnum getViewMode() throws ComException;

	/**
	 * Takes two strings and answers with a VariantBool, not a Java boolean.
	 */
	public VariantBool matches(BStr str1, BStr str2) throws ComException;

	public BStr getCaption() throws ComException;

	/**
	 * Only the path is typed as a string; format, read-only and attachment arguments all travel as
	 * Variants.
	 */
	public IDocumentDispatch openDocument(BStr path, Variant format, Variant openRo, Variant attached) throws ComException;

	public void setActiveDocument(IDocumentDispatch doc) throws ComException;

	public IApplicationDispatch getFormatObject() throws ComException;

	public WorkbookDispatch3 getWorkbooks() throws ComException;

	/**
	 * getParagraph is overloaded: this form takes a path, and the form further down takes no
	 * argument.
	 */
	public ParagraphDispatch getParagraph(BStr path) throws ComException;

	public BStr getVersion() throws ComException;

	public void close() throws ComException;

	/**
	 * getObject is overloaded: this form takes a name and a Variant data type, and the form
	 * further down takes a single BStr.
	 */
	public IDispatch getObject(BStr name, Variant dataType) throws ComException;

	/**
	 * open is overloaded: this form takes a Variant and a typed OpenModeEnum, and the form further
	 * down takes four Variants.
	 */
	public void open(Variant path, OpenModeEnum mode) throws ComException;

	public void setDocuments(IDocumentDispatch[] docArray) throws ComException;

	/**
	 * Returns a ChartTypeEnum, not the array that setDocuments takes, so the two do not form a
	 * get/set pair.
	 */
	public ChartTypeEnum getDocuments() throws ComException;

	public IDocumentDispatch getActiveDocument() throws ComException;

	public IUnknown getUnknownObject() throws ComException;

	public SheetsDispatch getSelection() throws ComException;

	/**
	 * getDocument has four overloads, chosen by argument types: path with a Variant, one paragraph
	 * with a shape type, a shape type alone, or a paragraph array with a shape type.
	 */
	public IDocumentDispatch getDocument(BStr path, Variant dataType) throws ComException;

	public DocumentDispatch3 getParent() throws ComException;

	public IChartDispatch getChart(BStr name) throws ComException;

	public IDocumentDispatch getDocument(ParagraphDispatch paragraph, ShapeTypeEnum tbType) throws ComException;

	public VariantBool isVisible() throws ComException;

	/**
	 * getApplication is overloaded; this form takes a BStr, and the form further down takes
	 * nothing. Both return ApplicationDispatch4.
	 */
	public ApplicationDispatch4 getApplication(BStr htaFile) throws ComException;

	public WindowDispatch4 getActiveWindow() throws ComException;

	public IDispatch getDispatch() throws ComException;

	public ApplicationDispatch4 getApplication() throws ComException;

	public ParagraphDispatch getParagraph() throws ComException;

	public BStr getPath() throws ComException;

	public SheetRange getRange(Variant startCol, Variant endCol) throws ComException;

	public WindowDispatch5 getWindowDispatch() throws ComException;

	public void quit() throws ComException;

	/**
	 * Takes the same VariantBool type that isVisible returns, so a value read can be written back
	 * unchanged.
	 */
	public void setVisible(VariantBool isVisible) throws ComException;

	public FrameDispatch3 getWindows() throws ComException;

	public IDocumentDispatch getDocument(ShapeTypeEnum type) throws ComException;

	public void setDocument(Variant doc) throws ComException;
	
	public void setName(Variant name) throws ComException;

	/**
	 * Returns this same interface type, so callers can chain upward without a cast.
	 */
	public ApplicationDispatch5 getParentApplication() throws ComException;

	public BStr getName() throws ComException;

	public BStr getDocumentPath() throws ComException;

	public CellApi getCell() throws ComException;

	public IDispatch getObject(BStr dataType) throws ComException;

	public void open(Variant source, Variant mode, Variant accessMode, Variant extraParam) throws ComException;

    public HtmlElementTypeEnum getWindowInfo() throws ComException;

    /**
     * Unlike the single-paragraph overload, this one takes an array of paragraphs.
     */
    public IDocumentDispatch getDocument(ParagraphDispatch[] paragraphs, ShapeTypeEnum type) throws ComException;

    public AutomationInterface getInterface() throws ComException;

    public ParagraphDispatch findParagraph(BStr paragraphText) throws ComException;
}
