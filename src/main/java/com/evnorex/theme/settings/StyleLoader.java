package com.evnorex.theme.settings;

import com.evnorex.board.view.ItemAttributes;

import java.awt.Color;

public final class StyleLoader extends ItemAttributes {
	protected PropertyAccessor accessor = null;

	@Override
	public void refreshAttributes() {
		super.refreshAttributes();

		accessor = new PropertyStore();
		try {
			Boolean bVisible = accessor.isBold(node);
			if (bVisible != null)
				setVisible(bVisible.booleanValue());

			Color visibleHoverColor = accessor.getHighlightColor(node);
			if (visibleHoverColor != null)
				setHoverColor(visibleHoverColor);

			Color visibleBorderColor = accessor.getTextColor(node);
			if (visibleBorderColor != null)
				setBorder(visibleBorderColor);

			Color needSignInHoverColor = accessor.getDividerColor(node);
			if (needSignInHoverColor != null)
				setDividerColor(needSignInHoverColor);

			Color needSignInBorderColor = accessor.getForegroundColor(node);
			if (needSignInBorderColor != null)
				setForegroundColor(needSignInBorderColor);

			Color needPayHoverColor = accessor.getGlowColor(node);
			if (needPayHoverColor != null)
				setGlowColor(needPayHoverColor);

			Color needPayBorderColor = accessor.getLinkColor(node);
			if (needPayBorderColor != null)
				setHighlightColor(needPayBorderColor);

			Color border = accessor.getBackgroundColor(node);
			if (border != null)
				setForeground(border);

			Color flag = accessor.getIconColor(node);
			if (flag != null)
				setSubtitleColor(flag);

			Color keywordColor = accessor.getGridColor(node);
			if (keywordColor != null)
				setSelectedColor(keywordColor);

			Color dragPointNormalColor = accessor.getBorderColor(node);
			if (dragPointNormalColor != null)
				setBorderColor(dragPointNormalColor);

			Color dragPointShadowColor = accessor.getShadowColor(node);
			if (dragPointShadowColor != null)
				setAccentColor(dragPointShadowColor);

			Color dragPointSelectedColor = accessor.getSeparatorColor(node);
			if (dragPointSelectedColor != null)
				setTextColor(dragPointSelectedColor);

			Color dragPointOutlineColor = accessor.getOutlineColor(node);
			if (dragPointOutlineColor != null)
				setIconColor(dragPointOutlineColor);

			Color popupMenuBackgroundColor = accessor.getLabelColor(node);
			if (popupMenuBackgroundColor != null)
				setLabelColor(popupMenuBackgroundColor);

			String strHelp = accessor.getTitle(node);
			if (strHelp != null)
				setSubtitle(strHelp);

			String strTip = accessor.getIconName(node);
			if (strTip != null)
				setTooltip(strTip);

			String strMouseOver = accessor.getFontName(node);
			if (strMouseOver != null)
				setLabel(strMouseOver);

			Integer iFontSize = accessor.getFontSize(node);
			if (iFontSize != null)
				setIndex(iFontSize.intValue());
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		setBackground(accessor.getAccentColor(node));
	}
}
