package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.graph.Item;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;

import java.util.Vector;

import unnamed.XorStringDecoder;

public final class EntryBatchTask extends SyncTask {
  private ColorEntry spec;
  private Item[] entries;
  private Vector children;
  private boolean ready;
  private static final String typeName = LocaleStrings.getInstance()
      .getText(XorStringDecoder.decode(""));


  public EntryBatchTask(ColorEntry spec, Item[] items, IndexManager labels) {
    super(typeName, labels);
    this.spec = spec;
    entries = items;
    children = new Vector();
    ready = false;
  }

  private boolean commit() throws Exception {
    for (int i = 0; i < children.size(); i++) {
      BundleSyncTask task = (BundleSyncTask) children.get(i);
      task.execute();
    }
    StringBuffer sb = new StringBuffer();
    sb.append(XorStringDecoder.decode(""));
    sb.append(describe());
    sb.append(XorStringDecoder.decode(""));
    sb.append(children.size());
    sb.append(XorStringDecoder.decode(""));
    log(sb.toString());
    TaskQueue manager = TaskQueue.getInstance();
    manager.refresh();
    manager.flush();
    return true;
  }

  @Override
  public boolean prepare() throws Exception {
    if (ready) {
      return commit();
    }
    boolean res = false;
    if ((spec != null) && (entries != null)) {
      for (int i = 0; i < entries.length; i++) {
        BundleSyncTask task;
        Integer key = new Integer(spec.getId());
        if ((task = new BundleSyncTask(key, entries[i].getValue(),
            context)).execute()) {
          children.add(task);
        }
      }
      if (children.size() > 0) {
        StringBuffer sb = new StringBuffer();
        sb.append(XorStringDecoder.decode(""));
        sb.append(describe());
        sb.append(XorStringDecoder.decode(""));
        sb.append(children.size());
        sb.append(XorStringDecoder.decode(""));
        log(sb.toString());
        res = true;
      }
    }
    return res;
  }

  @Override
  public boolean apply() throws Exception {
    for (int i = 0; i < children.size(); i++) {
      BundleSyncTask task = (BundleSyncTask) children.get(i);
      task.update();
    }
    StringBuffer sb = new StringBuffer();
    sb.append(XorStringDecoder.decode(""));
    sb.append(describe());
    sb.append(XorStringDecoder.decode(""));
    sb.append(children.size());
    sb.append(XorStringDecoder.decode(""));
    log(sb.toString());
    TaskQueue manager = TaskQueue.getInstance();
    manager.refresh();
    manager.flush();
    ready = true;
    return true;
  }
}
