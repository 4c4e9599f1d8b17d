package com.evnorex.personal.sync;

import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ItemCreateTask
  extends SyncTask
{
  private String name;
  private String description;
  private Integer parentId;
  private Integer mode;
  private Value value;
  SyncTask task;
  private com.evnorex.common.format.IndexManager indexManager;
  private boolean executed;
  private static final String TAG = XorStringDecoder.decode("");
  
  public ItemCreateTask(Integer parentId, String name, String description, Integer mode, com.evnorex.common.format.IndexManager indexManager)
  {
    this(XorStringDecoder.decode(""), parentId, name, description, mode, indexManager);
  }
  
  protected ItemCreateTask(String a, Integer parentId, String name, String description, Integer mode, com.evnorex.common.format.IndexManager indexManager)
  {
    super(a, indexManager);
    this.indexManager = indexManager;
    this.parentId = parentId;
    value = null;
    this.name = name;
    this.description = JdbcHelper.truncate(description, 256);
    this.mode = mode;
    executed = false;
  }
  
  public Value getResult()
  {
    return value;
  }
  
  private boolean executeLocal()
    throws Exception
  {
    boolean executed = false;
    if (task.run())
    {
      log(describe() + XorStringDecoder.decode("") + value + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + description + XorStringDecoder.decode(""));
      

      executed = true;
    }
    return executed;
  }
  
  @Override
  public boolean run()
    throws Exception
  {
    boolean executed = false;
    ModelFacade brainNode = new ModelFacade(indexManager);
    if (brainNode.isPrivate(value)) {
      mode = new Integer(2);
    } else if (brainNode.isShared(value)) {
      mode = new Integer(1);
    }
    List items = new ArrayList();
    items.add(value);
    task = new CommandBatchTask(items, mode, db);
    if (task.execute())
    {
      log(describe() + XorStringDecoder.decode("") + value + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + description + XorStringDecoder.decode(""));
      

      executed = true;
    }
    TaskQueue queue = TaskQueue.getInstance();
    queue.refresh();
    if (executed) {
      this.executed = true;
    }
    return executed;
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    if (executed) {
      return executeLocal();
    }
    boolean executed = false;
    if ((parentId != null) && (parentId.intValue() > 0) && (description != null) && (description.length() > 0) && (mode != null))
    {
      if ((name == null) || (name.trim().length() <= 0)) {
        name = TextFormat.defaultPersonalText();
      }
      String sql = TextFormat.getCreateText();
      Object[] params = { Integer.valueOf(ownerId), null, name, description, mode };
      int id = db.executeInsert(sql, params);
      if (id <= 0)
      {
        ModelFacade node = new ModelFacade(db);
        id = ValueUtil.parseIntValue(node.createId(name, false));
      }
      if (id > 0)
      {
        value = ValueUtil.newBooleanValue(id);
        if (mode.intValue() != 2) {
          if (db.getNodeCache() != null) {
            db.getNodeCache().notifyChanged(value, 0, 1, 1);
          }
        }
        log(describe() + XorStringDecoder.decode("") + value + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + description + XorStringDecoder.decode(""));
        

        executed = true;
      }
    }
    return executed;
  }
}
