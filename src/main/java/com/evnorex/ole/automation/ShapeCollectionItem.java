/*
 * Extends DocumentDispatch3 with two getters: one taking a VariantBool and returning a MailItem,
 * and one returning a StateEnum2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ShapeCollectionItem extends DocumentDispatch3
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract MailItem getItemByFlag(VariantBool variantbool)
    throws ComException;

  public abstract StateEnum2 getTableStyle()
    throws ComException;
}
