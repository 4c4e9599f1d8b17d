package com.evnorex.common.model.sync;

import java.util.Date;

/**
 * Takes the items of an XML brain document that is merged into the open
 * brain (the parser's merge mode), in the order the document holds them.
 */
public interface RemoteSink {

	void saveEntry(String entryId, String host, String entryPath, String source, Date created, Date updated, Date expires);

	void savePage(String nameKey, String text, String alias, Date created, Date updated, String sourceId, Date accessed);

	void attachFile(String path);

	void saveLink(String linkId, String name, String target, int rank, String type, String anchor, long size, String owner,
			Date start, Date created, Date end);

	void saveNode(String slug, String title, String ref, int type, int depth, int priority, String author, String owner,
			String description, String extra, Date created, Date updated, Date scratch, Date accessed, int size, int flags,
			int level, int nodeFlags);

	void saveRecord(String name, String key, String title, Date published, Date start, Date finish, Date due, int type,
			int flags, int revision, Date created, Date updated, Date expires);

	void commit();

	void finish(String requestId, String serverName, String serverVersion, Date serverDate);

	void close();
}
