package com.evnorex.applet.request;

import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.util.Hashtable;

public final class ParamBuilder
{
	private static Hashtable buildParams(Value file, String name, Integer port) 
	{
		Hashtable h = new Hashtable();
		h.put(XorStringDecoder.decode(""), new Integer(8211));
		h.put(XorStringDecoder.decode(""), file);
		h.put(XorStringDecoder.decode(""), name);
		h.put(XorStringDecoder.decode(""), port);
		return h;
	}
}
