package com.evnorex.personal.sync;

import java.util.List;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

/**
 * Marks the links from the thought to its children deleted, with the thought
 * (a step of CompositeTask); undone, the same links are live again.
 */
class ChildMergeTask extends SyncTask {

	private final Value thought;

	private final boolean asParent;

	private List<Integer> linkIds;

	ChildMergeTask(Value thought, IndexManager manager) {
		this(ChildMergeTask.class.getSimpleName(), thought, true, manager);
	}

	/**
	 * asParent: the links that start at the thought, else those that end at it
	 */
	protected ChildMergeTask(String name, Value thought, boolean asParent, IndexManager manager) {
		super(name, manager);
		this.thought = thought;
		this.asParent = asParent;
	}

	@Override
	public boolean prepare() throws Exception {
		if (linkIds == null) {
			linkIds = db.queryIntListArray(TextFormat.liveLinkIdsSql(asParent), new Object[] { Integer.valueOf(ownerId), thought });
		}
		return write(TextFormat.iDown(), 7);
	}

	@Override
	public boolean apply() throws Exception {
		return write(TextFormat.undeleteLinkSql(), 6);
	}

	private boolean write(String statement, int kind) {
		int count = 0;
		for (Integer linkId : linkIds) {
			count += db.executeVarargs(statement, new Object[] { Integer.valueOf(ownerId), linkId });
		}
		if (count > 0) {
			queue.refresh(thought, true);
			for (Integer linkId : linkIds) {
				db.getNotifier().notifyChange(thought, linkId.intValue(), kind, 1);
			}
		}
		return count > 0;
	}
}
