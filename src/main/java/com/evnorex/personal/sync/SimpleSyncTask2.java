/*
 * Pre-fills an UpdateLinkTask for a target where only the title is set. The other seven optional
 * slots are null and both boolean arguments are false.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public class SimpleSyncTask2
  extends UpdateLinkTask
{
  private static final String NAME = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public SimpleSyncTask2(Value target, String title, IndexManager indexManager)
  {
    super(NAME, target, false, 
    
      null, 
      null, 
      title, 
      null, 
      null, 
      null, 
      null, 
      null, 
      false, 
      indexManager);
  }
  
  /**
   * Lets subclasses supply their own task name with the same field values.
   */
  protected SimpleSyncTask2(String a, Value target, String title, IndexManager indexManager)
  {
    super(a, target, false, 
      null, 
      null, 
      title, 
      null, 
      null, 
      null, 
      null, 
      null, 
      false, 
      indexManager);
  }
}
