/*
 * Pairs a file with an optional date and converts the pair to and from one line of text.
 * formatRecord writes the absolute path, or a decoded placeholder when the file is null, then a
 * decoded separator, then the date rendered through DateValue or another placeholder. parseRecord
 * splits such a line at the first separator, maps empty or placeholder parts to null, and reads
 * the date with DateParser. Equality looks only at the files, so two records for the same file
 * with different dates are equal.
 */
package com.evnorex.personal.history;

import com.evnorex.personal.util.DateParser;
import com.evnorex.personal.util.DateValue;

import java.io.File;
import java.util.Date;

import unnamed.XorStringDecoder;

public final class FileRecord {
  protected File file;
  protected Date date;

  @Override
  public String toString() {
    return formatRecord(this);
}
  /**
   * A null record gives null. Otherwise the separator is appended in both branches, so the line
   * always has the path, separator and date layout that parseRecord reads.
   */
  public static String formatRecord(FileRecord record) {
    String result = null;
    if (record != null) {
      if (record.file == null) {
        result =
                  XorStringDecoder.decode("");
}
      else {
        result =
        record.file.getAbsolutePath();
}
      result =
      result + XorStringDecoder.decode("");
      if (record.date == null) {
        result =
        result + XorStringDecoder.decode("");
}
      else {
        result =
        result + new DateValue(record.date);
}
}
    return result;
}

  public FileRecord(File file, Date date) {
    this(file);
    this.date =
    date;
}

  public File getFile() {
    return file;
}

  public FileRecord(File file) {
    super();
    this.file =
    file;
    date = null;
}

  // Parses the path and date fields written by formatRecord; records without a path are dropped.
  public static FileRecord parseRecord(String text) {
    FileRecord result = null;
    int index;
    // Null text, or text without the separator, returns null. The date text starts one character
    // past the separator index.
    if ((text != null) &&
                ((index = text.indexOf(XorStringDecoder.decode(""))) != -1)) {
      String path =
      text.substring(0, index).trim();
      String datePart =
      text.substring(index + 1).trim();
      File file = null;
      Date date = null;
      if (path.length() > 0) {
        if (!path.equals(XorStringDecoder.decode(""))) {
          file =
          new File(path);
}
}
      if ((datePart.length() > 0) &&
                  (!datePart.equals(XorStringDecoder.decode("")))) {
        date =
        new DateParser(datePart).getDate();
}
      // A record is built only when a file was read, so a placeholder or blank path drops the
      // whole line even if a date is present.
      if (file != null) {
        result =
        new FileRecord(file,
                date);
}
}
    return result;
}

  public Date getDate() {
    return date;
}

  @Override
  public boolean equals(Object obj) {
    FileRecord other;
    if ((obj instanceof FileRecord) &&
                ((other = (FileRecord)obj).file != null) &&
                (file != null)) {
      return other.file.equals(file);
}
    return false;
}
}
