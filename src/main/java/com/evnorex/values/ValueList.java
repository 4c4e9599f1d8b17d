/*
 * Abstract base for values keyed by one or more non-empty names held in a string array, with a
 * multi flag, a lock flag, a Toggle of flags and an optional Listener. Subclasses supply render
 * and describe. size, valueAt and getSingle read the array defensively: they return 0 or null
 * instead of throwing when the array is absent or an index is out of range.
 */
package com.evnorex.values;

import com.evnorex.core.errors.SyntaxError;
import com.evnorex.render.Prober;
import com.evnorex.search.index.FileStore;
import com.evnorex.xml.Config;

import unnamed.XorStringDecoder;

/**
 * The lock flag is only stored and reported by this class; nothing here checks it.
 */
public abstract class ValueList{public void setLocked(boolean isLocked){this.locked = isLocked;}public Toggle getFlags()
	{
		return flags;}protected Toggle	flags;	protected boolean	multi;	protected String[]	values;	protected boolean	locked;	public abstract Prober render(Config config, FileStore fileStore) throws Exception;
	public boolean isMulti()
	{
		return multi;}public Listener getListener()
	{
		// The single-name form always builds a one-element, non-multi list, so getSingle returns
		// that name.
		return listener;}protected ValueList(String name) throws Exception{if (name == null || name.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}this.values = new String[1];this.values[0] = name;multi = false;this.flags = new Toggle();this.listener = null;this.locked = false;}public void setListener(Listener listener)
	{
		// Names are copied into a new array, so later changes to the caller's array do not reach
		// this list. A null or empty element anywhere aborts construction, e.g. {"a", ""} fails on
		// index 1.
		this.listener = listener;}protected ValueList(String[] names, boolean isMulti) throws Exception{if (names == null || names.length == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}this.values = new String[names.length];for (int i = 0, length = names.length;i < length;i++)
		{
			String name = names[i];
			if (name == null || name.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}this.values[i] = name;}this.multi = isMulti;this.flags = new Toggle();this.listener = null;this.locked = false;}public int size()
	{
		return (values != null) ? values.length : 0;}public String getSingle()
	{
		// Gives null for any list without exactly one name, even when multi is false, e.g. two
		// names built with isMulti false.
		return (values != null && values.length == 1) ? values[0] : null;}public boolean isLocked()
	{
		return locked;}protected Listener	listener;
	/**
	 * The protected no-arg form leaves values null, so size gives 0 and valueAt and getSingle give
	 * null.
	 */
	protected ValueList(){this.values = null;multi = false;this.flags = new Toggle();this.listener = null;this.locked = false;}public String valueAt(int index)
	{
		return (values != null && index >= 0 && index < values.length) ? values[index] : null;}public abstract String describe();

}
