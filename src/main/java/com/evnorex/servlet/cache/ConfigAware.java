package com.evnorex.servlet.cache;

/** Marks a class that takes its settings from the servlet configuration. */
public interface ConfigAware
{
}
