package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.crypto.XmlStore;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

import java.util.Date;

import unnamed.XorStringDecoder;

public final class PlaceItemTask
    extends SyncTask
{

    public PlaceItemTask(Integer integer, Value value, boolean flag, IndexManager indexmanager)
    {
        super(label, indexmanager);
        path = null;
        newPath = null;
        modified = null;
        timestamp = null;
        itemId = integer;
        entry = value;
        position = -1;
        if (flag)
            cache = TaskQueue.getInstance().getHitTester();
        else
            cache = null;
        cacheIndex = -1;
        isDone = false;
    }

    public PlaceItemTask(Integer integer, Value value, IndexManager indexmanager)
    {
        this(integer, value, true, indexmanager);
    }

    private boolean reapply()
    {
        boolean flag = false;
        if (cache != null)
            cache.remove(entry);
        if (manager.executeVarargs(TextFormat.updateOrderAndDate(), new Object[] {
    path, modified, itemId
}) > 0)
        {
            String s = (new StringBuilder(XorStringDecoder.decode(""))).append(describe()).append(XorStringDecoder.decode("")).append(entry).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).append(modified).append(XorStringDecoder.decode("")).toString();
            log(s);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean execute()
        throws Exception
    {
        if (isDone)
            return reapply();
        boolean flag = false;
        if (itemId != null && entry != null)
        {
            newPath = manager.queryString(TextFormat.selectOrderText(), itemId);
            timestamp = manager.queryDate(TextFormat.selectOrderDate(), itemId);
            path = newPath;
            XmlStore xmlstore = XmlStore.parse(path, repository);
            position = xmlstore.getIdOf(entry.toString());
            if (position != -1)
            {
                xmlstore.remove(entry.toString());
                path = xmlstore.toXmlString();
                if (manager.executeVarargs(TextFormat.updateOrder(), new Object[] {
    path, itemId
}) > 0)
                {
                    String s = (new StringBuilder(XorStringDecoder.decode(""))).append(describe()).append(XorStringDecoder.decode("")).append(entry).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).toString();
                    log(s);
                    modified = manager.queryDate(TextFormat.selectOrderDate(), itemId);
                    flag = true;
                }
            }
            if (cache != null)
            {
                cacheIndex = cache.indexOf(entry);
                cache.remove(entry);
            }
        }
        return flag;
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        boolean flag = false;
        if (cache != null)
            cache.insertAt(cacheIndex, entry);
        if (manager.executeVarargs(TextFormat.updateOrderAndDate(), new Object[] {
    newPath, timestamp, itemId
}) > 0)
        {
            String s = (new StringBuilder(XorStringDecoder.decode(""))).append(describe()).append(XorStringDecoder.decode("")).append(entry).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).append(timestamp).append(XorStringDecoder.decode("")).toString();
            log(s);
            flag = true;
        }
        if (flag)
            isDone = true;
        return flag;
    }

    public int getPosition()
    {
        return position;
    }

    private static final String label = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    private Integer itemId;
    private Value entry;
    private int position;
    private String path;
    private String newPath;
    private Date modified;
    private Date timestamp;
    private int cacheIndex;
    private HitTester cache;
    private boolean isDone;
}
