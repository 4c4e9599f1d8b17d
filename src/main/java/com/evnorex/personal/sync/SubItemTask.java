/*
 * Builds a DownloadTask2 for an entity under a target with a fixed localized name, TYPE_PLAIN, and
 * null in the slot between path and name.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class SubItemTask
  extends DownloadTask2
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public SubItemTask(Integer entityId, Value target, String path, String name, String errorTip, IndexManager indexManager)
  {
    super(NAME, entityId, target, path, null, name, errorTip, TYPE_PLAIN, indexManager);
  }
}
