package com.evnorex.personal.service.backup;

import java.io.File;
import java.util.Date;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.WorkspaceSession;

/**
 * The state of the search index of the open brain, read when the brain opens:
 * whether the index was ever built and whether it holds the brain's last
 * changes.
 */
public final class BackupStatus {

	/**
	 * Set when a brain without an index opened: the user is to be asked to
	 * build it
	 */
	public static boolean promptPending;

	private final File index;

	private final long indexed;

	private final long modified;

	public BackupStatus(ConnectionSource connection) {
		WorkspaceSession session = connection.getSessionManager();
		index = new File(session.getIndexPath());
		indexed = lastModified(index);
		modified = session.getBrainDatabase().getModified().getTime();
		if (indexed == 0) {
			promptPending = true;
		}
	}

	// the newest change of the file, or of any file in the folder; 0 when none
	private static long lastModified(File file) {
		long last = file.isFile() ? file.lastModified() : 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				last = Math.max(last, lastModified(f));
			}
		}
		return last;
	}

	/**
	 * @return whether the index was written after the brain last changed
	 */
	public boolean isUpToDate() {
		return indexed != 0 && indexed >= modified;
	}

	@Override
	public String toString() {
		return index.getPath() + " " + (indexed == 0 ? "-" : new Date(indexed).toString()) + " / " + new Date(modified);
	}
}
