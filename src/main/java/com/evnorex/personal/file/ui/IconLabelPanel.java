package com.evnorex.personal.file.ui;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.XorStringDecoder;

/**
 * Variant of the word-wrapping text panel that shows only its title, with an icon chosen by the
 * title's prefix.
 */
public final class IconLabelPanel extends WrappedTextPanel {
	public static final ImageIcon okIcon = new ImageIcon(Launcher.getResourceDir()+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	public static final ImageIcon alertIcon = new ImageIcon(Launcher.getResourceDir()+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	public static final ImageIcon errorIcon = new ImageIcon(Launcher.getResourceDir()+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")+DialogHelper.separator+XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	public IconLabelPanel(String title, int maxWidth) {
		this(title, title, XorStringDecoder.decode(""), XorStringDecoder.decode(""), maxWidth); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected void buildLayout() {
		removeAll();

		JLabel label = new JLabel(title);

		label.setFont(labelFont);
		label.setForeground(textColor);

		LocaleStrings strings = LocaleStrings.getInstance();
		label.setIcon(title.startsWith(strings.getText(XorStringDecoder.decode(""))) ? okIcon : title.startsWith(strings.getText(XorStringDecoder.decode(""))) ? alertIcon : errorIcon);
		add(label);
	}

	public IconLabelPanel(String title, String text, String openMarker, String closeMarker, int maxWidth) {
		super(title, text, openMarker, closeMarker, maxWidth);
	}
}
