package com.evnorex.personal.file.ui;

import com.evnorex.personal.paging.ResultPanel;

import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel showing a text with marked sections in labels and measuring its width.
 * A click on the panel passes the path to the callback; the mouse hover highlights the text.
 */
final class MeasuredPathPanel extends JPanel implements MouseListener
{
	/** Text constants. */
	protected static final String PRIMARY_TEXT = XorStringDecoder.decode("");
	protected static final String SECONDARY_TEXT = XorStringDecoder.decode("");
	/** Callback. */
	protected Theme listener;
	/** Path. */
	protected String path;
	/** Text. */
	protected String text;
	/** Marker string for the begin of a marked section. */
	protected String startMarker;
	/** Marker string for the end of a marked section. */
	protected String endMarker;
	/** Calculated width. */
	protected int width;
	/** Text font. */
	protected static Font boldFont = null, emphasisFont = null;
	/** Text metrics. */
	protected static FontMetrics boldMetrics = null, plainMetrics = null;
	/** Background color of marked sections. */
	protected Color segmentBackground = Theme.MARKED_BACKGROUND;
	/** Text color of marked sections. */
	protected static Color normalText = null;
	/** Highlighted text color of marked sections. */
	protected static Color hoverText = null;
	/** Normal text color. */
	protected static Color normalColor = normalText;
	/** Highlighted text. */
	protected static Color hoverColor = hoverText;
	/** Background color. */
	protected static Color background = Theme.BACKGROUND;

	/**
	 * Panel with label showing path (simple variant).
	 * Clicking on the panel generates a callback event.
	 * @param listener Callback listener
	 * @param path Path
	 * @param text Text to show
	 */
	public MeasuredPathPanel(Theme listener, String path, String text)
	{
		this(listener, path, text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
		if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 1))
		{
			if (listener != null)
				listener.openPath(path);
		}
	}

	/**
	 * Get measured text width.
	 * @return Return width
	 */
	public int getTextWidth()
	{
		return width;
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		recolor(this, hoverColor);
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		recolor(this, normalColor);
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
		// Do nothing
	}

	/**
	 * Panel with label showing path (simple variant).
	 * Clicking on the panel generates a callback event.
	 * @param listener Callback listener
	 * @param path Path
	 * @param text Text to show
	 * @param startMarker Start marker of marked sections
	 * @param endMarker End marker of marked sections
	 */
	public MeasuredPathPanel(Theme listener, String path, String text,
		String startMarker, String endMarker)
	{
		normalColor = ResultPanel.blendColors(SystemColor.window, SystemColor.windowText, 0.3);
		hoverColor = SystemColor.windowText;

		// Initialize shared fonts
		if (boldFont == null)
		{
			// Create bold font
			boldFont = this.getFont().deriveFont(Font.BOLD);
			emphasisFont = boldFont;
		}
		if (boldMetrics == null)
		{
			// Determine text width
			boldMetrics = getFontMetrics(boldFont);
			plainMetrics = getFontMetrics(emphasisFont);
		}

		// Store initialization values
		this.listener = listener;
		this.path = path;
		this.text = (text != null)? text : XorStringDecoder.decode("");
		this.startMarker = (startMarker != null)? startMarker : XorStringDecoder.decode("");
		this.endMarker = (endMarker != null)? endMarker : XorStringDecoder.decode("");
		width = 0;

		// Initialize panel
		this.setLayout(new BorderLayout());
		setBackground(background);
		addMouseListener(this);
		layoutPath();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if ((obj instanceof MeasuredPathPanel) && (this.path != null) &&
			(((MeasuredPathPanel) obj).path != null))
			return ((MeasuredPathPanel) obj).path.equals(this.path);
		return false;
	}

	/**
	 * Layout path (internal).
	 */
	protected void layoutPath()
	{
		removeAll();
		JPanel line = new JPanel();
		line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
		line.setBackground(background);
		StringBuilder textStr = new StringBuilder(text);
		Color bColor = segmentBackground;

		// Create standard label (prefer markers in case both used)
		int nested = 0;
		while (textStr.length() > 0)
		{
			int start = textStr.indexOf(startMarker);
			int end = textStr.indexOf(endMarker);
			if ((start != -1) && (end != -1))
			{
				if (start > end)
					start = -1;
				else
					end = -1;
			}
			if (start != -1)
			{
				StringBuilder prefix = new StringBuilder(
					textStr.substring(0, start));
				if (nested == 0)
				{
					if (prefix.length() > 0)
					{
						String prefixText = prefix.toString();
						JLabel label = new JLabel(prefixText);
						label.setFont(boldFont);
						label.setForeground(normalColor);
						label.setCursor(Theme.LINK_CURSOR);
						JPanel labelArea = new JPanel();
						labelArea.setLayout(new BorderLayout());
						labelArea.setBackground(background);
						labelArea.add(label, XorStringDecoder.decode(""));
						line.add(labelArea);
						width += boldMetrics.stringWidth(prefixText);
					}
					textStr = new StringBuilder(textStr.substring(
						start + startMarker.length()));
				}
				else
					textStr = new StringBuilder(prefix.append(
						textStr.substring(start + startMarker.length())).toString());
				++nested;
			}
			else if (end != -1)
			{
				if (nested > 0) --nested;
				StringBuilder prefix = new StringBuilder(
					textStr.substring(0, end));
				if (nested == 0)
				{
					if (prefix.length() > 0)
					{
						String prefixText = prefix.toString();
						JLabel label = new JLabel(prefixText);
						label.setFont(emphasisFont);
						label.setForeground(normalText);
						label.setCursor(Theme.LINK_CURSOR);
						JPanel labelArea = new JPanel();
						labelArea.setLayout(new BorderLayout());
						labelArea.setBackground(bColor);
						labelArea.add(label, XorStringDecoder.decode(""));
						line.add(labelArea);
						width += plainMetrics.stringWidth(prefixText);
					}
					textStr = new StringBuilder(textStr.substring(
						end + endMarker.length()));
				}
				else
					textStr = new StringBuilder(prefix.append(
						textStr.substring(end + endMarker.length())).toString());
			}
			else
			{
				String suffixText = textStr.toString();
				if (nested == 0)
				{
					JLabel label = new JLabel(suffixText);
					label.setFont(boldFont);
					label.setForeground(normalColor);
					label.setCursor(Theme.LINK_CURSOR);
					JPanel labelArea = new JPanel();
					labelArea.setLayout(new BorderLayout());
					labelArea.setBackground(background);
					labelArea.add(label, XorStringDecoder.decode(""));
					line.add(labelArea);
					width += boldMetrics.stringWidth(suffixText);
				}
				else
				{
					JLabel label = new JLabel(suffixText);
					label.setFont(emphasisFont);
					label.setForeground(normalText);
					label.setCursor(Theme.LINK_CURSOR);
					JPanel labelArea = new JPanel();
					labelArea.setLayout(new BorderLayout());
					labelArea.setBackground(bColor);
					labelArea.add(label, XorStringDecoder.decode(""));
					line.add(labelArea);
					width += plainMetrics.stringWidth(suffixText);
				}
				textStr = new StringBuilder();
			}
		}
		add(line, XorStringDecoder.decode(""));
		validate();
	}

	/**
	 * Recolor nested components and handle color selectively.
	 * @param panel Handle panel
	 * @param color Color
	 */
	protected void recolor(JPanel panel, Color color)
	{
		for (int i = 0; i < panel.getComponentCount(); ++i)
		{
			Object component = panel.getComponent(i);
			if (component instanceof JLabel)
			{
				JLabel comp = (JLabel) component;
				comp.setForeground(color);
			}
			else if (component instanceof JPanel)
			{
				JPanel comp = (JPanel) component;
				if (comp.getBackground().equals(segmentBackground))
				{
					if (color.equals(normalColor))
						recolor(comp, normalText);
					else if (color.equals(hoverColor))
						recolor(comp, hoverText);
					else
						recolor(comp, color);
				}
				else
					recolor(comp, color);
			}
		}
	}
}
