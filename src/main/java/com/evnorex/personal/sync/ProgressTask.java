/*
 * Builds a RefreshTask for one target with a fixed localized name and the integer 1 as its third
 * argument.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class ProgressTask
  extends RefreshTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public ProgressTask(Value target, IndexManager indexManager)
  {
    super(NAME, target, new Integer(1), indexManager);
  }
}
