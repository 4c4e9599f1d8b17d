/*
 * Declares a view-level IDispatch interface over COM: zoom is read and written as a Variant, the
 * active flag as a VariantBool, and getters return the range, application, panes, document and an
 * ErrorCode.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ViewDispatch extends IDispatch {

	public static final String interfaceId =XorStringDecoder.decode("");

	/**
	 * Takes a Variant, the same type getZoom returns, so a zoom value can round-trip.
	 */
	public void setZoom(Variant zoomVal) throws ComException;

	public void setActive(VariantBool activeFlag) throws ComException;

	public IApplicationDispatch getRange() throws ComException;

	public ApplicationDispatch5 getApplication() throws ComException;

	public Variant getZoom() throws ComException;

	public VariantBool isActive() throws ComException;

	public HtmlElementTypeEnum getPanes() throws ComException;

	public IDispatch getDocument() throws ComException;

	public ErrorCode getErrorCode() throws ComException;
}
