package com.evnorex.personal.view.listpanel;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.menu.ActionHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.XorStringDecoder;

/**
 * Control bar of the list panel.
 */
public final class NavToolBar extends JToolBar
        implements KeyListener, ActionListener {

    /**
     * Gap at the start of each row of buttons.
     */
    private static final int EDGE_GAP = 5;

    /**
     * Gap at the end of each row of buttons.
     */
    private static final int OUTER_GAP = 5;

    /**
     * Gap between two adjacent buttons in a row.
     */
    private static final int INNER_GAP = 5;

    /**
     * Vertical gap between two rows of buttons.
     */
    private static final int SEPARATOR_GAP = 5;

    protected JButton helpButton;

    protected JButton removeButton;

    protected JButton editButton;

    private MainWindow parent;

    private NodeListPanel listPanel;

    private JTextField filler = new JTextField();

    private static final LocaleStrings messages = LocaleStrings.getInstance();

    private static final String TOOLBAR_TITLE = messages.getText(XorStringDecoder.decode(""));

    /**
     * We expect only the button events so we don't actually ever read any data
     */
    public void keyTyped(KeyEvent kevt) {
    }

    /**
     * Catch the Enter key on a button and dispatch it as an action.
     */
    public void keyPressed(KeyEvent kevt) {
        int key = kevt.getKeyCode();
        if (kevt.getSource() instanceof JButton && key == KeyEvent.VK_ENTER) {
            // Create a dummy action object for use in the dispatch
            JButton button = (JButton) kevt.getSource();
            String command = button.getActionCommand();
            ActionEvent event = new ActionEvent(
                    button, ActionEvent.ACTION_FIRST, command);
            // Dispatch
            actionPerformed(event);
        }
    }

    /**
     * We expect only the button events so we don't actually ever read
     * any data.
     */
    public void keyReleased(KeyEvent kevt) {
    }

    /**
     * Constructor
     *
     * @param parent Main application window.
     */
    public NavToolBar(MainWindow parent, NodeListPanel nodeListPanel) {

        // Superclass constructor (for the title)
        super(TOOLBAR_TITLE);

        /*****************************************************************
         INITIALIZATION (widgets, etc.)
         *****************************************************************/
        this.parent = parent;
        this.listPanel = nodeListPanel;

        //
        // Buttons
        //
        // Special border (empty) for the buttons
        Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);

        // Help
        /*****************************************************************
         HELP
         *****************************************************************/
        helpButton = new JButton();
        helpButton.setIcon(new ImageIcon(Launcher.getResourceDir()
                + XorStringDecoder.decode("")));
        helpButton.setToolTipText(messages.getText(XorStringDecoder.decode("")));
        helpButton.setBorder(border);
        helpButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        helpButton.setFocusable(false);

        // Remove
        /*****************************************************************
         REMOVE
         *****************************************************************/
        removeButton = new JButton();
        removeButton.setIcon(new ImageIcon(Launcher.getResourceDir()
                + XorStringDecoder.decode("")));
        removeButton.setToolTipText(messages.getText(XorStringDecoder.decode("")));
        removeButton.setBorder(border);
        removeButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        removeButton.setFocusable(false);

        // Edit
        /*****************************************************************
         EDIT
         *****************************************************************/
        editButton = new JButton();
        editButton.setIcon(new ImageIcon(Launcher.getResourceDir()
                + XorStringDecoder.decode("")));
        editButton.setToolTipText(messages.getText(XorStringDecoder.decode("")));
        editButton.setBorder(border);
        editButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        editButton.setFocusable(false);

        // Determine the overall proper size for all the buttons
        Dimension max = helpButton.getPreferredSize();
        Dimension dim = null;

        dim = removeButton.getPreferredSize();
        if (dim.width > max.width) {
            max = dim;
        }
        dim = editButton.getPreferredSize();
        if (dim.width > max.width) {
            max = dim;
        }

        helpButton.setPreferredSize(max);
        helpButton.setMinimumSize(max);
        helpButton.setMaximumSize(max);

        removeButton.setPreferredSize(max);
        removeButton.setMinimumSize(max);
        removeButton.setMaximumSize(max);

        editButton.setPreferredSize(max);
        editButton.setMinimumSize(max);
        editButton.setMaximumSize(max);

        // Draw and bind the actions
        add(helpButton);
        add(removeButton);
        add(editButton);

        helpButton.addActionListener(this);
        removeButton.addActionListener(this);
        editButton.addActionListener(this);

        // Capture keyboard input for the buttons
        helpButton.addKeyListener(this);
        removeButton.addKeyListener(this);
        editButton.addKeyListener(this);

        // Stop dragging
        setFloatable(false);

        /*****************************************************************
         LAYOUT
         *****************************************************************/
        int buttonWidth = 0;

        buttonWidth += EDGE_GAP;
        buttonWidth += helpButton.getPreferredSize().width;
        buttonWidth += INNER_GAP;
        buttonWidth += removeButton.getPreferredSize().width;
        buttonWidth += INNER_GAP;
        buttonWidth += editButton.getPreferredSize().width;
        buttonWidth += OUTER_GAP;

        // Keep the filler field from taking up any space
        filler.setMaximumSize(new Dimension(0, 0));

        // Layout the buttons as hard coded based on the component sizes
        layoutButtons(buttonWidth);

    }

    // Layout Helper Methods -----------------------------------------
    /**
     * Set up the layout of the buttons based on a hard coded layout and
     * the width of the toolbar.
     */
    public void layoutButtons(int maxWidth) {

        removeAll();

        Dimension innerGap = new Dimension(INNER_GAP, 0);
        Dimension outerGap = new Dimension(OUTER_GAP, 0);
        Dimension edgeGap = new Dimension(EDGE_GAP, 0);
        Dimension separatorGap = new Dimension(0, SEPARATOR_GAP);
        // Widths of the buttons
        int helpWidth = helpButton.getPreferredSize().width;
        int removeWidth = removeButton.getPreferredSize().width;
        int editWidth = editButton.getPreferredSize().width;

        // Each row of buttons is a box of its own; a row is wrapped when
        // the next button would not fit into the given width
        JToolBar buttonBar;
        JToolBar box;

        int width = 0;

        // First row
        boolean printSpace = true;
        buttonBar = new JToolBar();
        buttonBar.setLayout(new BoxLayout(buttonBar, BoxLayout.X_AXIS));
        buttonBar.setFloatable(false);

        box = new JToolBar();
        box.setLayout(new BorderLayout());
        box.setFloatable(false);

        buttonBar.add(Box.createRigidArea(edgeGap));
        width += edgeGap.width;
        buttonBar.add(helpButton);
        width += helpWidth;

        if (width + innerGap.width + removeWidth + outerGap.width > maxWidth) {
            buttonBar.add(Box.createRigidArea(outerGap));
            box.add(buttonBar, XorStringDecoder.decode(""));
            add(box);
            add(Box.createRigidArea(separatorGap));

            buttonBar = new JToolBar();
            buttonBar.setLayout(new BoxLayout(buttonBar, BoxLayout.X_AXIS));
            buttonBar.setFloatable(false);
            box = new JToolBar();
            box.setLayout(new BorderLayout());
            box.setFloatable(false);
            width = 0;
            printSpace = false;

            // Set up the edge gap
            buttonBar.add(Box.createRigidArea(edgeGap));
            width += edgeGap.width;
        }
        if (printSpace) {
            buttonBar.add(Box.createRigidArea(innerGap));
            width += innerGap.width;
        }
        printSpace = true;
        buttonBar.add(removeButton);
        width += removeWidth;

        if (width + innerGap.width + editWidth + outerGap.width > maxWidth) {
            // Finish wrapping
            buttonBar.add(Box.createRigidArea(outerGap));
            box.add(buttonBar, XorStringDecoder.decode(""));
            add(box);
            add(Box.createRigidArea(separatorGap));

            buttonBar = new JToolBar();
            buttonBar.setLayout(new BoxLayout(buttonBar, BoxLayout.X_AXIS));
            buttonBar.setFloatable(false);
            box = new JToolBar();
            box.setLayout(new BorderLayout());
            box.setFloatable(false);
            width = 0;
            printSpace = false;

            // Set up the edge gap
            buttonBar.add(Box.createRigidArea(edgeGap));
            width += edgeGap.width;
        }
        if (printSpace) {
            buttonBar.add(Box.createRigidArea(innerGap));
            width += innerGap.width;
        }
        printSpace = true;
        buttonBar.add(editButton);
        width += editWidth;

        // Clean up
        buttonBar.add(Box.createRigidArea(outerGap));
        box.add(buttonBar, XorStringDecoder.decode(""));
        add(box);
        add(filler);
        validate();
    }

    /******************************************************************
     ACTION LISTENER
     *****************************************************************/
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(removeButton)) {
            listPanel.deleteSelected();
        } else if (e.getSource().equals(helpButton)) {
            ActionHelper.perform(parent, 221);
        } else if (e.getSource().equals(editButton)) {
            if (parent.autoSave2 && DialogHelper.isNativeMode()) {
                parent.openPath(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            } else {
                listPanel.editSelected();
            }
        }
    }

}
