package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.SearchIndex;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class LinkTask2
  extends SyncTask
{
  private Value target;
  private Integer targetId;
  private String path;
  private String name;
  private FileContentTask fileTask;
  private boolean completed;
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public LinkTask2(Value target, String name, String path, IndexManager indexManager)
  {
    super(NAME, indexManager);
    this.target = target;
    targetId = null;
    this.name = name;
    this.path = path;
    fileTask = null;
    completed = false;
  }
  
  private boolean executeLocal()
    throws Exception
  {
    boolean executed = false;
    if ((fileTask != null) && 
      (fileTask.prepare()))
    {
      log(describe() + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + target + XorStringDecoder.decode(""));
      

      TaskQueue.getInstance().schedule(target, false);
      executed = true;
    }
    return executed;
  }
  
  @Override
  public boolean run()
    throws Exception
  {
    boolean executed = false;
    if ((fileTask != null) && 
      (fileTask.apply()))
    {
      log(describe() + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + target + XorStringDecoder.decode(""));
      

      TaskQueue.getInstance().schedule(target, false);
      executed = true;
    }
    if (executed) {
      completed = true;
    }
    return executed;
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    if (completed) {
      return executeLocal();
    }
    boolean executed = false;
    if ((target != null) && (name != null) && (name.length() > 0) && (path != null) && (path.length() > 0))
    {
      targetId = new Integer(new SearchIndex(graph).getFileId(target, name));
      if (targetId.intValue() > 0)
      {
        fileTask = new FileContentTask(target, targetId, path, db);
        if (!fileTask.prepare()) {
          fileTask = null;
        }
        if (fileTask != null)
        {
          log(describe() + XorStringDecoder.decode("") + name + XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + target + XorStringDecoder.decode(""));
          

          TaskQueue.getInstance().schedule(target, false);
          executed = true;
        }
      }
    }
    return executed;
  }
}
