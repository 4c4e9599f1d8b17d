package com.evnorex.applet.request;

import com.evnorex.graph.ConnectionTable;

public interface Transformer2
{
	public ConnectionTable apply(Object x, Object y)
		throws Exception;
}
