package com.evnorex.personal.file.ui;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.FileDropController;
import com.evnorex.personal.view.FileDropListener;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A path panel shows a text in labels, wrapped at path separators to fit the available
 * width. Sections between start and end markers are shown on a marked background. All
 * labels forward their mouse events to the panel, which highlights the text on hover
 * and imports the file or passes the path to the callback on click.
 */
class PathPanel extends JPanel implements MouseListener
{
	/** Text constants. */
	protected static final String PRIMARY_TEXT = XorStringDecoder.decode("");
	protected static final String SECONDARY_TEXT = XorStringDecoder.decode("");
	/** Callback. */
	protected Theme callback;
	/** Path. */
	protected String path;
	/** Marker string for the begin of a marked section. */
	protected String startMarker;
	/** Marker string for the end of a marked section. */
	protected String endMarker;
	/** Text to show. */
	protected String fullPath;
	/** Width. */
	protected int maxWidth;
	/** Context. */
	protected MainWindow context;
	/** Text font. */
	protected static Font labelFont = null;
	/** Text metrics. */
	protected static FontMetrics metrics = null;
	/** Background color of marked sections. */
	protected Color normalBackground = Theme.MARKED_BACKGROUND;
	/** Normal text color. */
	protected static Color textColor = null;
	/** Text color of marked sections. */
	protected static Color linkColor = textColor;
	/** Highlighted text. */
	protected static Color hoverColor = null;
	/** Highlighted text color of marked sections. */
	protected static Color hoverBackground = hoverColor;
	/** Background color. */
	protected static Color backgroundColor = Theme.BACKGROUND;

	/**
	 * Set label style.
	 * @param label Label to transform
	 */
	protected void styleLabel(JLabel label)
	{
		label.setFont(labelFont);
		label.setForeground(textColor);
		label.setCursor(Theme.LINK_CURSOR);
		label.setIconTextGap(5);
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
		// Import the file if possible
		ModelFacade facade = ModelFacade.forWindow(context);
		if (DialogHelper.isNativeMode() && DesktopSupport.isValidPath(path) &&
			(!facade.hasEntry(path)))
		{
			FileDropListener listener = (FileDropListener)
				Launcher.getMainWindow().getMainContainer();
			((FileDropController) listener.getDropHandler()).importFileSimple(new File(path), DnDConstants.ACTION_LINK, null);
		}

		// Forward mouse event
		else
		{
			if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 1))
			{
				if (callback != null)
					callback.openPath(path);
			}
		}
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
		recolor(this, textColor);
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
	 * Create sub panel.
	 * @param text Text
	 * @return Return generated panel, never {@code null}
	 */
	protected JPanel buildSegments(StringBuilder text)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBackground(backgroundColor);

		// Create standard label (prefer markers in case both used)
		int nested = 0;
		while (text.length() > 0)
		{
			int start = text.indexOf(startMarker);
			int end = text.indexOf(endMarker);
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
					text.substring(0, start));
				if (nested == 0)
				{
					if (prefix.length() > 0)
					{
						JLabel label = new JLabel(prefix.toString());
						label.setFont(labelFont);
						label.setForeground(textColor);
						label.setCursor(Theme.LINK_CURSOR);
						label.addMouseListener(this);
						JPanel labelArea = new JPanel();
						labelArea.setLayout(new BorderLayout());
						labelArea.setBackground(backgroundColor);
						labelArea.add(label, XorStringDecoder.decode(""));
						panel.add(labelArea);
					}
					text = new StringBuilder(text.substring(
						start + startMarker.length()));
				}
				else
					text = new StringBuilder(prefix.append(
						text.substring(start + startMarker.length())).toString());
				++nested;
			}
			else if (end != -1)
			{
				if (nested > 0) --nested;
				StringBuilder prefix = new StringBuilder(
					text.substring(0, end));
				if (nested == 0)
				{
					if (prefix.length() > 0)
					{
						JLabel label = new JLabel(prefix.toString());
						label.setFont(labelFont);
						label.setForeground(linkColor);
						label.setCursor(Theme.LINK_CURSOR);
						label.addMouseListener(this);
						JPanel labelArea = new JPanel();
						labelArea.setLayout(new BorderLayout());
						labelArea.setBackground(normalBackground);
						labelArea.add(label, XorStringDecoder.decode(""));
						panel.add(labelArea);
					}
					text = new StringBuilder(text.substring(
						end + endMarker.length()));
				}
				else
					text = new StringBuilder(prefix.append(
						text.substring(end + endMarker.length())).toString());
			}
			else
			{
				if (nested == 0)
				{
					JLabel label = new JLabel(text.toString());
					styleLabel(label);
					label.addMouseListener(this);
					JPanel labelArea = new JPanel();
					labelArea.setLayout(new BorderLayout());
					labelArea.setBackground(backgroundColor);
					labelArea.add(label, XorStringDecoder.decode(""));
					panel.add(labelArea);
				}
				else
				{
					JLabel label = new JLabel(text.toString());
					label.setFont(labelFont);
					label.setForeground(linkColor);
					label.setCursor(Theme.LINK_CURSOR);
					label.addMouseListener(this);
					JPanel labelArea = new JPanel();
					labelArea.setLayout(new BorderLayout());
					labelArea.setBackground(normalBackground);
					labelArea.add(label, XorStringDecoder.decode(""));
					panel.add(labelArea);
				}
				text = new StringBuilder();
			}
		}
		return panel;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if ((obj instanceof PathPanel) && (path != null) &&
			(((PathPanel) obj).path != null))
			return ((PathPanel) obj).path.equals(path);
		return false;
	}

	/**
	 * Layout path (internal).
	 */
	protected void layoutPath()
	{
		removeAll();
		JPanel top = new JPanel();
		top.setLayout(new BorderLayout());
		top.setBackground(backgroundColor);
		JPanel line = new JPanel();
		line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
		line.setBackground(backgroundColor);
		
		// Initialize text (replaced by a localized text for allowed paths)
		String text = fullPath;
		int width = maxWidth;
		if (ModelFacade.forWindow(context).isStored(text))
		{
			text = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
		}
		
		// Create labels, wrapping at path separators
		while (text.length() > 0)
		{
			String part = text;
			while (metrics.stringWidth(part) > width)
			{
				// Try to cut after the last folder (ignoring a trailing separator)
				int pos = part.lastIndexOf(File.separatorChar);
				if (pos + 1 == part.length())
					pos = part.substring(0, pos).lastIndexOf(File.separatorChar);
				String prev = XorStringDecoder.decode("");
				if (pos != -1)
				{
					prev = part;
					part = part.substring(0, pos + 1); // Keep separator
				}
				
				// No further cut possible
				if ((pos == -1) || (part.length() < 2))
				{
					if (width == maxWidth)
					{
						// Line is empty, so use the part as it is
						if (part.length() < 2)
						{
							if (prev.length() > 0)
								part = prev;
							else
								part = text;
						}
						break;
					}

					// Start new line and retry
					top.add(line, XorStringDecoder.decode(""));
					add(top);
					top = new JPanel();
					top.setLayout(new BorderLayout());
					top.setBackground(backgroundColor);
					line = new JPanel();
					line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
					line.setBackground(backgroundColor);
					part = text;
					width = maxWidth;
				}
			}

			// Create entry
			JPanel labelArea = new JPanel();
			labelArea.setLayout(new BorderLayout());
			labelArea.setBackground(backgroundColor);
			labelArea.add(buildSegments(new StringBuilder(part)), XorStringDecoder.decode(""));
			line.add(labelArea);
			width -= metrics.stringWidth(part);
				
			// New panel required?
			if (width <= 0)
			{
				// Create sub panel
				top.add(line, XorStringDecoder.decode(""));
				add(top);
				top = new JPanel();
				top.setLayout(new BorderLayout());
				top.setBackground(backgroundColor);
				line = new JPanel();
				line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
				line.setBackground(backgroundColor);
				width = maxWidth;
			}
				
			// Continue with remaining text
			text = text.substring(part.length());
		}
		top.add(line, XorStringDecoder.decode(""));
		add(top);
		validate();
	}

	/**
	 * Panel with label showing path (tokenized by separators).
	 * Clicking on a section generates a callback event.
	 * @param callback Callback listener
	 * @param path Path
	 * @param fullPath Text to show
	 * @param startMarker Start marker of marked sections
	 * @param endMarker End marker of marked sections
	 * @param maxWidth Available width
	 * @param context Main window
	 */
	public PathPanel(Theme callback, String path, String fullPath,
		String startMarker, String endMarker, int maxWidth,
		MainWindow context)
	{
		// Initialize shared font and metrics
		if (labelFont == null)
			labelFont = this.getFont();
		if (metrics == null)
			metrics = getFontMetrics(labelFont);

		// Initialize style
		Color fgColor = ResultPanel.blendColors(SystemColor.window, SystemColor.windowText, 0.5);
		textColor = new Color(
				(int) (fgColor.getRed() * .05),
				(fgColor.getGreen()),
				(int) (fgColor.getBlue() * .10));
		hoverColor = new Color(
				(int) (fgColor.getRed() * .10),
				(fgColor.getGreen()* 2),
				(int) (fgColor.getBlue() * .20));
		
		// Store initialization values
		this.callback = callback;
		this.path = path;
		this.fullPath = (fullPath != null)? fullPath : XorStringDecoder.decode("");
		this.startMarker = (startMarker != null)? startMarker : XorStringDecoder.decode("");
		this.endMarker = (endMarker != null)? endMarker : XorStringDecoder.decode("");
		this.maxWidth = maxWidth;
		this.context = context;

		// Initialize panel
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(backgroundColor);
		layoutPath();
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
				if (comp.getBackground().equals(normalBackground))
				{
					if (color.equals(textColor))
						recolor(comp, linkColor);
					else if (color.equals(hoverColor))
						recolor(comp, hoverBackground);
					else
						recolor(comp, color);
				}
				else
					recolor(comp, color);
			}
		}
	}

	/**
	 * Panel with label showing path (tokenized by separators).
	 * Clicking on a section generates a callback event.
	 * @param callback Callback listener
	 * @param path Path
	 * @param fullPath Text to show
	 * @param maxWidth Available width
	 * @param context Main window
	 */
	public PathPanel(Theme callback, String path, String fullPath, int maxWidth,
		MainWindow context)
	{
		this(callback, path, fullPath, XorStringDecoder.decode(""), XorStringDecoder.decode(""), maxWidth, context);
	}
}
