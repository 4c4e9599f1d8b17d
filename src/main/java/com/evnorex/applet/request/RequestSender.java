package com.evnorex.applet.request;

import com.evnorex.id.Value;

public interface RequestSender
{
	Response sendTo(Value owner, String name, Object data) 
		throws Exception;
	Response sendToPort(Value owner, String name, 
		String port, Object data) 
		throws Exception;
	Response send(Value file, Object data) 
		throws Exception;
}
