/*
 * Declares a window-level IDispatch interface over COM that reads the handle, parent, application,
 * panes and window, and fetches one pane by a Variant index.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WindowDispatch5 extends IDispatch
{
	public static final String interfaceId =XorStringDecoder.decode("");
	public Int32 getHandle() throws ComException;
	public IApplicationDispatch getParent() throws ComException;
	/**
	 * Picks one pane by a Variant argument, while getPanes returns an HtmlElementTypeEnum.
	 */
	public PaneDispatch getPane(Variant i) throws ComException;
	public ApplicationDispatch5 getApplication() throws ComException;
	public HtmlElementTypeEnum getPanes() throws ComException;
	public IDispatch getWindow() throws ComException;
}
