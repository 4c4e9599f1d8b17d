package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.EventListener2;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.core.events.Command;
import com.evnorex.core.events.handlers.EventHandler;
import com.evnorex.core.graph.AttributeValue;
import com.evnorex.core.graph.Brain;
import com.evnorex.core.graph.Neighborhood;
import com.evnorex.id.Value;
import com.evnorex.core.ui.UiController;
import com.evnorex.core.ui.ViewMode;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.LinkManager;
import com.evnorex.ui.widget.PageView;
import com.evnorex.core.ui.widget.SidebarPanel;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.ui.widget.TooltipController;
import com.evnorex.core.util.FileNames;
import com.evnorex.core.util.Strings;
import com.evnorex.core.util.Windows;
import com.evnorex.personal.importer.FileRegistry;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.data.store.Session;
import com.evnorex.personal.desktop.DesktopIntegration;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.desktop.features.Features;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.editor.ThoughtPanel;
import com.evnorex.personal.files.FileOps;
import com.evnorex.personal.gui.Browser;
import com.evnorex.personal.gui.Dialogs;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.services.LayoutStateStore;
import com.evnorex.personal.history2.ReminderDialog;
import com.evnorex.personal.services.ServiceManager;
import com.evnorex.personal.services.ViewStateStore;
import com.evnorex.personal.view.actions.ActionRegistry;
import com.evnorex.personal.view.actions.binding.ActionBinder;
import com.evnorex.personal.view.dialogs.DialogTracker;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dialogs.ThoughtListDialog;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.filters.FilterManager;
import com.evnorex.personal.view.listpanel.NodeListPanel;
import com.evnorex.personal.view.matching.NodeFilter;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.plugins.PluginLauncher;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import org.slf4j.Logger;

public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener, WindowStateListener,
        DockableHolder, ConnectionSource, EventListener2, WordAddedListener {
    private ViewManager viewManager;
    ChildWindowFrame mainFrame;
    int viewLevel;
    private Thread backgroundThread;
    private Brain brain;
    String activeFrameId;
    JSplitPane splitPane;
    private long fadeDelay;
    private boolean refreshRequested;
    private Value pendingThought;
    public boolean externalViewMode;
    private JPanel contentPanel;
    static final Logger log;
    private boolean externalNavigation;
    public MainToolBar toolBar;
    private InputMap inputMap;
    private Rectangle bounds;
    public AutoCompleteField searchField;
    private static ReminderDialog reminderDialog;
    private WorkspaceSession workspace;
    private boolean dockFramesReady;
    private ArrayList<JDialog> dialogs;
    private static final String INITIAL_TEXT = unnamed.XorStringDecoder.decode("");
    SidebarPanel sidebar;
    private TooltipController tooltipController;
    static LocaleStrings messages;
    private boolean reopenPending;
    private NodeListPanel nodeListPanel;
    private HitTester hitTester;
    private Value lastNode;
    private String frameKey;
    LinkManager linkManager;
    private ServiceManager services;
    private static DockingManager dockingManager;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    private PageView pageView;
    private EventHandler eventHandler;
    private UiController uiController;
    private ThoughtListDialog thoughtListDialog;
    private FilterManager filterManager;
    private Value selectedNode;
    public WorkspaceMonitor monitor;
    public MainMenuBar menuBar;
    public static Session settings;
    private List<String> pendingIds;
    private int cacheLimit = 2000;
    boolean dirty;
    private DesktopIntegration desktopIntegration;
    private final long debounceMs;
    private ThoughtPanel thoughtPanel;
    private boolean initialized;
    AccessGuard accessGuard;
    private boolean useDetachedDialogs;
    ArrayList exemptNodes;
    private int displayMode;
    private ArrayList<JDialog> detachedDialogs;
    private Value[] nodeBuffer;
    private static final String SHARED_TEXT;
    private ArrayList<ID> idQueue;
    private String documentName;
    private Value currentNode;
    private ActionBinder actionBinder;
    boolean closing;
    private boolean shuttingDown;
    public boolean optionState;

    public Thread getBackgroundThread() {
        return backgroundThread;
    }

    public void showMessage(String message, boolean inStatusBar) {
        if (!inStatusBar) {
            Dialogs.showMessage(message);
        } else {
            showStatusMessage(message);
        }
    }

    public void resetRefreshDelay() {
        fadeDelay = 50L;
        refreshRequested = true;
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
            title = Dialogs.getAppTitle();
        }
        if (Dialogs.confirm((Object) message, title, 2) == 0) {
            return true;
        }
        return false;
    }

    private void initComponents() {
        setModified(false);
        setBackground(Color.lightGray);
        thoughtPanel.setMinimumSize(new Dimension(295, 100));
        menuBar.build();
        menuBar.update(false, true);
        toolBar.build();
        toolBar.setFloatable(false);
        getContentPane().add(toolBar, unnamed.XorStringDecoder.decode(""));
        MenuActions.install(this);
        actionBinder = new ActionBinder(this, ActionRegistry.getInstance());
        nodeListPanel = new NodeListPanel(this);
        filterManager = new FilterManager(this);
        finishInit();
    }

    public void handleExternalSelection(Value thought) {
        if (thought.equals(new ModelFacade(this).getRootThought())) {
            return;
        }
        if (settings.getSelectionMode() == 1) {
            setActiveThought(thought);
        } else {
            if (isBusy() || isActive()) {
                return;
            }
            if (settings.autoDismiss) {
                dismissPopups();
            }
            externalNavigation = true;
            navigateTo(thought);
        }
    }

    public boolean openBrainLink(String link) {
        // the brain id follows an 8-character prefix and ends 36 characters after the decoded marker length
        int idEnd = unnamed.XorStringDecoder.decode("").length() + 36;
        String brainId = link.substring(8, idEnd);
        ModelFacade model;
        if ((model = new ModelFacade(this)).isOpen() && brainId.equals(model.getBrainId())) {
            int suffixStart = link.lastIndexOf(unnamed.XorStringDecoder.decode(""));
            String thoughtId = null;
            if (suffixStart > idEnd + 1) {
                thoughtId = link.substring(idEnd + 1, suffixStart);
            } else {
                thoughtId = link.substring(idEnd + 1);
            }
            Value thought;
            if ((thought = model.findThought(thoughtId, false)) == null) {
                Dialogs.showMessage(messages.getString(unnamed.XorStringDecoder.decode("")));
                return false;
            }
            navigateTo(thought);
            return true;
        }
        String path;
        if ((path = FileRegistry.getInstance().findPath(brainId)) == null) {
            Dialogs.showMessage(messages.getString(unnamed.XorStringDecoder.decode("")));
            return false;
        }
        int suffixStart;
        if ((suffixStart = link.lastIndexOf(unnamed.XorStringDecoder.decode(""))) > idEnd + 1) {
            link = link.substring(0, suffixStart);
        }
        if (ModelFacade.isWebBrain(path)) {
            new Browser().open(link);
            return true;
        }
        Dialogs.setPendingLink(link.substring(idEnd + 1));
        openBrainFile(path);
        return true;
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    public void openBrainFile(String path) {
        openBrain(path, false);
    }

    public void activateDockFrame() {
        if (activeFrameId != null) {
            if (!dockFramesReady) {
                initDockFrames();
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
        navigateTo(next);
        return next;
    }

    @Override
    public Brain getBrain() {
        if (workspace != null && workspace.getActivePage() != null) {
            return workspace.getActivePage().getBrain();
        }
        return null;
    }

    private void closeBrain() {
        saveWindowState();
        closeAllDialogs();
        if (reminderDialog != null) {
            reminderDialog.setVisible(false);
        }
        if (brain != null) {
            viewManager.getView().getRenderer().reset();
            setDocumentOpen(false);
            DialogTracker.closeAll();
            setActiveThought((Value) null);
            getViewModeSettings().setMode(ViewMode.NORMAL);
            viewManager.getView().getRenderer().reset();
            searchField.keyReleased(new KeyEvent(this, 0, System.currentTimeMillis(), 0, 27, ' '));
        }
        filterManager.reset();
        services.getScheduler().stop();
        if (getBrainPath() != null) {
            ViewStateStore.save(getBrainPath());
            LayoutStateStore.save(getBrainPath());
        }
        setTitle(Dialogs.getAppTitle());
        setModified(false);
        viewManager.setBrain((Brain) null);
        brain = null;
        toolBar.clear();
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
        if (Dialogs.askYesNo((Object) messages.getString(unnamed.XorStringDecoder.decode(""))) == 0) {
            new Thread() {
                @Override
                public void run() {
                    ProgressThread progress = new ProgressThread(
                            MainWindow.messages.getString(unnamed.XorStringDecoder.decode("")),
                            MainWindow.messages.getString(unnamed.XorStringDecoder.decode("")), -1);
                    progress.begin();
                    int[] counts = new ModelFacade(MainWindow.this).runCheck(progress);
                    String message = MainWindow.messages.getString(unnamed.XorStringDecoder.decode(""));
                    message = MainWindow.messages.replace(message, unnamed.XorStringDecoder.decode(""),
                            String.valueOf(counts[0]));
                    message = MainWindow.messages.replace(message, unnamed.XorStringDecoder.decode(""),
                            String.valueOf(counts[1]));
                    Dialogs.showMessage(message);
                }
            }.start();
        }
    }

    private void setDetachedLayout(boolean detached) {
        if (detached) {
            splitPane.setTopComponent(null);
            mainFrame.setContentPane(contentPanel);
            Windows.refresh(mainFrame);
        } else {
            mainFrame.setContentPane(splitPane);
            splitPane.setTopComponent(contentPanel);
        }
        mainFrame.setDetached(detached);
    }

    public void goBack() {
        workspace.goBack();
    }

    public boolean isSearchFieldFocused() {
        return searchField.hasFocus();
    }

    @Override
    public void addInitListener(ModelFacade.InitListener listener) {
        ((ArrayList) initListeners).add((Object) listener);
    }

    public boolean hasOpenDialogs() {
        if (dialogs.size() > 0) {
            return true;
        }
        return false;
    }

    public void goForward() {
        workspace.goForward();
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
            if (!Strings.isEmpty(secondaryText) && Strings.isEmpty(primaryText)) {
                flagged.add(context);
                flagged.addAll(model.getDescendantContexts(context.getCenter(), true));
            }
        }
        Iterator marked = flagged.iterator();
        while (marked.hasNext()) {
            Neighborhood context = (Neighborhood) marked.next();
            markThought(context.getCenter(), true);
        }
    }

    private void createReminderDialog() {
        if (Features.isAvailable()) {
            reminderDialog = ReminderDialog.create(this, services);
        }
    }

    public void resetView() {
        Command command = new Command(null);
        command.setCode((short) 153);
        command.setPayload((Object) unnamed.XorStringDecoder.decode(""));
        dispatch(command);
        command.setCode((short) 151);
        dispatch(command);
    }

    public void updateEditors(String text) {
        for (int index = 0; index < dialogs.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) dialogs.get(index).getContentPane()) instanceof ThoughtEditPanel) {
                ((ThoughtEditPanel) panel).update(text);
            }
        }
        for (int index = 0; index < detachedDialogs.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) detachedDialogs.get(index).getContentPane()) instanceof ThoughtEditPanel) {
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

    public void renameBrain() {
        LocaleStrings strings = LocaleStrings.getInstance();
        if (AccessGuard.isLocked()) {
            Dialogs.showMessage(LocaleStrings.getInstance().getString(unnamed.XorStringDecoder.decode("")));
            return;
        }
        ModelFacade model = new ModelFacade(this);
        String oldName = model.getBrainName();
        String newName;
        if (!Strings.isEmpty(newName = (String) Dialogs.showInput(strings.getString(unnamed.XorStringDecoder.decode("")),
                strings.getString(unnamed.XorStringDecoder.decode("")), 3, null, oldName))) {
            newName = FileNames.sanitize(newName.trim());
            model.setBrainName(newName);
            saveBrain(false, false);
            menuBar.update(false, false);
            String brainPath = settings.getLastBrainPath();
            String dataPath = brainPath.substring(0, brainPath.length() - 6) + unnamed.XorStringDecoder.decode("");
            String folder = new File(brainPath).getParentFile().getAbsolutePath();
            String newBrainPath = folder + unnamed.XorStringDecoder.decode("") + newName
                    + unnamed.XorStringDecoder.decode("");
            String newDataPath = folder + unnamed.XorStringDecoder.decode("") + newName
                    + unnamed.XorStringDecoder.decode("");
            File dataFile = new File(dataPath);
            boolean renamed = false;
            if (FileOps.move(dataFile, new File(newDataPath))) {
                if (FileOps.rename(new File(brainPath), new File(newBrainPath))) {
                    renamed = true;
                    settings.relocate(dataFile, new File(newDataPath));
                    settings.setChangeCount(0);
                } else {
                    FileOps.move(new File(newDataPath), dataFile);
                    Dialogs.showMessage(strings.getString(unnamed.XorStringDecoder.decode("")));
                }
            } else {
                try {
                    org.apache.commons.d.t.b(new File(newDataPath), dataFile);
                    org.apache.commons.d.t.h(new File(newDataPath));
                } catch (IOException e) {
                    MainWindow.log.error(unnamed.XorStringDecoder.decode(""), e);
                }
                model.setBrainName(oldName);
                Dialogs.showMessage(strings.getString(unnamed.XorStringDecoder.decode("")));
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
        thought = getSession().getResolver().resolve(thought);
        ArrayList list = dialogs;
        if (useDetachedDialogs) {
            list = detachedDialogs;
        }
        for (int index = 0; index < list.size(); index++) {
            JPanel panel;
            if ((panel = (JPanel) ((JDialog) list.get(index)).getContentPane()) instanceof JPanel
                    && panel.getComponent(0) instanceof ThoughtPanel
                    && ((ThoughtPanel) panel.getComponent(0)).getThought().equals(thought)) {
                return (JDialog) list.get(index);
            }
        }
        return null;
    }

    public void setViewMode(short mode, boolean enabled) {
        if (mode == ViewMode.EXTERNAL) {
            externalViewMode = enabled;
        }
        short current = viewManager.getView().getViewMode();
        if (mode == current && mode != ViewMode.EXTERNAL) {
            return;
        }
        boolean handled = false;
        if (mode == ViewMode.EXTERNAL) {
            if (enabled) {
                handled = PluginLauncher.getInstance().launch(unnamed.XorStringDecoder.decode(""));
            } else if (current == ViewMode.EXTERNAL) {
                Command command = new Command(null);
                command.setCode((short) 175);
                command.setValue(mode);
                dispatch(command);
                handled = true;
            }
        }
        if (!handled) {
            Command command = new Command(null);
            command.setCode((short) 172);
            command.setValue(mode);
            dispatch(command);
        }
        toolBar.setViewMode(mode);
        settings.setViewMode(mode);
    }

    public void reopenIfPending() {
        if (reopenPending) {
            reopenPending = false;
            openBrainFile(settings.getLastBrainPath());
        }
    }

    private void saveAndRefresh() {
        if (workspace != null) {
            monitor.update(workspace.getState());
        }
        long start = System.currentTimeMillis();
        if (!saveBrain(false, true)) {
            return;
        }
        long end = System.currentTimeMillis();
        MainWindow.log.info(unnamed.XorStringDecoder.decode("") + (end - start));
        menuBar.update(false, true);
    }
}
