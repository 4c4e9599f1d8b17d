package com.evnorex.attributes;

import com.evnorex.xml.Entry;

public final class IconLoader implements java.io.Serializable
{
	private final Entry owner;

	public IconLoader(Entry owner)
	{
		this.owner = owner;
	}
}
