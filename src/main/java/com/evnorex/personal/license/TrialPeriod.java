package com.evnorex.personal.license;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.XorStringDecoder;

/**
 * Trial period control.
 *
 */
public final class TrialPeriod {
  /**
   * Earliest date from which trial days are counted.
   */
  private static final GregorianCalendar baseDate;
  /**
   * Trial days period count.
   */
  private static int trialDays = 30;
  /**
   * When set, the trial is treated as ended.
   */
  private static boolean disabled = false;
  /**
   * Returned when the number of elapsed days is unknown.
   */
  private static int unknownDays = 99999;
  /**
   * Cached reference to Session for trial time tracking.
   */
  private static Session settings = null;
  private static final String text = XorStringDecoder.decodeWithCallerKey("");
  /**
   * Key of the tracked modification date.
   */
  private static final int TRIAL_KEY = 5011;

  /**
   * Check whether the trial period is still running based on the model modification date.
   *
   * @param   cs   Connection source.
   *
   * @return  Returns <code>true</code> if the trial period is still running and <code>false</code> otherwise.
   */
  public static boolean isWithinTrial(ConnectionSource cs) {
    ModelFacade facade = ModelFacade.of(cs);
    Date lastDate = new Date();
    if (facade.hasEngine()) {
      lastDate = facade.getTimestamp();
      Date modifiedAt = facade.getModifiedAt(TRIAL_KEY);
      if (modifiedAt != null && lastDate.getTime() < modifiedAt.getTime())
        lastDate = modifiedAt;
      if (lastDate == null)
        lastDate = new Date();
    }

    Date baseDateTime = baseDate.getTime();

    if (lastDate.getTime() < baseDateTime.getTime())
      lastDate = baseDateTime;

    long diff = new Date().getTime() - lastDate.getTime();

    if (diff < 0L && !lastDate.equals(baseDateTime)) {
      return false;
    }

    diff /= 86400000L;

    if (diff < trialDays)
      return true;

    return false;
  }

  /**
   * Get number of elapsed days since the first run.
   *
   * @param ignoreBased if <code>false</code> then the start date is never earlier than the <i>baseDate</i>.
   *
   * @return      Returns number of elapsed days.
   */
  public static int daysElapsed(boolean ignoreBased) {
    long modified = 0L;

    if (settings == null)
      settings = MainWindow.settings;

    modified = settings.firstRunTime;

    File resource = new File(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""));

    if (!resource.exists()) {
      try {
        resource.createNewFile();
      } catch (IOException ioe) {
        // counting falls back to the stored timestamp
      }
    }

    if (resource.exists() && (modified == 0L || modified > resource.lastModified())) {
      modified = resource.lastModified();
    }

    if (!ignoreBased) {
      Date baseDateTime = baseDate.getTime();
      if (modified < baseDateTime.getTime())
        modified = baseDateTime.getTime();
    }

    Date now = new Date();
    long nowMillis = now.getTime();
    if (modified != 0L && (modified <= nowMillis || modified == baseDate.getTimeInMillis())) {
      long diff = nowMillis - modified;
      diff /= 86400000L;
      return (int) diff;
    } else {
      return unknownDays;
    }
  }

  /**
   * Get trial message for specified connection source.
   *
   * @param       cs    Connection source.
   *
   * @return      Returns trial message for specified connection source.
   */
  public static String getTrialMessage(ConnectionSource cs) {
    LocaleStrings ls = LocaleStrings.getInstance();

    boolean trialDaysPassed = daysElapsed(false) < trialDays;
    if (!trialDaysPassed || disabled) {
      return ls.getText(XorStringDecoder.decodeWithCallerKey(""));
    }

    boolean withinTrial = true;

    if (cs != null) {
      ModelFacade facade = ModelFacade.of(cs);
      if (!facade.hasEngine())
        withinTrial = true;
      else {
        Date lastDate = facade.getTimestamp();
        Date modifiedAt = facade.getModifiedAt(TRIAL_KEY);
        if (modifiedAt != null && lastDate.getTime() < modifiedAt.getTime())
          lastDate = modifiedAt;

        Date baseDateTime = baseDate.getTime();
        if (lastDate.getTime() < baseDateTime.getTime())
          lastDate = baseDateTime;

        long diff = new Date().getTime() - lastDate.getTime();
        diff /= 86400000L;
        if (diff < 0L && !lastDate.equals(baseDateTime))
          withinTrial = false;
        else if (diff >= trialDays)
          withinTrial = false;
      }
    }

    if (!withinTrial) {
      return ls.getText(XorStringDecoder.decodeWithCallerKey(""));
    } else {
      String trialMsg = ls.getText(XorStringDecoder.decodeWithCallerKey(""));
      trialMsg = ls.replaceText(trialMsg, XorStringDecoder.decodeWithCallerKey(""), Integer.toString(trialDays - daysElapsed(false)));
      return trialMsg;
    }
  }

  /**
   * Convenience method that checks for trial period validity.
   * If cs is null, only the elapsed days check is performed.
   * If cs is provided, also checks the model modification date.
   *
   * @param cs Connection source (may be null)
   */
  public static boolean isTrialValid(ConnectionSource cs) {
    boolean trialDaysPassed = daysElapsed(false) < trialDays;
    if (!trialDaysPassed || disabled) {
      return false;
    }
    if (cs == null) return true;
    return isWithinTrial(cs);
  }

  /**
   * Returns true while the trial period runs for the given connection source.
   *
   * @param cs Connection source (may be null)
   */
  public static boolean isActive(ConnectionSource cs) {
    return isTrialValid(cs);
  }

  static {
    baseDate = new GregorianCalendar(
        2013, Calendar.NOVEMBER, 30);
  }

}
