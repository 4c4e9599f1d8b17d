/*
 * Declares a COM automation interface of property getters and setters plus a save action, built on
 * EventSinkDispatch from the automation2 package. Values cross the COM boundary as jniwrapper
 * types (BStr, VariantBool, Int32, Date, Variant) instead of Java types. Every method declares
 * ComException, so callers must handle it on each call. The interface itself fixes no order of
 * calls.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface DocumentApi2 extends EventSinkDispatch
{
  /**
   * Interface fields are implicitly public, static and final, so this identifier string is
   * computed once, when the interface is initialized, from the result of XorStringDecoder.decode.
   */
  final public String documentIid = XorStringDecoder.decode("");
  public abstract void setTitle(BStr bstr)
    throws ComException;

  public abstract VariantBool isSaved()
    throws ComException;

  public abstract com.evnorex.ole.automation.PrintMode getStyles()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getAuthor()
    throws ComException;

  public abstract Variant getProperty()
    throws ComException;

  public abstract void setSubject(BStr bstr)
    throws ComException;

  public abstract com.jniwrapper.Int32 getRevision()
    throws ComException;

  public abstract void setReadOnly(VariantBool variantbool)
    throws ComException;

  public abstract com.jniwrapper.win32.com.types.Date getCreatedDate()
    throws ComException;

  public abstract IUnknown getParent()
    throws ComException;

  public abstract com.jniwrapper.Int32 getPageCount()
    throws ComException;

  public abstract com.jniwrapper.win32.com.types.Date getModifiedDate()
    throws ComException;

  public abstract void setValue(Variant variant)
    throws ComException;

  public abstract com.jniwrapper.Int32 getWordCount()
    throws ComException;

  /**
   * save takes no arguments and returns nothing, so a caller that needs the saved state afterwards
   * has to read it back through isSaved.
   */
  public abstract void save()
    throws ComException;

  public abstract void setKeywords(BStr bstr)
    throws ComException;

  public abstract void setVersion(com.jniwrapper.Int32 int32)
    throws ComException;

  /**
   * getSections and getTables share the return type DocumentDispatch3, so the two results cannot
   * be told apart by their type alone.
   */
  public abstract com.evnorex.ole.automation.DocumentDispatch3 getSections()
    throws ComException;

  public abstract com.evnorex.ole.automation.DocumentDispatch3 getTables()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getComments()
    throws ComException;

  public abstract void setCategory(BStr bstr)
    throws ComException;

  public abstract void setCompany(BStr bstr)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getTemplate()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getManager()
    throws ComException;
}
