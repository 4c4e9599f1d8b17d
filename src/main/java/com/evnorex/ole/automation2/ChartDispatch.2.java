package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ChartDispatch extends IDispatch {

	public static final String iid = XorStringDecoder.decode("");

	public abstract VariantBool isEnabled() throws ComException;
	public abstract IApplicationDispatch getApplication() throws ComException;
	public abstract HtmlElementTypeEnum getWindow() throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;
	public abstract Chart getChart() throws ComException;
	public abstract void setIndex(Int32 index) throws ComException;
	public abstract Int32 getIndex() throws ComException;
	public abstract SelectionDispatch4 getLineFormat() throws ComException;
	public abstract void setEnabled(VariantBool value) throws ComException;
	public abstract BStr getTitle() throws ComException;
	public abstract IDispatch getParentObject() throws ComException;
}
