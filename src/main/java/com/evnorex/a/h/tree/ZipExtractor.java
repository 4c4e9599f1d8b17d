package com.evnorex.a.h.tree;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Provides a basic way to extract contents of a ZIP file.
 * Supports both conditional and unconditional extraction,
 * including a rename option for a file being extracted.
 * This object can be used for unconditional extraction
 * of the archive contents. It can also extract only the entry
 * at a specific path and even save it with a different name.
 * Intended for internal use only.
 *
 */
final class ZipExtractor {

  /**
  * Size of the file processing buffer.
  */
  private static final int BUFFER_SIZE = 2048;

  /**
   * The ZIP file to process. 
   */
  private String zipPath;

  /**
   * Constructs a <code>ZipExtractor</code> object for the specified
   * file. Defines the object defaults.
   * @param zip the file to process.
   */
  public ZipExtractor(String zip)
  {
    zipPath = zip;
  }

  /**
   * Extracts entries from the ZIP file, processing an entry name according to
   * the additional parameters. This method returns the number of entries
   * it extracted from the file. Directory entries are skipped.
   * 
   * If the entry path parameter is <code>null</code>, all the entries
   * are extracted into the specified destination with their original
   * names, and the folder structure is recreated.
   * 
   * If the entry path parameter is specified, only the first entry with a
   * matching path is considered. The extracted file is stored
   * in the specified destination without its ZIP folder structure.
   * By default, only the matching file name is used. However, if
   * the rename parameter is specified, the extracted file is stored
   * with that name.
   * @param destination the destination directory.
   * @param folderName the path of the entry to extract, or <code>null</code>
   * to extract all entries.
   * @param fileName the name to store the extracted entry with, or
   * <code>null</code> to keep its name.
   * @return the number of entries extracted from the ZIP file.
   */
  private int extractEntries(File destination, String folderName, String fileName)
  {
    int count = 0;
    BufferedOutputStream outBuffer = null;
    FileOutputStream out = null;
    FileInputStream in = null;
    File outputFile = null;
    ZipInputStream zipStream = null;
    ZipEntry entry = null;

    try {
      in = new FileInputStream(new File(zipPath));
      zipStream = new ZipInputStream(new BufferedInputStream(in));
      byte [] buffer = new byte [BUFFER_SIZE];
      String name = null;
      int read = -1;
      while ((entry = zipStream.getNextEntry()) != null) {
        if (entry.isDirectory()) {
          // Exclude directory entries from processing.
          continue;
        }
        name = entry.getName();
        if (folderName != null) {
          // A specific entry path requires special processing.
          name = null;
          File virtualFile = new File(folderName);
          File zipFile = new File(entry.getName());
          if (virtualFile.getPath().equals(zipFile.getPath())) {
            // This entry is the ZIP object of interest.
            // By default, extract with the original name.
            name = zipFile.getName();
            if (fileName != null) {
              // Rename the entry during extraction.
              name = fileName;
            }
          }
          else {
            // This entry is not the entry of interest.
            continue;
          }
        }
        try {
          // Create the output file.
          // For typical ZIP packages, the name contains
          // relative folder path information as well.
          outputFile = new File(destination, name);
          if (!isWithin(destination, outputFile)) {
            throw new IOException("Entry is outside of the target directory: " + name);
          }
          if (!outputFile.getParentFile().exists()) {
            outputFile.getParentFile().mkdirs();
          }
          out = new FileOutputStream(outputFile);
          outBuffer = new BufferedOutputStream(out, BUFFER_SIZE);
          // Read from one input stream and write to the other.
          while ((read = zipStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            outBuffer.write(buffer, 0, read);
          }
          // Close the file system streams.
          // No references are needed after this point.
          outBuffer.flush();
          outBuffer.close();
          outBuffer = null;
          out = null;
          if ((fileName == null) && (entry.getTime() > 0)) {
            // When renaming the file, do not indicate its previous date.
            // Otherwise, preserve the date of the original file in the ZIP file.
            outputFile.setLastModified(entry.getTime());
          }
          count++;
          entry = null;
        }
        catch (Exception ioe) {
          System.out.println(ioe.getMessage());
          ioe.printStackTrace();
        }
        if (folderName != null) {
          // Exit after the target entry was processed.
          break;
        }
      }
      entry = null;
      buffer = null;
    }
    catch (Exception ioe) {
      System.out.println(ioe.getMessage());
      ioe.printStackTrace();
    }
    // Clean up.
    outputFile = null;
    if (zipStream != null) {
      try {
        zipStream.close();
      }
      catch (Exception ioe) {
        System.out.println(ioe.getMessage());
        ioe.printStackTrace();
      }
      zipStream = null;
    }
    if (in != null) {
      try {
        in.close();
      }
      catch (Exception ioe) {
        System.out.println(ioe.getMessage());
        ioe.printStackTrace();
      }
      in = null;
    }
    return (count);
  }

  /**
   * Checks whether the specified file lies within the specified directory.
   * @param directory the base directory.
   * @param file the file to check.
   * @return <code>true</code> if the file is located inside the directory.
   * @throws IOException if a canonical path cannot be resolved.
   */
  private static boolean isWithin(File directory, File file) throws IOException
  {
    String basePath = directory.getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return file.getCanonicalPath().startsWith(basePath);
  }

  /**
   * Extracts the specified file from the ZIP file.
   * The extracted file is stored in the specified destination
   * with a new name.
   * If the specified file cannot be extracted, leaves the input file
   * as it was.
   * @param destination the destination directory.
   * @param fileName the name of the file to extract.
   * @param newName the new name of the file to extract.
   * @return <code>true</code> if the file was extracted.
   */
  public boolean extractEntryAs(File destination, String fileName, String newName)
  {
    boolean result = false;

    if ((destination != null) && (fileName != null) && (newName != null)) {
      result = (extractEntries(destination, fileName, newName) == 1);
    }
    return (result);
  }

  /**
   * Extracts the specified file from the ZIP file.
   * The extracted file is stored in the specified destination
   * with its original name.
   * If the specified file cannot be extracted, leaves the input file
   * as it was.
   * @param destination the destination directory.
   * @param fileName the name of the file to extract.
   * @return <code>true</code> if the file was extracted.
   */
  public boolean extractEntry(File destination, String fileName)
  {
    boolean result = false;

    if ((destination != null) && (fileName != null)) {
      result = (extractEntries(destination, fileName, null) == 1);
    }
    return (result);
  }

  /**
   * Extracts all the content from the ZIP file.
   * The contents are saved with their original names and the
   * original directory structure is recreated in the
   * target directory.
   * If the specified ZIP file does not contain any files,
   * or the method cannot access the files, the method
   * returns 0.
   * @param destination the destination directory.
   * @return the number of files extracted from the ZIP file.
   */
  public int extractAll(File destination)
  {
    if (destination != null) {
      return (extractEntries(destination, null, null));
    }
    else {
      return 0;
    }
  }
}
