package com.evnorex.a.h.tree;

import java.io.File;
import java.util.Calendar;

import unnamed.XorStringDecoder;

/**
 * Converts supported input files into the flat text format written
 * by <code>XmlNodeWriter</code>.
 * Two kinds of input are recognized by their file extension: a document
 * that is parsed directly, and a ZIP archive from which a single document
 * entry is first extracted into a unique temporary file in the working
 * directory. The temporary file is removed after the conversion.
 *
 */
public final class DocumentConverter {

  /**
   * Path of the default working directory, read from a system property.
   */
  private static final String defaultWorkDirPath;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String RESERVED_TEXT = XorStringDecoder.decode("");

  /**
   * Working directory of the converter, where all
   * the temporary files are created. 
   */
  private File workDir;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String SPARE_TEXT;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String CACHED_TEXT = XorStringDecoder.decode("");

  static {
    SPARE_TEXT = XorStringDecoder.decode("");
    defaultWorkDirPath = System.getProperty(XorStringDecoder.decode(""));
  }

  /**
   * Constructs an <code>DocumentConverter</code> object.
   * Defines the object defaults.
   */
  public DocumentConverter()
  {
    workDir = new File(defaultWorkDirPath);
  }

  /**
   * Constructs a <code>DocumentConverter</code> object and
   * associates it with the specified working directory.
   * Defines the object defaults.
   */
  public DocumentConverter(File workDir)
  {
    this.workDir = workDir;
  }

  /**
   * Creates a unique temporary file in the working directory.
   * The file name is built from the current time, down to milliseconds.
   */
  private static synchronized File createUniqueFile(File workDir) throws Exception
  {
    Calendar now = Calendar.getInstance();
    long time = now.getTimeInMillis();
    int year, month, days, hours, minutes, seconds, millis;

    year = now.get(Calendar.YEAR);
    month = now.get(Calendar.MONTH) + 1;
    days = now.get(Calendar.DAY_OF_MONTH);
    hours = now.get(Calendar.HOUR_OF_DAY);
    minutes = now.get(Calendar.MINUTE);
    seconds = now.get(Calendar.SECOND);
    millis = now.get(Calendar.MILLISECOND);

    String tempFile =
        new StringBuilder(XorStringDecoder.decode(""))
            .append(year)
            .append((month < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(month)
            .append((days < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(days)
            .append((hours < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(hours)
            .append((minutes < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(minutes)
            .append((seconds < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(seconds)
            .append((millis < 10) ? XorStringDecoder.decode("") : (millis < 100) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""))
            .append(millis)
            .append(XorStringDecoder.decode("")).toString();

    // Wait until the clock moves to the next millisecond,
    // so that the next call builds a different name.

    do {
      now = Calendar.getInstance();
    } while (time == now.getTimeInMillis());

    File outputFile = new File(workDir, tempFile);
    outputFile.createNewFile();
    return (outputFile);
  }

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
    if (extension.equalsIgnoreCase(XorStringDecoder.decode(""))) {
      return (true);
    }
    return (false);
  }

  /**
   * Converts the specified file and stores the result
   * in the specified output file.
   * @param inputFile the file to convert.
   * @param outputFile the file to store the result.
   * @return <code>true</code> if the file was processed successfully.
   * @throws Exception if an exception occurs while processing
   * the input file or storing the result output.
   */
  public boolean convert(File inputFile, File outputFile) throws Exception
  {
    boolean result = false;
    File workFile = null;
    File tempFile = null;
    XmlNodeWriter converter = null;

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
      ZipExtractor zipper = new ZipExtractor(inputFile.getAbsolutePath());
      tempFile = createUniqueFile(workDir);
      if (zipper.extractEntryAs(workDir, XorStringDecoder.decode(""), tempFile.getName())) {
        // Newly extracted file is ready for conversion.
        workFile = tempFile;
      }
    }
    else if (extension.equalsIgnoreCase(XorStringDecoder.decode(""))) {
      workFile = inputFile;
    }
    // Determine if any additional processing is needed.
    if (workFile != null) {
      // The work file is supported.
      converter = new XmlNodeWriter(workFile);
      converter.parse(outputFile);
      result = outputFile.exists();
      converter = null;
    }
    // Clean up.
    if ((tempFile != null) && tempFile.exists()) {
      tempFile.delete();
      tempFile = null;
    }
    return (result);
  }
}
