package com.evnorex.personal.sync;

import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.FileMetadata;
import com.evnorex.common.model.ItemStore;
import com.evnorex.id.Value;
import com.evnorex.personal.fetch.FileChecks;

import java.io.File;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileContentTask extends SyncTask {
  private Value node;
  private String path;
  private Integer targetId;
  private String previousPath;
  private Integer storeMode;
  private NodeChangeTask nodeTask;
  private boolean finished;
  static final Logger LOG = LoggerFactory
      .getLogger(FileContentTask.class);
  private static final Integer moveMode = new Integer(3);
  private static final String typeName = XorStringDecoder.decode("");

  private boolean commit() throws Exception {
    boolean res = false;
    if ((context.executeVarargs(TextFormat
        .filePathUpdate(), new Object[]{path,
        Integer.valueOf(sessionId), targetId}) > 0)
        && (nodeTask != null) && nodeTask.prepare()) {
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(path);
      sb.append(XorStringDecoder.decode(""));
      sb.append(targetId);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      if (storeMode.equals(moveMode)) {
        FileChecks
            .verify(graph, node, previousPath, path);
      }
      context.getStatusTracker().updateState(node, targetId.intValue(), 2, 3);
      res = true;
    }
    return res;
  }

  @Override
  public boolean prepare() throws Exception {
    if (finished) {
      return commit();
    }
    boolean res = false;
    if ((node != null) && (targetId != null)
        && (targetId.intValue() > 0) && (path != null)
        && (path.length() > 0)) {
      previousPath = context.queryStringWithTwoParams(TextFormat.fileLocationQuery(),
          Integer.valueOf(sessionId), targetId);
      storeMode = new Integer(context.updateWithTwoParams(
          TextFormat.titleText2(),
          Integer.valueOf(sessionId), targetId));
      int type = -1;
      Iterator i = new ItemStore(context).getFileMetadata(node).iterator();
      while (i.hasNext()) {
        FileMetadata meta = (FileMetadata) i.next();
        if (meta.getRevision() == targetId.intValue()) {
          type = meta.getDepth();
        }
      }
      if (type == -1) {
        StringBuilder sb = new StringBuilder();
        sb.append(XorStringDecoder.decode(""));
        sb.append(node);
        sb.append(XorStringDecoder.decode(""));
        sb.append(targetId);
        LOG.error(sb.toString());
        return false;
      }
      boolean raw = type == 3;
      if (raw) {
        if (path.indexOf(XorStringDecoder.decode("")) == -1) {
          path = new StringBuilder(XorStringDecoder.decode("")).append(path).toString();
        }
      } else {
        path = graph.normalizePath(new File(path));
      }
      if ((previousPath != null) && path.equals(previousPath)) {
        LOG.info(XorStringDecoder.decode(""));
        return true;
      }
      if (context.executeVarargs(TextFormat
          .filePathUpdate(), new Object[]{path,
          Integer.valueOf(sessionId), targetId}) > 0) {
        nodeTask = new NodeChangeTask(node, context);
        if (!nodeTask.prepare()) {
          nodeTask = null;
        }
        if (nodeTask != null) {
          StringBuffer sb = new StringBuffer();
          sb.append(XorStringDecoder.decode(""));
          sb.append(describe());
          sb.append(XorStringDecoder.decode(""));
          sb.append(path);
          sb.append(XorStringDecoder.decode(""));
          sb.append(targetId);
          sb.append(XorStringDecoder.decode(""));
          log(sb.toString());
          if (storeMode.equals(moveMode)) {
            FileChecks.verify(graph, node, previousPath,
                path);
          }
          context.getStatusTracker()
              .updateState(node, targetId.intValue(), 2, 3);
          res = true;
        }
        if (!res) {
          context.executeVarargs(TextFormat
              .filePathUpdate(), new Object[]{previousPath,
              Integer.valueOf(sessionId), targetId});
        }
      }
    }
    return res;
  }

  @Override
  public boolean apply() throws Exception {
    boolean res = false;
    if ((nodeTask != null) && nodeTask.apply()
        && (context.executeVarargs(TextFormat
        .filePathUpdate(), new Object[]{previousPath,
        Integer.valueOf(sessionId), targetId}) > 0)) {
      StringBuffer sb = new StringBuffer();
      sb.append(XorStringDecoder.decode(""));
      sb.append(describe());
      sb.append(XorStringDecoder.decode(""));
      sb.append(previousPath);
      sb.append(XorStringDecoder.decode(""));
      sb.append(targetId);
      sb.append(XorStringDecoder.decode(""));
      log(sb.toString());
      if (storeMode.equals(moveMode)) {
        FileChecks.verify(graph, node, path, previousPath);
      }
      context.getStatusTracker().updateState(node, targetId.intValue(), 2, 3);
      res = true;
    }
    if (res) {
      finished = true;
    }
    return res;
  }

  public FileContentTask(Value nid, Integer id, String next,
      IndexManager labels) {
    super(typeName, labels);
    targetId = id;
    node = nid;
    path = JdbcHelper.truncate(next, 1024);
    previousPath = null;
    storeMode = null;
    nodeTask = null;
    finished = false;
  }
}
