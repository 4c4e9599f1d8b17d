package com.evnorex.a.h.elements;

/**
 * A text accumulator for the XML parser.
 * Intended for internal use only.
 *
 */
final class TextAccumulator {

  /**
   * The buffer.
   */
  private StringBuffer buffer;

  /**
   * Constructs a <code>TextAccumulator</code> object.
   */
  public TextAccumulator()
  {
    buffer = new StringBuffer();
  }

  /**
   * Returns the current length of the buffered text.
   * This is useful when the length of the buffered text
   * needs to be known before adding some additional text.
   * @return the length of the buffered text.
   */
  public int length()
  {
    int value = 0;

     value = buffer.length();
     return (value);
  }

  /**
   * Returns the buffered text as a string.
   * @return the text.
   */
  @Override
  public String toString()
  {
    return buffer.toString();
  }

  /**
   * Returns the buffered text.
   * @return the text.
   */
  public String getText()
  {
    return buffer.toString();
  }

  /**
   * Appends the specified text to the current text buffer content.
   * If the specified text parameter is <code>null</code> or
   * it is an empty <code>String</code> object, the method
   * does not modify the current buffer content.
   * This method does not have a return value.
   * @param value the text to append to the current text buffer content.
   */
  public void append(String value)
  {
    if ((value != null) && (value.length() > 0)) {
      buffer.append(value);
    }
  }

  /**
   * Resets the buffer content to an empty value.
   */
  public void clear()
  {
    if (buffer.length() > 0) {
      buffer.delete(0, buffer.length());
    }
  }
}
