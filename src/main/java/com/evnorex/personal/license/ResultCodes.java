package com.evnorex.personal.license;

/**
 * Defines constants for retrieval results.
 *
 */

public final class ResultCodes {

  public static final int STATUS_OK = 1;
  public static final int STATUS_ERROR = -1;
  public static final int STATUS_NONE = 0;

}
