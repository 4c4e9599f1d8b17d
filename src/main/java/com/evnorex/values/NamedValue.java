/*
 * Holds a name and a value tied to one or more keys from ValueList, and turns them into generated
 * text. render walks every key in order, adding a joiner between segments (picked by isMulti),
 * then the key, the escaped name and the escaped value, with the wrapping text picked by enabled.
 * describe builds a short text from name and value in one of two forms, also picked by enabled.
 * Both constructors let the superclass check the keys first, then reject a null or empty name or
 * value with SyntaxError.
 */
package com.evnorex.values;

import com.evnorex.core.errors.SyntaxError;
import com.evnorex.render.Prober;
import com.evnorex.render.Registry;
import com.evnorex.render.Sys;
import com.evnorex.search.index.FileStore;
import com.evnorex.xml.Config;

import unnamed.XorStringDecoder;

/**
 * Package-private, so only code in com.evnorex.values can construct it directly.
 */
final class NamedValue extends ValueList
{
	private String name;
	private String value;
	/**
	 * Set once from enabledByDefault and never changed in this class, so it fixes which form
	 * render and describe use for the object's whole life.
	 */
	private boolean enabled;
	public boolean isEnabled() {
		return enabled;
	}
	public String getValue()
	{
		return value;
	}
	public String getName()
	{
		return name;}
	/**
	 * The single-key form leaves the list non-multi, while the array form passes isMulti through.
	 * Because super runs first, a bad key fails before name or value are looked at.
	 */
	public NamedValue(String key, String name, String value, boolean enabledByDefault) throws Exception{super(key);if (name == null || name.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}if (value == null || value.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}this.name = name;this.value = value;this.enabled = enabledByDefault;}public NamedValue(String[] keys, String name, String value, boolean enabledByDefault, boolean isMulti) throws Exception{super(keys, isMulti);if (name == null || name.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}if (value == null || value.length() == 0) {throw new SyntaxError(XorStringDecoder.decode(""));}this.name = name;this.value = value;this.enabled = enabledByDefault;}@Override
	public Prober render(Config config, FileStore fileStore) throws Exception
	{
		// A fresh Registry that render itself never fills is handed to the Prober with the text.
		Registry registry = new Registry();
		String generated = XorStringDecoder.decode("");
		for (int i = 0, size = size();i < size;i++)
		{
			String key = valueAt(i);
			// The length test holds back the joiner until earlier output exists, so joiners fall
			// between segments.
			if (generated.length() > 0)
			{
				if (isMulti())
				{
				generated += XorStringDecoder.decode("");}else{generated += XorStringDecoder.decode("");}}if (enabled){generated += key + XorStringDecoder.decode("") + Sys.escape(name) + XorStringDecoder.decode("") + Sys.escape(value) + XorStringDecoder.decode("");}else{generated += key + XorStringDecoder.decode("") + Sys.escape(name) + XorStringDecoder.decode("") + Sys.escape(value) + XorStringDecoder.decode("");}}return new Prober(generated, registry);}@Override
	public String describe()
	{
		// Unlike render, the name and value here are not passed through Sys.escape.
		String description = XorStringDecoder.decode("");
		if (enabled)
		{
			description = XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + value + XorStringDecoder.decode("");
		}else{description = XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + value + XorStringDecoder.decode("");
	}return description;}}
