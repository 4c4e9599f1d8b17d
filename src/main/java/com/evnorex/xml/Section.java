/*
 * Named middle level of the configuration tree: a Table for the section's own key/value pairs plus
 * a map of Entries keyed by entry name. SectionAttributes are bound to the section at
 * construction. XmlLoader adds pairs with put and entries with addEntry, creating the section
 * first when it is new.
 */
package com.evnorex.xml;

import java.util.Enumeration;

import com.evnorex.attributes.SectionAttributes;
import com.evnorex.core.errors.ResourceError;
import com.evnorex.cache.ParamMap;

import unnamed.XorStringDecoder;

public final class Section extends Table
{
	public void addEntry(String name, Entry entry) throws Exception
	{
		// The same rule as Config.addSection applies: the key must equal the entry's own name, or
		// ResourceError is thrown.
		if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}if (entry == null) {throw new ResourceError(XorStringDecoder.decode(""));}if (!name.equals(entry.getName())) {throw new ResourceError(XorStringDecoder.decode(""));}this.entries.put(name, entry);
	}
	public boolean hasEntry(String name)
	{
		return this.entries.containsKey(name);
	}
	public String getName()
	{
		return name;}public void removeEntry(String name) throws Exception
	{
		// Only a null or empty name is rejected here.
		if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}this.entries.remove(name);
	}
	public SectionAttributes getAttributes()
	{
		return attributes;	}
	public Enumeration getEntryNames()
	{
		return entries.keys();
	}
	public Entry getEntry(String name)
	{
		// The cast holds because addEntry is the only way values enter the private entries map.
		return (Entry)entries.get(name);
	}	public Section(String name) throws Exception
	{
		if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}this.name = name;
		this.attributes	= new SectionAttributes(this);
		this.entries = new ParamMap();
	}
	public int countEntries()
	{
		return entries.size();
	}
	public Enumeration getEntries()
	{
		return entries.values();
	}
	private SectionAttributes	attributes;
	private String				name;	private ParamMap				entries;	
}
