package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link FrameDispatch3}.
 *
 */
public interface FrameDispatch3 extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

    IApplicationDispatch getApplication() throws ComException;

    ApplicationDispatch5 getDocument() throws ComException;

    IDispatch getParent() throws ComException;

    Recipient getRecipient() throws ComException;

    HtmlElementTypeEnum getWindow() throws ComException;

	Recipient getRecipientByIndex(Variant index) throws ComException;

	Int32 getCount() throws ComException;
}
