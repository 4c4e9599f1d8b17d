/*
 * Wraps an item-type value as a ComEnumeration and names its known values as int constants.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlItemType extends ComEnumeration {
  public OlItemType() {
  }

  public OlItemType(IntegerParameter parameter) {
    super(parameter);
  }

  public OlItemType(long value) {
    super(value);
  }
  /**
   * Builds the copy through the IntegerParameter constructor from this instance.
   */
  public Object clone() {
    return new OlItemType(this);
  }

  /**
   * olItemNone is zero, and every other constant is a multiple of 0x64. For example, olItemMail is
   * 0x64 and olItemAppointment is 0x320, eight times that step.
   */
  public static final int olItemNone = 0x0;
  
  public static final int olItemAppointment = 0x320;
  
  public static final int olItemContact = 0x258;
  
  public static final int olItemJournal = 0xC8;
  
  public static final int olItemMail = 0x64;
  
  public static final int olItemNote = 0x190;
  
  public static final int olItemPost = 0x2BC;
  
  public static final int olItemTask = 0x1F4;
  
  public static final int olItemMeeting = 0x12C;
  
}
