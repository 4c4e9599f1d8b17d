package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import unnamed.XorStringDecoder;

import java.util.Date;

public final class ItemSaveTask extends SyncTask {
	private static final String tag = LocaleStrings.getInstance()
			.getText(XorStringDecoder.decode(""));
	private String title;
	private String description;
	private Integer parentId;
	private Integer category;
	private Boolean enabled;
	private Integer itemId = null;
	private Date createdAt;
	private Date updatedAt;
	private Date deletedAt;
	private Date modifiedAt;
	private AccountManager log;
	private boolean pending;

	@Override
	public boolean update() throws Exception {
		boolean ret = false;
		Setting refs[] = log.getSettings(ValueUtil.newBooleanValue(itemId
				.intValue()));
		for (int i = 0; i < refs.length; i++)
			log.deleteSetting(refs[i]);

		int b = jdbc
				.executeUpdate(TextFormat
						.getAmpText(),
						(Object[]) (new Object[] { Integer.valueOf(ownerId),
								itemId }));
		if (b > 0) {
			ret = true;
			setDescription((new StringBuilder(XorStringDecoder.decode("")))
					.append(getName()).append(XorStringDecoder.decode(""))
					.append(itemId)
					.append(XorStringDecoder.decode(""))
					.append(title).append(XorStringDecoder.decode(""))
					.append(description)
					.append(XorStringDecoder.decode(""))
					.toString());
			ColorPalette ap = ColorPalette.getInstance();
			ColorEntry ae = new ColorEntry(itemId.intValue(),
					title, description, enabled.booleanValue(),
					category);
			ap.removeEntry(ae);
			jdbc.getChangeNotifier().notifyChange(
					ValueUtil
							.newEmptyValue(itemId.intValue()), 0, 3,
							1);
		}
		// an undone task re-inserts the same row on its next run
		if (ret)
			pending = true;
		return ret;
	}

	@Override
	public boolean execute() throws Exception {
		if (pending) {
			return insertRecord();
		}
		boolean ret = false;
		if (parentId == null)
			return ret;
		if (parentId.intValue() <= 0)
			return ret;
		if (description == null)
			return ret;
		if (description.length() <= 0) {
			return ret;
		}
		title = TextFormat.defaultPersonalText();
		itemId = new Integer(jdbc.executeInsert(
				TextFormat
						.getVersionLabel(),
				(Object[]) (new Object[] { parentId, title,
						description, category })));
		if (itemId.intValue() <= 0)
			return ret;
		createdAt = jdbc.queryDate(
				TextFormat.urlText(),
				Integer.valueOf(ownerId), itemId);
		updatedAt = jdbc.queryDate(
				TextFormat
						.getCommaText(),
						Integer.valueOf(ownerId), itemId);
		deletedAt = jdbc
				.queryDate(
						TextFormat
								.itemDateText(),
								Integer.valueOf(ownerId), itemId);
		modifiedAt = jdbc.queryDate(
				TextFormat
						.getUnitFlag(),
						Integer.valueOf(ownerId), itemId);
		log.saveSetting(
				XorStringDecoder.decode(""),
				ValueUtil
						.newBooleanValue(itemId.intValue()),
						enabled.toString());
		ret = true;
		setDescription((new StringBuilder(XorStringDecoder.decode(""))).append(getName())
				.append(XorStringDecoder.decode("")).append(itemId)
				.append(XorStringDecoder.decode("")).append(title)
				.append(XorStringDecoder.decode("")).append(description)
				.append(XorStringDecoder.decode("")).toString());
		ColorPalette ap = ColorPalette.getInstance();
		ColorEntry ae = new ColorEntry(itemId.intValue(), title,
				description, enabled.booleanValue(), category);
		ap.addEntry(ae);
		ap.notifyEntryChanged(ae);
		jdbc.getChangeNotifier().notifyChange(
				ValueUtil.newEmptyValue(itemId.intValue()), 0, 1, 1);
		return ret;
	}

	public Integer getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	private boolean insertRecord() throws Exception {
		boolean result = false;
		if (title == null || title.trim().length() <= 0)
			title = TextFormat.defaultPersonalText();
		int b = jdbc.executeUpdate(TextFormat
				.restoreItemText(), itemId, parentId, title, description,
				category, createdAt, updatedAt, deletedAt,
				modifiedAt);
		if (b > 0) {
			log.saveSetting(XorStringDecoder.decode(""),
					ValueUtil.newBooleanValue(itemId.intValue()),
					enabled.toString());
			setDescription((new StringBuilder(XorStringDecoder.decode("")))
					.append(getName()).append(XorStringDecoder.decode(""))
					.append(itemId)
					.append(XorStringDecoder.decode(""))
					.append(title).append(XorStringDecoder.decode(""))
					.append(description)
					.append(XorStringDecoder.decode(""))
					.toString());
			ColorPalette ap = ColorPalette.getInstance();
			ColorEntry ae = new ColorEntry(itemId.intValue(), title,
					description, enabled.booleanValue(), category);
			ap.addEntry(ae);
			ap.notifyEntryChanged(ae);
			jdbc.getChangeNotifier().notifyChange(
					ValueUtil
							.newEmptyValue(itemId.intValue()), 0, 1,
							1);
			result = true;
		}
		return result;
	}

	public ItemSaveTask(Integer parentId, String description,
			IndexManager jdbc) {
		this(parentId, description, null, null, jdbc);
	}

	public ItemSaveTask(Integer parentId, String description,
			Integer category, Boolean enabled, IndexManager jdbc) {
		super(tag, jdbc);
		this.parentId = parentId;
		title = null;
		this.description = JdbcHelper.truncate(
				description, 256);
		this.category = category;
		this.enabled = enabled == null ? new Boolean(true)
				: enabled;
		createdAt = null;
		updatedAt = null;
		deletedAt = null;
		modifiedAt = null;
		log = new AccountManager(this.jdbc);
		pending = false;
	}
}
