/*
 * Pre-fills an UpdateLinkTask for one target with only a media type and a flag set, leaving the
 * seven other optional slots null and the boolean after the target false.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class FlagTask
  extends UpdateLinkTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public FlagTask(Value target, Integer mediaType, boolean flag, IndexManager indexManager)
  {
    super(NAME, target, false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      mediaType, 
      flag, 
      indexManager);
  }
  
  /**
   * Lets subclasses pass their own task name while keeping the same field values as the public
   * constructor.
   */
  protected FlagTask(String a, Value target, Integer mediaType, boolean flag, IndexManager indexManager)
  {
    super(a, target, false, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      null, 
      mediaType, 
      flag, 
      indexManager);
  }
}
