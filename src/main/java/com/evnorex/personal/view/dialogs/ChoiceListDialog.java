/*
 * Builds and shows a dialog listing the preset names from PresetManager, sorted, in a
 * single-selection list, with one button underneath. All building and showing happens inside the
 * constructor through initKeyBindings. A click on a list row disposes the dialog and then loads
 * the preset under the click. The button, recognised by its component name, disposes the dialog
 * and clears the static activeDialog reference.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.presets.PresetManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Presents a list of saved presets, allowing one configuration to be loaded.
 */
public final class ChoiceListDialog extends EscapeDialog implements ActionListener, MouseListener
{

    private PresetManager settings = PresetManager.getInstance();
    JList list;
    private static Container activeDialog = null;
    private MainWindow owner;
    final static Logger logger = LoggerFactory.getLogger(ChoiceListDialog.class);
    /**
     * Filled when the dialog is created. initKeyBindings sorts it in place before the JList is
     * built from it, so row positions in the list equal positions in this Vector, which
     * mouseClicked relies on.
     */
    private Vector items = settings.listPresets();

    public void actionPerformed(ActionEvent e)
    {
        // Only a button whose name matches the decoded name closes the dialog; events from other
        // sources are ignored.
        if ((e.getSource() instanceof JButton) && ((JButton) e.getSource()).getName().equals(XorStringDecoder.decodeWithCallerKey("")))
        {
            dispose();
            activeDialog = null;
        }

    }

    public void mouseClicked(MouseEvent event)
    {
        // locationToIndex returns -1 only for an empty list; on a non-empty list it returns the
        // nearest row, even for a click below the last item.
        int index = list.locationToIndex(event.getPoint());

        // no item under the click (empty list)
        if (index < 0)
        {
            return;
        }

        // The dialog goes away before the preset is loaded; for example, a click on the third row
        // loads items.get(2).
        dispose();
        String firstItem = (String) items.get(index);

        settings.loadPreset(firstItem);
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public ChoiceListDialog(MainWindow owner)
    {

        super(owner, LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")), true);
        this.owner = owner;

        this.setResizable(false);

        if (activeDialog != null)
        {

            activeDialog = null;
        }

        initKeyBindings();

    }

    /**
     * Builds the list and button panels and shows the dialog.
     * 
     */
    private void initKeyBindings()

    {
        LocaleStrings translator = LocaleStrings.getInstance();

        // Sorting in place keeps list rows and Vector indexes aligned for mouseClicked.
        Collections.sort(items);

        list = new JList(items);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(this);

        // show between 5 and 20 rows
        if (items.size() <= 5)
        {
            list.setVisibleRowCount(5);
        } else if (items.size() <= 20)
        {
            list.setVisibleRowCount(items.size());
        } else
        {
            list.setVisibleRowCount(20);
        }

        JScrollPane listScroller = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Make Top panel
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.PAGE_AXIS));
        topPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        topPanel.add(listScroller);
        topPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Make bottom panel
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.LINE_AXIS));
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        bottomPanel.add(Box.createHorizontalGlue());

        JButton button = new JButton(translator.getText(XorStringDecoder.decodeWithCallerKey("")));
        bottomPanel.add(button);
        // This name is what actionPerformed compares against to recognise the close button.
        button.setName(XorStringDecoder.decodeWithCallerKey(""));
        button.addActionListener(this);

        // Assemble dialog
        Container contentPane = getContentPane();
        // The content pane's layout places the panels by decoded constraint strings.
        contentPane.add(topPanel, XorStringDecoder.decodeWithCallerKey(""));
        contentPane.add(bottomPanel, XorStringDecoder.decodeWithCallerKey(""));

        // pack sizes the dialog from the list's visible row count before the dialog is centred
        // over the main window and shown.
        pack();
        this.setLocationRelativeTo(this.owner); // centre over the main window
        this.setVisible(true);

    }

}
