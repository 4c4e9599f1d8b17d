/*
 * Implements StyleAccessor for Connection2 nodes by routing every setter and getter through one
 * TypedStore. The store keeps each value on the node itself, as an attribute inside a Group under
 * a string key. Each method gets its key from a XorStringDecoder.decode call made at the time of
 * the call. Getters return null when the node holds nothing under the key, and throw
 * ClassCastException when the stored value has a different type.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Connection2;
import unnamed.XorStringDecoder;

import java.awt.Color;

public final class NodeStyleAccessor implements StyleAccessor {
	private static final String KEY_1;

	private static final String KEY_2 = XorStringDecoder.decode("");

	private static final String KEY_3 = XorStringDecoder.decode("");

	private static final String KEY_4;

	private static final String KEY_5;

	private static final String KEY_6;

	/**
	 * Created once in the constructor and shared by all methods; TypedStore has no fields, so
	 * every value lives on the node passed in.
	 */
	private TypedStore store = null;

	private static final String KEY_7 = XorStringDecoder.decode("");

	public NodeStyleAccessor() {
		this.store = new TypedStore();
	}

	@Override
	public void setColor(Connection2 node, Color theColor) {
		// TypedStore.writeValue builds a new Group holding this colour and puts it on the node
		// under the decoded key.
		store.writeValue(XorStringDecoder.decode(""), theColor, node);
	}

	@Override
	public void setTextColor(Connection2 node, Color textColor) {
		store.writeValue(XorStringDecoder.decode(""), textColor, node);
	}

	@Override
	public void setText(Connection2 node, String strText) {
		store.writeValue(XorStringDecoder.decode(""), strText, node);
	}

	@Override
	public void setIndex(Connection2 node, int iIndex) {
		// Boxed so it fits writeValue's Object parameter; getIndex reads it back through
		// readInteger as an Integer.
		store.writeValue(XorStringDecoder.decode(""), new Integer(iIndex), node);
	}

	@Override
	public Color getFillColor(Connection2 node) {
		// readColor casts the stored value, so a non-Color under this key throws
		// ClassCastException, while an absent key gives null.
		return store.readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public Color getLineColor(Connection2 node) {
		return store.readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public Color getTextColor(Connection2 node) {
		return store.readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setBackColor(Connection2 node, Color backColor) {
		store.writeValue(XorStringDecoder.decode(""), backColor, node);
	}

	@Override
	public Color getBackColor(Connection2 node) {
		return store.readColor(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setLineColor(Connection2 node, Color lineColor) {
		store.writeValue(XorStringDecoder.decode(""), lineColor, node);
	}

	@Override
	public Integer getIndex(Connection2 node) {
		// Returns null rather than 0 when no index is stored, so callers can tell a missing index
		// from one that was set.
		return store.readInteger(XorStringDecoder.decode(""), node);
	}

	@Override
	public String getName(Connection2 node) {
		// Casts to String; null when the key holds nothing.
		return store.readString(XorStringDecoder.decode(""), node);
	}

	@Override
	public void setBorderColor(Connection2 node, Color borderColor) {
		store.writeValue(XorStringDecoder.decode(""), borderColor, node);
	}

	@Override
	public Color getBorderColor(Connection2 node) {
		return store.readColor(XorStringDecoder.decode(""), node);
	}

	static {
		KEY_1 = XorStringDecoder.decode("");
		KEY_6 = XorStringDecoder.decode("");
		KEY_4 = XorStringDecoder.decode("");
		KEY_5 = XorStringDecoder.decode("");
	}
}
