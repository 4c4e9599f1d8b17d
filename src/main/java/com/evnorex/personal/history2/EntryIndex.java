package com.evnorex.personal.history2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.RecordLayout;

/**
 * The reminders of one brain: each reminder (a TimeSlot) is kept in the
 * brain database as SETTINGS rows, one a field, under the reminder's key,
 * with the key of the item it is set on.
 */
public final class EntryIndex {

	// the FLAG of each field row; the first row of a reminder marks it
	private static final int FIELD_HEAD = 9000;
	private static final int FIELD_TITLE = 9001;
	private static final int FIELD_NOTE = 9002;
	private static final int FIELD_LOCATION = 9003;
	private static final int FIELD_PREFIX = 9004;
	private static final int FIELD_FIELDS = 9005;
	private static final int FIELD_CURRENT = 9006;
	private static final int FIELD_START = 9007;
	private static final int FIELD_DAY_END = 9008;
	private static final int FIELD_DEADLINE = 9009;
	private static final int FIELD_STATUS = 9010;
	private static final int FIELD_KIND = 9011;
	private static final int FIELD_LEVEL = 9012;
	private static final int FIELD_COLOR = 9013;
	private static final int FIELD_ALL_DAY = 9014;

	private static final Map<IndexManager, EntryIndex> instances = new HashMap<IndexManager, EntryIndex>();

	private final IndexManager database;

	private EntryIndex(IndexManager database) {
		this.database = database;
	}

	/**
	 * Answers the reminder store of the brain, one per database
	 */
	public static synchronized EntryIndex getInstance(IndexManager database) {
		EntryIndex index = instances.get(database);
		if (index == null) {
			index = new EntryIndex(database);
			instances.put(database, index);
		}
		return index;
	}

	/**
	 * Answers the thoughts of the brain, which the reminders are assigned to
	 */
	public BrainNode getRegistry() {
		return new BrainNode(database);
	}

	/**
	 * Answers the settings rows the reminders' fields are kept in
	 */
	public AccountManager getSettingsStore() {
		return new AccountManager(database);
	}

	public RecordLayout getRecordLayout() {
		return new RecordLayout(getSettingsStore());
	}

	private Integer owner() {
		return Integer.valueOf(database.getOwnerId());
	}

	/**
	 * Answers the stored reminder of the key, or null when there is none
	 */
	public TimeSlot lookup(Value key) {
		if (key == null) {
			return null;
		}
		String name = key.toString();
		List<String> items = database.queryStrings(TextFormat.selectReminderItem(), new Object[] { owner(), name, Integer.valueOf(FIELD_HEAD) });
		if (items.isEmpty()) {
			return null;
		}
		String item = items.get(0);
		TimeSlot slot = new TimeSlot(key, item == null ? null : ValueUtil.parseTypedValue(item), this, null);
		slot.setTitle(text(name, FIELD_TITLE));
		String note = text(name, FIELD_NOTE);
		if (note != null) {
			slot.setNote(note);
		}
		slot.setLocation(text(name, FIELD_LOCATION));
		slot.setPrefix(text(name, FIELD_PREFIX));
		slot.setFieldsFromString(text(name, FIELD_FIELDS));
		Date current = date(name, FIELD_CURRENT);
		if (current != null) {
			// twice: for a start on the day the slot was made, the first call keeps the making time as the original time
			slot.setCurrentTime(current, true);
			slot.setCurrentTime(current, true);
		}
		slot.setStartTime(date(name, FIELD_START));
		slot.setDayEnd(date(name, FIELD_DAY_END));
		slot.setDeadline(date(name, FIELD_DEADLINE));
		slot.setStatus(number(name, FIELD_STATUS));
		// the kind first: setting it moves the level
		slot.setKind(number(name, FIELD_KIND));
		slot.setLevel(number(name, FIELD_LEVEL));
		slot.color = number(name, FIELD_COLOR);
		slot.setAllDay(Boolean.parseBoolean(text(name, FIELD_ALL_DAY)));
		return slot;
	}

	public TimeSlot slotFor(Value key) {
		return lookup(key);
	}

	/**
	 * Answers the first stored reminder with the note (the calendar entry a
	 * synced reminder came from), or null
	 */
	public TimeSlot findEntry(String note) {
		List<String> names = database.queryStrings(TextFormat.selectReminderKeysByText(), new Object[] { owner(), Integer.valueOf(FIELD_NOTE), note });
		return names.isEmpty() ? null : lookup(ValueUtil.parseTypedValue(names.get(0)));
	}

	/**
	 * Answers the stored reminders, the completed ones too when asked
	 */
	public List<TimeSlot> loadEntries(boolean completed) {
		return slots(database.queryStrings(TextFormat.selectReminderKeys(), new Object[] { owner(), Integer.valueOf(FIELD_HEAD) }), completed);
	}

	/**
	 * Answers the keys of the reminders set on the item
	 */
	public List<Value> getEntries(Value item) {
		List<Value> keys = new ArrayList<Value>();
		for (String name : database.queryStrings(TextFormat.selectReminderKeysOfItem(), new Object[] { owner(), Integer.valueOf(FIELD_HEAD), item.toString() })) {
			keys.add(ValueUtil.parseTypedValue(name));
		}
		return keys;
	}

	/**
	 * Answers the reminders set on the item
	 */
	public List<TimeSlot> getGroups(Value item) {
		return slots(database.queryStrings(TextFormat.selectReminderKeysOfItem(), new Object[] { owner(), Integer.valueOf(FIELD_HEAD), item.toString() }), true);
	}

	public Vector<TimeSlot> getTree(Value item) {
		return new Vector<TimeSlot>(getGroups(item));
	}

	private List<TimeSlot> slots(List<String> names, boolean completed) {
		List<TimeSlot> result = new ArrayList<TimeSlot>();
		for (String name : names) {
			TimeSlot slot = lookup(ValueUtil.parseTypedValue(name));
			if (slot != null && (completed || !slot.isCompleted())) {
				result.add(slot);
			}
		}
		return result;
	}

	/**
	 * Stores the reminder, under a new key when it has none yet, and answers
	 * its key
	 */
	public synchronized Value save(TimeSlot slot) {
		Value key = slot.getAccount();
		String item = slot.getAssignee() == null ? null : slot.getAssignee().toString();
		String name;
		if (key == null) {
			int id = database.executeInsert(TextFormat.insertReminderField(), owner(), null, item, Integer.valueOf(FIELD_HEAD), null);
			key = ValueUtil.newIntegerValue(id);
			name = key.toString();
			database.update(TextFormat.updateReminderName(), name, owner(), Integer.valueOf(id));
		} else {
			name = key.toString();
			database.update(TextFormat.deleteReminder(), owner(), name, Integer.valueOf(FIELD_HEAD));
			database.executeInsert(TextFormat.insertReminderField(), owner(), name, item, Integer.valueOf(FIELD_HEAD), null);
		}
		write(name, item, FIELD_TITLE, slot.getTitle());
		write(name, item, FIELD_NOTE, slot.getNote());
		write(name, item, FIELD_LOCATION, slot.getLocation());
		write(name, item, FIELD_PREFIX, slot.getPrefix());
		write(name, item, FIELD_FIELDS, slot.getFields());
		write(name, item, FIELD_CURRENT, slot.getCurrentTime());
		write(name, item, FIELD_START, slot.getStartTime());
		write(name, item, FIELD_DAY_END, slot.getDayEnd());
		write(name, item, FIELD_DEADLINE, slot.getDeadline());
		write(name, item, FIELD_STATUS, Integer.valueOf(slot.getStatus()));
		write(name, item, FIELD_KIND, Integer.valueOf(slot.getKindValue()));
		write(name, item, FIELD_LEVEL, Integer.valueOf(slot.getLevel()));
		write(name, item, FIELD_COLOR, Integer.valueOf(slot.color));
		write(name, item, FIELD_ALL_DAY, Boolean.valueOf(slot.isVisible()));
		// EventCache finds the reminders by their repeat kind (TimeSlot.loadFromRemote's size column)
		getSettingsStore().saveSetting(RecordLayout.KEY_SIZE, key, Double.valueOf(slot.getStatus()));
		// the alarm list (getEvents: for the minute) and the calendar (getEventsOnDay) keep their last answers unless told
		EventCache.getInstance(database).clearCache();
		slot.setAccount(key);
		return key;
	}

	/**
	 * Removes the stored reminders; answers whether any was removed. The
	 * flag (keep the item's reminder icon) has no row here.
	 */
	public synchronized boolean updateAll(TimeSlot[] slots, boolean keepIcon) {
		boolean removed = false;
		for (TimeSlot slot : slots) {
			removed |= checkFlag(slot, true);
		}
		return removed;
	}

	/**
	 * Removes the stored reminder of the slot; answers whether it was stored
	 */
	public boolean checkFlag(TimeSlot slot, boolean pending) {
		if (slot == null || slot.getAccount() == null) {
			return false;
		}
		EventCache.getInstance(database).invalidateCache();
		return database.update(TextFormat.deleteReminder(), owner(), slot.getAccount().toString(), Integer.valueOf(FIELD_HEAD)) > 0;
	}

	/**
	 * Answers whether the reminder of the slot is no longer stored
	 */
	public boolean isStale(TimeSlot slot) {
		return slot.getAccount() == null
				|| database.queryStrings(TextFormat.selectReminderItem(), new Object[] { owner(), slot.getAccount().toString(), Integer.valueOf(FIELD_HEAD) }).isEmpty();
	}

	/**
	 * Dismisses the alarms of the slots (all of the dialog's rows or the
	 * chosen ones): each stored reminder keeps the latest dismissed alarm,
	 * which the alarm list shows only later alarms after
	 */
	public synchronized void dismiss(List<TimeSlot> slots, boolean all) {
		for (TimeSlot slot : slots) {
			TimeSlot stored = lookup(slot.getAccount());
			if (stored == null || slot.getDeadline() == null) {
				continue;
			}
			Date next = new Date(slot.getDeadline().getTime() + 1);
			if (stored.getDeadline() == null || next.after(stored.getDeadlineOrDefault())) {
				stored.setTimeFieldMillis(next.getTime());
				save(stored);
			}
		}
	}

	private void write(String name, String item, int field, Object value) {
		Object text = value instanceof Date ? String.valueOf(((Date) value).getTime()) : value == null ? null : value.toString();
		database.executeInsert(TextFormat.insertReminderField(), owner(), name, item, Integer.valueOf(field), text);
	}

	private String text(String name, int field) {
		return database.queryString(TextFormat.selectReminderField(), owner(), name, Integer.valueOf(field));
	}

	private Date date(String name, int field) {
		String text = text(name, field);
		return text == null ? null : new Date(Long.parseLong(text));
	}

	private int number(String name, int field) {
		String text = text(name, field);
		return text == null ? 0 : Integer.parseInt(text);
	}
}
