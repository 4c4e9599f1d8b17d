package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;

import java.util.Date;
import java.util.Vector;

public final class TaskGroup extends SyncTask
{
	private TaskGroup(String inTitle, Integer inBatchSize,
			Long inTimeoutMillis, IndexManager inDatabase)
	{
		super(inTitle, inDatabase);
		batchSize = inBatchSize != null ? inBatchSize.intValue() : 0;
		timeoutMillis = inTimeoutMillis != null ? inTimeoutMillis.longValue()
				: 0;
		lastAddTime = null;
		tasks = new Vector();
	}

	public boolean rollback() throws Exception {
		int processed = 0;
		for (int index = tasks.size() - 1; index >= 0; index--) {
			SyncTask task = (SyncTask) tasks.get(index);
			if (task.rollback()) {
				processed++;
			} else {
				break;
			}
		}

		if (processed == tasks.size()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean prepare() throws Exception {
		int processed = 0;

		for (int index = 0; index < tasks.size(); index++) {
			SyncTask task = (SyncTask) tasks.get(index);
			if (task.prepare()) {
				processed++;
			} else {
				break;
			}
		}

		if (processed == tasks.size()) {
			return true;
		} else {
			return false;
		}
	}

	public int taskCount() {
		return tasks.size();
	}

	public int size() {
		return taskCount();
	}

	public boolean accept(SyncTask inTask) {
		return addTask(inTask);
	}

	public static void enqueue(String inTitle, IndexManager inDatabase)
			throws Exception {
		TaskQueue current = TaskQueue.getOrCreate(inDatabase.getCurrentName());
		TaskGroup task = new TaskGroup(inTitle, null, null, inDatabase);
		current.enqueue(task);
	}

	public static void enqueue(String inTitle, Integer inBatchSize,
			IndexManager inDatabase) throws Exception {
		TaskQueue current = TaskQueue.getOrCreate(inDatabase.getCurrentName());
		TaskGroup task = new TaskGroup(inTitle, inBatchSize, null, inDatabase);
		current.enqueue(task);
	}

	public static void enqueue(String inTitle, Long inTimeoutMillis,
			IndexManager inDatabase) throws Exception {
		TaskQueue current = TaskQueue.getOrCreate(inDatabase.getCurrentName());
		TaskGroup task = new TaskGroup(inTitle, null, inTimeoutMillis,
				inDatabase);
		current.enqueue(task);
	}

	public static void clearPending(IndexManager inDatabase) {
		TaskQueue current = TaskQueue.getOrCreate(inDatabase.getCurrentName());
		current.enqueue((TaskGroup) null);
	}

	public boolean addTask(SyncTask inTask) {
		if (inTask != null) {
			if (timeoutMillis > 0 && lastAddTime != null) {
				Date now = new Date();
				if (now.getTime() - lastAddTime.getTime() >= timeoutMillis) {
					clearPending(database);
					return false;
				}
			}
			tasks.add(inTask);
			if (batchSize > 0 && tasks.size() == batchSize) {
				clearPending(database);
				return true;
			}
			if (timeoutMillis > 0) {
				lastAddTime = new Date();
			}
			return true;
		} else {
			return false;
		}
	}

	private Vector tasks;
	private int batchSize;
	private Date lastAddTime;
	private long timeoutMillis;
}
