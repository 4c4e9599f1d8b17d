package com.evnorex.personal.sync;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A stack of tasks for the task queue: peek and poll answer the task added
 * last. With a maximum size, the oldest task is dropped when it is exceeded.
 */
final class CommandQueue {

	private final Vector<SyncTask> tasks = new Vector<SyncTask>();

	private final int maxSize;

	CommandQueue(int maxSize) {
		this.maxSize = maxSize;
	}

	CommandQueue() {
		this(0);
	}

	synchronized void add(SyncTask task) {
		tasks.add(task);
		if (maxSize > 0 && tasks.size() > maxSize) {
			tasks.remove(0);
		}
	}

	synchronized SyncTask peek() {
		return tasks.isEmpty() ? null : tasks.lastElement();
	}

	synchronized SyncTask poll() {
		return tasks.isEmpty() ? null : tasks.remove(tasks.size() - 1);
	}

	synchronized void clear() {
		tasks.clear();
	}

	synchronized boolean isEmpty() {
		return tasks.isEmpty();
	}

	synchronized int size() {
		return tasks.size();
	}

	/**
	 * Answers the tasks, the one added last first
	 */
	synchronized Enumeration<SyncTask> elements() {
		Vector<SyncTask> copy = new Vector<SyncTask>(tasks.size());
		for (int i = tasks.size() - 1; i >= 0; i--) {
			copy.add(tasks.get(i));
		}
		return copy.elements();
	}
}
