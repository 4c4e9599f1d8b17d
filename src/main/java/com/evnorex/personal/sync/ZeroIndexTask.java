package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

public final class ZeroIndexTask extends PairTask {
  private static final String typeName = LocaleStrings.getInstance()
      .getText(XorStringDecoder.decode(""));


  public ZeroIndexTask(Integer iid, IndexManager labels) {
    super(typeName, iid, new Integer(0), labels);
  }
}
