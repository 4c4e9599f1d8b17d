package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link StyleDispatch2}.
 *
 */
public interface StyleDispatch2 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

    Int32 getIndex() throws ComException;

    BStr getStyleName() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    SelectionDispatch4 getSelection() throws ComException;

	void setBold(VariantBool ptr) throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    void setIndex(Int32 best) throws ComException;

    ApplicationDispatch5 getDocument() throws ComException;

    VariantBool isUnderline() throws ComException;

    IDispatch getParent() throws ComException;

    Chart getChart() throws ComException;
}
