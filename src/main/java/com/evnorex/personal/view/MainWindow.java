package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.ModelListener;
import com.evnorex.common.lifecycle.EventListener2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.events.Callback;
import com.evnorex.core.events.queue.CommandQueue;
import com.evnorex.core.graph.Graph;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.core.ui.InteractionManager;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.core.ui.LayoutEngine;
import com.evnorex.ui.widget.AnimatedBadge;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.core.ui.widget.CursorTool;
import com.evnorex.board.view.DragController;
import com.evnorex.core.ui.widget.GraphNavigator;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.core.ui.widget.PlexCanvas;
import com.evnorex.core.ui.widget.RulerBar;
import com.evnorex.core.ui.widget.SelectionBar;
import com.evnorex.core.ui.widget.StatusWidget;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.core.ui.widget.ToolStrip;
import com.evnorex.personal.app.data.BrainPreferences;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.app.data.sync.SyncBridge;
import com.evnorex.personal.app.store.BrainDocument;
import com.evnorex.personal.app.store.Session;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.desktop.ThemeManager;
import com.evnorex.personal.desktop.app.AppContext;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.notify.NotificationCenter;
import com.evnorex.personal.history2.ReminderDialog;
import com.evnorex.personal.history2.OutlinePanel;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.spelling.SpellCheckerImpl;
import com.evnorex.personal.view.browser.BrowserPanel;
import com.evnorex.personal.view.dialogs.DisclaimerDialog;
import com.evnorex.personal.view.dialogs.FilePickerDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;
import com.evnorex.personal.view.display.GraphCanvas;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener, WindowStateListener,
        DockableHolder, ModelListener, EventListener2, WordAddedListener
{
    public static String appDataDir;
    private Vector<ID> pendingIds;
    boolean docked;
    private boolean layoutRestored;
    private FileDropListener contentPane;
    private int dockCount;
    private int frameIndex;
    private Vector<ID> history;
    private JPanel dockPanel;
    private Value focusedTopic;
    private String lastPath;
    private SyncBridge syncBridge;
    ThoughtTracker tracker;
    int defaultZoom;
    private Value selectedTopic;
    private PlexCanvas canvas;
    private Thread backgroundThread;
    private Timer updateTimer;
    public static final int DEFAULT_DELAY_MS = 600;
    private boolean maximized;
    JPanel topPanel;
    private static final String layoutKey;
    public boolean loaded;
    public StatusBar statusBar;
    private Value pendingTarget;
    private Graph graph;
    private String pendingTitle;
    private Value currentPageId;
    public InfoDialog infoDialog;
    String activeFrameId2;
    JSplitPane splitPane;
    private static final String dirLabel;
    private long lastClick;
    private long lastPromptTime;
    private boolean ready;
    private boolean confirmed;
    public boolean optionState;
    private long fadeDelay;
    private boolean syncMode;
    boolean animating;
    private Value currentTarget;
    private static final String TITLE_KEY;
    private boolean hasPendingSync;
    public boolean fullScreenRequested;
    public JPopupMenu popupMenu;
    private JPanel centerPanel;
    private static final String bottomLayoutKey;
    private boolean forceRefresh;
    private RulerBar rulerBar;
    private JDialog aboutDialog;
    static final Logger log;
    private Value defaultTarget;
    private int layoutIndex;
    private String helpText;
    private static final String emptyText;
    private boolean expanded;
    private Rectangle savedBounds;
    public static boolean debugMode;
    private boolean busy;
    public boolean wasCustomSized;
    public MainToolBar bodyComponent;
    private long hideDelayMs;
    private int pendingIndex;
    public Point savedLocation;
    public String layoutName;
    private Timer pollTimer;
    private Value homeTarget;
    private String activeFrameName;
    int displayMode;
    private int initialIndex;
    private InputMap inputMap;
    public static String appName2;
    public static AppContext appContext;
    private final long startTime;
    private boolean navigatingForward;
    boolean dirty3;
    private static final String paneKey;
    private Rectangle bounds;
    public static String userDir;
    private String lastTarget;
    private int lastIndex;
    JSplitPane bottomSplit;
    private String defaultFrameKey;
    public AutoCompleteField fileStore;
    private ImageWidget menuBar;
    private static ReminderDialog reminderDialog;
    private LayoutEngine layoutEngine;
    private BrainPreferences preferences;
    private String outlineFrameKey;
    private static final int DIVIDER_MARGIN = 10;
    public Dimension preferredSize;
    private ActionMap actionMap;
    private boolean editing;
    public String currentDir;
    private ArrayList<JDialog> dialogs;
    private final int defaultWidth;
    private FocusHistory focusHistory;
    private static final String initMacro = XorStringDecoder.decode("");
    SelectionBar selectionBar;
    private DisclaimerDialog disclaimer;
    private CursorTool cursorTool;
    int zoomLevel;
    static LocaleStrings messages;
    private final boolean readOnly;
    private final int maxDepth;
    private boolean pendingOpen;
    public static final int DEFAULT_WIDTH = 800;
    private BrowserPanel browserPanel;
    private OutlinePanel outlinePanel;
    private GraphNavigator graphNavigator;
    private Value lastOpenedTarget;
    private String bookmarksFrameKey;
    private int savedDividerLocation;
    StatusWidget statusWidget;
    private NotificationCenter notificationCenter;
    private static DockingManager dockingManager;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    private ToolStrip toolStrip;
    private CommandQueue commandQueue;
    private InteractionManager interactionManager;
    public boolean autoSave2;
    private InstantSearchPopup instantSearchPopup;
    private static final String lastSavedKey;
    private GraphCanvas canvasView;
    private Value activeTarget;
    private int monitorPeriod = 500;
    public AppToolBar appToolBar;
    public MainMenuBar dockHost;
    public static Session settings;
    private List<String> pathList;
    private static final int REFRESH_INTERVAL_MS = 60000;
    private JPanel bottomPanel;
    private Rectangle lastBounds;
    private int activeCount;
    public GraphPane graphPane;
    private int cacheLimit = 2000;
    boolean dirty;
    private static final String dirKey;
    public static BrainDocument currentDocument;
    private Value pendingPageId;
    private ThemeManager themeManager;
    private final long debounceMs;
    private SpellCheckerImpl spellChecker;
    public static String appName;
    AnimatedBadge actionHandler2;
    private boolean closing;
    private Rectangle windowBounds;
    private boolean layoutDirty;
    FileHandler sessionManager;
    private boolean closing2;
    ArrayList children;
    private int frameCount;
    private ArrayList<JDialog> openDialogs;
    private Value[] recentTargets;
    public int dockState;
    private static final String settingsKey;
    private Point fullScreenLocation;
    private ArrayList<ID> idsToSync;
    public static String version;
    private String instantSearchText;
    private Value rootTarget;
    private ColorPanel actionBuilder;
    boolean syncPending;
    private boolean animating2;
    private JPanel centerPanel2;
    private ImageWidget outlineWidget;
    public String activeFrameId;
    public boolean visible;
    private DragController dragController;

    static {
        emptyText = XorStringDecoder.decode("");
        paneKey = XorStringDecoder.decode("");
        layoutKey = XorStringDecoder.decode("");
        lastSavedKey = XorStringDecoder.decode("");
        dirKey = XorStringDecoder.decode("");
        settingsKey = XorStringDecoder.decode("");
        TITLE_KEY = XorStringDecoder.decode("");
        log = LoggerFactory.getLogger(MainWindow.class);
        MainWindow.appContext = null;
        MainWindow.settings = null;
        MainWindow.currentDocument = null;
        MainWindow.debugMode = false;
        bottomLayoutKey = new StringBuilder(String.valueOf(Launcher.getResourceDir())).append(XorStringDecoder.decode(""))
                .toString();
        dirLabel = new StringBuilder(String.valueOf(Launcher.getResourceDir())).append(XorStringDecoder.decode(""))
                .toString();
        MainWindow.messages = LocaleStrings.getInstance();
        version = MainWindow.messages.getText(XorStringDecoder.decode(""));
        appName2 = MainWindow.messages.getText(XorStringDecoder.decode(""));
        MainWindow.appDataDir = MainWindow.messages.getText(XorStringDecoder.decode(""));
        MainWindow.appName = MainWindow.messages.getText(XorStringDecoder.decode(""));
        userDir = MainWindow.messages.getText(XorStringDecoder.decode(""));
    }
    
    public void resetLastActionTime() {
        this.hideDelayMs = 0L;
    }
    
    // Attaches the location as a file when it names an existing file, otherwise as a plain link.
    public void restore(final Value obj, final String id) {
        if (id != null) {
            final File file;
            if ((file = new File(id)).exists() && file.isFile()) {
                try {
                    this.sessionManager.attachFile(obj, file.getCanonicalPath());
                }
                catch (final Exception ex) {
                    MainWindow.log.error(XorStringDecoder.decode(""), ex);
                }
            }
            else {
                this.sessionManager.attachUrl(obj, id);
            }
        }
    }
    
    public String getDefaultDirectory() {
        String path;
        if (!TextUtils.isEmpty(path = MainWindow.settings.getLastBrainPath())) {
            final File parentFile = new File(path).getParentFile();
            if (parentFile != null && parentFile.exists()) {
                path = parentFile.getAbsolutePath();
            }
            else {
                path = FileHandler.getDocumentsDirectory();
            }
        }
        else {
            path = FileHandler.getDocumentsDirectory();
        }
        return path;
    }
    
    public void refreshView() {
        if (Launcher.showConfirmDialog((Object) MainWindow.messages.getText(XorStringDecoder.decode("")),
                MainWindow.messages.getText(XorStringDecoder.decode("")), 0)
                != 0) {
            return;
        }
        this.getModel().refresh();
    }
    
    public void setMaximized(final boolean b, final Point locationOnScreen) {
        this.maximized = b;
        if (b) {
            // Grow the screen bounds by one pixel on every side.
            final Rectangle screenBounds;
            (screenBounds = ScreenUtils.getScreenBounds(locationOnScreen)).x = -1;
            screenBounds.y = -1;
            screenBounds.height += 2;
            screenBounds.width += 2;
            this.setMaximizedBounds(screenBounds);
            this.setExtendedState(this.getExtendedState() | 6);
        }
        else {
            this.setExtendedState(0);
        }
    }
    
    public void setLayoutMode(final boolean enabled) {
        MainWindow.settings.layoutModeEnabled = enabled;
        if (!enabled) {
            this.openHomePage();
            this.closeTransientDialog();
        }
        else {
            this.showInfoDialog();
        }
        this.runStartup();
    }
    
    public void repaintAll() {
        this.canvasView.repaint();
        this.actionBuilder.entryList.refreshEntries();
        if (this.aboutDialog != null) {
            this.aboutDialog.repaint();
        }
    }
    
    // Advances the layout transition by one state per call.
    public void advanceLayout() {
        if (!this.closing2) {
            return;
        }
        if (!this.docked) {
            switch (this.contentPane.getState()) {
                case 0: {
                    this.contentPane.setState(1);
                    this.setSplitLayout(false);
                    break;
                }
                case 1: {
                    if (this.contentPane.hasPanel(this.menuBar)) {
                        this.actionHandler2.shift(this.menuBar.getExtent().width * -1);
                        this.contentPane.attach((ItemPainter) this.menuBar);
                    }
                    this.setDisplayMode(this.splitPane.getDividerLocation());
                    this.setDialogsVisible(true);
                    this.setPresentationMode(false);
                    this.restoreLayout();
                    return;
                }
                default: {
                    break;
                }
            }
            return;
        }
        switch (this.contentPane.getState()) {
            case 0: {
                this.contentPane.setState(1);
                this.setSplitLayout(false);
                break;
            }
            case 1: {
                this.contentPane.setState(2);
                break;
            }
            case 2: {
                this.contentPane.setState(3);
                break;
            }
            case 3: {
                this.setDisplayMode(this.splitPane.getDividerLocation());
                this.setPresentationMode(false);
                this.restoreLayout();
                return;
            }
            default: {
                break;
            }
        }
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        final Rectangle bounds = this.getBounds();
        if (this.autoSave2 && DialogHelper.isNativeMode() && bounds.equals(ScreenUtils.getScreenBounds(this.fullScreenLocation))) {
            this.setBounds(bounds.x - 1, bounds.y - 1, bounds.width + 2, bounds.height + 2);
        }
        else {
            super.componentResized(componentEvent);
            this.contentPane.refresh();
            this.fileStore.clampWidths(this.getBounds().width);
        }
    }
    
    public void captureActiveFrame() {
        if (MainWindow.dockingManager.getActiveFrame() != null) {
            this.activeFrameId2 = MainWindow.dockingManager.getActiveFrame().getName();
        }
        else {
            this.activeFrameId2 = null;
        }
    }
    
    public void restoreLayout() {
        this.applyDock(this.dockCount);
        MainWindow.dockingManager.loadLayoutData();
    }
    
    public void addLink(final Value value, final Value value2) {
        final Callback callback;
        (callback = new Callback(null)).setCode((short) 158);
        final ModelFacade modelFacade;
        final Item item = (modelFacade = new ModelFacade(this)).fetchItem(value, true, false);
        final Item item2 = modelFacade.fetchItem(value2, true, false);
        callback.setSource(item);
        callback.setTarget(item2);
        callback.setRecorded(true);
        callback.setBroadcast(true);
        this.addFilter(callback);
    }
    
    @Override
    public void setBounds(final Rectangle rectangle) {
        this.setBounds(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }
    
    public boolean isEditing() {
        return this.editing;
    }
    
    public void verifyLicense() {
        this.expandRootPaths();
        final LocaleStrings instance;
        final String text = (instance = LocaleStrings.getInstance()).getText(XorStringDecoder.decode(""));
        final String text2 = instance.getText(XorStringDecoder.decode(""));
        if (Launcher.showConfirmDialog((Object) text, text2, 2) == 0) {
            this.createFileAndOpen();
        }
    }
    
    public void exitFullScreen() {
        this.setVisible(false);
        this.dispose();
        this.setUndecorated(false);
        this.getContentPane().add(this.bodyComponent, XorStringDecoder.decode(""));
        this.setJMenuBar(this.dockHost);
        this.reloadView(false);
        this.setSize(this.preferredSize);
        this.setLocation(this.savedLocation);
        this.toolStrip.reattach();
        this.cursorTool.reset();
        this.setVisible(true);
        if (this.dockState != -1) {
            this.savedBounds = this.bounds;
            this.setDockState(this.dockState);
        }
        if (DialogHelper.isNativeMode()) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
        }
        else if (this.wasCustomSized) {
            this.reloadView(true);
        }
        if (DialogHelper.isPrimaryMode()) {
            WindowsShell.clearWindowCache();
        }
        this.showToolbars(this.visible);
        this.autoSave2 = false;
    }
    
    public void chooseFolder() {
        final String defaultDirectory = this.getDefaultDirectory();
        final String prompt;
        if (!TextUtils.isEmpty(prompt = FilePickerDialog.prompt(this, defaultDirectory))) {
            this.openInBackground(prompt, true, false, true);
        }
    }
    
    public void openNewWindow() {
        new ModelFacade(this).unload();
    }
    
    private void sendCloseCommand() {
        final Callback callback;
        (callback = new Callback(null)).setCode((short) 170);
        callback.setSecondaryCode((short) 169);
        this.addFilter(callback);
    }
    
    public void clearStaleSelection() {
        if (ValueUtil.isIntegerValue(this.defaultTarget) && !this.getModel().getIndex().contains(ValueUtil.parseIntValue(this.defaultTarget))) {
            this.openNode2(null);
        }
    }
}
