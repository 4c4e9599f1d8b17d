package com.evnorex.common.format;

import com.evnorex.common.model.SyncQueue;
import com.evnorex.graph.Document2;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;

import java.io.File;
import java.sql.Connection;
import java.util.Date;
import java.util.ArrayList;

/**
 * The database helper of one brain: the JDBC query and update methods of
 * JdbcHelper, with the brain's folders, ids and change notifier that the
 * edit tasks read.
 */
public class IndexManager extends JdbcHelper {

	private final File brainFile;

	private final String name;

	private int ownerId;

	private String brainId;

	private SyncQueue writer;

	private Document2 outputSink;

	private String indexFilter;

	private final ChangeNotifier notifier = new ChangeNotifier();

	// the brain opened last, the one whose items the model facade opens
	private static IndexManager current;

	public IndexManager(File brainFile, String name, String brainId, int ownerId, int userId, boolean transactionManaged,
			CacheState cache, Connection connection, StatementCache statementCache, IndexErrorListener errorHandler) {
		super(transactionManaged, cache, connection, statementCache, errorHandler);
		this.brainFile = brainFile;
		this.name = name;
		this.brainId = brainId;
		this.ownerId = ownerId;
		current = this;
	}

	/**
	 * Answers the open brain that holds the item, or null
	 */
	public static IndexManager forItem(Item item) {
		return current != null && item != null && current.hasRecord(ValueUtil.parseIntValue(item.getId())) ? current : null;
	}

	/**
	 * Answers whether the name can name a brain: not empty and free of the
	 * characters that a file name cannot hold
	 */
	public static boolean isValidName(String name) {
		if (name == null || name.trim().length() == 0) {
			return false;
		}
		for (char ch : name.toCharArray()) {
			if (ch < ' ' || "\\/:*?\"<>|".indexOf(ch) != -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Answers the id of the owner that the rows of this brain are written for
	 */
	public int getStatus() {
		return ownerId;
	}

	public int getOwnerId() {
		return ownerId;
	}

	/**
	 * Answers the owner id too: the tasks bind it where others bind the owner
	 * id, to the same rows
	 */
	public int getUserId() {
		return ownerId;
	}

	public String getBrainId() {
		return brainId;
	}

	public void setKey(String brainId) {
		this.brainId = brainId;
	}

	public void setOutputSink(Document2 outputSink) {
		this.outputSink = outputSink;
	}

	/**
	 * Answers the document the brain's views show, as set by setOutputSink
	 */
	public Document2 getSession() {
		return outputSink;
	}

	/**
	 * Sets the filter that marks the entries a rebuilt search index checks
	 */
	public void setFilter(String filter) {
		this.indexFilter = filter;
	}

	/**
	 * Answers the queue that hands the changes heard by the notifier on to
	 * the session's listeners
	 */
	public synchronized SyncQueue getWriter() {
		if (writer == null) {
			writer = new SyncQueue(name);
			final SyncQueue queue = writer;
			notifier.addListener(new ChangeNotifier.ChangeListener() {
				public void changed(com.evnorex.id.Value item, int id, int kind, int part) {
					queue.enqueue(item, id, kind, part);
				}
			});
		}
		return writer;
	}

	/**
	 * Inserts the row of a new brain and answers its id, from now on the
	 * owner id
	 */
	public int createBrain(String key, String name) {
		update(TextFormat.insertBrain(), key, name);
		return ownerId = queryInt(TextFormat.selectBrainId(), key);
	}

	public void logEvent(String message) {
		LOG.info(message);
	}

	/**
	 * Answers the name of this brain, the key of its task queue
	 */
	public String getCurrentName() {
		return name;
	}

	public String getTaskContext() {
		return name;
	}

	public IndexManager getDatabase() {
		return this;
	}

	public ChangeNotifier getNotifier() {
		return notifier;
	}

	public ChangeNotifier getChangeNotifier() {
		return notifier;
	}

	public ChangeNotifier getStatusTracker() {
		return notifier;
	}

	public ChangeNotifier getNodeCache() {
		return notifier;
	}

	public ChangeNotifier getChangeLog() {
		return notifier;
	}

	public ChangeNotifier getChangeTracker() {
		return notifier;
	}

	public ChangeNotifier getEventBus() {
		return notifier;
	}

	public ChangeNotifier getProgress() {
		return notifier;
	}

	public ChangeNotifier getCache() {
		return notifier;
	}

	public String getPath() {
		return brainFile.getAbsolutePath();
	}

	public Date getModified() {
		return new Date(brainFile.lastModified());
	}

	/**
	 * Answers the folder that holds the brain file
	 */
	public File getBaseDir() {
		return brainFile.getAbsoluteFile().getParentFile();
	}

	/**
	 * Answers the folder that the paths of the attachment rows are relative
	 * to (relativePath)
	 */
	public String getRootPath() {
		return getDataDir().getAbsolutePath();
	}

	/**
	 * Answers the data folder the brain is opened on, which holds its attachments
	 */
	public File getDataDir() {
		return new File(dataDirOf(brainFile.getPath()));
	}

	/**
	 * Answers the folder that holds the brain file at the path
	 */
	public static String basePathOf(String brainPath) {
		return new File(brainPath).getAbsoluteFile().getParent();
	}

	/**
	 * Answers the attachment folder of the brain whose data folder is at the
	 * path (the folder the brain is opened on, as WorkspaceSession and this
	 * class are given it)
	 */
	public static String dataDirOf(String brainPath) {
		return new File(brainPath).getAbsolutePath();
	}

	/**
	 * Answers the folder of the table files that CacheState keeps
	 */
	public String getItemsPath() {
		return new File(getDataDir(), "items").getAbsolutePath();
	}

	/**
	 * Answers where older versions kept the table files: beside the brain
	 */
	public String getLegacyItemsPath() {
		return new File(getBaseDir(), "items").getAbsolutePath();
	}

	public File getBackupDir() {
		return new File(getDataDir(), "backup");
	}

	public File getLogDir() {
		return new File(getDataDir(), "logs");
	}

	public String getExportPath() {
		return new File(getDataDir(), "export").getAbsolutePath();
	}

	public String getPluginPath() {
		return new File(getDataDir(), "plugins").getAbsolutePath();
	}

	/**
	 * Answers the path of the file relative to the attachment folder, or
	 * the absolute path of a file outside it
	 */
	public String relativePath(File file) {
		String base = getDataDir().getAbsolutePath() + File.separator;
		String path = file.getAbsolutePath();
		return path.startsWith(base) ? path.substring(base.length()) : path;
	}

	public String normalizePath(File file) {
		return relativePath(file).replace(File.separatorChar, '/');
	}

	public int execute(String statement, Object... params) {
		return executeVarargs(statement, params);
	}

	public int executeUpdate(String statement, Object... params) {
		return executeVarargs(statement, params);
	}

	@Override
	public int executeStatement(String statement, Object... params) {
		return super.executeStatement(statement, params);
	}

	/**
	 * Runs the insert and answers the key it generated
	 */
	public int executeInsert(String statement, Object... params) {
		return updateWithFlag(statement, params, true);
	}

	public int queryInt(String statement, Object... params) {
		return executeStatement(statement, params);
	}

	public String queryString(String statement, Object... params) {
		return queryStringScalar(statement, params);
	}

	public Date queryDate(String statement, Object... params) {
		return queryTimestampArray(statement, params);
	}

	/**
	 * Answers the ids of the thoughts linked below the given one
	 */
	public ArrayList<Integer> getChildren(Object thought) {
		return new ArrayList<Integer>(queryIntListArray(TextFormat.childIdsSql(), new Object[] { Integer.valueOf(ownerId), thought }));
	}

	public boolean hasChildren(Object thought) {
		return !getChildren(thought).isEmpty();
	}

	/**
	 * Answers whether any link starts or ends at the thought
	 */
	public boolean isLinked(Object thought) {
		return queryCount(TextFormat.linkCountSql(), new Object[] { Integer.valueOf(ownerId), thought, thought }) > 0;
	}

	public boolean hasRecord(int id) {
		return queryCount(TextFormat.thoughtCountSql(), new Object[] { Integer.valueOf(ownerId), Integer.valueOf(id) }) > 0;
	}

	public int queryCount(String statement, Object[] params) {
		return (int) queryLongArray(statement, params);
	}

	public int queryCount(String statement) {
		return queryCount(statement, new Object[0]);
	}

	public int update(String statement, Object... params) {
		return executeVarargs(statement, params);
	}

	/**
	 * Runs the statements on a plain Statement, one after the other
	 */
	public int executeBatch(String statements) {
		return runStatementsWithCache(statements, getConnection(), false, cache);
	}

	/**
	 * Answers the first column of the row of this brain's owner that the key
	 * selects
	 */
	public int findRow(String statement, Object key) {
		return queryInt(statement, Integer.valueOf(ownerId), key);
	}

	public int countRows(String statement, int ownerId) {
		return queryCount(statement, new Object[] { Integer.valueOf(ownerId) });
	}
}
