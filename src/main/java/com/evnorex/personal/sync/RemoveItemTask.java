package com.evnorex.personal.sync;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.menu.ItemFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import unnamed.XorStringDecoder;

public final class RemoveItemTask
    extends SyncTask
{
    protected RemoveItemTask(Value folderId, Value itemId, IndexManager context)
    {
        this (XorStringDecoder.decode(""), folderId, itemId, context);
    }

    protected RemoveItemTask(String type, Value folderId, Value itemId, IndexManager context)
    {
        super(type, context);
        this.syncer = EventCache.getInstance(manager);
        this.fileHelper = new AccountManager(manager);
        this.folderId = folderId;
        this.itemId = itemId;
        this.title = null;
        this.label = null;
        this.createdAt = null;
        this.accessedAt = null;
        this.indexedAt = null;
        this.mode = null;
        this.deletedAt = null;
        this.modifiedAt = null;
        this.updatedAt = null;
        this.children = null;
        this.done = false;
    }

    @Override
    public boolean execute()
        throws Exception
    {
        boolean flag = false;
        if (itemId != null)
        {
            if (!done)
            {
                title = manager.queryStringWithTwoParams(TextFormat.titleQuery(), typeId, itemId);
                label = manager.queryStringWithTwoParams(TextFormat.getSlashText(), typeId, itemId);
                mode = new Integer(manager.updateWithTwoParams(TextFormat.modeQuery(), typeId, itemId));
                createdAt = manager.queryDateWithTwoParams(TextFormat.numberPrefix(), typeId, itemId);
                accessedAt = manager.queryDateWithTwoParams(TextFormat.accessedAtQuery(), typeId, itemId);
                deletedAt = manager.queryDateWithTwoParams(TextFormat.getUnitFullLabel(), typeId, itemId);
                indexedAt = manager.queryDateWithTwoParams(TextFormat.indexedAtQuery(), typeId, itemId);
                modifiedAt = manager.queryDateWithTwoParams(TextFormat.modifiedAtQuery(), typeId, itemId);
                updatedAt = manager.queryDateWithTwoParams(TextFormat.getViewGroup(), typeId, itemId);
                if (!AppState.isBatchMode())
                    children = repository.getChildren(itemId);
            }
            TimeSlot timeslot = null;
            if (mode.intValue() == 2)
            {
                timeslot = shareManager.lookup(itemId);
                timeslot.setAssignee(folderId);
                syncer.removeEvent(timeslot);
            }
            files = fileHelper.getSettings(itemId);
            fileKinds = new int[files.length];
            for (int j = 0; j < files.length; j++)
            {
                fileHelper.deleteSetting(files[j]);
                Object obj = files[j].getValue();
                if ((obj instanceof Date) || (obj instanceof Timestamp))
                    fileKinds[j] = 2;
                else
                if (obj instanceof Double)
                    fileKinds[j] = 1;
                else
                    fileKinds[j] = 3;
            }

            if (!AppState.isBatchMode() && manager.executeVarargs(TextFormat.itemCheckQuery(), itemId) >= 0)
            {
                manager.executeVarargs(TextFormat.itemResetQuery(), new Object[] {
                    typeId, itemId
                });
                if (manager.executeVarargs(TextFormat.itemClearQuery(), new Object[] {
                    typeId, itemId
                }) > 0)
                {
                    manager.getProgress().updateStatus(itemId, 0, 3, 1);
                    String s = (new StringBuilder(XorStringDecoder.decode(""))).append(describe()).append(XorStringDecoder.decode("")).append(itemId).append(XorStringDecoder.decode("")).append(title).append(XorStringDecoder.decode("")).append(label).append(XorStringDecoder.decode("")).toString();
                    log(s);
                    flag = true;
                }
            }
            if (mode.intValue() == 1)
            {
                manager.getStatusTracker().flushStatus();
                ItemFactory.refresh();
                return flag;
            }
            if (timeslot != null)
                manager.getProgress().updateStatus(itemId, -1, 3, 7);
        }
        return flag;
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        boolean flag = false;
        if (manager.executeVarargs(TextFormat.getFooter(), label, createdAt, accessedAt, deletedAt, indexedAt, modifiedAt, updatedAt, mode, Integer.valueOf(manager.getStatus()), itemId) > 0)
        {
            if (children != null)
            {
                for (int i = 0; i < children.size(); i++)
                    manager.executeVarargs(TextFormat.getUnitFull(), new Object[] {
                        children.get(i), itemId
                    });

            }
            for (int j = 0; j < files.length; j++)
                if (files[j] != null)
                    files[j] = fileHelper.saveSetting(files[j], fileKinds[j]);

            if (mode.intValue() == 1)
                manager.getStatusTracker().flushStatus();
            else
            if (mode.intValue() == 2)
            {
                TimeSlot timeslot = shareManager.lookup(itemId);
                timeslot.setAssignee(folderId);
                syncer.updateEvent(timeslot);
                MainWindow.getSettings().refresh();
            }
            if (mode.intValue() != 2)
                manager.getProgress().updateStatus(itemId, 0, 1, 1);
            else
                manager.getProgress().updateStatus(itemId, -1, 1, 7);
            String s = (new StringBuilder(XorStringDecoder.decode(""))).append(describe()).append(XorStringDecoder.decode("")).append(itemId).append(XorStringDecoder.decode("")).append(title).append(XorStringDecoder.decode("")).append(label).append(XorStringDecoder.decode("")).toString();
            log(s);
            flag = true;
        }
        if (flag)
            done = true;
        return flag;
    }

    private static final String tag = XorStringDecoder.decode("");
    private EventCache syncer;
    private int fileKinds[];
    private Date createdAt;
    private Date modifiedAt;
    private Date indexedAt;
    private Date accessedAt;
    private Date updatedAt;
    private Date deletedAt;
    private ArrayList children;
    private Setting files[];
    private Value folderId;
    private Value itemId;
    private String label;
    private Integer mode;
    private String title;
    private AccountManager fileHelper;
    private boolean done;
    private SyncTask parentTask = null;
    private EntryIndex shareManager = EntryIndex.getInstance(manager);
}
