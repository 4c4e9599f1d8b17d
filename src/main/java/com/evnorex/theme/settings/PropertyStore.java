/*
 * Implements PropertyAccessor by keeping each property on the Item as a one-entry Group under a
 * string key, with the key supplied by a XorStringDecoder.decode call. Setters go through
 * writeValue, which wraps the value in a TaggedValue tagged 2000, puts it in a fresh Group under
 * the key, and puts that Group on the Item under the same key. Getters go through readValue, which
 * looks up the Group and then the attribute inside it by that key, and a typed read method then
 * casts the result. setTitle and getLabel use the Item's own name instead of an attribute.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Group;
import com.evnorex.graph.Item;
import com.evnorex.graph.TaggedValue;
import unnamed.XorStringDecoder;

import java.awt.Color;

public final class PropertyStore implements PropertyAccessor {
	private static final String KEY_1;
	private static final String KEY_2;
	private static final String KEY_3;
	private static final String KEY_4;
	private static final String KEY_5;
	private static final String KEY_6;
	private static final String KEY_7;
	private static final String KEY_8;
	/**
	 * Same values as the interface constants of the same names, which these hide inside this
	 * class.
	 */
	public static final int NONE = -1;
	public static final int ONE = 1;
	private static final String KEY_9;
	private static final String KEY_10;
	private static final String KEY_11;
	private static final String KEY_12;
	private static final String KEY_13;
	private static final String KEY_14;
	public static final int ZERO = 0;
	private static final String KEY_15;
	private static final String KEY_16 = XorStringDecoder.decode("");
	private static final String KEY_17;
	private static final String KEY_18;
	private static final String KEY_19;
	private static final String KEY_20;
	static {
		KEY_7 = XorStringDecoder.decode("");
		KEY_18 = XorStringDecoder.decode("");
		KEY_10 = XorStringDecoder.decode("");
		KEY_12 = XorStringDecoder.decode("");
		KEY_1 = XorStringDecoder.decode("");
		KEY_17 = XorStringDecoder.decode("");
		KEY_20 = XorStringDecoder.decode("");
		KEY_14 = XorStringDecoder.decode("");
		KEY_8 = XorStringDecoder.decode("");
		KEY_9 = XorStringDecoder.decode("");
		KEY_5 = XorStringDecoder.decode("");
		KEY_3 = XorStringDecoder.decode("");
		KEY_15 = XorStringDecoder.decode("");
		KEY_19 = XorStringDecoder.decode("");
		KEY_13 = XorStringDecoder.decode("");
		KEY_2 = XorStringDecoder.decode("");
		KEY_11 = XorStringDecoder.decode("");
		KEY_6 = XorStringDecoder.decode("");
		KEY_4 = XorStringDecoder.decode("");
	  }

	@Override
	public void setDividerColor(Item node, Color dividerColor) {
		// writeValue builds a new Group for each call and puts it on the node under the decoded
		// key.
		this.writeValue(XorStringDecoder.decode(""), dividerColor, node);
	}

	@Override
	public Color getDividerColor(Item node) throws ClassCastException {
		// null when the node, its Group or the attribute is missing; ClassCastException when the
		// stored value is not a Color.
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setIconColor(Item node, Color iconColor) {
		this.writeValue(XorStringDecoder.decode(""), iconColor, node);
	}

	@Override
	public Color getIconColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setGridColor(Item node, Color gridColor) {
		this.writeValue(XorStringDecoder.decode(""), gridColor, node);
	}

	@Override
	public Color getGridColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setForegroundColor(Item node, Color foregroundColor) {
		this.writeValue(XorStringDecoder.decode(""), foregroundColor, node);
	}

	@Override
	public Color getForegroundColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setBorderColor(Item node, Color borderColor) {
		this.writeValue(XorStringDecoder.decode(""), borderColor, node);
	}

	@Override
	public Color getBorderColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setBackgroundColor(Item node, Color backgroundColor) {
		this.writeValue(XorStringDecoder.decode(""), backgroundColor, node);
	}

	@Override
	public Color getBackgroundColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setShadowColor(Item node, Color shadowColor) {
		this.writeValue(XorStringDecoder.decode(""), shadowColor, node);
	}

	@Override
	public Color getShadowColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setSelectionColor(Item node, Color selectionColor) {
		this.writeValue(XorStringDecoder.decode(""), selectionColor, node);
	}

	@Override
	public void setHighlightColor(Item node, Color highlightColor) {
		this.writeValue(XorStringDecoder.decode(""), highlightColor, node);
	}

	@Override
	public Color getHighlightColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setBold(Item node, boolean isBold) {
		// Boxed so it fits writeValue's Object parameter; isBold reads it back as a Boolean, which
		// is null if it was never set.
		writeValue(XorStringDecoder.decode(""), new Boolean(isBold), node);
	}

	@Override
	public Boolean isBold(Item node) throws ClassCastException {
		return readBoolean(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setFontSize(Item node, int fontSize) {
		// Boxed the same way; getFontSize returns null, not 0, when no size is stored.
		writeValue(XorStringDecoder.decode(""), new Integer(fontSize), node);
	}

	@Override
	public Integer getFontSize(Item node) throws ClassCastException {
		return readInteger(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setFontName(Item node, String fontName) {
		writeValue(XorStringDecoder.decode(""), fontName, node);
	}

	@Override
	public String getFontName(Item node) throws ClassCastException {
		return readString(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setOutlineColor(Item node, Color outlineColor) {
		writeValue(XorStringDecoder.decode(""), outlineColor, node);
	}

	@Override
	public Color getOutlineColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setGlowColor(Item node, Color glowColor) {
		writeValue(XorStringDecoder.decode(""), glowColor, node);
	}

	@Override
	public Color getGlowColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setAccentColor(Item node, Color accentColor) {
		writeValue(XorStringDecoder.decode(""), accentColor, node);
	}

	@Override
	public Color getAccentColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setIconName(Item node, String strIconName) {
		writeValue(XorStringDecoder.decode(""), strIconName, node);
	}

	@Override
	public String getIconName(Item node) throws ClassCastException {
		return readString(XorStringDecoder.decode(""), node);
	}

	private String readString(String key, Item node) throws ClassCastException {
		// A null result casts to null without error; only a stored value that is not a String
		// throws.
		return (String) readValue(key, node);
	}

	@Override
	public void setLinkColor(Item node, Color linkColor) {
		writeValue(XorStringDecoder.decode(""), linkColor, node);
	}

	@Override
	public Color getLinkColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setLabelColor(Item node, Color labelColor) {
		writeValue(XorStringDecoder.decode(""), labelColor, node);
	}

	@Override
	public Color getLabelColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setTitle(Item node, String strTitle) {
		// Writes the Item's name, not an attribute; getLabel is the method that reads the name
		// back.
		node.setName(strTitle);
	}

	@Override
	public String getTitle(Item node) throws ClassCastException {
		return readString(XorStringDecoder.decode(""), node);
	}

	@Override
	public String getLabel(Item node) {
		// Reads the Item's name directly, which setTitle writes; setLabel writes an attribute
		// instead.
		return node.getName();
	}

	@Override
	public void setLabel(Item node, String strLabel) {
		writeValue(XorStringDecoder.decode(""), strLabel, node);
	}

	/**
	 * Builds the two-level layout: Item, then a Group under the key, then a TaggedValue under the
	 * same key. The 2000 tag is the same for every property type, so only the Java type of the
	 * stored object tells readers what it is. The node must not be null, because node.put on null
	 * throws NullPointerException.
	 */
	private void writeValue(String key, Object value, Item node) {
		// A fresh Group on each write, so no Group is ever shared between keys or Items.
		Attributes2 group = new Group();
		Attribute attribute = new TaggedValue(2000, value);
		group.put(key, attribute);
		node.put(key, group);
	}

	private Color readColor(String key, Item node) throws ClassCastException {
		return (Color) readValue(key, node);
	}

	private Integer readInteger(String key, Item node) throws ClassCastException {
		return (Integer) readValue(key, node);
	}

	private Boolean readBoolean(String key, Item node) throws ClassCastException {
		return (Boolean) readValue(key, node);
	}

	/**
	 * Any of the three lookups can come back empty; a null node, a missing Group or a missing
	 * attribute all give null instead of an exception, so each reads as not set.
	 */
	private Object readValue(String key, Item node) {
		Attributes2 group;
		Object value = null;
		if (node != null) {
			group = node.get(key);
			if (group != null) {
				// Uses the same key at both levels, matching how writeValue stores it.
				Attribute attribute = group.find(key);
				if (attribute != null) {
					value = attribute.getValue();
				}
			}
		}
		return value;
	}

	@Override
	public Color getTextColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public Color getSeparatorColor(Item node) throws ClassCastException {
		return readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setPlainColor(Item node, Color dividerColor) {
		this.writeValue(XorStringDecoder.decode(""), dividerColor, node);
	}
}
