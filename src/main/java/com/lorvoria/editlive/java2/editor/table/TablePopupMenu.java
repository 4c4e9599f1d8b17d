/*
 * A popup grid picker for choosing a table size: hovering or dragging over 24-pixel cells
 * highlights a block of rows and columns, and a label below the grid shows the count. The inner
 * grid component keeps the selection, grows when the pointer passes its trailing or bottom edge,
 * and reports to the popup through its change and action listener lists. On release the popup
 * sends the wrapped action a new ActionEvent whose source is a Dimension of columns by rows, then
 * hides. Hiding resets the grid and the label, and right-to-left orientation mirrors hit-testing,
 * painting and growth.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.ui.PopupButton;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

public class TablePopupMenu
    extends javax.swing.JPopupMenu
    implements java.awt.event.ActionListener,
               javax.swing.event.ChangeListener,
               PopupButton.PopupButtonMenu
{
    /** The table popup. */
    private TableComponent table;

    /**
     * Shows "rows x cols" followed by a localized word while a block is selected, and a localized
     * default text otherwise.
     */
    private JLabel sizeLabel;
    
    private LorvoriaAction action;
    
    public TablePopupMenu(LorvoriaAction act)
    {
        super();
        UIUtils.setComponentOrientation(this);
        action = act;
        table = new TableComponent();
        add(table);
        table.addActionListener(this);
        table.addChangeListener(this);
        sizeLabel = new JLabel(Languages.getString(29));
        sizeLabel.setAlignmentX(.5f);
        // Clicking the label closes the popup without sending a size, because setVisible(false)
        // also resets the grid.
        sizeLabel.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                setVisible(false);
            }
        });
        add(sizeLabel);
    }

    /**
     * Set by a drag event; a release is forwarded to the grid only when a drag came before it, and
     * forwarding it clears the flag.
     */
    private boolean dragged = false;
    
    /**
     * Events arrive in this popup's coordinates and are converted to the grid's before dispatch. A
     * release with no preceding drag returns early, so it never reaches the grid's mouseReleased,
     * which would fire the action listeners.
     */
    public void handleMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) dragged = true;
        else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            if (!dragged) return;
            dragged = false;
        }
        
        MouseEvent translatedEvent = 
                SwingUtilities.convertMouseEvent(this, e, table);
        table.dispatchEvent(translatedEvent);
    }

    public void stateChanged(ChangeEvent e)
    {
        // Both counts must be positive; for example 3 rows and 4 columns give "3 x 4 " followed by
        // the localized word.
        if(table.getRows() > 0 && table.getCols() > 0)
            sizeLabel.setText(table.getRows()+" x "+table.getCols()+" "+
                        Languages.getString(1102));
        else sizeLabel.setText(Languages.getString(29));
    }

    
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        // A release after mouseExited has zeroed the counts sends nothing, but the popup still
        // closes.
        if(table.getCols() > 0 && table.getRows() > 0)
            action.actionPerformed(new java.awt.event.ActionEvent(
                new Dimension(table.getCols(), table.getRows()),
                    java.awt.event.ActionEvent.ACTION_PERFORMED, null));
        setVisible(false);
    }
    
    public void setVisible(boolean visible) {
        // Resetting on hide makes the next opening start from the minimum 4 by 5 grid with no
        // selection.
        if(!visible) {
            table.reset();
            sizeLabel.setText(Languages.getString(29));
        }
        super.setVisible(visible);
    }
    

    private class TableComponent
            extends javax.swing.JComponent
            implements java.awt.event.MouseListener,
                       java.awt.event.MouseMotionListener
    {
        /**
         * One Dimension object, changed in place on every update and passed to setPreferredSize.
         */
        private Dimension preferredSize;
        /**
         * Minimum grid size in cells; updateSelection raises these as the pointer passes an edge,
         * and reset restores 4 and 5.
         */
        private int minRows = 4;
        private int minCols = 5;
        /**
         * Current selection as 1-based counts; 0 means nothing is selected.
         */
        private int rows = 0, cols = 0;
        
        private java.util.List actionListeners;
        private java.util.List changeListeners;

        public TableComponent()
        {
            actionListeners = new java.util.ArrayList();
            changeListeners = new ArrayList();
            
            UIUtils.setComponentOrientation(this);
            
            // Set up
            preferredSize = new Dimension();
            updatePreferredSize();
            // Add ourselves as a mouse listener
            addMouseListener(this);
            addMouseMotionListener(this);
        }


        public void reset() {
            rows = 0;
            cols = 0;
            minRows = 4;
            minCols = 5;
            updatePreferredSize();
            fireStateChanged();
        }
        
        public int getCols() {
            return cols;
        }

        public int getRows() {
            return rows;
        }

        public void addActionListener(java.awt.event.ActionListener l)
        {
            actionListeners.add(l);
        }

        public void addChangeListener(javax.swing.event.ChangeListener l)
        {
            changeListeners.add(l);
        }

        
        /**
         * Updates the preferred size according to the number of rows and columns.
         */
        protected void updatePreferredSize()
        {
            // Each cell takes 24 pixels, and 3 is subtracted from the total; with 5 columns the
            // width is 5 * 24 - 3 = 117.
            int rows = Math.max(minRows, this.rows);
            int cols = Math.max(minCols, this.cols);
            preferredSize.width = cols * 24 - 3;
            preferredSize.height = rows * 24 - 3;
            setPreferredSize(preferredSize);
        }




        /**
         * Updates the selection depending on what the mouse event says.
         */
        protected void updateSelection(java.awt.event.MouseEvent e)
        {
            Point p = e.getPoint();

            // Growth only happens past the trailing edge or below the bottom. In left-to-right
            // with width 117, p.x = 130 gives columnAt = 130 / 24 + 1 = 6, so minCols becomes 6
            // and the width grows to 141.
            if (isBeyondEdge(p) ||p.y >= getHeight()) {
                if (isBeyondEdge(p))
                    minCols = columnAt(p);
                if (p.y >= getHeight())
                    minRows = p.y / 24 + 1;
                resizeForOrientation();
                revalidate();
                // pack is the enclosing popup menu's, so the popup is laid out again around the
                // larger grid.
                pack();
            }

            cols = columnAt(p);
            // Integer division truncates toward zero, so every p.y from -23 to 23 gives row 1.
            rows = p.y / 24 + 1;
            
            fireStateChanged();
            repaint();
        }

        private void resizeForOrientation() {
            if (getComponentOrientation().isLeftToRight())
                updatePreferredSize();
            else { // Shift the popup left by the growth so its right edge stays in place.
                // The width is read before updatePreferredSize so the difference is the growth;
                // going from 5 to 6 columns moves the popup 24 pixels left.
                double originalWidth = preferredSize.getWidth();
                updatePreferredSize();
                Point location = TablePopupMenu.this.getLocationOnScreen();
                int changedInXSize = (int)(preferredSize.getWidth() - originalWidth);
                Point newLocation = new Point(location.x - changedInXSize, location.y);
                TablePopupMenu.this.setLocation(newLocation);
            }
        }

        /**
         * Right-to-left measures from the right edge: with width 117, p.x = 110 gives (117 - 110)
         * / 24 + 1 = 1.
         */
        private int columnAt(Point p) {
            if (getComponentOrientation().isLeftToRight())
                return (p.x / 24) + 1;
            else
                return (getWidth() - p.x) / 24 + 1;
        }

        /**
         * In right-to-left the grid grows leftward, so a negative x counts as past the edge.
         */
        private boolean isBeyondEdge(Point p) {
            if (getComponentOrientation().isLeftToRight())
                return p.x >= getWidth();
            else  // Component resizes in right-to-left to the left edge
                return p.getX() < 0;
        }

        /**
         * Utility for sending out an update notification.
         */
        private void fireStateChanged()
        {
            // One event object is shared by all change listeners, which are called in registration
            // order.
            javax.swing.event.ChangeEvent evt =
                new javax.swing.event.ChangeEvent(this);

            java.util.Iterator i = changeListeners.iterator();
            while (i.hasNext()) {
                ((javax.swing.event.ChangeListener) i.next()).stateChanged(evt);
            }
        }

        /**
         * Minimum and maximum both return the preferred size, so layout keeps the grid at its
         * exact computed size.
         */
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }

        public Dimension getMaximumSize()
        {
            return getPreferredSize();
        }

        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);

            /** The colour in which to highlight cells as the mouse moves over
             * them */
            Color background = UIManager.getColor("Table.selectionBackground");

            // fall back when the look and feel defines no selection colour
            if(background==null) { background = Color.blue; }
            /** The colour in which to draw the grid borders of each cell */
            Color grid = UIManager.getColor("Table.gridColor");
            // A missing or white grid colour is replaced with gray.
            if(grid == null || grid.equals(Color.white))
                grid = Color.gray;

            // The loop indices step by 24 pixels per cell; a cell is filled when its column and
            // row indices are below cols and rows, and columnX mirrors the drawn x in
            // right-to-left.
            for (int x = 0; x < getWidth(); x+=24)
                for(int y = 0; y < getHeight(); y+=24) {
                    // Fill the cell if it lies within the selection
                    if(x / 24 < cols && y / 24 < rows) {
                        g.setColor(background);
                        g.fillRect(columnX(x), y, 20, 20);
                    }
                    
                    // Draw the grid around it
                    g.setColor(grid);
                    g.drawRect(columnX(x), y, 20, 20);
                }
        }

        /**
         * Right-to-left example: with width 117, x = 0 maps to 117 - 0 - 24 + 4 - 1 = 96, and the
         * 20-pixel rectangle drawn from there ends at pixel 116, the last pixel of the grid.
         */
        private int columnX(int x) {
            if (getComponentOrientation().isLeftToRight())
                return x;
            else
                return getWidth() - x - 24 + 4 - 1;
        }


        // Implementation of MouseListener interface
        public void mouseClicked(java.awt.event.MouseEvent p)
        {
        }
        public void mouseEntered(java.awt.event.MouseEvent p)
        {
        }
        /**
         * Leaving the grid clears the selection, so a later release makes the popup close without
         * sending a size.
         */
        public void mouseExited(java.awt.event.MouseEvent p)
        {
            rows = 0;
            cols = 0;
            fireStateChanged();
            repaint();
        }
        public void mousePressed(java.awt.event.MouseEvent p)
        {
        }

        /**
         * Fires on every release the grid receives, even with no selection; the popup's
         * actionPerformed checks the counts.
         */
        public void mouseReleased(java.awt.event.MouseEvent p)
        {
            java.awt.event.ActionEvent evt =
                new java.awt.event.ActionEvent(this,
                        java.awt.event.ActionEvent.ACTION_PERFORMED, null);

            java.util.Iterator i = actionListeners.iterator();
            while (i.hasNext()) {
                ((java.awt.event.ActionListener) i.next()).actionPerformed(evt);
            }
        }

        // Implementation of MouseMotionListener interface
        public void mouseDragged(java.awt.event.MouseEvent p)
        {
            // Dragging and plain movement update the selection in the same way.
            updateSelection(p);
        }
        public void mouseMoved(java.awt.event.MouseEvent p)
        {
            updateSelection(p);
        }
    }
}
