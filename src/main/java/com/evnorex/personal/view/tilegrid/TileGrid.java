package com.evnorex.personal.view.tilegrid;

import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import com.evnorex.personal.view.palette.event.ColorEntryEvent;
import com.evnorex.personal.view.palette.event.ColorPaletteListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TileGrid shows a Tile for every color entry of the ColorPanel. The tiles are
 * packed into vertical columns that fit the current height, and the columns
 * are placed side by side in a horizontally scrolling pane. The grid is
 * rebuilt whenever the palette changes or the panel is resized.
 * 
 * TileGrid also keeps track of which tiles are selected and updates the count,
 * checked and enabled state of each tile for the current item.
 */
@SuppressWarnings("serial")
public final class TileGrid extends JPanel implements ColorPaletteListener {

	final static Logger LOG = LoggerFactory.getLogger(TileGrid.class);
	private Vector<Tile> cells = new Vector<Tile>();

	public ColorPanel colorPanel;
	/**Color for blank spaces around controls.*/
	public Color background;
	/**The horizontal box that holds the columns of tiles. */
	private JPanel rowsPanel;
	/**Width and height of a single tile.*/
	private int cellWidth = 10, cellHeight = 1;
	/** Containers that provide scrolling. */
	/*package*/JScrollPane scrollPane;

	/**Direct references to the tile grid's layout objects.*/
	private JComponent	slots[] = new JComponent[3];

	/**Creates the grid for the given color panel. */
	public TileGrid(ColorPanel panel) {
		colorPanel = panel;

		// columns are placed side by side
		rowsPanel = new JPanel();
		BoxLayout layout = new BoxLayout(rowsPanel, BoxLayout.X_AXIS);
		rowsPanel.setLayout(layout);
		
		scrollPane = new JScrollPane(rowsPanel,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// relayout everything...
				validate();
				relayout();
			}
		});

	}

	/** Returns the indices of all selected tiles. */
	public int[] getSelectedIndices() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		int count = cells.size();
		for (int i = 0; i < count; i++) {
			if (((Tile) cells.elementAt(i)).selected) {
				list.add(Integer.valueOf(i));
			}
		}

		// produce return array of tile indices.
		int indices[] = new int[list.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = ((Integer) list.get(i)).intValue();
		}
		return indices;
	}

	public void clearOthers(Tile t) {
		for (int i = 0; i < cells.size(); i++) {
			if (cells.elementAt(i) != t) {
				((Tile) cells.elementAt(i)).deselect();
			}
		}
	}

	/** Updates the count, checked and enabled state of every tile for the given
	 * item. When the item is special or already loaded, all tiles are unchecked
	 * and disabled. Only repaints when the item is null. */
	public void refreshSelection(Value item) {
		if (item != null) {

			ModelFacade model = ModelFacade.forWindow(colorPanel.getContext());

			Vector included = null;
			if (!ModelFacade.isSpecial(item)
					&& !model.isLoaded(item)) {
				included = model.listColorsSorted(item);
			}

			int i, count = cells.size();
			for (i = 0; i < count; i++) {
				Tile tile = (Tile) cells.elementAt(i);
				int nodes = model.getParentId(tile.getTag().getId());
				tile.setCount(nodes);

				if (included != null) {
					ColorEntry tag = tile.getTag();
					if (included.contains(tag)) {
						tile.setChecked(true);
					} else {
						tile.setChecked(false);
					}
					tile.setEnabled(true);
				} else {
					tile.setChecked(false);
					tile.setEnabled(false);
				}
			}
		}
		repaint();
	}

	public ColorEntry getTag(int index) {
		return colorPanel.getPalette().getEntry(index);
	}

	@Override
	public void onEntryAdded(ColorEntryEvent e) {
		if (getState().isExpanded()) {
			return;
		}
		relayout();
	}

	@Override
	public void onEntryChanged(ColorEntryEvent e) {
	}

	@Override
	public void onEntryRemoved(ColorEntryEvent e) {
		if (getState().isExpanded()) {
			return;
		}
		relayout();
	}

	@Override
	public void onPaletteReloaded() {
		if (getState().isExpanded()) {
			return;
		}
		relayout();
	}

	public MainWindow getState() {
		return colorPanel.getContext();
	}

	public ColorEntry getSelectedTag() {
		int count = cells.size();
		for (int i = 0; i < count; i++) {
			if (((Tile) cells.elementAt(i)).selected) {
				return ((Tile) cells.elementAt(i)).getTag();
			}
		}
		return null;
	}

	private void rebuildCells() {

		cells.clear();

		// find best height and width for colors; the height never shrinks
		int height = cellHeight, width = 10;
		for (int i = 0; i < colorPanel.getEntryCount(); i++) {
			Tile cell = new Tile(colorPanel.getEntryAt(i), i, this);
			cells.add(cell);
			if (cell.getPreferredSize().width > width)
				width = cell.getPreferredSize().width;
			if (cell.getPreferredSize().height > height)
				height = cell.getPreferredSize().height;
		}
		width *= 1.8;
		cellWidth = width;
		cellHeight = height;

		// give all tiles the same size
		for (int i = 0; i < colorPanel.getEntryCount(); i++) {
			((Tile) cells.elementAt(i)).setWidth(cellWidth);
			((Tile) cells.elementAt(i)).setPreferredSize(new Dimension(
					cellWidth, cellHeight));
			((Tile) cells.elementAt(i)).setMinimumSize(new Dimension(cellWidth,
					cellHeight));
			((Tile) cells.elementAt(i)).setMaximumSize(new Dimension(cellWidth,
					cellHeight));
		}
	}

	/**Rebuilds the tiles and packs them into columns that fit the current
	 * height, clearing the component tree and building it again. Colors the
	 * scroll pane and the containers of the tile layout.*/
	public void relayout() {
		
		// clear old components and layout schemes
		removeAll();

		// precondition checks
		background = Launcher.getMainWindow().getCache().getColor(0);
		if (colorPanel.getEntryCount() <= 0) {
			colorPanel.applyTheme();
			return;
		}
		
		// create the tiles
		rebuildCells();

		// reset the panel that holds the columns
		rowsPanel.removeAll();
		rowsPanel.setBackground(background);
		slots[0] = rowsPanel;

		// number of tiles per column from the available height
		int columns = getHeight() / cellHeight;

		// at least one tile per column
		if (columns == 0) {
			columns = 1;
		}

		// number of columns needed for all tiles
		int rows = (cells.size() + columns - 1) / columns;

		// if the columns are wider than the panel, put one tile less in each
		if (rows * cellWidth > getWidth() && columns > 1) {
			columns--;
			rows = (cells.size() + columns - 1) / columns;
		}
		

		// create a vertical box for every column of tiles
		int i = 0;
		Dimension d = new Dimension(cellWidth, cellHeight);
		for (int j = 0; j < rows; j++) {

			JPanel vBox = new JPanel();
			vBox.setBackground(background);
			slots[1] = vBox;
			BoxLayout bl = new BoxLayout(vBox, BoxLayout.Y_AXIS);
			vBox.setLayout(bl);

			// fill the column with tiles
			for (int k = 0; k < columns; k++) {

				Tile c = (Tile) cells.elementAt(i++);
				c.setMaximumSize(d);
				vBox.add(c);

				// stop after the last tile
				if (i >= cells.size()) {
					break;
				}
			}
			vBox.add(Box.createVerticalGlue());
			rowsPanel.add(vBox);
		}

		// fill the remaining space of the row panel with glue
		rowsPanel.add(Box.createHorizontalGlue());

		// color the scroll pane as well
		scrollPane.setBackground(background);
		slots[2] = scrollPane;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scrollPane);
		scrollPane.invalidate();

		colorPanel.applyTheme();
	}

	public void setAccent(Color color) {
		background = color;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				slots[i].setBackground(color);
			}
		}

		// update accent color in tiles, too.
		for (int i = 0; i < cells.size(); i++) {
			((Tile) cells.elementAt(i)).setBackground(background);
		}
	}

}
