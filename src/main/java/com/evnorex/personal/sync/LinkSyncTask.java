package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.LocalEntityResolver;
import com.evnorex.personal.importer.XmlSyncParser;
import com.evnorex.personal.view.LocaleStrings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class LinkSyncTask extends BaseRecordTask {
  private boolean descending;
  private boolean appendMode;
  private String title;
  private int sequence;
  private int existingId;
  private int newId;
  static final Logger log = LoggerFactory.getLogger(LinkSyncTask.class);

  private void notifyAdded() {
    Value val;
    if (graph.isRoot(val = this.target)) {
      val = ValueUtil.newIntegerValue(ValueUtil.parseIntValue(val));
    }
    TaskQueue manager = TaskQueue.getInstance();
    manager.refresh(val);
  }

  private void notifyChanged() {
    Value val;
    if (graph.isRoot(val = this.target)) {
      val = ValueUtil.newIntegerValue(ValueUtil.parseIntValue(val));
    }
    TaskQueue manager = TaskQueue.getInstance();
    manager.schedule(val, false);
  }

  @Override
  protected void logState() {
    super.logState();
    publishState(true);
  }

  @Override
  protected void logSave() {
    super.logSave();
    publishState(false);
  }

  @Override
  protected void logLoad() {
    super.logLoad();
    publishState(false);
  }

  private static final String typeName = LocaleStrings.getInstance()
      .getText(XorStringDecoder.decode(""));


  public LinkSyncTask(Value targ, String title, boolean desc,
      boolean append, IndexManager labels) {
    super(typeName, targ, labels);
    this.title = title;
    descending = desc;
    appendMode = append;
    existingId = context.updateWithThreeParams(TextFormat.linkIdQuery(),
        Integer.valueOf(context.getStatus()), this.target,
        Integer.valueOf(ValueUtil.toIntegerFlag(this.target)));
    sequence = -1;
    newId = -1;
  }

  private String parentKey = null;

  @Override
  public boolean prepare() throws Exception {
    notifyAdded();
    if (ValueUtil.isNotBoolean(this.target)
        && !ValueUtil.isIntegerValue(this.target)) {
      throw new RuntimeException(XorStringDecoder.decode(""));
    }
    refreshName();
    String dir = descending ? XorStringDecoder.decode("") : XorStringDecoder.decode("");
    if (existingId == -1) {
      if (parentKey == null) {
        parentKey = TextFormat.defaultPersonalText();
      }
      int key = context.executeStatement(TextFormat
          .appendVersion(), new Object[]{Integer.valueOf(context
          .getStatus()), parentKey, title, dir});
      if (key < 1) {
        throw new RuntimeException(XorStringDecoder.decode(""));
      }
      if (newId != -1) {
        context.executeVarargs(TextFormat.relinkSql(),
            new Object[]{Integer.valueOf(newId), Integer.valueOf(context
                .getStatus()), Integer.valueOf(key)});
      } else {
        sequence = 1;
        newId = key;
      }
      context.executeVarargs(TextFormat.attachLinkSql(),
          Integer.valueOf(ValueUtil.toIntegerFlag(this.target)), this.target,
          Integer.valueOf(newId), Integer.valueOf(context.getStatus()));
    } else if (appendMode) {
      if (parentKey == null) {
        parentKey = context.queryStringWithInt(TextFormat
            .getEventGroup(), existingId);
      }
      sequence = new Integer(context.updateWithInt(TextFormat
          .getSeparatorText2(), existingId) + 1);
      context
          .executeVarargs(TextFormat.decoratedDefault(),
              Integer.valueOf(context.getStatus()), parentKey, title, dir,
              Integer.valueOf(sequence));
    } else {
      context.executeVarargs(TextFormat.renameLinkSql(),
          new Object[]{title, Integer.valueOf(context.getStatus()),
              Integer.valueOf(existingId)});
    }
    if (!ValueUtil.isIntegerValue(this.target)) {
      context.executeVarargs(TextFormat.touchNodeSql(),
          new Object[]{Integer.valueOf(context.getStatus()), this.target});
    }
    StringBuffer buff = new StringBuffer();
    buff.append(XorStringDecoder.decode(""));
    buff.append(describe());
    buff.append(XorStringDecoder.decode(""));
    buff.append(this.target);
    buff.append(XorStringDecoder.decode(""));
    log(buff.toString());
    notifyChanged();
    logSave();
    return true;
  }

  public Integer buildKey() {
    if (existingId != -1) {
      return existingId;
    } else if (newId != -1) {
      return newId;
    }
    return null;
  }

  private void publishState(boolean temp) {
    if (temp) {
      if (existingId == -1) {
        context.getStatusTracker().updateState(this.target, newId, 3, 2);
      } else {
        context.getStatusTracker().updateState(this.target,
            existingId, 2, 2);
      }
    } else if (existingId == -1) {
      context.getStatusTracker().updateState(this.target, newId, 1, 2);
    } else {
      context.getStatusTracker().updateState(this.target,
          existingId, 2, 2);
    }
    cache.evict(this.target);
  }

  @Override
  public boolean apply() throws Exception {
    notifyAdded();
    boolean res = false;
    if (XmlSyncParser.parseString(context, new LocalEntityResolver(), name)) {
      if (existingId == -1) {
        context.executeVarargs(TextFormat.blankText(), new Object[]{
            Integer.valueOf(sessionId), Integer.valueOf(newId)});
        context.executeVarargs(TextFormat.quoteStart(), new Object[]{
            Integer.valueOf(sessionId), Integer.valueOf(newId)});
      } else if (sequence != -1) {
        context.executeVarargs(TextFormat.deleteVersionSql(),
            new Object[]{Integer.valueOf(sessionId),
                Integer.valueOf(newId), Integer.valueOf(sequence)});
      }
      logState();
      onLoaded();
      res = true;
    }
    if (res) {
      loaded = true;
    }
    notifyChanged();
    return res;
  }
}
