package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.calendar.DayView;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.event.ListenerRegistry;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.core.data.access.DataAccess;
import com.evnorex.graph.Document2;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.core.util.net.ClientInfo;
import com.evnorex.core.view.ViewListener;
import com.evnorex.core.view.ViewMode;
import com.evnorex.ui.widget.AnimatedBadge;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.core.view.widget.CursorTool;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.KeyInterceptor;
import com.evnorex.ui.widget.LinkManager;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.ui.widget.TooltipController;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.config.RunMode;
import com.evnorex.personal.export.BrainFileSession;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.data.model.tasks.Option;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.data.store.Session;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.desktop.DesktopIntegration;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.history2.OutlinePanel;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.lifecycle.ShutdownHelper;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.prefetch.PrefetchQueue;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.browser.BrowserPanel;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;
import com.evnorex.personal.view.dialogs.NewPageDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.presets.PresetManager;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

import unnamed.XorStringDecoder;

public final class MainWindow extends TitleBarFrame
        implements Tickable, WindowFocusListener, WindowStateListener, DockableHolder, ConnectionSource,
        EventListener2, WordAddedListener {
    public static String userDir;

    private Vector<ID> pendingIds;

    boolean docked;

    private boolean autoLayout;

    private FileDropListener contentPane;

    private int pendingState;

    private int splitMargin;

    private Vector<ID> history;

    private JPanel dockPanel;

    private Value focusedTopic;

    private String pendingTitle;

    DetachedWindow mainFrame;

    int displayMode;

    private Value selectedNode;

    private Thread backgroundThread;

    private boolean busy;

    public boolean loaded;

    private Value lastNode;

    private Document2 currentPart;

    private String outlineFrameKey;

    public InfoDialog infoDialog;

    String activeFrameId;

    JSplitPane splitPane;

    private long lastPromptTime;

    private long fadeDelay;

    private boolean forceRefresh;

    private boolean active;

    private long lastActionTime;

    private boolean confirmed;

    boolean dirty;

    private Value currentPageId;

    private boolean restoring;

    public boolean boundsChanged;

    private JPanel centerPanel2;

    private static final String bottomLayoutKey;

    private boolean ready;

    private JDialog aboutDialog;

    static final Logger log;

    private Value defaultTarget;

    private String activeFrameName;

    private Rectangle savedBounds;

    private boolean navigatingForward;

    public MainToolBar toolBar;

    private long hideDelayMs;

    private int defaultWidth;

    public String statusText;

    private Value currentTarget;

    private String startPage;

    int activeCount;

    private int columnCount;

    private InputMap inputMap;

    public static String version;

    private final long pollIntervalMs;

    private boolean readOnly;

    boolean layoutDirty;

    private static final String layoutKey;

    public static String buildId;

    private String helpText;

    private int maxHistory;

    JSplitPane bottomSplitPane;

    private String filter;

    public AutoCompleteField fileStore;

    private ImageWidget menuBar;

    private BrainFileSession navigator;

    private String activeFrameKey;

    public Dimension savedSize;

    private ActionMap actionMap;

    private boolean fullScreenRequested;

    private ArrayList<JDialog> dialogs;

    private final int maxPending;

    private FrameHelper frameHelper;

    TooltipController mainModel;

    private ThoughtEditPanel detailPanel;

    private CursorTool cursorTool;

    int defaultZoom;

    static LocaleStrings messages;

    private final boolean requireConfirmation;

    private final int maxDialogs;

    private boolean autoSave;

    public static final int DEFAULT_WIDTH = 800;

    private ResultPanel clipboard;

    private Value lastOpenedPage;

    private String historyFrameKey;

    private int frameIndex;

    LinkManager commandRouter;

    private OutlinePanel dockedFrameData;

    private static DockingManager dockingManager;

    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();

    private HitTester clickHandler;

    private DataAccess dataAccess;

    public boolean fullScreen;

    private InstantSearchPopup searchPopup;

    private BrowserPanel browserPanel;

    private Value targetNode;

    public BrainPageView pageView;

    public MainMenuBar mainMenuBar;

    public static Session settings;

    private List<String> recentNames;

    private JPanel centerPanel;

    private Rectangle windowBounds;

    private int historyIndex;

    public DetailsPanel detailsPanel;

    private int statusTimeout = 2000;

    boolean pendingRefresh;

    private Value currentNode;

    private KeyBindingTableModel keyBindings;

    private final long debounceMs;

    private FontListing editorPanel;

    public static String appDataDir;

    AnimatedBadge actionHandler2;

    private boolean firstLayout;

    private Rectangle lastBounds;

    private boolean minimized;

    FileHandler sessionManager;

    private boolean dockedLayout;

    ArrayList children;

    private int defaultHeight;

    private ArrayList<JDialog> openDialogs;

    private Value[] nodeBuffer;

    private ArrayList<ID> idQueue;

    public static String appName;

    private String bookmarksFrameKey;

    private Value previousNode;

    boolean closing;

    private boolean initComplete;

    private JPanel bottomPanel;

    private ImageWidget helper;

    public String layoutName;

    public boolean embedded;

    private KeyInterceptor actionSource;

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
        mainMenuBar = new MainMenuBar(this);
        toolBar = new MainToolBar(this);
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
        fullScreenRequested = true;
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
        columnCount = 4;
        pendingTitle = bottomLayoutKey;
        minimized = false;
        restoring = false;
        activeCount = 0;
        layoutDirty = false;
        recentNames = new ArrayList<>();
        activeFrameKey = null;
        forceRefresh = false;
        activeFrameId = null;
        inputMap = null;
        actionMap = null;
        autoSave = false;
        pendingState = -1;
        closing = false;
        log.info(XorStringDecoder.decode(""));
        TaskQueue.setHandler(new Option(this));
        TimeSlot.setHandler(new Option(this));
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
        pageView = new BrainPageView(this);
        initSession(true);
        editorPanel = new FontListing(this);
        sessionManager = new FileHandler(this);
        detailPanel = new ThoughtEditPanel(this, true);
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
        showItem(info);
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
        DatabaseSyncer.clearLastSynced();
        if (ready) {
            backgroundThread.interrupt();
        }
        closeAllDialogs();
        disposeDialogs();
        ListenerRegistry.unregister(this);
        PrefetchQueue.getInstance().clear();
        ItemFactory.clear();
        if (RunMode.isPrimaryMode()) {
            DesktopIntegration.shutdown();
        }
        if (contentPane.getController().getMode() == ViewMode.ACTIVE) {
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
                        MainWindow.this.resetWorkspace();
                    }
                });
            } catch (InvocationTargetException invocationtargetexception) {
                log.error(XorStringDecoder.decode(""), invocationtargetexception);
            } catch (InterruptedException interruptedexception) {
                log.error(XorStringDecoder.decode(""), interruptedexception);
            }
        } else {
            resetWorkspace();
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
            contentPane.removeViewListener((ViewListener) menuBar);
        }
        if (helper != null) {
            contentPane.removeViewListener((ViewListener) helper);
        }
        contentPane.removeViewListener((ViewListener) contentPane.getController());
        contentPane.removeViewListener((ViewListener) actionSource);
        contentPane.removeViewListener((ViewListener) mainModel);
        contentPane.removeViewListener((ViewListener) commandRouter);
        contentPane.removeViewListener((ViewListener) actionHandler2);
        contentPane.getController().setMode(ViewMode.INACTIVE);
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
        ClientInfo.configure(label, detail, appName, version, userDir, appDataDir, buildId);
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
            message = strings.substitute(message, XorStringDecoder.decode(""), detail);
        } else {
            title = strings.getText(XorStringDecoder.decode(""));
            message = strings.getText(XorStringDecoder.decode(""));
            message = strings.substitute(message, XorStringDecoder.decode(""), Integer.toString(code));
        }
        if (title == null) {
            title = Launcher.getDefaultTitle();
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
        refreshMenus();
        refreshToolbar();
        refreshLayout();
        refreshTitle();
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
                mainMenuBar.setMenuGroupsEnabled(false, true);
                autoSave = true;
                ShutdownHelper.notifyClosed();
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
            currentPart.push(value);
        }
        cursorTool.repaintItems();
    }

    public void setBoundsFromRect(final Rectangle bounds) {
        if (!Launcher.canRunFresh()) {
            return;
        }
        savedBounds = new Rectangle(windowBounds);
        if (fullScreen) {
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
        if (!dockedLayout) {
            setPresentationMode(true);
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
        IconFactory.select(currentPart.find(value));
    }

    public boolean isBusy() {
        return busy;
    }

    public void openStartPage() {
        showFrame(activeFrameName);
    }

    private void initDockPane() {
        contentPane = new FileDropListener();
        contentPane.setCollapsible(false);
        contentPane.setClosable(false);
        contentPane.getController().setActive(true);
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
        Vector vector = getMainContainer().getSettings().getPinnedNames();
        for (int i = 0; i < vector.size(); i++) {
            String s = (String) vector.elementAt(i);
            if (s.equals(id.toString())) {
                return true;
            }
        }

        return false;
    }
}
