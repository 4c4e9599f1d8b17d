package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

/**
 * Takes a type that is being deleted off one thought of it (a step of
 * VersionSyncTask); undone, the thought has the type again.
 */
final class VersionTask extends SyncTask {

	private final Integer typeId;

	private final Value thought;

	VersionTask(Integer typeId, Value thought, IndexManager manager) {
		super(VersionTask.class.getSimpleName(), manager);
		this.typeId = typeId;
		this.thought = thought;
	}

	@Override
	public boolean prepare() throws Exception {
		return write(null);
	}

	@Override
	public boolean apply() throws Exception {
		return write(typeId);
	}

	// tells the views, as CacheWriter.setLabelValue after the same statement
	private boolean write(Integer type) {
		if (db.executeVarargs(TextFormat.updateLabelId(), new Object[] { type, Integer.valueOf(ownerId), thought }) <= 0) {
			return false;
		}
		db.getChangeTracker().mark(thought, 0, 2, 1);
		return true;
	}
}
