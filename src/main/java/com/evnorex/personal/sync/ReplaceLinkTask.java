package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.util.HashSet;

public final class ReplaceLinkTask extends BaseRecordTask {

    Value leftLink;

    private boolean updateRecords;

    private static final String TAG = LocaleStrings.getInstance().getString(
            XorStringDecoder.decode(""));

    private EventCache historyStore = null;

    Value rightLink;

    private boolean autoSave;

    Value newLink;

    int mode;

    public ReplaceLinkTask(Value value, boolean flag,
            IndexManager indexManager) {
        this(ReplaceLinkTask.TAG, value, flag, indexManager);
    }

    public void setRetainLinks(boolean flag) {
        this.updateRecords = flag;
    }

    @Override
    public boolean tryLoad() throws Exception {
        return this.tryOpen();
    }

    @Override
    protected void logLoad() {
        super.logLoad();
        this.updateViews(false);
    }

    public void setAutoSave(boolean flag) {
        this.autoSave = flag;
    }

    @Override
    public boolean tryOpen() throws Exception {
        if (this.target == null) {
            return false;
        }
        this.leftLink = ValueUtil.newBooleanValue(this.graph.pairedIdOf(
                ValueUtil.parseIntValue(this.target)));
        if (this.leftLink == null) {
            LOG.error(new StringBuilder(XorStringDecoder.decode("")).append(this.target)
                    .append(XorStringDecoder.decode("")).toString());
        } else {
            // The lower positive id becomes the target.
            if (ValueUtil.parseIntValue(this.leftLink) > 0
                    && ValueUtil.parseIntValue(this.leftLink) < ValueUtil.parseIntValue(this.target)) {
                Value value = this.target;
                this.target = this.leftLink;
                this.leftLink = value;
            }
            ((HashSet) this.keys).add(this.leftLink);
        }
        ItemRecord record = this.graph.getRecord(
                ValueUtil.parseIntValue(this.target));
        this.rightLink = ValueUtil.newIntegerValue(record.version);
        this.newLink = ValueUtil.newIntegerValue(record.level);
        this.mode = new Integer(this.jdbc.executeStatement(
                TextFormat.selectModeSql(), Integer.valueOf(this.sessionId),
                this.newLink));
        if (this.historyStore != null && this.mode == 2) {
            this.historyStore.removeEventByRecord(this.newLink);
        }
        this.refreshName();
        this.jdbc.executeVarargs(TextFormat.markReplacedSql(), new Object[] {
                Integer.valueOf(this.sessionId), this.leftLink});
        this.jdbc.executeVarargs(TextFormat.markKeptSql(), new Object[] {
                Integer.valueOf(this.sessionId), this.target});
        this.onLoaded();
        this.logSave();
        return true;
    }

    @Override
    protected void logState() {
        if (this.historyStore != null && this.mode == 2) {
            this.historyStore.removeEventByRecord(this.newLink);
        }
        super.logState();
        this.updateViews(true);
    }

    public ReplaceLinkTask(String s, Value value,
            boolean flag, IndexManager indexManager) {
        super(s, value, indexManager);
        this.historyStore = null;
        this.leftLink = null;
        this.newLink = null;
        this.rightLink = null;
        this.updateRecords = true;
        this.autoSave = true;
        if (flag) {
            this.historyStore = EventCache.getInstance(indexManager);
        }
    }

    @Override
    protected void onLoaded() {
        if (this.autoSave) {
            TaskQueue.getInstance().clear();
            TaskQueue.getInstance().enqueue(this.target, false);
            if (this.historyStore != null && this.mode == 2) {
                this.historyStore.getEventByRecord(this.newLink);
                TaskQueue.getInstance().refresh();
            }
        }
    }

    @Override
    protected void logSave() {
        super.logSave();
        this.updateViews(false);
    }

    protected void updateViews(boolean flag) {
        if (this.updateRecords) {
            this.history.invalidate(ValueUtil.parseIntValue(
                    this.target));
            this.history.invalidate(ValueUtil.parseIntValue(
                    this.leftLink));
            if (this.graph.isMarked(this.rightLink)) {
                this.history.evict(this.newLink);
                this.history.reload(this.newLink);
                this.queue.enqueue(this.newLink,
                        false);
            }
            if (this.graph.isMarked(this.newLink)) {
                this.history.evict(this.rightLink);
                this.history.reload(this.rightLink);
                this.queue.enqueue(this.rightLink,
                        false);
            }
        }
        if (flag) {
            this.jdbc.getCache().update(null, ValueUtil.parseIntValue(
                    this.target), 1, 9);
            this.jdbc.getCache().update(this.rightLink, ValueUtil.parseIntValue(
                    this.target), 6, 1);
            this.jdbc.getCache().update(this.newLink, ValueUtil.parseIntValue(
                    this.target), 6, 1);
        } else {
            this.jdbc.getCache().update(null, ValueUtil.parseIntValue(
                    this.target), 3, 9);
            this.jdbc.getCache().update(this.rightLink, ValueUtil.parseIntValue(
                    this.target), 7, 1);
            this.jdbc.getCache().update(this.newLink, ValueUtil.parseIntValue(
                    this.target), 7, 1);
        }
        if (this.historyStore != null && this.mode == 2) {
            this.historyStore.getEventByRecord(this.newLink);
        }
    }

}
