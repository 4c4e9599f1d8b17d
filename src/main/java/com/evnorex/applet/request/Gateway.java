package com.evnorex.applet.request;

import com.evnorex.id.Value;

/** A request sender bound to one client session. */
public interface Gateway extends RequestSender
{
	void execute(Value session);

	Value getSession();
}
