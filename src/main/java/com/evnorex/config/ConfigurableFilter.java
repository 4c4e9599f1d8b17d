package com.evnorex.config;

import java.util.Hashtable;

/** A request filter created by name from the site settings and set up with its properties. */
public interface ConfigurableFilter
{
	void init(Hashtable properties) throws ConfigurationException;
}
