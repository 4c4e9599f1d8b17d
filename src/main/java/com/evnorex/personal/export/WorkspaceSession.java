package com.evnorex.personal.export;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.CacheState;
import com.evnorex.common.format.CachedStatement;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.db.DatabaseClient;
import com.evnorex.common.format.IndexErrorListener;
import com.evnorex.common.format.ResultCollector;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.db.UpgradeJob;
import com.evnorex.common.model.RelevanceAnalyzer;
import com.evnorex.common.model.SearchHit;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.Value;
import com.evnorex.id.ValueParser;
import com.evnorex.remote.Session;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.LocalEntityResolver;
import com.evnorex.personal.importer.ThoughtSaver;
import com.evnorex.personal.importer.XmlSyncParser;
import com.evnorex.personal.store.ProfileSettings;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.model.path.PathResolver;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.ItemDialog;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.dialogs.ProgressDialog;
import com.evnorex.personal.view.nodes.SimpleViewSyncer;
import com.evnorex.personal.view.nodes.ViewSyncer;
import com.evnorex.personal.view.palette.links.PageLoader;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import com.evnorex.common.index.search.IndexBuilder;
import com.evnorex.common.index.search.IndexEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WorkspaceSession
   implements Session, DatabaseClient, IndexErrorListener, ConnectionSource {

	private static HashMap sessions;
	private final int maxErrorReports;
	private static final String RESOURCE_KEY;
	IndexManager brainDatabase;
	private static final boolean logSql = true;
	public static final int FORMAT_CONCATENATED = 1;
	private int errorCount;
	public static final int FORMAT_PLAIN = 0;
	private ModelFacade itemStore;
	private static final String RESOURCE_PATH;
	private static final boolean traceConnections = false;
	private static LocaleStrings messages;
	private HashMap statementCaches;
	private CacheState dataRegistry;
	private static final String RESOURCE_NAME;
	MainWindow owner;
	private Thread cleanupThread;
	public static final int FORMAT_LIST = 2;
	private CacheWriter modelMutator;
	public static final int MODE_CHILD = 2;
	private boolean opened;
	private long openStartTime;
	private String dbUrlSuffix;
	private BrainNode thoughtModel;
	private String brainPath;
	private String dbOptions;
	private boolean autoCommit;
	public static final int MODE_DEFAULT = 0;
	private String lastErrorMessage;
	public static final int MODE_PARENT = 1;
	public static final int STATUS_LEVELS = 6;
	public static final int MAX_RECENT = 4;
	private String dbUrlPrefix;
	private String lastErrorDetail;
	private String dbKey;
	public static final int KEEP_DAYS = 14;
	static final Logger log;
	private int databaseId;
	private static final String RESOURCE_TYPE;
	private boolean perThreadConnections = true;
	private HashMap connections;
	private static final String RESOURCE_PREFIX = unnamed.XorStringDecoder.decode("");
	private static final String RESOURCE_SUFFIX;
	private ModelFacade searchIndex;
	private boolean writable;
	private boolean hasWarnings;
	private String dbDriver;
	private boolean saveOnClose;
	private boolean closing;
	private boolean dbLocked;
	private boolean busy;
	private Document2 outputSink;
	private String lastError;

	static {
		RESOURCE_TYPE = unnamed.XorStringDecoder.decode("");
		RESOURCE_KEY = unnamed.XorStringDecoder.decode("");
		RESOURCE_PATH = unnamed.XorStringDecoder.decode("");
		RESOURCE_SUFFIX = unnamed.XorStringDecoder.decode("");
		RESOURCE_NAME = unnamed.XorStringDecoder.decode("");
		log = LoggerFactory.getLogger(WorkspaceSession.class);
		messages = LocaleStrings.getInstance();
		sessions = new HashMap<>();
	}

	public void addListener(Listener listener) {
		if (brainDatabase != null) {
			brainDatabase.getWriter().addListener(listener);
		}
	}

	/**
	 * Returns the item for the creation of a new thought, or null if no
	 * thought was created.
	 */
	private Item resolveItem(Value id, Item thought, byte mode, boolean synchronous) throws Exception {
		if (id != null && ValueUtil.isEmptyValue(id)) {
			if (mode == 3) {
				return null;
			}
			if (mode == 2) {
				Item newThought = newThought(thought.getName());
				modelMutator.updateRelation(id, newThought.getId());
				return newThought;
			}
			Value newItem = insertThought(null, null, thought.getName(), mode, synchronous);
			thought.setId(newItem);
			modelMutator.updateRelation(newItem, id);
			return thought;
		}
		Value newItem;
		if ((newItem = insertThought(null, id != null ? id : null, thought.getName(), mode, synchronous)) != null) {
			thought.setId(newItem);
			return thought;
		}
		return null;
	}

	/** Returns the latest of the database, file and model modification dates. */
	public Date lastModifiedOf(Value id) {
		Date dbDate = brainDatabase.queryDate(TextFormat.selectNameModifiedDate(), Integer.valueOf(databaseId), id);
		Date fileDate = AccountManager.getLastModified(brainDatabase, id);
		Date modelDate = thoughtModel.getModified(id);

		if (dbDate == null) {
			dbDate = modelDate;
		}
		if (fileDate == null) {
			fileDate = modelDate;
		}

		if (dbDate.after(fileDate) && dbDate.after(modelDate)) {
			return dbDate;
		}
		if (fileDate.after(dbDate) && fileDate.after(modelDate)) {
			return fileDate;
		}
		return modelDate;
	}

	// concatenate using the provided text as a list separator
	public String joinText(Vector<String> v, String delim) {
		return TextFormat.join(v, delim);
	}

	private boolean openDatabase(
			String brainPath,
			String dbName,
			boolean isNew,
			ProfileSettings settings) {
		String urlPath = brainPath + unnamed.XorStringDecoder.decode("");

		openStartTime = System.currentTimeMillis();

		clearErrorState();

		closing = false;

		log.info(unnamed.XorStringDecoder.decode("") + dbDriver);

		urlPath = TextUtils.replace(urlPath, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
		try {
			Class.forName(dbDriver);
			log.info(unnamed.XorStringDecoder.decode("") + urlPath);
			File dbPath = new File(urlPath + unnamed.XorStringDecoder.decode(""));
			dbLocked = false;
			boolean exists = false;
			boolean created = false;
			boolean needsMigration = false;
			boolean itemsFileFound = false;

			File dataDir = new File(getDataDir());
			File basePath = new File(getBrainBasePath());
			File marker = new File(dbPath, unnamed.XorStringDecoder.decode(""));

			File itemsFile;
			if (dbPath.exists() && (itemsFile = new File(dbPath, unnamed.XorStringDecoder.decode(""))).exists() && itemsFile.length() > 0L) {
				log.info(unnamed.XorStringDecoder.decode(""));
				needsMigration = true;
				itemsFileFound = true;
			}

			if ((dataDir.exists() || basePath.exists()) && (marker.exists() || !dbPath.exists())) {
				log.info(unnamed.XorStringDecoder.decode(""));
				needsMigration = true;
				if (marker.exists()) {
					marker.delete();
				}
			}

			if (!exists && !needsMigration) {
				exists |= isOldLayout(urlPath);
			}

			if (!exists) {
				if (!directoryExists(urlPath) && !needsMigration) {
					if (!exists) {
						exists |= migrateLegacy(urlPath);
					}

					if (!exists && isNew) {
						exists |= connectAndLoad(urlPath, dbName, true);
						created |= exists;
					}
				} else {
					if (!needsMigration) {
						exists |= loadAndCheck(urlPath, false);
					}

					if (!exists && !dbLocked) {
						String error = null;

						if (!needsMigration) {
							error = messages.getText(unnamed.XorStringDecoder.decode(""));

							String token = unnamed.XorStringDecoder.decode("");
							int tokenIndex = error.indexOf(token);
							error = error.substring(0, tokenIndex) + lastError
									+ error.substring(tokenIndex + token.length());
							Launcher.showMessage(error);
						}

						if (!dataDir.exists() && !basePath.exists()) {
							error = messages.getText(unnamed.XorStringDecoder.decode(""));
							Launcher.showMessage(error);
						} else {
							// move an old items file aside before the data is converted
							File oldItemsFile;
							if ((oldItemsFile = new File(getDatabasePath() + unnamed.XorStringDecoder.decode(""))).exists()) {
								File targetFile = new File(getDatabasePath() + unnamed.XorStringDecoder.decode(""));
								if (itemsFileFound) {
									targetFile = new File(getDatabasePath() + unnamed.XorStringDecoder.decode(""));
								}
								if (targetFile.exists()) {
									org.apache.commons.d.t.h(targetFile);
								}
								log.info(unnamed.XorStringDecoder.decode("") + oldItemsFile + unnamed.XorStringDecoder.decode("") + targetFile);
								FileCopier2.move(oldItemsFile, targetFile);
							}

							exists |= connectAndLoad(urlPath, dbName, false);
							if (exists) {
								Connection connection = obtainConnection(false);

								File dbItemFile;
								if (!(dbItemFile = new File(brainDatabase.getItemsPath())).exists()) {
									dbItemFile = new File(brainDatabase.getLegacyItemsPath());
								}
								boolean imported = dataRegistry.openWithSettings(
										connection,
										dbItemFile,
										true,
										databaseId,
										settings);
								dataRegistry.shutdown();

								dataRegistry = new CacheState(true, null);
								brainDatabase.setCache(dataRegistry);

								if (!imported) {
									exists = false;
									error = messages.getText(unnamed.XorStringDecoder.decode(""));
									Launcher.showMessage(error);
								}
							} else {
								error = messages.getText(unnamed.XorStringDecoder.decode(""));
								Launcher.showMessage(error);
							}
						}
					}
				}
			}

			if (!exists) {
				log.error(unnamed.XorStringDecoder.decode(""));
				owner.showIdleCursor();

				String error = messages.getText(unnamed.XorStringDecoder.decode(""));
				error = messages.replace(error, unnamed.XorStringDecoder.decode(""), Launcher.getAppTitle());
				error = error + lastError + unnamed.XorStringDecoder.decode("");
				Launcher.showMessage(error);
				return false;
			}

			// Version check.
			int version = -1;
			if (!created) {
				version = brainDatabase.queryInt(TextFormat.selectBrainVersion());
				log.info(unnamed.XorStringDecoder.decode("") + version);
				if (version > Launcher.getAppId()) {
					showFutureVersionMessage(version);
					close();
					return false;
				}
			}

			int createdVersion = brainDatabase.queryInt(TextFormat.selectCreatedVersion());
			if (createdVersion < 4510
					&& Launcher.showConfirmDialog((Object) messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")), 2) == 2) {
				log.info(unnamed.XorStringDecoder.decode(""));
				close();
				return false;
			}

			if (createdVersion < 6000
					&& Launcher.showConfirmDialog((Object) messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")), 2) == 2) {
				log.info(unnamed.XorStringDecoder.decode(""));
				close();
				return false;
			}

			createDatabase(urlPath);
			ensureBrainRecord(dbName);
			clearPendingPastes();

			if (!Launcher.isSafeModeEnabled()) {
				brainDatabase.execute(TextFormat.markNormalStartup());
				log.info(unnamed.XorStringDecoder.decode(""));
			} else {
				brainDatabase.execute(TextFormat.markResetStartup());
				log.info(unnamed.XorStringDecoder.decode(""));
			}

			initModel();

			UpgradeJob.ProgressCallback progressCallback =
				new UpgradeJob.ProgressCallback() {
				ProgressThread progressNotice = null;

				@Override
				public void onStepDone() {
					progressNotice.apply();
				}

				@Override
				public void onStart(String title) {
					progressNotice = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("") + title, 1000);
					progressNotice.startTracker();
				}

				@Override
				public void onProgress(double progress) {
					progressNotice.addProgress((int) Math.round(progress * 1000.0));
				}

				@Override
				public void onUpgradeStart(int version, int max) {
					String displayName = String.valueOf(version);
					progressNotice = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("") + displayName, max);
					progressNotice.startTracker();
				}

				@Override
				public void onFinished(boolean success) {
					progressNotice.setState(success);
				}

				@Override
				public void onIndexStart() {
					progressNotice = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")), 1000);
					progressNotice.startTracker();
				}

				@Override
				public void onRebuildStart(int max) {
					progressNotice = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")),
							messages.getText(unnamed.XorStringDecoder.decode("")), max);
					progressNotice.startTracker();
				}
			};

			UpgradeJob upgradeJob = new UpgradeJob(brainDatabase, progressCallback);
			upgradeJob.execute();

			Vector errors;
			if ((errors = upgradeJob.getErrors()) != null) {
				String message = messages.getText(unnamed.XorStringDecoder.decode(""));
				message = message.replaceAll(unnamed.XorStringDecoder.decode(""), String.valueOf(errors.size()));
				Launcher.showMessage(message);
				owner.showUpgradeErrors(errors);
			}

			Connection connection = obtainConnection(false);

			File dbItemFile;
			if ((dbItemFile = new File(brainDatabase.getLegacyItemsPath())).exists()) {
				dbItemFile.renameTo(new File(brainDatabase.getItemsPath()));
			}

			dataRegistry.open(
					connection,
					new File(brainDatabase.getItemsPath()),
					databaseId, true);
			upgradeJob.finish();
			upgradeJob.dispose();
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		}

		if (connections.isEmpty()) {
			String error = messages.getText(unnamed.XorStringDecoder.decode(""));
			Launcher.showMessage(error);
			return false;
		}

		new AccountManager(brainDatabase).update();

		// the view checks: a syncer with rows left is not yet valid
		ViewSyncer layoutCheck = new ViewSyncer(brainDatabase, databaseId);
		if (layoutCheck.hasRows()) {
			SimpleViewSyncer indexCheck = new SimpleViewSyncer(brainDatabase, databaseId);
			if (indexCheck.hasRows()) {
				PageLoader indexRepair = new PageLoader(brainDatabase, databaseId);
				if (indexRepair.hasPending()) {
					indexRepair.syncPages();
				}
				indexCheck.sync();
			}
			layoutCheck.sync();
		}

		ProfileSettings options = thoughtModel.getProfileSettings();

		if (options.revision > Launcher.getAppId()) {
			showFutureVersionMessage(options.revision);
		}

		log.info(unnamed.XorStringDecoder.decode(""));
		opened = true;
		return true;
	}

	public void save() {
		brainDatabase.getWriter().resume();
	}

	private boolean createDatabase(String path) {
		File file;
		if ((file = new File(path + unnamed.XorStringDecoder.decode(""))).exists()) {
			return false;
		}

		try {
			if ((file = new File(path + unnamed.XorStringDecoder.decode(""))).exists()) {
				file.delete();
			}

			Class.forName(unnamed.XorStringDecoder.decode(""));
			Connection conn = DriverManager.getConnection(unnamed.XorStringDecoder.decode("") + path,
					unnamed.XorStringDecoder.decode(""),
					unnamed.XorStringDecoder.decode(""));

			CacheState.executeScript(conn, TextFormat.createTablesSql());
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode("") + path, ex);
		}

		return true;
	}

	public CacheWriter getHistory() {
		return modelMutator;
	}

	@Override
	public void linkEntries(Value item1, Value item2) throws Exception {
		modelMutator.updateRelation(item1, item2);
	}

	public String formatText(
			int textType, Vector textArgs, int mode,
			String overrideLanguage) {
		if (mode == 1) {
			return TextFormat.formatConcatenated(textFor(textType, overrideLanguage), textArgs);
		}
		return TextFormat.format(textFor(textType, overrideLanguage), textArgs);
	}

	public void synchronize(
			ProgressTracker taskTracker, Connection connection,
			String syncData,
			boolean localOnly) {
		if (connection == null) {
			connection = openConnection();
		}
		DatabaseSync.synchronize(
				taskTracker, connection,
				syncData,
				localOnly, getDatabasePath(), dbUrlPrefix,
				dbUrlSuffix, autoCommit,
				messages.getText(unnamed.XorStringDecoder.decode("")),
				messages.getText(unnamed.XorStringDecoder.decode("")), databaseId);
	}

	/**
	 * Check if the given url points to a db folder.
	 */
	private boolean directoryExists(String urlPath) {
		String pathName = null;
		pathName = urlPath + unnamed.XorStringDecoder.decode("");

		File path = new File(pathName);
		if (path.exists() && path.isDirectory()) {
			return true;
		}
		return false;
	}

	public void setReadOnly(boolean enable) {
		brainDatabase.getWriter().setEnabled(!enable);
	}

	public void notifyProgress(int currentItem, int totalItems) {
		brainDatabase.update(
				TextFormat.updateProgress(),
				new Object[] {
						Integer.valueOf(totalItems),
						Integer.valueOf(databaseId),
						Integer.valueOf(currentItem)});
	}

	public ItemRecord newTitleItem(String newURI, int platform,
			int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.titleUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)));
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public String getLocalizedText(String key, int item) {
		return messages.replace(messages.getText(key), unnamed.XorStringDecoder.decode(""), String.valueOf(item));
	}

	private boolean connectAndLoad(String urlPath, String dbName, boolean isNew) throws Exception {
		log.info(unnamed.XorStringDecoder.decode(""));
		Connection connection = DriverManager.getConnection(
				dbUrlPrefix + urlPath + dbUrlSuffix);

		getConnection();

		if (!connections.isEmpty()) {
			log.info(unnamed.XorStringDecoder.decode(""));

			if (isNew) {
				initializeBrain(dbName);
			}
			connection.close();
			return true;
		}
		throw new Exception(unnamed.XorStringDecoder.decode(""));
	}

	public String getStatusText(int status) {
		String text;
		if ((text = brainDatabase.queryString(
				TextFormat.selectStatus(),
				Integer.valueOf(databaseId),
				Integer.valueOf(status))) != null) {
			return text;
		}
		return unnamed.XorStringDecoder.decode("");
	}

	private boolean loadAndCheck(String legacyPath, boolean createNew) {
		log.info(unnamed.XorStringDecoder.decode(""));
		obtainConnection(createNew);

		if (!connections.isEmpty()) {
			log.info(unnamed.XorStringDecoder.decode(""));
			return true;
		}
		log.error(unnamed.XorStringDecoder.decode(""));
		return false;
	}

	public WorkspaceSession getSession() {
		return this;
	}

	@Override
	public ConnectionTable collectRows(Value entry, int limit, boolean includeParents, boolean includeOnePkj,
			boolean includeTwoPkj) throws Exception {
		return loadNeighborhood(entry, limit, includeParents, includeOnePkj, includeTwoPkj);
	}

	@Override
	public Item mergeRecords(Item master, Item target, byte direction) throws Exception {
		return addThought(master, target, direction);
	}

	@Override
	public void flushChanges() {
		commitChanges();
	}

	@Override
	public boolean isReadOnly() {
		return !writable;
	}

	@Override
	public boolean isDetached() {
		return !opened;
	}

	@Override
	public boolean isBusy() {
		return busy;
	}

	@Override
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	@Override
	public WorkspaceSession getSessionManager() {
		return this;
	}

	@Override
	public boolean isReady() {
		return opened;
	}

	@Override
	public void addInitListener(ModelFacade.InitListener listener) {
		whenReady(listener);
	}

	@Override
	public Document2 getConfig() {
		return outputSink;
	}

	public ConnectionTable loadThoughts(Value[] newThoughts) throws Exception {
		ConnectionTable results = new ConnectionTable();

		boolean includeActivations = MainWindow.settings.includeActivations;

		for (int i = 0; i < newThoughts.length; i++) {
			Value thought = newThoughts[i];

			if (!owner.isHiddenByFilter(thought) && !ModelFacade.isSpecial(thought)) {
				String keyData = null;
				keyData = TextFormat.contextKey(includeActivations, false, PreferencesDialog.result, true);

				if (thoughtModel.loadInto(results, keyData, thought, false, true)) {
					keyData = TextFormat.thoughtContextKey(thought, includeActivations, PreferencesDialog.result);
					thoughtModel.loadInto(results, keyData, thought, false, true);
				}
			}
		}

		protectEditedThoughts(results, outputSink.getActiveId());

		return results;
	}

	public int[] getSizes() {
		return thoughtModel.getCounts();
	}

	@Override
	public void applyChange(Connection2 relation) throws Exception {
		modelMutator.failLink(relation);
	}

	public void whenReady(ModelFacade.InitListener listener) {}

	public String uniqueName(String itemName, String currentName) {
		return TextFormat.uniqueName(itemName, currentName, databaseId);
	}

	public void deleteThought(Value id) {
		modelMutator.linkItemsTo(id);
	}

	public String getThoughtName(Item item) {
		return brainDatabase.queryString(TextFormat.selectThoughtName(), Integer.valueOf(databaseId), item);
	}

	public Value resolveThought(String target) {
		Value id = null;

		// Use the most recent thought, or else the home thought, if none given
		if (target == null) {
			Vector recent;
			if ((recent = thoughtModel.getRecent(1)) != null && recent.size() != 0) {
				id = (Value) recent.get(0);
			} else {
				int homeThoughtId;
				if ((homeThoughtId = brainDatabase.queryInt(TextFormat.selectHomeThoughtId(), databaseId)) > 0) {
					id = ValueUtil.newIntegerValue(homeThoughtId);
				}
			}
			return id;
		}
		return BrainNode.parseKey(target);
	}

	public int readDatabaseId() {
		if (brainDatabase == null) {
			return -1;
		}
		int id;
		if ((id = brainDatabase.getOwnerId()) != -1) {
			return id;
		}
		return brainDatabase.queryInt(TextFormat.selectDatabaseId());
	}

	public List<SearchHit> findByName(String encodedName) {
		return thoughtModel.searchNames(encodedName);
	}

	public Item createThought(Value parent, String text, byte mode, boolean async) {
		Item newItem = new Item((Value) null, text);

		try {
			newItem = resolveItem(parent, newItem, mode, async);
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
			newItem = null;
		}

		return newItem;
	}

	public void detachThought(Value id) {
		modelMutator.detach(id);
	}

	public ConnectionTable loadNeighborhood(Value thought,
			int depth, boolean includeChildren,
			boolean includeParents, boolean includeJumps)
	throws Exception {
		ConnectionTable results = thoughtModel.neighborhood(
				thought,
				depth,
				includeChildren,
				includeParents,
				includeJumps);

		protectEditedThoughts(results, thought);

		return results;
	}

	public String getModelSummary() {
		return thoughtModel.getSummary();
	}

	public ItemRecord newNoteItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.noteUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)));
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	private boolean migrateLegacy(String path) throws SQLException {
		File legacyFile = new File(path + unnamed.XorStringDecoder.decode(""));
		File legacyDataFile = new File(path + unnamed.XorStringDecoder.decode(""));

		if (!legacyFile.exists() && !legacyDataFile.exists()) {
			return false;
		}

		if (Launcher.showConfirmDialog((Object) messages.getText(unnamed.XorStringDecoder.decode("")),
				messages.getText(unnamed.XorStringDecoder.decode("")), 2) == 2) {
			return false;
		}

		log.info(unnamed.XorStringDecoder.decode(""));

		try {
			Class.forName(unnamed.XorStringDecoder.decode(""));
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
			return false;
		}

		Connection connection = DriverManager.getConnection(unnamed.XorStringDecoder.decode("") + path,
				unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
		ProgressThread legacyProgress = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")), unnamed.XorStringDecoder.decode(""), 0);
		legacyProgress.start();
		synchronize(new ProgressTracker(legacyProgress), connection, null, false);

		connection = getConnection();

		CacheState.executeScript(connection, TextFormat.compactScript());
		connection.close();

		log.info(unnamed.XorStringDecoder.decode(""));

		getConnection();

		if (!connections.isEmpty()) {
			log.info(unnamed.XorStringDecoder.decode(""));

			moveLegacyFiles(path);

			return true;
		}
		return false;
	}

	public StatementCache getStatementCache() {
		getConnection();
		Object threadKey = Thread.currentThread();
		if (!perThreadConnections) {
			threadKey = unnamed.XorStringDecoder.decode("");
		}
		return (StatementCache) statementCaches.get(threadKey);
	}

	private static String sanitize(String name) {
		return substituteAll(substituteAll(substituteAll(substituteAll(name, unnamed.XorStringDecoder.decode("")), unnamed.XorStringDecoder.decode("")),
				unnamed.XorStringDecoder.decode("")), unnamed.XorStringDecoder.decode(""));
	}

	public String getTitle(Value id) {
		if (ModelFacade.isSpecial(id)) {
			return null;
		}
		return brainDatabase.queryString(TextFormat.selectTitle(), Integer.valueOf(databaseId), id);
	}

	public int updateResourceId(String id, String resourceId) {
		return brainDatabase.update(
				TextFormat.updateResourceId(),
				new Integer(databaseId),
				TextFormat.newGuid(), id, resourceId);
	}

	public String getBrainBasePath() {
		return IndexManager.basePathOf(brainPath);
	}

	public static void showFutureVersionMessage(int version) {
		String message = messages.getText(unnamed.XorStringDecoder.decode(""));
		message = messages.replace(message, unnamed.XorStringDecoder.decode(""), String.valueOf(version));
		Launcher.showMessage(message);
		log.debug(message);
	}

	public ItemRecord newAttachmentItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.attachmentUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)));
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	@Override
	public boolean isOpen() {
		return opened;
	}

	private void initModel() {
		databaseId = readDatabaseId();

		thoughtModel = new BrainNode(brainDatabase);

		dbKey = readKey();
		brainDatabase.setKey(dbKey);

		modelMutator = new CacheWriter(thoughtModel);

		itemStore = new ModelFacade(brainDatabase);

		searchIndex = itemStore;
	}

	public String getAliasName(Value id) {
		Vector aliases;
		if ((aliases = thoughtModel.getAliases(id, false)).size() == 0) {
			return null;
		}
		return ((Item) aliases.get(0)).getName();
	}

	public boolean isRecorded(Value id) {
		if (brainDatabase.queryDate(TextFormat.selectRecordDate(), Integer.valueOf(databaseId), id) != null) {
			return true;
		}
		return false;
	}

	public WorkspaceSession(MainWindow owner) {
		autoCommit = true;
		connections = new HashMap<>();
		dataRegistry = new CacheState(true, null);
		statementCaches = new HashMap<>();
		saveOnClose = true;
		lastError = unnamed.XorStringDecoder.decode("");
		dbLocked = false;
		brainDatabase = null;
		thoughtModel = null;
		modelMutator = null;
		itemStore = null;
		searchIndex = null;
		cleanupThread = null;
		databaseId = 1;
		maxErrorReports = 3;
		hasWarnings = false;
		opened = false;
		dbUrlPrefix = unnamed.XorStringDecoder.decode("");
		dbOptions = unnamed.XorStringDecoder.decode("");
		dbUrlSuffix = unnamed.XorStringDecoder.decode("");
		dbDriver = unnamed.XorStringDecoder.decode("");
		perThreadConnections = false;
		autoCommit = true;
		this.owner = owner;
	}

	public ItemRecord newLinkItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.linkUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)), databaseId);

		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public String getDatabasePath() {
		return brainPath + unnamed.XorStringDecoder.decode("");
	}

	private void initializeBrain(String name) throws SQLException {
		brainDatabase.logEvent(unnamed.XorStringDecoder.decode(""));

		try {
			dbKey = TextFormat.newGuid();

			databaseId = brainDatabase.createBrain(dbKey, name);
			initModel();
			Item item = new Item(outputSink, ValueUtil.newIntegerValue(1), name);
			item = addThought(null, item, (byte) 0);

			brainDatabase.update(TextFormat.updateHomeThought(),
					new Object[] {
							Integer.valueOf(ValueUtil.parseIntValue(item.getId())),
							Integer.valueOf(databaseId)});
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		}
	}

	private void clearPendingPastes() {
		if (TextFormat.legacyMode) {
			throw new RuntimeException(unnamed.XorStringDecoder.decode(""));
		}

		long startTime = System.currentTimeMillis();

		Statement statement = null;

		String selectQuery = TextFormat.selectPendingPastes(databaseId);

		List result = brainDatabase.queryIntList(selectQuery);
		for (Iterator iter = result.iterator(); iter.hasNext(); ) {
			Integer id = (Integer) iter.next();

			String removeQuery = TextFormat.deletePendingPaste();
			brainDatabase.update(removeQuery, id, Integer.valueOf(databaseId), TextFormat.newGuid(), null);
		}
		log.info(unnamed.XorStringDecoder.decode("") + result.size()
				+ unnamed.XorStringDecoder.decode("") + (System.currentTimeMillis() - startTime)
				+ unnamed.XorStringDecoder.decode(""));
	}

	public Value createChild(Value parent, String newChildName, byte itemType) {
		return modelMutator.createEntry(parent, newChildName, itemType, false);
	}

	public int getQueueSize() {
		return brainDatabase.getWriter().getPendingCount();
	}

	@Override
	public boolean isWritable() {
		return writable;
	}

	public boolean hasName(String name) {
		if (brainDatabase.executeStatement(TextFormat.countByName(), Integer.valueOf(databaseId), name) != 0) {
			return true;
		}
		return false;
	}

	public void removeByName(String name) {
		modelMutator.removeNamed(name);
	}

	@Override
	public Value getRootLocation() {
		return ModelFacade.rootKey;
	}

	public int replaceText(String fromText, String toText) {
		Vector textIds = new Vector<>();
		Vector texts = new Vector<>();

		CachedStatement statement = null;
		ResultSet rs = null;

		try {
			String selectQuery = TextFormat.selectTextsLike();
			statement = getStatementCache().prepare(selectQuery, false);
			statement.getStatement().setInt(1, databaseId);
			statement.getStatement().setString(2, unnamed.XorStringDecoder.decode("")
					+ fromText.replaceAll(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""))
					+ unnamed.XorStringDecoder.decode(""));

			rs = statement.getStatement().executeQuery();
			while (rs.next()) {
				int id = rs.getInt(unnamed.XorStringDecoder.decode(""));
				String xml = rs.getString(unnamed.XorStringDecoder.decode(""));

				textIds.add(new Integer(id));
				texts.add(xml.replaceAll(fromText.replaceAll(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("")),
						toText.replaceAll(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""))));
			}
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				statement.release();
			} catch (Exception ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}
		}

		return searchIndex.replaceTexts(textIds, texts);
	}

	@Override
	public ThoughtRecord currentDocument() throws Exception {
		return loadDocument((String) null);
	}

	public void flushRegistry() {
		dataRegistry.flushAll();
	}

	@Override
	public ThoughtRecord loadDocument(String target) {
		long timestamp = System.currentTimeMillis();
		ThoughtRecord info = new ThoughtRecord();

		try {
			log.info(unnamed.XorStringDecoder.decode("") + (System.currentTimeMillis() - timestamp));
			info.kind = getDatabasePath();
			info.from = resolveThought(target);
			log.info(unnamed.XorStringDecoder.decode("") + (System.currentTimeMillis() - timestamp));
			info.name = info.from;
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}

		log.info(unnamed.XorStringDecoder.decode("") + (System.currentTimeMillis() - timestamp));
		return info;
	}

	@Override
	public Connection2 fetchRecordBetween(Value id1, Value id2, Value content, byte mode) throws Exception {
		return modelMutator.linkWithAttributes(id1, id2, content, mode);
	}

	public void reimportTexts() {
		Vector textIds = new Vector<>();
		Vector texts = new Vector<>();

		CachedStatement statement = null;
		ResultSet rs = null;

		try {
			String selectQuery = TextFormat.selectTextsLike();
			statement = getStatementCache().prepare(selectQuery, false);
			statement.getStatement().setInt(1, databaseId);
			statement.getStatement().setString(2, unnamed.XorStringDecoder.decode(""));

			rs = statement.getStatement().executeQuery();
			while (rs.next()) {
				int id = rs.getInt(unnamed.XorStringDecoder.decode(""));
				String xml = rs.getString(unnamed.XorStringDecoder.decode(""));

				textIds.add(Integer.valueOf(id));
				texts.add(xml);
			}
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				statement.release();
			} catch (Exception ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}
		}

		int topIndex = textIds.size();

		new Thread() {
			@Override
			public void run() {
				ThoughtImporter thoughtImporter = new ThoughtImporter(WorkspaceSession.this.owner);

				ProgressThread progressNotice = new ProgressThread(messages.getText(unnamed.XorStringDecoder.decode("")),
						unnamed.XorStringDecoder.decode(""), topIndex);

				progressNotice.start();

				for (int i = 0; i < topIndex; i++) {
					String progressString = messages.getText(unnamed.XorStringDecoder.decode(""));
					progressString = progressString.replaceFirst(unnamed.XorStringDecoder.decode(""), String.valueOf(i + 1));
					progressString = progressString.replaceFirst(unnamed.XorStringDecoder.decode(""), String.valueOf(topIndex));

					try {
						String finalReplacedStr = progressString;
						EventQueue.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								progressNotice.apply();
								progressNotice.setMessage(finalReplacedStr);
							}
						});
					} catch (InterruptedException ex) {
						log.error(unnamed.XorStringDecoder.decode(""), ex);
					} catch (InvocationTargetException ex) {
						log.error(unnamed.XorStringDecoder.decode(""), ex);
					}

					Value thought = ModelFacade.getNodeAt(((Integer) textIds.get(i)).intValue());
					thoughtImporter.importTexts(thought, new String[] {(String) texts.get(i)}, true);
				}

				progressNotice.setState(true);
			}
		}.start();
	}

	public String getIndexPath() {
		return getDatabasePath() + unnamed.XorStringDecoder.decode("");
	}

	public Vector collectExport(Value id, ExportOptions exportOptions) {
		Vector newQueue = new Vector<>();
		Vector newQueueIds = new Vector<>();

		newQueue.add(thoughtModel.fetchWith(id, false, false));
		newQueueIds.add(id);

		// thoughts of the current level and the next one
		Vector queue = new Vector<>();
		Vector nextQueue = new Vector<>();

		Vector completedQueue = new Vector<>();

		queue.add(id);

		if (!exportOptions.includeChildren && !exportOptions.includeParents && !exportOptions.includeJumps) {
			return newQueue;
		}

		int exportDepth = 0;
		while (queue.size() > 0 && exportDepth < exportOptions.depth) {
			exportDepth++;
			for (int i = 0; i < queue.size(); i++) {
				Value current = (Value) queue.elementAt(i);

				if (!completedQueue.contains(current)) {
					completedQueue.add(current);

					ConnectionTable results = null;

					try {
						results = loadNeighborhood(current, 1,
								exportOptions.includeChildren, exportOptions.includeParents, exportOptions.includeJumps);

						Vector margins = new Vector<>();
						Enumeration marginsList = results.nodesOf(1);
						margins.addAll(Collections.list(marginsList));
						marginsList = results.nodesOf(2);
						margins.addAll(Collections.list(marginsList));
						marginsList = results.nodesOf(3);
						margins.addAll(Collections.list(marginsList));

						Vector accepted = new Vector<>();
						for (int j = 0; j < margins.size(); j++) {
							Item info = (Item) margins.elementAt(j);

							if (!completedQueue.contains(info.getId())) {
								// Only take thoughts whose parents are all in the export
								if (exportOptions.onlyInside) {
									Vector parents = info.getParents();
									boolean hasOutsideParent = false;
									for (int k = 0; k < parents.size(); k++) {
										Value parent = (Value) parents.elementAt(k);
										if (!newQueueIds.contains(parent)) {
											hasOutsideParent = true;
											break;
										}
									}
									if (!hasOutsideParent) {
										accepted.add(info);
									}
								} else {
									accepted.add(info);
								}
							}
						}
						for (int j = 0; j < accepted.size(); j++) {
							Item info = (Item) accepted.elementAt(j);

							newQueue.add(info);
							newQueueIds.add(info.getId());
							nextQueue.add(info.getId());
						}
					} catch (Exception ex) {
						log.error(unnamed.XorStringDecoder.decode(""), ex);
					}
				}
			}

			queue.clear();
			queue.addAll(nextQueue);
			nextQueue.clear();
		}

		return newQueue;
	}

	public ModelFacade getItemStore() {
		return itemStore;
	}

	/**
	 * Answers the read side of the brain, which lists the thoughts changed
	 * since a date
	 */
	public BrainNode getSyncRecords() {
		return thoughtModel;
	}

	/**
	 * Answers the read side of the brain; its settings are read by name
	 */
	public BrainNode getProps() {
		return thoughtModel;
	}

	/**
	 * Imports the brain XML file into this brain
	 */
	public void loadFile(File file) {
		XmlSyncParser.startSync(brainDatabase, file.getPath(), null, true, null, new LocalEntityResolver(),
				new ThoughtSaver(brainDatabase), true, true);
	}

	@Override
	public void submitRequest(Item itemInfo) throws Exception {
		modelMutator.writeItem(itemInfo);
	}

	public boolean indexText(int itemId, String searchString) {
		return searchIndex.indexText(new Integer(itemId), searchString);
	}

	public ModelFacade getSearchIndex() {
		return searchIndex;
	}

	public IndexManager getBrainDatabase() {
		return brainDatabase;
	}

	/** Answers the first instant search hits for the query. */
	public List<IndexEntry> searchIndex(String query) {
		return searchIndexPage(query, 250);
	}

	/** Answers at most limit instant search hits for the query. */
	public List<IndexEntry> searchIndexPage(String query, int limit) {
		return IndexBuilder.search(brainDatabase, query, limit);
	}

	// Keeps the versions of thoughts that are open in edit dialogs.
	private void protectEditedThoughts(ConnectionTable graph, Value topLevelId) {
		if (isTemporary()) {
			return;
		}

		HashSet idsToKeep = new HashSet<>();

		for (Iterator i = ItemDialog.getOpenDialogs().iterator(); i.hasNext(); ) {
			ItemDialog editDialog = (ItemDialog) i.next();

			Value editingId = editDialog.getItem();

			if (ValueUtil.isIntegerValue(editingId)) {
				ItemRecord ver = thoughtModel.getRecord(ValueUtil.parseIntValue(editingId));
				idsToKeep.add(ValueUtil.newIntegerValue(ver.version));
				idsToKeep.add(ValueUtil.newIntegerValue(ver.level));
			}
		}
		// drops the top thought's version links to all but the kept thoughts
		graph.connectionsFrom(topLevelId, idsToKeep);
	}

	@Override
	public void setWritable(boolean enable) {
		writable = enable;
	}

	public ItemRecord newTypeItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.typeUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)), databaseId);

		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, unnamed.XorStringDecoder.decode(""), keyLow, keyHigh, dateCreated, databaseId);
	}

	public ItemRecord newPlainItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = PathUtils.encodePath(TextFormat.qualify(newURI, databaseId));

		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public Vector findText(String fromText) {
		return thoughtModel.searchText(fromText);
	}

	public void hideThought(Value item) {
		modelMutator.hide(item);
	}

	// Moves the old database files into a backup folder.
	private void moveLegacyFiles(String path) {
		log.info(unnamed.XorStringDecoder.decode(""));

		File parentDir = new File(path).getParentFile();

		File backupDir = new File(parentDir, unnamed.XorStringDecoder.decode(""));

		backupDir.mkdir();

		String[] suffixes = {
				unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode("")};

		try {
			for (int i = 0; i < suffixes.length; i++) {
				File curFile;
				if ((curFile = new File(path + unnamed.XorStringDecoder.decode("") + suffixes[i])).exists()) {
					File newFile = new File(backupDir, curFile.getName());
					FileCopier2.move(curFile, newFile);
				}
				File remainingFile;
				if ((remainingFile = new File(path + unnamed.XorStringDecoder.decode("") + suffixes[i])).exists()) {
					log.error(unnamed.XorStringDecoder.decode("") + remainingFile.getName());
				} else {
					log.info(unnamed.XorStringDecoder.decode("") + curFile.getName());
				}
			}

			log.info(unnamed.XorStringDecoder.decode(""));
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		}
	}

	public ItemRecord newTagItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.tagUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)), databaseId);

		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public String getBackupPath() {
		return brainDatabase.getBackupDir().getAbsolutePath();
	}

	public String textFor(int textType, String overrideLanguage) {
		return messages.getText(unnamed.XorStringDecoder.decode("") + textType);
	}

	public ItemRecord newDefaultItem() {
		String uri = TextFormat.defaultUri(unnamed.XorStringDecoder.decode(""), databaseId);
		String source = TextFormat.sourceName(0);
		return new ItemRecord(uri, source, null, 0, 0, null, databaseId);
	}

	private boolean databaseFileExists(String path) throws Exception {
		String currentPath = path + unnamed.XorStringDecoder.decode("");
		if (new File(currentPath).exists()) {
			return true;
		}
		return false;
	}

	private void clearErrorState() {
		errorCount = 0;
		lastErrorMessage = unnamed.XorStringDecoder.decode("");
		lastErrorDetail = unnamed.XorStringDecoder.decode("");
	}

	public String getDataDir() {
		return IndexManager.dataDirOf(brainPath);
	}

	public List<SearchHit> findByNameLimited(String fromText, int maxHits) {
		return thoughtModel.searchNamesLimited(fromText, maxHits);
	}

	public void commitChanges() {
		modelMutator.flushIndex();
	}

	@Override
	public void deleteEntry(Value id) throws Exception {
		removeThought(id, true);
	}

	public ItemRecord newIconItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.iconUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)));

		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	private String readKey() {
		return thoughtModel.getKey();
	}

	public boolean open(String brainPath, String name, boolean isNew, ProfileSettings settings) {
		this.brainPath = brainPath;
		connections.clear();
		statementCaches.clear();
		saveOnClose = true;
		writable = true;

		if (!openDatabase(brainPath, name, isNew, settings)) {
			return false;
		}

		sessions.put(dbKey, this);

		if (thoughtModel == null) {
			thoughtModel = new BrainNode(brainDatabase);
		}

		// Drop references to files that no longer exist
		ArrayList existingItems = thoughtModel.getAllItems();
		for (Iterator iter = existingItems.iterator(); iter.hasNext(); ) {
			Item item = (Item) iter.next();
			Attributes2 group = item.getAttributes(unnamed.XorStringDecoder.decode(""));
			if (group != null) {
				Attribute attribute = group.find(unnamed.XorStringDecoder.decode(""));
				if (attribute != null) {
					String fileUrl = (String) attribute.getValue();
					if (fileUrl != null && fileUrl.length() != 0) {
						String filePath = PathResolver.resolve(fileUrl);
						if (filePath != null && filePath.length() != 0 && !new File(filePath).exists()) {
							log.info(unnamed.XorStringDecoder.decode("") + item.getName());
							searchIndex.deleteEntry(item.getId(), new File(filePath).getName(), null);
							modelMutator.refreshValue(item.getId());
						}
					}
				}
			}
		}

		if (thoughtModel.getValue(unnamed.XorStringDecoder.decode("")) == null) {
			log.info(unnamed.XorStringDecoder.decode(""));
			searchIndex.ensureView(unnamed.XorStringDecoder.decode(""));
			modelMutator.writeSetting(unnamed.XorStringDecoder.decode(""), 0, 0, unnamed.XorStringDecoder.decode(""), new Date());
		} else {
			log.info(unnamed.XorStringDecoder.decode(""));
		}

		return true;
	}

	public ItemRecord newTaggedItem(Value thought, String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		Vector tags = thoughtModel.listViewsOf(thought);
		newURI = TextFormat.withTags(newURI, tags, databaseId);

		String uri = PathUtils.encodePath(TextFormat.qualify(newURI, databaseId));
		String source = TextFormat.sourceName(platform);

		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	/**
	 * Returns the connection of the current thread, or of the whole session if
	 * connections are not kept per thread, opening a new one when needed.
	 */
	public Connection obtainConnection(boolean createNew) {
		Object threadKey = Thread.currentThread();
		if (!perThreadConnections) {
			threadKey = unnamed.XorStringDecoder.decode("");
		}
		Connection connection = (Connection) connections.get(threadKey);

		if (cleanupThread == null) {
			startCleanupThread();
		}

		try {
			if (connection != null && !connection.isClosed()) {
				return connection;
			}
			if (!closing) {
				boolean reopened = false;
				if (connection != null) {
					log.info(unnamed.XorStringDecoder.decode("") + Thread.currentThread() + unnamed.XorStringDecoder.decode(""));
					reopened = true;
				}

				try {
					String urlPath = getDatabasePath();

					urlPath = TextUtils.replace(urlPath, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

					String createOption = unnamed.XorStringDecoder.decode("");
					if (createNew) {
						createOption = unnamed.XorStringDecoder.decode("");
						String tmpName = urlPath + unnamed.XorStringDecoder.decode("");
						File file = new File(tmpName);
						if (file.exists()) {
							file.delete();
						}
					}

					connection = DriverManager.getConnection(dbUrlPrefix + urlPath + dbOptions + createOption);
					connection.setAutoCommit(autoCommit);

					if (reopened) {
						log.info(unnamed.XorStringDecoder.decode("") + Thread.currentThread());
					}

					connections.put(threadKey, connection);

					StatementCache statementCache = new StatementCache(connection);
					statementCaches.put(threadKey, statementCache);

					brainDatabase = new IndexManager(new File(brainPath),
							messages.getText(unnamed.XorStringDecoder.decode("")), dbKey, databaseId, 0, autoCommit,
							dataRegistry, connection, statementCache,
							this);
					brainDatabase.setOutputSink(outputSink);
					return connection;
				} catch (SQLException ex) {
					lastError = ex.getMessage();

					int index = lastError.indexOf(unnamed.XorStringDecoder.decode(""));
					if (index != -1) {
						lastError = lastError.substring(0, index);
					}
					lastError = lastError.trim();

					dbLocked = false;

					if (lastError.toLowerCase().indexOf(unnamed.XorStringDecoder.decode("")) != -1
							|| lastError.toLowerCase().indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
						dbLocked = true;
						lastError = messages.getText(unnamed.XorStringDecoder.decode(""));
					}
					if (!lastError.endsWith(unnamed.XorStringDecoder.decode(""))) {
						lastError = lastError + unnamed.XorStringDecoder.decode("");
					}

					log.error(unnamed.XorStringDecoder.decode("") + getDatabasePath() + unnamed.XorStringDecoder.decode("")
							+ Thread.currentThread(), ex);
					return connection;
				}
			}
			log.info(unnamed.XorStringDecoder.decode(""));
			return null;
		} catch (SQLException ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
			return connection;
		}
	}

	public String formatMessage(String msgCode, Vector values, int language) {
		return TextFormat.format(messages.getText(msgCode), values);
	}

	private void ignoreMessage(String infoMessage) {}

	public static WorkspaceSession forKey(String dbKey) {
		return (WorkspaceSession) sessions.get(dbKey);
	}

	public String getKey() {
		return dbKey;
	}

	public void removeThought(Value id, boolean permanent) {
		if (!isRecorded(id) && permanent) {
			deleteThought(id);
		} else if (ValueUtil.isEmptyValue(id)) {
			detachThought(id);
		} else {
			hideThought(id);
		}
	}

	public CacheWriter getModelMutator() {
		return modelMutator;
	}

	@Override
	public void onError(String errorString, Exception e) {
		if (Objects.equals(lastErrorMessage, errorString) && Objects.equals(lastErrorDetail, e.getMessage())) {
			// Don't show the same error repeatedly.
			log.error(unnamed.XorStringDecoder.decode(""));
			return;
		}
		lastErrorMessage = errorString;
		lastErrorDetail = e.getMessage();

		String name = sanitize(errorString);

		if (!closing) {
			// find the first unused error file name
			File file;
			for (int i = 1; (file = new File(new File(getLogPath()).getParentFile(),
					unnamed.XorStringDecoder.decode("") + i + unnamed.XorStringDecoder.decode(""))).exists(); i++) {
			}

			log.info(unnamed.XorStringDecoder.decode("") + file.getAbsolutePath());

			try {
				FileWriter fw = new FileWriter(file);
				PrintWriter writer = new PrintWriter(fw);

				writer.println(unnamed.XorStringDecoder.decode("")
						+ Launcher.getVersionLabel()
						+ unnamed.XorStringDecoder.decode("") + Launcher.getAppId());
				writer.println(unnamed.XorStringDecoder.decode("") + System.getProperty(unnamed.XorStringDecoder.decode("")));
				writer.println(DateUtils.formatRelativeDateTime(new Date(), false));
				writer.println(unnamed.XorStringDecoder.decode("") + name);

				log.error(writer.toString(), e);
				writer.close();
				fw.close();
			} catch (Exception ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}

			if (e.getMessage() != null && e.getMessage().indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
				String text = messages.getText(unnamed.XorStringDecoder.decode(""));
				Launcher.showMessage(text);
			}

			if (e.getMessage() != null && e.getMessage().indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
				String text = messages.getText(unnamed.XorStringDecoder.decode(""));
				Launcher.showMessage(text);
			} else if (errorCount < 3) {
				String errorText = messages.getText(unnamed.XorStringDecoder.decode(""));

				String errorPath = file.getAbsolutePath();
				errorPath = TextUtils.replace(errorPath, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

				errorText = errorText.replaceAll(unnamed.XorStringDecoder.decode(""), errorPath);

				Launcher.showMessage(errorText);
			}
			errorCount++;
		}
	}

	public Document2 getOutputSink() {
		return outputSink;
	}

	public String joinWithRelated(Vector items, String container) {
		if (items != null && items.size() > 0) {
			// Add the related thoughts of every given thought
			Vector newItems = new Vector<>();
			for (int i = 0; i < items.size(); i++) {
				Item thought;
				if ((thought = (Item) items.get(i)) != null) {
					newItems.addAll(thoughtModel.getRelated(thought.getId()));
				}
			}
			for (int i = 0; i < newItems.size(); i++) {
				Item thought = (Item) newItems.get(i);
				if (!items.contains(thought)) {
					items.add(thought);
				}
			}
		}
		return TextFormat.joinWithContext(items, container, databaseId);
	}

	public void closeModel() {
		commitChanges();
		dataRegistry.shutdown();
	}

	public String joinNames(Vector values, String containerCode) {
		return TextFormat.joinNames(values, containerCode, databaseId);
	}

	@Override
	public Connection2 fetchRecord(Value parentId, Value childId, byte mode) throws Exception {
		boolean hideResult = false;

		boolean parentIsRoot = ModelFacade.rootKey.equals(parentId);

		boolean childIsRoot = ModelFacade.rootKey.equals(childId);

		boolean parentIsPending = ValueUtil.isEmptyValue(parentId);

		boolean childIsPending = ValueUtil.isEmptyValue(childId);

		if (parentIsRoot && childIsRoot) {
			return null;
		}
		if (parentIsRoot && mode == 1) {
			hideResult = true;
		} else if (childIsRoot && mode == 2) {
			hideResult = true;
		}

		if (!parentIsPending && !childIsPending) {
			if (thoughtModel.countLinks(parentId, childId) > 0) {
				return fetchRecordBetween(parentId, childId, childId, mode);
			}
			Connection2 thoughtEdge = modelMutator.connect(parentId, childId, mode);
			if (hideResult) {
				return null;
			}
			return thoughtEdge;
		}

		if (mode == 3) {
			return null;
		}

		if (parentIsPending && childIsPending) {
			if (mode == 1) {
				modelMutator.updateRelation(childId, parentId);
			} else {
				modelMutator.updateRelation(parentId, childId);
			}
		} else {
			if (parentIsRoot || childIsRoot) {
				return null;
			}
			if (parentIsPending) {
				if (mode == 2) {
					return null;
				}
				modelMutator.updateRelation(childId, parentId);
			} else {
				if (mode == 1) {
					return null;
				}
				modelMutator.updateRelation(parentId, childId);
			}
		}

		return null;
	}

	public void setOutputSink(Document2 newSink) {
		outputSink = newSink;
		brainDatabase.setOutputSink(outputSink);
	}

	public Connection getConnection() {
		return obtainConnection(false);
	}

	public ItemRecord newLabelItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.labelUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)));
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public BrainNode getThoughtModel() {
		return thoughtModel;
	}

	public RelevanceAnalyzer getAnalyzer() {
		return new RelevanceAnalyzer(thoughtModel);
	}

	public Value insertThought(String itemType,
			Value newItem, String itemName, byte nodeOrder, boolean newItemBefore) {
		return modelMutator.createEntry(newItem, itemName, nodeOrder, newItemBefore);
	}

	public void showRegistryStatus() {
		if (dataRegistry.isEnabled()) {
			owner.showStatus(unnamed.XorStringDecoder.decode(""));
		} else {
			owner.showStatus(unnamed.XorStringDecoder.decode(""));
		}
	}

	/*
	 * Starts a thread that closes the connections of threads that have ended.
	 */
	private void startCleanupThread() {
		cleanupThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					Iterator iter = WorkspaceSession.this.connections.keySet().iterator();
					while (iter.hasNext()) {
						Object key = iter.next();

						if (!(key instanceof Thread) || ((Thread) key).isAlive()) {
							continue;
						}

						Thread thread = (Thread) key;
						Connection connection = (Connection) WorkspaceSession.this.connections.remove(thread);
						try {
							connection.commit();
							connection.close();
						} catch (SQLException ex) {
							log.error(unnamed.XorStringDecoder.decode(""), ex);
						}
						WorkspaceSession.this.statementCaches.remove(thread);

						log.debug(unnamed.XorStringDecoder.decode(""));

						break;
					}
					try {
						Thread.sleep(100L);
					} catch (InterruptedException ex) {
					}
				}
			}
		});

		cleanupThread.start();
	}

	public ItemRecord newTemplateItem(int type) {
		String uri = TextFormat.templateUri(unnamed.XorStringDecoder.decode(""), databaseId);

		String source = TextFormat.typeName(type);
		return new ItemRecord(uri, source, null, 0, 0, null, databaseId);
	}

	private boolean isOldLayout(String urlPath) {
		return false;
	}

	public Connection openConnection() {
		return getConnection();
	}

	public void removeListener(Listener listener) {
		brainDatabase.getWriter().removeListener(listener);
	}

	public String getStatus(Value id) {
		String title;
		if ((title = brainDatabase.queryString(TextFormat.selectStatus(), Integer.valueOf(databaseId), id)) != null) {
			return title;
		}
		return unnamed.XorStringDecoder.decode("");
	}

	/**
	 * Answers the children of the home thought as XML: an element holding the
	 * id of each (the element names are hidden strings)
	 */
	public String getChildNodesXml() {
		StringBuilder xml = new StringBuilder(unnamed.XorStringDecoder.decode(""));
		for (Item child : thoughtModel.listItems(getHomeThought(), false)) {
			xml.append(unnamed.XorStringDecoder.decode("")).append(ValueUtil.parseIntValue(child.getKey())).append(unnamed.XorStringDecoder.decode(""));
		}
		return xml.append(unnamed.XorStringDecoder.decode("")).toString();
	}

	public Value getHomeThought() {
		Value id = null;
		int homeThoughtId;
		if ((homeThoughtId = brainDatabase.queryInt(TextFormat.selectHomeThoughtId(), databaseId)) > 0) {
			id = ValueUtil.newIntegerValue(homeThoughtId);
		}
		return id;
	}

	@Override
	public void saveEntry(Value parentInfo) throws Exception {
		if (!parentInfo.toString().equals(ModelFacade.rootKey.toString())) {
			throw new Exception(unnamed.XorStringDecoder.decode(""));
		}
	}

	public String getSortMode() {
		return thoughtModel.getValue(unnamed.XorStringDecoder.decode(""));
	}

	public String formatDates(int languageNumber, Date createdDate, Date modifiedDate, String source) {
		return TextFormat.formatDates(languageNumber, createdDate, modifiedDate, source);
	}

	private void ensureBrainRecord(String nameString) {
		int rows;
		if ((rows = brainDatabase.queryInt(TextFormat.countDefaults())) == 0) {
			brainDatabase.update(TextFormat.insertDefaults(), new Object[] {TextFormat.newGuid(), unnamed.XorStringDecoder.decode("")});
			log.info(unnamed.XorStringDecoder.decode(""));
		}

		if ((rows = brainDatabase.queryInt(TextFormat.countBrains(databaseId))) == 0) {
			String replicationKey = TextFormat.newGuid();
			brainDatabase.setKey(replicationKey);
			databaseId = brainDatabase.createBrain(replicationKey, nameString);
			log.info(unnamed.XorStringDecoder.decode(""));

			int firstThoughtId = brainDatabase.queryInt(TextFormat.selectFirstThought(databaseId));
			brainDatabase.update(TextFormat.updateHomeThought(),
					new Object[] {Integer.valueOf(firstThoughtId), Integer.valueOf(databaseId)});
		} else if (rows > 1) {
			throw new RuntimeException(unnamed.XorStringDecoder.decode(""));
		}
	}

	public String getLogPath() {
		return brainDatabase.getLogDir().getAbsolutePath();
	}

	public static void writeBrainKey(String urlPath, String dbKey) {
		urlPath = TextUtils.replace(urlPath, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
		Connection connection = null;

		try {
			connection = DriverManager.getConnection(unnamed.XorStringDecoder.decode("") + urlPath + unnamed.XorStringDecoder.decode(""));
			connection.setAutoCommit(true);

			PreparedStatement statement = connection.prepareStatement(TextFormat.updateBrainKey());
			statement.setString(1, dbKey);
			statement.setInt(2, 1);
			statement.executeUpdate();
		} catch (SQLException ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}
		}
	}

	public void setThoughtSetting(Value id, int value) {
		brainDatabase.update(TextFormat.updateThoughtSetting(), new Object[] {new Integer(value), id});
	}

	public Item newThought(String name) {
		Item newItem = new Item((Value) null, name);
		try {
			Value newItemId;
			if ((newItemId = createChild(null, name, (byte) 0)) != null) {
				newItem.setId(newItemId);
			}
		} catch (Exception ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
			newItem = null;
		}

		return newItem;
	}

	@Override
	public void close() throws Exception {
		closing = true;

		commitChanges();

		if (itemStore != null) {
			itemStore.clearModel();
		}

		opened = false;

		DatabaseSyncer.cancel(owner);
		PathResolver.reset();

		owner.getViewList().removeAll();

		if (thoughtModel != null) {
			thoughtModel.clearModel();
		}

		// Wait up to 15 seconds for the background writer to stop
		if (brainDatabase != null && brainDatabase.getWriter() != null) {
			log.info(unnamed.XorStringDecoder.decode(""));

			brainDatabase.getWriter().setEnabled(false);

			Thread.sleep(100L);

			long elapsedTime = 0L;
			while (brainDatabase.getWriter().isRunning()) {
				try {
					Thread.sleep(100L);
					elapsedTime += 100L;
				} catch (Exception ex) { }
				if (elapsedTime > 15000L) {
					log.info(unnamed.XorStringDecoder.decode("") + elapsedTime + unnamed.XorStringDecoder.decode(""));
					break;
				}
			}

			if (!brainDatabase.getWriter().isRunning()) {
				log.info(unnamed.XorStringDecoder.decode(""));
			}
		}

		if (thoughtModel != null && brainDatabase.getWriter().isBusy()) {
			long elapsedTime = 0L;

			log.debug(unnamed.XorStringDecoder.decode(""));

			while (brainDatabase.getWriter().isBusy()) {
				try {
					Thread.sleep(100L);
					elapsedTime += 100L;
				} catch (Exception ex) { }
				if (elapsedTime > 15000L) {
					log.info(unnamed.XorStringDecoder.decode("") + elapsedTime + unnamed.XorStringDecoder.decode(""));
					break;
				}
			}

			if (!brainDatabase.getWriter().isBusy()) {
				log.info(unnamed.XorStringDecoder.decode(""));
			}
		}

		if (brainDatabase != null && brainDatabase.getWriter() != null
				&& brainDatabase.getWriter().isRunning()) {
			int totalItems = brainDatabase.getWriter().getPendingCount();

			ProgressTracker taskTracker = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {
				@Override
				public void onUpdate(ProgressTracker source) {}

				@Override
				public void onFinished() {}
			});

			taskTracker.setMax(totalItems);
			taskTracker.setProgress(0);

			// Reports the progress of the remaining writes
			new Thread() {
				private final IndexManager database = brainDatabase;

				@Override
				public void run() {
					long idleMs = 0L;
					int lastCount = database.getWriter().getPendingCount();
					while (database.getWriter().isRunning()) {
						int remaining = database.getWriter().getPendingCount();
						taskTracker.setProgress(totalItems - remaining);
						try {
							Thread.sleep(100L);
						} catch (InterruptedException ex) {
							return;
						}
						// gives up once the count has not changed for more than 15 seconds
						if (remaining != lastCount) {
							lastCount = remaining;
							idleMs = 0L;
						} else if ((idleMs += 100L) > 15000L) {
							break;
						}
					}
					taskTracker.setProgress(totalItems);
					taskTracker.setFinished(true);
				}
			}.start();

			if (totalItems > 10) {
				new Thread() {
					@Override
					public void run() {
						ProgressDialog.show(taskTracker, messages.getText(unnamed.XorStringDecoder.decode("")));
					}
				}.start();
			}
			if (!brainDatabase.getWriter().isRunning()) {
				log.info(unnamed.XorStringDecoder.decode(""));
			}
		}
		dataRegistry.shutdown();

		log.info(unnamed.XorStringDecoder.decode(""));

		Iterator iter = connections.values().iterator();
		while (iter.hasNext()) {
			Connection connection = (Connection) iter.next();
			try {
				connection.commit();
				connection.close();
			} catch (SQLException ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}
		}
		TaskQueue.removeManager(brainDatabase.getCurrentName());
		EventCache.removeCalculator(brainDatabase.getCurrentName());
		connections.clear();
		statementCaches.clear();
		sessions.remove(dbKey);

		if (saveOnClose) {
			TextUtils.replace(getDatabasePath(), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
			brainDatabase.executeAutoCommit(TextFormat.compactScript(), true);
			log.info(unnamed.XorStringDecoder.decode(""));
		}
		brainDatabase = null;

		log.info(unnamed.XorStringDecoder.decode(""));
	}

	public int getWriteCount() {
		return brainDatabase.getWriter().getProcessedCount();
	}

	public String getNotes(Value id) {
		String text;
		if ((text = brainDatabase.queryString(TextFormat.selectNotes(), Integer.valueOf(databaseId), id)) == null) {
			text = unnamed.XorStringDecoder.decode("");
		}
		return text;
	}

	private static String substituteAll(String source, String replaceMe) {
		String str = new String(source);

		int replaceIndex;
		String current;
		while ((replaceIndex = (current = new String(str)).indexOf(replaceMe)) != -1) {
			str = current.substring(0, replaceIndex)
					+ unnamed.XorStringDecoder.decode("")
					+ current.substring(replaceIndex + replaceMe.length());
		}
		return str;
	}

	public Item addThought(Item parent, Item child, byte mode) throws Exception {
		if (MainWindow.settings.cleanNames) {
			String cleanName = TextUtils.normalize(child.getName());
			child.setName(cleanName);
		}

		String childName = child.getName();
		Value itemId = null;
		if (parent != null) {
			if (childName.trim().startsWith(unnamed.XorStringDecoder.decode(""))) {
				childName = parent.getName() + childName.trim();
				child.setName(childName);
			} else if (childName.trim().endsWith(unnamed.XorStringDecoder.decode(""))) {
				childName = childName.trim() + unnamed.XorStringDecoder.decode("") + parent.getName();
				child.setName(childName);
			}
			itemId = parent.getId();
		}

		MainWindow.settings.thoughtsCreated++;

		Item newItem;
		if ((newItem = resolveItem(itemId, child, mode, true)) != null && MainWindow.settings.isAutoActivate()) {
			new ActivateThought(newItem).start();
		}

		return newItem;
	}

	public String commandFor(String action, int type) {
		if (type == 0) {
			return TextFormat.viewCommand(action, databaseId);
		}
		if (type == 1) {
			return TextFormat.editCommand(action, databaseId);
		}
		if (type == 2) {
			return TextFormat.openCommand(action, databaseId);
		}
		if (type == 3) {
			return TextFormat.copyCommand(action, databaseId);
		}
		if (type == 4) {
			return TextFormat.deleteCommand(action, databaseId);
		}
		return action;
	}

	public ItemRecord newCombinedItem(String newURI, String oldInPath, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = PathUtils.join(newURI, PathUtils.encodePath(TextFormat.qualify(oldInPath, databaseId)));
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public void resetSync() {
		brainDatabase.execute(TextFormat.resetSyncState());

		dataRegistry.invalidate(unnamed.XorStringDecoder.decode(""));
	}

	public String getJournalPath() {
		return getDatabasePath() + unnamed.XorStringDecoder.decode("");
	}

	@Override
	public boolean isTemporary() {
		return false;
	}

	public ItemRecord newPropertyItem(String newURI, int platform, int keyLow, int keyHigh, Date dateCreated) {
		String uri = TextFormat.propertyUri(PathUtils.encodePath(TextFormat.qualify(newURI, databaseId)), databaseId);
		String source = TextFormat.sourceName(platform);
		return new ItemRecord(uri, source, null, keyLow, keyHigh, dateCreated, databaseId);
	}

	public Date getCreated(Value id) {
		return brainDatabase.queryDate(TextFormat.selectCreationDate(), Integer.valueOf(databaseId), id);
	}

	public Date getVisited(Item source) {
		return brainDatabase.queryDate(TextFormat.selectVisitDate(), Integer.valueOf(databaseId), source);
	}

	@Override
	public boolean isLocal() {
		return true;
	}

	public Value[] findByUri(String uri) {
		int id = -1;
		Vector ids = new Vector<>();

		try {
			String selectQuery = TextFormat.selectIdsByUri(1);
			CachedStatement statement = brainDatabase.getConnectionProvider().prepare(selectQuery, false);

			statement.getStatement().setInt(1, databaseId);
			statement.getStatement().setString(2, uri);
			ResultSet rs = statement.getStatement().executeQuery();
			while (rs.next()) {
				id = rs.getInt(1);
				ids.add(ValueUtil.newIntegerValue(id));
			}
			rs.close();
			statement.release();
		} catch (SQLException ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		}

		if (id == -1) {
			return null;
		}
		return (Value[]) ids.toArray(new Value[0]);
	}

	public void importUris(File path) {
		File dbFile;
		if (!(dbFile = new File(path, unnamed.XorStringDecoder.decode(""))).exists()) {
			log.error(unnamed.XorStringDecoder.decode(""));
			return;
		}
		Timestamp timestamp = new Timestamp(dbFile.lastModified());

		Connection connection = obtainConnection(false);
		try {
			Connection sourceConnection = DriverManager.getConnection(dbUrlPrefix + path.getAbsolutePath()
					+ unnamed.XorStringDecoder.decode("")
					+ unnamed.XorStringDecoder.decode(""));
			PreparedStatement query = sourceConnection.prepareStatement(TextFormat.selectExternalUris(databaseId));
			PreparedStatement update = connection.prepareStatement(TextFormat.updateExternalUri(databaseId));

			ResultSet rs = query.executeQuery();
			while (rs.next()) {
				int itemId = rs.getInt(1);
				String uri = rs.getString(2);
				update.setString(1, uri);
				update.setInt(2, itemId);
				update.setTimestamp(3, timestamp);
				update.execute();
				log.debug(unnamed.XorStringDecoder.decode("") + uri);
			}
			query.close();
			sourceConnection.close();
			update.close();
		} catch (SQLException ex) {
			log.error(unnamed.XorStringDecoder.decode(""), ex);
		}
	}

	public String getLabel(Value id) {
		String text;
		if ((text = brainDatabase.queryString(TextFormat.selectLabel(), Integer.valueOf(databaseId), id)) == null) {
			text = unnamed.XorStringDecoder.decode("");
		}
		return text;
	}

	public Vector getUris() {
		Vector uris = new Vector<>();
		ResultCollector collector = new ResultCollector(unnamed.XorStringDecoder.decode(""));
		brainDatabase.queryWithRowHandler(TextFormat.selectUris(), new int[] {databaseId}, collector);

		for (Iterator iter = collector.getRows().iterator(); iter.hasNext(); ) {
			String value = ((ResultCollector.QueryResult) iter.next()).getString(0);
			if (value != null) {
				value = value.trim();
				if (value.length() > 0 && value.indexOf(unnamed.XorStringDecoder.decode("")) == -1
						&& value.indexOf(unnamed.XorStringDecoder.decode("")) == -1) {
					uris.add(value);
				}
			}
		}
		return uris;
	}

	private static final class ChangeEvent {
		Value thought;
		int kind;
		int before;
		int after;

		ChangeEvent() {}
	}

	/**
	 * Activates a newly created thought after a short delay.
	 */
	private final class ActivateThought extends Thread {
		private Item item;

		@Override
		public void run() {
			super.run();

			try {
				Thread.sleep(500L);
			} catch (Exception ex) {
				log.error(unnamed.XorStringDecoder.decode(""), ex);
			}

			WorkspaceSession.this.owner.goToThought(item.getId());
		}

		private ActivateThought(Item thought) {
			item = thought;
		}
	}
}
