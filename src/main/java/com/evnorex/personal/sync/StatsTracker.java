package com.evnorex.personal.sync;

import com.evnorex.common.format.ConnectionSource;

/**
 * Statistics of one task queue
 */
public final class StatsTracker {

	private final TaskQueue queue;

	private String root;

	StatsTracker(TaskQueue queue) {
		this.queue = queue;
	}

	/**
	 * Answers the statistics of the queue of the window's brain
	 */
	public static StatsTracker of(ConnectionSource window) {
		TaskQueue queue = TaskQueue.forConnection(window);
		return queue != null ? queue.getStats() : null;
	}

	/**
	 * Keeps the statistics for the brain whose files lie in the given folder
	 */
	public void track(String folder) {
		root = folder;
	}
}
