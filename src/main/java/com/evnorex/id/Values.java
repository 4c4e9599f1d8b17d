/*
 * Static helpers around a wrapper convention: a CompositeValue holding NULL_VALUE under one
 * decoded key marks plain wrapped text, and the text itself sits under another key. wrapValue
 * builds such a wrapper from a normalized path, isNullValue tests for the marker, and toText
 * unwraps it, rejecting composites without the marker, before applying a final regex replacement.
 */
package com.evnorex.id;

import com.evnorex.servlet.cache.TextUtils;

import java.io.File;

import unnamed.XorStringDecoder;

public final class Values {
	public static final String NULL_TEXT = XorStringDecoder.decode("");
	public static final String EMPTY_TEXT = XorStringDecoder.decode("");
	public static final String DEFAULT_TEXT = XorStringDecoder.decode("");
	/**
	 * The checks below compare against it with equals, so any StringValue with the same stored
	 * text counts as the marker.
	 */
	public static StringValue NULL_VALUE = new StringValue(XorStringDecoder.decode(""));
	
	/**
	 * Values that are not composites give false; for a composite without the marker key, get
	 * returns null and the equals call throws.
	 */
	public static boolean isNullValue(Value value) {
		boolean tf = false;
		if (value instanceof CompositeValue) {
			CompositeValue cv = (CompositeValue)value;
			Value nv = cv.get(XorStringDecoder.decode(""));
			if (nv.equals(Values.NULL_VALUE)) {
				tf = true;
			}
		}
		return tf;
	}
	
	/**
	 * Returns null for null; names shorter than 3 characters come back unchanged, except that a
	 * two-character name ending in ':' gains File.separator, so on Windows "C:" becomes "C:\".
	 */
	public static String normalizePath(String name) {
		if (name == null) {
			return null;
		}
		int len = name.length();
		// Return special cases
		if (len < 3) {
			if (len == 2 && name.charAt(1) == ':') {
				name = new StringBuilder().append(name).append(File.separator).toString();
			}
			return name;
		}
		// The first character is held apart so the decoded replacements act only on the rest.
		String drive = name.substring(0, 1);
		String path = TextUtils.replace(name.substring(1), XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		path = TextUtils.replace(path, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		path = new StringBuilder().append(drive).append(path).toString();
		// The replacement depends on the platform separator
		if (File.separator.equals(XorStringDecoder.decode(""))) {
			path = TextUtils.replace(path, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		} else {
			path = TextUtils.replace(path, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		}
		// Take off trailing separator
		if ((name.charAt(1) == ':' && len == 2) || (len == 3 && name.endsWith(File.separator))) {
			name = new StringBuilder().append(drive).append(File.separator).toString();
		} else {
			// For names longer than three characters that end in File.separator, one character is
			// cut from the end of path.
			if (name.endsWith(File.separator) && len > 1) {
				path = path.substring(0, path.length()-1);
			}	
		}
		// Trim one trailing character in a further suffix case
		if (path.endsWith(XorStringDecoder.decode("")) && !path.endsWith(XorStringDecoder.decode(""))) {
			path = path.substring(0, path.length()-1);
		}
		return path;
	}
	
	/**
	 * A null value passes through normalizePath as null and ends up as a StringValue holding null.
	 */
	public static CompositeValue wrapValue(String value) {
		CompositeValue wrapper = null;
		value = normalizePath(value);
		StringValue svalue = new StringValue(value);
		wrapper = new CompositeValue();
		wrapper.put(XorStringDecoder.decode(""), Values.NULL_VALUE);
		wrapper.put(XorStringDecoder.decode(""), svalue);
		return wrapper;
	}
	
	/**
	 * v must be non-null; other values use their toString, and the final step uses
	 * String.replaceAll, so its decoded pattern is treated as a regular expression.
	 */
	public static String toText(Value v) {
		String text = null;
		if (v instanceof CompositeValue) {
			CompositeValue cvalue = (CompositeValue)v;
			Value nvalue = cvalue.get(XorStringDecoder.decode(""));
			// A composite that lacks NULL_VALUE under the marker key is rejected with
			// UnsupportedOperationException.
			if (!nvalue.equals(Values.NULL_VALUE)) {
				throw new UnsupportedOperationException(XorStringDecoder.decode(""));
			}
			Value cval = cvalue.get(XorStringDecoder.decode(""));
			text = cval.toString();
		} else {
			text = v.toString();
		}
		String ntext = text.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		return ntext;
	}
}
