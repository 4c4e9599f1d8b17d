package com.evnorex.personal.file.ui;

import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel showing info text.
 */
final class InfoPanel extends JPanel
{
	/** Gap. */
	protected static final int GAP_WIDTH = 10;
	protected static final boolean enabled = true;
	/** Date or {@code null}. */
	protected Date date;
	/** Size in bytes/{@code -1}. */
	protected long size;
	/** Ratio in 0..1 or negative value of no ratio. */
	protected float ratio;
	/** Label font (shared). */
	protected static Font font = null;
	/** Background color. */
	protected static final Color background = Theme.BACKGROUND;
	/** Text color. */
	protected static final Color textColor = Theme.TEXT_COLOR;
	
	/**
	 * Get text of size info.
	 * @param size Byte size ({@code <0} for undefined size)
	 * @return Return formatted text, {@code null} if not defined
	 */
	protected String formatSize(long size)
	{
		String info =  null;
		// Format size (or invalid)
		if (size > -1)
		{
			LocaleStrings strings = LocaleStrings.getInstance();
			String sizeStr = strings.getText(XorStringDecoder.decode(""));
			String bytesStr = strings.getText(XorStringDecoder.decode(""));
			String kbStr = strings.getText(XorStringDecoder.decode(""));
			DecimalFormat df = new DecimalFormat();
			if (size < 1024)
				info = sizeStr + XorStringDecoder.decode("") + df.format(size) + XorStringDecoder.decode("") +
					bytesStr;
			else if ((size % 1024) == 0)
				info = sizeStr + XorStringDecoder.decode("") + df.format(size / 1024) + XorStringDecoder.decode("") +
					kbStr;
			else
				info = sizeStr + XorStringDecoder.decode("") + df.format((size + 1024) / 1024) + XorStringDecoder.decode("") +
					kbStr;
		}
		return info;
	}

	/**
	 * Construct panel.
	 * @param date Date or {@code null}
	 * @param size Size in bytes/{@code -1}
	 * @param ratio Ratio or negative for none
	 */
	public InfoPanel(Date date, long size, float ratio)
	{
		this(date, false, size, ratio, true);
	}

	/**
	 * Get text of percent info.
	 * @param ratio Ratio
	 * @return Return formatted text, {@code null} if not defined
	 */
	protected String formatPercent(float ratio)
	{
		// Compute info and format size
		String info = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
		if ((ratio >= 0) && (ratio <= 1))
			return info + XorStringDecoder.decode("") + (int) ((ratio * 100) + .5) + XorStringDecoder.decode("");
		return null;
	}

	/**
	 * Get text of date info.
	 * @param date Date
	 * @param isMetaDate Flag for using metadata text
	 * @return Return formatted text, {@code null} if not defined
	 */
	protected String formatDate(Date date, boolean isMetaDate)
	{
		// Format date (or not used)
		if (date != null)
		{
			LocaleStrings strings = LocaleStrings.getInstance();
			String dateStr = (isMetaDate)?
				strings.getText(XorStringDecoder.decode("")) :
				strings.getText(XorStringDecoder.decode(""));
			return dateStr + XorStringDecoder.decode("") +
				DateUtils.formatRelativeDateTime(date, true);
		}
		return null;
	}

	/**
	 * Construct panel.
	 * @param date Date or {@code null}
	 * @param isMetaDate Flag for using metadata text
	 * @param size Size in bytes/{@code -1}
	 * @param ratio Ratio or negative for none
	 * @param enabled Flag for showing the percent info
	 */
	public InfoPanel(Date date, boolean isMetaDate, long size, float ratio, boolean enabled)
	{
		// Initialize shared font
		if (font == null)
		{
			font = getFont().deriveFont(12f);
		}

		// Initialize main panel
		this.date = date;
		this.size = size;
		this.ratio = ratio;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(background);

		// Create info labels
		{
			// Internal
			Dimension dim = new Dimension(GAP_WIDTH, 0);
			boolean isFirst = true;
			String info;

			// Add date info (optional)
			if ((info = formatDate(this.date, isMetaDate)) != null)
			{
				JLabel label = new JLabel(info);
				label.setFont(font);
				label.setForeground(textColor);
				// Add label
				add(label);
				isFirst = false;
			}

			// Add size info (optional)
			if ((info = formatSize(this.size)) != null)
			{
				JLabel label = new JLabel(info);
				label.setFont(font);
				label.setForeground(textColor);
				// Add label (and gap, if not first)
				if (!isFirst) add(Box.createRigidArea(dim));
				add(label);
				isFirst = false;
			}

			// Optional add percent info
			if (enabled && ((info = formatPercent(ratio)) != null))
			{
				JLabel label = new JLabel(info);
				label.setFont(font);
				label.setForeground(textColor);
				// Add label (and gap, if not first)
				if (!isFirst) add(Box.createRigidArea(dim));
				add(label);
			}
		}
	}
}
