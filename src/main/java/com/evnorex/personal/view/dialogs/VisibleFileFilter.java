package com.evnorex.personal.view.dialogs;

import java.io.File;
import java.io.FileFilter;

/**
 * A simple filter that only accepts visible files.
 *
 */
final class VisibleFileFilter implements FileFilter {
  private String label = null;

  /**
   * ctor
   */
  public VisibleFileFilter() {
  }
  
  /**
   * Accepts a file only if it is not null and not hidden.
   */
  public boolean accept(File f) {
    if (f == null) {
      return false;
    }
    else if (f.isHidden()) {
      return false;
    }
    return true;
  }
}
