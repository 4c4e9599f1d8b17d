package com.evnorex.personal.data.model.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.sync.SyncTask;

/**
 * Reads the text the brain keeps under the given name; it changes nothing,
 * so there is nothing to undo.
 */
public final class ProfileTextTask extends SyncTask {

	private final Integer owner;
	private final String path;
	private String result;

	public ProfileTextTask(Integer owner, String path, IndexManager manager) {
		super(ProfileTextTask.class.getSimpleName(), manager);
		this.owner = owner;
		this.path = path;
	}

	@Override
	public boolean execute() {
		result = indexManager.queryString(TextFormat.selectProfileText(), owner, path);
		return result != null;
	}

	public String getResult() {
		return result;
	}
}
