/*
 * Turns a typed text form into a Value tree. The input is normalized first: a leading marker is
 * rewritten, and text lacking a decoded separator is wrapped in the static prefix and suffix,
 * which setBounds can change. The part before one separator gives the type and the part after the
 * last separator gives the value. Depending on the type, the result is a single StringValue or a
 * CompositeValue made of StringValue, IntValue and nested CompositeValue entries. Input of any
 * other type must yield at least two tokens, or the method prints a message and returns null.
 */
package com.evnorex.id;

import com.evnorex.servlet.cache.TextUtils;

import java.util.StringTokenizer;

import unnamed.XorStringDecoder;

public final class ValueParser {
	static String prefix = XorStringDecoder.decode("");
	static String suffix = XorStringDecoder.decode("");
	
	/**
	 * xmlString must be non-null; Integer.parseInt can throw NumberFormatException for the integer
	 * types, and nextToken throws NoSuchElementException when the list form has fewer than two
	 * tokens.
	 */
	public static Value parseValue(String xmlString) {

		if (xmlString.startsWith(XorStringDecoder.decode(""))) {
			int idx = xmlString.indexOf(XorStringDecoder.decode(""));
			// If the searched text is absent, indexOf gives -1 and idx+1 is 0, so the whole string
			// is kept.
			String sub = xmlString.substring(idx+1);
			xmlString = new StringBuilder(XorStringDecoder.decode("")).append(sub).toString();
		}

		if (xmlString.indexOf(XorStringDecoder.decode("")) == -1) {
			int idx = xmlString.indexOf(XorStringDecoder.decode(""));
			String sub = xmlString.substring(idx+1);
			xmlString = new StringBuilder().append(prefix).append(sub).append(suffix).toString();		
		}
		
		// Split into value and type
		int idx = xmlString.lastIndexOf(XorStringDecoder.decode(""));
		// When lastIndexOf finds nothing, idx+1 is 0 and the value is the whole string.
		String value = xmlString.substring(idx+1);
		
		idx = xmlString.indexOf(XorStringDecoder.decode(""));
		// Without a type separator, the whole normalized string becomes a single StringValue.
		if (idx == -1) {
			return new StringValue(xmlString);
		}
		String type = xmlString.substring(0, idx);
		
		if (type.equals(XorStringDecoder.decode(""))) {
			CompositeValue cval = new CompositeValue();
			cval.put(XorStringDecoder.decode(""), new StringValue(XorStringDecoder.decode("")));
			cval.put(XorStringDecoder.decode(""), new StringValue(XorStringDecoder.decode("")));
			// The parsed value sits one level down, inside a nested composite placed under its own
			// key.
			CompositeValue fval = new CompositeValue();
			StringValue sval = new StringValue(value);
			fval.put(XorStringDecoder.decode(""), sval);
			cval.put(XorStringDecoder.decode(""), fval);
			return cval;
		} else if (type.equals(XorStringDecoder.decode(""))) {
			xmlString = TextUtils.replace(xmlString, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			StringTokenizer st = new StringTokenizer(xmlString, XorStringDecoder.decode(""));
			CompositeValue cv = new CompositeValue();
			cv.put(XorStringDecoder.decode(""), new StringValue(st.nextToken()));
			cv.put(XorStringDecoder.decode(""), new StringValue(st.nextToken()));
			CompositeValue values = new CompositeValue();
			// Tokens after the first two are stored under a decoded prefix followed by 1, 2, 3 and
			// so on, in order.
			int note = 1;
			while (st.hasMoreTokens()) {
				String tval = st.nextToken();
				// One particular token is swapped for a decoded replacement before it is stored.
				if (tval.equals(XorStringDecoder.decode(""))) {
					tval = XorStringDecoder.decode("");
				}
				values.put(new StringBuilder().append(XorStringDecoder.decode("")).append(note).toString(), new StringValue(tval));
				++note;
			}
			cv.put(XorStringDecoder.decode(""), values);
			return cv;
		} else if (type.equals(XorStringDecoder.decode("")) || type.equals(XorStringDecoder.decode(""))) {
			CompositeValue cv = new CompositeValue();
			cv.put(XorStringDecoder.decode(""), new StringValue(type));
			cv.put(XorStringDecoder.decode(""), new StringValue(value));
			return cv;
		} else if(type.equals(XorStringDecoder.decode(""))) {
			CompositeValue cv = new CompositeValue();
			cv.put(XorStringDecoder.decode(""), new StringValue(type));
			cv.put(XorStringDecoder.decode(""), new StringValue(value));
			return cv;
		} else if(type.equals(XorStringDecoder.decode("")) || type.equals(XorStringDecoder.decode(""))) {
			CompositeValue cv = new CompositeValue();
			// Both of these type names are stored under one decoded type name, and the value is
			// parsed as an int.
			type = XorStringDecoder.decode("");
			cv.put(XorStringDecoder.decode(""), new StringValue(type));
			cv.put(XorStringDecoder.decode(""), new IntValue(Integer.parseInt(value)));
			return cv;	
		} else if(type.equals(XorStringDecoder.decode(""))) {
			CompositeValue cv = new CompositeValue();
			cv.put(XorStringDecoder.decode(""), new StringValue(type));
			cv.put(XorStringDecoder.decode(""), new IntValue(Integer.parseInt(value)));
			return cv;
		}

		
		// For all other types, the text after the first separator is split into tokens: the first
		// becomes one entry and each later token is nested.
		idx = xmlString.indexOf(XorStringDecoder.decode(""));
		value = xmlString.substring(idx+1);
		value = TextUtils.replace(value, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		StringTokenizer xst = new StringTokenizer(value, XorStringDecoder.decode(""));
		
		String first = null;
		String second = null;
		
		CompositeValue cval = new CompositeValue();
		cval.put(XorStringDecoder.decode(""), new StringValue(type));
		if (xst.hasMoreTokens()) {
			first = xst.nextToken();
			cval.put(XorStringDecoder.decode(""), new StringValue(first));
			int note = 1;
			// Each later token goes into its own single-entry CompositeValue, put under one
			// decoded key with note still 1; since put replaces by key, the map ends up holding
			// the last one, while keys and text record every put.
			while (xst.hasMoreTokens()) {
				second = xst.nextToken();
				if (second.equals(XorStringDecoder.decode(""))) {
					second = XorStringDecoder.decode("");
				}
				CompositeValue cow = new CompositeValue();
				cow.put(new StringBuilder().append(XorStringDecoder.decode("")).append(note).toString(), new StringValue(second));
				cval.put(XorStringDecoder.decode(""), cow);
			}
		}
		// At least two tokens are needed after the type; with fewer, the normalized text is
		// printed and null is returned.
		if (first == null || second == null) {
			System.out.println(new StringBuilder().append(XorStringDecoder.decode("")).append(xmlString).toString());
			return null;
		}
		return cval;
	}
	
	/**
	 * Prints each token of a decoded sample string with its index, counting from 0.
	 */
	public static void main(String[] args) {
		String value = XorStringDecoder.decode("");
		value = TextUtils.replace(value, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		StringTokenizer st = new StringTokenizer(value, XorStringDecoder.decode(""));
		int i = 0;
		while (st.hasMoreTokens()) {
			String entry = st.nextToken();
			System.out.println(new StringBuilder().append(i).append(XorStringDecoder.decode("")).append(entry).toString());
			++i;
		}
	}
	
	/**
	 * Changes the static prefix and suffix for every later parse that wraps its input.
	 */
	public static void setBounds(String pref, String suf) {
		prefix = pref;
		suffix = suf;
	}
}
