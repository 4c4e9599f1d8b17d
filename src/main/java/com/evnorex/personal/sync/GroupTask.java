package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import unnamed.XorStringDecoder;

final class GroupTask extends SyncTask {

    private SyncTask first;

    private SyncTask second;

    private boolean done;

    private static final String label = XorStringDecoder.decode("");

    private SyncTask third;

    private boolean allDone() throws Exception {
        boolean flag = true;
        if (this.first != null && !this.first.tryOpen()) {
            flag = false;
        }
        if (flag && this.second != null && !this.second.tryOpen()) {
            flag = false;
        }
        if (flag && this.third != null && !this.third.tryOpen()) {
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean tryClose() throws Exception {
        // Subtasks are undone in reverse order.
        boolean flag = true;
        if (this.third != null && !this.third.tryClose()) {
            flag = false;
        }
        if (flag && this.second != null && !this.second.tryClose()) {
            flag = false;
        }
        if (flag && this.first != null && !this.first.tryClose()) {
            flag = false;
        }
        if (flag) {
            this.done = true;
        }
        return flag;
    }

    @Override
    public boolean tryOpen() throws Exception {
        if (this.done) {
            return this.allDone();
        }
        boolean flag = false;
        // Subtasks that did nothing are dropped.
        if (!this.first.tryOpen()) {
            this.first = null;
        }
        if (!this.second.tryOpen()) {
            this.second = null;
        }
        if (!this.third.tryOpen()) {
            this.third = null;
        }
        if (this.first != null || this.second != null || this.third != null) {
            flag = true;
        }
        return flag;
    }

    public GroupTask(Integer itemId, IndexManager indexManager) {
        super(XorStringDecoder.decode(""), indexManager);
        this.first = new ItemPrepareTask(ValueUtil.newIntegerValue(
                itemId.intValue()), indexManager);
        this.second = new SkipTask(ValueUtil.newIntegerValue(
                itemId.intValue()), indexManager);
        this.third = new ItemFinishTask(ValueUtil.newIntegerValue(
                itemId.intValue()), indexManager);
        this.done = false;
    }

}
