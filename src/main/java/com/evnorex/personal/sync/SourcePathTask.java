package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.fetch.FileChecks;

/**
 * The thought's attachment at the path its file was moved away from
 * (FileTransferTask): the do step deletes the row (ItemSync) and, when asked,
 * holds the file aside as FileTransferTask2 does for a deleted attachment;
 * undone, both are put back.
 */
final class SourcePathTask extends SyncTask {

	private final Value thought;

	private final String path;

	private final boolean withFile;

	private ItemSync row;

	SourcePathTask(Value thought, String path, boolean withFile, IndexManager manager) {
		super(SourcePathTask.class.getSimpleName(), manager);
		this.thought = thought;
		this.path = path;
		this.withFile = withFile;
	}

	@Override
	public boolean prepare() throws Exception {
		if (row == null) {
			int id = db.queryInt(TextFormat.attachmentIdByPathSql(), Integer.valueOf(ownerId), thought, path);
			if (id <= 0) {
				return false;
			}
			row = new ItemSync(Integer.valueOf(id), db);
		}
		if (!row.execute()) {
			return false;
		}
		if (withFile) {
			FileChecks.check(db, thought, path, null);
		}
		NodeChangeTask.markChanged(thought, false);
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		if (row == null || !row.update()) {
			return false;
		}
		if (withFile) {
			FileChecks.check(db, thought, null, path);
		}
		NodeChangeTask.markChanged(thought, false);
		return true;
	}
}
