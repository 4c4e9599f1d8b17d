package com.evnorex.core.monitor;

/** A listener on the database, created by class name and set up with the plug-in's properties. */
public interface EventSink
{
	void setAttribute(String name, String value);
}
