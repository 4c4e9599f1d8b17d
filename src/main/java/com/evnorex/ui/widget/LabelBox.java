package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.net.URL;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * A box that draws lines of text or an image on a panel. It is placed either
 * by its alignment bits (one of nine positions), at an explicit location, or
 * along a track given by an offset and a percentage. It can be filled,
 * outlined, highlighted and carry a tooltip and a link.
 */
public final class LabelBox {
	public static final String DEFAULT_TEXT = XorStringDecoder.decode("");
	public static final String DEFAULT_C = XorStringDecoder.decode("");

	private static final int SIZE_FIVE = 5, COUNT_SIX = 6, COUNT_FOUR = 4,
			LIMIT_EIGHT = 8, LIMIT_NINE = 9, STATE_ZERO = 0;
	private static final int LIMIT_TEN = 10, MASK_HORIZONTAL = 7, COUNT_THREE = 3,
			PAD_DEFAULT = 4, COUNT_TWO = 2, LIMIT_TWO = 2, PREFIX_ONE = 1;

	public static final int PAD_SMALL = 4, MODE_NONE = 0, MODE_TWO = 2,
			MODE_FOUR = 4, SIZE_SMALL = 5, SIZE_MEDIUM = 5,
			SIZE_LARGE = 7, CODE_ZERO = 0, SIZE_THREE = 3, FLAG_TWO = 2,
			FLAG_SET = 1, ALIGN_AUTO = -1, MASK_ALL = 7, LIMIT_SIX = 6,
			ZERO = 0, STEP_ONE = 1, INDEX_ZERO = 0;
	public static final int DEFAULT_PERCENT = 50, SIZE_ONE = 1, SIZE_TWO = 2,
			SIZE_FOUR = 4;
	public static final byte TOP_FLAG = 16, MIDDLE_FLAG = 32, BOTTOM_FLAG = 64, MASK_VERTICAL = 112;
	public static final byte TOP_LEFT = 17, TOP_CENTER = 18, TOP_RIGHT = 20,
			MIDDLE_LEFT = 33, MIDDLE_CENTER = 34, MIDDLE_RIGHT = 36,
			BOTTOM_LEFT = 65, BOTTOM_CENTER = 66, BOTTOM_RIGHT = 68;
	public static final byte ALIGN_LEFT = 1, ALIGN_CENTER = 2,
			ALIGN_RIGHT = 4, CODE_ONE = 1, BYTE_ONE = 1, CODE_NONE = 0, NONE_CODE = -1;

	public static final String DEFAULT_A = XorStringDecoder.decode("");
	public static final String DEFAULT_B = XorStringDecoder.decode("");
	public static final String DEFAULT_D = XorStringDecoder.decode("");
	public static final String DEFAULT_E = XorStringDecoder.decode("");
	public static final String DEFAULT_F = XorStringDecoder.decode("");
	public static final String DEFAULT_G = XorStringDecoder.decode("");
	public static final String DEFAULT_H = XorStringDecoder.decode("");
	public static final String DEFAULT_I = XorStringDecoder.decode("");

	public static final byte[] STYLE_CODES = new byte[LIMIT_TEN]; //alignment codes, filled in by the constructor
	public static final String[] STYLE_NAMES = new String[STYLE_CODES.length]; //names matched by codeForName

	// Instance fields ====================================================
	/** no alignment bits set */
	public static final byte ALIGN_NONE = 0x00;
	/** mask of the horizontal alignment bits */
	public static final byte ALIGN_ALL = ALIGN_LEFT | ALIGN_CENTER | ALIGN_RIGHT;

	/** enables the highlight outline drawn when the target is current */
	private boolean clickable;
	/** raw link text passed to configure */
	private String linkUrl;
	/** tooltip text */
	private String tooltip;
	/** link parsed from linkUrl */
	private URL link;
	/** enabled state */
	private boolean enabled;
	/** amount added to the offset by incrementOffset() */
	private int step;
	/** position of the box along its track when a track mode is used */
	private int offset;
	/** placement mode: -1 by alignment or location, 0 or 1 along a track */
	private int alignMode;

	/** array of text lines (derived by splitting the text) */
	private Vector lines;
	/** optional image that can replace the default text display */
	private Image image;
	/** id string matching the id of the node being wrapped by this label */
	private String targetId;
	/** order value of this box */
	private int order;

	/** enables full customization of text and background colors */
	private Color background, border, textColor;
	/** pixels of vertical and horizontal padding around text (default 2 and 4) */
	private int paddingY, paddingX;
	/** the text shown in this box */
	private String text;
	/** font size passed to DisplayOptions.getFont */
	private int fontSize;

	/** controls whether a boundary is drawn around label(default true) */
	private boolean borderVisible, ready, rounded;
	/** whether text lines are drawn */
	private boolean antialiased;
	/** bit flags: 1 link, 2 tooltip or image, 4 track mode */
	private int flags = -1;
	/** base location used when a corner alignment style is selected */
	private Point location;
	/** rectangle describing location and size on the panel drawing area */
	private Rectangle bounds = new Rectangle();


	/** alignment bits: the low three bits horizontal, 0x70 vertical */
	private byte alignment;
	/** position along the free axis in track modes, as a percentage */
	private int offsetPercent;
	/** master switch for all drawing of this box */
	private boolean painted;
	private boolean filled; //boolean to control if this labelbox is filled or just an outline


	/**
	 * Creates a new, empty labelbox without text, tooltip, image or link.
	 */
	public LabelBox() {
		reset();
		paddingX = PAD_DEFAULT;
		paddingY = MODE_TWO;
		rounded = false;
		STYLE_CODES[0] = CODE_NONE;
		STYLE_CODES[1] = TOP_LEFT;
		STYLE_CODES[2] = TOP_CENTER;
		STYLE_CODES[3] = TOP_RIGHT;
		STYLE_CODES[4] = MIDDLE_LEFT;
		STYLE_CODES[5] = MIDDLE_CENTER;
		STYLE_CODES[6] = MIDDLE_RIGHT;
		STYLE_CODES[7] = BOTTOM_LEFT;
		STYLE_CODES[8] = BOTTOM_CENTER;
		STYLE_CODES[9] = BOTTOM_RIGHT;
		STYLE_NAMES[0] = XorStringDecoder.decode("");
		STYLE_NAMES[1] = XorStringDecoder.decode("");
		STYLE_NAMES[2] = XorStringDecoder.decode("");
		STYLE_NAMES[3] = XorStringDecoder.decode("");
		STYLE_NAMES[4] = XorStringDecoder.decode("");
		STYLE_NAMES[5] = XorStringDecoder.decode("");
		STYLE_NAMES[6] = XorStringDecoder.decode("");
		STYLE_NAMES[7] = XorStringDecoder.decode("");
		STYLE_NAMES[8] = XorStringDecoder.decode("");
		STYLE_NAMES[9] = XorStringDecoder.decode("");
	}


	public byte getAlignment() {
		return alignment;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getPaddingY() {
		return paddingY;
	}

	public void setLocation(int x, int y) {
		location.setLocation(x, y);
	}

	public boolean isFilled() {
		return filled;
	}

	private void layoutAt(int x, int y, int width, int height, byte fmt, Rectangle bb) {
		width  += (2 * paddingX);
		height += (2 * paddingY);

		switch (alignment & MASK_HORIZONTAL) {
			case ALIGN_LEFT:
				location.x = x;
				break;
			case ALIGN_CENTER:
				location.x = (bb.width - width) / MODE_TWO;
				break;
			case ALIGN_RIGHT:
				location.x = bb.width - width;
				break;
			default:
				location.x = x;
				break;
		}
		switch (alignment & MASK_VERTICAL) {
			// must be aligned to top only
			case TOP_FLAG:
				location.y = y;
				break;
			// must be aligned vertically middle only
			case MIDDLE_FLAG:
				location.y = (bb.height - height) / 2;
				break;
			// must be aligned to bottom only
			case BOTTOM_FLAG:
				location.y = bb.height - height;
				location.x += paddingX;
				location.y += paddingY;
				return;
			default:
				location.y = y;
				break;
		}
		location.x += paddingX;
		location.y += paddingY;

	}

	/**
	 * Resets the variables and state of this {@link LabelBox} so that
	 * it can be reused later instead of destroyed and a new instance
	 * created.
	 */
	private void reset() {
		flags = -1;
		bounds = new Rectangle();
		location = new Point();
		alignment = ALIGN_NONE;
		offsetPercent = DEFAULT_PERCENT;
		targetId = null;
		text = XorStringDecoder.decode("");
		fontSize = 15;
		lines = new Vector();
		tooltip = null;
		linkUrl = null;
		image = null;
		link = null;
		step = STEP_ONE;
		offset = INDEX_ZERO;
		alignMode = ALIGN_AUTO;
		order = INDEX_ZERO;
		enabled = false;
		background = null;
		border = null;
		textColor = null;
		painted = true;
		antialiased = true;
		filled = true;
		borderVisible = true;
		clickable = true;
		ready = false;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setFontSize(int size) {
		fontSize = size;
	}

	/**
	 * Returns the alignment code for the given position name, or 0 if
	 * no name matches.
	 */
	public static byte codeForName(String name) {
		if (name != null) {
			for (int i = STATE_ZERO; i < STYLE_NAMES.length; i++) {
				if (name.equalsIgnoreCase(STYLE_NAMES[i])) {
					return STYLE_CODES[i];
				}
			}
		}
		return CODE_NONE;
	}

	public boolean hasContent() {
		if ((bounds == null) || (lines.size() == STATE_ZERO)
				|| (text == null) || (text.length() <= STATE_ZERO)) {
			return false;
		}
		return true;
	}

	public boolean isClickable() {
		return clickable;
	}

	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Renders this LabelBox to a Graphics context, using the cell bounds,
	 * fonts and colours supplied by the DisplayOptions.
	 *
	 * @param g    the {@link Graphics} context on which to draw
	 * @param opts the {@link DisplayOptions} to obey when color mapping, etc.
	 */
	public void paint(Graphics g, DisplayOptions opts) {
		if (((flags & FLAG_TWO) != FLAG_TWO) && !hasContent()) {
			return;
		}
		Rectangle cellBounds = opts.getRegion(ZERO);
		final int width = cellBounds.width, height = cellBounds.height;

		g.setFont(opts.getFont(fontSize));
		FontMetrics fm = g.getFontMetrics();

		if ((fm != null) && ((offset != STATE_ZERO) || ((flags & MODE_FOUR) != MODE_FOUR))) {
			int sw = 0, sh = 0;
			for (int i = STATE_ZERO; i < lines.size(); i++) {
				String line = (String) lines.elementAt(i);
				int linewidth = fm.stringWidth(line);
				if (linewidth > sw) {
					sw = linewidth;
				}
			}
			int h = fm.getHeight();
			int x = ZERO, y = ZERO;

			if (image == null) {
				sw += paddingX;
				sh = h + paddingY;
				sh *= lines.size();
			} else {
				sw = image.getWidth(null);
				sh = image.getHeight(null);
			}

			switch (alignMode) {
				case ALIGN_AUTO:
					if (alignment != ALIGN_NONE) {
						layoutAt(x, y, sw, sh, alignment, cellBounds);
					}
					x = location.x;
					y = location.y;
					break;
				// track mode 1: offset gives the right edge, percentage the vertical position
				case 1:
					x = offset - sw;
					y = (int) ((height - sh) * (offsetPercent / 100.0));
					break;
				// track mode 0: offset is measured up from the bottom, percentage gives x
				case 0:
					x = (int) ((width - sw) * (offsetPercent / 100.0));
					y = height - offset;
					break;
				default:
					break;
			}
			bounds.setBounds(x, y, sw, sh);

			if ((targetId != null) && (targetId.startsWith(XorStringDecoder.decode("")))
					&& (opts.currentTitle != null) && (targetId.equalsIgnoreCase(opts.currentTitle))) {
				g.setColor(Color.yellow);
				if (painted && clickable) {
					g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
				}
			}
			if (image == null) { // text box with background
				if (background == null) {
					g.setColor(opts.getColor(18));
				} else {
					g.setColor(background);
				}
				if (painted && filled) {
					Graphics2D g2d = (Graphics2D) g;
					final Color fillColor = g2d.getColor();
					g2d.setPaint(fillColor);
					Composite storedComposite = g2d.getComposite();
					final float alpha = .6f;
					g2d.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, alpha));
					if (rounded) {
						g.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height,
								bounds.height / 3, bounds.height / 3);
					} else {
						g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
					}
					g2d.setComposite(storedComposite);
				}
				if (border == null) {
					g.setColor(opts.getColor(20));
				} else {
					g.setColor(border);
				}
				if (painted && borderVisible) {
					if (rounded) {
						g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height,
								bounds.height / 3, bounds.height / 3);
					} else {
						g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
					}
				}

				y = bounds.y + h - paddingY;
				if (textColor == null) {
					g.setColor(opts.getColor(19));
				} else {
					g.setColor(textColor);
				}
				for (int i = STATE_ZERO; i < lines.size(); i++) {
					String line = (String) lines.elementAt(i);
					x = bounds.x + ((bounds.width - fm.stringWidth(line)) / MODE_TWO);

					if (painted && antialiased) {
						((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								RenderingHints.VALUE_ANTIALIAS_DEFAULT);
						g.drawString(line, x, y);
						if (opts.isFlagSet(31)) {
							((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
									RenderingHints.VALUE_ANTIALIAS_ON);
						}
					}
					y += (h + paddingY);
				}
			} else //draw image (no background)
			if (painted) {
				g.drawImage(image, bounds.x, bounds.y, sw, sh, null);
			}
		}
	}

	public void setBackground(Color bg) {
		background = bg;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Returns the node id (or <code>null</code>) string that the
	 * node wrapped by this {@link LabelBox} associates with.
	 *
	 * @return a String containing a node id, or <code>null</code> if
	 * the LabelBox isnt associated with a node
	 */
	public String getTargetId() {
		return targetId;
	}

	public void setTextColor(Color text) {
		textColor = text;
	}

	public int getOrder() {
		return order;
	}

	private void parseLink(String link) {
		if (link == null) {
			return;
		}
		if (link.startsWith(XorStringDecoder.decode("")) || link.startsWith(XorStringDecoder.decode(""))
				|| link.startsWith(XorStringDecoder.decode(""))) {
			try {
				this.link = new URL(link);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setBorderVisible(boolean bv) {
		borderVisible = bv;
	}

	public URL getLink() {
		return link;
	}

	public boolean isAntialiased() {
		return antialiased;
	}

	public void setAntialiased(boolean a) {
		this.antialiased = a;
	}

	public String getText() {
		return text;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}
	
	public void setRounded(boolean rounded) {
		this.rounded = rounded;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isBorderVisible() {
		return borderVisible;
	}

	public void setPainted(boolean painted) {
		this.painted = painted;
	}

	public void setOffsetPercent(int offsetPercent) {
		if (offsetPercent < STATE_ZERO) {
			offsetPercent = STATE_ZERO;
		}
		if (offsetPercent > 100) {
			offsetPercent = 100;
		}
		this.offsetPercent = offsetPercent;
	}

	public void setAlignment(byte alignment) {
		this.alignment = alignment;
	}

	public boolean isPainted() {
		return painted;
	}

	public void setBorderColor(Color border) {
		this.border = border;
	}

	public byte getAlignmentKind() {
		byte al = ALIGN_NONE;

		if ((alignment & ALIGN_LEFT) == ALIGN_LEFT) {
			al = ALIGN_LEFT;
		} else if ((alignment & ALIGN_CENTER) == ALIGN_CENTER) {
			al = ALIGN_CENTER;
		} else if ((alignment & ALIGN_RIGHT) == ALIGN_RIGHT) {
			al = ALIGN_RIGHT;
		}
		return al;
	}

	public void setColors(Color bg, Color b, Color text) {
		background = bg;
		border = b;
		textColor = text;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Returns true if, in a track mode, the extent of the given bounds plus
	 * this box's extent on the same axis exceeds the current offset.
	 *
	 * @return true if the box has run past the given bounds
	 */
	public boolean overflows(Rectangle cellBounds, DisplayOptions opts) {
		boolean b = false;

		switch (alignMode) {
			case 0:
				b = cellBounds.height + bounds.height > offset;
				break;
			case 1:
				b = cellBounds.width + bounds.width > offset;
				break;
			default:
				break;
		}
		return b;
	}

	/**
	 * Enables or disables this LabelBox.
	 *
	 * @param enabled the new enabled state
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setImage(Image image) {
		if (image != null) {
			this.image = image;
			bounds.setBounds(0, 0, image.getWidth(null), image.getHeight(null));
			flags |= FLAG_TWO;
		}
	}

	public int getPaddingX() {
		return paddingX;
	}

	public int incrementOffset() {
		return offset += step;
	}

	public Image getImage() {
		return image;
	}

	public void clearText() {
		text = XorStringDecoder.decode("");
	}

	/**
	 * Configures this new LabelBox to wrap a node having the supplied id,
	 * text, tooltip, image and link values.
	 *
	 * @param id       the id from the node being wrapped by this LabelBox
	 * @param text     the text shown in this box
	 * @param tip      the tooltip for this label (if any)
	 * @param i        the image drawn with this labelbox (or<code>null</code>)
	 * @param link     the link text; parsed into a URL when it has a
	 *                 recognised prefix
	 * @param alignmnt {@link LabelBox#ALIGN_AUTO} when explicitly positioned,
	 *                 0 or 1 for a track mode
	 */
	public void configure(String id, String text, String tip, Image i, String link, int alignmnt) {
		ready = false;

		this.reset();
		int f = CODE_ZERO;
		targetId = id;

		if ((alignmnt == ALIGN_AUTO)) {
			alignMode = alignmnt;
		} else
		if ((alignmnt == 0) || (alignmnt == 1)) {
			alignMode = alignmnt;
			f |= MODE_FOUR;
		}

		if ((text != null) && (text.length() > STATE_ZERO) && !isBlank(text)) {
			this.text = text;
			splitLines(text);
		}

		if ((tip != null) && (tip.length() > STATE_ZERO)) {
			this.tooltip = tip;
			f |= FLAG_TWO;
		}

		if (i != null) {
			this.image = i;
			this.bounds.setBounds(0, 0, i.getWidth(null), i.getHeight(null));
			f |= FLAG_TWO;
		}

		if ((link != null) && (link.length() > STATE_ZERO)) {
			this.linkUrl = link;
			parseLink(this.linkUrl);
			f |= FLAG_SET;
		}

		if ((f >= ZERO) && (f <= MASK_ALL)) {
			flags = f;
		}

		ready = true;
	}

	public Point getLocation() {
		return location;
	}

	/**
	 * Returns true if this {@link LabelBox} has the bottom alignment bit set.
	 *
	 * @return true if this {@link LabelBox} is aligned to the bottom of a panel.
	 */
	public boolean isBottom() {
		if ((alignment & BOTTOM_FLAG) == BOTTOM_FLAG) {
			return true;
		}
		return false;
	}

	private boolean isBlank(String text) {
		if ((text == null) || (text.length() <= STATE_ZERO)) {
			return true;
		}
		for (int i = STATE_ZERO; i < text.length(); i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public void setCompact(boolean compact) {
		if (compact) {
			paddingX = PAD_DEFAULT;
			paddingY = MODE_TWO;
		} else {
			paddingX = STATE_ZERO;
			paddingY = STATE_ZERO;
		}
	}

	private void splitLines(String text) {
		if ((text == null) || (text.length() <= STATE_ZERO)) {
			return;
		}
		lines.removeAllElements();
		String line = new String();
		boolean finished = false;

		while (!finished) {
			int newLine = text.indexOf(XorStringDecoder.decode(""));
			if (newLine >= STATE_ZERO) {
				line = text.substring(0, newLine);
				text = text.substring(newLine + 1, text.length());
			} else {
				line = text;
				finished = true;
			}
			lines.addElement(new String(line));
		}
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public boolean isTopAligned() {
		if ((alignment & TOP_FLAG) == TOP_FLAG) {
			return true;
		}
		return false;
	}

	public int getOffsetPercent() {
		return offsetPercent;
	}

	public int getFlags() {
		return flags;
	}

}
