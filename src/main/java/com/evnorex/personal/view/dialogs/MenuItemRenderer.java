package com.evnorex.personal.view.dialogs;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.graph.Item;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.menu.ActionHelper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class MenuItemRenderer extends JLabel implements ListCellRenderer, ImageReceiver {

	private static final int INDENT_STEP = 4;

	private int strokeWidth;

	private boolean strikethrough;

	private Color foregroundColor;
	private Color backgroundColor;
	
	private static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);

	private static int indentWidth = 12;

	private static final String defaultText = unnamed.XorStringDecoder.decode("");

	private static Image checkIcon = null;

	private int depth = 0;
	float radius;
	private static double similarityThreshold;

	private boolean selected;

	private Item icon = null;
	private Image thumbnail = null;

	private ActionHelper item = null;

	private static final int ICON_PAD = 16;

	private static final int PAD = 2;

	static {
		try {
			checkIcon = ImageIO.read(new File(Launcher.getResourceDir() + DialogHelper.separator + unnamed.XorStringDecoder.decode("")));
			File derivedIconFile = new File(Launcher.getResourceDir() + DialogHelper.separator + unnamed.XorStringDecoder.decode(""));
			ImageIO.read(derivedIconFile);
		} catch (IOException ex) {
			ex.printStackTrace();
			checkIcon = null;
		}
		similarityThreshold = 0.3;
	}

	private Color getForegroundColor() {
		return this.foregroundColor;
	}

	@Override
	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

		if (value == null)
			return this;
		setComponentOrientation(list.getComponentOrientation());
		item = (ActionHelper)value;
		selected = isSelected;

		if (item.getValue(unnamed.XorStringDecoder.decode("")) == null) {
			setBackgroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(0));
		} else {
			setBackgroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(35));
		}
		setForegroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(2));

		if (((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")) != null) {
			if (((MainWindow) Launcher.getMainWindow()).getCache().isFlagSet(43)) {
				this.setBackgroundColor((Color) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")));
			} else {
				this.setForegroundColor((Color) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")));
			}
		}


		if (isSelected) {
			Border border = UIManager.getBorder(unnamed.XorStringDecoder.decode(""));
			this.setBorder(border);
		} else {
			this.setBorder(emptyBorder);
		}

		
		if (index == 0) {
			this.thumbnail = null; 
		} else {
			icon = (Item) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode(""));
			if (icon == InstantSearchPopup.DEFAULT_FILTER)
				icon = null;

			if (icon != null) {
				thumbnail = IconFactory.getImage(icon, false, this);
			} else {
				thumbnail = null;
			}
		}

		String depthText;
		if ((depthText = (String) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode(""))) != null)
			this.depth = Integer.parseInt(depthText);
		else
			this.depth = 0;

		String topItemIndent = unnamed.XorStringDecoder.decode("").substring(0, this.depth * MenuItemRenderer.INDENT_STEP);

		this.setText(topItemIndent + (String) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")));

		if (this.strikethrough) {
			if (((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")) != null) {
				this.setForegroundColor((Color) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")));
			} else {
				this.setForegroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(2));
			}

			int strokeWidth = 0;
			if (((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode("")) != null)
				strokeWidth = (Integer) ((ActionHelper) value).getValue(unnamed.XorStringDecoder.decode(""));
			this.setStrokeWidth(strokeWidth);
		}

		return this;
	}

	@Override
	public void receiveImage(Image image) {
	}

	// sum of the absolute RGB component differences
	public static double colorDistance(Color c1, Color c2) {
		float[] c1Comps = c1.getRGBColorComponents(null);
		float[] c2Comps = c2.getRGBColorComponents(null);
		int count = c1Comps.length;
		double sum = 0;

		for (int i = 0; i < count; i++) {
			sum += Math.abs(c1Comps[i] - c2Comps[i]);
		}
		return sum;
	}

	public MenuItemRenderer(boolean strikethrough) {
		this.radius = 16.0F;
		this.strikethrough = strikethrough;
		this.setOpaque(true);
		this.setBorder(emptyBorder);
	}

	private int getStrokeWidth() {
		return this.strokeWidth;
	}

	public static boolean isTooSimilar(Color c1, Color c2) {

		if (colorDistance(c1, c2) < similarityThreshold)
			return true;
		return false;
	}

	private void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	// shifts every RGB component by half its range to get a contrasting color
	public static Color shiftColor(Color fontColor) {
		float[] comps = fontColor.getRGBColorComponents(null);
		int count = comps.length;

		for (int i = 0; i < count; i++) {
			comps[i] = (float) (comps[i] + 0.5) % 1.0F;
		}
		return new Color(comps[0], comps[1], comps[2]);
	}

	private Color getBackgroundColor() {
		return backgroundColor;
	}

	private void setForegroundColor(Color color) {
		this.foregroundColor = color;
		setForeground(foregroundColor);
	}

	private void setBackgroundColor(Color color) {
		this.backgroundColor = ((strikethrough) ? ((MainWindow) Launcher.getMainWindow()).getCache().getDerivedColor() : color);
		setBackground(backgroundColor);
	}

	@Override
	public void paintComponent(Graphics g1) {

		if (!isVisible())
			return;

		final int borderWidth = 16;
		Graphics2D g = (Graphics2D) g1;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color back = this.getBackgroundColor();
		Color fore = this.getForegroundColor();

		if (MenuItemRenderer.isTooSimilar(back, fore))
			back = MenuItemRenderer.shiftColor(fore);
		if (selected) {
			g.setColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(9));
			g.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
			g.setColor(back);
			g.fillRect(1, 1, this.getWidth() - 2, this.getHeight() - 2);
		} else {
			g.setColor(back);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}


		
		FontMetrics fontMetrics = getFontMetrics(getFont());
		int lineX = borderWidth + this.getHeight() + INDENT_STEP;
		int lineY = this.getHeight() / 2 + fontMetrics.getMaxAscent() / 2;

		if (strikethrough) {
			g.setColor(this.getForegroundColor());
			Stroke savedStroke = g.getStroke();
			BasicStroke stroke = new BasicStroke(this.getStrokeWidth());
			g.setStroke(stroke);
			g.drawLine(1, this.getHeight() / 2, this.getWidth() - 2, this.getHeight() / 2);
			g.setStroke(savedStroke);

			// translucent backdrop behind the text so it stays readable over the line
			Rectangle2D bounds = fontMetrics.getStringBounds(getText(), g);
			Color back2 = DisplayOptions.withAlpha(((MainWindow) Launcher.getMainWindow()).getCache().getColor(35), 0x80);
			g.setColor(back2);

			int horizontalInset = 3;
			int verticalInset = 1;

			int arcWidth = 9;
			int arcHeight = 9;

			g.fillRoundRect(lineX - horizontalInset, lineY - fontMetrics.getMaxAscent() - verticalInset, (int) bounds.getWidth() + horizontalInset * 2,
					(int) bounds.getHeight() + verticalInset * 2, arcWidth, arcHeight);

		}

		Color color = fore;
		if (strikethrough) {
			color = ((MainWindow) Launcher.getMainWindow()).getCache().getColor(2);
		}
		g.setColor(color);
		g.drawString(this.getText(), borderWidth + this.getHeight() + INDENT_STEP, this.getHeight() - this.getFontMetrics(this.getFont()).getDescent());

		double max = this.getHeight();

		if (this.thumbnail != null) {
			// scale the thumbnail down to fit the row height, keeping its aspect ratio
			int thumbWidth = this.thumbnail.getWidth(null), thumbHeight = this.thumbnail.getHeight(null);
			if (thumbWidth > max || thumbHeight > max) {
				if (thumbWidth > thumbHeight) {
					thumbHeight = (int) (max * thumbHeight / thumbWidth);
					thumbWidth = (int) max;
					if (thumbHeight == 0) {
						thumbHeight = 1;
					}
				} else {
					thumbWidth = (int) (max * thumbWidth / thumbHeight);
					thumbHeight = (int) max;
					if (thumbWidth == 0) {
						thumbWidth = 1;
					}
				}
			}
			
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			g.drawImage(this.thumbnail, borderWidth + (int) depth * indentWidth + PAD + ((int) max - thumbWidth) / 2, ((int) max - thumbHeight) / 2, thumbWidth, thumbHeight,
					null);

		}

		if (unnamed.XorStringDecoder.decode("").equals(item.getValue(unnamed.XorStringDecoder.decode(""))))

			g.drawImage(checkIcon, PAD, ((int) max - checkIcon.getHeight(null)) / 2, checkIcon.getWidth(null), checkIcon.getHeight(null), null);

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
	}

	// also leaves depth set to the last item's depth
	private int measureMaxWidth(ActionHelper[] items, boolean isPopupList) {

		FontMetrics fm = this.getFontMetrics(this.getFont());
		int maxWidth = 0;
		String upperItemIndent;

		for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {

			String thisStringDepth;
			if ((thisStringDepth = (String) items[itemIndex].getValue(unnamed.XorStringDecoder.decode(""))) != null)
				this.depth = Integer.parseInt(thisStringDepth);
			else
				this.depth = 0;

			upperItemIndent = unnamed.XorStringDecoder.decode("").substring(0, this.depth * MenuItemRenderer.INDENT_STEP);

			String hintString = (String) items[itemIndex].getValue(unnamed.XorStringDecoder.decode(""));
			int currentWidth = fm.stringWidth(upperItemIndent + hintString);

			if (isPopupList && items[itemIndex].getValue(unnamed.XorStringDecoder.decode("")) != null)
				currentWidth += 0x14 + fm.stringWidth(KeyBindingTableModel.formatKeyStroke((KeyStroke) items[itemIndex].getValue(unnamed.XorStringDecoder.decode(""))));

			if (currentWidth > maxWidth)
				maxWidth = currentWidth;
		}
		return maxWidth;
	}

	public int getPreferredWidth(ActionHelper[] items) {

		int max = this.measureMaxWidth(items, false);

		max += 0x10 + PAD;
		return max;
	}
}
