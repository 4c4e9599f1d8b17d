package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link SelectionDispatch6}.
 *
 */
public interface SelectionDispatch6 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

    IDispatch getSource() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

    ApplicationDispatch5 getDocument() throws ComException;

    IDispatch getParent() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    HtmlElementTypeEnum getActiveWindow() throws ComException;

	BStr getText() throws ComException;
}
