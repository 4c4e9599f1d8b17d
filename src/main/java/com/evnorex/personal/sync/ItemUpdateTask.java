package com.evnorex.personal.sync;

import unnamed.XorStringDecoder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.view.LocaleStrings;

public final class ItemUpdateTask extends SyncTask
{
	private static final String label = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	private Integer recordKey;
	private String resolvedPath;
	private String name;
	private boolean refreshOnSuccess;
	private boolean applied;

	@Override
	public boolean rollbackChange() throws Exception
	{
		boolean updated = false;
		if (db.executeVarargs(TextFormat.itemSeparator(), new Object[] { resolvedPath, recordId, recordKey }) > 0)
		{
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(recordKey)
				.append(XorStringDecoder.decode(""))
				.append(name)
				.append(XorStringDecoder.decode(""))
				.append(resolvedPath)
				.append(XorStringDecoder.decode(""))
				.toString());
			if (refreshOnSuccess) { TaskQueue.getInstance().refresh(null, false); }
			updated = true;
		}
		if (updated) { applied = true; }
		return updated;
	}

	private boolean revertUpdate() throws Exception
	{
		boolean updated = false;
		if (db.executeVarargs(TextFormat.itemSeparator(), new Object[] { name, recordId, recordKey }) > 0)
		{
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(recordKey)
				.append(XorStringDecoder.decode(""))
				.append(resolvedPath)
				.append(XorStringDecoder.decode(""))
				.append(name)
				.append(XorStringDecoder.decode(""))
				.toString());
			if (refreshOnSuccess) { TaskQueue.getInstance().refresh(null, false); }
			updated = true;
		}
		return updated;
	}

	public ItemUpdateTask(Integer recordKey, String name, IndexManager session)
	{
		super(label, session);
		this.recordKey = recordKey;
		resolvedPath = null;
		this.name = name;
		refreshOnSuccess = true;
		applied = false;
	}

	@Override
	public boolean applyChange() throws Exception
	{
		if (applied) { return revertUpdate(); }

		boolean updated = false;
		//--- only proceed when the item's key is valid
		if (recordKey != null && recordKey.intValue() > 0)
		{
			//--- remember the current value so it can be restored
			resolvedPath = db.queryStringWithTwoParams(TextFormat.itemValueQuery(), recordId, recordKey);
			if (db.executeVarargs(TextFormat.itemSeparator(), new Object[] { name, recordId, recordKey }) > 0)
			{
				report(new StringBuilder(XorStringDecoder.decode(""))
					.append(describe())
					.append(XorStringDecoder.decode(""))
					.append(recordKey)
					.append(XorStringDecoder.decode(""))
					.append(resolvedPath)
					.append(XorStringDecoder.decode(""))
					.append(name)
					.append(XorStringDecoder.decode(""))
					.toString());
				if (refreshOnSuccess) { TaskQueue.getInstance().refresh(null, false); }
				updated = true;
			}
		}
		return updated;
	}

	public void setRefreshOnSuccess(boolean refreshOnSuccess)
	{
		this.refreshOnSuccess = refreshOnSuccess;
	}
}
