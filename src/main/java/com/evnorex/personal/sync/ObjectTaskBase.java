package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

/**
 * Relates the object of the id to the relation (its id and kind flag, as
 * LinkSyncTask attaches a link's end): the do step inserts the link row, at
 * the given place among the object's links; undone, the row is deleted.
 */
class ObjectTaskBase extends SyncTask {

	private final Integer id, targetIdx, relationId;

	private final int flag;

	private int linkId;

	ObjectTaskBase(String name, Integer id, Integer targetIdx, Integer relationId, int flag, IndexManager manager) {
		super(name, manager);
		this.id = id;
		this.targetIdx = targetIdx;
		this.relationId = relationId;
		this.flag = flag;
	}

	@Override
	public boolean prepare() throws Exception {
		if (id == null || relationId == null) {
			return false;
		}
		Integer owner = Integer.valueOf(ownerId);
		linkId = db.executeInsert(TextFormat.attachLinkSql(), Integer.valueOf(flag), relationId, id, owner);
		if (linkId <= 0) {
			return false;
		}
		db.executeVarargs(TextFormat.linkPriorityQuery(), new Object[] { targetIdx, owner, Integer.valueOf(linkId) });
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		return db.executeVarargs(TextFormat.deleteLinkText(), new Object[] { Integer.valueOf(ownerId), Integer.valueOf(linkId) }) > 0;
	}
}
