package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.events.Callback;
import com.evnorex.interaction.DragHandler;
import com.evnorex.id.Value;
import com.evnorex.core.view.DisplayOptions;
import com.evnorex.board.view.DragController;
import com.evnorex.board.view.NodeView;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.ImageWidget;
import com.evnorex.ui.widget.Tickable;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.data.store.Session;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.dialog2.BrowserPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.list.FileChooser;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ComboMenu;
import com.evnorex.personal.view.menu.ItemFactory;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

import unnamed.StringDecoder;

public final class MainWindow extends TitleBarFrame implements Tickable, WindowFocusListener, WindowStateListener, DockableHolder, ConnectionSource, EventListener2, WordAddedListener {
	private FileDropListener contentPane;
	ChildWindowFrame mainFrame;
	private Value currentNode3;
	private Thread backgroundThread;
	private String outlineFrameKey;
	private long fadeDelay;
	boolean dirty2;
	public JPopupMenu popupMenu;
	static final Logger log;
	private String activeFrameName;
	private boolean navigatingForward;
	private Timer updateTimer;
	int activeCount;
	public static String appName2;
	private String helpText;
	private String filter;
	public AutoCompleteField fileStore;
	private DisplayOptions commandSet;
	public String currentDir;
	private ArrayList<JDialog> openDialogs;
	private boolean autoSave;
	private ResultPanel clipboard;
	private static DockingManager dockingManager;
	private DragHandler docView;
	private DragController actionHandler;
	public boolean autoSave2;
	private BrowserPanel browserPanel;
	public static Session settings;
	private Rectangle windowBounds;
	public static ProjectXml appContext;
	private KeyBindingTableModel actionMap;
	public static String appName;
	private boolean busy;
	FileHandler sessionManager;
	private boolean closing2;
	ArrayList children;
	private static final String TITLE_KEY;
	private String bookmarksFrameKey;
	private Value selectedNode;
	boolean animating;
	private boolean closing;
	private ImageWidget helper;
	public boolean visible;

	public void registerKeyBindings(InputMap inputs, ActionMap actions) {
		Action action = null;
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.contentPane.requestFocus();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.showMainFrame();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.filter);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.helpText);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.bookmarksFrameKey);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.outlineFrameKey);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.dockingManager.activateFrame(MainWindow.this.activeFrameName);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				ActionHelper actionHelper;
				if ((actionHelper = ItemFactory.defaultActionFor(MainWindow.this.getCurrentPage())) != null) {
					actionHelper.actionPerformed(null);
				}
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.toggleLayout();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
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
				callback.setType(1);
				callback.setMode(MainWindow.this.getConfig().getMode());
				callback.setEnabled(true);
				MainWindow.this.addFilter(callback);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.activate();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(0);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(1);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.browserPanel.select(2);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.setCollapsed(!MainWindow.this.clipboard.isCollapsed());
				if (MainWindow.this.clipboard.isCollapsed())
					MainWindow.this.clipboard.fireExpandAll();
				else
					MainWindow.this.clipboard.fireCollapseAll();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (!MainWindow.this.clipboard.isMultiline())
					return;
				MainWindow.this.clipboard.setSorted(!MainWindow.this.clipboard.isSorted());
				if (MainWindow.this.clipboard.isSorted())
					MainWindow.this.clipboard.fireRefreshed();
				else
					MainWindow.this.clipboard.fireReloaded();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.runSearch();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.clipboard.clear();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.getCache().setFlag(42, !MainWindow.this.getCache().isFlagSet(42));
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.commandSet.setFlag(32, !MainWindow.this.commandSet.isFlagSet(32));
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.commandSet.setFlag(7, !MainWindow.this.commandSet.isFlagSet(7));
				MainWindow.this.sendStartupEvents();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.settings.showDetails = !MainWindow.settings.showDetails;
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.settings.setVerbose(!MainWindow.settings.isVerbose());
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (MainWindow.settings.tracing) {
					MainWindow.settings.tracing = false;
					MainWindow.this.openFile(LocaleStrings.getInstance().getText(StringDecoder.decode("")), true);
				} else {
					MainWindow.settings.tracing = true;
					MainWindow.this.openFile(LocaleStrings.getInstance().getText(StringDecoder.decode("")), true);
				}
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				Value value;
				ItemFactory.prepare(value = MainWindow.this.getCurrentPage());
				ActionHelper[] actions;
				ComboMenu.defaultItems = actions = ItemFactory.createItems(value, false, true);
				JMenu menu = new ComboMenu(LocaleStrings.getInstance().getText(StringDecoder.decode("")), actions, true, false, 1);
				NodeView nodeView = MainWindow.this.getModel().getRenderer().viewFor(value);
				MainWindow.this.popupMenu = menu.getPopupMenu();
				Point point = SwingUtilities.convertPoint(MainWindow.this.contentPane, nodeView.getX() + 2, nodeView.getY(), MainWindow.this);
				menu.getPopupMenu().show(MainWindow.this, point.x, point.y);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.contentPane.requestFocus();
				Value value;
				ItemFactory.prepare(value = MainWindow.this.getCurrentPage());
				ActionHelper[] actions;
				ComboMenu.defaultItems = actions = ItemFactory.createContextItems(value, false, true);
				JMenu menu = new ComboMenu(LocaleStrings.getInstance().getText(StringDecoder.decode("")), actions, false, false, 2);
				NodeView nodeView = MainWindow.this.getModel().getRenderer().viewFor(value);
				MainWindow.this.popupMenu = menu.getPopupMenu();
				Point point = SwingUtilities.convertPoint(MainWindow.this.contentPane, nodeView.getX() + 2, nodeView.getY(), MainWindow.this);
				menu.getPopupMenu().show(MainWindow.this, point.x, point.y);
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.showDialog();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				MainWindow.this.toggleLayout();
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
		if (Launcher.canRunFresh()) {
			action = new AbstractAction(StringDecoder.decode("")) {
				@Override
				public void actionPerformed(ActionEvent event) {
					MainWindow.this.toggleSidebar();
				}
			};
			actionMap.putAction(StringDecoder.decode(""), action);
		}
		action = new AbstractAction(StringDecoder.decode("")) {
			@Override
			public void actionPerformed(ActionEvent event) {
				ModelFacade facade = new ModelFacade(MainWindow.this);
				Value[] selected;
				boolean hasSelection = (selected = MainWindow.this.getTabBar().getSelectionModel().getSelectedValues()).length > 0;
				if (hasSelection) {
					boolean allVisible = true;
					Value[] copy = selected;
					int length = selected.length;
					int index;
					for (int position = index = 0; position < length; position = index) {
						Value item = copy[index];
						if (MainWindow.this.getWorkspace().getIndex().countReferences(item) == 0) {
							allVisible = false;
							break;
						}
						index++;
					}
					if (allVisible) {
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(StringDecoder.decode("")), selected, 0);
						return;
					} else {
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(StringDecoder.decode("")), selected, 1);
						return;
					}
				} else {
					Value current = MainWindow.this.getCurrentPage();
					int count = MainWindow.this.getWorkspace().getIndex().countReferences(current);
					Value[] single = new Value[1];
					single[0] = current;
					if (count == 1)
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(StringDecoder.decode("")), single, 0);
					else
						ActionHelper.run(MainWindow.this, MainWindow.this.getDocument2(), facade, LocaleStrings.getInstance().getText(StringDecoder.decode("")), single, 1);
				}
			}
		};
		actionMap.putAction(StringDecoder.decode(""), action);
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
			if ((path = facade.getRootPath(node)).toLowerCase().endsWith(StringDecoder.decode("")))
				Launcher.getMainWindow().openDocument(path);
			else
				try {
					DialogHelper.createHandler().open(path);
				} catch (IOException e) {
					MainWindow.log.error(StringDecoder.decode(""), e);
				}
			return;
		}
		if (ModelFacade.isSpecial(node) && !ModelFacade.isRemote(node)) {
			MainWindow.log.error(new StringBuilder(StringDecoder.decode("")).append(node).toString());
			return;
		}
		facade.setFlagFor2(node, false);
		File[] files = facade.listDirs(node);
		Vector names = new Vector<>();
		String[] texts = facade.getPaths(node, names);
		if (files.length == 0 && texts.length == 0) {
			if (this.autoSave2 && DialogHelper.isNativeMode()) {
				this.openPath(strings.getText(StringDecoder.decode("")));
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
				MainWindow.log.error(StringDecoder.decode(""), e);
			}
		} else if (files.length == 0 && texts.length == 1)
			try {
				this.sessionManager.openLocation(node, texts[0]);
			} catch (Exception e) {
				MainWindow.log.error(StringDecoder.decode(""), e);
			}
		else {
			if (this.autoSave2 && DialogHelper.isNativeMode()) {
				this.openPath(strings.getText(StringDecoder.decode("")));
				return;
			}
			String title = strings.getText(StringDecoder.decode(""));
			String chosen = FileChooser.choose(this, node, title, files, texts, (String[])names.toArray(new String[0]));
			String mode = FileChooser.getLastMode();
			if (chosen == null)
				return;
			if (mode.equals(StringDecoder.decode("")))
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
}
