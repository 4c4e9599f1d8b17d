package com.evnorex.xml;

import java.io.Serializable;
import java.util.regex.Pattern;

/** Reads typed values out of a Config: key within the entry of a section, else the section, else the config. */
public final class FieldPolicy implements Serializable
{
	private final Config config;

	public FieldPolicy(Config config)
	{
		this.config = config;
	}

	public String F(String key, String sectionName, String entryName)
	{
		Section section = config.getSection(sectionName);
		if (section != null)
		{
			Entry entry = section.getEntry(entryName);
			if (entry != null && entry.containsKey(key))
				return entry.get(key);
			if (section.containsKey(key))
				return section.get(key);
		}
		return config.get(key);
	}

	public int B(String key, String sectionName, String entryName)
	{
		String value = F(key, sectionName, entryName);
		if (value == null)
			return 0;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** True when the pattern stored under key for the named section matches the content. */
	public Boolean matches(String key, String content, String sectionName)
	{
		String pattern = F(key, sectionName, sectionName);
		if (pattern == null || content == null)
			return Boolean.FALSE;
		return Boolean.valueOf(Pattern.compile(pattern).matcher(content).find());
	}
}
