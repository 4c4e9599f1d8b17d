package com.evnorex.personal.sync;

import java.util.List;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

/**
 * Takes the thought out of one item row of a view it is in (a step of
 * BatchTask); a row of another thought of the view stays as it is. Undone,
 * the row is put back under its id, so the view keeps its order.
 */
final class MembershipTask extends SyncTask {

	private final Value thought;

	private final Integer rowId;

	private Integer viewId;

	MembershipTask(Value thought, Integer rowId, IndexManager manager) {
		super(MembershipTask.class.getSimpleName(), manager);
		this.thought = thought;
		this.rowId = rowId;
	}

	@Override
	public boolean prepare() throws Exception {
		List<Integer> views = db.queryIntListArray(TextFormat.viewOfItemSql(), new Object[] { Integer.valueOf(ownerId), rowId, thought });
		viewId = views.isEmpty() ? null : views.get(0);
		if (viewId == null) {
			return true;
		}
		return db.executeVarargs(TextFormat.deleteViewItemSql(), new Object[] { Integer.valueOf(ownerId), rowId, thought }) > 0;
	}

	@Override
	public boolean apply() throws Exception {
		if (viewId == null) {
			return true;
		}
		return db.executeVarargs(TextFormat.restoreViewItemSql(), new Object[] { rowId, Integer.valueOf(ownerId), viewId, thought }) > 0;
	}
}
