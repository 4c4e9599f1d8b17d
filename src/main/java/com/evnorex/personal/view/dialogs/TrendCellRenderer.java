package com.evnorex.personal.view.dialogs;

import com.evnorex.graph.Item;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;
import unnamed.XorStringDecoder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Renders the rows of the item trend list: item name, icon and an activity bar. The icon
 * is updated as soon as it's loaded.
 */
public final class TrendCellRenderer extends JLabel implements ListCellRenderer, ImageReceiver {
	// number of days to examine for computing the activity score
	public static final int TREND_DAYS = 90;

	private static final String PADDING_TEXT = XorStringDecoder.decodeWithCallerKey("");

    // parent list component
	private JList list;

    // current row is selected
	boolean selected;

    // the activity score is a percentage of the cell width
	static final float PERCENT_SCALE = 100.0F;

    // spazio in pixel attorno al testo
    private static final int PADDING = 4;

    // larghezza in pixel da aggiungere per ogni livello di
    // indentazione
    private static int indentWidth = 12;

    // custom item colour used to fill the whole row
	Color highlightColor;
	static DisplayOptions palette = null;
	final static int VERTICAL_MARGIN = 8;

    // when painting we draw statistic bar and icon
	int barValue;
	boolean oddRow;
	Image icon;

    // la riga viene contornata se l'item è marcato
    boolean marked;

    // livello di default per gli item top-level
    final static int DEFAULT_LEVEL = 2;

    // livello di indentazione dell'item
    private int level = 0;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		String s = value.toString();
        this.list = list;
		setText(s);

		// tint every other row
		if((index % 2) == 1) {
			oddRow = true;
		} else {
			oddRow = false;
		}

		// the item model may not be installed yet: wait a little for it
	    int t = 0;
        ListModel model = list.getModel();
        while(t < 10 && !(model instanceof ItemListModel)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
            model = list.getModel();
            t++;
        }

		if(model instanceof ItemListModel) {
			ItemListModel ilm = (ItemListModel)list.getModel();
			ListItem listItem = (ListItem)ilm.getElementAt(index);

			// compute trend for this item
			if(listItem != null) {
				Item item = listItem.getItem();

                // activity over the last TREND_DAYS days
                GregorianCalendar gc = new GregorianCalendar();
                gc.add(Calendar.DAY_OF_YEAR, -TREND_DAYS);

				barValue = ModelFacade.openFor(item).getRevisionDate(item.getId(), gc.getTime());

				// set icon image; it may arrive later through receiveImage
				icon = IconFactory.getImage(item, false, this);

                marked = ((MainWindow) Launcher.getMainWindow()).containsNode(item.getId());

				// the colour/background of the row is set differently upon status
				if(isSelected) {
					setForeground(palette.getColor(10));
					selected = true;
				} else {
					setBackground(palette.getColor(35));
					setForeground(palette.getColor(2));
					selected = false;
				}

				// custom colour of the item, if any
				Color color = IconFactory.getCustomColor(item);

				// the custom colour either fills the whole row or is used for the text
				if(color != null) {
					if(palette.isFlagSet(43)) {
						highlightColor = color;
					} else {
						// custom colour on foreground only
						setForeground(color);
						highlightColor = null;
					}
				} else
					highlightColor = null;
			}

            // pad the name according to the item level
            level = listItem.getLevel();

            String pad = XorStringDecoder.decodeWithCallerKey("").substring(0, level * PADDING);
            String name = listItem.getItem().getName();

            if(pad.length() + name.length() < XorStringDecoder.decodeWithCallerKey("").length()) {
                setText(pad + name + XorStringDecoder.decodeWithCallerKey("").substring(0, XorStringDecoder.decodeWithCallerKey("").length() - pad.length() - name.length()));
            } else {
                setText(pad + name);
            }
        }

		setOpaque(true);
		setEnabled(list.isEnabled());
        if(cellHasFocus) {
            setBorder(UIManager.getBorder(XorStringDecoder.decodeWithCallerKey("")));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }

		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;

		// basic filling of component
		g2.setColor(this.getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());

		// fill any custom colour at half transparency
		Composite alphaComposite = g2.getComposite();
		if(highlightColor != null) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
			g2.setColor(highlightColor);
			g2.fillRect(0, 0, getWidth(), getHeight());
		}

		// highlight every other line
		if(oddRow) {
			g2.setColor(palette.getColor(2));
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
			g2.fillRect(0, 0, getWidth(), getHeight());
		}

		// paint activity trend background
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
		int x = getWidth() / 2;
		float factor = (float)getWidth() / PERCENT_SCALE;
		g2.fillRect(x, VERTICAL_MARGIN / 2, (int)(factor * barValue), getHeight() - VERTICAL_MARGIN);
		g2.setComposite(alphaComposite);

		// text antialiasing
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // the text is clipped to the left half of the cell
        Shape previousShape = g2.getClip();
        Rectangle clipShape = previousShape.getBounds();
        clipShape = clipShape.intersection(new Rectangle(0, 0, getWidth() / 2 - PADDING, getHeight()));
        g2.setClip(clipShape);
        if(palette.isFlagSet(27)) {
			g2.setColor(palette.getColor(34));
			g2.drawString(getText(), getHeight() + PADDING + 1, getHeight() - getFontMetrics(getFont()).getDescent() + 1);
		}
		g2.setColor(getForeground());
        g2.drawString(getText(), getHeight() + PADDING, getHeight() - getFontMetrics(getFont()).getDescent());
        g2.setClip(previousShape);

        // paint item icon, if any: the icon is scaled to fit in a square as high as the cell
		if(icon != null) {
            double height = getHeight();
            int imageWidth = icon.getWidth(null);
            int imageHeight = icon.getHeight(null);

            // scale if image is larger than the room we have available
            if(imageWidth > height || imageHeight > height) {
                if(imageWidth > imageHeight) {
                    imageHeight = (int)(height * imageHeight / imageWidth);
                    imageWidth = (int)height;
                } else {
                    imageWidth = (int)(height * imageWidth / imageHeight);
                    imageHeight = (int)height;
                }
                if(imageWidth == 0)
                    imageWidth = 1;
                if(imageHeight == 0)
                    imageHeight = 1;
            }

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g2.drawImage(icon, level * indentWidth + PADDING / 2 + ((int)height - imageWidth) / 2, ((int)height - imageHeight) / 2, imageWidth, imageHeight, null);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		}

		if(selected) {
			// selected items get a border
			g2.setColor(palette.getColor(9));
			g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}

        if(marked) {
            g2.setColor(palette.getColor(33));
            g2.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
        }
	}

	/**
	 * Default class constructor; loads the shared display options on first use.
	 */
	public TrendCellRenderer() {
		this.barValue = 0;
		this.oddRow = false;
		this.selected = false;
		this.icon = null;

        this.marked = false;
		this.highlightColor = null;
		this.list = null;

		if(palette == null) {
			palette = ((MainWindow) Launcher.getMainWindow()).getCache();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void receiveImage(Image image) {
		this.icon = image;
		// the image may arrive outside the event dispatch thread, so the repaint is queued on it
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				list.repaint();
			}
		});
	}
}
