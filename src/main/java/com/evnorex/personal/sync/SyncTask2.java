package com.evnorex.personal.sync;

import com.evnorex.id.Value;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.FileRecord;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;

import java.util.Date;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * Stores a new name for an item and updates the views showing it
 * 
 * @see SyncTask
 */
public final class SyncTask2 extends SyncTask {

	/**
	 * Defines label for UI presentation
	 * 
	 */
	private static final String LABEL = LocaleStrings.getInstance()
			.getText(XorStringDecoder.decode(""));

	/**
	 * Provides the settings used to compute the flag
	 * 
	 */
	private AccountManager accounts;

	/**
	 * Writes back the name, count and dates read before the update
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean apply() throws Exception {
		boolean result = false;
		if (jdbc.executeVarargs(TextFormat.updateNameAndDatesSql(), new Object [] { this.storedName, count, this.localModified, this.localCreated, Integer.valueOf(this.accountId), itemId }) > 0) {
			this.log(new StringBuilder(XorStringDecoder.decode(""))
					.append(this.getLabel()).append(XorStringDecoder.decode(""))
					.append(itemId).append(XorStringDecoder.decode(""))
					.append(this.storedName).append(XorStringDecoder.decode(""))
					.append(count).append(XorStringDecoder.decode(""))
					.append(flag)
					.append(XorStringDecoder.decode("")).toString());
			ColorPalette palette = ColorPalette.getInstance();
			ColorEntry entry = new ColorEntry(this.itemId.intValue(), this.remoteName, this.storedName, this.flag.booleanValue(), this.count);
			palette.updateEntry(entry);
			palette.notifyEntryChanged(entry);
			TaskQueue.getPolicy().refreshItems();
			jdbc.getNotifier().fireChange(ValueUtil.newEmptyValue(this.itemId.intValue()), 0, 2, 1);
			
			Vector results;
			if ((results = lookup.valuesFor(this.itemId.intValue())).size() > 0) {
				Value value;
				TaskQueue.getPolicy().refreshLinks();
				for (int a = 0; a < results.size(); a++) {
					value = (Value) results.get(a);
					jdbc.getNotifier().fireChange(value, this.itemId.intValue(), 2, 4);
				}
			}
			
			this.syncedDate = null;
			result = true;
		}
		if (result)
			this.completed = true;
		return result;
	}

	/**
	 * Name read from the database before the update
	 */
	private String storedName;

	/**
	 * Name to store
	 */
	private String name;

	/**
	 * Count read for the item
	 */
	private Integer count;

	/**
	 * Identifier of the item
	 */
	private Integer itemId;

	/**
	 * Flag read from the item's settings
	 */
	private Boolean flag;

	/**
	 * Modification date read before the update
	 */
	private Date localModified;

	/**
	 * Modification date read after the update
	 */
	private Date remoteModified;

	/**
	 * Creation date read before the update
	 */
	private Date localCreated;

	/**
	 * Creation date read after the update
	 */
	private Date remoteCreated;

	/**
	 * Whether the task has been applied, so that a later prepare stores the new values again
	 */
	private boolean completed;

	/**
	 * Name handed to the color palette entry as the previous one
	 */
	private String remoteName;

	/**
	 * Time the update was stored in the database
	 */
	private Date syncedDate;

	/**
	 * Longest gap, in milliseconds, between two tasks that may be merged
	 */
	private static final long TOLERANCE_MILLIS = 15000L;

	/**
	 * Holds the values that may be applied to the database
	 * 
	 * @param id
	 * @param textValue
	 * @param manager
	 */
	public SyncTask2(Integer id, String textValue, IndexManager manager) {
		super(LABEL, manager);
		itemId = id;
		remoteName = null;
		storedName = null;
		name = JdbcHelper.truncate(textValue, 256);
		count = null;
		flag = null;
		localModified = null;
		remoteModified = null;
		localCreated = null;
		remoteCreated = null;
		accounts = new AccountManager(jdbc);
		syncedDate = null;
		completed = false;
	}

	/**
	 * Reads the current values and stores the new name when it differs
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean prepare() throws Exception {
		if (this.completed)
			return applyExisting();
		boolean rs = false;
		if (itemId != null && itemId.intValue() > 0 && name != null && name.length() > 0 && !name.equals(this.storedName)) {
			this.remoteName = jdbc.queryStringWithTwoParams(TextFormat.selectOriginalNameSql(), Integer.valueOf(this.accountId), this.itemId);
			this.storedName = jdbc.queryStringWithTwoParams(TextFormat.selectNameSql(), Integer.valueOf(this.accountId), this.itemId);
			count = new Integer(jdbc.updateWithTwoParams(TextFormat.selectCountSql(), Integer.valueOf(this.accountId), this.itemId));
			localModified = jdbc.queryDateWithTwoParams(TextFormat.selectModifiedSql(), Integer.valueOf(this.accountId), this.itemId);
			localCreated = jdbc.queryDateWithTwoParams(TextFormat.selectCreatedSql(), Integer.valueOf(this.accountId), this.itemId);
			Setting[] permissions;
			FileRecord record;
			permissions = accounts.getSettings(ValueUtil.newBooleanValue(this.itemId.intValue()));
			for (int i = 0; i < permissions.length; i++) {
				if ((record = accounts.findRecord(permissions[i].getFlags())) != null) {
					if (record.getName().equals(XorStringDecoder.decode(""))) {
						flag = new Boolean(permissions[i].getValue().toString().equalsIgnoreCase(XorStringDecoder.decode("")));
						break;
					}
				}
			}
			if (flag == null) {
				flag = new Boolean(true);
			}
			if ((jdbc.executeVarargs(TextFormat.updateNameSql(), new Object [] { this.name, this.count, Integer.valueOf(this.accountId), this.itemId })) > 0) {
				remoteModified = jdbc.queryDateWithTwoParams(TextFormat.selectModifiedSql(), Integer.valueOf(this.accountId), this.itemId);
				remoteCreated = jdbc.queryDateWithTwoParams(TextFormat.selectCreatedSql(), Integer.valueOf(this.accountId), this.itemId);
				this.log(new StringBuilder(XorStringDecoder.decode(""))
						.append(this.getLabel()).append(XorStringDecoder.decode(""))
						.append(itemId).append(XorStringDecoder.decode(""))
						.append(name).append(XorStringDecoder.decode(""))
						.append(count).append(XorStringDecoder.decode(""))
						.append(flag)
						.append(XorStringDecoder.decode("")).toString());
				ColorPalette palette = ColorPalette.getInstance();
				ColorEntry entry = new ColorEntry(itemId.intValue(), this.remoteName, this.name, this.flag.booleanValue(), this.count);
				palette.updateEntry(entry);
				palette.notifyEntryChanged(entry);
				TaskQueue.getPolicy().refreshItems();
				jdbc.getNotifier().fireChange(ValueUtil.newEmptyValue(this.itemId.intValue()), 0, 2, 1);
			
				Vector results;
				if ((results = lookup.valuesFor(this.itemId.intValue())).size() > 0) {
					Value value;
					TaskQueue.getPolicy().refreshLinks();
					for (int d = 0; d < results.size(); d++) {
						value = (Value) results.get(d);
						jdbc.getNotifier().fireChange(value, this.itemId.intValue(), 2, 4);
					}
				}
				syncedDate = new Date();
				rs = true;
			}
		}
		return rs;
	}

	/**
	 * Stores the new name, count and dates again
	 * 
	 * @return whether any row was changed
	 */
	private boolean applyExisting() throws Exception {
		boolean bool = false;
		if (jdbc.executeVarargs(TextFormat.updateNameAndDatesSql(), new Object [] { this.name, count, this.remoteModified, this.remoteCreated, Integer.valueOf(this.accountId), itemId }) > 0) {
			this.log(new StringBuilder(XorStringDecoder
					.decode(""))
					.append(this.getLabel()).append(XorStringDecoder.decode(""))
					.append(itemId).append(XorStringDecoder.decode(""))
					.append(this.name).append(XorStringDecoder.decode(""))
					.append(count).append(XorStringDecoder.decode(""))
					.append(flag)
					.append(XorStringDecoder.decode("")).toString());
			ColorPalette palette = ColorPalette.getInstance();
			ColorEntry entry = new ColorEntry(itemId.intValue(), this.remoteName, this.name, this.flag.booleanValue(), this.count);
			palette.updateEntry(entry);
			palette.notifyEntryChanged(entry);
			TaskQueue.getPolicy().refreshItems();
			jdbc.getNotifier().fireChange(ValueUtil.newEmptyValue(this.itemId.intValue()), 0, 2, 1);
			
			Vector results;
			if ((results = lookup.valuesFor(this.itemId.intValue())).size() > 0) {
				Value value;
				TaskQueue.getPolicy().refreshLinks();
				for (int e = 0; e < results.size(); e++) {
					value = (Value) results.get(e);
					jdbc.getNotifier().fireChange(value, this.itemId.intValue(), 2, 4);
				}
			}
			bool = true;
		}
		return bool;
	}

	/**
	 * When the given task targets the same item and was stored shortly before
	 * this one, copies this task's values into it.
	 * 
	 */
	@Override
	public boolean mergeInto(SyncTask task) {
		boolean result = false;
		if (task instanceof SyncTask2) {
			SyncTask2 t = (SyncTask2) task;
			if (this.itemId != null && t.itemId != null && (this.itemId.equals(t.itemId))) {
				boolean tick = false;
				if (this.syncedDate != null && t.syncedDate != null) {
					if (this.syncedDate.getTime() >= t.syncedDate.getTime()) {
						if ((this.syncedDate.getTime() - t.syncedDate.getTime()) <= TOLERANCE_MILLIS) {
							tick = true;
						}
					}
				}
				if (tick) {
					t.name = this.name;
					t.count = this.count;
					t.flag = this.flag;
					t.remoteModified = this.remoteModified;
					t.remoteCreated = this.remoteCreated;
					t.syncedDate = this.syncedDate;
					result = true;
				}
			}
		}
		return result;
	}
}
