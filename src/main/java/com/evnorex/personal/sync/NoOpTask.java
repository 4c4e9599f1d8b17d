package com.evnorex.personal.sync;

import unnamed.XorStringDecoder;

public final class NoOpTask extends SyncTask {
  public NoOpTask() {
    super(XorStringDecoder.decode(""));
  }

  @Override
  public boolean prepare() throws Exception {
    return true;
  }

  @Override
  public boolean apply() throws Exception {
    return true;
  }
}
