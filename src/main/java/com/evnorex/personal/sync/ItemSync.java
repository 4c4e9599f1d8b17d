package com.evnorex.personal.sync;

import java.util.Date;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

/**
 * The attachment row of a file step (FileTransferTask2, whose item id is the
 * attachment's, as in FileContentTask): the do step deletes the row, keeping
 * its values; undone, the row is put back under the same id.
 */
final class ItemSync extends SyncTask {

	private final Integer itemId;

	private Integer thoughtId, mode;

	private String name, path, text;

	private Date created, modified;

	ItemSync(Integer itemId, IndexManager manager) {
		super(ItemSync.class.getSimpleName(), manager);
		this.itemId = itemId;
	}

	/**
	 * Called before each run of a file step on the attachment. The task reads
	 * the row itself each time and nothing is kept between tasks, so there
	 * is nothing to do ahead of it (like ChangeNotifier.begin)
	 */
	static void prepare(Integer itemId) {
	}

	@Override
	public boolean execute() throws Exception {
		Integer owner = Integer.valueOf(ownerId);
		thoughtId = Integer.valueOf(db.queryInt(TextFormat.attachmentThoughtQuery(), owner, itemId));
		name = db.queryString(TextFormat.attachmentNameQuery(), owner, itemId);
		path = db.queryString(TextFormat.filePathQuery(), owner, itemId);
		text = db.queryString(TextFormat.itemValueQuery(), owner, itemId);
		mode = Integer.valueOf(db.queryInt(TextFormat.attachmentModeQuery(), owner, itemId));
		created = db.queryDate(TextFormat.fileCreatedQuery(), owner, itemId);
		modified = db.queryDate(TextFormat.fileModifiedQuery(), owner, itemId);
		return db.executeVarargs(TextFormat.deleteAttachmentSql(), new Object[] { owner, itemId }) > 0;
	}

	@Override
	public boolean update() throws Exception {
		return db.executeVarargs(TextFormat.restoreAttachmentSql(),
				new Object[] { itemId, Integer.valueOf(ownerId), thoughtId, name, path, text, mode, created, modified }) > 0;
	}
}
