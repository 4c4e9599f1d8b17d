package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;

/**
 * The writes that a database helper holds back; flushing hands them to the
 * database
 */
final class CommandBuffer {

	private final IndexManager manager;

	private CommandBuffer(IndexManager manager) {
		this.manager = manager;
	}

	static CommandBuffer forManager(IndexManager manager) {
		return manager == null ? null : new CommandBuffer(manager);
	}

	void flush() {
		manager.flushCache();
	}
}
