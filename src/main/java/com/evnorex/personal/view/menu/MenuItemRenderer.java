package com.evnorex.personal.view.menu;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.graph.Item;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class MenuItemRenderer extends JLabel implements
                                                  ListCellRenderer, ImageReceiver
{
    static final Logger log = LoggerFactory.getLogger(MenuItemRenderer.class);

	private JList list;
	private static int indentStep = 12;
	private static final int borderWidth = 2;
	private static final String NO_TEXT = XorStringDecoder.decode("");
	private static final Border emptyBorder = new EmptyBorder(
					1, 1, 1, 1);

	private boolean selected;
	private Color background;
	private Color foreground;
	private Image icon = null;
	private Item iconInfo = null;
	private ComboMenu options = null;
	private ActionHelper entry = null;
	private int listIndex = 0;
	private int strokeWidth = 0;
	private int indentLevel = 0;
	private static Image expandedIcon = null;
	private static Image collapsedIcon = null;

	private boolean ready = true;

	static
	{
	    try
	    {
	        expandedIcon = ImageIO.read(new File(Launcher.getResourceDir()
				                + DialogHelper.separator
				                + XorStringDecoder.decode("")));
	        collapsedIcon = ImageIO.read(new File(Launcher.getResourceDir()
				                + DialogHelper.separator
				                + XorStringDecoder.decode("")));
	    }
	    catch (IOException ise)
	    {
	        log.error(XorStringDecoder.decode(""), ise);
            expandedIcon = null;
            collapsedIcon = null;
	    }
	}

	public MenuItemRenderer(ComboMenu options)
	{
		this.options = options;
		setOpaque(true);
		setBorder(getEmptyBorder());
	}

	public int measureWithKeys(ActionHelper[] entries)
	{
		return measureTextWidth(entries, true);
	}

	@Override
	public Component getListCellRendererComponent(final JList list,
					                      final Object value, final int index, final boolean isSelected,
					                      final boolean cellHasFocus)
	{
	    if (value == null)
	        return this;

		this.list = list;
		listIndex = index;
		setComponentOrientation(list.getComponentOrientation());
		entry = (ActionHelper) value;
		selected = isSelected;

		if (options != null)
		{
			setBackgroundColor(options.background);
			setForegroundColor(options.defaultColor);
		}
		else
		{
            if (entry.getValue(XorStringDecoder.decode("")) == null)
            {
                setBackgroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(0));
            }
            else
            {
                setBackgroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(35));
            }
            setForegroundColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(2));
		}

		if (((ActionHelper) value).getValue(XorStringDecoder.decode("")) != null)
		{
            // check for in-line highlight
		    if (((MainWindow) Launcher.getMainWindow()).getCache().isFlagSet(43) && options.isCheckMode())
		    {
                setBackgroundColor((Color) (((ActionHelper) value).getValue(XorStringDecoder.decode(""))));
		    }
		    else
		    {
                setForegroundColor((Color) (((ActionHelper) value).getValue(XorStringDecoder.decode(""))));
		    }
		}

		int lineStroke = 0;
		if (((ActionHelper) value).getValue(XorStringDecoder.decode("")) != null)
		{
            lineStroke = (Integer)(((ActionHelper) value).getValue(XorStringDecoder.decode("")));
		}
		setStrokeWidth(lineStroke);

		if ((options != null && options.selectedIndex == index) ||
		    (options == null && isSelected))
		{
			Border border = UIManager.getBorder(XorStringDecoder.decode(""));
			setBorder(border);
		}
		else
		{
			setBorder(getEmptyBorder());
		}

		setEnabled(list.isEnabled());
		setFont(list.getFont());

		if (index == 0)
		{
            icon = null;
		}
		else
		{
    		iconInfo = (Item) (((ActionHelper) value)
    				                    .getValue(XorStringDecoder.decode("")));
    		if (iconInfo == InstantSearchPopup.DEFAULT_FILTER)
    		    iconInfo = null;

    		if (iconInfo != null)
    		{
    		    icon = IconFactory.getImage(iconInfo, false, this);
    		}
    		else
    		    icon = null;
		}

		String levelAction = (String)(((ActionHelper) value).getValue(XorStringDecoder.decode("")));
		if (levelAction != null)
		{
		    indentLevel = Integer.parseInt(levelAction);
		}
		else
		{
		    indentLevel = 0;
		}

		String padding = XorStringDecoder.decode("").substring(0, indentLevel * INDENT_UNIT);
		setText(padding + (String) (((ActionHelper) value).getValue(XorStringDecoder.decode(""))));

		return this;
	}

	private static final int ICON_SIZE = 16;
	private static final int INDENT_UNIT = 4;

	public int measureWidth(ActionHelper[] entries)
	{
		return measureTextWidth(entries, false) + ICON_SIZE + borderWidth; // just a little padding
	}

    private int measureTextWidth(ActionHelper[] entries, boolean includeKey)
    {
        FontMetrics fm = getFontMetrics(getFont());

        int textWidth = 0;
        int maxWidth = 0;

        for (int i = 0; i < entries.length; i++)
        {
            String levelAction = (String)(entries[i].getValue(XorStringDecoder.decode("")));
            if (levelAction != null)
            {
                indentLevel = Integer.parseInt(levelAction);
            }
            else
            {
                indentLevel = 0;
            }

            String padding = XorStringDecoder.decode("").substring(0, indentLevel * INDENT_UNIT);
            String capt = (String) (entries[i].getValue(XorStringDecoder.decode("")));
            textWidth = fm.stringWidth(padding + capt);

            if (includeKey)
            {
                if (entries[i].getValue(XorStringDecoder.decode("")) != null)
                {
                    textWidth += 20;
                    textWidth += fm.stringWidth(KeyBindingTableModel.formatKeyStroke((KeyStroke) entries[i]
                                    .getValue(XorStringDecoder.decode(""))));
                }
            }

            if (textWidth > maxWidth)
                maxWidth = textWidth;
        }

        textWidth = maxWidth;
        return textWidth;
    }

	private void setForegroundColor(Color fg)
	{
		foreground = fg;
		setForeground(foreground);
	}

	private Color foregroundColor()
	{
		return foreground;
	}

	private int getStrokeWidth()
	{
	    return strokeWidth;
	}

	private void setStrokeWidth(int i)
	{
	    strokeWidth = i;
	}

	private void setBackgroundColor(Color bg)
	{
	    if (options.isMultiMode())
	    {
	        background = ((MainWindow) Launcher.getMainWindow()).getCache().getDerivedColor();
	    }
	    else
	       background = bg;
	    setBackground(background);
	}

	// can be just about any color
	private Color getBackgroundColor()
	{
		return background;
	}

	@Override
	public boolean isOpaque()
	{
		return true;
	}

	private static Border getEmptyBorder()
	{
		return emptyBorder;
	}

    public static Color shiftColor(final Color myColor)
    {
        float[] rgb = myColor.getRGBColorComponents(null);
        for (int i = 0; i < rgb.length; i++)
        {
            rgb[i] = (float) (rgb[i] + 0.5) % 1.0F;
        }
        Color c2 = new Color(rgb[0], rgb[1], rgb[2]);
        return c2;
    }

    private static double contrastThreshold = 0.3;
    public static boolean isLowContrast(final Color color1, final Color color2)
    {
        if (colorDistance(color1, color2) < contrastThreshold)
        {
            return true;
        }
        return false;
    }

    public static double colorDistance(final Color c1, final Color c2)
    {
        double total = 0.0;

        float[] rgb1 = c1.getRGBColorComponents(null);
        float[] rgb2 = c2.getRGBColorComponents(null);

        for (int i = 0; i < rgb1.length; i++)
        {
            total += Math.abs(rgb1[i] - rgb2[i]);
        }

        return total;
    }

        /**
         * Overridden from <code>JComponent</code>.
         */
        @Override
        protected void firePropertyChange(String propertyName, Object oldValue,
                        Object newValue)
        {
            // only selected property changes are passed on
            if (propertyName == null)
            {
                return;
            }
            if (propertyName.equals(XorStringDecoder.decode(""))
                            || ((propertyName.equals(XorStringDecoder.decode("")) || propertyName
                            .equals(XorStringDecoder.decode("")))
                            && (oldValue != newValue || !oldValue.equals(newValue)) && getClientProperty(XorStringDecoder.decode("")) != null))
            {
                super.firePropertyChange(propertyName, oldValue, newValue);
            }
        }

    @Override
    public void paintComponent(final Graphics g)
    {
        if (!isVisible())
        {
            return;
        }

        int iconWidth = options == null ? 0 : ICON_SIZE;

        Graphics2D g2 = (Graphics2D) g;

        g2
                        .setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                        RenderingHints.VALUE_ANTIALIAS_ON);

        Color bkg = getBackgroundColor();
        Color fg = foregroundColor();
        if (isLowContrast(bkg, fg))
        {
            bkg = shiftColor(fg);
        }

        if (selected)
        {
            g2.setColor(((MainWindow) Launcher.getMainWindow()).getCache().getColor(9));
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
            g2.setColor(bkg);
            g2.fillRect(1, 1, getWidth() - 2, getHeight() - 2);
        }
        else
        {
            g2.setColor(bkg);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        FontMetrics fm = getFontMetrics(getFont());
        int stringLeft = iconWidth + getHeight() + INDENT_UNIT;
        int stringCenter = getHeight() / 2
                        + fm.getMaxAscent() / 2;

        if (options.isMultiMode())
        {
            g2.setColor(fg);
            Stroke origStroke = g2.getStroke();
            g2.setStroke(new BasicStroke(this.getStrokeWidth()));
            g2.drawLine(1, (getHeight()) / 2, getWidth() - 2, (getHeight()) / 2);
            g2.setStroke(origStroke);

            // highlight behind the text
            Rectangle2D r1 = fm.getStringBounds(getText(), g2);

            Color hltr = ((MainWindow) Launcher.getMainWindow()).getCache().getColor(35);
            hltr = DisplayOptions.withAlpha(hltr, 128);

            g2.setColor(hltr);
            int hpad = 3;
            int vpad = 1;
            g2.fillRoundRect(stringLeft - hpad, stringCenter - fm.getMaxAscent() - vpad, (int) r1.getWidth() + hpad * 2,
                            (int) r1.getHeight() + vpad * 2, 9, 9);
        }

        Color fgColor = null;

        if (options.isMultiMode())
            fgColor = ((MainWindow) Launcher.getMainWindow()).getCache().getColor(2);
        else
           fgColor = fg;

        g2.setColor(fgColor);
        g2.drawString(getText(), stringLeft, stringCenter);

        // Draw accelerator
        if (entry.getValue(XorStringDecoder.decode("")) != null)
        {
            final String aStroke = KeyBindingTableModel.formatKeyStroke((KeyStroke) entry
                            .getValue(XorStringDecoder.decode("")));
            final int keyWidth = 5 + getFontMetrics(getFont()).stringWidth(aStroke);
            int keyCorner = options.menuWidth - keyWidth;

            if (options.needsScroll)
            {
                keyCorner -= 20;
            }
            g2.drawString(aStroke, keyCorner, getHeight()
                            - getFontMetrics(getFont()).getDescent());
        }

        // Draw icon
        double maxIconHeight = (double) getHeight();
        if (icon != null)
        {
            int iwidth = icon.getWidth(null);
            int iheight = icon.getHeight(null);

            if (iwidth > maxIconHeight || iheight > maxIconHeight)
            {
                if (iwidth > iheight)
                {
                    iheight = (int) ((maxIconHeight * iheight) / iwidth);
                    iwidth = (int) maxIconHeight;
                    if (iheight == 0)
                        iheight = 1;
                }
                else
                {
                    iwidth = (int) ((maxIconHeight * iwidth) / iheight);
                    iheight = (int) maxIconHeight;
                    if (iwidth == 0)
                    {
                        iwidth = 1;
                    }
                }
            }

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g2.drawImage(icon, iconWidth + (indentLevel * indentStep) + borderWidth
                            + ((int) maxIconHeight - iwidth) / 2,
                            ((int) maxIconHeight - iheight) / 2, iwidth, iheight, null);
        }

        if (options != null && options.reselect)
        {
            if (! options.exclusive)
            {
                // draw the expanded or collapsed indicator
                String caption = (String)(entry.getValue(XorStringDecoder.decode("")));
                int prevMode = 0;
                if ((prevMode = options.modeOf(caption)) == 2)
                {
                    g2.drawImage(expandedIcon,
                                    2,
                                    ((int) maxIconHeight - expandedIcon.getHeight(null)) / 2,
                                    expandedIcon.getWidth(null),
                                    expandedIcon.getHeight(null),
                                    null);
                }
                else if (prevMode == 1)
                {
                      g2.drawImage(collapsedIcon,
                                      2,
                                      ((int) maxIconHeight - expandedIcon.getHeight(null)) / 2,
                                      expandedIcon.getWidth(null),
                                      expandedIcon.getHeight(null),
                                      null);
                }
            }
            else
            {
                // this is an "exclusive" toggle multi list
                String caption = (String)(entry.getValue(XorStringDecoder.decode("")));
                int prevMode = 0;
                if ((prevMode = ComboMenu.modeForItemName(caption)) == 2)
                {
                    g2.drawImage(expandedIcon,
                                    2,
                                    ((int) maxIconHeight - expandedIcon.getHeight(null)) / 2,
                                    expandedIcon.getWidth(null),
                                    expandedIcon.getHeight(null),
                                    null);
                }
                else if (prevMode == 1)
                {
                      g2.drawImage(collapsedIcon,
                                      2,
                                      ((int) maxIconHeight - expandedIcon.getHeight(null)) / 2,
                                      expandedIcon.getWidth(null),
                                      expandedIcon.getHeight(null),
                                      null);
                }
            }
        }
        else if (XorStringDecoder.decode("").equals(entry.getValue(XorStringDecoder.decode(""))))
        {
            if (options != null)
                g2.drawImage(expandedIcon,
                                2,
                                ((int) maxIconHeight - expandedIcon.getHeight(null)) / 2,
                                expandedIcon.getWidth(null),
                                expandedIcon.getHeight(null),
                                null);
        }

        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    }

    @Override
    public void receiveImage(Image i)
    {
        icon = i;

        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                list.repaint();
            }
        });
    }

    @Override
    public Dimension getPreferredSize()
	{
        if (options == null)
            return super.getPreferredSize();

	    final int pref = 18;
        int width = pref;
        FontMetrics m = getFontMetrics(getFont());
        width += m.stringWidth(getText());

        return new Dimension(width, (int) options.rowHeight);
	}

}
