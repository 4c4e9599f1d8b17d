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
import unnamed.XorStringDecoder;

import java.util.Date;
import java.util.Vector;

public final class ModelSyncTask extends SyncTask
{
	public ModelSyncTask(Integer inId, String inName, Integer inSequenceNumber, 
			Boolean inEnabled,
			IndexManager inDatabase)
	{
		super(typeName, inDatabase);
		itemId = inId;
		address = null;
		storedName = null;
		displayName = JdbcHelper.truncate(inName,256);
		storedNumber = null;
		number = inSequenceNumber;
		remoteFlag = null;
		enabled = inEnabled != null ? inEnabled : new Boolean(true);
		createdAt = null;
		localCreatedAt = null;
		modifiedAt = null;
		localModifiedAt = null;
		remoteItem = null;
		recordStore = new AccountManager(database);
		lastSyncTime = null;
		synced = false;
	}

	public boolean mergeInto(SyncTask inMaster)
	{
		boolean merged = false;
		if (inMaster instanceof ModelSyncTask)
		{
			ModelSyncTask master = (ModelSyncTask)inMaster;
			if (itemId != null &&
					master.itemId != null &&
					itemId.equals(master.itemId))
			{
				boolean closeEnough = false;
				if (lastSyncTime != null && master.lastSyncTime != null)
				{
					if (lastSyncTime.getTime() >= master.lastSyncTime.getTime())
					{
						if (lastSyncTime.getTime() - master.lastSyncTime.getTime() <= toleranceMillis)
							closeEnough = true;
					}
				}
				if (closeEnough)
				{
					master.displayName = displayName;
					master.number = number;
					master.enabled = enabled;
					master.localCreatedAt = localCreatedAt;
					master.localModifiedAt = localModifiedAt;
					master.remoteItem = remoteItem;
					master.lastSyncTime = lastSyncTime;
					merged = true;
				}
			}
		}
		return merged;
	}
	
	private boolean pushChanges() throws Exception
	{
		boolean changed = false;
		if (database.executeVarargs(
				TextFormat.getLeadText(),
				displayName, number,
				localCreatedAt, localModifiedAt,
				Integer.valueOf(targetType), itemId) > 0)
		{
			remoteItem.setValue((Object)enabled.toString());
			recordStore.saveSetting(remoteItem, 3);

			log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+itemId+XorStringDecoder.decode("")+
					displayName+XorStringDecoder.decode("")+number+XorStringDecoder.decode("")+
					enabled+XorStringDecoder.decode(""));
			
			// notify the item is renamed
			ColorPalette palette = ColorPalette.getInstance();
			ColorEntry updateItem = new ColorEntry(itemId.intValue(),
					address, displayName, enabled.booleanValue(), number);
			palette.updateEntry(updateItem);
			palette.notifyEntryChanged(updateItem);
			TaskQueue.current().beginBatch();
      database.getEventBus().
			  notifyChange(ValueUtil.newEmptyValue(itemId.intValue()),
					0, 2, 1);
			// refresh the values attached to the item
			Vector values = lookup.valuesFor(itemId.intValue());
			if (values.size() > 0)
			{
				TaskQueue.current().endBatch();
				for (int index = 0; index < values.size(); index++)
				{
					Value value = (Value)values.get(index);
					database.getEventBus().notifyChange(value, itemId.intValue(),
						2, 4);
				}
			}

			changed = true;
		}
		return changed;
	}
	
	public boolean prepare() throws Exception
	{
		if (synced)
		{
			return pushChanges();
		}
		boolean changed = false;
		if (itemId != null && itemId.intValue() > 0)
		{
			address = database.queryStringWithTwoParams(
					TextFormat.getAddressText(), Integer.valueOf(targetType), itemId);
			storedName = database.queryStringWithTwoParams(
					TextFormat.getNameText(), Integer.valueOf(targetType), itemId);
			storedNumber = new Integer(database.updateWithTwoParams(
					TextFormat.getColumnFooter(), Integer.valueOf(targetType), itemId));
			createdAt = database.queryDateWithTwoParams(
					TextFormat.getCreatedText(), Integer.valueOf(targetType), itemId);
			modifiedAt = database.queryDateWithTwoParams(
					TextFormat.getUnitFlag(), Integer.valueOf(targetType), itemId);
			Setting[] settings = recordStore.getSettings(
					ValueUtil.newBooleanValue(itemId.intValue()));
			for (int index = 0; index < settings.length; index++)
			{
				FileRecord path = recordStore.findRecord(settings[index].getFlags());
				if (path != null && path.getPath().equals(XorStringDecoder.decode("")))
				{
					remoteItem = settings[index];
					remoteFlag = new Boolean(remoteItem.getValue().
							toString().equalsIgnoreCase(XorStringDecoder.decode("")));
					break;
				}
			}
			if (remoteItem == null)
			{
				remoteFlag = new Boolean(true);
				remoteItem = recordStore.createSetting(XorStringDecoder.decode(""),
						ValueUtil.newBooleanValue(itemId.intValue()), remoteFlag.toString());
			}
			boolean renamed = false;
			boolean toggled = false;
			if (displayName == null || displayName.length() == 0 ||
					displayName.equals(storedName))
			{
				displayName = storedName;
			}
			else
			{
				renamed = true;
			}
			if (number == null && storedNumber != null ||
					number != null && storedNumber == null)
			{
				renamed = true;
			}
			else if (number == null || storedNumber == null ||
					number.equals(storedNumber))
			{
				number = storedNumber;
			}
			else
			{
				renamed = true;
			}
			if (enabled != null && !enabled.equals(remoteFlag))
			{
				toggled = true;
			}
			else
			{
				enabled = remoteFlag;
			}
			if (renamed && database.executeVarargs(
					TextFormat.getRenameText(), 
					displayName, number, Integer.valueOf(targetType), itemId) > 0)
			{
				localCreatedAt = database.queryDateWithTwoParams(
						TextFormat.getCreatedText(), Integer.valueOf(targetType), itemId);
				localModifiedAt = database.queryDateWithTwoParams(
						TextFormat.getUnitFlag(), Integer.valueOf(targetType), itemId);
			}
			else
			{
				localCreatedAt = database.queryDateWithTwoParams(
						TextFormat.getCreatedText(), Integer.valueOf(targetType), itemId);
				localModifiedAt = database.queryDateWithTwoParams(
						TextFormat.getUnitFlag(), Integer.valueOf(targetType), itemId);
				renamed = false;
			}
			if (toggled)
			{
				remoteItem.setValue((Object)enabled.toString());
				recordStore.saveSetting(remoteItem, 3);
			}
			if (renamed || toggled)
			{
				log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+itemId+XorStringDecoder.decode("")+
						displayName+XorStringDecoder.decode("")+number+XorStringDecoder.decode("")+
						enabled+XorStringDecoder.decode(""));
				
				// notify the item is renamed
				ColorPalette palette = ColorPalette.getInstance();
				ColorEntry updateItem = new ColorEntry(itemId.intValue(),
						address, displayName, enabled.booleanValue(), number);
				palette.updateEntry(updateItem);
				palette.notifyEntryChanged(updateItem);
				TaskQueue.current().beginBatch();
	      database.getEventBus().
				  notifyChange(ValueUtil.newEmptyValue(itemId.intValue()),
						0, 2, 1);
				// refresh the values attached to the item
				Vector values = lookup.valuesFor(itemId.intValue());
				if (values.size() > 0)
				{
					TaskQueue.current().endBatch();
					for (int index = 0; index < values.size(); index++)
					{
						Value value = (Value)values.get(index);
						database.getEventBus().notifyChange(value, itemId.intValue(),
							2, 4);
					}
				}

				lastSyncTime = new Date();
				changed = true;
			}
		}
		return changed;
	}
	
	public boolean rollback() throws Exception
	{
		boolean changed = false;
		if (database.executeVarargs(
				TextFormat.getLeadText(),
				storedName, storedNumber,
				createdAt, modifiedAt,
				Integer.valueOf(targetType), itemId) > 0)
		{
			remoteItem.setValue((Object)remoteFlag.toString());
			recordStore.saveSetting(remoteItem, 3);

			log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+itemId+XorStringDecoder.decode("")+
					storedName+XorStringDecoder.decode("")+storedNumber+XorStringDecoder.decode("")+
					remoteFlag+XorStringDecoder.decode(""));
			
			// notify the item is renamed
			ColorPalette palette = ColorPalette.getInstance();
			ColorEntry updateItem = new ColorEntry(itemId.intValue(),
					address, storedName, remoteFlag.booleanValue(), storedNumber);
			palette.updateEntry(updateItem);
			palette.notifyEntryChanged(updateItem);
			TaskQueue.current().beginBatch();
      database.getEventBus().
			  notifyChange(ValueUtil.newEmptyValue(itemId.intValue()),
					0, 2, 1);
			// refresh the values attached to the item
			Vector values = lookup.valuesFor(itemId.intValue());
			if (values.size() > 0)
			{
				TaskQueue.current().endBatch();
				for (int index = 0; index < values.size(); index++)
				{
					Value value = (Value)values.get(index);
					database.getEventBus().notifyChange(value, itemId.intValue(),
						2, 4);
				}
			}

			lastSyncTime = null;
			changed = true;
		}
		if (changed)
		{
			synced = true;
		}
		return changed;
	}

	private AccountManager recordStore;
	private Setting remoteItem;
	private Integer itemId;
	private Integer storedNumber;
	private Integer number;
	private Boolean remoteFlag;
	private Boolean enabled;
	private String address;
	private String storedName;
	private String displayName;
	private Date createdAt;
	private Date modifiedAt;
	private Date localCreatedAt;
	private Date localModifiedAt;
	private Date lastSyncTime;
	private boolean synced;
	private static final long toleranceMillis = 15000;
	private static final String typeName =
		LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
