package com.evnorex.config;

import java.util.Hashtable;

/** A part created by name from the site settings and configured with its properties. */
public interface Component
{
	void configure(Hashtable properties) throws ConfigurationException;
}
