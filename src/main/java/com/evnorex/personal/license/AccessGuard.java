package com.evnorex.personal.license;

import com.evnorex.common.app.AppState;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.SupportInfoDialog;

import javax.swing.JOptionPane;

import unnamed.XorStringDecoder;

/**
 * Controls feature access based on license status and trial state.
 */
public final class AccessGuard {

  /**
   * Show status message.
   *
   * @param  msg  Status message string
   */
  public static void showMessage(String msg) {
    showDialog(msg, -1);
  }

  /**
   * Show notification depending on passed code.
   *
   * @param   status  Status code described by {@link LicenseManager#describeStatus(int, boolean)}
   */
  public static void showStatus(int status) {
    showDialog(XorStringDecoder.decodeWithCallerKey(""), status);
  }

  /**
   * Returns true if full access is granted.
   */
  public static boolean isFullAccess() {
    if (AppState.isUnrestricted()) return true;
    if (LicenseManager.getStatus() >= 3) return true;
    return false;
  }

  /**
   * Returns true if basic access is granted.
   */
  public static boolean hasBasicAccess() {
    if (AppState.isUnrestricted()) return true;
    return hasStandardAccess();
  }

  /**
   * Throws LicenseException if standard access is NOT granted.
   */
  public static void requireStandardAccess() throws LicenseException {
    if (hasStandardAccess()) return;
    showStatus(2);
    throw new LicenseException(2);
  }

  /**
   * Returns true if standard access (license or valid trial) is granted.
   */
  public static boolean hasStandardAccess() {
    if (AppState.isUnrestricted()) return true;
    if (LicenseManager.getStatus() >= 2) return true;
    if (TrialPeriod.isTrialValid(Launcher.getMainWindow())) return true;
    return false;
  }

  /**
   * Show message dialog and open the support dialog if the user confirms.
   *
   * @param  msg  Message key
   * @param  status  Status code to insert into the message, or -1 for none
   */
  public static void showDialog(String msg, int status) {
    LocaleStrings ls = LocaleStrings.getInstance();
    String title = ls.getText(XorStringDecoder.decodeWithCallerKey(""));
    String message = ls.getText(msg);
    message += XorStringDecoder.decodeWithCallerKey("") + ls.getText(XorStringDecoder.decodeWithCallerKey(""));
    if (status != -1)
      message = ls.replaceText(message, XorStringDecoder.decodeWithCallerKey(""), LicenseManager.describeStatus(status, false));
    if (Launcher.showConfirmDialog((Object) message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
      SupportInfoDialog.show(Launcher.getMainWindow());
  }

  /**
   * Throws LicenseException if full access is NOT granted.
   */
  public static void requireFullAccess() throws LicenseException {
    if (isFullAccess()) return;
    showStatus(3);
    throw new LicenseException(3);
  }

  /**
   * Check whether the user is allowed to do some actions by passed license level.
   *
   * @param   level   License level
   *
   * @return  Returns <code>true</code> if the user is allowed to do some actions with passed license level and <code>false</code> otherwise.
   */
  public static boolean checkLevel(int level) {
    switch (level) {
    case 0:
      return true;
    case 1:
    {
      return hasBasicAccess();
    }
    case 2:
    {
      return hasStandardAccess();
    }
    case 3:
    {
      return isFullAccess();
    }
    default: return false;
    }
  }

  /**
   * Throws LicenseException if standard access requirement not met.
   */
  public static void requireAccess() throws LicenseException {
    requireStandardAccess();
  }

  /**
   * Returns true if the professional features (full licence) may be used.
   */
  public static boolean hasProAccess() {
    return isFullAccess();
  }

  /**
   * Returns true if the given editing action may be used: it needs a licence or a running trial.
   *
   * @param   action  Action code
   */
  public static boolean isAllowed(int action) {
    return hasStandardAccess();
  }

  /**
   * Returns true if images of a thought may be edited.
   */
  public static boolean canEditImages() {
    return hasStandardAccess();
  }

  /**
   * Returns true if the brain is locked because neither a licence nor a trial grants access.
   */
  public static boolean isLocked() {
    return !hasStandardAccess();
  }
}
