package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;

/**
 * Closes the step of a group (GroupTask) that ItemPrepareTask opened: the
 * item is refreshed and the views' wait ends; undone (first of the group),
 * the wait starts again until ItemPrepareTask's undo.
 */
final class ItemFinishTask extends SyncTask {

	private final Value item;

	ItemFinishTask(Value item, IndexManager manager) {
		super(ItemFinishTask.class.getSimpleName(), manager);
		this.item = item;
	}

	@Override
	public boolean prepare() throws Exception {
		queue.refresh(item, false);
		queue.endBatch();
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		queue.beginBatch();
		return true;
	}
}
