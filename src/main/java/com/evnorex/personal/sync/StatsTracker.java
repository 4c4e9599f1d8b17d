package com.evnorex.personal.sync;

import com.evnorex.common.format.ConnectionSource;

/**
 * Statistics of one task queue
 */
public final class StatsTracker {

	private final TaskQueue queue;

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
}
