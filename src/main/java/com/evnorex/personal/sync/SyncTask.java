package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An edit of the brain database that can be undone and redone: the task
 * queue calls prepare() to do or redo it and apply() to undo it. The
 * subclasses override these steps under the other names that the chains
 * below hand on to.
 */
public abstract class SyncTask {

	static final Logger LOG = LoggerFactory.getLogger(SyncTask.class);

	/**
	 * The database helper of the brain; the subclasses read it under these
	 * names
	 */
	protected IndexManager jdbc, db, database, manager, context, indexManager, repository;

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
		if (manager != null) {
			this.ownerId = this.sessionId = this.scopeId = this.typeId = this.targetType = manager.getStatus();
			this.userId = manager.getUserId();
			this.accountId = Integer.valueOf(this.ownerId);
		}
	}

	// do and redo

	public boolean prepare() throws Exception {
		return execute();
	}

	public boolean execute() throws Exception {
		return perform();
	}

	public boolean perform() throws Exception {
		return tryOpen();
	}

	public boolean tryOpen() throws Exception {
		return applyChange();
	}

	public boolean applyChange() throws Exception {
		return false;
	}

	// undo

	public boolean apply() throws Exception {
		return rollback();
	}

	public boolean rollback() throws Exception {
		return undo();
	}

	public boolean undo() throws Exception {
		return revert();
	}

	public boolean revert() throws Exception {
		return tryClose();
	}

	public boolean tryClose() throws Exception {
		return update();
	}

	public boolean update() throws Exception {
		return run();
	}

	public boolean run() throws Exception {
		return rollbackChange();
	}

	public boolean rollbackChange() throws Exception {
		return false;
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

	public String getDescription() {
		return description;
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
