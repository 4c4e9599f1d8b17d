package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;

// 入口暂存任务
public final class EntryStageTask extends SyncTask {
    private static final String bodyTag = unnamed.XorStringDecoder.decode("");
    private boolean cySize;
    private Value parentColl;

    public EntryStageTask(Value theParentColl, IndexManager myKron) {
        super(unnamed.XorStringDecoder.decode(""), myKron);
        this.parentColl = theParentColl;
        this.cySize = false;
    }

    @Override
    public boolean execute() throws Exception {
        if (cySize) {
            return redo();
        }

        boolean flag = false;

        TaskQueue.getInstance().add(parentColl);
        flag = true;
        return true;
    }

    private boolean redo() throws Exception {
        boolean flag = false;

        TaskQueue.getInstance().add(parentColl);
        flag = true;
        return true;
    }

    @Override
    public boolean undo() throws Exception {
        boolean flag = false;

        TaskQueue.getInstance().remove(parentColl);
        flag = true;
        if (flag) {
            cySize = true;
        }

        return flag;
    }
}
