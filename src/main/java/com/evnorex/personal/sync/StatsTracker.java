package com.evnorex.personal.sync;

/**
 * Statistics of one task queue
 */
public final class StatsTracker {

	private final TaskQueue queue;

	StatsTracker(TaskQueue queue) {
		this.queue = queue;
	}
}
