package com.evnorex.a.h.elements;

import java.io.File;

import unnamed.XorStringDecoder;

/**
 * Converts a supported XML file, recognized by its file extension,
 * into the flat text format written by <code>XmlElementWriter</code>.
 *
 */
public final class SimpleConverter {

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String RESERVED_TEXT = XorStringDecoder.decode("");

  /**
   * Checks if the file can be converted.
   */
  public boolean isSupportedFile(File inputFile)
  {

    // Check the file extension.
    String name = inputFile.getName();
    String extension = XorStringDecoder.decode("");
    int index = name.lastIndexOf('.');
    if (index != -1) {
      extension = name.substring(index);
    }
    if (extension.equalsIgnoreCase(XorStringDecoder.decode(""))) {
      return (true);
    }
    return (false);
  }

  /**
   * Converts the specified file and stores the result
   * in the specified output file.
   */
  public boolean convert(File inputFile, File outputFile) throws Exception
  {
    boolean result = false;
    XmlElementWriter converter = null;

    if (outputFile.exists()) {
      outputFile.delete();
    }
    // Check the file extension.
    String name = inputFile.getName();
    String extension = XorStringDecoder.decode("");
    int index = name.lastIndexOf('.');
    if (index != -1) {
      extension = name.substring(index);
    }
    if (extension.equalsIgnoreCase(XorStringDecoder.decode(""))) {
      converter = new XmlElementWriter(inputFile);
      converter.parse(outputFile);
      result = outputFile.exists();
      converter = null;
    }
    return (result);
  }
}
