package com.evnorex.personal.view;

import java.awt.Color;

/**
 * Storage place for global colors.
 */
public final class ThemeColors {

	public static int padding = 10;
	public static Color shadowColor = new Color(0x00, 0x00, 0x00, 0x88);
	public static Color borderColor = new Color(0xaa, 0xaa, 0xbb, 0xaa);
	public static Color highlightColor = new Color(0xff, 0xff, 0xff, 0xaa);
	public static Color popupFill = new Color(0xff, 0xff, 0xff, 0xee);
	public static Color dropdownFill = new Color(0xff, 0xff, 0xff, 0xee);
	public static double cornerRadius = 10;
}
