/*
 * Keeps an ordered list of FileRecord entries in a lazily created singleton, loaded from a file
 * once and written back after each change. The constructor runs load while loading is still true,
 * so the addItem calls made during parsing do not trigger save; the flag is cleared at the end of
 * construction. addItem first removes any equal entry, meaning the same file, then appends, so
 * each file appears once and the most recently added one is last. save rewrites the whole file
 * from the list.
 */
package com.evnorex.personal.history;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class RecentFiles {
  private static final String storagePath = XorStringDecoder.decode("");
  protected Vector items = new Vector();
  static final Logger logger =
                            LoggerFactory.getLogger(RecentFiles.class);

  private static RecentFiles instance = null;
  protected boolean loading = true;
  /**
   * A missing file leaves the list empty. Lines end at code 10 and code 13 is dropped. Each
   * non-blank line goes to addItem, which ignores the null that parseRecord returns for an
   * unusable line. Text after the final line feed is not read.
   */
  protected void load() {
    File file =
    new File(XorStringDecoder.decode(""));
    if (file.exists()) {
      FileReader reader = null;
      try {
        reader =
        new FileReader(file);
        String buffer = XorStringDecoder.decode("");
        while (reader.ready()) {
          int value;
          if ((value = reader.read()) == 10) {
            buffer =
            buffer.trim();
            if (buffer.length() > 0) {
              addItem(
                    FileRecord.parseRecord(buffer));
              buffer =
              XorStringDecoder.decode("");
}
}
          else if (value != 13) {
            buffer =
            buffer + (char)value;
}
}
}
      catch (Exception exc) {
        logger.error(XorStringDecoder.decode(""),
                  exc);
}
      finally {
        if (reader != null) {
          try {
            reader.close();
}
          catch (Exception exc) {
            logger.error(XorStringDecoder.decode(""),
                      exc);
}
}
}
}
}
  /**
   * An out-of-range index returns null instead of throwing.
   */
  public FileRecord getItem(int index) {
    FileRecord result = null;
    if ((index >= 0) &&
                (index < items.size())) {
      result =
      (FileRecord)items.get(index);
}
    return result;
}
  public int indexOf(FileRecord record) {
    int result = -1;
    if (record != null) {
      result =
      items.indexOf(record);
}
    return result;
}
  public static synchronized RecentFiles getInstance() {
    if (instance == null) {
      instance =
      new RecentFiles();
}
    return instance;
}
  /**
   * An out-of-range index is ignored and nothing is saved.
   */
  public synchronized void removeItem(int index) {
    if ((index >= 0) &&
                (index < items.size())) {
      items.remove(index);
      if (!loading) {
        save();
}
}
}
  public boolean contains(FileRecord record) {
    boolean result = false;
    if (record != null) {
      result =
      items.contains(record);
}
    return result;
}
  /**
   * Only after load and the debug dump of the loaded entries does loading become false, enabling
   * saves.
   */
  protected RecentFiles() {
    super();
    logger.info(XorStringDecoder.decode(""));
    load();
    if (size() > 0) {
      logger.debug(XorStringDecoder.decode("") + size() +
              XorStringDecoder.decode(""));
      for(int index = 0; index < size(); index++) {
        logger.debug(XorStringDecoder.decode("") + getItem(index));
}
}
    else {
      logger.debug(XorStringDecoder.decode(""));
}
    logger.debug(XorStringDecoder.decode(""));
    loading =
    false;
}
  public int size() {
    return items.size();
}
  /**
   * The old file is deleted and recreated, then each item's text is written followed by a decoded
   * terminator. Every index in the loop is in range, so getItem never returns null here. Errors
   * are only logged, so a failure partway through leaves a partly written file.
   */
  protected void save() {
    File file =
    new File(XorStringDecoder.decode(""));
    if (file.exists()) {
      file.delete();
}
    try {
      file.createNewFile();
      if (file.exists()) {
        FileWriter writer = null;
        try {
          writer =
          new FileWriter(file,
                     true);
          for(int index = 0; index < size(); index++) {
            writer.write(getItem(index).toString() + XorStringDecoder.decode(""));
}
}
        catch (Exception exc) {
          logger.error(XorStringDecoder.decode(""),
                    exc);
}
        finally {
          if (writer != null) {
            try {
              writer.close();
}
            catch (Exception exc) {
              logger.error(XorStringDecoder.decode(""),
                        exc);
}
}
}
}
}
    catch (Exception exc) {
      logger.error(XorStringDecoder.decode(""),
                exc);
}
}
  public synchronized void addItem(FileRecord record) {
    if (record != null) {
      int index;
      // Equality compares files only. For example, with entries [a, b, c], adding a record for a's
      // file with a new date gives [b, c, a'].
      if ((index = items.indexOf(record)) != -1) {
        items.remove(index);
}
      items.add(record);
      if (!loading) {
        save();
}
}
}
}
