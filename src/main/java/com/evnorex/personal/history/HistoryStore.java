package com.evnorex.personal.history;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class HistoryStore {

  private File file;
  private static final String fileName = XorStringDecoder.decode("");
  static final Logger logger =
                            LoggerFactory.getLogger(HistoryStore.class);

  private static HistoryStore instance = null;
  private ConnectionSource owner;

  public static synchronized HistoryStore getInstance(
           ConnectionSource owner) {
    if ((instance == null) ||
                (instance.owner != owner)) {
      instance =
      new HistoryStore(owner);
}
    return instance;
}
  public Vector loadEntries() {
    Vector result = new Vector();
    if (file != null) {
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
              HistoryRecord record = null;
              if (((record = HistoryRecord.parseRecord(buffer)) != null) &&
                      (record.getTitle() != null) &&
                      (!result.contains(record.getTitle()))) {
                result.add(record.getTitle());
}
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
    return result;
}

  public synchronized void clearFile() {
    if ((file != null) &&
                (file.delete())) {
      try {
        file.createNewFile();
}
      catch (Exception exc) {
        logger.error(XorStringDecoder.decode(""),
                  exc);
        file =
        null;
}
}
}
  public synchronized void appendRecord(HistoryRecord record) {
    if ((file != null) && (record != null)) {
      FileWriter writer = null;

      try {
        writer =
        new FileWriter(
                   file,
                   true);
        writer.write(record.toString() + XorStringDecoder.decode(""));
}
      catch (Exception exc) {
        logger.error(XorStringDecoder.decode(""), exc);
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
  private HistoryStore(ConnectionSource owner) {
    super();
    this.owner =
    owner;
    String strPath;
    if ((strPath = ModelFacade.create(owner)
                               .getDirectory()) != null) {
      file =
      new File(strPath + File.separator + XorStringDecoder.decode(""));
      if (!file.exists()) {
        try {
          file.createNewFile();
}
        catch (Exception exc) {
          logger.error(XorStringDecoder.decode(""),
                    exc);
          file =
          null;
}
}
      else if (!file.isFile()) {
        file =
        null;
}
}
    else {
      file =
      null;
}
}
}
