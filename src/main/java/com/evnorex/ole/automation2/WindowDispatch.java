package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WindowDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	IApplicationDispatch getPane() throws ComException;

	Int32 getCount() throws ComException;

	IDispatch getItemByVariant(Variant varArg1) throws ComException;

	IDispatch getActive() throws ComException;

	ApplicationDispatch5 getCollection() throws ComException;

	IDispatch getItem(Variant varArg1) throws ComException;

	void setIndex(Int32 pVal) throws ComException;

	HtmlElementTypeEnum getWindowState() throws ComException;

}
