package com.evnorex.board.view;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.id.Values;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.LabelBox;
import com.evnorex.ui.widget.OverlayPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class DisplayOptions implements Cloneable, Serializable {
	public static final int INT_00 = 4;
	public static final int INT_01 = 34;
	public static final int INT_02 = 5;
	private static final int INT_03 = 1;
	public static final int INT_04 = 2;
	public static final int INT_05 = 1;
	public static final int INT_06 = 13;
	public static final int INT_07 = 2;
	public static final int INT_08 = 43;
	public static final int INT_09 = 6;
	public static final int INT_10 = 19;
	public static final int INT_11 = 0;
	public static final int INT_12 = 18;
	public static final int INT_13 = 13;
	private static final int INT_14 = 5;
	public static final int INT_15 = 22;
	public static final int INT_16 = 4;
	public static final int INT_17 = 10;
	public static final int INT_18 = 31;
	public static final int INT_19 = 2;
	public static final int INT_20 = 11;
	public static final int INT_21 = 5;
	public static final int INT_22 = 12;
	public static final int INT_23 = 3;
	public static final int INT_24 = 0;
	private static final int INT_25 = 6;
	public static final int INT_26 = 3;
	public static final int INT_27 = 0;
	public static final int INT_28 = 35;
	public static final int INT_29 = 37;
	public static final int INT_30 = 4;
	public static final int INT_31 = 33;
	public static final int INT_32 = 27;
	public static final int INT_33 = 26;
	private static final int INT_34 = 35;
	public static final int INT_35 = 34;
	private static final int INT_36 = 0;
	public static final int INT_37 = 6;
	public static final int INT_38 = 4;
	public static final int INT_39 = 0;
	public static final int INT_40 = 36;
	public static final int INT_41 = 2;
	public static final int INT_42 = 4;
	public static final int INT_43 = 3;
	public static final int INT_44 = 41;
	public static final int INT_45 = 11;
	public static final int INT_46 = 32;
	public static final int INT_47 = 6;
	public static final int INT_48 = 29;
	public static final int INT_49 = 1;
	public static final int INT_50 = 3;
	public static final int INT_51 = 2;
	public static final int INT_52 = 3;
	public static final int INT_53 = 16;
	public static final int INT_54 = 19;
	public static final int INT_55 = 4;
	public static final int INT_56 = 12;
	public static final int INT_57 = 14;
	public static final int INT_58 = 5;
	public static final int INT_59 = 42;
	public static final int INT_60 = 1;
	public static final int INT_61 = 10;
	public static final int INT_62 = 10;
	public static final int INT_63 = 2;
	public static final int INT_64 = 25;
	public static final int INT_65 = 1;
	public static final int INT_66 = 23;
	private static final int INT_67 = 3;
	private static final int INT_68 = 4;
	public static final int INT_69 = 25;
	public static final int INT_70 = 15;
	public static final int INT_71 = 4;
	public static final int INT_72 = 17;
	public static final int INT_73 = 40;
	public static final int INT_74 = 9;
	public static final int INT_75 = 9;
	public static final int INT_76 = 3;
	public static final int INT_77 = 2;
	public static final int INT_78 = 16;
	public static final int INT_79 = 5;
	public static final int INT_80 = 2;
	public static final int INT_81 = 24;
	public static final int INT_82 = 7;
	public static final int INT_83 = 12;
	public static final int INT_84 = 0;
	public static final int INT_85 = 7;
	public static final int INT_86 = 26;
	public static final int INT_87 = 4;
	public static final int INT_88 = 28;
	public static final int INT_89 = 8;
	public static final int INT_90 = 5;
	public static final int INT_91 = 37;
	public static final int INT_92 = 20;
	public static final int INT_93 = 3;
	private static final int INT_94 = 2;
	public static final int INT_95 = 0;
	public static final int INT_96 = 33;
	public static final int INT_97 = 1;
	public static final int INT_98 = 35;
	public static final int INT_99 = 5;
	private static final int INT_100 = 9;
	public static final int INT_101 = 36;
	private static final int INT_102 = 6;
	public static final int INT_103 = 3;
	public static final int INT_104 = 6;
	public static final int INT_105 = 15;
	public static final int INT_106 = 20;
	public static final int INT_107 = 18;
	private static final int INT_108 = 8;
	public static final int INT_109 = 7;
	private static final int INT_110 = 7;
	public static final int INT_111 = 30;
	public static final int INT_112 = 1;
	public static final int INT_113 = 1;
	public static final int INT_114 = 1;
	public static final int INT_115 = 5;
	public static final int INT_116 = 15;
	public static final int INT_117 = 39;
	public static final int INT_118 = 5;
	public static final int INT_119 = 44;
	public static final int INT_120 = 8;
	public static final int INT_121 = 17;
	public static final int INT_122 = 38;
	public static final int INT_123 = 23;
	public static final int INT_124 = 0;

	public static final String TEXT_00;
	public static final String TEXT_01;
	private static final String TEXT_02;
	private static final String TEXT_03;
	private static final String TEXT_04;
	private static final String TEXT_05;
	private static final String TEXT_06;
	private static final String TEXT_07;
	private static final String TEXT_08;
	private static final String TEXT_09;
	private static final String TEXT_10;
	private static final String TEXT_11;
	private static final String TEXT_12;
	private static final String TEXT_13;
	private static final String TEXT_14;
	public static final String TEXT_15;
	public static final String TEXT_16;
	private static final String TEXT_17;
	private static final String TEXT_18;
	private static final String TEXT_19;
	private static final String TEXT_20;
	private static final String TEXT_21;
	private static final String TEXT_22;
	private static final String TEXT_23;
	private static final String TEXT_24;
	private static final String TEXT_25;
	private static final String TEXT_26;
	private static final String TEXT_27;
	private static final String TEXT_28;
	private static final String TEXT_29;
	private static final String TEXT_30;
	private static final String TEXT_31;
	private static final String TEXT_32;
	private static final String TEXT_33;
	private static final String TEXT_34;
	private static final String TEXT_35;
	private static final String TEXT_36;
	private static final String TEXT_37;
	private static final String TEXT_38;
	private static final String TEXT_39;
	private static final String TEXT_40;
	private static final String TEXT_41;
	private static final String TEXT_42;
	private static final String TEXT_43;
	private static final String TEXT_44;
	private static final String TEXT_45;
	private static final String TEXT_46;
	private static final String TEXT_47;
	private static final String TEXT_48;
	private static final String TEXT_49;
	private static final String TEXT_50;
	private static final String TEXT_51;
	private static final String TEXT_52;
	private static final String TEXT_53;
	private static final String TEXT_54;
	private static final String TEXT_55;
	private static final String TEXT_56;
	private static final String TEXT_57;
	private static final String TEXT_58;
	private static final String TEXT_59;
	private static final String TEXT_60;
	private static final String TEXT_61;
	private static final String TEXT_62;
	private static final String TEXT_63;
	private static final String TEXT_64;
	private static final String TEXT_65;
	private static final String TEXT_66;
	private static final String TEXT_67;
	private static final String TEXT_68;
	private static final String TEXT_69;
	private static final String TEXT_70;
	private static final String TEXT_71;
	private static final String TEXT_72;
	private static final String TEXT_73;
	private static final String TEXT_74;
	private static final String TEXT_75;
	private static final String TEXT_76;
	private static final String TEXT_77;
	private static final String TEXT_78;
	private static final String TEXT_79;
	private static final String TEXT_80;
	private static final String TEXT_81;
	private static final String TEXT_82;
	private static final String TEXT_83;
	private static final String TEXT_84;
	private static final String TEXT_85;
	private static final String TEXT_86;
	private static final String TEXT_87;
	private static final String TEXT_88;
	private static final String TEXT_89;
	private static final String TEXT_90;
	private static final String TEXT_91;
	private static final String TEXT_92;
	private static final String TEXT_93;
	private static final String TEXT_94;
	private static final String TEXT_95;
	private static final String TEXT_96;
	private static final String TEXT_97;
	private static final String TEXT_98;
	private static final String TEXT_99;
	private static final String TEXT_100;
	private static final String TEXT_101;
	public static final String TEXT_102;
	public static final String TEXT_103;
	public static final String TEXT_104;
	public static final String TEXT_105 = XorStringDecoder.decode("");

	public static final Dimension LARGE_SIZE = new Dimension(400, 300);
	public static final Dimension SMALL_SIZE = new Dimension(200, 200);

	private static final String[] KEY_NAMES;
	private static final String[] FONT_NAMES;
	private static final String[] FONT_KEYS;
	private static final String[] VALUE_NAMES;
	private static final String[] COLOR_NAMES;
	public static final String[] PRESET_NAMES;

	public int selectionOffset;
	public int bottomPadding;
	public int maxItems;
	public ItemPainter element;
	public int currentPageIndex;
	public double zoomFactor;
	public int dividerY;
	public boolean modified;
	public String currentTitle;
	public NodeView currentStyle;
	public double ratio = 0.7;
	public NodeView currentPage;
	public int minItems;
	public int selectionStart;
	public double lineSpacing;
	public double scale;
	public int currentLine1;
	public int currentLine2;
	public NodeView pendingPage;
	public LinkPainter pendingScheme;
	public String currentFile;
	public boolean dirty;
	public int selectedIndex;
	public int currentLine;
	public double dimFactor = 0.3;
	int repeatCount;

	private Object pendingOwner;
	private boolean enabled;
	private LinkPainter currentScheme;
	private Hashtable properties;
	private boolean wrapText;
	private boolean wrapEnabled;
	private boolean iconsShown;
	private boolean showLabels;
	private boolean highlighted;
	private boolean horizontal;
	private int clickCount;
	private String title;
	private int pageCount;
	private Item activePage;
	private String[] labels;
	private boolean[] flags;
	private int[] sizes;
	private String[] values;
	private Color[] colors;
	private Vector fontEntries;
	private Vector recentFiles;
	private Vector openFiles;
	private Vector bookmarks;
	private boolean visibleFlag;
	private Font[] fonts;
	private FontMetrics[] fontMetrics;
	private Font[] boldFonts;
	private FontMetrics[] boldFontMetrics;
	private Font[] italicFonts;
	private FontMetrics[] italicFontMetrics;
	private Font[] boldItalicFonts;
	private FontMetrics[] boldItalicFontMetrics;
	private int minFontSize;
	private int maxFontSize;
	private Rectangle fullBounds;
	private Rectangle contentBounds;
	private Rectangle headerBounds;
	private Rectangle footerBounds;
	private Dimension viewSize;
	private boolean loaded;
	private boolean ready;
	private AutoCompleteField autoComplete;
	public OverlayPanel overlay;
	private Vector pages;
	private boolean inverted;
	private boolean pendingHighlight;
	private boolean currentHighlighted;
	private boolean lastHighlighted;

	private int originX;
	private int originY;
	private int rightMargin;
	private int topMargin;
	private int toolbarHeight;
	private int lineHeight;
	private int lineCount;
	private int extraHeight;
	private int footerHeight;
	private int scrollbarWidth;

	private static final long serialVersionUID = 1L;

	public DisplayOptions() {
		zoomFactor = 3.0;
		lineSpacing = 1.2;
		scale = 1.0;
		maxItems = 5;
		minItems = 10;
		pendingOwner = null;
		enabled = true;
		topMargin = 0;
		toolbarHeight = 0;
		lineCount = 0;
		extraHeight = 0;
		footerHeight = 0;
		scrollbarWidth = new ImageWidget().getBounds().width;
		fullBounds = new Rectangle();
		contentBounds = new Rectangle();
		headerBounds = new Rectangle();
		footerBounds = new Rectangle();
		viewSize = new Dimension(0, 0);
		highlighted = false;
		clickCount = 0;
		originX = 0;
		originY = 0;
		horizontal = false;
		wrapText = true;
		wrapEnabled = false;
		iconsShown = false;
		showLabels = false;
		dividerY = 0;
		title = null;
		pageCount = 0;
		activePage = null;
		labels = new String[10];
		labels[6] = "";
		labels[7] = "";
		flags = new boolean[45];
		flags[1] = true;
		flags[2] = true;
		flags[4] = true;
		flags[5] = true;
		flags[7] = true;
		flags[8] = true;
		flags[9] = true;
		flags[13] = true;
		flags[14] = true;
		flags[15] = true;
		flags[16] = true;
		flags[17] = true;
		flags[18] = true;
		flags[19] = true;
		flags[20] = true;
		flags[23] = true;
		flags[25] = true;
		flags[29] = true;
		flags[30] = true;
		flags[31] = true;
		flags[32] = true;
		flags[33] = true;
		flags[34] = true;
		flags[36] = true;
		flags[39] = true;
		flags[44] = true;
		sizes = new int[FONT_KEYS.length];
		values = new String[6];
		values[3] = XorStringDecoder.decode("");
		values[5] = XorStringDecoder.decode("");
		colors = new Color[38];
		colors[0] = new Color(16777215);
		colors[1] = new Color(14414335);
		colors[2] = new Color(0);
		colors[3] = new Color(6710886);
		colors[7] = new Color(39219);
		colors[8] = new Color(0);
		colors[9] = new Color(248620);
		colors[11] = new Color(44521);
		colors[12] = new Color(248620);
		colors[13] = new Color(4112102);
		colors[15] = new Color(102);
		colors[16] = new Color(9353453);
		colors[17] = new Color(9353453);
		colors[18] = new Color(0);
		colors[19] = new Color(16777215);
		colors[20] = new Color(16776960);
		colors[23] = new Color(33448);
		colors[25] = new Color(33448);
		colors[26] = new Color(248620);
		colors[33] = new Color(255);
		colors[34] = new Color(13421772);
		colors[35] = new Color(16777215);
		colors[36] = new Color(13369344);
		colors[37] = new Color(248620);
		fontEntries = new Vector();
		recentFiles = new Vector();
		openFiles = new Vector();
		bookmarks = new Vector();
		visibleFlag = false;
		fonts = null;
		fontMetrics = null;
		boldFonts = null;
		boldFontMetrics = null;
		italicFonts = null;
		italicFontMetrics = null;
		boldItalicFonts = null;
		boldItalicFontMetrics = null;
		minFontSize = 0;
		maxFontSize = 0;
		lineHeight = 0;
		loaded = false;
		ready = false;
		properties = new Hashtable();
		autoComplete = null;
		overlay = null;
		pages = null;
		rightMargin = 0;
		inverted = false;
		pendingHighlight = false;
		currentHighlighted = false;
		lastHighlighted = false;
		repeatCount = 0;
		viewSize = new Dimension(BoardView.minWidth, BoardView.minHeight);
		int baseSize = getToolbarHeight();
		lineHeight = baseSize + baseSize / 2; // 1.5 factor
		reset();
	}

	boolean resizeTo(int newWidth, int newHeight) {
		if (newWidth == viewSize.width && newHeight == viewSize.height) {
			return false;
		}
		viewSize.width = newWidth;
		viewSize.height = newHeight;
		int baseSize = getToolbarHeight();
		lineHeight = baseSize + baseSize / 2; // 1.5 factor
		dividerY = viewSize.height * 2 / 5;
		int offset = 2;
		if (isFlagSet(10)) {
			offset = 4;
		}
		if (dividerY < offset * lineHeight - lineHeight / 2) {
			dividerY = offset * lineHeight - lineHeight / 2;
		}
		return true;
	}

	/**
	 * Returns a copy of the color with the given alpha.
	 */
	public static Color withAlpha(Color color, int alpha) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}

	public Rectangle getRegion(int which) {
		switch (which) {
		case 0:
			fullBounds.setBounds(0, 0, viewSize.width, viewSize.height);
			return fullBounds;
		case 1:
			int xOffset = isOverlayVisible() ? overlay.getBounds().x + overlay.getBounds().width : 0;
			contentBounds.setBounds(xOffset, topMargin, viewSize.width - xOffset, viewSize.height - (topMargin + toolbarHeight + footerHeight));

			return contentBounds;
		case 2:
			headerBounds.setBounds(0, 0, viewSize.width - rightMargin - scrollbarWidth, topMargin);
			return headerBounds;
		case 3:
			footerBounds.setBounds(0, viewSize.height - toolbarHeight, viewSize.width, toolbarHeight);
			return footerBounds;
		case 4:
			if (autoComplete == null) {
				return new Rectangle(0, 0, 0, 0);
			}
			return autoComplete.getPopupBounds();
		case 5:
			if (autoComplete == null) {
				return new Rectangle(0, 0, 0, 0);
			}
			return autoComplete.getHitBounds();
		}
		return null;
	}

	public void setPages(Vector pageVec) {
		pages = pageVec;
	}

	public boolean hasOverlay() {
		if (autoComplete != null) {
			return true;
		}
		return false;
	}

	private synchronized void buildFonts(Graphics graph, String family, int minSize, int maxSize) {
		if (graph == null) {
			return;
		}
		minFontSize = minSize;
		maxFontSize = maxSize;
		int count = maxSize - minSize + 1;
		fonts = new Font[count];
		fontMetrics = new FontMetrics[count];
		buildFontSet(graph, family, minSize, maxSize, 0, fonts, fontMetrics);
		boldFonts = new Font[count];
		boldFontMetrics = new FontMetrics[count];
		buildFontSet(graph, family, minSize, maxSize, 1, boldFonts, boldFontMetrics);
		italicFonts = new Font[count];
		italicFontMetrics = new FontMetrics[count];
		buildFontSet(graph, family, minSize, maxSize, 2, italicFonts, italicFontMetrics);
		boldItalicFonts = new Font[count];
		boldItalicFontMetrics = new FontMetrics[count];
		buildFontSet(graph, family, minSize, maxSize, 3, boldItalicFonts, boldItalicFontMetrics);
	}

	private void saveFontEntries(Hashtable table) {
		for (int i = 0; i < FONT_NAMES.length; i++) {
			String key = FONT_NAMES[i];
			boolean flag = flags[i];
			String value = XorStringDecoder.decode("");
			if (flag) {
				value = XorStringDecoder.decode("");
			}
			table.put(key, value);
		}
	}

	public void addRecentFile(String file) {
		if (file == null) {
			return;
		}
		if (file.startsWith(XorStringDecoder.decode(""))) {
			file = XorStringDecoder.decode("") + file.substring(8);
		}
		boolean found = false;
		for (Enumeration e = recentFiles.elements(); e.hasMoreElements();) {
			String temp = (String) e.nextElement();
			if (file.equals(temp)) {
				found = true;
			}
		}
		if (!found) {
			recentFiles.addElement(file);
		}
	}

	public Point getCenterPoint(int where) {
		Rectangle region = getRegion(where);
		Point point = null;
		if (isOverlayVisible()) {
			int offset = 0;
			if (isOverlayVisible()) {
				offset = overlay.getBounds().x + overlay.getBounds().width;
			}
			point = new Point(region.width / 2 + offset, region.height / 2);
		} else {
			point = new Point(region.width / 2, region.height / 2);
		}
		switch (where) {
		case 1:
			point.y = dividerY;
			break;
		}
		return point;
	}

	public void setTitle(String title) {
		labels[6] = title;
	}

	public void setDividerPosition(int which, Point point) {
		switch (which) {
		case 1:
			Rectangle rect = getRegion(1);
			int offset = 2;
			if (isFlagSet(10)) {
				offset = 4;
			}
			if (point.y < offset * lineHeight) {
				point.y = offset * lineHeight;
			}
			if (point.y > rect.height - offset * lineHeight - lineHeight / 2) {
				point.y = rect.height - offset * lineHeight - lineHeight / 2;
			}
			dividerY = point.y;
			break;
		}
	}

	public boolean isVisible() {
		return visibleFlag;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public int getCharWidthEstimate() {
		int size = (int) ((double) getToolbarHeight() / 1.5);
		return size;
	}

	public boolean isFlagSet(int flag) {
		return flags[flag];
	}

	public void setWrapText(boolean on) {
		wrapEnabled = on;
	}

	public LinkPainter getScheme() {
		return currentScheme;
	}

	public void replaceOpenFilePrefix(String oldPrefix, String newPrefix) {
		String temp = null;
		Value value = null;
		String str = null;
		for (int i = 0; i < openFiles.size(); i++) {
			try {
				value = (Value) openFiles.elementAt(i);
				temp = Values.toText(value);
				if (!temp.startsWith(oldPrefix)) {
					continue;
				}
				if (temp.length() != oldPrefix.length() && temp.charAt(oldPrefix.length()) != File.pathSeparatorChar) {
					continue;
				}
				str = newPrefix + temp.substring(oldPrefix.length());
				value = Values.wrapValue(str);
				openFiles.setElementAt(value, i);
			} catch (Exception ex) { }
		}
	}

	public boolean isOverlayVisible() {
		if (overlay == null) {
			return false;
		}
		return overlay.isVisible();
	}

	public void setTopMargin(int margin) {
		topMargin = margin;
	}

	private void loadValues(Hashtable table) {
		for (int i = 0; i < VALUE_NAMES.length; i++) {
			String value = (String) table.get(VALUE_NAMES[i]);
			if (value != null) {
				setValueAt(i, value);
			}
		}
	}

	public void setVisibleFlag(boolean flag) {
		horizontal = flag;
	}

	public int getPageCount() {
		return pageCount;
	}

	public Vector getPages() {
		if (pages != null) {
			return (Vector) pages.clone();
		}
		return null;
	}

	public int getCharHeightEstimate() {
		int size = (int) ((double) getCharWidthEstimate() / 2.5);
		return size;
	}

	public boolean containsPage(Item kit) {
		boolean flag = false;
		if (pages != null && pages.indexOf(kit) >= 0) {
			flag = true;
		}
		return flag;
	}

	public NodeView getCurrentPage() {
		return currentPage;
	}

	public void setCurrentFileName(String name) {
		title = name;
	}

	public boolean matchesPage(Item kit) {
		boolean flag = false;
		if (pages != null && kit != null) {
			for (Enumeration e = pages.elements(); e.hasMoreElements() && !flag;) {
				Item temp = (Item) e.nextElement();
				if (kit.compareTo(temp.getName()) != 0) {
					flag = true;
				}
			}
		}
		return flag;
	}

	public void setLabel(String label) {
		labels[7] = label;
	}

	public void removeRecentFile(String file) {
		if (file == null) {
			return;
		}
		int index = 0;
		for (Enumeration e = recentFiles.elements(); e.hasMoreElements();) {
			String temp = (String) e.nextElement();
			if (temp != null && temp.equals(file)) {
				recentFiles.removeElementAt(index);
			}
			index++;
		}
	}

	public String getCurrentFileName() {
		return title;
	}

	public void setScheme(LinkPainter scheme) {
		if (scheme != null && scheme.connects(currentScheme)) {
			pageCount++;
		} else {
			pageCount = 1;
		}
		currentScheme = scheme;
	}

	public void updateHighlight() {
		if (pendingHighlight != currentHighlighted) {
			repeatCount = 0;
			currentHighlighted = pendingHighlight;
		} else {
			repeatCount++;
			if (repeatCount > 1) {
				if (currentHighlighted != lastHighlighted) {
					if (autoComplete != null) {
						autoComplete.setVisible(!currentHighlighted);
					}
					lastHighlighted = currentHighlighted;
				}
			}
		}
	}

	private void loadSizes(Hashtable table) {
		for (int i = 0; i < FONT_KEYS.length; i++) {
			String value = (String) table.get(FONT_KEYS[i]);
			if (value != null) {
				int size = parseSize(value);
				switch (i) {
				case 2:
					if (isFlagSet(3)) {
						if (size < 1) {
							size = 1;
						}
					} else {
						if (size % 2 != 0) {
							size = size + 1;
						}
						if (size < 2) {
							size = 2;
						}
					}
					break;
				case 3:
					if (size < 6) {
						size = 6;
					}
					if (size > 15) {
						size = 15;
					}
					break;
				}
				setSizeAt(i, size);
			}
		}
	}

	public void applyLabelSize(Graphics g, int newSize) {
		if (newSize < 6 || newSize > 35) {
			return;
		}
		setSizeAt(3, newSize);
		buildFonts(g, getLabelValue(3), 1, newSize * 4);
	}

	private static int indexOfColorName(String name) {
		for (int i = 0; i < COLOR_NAMES.length; i++) {
			if (name.equalsIgnoreCase(COLOR_NAMES[i])) {
				return i;
			}
		}
		return -1;
	}

	public NodeView getCurrentStyle() {
		return currentStyle;
	}

	public FontMetrics getFontMetricsAt(int size) {
		return getFontMetricsAt(size, 0);
	}

	private void loadColors(Hashtable table) {
		for (int i = 0; i < COLOR_NAMES.length; i++) {
			String value = (String) table.get(COLOR_NAMES[i]);
			if (value != null) {
				setColorHex(COLOR_NAMES[i], value);
			}
		}
	}

	public String[] getKeyNames() {
		return KEY_NAMES;
	}

	public Hashtable toProperties() {
		Hashtable table = new Hashtable();
		storeLabels(table);
		saveFontEntries(table);
		storeSizes(table);
		storeValues(table);
		storeColors(table);
		storeFontEntries(table);
		storeRecentFiles(table);
		return table;
	}

	public Vector getRecentFiles() {
		return recentFiles;
	}

	public void setHighlighted(boolean flag) {
		highlighted = flag;
		if (flag) {
			clickCount++;
		} else {
			clickCount--;
		}
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void addOpenFile(String file) {
		if (openFiles == null) {
			openFiles = new Vector();
		}
		if (file == null) {
			return;
		}
		int index = openFiles.indexOf(file);
		if (index != -1) {
			if (index >= 0) {
				openFiles.removeElementAt(index);
			}
		}
		openFiles.insertElementAt(file, 0);
	}

	private void loadFlags(Hashtable table) {
		for (int i = 0; i < FONT_NAMES.length; i++) {
			String value = (String) table.get(FONT_NAMES[i]);
			if (value != null) {
				if (value.equalsIgnoreCase(XorStringDecoder.decode(""))) {
					setFlag(i, true);
				} else {
					setFlag(i, false);
				}
			}
		}
	}

	public boolean isOnlyPage(Item kit) {
		boolean flag = false;
		if (pages != null) {
			if (containsPage(kit) && pages.size() == 1) {
				flag = true;
			}
		}
		return flag;
	}

	public void setProperties(Hashtable table) {
		properties = table;
	}

	public void setSizeByKey(String key, int size) {
		for (int i = 0; i < FONT_KEYS.length; i++) {
			if (FONT_KEYS[i].equalsIgnoreCase(key)) {
				setSizeAt(i, size);
			}
		}
	}

	private void storeRecentFiles(Hashtable table) {
		int index = 0;
		for (Enumeration e = recentFiles.elements(); e.hasMoreElements();) {
			String value = (String) e.nextElement();
			if (!TextUtils.isBlank(value)) {
				table.put(XorStringDecoder.decode("") + new Integer(index).toString(), value);
			}
			index++;
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isWrapText() {
		return wrapText;
	}

	public void setActivePage(Item page) {
		activePage = page;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public Color getColor(int which) {
		return colors[which];
	}

	public String[] getValueNames() {
		return VALUE_NAMES;
	}

	public boolean isInverted() {
		return wrapEnabled;
	}

	public void setLabelThree(String value) {
		setValueAt(3, value);
		rebuildFontMetrics();
	}

	public Color getDerivedColor() {
		Color color1 = getColor(0);
		Color color2 = getColor(1);
		int offset1 = (color1.getRed() - color2.getRed()) / 2;
		int offset2 = (color1.getGreen() - color2.getGreen()) / 2;
		int offset3 = (color1.getBlue() - color2.getBlue()) / 2;
		return new Color(color2.getRed() + offset1, color2.getGreen() + offset2, color2.getBlue() + offset3);
	}

	public void setRawValue(String value) {
		properties.put(XorStringDecoder.decode(""), value);
	}

	public void setFlag(int flag, boolean on) {
		if (flag >= 0 && flag < FONT_NAMES.length) {
			flags[flag] = on;
		}
	}

	public int getHalfSize() {
		return getToolbarHeight() / 2;
	}

	public String getLabelZero() {
		return labels[0];
	}

	private synchronized FontMetrics pickMetrics(int index, FontMetrics[] masters) {
		FontMetrics result = null;
		if (masters != null) {
			result = masters[index];
		}
		return result;
	}

	private void loadFontEntries(Hashtable table) {
		int index = 0;
		String entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		while (entry != null) {
			parseFontEntry(entry);
			index++;
			entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		}
	}

	public boolean isMonochrome() {
		if (this.getLabelValue(0) != null && this.getLabelValue(0).length() > 0) {
			return false;
		}
		Color mono = getColor(1);
		Color plain = getColor(0);
		int monoInt = mono.getRGB();
		int plainInt = plain.getRGB();
		if (monoInt == plainInt) {
			return true;
		}
		return false;
	}

	public void setSizeAt(int which, int size) {
		if (which >= 0 && which < FONT_KEYS.length) {
			sizes[which] = size;
		}
	}

	private void storeSizes(Hashtable table) {
		for (int i = 0; i < FONT_KEYS.length; i++) {
			String key = FONT_KEYS[i];
			String value = new Integer(sizes[i]).toString();
			table.put(key, value);
		}
	}

	private void storeFontEntries(Hashtable table) {
		int index = 0;
		for (Enumeration e = fontEntries.elements(); e.hasMoreElements();) {
			String[] entry = (String[]) e.nextElement();
			String text = null;
			text = entry[0] + XorStringDecoder.decode("");
			for (int i = 1; i < 5; i++) {
				text = text.concat(entry[i]);
				if (i != 4) {
					text = text.concat(XorStringDecoder.decode(""));
				}
			}
			if (!TextUtils.isBlank(text)) {
				table.put(XorStringDecoder.decode("") + new Integer(index).toString(), text);
			}
			index++;
		}
	}

	public boolean isIconsShown() {
		return iconsShown;
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setValueAt(int which, String value) {
		if (which >= 0 && which < VALUE_NAMES.length) {
			values[which] = value;
		}
	}

	public boolean isShowLabels() {
		return showLabels;
	}

	private int parseSize(String value) {
		int size = 0;
		size = value == null ? 0 : Integer.parseInt(value);
		return size;
	}

	public void setToolbarHeight(int size) {
		toolbarHeight = size;
	}

	public void initFromImage(Image image) {
		if (fonts != null || image == null) {
			return;
		}
		Graphics graph = image.getGraphics();
		buildFonts(graph, getLabelValue(3), 1, getSize(3) * 4);
		graph.dispose();
	}

	public void setFlagByKey(String key, boolean value) {
		for (int i = 0; i < FONT_NAMES.length; i++) {
			if (FONT_NAMES[i].equalsIgnoreCase(key)) {
				setFlag(i, value);
			}
		}
	}

	public String[] getFontNames() {
		return FONT_NAMES;
	}

	public void resetPageCount() {
		clickCount = 0;
	}

	private String colorToHex(Color color) {
		if (color == null) {
			return null;
		}
		String result = null;
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		result = toHexByte(red) + toHexByte(green) + toHexByte(blue);
		return result;
	}

	public boolean hasNoPages() {
		boolean flag = true;
		if (pages != null && pages.size() > 0) {
			flag = false;
		}
		return flag;
	}

	public void setColor(int which, Color color) {
		if (which >= 0 && which < colors.length) {
			colors[which] = color;
		}
	}

	public String getLabelSeven() {
		return labels[7];
	}

	public String[] findFontEntry(String family) {
		String[] entry = null;
		for (Enumeration e = fontEntries.elements(); e.hasMoreElements();) {
			entry = (String[]) e.nextElement();
			if (entry[0].equalsIgnoreCase(family)) {
				return entry;
			}
		}
		return null;
	}

	public Vector getBookmarks() {
		return bookmarks;
	}

	public int getToolbarHeight() {
		return getSize(3);
	}

	public int getSize(int which) {
		return sizes[which];
	}

	public String getLabelFour() {
		return labels[4];
	}

	public void setColorHex(String name, String value) {
		Integer intObj = 0;
		if (value != null) {
			try {
				if (indexOfColorName(name) >= 0) {
					intObj = Integer.valueOf(value, 16);
					setColor(indexOfColorName(name), new Color(intObj.intValue()));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void setValueNamed(String name, String value) {
		for (int i = 0; i < VALUE_NAMES.length; i++) {
			if (VALUE_NAMES[i].equalsIgnoreCase(name)) {
				setValueAt(i, value);
			}
		}
	}

	public void setRecentFiles(Vector files) {
		recentFiles.clear();
		for (int i = 0; i < files.size(); i++) {
			Value value = (Value) files.elementAt(i);
			recentFiles.add(value.toString());
		}
	}

	public int getDefaultLimit() {
		return 15;
	}

	private void buildFontSet(Graphics graph, String family, int minSize, int maxSize, int style, Font[] fonts2,
			FontMetrics[] masters) {
		int count = maxSize - minSize + 1;
		for (int i = 0; i < count; i++) {
			fonts2[i] = new Font(family, style, minSize + i);
			masters[i] = graph.getFontMetrics(fonts2[i]);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void rebuildFontMetrics() {
		BufferedImage dbImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_BGR);
		Graphics2D g2 = (Graphics2D) dbImage.getGraphics();
		if (g2 != null) {
			buildFonts(g2, getLabelValue(3), 1, getSize(3) * 4);
			g2.dispose();
		} else {
			fonts = null;
		}
		dbImage.flush();
	}

	public void applyProperties() {
		if (properties == null) {
			return;
		}
		loadFlags(properties);
		loadSizes(properties);
		loadValues(properties);
		loadColors(properties);
		loadFontEntries(properties);
		loadRecentFiles(properties);
		loadOpenFiles(properties);
	}

	private String toHexByte(int num) {
		String result = null;
		Integer integer = new Integer(num);
		result = Integer.toHexString(integer);
		if (result.length() == 1) {
			result = XorStringDecoder.decode("") + result;
		}
		result = result.toUpperCase();
		return result;
	}

	public String getLabelThree() {
		return getLabelValue(3);
	}

	private void loadRecentFiles(Hashtable table) {
		int index = 0;
		String entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		while (entry != null) {
			addRecentFile(entry);
			index++;
			entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		}
	}

	public void setCurrentStyle(NodeView fontSet) {
		currentStyle = fontSet;
	}

	public DisplayOptions copy() {
		DisplayOptions copy = null;
		try {
			copy = (DisplayOptions)clone();
			copy.colors = new Color[colors.length];
			System.arraycopy(colors, 0, copy.colors, 0, colors.length);
			return copy;
		} catch (CloneNotSupportedException ex) {
			return null;
		}
	}

	public void setVisible(boolean flag) {
		visibleFlag = flag;
	}

	public Font getFont(int style) {
		return getFontFor(style, 0);
	}

	public int getColorCount() {
		return colors.length;
	}

	public void setBounds(int left, int top) {
		originX = left;
		originY = top;
	}

	public String[] getColorNames() {
		return COLOR_NAMES;
	}

	public Hashtable getProperties() {
		return properties;
	}

	public void setOverlay(OverlayPanel w) {
		overlay = w;
	}

	private void storeValues(Hashtable table) {
		for (int i = 0; i < VALUE_NAMES.length; i++) {
			String key = VALUE_NAMES[i];
			String value = values[i];
			if (value != null) {
				table.put(key, value);
			}
		}
	}

	public Vector getItems() {
		if (fontEntries.size() <= 0) {
			return null;
		}
		return fontEntries;
	}

	public void setFontName(String name) {
		properties.put(XorStringDecoder.decode(""), name);
	}

	public void setEnabledFlag(boolean flag) {
		wrapText = flag;
	}

	public String getLabelOne() {
		return labels[1];
	}

	public int getTopMargin() {
		return topMargin;
	}

	public void setShowLabels(boolean flag) {
		showLabels = flag;
	}

	public void setCurrentLocation(String path, int index, int offset) {
		currentFile = path;
		currentPageIndex = index;
		currentLine = offset;
	}

	public void replacePage(String oldPath, String newPath) {
		for (int i = 0; i < recentFiles.size(); i++) {
			if (((String) recentFiles.elementAt(i)).equals(oldPath)) {
				recentFiles.setElementAt(newPath, i);
			}
		}
	}

	public int getSelectionStart() {
		return originX;
	}

	public void setEnabled(boolean flag) {
		enabled = flag;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void clearFiles() {
		recentFiles.removeAllElements();
		openFiles.removeAllElements();
	}

	public String getLabelOne2() {
		return labels[6];
	}

	public void setShowIcons(boolean show) {
		iconsShown = show;
	}

	public void setHighlightPending(boolean flag) {
		pendingHighlight = flag;
	}

	private void loadOpenFiles(Hashtable table) {
		int index = 0;
		String entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		while (entry != null) {
			addOpenFile(entry);
			index++;
			entry = (String) table.get(XorStringDecoder.decode("") + new Integer(index).toString());
		}
	}

	public boolean setFontSet(NodeView fontSet, Object requester) {
		pendingOwner = requester;
		if (fontSet == null) {
			return false;
		}
		if (currentPage != null) {
			if (fontSet.equals(currentPage)) {
				return false;
			}
		}
		currentPage = fontSet;
		return true;
	}

	public void setLoaded(boolean flag) {
		loaded = flag;
	}

	public Font getFontFor(int size, int style) {
		Font result = null;
		if (size < minFontSize) {
			size = minFontSize;
		}
		if (size > maxFontSize) {
			size = maxFontSize;
		}
		switch (style) {
		case 1:
			result = pickFont(size - minFontSize, boldFonts);
			break;
		case 2:
			result = pickFont(size - minFontSize, italicFonts);
			break;
		case 3:
			result = pickFont(size - minFontSize, boldItalicFonts);
			break;
		default:
			result = pickFont(size - minFontSize, fonts);
			break;
		}
		return result;
	}

	public int getFlagsValue() {
		String value = labels[2];
		int result = 0;
		if (value != null) {
			if (value.equalsIgnoreCase(XorStringDecoder.decode(""))) {
				result = 10;
			} else if (value.equalsIgnoreCase(XorStringDecoder.decode(""))) {
				result = 1;
			}
		}
		return result;
	}

	public String getLabelTwo() {
		return labels[3];
	}

	private void storeColors(Hashtable table) {
		for (int i = 0; i < COLOR_NAMES.length; i++) {
			String key = COLOR_NAMES[i];
			Color color = colors[i];
			String value;
			if (color != null) {
				if ((value = colorToHex(color)) != null) {
					table.put(key, value);
				}
			}
		}
	}

	public Vector getOpenFiles() {
		return openFiles;
	}

	public LinkPainter getPendingScheme() {
		if (pendingScheme != null) {
			return pendingScheme;
		}
		return currentScheme;
	}

	public boolean acceptsToken(Object token) {
		if (pendingOwner != null) {
			if (!pendingOwner.equals(token)) {
				return false;
			}
		}
		return true;
	}

	boolean setPendingScheme(LinkPainter scheme, Object requester) {
		pendingOwner = requester;
		if (scheme == null) {
			return false;
		}
		if (pendingScheme == null) {
			pendingScheme = scheme;
			return true;
		}
		if (scheme.connects(pendingScheme)) {
			return false;
		}
		pendingScheme = scheme;
		return true;
	}

	public void validate() throws IllegalArgumentException {
		if (properties == null) {
			return;
		}
		for (int i = 0; i < KEY_NAMES.length; i++) {
			String value = (String) properties.get(KEY_NAMES[i]);
			if (value != null) {
				labels[i] = value;
			}
		}
		if (getFlagsValue() == 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
	}

	public Item getActivePage() {
		return activePage;
	}

	public String getLabelFive() {
		return labels[5];
	}

	public void reset() {
		selectionStart = 0;
		currentPage = null;
		if (currentStyle != null) {
			int ignored = 0;
		}
		currentStyle = null;
		pendingScheme = null;
		dirty = false;
		modified = false;
		pendingPage = null;
		selectedIndex = 0;
		selectionOffset = 0;
		currentFile = null;
		currentPageIndex = 0;
		currentLine = 0;
		currentTitle = null;
	}

	/**
	 * Attempt to shallow-copy property values from the source object.
	 */
	public void copyFrom(DisplayOptions source) {
		Field[] array = this.getClass().getDeclaredFields();
		for (int i = 0; i < array.length; i++) {
			try {
				if (array[i].toString().indexOf(XorStringDecoder.decode("")) < 0) {
					array[i].set(this, array[i].get(source));
				}
			} catch (IllegalArgumentException ex) {
				System.out.println(XorStringDecoder.decode("") + ex.getClass().getName() + XorStringDecoder.decode("") +
						array[i].getName() + XorStringDecoder.decode("") + array[i].toString());
			} catch (IllegalAccessException ex) {
				System.out.println(XorStringDecoder.decode("") + ex.getClass().getName() + XorStringDecoder.decode("") +
						array[i].getName() + XorStringDecoder.decode("") + array[i].toString());
			}
		}
	}

	public void setExtraKey(String value) {
		properties.put(XorStringDecoder.decode(""), value);
	}

	public String getLabelValue(int which) {
		return values[which];
	}

	public void setReady(boolean flag) {
		ready = flag;
	}

	private Color getColorByName(String name) {
		for (int i = 0; i < COLOR_NAMES.length; i++) {
			if (name.equalsIgnoreCase(COLOR_NAMES[i])) {
				return colors[i];
			}
		}
		return null;
	}

	private void storeLabels(Hashtable table) {
		for (int i = 0; i < KEY_NAMES.length; i++) {
			String key = KEY_NAMES[i];
			String value = labels[i];
			if (value != null) {
				table.put(key, value);
			}
		}
	}

	public void setAutoComplete(AutoCompleteField field) {
		autoComplete = field;
	}

	public void setCurrentKey(String key) {
		properties.put(XorStringDecoder.decode(""), key);
	}

	public int getCurrentIndex() {
		return toolbarHeight;
	}

	private synchronized Font pickFont(int index, Font[] rays) {
		Font result = null;
		if (rays != null) {
			result = rays[index];
		}
		return result;
	}

	public void toggleInverted() {
		inverted = !inverted;
	}

	private String getColorName(int index) {
		if (index >= 0 && index < COLOR_NAMES.length) {
			return COLOR_NAMES[index];
		}
		return null;
	}

	public void addFontEntry(String family, String bold, String italic, String min, String max) {
		String[] entry = new String[5];
		if (family == null) {
			family = XorStringDecoder.decode("");
		}
		entry[0] = family;
		if (bold == null) {
			bold = XorStringDecoder.decode("");
		}
		entry[1] = bold;
		if (italic == null) {
			italic = XorStringDecoder.decode("");
		}
		entry[2] = italic;
		if (min == null) {
			min = XorStringDecoder.decode("");
		}
		entry[3] = min;
		if (max == null) {
			max = XorStringDecoder.decode("");
		}
		entry[4] = max;
		fontEntries.addElement(entry);
	}

	public void setDefaultValue(String defaultValue) {
		properties.put(XorStringDecoder.decode(""), defaultValue);
	}

	public int getCurrentLine() {
		return originY;
	}

	public void insertRecentFile(int index, String file) {
		if (file == null) {
			return;
		}
		boolean found = false;
		for (Enumeration e = recentFiles.elements(); e.hasMoreElements();) {
			String temp = (String) e.nextElement();
			if (file.equals(temp)) {
				found = true;
				break;
			}
		}
		if (!found) {
			if (index >= recentFiles.size()) {
				recentFiles.add(file);
			} else {
				recentFiles.add(index < 0 ? 0 : index, file);
			}
		}
	}

	private void parseFontEntry(String entry) {
		String family = null;
		String bold = null;
		String italic = null;
		String min = null;
		String max = null;
		StringTokenizer parser = null;
		parser = new StringTokenizer(entry, XorStringDecoder.decode(""));
		if (parser.countTokens() % 5 == 0) {
			family = parser.nextToken();
			bold = parser.nextToken();
			italic = parser.nextToken();
			min = parser.nextToken();
			max = parser.nextToken();
			addFontEntry(family, bold, italic, min, max);
		}
	}

	public void setMarginRight(int margin) {
		rightMargin = margin;
	}

	public Color invertColor(Color color) {
		if (!inverted) {
			return color;
		}
		float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
		hsb[2] = 1.0f - hsb[2];
		if (hsb[1] * 0.5f > hsb[2]) {
			hsb[2] = hsb[1] * 0.5f;
		}
		int rgb = Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
		return new Color(rgb);
	}

	public void setStoredValue(String key) {
		properties.put(XorStringDecoder.decode(""), key);
	}

	public String[] getFontKeys() {
		return FONT_KEYS;
	}

	public FontMetrics getFontMetricsAt(int size, int style) {
		FontMetrics result = null;
		if (size < minFontSize) {
			size = minFontSize;
		}
		if (size > maxFontSize) {
			size = maxFontSize;
		}
		switch (style) {
		case 1:
			result = pickMetrics(size - minFontSize, boldFontMetrics);
			break;
		case 2:
			result = pickMetrics(size - minFontSize, italicFontMetrics);
			break;
		case 3:
			result = pickMetrics(size - minFontSize, boldItalicFontMetrics);
			break;
		default:
			result = pickMetrics(size - minFontSize, fontMetrics);
			break;
		}
		return result;
	}

	public void addBookmark(String name) {
		bookmarks.addElement(name);
	}

	static {
		TEXT_00 = XorStringDecoder.decode("");
		TEXT_01 = XorStringDecoder.decode("");
		TEXT_02 = XorStringDecoder.decode("");
		TEXT_03 = XorStringDecoder.decode("");
		TEXT_04 = XorStringDecoder.decode("");
		TEXT_05 = XorStringDecoder.decode("");
		TEXT_06 = XorStringDecoder.decode("");
		TEXT_07 = XorStringDecoder.decode("");
		TEXT_08 = XorStringDecoder.decode("");
		TEXT_09 = XorStringDecoder.decode("");
		TEXT_10 = XorStringDecoder.decode("");
		TEXT_11 = XorStringDecoder.decode("");
		TEXT_12 = XorStringDecoder.decode("");
		TEXT_13 = "";
		TEXT_14 = "";
		TEXT_15 = XorStringDecoder.decode("");
		TEXT_16 = XorStringDecoder.decode("");
		TEXT_17 = XorStringDecoder.decode("");
		TEXT_18 = XorStringDecoder.decode("");
		TEXT_19 = XorStringDecoder.decode("");
		TEXT_20 = XorStringDecoder.decode("");
		TEXT_21 = XorStringDecoder.decode("");
		TEXT_22 = XorStringDecoder.decode("");
		TEXT_23 = XorStringDecoder.decode("");
		TEXT_24 = XorStringDecoder.decode("");
		TEXT_25 = XorStringDecoder.decode("");
		TEXT_26 = XorStringDecoder.decode("");
		TEXT_27 = XorStringDecoder.decode("");
		TEXT_28 = XorStringDecoder.decode("");
		TEXT_29 = XorStringDecoder.decode("");
		TEXT_30 = XorStringDecoder.decode("");
		TEXT_31 = XorStringDecoder.decode("");
		TEXT_32 = XorStringDecoder.decode("");
		TEXT_33 = XorStringDecoder.decode("");
		TEXT_34 = XorStringDecoder.decode("");
		TEXT_35 = XorStringDecoder.decode("");
		TEXT_36 = XorStringDecoder.decode("");
		TEXT_37 = XorStringDecoder.decode("");
		TEXT_38 = XorStringDecoder.decode("");
		TEXT_39 = XorStringDecoder.decode("");
		TEXT_40 = XorStringDecoder.decode("");
		TEXT_41 = XorStringDecoder.decode("");
		TEXT_42 = XorStringDecoder.decode("");
		TEXT_43 = XorStringDecoder.decode("");
		TEXT_44 = XorStringDecoder.decode("");
		TEXT_45 = XorStringDecoder.decode("");
		TEXT_46 = XorStringDecoder.decode("");
		TEXT_47 = XorStringDecoder.decode("");
		TEXT_48 = XorStringDecoder.decode("");
		TEXT_49 = XorStringDecoder.decode("");
		TEXT_50 = XorStringDecoder.decode("");
		TEXT_51 = XorStringDecoder.decode("");
		TEXT_52 = XorStringDecoder.decode("");
		TEXT_53 = XorStringDecoder.decode("");
		TEXT_54 = XorStringDecoder.decode("");
		TEXT_55 = XorStringDecoder.decode("");
		TEXT_56 = XorStringDecoder.decode("");
		TEXT_57 = XorStringDecoder.decode("");
		TEXT_58 = XorStringDecoder.decode("");
		TEXT_59 = XorStringDecoder.decode("");
		TEXT_60 = XorStringDecoder.decode("");
		TEXT_61 = XorStringDecoder.decode("");
		TEXT_62 = XorStringDecoder.decode("");
		TEXT_63 = XorStringDecoder.decode("");
		TEXT_64 = XorStringDecoder.decode("");
		TEXT_65 = XorStringDecoder.decode("");
		TEXT_66 = XorStringDecoder.decode("");
		TEXT_67 = XorStringDecoder.decode("");
		TEXT_68 = XorStringDecoder.decode("");
		TEXT_69 = XorStringDecoder.decode("");
		TEXT_70 = XorStringDecoder.decode("");
		TEXT_71 = XorStringDecoder.decode("");
		TEXT_72 = XorStringDecoder.decode("");
		TEXT_73 = XorStringDecoder.decode("");
		TEXT_74 = XorStringDecoder.decode("");
		TEXT_75 = XorStringDecoder.decode("");
		TEXT_76 = XorStringDecoder.decode("");
		TEXT_77 = XorStringDecoder.decode("");
		TEXT_78 = XorStringDecoder.decode("");
		TEXT_79 = XorStringDecoder.decode("");
		TEXT_80 = XorStringDecoder.decode("");
		TEXT_81 = XorStringDecoder.decode("");
		TEXT_82 = XorStringDecoder.decode("");
		TEXT_83 = XorStringDecoder.decode("");
		TEXT_84 = XorStringDecoder.decode("");
		TEXT_85 = XorStringDecoder.decode("");
		TEXT_86 = XorStringDecoder.decode("");
		TEXT_87 = XorStringDecoder.decode("");
		TEXT_88 = XorStringDecoder.decode("");
		TEXT_89 = XorStringDecoder.decode("");
		TEXT_90 = XorStringDecoder.decode("");
		TEXT_91 = XorStringDecoder.decode("");
		TEXT_92 = XorStringDecoder.decode("");
		TEXT_93 = XorStringDecoder.decode("");
		TEXT_94 = XorStringDecoder.decode("");
		TEXT_95 = XorStringDecoder.decode("");
		TEXT_96 = XorStringDecoder.decode("");
		TEXT_97 = XorStringDecoder.decode("");
		TEXT_98 = XorStringDecoder.decode("");
		TEXT_99 = XorStringDecoder.decode("");
		TEXT_100 = XorStringDecoder.decode("");
		TEXT_101 = XorStringDecoder.decode("");
		TEXT_102 = XorStringDecoder.decode("");
		TEXT_103 = XorStringDecoder.decode("");
		TEXT_104 = XorStringDecoder.decode("");

		KEY_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode("") };
		FONT_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode("") };
		FONT_KEYS = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("") };
		VALUE_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode("") };
		COLOR_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("") };
		PRESET_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
				XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("") };
	}

	/* Pointer, drag and hit state the board's tools share through the options. */

	public static final Dimension MINIMUM_SIZE = SMALL_SIZE;
	public static final Dimension PREFERRED_SIZE = LARGE_SIZE;

	public transient Object activeBar;
	public boolean dragActive;
	public transient LabelBox dragItem;
	public transient LabelBox dragOverlay;
	public int dragMode;
	public int dragX;
	public int dragY;
	public boolean linkDragActive;
	public int hoverIndex = -1;
	public int routeIndex;

	/* The instant search's state on the board: the active thought's node, whether a search runs, the pointer mode. */
	public transient NodeView activeNode;
	public boolean searching;
	public int painterMode;

	private boolean debugMode;
	private int imageWidth;
	private boolean fixedZones;

	/* The names the views and tools call these options' members by. */

	public Rectangle getRect(int which) { return getRegion(which); }

	/** True when the view size changed to width, height (it is taken over). */
	public boolean fitsSize(int width, int height) { return resizeTo(width, height); }

	/** The view is compact when it is smaller than the small size both ways. */
	public boolean isCompactMode() { return viewSize.width < SMALL_SIZE.width && viewSize.height < SMALL_SIZE.height; }

	public boolean isOptionOn(int flag) { return isFlagSet(flag); }
	public void setSize(int which, int size) { setSizeAt(which, size); }
	public boolean isBackgroundShown() { return !isMonochrome(); }
	public boolean isPaused() { return !isEnabled(); }
	public int getZoneInset() { return getHalfSize(); }
	public boolean hasFixedZones() { return fixedZones; }

	public void setCurrentPage(NodeView node) { currentPage = node; }
	public void setHoverTarget(NodeView node) { currentStyle = node; }

	public int getBottomMargin() { return toolbarHeight; }
	public void setBottomMargin(int margin) { toolbarHeight = margin; }
	public void setImageWidth(int width) { imageWidth = width; }
	public void setMinSize(int size) { toolbarHeight = size; }
	public void setDebugMode(boolean on) { debugMode = on; }
	public String getBaseUrl() { return getLabelFour(); }
	public String getBase() { return getLabelFour(); }
	public String getDocumentUrl() { return getLabelZero(); }
	public String[] lookupParts(String name) { return findFontEntry(name); }
	public int getMinWidth() { return toolbarHeight; }
	public void setMinWidth(int width) { toolbarHeight = width; }
	public void setToolbarHeight(Graphics g, int size) { applyLabelSize(g, size); }
	public void paintToolbar(Graphics g, int size) { applyLabelSize(g, size); }
	public String getAttributesClassName() { return getLabelOne2(); }
	public String getLinkStyleClassName() { return getLabelSeven(); }

}
