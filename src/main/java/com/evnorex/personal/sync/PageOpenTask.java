package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class PageOpenTask extends SyncTask {

    private Integer pageId;

    private String title;

    private int nodeId;

    private Integer count;

    private static final String tag = LocaleStrings.getInstance().getString(XorStringDecoder.decode(""));

    private Integer index;

    private Item target;

    private String subtitle;

    private AccountManager pageStore;

    private boolean done;

    private Boolean visible;

    private Vector children;

    @Override
    public boolean tryOpen() throws Exception {
        // After an undo the change is applied again.
        if (this.done) {
            return this.reopen();
        }
        boolean flag = false;
        if (this.pageId != null && this.pageId.intValue() > 0 && this.target != null) {
            this.index = new Integer(this.jdbc.executeStatement(TextFormat.selectIndexSql(),
                    this.pageId, this.target.getId()));
            this.nodeId = ValueUtil.parseIntValue(this.target.getId());
            if (this.jdbc.executeVarargs(TextFormat.openPageSql(),
                    new Object[] { Integer.valueOf(this.sessionId), Integer.valueOf(this.nodeId) }) > 0) {
                this.jdbc.executeVarargs(TextFormat.setPageIndexSql(), new Object[] { null,
                        Integer.valueOf(this.sessionId), this.target.getId() });
                this.title = this.jdbc.queryStringWithTwoParams(
                        TextFormat.selectTitleSql(), Integer.valueOf(this.sessionId),
                        Integer.valueOf(this.nodeId));
                this.subtitle = this.jdbc.queryStringWithTwoParams(
                        TextFormat.selectSubtitleSql(), Integer.valueOf(this.sessionId),
                        Integer.valueOf(this.nodeId));
                this.count = new Integer(this.jdbc.executeStatement(
                        TextFormat.selectCountSql(), Integer.valueOf(this.sessionId),
                        Integer.valueOf(this.nodeId)));
                this.children = this.graph.childrenOf(this.nodeId);
                this.pageStore.saveSetting(
                        XorStringDecoder.decode(""),
                        ValueUtil.newIntegerValue(this.nodeId),
                        this.visible.toString());
                this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                        .append(XorStringDecoder.decode("")).append(this.nodeId)
                        .append(XorStringDecoder.decode("")).append(this.title)
                        .append(XorStringDecoder.decode("")).append(this.subtitle)
                        .append(XorStringDecoder.decode("")).toString());
                ColorPalette palette = ColorPalette.getInstance();
                ColorEntry entry = new ColorEntry(this.nodeId, this.title,
                        this.subtitle, this.visible.booleanValue(), this.count);
                palette.addEntry(entry);
                palette.notifyEntryChanged(entry);
                this.jdbc.getCache().update(this.target.getId(), 0, 3, 1);
                for (int i = 0; i < this.children.size(); i++) {
                    this.jdbc.getCache().update((Value) this.children.get(i),
                            this.nodeId, 2, 4);
                }
                this.jdbc.getCache().update(
                        ValueUtil.newIntegerValue(this.nodeId), 0, 1, 1);
                TaskQueue.getInstance().add(
                        ValueUtil.newIntegerValue(this.nodeId));
                TaskQueue.getInstance().flush();
                flag = true;
                return flag;
            }
        }
        return flag;
    }

    public PageOpenTask(Integer pageId, Item item, IndexManager indexManager) {
        super(tag, indexManager);
        this.pageId = pageId;
        this.target = item;
        this.index = null;
        this.nodeId = 0;
        this.title = null;
        this.subtitle = null;
        this.count = null;
        this.visible = new Boolean(true);
        this.children = null;
        this.pageStore = new AccountManager(this.jdbc);
        this.done = false;
    }

    @Override
    public boolean tryClose() throws Exception {
        boolean flag = false;
        if (this.jdbc.executeVarargs(TextFormat.closePageSql(), new Object[] {
                Integer.valueOf(this.sessionId), Integer.valueOf(this.nodeId)}) > 0) {
            this.jdbc.executeVarargs(TextFormat.setPageIndexSql(), new Object[] {
                    this.index, Integer.valueOf(this.sessionId), this.target.getId()});
            Setting settings[] = this.pageStore.getSettings(
                    ValueUtil.newIntegerValue(this.nodeId));
            for (int i = 0; i < settings.length; i++) {
                this.pageStore.deleteSetting(settings[i]);
            }

            this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                    .append(XorStringDecoder.decode("")).append(this.nodeId)
                    .append(XorStringDecoder.decode("")).append(this.title)
                    .append(XorStringDecoder.decode("")).append(this.subtitle)
                    .append(XorStringDecoder.decode("")).toString());
            this.jdbc.getCache().update(
                    ValueUtil.newIntegerValue(this.nodeId), 0, 3, 1);
            for (int j = 0; j < this.children.size(); j++) {
                this.jdbc.getCache().update((Value) this.children.get(j),
                        this.nodeId, 2, 4);
            }

            this.jdbc.getCache().update(this.target.getId(), 0, 1, 1);
            ColorPalette palette = ColorPalette.getInstance();
            ColorEntry entry = new ColorEntry(this.nodeId, this.title,
                    this.subtitle, this.visible.booleanValue(), this.count);
            palette.updateEntry(entry);
            TaskQueue.getInstance().add(ValueUtil.newIntegerValue(this.nodeId));
            TaskQueue.getInstance().flush();
            flag = true;
        }
        if (flag) {
            this.done = true;
        }
        return flag;
    }

    private boolean reopen() throws Exception {
        boolean flag = false;
        if (this.jdbc.executeVarargs(TextFormat.openPageSql(), new Object[] {
                Integer.valueOf(this.sessionId), Integer.valueOf(this.nodeId)}) > 0) {
            this.jdbc.executeVarargs(TextFormat.setPageIndexSql(), new Object[] {
                    null, Integer.valueOf(this.sessionId), this.target.getId()});
            this.pageStore.saveSetting(XorStringDecoder.decode(""),
                    ValueUtil.newIntegerValue(this.nodeId),
                    this.visible.toString());
            this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                    .append(XorStringDecoder.decode("")).append(this.nodeId)
                    .append(XorStringDecoder.decode("")).append(this.title)
                    .append(XorStringDecoder.decode("")).append(this.subtitle)
                    .append(XorStringDecoder.decode("")).toString());
            ColorPalette palette = ColorPalette.getInstance();
            ColorEntry entry = new ColorEntry(this.nodeId, this.title,
                    this.subtitle, this.visible.booleanValue(), this.count);
            palette.addEntry(entry);
            palette.notifyEntryChanged(entry);
            this.jdbc.getCache().update(this.target.getId(), 0, 3, 1);
            for (int i = 0; i < this.children.size(); i++) {
                this.jdbc.getCache().update((Value) this.children.get(i),
                        this.nodeId, 2, 4);
            }
            this.jdbc.getCache().update(
                    ValueUtil.newIntegerValue(this.nodeId), 0, 1, 1);
            TaskQueue.getInstance().add(
                    ValueUtil.newIntegerValue(this.nodeId));
            TaskQueue.getInstance().flush();
            flag = true;
            return flag;
        } else {
            return flag;
        }
    }

}
