package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.base.AppWindow;
import com.evnorex.common.brains.BrainConfig;
import com.evnorex.common.core.CommandTarget;
import com.evnorex.common.model.BrainInfo;
import com.evnorex.graph.canvas.CanvasLayer;
import com.evnorex.graph.canvas.CanvasState;
import com.evnorex.graph.canvas.CanvasView;
import com.evnorex.graph.canvas.ViewLayer;
import com.evnorex.graph.canvas.widgets.BackdropLayer;
import com.evnorex.graph.canvas.widgets.BackgroundLayer;
import com.evnorex.graph.canvas.widgets.ButtonAction;
import com.evnorex.graph.canvas.widgets.CanvasButton;
import com.evnorex.graph.canvas.widgets.ClickLayer;
import com.evnorex.graph.canvas.widgets.CursorTool;
import com.evnorex.graph.canvas.widgets.EdgeLayer;
import com.evnorex.graph.canvas.widgets.HighlightLayer;
import com.evnorex.graph.canvas.widgets.HoverLayer;
import com.evnorex.graph.canvas.widgets.LayerProxy;
import com.evnorex.graph.canvas.widgets.MediaLayer;
import com.evnorex.graph.canvas.widgets.MessageLayer;
import com.evnorex.graph.canvas.widgets.NavigationLayer;
import com.evnorex.graph.canvas.widgets.PinBar;
import com.evnorex.graph.canvas.widgets.SelectionListener;
import com.evnorex.graph.canvas.widgets.SettingsStore;
import com.evnorex.graph.canvas.widgets.ThoughtFilter;
import com.evnorex.graph.canvas.widgets.ThoughtLabels;
import com.evnorex.graph.ids.NodeId;
import com.evnorex.graph.input.CanvasListener;
import com.evnorex.graph.input.InputHandler;
import com.evnorex.interaction.DragHandler;
import com.evnorex.graph.input.handlers.ScrollHandler;
import com.evnorex.graph.input.handlers.SelectHandler;
import com.evnorex.graph.input.handlers.ZoomHandler;
import com.evnorex.graph.model.BrainModel;
import com.evnorex.graph.model.Thought;
import com.evnorex.graph.util.WindowUtil;
import com.evnorex.personal.core.brain.BrainFile;
import com.evnorex.personal.core.brain.BrainHelper;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.core.brain.prefs.PreferencesModel;
import com.evnorex.personal.core.settings.AppContext;
import com.evnorex.personal.core.settings.UserSettings;
import com.evnorex.personal.main.Application;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.notes.NotesPanel;
import com.evnorex.personal.platform.Platform;
import com.evnorex.personal.platform.shell.ShellIntegration;
import com.evnorex.personal.search.SearchEngine;
import com.evnorex.personal.tools.InteractIcon;
import com.evnorex.personal.tools.PluginManager;
import com.evnorex.personal.tools.features.Features;
import com.evnorex.personal.tools.sync.SyncClient;
import com.evnorex.personal.transfer.clipboard.ClipboardHandler;
import com.evnorex.personal.view.DropHandler;
import com.evnorex.personal.view.dialogs.DetailsPanel;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.dialogs.ThoughtInfoDialog;
import com.evnorex.personal.view.dialogs.widgets.ThinSplitPane;
import com.evnorex.ui.widget.PageView;
import com.evnorex.personal.view.frame.BaseFrame;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;

import unnamed.XorStringDecoder;

public final class MainWindow extends BaseFrame
implements ButtonAction, WindowFocusListener, WindowStateListener, DockableHolder, AppWindow, CommandTarget, SyncClient {

    private Vector<ID> pendingIds;
    private BrainCanvas canvas;
    private int viewMode;
    private int preferencesPage;
    private Vector<ID> history;
    private NodeId pinnedNode;
    private PreferencesModel preferencesModel;
    ContentFrame contentFrame;
    private HighlightLayer highlightLayer;
    private boolean maximized;
    JPanel topPanel;
    public BrainEventHandler eventHandler;
    private BrainModel brainModel;
    private NodeId homeNode;
    JSplitPane mainSplit;
    private static final String COLLAPSED_LABEL;
    private NodeId focusNode;
    private JPanel sidePanel;
    private static final String EXPANDED_LABEL;
    private PinBar pinBar;
    static final Logger log;
    private NodeId fallbackNode;
    private long timedNodeDelay;
    private int idleCount;
    private NodeId currentNode;
    public static String startupArgument;
    boolean pendingMaximize;
    JSplitPane bottomSplit;
    public SettingsStore fileStore;
    private CanvasButton extraButton;
    private CanvasState canvasState;
    private BrainFile brainFile;
    private boolean loading;
    public String brainFolder;
    private ArrayList<JDialog> floatingDialogs;
    private final int defaultWidth;
    private FrameHelper frameHelper;
    private static final String DEFAULT_KEY = XorStringDecoder.decode("");
    NavigationLayer navigationLayer;
    private DetailsPanel detailsPanel;
    private CursorTool cursorTool;
    int frameIndex;
    static LocaleStrings messages;
    private final int defaultHeight;
    private boolean started;
    private ClipboardHandler clipboard;
    private BackgroundLayer backgroundLayer;
    private NodeId timedNode;
    private int frameRate;
    MessageLayer messageLayer;
    private SearchEngine searchEngine;
    private static DockingManager dockingManager;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    private ClickLayer clickHandler;
    private ScrollHandler scrollHandler;
    private ViewLayer overviewLayer;
    private PreferencesDialog preferencesDialog;
    private PageView pageView;
    private NodeId targetNode;
    public BrainHistory brainHistory;
    public static UserSettings settings;
    private JPanel statusPanel;
    private Rectangle savedBounds;
    private int historyIndex;
    public BrainViewController viewController;
    public static AppContext appContext;
    private PluginManager pluginManager;
    private NotesPanel contentPanel2;
    public static String appName;
    MediaLayer actionHandler;
    private boolean busy;
    private Rectangle contentFrameBounds;
    Session sessionManager;
    private boolean trackDivider;
    ArrayList children;
    private int depth;
    private ArrayList<JDialog> dockedDialogs;
    private NodeId[] nodeBuffer;
    private static final String SETTINGS_KEY;
    private String currentDir;
    private NodeId contextNode;
    boolean locked;
    private boolean closing;
    private CanvasButton toggleButton;
    public boolean ready;
    private LayerProxy actionSource;

    public void restoreBounds(String bounds) {
        StringTokenizer tokenizer = new StringTokenizer(bounds, XorStringDecoder.decode(""));
        if (tokenizer.countTokens() != 4) {
            return;
        }
        int x = Integer.parseInt(tokenizer.nextToken());
        int y = Integer.parseInt(tokenizer.nextToken());
        int width = Integer.parseInt(tokenizer.nextToken());
        int height = Integer.parseInt(tokenizer.nextToken());
        setBounds(x, y, width, height);
        WindowUtil.keepOnScreen(this, new Rectangle(x, y, width, height));
    }

    public void selectNode(NodeId node, short source) {
        // source 70 pins the node until it is cleared again
        if (node == null) {
            node = fallbackNode;
            if (source == 70) {
                pinnedNode = null;
            } else if (pinnedNode != null) {
                node = pinnedNode;
            }
        } else if (source == 70) {
            pinnedNode = node;
        }
        if (source == 70 && canvasState.activeNode != null) {
            return;
        }
        cancelPendingSelection();
        if (currentNode == null || !currentNode.equals(node) && !canvas.isDragging() && settings.followSelection) {
            currentNode = node;
            showNode(currentNode, true);
        }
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

    public void scheduleHomeNode() {
        timedNode = homeNode;
        timedNodeDelay = 60000L;
    }

    private void updateTitle() {
        String brainName = new BrainHelper(this).getBrainName();
        String title = brainName + XorStringDecoder.decode("") + Application.getProductName();
        setTitle(title);
        contentFrame.setTitle(brainName);
    }

    public PinBar getPinBar() {
        return pinBar;
    }

    public NotesPanel getContentPanel() {
        return contentPanel2;
    }

    public boolean canGoForward() {
        if (historyIndex < history.size() - 1) {
            return true;
        }
        return false;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void closeCursorBallon() {
        cursorTool.hideBalloon();
    }

    private void instantiateInteractApplet() {
        if (!Platform.isSupported()) {
            return;
        }
        InteractIcon.install(this);
    }

    public boolean matchesProductName(int edition, String variant) {
        String name = messages.get(XorStringDecoder.decode(""));
        name = messages.replace(name, XorStringDecoder.decode(""), variant);
        name = name + XorStringDecoder.decode("") + messages.get(XorStringDecoder.decode(""));
        if (Application.compare((Object) name, Application.getProductName(), 0) == 0) {
            return true;
        }
        return false;
    }

    public void setNotesEditable(boolean editable) {
        contentPanel2.setEditable(editable);
    }

    private void showPreferencesDialog() {
        if (preferencesDialog != null) {
            canvas.removeHandler(preferencesDialog);
        }
        preferencesDialog = new PreferencesDialog(canvas, XorStringDecoder.decode(""), this);
        preferencesDialog.init(preferencesModel, preferencesPage);
        canvas.addHandler(preferencesDialog);
        preferencesDialog.setSelectionListener(new MainSelectionListener(this, preferencesDialog.getPinBar()));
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

    public boolean isPinned(NodeId node) {
        return getPinBar().getPins().contains(node);
    }

    public BrainFile getBrainFile() {
        return brainFile;
    }

    private void setupKeyBindings() {
        InputMap uiMap = (InputMap) UIManager.get(XorStringDecoder.decode(""));
        KeyStroke f6 = KeyStroke.getKeyStroke(117, 0);
        KeyStroke f8 = KeyStroke.getKeyStroke(119, 0);
        uiMap.remove(f6);
        uiMap.remove(f8);
        InputMap inputMap = canvas.getInputMap(2);
        ActionMap actionMap = canvas.getActionMap();
        remapKeys(inputMap, actionMap);
    }

    public CanvasView getCanvas() {
        return canvas;
    }

    public void refreshDialog(NodeId nodeId) {
        if (getCurrentDialogView() != null && getCurrentDialogView().getNode() != null && findDialog(nodeId) != null) {
            ((NotesPanel) findDialog(nodeId).getContentPane().getComponent(0)).reload();
        }
        contentPanel2.refresh(nodeId);
    }

    public void setPendingIds(Vector<NodeId> ids) {
        pendingIds = (Vector<ID>) (Vector) ids;
    }

    public void recordEvent(String path, int duration, boolean hasVoices) {
        if (Application.isMuted()) {
            return;
        }
        int iVoice = -1;
        if (hasVoices) {
            iVoice = duration * 2;
        }
        actionHandler.play(Application.getResourcePath() + XorStringDecoder.decode(""),
                path, XorStringDecoder.decode(""), duration, iVoice);
    }

    public void highlightNode(NodeId node) {
        if (node == null) {
            highlightLayer.setThought((Thought) null);
        } else {
            highlightLayer.setThought(new BrainHelper(this).getThought(node, false, false));
        }
    }

    private boolean openBrain(String path, boolean interactive, boolean reopen, boolean migrate) {
        currentNode = null;
        targetNode = null;
        fallbackNode = null;
        pinnedNode = null;
        boolean wasAnimating = isAnimating();
        if (wasAnimating) {
            setAnimating(false);
        }
        if (brainFile != null && !brainFile.isClosed()) {
            brainHistory.closed(brainFile.getPath());
            long closeStart = System.currentTimeMillis();
            if (!closeBrain(false, false)) {
                return false;
            }
            long closeEnd = System.currentTimeMillis();
            MainWindow.log.info(XorStringDecoder.decode("") + (closeEnd - closeStart));
        }
        brainHistory.opening(path);
        brainFolder = path.substring(0, path.lastIndexOf(XorStringDecoder.decode(""))) + XorStringDecoder.decode("");
        long openStart = System.currentTimeMillis();
        if (!brainFile.open(path, migrate, interactive)) {
            brainHistory.cancelOpening();
            if (wasAnimating) {
                setAnimating(true);
            }
            return false;
        }
        initBrain();
        BrainInfo info = new BrainInfo(getBrainPath());
        String name = info.getName();
        appContext.setBrainInfo(info);
        BrainConfig config = BrainConfig.find(name, info);
        if (config != null) {
            config.apply();
            appContext.merge(config.getSettings(), canvasState.getProperty(0));
        }
        getCanvas().refresh();
        long openEnd = System.currentTimeMillis();
        MainWindow.log.info(XorStringDecoder.decode("") + (openEnd - openStart));
        for (int index = 0; index < initListeners.size(); index++) {
            initListeners.get(index).onInit();
        }
        initListeners.clear();
        if (wasAnimating) {
            setAnimating(true);
        }
        return true;
    }

    public void showActiveThoughtInfo() {
        Thought thought = brainModel.getActiveThought();
        if (getCanvas().getState().activeNode != null
                && !getCanvas().getState().activeNode.getId().equals(thought.getId())) {
            thought = getCanvas().getState().activeNode.getThought();
        }
        String name = thought.getName();
        ThoughtInfoDialog.show(this, name);
    }

    private void initComponents() {
        LocaleStrings strings = LocaleStrings.getInstance();
        loadStrings();
        eventHandler = new BrainEventHandler(this);
        canvas.addBrainListener((BrainListener) eventHandler);
        canvasState = canvas.getState();
        canvasState.setFlag(37, settings.hasSidebar());
        boolean legacy = settings.legacy;
        settings = new UserSettings(this);
        log.debug(XorStringDecoder.decode(""));
        settings.load();
        if (!settings.isConfigured() && Platform.isSupported()) {
            ShellIntegration.setEnabled(true);
        }
        appContext = new AppContext(canvas.getState(), getBrainPath());
        viewController = new BrainViewController(this, canvas, appContext);
        viewController.init(Application.getViewWidth(), Application.getViewHeight());
        Font systemFont = Platform.getSystemFont((Window) this);
        if (systemFont != null) {
            log.info(XorStringDecoder.decode("") + systemFont.getFontName());
            canvasState.setFontName(systemFont.getFontName());
        }
        canvasState.setInt(6, 1000 / frameRate);
        canvas.addCanvasListener((CanvasListener) eventHandler);
        canvas.addHandler(new WindowInputHandler(this));
        canvasState.setHeader("");
        canvasState.setFooter("");
        canvasState.setEmptyText(XorStringDecoder.decode(""));
        canvasState.refresh();
        canvasState.setFlag(12, false);
        canvasState.setFlag(8, true);
        highlightLayer = new HighlightLayer();
        canvas.addLayer((CanvasLayer) highlightLayer);
        canvas.addHandler((InputHandler) highlightLayer);
        backgroundLayer = new BackgroundLayer();
        canvas.addLayer((CanvasLayer) backgroundLayer);
        canvas.addHandler((InputHandler) backgroundLayer);
        canvas.addHandler(new HoverLayer());
        canvas.addHandler(new DragHandler());
        scrollHandler = new ScrollHandler();
        canvas.addHandler(scrollHandler);
        canvas.addHandler(new SelectHandler());
        canvas.addHandler(new ZoomHandler());
        cursorTool = new CursorTool();
        canvas.addHandler((InputHandler) cursorTool);
        canvas.addLayer((CanvasLayer) cursorTool);
        clickHandler = new ClickLayer();
        canvas.addHandler((InputHandler) clickHandler);
        canvas.addLayer((CanvasLayer) clickHandler);
        if (Features.isDiagnosticsEnabled()) {
            DiagnosticsLayer diagnostics = new DiagnosticsLayer();
            canvas.addLayer(diagnostics);
        }
        pinBar = new PinBar(canvasState, XorStringDecoder.decode("") + Application.getResourcePath(),
                new ThoughtFilter() {
            @Override
            public boolean accept(Thought thought) {
                return !BrainHelper.isHidden(thought.getId());
            }
        });
        pinBar.setShowIcons(true);
        pinBar.setShowLabels(false);
        pinBar.setSelectionListener((SelectionListener) new MainSelectionListener(this, pinBar));
        canvas.add(pinBar);
        canvas.addHandler(pinBar);
        BackdropLayer backdrop = new BackdropLayer();
        canvas.addLayer(backdrop);
        EdgeLayer edgeLayer = new EdgeLayer();
        canvas.addHandler((InputHandler) edgeLayer);
        canvas.addLayer((CanvasLayer) edgeLayer);
        canvas.addHandler((InputHandler) navigationLayer);
        canvas.addLayer((CanvasLayer) navigationLayer);
        showStartThought(legacy);
        ThoughtLabels.linkIcon = new ImageIcon(Application.getResourcePath() + XorStringDecoder.decode(""));
        ThoughtLabels.typeIcon = new ImageIcon(Application.getResourcePath() + XorStringDecoder.decode(""));
        ThoughtLabels.parentText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.childText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.jumpText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.siblingText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.typeText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.tagText = strings.get(XorStringDecoder.decode(""));
        ThoughtLabels.noteText = strings.get(XorStringDecoder.decode(""));
        PinBar.emptyText = strings.get(XorStringDecoder.decode(""));
        preferencesModel = new PreferencesModel(this);
        ViewLayer mainLayer = new ViewLayer(canvasState, canvas.getViewMode());
        canvas.addLayer((CanvasLayer) mainLayer);
        canvas.addHandler((InputHandler) mainLayer);
        overviewLayer = new ViewLayer(canvasState, 3);
        overviewLayer.setCursorTool(cursorTool);
        cursorTool.setLayer(overviewLayer);
        canvas.addLayer((CanvasLayer) overviewLayer);
        canvas.addHandler((InputHandler) overviewLayer);
        actionSource = new LayerProxy(mainLayer);
        canvas.addHandler((InputHandler) actionSource);
        canvas.addLayer((CanvasLayer) actionSource);
        applyBackground(settings.hasSidebar());
        initLayout();
        contentFrame = new ContentFrame(this);
        contentFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent event) {
                Application.getController().select((NodeId) null, true);
            }
        });
        contentFrame.addComponentListener(new ComponentListener() {
            @Override
            public void componentResized(ComponentEvent event) {
                storeBounds(event.getComponent().getBounds());
            }

            @Override
            public void componentHidden(ComponentEvent event) {}

            @Override
            public void componentShown(ComponentEvent event) {}

            @Override
            public void componentMoved(ComponentEvent event) {
                storeBounds(event.getComponent().getBounds());
            }

            private void storeBounds(Rectangle bounds) {
                MainWindow.this.contentFrameBounds = new Rectangle(bounds);
                MainWindow.settings.windowBounds = MainWindow.this.boundsToString(MainWindow.this.contentFrameBounds);
            }
        });
        UIManager.put(XorStringDecoder.decode(""), BorderFactory.createEmptyBorder());
        mainSplit = new ThinSplitPane(0, true);
        mainSplit.setOneTouchExpandable(true);
        contentFrame.setContentPane(mainSplit);
        bottomSplit = new ThinSplitPane(1, true);
        bottomSplit.setOneTouchExpandable(true);
        topPanel = new JPanel();
        mainSplit.setTopComponent(topPanel);
        mainSplit.setBottomComponent(bottomSplit);
        bottomSplit.setMinimumSize(new Dimension(0, 0));
        mainSplit.setResizeWeight(1.0);
        bottomSplit.setResizeWeight(0.5);
        bottomSplit.addComponentListener(new ComponentListener() {
            @Override
            public void componentShown(ComponentEvent event) {}

            @Override
            public void componentMoved(ComponentEvent event) {}

            @Override
            public void componentResized(ComponentEvent event) {
                if (MainWindow.this.trackDivider) {
                    // the bottom panel counts as collapsed when the divider is near its maximum
                    if (MainWindow.this.mainSplit.getDividerLocation() + 10 >= MainWindow.this.mainSplit.getMaximumDividerLocation()) {
                        MainWindow.this.toggleButton.setLabel(MainWindow.COLLAPSED_LABEL);
                    } else {
                        MainWindow.this.toggleButton.setLabel(MainWindow.EXPANDED_LABEL);
                    }
                }
            }

            @Override
            public void componentHidden(ComponentEvent event) {}
        });
        DropHandler dropHandler = DropHandler.getInstance();
        canvas.addHandler(dropHandler);
        actionHandler = new MediaLayer(this, Application.isExtended() ? 25 : 5);
        canvas.addHandler((InputHandler) actionHandler);
        canvas.addLayer((CanvasLayer) actionHandler);
        ButtonAction action = new ButtonAction() {
            @Override
            public void perform() {
                MainWindow.this.toggleBottomPanel();
            }
        };
        if (settings.bottomCollapsed) {
            toggleButton = new CanvasButton(COLLAPSED_LABEL, action, 0);
        } else {
            toggleButton = new CanvasButton(EXPANDED_LABEL, action, 0);
        }
        canvas.addHandler((InputHandler) toggleButton);
        canvas.addLayer((CanvasLayer) toggleButton);
        if (Application.isExtended()) {
            action = new ButtonAction() {
                @Override
                public void perform() {
                    MainWindow.this.showExtraPanel();
                }
            };
            int offset = toggleButton.getSize().width + 5;
            extraButton = new CanvasButton(Application.getResourcePath() + XorStringDecoder.decode(""), action, offset);
            canvas.addHandler((InputHandler) extraButton);
        }
        canvas.addHandler((InputHandler) messageLayer);
        canvas.addLayer((CanvasLayer) messageLayer);
        setupActions();
        setupKeyBindings();
        setupMenus();
        settings.apply();
        detailsPanel.init();
        WindowListener closeListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (Application.isExiting()) {
                            return;
                        }
                        MainWindow.log.info(XorStringDecoder.decode(""));
                        Application.exit(true, true, false);
                    }
                });
            }
        };
        addWindowListener(closeListener);
        contentFrame.addWindowListener(closeListener);
        if (UserSettings.isFirstRun()) {
            messageLayer.show(strings.get(XorStringDecoder.decode("")), null, null, true, 50, canvasState);
        }
    }
}
