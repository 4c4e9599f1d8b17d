/*
 * Declares the COM dispatch interface for font settings: bold, italic, name, flags, a default and
 * color. Color has three forms: a DispatchConstants value, a UInt32Param numeric value and a
 * read-only DispatchConstantsAlt form. Every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import unnamed.XorStringDecoder;

public interface FontDispatch extends IDispatch
{
	/**
	 * Interface identifier, produced by XorStringDecoder.decode when the interface initializes.
	 */
	public static final String iid = XorStringDecoder.decode("");

	public abstract void setBold(VariantBool arg0) throws ComException;
	public abstract void setFlags(FlagEnum2  arg0) throws ComException;
	public abstract void setColor(DispatchConstants arg0) throws ComException;
	/**
	 * The numeric color form, set through setColorValue and separate from the DispatchConstants
	 * form handled by getColor and setColor.
	 */
	public abstract UInt32Param getColorValue() throws ComException;
	/**
	 * Read-only here; no setter takes a DispatchConstantsAlt.
	 */
	public abstract DispatchConstantsAlt getColorAlt() throws ComException;
	public abstract BStr getName() throws ComException;
	public abstract DispatchConstants getColor() throws ComException;
	/**
	 * Italic can only be read through this interface, while bold can only be set.
	 */
	public abstract VariantBool isItalic() throws ComException;
	public abstract void setColorValue(UInt32Param arg0) throws ComException;
	public abstract void setDefault(Default arg0) throws ComException;
	public abstract Default getDefault() throws ComException;
	/**
	 * Array form of the color setter; no getter returns an array.
	 */
	public abstract void setColors(DispatchConstants[] arg0) throws ComException;
	public abstract FlagEnum2  getFlags() throws ComException;
	public abstract void setName(BStr arg0) throws ComException;
}
