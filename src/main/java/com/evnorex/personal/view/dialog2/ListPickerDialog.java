/*
 * Runs a modal dialog that lists FileRow entries from a FileListModel, with buttons that rename or
 * delete the selected entry through PageFiles and a button that closes the dialog. This one object
 * is the list's renderer and also its selection, key, mouse and action listener. Shortcut keys and
 * double clicks become synthetic ActionEvents passed to actionPerformed, so every path ends in the
 * same button handling. Build it with the constructor, then call showCentered, which blocks while
 * the modal dialog is showing.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.XorStringDecoder;

final class ListPickerDialog implements ListCellRenderer, ListSelectionListener, KeyListener, MouseListener, ActionListener {
    private static final int GAP_1 = 15;
    private static final int GAP_2 = 15;
    private static final int GAP_3 = 15;
    private static final int GAP_4 = 15;
    private static final int GAP_5 = 15;
    private static final int VISIBLE_ROWS = 10;
    private static final int GAP_SMALL = 10;
    private static final LocaleStrings resources = LocaleStrings.getInstance();
    /**
     * The texts are looked up once, at class load, from the shared LocaleStrings instance using
     * decoded keys.
     */
    private static final String dialogTitle = resources.getText(XorStringDecoder.decode(""));
    private static final String selectText = resources.getText(XorStringDecoder.decode(""));
    private static final String removeText = resources.getText(XorStringDecoder.decode(""));
    private static final String closeText = resources.getText(XorStringDecoder.decode(""));
    private FileListModel model;
    private JList list;
    private JButton selectButton;
    private JButton removeButton;
    private JButton closeButton;
    private JDialog dialog;
    private MainWindow owner;

    public ListPickerDialog(MainWindow owner) {
        this.owner = owner;
        // The third argument makes the dialog modal, which is why setVisible(true) in showCentered
        // does not return until the dialog is hidden or disposed.
        this.dialog = new JDialog(this.owner.getOwnerFrame(), dialogTitle, true);
        this.list = new JList();
        this.model = new FileListModel(this.owner, this.list);
        this.selectButton = new JButton(selectText);
        this.removeButton = new JButton(removeText);
        this.closeButton = new JButton(closeText);
        this.list.setModel(this.model);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedIndex and getSelectedValue below
        // refer to one row; orientation 0 is JList.VERTICAL.
        this.list.setSelectionMode(0);
        this.list.setLayoutOrientation(0);
        this.list.setVisibleRowCount(VISIBLE_ROWS);
        // Registering this object as renderer and listener sends all list drawing and input to the
        // methods below.
        this.list.setCellRenderer(this);
        this.list.addListSelectionListener(this);
        this.list.addKeyListener(this);
        this.list.addMouseListener(this);
        JScrollPane listPane = new JScrollPane(this.list);
        // Select and remove start disabled because nothing is selected yet; valueChanged turns
        // them on.
        this.selectButton.setEnabled(false);
        // Key listeners on the buttons let Enter fire the focused button and Escape close the
        // dialog from any button.
        this.selectButton.addKeyListener(this);
        this.selectButton.addActionListener(this);
        this.removeButton.setEnabled(false);
        this.removeButton.addKeyListener(this);
        this.removeButton.addActionListener(this);
        this.closeButton.setEnabled(true);
        this.closeButton.addKeyListener(this);
        this.closeButton.addActionListener(this);
        Dimension gap1 = new Dimension(0, GAP_1);
        Dimension gap2 = new Dimension(0, 15);
        Dimension gap3 = new Dimension(GAP_2, 0);
        Dimension gap4 = new Dimension(15, 0);
        Dimension gap5 = new Dimension(0, GAP_SMALL);
        Dimension gap6 = new Dimension(0, 15);
        Dimension gap7 = new Dimension(GAP_SMALL, 0);
        Dimension dim1 = this.selectButton.getPreferredSize();
        Dimension dim2 = this.removeButton.getPreferredSize();
        // Both upper buttons are forced to the size of the wider one so they line up; the close
        // button keeps its own size.
        Dimension butDim = dim1;
        if (dim2.width > butDim.width) {
            butDim = dim2;
        }
        Dimension listDim = new Dimension(listPane.getPreferredSize());
        // The list's width is three times the button width plus gap, and its preferred height is
        // kept: buttons 80 pixels wide with the 10-pixel gap7 give (80 + 10) * 3 = 270.
        listDim.width = (butDim.width + gap7.width) * 3;
        listPane.setPreferredSize(listDim);
        this.selectButton.setPreferredSize(butDim);
        this.selectButton.setMinimumSize(butDim);
        this.selectButton.setMaximumSize(butDim);
        this.removeButton.setPreferredSize(butDim);
        this.removeButton.setMinimumSize(butDim);
        this.removeButton.setMaximumSize(butDim);
        // The top panel holds the scrolled list surrounded by rigid spacers; each child's region
        // comes from a decoded constraint string.
        JPanel top = new JPanel();
        top.setLayout(new BorderLayout());
        top.add(Box.createRigidArea(gap1), XorStringDecoder.decode(""));
        top.add(Box.createRigidArea(gap3), XorStringDecoder.decode(""));
        top.add(Box.createRigidArea(gap4), XorStringDecoder.decode(""));
        top.add(listPane, XorStringDecoder.decode(""));
        JPanel topButtons = new JPanel();
        // Axis 0 is BoxLayout.X_AXIS, which puts select, a gap7 spacer and remove in one row.
        topButtons.setLayout(new BoxLayout(topButtons, 0));
        topButtons.add(this.selectButton);
        topButtons.add(Box.createRigidArea(gap7));
        topButtons.add(this.removeButton);
        JPanel buttonsOnly = new JPanel();
        buttonsOnly.setLayout(new BorderLayout());
        buttonsOnly.add(Box.createRigidArea(gap5), XorStringDecoder.decode(""));
        buttonsOnly.add(topButtons, XorStringDecoder.decode(""));
        JPanel bottomButton = new JPanel();
        bottomButton.setLayout(new BorderLayout());
        bottomButton.add(Box.createRigidArea(gap6), XorStringDecoder.decode(""));
        bottomButton.add(this.closeButton, XorStringDecoder.decode(""));
        JPanel allButtons = new JPanel();
        // Axis 1 is BoxLayout.Y_AXIS, which stacks the select/remove row above the close button's
        // panel.
        allButtons.setLayout(new BoxLayout(allButtons, 1));
        allButtons.add(buttonsOnly);
        allButtons.add(bottomButton);
        JPanel bottom = new JPanel();
        bottom.setLayout(new BorderLayout());
        bottom.add(Box.createRigidArea(gap2), XorStringDecoder.decode(""));
        bottom.add(Box.createRigidArea(gap3), XorStringDecoder.decode(""));
        bottom.add(Box.createRigidArea(gap4), XorStringDecoder.decode(""));
        bottom.add(allButtons, XorStringDecoder.decode(""));
        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.setOpaque(true);
        pane.add(top, XorStringDecoder.decode(""));
        pane.add(bottom, XorStringDecoder.decode(""));
        this.dialog.setContentPane(pane);
        // pack lays out the content, and then the size is fixed at the resulting preferred size.
        this.dialog.pack();
        this.dialog.setSize(this.dialog.getPreferredSize());
    }

    @Override // java.awt.event.KeyListener
    public void keyPressed(KeyEvent e) {
        Object obj = e.getSource();
        int key = e.getKeyCode();
        // Key code 10 is VK_ENTER, 127 is VK_DELETE and 27 is VK_ESCAPE; 1001 is
        // ActionEvent.ACTION_PERFORMED. Enter on the list acts as the select button, and Enter on
        // a button fires that button.
        if (key == 10) {
            if (obj instanceof JList) {
                JButton but2 = this.selectButton;
                String text = but2.getActionCommand();
                ActionEvent event = new ActionEvent(but2, 1001, text);
                actionPerformed(event);
            } else if (obj instanceof JButton) {
                JButton but3 = (JButton) obj;
                String text2 = but3.getActionCommand();
                ActionEvent event2 = new ActionEvent(but3, 1001, text2);
                actionPerformed(event2);
            }
        } else if (key == 127) {
            // Delete acts only while the list is the source; Delete pressed on a button is
            // ignored.
            if (obj instanceof JList) {
                JButton but4 = this.removeButton;
                String text3 = but4.getActionCommand();
                ActionEvent event3 = new ActionEvent(but4, 1001, text3);
                actionPerformed(event3);
            }
        } else if (key == 27) {
            JButton but5 = this.closeButton;
            String text4 = but5.getActionCommand();
            ActionEvent event4 = new ActionEvent(but5, 1001, text4);
            actionPerformed(event4);
        }
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        JButton but;
        Object obj = e.getSource();
        // The isEnabled test makes synthetic events do nothing while their button is disabled, for
        // example Enter on the list with no row selected.
        if ((obj instanceof JButton) && (but = (JButton) obj).isEnabled()) {
            if (but == this.selectButton) {
                int index = this.list.getSelectedIndex();
                // -1 means no selection. The model is updated only when renamePage returns a
                // non-null path, and that path is written into the row at the same index.
                if (index != -1) {
                    FileRow row = (FileRow) this.list.getSelectedValue();
                    String path = PageFiles.renamePage(this.owner, row.getText());
                    if (path != null) {
                        this.model.refresh(index, path);
                    }
                }
            } else if (but == this.removeButton) {
                int index2 = this.list.getSelectedIndex();
                if (index2 != -1) {
                    FileRow row2 = (FileRow) this.list.getSelectedValue();
                    // The row leaves the model only when deletePage returns true; on false the
                    // list is left unchanged.
                    if (PageFiles.deletePage(this.owner, row2.getText())) {
                        this.model.removeAt(index2);
                    }
                }
            } else if (but == this.closeButton) {
                // Disposing ends the modal loop, so showCentered returns.
                this.dialog.dispose();
            }
        }
    }

    @Override // javax.swing.event.ListSelectionListener
    public void valueChanged(ListSelectionEvent e) {
        // Adjusting events fired during a drag are skipped. The final selection enables both
        // buttons together when a row is selected and disables both when none is.
        if (!e.getValueIsAdjusting()) {
            Object obj = this.list.getSelectedValue();
            if (obj != null) {
                this.selectButton.setEnabled(true);
                this.removeButton.setEnabled(true);
            } else {
                this.selectButton.setEnabled(false);
                this.removeButton.setEnabled(false);
            }
        }
    }

    public void showCentered() {
        // Centres the dialog on the owner. Owner bounds (100, 100, 800, 600) give the centre (500,
        // 400), and a 300 by 200 content pane then puts the dialog at (350, 300). The size used is
        // the content pane's, which excludes window decorations.
        Rectangle ownerRectangle = this.owner.getBounds();
        Point loc = ownerRectangle.getLocation();
        loc.x += ownerRectangle.width / 2;
        loc.y += ownerRectangle.height / 2;
        Rectangle rectangle = this.dialog.getContentPane().getBounds();
        loc.x -= rectangle.width / 2;
        loc.y -= rectangle.height / 2;
        this.dialog.setLocation(loc);
        this.dialog.setVisible(true);
    }

    @Override // javax.swing.ListCellRenderer
    public Component getListCellRendererComponent(JList list, Object obj, int index, boolean isSelected, boolean cellHasFocus) {
        // Model elements are FileRow components; each is recoloured with the list's selection or
        // normal colours and returned as itself for painting.
        FileRow row = (FileRow) obj;
        row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        row.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return row;
    }

    @Override // java.awt.event.KeyListener
    public void keyReleased(KeyEvent e) {
    }

    @Override // java.awt.event.KeyListener
    public void keyTyped(KeyEvent e) {
    }

    @Override // java.awt.event.MouseListener
    public void mouseClicked(MouseEvent e) {
        // A double click with button 1 while a row is selected acts as the select button.
        if (e.getButton() == 1 && e.getClickCount() == 2 && this.list.getSelectedValue() != null) {
            JButton but = this.selectButton;
            String text = but.getActionCommand();
            ActionEvent event = new ActionEvent(but, 1001, text);
            actionPerformed(event);
        }
    }

    @Override // java.awt.event.MouseListener
    public void mousePressed(MouseEvent e) {
    }

    @Override // java.awt.event.MouseListener
    public void mouseReleased(MouseEvent e) {
    }

    @Override // java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
    }

    @Override // java.awt.event.MouseListener
    public void mouseExited(MouseEvent e) {
    }
}
