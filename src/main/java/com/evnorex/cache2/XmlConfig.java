/*
 * Parses one XML config file at construction with an XmlParser and keeps four results from it:
 * group items, plain items, a key-to-value table and a PropertyList. After the constructor,
 * nothing here reassigns these fields. The getters return the stored references directly, so
 * changes made through them are seen by every holder of this config. lookup reads single values
 * from the table, and the decoded constants are fixed at class initialisation.
 */
package com.evnorex.cache2;

import com.evnorex.xml.handler.XmlParser;
import com.evnorex.remote.transport.PropertyList;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

/**
 * <p>
 * Holds the parsed config elements.
 */

public final class XmlConfig {

	/**
	 * Store built from the config file.
	 */
	private PropertyList settings;

	/**
	 * The constructor replaces this initial Vector with the parser's group items.
	 */
	private Vector nodeList = new Vector();
	private Vector leafList;

	// ------------------------------------------------------------------------

	/**
	 * Parse the given config file and keep the data built by the parser.
	 */

	public XmlConfig(String fileName)
			throws SAXException, IOException {

		leafList = new Vector();
		settings = null;

		XmlParser c1 = new XmlParser(false);
		// A failed parse throws out of the constructor, so no partly filled XmlConfig is ever
		// returned.
		c1.parse(fileName);
		nodeList = c1.getGroupItems();
		leafList = c1.getPlainItems();
		// valueMap's initialiser runs before this constructor body even though it is declared
		// further down, so this assignment is the value that remains.
		valueMap = c1.getValues();
		settings = c1.getStore();

	}

	/**
	 * Decoded once when the class initialises, before any instance exists; their values do not
	 * depend on the parsed file.
	 */
	public static final String configConstantW = XorStringDecoder.decode("");
	public static final String configConstantA = XorStringDecoder.decode("");
	public static final String configConstantMM = XorStringDecoder.decode("");
	public static final String configConstantI = XorStringDecoder.decode("");
	public static final String configConstantC3 = XorStringDecoder.decode("");
	public static final String configConstantB = XorStringDecoder.decode("");
	public static final String configConstantS = XorStringDecoder.decode("");
	public static final String configConstantJ = XorStringDecoder.decode("");
	public static final String configConstantj = XorStringDecoder.decode("");
	public static final String configConstantK = XorStringDecoder.decode("");
	public static final String configConstantM = XorStringDecoder.decode("");
	public static final String configConstantb = XorStringDecoder.decode("");
	public static final String configConstanth = XorStringDecoder.decode("");
	public static final String configConstanta = XorStringDecoder.decode("");
	public static final String configConstantV = XorStringDecoder.decode("");
	public static final String configConstantH = XorStringDecoder.decode("");
	public static final String configConstantg = XorStringDecoder.decode("");
	public static final String configConstantC = XorStringDecoder.decode("");
	public static final String configConstantD = XorStringDecoder.decode("");
	public static final String configConstantZ = XorStringDecoder.decode("");
	public static final String configConstanti = XorStringDecoder.decode("");
	public static final String configConstantO = XorStringDecoder.decode("");
	public static final String configConstantd = XorStringDecoder.decode("");
	public static final String configConstantG = XorStringDecoder.decode("");
	public static final String configConstantf = XorStringDecoder.decode("");
	public static final String configConstantx = XorStringDecoder.decode("");
	public static final String configConstantE = XorStringDecoder.decode("");
	public static final String configConstante = XorStringDecoder.decode("");
	public static final String configConstantU = XorStringDecoder.decode("");
	public static final String configConstantL = XorStringDecoder.decode("");
	public static final String configConstantF = XorStringDecoder.decode("");
	public static final String configConstantX = XorStringDecoder.decode("");
	// ----------

	/**
	 * Values read from the config file, indexed by key.
	 */
	private Hashtable valueMap = new Hashtable();

	// ----------

	public String lookup(String key) {
		// Returns null for a key missing from the file. A null key throws NullPointerException, as
		// Hashtable does, and a non-String value makes the cast throw ClassCastException.
		return (String) valueMap.get(key);
	}

	// ----------

	/**
	 * Properties local to this source.
	 */
	public PropertyList getSettings() {
		// Returns the object taken from the parser's getStore as stored, not a copy.
		return settings;
	}

	/**
	 * The group items built by the parser.
	 * 
	 */
	public Vector getNodeList() {
		// Returns the stored Vector of group items itself, so changes to it are shared.
		return nodeList;
	}

	/**
	 * The plain items built by the parser.
	 * 
	 */
	public Vector getLeafList() {
		// Returns the stored Vector of plain items itself, so changes to it are shared.
		return leafList;
	}
}
