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
			Boolean bVisible = accessor.isBold(item);
			if (bVisible != null)
				setVisible(bVisible.booleanValue());

			Color visibleHoverColor = accessor.getHighlightColor(item);
			if (visibleHoverColor != null)
				setHoverColor(visibleHoverColor);

			Color visibleBorderColor = accessor.getTextColor(item);
			if (visibleBorderColor != null)
				setBorder(visibleBorderColor);

			Color needSignInHoverColor = accessor.getDividerColor(item);
			if (needSignInHoverColor != null)
				setDividerColor(needSignInHoverColor);

			Color needSignInBorderColor = accessor.getForegroundColor(item);
			if (needSignInBorderColor != null)
				setForegroundColor(needSignInBorderColor);

			Color needPayHoverColor = accessor.getGlowColor(item);
			if (needPayHoverColor != null)
				setGlow(needPayHoverColor);

			Color needPayBorderColor = accessor.getLinkColor(item);
			if (needPayBorderColor != null)
				setHighlightColor(needPayBorderColor);

			Color border = accessor.getBackgroundColor(item);
			if (border != null)
				setForeground(border);

			Color flag = accessor.getIconColor(item);
			if (flag != null)
				setSubtitleColor(flag);

			Color keywordColor = accessor.getGridColor(item);
			if (keywordColor != null)
				setSelectedColor(keywordColor);

			Color dragPointNormalColor = accessor.getBorderColor(item);
			if (dragPointNormalColor != null)
				setBorderColor(dragPointNormalColor);

			Color dragPointShadowColor = accessor.getShadowColor(item);
			if (dragPointShadowColor != null)
				setAccentColor(dragPointShadowColor);

			Color dragPointSelectedColor = accessor.getSeparatorColor(item);
			if (dragPointSelectedColor != null)
				setTextColor(dragPointSelectedColor);

			Color dragPointOutlineColor = accessor.getOutlineColor(item);
			if (dragPointOutlineColor != null)
				setIconColor(dragPointOutlineColor);

			Color popupMenuBackgroundColor = accessor.getLabelColor(item);
			if (popupMenuBackgroundColor != null)
				setLabelColor(popupMenuBackgroundColor);

			String strHelp = accessor.getTitle(item);
			if (strHelp != null)
				setSubtitle(strHelp);

			String strTip = accessor.getIconName(item);
			if (strTip != null)
				setTooltip(strTip);

			String strMouseOver = accessor.getFontName(item);
			if (strMouseOver != null)
				setLabel(strMouseOver);

			Integer iFontSize = accessor.getFontSize(item);
			if (iFontSize != null)
				setIndex(iFontSize.intValue());
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		setBackground(accessor.getAccentColor(item));
	}
}
