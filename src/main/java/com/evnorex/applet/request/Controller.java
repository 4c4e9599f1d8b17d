package com.evnorex.applet.request;

import com.evnorex.id.Value;

/** The applet's worker: logs in, shows an item and removes entries, in its own thread. */
public interface Controller extends Runnable
{
	void login(Value session) throws Exception;

	void showItem(String name) throws Exception;

	void queueRemoval(String indexToRemove) throws Exception;
}
