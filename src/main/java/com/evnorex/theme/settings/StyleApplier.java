/*
 * Extends ScrollBarStyle so that, once the palette loads, values stored on a node and read through
 * a NodeStyleAccessor replace the palette defaults. The node is the context of the current border,
 * or null when there is no border.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Connection2;
import com.evnorex.board.view.ScrollBarStyle;

import java.awt.Color;

public final class StyleApplier extends ScrollBarStyle {
	protected StyleAccessor accessor = null;

	protected Connection2 node = null;

	@Override
	public void loadFromPalette() {
		// Runs first so that the palette defaults are in place before the overrides below replace
		// some of them.
		super.loadFromPalette();

		accessor = new NodeStyleAccessor();
		node = getBorder() == null ? null : getBorder().getContext();
		// Each value is applied only when it is non-null, so the palette value stays otherwise. A
		// ClassCastException skips every later override in this block after printing its stack
		// trace.
		try {
			final Color accentColor = accessor.getBackColor(node);
			if (accentColor != null)
				setArrowColor(accentColor);

			final Color backgroundColor = accessor.getBorderColor(node);
			if (backgroundColor != null)
				setTrackColor(backgroundColor);

			final Color foreground = accessor.getTextColor(node);
			if (foreground != null)
				setBorderColor(foreground);

			final Color shadowColor = accessor.getFillColor(node);
			if (shadowColor != null)
				setShadowColor(shadowColor);

			String strLabel = accessor.getName(node);
			if (strLabel != null)
				setLabel(strLabel);

			Integer iAlign = accessor.getIndex(node);
			if (iAlign != null)
				setAlignment(iAlign.intValue());
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		setFillColor(accessor.getLineColor(node));
	}
}
