package com.evnorex.ole.automation;

public interface ItemDispatch2 extends com.jniwrapper.win32.automation.IDispatch
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
	public void setItemIndex( com.jniwrapper.Int32 idx )  throws com.jniwrapper.win32.com.ComException;

	public void setKind( com.evnorex.ole.automation.KindEnum kind )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.Int32 getSize() throws com.jniwrapper.win32.com.ComException;

	public com.evnorex.ole.automation.KindEnum getKind() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.Variant getData() throws com.jniwrapper.win32.com.ComException;

	public void setData( com.jniwrapper.win32.automation.types.Variant v )  throws com.jniwrapper.win32.com.ComException;

}
