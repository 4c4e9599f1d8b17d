package com.evnorex.personal.sync;

import java.util.List;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

/**
 * Takes the thoughts grouped under the thought (THOUGHTS.PARENT_ID) out of
 * it when it is deleted (a step of CompositeTask); undone, they are grouped
 * under it again.
 */
final class GroupMergeTask extends SyncTask {

	private final Value thought;

	private List<Integer> memberIds;

	GroupMergeTask(Value thought, IndexManager manager) {
		super(GroupMergeTask.class.getSimpleName(), manager);
		this.thought = thought;
	}

	@Override
	public boolean prepare() throws Exception {
		if (memberIds == null) {
			memberIds = db.queryIntListArray(TextFormat.getHeaderFull(), new Object[] { Integer.valueOf(ownerId), thought });
		}
		int count = 0;
		for (Integer memberId : memberIds) {
			count += db.executeVarargs(TextFormat.itemResetQuery(), new Object[] { Integer.valueOf(ownerId), memberId });
		}
		return count > 0;
	}

	@Override
	public boolean apply() throws Exception {
		int count = 0;
		for (Integer memberId : memberIds) {
			count += db.executeVarargs(TextFormat.getUnitFull(), new Object[] { thought, memberId });
		}
		return count > 0;
	}
}
