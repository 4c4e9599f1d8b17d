/*
 * String-to-string store over a ParamMap, extended by Config, Section and Entry. Every method is
 * final, so subclasses cannot bypass the checks. put and remove reject a null or empty key, and
 * put also rejects a null value, though an empty value is accepted.
 */
package com.evnorex.xml;

import java.util.Enumeration;

import com.evnorex.core.errors.ResourceError;
import com.evnorex.cache.ParamMap;

import unnamed.XorStringDecoder;

public class Table
{
	public final void put(String key, String value) throws Exception
	{
		if (key == null || key.length() == 0) throw new ResourceError(XorStringDecoder.decode(""));
		if (value == null) throw new ResourceError(XorStringDecoder.decode(""));
		map.put(key, value);
	}
	public final boolean containsKey(String key)
	{
		return map.containsKey(key);
	}	public final int size()
	{
		return map.size();
	}	public final Enumeration keys()
	{
		return map.keys();
	}	public final void remove(String key) throws Exception
	{
		if (key == null || key.length() == 0) throw new ResourceError(XorStringDecoder.decode(""));
		map.remove(key);
	}	public final String get(String key)
	{
		// The cast holds because put is the only way values enter the private map, and it stores
		// only Strings.
		return (String)map.get(key);	}
	private ParamMap map = new ParamMap();
}
