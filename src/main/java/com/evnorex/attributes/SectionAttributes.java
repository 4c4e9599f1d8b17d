package com.evnorex.attributes;

import com.evnorex.xml.Section;

public final class SectionAttributes implements java.io.Serializable
{
	private final Section owner;

	public SectionAttributes(Section owner)
	{
		this.owner = owner;
	}
}
