package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.EventListener2;
import com.evnorex.common.io.FileLinker;
import com.evnorex.common.layout.Resizable;
import com.evnorex.core.event.BrainListener;
import com.evnorex.events.Callback;
import com.evnorex.core.event.queue.DispatchQueue;
import com.evnorex.id.Value;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.core.ui.CommandSet;
import com.evnorex.board.view.DragController;
import com.evnorex.core.ui.Layer;
import com.evnorex.ui.widget.AnimatedBadge;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.core.ui.widget.BannerLayer;
import com.evnorex.core.ui.widget.DragLayer;
import com.evnorex.core.ui.widget.FieldListener;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.KeyInterceptor;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.ui.widget.HistoryNavigator;
import com.evnorex.personal.app.control.PortableCheck;
import com.evnorex.personal.app.control.SessionManager;
import com.evnorex.personal.export.search.InstantSearchController;
import com.evnorex.personal.app.prefs.Settings;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.reminders.Reminder;
import com.evnorex.personal.reminders.ReminderPanel;
import com.evnorex.personal.reminders.ReminderWindow;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.dialogs.AddRuleDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ItemListPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.KeyDispatcher;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;

import java.awt.AWTException;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.slf4j.Logger;

public final class MainWindow extends TitleBarFrame 
		implements Tickable, WindowFocusListener, WindowStateListener, DockableHolder,
			Resizable, EventListener2, WordAddedListener
{
    private Vector<ID> pendingIds;
    private boolean initialized;
    private OverlayPanel contentPane;
    private int dockCount;
    private Value homeTarget;
    private String pendingTitle;
    private InstantSearchController searchController;
    ChildWindowFrame mainFrame;
    int displayMode;
    private Thread backgroundThread;
    JPanel topPanel;
    private Value lastTopic;
    private Document2 currentPart;
    private Value focusedTopic;
    public InfoDialog autoSaveAction;
    JSplitPane splitPane;
    private static final String dialogTitle;
    private long lastActivateTime;
    private boolean layoutDirty;
    boolean reminderFrameAdded;
    private JPanel centerPanel2;
    private static final String TITLE_KEY;
    private boolean busy;
    private JDialog aboutDialog;
    static final Logger log;
    private String activeFrameName;
    private Rectangle savedBounds;
    public static boolean debugMode;
    public MainToolBar bodyComponent;
    private long hideDelayMs;
    private int layoutStep;
    public Point savedLocation;
    private Value hoverTopic;
    private int layoutIndex;
    private boolean fullScreen;
    boolean buffersReady;
    private int maxHistory;
    JSplitPane bottomSplit;
    public AutoCompleteField fileStore;
    private BannerLayer bannerLayer;
    private static ReminderWindow reminderWindow;
    private CommandSet commandSet;
    private boolean active;
    private ArrayList<JDialog> openDialogs;
    private ClipboardWatcher dialogHelper;
    private ThoughtEditPanel detailPanel;
    private DragLayer dragLayer;
    int defaultZoom;
    static LocaleStrings messages;
    private final int maxDepth;
    private ReminderPanel reminderPanel;
    private static DockingManager dockingManager;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    private HitTester clickHandler;
    private DispatchQueue dispatchQueue;
    private DragController actionHandler;
    public boolean autoSave2;
    private Value currentPageId;
    private int monitorPeriod = 500;
    public BrainPageView errorHandler;
    public MainMenuBar dockHost;
    public static Settings settings;
    private JPanel centerPanel;
    private Rectangle windowBounds;
    private int historyIndex;
    boolean boundsChanged;
    private FontListing contentPanel2;
    AnimatedBadge badge;
    private boolean ready;
    private Rectangle lastBounds;
    SessionManager sessionManager;
    private boolean closing2;
    ArrayList children;
    private int selectedIndex;
    private Value[] nodeBuffer;
    public int dockState;
    private static final String STATUS_KEY;
    private Value anchorTopic;
    boolean animating;
    private boolean closing;
    private JPanel bottomPanel;
    private BannerLayer titleBar;
    public boolean compactMode;
    private KeyInterceptor actionSource;


    public void openDocument(String filename, boolean startup)
    {
        LocaleStrings resources = LocaleStrings.getInstance();
        if (!startup && HistoryNavigator.isValidName(filename)) {
            String label = resources.getText(unnamed.StringCipher.decode(""));
            label = label.replaceAll(unnamed.StringCipher.decode(""), 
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
                    result = SessionManager.getHomeDir();
                }
            } else {
                result = SessionManager.getHomeDir();
            }
            filename = DialogHelper.chooseFileWithFilter(getDialogParent(),
                                            resources.getText(unnamed.StringCipher.decode("")),
                                            result, resources.getText(unnamed.StringCipher.decode("")));
            if ((filename == null) || (!(new File(filename)).exists())) {
                errorHandler.showMainPanelOnEdt();
                return;
            }
        }
        if (filename.toLowerCase().endsWith(unnamed.StringCipher.decode(""))) {
            if (!AccessGuard.hasBasicAccess()) {
                Launcher.showDefaultMessage(resources.getText(unnamed.StringCipher.decode("")));
                errorHandler.showMainPanelOnEdt();
                return;
            }
            String path = filename.substring(0, (filename.length() - 4)) + unnamed.StringCipher.decode("");
            File other = new File(path);
            if (!other.exists()) {
                int confirm = Launcher.showConfirmDialog(
                    (Object) resources.getText(unnamed.StringCipher.decode("")),
                    resources.getText(unnamed.StringCipher.decode("")),
                    JOptionPane.YES_NO_OPTION);
                if (confirm != JOptionPane.YES_OPTION) {
                    errorHandler.showMainPanelOnEdt();
                    return;
                }
                String tmp = filename;
                filename = path;
                dockHost.setLoading(false, false);
                if (!loadFile(filename, false, false, true)) {
                    dockHost.setLoading(false, true);
                    errorHandler.showMainPanelOnEdt();
                    log.error(unnamed.StringCipher.decode(""));
                    return;
                }
                applyLayout(filename, false, false);
                sessionManager.record(tmp, currentPart.getId(), true, false);
                errorHandler.showMainPanelOnEdt();
                return;
            } else {
                int confirm = Launcher.showConfirmDialog(
                    (Object) resources.getText(unnamed.StringCipher.decode("")),
                    resources.getText(unnamed.StringCipher.decode("")),
                    JOptionPane.YES_NO_OPTION);
                if (confirm != JOptionPane.YES_OPTION) {
                    errorHandler.showMainPanelOnEdt();
                    return;
                }
                filename = path;
            }
        }
        
        if (filename.toLowerCase().endsWith(unnamed.StringCipher.decode("").toLowerCase())) {
            String result = DialogHelper.chooseDirectory(getDialogParent(),
                                            resources.getText(unnamed.StringCipher.decode("")),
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
        if (!filename.toLowerCase().endsWith(unnamed.StringCipher.decode(""))) {
            filename += unnamed.StringCipher.decode("");
        }
        File file = new File(filename);
        if (!file.exists()) {
            String title = resources.getText(unnamed.StringCipher.decode(""));
            String message = resources.getText(unnamed.StringCipher.decode(""));
            message = resources.replaceText(message, unnamed.StringCipher.decode(""), filename);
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
        int extensionIndex = filename.toLowerCase().lastIndexOf(unnamed.StringCipher.decode(""));
        if (extensionIndex != -1) {
            String alt = filename.substring(0, extensionIndex) + unnamed.StringCipher.decode("");
            File altFile = new File(alt);
            if (!altFile.exists() && !FileLinker.isSymlink(file)) { 
                Launcher.showDefaultMessage(resources.getText(unnamed.StringCipher.decode("")));
            }
        }
        openBrain(filename, false, true, false);
    }
    
    public void openFile(Value nodeId) {
        Item node = new HistoryNavigator(this).resolve(nodeId, true, false);
        if (node == null) {
            return;
        }
        if (!settings.firstRun && PortableCheck.isPortable(node)) {            
            setLayoutMode(true);
            log.info(unnamed.StringCipher.decode(""));
        }
        onSelectionChanged(node);
    }
    
    public void setSafeMode(boolean enable) {
        dockingManager.setHeavyweightComponentEnabled(enable);
        JPopupMenu.setDefaultLightWeightPopupEnabled(!enable);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(!enable);
        commandSet.setVisibleState(37, enable);
        LocaleStrings resources = LocaleStrings.getInstance();
        EventBus bus = EventBus.getInstance();
        
        if (fileStore != null) {
            fileStore.tick();
            contentPane.removeListener(bus);
            contentPane.removeListener((BrainListener) fileStore);
            contentPane.removeLayer((Layer) fileStore);
        }
        
        AutoCompleteField.setLabel(resources.getText(unnamed.StringCipher.decode("")),
            Launcher.getResourceDir() + unnamed.StringCipher.decode(""));
        
        AutoCompleteField.setIcon(resources.getText(unnamed.StringCipher.decode("")),
            Launcher.getResourceDir() + unnamed.StringCipher.decode(""));
        AutoCompleteField.setExtraButton(null, Launcher.getResourceDir() +
                unnamed.StringCipher.decode(""), new AutoCompleteField.ExtraButtonListener() {
            @Override
            public void onExtraClick(JButton sender, int button) {
                new SuggestionPopup(MainWindow.this.contentPane, sender, MainWindow.this);
            }
        });
        
        fileStore = new AutoCompleteField(commandSet);
        fileStore.setSearchEnabled(false);
        fileStore.setSearchController(searchController);
        fileStore.setShowToggles(false);
        fileStore.setHeaderVisible(false);
        fileStore.setPrimaryButton(Launcher.getResourceDir() + unnamed.StringCipher.decode(""));
        
        fileStore.setSearchProvider(new ThoughtSearchProvider(this, fileStore));
        fileStore.addListener((FieldListener) actionSource);
        fileStore.setKeyDispatcher(new KeyDispatcher(this));
        
        contentPane.addListener((BrainListener) fileStore);
        contentPane.addLayer((Layer) fileStore);
        fileStore.setDataSource(contentPane);
        contentPane.getItems().setDataSource(fileStore.getActiveComponent());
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
                mainFrame.setBoundsFromRect(rect);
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
                contentPane.refresh();
                contentPane.setDisplayMode(defaultZoom);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.this.setVisible(false);
                    }
                });
                if (!boundsChanged) {
                    boundsChanged = true;
                    showStatusMessage(messages.getText(unnamed.StringCipher.decode("")), 2000, true);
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
                bottomPanel.add(detailPanel, unnamed.StringCipher.decode(""));
                centerPanel.add(contentPanel2, unnamed.StringCipher.decode(""));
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
                contentPane.setDisplayMode(3);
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
                hideCursor();
                showOptionsDialog();
            } else if (!hasOpenDialogs()) {
                layoutIndex = 1;
                savedBounds = new Rectangle(windowBounds);
                showOptionsDialog();
            } else {
                layoutIndex = 3;
            }
            setDisplayMode(splitPane.getDividerLocation());
            contentPane.setDisplayMode(0);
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
        bodyComponent.refresh();
        if (AccessGuard.hasProAccess() && !reminderFrameAdded) {
            reminderFrameAdded = true;
            LocaleStrings resources = LocaleStrings.getInstance();
            // a blank 1x1 image hides the frame's icon
            ImageIcon icon = new ImageIcon(createImage(1, 1));
            DockableFrame frame = createDockableFrame(resources.getText(unnamed.StringCipher.decode("")),
                    unnamed.StringCipher.decode(""), reminderPanel, 2);
            frame.setFrameIcon(icon);
            dockingManager.addFrame(frame);
        }
        if (onTop && Launcher.showQuestion((Object) messages.getText(unnamed.StringCipher.decode(""))) == 0) {
            ActionHelper.run(this, 707);
        }
    }

    public void setViewZoom(int i) {
        monitorPeriod = i;
    }


    @Override
    public void windowGainedFocus(WindowEvent event) {
        Window window = event.getOppositeWindow();
        if ((window != null) && (window.getClass().getName().startsWith(unnamed.StringCipher.decode("")))) {
            contentPanel2.getItems().setDirty(true);
        }
        if ((getFocusIndex() == -1) || closing2) {
            return;
        }
        restoreFocus();
    }
     
    

    public void focusComponent() {
        SwingUtilities.invokeLater( new Runnable() {
            @Override
            public void run() {
                MainWindow.this.bodyComponent.onStateChanged();
            }            
        });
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
        if (!contentPane.hasLayer(bannerLayer)) {
            badge.setWidth(bannerLayer.getArea().width);
            contentPane.addLayer((Layer) bannerLayer);
            contentPane.repaint();
        }
        setBoundsFromRect(lastBounds);
        applyCompactLayout(false);
    }
    
    public Frame getMainContainer() {
        return mainFrame;
    }


  
    private void clearCachedSelections() {
        focusedTopic = null;
        hoverTopic = null;
        currentPageId = null;
        homeTarget = null;
        fullScreen = false;
    }


    public void startBackgroundSync() { 
        if (Launcher.showQuestion((Object) messages.getText(unnamed.StringCipher.decode(""))) == 0) {
            new Thread() {         
                @Override
                public void run() {
                    MainWindow.this.getController().getSessionManager().sync();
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
        dialog.open();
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
    
    public void toggleLayoutState() {
        refreshNavigator();
        if (dialogHelper != null) {
            dialogHelper.reset();
        }
    }

    
    public void openEntry(Reminder entry) {
        if (entry == null) {
            return;
        }
        openFile(entry.getAssignee());
        reminderPanel.list.select(entry, false);
        dockingManager.activateFrame(activeFrameName);
    }

    public void setSelectedTopic(Value nodeId) {
        HistoryNavigator navigator = new HistoryNavigator(this);
        if ((HistoryNavigator.isOpen(currentPageId)) || 
                (fullScreen && !navigator.matches(nodeId))) {
            currentPart.unlink(currentPageId, (Value) null);
        }
        fullScreen = navigator.matches(nodeId);
    }
    
    public void unlinkSelected(Value nodeId) {
        new HistoryNavigator(this).updateLink(nodeId);
    }
    
    public void saveWindowBounds() {    
        dockCount = getDockOrder().getCount();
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
        commandSet.clear();
        contentPane.removeListener((BrainListener) dragLayer);
        contentPane.removeLayer((Layer) dragLayer);
        contentPane.removeListener((BrainListener) clickHandler);
        contentPane.removeLayer((Layer) clickHandler);
        dragLayer = new DragLayer();
        contentPane.addListener((BrainListener) dragLayer);
        contentPane.addLayer((Layer) dragLayer);
        actionHandler.register(dragLayer);
        clickHandler = new HitTester();
        contentPane.addListener((BrainListener) clickHandler);
        contentPane.addLayer((Layer) clickHandler);
        ensureBuffers();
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
            contentPane.dispatch(handler);
        }       
    }
    
    public void sendPendingItems() {
        if (pendingIds != null) {
            Vector items = new Vector<>();            
            for (int i = 0; i < pendingIds.size(); i++) {
                items.add(new HistoryNavigator(this).resolve((Value) pendingIds.get(i), true, false));
            }
            Callback reply = new Callback(this);
            reply.setType((short) 170);
            reply.setFlag((short) 167);
            reply.setPayload(new GroupResult(new Vector(), items));
            Launcher.getPacketHandler().register(reply);
            pendingIds = null;
        }
    }

    public String getBoundsString() {
        return savedBounds.x + unnamed.StringCipher.decode("") + savedBounds.y +
            unnamed.StringCipher.decode("") + savedBounds.width + unnamed.StringCipher.decode("") + savedBounds.height;
    }

    
    
}
