package com.evnorex.personal.sync;

import com.evnorex.common.format.ChangeNotifier;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.BrainNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An edit of the brain database that can be undone and redone: the task
 * queue calls prepare() to do or redo it and apply() to undo it. The
 * subclasses override these steps under the other names that the rings
 * below hand on to.
 */
public abstract class SyncTask {

	static final Logger LOG = LoggerFactory.getLogger(SyncTask.class);

	/**
	 * The database helper of the brain; the subclasses read it under these
	 * names
	 */
	protected IndexManager jdbc, db, database, manager, context, indexManager, repository, session, model, helper;

	/**
	 * The brain's graph over the same database, under the names the
	 * subclasses read it
	 */
	protected BrainNode graph, lookup;

	/**
	 * The notifier through which the subclasses tell the views of the items
	 * they changed, under the names they read it
	 */
	protected ChangeNotifier tracker, cache, itemCache, history;

	/**
	 * The queue the subclasses tell which views to refresh
	 */
	protected TaskQueue queue = TaskQueue.getInstance();

	/**
	 * The owner id of the brain, bound into the rows the task writes
	 */
	protected int ownerId, sessionId, scopeId, typeId, targetType, userId;

	protected Integer accountId, recordId;

	/**
	 * The name of the task, which the subclasses' descriptions start with
	 */
	protected String taskName, prefix, index;

	private String name;

	private String label;

	private String description;

	public SyncTask(String name) {
		this(name, null);
	}

	public SyncTask(String name, IndexManager manager) {
		this.name = name;
		this.label = name;
		this.taskName = this.prefix = this.index = name;
		this.jdbc = this.db = this.database = this.manager = this.context = this.indexManager = this.repository = manager;
		this.session = this.model = this.helper = manager;
		if (manager != null) {
			this.graph = this.lookup = new BrainNode(manager);
			this.tracker = this.cache = this.itemCache = this.history = manager.getNodeCache();
			this.ownerId = this.sessionId = this.scopeId = this.typeId = this.targetType = manager.getStatus();
			this.userId = manager.getUserId();
			this.accountId = this.recordId = Integer.valueOf(this.ownerId);
		}
	}

	// do and redo; each name hands on to the next, round the ring, so that a
	// call under any name reaches the one the subclass overrides

	private int doHops, undoHops;

	public boolean prepare() throws Exception {
		return nextDo(1);
	}

	public boolean execute() throws Exception {
		return nextDo(2);
	}

	public boolean perform() throws Exception {
		return nextDo(3);
	}

	public boolean tryOpen() throws Exception {
		return nextDo(4);
	}

	public boolean applyChange() throws Exception {
		return nextDo(0);
	}

	/**
	 * Calls the do step of the given place in the ring; false once the ring
	 * went round without a subclass's step
	 */
	private boolean nextDo(int step) throws Exception {
		if (doHops >= 5) {
			return false;
		}
		doHops++;
		try {
			switch (step) {
			case 0: return prepare();
			case 1: return execute();
			case 2: return perform();
			case 3: return tryOpen();
			default: return applyChange();
			}
		} finally {
			doHops--;
		}
	}

	/**
	 * Does the task through the brain's task queue, which keeps it for undo
	 */
	public boolean executeLater() throws Exception {
		return TaskQueue.getInstance(indexManager).offer(this);
	}

	// undo, in the same way

	public boolean apply() throws Exception {
		return nextUndo(1);
	}

	public boolean rollback() throws Exception {
		return nextUndo(2);
	}

	public boolean undo() throws Exception {
		return nextUndo(3);
	}

	public boolean revert() throws Exception {
		return nextUndo(4);
	}

	public boolean tryClose() throws Exception {
		return nextUndo(5);
	}

	public boolean update() throws Exception {
		return nextUndo(6);
	}

	public boolean run() throws Exception {
		return nextUndo(7);
	}

	public boolean rollbackChange() throws Exception {
		return nextUndo(0);
	}

	private boolean nextUndo(int step) throws Exception {
		if (undoHops >= 8) {
			return false;
		}
		undoHops++;
		try {
			switch (step) {
			case 0: return apply();
			case 1: return rollback();
			case 2: return undo();
			case 3: return revert();
			case 4: return tryClose();
			case 5: return update();
			case 6: return run();
			default: return rollbackChange();
			}
		} finally {
			undoHops--;
		}
	}

	/**
	 * Answers whether this task repeats the given one, so that the queue
	 * drops it
	 */
	public boolean isDuplicateOf(SyncTask other) {
		return false;
	}

	/**
	 * Folds this task into the given one, the last in the queue; answers
	 * whether it did
	 */
	public boolean mergeInto(SyncTask other) {
		return merge(other);
	}

	public boolean merge(SyncTask other) {
		return false;
	}

	/**
	 * Answers the task that replaces the last one in the queue after a merge
	 */
	public SyncTask getReplacement() {
		return null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String describe() {
		return label;
	}

	public void setDescription(String description) {
		this.description = description;
		log(description);
	}

	public void log(String message) {
		LOG.info(message);
	}

	public void report(String message) {
		log(message);
	}

	public void appendLog(String message) {
		log(message);
	}

	public void trace(String message) {
		LOG.debug(message);
	}

	@Override
	public String toString() {
		return description != null ? description : String.valueOf(label);
	}
}
