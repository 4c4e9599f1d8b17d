package com.evnorex.personal.view;

import java.awt.Toolkit;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.events.Callback;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.ui.widget.AnimatedBadge;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.core.ui.widget.CursorTool;
import com.evnorex.board.view.DragController;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.core.ui.widget.ToolStrip;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.history2.ReminderDialog;
import com.evnorex.personal.history2.OutlinePanel;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.spelling.SpellCheckerImpl;
import com.evnorex.personal.view.browser.BrowserPanel;
import com.evnorex.personal.view.dialogs.FilePickerDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;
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
import com.jidesoft.docking.DockableFrame;
import com.evnorex.calendar.DayView;
import com.evnorex.common.event.ListenerRegistry;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Document2;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.events.PacketHandler;
import com.evnorex.events.ViewEventListener;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.LinkManager;
import com.evnorex.ui.widget.TooltipController;
import com.evnorex.personal.export.BrainFileSession;
import com.evnorex.personal.data.model.tasks.Option;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.prefetch.PrefetchQueue;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.dialogs.NewPageDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dialogs.ThoughtListDialog;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.personal.view.presets.PresetManager;
import java.awt.BorderLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.view.dialogs.widgets.IconButton;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.graph.Connection2;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.panels.PanelState;
import com.evnorex.personal.tasks.visit.VisitRecorder;
import com.evnorex.personal.view.dialogs.LinkEditPanel;
import com.evnorex.personal.view.dialogs.ItemSelectionPanel;
import com.evnorex.personal.view.dialogs.TaskProgressPanel;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ComponentInputMap;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import com.evnorex.interaction.DragHandler;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.personal.view.list.FileChooser;
import com.evnorex.personal.view.menu.ComboMenu;
import javax.swing.JMenu;
import com.evnorex.common.io.FileLinker;
import com.evnorex.core.ui.widget.BannerLayer;
import com.evnorex.core.ui.widget.DragLayer;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.export.search.InstantSearchController;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.reminders.ReminderWindow;
import com.evnorex.personal.view.dialogs.AddRuleDialog;
import com.evnorex.personal.view.dialogs.ItemListPanel;
import com.evnorex.personal.view.menu.KeyDispatcher;
import java.awt.AWTException;
import java.awt.Robot;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.swing.JideTabbedPane;
import com.evnorex.spellcheck.SpellCheckerRegistry;
import com.evnorex.personal.store.ProfileIndex;
import com.evnorex.personal.backup.AutoBackup;
import com.evnorex.personal.service.backup.BackupStatus;
import com.evnorex.personal.backup.IndexRunner;
import com.evnorex.personal.item.ToggleItem;
import com.evnorex.personal.view.dialogs.ItemDialog;
import com.evnorex.personal.view.listpanel.NodeListPanel;
import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.HeadlessException;
import java.util.Date;
import javax.swing.JComponent;
import javax.swing.UIManager;
import com.evnorex.common.format.IndexManager;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.archive.export.ExportQueue;
import com.evnorex.personal.history.FileRecord;
import com.evnorex.personal.history.RecentFiles;
import com.evnorex.personal.importer.ThoughtSaver;
import com.evnorex.personal.importer.XmlSyncParser;
import com.evnorex.personal.importer.LocalEntityResolver;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.sync.SchedulerPolicy;
import com.evnorex.personal.sync.StatsTracker;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.view.dialogs.ChoiceListDialog;
import com.evnorex.personal.view.pages.PageDialog;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.dialog.PageEditDialog;
import com.evnorex.core.ProjectServlet;
import java.awt.Component;
import java.util.TimerTask;
import com.evnorex.events.Message;
import com.evnorex.personal.importer.FileRegistry;
import com.evnorex.personal.view.filters.FilterManager;
import com.evnorex.personal.view.matching.NodeFilter;
import com.evnorex.personal.view.plugins.PluginLauncher;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.Random;
import com.jidesoft.plaf.LookAndFeelFactory;
import java.awt.event.ActionListener;
import com.evnorex.common.model.RelevanceEntry;
import com.evnorex.core.graph.SelectionModel;
import com.evnorex.core.graph.Target;
import com.evnorex.personal.view.rendering.RenderCache;
import com.evnorex.personal.view.side.panels.SidePanel;
import com.evnorex.core.graph.AttributeValue;
import com.evnorex.core.graph.Brain;
import com.evnorex.core.graph.Neighborhood;
import com.evnorex.core.graph.GraphLink;


public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener,
        WindowStateListener, DockableHolder, ConnectionSource, EventListener2, WordAddedListener {

    public static String appDataDir;

    private Vector<Value> pendingIds;

    boolean docked;

    private boolean layoutRestored;

    private FileDropListener contentPane;

    private int dockCount;

    private int frameIndex;

    private Vector<Value> history;

    private JPanel dockPanel;

    private Value focusedTopic;

    private String lastPath;


    int defaultZoom;

    private Value selectedTopic;

    private Thread backgroundThread;

    private Timer updateTimer;

    public static final int DEFAULT_DELAY_MS = 600;

    private boolean maximized;

    JPanel topPanel;

    private static final String layoutKey;

    public boolean loaded;

    private Value pendingTarget;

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

    public static ProjectXml appContext;

    private long startTime;

    private boolean navigatingForward;

    boolean dirty3;

    private static final String paneKey;

    private Rectangle bounds;

    public static String userDir;

    private Value lastTarget;

    private int lastIndex;

    JSplitPane bottomSplit;

    private String defaultFrameKey;

    public AutoCompleteField fileStore;

    private ImageWidget menuBar;

    private static ReminderDialog reminderDialog;

    private String outlineFrameKey;

    private static final int DIVIDER_MARGIN = 10;

    public Dimension preferredSize;

    private ActionMap actionMap;

    private boolean editing;

    public String currentDir;

    private ArrayList<JDialog> dialogs;

    private final int defaultWidth;

    private static final String initMacro = XorStringDecoder.decode("");

    private CursorTool cursorTool;

    int zoomLevel;

    static LocaleStrings messages;

    private final boolean readOnly;

    private int maxDepth;

    public boolean pendingOpen;

    public static final int DEFAULT_WIDTH = 800;

    private BrowserPanel browserPanel;

    private OutlinePanel outlinePanel;

    private Value lastOpenedTarget;

    private String bookmarksFrameKey;

    private int savedDividerLocation;

    private static DockingManager dockingManager;

    private ArrayList<ModelFacade.InitListener> initListeners = new ArrayList<>();

    private ToolStrip toolStrip;


    public boolean autoSave2;

    private InstantSearchPopup instantSearchPopup;

    private static final String lastSavedKey;


    private Value activeTarget;

    private int monitorPeriod = 500;

    public MainMenuBar dockHost;

    public static Session settings;

    private List<String> pathList;

    private static final int REFRESH_INTERVAL_MS = 60000;

    private JPanel bottomPanel;

    private Rectangle lastBounds;

    private int activeCount;

    private int cacheLimit = 2000;

    boolean dirty;

    private static final String dirKey;


    private Value pendingPageId;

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


    private boolean autoLayout;


    private int pendingState;


    private int splitMargin;


    ChildWindowFrame mainFrame;


    private Value selectedNode;


    private Value lastNode;


    private Document2 currentPart;


    private boolean active;


    private long lastActionTime;


    private boolean restoring;


    public boolean boundsChanged;


    public MainToolBar toolBar;


    public String statusText;


    private String startPage;


    private int columnCount;


    private final long pollIntervalMs;


    public static String buildId;


    private int maxHistory;


    JSplitPane bottomSplitPane;


    private String filter;


    private BrainFileSession navigator;


    private String activeFrameKey;


    public Dimension savedSize;


    private final int maxPending;

    private FrameHelper frameHelper;




    TooltipController mainModel;


    private ThoughtEditPanel detailPanel;


    private final boolean requireConfirmation;


    private final int maxDialogs;


    private boolean autoSave;


    private ResultPanel clipboard;


    private Value lastOpenedPage;


    private String historyFrameKey;


    LinkManager commandRouter;


    private OutlinePanel dockedFrameData;


    private HitTester clickHandler;



    public boolean fullScreen;


    private InstantSearchPopup searchPopup;


    private Value targetNode;


    public BrainPageView pageView;




    private List<String> recentNames;


    private int historyIndex;


    public SaveSlotManager detailsPanel;


    private int statusTimeout = 2000;


    boolean pendingRefresh;


    private Value currentNode;


    private KeyBindingTableModel keyBindings;


    private FontListing editorPanel;


    private boolean firstLayout;


    private boolean minimized;


    private boolean dockedLayout;


    private int defaultHeight;


    private Value[] nodeBuffer;


    private ArrayList<Value> idQueue;


    private Value previousNode;


    private boolean initComplete;


    private ImageWidget helper;


    public boolean embedded;


    private InstantSearchController actionSource;


    private BoardController model;

    private SelectionModel selectionModel;


    private Value startNode;

    private static final String EXPAND_ICON;

    private boolean splitCollapsed;

    private static final String COLLAPSE_ICON;

    private int dividerLocation;

    private Value focusNode;

    private String currentPath;

    public static SpellCheckerImpl layoutSaver;



    private PacketHandler brainListener;

    private ActionMap actionMap2;




    int viewCount;


    private List<String> frameKeys;

    private Rectangle restoreBounds;

    private PanelState panelState;

    public static String appTitle;

    private boolean started;

    private int selectedIndex;

    private Value[] selection;

    private SidePanel sidePanel;


    boolean rankingInProgress;

    private IconButton layoutButton;

	boolean dirty2;

	private DisplayOptions commandSet;

	private DragHandler docView;

	private DragController actionHandler;

    private boolean initialized;

    private InstantSearchController searchController;

    private Value lastTopic;

    public InfoDialog autoSaveAction;

    private static final String dialogTitle;

    private long lastActivateTime;

    boolean reminderFrameAdded;

    private int layoutStep;

    private Value hoverTopic;

    boolean buffersReady;

    private BannerLayer bannerLayer;

    private static ReminderWindow reminderWindow;

    private ClipboardWatcher dialogHelper;

    private DragLayer dragLayer;

    public BrainPageView errorHandler;

    private FontListing contentPanel2;

    AnimatedBadge badge;

    private static final String STATUS_KEY;

    private Value anchorTopic;

    private BannerLayer titleBar;

    public boolean compactMode;

    private static final String windowTitleKey;

    private boolean fullScreenRequested2;

    private int counter;

    private NodeListPanel eventBridge;

    private ThoughtEditPanel sidebarDialog;


	private FileDropListener documentView;


	private Thread												loaderThread;

	private static final String									LAYOUT_KEY;

	private boolean												enabled;

	private static final String									LAST_SAVED_KEY;

	private String												lastLocation;

	private int											minimumWidth;

	private FilePickerDialog									filePicker;

	private int											minimumHeight;

	private ExportQueue											exportQueue;

	private int													coreCount;

	private Rectangle											normalBounds;

	private FontListing											fontListing;

	ArrayList													pendingItems;

	private static final String									DIALOG_TITLE;

	private String												titleText;

	private Value												previousValue;

	private boolean												pendingInitState;


	private ImageWidget											pathLabel;


    int viewLevel;

    private Brain brain;


    private Value pendingThought;

    public boolean externalViewMode;

    private JPanel contentPanel;

    private boolean externalNavigation;

    public AutoCompleteField searchField;

    private WorkspaceSession workspace;

    private boolean dockFramesReady;

    private static final String INITIAL_TEXT = unnamed.XorStringDecoder.decode("");

    private TooltipController tooltipController;

    private boolean reopenPending;

    private NodeListPanel nodeListPanel;

    private HitTester hitTester;

    private String frameKey;

    LinkManager linkManager;

    private ThoughtListDialog thoughtListDialog;



    private FilterManager filterManager;


    private FontListing thoughtPanel;



    AccessGuard accessGuard;

    private boolean useDetachedDialogs;

    ArrayList exemptNodes;

    private ArrayList<JDialog> detachedDialogs;

    private static final String SHARED_TEXT;

    private String documentName;



    private boolean shuttingDown;

    public static boolean windowShown;

    private boolean resized;

    private InstantSearchPopup preferencesDialog;

    private JPanel mainPanel;

    private int refreshDelay = 2000;

    private Rectangle windowRectangle;

    FileHandler fileHandler;


    boolean pendingMaximize;

    public String brainFolder;

    private ArrayList<JDialog> floatingDialogs;

    private ArrayList<JDialog> dockedDialogs;

    boolean locked;


    static {
        emptyText = XorStringDecoder.decode("");
        paneKey = XorStringDecoder.decode("");
        layoutKey = XorStringDecoder.decode("");
        lastSavedKey = XorStringDecoder.decode("");
        dirKey = XorStringDecoder.decode("");
        settingsKey = XorStringDecoder.decode("");
        TITLE_KEY = XorStringDecoder.decode("");
        EXPAND_ICON = Launcher.getResourceDir() + XorStringDecoder.decode("");
        COLLAPSE_ICON = Launcher.getResourceDir() + XorStringDecoder.decode("");
        dialogTitle = XorStringDecoder.decode("");
        STATUS_KEY = XorStringDecoder.decode("");
        windowTitleKey = XorStringDecoder.decode("");
        LAYOUT_KEY = XorStringDecoder.decode("");
        LAST_SAVED_KEY = XorStringDecoder.decode("");
        DIALOG_TITLE = XorStringDecoder.decode("");
        SHARED_TEXT = XorStringDecoder.decode("");
        log = LoggerFactory.getLogger(MainWindow.class);
        MainWindow.appContext = null;
        MainWindow.settings = null;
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


    private void dockFloatingFrames() {
        Iterator names = dockingManager.getAllFrameNames().iterator();
        while (names.hasNext()) {
            String frameName = (String) names.next();
            DockableFrame frame = dockingManager.getFrame(frameName);
            if (frame.isFloated()) {
                dockingManager.toggleState(frameName, false);
            }
        }
    }


    public MainWindow() {
        defaultWidth = 100;
        defaultHeight = 100;
        splitMargin = 50;
        requireConfirmation = false;
        frameIndex = 30;
        dockHost = new MainMenuBar(this);
        bodyComponent = toolBar = new MainToolBar(this);
        dirty = false;
        editorPanel = null;
        detailPanel = null;
        centerPanel = null;
        bottomPanel = null;
        pageView = null;
        infoDialog = null;
        dockPanel = null;
        aboutDialog = null;
        detailsPanel = null;
        firstLayout = true;
        hideDelayMs = 0L;
        lastOpenedPage = null;
        nodeBuffer = null;
        centerPanel2 = null;
        clipboard = null;
        browserPanel = null;
        dockedFrameData = null;
        active = true;
        dockedLayout = false;
        pendingRefresh = false;
        docked = false;
        mainFrame = null;
        lastBounds = null;
        displayMode = -1;
        windowBounds = new Rectangle();
        savedBounds = new Rectangle();
        menuBar = null;
        helper = null;
        commandRouter = new LinkManager();
        mainModel = new TooltipController();
        children = new ArrayList<>();
        startPage = null;
        navigator = new BrainFileSession();
        fileStore = null;
        fullScreenRequested2 = true;
        ready = false;
        backgroundThread = null;
        frameHelper = null;
        pollIntervalMs = 50L;
        fadeDelay = -1L;
        currentNode = null;
        previousNode = null;
        confirmed = false;
        debounceMs = 200L;
        lastActionTime = -1L;
        selectedNode = null;
        lastNode = null;
        autoLayout = true;
        maxHistory = 50;
        sessionManager = new FileHandler(this);
        fullScreen = false;
        loaded = false;
        pendingIds = null;
        layoutName = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        filter = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        helpText = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        historyFrameKey = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        defaultFrameKey = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        bookmarksFrameKey = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        outlineFrameKey = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        activeFrameName = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        statusText = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        dialogs = new ArrayList<>();
        openDialogs = new ArrayList<>();
        lastPromptTime = 0L;
        boundsChanged = false;
        history = new Vector<>();
        maxDialogs = 100;
        navigatingForward = false;
        historyIndex = -1;
        currentTarget = null;
        targetNode = null;
        defaultTarget = null;
        readOnly = false;
        focusedTopic = null;
        maxPending = 100;
        idQueue = new ArrayList<>();
        currentPageId = null;
        layoutIndex = 4;
        pendingTitle = bottomLayoutKey;
        minimized = false;
        restoring = false;
        activeCount = 0;
        layoutDirty = false;
        frameKeys = new ArrayList<>();
        activeFrameKey = null;
        forceRefresh = false;
        activeFrameId = null;
        inputMap = null;
        actionMap = null;
        autoSave = false;
        pendingState = -1;
        closing = false;
        log.info(XorStringDecoder.decode(""));
        TaskQueue.setPolicy(new Option(this));
        TimeSlot.setClock(new Option(this));
        log.info(XorStringDecoder.decode(""));
        startPollTimer();
        initListeners = new ArrayList<>();
        log.info(XorStringDecoder.decode(""));
        keyBindings = new KeyBindingTableModel(this);
        log.info(XorStringDecoder.decode(""));
        addWindowFocusListener(this);
        addWindowStateListener(this);
        getContentPane().setLayout(new BorderLayout());
        LocaleStrings localestrings = LocaleStrings.getInstance();
        log.info(XorStringDecoder.decode(""));
        DayView.setLabels(localestrings.getText(XorStringDecoder.decode("")), localestrings.getText(XorStringDecoder.decode("")),
                localestrings.getText(XorStringDecoder.decode("")), localestrings.getText(XorStringDecoder.decode("")));
        log.info(XorStringDecoder.decode(""));
        if (settings == null) {
            settings = new Session(null);
            settings.load();
        }
        log.info(XorStringDecoder.decode(""));
        dockPanel = new JPanel();
        centerPanel2 = new JPanel(new BorderLayout());
        errorHandler = pageView = new BrainPageView(this);
        initSession(true);
        contentPanel2 = editorPanel = new FontListing(this);
        sessionManager = new FileHandler(this);
        sidebarDialog = detailPanel = new ThoughtEditPanel(this, true);
        log.info(XorStringDecoder.decode(""));
        centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(editorPanel, XorStringDecoder.decode(""));
        bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.add(detailPanel, XorStringDecoder.decode(""));
        log.info(XorStringDecoder.decode(""));
        clipboard = new ResultPanel(this);
        DayView.prefixLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        dockedFrameData = new OutlinePanel(this);
        log.info(XorStringDecoder.decode(""));
        initWelcomeWindow();
        log.info(XorStringDecoder.decode(""));
        setIconImage(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")).getImage());
        log.info(XorStringDecoder.decode(""));
    }


    public void showNodeInfo(Value value) {
        TimeSlot info = new ModelFacade(this).getInfo(value);
        openEntry(info);
    }


    public void goBack() {
        if (!canGoBack()) {
            return;
        }
        navigatingForward = true;
        historyIndex--;
        Value value = (Value) history.elementAt(historyIndex);

        openLocation(value);
        updateNavigation();
    }


    public boolean closeWindow(boolean exiting, boolean showMain) {
        if (navigator == null) {
            return false;
        }
        if (FileHandler.isBusy()) {
            Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            return false;
        }
        detailPanel.thoughtList.flush();
        ActionHelper.reset();
        clearCachedSelections();
        DatabaseSyncer.clearLastRecordName();
        if (ready) {
            backgroundThread.interrupt();
        }
        closeAllDialogs();
        disposeDialogs();
        ListenerRegistry.unregister(this);
        PrefetchQueue.getInstance().clear();
        ItemFactory.clear();
        if (DialogHelper.isPrimaryMode()) {
            DesktopSupport.stopHelper();
        }
        if (contentPane.getController().isActive()) {
            PresetManager.getInstance().saveAs(XorStringDecoder.decode(""), true);
        }
        PresetManager.reset();
        DatabaseSyncer.cancel(this);
        if (exiting) {
            log.info(XorStringDecoder.decode(""));
            resetPanels();
            log.info(XorStringDecoder.decode(""));
            navigator.close(true);
            log.info(XorStringDecoder.decode(""));
            return true;
        }
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.this.resetView();
                    }
                });
            } catch (InvocationTargetException invocationtargetexception) {
                log.error(XorStringDecoder.decode(""), invocationtargetexception);
            } catch (InterruptedException interruptedexception) {
                log.error(XorStringDecoder.decode(""), interruptedexception);
            }
        } else {
            resetView();
        }
        navigator.close(false);
        resetControllers();
        if (showMain) {
            pageView.refreshAll();
            pageView.showMainPanelOnEdt();
        }
        return true;
    }


    public void showNewPageDialog() {
        NewPageDialog.open(this);
    }


    private void unregisterListeners() {
        if (menuBar != null) {
            contentPane.removeListener((PacketHandler) menuBar);
        }
        if (helper != null) {
            contentPane.removeListener((PacketHandler) helper);
        }
        contentPane.removeListener((PacketHandler) contentPane.getController());
        contentPane.removeListener((ViewEventListener) actionSource);
        contentPane.removeListener((PacketHandler) mainModel);
        contentPane.removeListener((PacketHandler) commandRouter);
        contentPane.removeListener((PacketHandler) actionHandler2);
        contentPane.getController().setActive(false);
    }


    public void relaunchApp() {
        Launcher.exitApplication(true, true, true);
    }


    public void closeInBackground(boolean reopen) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainWindow.this.closeBrain();
                if (reopen) {
                    MainWindow.this.setVisible(false);
                    Launcher.openStartWindow();
                }
            }
        }).start();
    }


    private void initSession(boolean flag) {
        String label = messages.getText(XorStringDecoder.decode(""));
        String detail = messages.getText(XorStringDecoder.decode(""));
        prepareSession(flag);
        ClientInfo.configure(label, detail, appName, version, userDir, appDataDir, appName2);
    }


    public boolean confirmAction(int code, String detail) {
        if (1 != 0) {
            return true;
        }
        LocaleStrings strings = LocaleStrings.getInstance();
        String title = null;
        String message = null;
        if (code == 1) {
            title = strings.getText(XorStringDecoder.decode(""));
            message = strings.getText(XorStringDecoder.decode(""));
            message = strings.replaceText(message, XorStringDecoder.decode(""), detail);
        } else {
            title = strings.getText(XorStringDecoder.decode(""));
            message = strings.getText(XorStringDecoder.decode(""));
            message = strings.replaceText(message, XorStringDecoder.decode(""), Integer.toString(code));
        }
        if (title == null) {
            title = Launcher.getAppTitle();
        }
        int choice = Launcher.showConfirmDialog((Object) message, title, 2);
        if (choice == 0) {
            return true;
        }
        return false;
    }


    public void setStartPage(String page) {
        startPage = page;
    }


    public void refreshAll() {
        log.info(new StringBuilder(XorStringDecoder.decode(""))
                .append(System.currentTimeMillis() / 1000L % 100L).toString());
        clickHandler.refresh();
        cursorTool.refresh();
        ActionHelper.refreshState();
        refreshToolbar();
        refreshLayout();
        updateTitle();
        refreshStatus();
        log.info(new StringBuilder(XorStringDecoder.decode(""))
                .append(System.currentTimeMillis() / 1000L % 100L).toString());
    }




    public void closeIfIdle() {
        try {
            if (!hasDocument() || !ModelFacade.isSyncEnabled(settings.syncState)) {
                return;
            }
            if (closeWindow(false, true)) {
                dockHost.setMenuGroupsEnabled(false, true);
                autoSave = true;
                errorHandler.showMainPanelOnEdt();
            }
        } catch (Exception exception) {
            log.error(XorStringDecoder.decode(""), exception);
        }
    }


    public void rebuildTree() {
        currentPart.clear();
        Vector vector = new ModelFacade(this).getRecent(maxHistory, settings.historyScope);
        Vector vector2 = new Vector();
        Enumeration enumeration = vector.elements();

        while (enumeration.hasMoreElements()) {
            Value value = (Value) enumeration.nextElement();
            if (!vector2.contains(value)) {
                vector2.add(value);
            }
        }
        Collections.reverse(vector2);
        enumeration = vector2.elements();
        while (enumeration.hasMoreElements()) {
            Value value = (Value) enumeration.nextElement();
            currentPart.createItem(value);
        }
        cursorTool.repaintItems();
    }


    public void setBoundsFromRect(final Rectangle bounds) {
        if (!Launcher.canRunFresh()) {
            return;
        }
        savedBounds = new Rectangle(windowBounds);
        if (autoSave2) {
            exitFullScreen();
        }
        saveLayout();
        if (getDockSide() != -1) {
            applyDock(-1);
        }
        if (docked) {
            defaultZoom = 3;
        } else {
            defaultZoom = 1;
        }
        if (!closing2) {
            setMainFrameState(true);
            if (bounds != null) {
                getMainFrame().setBounds(bounds);
            }
            if (displayMode != -1) {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        if (displayMode >= splitPane.getMaximumDividerLocation() - splitPane.getDividerSize()
                                && splitPane.getLastDividerLocation() >= displayMode - 20) {
                            splitPane.setDividerLocation((int) (bounds.height * 0.7D));
                        }
                        splitPane.setDividerLocation(displayMode);
                    }

                });
            }
            DialogPlacer.place(mainFrame);
        } else {
            if (!docked) {
                switch (contentPane.getLayoutState()) {
                    case 1:
                        contentPane.setLayoutState(0);
                        setSplitLayout(true);
                        break;
                    default:
                        break;
                }
            } else {
                switch (contentPane.getLayoutState()) {
                    case 1:
                        contentPane.setLayoutState(0);
                        setSplitLayout(true);
                        break;

                    case 2:
                        contentPane.setLayoutState(1);
                        break;

                    case 3:
                        contentPane.setLayoutState(2);
                        break;

                    default:
                        break;
                }
                if (bounds != null && contentPane.getLayoutState() == 1) {
                    getMainFrame().setBounds(bounds);
                }
            }
        }
    }


    public BrowserPanel getBrowserPanel() {
        return browserPanel;
    }


    public void removeNode(Value value) {
        new ModelFacade(this).removeNode(value);
    }


    public void focusComponent() {
        if (fileStore == null) {
            return;
        }
        fileStore.requestFocus();
    }


    public void selectNode(Value value) {
        currentPart.select(value);
    }


    public boolean isBusy() {
        return busy;
    }


    public void openStartPage() {
        showFrame(activeFrameName);
    }


    private void initDockPane() {
        contentPane = new FileDropListener();
        contentPane.dispatchCommand((DropHandler) new FileDropController(this));
        detailsPanel = new SaveSlotManager(this, contentPane, appContext = new ProjectXml(contentPane.getDisplayOptions(), null));
        commandSet = contentPane.getDisplayOptions();
        model = contentPane.getHostContext();
        documentView = contentPane;
        contentPane.setCollapsible(false);
        contentPane.setClosable(false);
        contentPane.getController().setActive(true);
        contentPane.registerListener(commandRouter);
        contentPane.addChild(commandRouter);
        centerPanel2.add(contentPane, XorStringDecoder.decode(""));
        centerPanel2.setMinimumSize(new Dimension(200, 250));
    }


    public Rectangle parseBounds(String bounds) {
        Rectangle rectangle = new Rectangle();
        StringTokenizer stringtokenizer = new StringTokenizer(bounds, XorStringDecoder.decode(""));
        if (stringtokenizer.countTokens() != 4) {
            log.error(XorStringDecoder.decode(""));
            return rectangle;
        }
        rectangle.x = Integer.parseInt(stringtokenizer.nextToken());
        rectangle.y = Integer.parseInt(stringtokenizer.nextToken());
        rectangle.width = Integer.parseInt(stringtokenizer.nextToken());
        rectangle.height = Integer.parseInt(stringtokenizer.nextToken());

        return rectangle;
    }


    public boolean containsNode(Value id) {
        return new ModelFacade(this).isPinned(id);
    }


    public JDialog findDialog(Connection2 link) {
        ArrayList<JDialog> dialogs1 = openDialogs;
        if (closing2) {
            dialogs1 = dialogs;
        }
        for (int i = 0; i < dialogs1.size(); i++) {
            JPanel jp = (JPanel) dialogs1.get(i).getContentPane();
            if (jp instanceof LinkEditPanel) {
                if (((LinkEditPanel) jp).getNode().matchesEdge(link)) {
                    return dialogs1.get(i);
                }
            }
        }
        return null;
    }


    public void openLink(Value linkId) {
        Connection2 linkInfo = new ModelFacade(this).getConnection(ValueUtil.parseIntValue(linkId));
        Value fromNode;
        Value toNode;
        if (linkInfo.typeFor(linkInfo.getFromId()) != Connection2.TYPE_REVERSE) {
            fromNode = linkInfo.getFromId();
            toNode = linkInfo.getToId();
        } else {
            fromNode = linkInfo.getToId();
            toNode = linkInfo.getFromId();
        }
        if (fromNode != null) {
            openLocation(fromNode);
            new Thread() {
                @Override
                public void run() {
                    Connection2 link = null;
                    int attempts = 0;
                    // Wait until the link shows up in the graph, giving up after about five seconds
                    while (link == null) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e1) {
                        }
                        attempts++;
                        link = MainWindow.this.getBrain().getConfig().findEdge(fromNode, toNode);
                        if (attempts > 50) {
                            log.error(XorStringDecoder.decode(""));
                            break;
                        }
                    }
                    MainWindow.this.getBrain().getConfig().setSelectedLink(link);
                    MainWindow.this.goToThought(linkId);
                }
            }.start();
        }
    }


    public FrameHelper getFrameHelper() {
        return frameHelper;
    }


    public String getDirectory(Value id) {
        ModelFacade model = new ModelFacade(this);
        String dir = model.getRootPath(id);

        File rootDir = new File(dir);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
            if (!rootDir.exists()) {
                Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                return null;
            }
        }
        return dir;
    }


    /** Shows the thought's changed image; reload forgets the cached icons first. */
    public void refreshImage(Value thought, boolean reload) {
        if (reload) {
            IconFactory.invalidate(thought);
        }
        for (ThoughtEditPanel panel : ThoughtEditPanel.getInstances()) {
            if (thought.equals(panel.getCurrentThought())) {
                panel.reload();
            }
        }
        repaintAll();
    }


    private void copyDefaultFile() {
        ModelFacade model = new ModelFacade(this);
        File file2;
        if (!(file2 = new File(model.getDirectory(), XorStringDecoder.decode(""))).exists()) {
            File path;
            if (DialogHelper.isNativeMode()) {
                path = new File(Launcher.getResourceDir(), XorStringDecoder.decode(""));
            } else {
                path = new File(Launcher.getResourceDir(), XorStringDecoder.decode(""));
            }
            if (path.exists()) {
                FileCopier2.copyFile(path.getAbsolutePath(), file2.getAbsolutePath());
            } else {
                log.error(XorStringDecoder.decode(""));
            }
        }
    }


    public void goToThought(Value thought) {
        if (thought == null) {
            thought = homeTarget;
        }
        if (thought == null) {
            return;
        }
        if (!pendingOpen && !ready) {
            resetNavigation();
            startNode = thought;
            setPinnedThought((Value) null);
        } else {
            if (startNode != null) {
                if (settings.keepPinnedThought) {
                    setPinnedThought(startNode);
                } else {
                    setPinnedThought((Value) null);
                }
            }
            pendingOpen = false;
        }
        if (ValueUtil.isIntegerValue(thought)) {
            showRootThought(thought);
            homeTarget = thought;
        }
        selectedNode = thought;
        focusNode = thought;
        lastTarget = thought;
        setCurrentPage(thought, false);
        detailPanel.setEditingEnabled(false);
        new VisitRecorder(this, thought).start();
    }


    public WorkspaceSession getBrain() {
        if (model == null) {
            return null;
        }
        // the open brain is the session's; the view controller keeps none
        return getSession();
    }


    public void toggleLayout() {
        if (closing2) {
            if (splitPane.getDividerLocation() + 10 < splitPane.getMaximumDividerLocation()) {
                dividerLocation = splitPane.getDividerLocation();
                layoutButton.setIcon(new ImageIcon(EXPAND_ICON));
                splitCollapsed = false;
            } else {
                layoutButton.setIcon(new ImageIcon(COLLAPSE_ICON));
                splitCollapsed = true;
            }
            if (splitCollapsed) {
                // Fall back to the middle when the remembered location is out of range
                if (dividerLocation + 10 >= splitPane.getMaximumDividerLocation()
                        || dividerLocation < splitPane.getMinimumDividerLocation()) {
                    dividerLocation = splitPane.getMaximumDividerLocation() / 2;
                }
                splitPane.setDividerLocation(dividerLocation);
            } else {
                dividerLocation = splitPane.getDividerLocation();
                splitPane.setDividerLocation(1.0);
            }
            splitCollapsed = !splitCollapsed;
            return;
        }
        if (active) {
            layoutButton.setIcon(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
            dockingManager.saveLayoutData();
            activeFrameKey = dockingManager.getActiveFrameKey();
            String frameKey = dockingManager.getFirstFrameKey();
            while (frameKey != null) {
                frameKeys.add(frameKey);
                dockingManager.setFrameUnavailable(frameKey);
                frameKey = dockingManager.getNextFrame(frameKey);
            }
        } else {
            layoutButton.setIcon(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
            for (Iterator iterator = frameKeys.iterator(); iterator.hasNext();) {
                String frameKey = (String) iterator.next();
                dockingManager.setFrameAvailable(frameKey);
            }
            dockingManager.activateFrame(activeFrameKey);
        }
        active = !active;
    }


    @Override
    public void setPinned(boolean pinned) {
        super.setPinned(pinned);
        settings.pinned = pinned;
    }




    private void setCurrentNode(Value node) {
        currentNode = node;
        detailPanel.setThought(node);
        sidePanel.setThought(node);
        dockedFrameData.setSelected(node);
    }


    public void installActionMap() {
        model.setActionMap(getSessionInfo().getActionMap());
    }


    public void toggleSpellChecking() {
        restoreLayout(!SpellCheckerRegistry.isInstalled());
        settings.spellChecking = SpellCheckerRegistry.isInstalled();
    }


    public void notifyTarget(Target target) {
        if (target == null) {
            return;
        }
        if (historyIndex == -1 || !target.getId().equals(homeTarget)) {
            if (lastTarget != null && lastTarget.equals(target.getId())) {
                return;
            }
            Callback message = new Callback(null);
            message.setTarget(target);
            message.setCommand((short) 52);
            addFilter(message);
            lastTarget = target.getId();
        }
    }


    public OutlinePanel getReminderPanel() {
        return dockedFrameData;
    }






    public void showPanelState() {
        panelState.setActive(true);
    }


    public Document2 getDocumentInfo() {
        if (getWorkspace() == null) {
            return null;
        }
        return getWorkspace().getConfig();
    }


    private void reopenWithMarker() {
        String path = new ModelFacade(this).getBrainFilePath();
        File marker = new File(new File(path).getParentFile(), XorStringDecoder.decode(""));
        try {
            marker.createNewFile();
        } catch (IOException e) {
            log.error(XorStringDecoder.decode(""), e);
            return;
        }
        path = path.substring(0, path.lastIndexOf(XorStringDecoder.decode("")));
        openBrainFile(path);
    }


    public void prepareAndRun(boolean resetLayout) {
        if (resetLayout) {
            settings.setLayoutKeys(XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
                    XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            settings.save();
        }
        if (getDockSide() != -1) {
            applyDock(-1);
        }
        refreshAll();
        Launcher.setStartThought(null);
    }


    public static ReminderDialog getSettings() {
        return reminderDialog;
    }


    private void saveLayout() {
        dockCount = getDockSide();
        dockingManager.saveLayoutData();
        log.info(XorStringDecoder.decode(""));
    }


    public boolean isModified() {
        if (contentPanel2 != null && contentPanel2.getEditor() != null) {
            return contentPanel2.getEditor().isDirty();
        }
        return false;
    }


    public void setCmdMode(int _cmdMode) {
        if (_cmdMode != settings.getViewModeSetting()) {
            children.clear();
            settings.setMode(_cmdMode);
            String id = "";
            if (_cmdMode == 1) {
                id = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
                openFile(id, true);
            } else {
                if (_cmdMode == 2) {
                    id = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
                    openFile(id, true);
                } else {
                    id = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
                    openFile(id, true);
                }
            }
        }
    }


    public PacketHandler getBrainListener() {
        return brainListener;
    }


    public void setSelection(Value[] values) {
        nodeBuffer = values;
        if (values != null && values.length > 0) {
            ActionHelper.refreshState();
        }
    }


    /**
     * Maps each public or static field of the looked-up class with a matching type, read as a key code, to the given action key.
     */
    private void bindAllKeys(InputMap keyMap, Object actionKey) {
        Field[] fields = null;
        try {
            fields = Class.forName(XorStringDecoder.decode("")).getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if ((fields[i].getModifiers() & 9) != 0
                        && fields[i].getType().toString().equals(XorStringDecoder.decode(""))) {
                    int keyCode = fields[i].getInt(null);
                    keyMap.put(KeyStroke.getKeyStroke(keyCode, 0), actionKey);
                }
            }
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }


    public void closeTransientDialog() {
        if (aboutDialog != null) {
            aboutDialog.setVisible(false);
            aboutDialog.dispose();
            aboutDialog = null;
        }
    }




    public void onThoughtChanged(Value thought, boolean markVisited) {
        if (thought == null) {
            if (selectionModel == null) {
                return;
            }
            if (selectionModel.getCurrent() == null) {
                log.info(XorStringDecoder.decode(""));
                return;
            }
            thought = selectionModel.getCurrent().getId();
        } else if (markVisited && thought != selectionModel.getCurrent().getId()) {
            new ModelFacade(this).setAccessed(thought, new Date());
        }
        Highlighter.highlight(this, thought);
        List editPanels = ThoughtEditPanel.getInstances();
        List infoDialogs = ItemDialog.getOpenDialogs();
        Value changed = thought;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < editPanels.size(); i++) {
                    ThoughtEditPanel panel = (ThoughtEditPanel) editPanels.get(i);
                    if (panel.getCurrentThought() != null) {
                        panel.refreshContent();
                    }
                }
                RenderCache.invalidate();
                for (Iterator iterator = infoDialogs.iterator(); iterator.hasNext();) {
                    ItemDialog dialog = (ItemDialog) iterator.next();
                    if (dialog.getItem().equals(changed)) {
                        dialog.initKeyBindings();
                        break;
                    }
                }
            }
        });
        updateTitle();
    }


    private void clearCurrentNode() {
        setSelectedThought((Value) null);
        setCurrentNode(null);
    }


    @Override
    public void windowLostFocus(WindowEvent e) {
    }


    public void rankThoughts() {
        if (rankingInProgress) {
            return;
        }
        ProgressTracker tracker = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {
            @Override
            public void onUpdate(ProgressTracker progress) {
            }

            @Override
            public void onFinished() {
            }
        });
        rankingInProgress = true;
        new Thread() {
            @Override
            public void run() {
                List entries = MainWindow.this.getWorkspace().getAnalyzer().computeRelevance(0.6F, 5, 2, 1, 3, false, false,
                        true, false, 0, tracker);
                Callback clearMessage = new Callback(this);
                clearMessage.setCommand((short) 170);
                clearMessage.setSubtype((short) 169);
                MainWindow.this.addFilter(clearMessage);
                int limit = 100;
                Vector ids = new Vector<>();
                ModelFacade facade = new ModelFacade(MainWindow.this);
                for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
                    RelevanceEntry entry = (RelevanceEntry) iterator.next();
                    ids.add(facade.resolve(entry.getId(), false, true));
                    if (ids.size() >= limit) {
                        break;
                    }
                }
                if (ids.size() != 0) {
                    Collections.reverse(ids);
                    Callback showMessage = new Callback(this);
                    showMessage.setCommand((short) 170);
                    showMessage.setSubtype((short) 167);
                    showMessage.setPayload(new GroupResult(new Vector(), ids));
                    MainWindow.this.addFilter(showMessage);
                }
                Iterator iterator = entries.iterator();
                HashMap weights = new HashMap<>();
                float topScore = 0.0F;
                // Weights are scaled to 1000 relative to the first (top) score
                for (int i = 0; iterator.hasNext() && i < limit * 100; i++) {
                    RelevanceEntry entry = (RelevanceEntry) iterator.next();
                    if (i == 0) {
                        topScore = entry.getScore();
                    }
                    int weight = (int) (entry.getScore() * 1000.0F / topScore);
                    log.debug(XorStringDecoder.decode("") + i + XorStringDecoder.decode("") + weight);
                    weights.put(entry.getId(), new Integer(weight));
                }
                Highlighter.setWeights(weights);
                MainWindow.this.rankingInProgress = false;
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                TaskProgressPanel.runWhileShowing(tracker, MainWindow.messages.getText(XorStringDecoder.decode("")));
            }
        }.start();
    }


    public void resetPanels() {
        panelState.setActive(false);
        detailPanel.saveChanges();
    }


    public void startPolling() {
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < 20; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                    }
                    focusComponent();
                }
            }
        }.start();
    }


    public JDialog findPageDialog(Value id) {
        ArrayList<JDialog> dialogs1 = openDialogs;
        if (closing2) {
            dialogs1 = dialogs;
        }
        for (int i = 0; i < dialogs1.size(); i++) {
            ThoughtEditPanel panel = null;
            JPanel jp = (JPanel) dialogs1.get(i).getContentPane();
            if (jp instanceof ThoughtEditPanel) {
                panel = (ThoughtEditPanel) jp;
            }
            if (panel != null) {
                if (panel.getCurrentThought().equals(id)) {
                    return dialogs1.get(i);
                }
            }
        }
        return null;
    }


    public void showStartPanel() {
        if (model.getRenderer().nodeCount() == 0) {
            pageView.setVisible(true);
        }
    }


    public Frame getOwnerFrame() {
        if (closing2) {
            return mainFrame;
        } else {
            return this;
        }
    }


    public void goForward() {
        if (!canGoForward()) {
            return;
        }
        navigatingForward = true;
        historyIndex++;
        final Value id = (Value) history.elementAt(historyIndex);
        openLocation(id);
        checkMaximizedFrames();
    }


    public boolean toggleMonitor() {
        if (!ready) {
            ready = true;
            Runnable rnnbl = new Runnable() {

                @Override
                public void run() {
                    int count = 0;
                    long t = System.currentTimeMillis();
                    while (ready) {
                        try {
                            while (model.isBusy() || model.getQueueSize() > selectedIndex) {
                                Thread.sleep(monitorPeriod / 10);
                            }

                            jumpToRandomThought();
                            if (getWorkspace() != null && getWorkspace().isOpen()
                                    && new ModelFacade(MainWindow.this).getCount() > lastIndex) {
                                Callback message = new Callback(null);
                                message.setCommand((short) 175);
                                addFilter(message);
                            }

                            Thread.sleep(monitorPeriod);

                        } catch (InterruptedException e) {
                        }
                        count++;
                        if (count % 100 == 0) {
                            log.info(XorStringDecoder.decode("") + count + XorStringDecoder.decode("")
                                    + (System.currentTimeMillis() - t));
                        }
                    }
                }
            };
            closing = active;
            if (active) {
                toggleLayout();
            }
            setSelectionPending(false);
            lockSide(settings.toolBarVisible);
            backgroundThread = new Thread(rnnbl);
            backgroundThread.start();
        } else {
            ready = false;
            backgroundThread.interrupt();
            setSelectionPending(true);
            if (closing != active) {
                toggleLayout();
            }
        }

        return ready;
    }


    public void toggleDialog() {
        if (!ItemSelectionPanel.isOpen()) {
            ItemSelectionPanel.createDialog(this);
        } else {
            ItemSelectionPanel.closeIfOpen();
        }
    }




    /**
     * Routes every key bound by {@link #bindAllKeys} on the root pane to one action,
     * keeping the previous maps.
     */
    private void installKeyCatcher() {
        JRootPane rootPane = getRootPane();
        inputMap = rootPane.getInputMap(2);
        actionMap2 = rootPane.getActionMap();
        ComponentInputMap keyMap = new ComponentInputMap(rootPane);
        ActionMap actions = new ActionMap();
        Object actionKey = new Object();
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MainWindow.this.handleKeyPress();
            }
        };
        actions.put(actionKey, action);
        bindAllKeys(keyMap, actionKey);
        rootPane.setInputMap(2, keyMap);
        rootPane.setActionMap(actions);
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
        this.contentPane.repaint();
        this.actionBuilder.entryList.relayout();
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
            switch (this.contentPane.getLayoutState()) {
                case 0: {
                    this.contentPane.setLayoutState(1);
                    this.setSplitLayout(false);
                    break;
                }
                case 1: {
                    if (this.contentPane.containsChild(this.menuBar)) {
                        this.actionHandler2.shift(this.menuBar.getBounds().width * -1);
                        this.contentPane.bringToFront((ItemPainter) this.menuBar);
                    }
                    this.setDisplayMode(this.splitPane.getDividerLocation());
                    this.setDialogsVisible(true);
                    this.setMainFrameState(false);
                    this.restoreLayout();
                    return;
                }
                default: {
                    break;
                }
            }
            return;
        }
        switch (this.contentPane.getLayoutState()) {
            case 0: {
                this.contentPane.setLayoutState(1);
                this.setSplitLayout(false);
                break;
            }
            case 1: {
                this.contentPane.setLayoutState(2);
                break;
            }
            case 2: {
                this.contentPane.setLayoutState(3);
                break;
            }
            case 3: {
                this.setDisplayMode(this.splitPane.getDividerLocation());
                this.setMainFrameState(false);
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
            this.contentPane.updateView();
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


    /** Activates the dock frame that captureActiveFrame() remembered. */
    public void showActiveFrame() {
        if (activeFrameId2 != null) {
            dockingManager.activateFrame(activeFrameId2);
        }
    }


    public boolean isDockingEnabled() {
        return settings != null && settings.dockingEnabled;
    }


    public boolean isDocked() {
        return docked;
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
        this.refreshTrees();
        final LocaleStrings instance;
        final String text = (instance = LocaleStrings.getInstance()).getText(XorStringDecoder.decode(""));
        final String text2 = instance.getText(XorStringDecoder.decode(""));
        if (Launcher.showConfirmDialog((Object) text, text2, 2) == 0) {
            this.navigator.createNewDocument();
        }
    }

    
    public void exitFullScreen() {
        this.setVisible(false);
        this.dispose();
        this.setUndecorated(false);
        this.getContentPane().add(this.bodyComponent, XorStringDecoder.decode(""));
        this.setJMenuBar(this.dockHost);
        this.applyMaximized(false);
        this.setSize(this.preferredSize);
        this.setLocation(this.savedLocation);
        this.toolStrip.reattach();
        this.cursorTool.reset();
        this.setVisible(true);
        if (this.dockState != -1) {
            this.savedBounds = this.bounds;
            this.dockTo(this.dockState);
        }
        if (DialogHelper.isNativeMode()) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
        }
        else if (this.wasCustomSized) {
            this.applyMaximized(true);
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
            this.openBackground(prompt, true, false, true);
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
        if (ValueUtil.isIntegerValue(this.defaultTarget) && !new ModelFacade(this).hasItem(this.defaultTarget)) {
            this.openLocation(null);
        }
    }


	public void registerKeyBindings(InputMap inputs, ActionMap actions) {
		Action action = null;
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.contentPane.requestFocus();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.showMainFrame();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.filter);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.helpText);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.bookmarksFrameKey);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.outlineFrameKey);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.activeFrameName);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				ActionHelper actionHelper;
				if ((actionHelper = ItemFactory.defaultActionFor(MainWindow.this.getCurrentPage())) != null) {
					actionHelper.actionPerformed(null);
				}
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.toggleLayout();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				Callback callback = new Callback(this);
				Rectangle bounds;
				Point location = (bounds = MainWindow.this.getMainContainer().getBounds()).getLocation();
				Point center = location;
				location.x += bounds.width / 2;
				center.y += bounds.height / 2;
				callback.setPosition(center.x, center.y);
				callback.setWidth((short)255);
				callback.setHeight((short)156);
				callback.setType((short) 1);
				callback.setMode(MainWindow.this.getModel().getMode());
				callback.setEnabled(true);
				MainWindow.this.addFilter(callback);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.activate();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(0);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(1);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(2);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.setCollapsed(!MainWindow.this.clipboard.isCollapsed());
				if (MainWindow.this.clipboard.isCollapsed())
					MainWindow.this.clipboard.fireExpandAll();
				else
					MainWindow.this.clipboard.fireCollapseAll();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (!MainWindow.this.clipboard.isMultiline())
					return;
				MainWindow.this.clipboard.setSorted(!MainWindow.this.clipboard.isSorted());
				if (MainWindow.this.clipboard.isSorted())
					MainWindow.this.clipboard.fireReloadAll();
				else
					MainWindow.this.clipboard.fireReloaded();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.runSearch();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.clear();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.getCache().setFlag(42, !MainWindow.this.getCache().isFlagSet(42));
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.commandSet.setFlag(32, !MainWindow.this.commandSet.isFlagSet(32));
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.commandSet.setFlag(7, !MainWindow.this.commandSet.isFlagSet(7));
				MainWindow.this.sendStartupEvents();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.settings.showDetails = !MainWindow.settings.showDetails;
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.settings.setVerbose(!MainWindow.settings.isVerbose());
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (MainWindow.settings.tracing) {
					MainWindow.settings.tracing = false;
					MainWindow.this.openFile(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), true);
				} else {
					MainWindow.settings.tracing = true;
					MainWindow.this.openFile(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), true);
				}
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				Value value;
				ItemFactory.prepare(value = MainWindow.this.getCurrentPage());
				ActionHelper[] actions;
				ComboMenu.defaultItems = actions = ItemFactory.createItems(value, false, true);
				JMenu menu = new ComboMenu(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), actions, true, false, 1);
				NodeView nodeView = MainWindow.this.getModel().getRenderer().viewFor(value);
				MainWindow.this.popupMenu = menu.getPopupMenu();
				Point point = SwingUtilities.convertPoint(MainWindow.this.contentPane, (int) nodeView.getX() + 2, (int) nodeView.getY(), MainWindow.this);
				menu.getPopupMenu().show(MainWindow.this, point.x, point.y);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.contentPane.requestFocus();
				Value value;
				ItemFactory.prepare(value = MainWindow.this.getCurrentPage());
				ActionHelper[] actions;
				ComboMenu.defaultItems = actions = ItemFactory.createContextItems(value, false, true);
				JMenu menu = new ComboMenu(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), actions, false, false, 2);
				NodeView nodeView = MainWindow.this.getModel().getRenderer().viewFor(value);
				MainWindow.this.popupMenu = menu.getPopupMenu();
				Point point = SwingUtilities.convertPoint(MainWindow.this.contentPane, (int) nodeView.getX() + 2, (int) nodeView.getY(), MainWindow.this);
				menu.getPopupMenu().show(MainWindow.this, point.x, point.y);
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.showDialog();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.toggleLayout();
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
		if (Launcher.canRunFresh()) {
			action = new AbstractAction(XorStringDecoder.decode("")) {
				@Override
				public void actionPerformed(ActionEvent event) {
					MainWindow.this.toggleSidebar();
				}
			};
			keyBindings.putAction(XorStringDecoder.decode(""), action);
		}
		action = new AbstractAction(XorStringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				ModelFacade facade = new ModelFacade(MainWindow.this);
				Value[] selected;
				boolean hasSelection = (selected = MainWindow.this.getSelectedTopics()) != null && selected.length > 0;
				if (hasSelection) {
					boolean allVisible = true;
					Value[] copy = selected;
					int length = selected.length;
					int index;
					for (int position = index = 0; position < length; position = index) {
						Value item = copy[index];
						if (facade.countFor(item) == 0) {
							allVisible = false;
							break;
						}
						index++;
					}
					if (allVisible) {
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), selected, 0);
						return;
					} else {
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), selected, 1);
						return;
					}
				} else {
					Value current = MainWindow.this.getCurrentPage();
					int count = facade.countFor(current);
					Value[] single = new Value[1];
					single[0] = current;
					if (count == 1)
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), single, 0);
					else
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), single, 1);
				}
			}
		};
		keyBindings.putAction(XorStringDecoder.decode(""), action);
	}


	private void updateHotKeys() {
		if (!DialogHelper.isPrimaryMode())
			return;
		if (this.closing2) {
			WindowsShell.setWindowHotKey(this, '\u0000');
			WindowsShell.setWindowHotKey(this.mainFrame, '\u0001');
		} else {
			WindowsShell.setWindowHotKey(this.mainFrame, '\u0000');
			WindowsShell.setWindowHotKey(this, '\u0001');
		}
	}


	private void startUpdateTimer() {
		this.updateTimer = new Timer(100, new UpdateHelper());
		this.updateTimer.start();
	}


	@Override
	protected void onBoundsApplied(int x, int y, int width, int height) {
		if (this.getExtendedState() != 6 || this.activeCount < 2)
			if (this.windowBounds != null) {
				this.windowBounds.x = x;
				this.windowBounds.y = y;
				this.windowBounds.width = width;
				this.windowBounds.height = height;
			}
	}


	@Override
	public void tick() {}


	public void openEntry(Value node, boolean replaceExisting) {
		LocaleStrings strings = LocaleStrings.getInstance();
		ModelFacade facade = new ModelFacade(this);
		if (ModelFacade.isGuarded(node)) {
			String path;
			if ((path = facade.getRootPath(node)).toLowerCase().endsWith(XorStringDecoder.decode("")))
				this.openDocument(path, false);
			else
				try {
					DialogHelper.createHandler().openPath(path);
				} catch (IOException e) {
					MainWindow.log.error(XorStringDecoder.decode(""), e);
				}
			return;
		}
		if (ModelFacade.isSpecial(node) && !ModelFacade.isRemote(node)) {
			MainWindow.log.error(new StringBuilder(XorStringDecoder.decode("")).append(node).toString());
			return;
		}
		facade.setFlagFor2(node, false);
		File[] files = facade.listDirs(node);
		Vector names = new Vector<>();
		String[] texts = facade.getPaths(node, names);
		if (files.length == 0 && texts.length == 0) {
			if (this.autoSave2 && DialogHelper.isNativeMode()) {
				this.openPath(strings.getText(XorStringDecoder.decode("")));
				return;
			}
			this.sessionManager.openDefault(node);
			return;
		}
		if (files.length == 1 && texts.length == 0) {
			try {
				if (replaceExisting)
					this.sessionManager.openReplacing(node, files[0].getCanonicalPath());
				else
					this.sessionManager.openAdding(node, files[0].getCanonicalPath());
			} catch (IOException e) {
				MainWindow.log.error(XorStringDecoder.decode(""), e);
			}
		} else if (files.length == 0 && texts.length == 1)
			try {
				this.sessionManager.openLocation(node, texts[0]);
			} catch (Exception e) {
				MainWindow.log.error(XorStringDecoder.decode(""), e);
			}
		else {
			if (this.autoSave2 && DialogHelper.isNativeMode()) {
				this.openPath(strings.getText(XorStringDecoder.decode("")));
				return;
			}
			String title = strings.getText(XorStringDecoder.decode(""));
			String[] labels = new String[names.size()];
			for (int i = 0; i < labels.length; i++)
				labels[i] = facade.getKeyAt((Integer) names.get(i));
			String chosen = FileChooser.choose(this, node, title, files, texts, labels);
			String mode = FileChooser.getLastMode();
			if (chosen == null)
				return;
			if (mode.equals(XorStringDecoder.decode("")))
				this.sessionManager.openLocation(node, chosen);
			else if (replaceExisting)
				this.sessionManager.openReplacing(node, chosen);
			else
				this.sessionManager.openAdding(node, chosen);
		}
	}


	public static ProjectXml getSharedFactory() {
		return MainWindow.appContext;
	}



    public void openDocument(String filename, boolean startup)
    {
        LocaleStrings resources = LocaleStrings.getInstance();
        if (!startup && ModelFacade.isValidName(filename)) {
            String label = resources.getText(unnamed.XorStringDecoder.decode(""));
            label = label.replaceAll(unnamed.XorStringDecoder.decode(""), 
                PathUtils.toUrl(PathUtils.normalize(filename)));
            Launcher.showDefaultMessage(label);
            return;
        }
        if (TextUtils.isBlank(filename)) {
            String result = settings.getLastDirectory();
            if (!TextUtils.isBlank(result)) {
                File file = new File(result);
                if (file.getParentFile() != null) {
                    result = file.getParentFile().getAbsolutePath();
                } else {
                    result = Launcher.getEffectiveUserHome();
                }
            } else {
                result = Launcher.getEffectiveUserHome();
            }
            filename = DialogHelper.chooseFileWithFilter(getOwnerFrame(),
                                            resources.getText(unnamed.XorStringDecoder.decode("")),
                                            result, resources.getText(unnamed.XorStringDecoder.decode("")));
            if ((filename == null) || (!(new File(filename)).exists())) {
                errorHandler.showMainPanelOnEdt();
                return;
            }
        }
        if (filename.toLowerCase().endsWith(unnamed.XorStringDecoder.decode(""))) {
            if (!AccessGuard.hasBasicAccess()) {
                Launcher.showDefaultMessage(resources.getText(unnamed.XorStringDecoder.decode("")));
                errorHandler.showMainPanelOnEdt();
                return;
            }
            String path = filename.substring(0, (filename.length() - 4)) + unnamed.XorStringDecoder.decode("");
            File other = new File(path);
            if (!other.exists()) {
                int confirm = Launcher.showConfirmDialog(
                    (Object) resources.getText(unnamed.XorStringDecoder.decode("")),
                    resources.getText(unnamed.XorStringDecoder.decode("")),
                    JOptionPane.YES_NO_OPTION);
                if (confirm != JOptionPane.YES_OPTION) {
                    errorHandler.showMainPanelOnEdt();
                    return;
                }
                String tmp = filename;
                filename = path;
                dockHost.setMenuGroupsEnabled(false, false);
                if (!openDocument(filename, false, false, true)) {
                    dockHost.setMenuGroupsEnabled(false, true);
                    errorHandler.showMainPanelOnEdt();
                    log.error(unnamed.XorStringDecoder.decode(""));
                    return;
                }
                applyLayout(filename, false, false);
                sessionManager.record(tmp, currentPart.getId(), true, false);
                errorHandler.showMainPanelOnEdt();
                return;
            } else {
                int confirm = Launcher.showConfirmDialog(
                    (Object) resources.getText(unnamed.XorStringDecoder.decode("")),
                    resources.getText(unnamed.XorStringDecoder.decode("")),
                    JOptionPane.YES_NO_OPTION);
                if (confirm != JOptionPane.YES_OPTION) {
                    errorHandler.showMainPanelOnEdt();
                    return;
                }
                filename = path;
            }
        }
        
        if (filename.toLowerCase().endsWith(unnamed.XorStringDecoder.decode("").toLowerCase())) {
            String result = DialogHelper.chooseDirectory(getOwnerFrame(),
                                            resources.getText(unnamed.XorStringDecoder.decode("")),
                                            getDefaultDirectory());
            if (result == null) {
                return;
            } else {
                FileLinker linker = new FileLinker(null);
                filename = linker.link(result, new File(filename), true);
                if (filename == null) {
                    errorHandler.showMainPanelOnEdt();
                    return;
                }
            }
        }
        if (!filename.toLowerCase().endsWith(unnamed.XorStringDecoder.decode(""))) {
            filename += unnamed.XorStringDecoder.decode("");
        }
        File file = new File(filename);
        if (!file.exists()) {
            String title = resources.getText(unnamed.XorStringDecoder.decode(""));
            String message = resources.getText(unnamed.XorStringDecoder.decode(""));
            message = resources.replaceText(message, unnamed.XorStringDecoder.decode(""), filename);
            int selection =
                Launcher.showConfirmDialog((Object) message, title,
                                         JOptionPane.OK_CANCEL_OPTION);
            if (selection == JOptionPane.OK_OPTION) {
                settings.addRecent(filename);
                errorHandler.refreshAll();              
            }
            errorHandler.showMainPanelOnEdt();
            return;
        }
        int extensionIndex = filename.toLowerCase().lastIndexOf(unnamed.XorStringDecoder.decode(""));
        if (extensionIndex != -1) {
            String alt = filename.substring(0, extensionIndex) + unnamed.XorStringDecoder.decode("");
            File altFile = new File(alt);
            if (!altFile.exists() && !FileLinker.isSymlink(file)) { 
                Launcher.showDefaultMessage(resources.getText(unnamed.XorStringDecoder.decode("")));
            }
        }
        openBackground(filename, false, true, false);
    }

    
    public void openFile(Value nodeId) {
        Item node = new ModelFacade(this).fetchItem(nodeId, true, false);
        if (node == null) {
            return;
        }
        if (!settings.firstRun && Launcher.hasPortableHome()) {            
            setLayoutMode(true);
            log.info(unnamed.XorStringDecoder.decode(""));
        }
        openEntry(node.getValue(), false);
    }

    
    public void setSafeMode(boolean enable) {
        dockingManager.setHeavyweightComponentEnabled(enable);
        JPopupMenu.setDefaultLightWeightPopupEnabled(!enable);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(!enable);
        commandSet.setFlag(37, enable);
        LocaleStrings resources = LocaleStrings.getInstance();
        EventBus bus = EventBus.getInstance();
        
        if (fileStore != null) {
            fileStore.tick();
            contentPane.removeListener(bus);
            contentPane.removeListener((PacketHandler) fileStore);
            contentPane.removeChild((ItemPainter) fileStore);
        }
        
        AutoCompleteField.setLabel(resources.getText(unnamed.XorStringDecoder.decode("")),
            Launcher.getResourceDir() + unnamed.XorStringDecoder.decode(""));
        
        AutoCompleteField.setIcon(resources.getText(unnamed.XorStringDecoder.decode("")),
            Launcher.getResourceDir() + unnamed.XorStringDecoder.decode(""));
        AutoCompleteField.setExtraButton(null, Launcher.getResourceDir() +
                unnamed.XorStringDecoder.decode(""), new AutoCompleteField.ExtraButtonListener() {
            @Override
            public void onExtraClick(JButton sender, int button) {
                new SuggestionPopup(MainWindow.this.contentPane, sender, MainWindow.this);
            }
        });
        
        searchField = fileStore = new AutoCompleteField(commandSet);
        fileStore.setSearchEnabled(false);
        fileStore.setSearchController(searchController);
        fileStore.setOptionsVisible(false);
        fileStore.setHeaderVisible(false);
        fileStore.setPrimaryButton(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode(""));
        
        fileStore.setSearchProvider(new ThoughtSearchProvider(this, fileStore));
        fileStore.addListener(actionSource);
        fileStore.setKeyDispatcher(new KeyDispatcher(this));
        
        contentPane.registerListener((PacketHandler) fileStore);
        contentPane.addChild((ItemPainter) fileStore);
        fileStore.setDataSource(contentPane);
        contentPane.setDataSource(fileStore.getActiveComponent());
        if (Launcher.isSafeModeEnabled()) {
            fileStore.setVisible(false);
        }
        refreshInputMaps();
    }



    public void setMainFrameState(boolean open) {
        if ((closing2 != open) && (Launcher.canRunFresh())) {
            boolean aboutShown = aboutDialog != null;
            if (aboutShown) {
                closeTransientDialog();
            }
            
            if (reminderWindow != null) {
                reminderWindow.dispose();
            }
            
            if (open) {
                if (settings.isPrimary()) {
                    setSafeMode(false);
                }
                
                closing2 = true;
                titleBar.setLabel(pendingTitle);
                Rectangle rect = centerPanel2.getBounds();
                Point location = rect.getLocation();
                SwingUtilities.convertPointToScreen(location, centerPanel2);
                rect.setLocation(location);
                mainFrame.setBounds(rect);
                dockingManager.getWorkspace().remove(centerPanel2);
                dockingManager.getWorkspace().add(topPanel);
                splitPane.setTopComponent(centerPanel2);
                bottomPanel.remove(detailPanel);
                centerPanel.remove(contentPanel2);
                bottomSplit.setLeftComponent(contentPanel2);
                bottomSplit.setRightComponent(detailPanel);
                if (DialogHelper.isNativeMode()) {
                    setJMenuBar(null);
                    mainFrame.setJMenuBar(dockHost);
                }
                mainFrame.setVisible(true);
                splitPane.setDividerLocation(1.0d);
                bottomSplit.setDividerLocation(0.5d);
                contentPane.updateView();
                contentPane.setViewMode(defaultZoom);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.this.setVisible(false);
                    }
                });
                if (!boundsChanged) {
                    boundsChanged = true;
                    showStatusMessage(messages.getText(unnamed.XorStringDecoder.decode("")), 2000, true);
                }
            } else {
                if (settings.isPrimary()) {
                    setSafeMode(true);
                }
                closing2 = false;
                dockingManager.getWorkspace().remove(topPanel);
                splitPane.setTopComponent(topPanel);
                dockingManager.getWorkspace().add(centerPanel2);
                bottomSplit.setLeftComponent(null);
                bottomSplit.setRightComponent(null);
                bottomPanel.add(detailPanel, unnamed.XorStringDecoder.decode(""));
                centerPanel.add(contentPanel2, unnamed.XorStringDecoder.decode(""));
                pendingTitle = titleBar.getLabel();
                if (active) {
                    titleBar.setLabel(TITLE_KEY);
                } else {
                    titleBar.setLabel(dialogTitle);
                }
                if (DialogHelper.isNativeMode()) {
                    mainFrame.setJMenuBar(null);
                    setJMenuBar(dockHost);
                }
                mainFrame.setVisible(false);
                contentPane.setOpaque(true);
                contentPane.setViewMode(3);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.this.setVisible(true);
                        MainWindow.this.componentResized(null);
                    }
                });
            }
            if (aboutShown) {
                showInfoDialog();
            }
            
            refreshDocking();
            refreshCurrentNode();
            refreshInputMaps();
        }       
    }



    public void toggleSidebar() {
        if (layoutIndex == 4) {
            if (autoSave2) {
                layoutIndex = 0;
                hideCursorTemporarily();
                showOptionsDialog();
            } else if (!hasOpenDialogs()) {
                layoutIndex = 1;
                savedBounds = new Rectangle(windowBounds);
                showOptionsDialog();
            } else {
                layoutIndex = 3;
            }
            setDisplayMode(splitPane.getDividerLocation());
            contentPane.setViewMode(0);
            setSplitLayout(true);
        } else {
            advanceLayout();
            splitPane.setDividerLocation(displayMode);

            if (layoutIndex == 3) {
                DialogPlacer.place(mainFrame);
            }
            
            if (layoutIndex <= 1) {
                advanceLayout();
            }
            
            if (layoutIndex == 0) {
                savedLocation = windowBounds.getLocation();
                hideDock();
            }
            
            layoutIndex = 4;
        }        
    }



    public void setKeepOnTopState(boolean onTop) {
        getContentPanel().setReady(true);
        bodyComponent.refreshState();
        if (AccessGuard.hasProAccess() && !reminderFrameAdded) {
            reminderFrameAdded = true;
            LocaleStrings resources = LocaleStrings.getInstance();
            // a blank 1x1 image hides the frame's icon
            ImageIcon icon = new ImageIcon(createImage(1, 1));
            DockableFrame frame = createFrame(resources.getText(unnamed.XorStringDecoder.decode("")),
                    unnamed.XorStringDecoder.decode(""), dockedFrameData, 2);
            frame.setFrameIcon(icon);
            dockingManager.addFrame(frame);
        }
        if (onTop && Launcher.showQuestion((Object) messages.getText(unnamed.XorStringDecoder.decode(""))) == 0) {
            ActionHelper.perform(this, 707);
        }
    }


    public void setViewZoom(int i) {
        monitorPeriod = i;
    }



    @Override
    public void windowGainedFocus(WindowEvent event) {
        Window window = event.getOppositeWindow();
        if ((window != null) && (window.getClass().getName().startsWith(unnamed.XorStringDecoder.decode("")))) {
            contentPanel2.getEditor().setDirty(true);
        }
        if ((getFocusIndex() == -1) || closing2) {
            return;
        }
        focusComponent();
    }

    
    public boolean hasActiveWindows() {
        if (historyIndex > 0) {
            return true;
        }       
        return false;
    }

 
    
    private void initListenersOnce() {
        for (Iterator iterator = dockingManager.getAllFrameNames().iterator(); iterator.hasNext();) {
            String frameName = (String)iterator.next();
            DockableFrame frame = dockingManager.getFrame(frameName);
            if ((frame.isAutohide())) {
                dockingManager.toggleAutohideState(frameName);
            }
        }
    }

       
  
    public void showOptionsDialog() {
        if (!contentPane.containsChild(bannerLayer)) {
            badge.setWidth(bannerLayer.getArea().width);
            contentPane.addChild((ItemPainter) bannerLayer);
            contentPane.repaint();
        }
        setBoundsFromRect(lastBounds);
        applyCompactLayout(false);
    }

    
    public FileDropListener getMainContainer() {
        return contentPane;
    }



  
    private void clearCachedSelections() {
        focusedTopic = null;
        hoverTopic = null;
        currentPageId = null;
        homeTarget = null;
        fullScreen = false;
    }





    public void startBackgroundSync() { 
        if (Launcher.showQuestion((Object) messages.getText(unnamed.XorStringDecoder.decode(""))) == 0) {
            new Thread() {         
                @Override
                public void run() {
                    DatabaseSyncer.runInteractive(MainWindow.this, MainWindow.this.getSession().getBrainDatabase());
                }
            }.start();
        }
    }


    public void showInfoDialog() {      
        if ((aboutDialog != null) && aboutDialog.isVisible()) {
            return;
        }
        aboutDialog = ItemListPanel.show(this);       
    }



    public Value[] getSelectedTopics() {
        return nodeBuffer;
    }

    


    public void showCreateDialog() {
        AddRuleDialog dialog = new AddRuleDialog(this);
        dialog.setVisible(true);
    }


   
    
    public void closeAllDialogs() {
        while (openDialogs.size() > 0) {
            JDialog dialog = openDialogs.remove(0);
            dialog.setVisible(false);
            dialog.dispose();
        }
    }


    
    private void updateOutlineMode() {
        if (!settings.simpleOutline) {
            dockingManager.setOutlineMode(3);
        } else {
            dockingManager.setOutlineMode(1);           
        }        
    }

    


    public void openEntry(TimeSlot entry) {
        if (entry == null) {
            return;
        }
        openFile(entry.getAssignee());
        dockedFrameData.tree.updateSelection(entry, false);
        dockingManager.activateFrame(activeFrameName);
    }


    public void toggleLayoutState() {
        updateNavigation();
        if (dialogHelper != null) {
            dialogHelper.reset();
        }
    }


    public void setSelectedTopic(Value nodeId) {
        ModelFacade navigator = new ModelFacade(this);
        if ((navigator.isOpen(currentPageId)) || 
                (fullScreen && !navigator.matches(nodeId))) {
            currentPart.removeEdge(currentPageId, (Value) null);
        }
        fullScreen = navigator.matches(nodeId);
    }


    public void unlinkSelected(Value nodeId) {
        new ModelFacade(this).updateLink(nodeId);
    }

    


    public void saveWindowBounds() {    
        dockCount = getDockSide();
        dockingManager.saveLayoutData();
    }


    private void hideCursorTemporarily() {
        try {
            Robot robot = new Robot();
            robot.mouseMove(5000, 5000);
        } catch (AWTException exception) {
            // Do nothing
        }
    }

    
    
    private void resetControllers() {
        commandSet.reset();
        contentPane.removeListener((PacketHandler) dragLayer);
        contentPane.removeChild((ItemPainter) dragLayer);
        contentPane.removeListener((PacketHandler) clickHandler);
        contentPane.removeChild((ItemPainter) clickHandler);
        dragLayer = new DragLayer();
        contentPane.registerListener((PacketHandler) dragLayer);
        contentPane.addChild((ItemPainter) dragLayer);
        actionHandler.onAttached(dragLayer);
        clickHandler = new HitTester();
        contentPane.registerListener((PacketHandler) clickHandler);
        contentPane.addChild((ItemPainter) clickHandler);
        contentPane.refreshChildren();
    }

    
    public void cancelPending() {
        if (busy) {
            busy = false;
            backgroundThread.interrupt();
            setBusyState(true);
            if (closing != active) {
                showIdleCursor();
            }
        }
    }


    public void addEventSink(Callback handler) {
        if (handler != null) {
            contentPane.dispatchNotice(handler);
        }       
    }

    
    public void sendPendingItems() {
        if (pendingIds != null) {
            Vector items = new Vector<>();            
            for (int i = 0; i < pendingIds.size(); i++) {
                items.add(new ModelFacade(this).fetchItem((Value) pendingIds.get(i), true, false));
            }
            Callback reply = new Callback(this);
            reply.setType((short) 170);
            reply.setSubtype((short) 167);
            reply.setPayload(new GroupResult(new Vector(), items));
            addFilter(reply);
            pendingIds = null;
        }
    }


    public String getBoundsString() {
        return savedBounds.x + unnamed.XorStringDecoder.decode("") + savedBounds.y +
            unnamed.XorStringDecoder.decode("") + savedBounds.width + unnamed.XorStringDecoder.decode("") + savedBounds.height;
    }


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
        return history.isEmpty();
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
        currentPageId = page;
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


    public String getCurrentPageName() {

        if (navigator.getStore() == null) {
            return null;
        } else {

            return navigator.getStore().getItemStore().getBrainName();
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
            dockFloatingFrames();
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
                ArchiveWriter syncLog;
                syncLog = new ArchiveWriter(connection);
                syncLog.write(XorStringDecoder.decode("") + status + XorStringDecoder.decode(""));
                LocaleStrings strings = LocaleStrings.getInstance();
                if (BackupStatus.promptPending && !DatabaseSyncer.isRunning()) {
                    BackupStatus.promptPending = false;
                    int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")),
                            strings.getText(XorStringDecoder.decode("")), 2);
                    if (choice == 0) {
                        syncLog.open();
                        syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                        syncLog.close();
                        ToggleItem job = new ToggleItem(syncLog, this, 0);
                        EventBus bus = EventBus.getInstance();
                        syncLog.write(XorStringDecoder.decode("") + job + XorStringDecoder.decode(""));
                        bus.post(job);
                    }
                } else if (!status.isUpToDate() && !DatabaseSyncer.isRunning()) {
                    int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")), strings.getText(XorStringDecoder.decode("")),
                            2);
                    if (choice == 0) {
                        syncLog.open();
                        syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                        syncLog.close();
                        ToggleItem job = new ToggleItem(syncLog, this, 0);
                        EventBus bus = EventBus.getInstance();
                        syncLog.write(XorStringDecoder.decode("") + job + XorStringDecoder.decode(""));
                        bus.post(job);
                    }
                } else {
                    IndexRunner indexRunner = new IndexRunner(connection);
                    syncLog.write(XorStringDecoder.decode("") + indexRunner + XorStringDecoder.decode(""));
                    if (!indexRunner.isFreshStart() && !DatabaseSyncer.isRunning()) {
                        int choice = Launcher.showConfirmDialog((Object) strings.getText(XorStringDecoder.decode("")),
                                strings.getText(XorStringDecoder.decode("")), 2);
                        if (choice == 0) {
                            syncLog.open();
                            syncLog.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                            syncLog.close();
                            ToggleItem job = new ToggleItem(syncLog, this,
                                    1);
                            EventBus bus = EventBus.getInstance();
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
            setMainFrameState(false);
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
        dockState = getDockSide();
        if (dockState == -1) {
            fullScreenLocation = getCenter();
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
            reminderFrameAdded = true;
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


	public void startBackgroundTask()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				final ProgressThread progress = new ProgressThread(messages
						.getText(XorStringDecoder.decode("")), messages
						.getText(XorStringDecoder.decode("")), -1);
				progress.startTracker();
				final ModelFacade model = new ModelFacade(MainWindow.this);
				try
				{
					model.addRecord(progress);
				}
				catch (final Exception e)
				{
					log.error(XorStringDecoder.decode(""), e);
				}
				progress.setState(true);
			}
		}.start();
	}


	/**
	 * Opens the given location on a worker thread, then finishes the layout on
	 * the event dispatch thread.
	 * 
	 * @param location
	 *            the file to open
	 */
	private void openBackground(final String location, final boolean readOnly,
			final boolean addToHistory, final boolean record)
	{
		// Ignore requests while another open is in progress.
		if (pendingOpen)
		{
			return;
		}
		final MainWindow window = this;
		pendingOpen = true;
		dockHost.setMenuGroupsEnabled(false, false);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				window.bodyComponent.setSpinning(true);
				if (MainWindow.this.infoDialog != null && MainWindow.this.infoDialog.isVisible())
				{
					MainWindow.this.infoDialog.actionPerformed(null);
				}
				final boolean opened = MainWindow.this.openDocument(location, readOnly, addToHistory, record);
				MainWindow.this.pendingOpen = false;
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						if (!opened)
						{
							MainWindow.this.errorHandler.showMainPanelOnEdt();
							MainWindow.this.dockHost.setMenuGroupsEnabled(false, true);
						}
						else
						{
							MainWindow.this.applyLayout(location, readOnly, addToHistory);
							if (MainWindow.reminderDialog != null)
							{
								MainWindow.reminderDialog.refresh();
							}
							ActionHelper.refreshState();
							MainWindow.this.refreshToolbar();
							if (readOnly)
							{
								final List files = FilePickerDialog.getSelectedFiles();
								new Thread(new Runnable()
								{
									@Override
									public void run()
									{
										final boolean single = files.size() == 1;
										for (final Iterator iterator = files.iterator(); iterator.hasNext();)
										{
											final String path = ((File) iterator.next()).getAbsolutePath();
											final IndexManager connection = MainWindow.this.getSession().getBrainDatabase();
											final ProgressThread progress = new ProgressThread(
													MainWindow.messages.getText(XorStringDecoder.decode("")),
													MainWindow.messages.getText(XorStringDecoder.decode("")),
													9);
											progress.start();
											final ThoughtSaver listener = new ThoughtSaver(connection);
											XmlSyncParser.startSync(connection, path,
													MainWindow.this.getDocumentContext().getValue(), false,
													progress, new LocalEntityResolver(), listener, false, single);
											// Wait for each import to finish before starting the next.
											while (!progress.isReady())
											{
												try
												{
													Thread.sleep(1000L);
												}
												catch (InterruptedException e)
												{
												}
											}
										}
									}
								}).start();
							}
						}
					}
				});
			}
		}).start();
	}


	public void renamePage(final Value location)
	{
		final String name = getDirectory(location);
		if (name != null)
		{
			sessionManager.setName(location, name);
		}
	}


	public void setReady(final boolean ready)
	{
		this.active = ready;
	}


	public void showDialog()
	{
		new ChoiceListDialog(this);
	}


	public Value getCurrentPage()
	{
		Item current = null;
		final NodeView view = getMainContainer().getSettings().getCurrentPage();
		if (view != null)
		{
			current = view.getNodeItem();
		}
		if (current == null)
		{
			current = getViewState().getCurrentItem();
		}
		if (current == null)
		{
			if (getConfig() == null)
			{
				return null;
			}
			current = getConfig().getRootItem();
		}
		return current.getValue();
	}


	/**
	 * @param location
	 *            the file to open
	 */
	private void applyLayout(final String location, final boolean readOnly,
			boolean addToHistory) throws HeadlessException
	{
		final long start = System.currentTimeMillis();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		history.clear();
		historyIndex = -1;
		bodyComponent.goOnline();
		if (settings.boundsText != null)
		{
			lastBounds = parseBounds(settings.boundsText);
			if (lastBounds.width < 1 || lastBounds.height < 1)
			{
				lastBounds = null;
			}
		}
		displayMode = settings.displayMode;

		settings.setFilePath(location, false, true);

		settings.refresh();

		currentPart = navigator.getDocument();
		updateTitle();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));

		dockHost.setMenuGroupsEnabled(true, true);

		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));

		rebuildTree();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));

		if (Launcher.isStartBlank())
		{
			navigator.sendMessage(null);
		}
		else
		{
			String item = Launcher.getStartThought();
			final String title = Launcher.getStartThoughtName();
			if (title != null)
			{
				Launcher.setStartThoughtName(null);
				final List<Item> named = getSession().getItemStore().findByTitle(title);
				final Value value = named.isEmpty() ? null : named.get(0).getValue();
				if (value != null)
				{
					item = value.toString();
				}
				else
				{
					Launcher
							.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
				}
			}
			navigator.sendMessage(item);
		}
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (!busy)
		{
			log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
			documentView.setModel(currentPart);
			log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
			documentView.refreshController();
		}

		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		setRebuilt(true);
		sendCloseCommand();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		final StatsTracker tracker = StatsTracker
				.of(this);
		final SchedulerPolicy scheduler = SchedulerPolicy.of(this);
		if (tracker != null)
		{
			tracker.track(getSession().getDataDir());
		}
		if (scheduler != null)
		{
			scheduler.start();
		}
		final ProjectServlet cache = ProjectServlet
				.getInstance(XorStringDecoder.decode(""));
		final ArchiveWriter writer = new ArchiveWriter(
				this);
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));

		searchController.bindSession(this, readOnly);
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (cache != null)
		{
			File f = cache.getCache().getFile();
			try
			{
				final String name = f.getName();
				final ModelFacade rootInitializer = new ModelFacade(this);
				final String absolutePath = rootInitializer.getDirectory() + File.separator + name;

				cache.load(absolutePath);
				log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
				if (cache.hasChanges())
				{
					addToHistory = false;
					log.info(XorStringDecoder.decode("") + absolutePath);
				}
			}
			catch (Exception e)
			{
				log.error(XorStringDecoder.decode(""), e);
				this.errorHandler.showMainPanelOnEdt();
			}
			if (readOnly)
			{
				writer.open();
				writer.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
				writer.close();
				final ToggleItem item = new ToggleItem(
						writer, this, 0, false, false);
				final EventBus bus = EventBus.getInstance();
				writer.write(XorStringDecoder.decode("") + item + XorStringDecoder.decode(""));
				bus.post(item);
			}
			else if (addToHistory)
			{
				startSyncThread();
			}
		}

		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (fileStore != null)
		{
			fileStore.setText(XorStringDecoder.decode(""));
		}
		if (exportQueue != null)
		{
			exportQueue.clear();
		}
		writer.close();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		final StringBuilder buf = new StringBuilder(XorStringDecoder.decode(""));
		final RecentFiles recent = RecentFiles.getInstance();
		if (recent.size() > 0)
		{
			final FileRecord[] items = new FileRecord[recent.size()];
			for (int i = 0; i < recent.size(); i++)
			{
				items[i] = recent.getItem(i);
			}
			// Stamp recent files that have no date yet.
			for (int i = 0; i < items.length; i++)
			{
				final FileRecord item = items[i];
				if (item.getDate() == null)
				{
					final String path = item.getFile().getAbsolutePath();
					log.debug(XorStringDecoder.decode("") + path);
					buf.append(path).append(XorStringDecoder.decode(""));
					recent.addItem(new FileRecord(item.getFile(),
							new Date()));
				}
			}
		}
		buf.length();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		expanded = true;
		final ColorPalette palette = ColorPalette
				.getInstance();
		palette.setSource(this);
		expanded = false;
		actionBuilder.entryList.relayout();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		eventBridge.initialize();

		this.scheduleRefresh();

		ItemFactory.initialize();

		contentPanel2.load();

		ItemFactory.reset();

		searchController.execute();

		PresetManager.getInstance().clearSelected();

		startPolling();

		detailPanel.installModelListener();

		checkLock();

		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if ((settings.showWelcome) && !this.loaded)
		{
			PageDialog.showDialog(this);
			loaded = true;
		}

		log.info(XorStringDecoder.decode(""));
		// the brain's saved panel layout (what closeBrain saves); opening the brain file again here would open it anew
		MainWindow.dockingManager.loadLayoutData();
		log.info(XorStringDecoder.decode(""));

		if (Launcher.isSafeModeEnabled())
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					MainWindow.this.refreshAll();
				}
			});
		}
		ListenerRegistry.register(this);
		if (settings.restoreLast && enabled)
		{
			enabled = false;

			final java.util.Timer poll = new java.util.Timer();
			// Refresh the tool bar one tick after a current page is known.
			poll.schedule(new TimerTask()
			{
				private boolean ready = false;

				@Override
				public void run()
				{
					if (ready)
					{
						MainWindow.this.refreshToolbar();
						poll.cancel();
					}
					if (MainWindow.this.currentPageId != null)
					{
						ready = true;
					}
				}
			}, 100L, 100L);
		}
		else
		{
			if (settings.quitOnLoad)
			{
				this.active = false;
				pathLabel.setPath(Launcher.getRuntimeDir() + XorStringDecoder.decode(""));
				String id = dockingManager.getFirstFrameKey();
				while (id != null)
				{
					frameKeys.add(id);
					dockingManager.setFrameUnavailable(id);
					id = dockingManager.getNextFrame(id);
				}
			}
			else
			{
				this.active = true;
			}
		}
	}


	public void saveState()
	{
		navigator.saveCopy();
	}


	public JDialog findDialog(final ColorEntry item)
	{
		final ArrayList list = closing2 ? dialogs : openDialogs;
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i) instanceof PageEditDialog
					&& ((PageEditDialog) list.get(i)).getPage()
							.equals(item))
			{
				return (JDialog) list.get(i);
			}
		}
		return null;
	}


	public void addDialog(final JDialog dlg)
	{
		if (closing2)
		{
			dialogs.add(dlg);
		}
		else
		{
			openDialogs.add(dlg);
		}

	}


	public void syncSelection()
	{
		final short mode = BoardController.MODE_VIEW;
		final Callback callback = new Callback(
				null);
		callback.setType((short) 172);
		callback.setArg(mode);
		addFilter(callback);
		bodyComponent.updateButtons(mode);
		settings.setMode(mode);
	}


	/**
	 * Remove all key bindings from the document view.
	 */
	public void clearKeyBindings()
	{
		final InputMap map = documentView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		map.clear();
	}


	/**
	 * {@inheritDoc}
	 */
	public WorkspaceSession getSession()
	{
		if (navigator == null)
		{
			return null;
		}
		return navigator.getStore();
	}


	public Item getDocumentContext()
	{
		if (currentPart == null)
		{
			return null;
		}
		return currentPart.getRootItem();
	}


	public void resetDockLayout()
	{
		dockingManager.resetToDefault();
	}


	public boolean hasDocument()
	{
		if (this.navigator != null && this.navigator.getDocument() != null)
		{
			return true;
		}
		return false;
	}


	/**
	 * Open the first page with the given title once the user confirms.
	 * 
	 * @param title
	 */
	public void openPageNamed(final String title)
	{
		final LocaleStrings messages = LocaleStrings.getInstance();
		final String text = messages
				.getText(XorStringDecoder.decode(""));
		final int action = Launcher
				.showConfirmDialog(
						(Object) messages
								.getText(XorStringDecoder
										.decode("")),
						text, 0);
		if (action != 0)
		{
			return;
		}
		final Vector children = new ModelFacade(this).listByName(title, false);
		if (children.size() > 0)
		{
			openLocation((Value) children.get(0));
		}
	}


	/**
	 * Remembers the bounds parsed from the given text.
	 * 
	 * @param line
	 */
	public void rememberBounds(final String line)
	{
		this.savedBounds = parseBounds(line);
	}


	/**
	 * Creates a dockable frame whose title follows its key.
	 */
	protected static DockableFrame createFrame(final String title,
			final String key, final Component comp, final int mode)
	{
		final DockableFrame frame = new DockableFrame(title)
		{
			@Override
			public void setKey(final String key)
			{
				super.setKey(key);
				super.setTitle(key);
				super.setTabTitle(key);
			}
		};
		frame.setInitMode(4);
		frame.setInitSide(2);
		frame.setInitIndex(mode);
		frame.setAvailableButtons(30);
		frame
				.setPreferredSize(new Dimension(100,
						100));
		frame.add(comp);
		return frame;
	}


	public void openFile(final String path, final boolean readOnly)
	{
		showStatusMessage(path, 5000, readOnly);
	}


    public Thread getBackgroundThread() {
        return backgroundThread;
    }


    public void showStatusMessage(String text) {
        showStatusMessage(text, statusTimeout, true);
    }


    public void showStatus(String text) {
        showStatusMessage(text, 0, true);
    }


    public void showStatusMessage(final String text, int timeoutMs, boolean refresh) {
        statusText = text;
        if (timeoutMs > 0) {
            Timer clear = new Timer(timeoutMs, e -> {
                if (statusText == text) {
                    statusText = "";
                    refreshStatus();
                }
            });
            clear.setRepeats(false);
            clear.start();
        }
        if (refresh) {
            refreshStatus();
        }
    }


    public void refreshStatus() {
        repaint();
    }


    public void showMessage(String message, boolean inStatusBar) {
        if (!inStatusBar) {
            Launcher.showMessage(message);
        } else {
            showStatusMessage(message);
        }
    }


    public void resetRefreshDelay() {
        fadeDelay = 50L;
        forceRefresh = true;
    }


    public void applyMaximized(boolean maximized) {
        setMaximized(maximized, getRestorePoint());
    }


    public boolean confirmAction(int count, String name, boolean alternate) {
        LocaleStrings strings = LocaleStrings.getInstance();
        String title = null;
        String message = null;
        if (count == 1) {
            title = strings.getString(unnamed.XorStringDecoder.decode(""));
            if (alternate) {
                message = strings.getString(unnamed.XorStringDecoder.decode(""));
            } else {
                message = strings.getString(unnamed.XorStringDecoder.decode(""));
            }
            message = strings.replace(message, unnamed.XorStringDecoder.decode(""), name);
        } else {
            title = strings.getString(unnamed.XorStringDecoder.decode(""));
            message = strings.getString(unnamed.XorStringDecoder.decode(""));
            message = strings.replace(message, unnamed.XorStringDecoder.decode(""), Integer.toString(count));
        }
        if (title == null) {
            title = Launcher.getAppTitle();
        }
        if (Launcher.showConfirmDialog((Object) message, title, 2) == 0) {
            return true;
        }
        return false;
    }


    private void initComponents() {
        setModified(false);
        setBackground(Color.lightGray);
        thoughtPanel.setMinimumSize(new Dimension(295, 100));
        dockHost.createMenus();
        dockHost.setMenuGroupsEnabled(false, true);
        toolBar.buildComponents();
        toolBar.setFloatable(false);
        getContentPane().add(toolBar, unnamed.XorStringDecoder.decode(""));
        installActionMap();
        refreshInputMaps();
        eventBridge = new NodeListPanel(this);
        filterManager = new FilterManager(this);
        finishInit();
    }


    public void handleExternalSelection(Value thought) {
        if (thought.equals(new ModelFacade(this).getDefault())) {
            return;
        }
        if (settings.getSelectionMode() == 1) {
            setCurrentTarget(thought);
        } else {
            if (isBusy() || isActive()) {
                return;
            }
            if (settings.autoDismiss) {
                dismissPopups();
            }
            externalNavigation = true;
            openLocation(thought);
        }
    }


    public boolean openBrainLink(String link) {
        // the brain id follows an 8-character prefix and ends 36 characters after the decoded marker length
        int idEnd = unnamed.XorStringDecoder.decode("").length() + 36;
        String brainId = link.substring(8, idEnd);
        ModelFacade model;
        if ((model = new ModelFacade(this)).hasEngine() && brainId.equals(model.getBrainId())) {
            int suffixStart = link.lastIndexOf(unnamed.XorStringDecoder.decode(""));
            String thoughtId = null;
            if (suffixStart > idEnd + 1) {
                thoughtId = link.substring(idEnd + 1, suffixStart);
            } else {
                thoughtId = link.substring(idEnd + 1);
            }
            Value thought;
            if ((thought = model.resolveNode(thoughtId)) == null) {
                Launcher.showMessage(messages.getString(unnamed.XorStringDecoder.decode("")));
                return false;
            }
            openLocation(thought);
            return true;
        }
        String path;
        if ((path = FileRegistry.getInstance().getPath(brainId)) == null) {
            Launcher.showMessage(messages.getString(unnamed.XorStringDecoder.decode("")));
            return false;
        }
        int suffixStart;
        if ((suffixStart = link.lastIndexOf(unnamed.XorStringDecoder.decode(""))) > idEnd + 1) {
            link = link.substring(0, suffixStart);
        }
        if (ModelFacade.isWebBrain(path)) {
            try {
                DialogHelper.createHandler().openUrl(link);
            } catch (IOException e) {
                log.error(link, e);
            }
            return true;
        }
        Launcher.setStartThought(link.substring(idEnd + 1));
        openBrainFile(path);
        return true;
    }


    public DockingManager getDockingManager() {
        return dockingManager;
    }

    public WorkspaceSession getWorkspace() {
        return getSession();
    }

    public WorkspaceSession getSessionManager() {
        return getSession();
    }

    public BoardController getModel() {
        return model;
    }

    public Document2 getConfig() {
        return currentPart;
    }

    public Document2 getDocument2() {
        return currentPart;
    }

    /** @return the display options with the colours and flags of the views */
    public DisplayOptions getCache() {
        return commandSet;
    }

    public boolean isReady() {
        return active;
    }

    /** @return the key bindings of the main window */
    public KeyBindingTableModel getSessionInfo() {
        return keyBindings;
    }

    public void setCurrentTarget(Value target) {
        currentTarget = target;
    }

    public boolean canGoBack() {
        return historyIndex > 0;
    }

    public ChildWindowFrame getMainFrame() {
        return mainFrame;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    /** Sets up the window: title, place and size from the settings; closing it ends the program. */
    private void initWelcomeWindow() {
        setTitle(Launcher.buildWindowTitle());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        if (settings.boundsText != null) {
            setBounds(parseBounds(settings.boundsText));
        } else {
            setSize(Toolkit.getDefaultToolkit().getScreenSize().width * 3 / 4,
                    Toolkit.getDefaultToolkit().getScreenSize().height * 3 / 4);
            setLocationRelativeTo(null);
        }
    }

    /** Puts the menu bar and the key bindings in place and docks the panels around the workspace. */
    private void initComponents2() {
        // the board layers, panels and controllers the window's paths use
        cursorTool = new CursorTool();
        toolStrip = new ToolStrip();
        actionHandler2 = badge = new AnimatedBadge();
        titleBar = bannerLayer = new BannerLayer();
        browserPanel = new BrowserPanel();
        searchController = actionSource = new InstantSearchController(this);
        layoutButton = new IconButton(new ImageIcon(EXPAND_ICON));
        panelState = new PanelState();
        thoughtListDialog = new ThoughtListDialog(this);
        exemptNodes = new ArrayList();
        floatingDialogs = new ArrayList<>();
        dockedDialogs = new ArrayList<>();
        mainFrame = new ChildWindowFrame(this);
        actionBuilder = new ColorPanel(this, ColorPalette.getInstance());
        topPanel = new JPanel(new BorderLayout());
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        bottomSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        sidePanel = new SidePanel();
        pathLabel = new ImageWidget();
        actionHandler = new DragController(commandSet, model);
        contentPane.addChild((ItemPainter) actionHandler);
        contentPane.registerListener((PacketHandler) actionHandler);
        resetControllers();
        thoughtPanel = contentPanel2;
        initComponents();
        registerKeyBindings(getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), getRootPane().getActionMap());
        initDocking();
    }

    /** Keeps the window's place and size in the settings. */
    private void saveWindowState() {
        if ((getExtendedState() & MAXIMIZED_BOTH) == 0) {
            settings.boundsText = boundsToString(getBounds());
        }
    }

    @Override
    public void windowClosing(WindowEvent event) {
        saveWindowState();
        Launcher.exitApplication(false, true, true);
    }

    public void openBrainFile(String path) {
        openBackground(path, false, true, false);
    }


    public void activateDockFrame() {
        if (activeFrameId != null) {
            if (!dockFramesReady) {
                initDocking();
            }
            dockingManager.activateFrame(activeFrameId);
        }
    }


    private Value jumpToRandomThought() {
        if (brain == null) {
            return null;
        }
        Neighborhood current = brain.getCurrentContext();
        Vector candidates = new Vector<>();
        candidates.addAll(current.getChildren());
        Vector parents = current.getParents();
        candidates.addAll(parents);
        candidates.addAll(current.getJumps());
        Vector siblings = new Vector<>();
        for (int index = 0; index < parents.size(); index++) {
            Value parent = (Value) parents.elementAt(index);
            Neighborhood parentContext = new Neighborhood(brain, parent, unnamed.XorStringDecoder.decode(""));
            Vector children = parentContext.getChildren();
            children.remove(current.getCenter());
            siblings.addAll(children);
        }
        Random random = new Random(System.currentTimeMillis());
        Value next = null;
        while (next == null) {
            // siblings are picked one time in four, direct neighbours otherwise
            if (siblings.size() > 0 && random.nextInt(4) == 0) {
                int pick = random.nextInt(siblings.size());
                next = (Value) siblings.elementAt(pick);
            } else if (candidates.size() > 0) {
                int pick = random.nextInt(candidates.size());
                next = (Value) candidates.elementAt(pick);
            } else {
                handleNoJumpTarget();
                if (next == null || next.equals(current.getCenter())) {
                    return null;
                }
            }
            // recently visited thoughts are less likely to be chosen again
            int historyIndex = idQueue.indexOf(next);
            int historySize = idQueue.size();
            int age = historySize - historyIndex;
            if (historyIndex != -1) {
                if (random.nextInt(cacheLimit + 2 - age) == 0) {
                    idQueue.remove(next);
                } else {
                    next = null;
                }
            }
        }
        ((ArrayList) idQueue).add((Object) next);
        if (idQueue.size() > cacheLimit) {
            idQueue.remove(0);
        }
        openLocation(next);
        return next;
    }


    private void closeBrain() {
        saveWindowState();
        closeAllDialogs();
        if (reminderDialog != null) {
            reminderDialog.setVisible(false);
        }
        if (brain != null) {
            getModel().getRenderer().clearNodes();
            dockHost.setMenuGroupsEnabled(false, true);
            disposeDialogs();
            setCurrentTarget((Value) null);
            settings.setMode(BoardController.MODE_DEFAULT);
            getModel().getRenderer().clearNodes();
            searchField.keyReleased(new KeyEvent(this, 0, System.currentTimeMillis(), 0, 27, ' '));
        }
        filterManager.reset();
        final SchedulerPolicy scheduler = SchedulerPolicy.of(this);
        if (scheduler != null) {
            scheduler.stop();
        }
        if (getBrainPath() != null) {
            saveLayout();
        }
        setTitle(Launcher.getAppTitle());
        setModified(false);
        brain = null;
        toolBar.getButtonFactory().clearSelection();
        toolBar.setActive(false);
        Iterator frames = dockingManager.getAllFrames().iterator();
        while (frames.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) frames.next());
            if (frame.isFloated()) {
                dockingManager.toggleState(frame, false);
            }
        }
    }


    public void requestViewReset() {
        resetView();
    }


    public void runBrainCheck() {
        if (Launcher.confirmYesNo((Object) messages.getString(unnamed.XorStringDecoder.decode(""))) == 0) {
            new Thread() {
                @Override
                public void run() {
                    ProgressThread progress = new ProgressThread(
                            MainWindow.messages.getString(unnamed.XorStringDecoder.decode("")),
                            MainWindow.messages.getString(unnamed.XorStringDecoder.decode("")), -1);
                    progress.start();
                    int[] counts = new ModelFacade(MainWindow.this).runCheck(progress);
                    String message = MainWindow.messages.getString(unnamed.XorStringDecoder.decode(""));
                    message = MainWindow.messages.replace(message, unnamed.XorStringDecoder.decode(""),
                            String.valueOf(counts[0]));
                    message = MainWindow.messages.replace(message, unnamed.XorStringDecoder.decode(""),
                            String.valueOf(counts[1]));
                    Launcher.showMessage(message);
                }
            }.start();
        }
    }


    private void setDetachedLayout(boolean detached) {
        if (detached) {
            splitPane.setTopComponent(null);
            mainFrame.setContentPane(contentPanel);
            mainFrame.validate();
        } else {
            mainFrame.setContentPane(splitPane);
            splitPane.setTopComponent(contentPanel);
        }
        closing2 = detached;
    }


    public boolean isSearchFieldFocused() {
        return searchField.hasFocus();
    }


    @Override
    public void addInitListener(ModelFacade.InitListener listener) {
        initListeners.add(listener);
    }


    public boolean hasOpenDialogs() {
        if (openDialogs.size() > 0) {
            return true;
        }
        return false;
    }


    public int getViewLevel() {
        return viewLevel;
    }


    private void processFlaggedThoughts() {
        ModelFacade model = new ModelFacade(this);
        Vector flagged = new Vector<>();
        Iterator contexts = model.getAllContexts().iterator();
        while (contexts.hasNext()) {
            Neighborhood context = (Neighborhood) contexts.next();
            String primaryText = null;
            AttributeValue value = context.getSection(unnamed.XorStringDecoder.decode(""))
                    .get(unnamed.XorStringDecoder.decode(""));
            if (value != null) {
                primaryText = (String) value.getValue();
            }
            String secondaryText = null;
            value = context.getSection(unnamed.XorStringDecoder.decode(""))
                    .get(unnamed.XorStringDecoder.decode(""));
            if (value != null) {
                secondaryText = (String) value.getValue();
            }
            if (!TextUtils.isEmpty(secondaryText) && TextUtils.isEmpty(primaryText)) {
                flagged.add(context);
                flagged.addAll(model.getDescendantContexts(context.getCenter(), true));
            }
        }
        Iterator marked = flagged.iterator();
        while (marked.hasNext()) {
            Neighborhood context = (Neighborhood) marked.next();
            model.setFlag(context.getCenter(), 1);
        }
    }


    private void createReminderDialog() {
        if (AccessGuard.hasProAccess()) {
            reminderDialog = ReminderDialog.show(this, dockedFrameData);
        }
    }


    public void resetView() {
        Message command = new Message(null);
        command.setCode((short) 153);
        command.setPayload((Object) unnamed.XorStringDecoder.decode(""));
        addFilter(command);
        command.setCode((short) 151);
        addFilter(command);
    }


    public void updateEditors(String text) {
        for (int index = 0; index < openDialogs.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) openDialogs.get(index).getContentPane()) instanceof ThoughtEditPanel) {
                ((ThoughtEditPanel) panel).update(text);
            }
        }
        for (int index = 0; index < dialogs.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) dialogs.get(index).getContentPane()) instanceof ThoughtEditPanel) {
                ((ThoughtEditPanel) panel).update(text);
            }
        }
    }


    public void showContextList(Neighborhood context) {
        if (settings.getFilterMode() != 0) {
            exemptNodes.add(context.getCenter());
        }
        ModelFacade model = new ModelFacade(this);
        thoughtListDialog.open(context, model);
    }


    /** Writes the open brain's pending changes; false when no brain is open. */
    private boolean saveBrain(boolean prompt, boolean wait) {
        if (getSession() == null) {
            return false;
        }
        getSession().flushChanges();
        return true;
    }


    public void renameBrain() {
        LocaleStrings strings = LocaleStrings.getInstance();
        if (AccessGuard.isLocked()) {
            Launcher.showMessage(LocaleStrings.getInstance().getString(unnamed.XorStringDecoder.decode("")));
            return;
        }
        ModelFacade model = new ModelFacade(this);
        String oldName = model.getBrainName();
        String newName;
        if (!TextUtils.isEmpty(newName = (String) Launcher.showInputDialog(strings.getString(unnamed.XorStringDecoder.decode("")),
                strings.getString(unnamed.XorStringDecoder.decode("")), 3, null, oldName))) {
            newName = PathUtils.sanitizeName(newName.trim());
            model.setBrainName(newName);
            saveBrain(false, false);
            dockHost.setMenuGroupsEnabled(false, false);
            String brainPath = settings.getLastBrainPath();
            String dataPath = brainPath.substring(0, brainPath.length() - 6) + unnamed.XorStringDecoder.decode("");
            String folder = new File(brainPath).getParentFile().getAbsolutePath();
            String newBrainPath = folder + unnamed.XorStringDecoder.decode("") + newName
                    + unnamed.XorStringDecoder.decode("");
            String newDataPath = folder + unnamed.XorStringDecoder.decode("") + newName
                    + unnamed.XorStringDecoder.decode("");
            File dataFile = new File(dataPath);
            boolean renamed = false;
            if (FileCopier2.move(dataFile, new File(newDataPath))) {
                if (FileCopier2.move(new File(brainPath), new File(newBrainPath))) {
                    renamed = true;
                    settings.relocate(dataFile, new File(newDataPath));
                    settings.setChangeCount(0);
                } else {
                    FileCopier2.move(new File(newDataPath), dataFile);
                    Launcher.showMessage(strings.getString(unnamed.XorStringDecoder.decode("")));
                }
            } else {
                try {
                    org.apache.commons.d.t.b(new File(newDataPath), dataFile);
                    org.apache.commons.d.t.h(new File(newDataPath));
                } catch (IOException e) {
                    MainWindow.log.error(unnamed.XorStringDecoder.decode(""), e);
                }
                model.setBrainName(oldName);
                Launcher.showMessage(strings.getString(unnamed.XorStringDecoder.decode("")));
            }
            if (!renamed) {
                newBrainPath = brainPath;
            }
            openBrainFile(newBrainPath);
        }
    }


    public void activatePendingThought() {
        brain.select(pendingThought);
    }


    public boolean isHiddenByFilter(Value thought) {
        int mode;
        if ((mode = settings.getFilterMode()) == 0) {
            return false;
        }
        if (exemptNodes.contains(thought)) {
            return false;
        }
        NodeFilter filter;
        if ((filter = filterManager.getActiveFilter()) == null) {
            return false;
        }
        boolean matches = filter.matches(thought);
        if (mode == 1) {
            return !matches;
        }
        return matches;
    }


    public void setViewLevel(int level) {
        viewLevel = level;
        settings.viewLevel = level;
    }


    public JDialog findDialog(Value thought) {
        thought = new ModelFacade(this).resolve(thought);
        ArrayList list = openDialogs;
        if (closing2) {
            list = dialogs;
        }
        for (int index = 0; index < list.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) ((JDialog) list.get(index)).getContentPane()) instanceof JPanel
                    && panel.getComponent(0) instanceof ThoughtEditPanel
                    && ((ThoughtEditPanel) panel.getComponent(0)).getCurrentThought().equals(thought)) {
                return (JDialog) list.get(index);
            }
        }
        return null;
    }


    public void setViewMode(short mode, boolean enabled) {
        if (mode == BoardController.MODE_CUSTOM) {
            externalViewMode = enabled;
        }
        short current = model.getMode();
        if (mode == current && mode != BoardController.MODE_CUSTOM) {
            return;
        }
        boolean handled = false;
        if (mode == BoardController.MODE_CUSTOM) {
            if (enabled) {
                handled = PluginLauncher.getInstance().launch(unnamed.XorStringDecoder.decode(""));
            } else if (current == BoardController.MODE_CUSTOM) {
                Message command = new Message(null);
                command.setCode((short) 175);
                command.setValue(mode);
                addFilter(command);
                handled = true;
            }
        }
        if (!handled) {
            Message command = new Message(null);
            command.setCode((short) 172);
            command.setValue(mode);
            addFilter(command);
        }
        toolBar.updateButtons(mode);
        settings.setMode(mode);
    }


    public void reopenIfPending() {
        if (reopenPending) {
            reopenPending = false;
            openBrainFile(settings.getLastBrainPath());
        }
    }


    private void saveAndRefresh() {
        if (getWorkspace() != null) {
            toolBar.refreshState();
        }
        long start = System.currentTimeMillis();
        if (!saveBrain(false, true)) {
            return;
        }
        long end = System.currentTimeMillis();
        MainWindow.log.info(unnamed.XorStringDecoder.decode("") + (end - start));
        dockHost.setMenuGroupsEnabled(false, true);
    }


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
                                      .isRecentlyRun(DatabaseSyncer.pollIntervalSeconds)) {
                            if ((System.currentTimeMillis() -
                                        lastPromptTime) <
                                    (DatabaseSyncer.timeoutSeconds * 1000)) {
                                return;
                            }

                            final Date lastSync = DatabaseSyncer.lastSyncDate(
                                    getSession().getSyncRecords());

                          if (lastSync != null) {
                            final int secondsSinceLastSync = (int) ((System.currentTimeMillis() -
                                    lastSync.getTime()) / 1000);

                            if (secondsSinceLastSync <= DatabaseSyncer.syncWindowSeconds) {
                                return;
                            }
                          }

                            lastPromptTime = System.currentTimeMillis();
                            DatabaseSyncer.startSync(MainWindow.this,
                                getSession().getBrainDatabase(),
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
        navigator.getStore().flushRegistry();
        contentPanel2.resetView();
        navigator.openFromDialog();
    }


    public void dispatchCommand(final String c) {
        commandRouter.addDefaultLink(c, commandSet);
    }


    public ResultPanel getNavigator2() {
        return clipboard;
    }


    public Document2 getViewState() {
        return currentPart;
    }


    public void refreshPanels() {
        navigator.importFile();
    }


    public void showWorkspace() {
        initDockPane();
        contentPane.startRendering();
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
        createReminderDialog();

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

            contentPane.setModel(currentPart);
            contentPane.refreshController();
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

        return currentPart.getRootId();
    }


    public void saveSession() {
        final String title = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        final String body = new ModelFacade(this).getLastError();
        Launcher.showInfoMessage(body, title);
    }


    public void navigateTo(final Value topicId) {
        openLocation(topicId);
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
        if (SpellCheckerRegistry.isInstalled()) {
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

                if (getDock().getEdge() == -1) {
                    // remember the current bounds for when the window is restored
                    savedBounds = new Rectangle(windowBounds);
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
                    ProgressThread recipient = new ProgressThread(
                            messages.getText(
                                XorStringDecoder.decode("")),
                            messages.getText(
                                XorStringDecoder.decode("")), -1);
                    recipient.start();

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


    @Override
    public void windowStateChanged(WindowEvent event) {
        int state = event.getNewState();
        if (pendingMaximize) {
            pendingMaximize = false;
            maximized = true;
            return;
        }
        if (state == 6) {
            maximized = true;
        } else if (state == 0) {
            maximized = false;
        }
    }


    public FontListing getContentPanel() {
        return contentPanel2;
    }


    public boolean canGoForward() {
        if (historyIndex < history.size() - 1) {
            return true;
        }
        return false;
    }


    private void setDialogsVisible(boolean visible) {
        Iterator iterator = floatingDialogs.iterator();
        while (iterator.hasNext()) {
            JDialog dialog = (JDialog) iterator.next();
            dialog.setVisible(visible);
        }
        Iterator docked = dockedDialogs.iterator();
        while (docked.hasNext()) {
            JDialog dialog = (JDialog) docked.next();
            dialog.setVisible(!visible);
        }
    }




    /** Shows the thought and records it in the back/forward history (unless going back or forward). */
    public void openLocation(Value thought) {
        if (thought != null) {
            addToHistory(thought);
        }
        goToThought(thought);
    }


    /** Brings every view up to date after a setting or the content changed. */
    public void runStartup() {
        refreshAll();
    }


    /** @return the graph view of the workspace */
    public BoardView getGraphView() {
        return contentPane;
    }

    /** @return the tiles of the brain's views (the colour panel's list) */
    public com.evnorex.personal.view.tilegrid.TileGrid getViewList() {
        return actionBuilder.entryList;
    }


    public void setBusyState(boolean busy) {
        this.busy = busy;
        setWaitCursor(busy);
    }


    /** Lists the statements a brain upgrade could not run. */
    public void showUpgradeErrors(java.util.Vector errors) {
        javax.swing.JOptionPane.showMessageDialog(this, new javax.swing.JScrollPane(new javax.swing.JList(errors)),
                getTitle(), javax.swing.JOptionPane.WARNING_MESSAGE);
    }


    public void showIdleCursor() {
        setWaitCursor(false);
    }


    /** @return the brain file shown, as recorded in the settings */
    public String getBrainPath() {
        return settings.getLastBrainPath();
    }


    /** Shows the name of the open brain in the title bar. */
    private void updateTitle() {
        String name = getCurrentPageName();
        setTitle(name != null ? name + XorStringDecoder.decode("") + Launcher.getAppTitle() : Launcher.buildWindowTitle());
        mainFrame.setTitle(name != null ? name : Launcher.buildWindowTitle());
    }


    private void showFrame(String key) {
        if (key != null) {
            dockingManager.showFrame(key);
        }
    }


    /** Makes the docked panels that were hidden available again. */
    private void unhideAllFrames() {
        for (Iterator iterator = frameKeys.iterator(); iterator.hasNext();) {
            dockingManager.setFrameAvailable((String) iterator.next());
        }
        frameKeys.clear();
    }


    private boolean hasDockedFrames() {
        return dockingManager.getAllVisibleFrameKeys().length > 0;
    }


    /** @return where the window was before it went full screen, else its centre */
    private Point getRestorePoint() {
        return savedLocation != null ? savedLocation : getCenter();
    }


    /** Shows the node again when it is the shown one (or null), and refreshes the node's views; reloads the model when asked. */
    public void showNodeAndRefresh(Value node, boolean refresh) {
        if (refresh) {
            getModel().refresh();
        }
        if (node == null || node.equals(selectedNode)) {
            openLocation(selectedNode);
        }
        onThoughtChanged(node, false);
    }


    /** Lets the update timer refresh the views shortly. */
    public void scheduleRefresh() {
        resetRefreshDelay();
    }


    /** Brings the back/forward buttons up to date. */
    private void updateNavigation() {
        toolBar.onStateChanged();
    }


    private void refreshToolbar() {
        toolBar.refreshState();
    }


    private void refreshLayout() {
        validate();
        repaint();
    }


    /** Hands a command message to the graph view's controller. */
    public void addFilter(Callback message) {
        contentPane.dispatchNotice(message);
    }


    /** Opens the brain file in the workspace session. @return whether it opened */
    private boolean openDocument(String location, boolean readOnly, boolean addToHistory, boolean record) {
        return navigator.openFile(location, readOnly, record);
    }


    /** Forgets the thoughts the random walk visited last; the back/forward history stays (goToThought calls this on each step). */
    public void resetNavigation() {
        idQueue.clear();
    }

    /** Forgets the back/forward history. */
    public void clearHistory() {
        history.clear();
        historyIndex = -1;
    }


    /** Shows the selected thought again. */
    public void refreshCurrentNode() {
        goToThought(selectedNode);
    }


    /** Has the graph view take up the changed display options, as it does when it starts. */
    public void sendStartupEvents() {
        contentPane.updateView();
    }


    /** @return the name of the thought */
    public String getTopicName(Value thought) {
        return new ModelFacade(this).getLabel(thought);
    }


    /** Marks the open brain as changed, or as saved. */
    private void setModified(boolean modified) {
        dirty = modified;
    }


    private void setSelectedThought(Value thought) {
        selectedTopic = thought;
    }


    /** Closes the menus and the small windows that pop up over the board. */
    private void dismissPopups() {
        if (popupMenu != null) {
            popupMenu.setVisible(false);
        }
        closeTransientDialog();
    }


    /** Tells the user that the thought has no neighbour to jump to. */
    private void handleNoJumpTarget() {
        showStatusMessage(messages.getText(XorStringDecoder.decode("")));
    }


    /** A key pressed while thoughts are being shown one after another stops the showing. */
    private void handleKeyPress() {
        if (ready) {
            toggleMonitor();
        }
    }


    private void finishInit() {
        initialized = true;
    }


    /** Shows the panels under the board at the remembered divider place (split), or lets the board fill the pane. */
    private void setSplitLayout(boolean split) {
        if (split) {
            splitPane.setDividerLocation(displayMode > 0 ? displayMode : splitPane.getLastDividerLocation());
        } else {
            splitPane.setDividerLocation(1.0d);
        }
    }


    /** Shows the thought's content anew in its page dialog, when one is open, and in the notes panel. */
    private void refreshDialog(Value node) throws Exception {
        JDialog dialog = findPageDialog(node);
        if (dialog != null) {
            ((ThoughtEditPanel) dialog.getContentPane()).refreshContent();
        }
        contentPanel2.refresh(node);
    }


    /** Hands the graph view a command about the target thought (null: the current one). */
    public void updateTarget(Object target, short command) {
        Callback message = new Callback(null);
        message.setTarget(target);
        message.setCommand(command);
        addFilter(message);
    }


    /** Makes the session objects ready; with reset, the back/forward history starts anew. */
    private void prepareSession(boolean reset) {
        if (navigator == null) {
            navigator = new BrainFileSession();
        }
        if (reset) {
            clearHistory();
        }
    }


    /** Keeps the thought the view returns to (null: none). */
    private void setPinnedThought(Value thought) {
        anchorTopic = thought;
    }


    /** Remembers the brain's root thought. */
    private void showRootThought(Value thought) {
        rootTarget = thought;
    }


    /** Shows the tool bar and, when there were any, the docked panels again. */
    private void showToolbars(boolean withFrames) {
        toolBar.setVisible(true);
        if (withFrames) {
            unhideAllFrames();
        }
    }


    /** @return the index of the field that had the focus, -1 when none of the window's had it */
    private int getFocusIndex() {
        return fileStore != null && fileStore.isShowing() ? 0 : -1;
    }


    private void applyCompactLayout(boolean compact) {
        compactMode = compact;
        validate();
        repaint();
    }


    /** Records that the views were built anew for the open brain. */
    private void setRebuilt(boolean rebuilt) {
        initComplete = rebuilt;
    }


    /** Tells the user when neither a licence nor a trial lets the brain be edited. */
    private void checkLock() {
        if (AccessGuard.isLocked()) {
            AccessGuard.showMessage(messages.getText(XorStringDecoder.decode("")));
        }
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
                            if (currentPageId != null &&
                                (focusedTopic == null ||
                                    !currentPageId.equals(
                                        focusedTopic))) {
                                contentPanel2.resetView();
                                refreshDialog(currentPageId);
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
