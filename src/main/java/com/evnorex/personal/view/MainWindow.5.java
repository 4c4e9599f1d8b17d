package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.event.EventListener2;
import com.evnorex.common.event.EventRegistry;
import com.evnorex.common.format.Connection;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.model.ModelState;
import com.evnorex.events.Callback;
import com.evnorex.core.command.async.CommandQueue;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.NodeView;
import com.evnorex.core.graph.view.FileStore;
import com.evnorex.core.graph.view.PathLabel;
import com.evnorex.core.graph.view.ViewHelper;
import com.evnorex.core.graph.view.ViewListener;
import com.evnorex.id.Value;
import com.evnorex.core.model.BrainDocument;
import com.evnorex.core.model.Thought;
import com.evnorex.personal.archive.ArchiveWriter;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.archive.export.ExportQueue;
import com.evnorex.personal.item.ToggleItem;
import com.evnorex.personal.history.FileRecord;
import com.evnorex.personal.history.RecentFiles;
import com.evnorex.personal.data.ImportListener;
import com.evnorex.personal.data.ImportOptions;
import com.evnorex.personal.data.Importer;
import com.evnorex.personal.data.settings.Defaults;
import com.evnorex.personal.data.settings.Settings;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.data.store.Navigator;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.data.store.ext.ExtensionHost;
import com.evnorex.personal.sync.SchedulerPolicy;
import com.evnorex.personal.sync.StatsTracker;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.spelling.WordAddedListener;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.history2.ReminderDialog;
import com.evnorex.personal.util.Startup;
import com.evnorex.personal.view.dialogs.ChoiceListDialog;
import com.evnorex.personal.view.dialogs.FilePickerDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.view.menu.MainMenuBar;
import com.evnorex.personal.view.menu.MainToolBar;
import com.evnorex.personal.view.menu.MenuState;
import com.evnorex.personal.view.listpanel.NodeListPanel;
import com.evnorex.personal.view.pages.PageDialog;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import com.evnorex.personal.view.dialog.PageEditDialog;
import com.evnorex.personal.view.presets.PresetManager;
import com.evnorex.core.ProjectServlet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

import unnamed.XorStringDecoder;

public final class MainWindow extends TitleBarFrame implements ViewListener,
		WindowFocusListener, WindowStateListener,
		DockableHolder, ConnectionSource,
		EventListener2, WordAddedListener {

	private DocumentView										documentView;
	private Vector<ID>											history;
	private String												helpText;
	private ExtensionHost										extensionHost;
	int															displayMode;
	private Thread												loaderThread;
	private static final String									LAYOUT_KEY;
	public boolean												loaded;
	private BrainDocument										currentPart;
	public InfoDialog											infoDialog;
	private static final String									TITLE_KEY;
	private boolean												enabled;
	private boolean												expanded;
	static final Logger											log;
	private boolean												closing;
	private Rectangle											savedBounds;
	public MainToolBar											bodyComponent;
	public static String										appName;
	private static final String									LAST_SAVED_KEY;
	private String												lastLocation;
	public FileStore											fileStore;
	private static ReminderDialog								sessionManager2;
	private Navigator											navigator;
	private static final int									DIVIDER_MARGIN		= 10;
	private boolean												active;
	private ArrayList<JDialog>									openDialogs;
	private final int											minimumWidth;
	private FilePickerDialog									filePicker;
	static LocaleStrings										messages;
	private final int											minimumHeight;
	private NodeListPanel										eventBridge;
	private ExportQueue											exportQueue;
	private int													coreCount;
	ViewHelper													viewHelper;
	private static DockingManager								dockingManager;
	private CommandQueue										commandQueue;
	private Value												currentPageId;
	public ErrorHandler											errorHandler;
	public MainMenuBar											dockHost;
	public static Settings										settings;
	private List<String>										frameKeys;
	private JPanel												sidePanel;
	private Rectangle											normalBounds;
	private int													historyIndex;
	public static Defaults										defaults;
	private FontListing											fontListing;
	public static String										appName2;
	private boolean												busy;
	private Rectangle											lastBounds;
	private boolean												pendingOpen;
	FileHandler													sessionManager;
	private boolean												closing2;
	ArrayList													pendingItems;
	private ArrayList<JDialog>									dialogs;
	private Value[]												selection;
	private static final String									DIALOG_TITLE;
	private String												titleText;
	private Value												previousValue;
	private ColorPanel											actionBuilder;
	private boolean												pendingInitState;
	private PathLabel											pathLabel;
	public boolean												initialized;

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
				progress.setFinished(true);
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
				window.bodyComponent.setBusy(true);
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
							if (MainWindow.sessionManager2 != null)
							{
								MainWindow.sessionManager2.refresh();
							}
							MainWindow.this.refreshMenus();
							MenuState.update();
							if (readOnly)
							{
								final List files = ThoughtEditPanel.getPendingFiles();
								new Thread(new Runnable()
								{
									@Override
									public void run()
									{
										final boolean single = files.size() == 1;
										for (final Iterator iterator = files.iterator(); iterator.hasNext();)
										{
											final String path = ((File) iterator.next()).getAbsolutePath();
											final Connection connection = MainWindow.this.getConnection();
											final ProgressThread progress = new ProgressThread(
													MainWindow.messages.getText(XorStringDecoder.decode("")),
													MainWindow.messages.getText(XorStringDecoder.decode("")),
													9);
											progress.start();
											final ImportListener listener = new ImportListener(connection);
											Importer.importFile(connection, path,
													MainWindow.this.getDocumentContext().getValue(), false,
													progress, new ImportOptions(), listener, false, single);
											// Wait for each import to finish before starting the next.
											while (!progress.isDone())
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
		Thought current = null;
		final NodeView view = getMainContainer().getGraphView().selectedView;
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

		if (Startup.isStartBlank())
		{
			navigator.sendMessage(null);
		}
		else
		{
			String item = Startup.getStartThought();
			final String title = Startup.getStartThoughtName();
			if (title != null)
			{
				Startup.setStartThoughtName(null);
				final Value value = getSession().getIndex().findByName(title, false);
				if (value != null)
				{
					item = value.toString();
				}
				else
				{
					Startup
							.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
				}
			}
			navigator.sendMessage(item);
		}
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (!busy)
		{
			log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
			documentView.setDocument(currentPart);
			log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
			documentView.refresh();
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
			tracker.track(getSession().getFileRoot());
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

		extensionHost.bindSession(this, readOnly);
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (cache != null)
		{
			File f = cache.getCache().getFile();
			try
			{
				final String name = f.getName();
				final ModelFacade rootInitializer = new ModelFacade(this);
				final String absolutePath = rootInitializer.getWorkspaceRoot() + File.separator + name;

				cache.load(absolutePath, true);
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
				writer.begin();
				writer.setLabel(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
				writer.end();
				final ToggleItem item = new ToggleItem(
						writer, this, 0, false, false);
				final EventBus bus = EventBus.get();
				writer.setLabel(XorStringDecoder.decode("") + item + XorStringDecoder.decode(""));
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
		writer.flush();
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
		palette.addListener(this);
		expanded = false;
		actionBuilder.entryList.refresh();
		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		eventBridge.initialize();

		this.scheduleRefresh();

		ModelRegistry.init();

		fontListing.load();

		ModelState.reset();

		extensionHost.start();

		PresetManager.getInstance().clearSelected();

		startPolling();

		filePicker.installModelListener();

		checkLock();

		log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
		if ((settings.showWelcome) && !this.loaded)
		{
			PageDialog.showDialog(this);
			loaded = true;
		}

		log.info(XorStringDecoder.decode(""));
		this.loadFile(settings.getLastLocation(),
				true);
		log.info(XorStringDecoder.decode(""));

		if (Startup.isSafeModeEnabled())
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
		EventRegistry.register(this);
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
						MainWindow.this.refreshToolBar();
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
				pathLabel.setPath(Startup.getRuntimeDir() + XorStringDecoder.decode(""));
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
		final short mode = BoardController.DEFAULT_VALUE;
		final Callback callback = new Callback(
				null);
		callback.setType((short) 172);
		callback.setArg(mode);
		addFilter(callback);
		bodyComponent.setMode(mode);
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
	@Override
	public WorkspaceSession getSession()
	{
		if (navigator == null)
		{
			return null;
		}
		return navigator.getStore();
	}

	public Thought getDocumentContext()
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
		final int action = Startup
				.showOptionDialog(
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
		loadFile(path, 5000, readOnly);
	}
}
