package com.evnorex.personal.editor;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JPanel;

/**
 * The font panel of the editor; lists the font families the preferences offer.
 */
public class FontListing extends JPanel {

	/** returns the family names of the given fonts, sorted and each once */
	public static List getFontNames(Font[] fonts) {
		TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		for (int i = 0; i < fonts.length; i++) {
			names.add(fonts[i].getFamily());
		}
		return new ArrayList<String>(names);
	}

	public static List toList(Font[] fonts) {
		return getFontNames(fonts);
	}
}
