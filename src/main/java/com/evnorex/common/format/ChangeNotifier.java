package com.evnorex.common.format;

import com.evnorex.id.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the changes that the edit tasks make to the items of a brain on to
 * the listeners registered with the database helper.
 */
public class ChangeNotifier {

	/**
	 * Receives one change: the item, the id it concerns, the kind of change
	 * and the part of the item that changed
	 */
	public interface ChangeListener {
		public void changed(Value item, int id, int kind, int part);
	}

	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	// off while a large import runs
	private volatile boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized void addListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void notifyChange(Value item, int id, int kind, int part) {
		if (!enabled) {
			return;
		}
		ChangeListener[] copy;
		synchronized (this) {
			copy = listeners.toArray(new ChangeListener[listeners.size()]);
		}
		for (ChangeListener listener : copy) {
			listener.changed(item, id, kind, part);
		}
	}

	public void record(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void fireChange(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void updateState(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void notifyChanged(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void updateStatus(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void update(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	public void mark(Value item, int id, int kind, int part) {
		notifyChange(item, id, kind, part);
	}

	/**
	 * Starts a run of changes; changes are handed on as they come, so a run
	 * needs no work at its start or end
	 */
	public void begin() {
	}

	/**
	 * Ends the current run of changes
	 */
	public void flushStatus() {
	}

	// the views must read the item, or the item of the id, again (kind and
	// part 0: the whole item)

	public void markChanged(Value item) {
		notifyChange(item, 0, 0, 0);
	}

	public void evict(Value item) {
		markChanged(item);
	}

	public void reload(Value item) {
		markChanged(item);
	}

	public void invalidate(int id) {
		notifyChange(null, id, 0, 0);
	}
}
