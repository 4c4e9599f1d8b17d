package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link ApplicationDispatch6}.
 *
 */
public interface ApplicationDispatch6 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

	IDispatch getTarget() throws ComException;

    void setSource(Variant value) throws ComException;

    Int32 getCount() throws ComException;

    void setItem(Variant value) throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    VariantBool isEnabled() throws ComException;

    ApplicationDispatch5 getDocument() throws ComException;

    void setEnabled(VariantBool value) throws ComException;

	ApplicationDispatch7 getItem(BStr name, BoolModeEnum defValue) throws ComException;
	ApplicationDispatch7 getItemByIndex(Variant index) throws ComException;
}
