/*
 * Performs a reversible database edit that sets the stored file path of one target under the
 * task's record to a given path. It keeps the previous path and timestamps so the edit can be
 * rolled back and applied again. The first applyChange reads the current values, then writes the
 * given path only if it differs. rollbackChange writes the read values back and sets applied,
 * after which applyChange re-applies through revertChange instead of reading again.
 */
package com.evnorex.personal.sync;

import java.util.Date;

import unnamed.XorStringDecoder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

final class FileRefreshTask extends SyncTask
{
	private static final String label = XorStringDecoder.decode("");
	/**
	 * This is the path to be written; an empty string against a null stored path counts as no
	 * change.
	 */
	private String oldPath;
	private Value target;
	/**
	 * oldCreated and oldModified are read after the update, so they hold the timestamps the
	 * database has once the path is set, and revertChange writes those back.
	 */
	private Date oldCreated;
	private Date oldModified;
	private String newPath;
	/**
	 * newPath, newCreated and newModified hold the values read before the update, and
	 * rollbackChange restores them.
	 */
	private Date newCreated;
	private Date newModified;
	private boolean applied;

	@Override
	public boolean applyChange() throws Exception
	{
		if (applied) { return revertChange(); }

		boolean changed = false;
		//--- update the file path stored for the target
		if (target != null && oldPath != null)
		{
			//--- lookup this file's current path and timestamps
			newPath = db.queryStringWithTwoParams(TextFormat.filePathQuery(), recordId, target);
			newCreated = db.queryDateWithTwoParams(TextFormat.fileCreatedQuery(), recordId, target);
			newModified = db.queryDateWithTwoParams(TextFormat.fileModifiedQuery(), recordId, target);

			//--- only update when the given path differs
			//    from the path currently in the DB
			if ((newPath != null && !oldPath.equals(newPath)) || (newPath == null && oldPath.length() > 0))
			{
				// The edit counts as done only when at least one row changes; otherwise no
				// timestamps are captured and false is returned.
				if (db.executeVarargs(TextFormat.filePathUpdate(), new Object[] { oldPath, recordId, target }) > 0)
				{
					report(new StringBuilder(XorStringDecoder.decode(""))
						.append(describe())
						.append(XorStringDecoder.decode(""))
						.append(oldPath)
						.append(XorStringDecoder.decode(""))
						.append(target)
						.append(XorStringDecoder.decode(""))
						.toString());
					oldCreated = db.queryDateWithTwoParams(TextFormat.fileCreatedQuery(), recordId, target);
					oldModified = db.queryDateWithTwoParams(TextFormat.fileModifiedQuery(), recordId, target);
					changed = true;
				}
			}
		}
		return changed;
	}

	private boolean revertChange() throws Exception
	{
		boolean changed = false;
		if (db.executeVarargs(TextFormat.fileInfoUpdate(),
			new Object[] { oldPath, oldCreated, oldModified, recordId, target }) > 0)
		{
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(oldPath)
				.append(XorStringDecoder.decode(""))
				.append(oldCreated)
				.append(XorStringDecoder.decode(""))
				.append(oldModified)
				.append(XorStringDecoder.decode(""))
				.append(target)
				.append(XorStringDecoder.decode(""))
				.toString());
			changed = true;
		}
		return changed;
	}

	@Override
	public boolean rollbackChange() throws Exception
	{
		boolean changed = false;
		if (db.executeVarargs(TextFormat.fileInfoUpdate(),
			new Object[] { newPath, newCreated, newModified, recordId, target }) > 0)
		{
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(newPath)
				.append(XorStringDecoder.decode(""))
				.append(newCreated)
				.append(XorStringDecoder.decode(""))
				.append(newModified)
				.append(XorStringDecoder.decode(""))
				.append(target)
				.append(XorStringDecoder.decode(""))
				.toString());
			changed = true;
		}
		// Only a successful restore switches the next applyChange over to revertChange.
		if (changed) { applied = true; }
		return changed;
	}

	public FileRefreshTask(Value target, String oldPath, IndexManager session)
	{
		super(XorStringDecoder.decode(""), session);
		this.target = target;
		this.oldPath = oldPath;
		oldCreated = null;
		oldModified = null;
		newPath = null;
		newCreated = null;
		newModified = null;
		applied = false;
	}
}
