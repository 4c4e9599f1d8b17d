package com.evnorex.servlet.cache;

import java.util.Properties;

import com.evnorex.config.ConfigurationException;

/** Makes the objects that a ConnectionPool lends, and reads the settings they are made with. */
public interface ResourceSource
{
	Object getObject() throws Exception;

	Properties loadProperties() throws ConfigurationException;
}
