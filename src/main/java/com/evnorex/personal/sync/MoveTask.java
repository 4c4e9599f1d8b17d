package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class MoveTask
  extends BaseRecordTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  private Integer fromId;
  private Integer toId;
  
  public MoveTask(Integer fromId, Value target, Integer toId, IndexManager indexManager)
  {
    super(NAME, target, indexManager);
    this.fromId = fromId;
    this.toId = toId;
  }
  
  @Override
  protected void logLoad()
  {
    super.logLoad();
    updateFlag(false);
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    String sql;
    Value removeTarget = target;
    if (indexManager.isLinked(removeTarget))
    {
      int thoughtId = ValueUtil.parseIntValue(removeTarget);
      removeTarget = ValueUtil.newEmptyValue(thoughtId);
    }
    TaskQueue.getInstance().remove(removeTarget);
    refreshName();
    boolean isEntity = ValueUtil.isIntegerValue(target);
    sql = TextFormat.getMoveText();
    db.executeVarargs(sql, new Object[] { Integer.valueOf(isEntity ? 1 : 0), target, toId, fromId });
    sql = TextFormat.getDataFull();
    db.executeVarargs(sql, new Object[] { Integer.valueOf(userId), toId });
    log(describe() + XorStringDecoder.decode("") + toId + XorStringDecoder.decode("") + target + XorStringDecoder.decode(""));
    
    refreshKey();
    logSave();
    return true;
  }
  
  private void updateFlag(boolean unread)
  {
    if (unread) {
      db.getNodeCache().notifyChanged(target, toId.intValue(), 1, 2);
    } else {
      db.getNodeCache().notifyChanged(target, toId.intValue(), 3, 2);
    }
    tracker.markChanged(target);
  }
  
  @Override
  protected void logSave()
  {
    super.logSave();
    updateFlag(false);
  }
  
  @Override
  protected void logState()
  {
    super.logState();
    updateFlag(true);
  }
}
