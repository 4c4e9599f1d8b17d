package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public class TitledSyncTask
  extends BaseRecordTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  protected String title;
  
  protected TitledSyncTask(String a, Value target, String title, IndexManager indexManager)
  {
    super(a, target, indexManager);
    this.title = JdbcHelper.truncate(title, 512);
  }
  
  public TitledSyncTask(Value target, String title, IndexManager indexManager)
  {
    this(NAME, target, title, indexManager);
  }
  
  @Override
  protected void mergeInto(BaseRecordTask other)
  {
    ((TitledSyncTask)other).title = title;
  }
  
  @Override
  protected void logLoad()
  {
    super.logLoad();
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  protected void onLoaded()
  {
    TaskQueue.getInstance().schedule(target, false);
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
      String curName = db.queryStringWithTwoParams(TextFormat.getNameText(), Integer.valueOf(db.getUserId()), target);
      
      boolean changed = true;
      if ((title == null) && (curName == null)) {
        changed = false;
      } else if ((title != null) && (curName != null) && (title.equals(curName))) {
        changed = false;
      }
      if (changed)
      {
        refreshName();
        if (db.executeVarargs(TextFormat.quoteClose(), new Object[] { title, Integer.valueOf(db.getUserId()), target }) > 0)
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
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  protected void logSave()
  {
    super.logSave();
    db.getNodeCache().notifyChanged(target, 0, 2, 5);
    tracker.markChanged(target);
  }
  
  @Override
  public String toString()
  {
    return taskName + XorStringDecoder.decode("") + target + XorStringDecoder.decode("") + title + XorStringDecoder.decode("");
  }
}
