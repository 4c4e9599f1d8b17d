package com.evnorex.personal.view;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.interaction.DragHandler;
import com.evnorex.graph.Document2;
import com.evnorex.core.graph.GraphLink;
import com.evnorex.id.Value;
import com.evnorex.spellcheck.SpellCheckerRegistry;
import com.evnorex.core.ui.DisplayOptions;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.KeyInterceptor;
import com.evnorex.ui.widget.LinkManager;
import com.evnorex.core.ui.widget.WidgetContainer;
import com.evnorex.personal.export.BrainFileSession;
import com.evnorex.personal.account.Recipient;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.app.model.PropyaSession;
import com.evnorex.personal.export.search.InstantSearchController;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.app.store.Session;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.dialog2.StylePanel;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

import unnamed.XorStringDecoder;

/**
 * Main Window class.
 */

public final class MainWindow extends TitleBarFrame implements WidgetContainer,
    WindowFocusListener, WindowStateListener, DockableHolder,
    ConnectionSource, EventListener2, WordAddedListener {
    private boolean fullScreenRequested2;
    private FileDropListener contentPane;
    private Vector<ID> history;
    private InstantSearchController actionSource;
    private Value currentNode3;
    private Timer pollTimer;
    private Value focusedTopic;
    private Document2 currentPart;
    private long lastPromptTime;
    private long fadeDelay;
    public boolean fullScreenRequested;
    private long lastClick;
    private boolean forceRefresh;
    private boolean expanded;
    public JPopupMenu popupMenu;
    static final Logger log;
    private Rectangle savedBounds;
    public static boolean windowShown;
    private boolean navigatingForward;
    public MainToolBar bodyComponent;
    private long hideDelayMs;
    private Timer updateTimer;
    private String lastPath;
    public static String appName;
    private DisplayOptions commandSet;
    private PropyaSession navigator;
    private ArrayList<JDialog> openDialogs;
    private ClipboardWatcher dialogHelper;
    static LocaleStrings messages;
    private final boolean readOnly;
    private boolean resized;
    private ResultPanel clipboard;
    private Value lastNode;
    LinkManager commandRouter;
    private HitTester clickHandler;
    private DragHandler docView;
    public boolean autoSave2;
    private InstantSearchPopup preferencesDialog;
    private StylePanel stylePanel;
    public MainMenuBar dockHost;
    public static Session settings;
    private JPanel mainPanel;
    private Rectangle lastBounds2;
    private int historyIndex;
    public MainTable mainTable;
    private int refreshDelay = 2000;
    public static ProjectXml appContext;
    private Value lastOpenedPage;
    private BrainFileSession sessionManager;
    private FontListing contentPanel2;
    public static String appTitle;
    private boolean busy;
    private Rectangle windowRectangle;
    FileHandler fileHandler;
    private boolean closing2;
    ArrayList pendingItems;
    private int selectedIndex;
    private ArrayList<JDialog> dialogs;
    private Value[] nodeBuffer;
    public int dockState;
    private static final String TITLE_KEY;
    private String bookmarksFrameKey;
    private Value selectedNode;
    private ColorPanel actionBuilder;
    boolean closing;
    private boolean animating;
    private ImageWidget helper;
    public boolean autoSave;
    private KeyInterceptor keyInterceptor;

    public void checkRegistration() {
        LocaleStrings loc = LocaleStrings.getInstance();
        String custom = loc.getText(
                               XorStringDecoder.decode(""));

        int selection = Launcher.showConfirmDialog((Object) loc.getText(XorStringDecoder.decode("")), custom, 2);

        if (selection == 0) {
            new ModelFacade(this).refreshAll();
        }
    }

    public HitTester getDataModel() {
        return clickHandler;
    }

    public void unlockUpdates() {
        dockHost.setMenusEnabled(true);
        getGraphView().getController().locked = false;
    }

    private void startPollTimer() {
        DatabaseSyncer.enableFastMode();

        pollTimer = new Timer(10000,
            new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent evt) {
                    if (!isReady()) {
                        return;
                    }
                    if (settings.isSyncDue(getCurrentPageName(),
                                settings.syncTarget, settings.getSyncHost()) &&
                            !hasVisibleDialog()) {
                        if (!TaskQueue.forWindow(MainWindow.this)
                                      .contains(DatabaseSyncer.pollIntervalSeconds)) {
                            if ((System.currentTimeMillis() -
                                        lastPromptTime) <
                                    (DatabaseSyncer.timeoutSeconds * 1000)) {
                                return;
                            }

                            final Date lastSync = DatabaseSyncer.lastSyncDate(
                                    getModel().getSyncId());

                          if (lastSync != null) {
                            final int secondsSinceLastSync = (int) ((System.currentTimeMillis() -
                                    lastSync.getTime()) / 1000);

                            if (secondsSinceLastSync <= DatabaseSyncer.syncWindowSeconds) {
                                return;
                            }
                          }

                            lastPromptTime = System.currentTimeMillis();
                            DatabaseSyncer.startSync(MainWindow.this,
                                getDocument2(),
                                settings.getSyncHost(),
                                settings.getSyncUser(),
                                false, null, null, null);
                        }
                    }
                }
            });
        pollTimer.setRepeats(true);
        pollTimer.start();
    }

    public void closeWorkspace() {
        navigator.getStore().reset();
        contentPanel2.resetView();
        navigator.openFromDialog();
    }

    public void dispatchCommand(final String c) {
        commandRouter.addDefaultLink(c, commandSet);
    }

    public ResultPanel getNavigator2() {
        return clipboard;
    }

    public KeyInterceptor getViewState() {
        return keyInterceptor;
    }

    public void refreshPanels() {
        navigator.importFile();
    }

    public void showWorkspace() {
        initDockPane();
        contentPane.layoutComponents();
        initComponents2();
        ItemFactory.initialize();
        ItemFactory.addItems(dockHost.secondMenu, null, (short) 0);
        ItemFactory.addShortcuts();
        ItemFactory.updateIcons();
        ItemFactory.finish();

        contentPane.setMinimumSize(new Dimension(200, 250));
        applyDockingMode(true);
        if (!AccessGuard.hasStandardAccess() && settings.startDocked) {
            toggleDockingMode();
        }

        dialogHelper = new ClipboardWatcher(this);

        Launcher.closeProgress();

        setVisible(true);

        if (currentPart != null) {
            // spin till the window opens..
            Dimension size = contentPane.getSize();

            while (size.width == 0) {
                try {
                    Thread.sleep(50);
                } catch (final InterruptedException ie) {
                }

                size = contentPane.getSize();
            }

            contentPane.setDocument(currentPart);
            contentPane.refreshView();
        }

        commandSet.setSize(2, settings.getViewSize());
        busy = false;
        startUpdateTimer();
        windowShown = true;
    }

    /**
     * Returns the root of the current document, or null when none is open.
     */
    public Value getInitialNode() {
        if (currentPart == null) {
            return null;
        }

        return currentPart.getRoot();
    }

    public void saveSession() {
        final String title = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        final String body = new ModelFacade(this).getLastError();
        Launcher.showInfoMessage(body, title);
    }

    public void navigateTo(final Value topicId) {
        new ModelFacade(this).openTopic(topicId);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getBoundsDescription() {
        return boundsToString(windowRectangle);
    }

    public void reopenLast() {
        showFrameLater(bookmarksFrameKey);
    }

    /**
     * Adds the node to history and moves the history index.
     */
    private void addToHistory(final Value topicId) {
        if (!navigatingForward) {
            if ((historyIndex != -1) &&
                    topicId.equals(history.elementAt(historyIndex))) {
                // same as last node
            } else {
                // drop any entries past the current index
                history.setSize(historyIndex + 1);
                ((Vector) history).add(topicId);

                final int maxHistorySize = 100;

                if (history.size() > maxHistorySize) {
                    history.remove(0);
                    historyIndex--;
                }

                historyIndex++;
            }
        }

        navigatingForward = false;
    }

    public boolean isClosing() {
        return closing2;
    }

    public void refreshTrees() {
        contentPanel2.applyState(contentPanel2.getState());

        for (int i = 0; i < openDialogs.size(); i++) {
            JPanel panel = (JPanel) openDialogs.get(i).getContentPane();

            if ((panel instanceof JPanel) && (panel.getComponent(0) instanceof FontListing)) {
                FontListing tree2 = (FontListing) panel.getComponent(0);
                tree2.applyState(tree2.getState());
            }
        }
    }

    public void openPath(final String path) {
        openFile(path, false);
    }

    public void applyStyle(final String newSettings) {
        settings.styleName = newSettings;
        if (SpellCheckerRegistry.isEnabled()) {
            restoreLayout(false);
            restoreLayout(true);
        }

        for (int i = 0; i < openDialogs.size(); i++) {
            JPanel panel = (JPanel) openDialogs.get(i).getContentPane();

            if ((panel instanceof JPanel) &&
                    (panel.getComponent(0) instanceof FontListing)) {
                final FontListing dlgTree = (FontListing) panel.getComponent(0);
                dlgTree.refreshStyle();
            }
        }

        contentPanel2.refreshStyle();
    }

    public void restoreSession() {
        final LocaleStrings loc = LocaleStrings.getInstance();

        if (FileHandler.isReadOnly()) {
            Launcher.showDefaultMessage(
                LocaleStrings.getInstance().getText(
                    XorStringDecoder.decode("")));

            return;
        } else if (Launcher.showConfirmDialog((Object) loc.getText(
                                                          XorStringDecoder.decode("")),
                    loc.getText(
                        XorStringDecoder.decode("")),
                    0) == 0) {
            ModelFacade da = new ModelFacade(this);
            String brnPath = da.getOwner();
            final String undoNode = da.getCurrentText();
            da.saveKey(XorStringDecoder.decode(""));
            da.refresh();

            contentPanel2.restore(brnPath, undoNode);

            Launcher.showDefaultMessage(loc.getText(
                    XorStringDecoder.decode("")));
            closeWindow(false, true);
            dockHost.setMenuGroupsEnabled(false, true);
            ActionHelper.refreshLater(this, 150);
        }
    }

    public void removeDialog(final JDialog dialog) {
        openDialogs.remove(dialog);
        dialogs.remove(dialog);

        if (DialogHelper.isStandardMode()) {
            Thread delayer = new Thread() {
                    public void run() {
                        try {
                            sleep(250);
                        } catch (Exception e) {
                        }

                        SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    dialog.setVisible(false);
                                }
                            });
                    }
                };

            delayer.start();
        } else {
            dialog.setVisible(false);
        }
    }

    public void lockUpdates() {
        dockHost.setMenusEnabled(false);
        getGraphView().getController().locked = true;
    }

    public void lockSide(final boolean lock) {
        bodyComponent.setVisible(lock);
        settings.toolBarVisible = lock;
    }

    public String getLinkTargetName(final GraphLink link) {
        return getTopicName(link.getTarget());
    }

    public void disposeDialogs() {
        while (dialogs.size() > 0) {
            final JDialog dialog = dialogs.remove(0);
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    public void refreshDocking() {
        if (actionSource instanceof InstantSearchController) {
            actionSource.startSearch(true, false);
        }
    }

    @Override
    public void applyDock(final int newMode) {
        if (isClosing()) {
            return;
        }

        if (!autoSave2 && !Launcher.isSafeModeEnabled() &&
                DialogHelper.isPrimaryMode()) {
            if (newMode == -1) {
                WindowsShell.setWindowHotKey(super.getDock(), (char) 0);
                WindowsShell.setWindowHotKey(this, (char) 1);
            } else {
                WindowsShell.setWindowHotKey(this, (char) 0);
                WindowsShell.setWindowHotKey(super.getDock(), (char) 1);

                if (getDock().getDockMode() == -1) {
                    // remember the current bounds for when the window is restored
                    savedBounds = new Rectangle(lastBounds2);
                }
            }
        }

        if ((newMode == -1) && (savedBounds.width != 0) &&
                (savedBounds.height != 0)) {
            setVisible(false);
            super.applyDock(newMode);
            setBounds(savedBounds);
            setVisible(true);
        } else {
            super.applyDock(newMode);
        }
    }

    public ColorPanel hideDock() {
        return actionBuilder;
    }

    private void isLocked() {
        if (DialogHelper.isNativeMode()) {
            LookAndFeelFactory.installJideExtension();
        } else {
            LookAndFeelFactory.installJideExtension(0);
        }
    }

    public void restoreDocked() {
        Thread restoreThread = new Thread() {
                @Override
                public void run() {
                    Recipient recipient = new Recipient(
                            messages.getText(
                                XorStringDecoder.decode("")),
                            messages.getText(
                                XorStringDecoder.decode("")), -1);
                    recipient.load();

                    final int count = new ModelFacade(MainWindow.this)
                        .countRecord(recipient);
                    String msg = messages.getText(
                            XorStringDecoder.decode(""));
                    msg = messages.replaceText(msg,
                            XorStringDecoder.decode(""), new StringBuilder().append(count).toString());
                    Launcher.showDefaultMessage(msg);
                }
            };

        restoreThread.start();
    }

    private final class UpdateHelper implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            if (hideDelayMs > 0) {
                hideDelayMs -= 100;

                if (hideDelayMs <= 0) {
                    hideDelayMs = 0;
                    openLocation(lastNode);
                }
            }

            updateTimer.restart();

            try {
                if (fullScreenRequested2 &&
                        !getGraphView().getController().locked) {
                    if (fadeDelay > 0) {
                        fadeDelay -= 100;

                        if (fadeDelay <= 0) {
                            if (lastOpenedPage != null &&
                                (selectedNode == null ||
                                    !lastOpenedPage.equals(
                                        selectedNode) ||
                                    forceRefresh)) {
                                forceRefresh = false;
                                setCurrentTarget(lastOpenedPage);
                            }
                        }
                    }

                    if (lastClick > 0) {
                        lastClick -= 100;

                        if (lastClick <= 0) {
                            if (currentNode3 != null &&
                                (focusedTopic == null ||
                                    !currentNode3.equals(
                                        focusedTopic))) {
                                contentPanel2.resetView();
                                refreshDialog(currentNode3);
                            }
                        }
                    }

                    if (lastPath != null) {
                        Launcher.showDefaultMessage(lastPath);
                        lastPath = null;
                    }
                }
            } catch (Exception e2) {
                log.error(XorStringDecoder.decode(""), e2);
            }
        }
    }
}
