package com.evnorex.personal.view;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.swing.JideTabbedPane;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.interaction.DragHandler;
import com.evnorex.spellcheck.SpellCheckerRegistry;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.PageView;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.spelling.SpellCheckerImpl;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.history2.OutlinePanel;
import com.evnorex.personal.export.BrainFileSession;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.SyncJob;
import com.evnorex.personal.store.ProfileIndex;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.service.SyncLog;
import com.evnorex.personal.backup.AutoBackup;
import com.evnorex.personal.service.backup.BackupStatus;
import com.evnorex.personal.backup.IndexRunner;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.item.ToggleItem;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.details.DetailsPanel;
import com.evnorex.personal.view.dialogs.ItemDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.listpanel.NodeListPanel;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import unnamed.XorStringDecoder;

public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener,
        WindowStateListener, DockableHolder, ConnectionSource, EventListener2, WordAddedListener {
    private static final String windowTitleKey;
    private static final String TITLE_KEY;
    private JPanel centerPanel;
    private ImageWidget helper;
    private PageView cursorTool;
    private HitTester clickHandler;
    private DragHandler docView;
    static final Logger log;
    private Value lastOpenedPage;
    private boolean closing2;
    private boolean closing;
    private Rectangle windowBounds;
    boolean boundsChanged;
    private long lastClick;
    private Value currentTarget;
    private boolean fullScreenRequested2;
    private Rectangle savedBounds;
    private Rectangle bounds;
    private long fadeDelay;
    int activeCount;
    private int counter;
    private boolean ready;
    public String layoutName;
    private Point fullScreenLocation;
    private boolean fullScreen;
    public boolean wasCustomSized;
    public Dimension preferredSize;
    public Point savedLocation;
    private boolean animating;
    private long hideDelayMs;
    public boolean visible;
    public int dockState;
    private boolean active;
    private FontListing contentPanel2;
    private DetailsPanel browserPanel;
    private NodeListPanel eventBridge;
    private ColorPanel actionBuilder;
    private JPanel bottomPanel;
    private OutlinePanel dockedFrameData;
    private ResultPanel clipboard;
    private final long startTime;
    private String activeFrameName;
    public String defaultFrameKey;
    boolean dirty2;
    private JPanel centerPanel2;
    private BrainFileSession navigator;
    public MainToolBar toolBar;
    private JPanel dockPanel;
    ArrayList children;
    public boolean fullScreenRequested;
    public BrainPageView errorHandler;
    private ThoughtEditPanel sidebarDialog;
    private String helpText;
    private static DockingManager dockingManager;
    JSplitPane splitPane;
    public static Session settings;
    boolean dirty;
    private Value focusedTopic;
    private String historyFrameKey;
    private String bookmarksFrameKey;
    private String outlineFrameKey;
    private String filter;
    private FileDropListener contentPane;
    private Value[] nodeBuffer;
    public boolean autoSave2;
    public static SpellCheckerImpl layoutSaver;
    public static final int DEFAULT_WIDTH = 800;
    public static String appName;
    private Value current1;

    public String boundsToString(Rectangle rectangle) {
        return rectangle == null ? null : rectangle.x + XorStringDecoder.decode("") + rectangle.y + XorStringDecoder.decode("")
                + rectangle.width + XorStringDecoder.decode("") + rectangle.height;
    }

    public void refreshInputMaps() {
        InputMap inputMap = contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        getSessionInfo().applyToInputMap(inputMap);
        contentPane.setActionMap(getSessionInfo().getActionMap());
    }

    public boolean hasNoHistory() {
        return contentPane.getHistoryCount() == 0;
    }

    public void setSelectionPending(boolean pending) {
        if (pending && !fullScreenRequested2) {
            fullScreenRequested2 = pending;
            setCurrentPage(currentTarget, false);
        } else {
            fullScreenRequested2 = pending;
        }
    }

    public ThoughtEditPanel getSidebarDialog() {
        return sidebarDialog;
    }

    private void restoreLayout(boolean enabled) {
        if (!AccessGuard.hasStandardAccess()) {
            enabled = false;
        }
        try {
            String path = ProfileIndex.getProfileName(settings.profileId);
            File file = new File(path);
            if (enabled && file.exists()) {
                if (layoutSaver == null) {
                    layoutSaver = new SpellCheckerImpl(file);
                }
                layoutSaver.addChangeListener(this);
                SpellCheckerRegistry.install(layoutSaver);
            } else {
                SpellCheckerRegistry.uninstall();
            }
            showNodeAndRefresh((Value) null, false);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }

    private void applyDockingMode(boolean reloadLayout) {
        if (reloadLayout) {
            dockingManager.saveLayoutData();
        }
        if (settings != null && settings.dockingEnabled) {
            dockingManager.setFloatable(true);
            dockingManager.setAutohidable(true);
            dockingManager.setShowTitleBar(true);
            dockingManager.setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer() {
                public void customize(JideTabbedPane tabbedPane) {
                    tabbedPane.setTabPlacement(JideTabbedPane.BOTTOM);
                    if (DialogHelper.isPrimaryMode()) {
                        tabbedPane.setTabShape(1);
                    }
                }
            });
        } else {
            dockingManager.setFloatable(false);
            dockingManager.setAutohidable(false);
            dockingManager.setShowTitleBar(false);
            dockingManager.setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer() {
                public void customize(JideTabbedPane tabbedPane) {
                    tabbedPane.setTabPlacement(JideTabbedPane.TOP);
                    tabbedPane.setHideOneTab(false);
                    if (DialogHelper.isPrimaryMode()) {
                        tabbedPane.setTabShape(1);
                    }
                }
            });
        }
        updateOutlineMode();
        if (reloadLayout) {
            dockingManager.loadLayoutData();
        }
        isLocked();
    }

    @Override
    public void onWordAdded(String word) {
        contentPanel2.refresh();
    }

    public void showMainFrame() {
        showFrameLater(defaultFrameKey);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                contentPanel2.requestEditorFocus();
                if (dockingManager.isAutohideShowingInProgress()) {
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(300);
                            } catch (Exception ignored) {
                            }
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    contentPanel2.requestEditorFocus();
                                }
                            });
                        }
                    }.start();
                }
            }
        });
    }

    public void closeAllDialogs2() {
        List editPanels = ThoughtEditPanel.getInstances();
        int index;
        for (index = 0; index < editPanels.size(); index++) {
            ((ThoughtEditPanel) editPanels.get(index)).updateSyncButton();
        }
        List dialogs = ItemDialog.getOpenDialogs();
        int dialogIndex;
        for (dialogIndex = 0; dialogIndex < dialogs.size(); dialogIndex++) {
            ((ItemDialog) dialogs.get(dialogIndex)).updateExportState();
        }
    }

    private void checkMaximizedFrames() {
        Iterator names;
        for (names = dockingManager.getAllFrameNames().iterator(); names.hasNext(); ) {
            if (dockingManager.getFrame((String) names.next()).isMaximized()) {
                scheduleRefresh();
                return;
            }
        }
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        if (getExtendedState() != Frame.MAXIMIZED_BOTH || activeCount < 2) {
            if (windowBounds != null) {
                windowBounds.x = x;
                windowBounds.y = y;
                windowBounds.width = width;
                windowBounds.height = height;
            }
        }
        if (!isBusy() || activeCount < 2) {
            if (isBusy()) {
                boundsChanged = true;
            }
            super.setBounds(x, y, width, height);
        }
        activeCount++;
    }

    private void setCurrentPage(Value page, boolean immediate) {
        fadeDelay = 50;
        lastOpenedPage = page;
        lastClick = 200;
        current1 = page;
    }

    public String getBoundsString2() {
        return boundsToString(windowBounds);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setWaitCursor(boolean waiting) {
        if (waiting) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            getGlassPane().setVisible(true);
            getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            getGlassPane().setCursor(Cursor.getDefaultCursor());
            getGlassPane().setVisible(false);
            setCursor(Cursor.getDefaultCursor());
        }
    }

    @Override
    public String getCurrentPageName() {

        if (navigator.getStore() == null) {
            return null;
        } else {

            return navigator.getStore().getName();
        }

    }

    public void toggleDockingMode() {
        settings.dockingEnabled = !settings.dockingEnabled;
        if (!active) {
            toggleLayout();
        }
        isLocked();
        if (settings.dockingEnabled) {
            applyDockingMode(false);
        } else {
            unhideAllFrames();
            redockFrames();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException ignored) {
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            applyDockingMode(false);
                        }
                    });
                }
            }
            ).start();
        }
    }

    private void showFrameLater(final String frameKey) {
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (!active) {
                        toggleLayout();
                    }
                    dockingManager.showFrame(frameKey);
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void startSyncThread() throws HeadlessException {
        final ConnectionSource connection = this;
        new Thread(new Runnable() {
            public void run() {
                BackupStatus status = new BackupStatus(connection);
                SyncLog syncLog;
                syncLog = new SyncLog(connection);
                syncLog.write(XorStringDecoder.decode("") + status + XorStringDecoder.decode(""));
                LocaleStrings strings = LocaleStrings.getInstance();
                if (BackupStatus.promptPending && !SyncJob.isRunning()) {
                    BackupStatus.promptPending = false;
                    int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")),
                            strings.getText(XorStringDecoder.decode("")), 2);
                    if (choice == 0) {
                        syncLog.clear();
                        syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                        syncLog.flush();
                        ToggleItem job = new ToggleItem(syncLog, this, 0);
                        EventBus bus = EventBus.getDefault();
                        syncLog.write(XorStringDecoder.decode("") + job + XorStringDecoder.decode(""));
                        bus.post(job);
                    }
                } else if (!status.isUpToDate() && !SyncJob.isRunning()) {
                    int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")), strings.getText(XorStringDecoder.decode("")),
                            2);
                    if (choice == 0) {
                        syncLog.clear();
                        syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                        syncLog.flush();
                        ToggleItem job = new ToggleItem(syncLog, this, 0);
                        EventBus bus = EventBus.getDefault();
                        syncLog.write(XorStringDecoder.decode("") + job + XorStringDecoder.decode(""));
                        bus.post(job);
                    }
                } else {
                    IndexRunner indexRunner = new IndexRunner(connection);
                    syncLog.write(XorStringDecoder.decode("") + indexRunner + XorStringDecoder.decode(""));
                    if (!indexRunner.isComplete() && !SyncJob.isRunning()) {
                        int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")),
                                strings.getText(XorStringDecoder.decode("")), 2);
                        if (choice == 0) {
                            syncLog.clear();
                            syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                            syncLog.flush();
                            ToggleItem job = new ToggleItem(syncLog, this,
                                    1);
                            EventBus bus = EventBus.getDefault();
                            syncLog.write(XorStringDecoder.decode("") + job + XorStringDecoder.decode(""));
                            bus.post(job);
                        }
                    } else {
                        AutoBackup backup = AutoBackup.getInstance(connection);
                        backup.schedule();
                    }
                }
            }
        }).start();
    }

    public Value getCurrentOrDefaultPage() {
        Value page = ItemFactory.getActiveThought();
        if (page != null) {
            return page;
        } else {
            return getInitialNode();
        }
    }

    public void toggleFullScreen() {
        if (closing2) {
            setPresentationMode(false);
        }
        if (!Launcher.isSafeModeEnabled()) {
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ignored) {
                    }
                    openFile(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), true);
                }
            }.start();
        }
        wasCustomSized = isBusy();
        preferredSize = new Dimension(windowBounds.width, windowBounds.height);
        savedLocation = new Point(windowBounds.x, windowBounds.y);
        setVisible(false);
        getContentPane().remove(toolBar);
        setJMenuBar(null);
        visible = hasDockedFrames();
        dockState = getDockMode();
        if (dockState == -1) {
            fullScreenLocation = computeLocation();
        } else {
            fullScreenLocation = getDock().getLocation();
            bounds = savedBounds;
            savedBounds = getBounds();
            dockTo(-1);
        }
        dispose();
        setUndecorated(true);
        setPinned(false);
        if (settings.isHighlightEnabled()) {
            clickHandler.clearHighlights();
        }
        cursorTool.refresh();
        setVisible(true);
        if (DialogHelper.isNativeMode()) {
            final GraphicsDevice device = ScreenUtils.getScreenDevice(fullScreenLocation);
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            if (SwingUtilities.isEventDispatchThread()) {
                device.setFullScreenWindow(MainWindow.this);
            } else {
                try {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            device.setFullScreenWindow(MainWindow.this);
                        }
                    });
                } catch (Exception e) {
                    log.error(XorStringDecoder.decode(""), e);
                }
            }
            setBounds(ScreenUtils.getScreenBounds(fullScreenLocation));
        } else if (!isBusy()) {
            setMaximized(true, fullScreenLocation);
        }
        autoSave2 = true;
    }

    public void openHomePage() {
        Vector ids = new ModelFacade(this).listIds(1, settings.homeThoughtId);
        if (ids.size() == 0) {
            openLocation(new ModelFacade(this).getDefault());
        } else {
            openLocation((Value) ids.get(0));
        }
    }

    private void rebuildContent(boolean docked) {
        getContentPane().removeAll();
        if (!docked) {
            toolBar.setActive(false);
            getContentPane().add(toolBar, XorStringDecoder.decode(""));
            getContentPane().add(errorHandler, XorStringDecoder.decode(""));
        } else {
            getContentPane().add(toolBar, XorStringDecoder.decode(""));
            getContentPane().add(dockPanel, XorStringDecoder.decode(""));
        }
        repaint();
    }

    private void initDocking() {
        isLocked();
        dockingManager = new DefaultDockingManager(this, dockPanel) {
            // Frame keys are swapped for their stored names while the layout is saved or loaded.
            private final String[][] pairs;

            {
                pairs = new String[][]{
                        {XorStringDecoder.decode(""), defaultFrameKey},
                        {XorStringDecoder.decode(""), filter},
                        {XorStringDecoder.decode(""), helpText},
                        {XorStringDecoder.decode(""), historyFrameKey},
                        {XorStringDecoder.decode(""), bookmarksFrameKey},
                        {XorStringDecoder.decode(""), outlineFrameKey},
                        {XorStringDecoder.decode(""), activeFrameName},
                        {XorStringDecoder.decode(""), layoutName}};
            }

            @Override
            public void saveLayoutData() {
                toNameKeys();
                super.saveLayoutData();
                toFrameKeys();
            }

            private void toFrameKeys() {
                String[] names = (String[]) dockingManager.getAllFrames().toArray(new String[0]);
                for (String name : names) {
                    dockingManager.getFrame(name).setKey(keyFromName(name));
                }
            }

            @Override
            public void loadLayoutData() {
                toNameKeys();
                super.loadLayoutData();
                toFrameKeys();
            }

            private void toNameKeys() {
                String[] keys = (String[]) dockingManager.getAllFrames().toArray(new String[0]);
                for (String key : keys) {
                    dockingManager.getFrame(key).setKey(nameFromKey(key));
                }
            }

            private String nameFromKey(String key) {
                int index;
                for (index = 0; index < pairs.length; index++) {
                    if (pairs[index][1].equals(key)) {
                        return pairs[index][0];
                    }
                }
                throw new RuntimeException(XorStringDecoder.decode("") + key);
            }

            private String keyFromName(String name) {
                int index;
                for (index = 0; index < pairs.length; index++) {
                    if (pairs[index][0].equals(name)) {
                        return pairs[index][1];
                    }
                }
                throw new RuntimeException(XorStringDecoder.decode("") + name);
            }
        };
        if (DialogHelper.isPrimaryMode()) {
            dockingManager.setHeavyweightComponentEnabled(true);
        }
        dockingManager.setGroupAllowedOnSidePane(false);
        dockingManager.setDoubleClickAction(1);
        dockingManager.setHideFloatingFramesWhenDeactivate(true);
        dockingManager.setHideFloatingFramesOnSwitchOutOfApplication(true);
        dockingManager.setHidable(false);
        dockingManager.setEasyTabDock(true);
        dockingManager.setProfileKey(XorStringDecoder.decode(""));
        applyDockingMode(false);
        UIManager.put(XorStringDecoder.decode(""), 0);
        dockingManager.setShowInitial(false);
        dockingManager.beginLoadLayoutData();
        DockableFrame frame;
        ImageIcon icon = new ImageIcon(createImage(1, 1));
        frame = createFrame(defaultFrameKey, XorStringDecoder.decode(""), centerPanel, 1);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        frame = createFrame(filter, XorStringDecoder.decode(""), bottomPanel, 2);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        sidebarDialog.setDockFrame(frame);
        frame = createFrame(helpText, XorStringDecoder.decode(""), actionBuilder, 2);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        frame = createFrame(historyFrameKey, XorStringDecoder.decode(""), eventBridge, 2);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        frame = createFrame(bookmarksFrameKey, XorStringDecoder.decode(""), clipboard, 2);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        frame = createFrame(outlineFrameKey, XorStringDecoder.decode(""), browserPanel, 2);
        frame.setFrameIcon(icon);
        dockingManager.addFrame(frame);
        if (AccessGuard.hasStandardAccess()) {
            dirty2 = true;
            frame = createFrame(activeFrameName, XorStringDecoder.decode(""), dockedFrameData, 2);
            frame.setFrameIcon(icon);
            dockingManager.addFrame(frame);
        }
        dockingManager.getWorkspace().add(centerPanel2);
        dockingManager.loadLayoutData();
        dockingManager.showInitial();
        if (AccessGuard.hasStandardAccess() && dockingManager.getAllVisibleFrameKeys().length != 7
                || !AccessGuard.hasStandardAccess() && dockingManager.getAllVisibleFrameKeys().length != 6) {
            dockingManager.resetToDefault();
        }
    }

    public boolean isReady2() {
        return ready;
    }
}
