/*
 * Loads an XML file into a two-level store. The Config is itself a Table for top-level key/value
 * pairs, and it holds named Sections, which in turn hold named Entries. The constructor checks
 * that the file exists and is a regular file, then creates its Indexer, FieldPolicy and empty
 * section map. It then hands itself to a new XmlLoader, which fills it during parsing through put,
 * hasSection, getSection and addSection.
 */
package com.evnorex.xml;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;

import com.evnorex.attributes.Indexer;
import com.evnorex.core.errors.ResourceError;
import com.evnorex.cache.ParamMap;

import unnamed.XorStringDecoder;

public final class Config extends Table implements	Serializable
{
	public int countSections(){return sections.size();}
	private Indexer	attributes;
	private FieldPolicy		handler;
	public void addSection(String name, Section section) throws Exception
	{
		// A section is stored only under its own name, so map keys and getName stay in step; for
		// example, key "a" with a section named "b" throws ResourceError.
		if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}if (section == null) {throw new ResourceError(XorStringDecoder.decode(""));}if (!name.equals(section.getName())) {throw new ResourceError(XorStringDecoder.decode(""));}this.sections.put(name, section);
	}
	public File getFile()
	{
		return file;}public Enumeration getSections()
	{
		return sections.values();}public FieldPolicy getHandler()
	{
		return handler;}public boolean hasSection(String name)
	{
		return sections.containsKey(name);}public void removeSection(String name) throws Exception
	{
		if (name == null || name.length() == 0) {throw new ResourceError(XorStringDecoder.decode(""));}sections.remove(name);
	}
	public Enumeration getSectionNames()
	{
		return sections.keys();	}
	public Config(File file) throws Exception
	{
		if (file == null) {throw new ResourceError(XorStringDecoder.decode(""));}if (!file.exists() || !file.isFile()) {throw new ResourceError(XorStringDecoder.decode(""));}this.file = file;
		this.attributes	= new Indexer(this);
		this.handler = new FieldPolicy(this);
		// The section map must exist before loading starts, because the loader calls hasSection
		// and addSection while parsing.
		this.sections = new ParamMap();
		XmlLoader loader =	new XmlLoader();
		loader.load(this, this.file);
	}public Indexer getAttributes()
	{
		return attributes;
	}
	public Section getSection(String name)
	{
		// The cast relies on addSection being the only way anything enters the private map.
		return (Section)sections.get(name);	}private ParamMap	sections;	private File	file		=	null;	}
