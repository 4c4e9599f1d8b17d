/*
 * Declares a dispatch interface exposing an ErrorCodeEnum code plus a failed flag that can be both
 * set and read as a VariantBool.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ErrorCodeHolder extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract ErrorCodeEnum getCode()
    throws ComException;

  public abstract void setFailed(VariantBool variantbool)
    throws ComException;

  public abstract VariantBool isFailed()
    throws ComException;
}
