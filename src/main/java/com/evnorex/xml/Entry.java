/*
 * Named leaf of the configuration tree: a Table of key/value pairs plus an IconLoader bound to
 * this entry at construction. A null or empty name is rejected with ResourceError.
 */
package com.evnorex.xml;

import com.evnorex.attributes.IconLoader;
import com.evnorex.core.errors.ResourceError;

import unnamed.XorStringDecoder;

public final class Entry extends Table
{
	public String getName()
	{
		return name;}public Entry(String name) throws Exception{if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}this.name = name;this.attributes = new IconLoader(this);}public IconLoader getAttributes()
	{
		return attributes;}private String		name;
	private IconLoader		attributes;
	
}
