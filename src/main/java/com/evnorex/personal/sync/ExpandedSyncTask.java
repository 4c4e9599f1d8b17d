package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

/**
 * Closes the open page of a thought that is deleted (a step of
 * CompositeTask); undone, the page is open again.
 */
final class ExpandedSyncTask extends SyncTask {

	private final Value thought;

	ExpandedSyncTask(Value thought, IndexManager manager) {
		super(ExpandedSyncTask.class.getSimpleName(), manager);
		this.thought = thought;
	}

	@Override
	public boolean prepare() throws Exception {
		if (db.queryInt(TextFormat.pageOpenSql(), Integer.valueOf(ownerId), thought) != 1) {
			return false;
		}
		return db.executeVarargs(TextFormat.closePageSql(), new Object[] { Integer.valueOf(ownerId), thought }) > 0;
	}

	@Override
	public boolean apply() throws Exception {
		return db.executeVarargs(TextFormat.openPageSql(), new Object[] { Integer.valueOf(ownerId), thought }) > 0;
	}
}
