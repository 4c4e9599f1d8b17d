package com.evnorex.personal.sync;

import java.util.Date;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

/**
 * The attachment row of a new file or link of a thought (DownloadTask2): the
 * do step inserts it and answers its id; undone, the row is deleted and a
 * redo puts it back under the same id.
 */
final class SessionObject extends SyncTask {

	private final Integer thoughtId, mode;

	private final String name, path, text;

	private Integer id;

	private Date created, modified;

	SessionObject(Integer thoughtId, String name, String path, String text, Integer mode, IndexManager manager) {
		super(SessionObject.class.getSimpleName(), manager);
		this.thoughtId = thoughtId;
		this.name = name;
		this.path = path;
		this.text = text;
		this.mode = mode;
	}

	@Override
	public boolean prepare() throws Exception {
		Integer owner = Integer.valueOf(ownerId);
		if (id != null) {
			return db.executeVarargs(TextFormat.restoreAttachmentSql(),
					new Object[] { id, owner, thoughtId, name, path, text, mode, created, modified }) > 0;
		}
		int key = db.executeInsert(TextFormat.insertAttachmentSql(), owner, thoughtId, name, path, mode);
		if (key <= 0) {
			return false;
		}
		id = Integer.valueOf(key);
		if (text != null) {
			db.executeVarargs(TextFormat.itemSeparator(), new Object[] { text, owner, id });
		}
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		Integer owner = Integer.valueOf(ownerId);
		created = db.queryDate(TextFormat.fileCreatedQuery(), owner, id);
		modified = db.queryDate(TextFormat.fileModifiedQuery(), owner, id);
		return db.executeVarargs(TextFormat.deleteAttachmentSql(), new Object[] { owner, id }) > 0;
	}

	public Integer getId() {
		return id;
	}
}
