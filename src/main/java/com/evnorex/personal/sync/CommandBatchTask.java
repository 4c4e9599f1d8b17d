package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

import unnamed.XorStringDecoder;

public final class CommandBatchTask
    extends SyncTask
{

    public CommandBatchTask(List<Value> list, int i, IndexManager indexmanager)
    {
        super(XorStringDecoder.decode(""), indexmanager);
        if (i == 2)
            super.setLabel(rootLabel);
        else
        if (i == 1)
            super.setLabel(sharedLabel);
        else
            super.setLabel(defaultLabel);
        itemIds = (List<Value>) (List) list;
        started = false;
        mode = i;
    }

    @Override
    public boolean execute()
        throws Exception
    {
        if (started)
            return runCommands();
        boolean flag = false;
        for (int j = 0; j < itemIds.size(); j++)
        {
            Value value = (Value)itemIds.get(j);
            CompositeTask compositetask = new CompositeTask(value, new Integer(mode), manager);
            if (!compositetask.execute())
            {
                flag = false;
                break;
            }
            ((List) commands).add((Object) compositetask);
            flag = true;
        }

        if (flag && itemIds.size() > 0)
            if (mode == 2)
            {
                TaskQueue.getInstance().commit();
            } else
            {
                if (mode == 1)
                    manager.getStatusTracker().flushStatus();
                TaskQueue.getInstance().flush();
            }
        return flag;
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        boolean flag = true;
        for (int j = 0; j < commands.size(); j++)
            ((SyncTask)commands.get(j)).rollback();
        if (flag && itemIds.size() > 0)
        {
            started = true;
            if (mode == 2)
            {
                TaskQueue.getInstance().commit();
            } else
            {
                if (mode == 1)
                    manager.getStatusTracker().flushStatus();
                TaskQueue.getInstance().flush();
            }
        }
        return flag;
    }

    private boolean runCommands()
        throws Exception
    {
        boolean flag = true;
        for (int j = 0; j < commands.size(); j++)
        {
            SyncTask synctask = (SyncTask)commands.get(j);
            synctask.execute();
        }

        if (flag && itemIds.size() > 0)
            if (mode == 2)
            {
                TaskQueue.getInstance().commit();
            } else
            {
                if (mode == 1)
                    manager.getStatusTracker().flushStatus();
                TaskQueue.getInstance().flush();
            }
        return flag;
    }

    private List<Value> itemIds;
    private List<SyncTask> commands = new ArrayList<>();
    private int mode;
    private static final String defaultLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    private static final String rootLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    private static final String sharedLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    private boolean started;
}
