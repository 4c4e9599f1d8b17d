package com.evnorex.personal.importer.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.ResultCollector;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

/**
 * The attributes of the items of one brain: the records (FileRecord) name an
 * attribute and its kind, the settings (Setting) hold the value of a record
 * for one item. Both are kept as SETTINGS rows of the brain database; a
 * Setting's version is the id of its row, its flags the id (code) of its
 * record.
 */
public final class AccountManager {

	// the FLAG of the rows this class keeps (the reminders use 9000 and up)
	private static final int RECORD_ROW = 8000;
	private static final int VALUE_ROW = 8001;
	private static final int STAMP_ROW = 8002;

	// the kinds of a record, as the callers pass them to saveSetting
	private static final int KIND_NUMBER = 1;
	private static final int KIND_DATE = 2;
	private static final int KIND_TEXT = 3;

	private final IndexManager database;

	public AccountManager(IndexManager database) {
		this.database = database;
	}

	private Integer owner() {
		return Integer.valueOf(database.getOwnerId());
	}

	private List<ResultCollector.QueryResult> rows(int flag) {
		ResultCollector collector = new ResultCollector("ID", "NAME", "TOKEN", "VALUE_TEXT", "CREATED", "MODIFIED");
		database.queryWithRowHandler(TextFormat.selectAttributeRows(), new int[] { database.getOwnerId(), flag }, collector);
		return collector.getRows();
	}

	private static FileRecord toRecord(ResultCollector.QueryResult row) {
		String name = row.getString(1);
		int kind = KIND_TEXT;
		try {
			kind = Integer.parseInt(row.getString(3));
		} catch (NumberFormatException e) {
		}
		// the code of a record is its id, as the settings name it; the level its kind
		return new FileRecord(row.getInt(0), kind, name, name, name, row.getTimestamp(4), row.getTimestamp(5), null, false, true, 0, row.getInt(0));
	}

	private List<FileRecord> records() {
		List<FileRecord> records = new ArrayList<FileRecord>();
		for (ResultCollector.QueryResult row : rows(RECORD_ROW)) {
			records.add(toRecord(row));
		}
		return records;
	}

	/**
	 * Answers the record of the name, or null when there is none
	 */
	public FileRecord getRecord(String name) {
		for (FileRecord record : records()) {
			if (record.getName().equals(name)) {
				return record;
			}
		}
		return null;
	}

	public FileRecord findRecord(int id) {
		for (FileRecord record : records()) {
			if (record.getId() == id) {
				return record;
			}
		}
		return null;
	}

	/**
	 * Answers the record of the name, created as a text record when there is
	 * none
	 */
	public FileRecord createRecord(String name) {
		return createRecord(name, KIND_TEXT);
	}

	private FileRecord createRecord(String name, int kind) {
		FileRecord record = getRecord(name);
		if (record == null) {
			database.executeInsert(TextFormat.insertAttributeRow(), owner(), name, null, Integer.valueOf(RECORD_ROW), String.valueOf(kind));
			record = getRecord(name);
		}
		return record;
	}

	private static int kindOf(Object value) {
		if (value instanceof Date) {
			return KIND_DATE;
		}
		if (value instanceof Number) {
			return KIND_NUMBER;
		}
		return KIND_TEXT;
	}

	private static String encode(Object value, int kind) {
		if (value == null) {
			return null;
		}
		if (kind == KIND_DATE && value instanceof Date) {
			return String.valueOf(((Date) value).getTime());
		}
		return value.toString();
	}

	private static Object decode(String text, int kind) {
		if (text == null) {
			return null;
		}
		try {
			if (kind == KIND_DATE) {
				return new Date(Long.parseLong(text));
			}
			if (kind == KIND_NUMBER) {
				return Double.valueOf(text);
			}
		} catch (NumberFormatException e) {
		}
		return text;
	}

	private static String keyOf(Value category) {
		return category == null ? null : category.toString();
	}

	/**
	 * Answers the settings of the record (all records for a null name) of the
	 * item (all items for a null category)
	 */
	private Setting[] settings(String name, Value category) {
		List<FileRecord> records = records();
		String key = keyOf(category);
		List<Setting> settings = new ArrayList<Setting>();
		for (ResultCollector.QueryResult row : rows(VALUE_ROW)) {
			String token = row.getString(2);
			if ((name != null && !name.equals(row.getString(1))) || (key != null && !key.equals(token))) {
				continue;
			}
			FileRecord record = null;
			for (FileRecord r : records) {
				if (r.getName().equals(row.getString(1))) {
					record = r;
					break;
				}
			}
			if (record == null) {
				continue;
			}
			Value item = category != null ? category : (token == null ? null : ValueUtil.parseTypedValue(token));
			settings.add(new Setting(row.getInt(0), 0, record.getId(), record.getName(), item, null, row.getTimestamp(4),
					row.getTimestamp(5), null, decode(row.getString(3), record.getLevel())));
		}
		return settings.toArray(new Setting[settings.size()]);
	}

	// an item without a key has no settings
	public Setting[] getSettings(Value category) {
		return category == null ? new Setting[0] : settings(null, category);
	}

	public Setting[] getSettings(String name) {
		return settings(name, null);
	}

	public Setting[] getSettings(String name, Value category) {
		return settings(name, category);
	}

	/**
	 * Answers the settings of the record (of the item, when given) whose value
	 * compares with the given one as the operator says
	 */
	public Setting[] query(FileRecord record, String operator, Object value, Value category) {
		List<Setting> found = new ArrayList<Setting>();
		if (record == null) {
			return new Setting[0];
		}
		for (Setting setting : settings(record.getName(), category)) {
			if (matches(setting.getValue(), operator, value)) {
				found.add(setting);
			}
		}
		return found.toArray(new Setting[found.size()]);
	}

	private static boolean matches(Object left, String operator, Object right) {
		if (left == null || right == null) {
			return false;
		}
		int order;
		if (left instanceof Number && right instanceof Number) {
			order = Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
		} else if (left instanceof Date && right instanceof Date) {
			order = ((Date) left).compareTo((Date) right);
		} else {
			order = left.toString().compareTo(right.toString());
		}
		String op = operator.trim();
		if (op.equals("=") || op.equals("==")) {
			return order == 0;
		}
		if (op.equals("!=") || op.equals("<>")) {
			return order != 0;
		}
		if (op.equals("<")) {
			return order < 0;
		}
		if (op.equals("<=")) {
			return order <= 0;
		}
		if (op.equals(">")) {
			return order > 0;
		}
		if (op.equals(">=")) {
			return order >= 0;
		}
		return false;
	}

	/**
	 * Stores a new setting of the record for the item
	 */
	public Setting createSetting(FileRecord record, Value category, Object value) {
		int id = database.executeInsert(TextFormat.insertAttributeRow(), owner(), record.getName(), keyOf(category),
				Integer.valueOf(VALUE_ROW), encode(value, record.getLevel()));
		Date now = new Date();
		return new Setting(id, 0, record.getId(), record.getName(), category, null, now, now, null, value);
	}

	/**
	 * Stores a new setting of the record of the name, which is created with
	 * the kind of the value when there is none
	 */
	public Setting createSetting(String name, Value category, Object value) {
		return createSetting(createRecord(name, kindOf(value)), category, value);
	}

	/**
	 * Writes the setting's value as the kind says; a setting whose row was
	 * deleted is stored again, and the stored one is answered
	 */
	public Setting saveSetting(Setting setting, int kind) {
		String text = encode(setting.getValue(), kind);
		if (database.update(TextFormat.updateAttributeValue(), text, keyOf(setting.getCategory()), owner(),
				Integer.valueOf(VALUE_ROW), Integer.valueOf(setting.getVersion())) > 0) {
			setting.setModifiedDate(new Date());
			return setting;
		}
		FileRecord record = findRecord(setting.getFlags());
		if (record == null) {
			record = createRecord(setting.getName(), kind);
		}
		return createSetting(record, setting.getCategory(), setting.getValue());
	}

	/**
	 * Sets the item's value of the record of the name, creating the setting
	 * when the item has none
	 */
	public Setting saveSetting(String name, Value category, Object value) {
		Setting[] settings = category == null ? new Setting[0] : settings(name, category);
		if (settings.length == 0) {
			return createSetting(name, category, value);
		}
		settings[0].setValue(value);
		return saveSetting(settings[0], kindOf(value));
	}

	public void deleteSetting(Setting setting) {
		database.update(TextFormat.deleteAttributeRow(), owner(), Integer.valueOf(VALUE_ROW), Integer.valueOf(setting.getVersion()));
	}

	/**
	 * Drops the settings whose record is gone
	 */
	public void update() {
		database.update(TextFormat.deleteOrphanAttributes(), owner(), Integer.valueOf(VALUE_ROW), owner(), Integer.valueOf(RECORD_ROW));
	}

	/**
	 * Answers when the settings of the item last changed or the item was last
	 * synchronised, or null
	 */
	public static Date getLastModified(IndexManager database, Value id) {
		return database.queryDate(TextFormat.selectAttributeModified(), Integer.valueOf(database.getOwnerId()), keyOf(id),
				Integer.valueOf(VALUE_ROW), Integer.valueOf(STAMP_ROW));
	}

	/**
	 * Notes that the item was brought up to date at the time
	 */
	public static void markUpdated(IndexManager database, Value id, Timestamp stamp) {
		Integer owner = Integer.valueOf(database.getOwnerId());
		if (database.update(TextFormat.updateAttributeStamp(), stamp, owner, keyOf(id), Integer.valueOf(STAMP_ROW)) == 0) {
			database.update(TextFormat.insertAttributeStamp(), stamp, owner, keyOf(id), Integer.valueOf(STAMP_ROW));
		}
	}
}
