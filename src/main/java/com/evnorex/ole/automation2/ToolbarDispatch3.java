package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link ToolbarDispatch3}.
 *
 */
public interface ToolbarDispatch3 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

    Variant getValue() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    ErrorCode getError() throws ComException;

	void setValue(Variant ptr) throws ComException;

    IDispatch getParent() throws ComException;

    void setVisible(VariantBool ptr) throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    ApplicationDispatch5 getDocument() throws ComException;

    VariantBool isEnabled() throws ComException;

}
