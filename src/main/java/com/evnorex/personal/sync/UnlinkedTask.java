package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

public final class UnlinkedTask extends ItemSyncTask {
  private static final String typeName = LocaleStrings.getInstance()
      .getText(XorStringDecoder.decode(""));


  public UnlinkedTask(Integer key, IndexManager labels) {
    super(typeName, key, null, labels);
  }

  @Override
  public boolean merge(SyncTask task) {
    return false;
  }
}
