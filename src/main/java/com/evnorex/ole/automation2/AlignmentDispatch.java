/*
 * Declares the COM dispatch interface for alignment settings: word wrap, alignment, text
 * alignment, indent, auto size, style, a default and a value. Most settings come as a getter and
 * setter pair, and every call goes through IDispatch and can throw ComException. Booleans use
 * VariantBool and numbers use Int32 rather than Java primitives.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import unnamed.XorStringDecoder;

public interface AlignmentDispatch extends IDispatch
{
	/**
	 * Interface identifier, produced by XorStringDecoder.decode when the interface is first
	 * initialized and used to query for this interface.
	 */
	public static final String iid = XorStringDecoder.decode("");

	public abstract void setWordWrap(VariantBool arg0) throws ComException;
	public abstract void setDefault(Default arg0) throws ComException;
	public abstract void setAlignment(AlignmentEnum arg0) throws ComException;
	public abstract AlignmentEnum getAlignment() throws ComException;
	/**
	 * reset takes no arguments and returns nothing.
	 */
	public abstract void reset() throws ComException;
	public abstract Variant getValue() throws ComException;
	public abstract void setAutoSize(VariantBool arg0) throws ComException;
	public abstract VariantBool isAutoSize() throws ComException;
	public abstract void setTextAlignment(AlignmentEnumeration arg0) throws ComException;
	/**
	 * setStyles takes an array of DispatchConstants, while getStyle and setStyle work on a single
	 * value; nothing here returns the array form.
	 */
	public abstract void setStyles(DispatchConstants[] arg0) throws ComException;
	public abstract DispatchConstants getStyle() throws ComException;
	public abstract void setStyle(DispatchConstants arg0) throws ComException;
	public abstract Int32 getIndent() throws ComException;
	public abstract void setValue(Variant arg0) throws ComException;
	public abstract AlignmentEnumeration getTextAlignment() throws ComException;
	public abstract Default getDefault() throws ComException;
	public abstract void setIndent(Int32 arg0) throws ComException;
	public abstract VariantBool isWordWrap() throws ComException;
}
