package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;

/**
 * Takes the occurrences of the item's recurring reminder off the calendar
 * when the item is deleted (a step of CompositeTask); undone, the calendar
 * shows them again.
 */
final class RecurrencePattern extends SyncTask {

	private final Value item;

	private TimeSlot slot;

	RecurrencePattern(Value item, IndexManager manager) {
		super(RecurrencePattern.class.getSimpleName(), manager);
		this.item = item;
	}

	@Override
	public boolean prepare() throws Exception {
		slot = EntryIndex.getInstance(db).lookup(item);
		if (slot == null || slot.getRecurrenceType() == 0) {
			return false;
		}
		EventCache.getInstance(db).removeEvent(slot);
		return true;
	}

	@Override
	public boolean apply() throws Exception {
		if (slot == null) {
			return false;
		}
		EventCache.getInstance(db).updateEvent(slot);
		return true;
	}
}
