package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.DocumentInfo;
import com.evnorex.common.lifecycle.ShutdownAware;
import com.evnorex.common.model.IdConverter;
import com.evnorex.common.model.RelevanceEntry;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.core.brain.BrainLink;
import com.evnorex.core.brain.BrainListener;
import com.evnorex.core.brain.BrainModel;
import com.evnorex.core.brain.BrainNode;
import com.evnorex.core.brain.ui.GraphDisplay;
import com.evnorex.core.brain.ui.IconButton;
import com.evnorex.core.brain.ui.StartPanel;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.core.command.options.SpellCheckSwitch;
import com.evnorex.events.Callback;
import com.evnorex.core.events.dispatch.EventDispatcher;
import com.evnorex.graph.Connection2;
import com.evnorex.core.graph.SelectionModel;
import com.evnorex.core.graph.Target;
import com.evnorex.id.Value;
import com.evnorex.personal.app.command.PendingCommand;
import com.evnorex.personal.app.model.BrainHistory;
import com.evnorex.personal.app.model.LinkInfo;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.app.model.SessionController;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.app.settings.Session;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.layout.state.LayoutListener;
import com.evnorex.personal.layout.state.LayoutSaver;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.panels.PanelState;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.history2.ReminderDialog;
import com.evnorex.personal.reminders.ReminderPanel;
import com.evnorex.personal.tasks.visit.VisitRecorder;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ItemForm;
import com.evnorex.personal.view.dialogs.ItemSelectionPanel;
import com.evnorex.personal.view.dialogs.TaskProgressPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.rendering.RenderCache;
import com.evnorex.personal.view.selection.SelectionNotifier;
import com.evnorex.personal.view.side.panels.SidePanel;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

import unnamed.XorStringDecoder;

public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener, WindowStateListener, DockableHolder, ConnectionSource,
		ShutdownAware, LayoutListener {

    private BoardController model;
    private Vector<ID> history;
    Happening mainFrame;
    private Value defaultTarget;
    private Thread backgroundThread;
    private SelectionModel selectionModel;
    private Value startNode;
    JSplitPane splitPane;
    private static final String EXPAND_ICON;
    private boolean splitCollapsed;
    private Value lastTarget;
    private static final String COLLAPSE_ICON;
    private boolean ready;
    private JDialog aboutDialog;
    static final Logger log;
    private Value selectedNode;
    private int dividerLocation;
    private boolean pendingOpen;
    private boolean navigatingForward;
    private int lastIndex;
    private Timer updateTimer;
    private Value focusNode;
    private String currentPath;
    int activeCount;
    private int maxHistory;
    private InputMap inputMap;
    public static String appName;
    public static LayoutSaver layoutSaver;
    private final long startTime;
    private Rectangle savedBounds;
    private int layoutIndex;
    private String historyFrameKey;
    public StartPanel welcomePanel;
    private IconButton toolbarButton;
    private static ReminderDialog sessionManager2;
    private BrainListener brainListener;
    private SessionController sessionController;
    private String activeFrameKey;
    private static final int DIVIDER_MARGIN = 10;
    public Dimension preferredSize;
    private ActionMap actionMap2;
    private boolean active;
    private ArrayList<JDialog> openDialogs;
    private FrameHelper frameHelper;
    private ThoughtEditPanel detailPanel;
    int viewCount;
    static LocaleStrings messages;
    private final boolean readOnly;
    private GraphDisplay graphDisplay;
    private String bookmarksFrameKey;
    private ReminderPanel reminderPanel;
    private static DockingManager dockingManager;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    private EventDispatcher eventDispatcher;
    private Value homeTarget;
    private int monitorPeriod = 500;
    public static Session settings;
    private List<String> frameKeys;
    private Rectangle restoreBounds;
    private int historyIndex;
    private int cacheLimit = 2000;
    public static ProjectXml appContext;
    private PanelState panelState;
    public static String appTitle;
    private boolean started;
    BrainHistory brainHistory;
    private boolean closing2;
    ArrayList children;
    private int selectedIndex;
    private ArrayList<JDialog> dialogs;
    private Value[] selection;
    private static final String TITLE_KEY;
    private String filter;
    private Value currentNode;
    private SidePanel sidePanel;
    boolean rankingInProgress;
    private boolean closing;
    private IconButton layoutButton;
    public boolean dirty;

    public void openLink(Value linkId) {
        LinkInfo linkInfo = new ModelFacade(this).findLink(IdConverter.toModelId(linkId));
        Value fromNode;
        Value toNode;
        if (linkInfo.direction == 0) {
            fromNode = IdConverter.fromModelId(linkInfo.fromId);
            toNode = IdConverter.fromModelId(linkInfo.toId);
        } else {
            fromNode = IdConverter.fromModelId(linkInfo.toId);
            toNode = IdConverter.fromModelId(linkInfo.fromId);
        }
        if (fromNode != null) {
            openLocation(fromNode);
            new Thread() {
                @Override
                public void run() {
                    BrainLink link = null;
                    int attempts = 0;
                    // Wait until the link shows up in the graph, giving up after about five seconds
                    while (link == null) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e1) {
                        }
                        attempts++;
                        BrainNode from = MainWindow.this.getBrain().getGraph().findNode(fromNode);
                        BrainNode to = MainWindow.this.getBrain().getGraph().findNode(toNode);
                        link = MainWindow.this.getBrain().getGraph().findLink(from, to);
                        if (attempts > 50) {
                            log.error(XorStringDecoder.decode(""));
                            break;
                        }
                    }
                    MainWindow.this.getBrain().linkSelection.select(link);
                    MainWindow.this.goToThought(linkId);
                }
            }.start();
        }
    }

    public JDialog findDialog(Connection2 link) {
        ArrayList<JDialog> dialogs1 = openDialogs;
        if (closing2) {
            dialogs1 = dialogs;
        }
        for (int i = 0; i < dialogs1.size(); i++) {
            JPanel jp = (JPanel) dialogs1.get(i).getContentPane();
            if (jp instanceof ItemForm) {
                if (((ItemForm) jp).getNode().matchesEdge(link)) {
                    return dialogs1.get(i);
                }
            }
        }
        return null;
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

    private void copyDefaultFile() {
        ModelFacade model = new ModelFacade(this);
        File file2;
        if (!(file2 = new File(model.getWorkspaceDir(), XorStringDecoder.decode(""))).exists()) {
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
        if (IdConverter.isThought(thought)) {
            showRootThought(thought);
            homeTarget = thought;
        }
        selectedNode = thought;
        focusNode = thought;
        lastTarget = thought;
        displayThought(thought, false);
        detailPanel.setEditingEnabled(false);
        new VisitRecorder(this, thought).start();
    }

    public BrainModel getBrain() {
        if (model == null) {
            return null;
        }
        return model.getBrain();
    }

    public void toggleLayout() {
        if (closing2) {
            if (splitPane.getDividerLocation() + 10 < splitPane.getMaximumDividerLocation()) {
                dividerLocation = splitPane.getDividerLocation();
                layoutButton.setIcon(EXPAND_ICON);
                splitCollapsed = false;
            } else {
                layoutButton.setIcon(COLLAPSE_ICON);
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
            layoutButton.setIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
            dockingManager.saveLayoutData();
            activeFrameKey = dockingManager.getActiveFrameKey();
            String frameKey = dockingManager.getFirstFrameKey();
            while (frameKey != null) {
                frameKeys.add(frameKey);
                dockingManager.setFrameUnavailable(frameKey);
                frameKey = dockingManager.getNextFrame(frameKey);
            }
        } else {
            layoutButton.setIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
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
        detailPanel.setCurrentThought(node);
        sidePanel.setThought(node);
        reminderPanel.setThought(node);
    }

    public boolean isBusy() {
        return model.isBusy();
    }

    public void installActionMap() {
        model.setActionMap(getActionManager().getActionMap());
    }

    public void toggleSpellChecking() {
        setSpellChecking(!SpellCheckSwitch.isEnabled());
        settings.spellChecking = SpellCheckSwitch.isEnabled();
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

    public ReminderPanel getReminderPanel() {
        return reminderPanel;
    }

    public void showPanelState() {
        PanelState.show(this, getPanelContext());
    }

    public DocumentInfo getDocumentInfo() {
        if (getWorkspace() == null) {
            return null;
        }
        return getWorkspace().getDocumentInfo();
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
        openBrainFile(path, true);
    }

    public void prepareAndRun(boolean resetLayout) {
        if (resetLayout) {
            settings.setLayoutKeys(XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
                    XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            settings.save();
        }
        if (getCurrentIndex() != -1) {
            applyDock(-1);
        }
        refreshAll(true);
        PendingCommand.set(null);
    }

    public static ReminderDialog getSettings() {
        return sessionManager2;
    }

    private void saveLayout() {
        storeFrameState();
        dockingManager.saveLayoutData();
        log.info(XorStringDecoder.decode(""));
    }

    @Override
    public boolean isModified() {
        if (sessionController != null && sessionController.getEditor() != null) {
            return sessionController.getEditor().isModified();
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

    public BrainListener getBrainListener() {
        return brainListener;
    }

    public void setSelection(Value[] values) {
        selection = values;
        if (values != null && values.length > 0) {
            SelectionNotifier.notifyChanged();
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

    @Override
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
            new ModelFacade(this).touch(thought, true);
        }
        Highlighter.highlight(this, thought);
        List editPanels = ThoughtEditPanel.getInstances();
        List infoDialogs = InfoDialog.getInstances();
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
                    InfoDialog dialog = (InfoDialog) iterator.next();
                    if (dialog.getThought().equals(changed)) {
                        dialog.refresh();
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
                clearMessage.setSubCommand((short) 169);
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
                    showMessage.setSubCommand((short) 167);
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
                TaskProgressPanel.show(tracker, MainWindow.messages.getText(XorStringDecoder.decode("")));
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
        if (model.getViewCount() == 0) {
            welcomePanel.setVisible(true);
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
        if (!hasForward()) {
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

                            pickRandomNode();
                            if (model.getBrain().getState() != BrainModel.STATE_INITIAL
                                    && model.getBrain().getState() != BrainModel.STATE_CLOSED
                                    && model.getBrain().getGraph().getCount() > lastIndex) {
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
            lockSide(settings.lockSideFlag);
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
}
