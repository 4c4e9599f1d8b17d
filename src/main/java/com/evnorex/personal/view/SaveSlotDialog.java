/*
 * Shows a modal dialog that lists save slots and lets the user rename or delete the selected one,
 * or close the dialog. The class is its own renderer and its own selection, key, mouse and action
 * listener, so every input path ends in actionPerformed: Enter, Delete, Escape and a left
 * double-click each build an ActionEvent for the matching button and call it directly. Rename and
 * delete start disabled, and valueChanged enables them once a row is selected. The constructor
 * builds the layout, and centerDialog then positions and shows the dialog.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.net.Launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.XorStringDecoder;

/**
 * Launches a dialog containing the list of saved slots, options to edit the saves, and a
 * button to close the dialog.
 *
 */
public final class SaveSlotDialog implements ListCellRenderer, ListSelectionListener, KeyListener, MouseListener, ActionListener {

    /**
     * Spacing values in pixels, used as the width or height of rigid areas; they and the label
     * strings are set once in the static block at the end of the class.
     */
    private static final int listGap;
    private static final int rowGap;
    private static final int buttonGap;
    private static final int buttonGapTop;
    private static final int outerGap;
    private static final int stripGap;
    private static final String title;
    private static final LocaleStrings stringTable;
    private static final int visibleRows;
    private static final String renameLabel;
    private static final String deleteLabel;
    private static final String closeLabel;
    /**
     * actionPerformed compares against these buttons by identity, and they also serve as the
     * sources of events forwarded from keys and double-clicks.
     */
    private JButton renameButton;
    private JButton deleteButton;
    private JButton closeButton;
    private JDialog dialog;
    private JList slotList;
    /**
     * actionPerformed updates this model only after the save manager reports that a rename or
     * delete succeeded.
     */
    private ItemListModel slotModel;
    private Frame owner;

    /**
     * Centers the content pane on the owner frame and then shows the dialog. Because the dialog is
     * modal, setVisible does not return until it is disposed. Example: an owner at (100, 50) sized
     * 800 by 600 has its center at (500, 350), so a 300 by 200 content pane puts the dialog at
     * (350, 250).
     */
    public void centerDialog() {
         Rectangle bounds = this.owner.getBounds();
         Point masterLocation = bounds.getLocation();
         masterLocation.x += bounds.width / 2;
         masterLocation.y += bounds.height / 2;
         bounds = this.dialog.getContentPane().getBounds();
         masterLocation.x -= bounds.width / 2;
         masterLocation.y -= bounds.height / 2;
         this.dialog.setLocation(masterLocation);
         this.dialog.setVisible(true);
    }

    /**
     * Maps keys to button actions by building a synthetic ActionEvent whose source is the button,
     * since actionPerformed dispatches on the source's identity. Enter on the list means rename,
     * and Enter on a focused button fires that button. Delete acts only when the list has focus.
     * Escape closes the dialog from any component this listener is registered on.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        Object source = e.getSource();
        int keyCode = e.getKeyCode();
        if (keyCode == KeyEvent.VK_ENTER) {
            // trigger rename button
            if (source instanceof JList) {
                ActionEvent forward = new ActionEvent(this.renameButton, ActionEvent.ACTION_PERFORMED, this.renameButton.getActionCommand());
                actionPerformed(forward);
            } else if (source instanceof JButton) {
                ActionEvent forward = new ActionEvent((JButton)source, ActionEvent.ACTION_PERFORMED, ((JButton)source).getActionCommand());
                actionPerformed(forward);
            }
        } else if (keyCode == KeyEvent.VK_DELETE) {
            // trigger delete button
            if (source instanceof JList) {
                ActionEvent forward = new ActionEvent(this.deleteButton, ActionEvent.ACTION_PERFORMED, this.deleteButton.getActionCommand());
                actionPerformed(forward);
            }
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            ActionEvent forward = new ActionEvent(this.closeButton, ActionEvent.ACTION_PERFORMED, this.closeButton.getActionCommand());
            actionPerformed(forward);
        }
    }

    @Override
    public void mousePressed(MouseEvent e){
    }
    @Override
    public void keyReleased(KeyEvent e){
    }
    @Override
    public void keyTyped(KeyEvent e){
    }
    @Override
    public void mouseEntered(MouseEvent e){
    }
    @Override
    public void mouseReleased(MouseEvent e){
    }
    @Override
    public void mouseExited(MouseEvent e){
    }

    /**
     * Builds the list, the buttons and the nested panels, then packs the dialog without showing
     * it; centerDialog must be called afterwards to display it.
     */
    public SaveSlotDialog(Frame owner) {
        this.owner = owner;
        this.dialog = new JDialog(this.owner, title, true);
        this.slotList = new JList();
        this.slotModel = new ItemListModel(this.slotList);
        this.renameButton = new JButton(renameLabel);
        this.deleteButton = new JButton(deleteLabel);
        this.closeButton = new JButton(closeLabel);

        this.slotList.setModel(this.slotModel);
        this.slotList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.slotList.setLayoutOrientation(JList.VERTICAL);
        this.slotList.setVisibleRowCount(visibleRows);
        // This object renders each cell and receives selection, key and mouse events from the
        // list, so all input is handled by the methods of this class.
        this.slotList.setCellRenderer(this);
        this.slotList.addListSelectionListener(this);
        this.slotList.addKeyListener(this);
        this.slotList.addMouseListener(this);
        JScrollPane list = new JScrollPane(this.slotList);

        // Rename and delete stay disabled until valueChanged sees a selection. Close is always
        // enabled, so Escape and the close button always work.
        this.renameButton.setEnabled(false);
        this.renameButton.addKeyListener(this);
        this.renameButton.addActionListener(this);
        this.deleteButton.setEnabled(false);
        this.deleteButton.addKeyListener(this);
        this.deleteButton.addActionListener(this);
        this.closeButton.setEnabled(true);
        this.closeButton.addKeyListener(this);
        this.closeButton.addActionListener(this);

        // Vertical gaps have width 0 and horizontal gaps have height 0, so each rigid area adds
        // space in one direction only. The bottom gap reuses buttonGapTop.
        Dimension topGapDim = new Dimension(0, SaveSlotDialog.buttonGapTop);
        Dimension bottomGapDim = new Dimension(0, SaveSlotDialog.buttonGapTop);
        Dimension leftGapDim = new Dimension(SaveSlotDialog.listGap, 0);
        Dimension rightGapDim = new Dimension(SaveSlotDialog.listGap, 0);
        Dimension buttonGapDim = new Dimension(SaveSlotDialog.buttonGap, 0);
        Dimension closeGapDim = new Dimension(0, SaveSlotDialog.rowGap);
        Dimension buttonOuterGapDim = new Dimension(0, SaveSlotDialog.buttonGap);

        // The wider of the two buttons sets one shared fixed size. Pinning the preferred, minimum
        // and maximum sizes keeps the BoxLayout row from stretching or shrinking either button.
        // Example: rename 80 wide and delete 95 wide makes both 95.
        Dimension renameDim = this.renameButton.getPreferredSize();
        Dimension deleteDim = this.deleteButton.getPreferredSize();
        Dimension maxDim = renameDim;
        if (deleteDim.width > maxDim.width) maxDim = deleteDim;

        // The list width comes from the button width, not from the content. With a maxDim width of
        // 95 and a buttonGap of 10, the scroll pane becomes (95 + 10) * 3 = 315 wide and keeps its
        // own preferred height. A copy is edited and then set.
        Dimension listSize = new Dimension(list.getPreferredSize());
        listSize.width = (maxDim.width + SaveSlotDialog.buttonGap) * 3;
        list.setPreferredSize(listSize);

        this.renameButton.setPreferredSize(maxDim);
        this.renameButton.setMinimumSize(maxDim);
        this.renameButton.setMaximumSize(maxDim);
        this.deleteButton.setPreferredSize(maxDim);
        this.deleteButton.setMinimumSize(maxDim);
        this.deleteButton.setMaximumSize(maxDim);

        // Each BorderLayout add passes its constraint string through the decoder, and the rigid
        // areas pad the scroll pane inside this strip.
        JPanel listStrip = new JPanel();
        listStrip.setLayout(new BorderLayout());
        listStrip.add(Box.createRigidArea(topGapDim), XorStringDecoder.decode(""));
        listStrip.add(Box.createRigidArea(leftGapDim), XorStringDecoder.decode(""));
        listStrip.add(Box.createRigidArea(rightGapDim), XorStringDecoder.decode(""));
        listStrip.add(list, XorStringDecoder.decode(""));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(this.renameButton);
        buttonPanel.add(Box.createRigidArea(buttonGapDim));
        buttonPanel.add(this.deleteButton);

        JPanel buttonRow = new JPanel();
        buttonRow.setLayout(new BorderLayout());
        buttonRow.add(Box.createRigidArea(buttonOuterGapDim), XorStringDecoder.decode(""));
        buttonRow.add(buttonPanel, XorStringDecoder.decode(""));

        JPanel closePanel = new JPanel();
        closePanel.setLayout(new BorderLayout());
        closePanel.add(Box.createRigidArea(closeGapDim), XorStringDecoder.decode(""));
        closePanel.add(this.closeButton, XorStringDecoder.decode(""));

        // Stacks the rename/delete row above the panel that holds the close button.
        JPanel buttonColumn = new JPanel();
        buttonColumn.setLayout(new BoxLayout(buttonColumn, BoxLayout.Y_AXIS));
        buttonColumn.add(buttonRow);
        buttonColumn.add(closePanel);

        JPanel buttonStrip = new JPanel();
        buttonStrip.setLayout(new BorderLayout());
        buttonStrip.add(Box.createRigidArea(bottomGapDim), XorStringDecoder.decode(""));
        buttonStrip.add(Box.createRigidArea(leftGapDim), XorStringDecoder.decode(""));
        buttonStrip.add(Box.createRigidArea(rightGapDim), XorStringDecoder.decode(""));
        buttonStrip.add(buttonColumn, XorStringDecoder.decode(""));

        // Joins the list strip and the button strip; pack then sizes the dialog from their
        // preferred sizes.
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.setOpaque(true);
        contentPane.add(listStrip, XorStringDecoder.decode(""));
        contentPane.add(buttonStrip, XorStringDecoder.decode(""));
        this.dialog.setContentPane(contentPane);
        this.dialog.pack();
        this.dialog.setSize(this.dialog.getPreferredSize());
    }

    /**
     * Acts only on enabled JButton sources, so forwarded rename or delete events do nothing until
     * a selection has enabled those buttons. Rename and delete read the selected index and return
     * at -1. They reach the manager through the main window's detailsPanel and pass the selected
     * TextPanel's text as the save name. The list changes only on success: a non-null new name for
     * rename, or true for delete. Close disposes the dialog, which ends the modal wait in
     * centerDialog.
     */
    @Override
    public void actionPerformed(ActionEvent e){
        Object source = e.getSource();
        if ((source instanceof JButton)) {
            JButton selected = (JButton)source;
            if (selected.isEnabled()) {
                if (selected == this.renameButton) {
                    // rename selected save slot
                    int index = this.slotList.getSelectedIndex();
                    if (index == -1) return;
                    SaveSlotManager manager = ((MainWindow) Launcher.getMainWindow()).detailsPanel;
                    TextPanel item = (TextPanel)slotList.getSelectedValue();
                    String newName = manager.renameSave(item.getText());
                    if (newName != null) {
                        this.slotModel.reloadAndSelect(index, newName);
                    }
                } else if (selected == this.deleteButton) {
                    // delete selected save slot
                    int index = this.slotList.getSelectedIndex();
                    if (index == -1) return;
                    SaveSlotManager manager = ((MainWindow) Launcher.getMainWindow()).detailsPanel;
                    TextPanel item = (TextPanel)slotList.getSelectedValue();
                    if (manager.deleteSave(item.getText())) {
                        this.slotModel.removeAndSelect(index);
                    }
                } else if (selected == this.closeButton) {
                    this.dialog.dispose();
                }
            }
        }
    }

    /**
     * A left-button double-click with a row selected is forwarded as a rename, the same as
     * pressing Enter on the list.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if ((e.getButton() == 1) && (e.getClickCount() == 2) &&
            (this.slotList.getSelectedValue() != null)) {
            ActionEvent forward = new ActionEvent(this.renameButton, ActionEvent.ACTION_PERFORMED, this.renameButton.getActionCommand());
            actionPerformed(forward);
        }
    }

    /**
     * Every list value must be a TextPanel because it is cast without a check. The stored panel
     * itself is recolored with the list's selection or normal colors and returned as the cell
     * component.
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        TextPanel label = (TextPanel) value;
        label.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        label.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return label;
    }

    /**
     * Ignores events while the selection is still adjusting. It then enables both rename and
     * delete when a row is selected and disables both when none is.
     */
    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        if (!listSelectionEvent.getValueIsAdjusting()) {
            if (this.slotList.getSelectedValue() != null) {
                this.renameButton.setEnabled(true);
                this.deleteButton.setEnabled(true);
            } else {
                this.renameButton.setEnabled(false);
                this.deleteButton.setEnabled(false);
            }
        }
    }

    static {
        // Runs once at class load. It sets fixed pixel spacings and ten visible rows, and looks up
        // the title and button labels in the shared LocaleStrings table, which must therefore be
        // usable before the first dialog is built.
        stringTable = LocaleStrings.getInstance();
        listGap = 15;
        rowGap = 15;
        visibleRows = 10;
        outerGap = 15;
        title = stringTable.getText(XorStringDecoder.decode(""));
        buttonGap = 10;
        buttonGapTop = 15;
        stripGap = 15;
        renameLabel = stringTable.getText(XorStringDecoder.decode(""));
        deleteLabel = stringTable.getText(XorStringDecoder.decode(""));
        closeLabel = stringTable.getText(XorStringDecoder.decode(""));
    }
}
