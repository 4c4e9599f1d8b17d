/*
 * Declares the automation calls of a document reached through IDispatch: summary properties read
 * and written as BStr, COM Date, Int32 and VariantBool values, custom properties addressed by
 * position or by name and carried as Variant, links to shapes, selection and window, and the
 * actions save, saveAs, close and recalculate. Every declared method can throw ComException, which
 * is how a failed COM call reaches the Java caller.
 */
package com.evnorex.ole.automation;

public interface DocumentDispatch
        extends com.jniwrapper.win32.automation.IDispatch 
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
    /**
     * Date here is the COM automation date, a floating-point count of days whose fraction is the
     * time of day, so adding 0.5 moves a value forward twelve hours.
     */
    void setCreatedDate( com.jniwrapper.win32.com.types.Date date )
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Text results come back as BStr, the length-prefixed UTF-16 string type of OLE Automation.
     */
    com.jniwrapper.win32.automation.types.BStr getFullName()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * The result type ExtendedBase is the same interface that ExtendedBaseCoClass.fromUnknown
     * produces from a raw IUnknown.
     */
    com.evnorex.ole.automation.ExtendedBase getExtended()
                    throws com.jniwrapper.win32.com.ComException;
    void setSubject( com.jniwrapper.win32.automation.types.BStr s )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.types.Date getLastSaved()
                    throws com.jniwrapper.win32.com.ComException;
    void setCategory( com.jniwrapper.win32.automation.types.BStr bStr )
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Custom properties are reached by Int32 position here and in getPropertyAt, or by BStr name
     * through setPropertyValue; the Variant payload lets one call carry a value of any automation
     * type.
     */
    void setPropertyAt( com.jniwrapper.Int32 index,
                        com.jniwrapper.win32.automation.types.Variant variant )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getStatus()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.types.Date getModifiedDate()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getComments()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.types.Date getPrintedDate()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * save takes no target, while saveAs receives its path as a Variant rather than a BStr.
     */
    void save()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Three shape accessors are declared: getShapeApi returns ShapeApi, while getFirstShape and
     * getShapes both return ShapeItem.
     */
    com.evnorex.ole.automation.ShapeApi getShapeApi()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.Int32 getRevision()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * setSaved and isSaved exchange the saved flag as VariantBool, where true is -1 and false is
     * 0.
     */
    void setSaved( com.jniwrapper.win32.automation.types.VariantBool saved )
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * The IUnknown returned here is the form that the fromUnknown factories of this package's
     * CoClass types accept.
     */
    com.jniwrapper.win32.com.IUnknown getUnknown()
                    throws com.jniwrapper.win32.com.ComException;
    void setKeywords( com.jniwrapper.win32.automation.types.BStr keywords )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getTemplate()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.Int32 getPages()
                    throws com.jniwrapper.win32.com.ComException;
    void saveAs( com.jniwrapper.win32.automation.types.Variant path )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.types.Date getCreatedDate()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getTitle()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.VariantBool isSaved()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.Int32 getWordCount()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * isReadOnly, isTemplate and isLocked report state as VariantBool and are read-only in this
     * interface.
     */
    com.jniwrapper.win32.automation.types.VariantBool isReadOnly()
                    throws com.jniwrapper.win32.com.ComException;
    void setTitle( com.jniwrapper.win32.automation.types.BStr title )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.Int32 getCharCount()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * The property is addressed by its BStr name instead of the Int32 position that setPropertyAt
     * uses.
     */
    void setPropertyValue( com.jniwrapper.win32.automation.types.BStr globalName,
                           com.jniwrapper.win32.automation.types.Variant variant )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getLocation()
                    throws com.jniwrapper.win32.com.ComException;
    void close()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getLanguage()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Arguments come value first, then index, the reverse of setPropertyAt; because BStr and Int32
     * differ, swapped arguments are rejected by the compiler.
     */
    void setHeadingAt( com.jniwrapper.win32.automation.types.BStr value,
                       com.jniwrapper.Int32 index )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.Variant getPropertyAt( com.jniwrapper.Int32 index )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getSecurity()
                    throws com.jniwrapper.win32.com.ComException;
    void recalculate()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * getSelection, getWindow and getDocumentDispatch return plain IDispatch, so a caller wanting
     * a typed interface must query for it, as the fromUnknown factories do.
     */
    com.jniwrapper.win32.automation.IDispatch getSelection()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.ShapeItem getFirstShape()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * setRevision and getRevision exchange the revision as a signed 32-bit Int32.
     */
    void setRevision( com.jniwrapper.Int32 i )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.types.Date getLastPrinted()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * setTrackChanges and setViewMode are write-only here, with no matching getter in this
     * interface.
     */
    void setTrackChanges( com.jniwrapper.win32.automation.types.VariantBool track )
                    throws com.jniwrapper.win32.com.ComException;
    void setViewMode( com.jniwrapper.Int32 mode )
                    throws com.jniwrapper.win32.com.ComException;
    void setStatus( com.jniwrapper.win32.automation.types.BStr status )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.VariantBool isTemplate()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.IDispatch getWindow()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * indexOf takes a BStr name and a Variant value and answers with an Int32, the same type that
     * setPropertyAt and getPropertyAt take as position.
     */
    com.jniwrapper.Int32 indexOf( com.jniwrapper.win32.automation.types.BStr name,
                                  com.jniwrapper.win32.automation.types.Variant value )
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.VariantBool isLocked()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getKeywords()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getManager()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getHyperlinkBase()
                    throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.IDispatch getDocumentDispatch() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getSubject() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.ShapeItem getShapes() throws com.jniwrapper.win32.com.ComException;


}
