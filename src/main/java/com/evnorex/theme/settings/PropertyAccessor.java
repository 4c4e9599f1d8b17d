/*
 * Declares the get/set contract for style values kept on graph Items: colours, a bold flag, a font
 * size and several strings. Each getter returns an object type, so null can mean nothing is
 * stored. Most getters declare ClassCastException for the case where the stored value has a
 * different type. The ZERO, ONE and NONE fields are implicitly public static final, and
 * PropertyStore redeclares them with the same values.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Item;

import java.awt.Color;

public interface PropertyAccessor {
	static final int ZERO = 0;

	static final int ONE = 1;

	static final int NONE = -1;

	void setDividerColor(Item node, Color dividerColor);

	Color getDividerColor(Item node) throws ClassCastException;

	void setIconColor(Item node, Color iconColor);

	Color getIconColor(Item node) throws ClassCastException;

	void setGridColor(Item node, Color gridColor);

	Color getGridColor(Item node) throws ClassCastException;

	void setForegroundColor(Item node, Color foregroundColor);

	Color getForegroundColor(Item node) throws ClassCastException;

	void setBorderColor(Item node, Color borderColor);

	Color getBorderColor(Item node) throws ClassCastException;

	void setBackgroundColor(Item node, Color backgroundColor);

	Color getBackgroundColor(Item node) throws ClassCastException;

	void setShadowColor(Item node, Color shadowColor);
	
	Color getShadowColor(Item node) throws ClassCastException;

	void setHighlightColor(Item node, Color highlightColor);

	Color getHighlightColor(Item node) throws ClassCastException;

	void setBold(Item node, boolean isBold);

	Boolean isBold(Item node) throws ClassCastException;

	void setFontSize(Item node, int fontSize);

	Integer getFontSize(Item node) throws ClassCastException;

	void setFontName(Item node, String fontName);

	String getFontName(Item node) throws ClassCastException;

	void setOutlineColor(Item node, Color outlineColor);

	Color getOutlineColor(Item node) throws ClassCastException;

	/**
	 * No getter with a matching name is declared for this colour.
	 */
	void setSelectionColor(Item node, Color selectionColor);

	void setAccentColor(Item node, Color accentColor);

	Color getAccentColor(Item node) throws ClassCastException;

	void setGlowColor(Item node, Color glowColor);

	Color getGlowColor(Item node) throws ClassCastException;

	void setIconName(Item node, String strIconName);

	String getIconName(Item node) throws ClassCastException;

	void setLinkColor(Item node, Color linkColor);

	Color getLinkColor(Item node) throws ClassCastException;

	void setLabelColor(Item node, Color labelColor);

	Color getLabelColor(Item node) throws ClassCastException;

	void setTitle(Item node, String strTitle);
	
	String getTitle(Item node) throws ClassCastException;

	void setLabel(Item node, String strLabel);
	
	/**
	 * Unlike the other getters, this one declares no ClassCastException; PropertyStore answers it
	 * from the Item's name.
	 */
	String getLabel(Item node) ;

	/**
	 * The explicit public abstract modifiers match what the other methods get implicitly.
	 */
	public abstract Color getTextColor(Item paramItem)
			throws ClassCastException;

	public abstract Color getSeparatorColor(Item paramItem)
			throws ClassCastException;

	void setPlainColor(Item paramItem, Color paramColor);
}
