package com.evnorex.personal.view.tilegrid;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.menu.MenuItemRenderer;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.actions.ForwardFirstMenuAction;
import com.evnorex.personal.view.actions.ForwardSecondMenuAction;
import com.evnorex.personal.view.palette.editor.bar.MenuItem2;
import com.evnorex.personal.view.palette.editor.bar.ToolItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.XorStringDecoder;

/**
 * A cell control representing a color entry in the tile grid. Displays a
 * count label, a check box and the entry's name, laid out from left to right.
 * Tiles are created and added to the layout by TileGrid.
 * <p>
 * A click selects the tile; with the platform modifier or shift held, the
 * selection is toggled instead of replacing the others. A double click and the
 * Enter key trigger the menu item of the panel's bar, the Delete key its tool
 * item, and the space key toggles the check box. A right click shows a popup
 * menu.
 */
@SuppressWarnings("serial")
final class Tile extends JPanel {

	/** Minimum and preferred size of the tile. */
	private Dimension baseSize;

	/** Controls for selection and tagging membership. */
	private JCheckBox checkBox;
	public boolean selected = false;

	private Color color = Launcher.getMainWindow().getCache().getColor(0);
	private JLabel countLabel;
	/* borders for deselected and selected states */
	Border normalBorder = BorderFactory.createLineBorder(color, 1),
			selectedBorder = BorderFactory.createLineBorder(
					new JList().getSelectionBackground(), 1);

	/** Label with the entry's name. */
	private JLabel nameLabel;

	/** back reference to the grid instance */
	private TileGrid owner;

	/** Color entry shown by this tile. */
	private ColorEntry tag;

	/**
	 * Creates the labels and check box of a tile for the given entry.
	 */
	/*package*/Tile(ColorEntry entry, final int index, final TileGrid grid) {

		//calculate needed color details
		if (MenuItemRenderer.isLowContrast(color, new JList().getSelectionBackground())) {
			Color replacement = MenuItemRenderer.shiftColor(color);
			selectedBorder = BorderFactory.createLineBorder(replacement, 1);
		}
		
		owner = grid;
		tag = entry;

		// check box for the checked state
		checkBox = new JCheckBox();

		// create plain and bold fonts for checked/non-checked states
		Font font = getFont(), plain = font.deriveFont(Font.PLAIN), bold = font
				.deriveFont(Font.BOLD);

		// label with the entry name, bold while checked
		nameLabel = new JLabel(tag.getName()) {
			@Override
			protected void paintComponent(Graphics g) {
				setFont(isChecked() ? bold : plain);
				super.paintComponent(g);
			}
		};
		nameLabel.setBackground(color);

		// right-aligned count label
		countLabel = new JLabel(XorStringDecoder.decode(""),
				SwingConstants.RIGHT);
		countLabel.setBackground(color);

		// apply colors to the tile and its parts
		setBackground(color);
		if (tag.getColor() != null) {
			setForeground(new Color(tag.getColor().intValue()));
		} else {
			setForeground(Launcher.getMainWindow().getCache().getColor(2));
		}

		// insert spacers, stack components using horizontal layout
		BoxLayout box = new BoxLayout(this, BoxLayout.X_AXIS);
		setLayout(box);
		add(Box.createRigidArea(new Dimension(5, 5)));
		if (cachedSize == null) {

			// read size once with values from the live font. Cache size.
			FontMetrics fm = getFontMetrics(getFont());
			String string = XorStringDecoder.decode("");
			Rectangle2D rect = fm.getStringBounds(string, getGraphics());
			cachedSize = new Dimension((int) rect.getWidth(), (int) rect
					.getHeight());
		}

		// give the count label the cached size
		countLabel.setPreferredSize(cachedSize);
		countLabel.setMinimumSize(cachedSize);

		add(countLabel);
		add(Box.createRigidArea(new Dimension(5, 5)));
		add(checkBox);
		add(nameLabel);
		add(Box.createGlue());

		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				select(false);
				applyChecked();
			}
		});

		// space toggles the check box, Enter and Delete trigger the bar's items
		addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char ch = e.getKeyChar();
				if (ch == KeyEvent.VK_SPACE) {
					setChecked(!isChecked());
					applyChecked();
				} else if (ch == KeyEvent.VK_ENTER) {
					MenuItem2 item = grid.colorPanel.getBar().getMenuItem();
					ActionEvent ev = new ActionEvent(item,
							ActionEvent.ACTION_PERFORMED, item
									.getActionCommand());
					grid.colorPanel.getBar().getMenuItem().actionPerformed(ev);
				} else if (ch == KeyEvent.VK_DELETE) {
					ToolItem item = grid.colorPanel.getBar().getToolItem();
					ActionEvent ev = new ActionEvent(item,
							ActionEvent.ACTION_PERFORMED, item
									.getActionCommand());
					grid.colorPanel.getBar().getToolItem().actionPerformed(ev);
				}
			}
		});

		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {

				// platform modifier or shift toggles the selection
				boolean rangeMode = false;
				if (e.getButton() == MouseEvent.BUTTON1
						&& (e.getModifiers() & DialogHelper.getPlatformFlags()) != 0) {
					rangeMode = true;
				} else if (e.getButton() == MouseEvent.BUTTON1
						&& (e.getModifiers() & MouseEvent.SHIFT_MASK) != 0) {
					rangeMode = true;
				}

				select(rangeMode);
				ModelFacade.forWindow(owner.getState());

				boolean contextMenu = false;
				if (e.getButton() == MouseEvent.BUTTON3) {
					contextMenu = true;
				}
				
				MenuItem2 menuItem;
				if (!contextMenu) {
					if (e.getClickCount() == 2) {
						menuItem = owner.colorPanel.getBar().getMenuItem();
						ActionEvent evt = new ActionEvent(menuItem,
								ActionEvent.ACTION_PERFORMED, menuItem.getActionCommand());
						
						grid.colorPanel.getBar().getMenuItem().actionPerformed(evt);
					} else if (!rangeMode) {
						owner.getState().openLocation(ModelFacade.valueForId(entry.getId()));

					}
				} else {
					JPopupMenu menu = new JPopupMenu();
					menu.add(new ForwardSecondMenuAction(grid.colorPanel));
					menu.add(new ForwardFirstMenuAction(grid.colorPanel));
					menu.show(Tile.this, e.getX(), e.getY());
				}
			}
		});

		double threshold = 1.18;
		int size = 60;
		if (DialogHelper.isNativeMode()) {
			size += 20;
		} 
		baseSize = new Dimension((int) (nameLabel.getMinimumSize().width * threshold) + size,
				checkBox.getMinimumSize().height);
	}

	/**Returns the color entry associated with this tile.*/
	public ColorEntry getTag() {
		return tag;
	}

	@Override
	public void setFont(Font f) {
		super.setFont(f);
		if (nameLabel != null) {
			nameLabel.setFont(f);
		}
	}
	
	/** Shows the given number right-aligned in the count label. */
	public void setCount(int number) {
		String pad = XorStringDecoder.decode("");
		String numString = Integer.toString(number);
		String spaces = pad.substring(numString.length());
		countLabel.setText(spaces + number	+ XorStringDecoder.decode(""));
	}

	@Override
	public Dimension getMinimumSize() {
		return baseSize;
	}

	/*package*/ /**Creates a tile that belongs to no grid.*/
	Tile(ColorEntry entry) {
		this(entry, -1, null);
	}

	/** Updates the background color of the tile and its parts. */
	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);

		if (checkBox != null) {
			checkBox.setBackground(bg);
		}
		if (nameLabel != null) {
			nameLabel.setBackground(bg);
		}
		if (countLabel != null) {
			countLabel.setBackground(bg);
		}
	}
	
	/**Returns the enabled state of the check box.*/
	@Override
	public boolean isEnabled() {
		return checkBox.isEnabled();
	}

	/** Sets the checked state of the check box; see isChecked(). */
	public void setChecked(boolean b) {
		checkBox.setSelected(b);
	}
	
	/**Enables or disables the check box only.*/
	@Override
	public void setEnabled(boolean b) {
		checkBox.setEnabled(b);

	}

	/**Returns the base size of the tile.*/
	public Dimension getBaseSize() {
		return baseSize;
	}

	/** Updates the foreground color of the tile and its parts. */
	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (checkBox != null) {
			checkBox.setForeground(fg);
		}

		if (nameLabel != null) {
			nameLabel.setForeground(fg);
		}
		if (countLabel != null) {
			countLabel.setForeground(fg);
		}
	}

	/**Clears the highlight from this tile and updates the ui.*/
	public void deselect() {
		selected = false;
		setBorder(normalBorder);
		repaint();
	}

	/**Sets the preferred width, keeping the base height. Called during relayout.*/
	public void setWidth(int width) {
		setPreferredSize(new Dimension(width, baseSize.height));
	}

	@Override
	public Rectangle getBounds() {
		return checkBox.getBounds();
	}
	
	/**Returns whether the check box is checked.*/
	public boolean isChecked() {
		return checkBox.isSelected();
	}
	
	/**Preferred size is static and derived.*/
	@Override
	public Dimension getPreferredSize() {
		return baseSize;
	}

	/** Selects the tile and tells the palette about its entry. In
	 * non-contiguous mode a selected tile is deselected; otherwise all other
	 * tiles of the grid are deselected. */
	private void select(boolean nonContiguous) {
		if (nonContiguous && selected) {
			deselect();
		} else {
			selected = true;
			setBorder(selectedBorder);
			requestFocus();
		}

		// notify the palette about this tile's entry
		owner.colorPanel.getPalette().notifyEntryChanged(tag);
		if (!nonContiguous) {
			owner.clearOthers(this);
			repaint();
		}
	}

	/** Writes the checked state of this tile's entry to the model for the
	 * currently selected item. */
	private void applyChecked() {
		Item item = owner.getState().getConfig().getActiveItem();
		ModelFacade model = ModelFacade.forWindow(owner.getState());

		if (isChecked()) {
			model.setColorOf(getTag(), item.getId());
		} else {
			model.removeTag(getTag().getId(), item.getId());
		}
		repaint();
	}

	/** Size of the count label, measured once and shared by all tiles. */
	private static Dimension cachedSize = null;
}
