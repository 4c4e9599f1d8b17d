/*
 * Declares the get/set contract for style values held on Connection2 nodes: several colours, a
 * text string, and an int index that reads back as a nullable Integer. NodeStyleAccessor
 * implements it on top of TypedStore.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Connection2;

import java.awt.Color;

public interface StyleAccessor {

	void setColor(Connection2 node, Color theColor);

	void setTextColor(Connection2 node, Color textColor);

	void setText(Connection2 node, String strText);

	void setIndex(Connection2 node, int iIndex);

	Color getFillColor(Connection2 node);

	Color getLineColor(Connection2 node);

	Color getTextColor(Connection2 node);

	void setBackColor(Connection2 node, Color backColor);

	Color getBackColor(Connection2 node);

	void setLineColor(Connection2 node, Color lineColor);

	Integer getIndex(Connection2 node);

	String getName(Connection2 node);

	void setBorderColor(Connection2 node, Color borderColor);

	Color getBorderColor(Connection2 node);
	
}
