package com.evnorex.common.model.exchange;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.support.ErrorListener;
import com.evnorex.common.model.sync.RemoteSink;
import com.evnorex.personal.sync.PolicyHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Counts what a downloaded brain document brings while the parser merges it
 * (new and changed items, links, attachments, items unchanged since the last
 * sync) and keeps the attachments it names, to move them into the brain's
 * folder afterwards.
 */
public final class ImportTracker implements RemoteSink {

	public int addedCount;
	public int modifiedCount;
	public int deletedCount;
	public int linkCount;
	public int attachmentCount;
	public int skippedCount;
	public int errorCount;

	private final Date localDate;
	private final Date startTime;
	private Date syncDate;
	private final ErrorListener listener;
	private String sourcePath;
	private final List<String> files = new ArrayList<String>();

	public ImportTracker(IndexManager context, Date localDate, Date startTime, Date syncDate, PolicyHolder reporter,
			Object source, ErrorListener listener, String recordName, int recordId) {
		this.localDate = localDate;
		this.startTime = startTime;
		this.syncDate = syncDate;
		this.listener = listener;
	}

	public Date getLocalDate() {
		return localDate;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getSyncDate() {
		return syncDate;
	}

	public void setSourcePath(String path) {
		sourcePath = path;
	}

	public boolean hasChanges() {
		return addedCount + modifiedCount + deletedCount + linkCount + attachmentCount > 0;
	}

	/**
	 * Moves the attachments the document named from the folder they were
	 * unpacked to (the source path when none is given) into the brain's folder
	 */
	public void moveFiles(String from, String to, boolean overwrite) {
		File fromDir = new File(from != null ? from : sourcePath);
		for (String path : files) {
			File file = new File(fromDir, path);
			File target = new File(to, path);
			if (!file.exists() || (target.exists() && !overwrite)) {
				continue;
			}
			try {
				target.getParentFile().mkdirs();
				Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				errorCount++;
				if (listener != null) {
					listener.onError(e.getMessage());
				}
			}
		}
	}

	private void count(Date created, Date updated) {
		if (updated != null && syncDate != null && !updated.after(syncDate)) {
			skippedCount++;
		} else if (created != null && localDate != null && !created.after(localDate)) {
			modifiedCount++;
		} else {
			addedCount++;
		}
	}

	public void saveEntry(String entryId, String host, String entryPath, String source, Date created, Date updated,
			Date expires) {
		count(created, updated);
	}

	public void savePage(String nameKey, String text, String alias, Date created, Date updated, String sourceId,
			Date accessed) {
		count(created, updated);
	}

	public void attachFile(String path) {
		attachmentCount++;
		files.add(path);
	}

	public void saveLink(String linkId, String name, String target, int rank, String type, String anchor, long size,
			String owner, Date start, Date created, Date end) {
		linkCount++;
	}

	public void saveNode(String slug, String title, String ref, int type, int depth, int priority, String author,
			String owner, String description, String extra, Date created, Date updated, Date scratch, Date accessed,
			int size, int flags, int level, int nodeFlags) {
		count(created, updated);
	}

	public void saveRecord(String name, String key, String title, Date published, Date start, Date finish, Date due,
			int type, int flags, int revision, Date created, Date updated, Date expires) {
		if (expires != null) {
			deletedCount++;
		} else {
			count(created, updated);
		}
	}

	public void commit() {
	}

	public void finish(String requestId, String serverName, String serverVersion, Date serverDate) {
		if (serverDate != null) {
			syncDate = serverDate;
		}
	}

	public void close() {
	}
}
