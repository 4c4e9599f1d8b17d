package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class LinkTask extends SyncTask {

    private Integer id;

    private Value parentLink;

    private NodeChangeTask group;

    private Value link;

    private SyncTask secondTask;

    private static final String label = LocaleStrings.getInstance().getString(XorStringDecoder.decode(""));

    private SyncTask firstTask;

    private boolean done;

    @Override
    public boolean tryClose() throws Exception {
        boolean flag = false;
        if (this.firstTask == null || this.firstTask.tryClose()) {
            flag = true;
            if (this.secondTask != null && !this.secondTask.tryClose()) {
                flag = false;
            }
            if (flag) {
                this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                        .append(XorStringDecoder.decode("")).append(this.link)
                        .append(XorStringDecoder.decode("")).append(this.parentLink)
                        .append(XorStringDecoder.decode("")).toString());
                this.history.evict(this.link);
                this.history.reload(this.link);
                this.queue.enqueue(this.link,
                        false);
                if (this.group != null) {
                    this.group.tryClose();
                }
                TaskQueue.getInstance().clear();
                TaskQueue.getInstance().enqueue(this.link,
                        false);
            }
        }
        if (flag) {
            this.done = true;
        }
        return flag;
    }

    @Override
    public boolean tryOpen() throws Exception {
        if (this.done) {
            return this.reopen();
        }
        boolean flag = false;
        if (this.id != null && this.id.intValue() > 0 && this.link != null) {
            boolean unchanged = false;
            if (this.parentLink != null
                    && this.parentLink.equals(this.link)) {
                unchanged = true;
            }
            if (!unchanged) {
                Value currentParent = null;
                Vector parents = this.graph.parentItemsOf(this.link,
                        false);
                if (parents.size() > 0) {
                    currentParent = ((Item) parents.get(0)).getId();
                }
                if (this.parentLink == null && currentParent == null) {
                    unchanged = true;
                } else if (this.parentLink != null && currentParent != null
                        && this.parentLink.equals(currentParent)) {
                    unchanged = true;
                }
                if (!unchanged) {
                    if (currentParent != null) {
                        this.secondTask = new ReplaceLinkTask(
                                ValueUtil.newBooleanValue(this.graph.linkIdBetween(
                                        this.link, currentParent)),
                                false, this.jdbc);
                        ((ReplaceLinkTask) this.secondTask).setRetainLinks(false);
                        ((ReplaceLinkTask) this.secondTask).setAutoSave(false);
                        if (!this.secondTask.tryOpen()) {
                            this.secondTask = null;
                        }
                        if (this.secondTask != null && this.parentLink == null) {
                            flag = true;
                        }
                    }
                    if (this.parentLink != null) {
                        int mode = 1;
                        if (this.graph.isMarked(this.link)) {
                            mode = 2;
                        }
                        this.firstTask = new PairSyncTask(
                                this.id, this.link,
                                this.parentLink, new Integer(
                                2),
                                new Integer(mode), this.jdbc,
                                true);
                        ((PairSyncTask) this.firstTask).setFlushChanges(false);
                        ((PairSyncTask) this.firstTask).setRefreshEntries(false);
                        if (!this.firstTask.tryOpen()) {
                            this.firstTask = null;
                        }
                        if (this.firstTask != null) {
                            flag = true;
                        }
                    }
                }
                if (flag) {
                    this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(
                            this.getName()).append(XorStringDecoder.decode("")).append(this.link)
                            .append(XorStringDecoder.decode("")).append(this.parentLink)
                            .append(XorStringDecoder.decode("")).toString());
                    this.history.evict(this.link);
                    this.history.reload(this.link);
                    this.queue.enqueue(this.link,
                            false);
                    this.group = new NodeChangeTask(this.link,
                            this.jdbc);
                    this.group.tryOpen();
                    TaskQueue.getInstance().clear();
                    TaskQueue.getInstance().enqueue(this.link,
                            false);
                } else {
                    // Roll back whatever part did succeed.
                    if (this.firstTask != null) {
                        this.firstTask.tryClose();
                    }
                    if (this.secondTask != null) {
                        this.secondTask.tryClose();
                    }
                }
            }
        }
        return flag;
    }

    public LinkTask(Integer id, Value link,
            Value parentLink, IndexManager indexManager) {
        super(LinkTask.label, indexManager);
        this.id = id;
        this.link = link;
        this.parentLink = parentLink;
        this.secondTask = null;
        this.firstTask = null;
        this.done = false;
    }

    private boolean reopen() throws Exception {
        boolean flag = true;
        if (this.secondTask != null && !this.secondTask.tryOpen()) {
            flag = false;
        }
        if (flag && this.firstTask != null && !this.firstTask.tryOpen()) {
            flag = false;
        }
        if (flag) {
            this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                    .append(XorStringDecoder.decode("")).append(this.link)
                    .append(XorStringDecoder.decode("")).append(this.parentLink)
                    .append(XorStringDecoder.decode("")).toString());
            this.history.evict(this.link);
            this.history.reload(this.link);
            this.queue.enqueue(this.link, false);
            if (this.group != null) {
                this.group.tryOpen();
            }
            TaskQueue.getInstance().clear();
            TaskQueue.getInstance().enqueue(this.link, false);
        }
        return flag;
    }

}
