package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class PageSyncTask
  extends BaseRecordTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public PageSyncTask(Value target, IndexManager indexManager)
  {
    super(NAME, target, indexManager);
  }
  
  @Override
  protected void logLoad()
  {
    super.logLoad();
    db.getNodeCache().notifyChanged(target, 0, 2, 1);
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  protected void onLoaded()
  {
    TaskQueue.getInstance().schedule(target, false);
    if (indexManager.hasChildren(target)) {
      TaskQueue.getInstance().refresh();
    }
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    if (loaded) {
      return tryLoad();
    }
    boolean updated = false;
    if (target != null)
    {
      String lastName = db.queryStringWithTwoParams(TextFormat.getSlashText(), Integer.valueOf(db.getUserId()), target);
      String curName = db.queryStringWithTwoParams(TextFormat.getNameText(), Integer.valueOf(db.getUserId()), target);
      
      boolean changed = true;
      if ((lastName == null) && (curName == null)) {
        changed = false;
      } else if ((lastName != null) && (curName != null) && (lastName.equals(curName))) {
        changed = false;
      }
      if (changed)
      {
        refreshName();
        String sql = TextFormat.getStarText();
        int rows = db.executeVarargs(sql, new Object[] { curName, Integer.valueOf(db.getUserId()), target });
        if (rows > 0)
        {
          sql = TextFormat.quoteClose();
          rows = db.executeVarargs(sql, new Object[] { lastName, Integer.valueOf(db.getUserId()), target });
        }
        if (rows > 0)
        {
          refreshKey();
          logSave();
          updated = true;
        }
      }
    }
    return updated;
  }
  
  @Override
  protected void logState()
  {
    super.logState();
    db.getNodeCache().notifyChanged(target, 0, 2, 1);
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  protected void logSave()
  {
    super.logSave();
    db.getNodeCache().notifyChanged(target, 0, 2, 1);
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  public String toString()
  {
    return taskName + XorStringDecoder.decode("") + target + XorStringDecoder.decode("");
  }
}
