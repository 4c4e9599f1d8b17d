package com.evnorex.personal.data.model.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.sync.SyncTask;

/**
 * Stores a link kind (its name, colour, depth and state) and answers the id
 * it got; undo removes the row again.
 */
public final class RecordCountTask extends SyncTask {

	private final Integer owner;
	private final String name;
	private final Integer color;
	private final Integer depth;
	private final Integer state;
	private int count;

	public RecordCountTask(Integer owner, String name, Integer color, Integer depth, Integer state,
			IndexManager manager) {
		super(RecordCountTask.class.getSimpleName(), manager);
		this.owner = owner;
		this.name = name;
		this.color = color;
		this.depth = depth;
		this.state = state;
	}

	@Override
	public boolean execute() {
		count = indexManager.executeInsert(TextFormat.insertRecordCount(), owner, name, color, depth, state);
		return count > 0;
	}

	@Override
	public boolean undo() {
		return indexManager.executeUpdate(TextFormat.deleteRecordCount(), owner, Integer.valueOf(count)) > 0;
	}

	public int getCount() {
		return count;
	}
}
