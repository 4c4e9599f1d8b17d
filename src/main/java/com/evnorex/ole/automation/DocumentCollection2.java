/*
 * Declares the IDispatch surface of a collection-like COM object, returning typed wrappers such as
 * Document2, DocumentDispatch3, ItemObject and WorkbookDispatch from its getters and open methods.
 * Every method can raise ComException, so callers handle failure per call. No method returns a
 * plain Java value, only COM wrapper types such as BStr, Int32 and VariantBool.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.DocumentDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface DocumentCollection2 extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract CollectionEntry getFirst()
    throws ComException;

  /**
   * Both coordinates arrive as Int32 wrappers rather than Java ints.
   */
  public abstract void setPosition(Int32 int32, Int32 secondInt32)
    throws ComException;

  /**
   * Overloaded by getDocument(BStr, Variant) further down; this form takes no arguments.
   */
  public abstract Document2 getDocument()
    throws ComException;

  public abstract void attach(IUnknown iunknown)
    throws ComException;

  /**
   * Three open variants all yield DocumentDispatch3. This one takes a VariantBool flag, while
   * openWithOptions and openNamed take two extra Variants.
   */
  public abstract DocumentDispatch3 open(BStr bstr, VariantBool variantbool)
    throws ComException;

  public abstract DocumentDispatch2 getActive()
    throws ComException;

  public abstract DocumentDispatch3 openWithOptions(BStr bstr, Variant variant, Variant secondVariant)
    throws ComException;

  /**
   * Takes five Variants and returns an ItemObject, unlike the other open methods.
   */
  public abstract ItemObject openFull(Variant variant, Variant secondVariant, Variant thirdVariant, Variant fourthVariant, Variant fifthVariant)
    throws ComException;

  public abstract WorkbookDispatch getWorkbook(Variant variant)
    throws ComException;

  public abstract BStr getPath()
    throws ComException;

  public abstract ItemObject getItemByName(BStr bstr)
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  public abstract Tab getTabs()
    throws ComException;

  public abstract WorksheetDocument getWorksheet()
    throws ComException;

  /**
   * Takes two BStr values followed by four Variants and returns nothing.
   */
  public abstract void run(BStr bstr, BStr secondBStr, Variant variant, Variant secondVariant, Variant thirdVariant, Variant fourthVariant)
    throws ComException;

  public abstract TextFrame getTextFrame()
    throws ComException;

  public abstract OlItemType getItemType()
    throws ComException;

  public abstract void setPair(BStr bstr, BStr secondBStr)
    throws ComException;

  /**
   * Answers with a VariantBool rather than a Java boolean, so callers must unwrap it.
   */
  public abstract VariantBool contains(BStr bstr, BStr secondBStr)
    throws ComException;

  public abstract ItemObject getByConstant(WindowConstants windowconstants)
    throws ComException;

  public abstract VariantBool isEmpty()
    throws ComException;

  public abstract Document2 getDocument(BStr bstr, Variant variant)
    throws ComException;

  public abstract DocumentDispatch3 openNamed(BStr bstr, Variant variant, Variant secondVariant)
    throws ComException;

  public abstract DocumentView createView(BStr bstr, Variant variant, Variant secondVariant, Variant thirdVariant, Variant fourthVariant)
    throws ComException;

  public abstract IUnknown getUnknown()
    throws ComException;

  /**
   * The only method here taking an array, in this case of IUnknown references.
   */
  public abstract void addAll(IUnknown[] iunknowns)
    throws ComException;

  public abstract Document2 getCurrent()
    throws ComException;

  public abstract BStr getTitle()
    throws ComException;

  /**
   * Pairs a Variant index with a WindowConstants value; getByConstant takes the WindowConstants
   * alone.
   */
  public abstract ItemObject getByIndexAndState(Variant variant, WindowConstants windowconstants)
    throws ComException;

  public abstract WorkbookDispatch getWorkbookByName(BStr bstr, Variant variant)
    throws ComException;

  public abstract BStr getLabel()
    throws ComException;

  /**
   * Six Variant arguments, the widest Variant-only signature in this interface.
   */
  public abstract void addItems(Variant variant, Variant secondVariant, Variant thirdVariant, Variant fourthVariant, Variant fifthVariant, Variant sixthVariant)
    throws ComException;

  public abstract DocumentWindow getWindow(BStr bstr, Variant variant)
    throws ComException;

  public abstract void remove(BStr bstr)
    throws ComException;

  public abstract void clear()
    throws ComException;

  public abstract ItemObject lookup(BStr bstr, Variant variant, Variant secondVariant)
    throws ComException;
}
