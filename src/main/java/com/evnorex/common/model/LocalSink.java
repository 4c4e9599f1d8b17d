package com.evnorex.common.model;

import java.io.File;
import java.util.Date;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.importer.RecordSaver;
import com.evnorex.personal.importer.XmlSyncParser;

/**
 * Writes the items of an XML brain document into the open brain (the
 * parser's local mode). Thoughts, entries and records go through the same
 * RecordSaver as the parser's remote mode; notes, links, folders and files
 * go to the brain's model under the item the import started at.
 */
public final class LocalSink {

	private final XmlSyncParser parser;
	private final IndexManager session;
	private final Value parent;
	private final ProgressThread thread;
	private final boolean saveFiles;
	private final RecordSaver saver;
	private final ModelFacade model;
	private final CacheWriter writer;
	private String title;
	private boolean finished;

	/**
	 * @param value the item the imported items go under
	 * @param saveFiles whether the files the document names are copied into
	 *            the brain
	 */
	public LocalSink(XmlSyncParser parser, IndexManager session, Value value, ProgressThread thread, boolean saveFiles) {
		this.parser = parser;
		this.session = session;
		this.parent = value;
		this.thread = thread;
		this.saveFiles = saveFiles;
		this.saver = new RecordSaver(session);
		this.model = new ModelFacade(session);
		this.writer = new CacheWriter(new BrainNode(session));
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the name of the brain the document was written from
	 */
	public String getRootId() {
		return title;
	}

	/**
	 * Marks the document as the open brain's own: its files are not copied
	 * again
	 */
	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void saveNode(String ref, String author, String slug, String title, String owner, int size, int flags,
			Date created, Date scratch, int type, int depth, int priority, Date accessed, String extra,
			String description, int nodeFlags, Date updated, int level) {
		if (counting()) {
			return;
		}
		saver.insertRecord(slug, title, ref, type, depth, priority, author, owner, description, extra, created, updated,
				scratch, accessed, size, flags, level, nodeFlags);
		progress();
	}

	public void saveEntry(String entryId, String entryPath, String source, String host) {
		saver.moveRecord(entryId, host, entryPath, source, null, null, null);
		progress();
	}

	public void saveRecord(String name, String key, String title, Date published, Date start, Date finish, Date due,
			int type, int flags, int revision, Date created, Date updated, Date expires) {
		if (counting()) {
			return;
		}
		saver.updateRecord(name, key, title, Integer.valueOf(type), Integer.valueOf(flags), Integer.valueOf(revision),
				updated, expires, created, finish, published, start, due);
		progress();
	}

	/**
	 * Stores the text as the note of the item of the source key
	 */
	public void savePage(String sourceId, String nameKey, String text, String alias, Date created, Date updated,
			Date accessed) {
		Value item = sourceId == null ? parent : BrainNode.parseKey(sourceId);
		if (item != null && text != null) {
			model.saveText(item, text, true, true);
		}
		progress();
	}

	/**
	 * Adds the address as a link of the item of the owner key
	 */
	public void saveLink(String target, int rank, String name, String type, long size, String owner, Date start,
			Date created) {
		Value item = owner == null ? parent : BrainNode.parseKey(owner);
		if (item != null && target != null) {
			model.copyWithName(item, target, name != null ? name : target, false);
		}
		progress();
	}

	/**
	 * Adds the folder as an item under the item the import started at
	 */
	public void saveFolder(String elementName, String name, int depth, boolean isPrivate, boolean isFavorite) {
		if (counting()) {
			return;
		}
		if (parent != null && name != null && name.length() > 0) {
			writer.createEntry(parent, name, (byte) 1, false);
		}
		progress();
	}

	/**
	 * Copies the file the document names into the item the import started at
	 */
	public void attachFile(String path) {
		if (saveFiles && !finished && !counting() && parent != null && path != null && new File(path).exists()) {
			model.importFile(parent, new File(path), false, false);
		}
	}

	public void commit() {
		session.flushCache();
	}

	/**
	 * Ends the import: the views read the item the import went under again
	 */
	public void saveDocument(boolean fullSync, String serverName) {
		session.flushCache();
		if (parent != null && !parser.isCancelled()) {
			session.getNotifier().markChanged(parent);
		}
	}

	// the parser's first pass (MODE_NONE) only counts: the next pass saves
	private boolean counting() {
		return parser.getMode() == XmlSyncParser.MODE_NONE;
	}

	private void progress() {
		if (thread != null) {
			thread.apply();
		}
	}
}
