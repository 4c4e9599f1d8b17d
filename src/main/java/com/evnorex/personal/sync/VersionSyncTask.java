package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.FileRecord;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;

import java.util.Date;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class VersionSyncTask extends SyncTask {
  private AccountManager store;
  private Integer cacheId;
  private String name;
  private String path;
  private Integer mode;
  private Date createdDate;
  private Date modifiedDate;
  private Date accessedDate;
  private Date syncedDate;
  private Boolean visible;
  private Integer nodeId;
  private Vector items;
  private SyncTask subTask;
  private boolean applied;

  private boolean commit() throws Exception {
    boolean res = false;
    for (int i = 0; i < items.size(); i++) {
      VersionTask item = (VersionTask) items.get(i);
      item.prepare();
    }
    Setting[] es = store.getSettings(ValueUtil.newBooleanValue(nodeId
        .intValue()));
    for (int i = 0; i < es.length; i++) {
      store.deleteSetting(es[i]);
    }
    if (subTask.prepare()) {
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(nodeId);
      sb.append(XorStringDecoder.decode(""));
      sb.append(name);
      sb.append(XorStringDecoder.decode(""));
      sb.append(path);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      ColorPalette palette = ColorPalette.getInstance();
      ColorEntry entry = new ColorEntry(nodeId.intValue(), name, path,
          visible.booleanValue(), mode);
      palette.removeEntry(entry);
      context.getStatusTracker().updateState(
          ValueUtil.newEmptyValue(nodeId.intValue()), 0, 3, 1);
      res = true;
    }
    return res;
  }

  @Override
  public boolean prepare() throws Exception {
    if (applied) {
      return commit();
    }
    boolean res = false;
    if ((nodeId != null) && (nodeId.intValue() > 0)) {
      cacheId = new Integer(context.getStatus());
      name = context.queryStringWithTwoParams(TextFormat.nameQuery(),
          Integer.valueOf(sessionId), nodeId);
      path = context.queryStringWithTwoParams(TextFormat.pathQuery(),
          Integer.valueOf(sessionId), nodeId);
      mode = new Integer(context.updateWithTwoParams(TextFormat.getColumnFooter(),
          Integer.valueOf(sessionId), nodeId));
      createdDate = context.queryDateWithTwoParams(
          TextFormat.urlText(), Integer.valueOf(sessionId), nodeId);
      modifiedDate = context.queryDateWithTwoParams(
          TextFormat.getCommaText(), Integer.valueOf(sessionId), nodeId);
      accessedDate = context.queryDateWithTwoParams(
          TextFormat.accessedQuery(), Integer.valueOf(sessionId), nodeId);
      syncedDate = context.queryDateWithTwoParams(
          TextFormat.getUnitFlag(), Integer.valueOf(sessionId), nodeId);
      Vector vals = graph.valuesFor(nodeId.intValue());
      for (int i = 0; i < vals.size(); i++) {
        Value val = (Value) vals.get(i);
        VersionTask task;
        if ((task = new VersionTask(nodeId, val, context)).prepare()) {
          items.add(task);
        }
      }
      Setting[] es = store.getSettings(ValueUtil.newBooleanValue(nodeId
          .intValue()));
      for (int i = 0; i < es.length; i++) {
        store.deleteSetting(es[i]);
        if (visible == null) {
          FileRecord record = store.findRecord(es[i].getFlags());
          if ((record != null) && record.getPath().equals(XorStringDecoder.decode(""))) {
            Boolean b = new Boolean(es[i].getValue().toString()
                .equalsIgnoreCase(XorStringDecoder.decode("")));
            visible = b;
          }
        }
      }
      if (visible == null) {
        visible = new Boolean(true);
      }
      Value val = ValueUtil.newEmptyValue(nodeId.intValue());
      subTask = new CompositeTask(val, Integer.valueOf(0), context);
      if (subTask.prepare()) {
        StringBuffer sb = new StringBuffer();
        sb.append(XorStringDecoder.decode(""));
        sb.append(describe());
        sb.append(XorStringDecoder.decode(""));
        sb.append(nodeId);
        sb.append(XorStringDecoder.decode(""));
        sb.append(name);
        sb.append(XorStringDecoder.decode(""));
        sb.append(path);
        sb.append(XorStringDecoder.decode(""));
        log(sb.toString());
        ColorPalette palette = ColorPalette.getInstance();
        ColorEntry entry = new ColorEntry(nodeId.intValue(), name, path,
            visible.booleanValue(), mode);
        palette.removeEntry(entry);
        context.getStatusTracker().updateState(
            ValueUtil.newEmptyValue(nodeId.intValue()), 0, 3, 1);
        TaskQueue manager = TaskQueue.getInstance();
        manager.refresh(ValueUtil.newEmptyValue(nodeId.intValue()));
        res = true;
      }
    }
    return res;
  }

  private static final String typeName = LocaleStrings.getInstance()
      .getText(XorStringDecoder.decode(""));


  @Override
  public boolean apply() throws Exception {
    boolean res = false;
    if (subTask.apply()) {
      store.saveSetting(XorStringDecoder.decode(""),
          ValueUtil.newBooleanValue(nodeId.intValue()), visible.toString());
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(nodeId);
      sb.append(XorStringDecoder.decode(""));
      sb.append(name);
      sb.append(XorStringDecoder.decode(""));
      sb.append(path);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      ColorPalette palette = ColorPalette.getInstance();
      ColorEntry entry = new ColorEntry(nodeId.intValue(), name, path,
          visible.booleanValue(), mode);
      palette.addEntry(entry);
      palette.notifyEntryChanged(entry);
      for (int i = items.size() - 1; i >= 0; i--) {
        VersionTask item = (VersionTask) items.get(i);
        item.apply();
      }
      context.getStatusTracker().updateState(
          ValueUtil.newEmptyValue(nodeId.intValue()), 0, 1, 1);
      res = true;
    }
    if (res) {
      applied = true;
    }
    return res;
  }

  public VersionSyncTask(Integer id, IndexManager labels) {
    super(typeName, labels);
    nodeId = id;
    cacheId = null;
    name = null;
    path = null;
    mode = null;
    visible = null;
    syncedDate = null;
    modifiedDate = null;
    accessedDate = null;
    createdDate = null;
    items = new Vector();
    store = new AccountManager(context);
    applied = false;
  }
}
