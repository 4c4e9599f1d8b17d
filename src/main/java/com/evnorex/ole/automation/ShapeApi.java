/*
 * Declares an automation interface over IDispatch for shapes. It covers format and text-frame
 * objects, z-order, shape type, the parent group, a shape range, and lookup or creation of shapes
 * returned as DocumentApi. Results come back either as typed wrappers or as raw IDispatch and
 * IUnknown references, and every call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ShapeApi extends IDispatch
{
  final public String shapeIid = XorStringDecoder.decode("");
	
  public abstract IDispatch getFillFormat()
    throws ComException;

  public abstract IUnknown getTextFrame()
    throws ComException;

  public abstract com.jniwrapper.Int32 getZOrder()
    throws ComException;

  /**
   * getShapeByName and getShapeAt both take a single Variant key and return DocumentApi. The
   * interface places no rule on the key's type.
   */
  public abstract com.evnorex.ole.automation.DocumentApi getShapeByName(Variant variant)
    throws ComException;

  public abstract IUnknown getParentGroup()
    throws ComException;

  public abstract IDispatch getLineFormat()
    throws ComException;

  public abstract com.jniwrapper.Int32 getShapeType()
    throws ComException;

  /**
   * getShapeList returns ComDocumentApi, not the DocumentApi that the single-shape methods return.
   */
  public abstract com.evnorex.ole.automation.ComDocumentApi getShapeList()
    throws ComException;

  public abstract IDispatch getShapeRange()
    throws ComException;

  /**
   * addShape forwards its four Variant arguments in order. The interface fixes neither their types
   * nor their meaning.
   */
  public abstract com.evnorex.ole.automation.DocumentApi addShape(Variant variant, Variant variant1, Variant variant2, Variant variant3)
    throws ComException;

  /**
   * setZOrder pairs with getZOrder; both carry the value as an Int32.
   */
  public abstract void setZOrder(com.jniwrapper.Int32 int32)
    throws ComException;

  public abstract com.evnorex.ole.automation.DocumentApi getShapeAt(Variant variant)
    throws ComException;
}
