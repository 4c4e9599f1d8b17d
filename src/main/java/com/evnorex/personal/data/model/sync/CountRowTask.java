package com.evnorex.personal.data.model.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.sync.SyncTask;
import com.evnorex.personal.view.palette.ColorEntry;

/**
 * Turns a view (a colour entry of the palette) on or off by rewriting its
 * stored line; undo writes back the line it had before.
 */
public final class CountRowTask extends SyncTask {

	private final Integer id;
	private final Boolean enabled;
	private String oldLine;

	public CountRowTask(Integer id, Boolean enabled, IndexManager manager) {
		super(CountRowTask.class.getSimpleName(), manager);
		this.id = id;
		this.enabled = enabled;
	}

	@Override
	public boolean execute() {
		Integer owner = Integer.valueOf(ownerId);
		oldLine = indexManager.queryString(TextFormat.selectViewLine(), owner, id);
		String name = indexManager.queryString(TextFormat.selectViewName(), owner, id);
		if (oldLine == null || enabled == null) {
			return false;
		}
		ColorEntry entry = new ColorEntry(id.intValue(), oldLine, name);
		String line = ColorEntry.format(entry.getName(), enabled.booleanValue(), entry.getColor());
		return write(line);
	}

	@Override
	public boolean undo() {
		return oldLine != null && write(oldLine);
	}

	private boolean write(String line) {
		return indexManager.executeUpdate(TextFormat.updateViewLine(), line, Integer.valueOf(ownerId), id) > 0;
	}
}
