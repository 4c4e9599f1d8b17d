/*
 * Declares a COM dispatch interface for a date-keyed collection. It returns three Date values, a
 * count, an enumerator as raw IUnknown, and a DateDispatch element selected by an Int32 through
 * either of two lookups.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ScheduleItem extends IDispatch {
  public static final String progId = XorStringDecoder.decode("");

  Date getDate() throws ComException;
  DateDispatch getItem(Int32 int32p) throws ComException;
  DateDispatch getItemById(Int32 int32p) throws ComException;
  Int32 getCount() throws ComException;
  IUnknown getEnumerator() throws ComException;
  Date getStartDate() throws ComException;
  Date getEndDate() throws ComException;
}
