package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

import java.util.Date;

import unnamed.XorStringDecoder;

final class NodeChangeTask extends SyncTask {
  private Value node;
  private Date createdDate;
  private Date modifiedDate;
  private boolean ready;
  private static final String typeName = XorStringDecoder.decode("");

  public boolean mergeInto(NodeChangeTask other) {
    if ((node != null) && (other.node != null) && node.equals(other.node)) {
      other.modifiedDate = modifiedDate;
      return true;
    }
    return false;
  }

  /**
   * Tells the views that the node's files changed
   */
  static void markChanged(Value node, boolean all) {
    TaskQueue.getInstance().refresh(node, all);
  }

  public NodeChangeTask(Value node, IndexManager labels) {
    super(typeName, labels);
    this.node = node;
    createdDate = null;
    modifiedDate = null;
    ready = false;
  }

  @Override
  public boolean prepare() throws Exception {
    if (ValueUtil.isIntegerValue(node)) {
      return true;
    }
    if (ready) {
      return checkChanged();
    }
    boolean res = false;
    if (node != null) {
      createdDate = context.queryDateWithTwoParams(TextFormat.nodeDateQuery(),
          Integer.valueOf(sessionId), node);
      if (context.executeVarargs(
          TextFormat.touchNodeSql(), new Object[]{
              Integer.valueOf(sessionId), node}) > 0) {
        modifiedDate = context.queryDateWithTwoParams(
            TextFormat.nodeDateQuery(),
            Integer.valueOf(sessionId), node);
        StringBuffer sb = new StringBuffer();
        sb.append(XorStringDecoder.decode(""));
        sb.append(describe());
        sb.append(XorStringDecoder.decode(""));
        sb.append(node);
        sb.append(XorStringDecoder.decode(""));
        log(sb.toString());
        res = true;
      }
    }
    return res;
  }

  private boolean checkChanged() throws Exception {
    if (ValueUtil.isIntegerValue(node)) {
      return true;
    }
    boolean res = false;
    if (context.executeVarargs(TextFormat.startText(),
        new Object[]{modifiedDate, Integer.valueOf(sessionId),
            node}) > 0) {
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(modifiedDate);
      sb.append(XorStringDecoder.decode(""));
      sb.append(node);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      res = true;
    }
    return res;
  }

  @Override
  public boolean apply() throws Exception {
    if (ValueUtil.isIntegerValue(node)) {
      return true;
    }
    boolean res = false;
    if (context.executeVarargs(TextFormat.startText(),
        new Object[]{createdDate, Integer.valueOf(sessionId),
            node}) > 0) {
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(createdDate);
      sb.append(XorStringDecoder.decode(""));
      sb.append(node);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      res = true;
    }
    if (res) {
      ready = true;
    }
    return res;
  }
}
