package com.evnorex.core.database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import com.evnorex.core.errors.IoError;
import com.evnorex.core.monitor.EventSink;
import com.evnorex.search.index.Document2;
import com.evnorex.xml.Config;

/**
 * A file-backed store of entries. An entry is found by a field and its value (an empty
 * field name stands for the entry's key), optionally with a given label. The entries are kept
 * in a data file beside the configuration file.
 */
public final class Database
{
	private final File file;
	private final boolean backup;
	private boolean readOnly;
	private Vector<StoredEntry> entries = new Vector<StoredEntry>();
	private int changes;
	private final Vector<EventSink> listeners = new Vector<EventSink>();

	public Database(Config config, boolean readOnly, boolean backup) throws Exception
	{
		this.file = new File(config.getFile().getPath() + ".data");
		this.readOnly = readOnly;
		this.backup = backup;
		if (file.isFile())
			load(file.getPath());
	}

	public File getFile()
	{
		return file;
	}

	@SuppressWarnings("unchecked")
	public synchronized void load(String fileName) throws Exception
	{
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName));
		try
		{
			entries = (Vector<StoredEntry>) in.readObject();
		}
		finally
		{
			in.close();
		}
		changes = 0;
	}

	public synchronized void save() throws Exception
	{
		if (readOnly)
			throw new IoError(file.getPath());
		if (backup && file.isFile())
		{
			File old = new File(file.getPath() + ".bak");
			old.delete();
			file.renameTo(old);
		}
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try
		{
			out.writeObject(entries);
		}
		finally
		{
			out.close();
		}
		changes = 0;
	}

	/** Saves what changed, when the database may be written. */
	public synchronized void release() throws Exception
	{
		if (changes > 0 && !readOnly)
			save();
	}

	public synchronized void dispose()
	{
		entries = new Vector<StoredEntry>();
		listeners.clear();
		changes = 0;
	}

	public synchronized boolean hasChanges()
	{
		return changes > 0;
	}

	public synchronized int getChangeCount()
	{
		return changes;
	}

	public synchronized int size()
	{
		return entries.size();
	}

	public synchronized void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	public synchronized void addEntry(Document2 entry, boolean overwrite, boolean caseInsensitive) throws Exception
	{
		int index = indexOfKey(entry.getKey(), caseInsensitive);
		if (index >= 0 && !overwrite)
			throw new IoError(entry.getKey());
		StoredEntry stored = new StoredEntry(entry);
		if (index >= 0)
			entries.set(index, stored);
		else
			entries.add(stored);
		changes++;
	}

	public synchronized void removeEntry(String key) throws Exception
	{
		int index = indexOfKey(key, false);
		if (index >= 0)
		{
			entries.remove(index);
			changes++;
		}
	}

	public synchronized Document2 findEntry(String field, String value, String category)
	{
		for (StoredEntry entry : entries)
			if (matches(entry, field, value, category, false))
				return entry;
		return null;
	}

	public synchronized boolean hasEntry(String field, String value, String category)
	{
		return findEntry(field, value, category) != null;
	}

	/** Removes the entries whose field has the value (callers drop a deleted item's entries, or prune before re-adding); answers how many. */
	public synchronized int countItems(String field, String value, String category)
	{
		int before = entries.size();
		entries.removeIf(entry -> matches(entry, field, value, category, false));
		int n = before - entries.size();
		changes += n;
		return n;
	}

	/** The number of entries whose field has the value, compared without regard to case. */
	public synchronized int countMatches(String field, String value, String category)
	{
		return count(field, value, category, true);
	}

	/** The number of entries that have the field. */
	public synchronized int count(String field)
	{
		int n = 0;
		for (StoredEntry entry : entries)
			if (valueOf(entry, field) != null)
				n++;
		return n;
	}

	public synchronized boolean isAvailable(String field)
	{
		return count(field) > 0;
	}

	/** The position of the first entry whose field has the value, or -1. */
	public synchronized int lookup(String field, String value)
	{
		for (int i = 0; i < entries.size(); i++)
			if (matches(entries.get(i), field, value, null, false))
				return i;
		return -1;
	}

	/** The index-th entry that has the field, or null. */
	public synchronized Document2 fetchItem(String field, int index)
	{
		int n = 0;
		for (StoredEntry entry : entries)
			if (valueOf(entry, field) != null && n++ == index)
				return entry;
		return null;
	}

	/** The entries whose field has the value. */
	public synchronized Vector<Document2> select(String field, String value)
	{
		Vector<Document2> found = new Vector<Document2>();
		for (StoredEntry entry : entries)
			if (matches(entry, field, value, null, false))
				found.add(entry);
		return found;
	}

	public synchronized void addListener(EventSink listener)
	{
		listeners.add(listener);
	}

	public synchronized EventSink getEventSink()
	{
		return listeners.isEmpty() ? null : listeners.lastElement();
	}

	private int count(String field, String value, String category, boolean ignoreCase)
	{
		int n = 0;
		for (StoredEntry entry : entries)
			if (matches(entry, field, value, category, ignoreCase))
				n++;
		return n;
	}

	private int indexOfKey(String key, boolean ignoreCase)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			String k = entries.get(i).getKey();
			if (k != null && (ignoreCase ? k.equalsIgnoreCase(key) : k.equals(key)))
				return i;
		}
		return -1;
	}

	private static String valueOf(StoredEntry entry, String field)
	{
		return field == null || field.length() == 0 ? entry.getKey() : entry.getFieldValue(field);
	}

	private static boolean matches(StoredEntry entry, String field, String value, String category, boolean ignoreCase)
	{
		if (category != null && category.length() > 0 && !category.equals(entry.getLabel()))
			return false;
		String v = valueOf(entry, field);
		if (v == null || value == null)
			return false;
		return ignoreCase ? v.equalsIgnoreCase(value) : v.equals(value);
	}
}
