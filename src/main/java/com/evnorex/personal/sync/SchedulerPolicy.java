package com.evnorex.personal.sync;

import com.evnorex.common.format.ConnectionSource;

/**
 * The scheduling policy of one task queue
 */
public final class SchedulerPolicy {

	private final TaskQueue queue;

	SchedulerPolicy(TaskQueue queue) {
		this.queue = queue;
	}

	/**
	 * Answers the policy of the queue of the window's brain
	 */
	public static SchedulerPolicy of(ConnectionSource window) {
		TaskQueue queue = TaskQueue.forConnection(window);
		return queue != null ? queue.getScheduler() : null;
	}

	/**
	 * Lets the queue take tasks
	 */
	public void start() {
		queue.open();
	}

	/**
	 * Stops the queue taking tasks and drops the tasks kept for undo and redo
	 */
	public void stop() {
		queue.close(null);
	}
}
