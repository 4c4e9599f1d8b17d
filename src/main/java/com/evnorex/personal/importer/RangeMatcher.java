package com.evnorex.personal.importer;

/**
 * This interface is used to get a block matching a specified criteria.
 *
 */
public interface RangeMatcher
{
  /**
   * Do these match.
   *
   * @param thoughtKey primary id of the data block.
   * @param byteStart first byte of the data block.
   * @param byteEnd next byte (non-inclusive) of data block.
   * @param textStart the first byte of the raw data within block.
   * @param length the number of raw bytes
   * @return true when they match, otherwise false.
   */
  boolean matches(final String thoughtKey, final long byteStart,
      final long byteEnd, final long textStart, final long length);

  /**
   * Tells the matcher that the import it watched has finished.
   */
  void setFinished(boolean finished);
}
