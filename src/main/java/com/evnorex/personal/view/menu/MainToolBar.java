package com.evnorex.personal.view.menu;

import com.evnorex.board.view.BoardController;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.events.Message;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialPeriod;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.view.BrainSwitcher;
import com.evnorex.personal.view.FileItemButton;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialog.PageAddDialog;
import com.evnorex.personal.view.dialogs.SupportInfoDialog;
import com.evnorex.personal.view.dialogs.TaskProgressPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dialogs.widgets.IconButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class MainToolBar extends JToolBar implements ActionListener {

    static final Logger log = LoggerFactory.getLogger(MainToolBar.class);

    private MainWindow w = null;

    private JButton homeButton;   // "Home" button
    private JButton saveButton;   // "Save" button
    private JButton searchButton;   // search button
    private JButton detailsButton;  // "Details" button

    private JButton nextButton;   // "Next" button
    private JButton prevButton;   // "Back" button
    private JButton overflowButton; // more button with the list of non visible items
    private static final Icon overflowIcon = new ImageIcon(Launcher.getResourceDir() + File.separator + XorStringDecoder.decode(""));

    private JButton syncButton; // sync button

    javax.swing.Timer spinnerTimer;
    private JButton connectButton; // button to connect to the database
    private JButton disconnectButton; // button to disconnect from the database

    private JButton licenseButton; // button with the license status

    private JButton undoButton; // "undo" button
    private JButton redoButton; // "redo" button

    private JButton historyButton; // navigation history button
    private TaskProgressPanel statusPanel; // background task progress status panel
    private JComponent spacer;

    private int lastWidth; // to relayout toolbar only when it changes width
    private int contentWidth; // fixed contents
    
    short state;

    Icon icon = null;
    Icon disabledIcon = null;

    private HashMap buttonsByName = new HashMap(); // map of all created buttons by name
    private HashMap buttonsByKeyStroke = new HashMap(); // map of buttons by bound keystroke

    private boolean online = true;    
    private JLabel memoryLabel;
    Timer memoryTimer;
    private BrainSwitcher buttonFactory;
    private int buttonsWidth;
    // those elements whose display depends on the toolbar width in this same order
    LinkedList<FileItemButton> overflowItems;
    LinkedList<FileItemButton> toggleButtons;
    int spinnerFrame = 0;

    public void relayout(boolean forceLayout) {
        if (forceLayout || lastWidth != -1 && lastWidth != getWidth()) {
            rebuildToolBar();
        }
        super.repaint();
    }

    private boolean isUnlicensed() {
        return LicenseManager.getStatus() < 1;
    }

    public static boolean canDisconnect(int state) {
        boolean disconnectable;
        if (state == -1) state = ((MainWindow) Launcher.getMainWindow()).getModel().getMode();
        if (state == BoardController.MODE_MEDIUM) {
            disconnectable = true;
        } else {
            disconnectable = ((MainWindow) Launcher.getMainWindow()).getModel().isDisconnectable();
        }
        return disconnectable;
    }

    public void buildComponents() {
        memoryLabel = new JLabel(XorStringDecoder.decode(""));

        spacer = new JComponent(){
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(1, 0);
            }
        };

        statusPanel = new TaskProgressPanel(this);

        licenseButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);

        undoButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        redoButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        saveButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        addSeparator();

        historyButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        connectButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        disconnectButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        addSeparator();
        syncButton = this.createButton(XorStringDecoder.decode(""), XorStringDecoder.decode(""), false, true);
        addSeparator();
        detailsButton = this.createButton(XorStringDecoder.decode(""), null, false, true);
        detailsButton.setVisible(false);
        searchButton = this.createButton(XorStringDecoder.decode(""), null, false, true);
        searchButton.setVisible(false);

        buttonFactory = new BrainSwitcher(this);
        prevButton = buttonFactory.getAddButton();
        nextButton = buttonFactory.getRemoveButton();

        setSize(w.getWidth(), getHeight());

        rebuildToolBar();
        setActive(false);

        overflowButton.addActionListener(this);

        refreshState();

        memoryTimer = new javax.swing.Timer(1000, this);
        memoryTimer.start();
    }

    public static boolean canConnect(int state) {
        boolean connectable;
        if (state == -1) state = ((MainWindow) Launcher.getMainWindow()).getModel().getMode();
        if (state == BoardController.MODE_DEFAULT) {
            connectable = true;
        } else {
            connectable = ((MainWindow) Launcher.getMainWindow()).getModel().isConnectable();
        }
        return connectable;
    }

    public void updateButtons(int state) {

        boolean connectable = canConnect(state);
        boolean disconnectable = canDisconnect(state);

        connectButton.setEnabled(connectable);
        disconnectButton.setEnabled(disconnectable);
    }

    private JButton createButton(
            String what,
            String icon,
            boolean showText,
            boolean addToToolBar) {
        JButton button;
        ImageIcon icn = null;

        if (icon != null) {
            icn = new ImageIcon(
                    Launcher.getResourceDir() + XorStringDecoder.decode("") + icon + XorStringDecoder.decode("")
            );
        }
        if (icn != null) {
            if (icon.indexOf(XorStringDecoder.decode("")) != -1) {

                button = new IconButton(icn);
            } else {
                button = new JButton(icn);
            }
        } else {
            button = new JButton();
        }
        buttonsByName.put(what, button);        

        String line = LocaleStrings.getInstance().getText(what);

        if (showText) {
            button.setText(line);
        } else {
            button.setToolTipText(line);
        }

        button.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        button.setIconTextGap(1);
        button.addActionListener(this);

        if (addToToolBar) {
            add(button);
        }
        button.setFocusable(false);
        return button;
    }

    public void refreshState() {

        if (saveButton == null) // toolbar is not initialized
        {
            return;
        }
        
        updateLicenseButton();
                
        if (online) {
            goOnline();
        }
    }

    /**
     * @return true if the toolbar can handle this keystroke.
     */
    public boolean processKeyBinding(KeyStroke stroke) {

        JButton button;
        if ((button = (JButton) buttonsByKeyStroke.get(stroke)) == null || !button.isEnabled()) {
            return false;
        }

        ActionEvent event = new ActionEvent(button, 0, null);
        actionPerformed(event);
        return true;
    }

    private void rebuildToolBar() {

        lastWidth = getWidth();

        // recalculate width
        contentWidth = 32;
        contentWidth += undoButton.getWidth();
        contentWidth += redoButton.getWidth();
        contentWidth += saveButton.getWidth();
        contentWidth += historyButton.getWidth();
        contentWidth += connectButton.getWidth();
        contentWidth += disconnectButton.getWidth();
        contentWidth += syncButton.getWidth();

        if (isUnlicensed()) {
            contentWidth += licenseButton.getWidth();
        }

        contentWidth += prevButton.getWidth();
        contentWidth += nextButton.getWidth();

        if (memoryLabel.isVisible()) {
            contentWidth += memoryLabel.getWidth();
        }

        if (statusPanel.isVisible()) {
            contentWidth += statusPanel.getWidth();
        }

        // remove all buttons
        Enumeration buttons = buttonFactory.getButtons();
        while (buttons.hasMoreElements()) {
            remove((Component) buttons.nextElement());
        }

        remove(prevButton);
        remove(nextButton);
        remove(spacer);
        remove(statusPanel);
        remove(memoryLabel);
        remove(licenseButton);

        buttonFactory = new BrainSwitcher(this);
        prevButton = buttonFactory.getAddButton();
        prevButton.addActionListener(this);
        prevButton.setFocusable(false);
        nextButton = buttonFactory.getRemoveButton();
        nextButton.addActionListener(this);
        nextButton.setFocusable(false);

        buttons = buttonFactory.getButtons();
        toggleButtons = new LinkedList<>();
        // add toolbar buttons
        buttonsWidth = 0;
        while (buttons.hasMoreElements()) {
            JButton button;
            (button = (JButton) buttons.nextElement()).setFocusable(false);
            buttonsWidth += button.getPreferredSize().getWidth();
            add(button);

            if (button instanceof FileItemButton) {
                button.setVisible(true);
                button.addMouseListener(new ContextMenuHandler(this, (FileItemButton)button));
                toggleButtons.add((FileItemButton)button);
            }            
        }

        add(overflowButton);
        overflowButton.setVisible(false);
        overflowButton.setFocusable(false);

        updateOverflow();

        if (!online) {
            prevButton.setEnabled(false);
        }

        add(prevButton);
        add(nextButton);
                
        add(spacer);
        add(statusPanel);
        add(memoryLabel);

        if (isUnlicensed()) {
            add(licenseButton);
        }

        repaint();
    }

    void updateMemoryLabel() {
        if (w != null && MainWindow.settings != null && MainWindow.settings.tabBar) {
            Runtime runtime = Runtime.getRuntime();
            long totalMemory = runtime.totalMemory();
            long usedMemory = totalMemory - runtime.freeMemory();
            usedMemory *= 10;
            usedMemory /= 1024 * 1024;
            long freeMemory = runtime.freeMemory();
            freeMemory *= 10;
            freeMemory /= 1024 * 1024;
            
            LocaleStrings localeStrings = LocaleStrings.getInstance();
            String usedLabel = localeStrings.getText(XorStringDecoder.decode(""));
            String freeLabel = localeStrings.getText(XorStringDecoder.decode(""));
            
            final String line = (float)usedMemory/10 + XorStringDecoder.decode("") + usedLabel + XorStringDecoder.decode("") + (float)freeMemory/10 + XorStringDecoder.decode("") + freeLabel + XorStringDecoder.decode("");
            memoryLabel.setText(line);
        } else
        {
            memoryLabel.setText(XorStringDecoder.decode(""));
        }
    }

    public void setSpinning(boolean spinning) {
        syncButton.setEnabled(!spinning && Launcher.showLoginDialog);

        if (spinning) {
            spinnerFrame = 0;
            spinnerTimer = new javax.swing.Timer(120, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    spinnerFrame++;
                    if (spinnerFrame == 12) spinnerFrame = 0;
                    String line = XorStringDecoder.decode("");
                    if (spinnerFrame > 0) {
                        line += (spinnerFrame + 1);
                    }
                    ImageIcon icon = new ImageIcon(
                            Launcher.getResourceDir() + XorStringDecoder.decode("") + line + XorStringDecoder.decode("")
                    );
                    syncButton.setIcon(icon);
                }
            });
            spinnerTimer.setRepeats(true);
            spinnerTimer.start();
        } else {
            if (spinnerTimer != null) {
                spinnerTimer.stop();
                spinnerTimer = null;

                ImageIcon icon = new ImageIcon(
                        Launcher.getResourceDir() + XorStringDecoder.decode("")
                );
                syncButton.setIcon(icon);
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (w.dockHost.busy) {
            log.debug(XorStringDecoder.decode(""));
            return;
        }

        Object source = e.getSource();

        if (source == undoButton
                && undoButton.isEnabled()) {
            ActionHelper.perform(w, 900);

        } else if (source == redoButton
                && redoButton.isEnabled()) {
            ActionHelper.perform(w, 901);

        } else if (source == saveButton
                && saveButton.isEnabled()) {
            ActionHelper.perform(w, 902);

        } else if (source == historyButton
                && historyButton.isEnabled()) {
            ContextMenuManager.getInstance().showBelow((Component) source);
            
        } else if (source == syncButton
                && syncButton.isEnabled()) {
            DatabaseSyncer.runInteractive(w, w.getSessionManager().getBrainDatabase());

        } else if (source == connectButton
                && connectButton.isEnabled()) {

            short state = w.getModel().getMode();
            if (state == BoardController.MODE_DEFAULT) {
                w.setViewMode(BoardController.MODE_MEDIUM, true);
            } else {

                // check the limits
                int count = ModelFacade.of(w).getSize();
                if (count > 256 && state == BoardController.MODE_LARGE
                        || count > 1024 && state == BoardController.MODE_HUGE) {
                    Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                } else {

                    Message message = new Message(this);
                    message.setType((short) 176);
                    w.addFilter(message);
                }
            }

        } else if (source == disconnectButton
                && disconnectButton.isEnabled()) {

            short state = w.getModel().getMode();
            if (state == BoardController.MODE_MEDIUM) {
                w.setViewMode(BoardController.MODE_DEFAULT, true);
            } else {
                Message message = new Message(this);
                message.setType((short) 175);
                w.addFilter(message);

                if (w.getModel().getMode() == BoardController.MODE_LARGE) {
                    disconnectButton.setEnabled(false);
                }
            }

        } else if (source == homeButton
                && homeButton.isEnabled()) {            

        } else if (source == licenseButton
                && licenseButton.isEnabled()) {
            if (LicenseManager.getStatus() < 2) {
                SupportInfoDialog.show(w);
            } else {
                Launcher.openProgress(false);
            }
            
        } else if (source == memoryTimer) {
                updateMemoryLabel();
                memoryTimer.restart();
                
        } else
        if (source == overflowButton
                && overflowButton.isEnabled()) {

            JPopupMenu menu = new JPopupMenu();
            for (int i = overflowItems.size() - 1; i >= 0; i--) {
                FileItemButton button = overflowItems.get(i);
                menu.add(new ToolBarMenuItem((FileItemButton)button));
            }
            menu.show(overflowButton, 0, overflowButton.getHeight());
            return;

        } else if (source == detailsButton) {
            new PageAddDialog(
                    w.getOwnerFrame(),
                    w.hideDock(),
                    w.getInitialNode(),
                    false).showNearPage();
        } else if (source == searchButton) {            
            ThoughtEditPanel.createThought(w, w.getInitialNode(), false, true);
        }
    }

    private void updateOverflow() {
        int hiddenWidth = 0;
        overflowItems = new LinkedList<>();
        boolean overflowButtonAdded = false;
        // move trailing buttons into the overflow menu while the toolbar is too narrow
        while (getWidth() < contentWidth + buttonsWidth - hiddenWidth && toggleButtons.size() > 0) {
            FileItemButton button = (FileItemButton) toggleButtons.removeLast();
            hiddenWidth += button.getPreferredSize().getWidth();

            if (!overflowButtonAdded && button instanceof FileItemButton) {
                overflowButtonAdded = true;
                Dimension overflowSize = overflowButton.getPreferredSize();
                overflowSize.height = button.getPreferredSize().height;
                overflowButton.setMaximumSize(overflowSize);
                overflowButton.setPreferredSize(overflowSize);
                overflowButton.setVisible(true);
                buttonsWidth += overflowButton.getPreferredSize().getWidth();
            }

            remove(button);
            overflowItems.add(button);
        }
    }
    
    public void goOnline() {
        online = true;
        saveButton.setEnabled(true);
        historyButton.setEnabled(AccessGuard.hasBasicAccess());
        syncButton.setEnabled(Launcher.showLoginDialog && !MainWindow.settings.ready);
    }

    private void updateLicenseButton() {
        if (!isUnlicensed()) {
            licenseButton.setBounds(0, 0, 0, 0);
            remove(licenseButton);
            return;
        }

        final int status = LicenseManager.getStatus();
        String statusDescription = LicenseManager.describeStatus(status, true);
        LocaleStrings s = LocaleStrings.getInstance();
        String message = s.getText(XorStringDecoder.decode(""));
        if (status < 2) {
            message = s.getText(XorStringDecoder.decode(""));
        }

        String icon = XorStringDecoder.decode("") + statusDescription.toLowerCase();
        if (TrialPeriod.isActive(w) && status == 0) {
            icon = XorStringDecoder.decode("");
        } else if (TrialPeriod.isActive(w) && status == 1) {
            icon = XorStringDecoder.decode("");
        }

        licenseButton.setToolTipText(message);
        ImageIcon imaget = new ImageIcon(
                Launcher.getResourceDir() + XorStringDecoder.decode("") + icon + XorStringDecoder.decode("")
        );
        licenseButton.setIcon(imaget);
    }

    public void setActive(boolean active) {

        if (saveButton == null) // toolbar is not initialized
        {
            return;
        }

        try {
            Launcher.getMainWindow().getContentPane().add(this, XorStringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        online = false;

        undoButton.setEnabled(
                false);
        redoButton.setEnabled(
                false);
        saveButton.setEnabled(
                false);
        connectButton.setEnabled(
                false);
        disconnectButton.setEnabled(
                false);
        historyButton.setEnabled(false);

        syncButton.setEnabled(false);

        if (!online && !active) {
            buttonFactory.clearSelection();
        }

        if (active) {
            disableToggleButtons();
        }
    }

    public void onStateChanged() {

        if (!w.hasDocument()) {
            rebuildToolBar();
            setActive(false);
            return;
        }

        undoButton.setEnabled(w.hasActiveWindows());

        redoButton.setEnabled(w.canGoForward());

        updateButtons(-1);

        rebuildToolBar();
    }

    public void clearKeyBindings() {
        buttonsByKeyStroke.clear();
    }

    public void bindKeyStroke(String name, KeyStroke shortcut) {
        JButton button;
        if ((button = (JButton) buttonsByName.get(name)) == null) {
            throw new RuntimeException(XorStringDecoder.decode("") + name + XorStringDecoder.decode(""));
        }

        if (shortcut != null) {
            String line = KeyBindingTableModel.formatKeyStroke(shortcut);
            button.setToolTipText(LocaleStrings.getInstance().getText(name) + XorStringDecoder.decode("") + line);
            buttonsByKeyStroke.put(shortcut, button);
        } else {
            button.setToolTipText(LocaleStrings.getInstance().getText(name));
            button.getInputMap().put(shortcut, null);
        }
    }

    public MainToolBar(MainWindow window) {
        overflowButton = new JButton(overflowIcon);
        lastWidth = -1;
        state = BoardController.MODE_DEFAULT;
        w = window;
    }

    public BrainSwitcher getButtonFactory() {
        return buttonFactory;
    }

    private void disableToggleButtons() {
        Enumeration buttons = buttonFactory.getButtons();
        while (buttons.hasMoreElements()) {
            FileItemButton toggleButton = (FileItemButton) buttons.nextElement();
            toggleButton.setEnabled(false);
        }
    }

    @Override
    public void repaint() {

        relayout(false);
    }    

    public void disableDisconnect() {
        disconnectButton.setEnabled(false);
    }

    // a started task shows its progress in the status panel; lay the bar out again to make room for it
    public void addProgressThread(ProgressThread thread) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                relayout(true);
            }
        });
    }

}
