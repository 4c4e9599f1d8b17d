package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class CommandBatch extends SyncTask
{
	public CommandBatch(Vector<Integer> inIds, Vector<String> inNames,
			IndexManager inDatabase)
	{
		super(typeName, inDatabase);
		ids = inIds;
		names = inNames;
		commands = new Vector();
		rolledBack = false;
	}
	
	public boolean rollback() throws Exception
	{
		boolean changed = false;
		if (commands.size() > 0)
		{
			for (int index = 0; index < commands.size(); index++)
			{
				SyncTask command = (SyncTask)commands.get(index);
				command.rollback();
			}
			tracker.flushStatus();
			TaskQueue queue = TaskQueue.current();
			queue.enqueue(null, false);
            changed = true;
		}
		if (changed)
		{
			rolledBack = true;
		}
		return changed;
	}
	
	private boolean reapplyAll() throws Exception
	{
		boolean changed = false;
		if (commands.size() > 0)
		{
			for (int index = 0; index < commands.size(); index++)
			{
				SyncTask command = (SyncTask)commands.get(index);
				command.prepare();
			}
			tracker.flushStatus();
			TaskQueue queue = TaskQueue.current();
			queue.enqueue(null, false);
			changed = true;
		}
		return changed;
	}
	
	public boolean prepare() throws Exception
	{
		if (rolledBack)
		{
			return reapplyAll();
		}
		boolean changed = false;
		if (ids != null && ids.size() > 0
				&& names != null && names.size() > 0
				&& ids.size() == names.size())
		{
			for (int index = 0; index < ids.size(); index++)
			{
				Integer idValue = (Integer)ids.get(index);
				String nameValue = (String)names.get(index);
				ItemUpdateTask task =
					new ItemUpdateTask(idValue, nameValue, database);
				task.setRefreshOnSuccess(false);
				if (task.prepare())
				{
					((Vector)commands).add(task);
				}
			}
			if (commands.size() > 0)
			{
				tracker.flushStatus();
				TaskQueue queue = TaskQueue.current();
				queue.enqueue(null, false);
				changed = true;
			}
		}
		return changed;
	}
	
	public int pendingCount()
	{
		return commands.size();
	}
	
	private Vector<Integer> ids;
	private Vector<String> names;
	private Vector<SyncTask> commands;
	private boolean rolledBack;
	private static final String typeName =
		LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
