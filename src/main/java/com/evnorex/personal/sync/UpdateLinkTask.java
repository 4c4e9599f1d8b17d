package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Connection2;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.view.LocaleStrings;

import java.util.HashSet;

import unnamed.XorStringDecoder;

public class UpdateLinkTask
    extends BaseRecordTask
{

    @Override
    protected void onLoaded()
    {
        TaskQueue.getInstance().flush();
        TaskQueue.getInstance().refresh(target, false);
    }

    protected UpdateLinkTask(String s, Value value, boolean flag, Value value1, Value value2, String s1, Integer integer, Integer integer1, Integer integer2, 
                       Integer integer3, Integer integer4, boolean flag1, IndexManager indexmanager)
    {
        super(s, value, indexmanager);
        item = value;
        isNew = flag;
        parentItem = value1;
        childItem = value2;
        name = s1;
        colorCode = integer;
        shareId = integer1;
        depth = integer2;
        priority = integer3;
        parentId = integer4;
        isRoot = flag1;
    }

    @Override
    protected void mergeInto(BaseRecordTask itemtask)
    {
        UpdateLinkTask other = (UpdateLinkTask)itemtask;
        other.isShared |= isShared;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder(String.valueOf(key))).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).toString();
    }

    @Override
    public boolean execute()
        throws Exception
    {
        if (loaded)
            return tryLoad();
        if (target == null)
            return false;
        otherItem = ValueUtil.extractValue(graph.getValue(ValueUtil.parseIntValue(target)));
        // the end with the lower positive id becomes the target
        if (ValueUtil.parseIntValue(otherItem) > 0 && ValueUtil.parseIntValue(otherItem) < ValueUtil.parseIntValue(target))
        {
            Value value1 = target;
            target = otherItem;
            otherItem = value1;
        }
        info = graph.getRecord(ValueUtil.parseIntValue(target));
        isShared = isNew && (info.mode == 1 || info.mode == 2) || shareId != null;
        if (isNew)
        {
            ((HashSet) keys).add(ValueUtil.newBooleanValue(info.version));
            ((HashSet) keys).add(ValueUtil.newBooleanValue(info.level));
            ((HashSet) keys).add(parentItem);
            ((HashSet) keys).add(childItem);
        }
        refreshName();
        if (isNew)
        {
            manager.executeVarargs(TextFormat.linkEndsQuery(), new Object[] {
                parentItem, childItem, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.linkEndsQuery(), new Object[] {
                childItem, parentItem, Integer.valueOf(manager.getStatus()), otherItem
            });
            manager.executeVarargs(TextFormat.getVersionEntry(), new Object[] {
                Integer.valueOf(manager.getStatus()), Integer.valueOf(info.version)
            });
            manager.executeVarargs(TextFormat.getVersionEntry(), new Object[] {
                Integer.valueOf(manager.getStatus()), Integer.valueOf(info.level)
            });
            manager.executeVarargs(TextFormat.getVersionEntry(), new Object[] {
                Integer.valueOf(manager.getStatus()), parentItem
            });
            manager.executeVarargs(TextFormat.getVersionEntry(), new Object[] {
                Integer.valueOf(manager.getStatus()), childItem
            });
        }
        if (name != null)
        {
            manager.executeVarargs(TextFormat.linkNameQuery(), new Object[] {
                name, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.linkNameQuery(), new Object[] {
                name, Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (colorCode != null)
        {
            manager.executeVarargs(TextFormat.innerAnchor(), new Object[] {
                colorCode, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.innerAnchor(), new Object[] {
                Integer.valueOf(Connection2.reverseOf((byte) colorCode.intValue())), Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (shareId != null)
        {
            manager.executeVarargs(TextFormat.headingEnd(), new Object[] {
                shareId, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.headingEnd(), new Object[] {
                shareId, Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (depth != null)
        {
            manager.executeVarargs(TextFormat.linkDepthQuery(), new Object[] {
                depth, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.linkDepthQuery(), new Object[] {
                depth, Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (priority != null)
        {
            manager.executeVarargs(TextFormat.linkPriorityQuery(), new Object[] {
                priority, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.linkPriorityQuery(), new Object[] {
                priority, Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (parentId != null)
        {
            manager.executeVarargs(TextFormat.linkParentIdQuery(), new Object[] {
                parentId, Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.linkParentIdQuery(), new Object[] {
                parentId, Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        if (isRoot)
        {
            manager.executeVarargs(TextFormat.resultText(), new Object[] {
                Integer.valueOf(info.revision != 0 ? 0 : 1), Integer.valueOf(manager.getStatus()), target
            });
            manager.executeVarargs(TextFormat.resultText(), new Object[] {
                Integer.valueOf(info.revision != 0 ? 1 : 0), Integer.valueOf(manager.getStatus()), otherItem
            });
        }
        refreshKey();
        onLoaded();
        logSave();
        return true;
    }

    @Override
    protected void logLoad()
    {
        super.logLoad();
        refreshTree();
    }

    @Override
    protected void logSave()
    {
        super.logSave();
        refreshTree();
    }

    @Override
    protected void logState()
    {
        super.logState();
        refreshTree();
    }

    public UpdateLinkTask(Value value, boolean flag, Value value1, Value value2, String s, Integer integer, Integer integer1, 
                    Integer integer2, Integer integer3, Integer integer4, boolean flag1, IndexManager indexmanager)
    {
        this(defaultName, value, flag, value1, value2, s, integer, integer1, integer2, integer3, integer4, flag1, indexmanager);
    }

    protected void refreshTree()
    {
        itemCache.invalidate(ValueUtil.parseIntValue(target));
        itemCache.invalidate(ValueUtil.parseIntValue(otherItem));
        manager.getProgress().updateStatus(null, ValueUtil.parseIntValue(target), 2, 9);
    }

    private static final String defaultName = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    Value item;
    boolean isNew;
    Value parentItem;
    Value childItem;
    String name;
    Integer colorCode;
    Integer shareId;
    Integer depth;
    Integer priority;
    Integer parentId;
    boolean isShared;
    boolean isRoot;
    ItemRecord info;
    Value otherItem;
}
