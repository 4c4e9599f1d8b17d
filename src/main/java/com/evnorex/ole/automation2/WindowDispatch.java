/*
 * Declares a COM dispatch interface with Variant-keyed lookup, caption and active-state
 * properties, and getters leading to pane, container, sheet and application wrappers. Every member
 * can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WindowDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	IApplicationDispatch getPane() throws ComException;

	Int32 getCount() throws ComException;

	/**
	 * getItemByVariant and getItem each take one Variant and return a plain IDispatch, which
	 * callers must query for any typed interface.
	 */
	IDispatch getItemByVariant(Variant varArg1) throws ComException;

	IDispatch getActive() throws ComException;

	ApplicationDispatch5 getCollection() throws ComException;

	IDispatch getItem(Variant varArg1) throws ComException;

	void setIndex(Int32 pVal) throws ComException;

	/**
	 * getWindowState and getWindow both return HtmlElementTypeEnum, while getMode returns a
	 * BoolModeEnum.
	 */
	HtmlElementTypeEnum getWindowState() throws ComException;

    VariantBool isVisible() throws ComException;

    void setCaption(BStr param0) throws ComException;

    IDispatch getParentObject() throws ComException;

    BStr getCaption() throws ComException;

    ContainerDispatch getContainer() throws ComException;

    void setActive(VariantBool param0) throws ComException;

    Int32 getIndex() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    ShapeRange getRange() throws ComException;

    ShapeRange getSelection() throws ComException;

    BoolModeEnum getMode() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    VariantBool isActive() throws ComException;

    /**
     * Java has no optional parameters, so all four Variant arguments must be passed on every call.
     */
    void select(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException;

    /**
     * Like uuid, an implicitly static final field that is computed when the interface is first
     * initialized.
     */
    static final String typeTag = XorStringDecoder.decode("");
}
