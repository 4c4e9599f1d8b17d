package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;

import java.io.File;

import unnamed.XorStringDecoder;

/**
 * Removes a file and keeps it aside, so that undoing the task puts it back
 */
class FileBackup extends SyncTask {

	protected File file;

	private final boolean checkExists;

	private File kept;

	protected FileBackup(String name, File file, boolean checkExists, IndexManager manager) {
		super(name, manager);
		this.file = file;
		this.checkExists = checkExists;
	}

	public FileBackup(File file, boolean checkExists, IndexManager manager) {
		this(XorStringDecoder.decode(""), file, checkExists, manager);
	}

	public FileBackup(String path, boolean checkExists, IndexManager manager) {
		this(path != null && path.length() > 0 ? new File(path) : null, checkExists, manager);
	}

	/**
	 * Moves the file aside; without the file, succeeds unless its presence
	 * is checked
	 */
	@Override
	public boolean applyChange() throws Exception {
		if (file == null || !file.exists()) {
			return !checkExists && file != null;
		}
		File aside = File.createTempFile(file.getName() + "-", null, file.getAbsoluteFile().getParentFile());
		aside.delete();
		if (!file.renameTo(aside)) {
			return false;
		}
		kept = aside;
		log(describe() + XorStringDecoder.decode("") + file);
		return true;
	}

	/**
	 * Puts the file that was moved aside back
	 */
	@Override
	public boolean rollbackChange() throws Exception {
		if (kept == null) {
			return !checkExists;
		}
		if (file.exists() || !kept.renameTo(file)) {
			return false;
		}
		kept = null;
		log(describe() + XorStringDecoder.decode("") + file);
		return true;
	}
}
