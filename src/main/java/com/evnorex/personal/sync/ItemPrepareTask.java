package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;

/**
 * Opens the step of a group (GroupTask) on an item: the views' refresh waits
 * until ItemFinishTask closes it; undone (last of the group), the item is
 * refreshed and the wait ends.
 */
final class ItemPrepareTask extends SyncTask {

	private final Value item;

	ItemPrepareTask(Value item, IndexManager manager) {
		super(ItemPrepareTask.class.getSimpleName(), manager);
		this.item = item;
	}

	@Override
	public boolean prepare() throws Exception {
		queue.beginBatch();
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		queue.refresh(item, false);
		queue.endBatch();
		return true;
	}
}
