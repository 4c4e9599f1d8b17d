package com.evnorex.personal.importer;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.view.palette.ColorPalette;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import org.apache.commons.c.x;

import unnamed.XorStringDecoder;

final class ParseThread extends Thread {

  private final XmlSyncParser parser;
  private final boolean deep;
  private final boolean forceSave;
  private final String content;
  private final IndexManager session;
  private final com.evnorex.personal.desktop.ProgressThread progressThread;
  private final File file;

  ParseThread(com.evnorex.personal.desktop.ProgressThread progressThread,
              IndexManager session,
              XmlSyncParser parser, File file, String content,
              boolean forceSave,
              boolean deep) {
    super();
    this.progressThread = progressThread;
    this.session = session;
    this.parser = parser;
    this.file = file;
    this.content = content;
    this.forceSave = forceSave;
    this.deep = deep;
  }

  private static SAXParserFactory newParserFactory()
      throws ParserConfigurationException, SAXException {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setFeature(
        "http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false);
    factory.setXIncludeAware(false);
    return factory;
  }

  @Override
  public void run() {
    try {
      parser.progress.reloadAll();
      SAXParserFactory factory = newParserFactory();
      SAXParser saxParser = factory.newSAXParser();
      if (file == null) {
        ByteArrayInputStream stream = new ByteArrayInputStream(content.getBytes());
        saxParser.parse(stream, parser);
        stream.close();
      } else {
        saxParser.parse(file, parser);
      }
      if (parser.isCancelled() && parser.progressThread != null) {
        parser.progressThread.setState(true);
      } else if (parser.isCancelled()) {
        // cancelled during the first pass: nothing more to do
      } else if (!parser.progress.trySave(
          parser, content,
          forceSave,
          false, true, null)) {
        throw new x(XorStringDecoder.decode(""), null);
      } else {
        parser.progress.reloadAll();
        factory = newParserFactory();
        saxParser = factory.newSAXParser();
        if (deep) {
          TaskQueue queue =
              TaskQueue.getOrCreate(session.getCurrentName());
          queue.begin(session);
        }
        session
            .getNotifier()
            .setEnabled(false);
        if (file == null) {
          ByteArrayInputStream stream = new ByteArrayInputStream(content.getBytes());
          saxParser.parse(stream, parser);
          stream.close();
        } else {
          saxParser.parse(file, parser);
        }

        ColorPalette.getInstance().refresh();
      }

    } catch (Exception x) {
      if (progressThread != null) {
        progressThread.setState(true);
      }
      if (!parser.isCancelled()) {
        XmlSyncParser.LOG.error(XorStringDecoder.decode(""), x);
        if (parser.progress != null) {
          parser.progress.reportError(x);
        }
        parser.setCancelled(true);
      }
    } finally {
      if (progressThread != null) {
        progressThread.setState(true);
      }
      session
          .getNotifier()
          .setEnabled(true);
      TaskQueue.getOrCreate(session.getCurrentName()).flush();
    }
  }
}
