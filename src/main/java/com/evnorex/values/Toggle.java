/*
 * Mutable on/off flag that starts disabled and changes only through setEnabled.
 */
package com.evnorex.values;

public final class Toggle
{
	private static final boolean DEFAULT_ENABLED = false;
	public boolean isEnabled()
	{
		return enabled;}public void setEnabled(boolean enable){this.enabled = enable;}private boolean enabled	=	DEFAULT_ENABLED;}
