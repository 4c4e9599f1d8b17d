package com.evnorex.personal.importer;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.DtdResolver;
import com.evnorex.common.model.LocalSink;
import com.evnorex.common.model.sync.ParseException;
import com.evnorex.common.model.sync.RemoteSink;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.store.XmlWriter;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.id.Value;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.XorStringDecoder;

public final class XmlSyncParser extends DefaultHandler {

    /**
     * Answers the file the text names when it names an existing file (an
     * export kept on disk rather than as text), or null
     */
    public static File findFile(String text) {
        if (text == null || text.indexOf('<') != -1) {
            return null;
        }
        File file = new File(text.trim());
        return file.isFile() ? file : null;
    }

  // @formatter:off
  ThoughtSaver progress = null;

  private Date pageCreated;
  private Date pageModified;
  private Date pageAccessed;
  boolean pendingSave = false;

  public static final int MODE_NONE = 0;
  public static final int MODE_LOCAL = 1;
  public static final int MODE_MERGE = 2;
  public static final int MODE_REMOTE = 3;
  boolean fullSync = false;

  private String entryId;
  private String host;
  private String slug;
  private String nodeTitle;
  private String updateId;
  private IndexManager session;
  private StringBuilder textBuffer = new StringBuilder();
  private String entryPath;
  private String source;
  private Date createDate;
  private Date updateDate;
  private Date expireDate;
  private int noteCount = 0;
  private int entryCount = 0;
  private int folderCount = 0;
  private int linkCount = 0;
  private int pageCount = 0;
  private int itemTotal = 0;
  private String recordName = null;
  private String recordKey = null;
  private String title = null;
  private Date publishDate = null;
  private Date startDate = null;
  private Date recordFinish = null;
  private Date recordDue = null;
  private int recordType = 0;
  private int recordFlags = 0;
  private int revision = 0;
  private Date recordCreated = null;
  private Date recordUpdated = null;
  private boolean inHeader = false;
  private boolean inBody = false;
  private boolean inNote = false;
  private boolean inFolder = false;
  private boolean inEntry = false;
  private boolean inLink = false;
  private int nodeType;
  private int nodeDepth;
  private int nodePriority;
  private String nodeRef;
  private String author;
  private String comments;
  private String nodeExtra;
  private Date nodeCreated;
  private Date scratchDate;
  private Date serverDate;
  private Date nodeUpdated;
  private Date startDate2;
  private Date accessedDate;
  private int nodeSize;
  private int mode = -1;
  private int flags;
  private int level;
  private int nodeFlags;
  private DtdResolver resolver = null;
  private String nodeOwner;
  private long bytesRead = 0;
  private long fileLength = 0;
  private String elementName = XorStringDecoder.decode("");
  private long startTime = 0;
  private long itemCount = 0;
  RangeMatcher listener = null;
  private boolean reachedLimit = false;
  private String linkId;
  private String linkName;
  private int linkRank;
  private String linkType;
  private long linkSize;
  private String linkOwner;
  private Date linkCreated;
  private Date linkStart;
  private String linkTarget;
  private String linkAnchor;
  private Date endDate;
  private boolean limitSeen = false;
  private LocaleStrings strings = LocaleStrings.getInstance();
  private String requestId = null;
  private String serverName = null;
  private String serverVersion = null;
  private Date cacheDate = null;
  private String rawXml = null;
  private int minVersion = 5519;
  private LocalSink localSink;
  private RemoteSink remoteSink;
  ProgressThread progressThread = null;
  private int recordFlags2;
  static final Logger LOG = LoggerFactory.getLogger(XmlSyncParser.class);
  static final GregorianCalendar MAX_DATE = new GregorianCalendar(2500, 0, 1);
  private String folderName;
  private String folderParent;
  private Date createdDate;
  private Date modifiedDate;
  private boolean isPrivate;
  private boolean isFavorite;
  private int sortOrder;
  private int folderDepth;
  private String pageAlias;
  private String nameKey;
  private String pageText;
  private String sourceId;
  private Date pageUpdated;
  private int skipCount;
  static final GregorianCalendar MIN_DATE = new GregorianCalendar(2000, 0, 1);
  private RecordSaver remoteEditor;
  boolean dirty = false;
  private int recordType2;
  private Date recordExpires;
  private boolean result;
  private String nodeDesc;
  private Date nodeAccessed;

  // @formatter:on

  private static void parseFile(File file, XmlSyncParser parser,
                                IndexManager session) throws ParseException {
    session.getProgress().begin();
    InputStream stream = null;
    try {
      if (parser.progress != null) {
        parser.progress.reloadAll();
      }
      SAXParserFactory factory = newParserFactory();
      SAXParser saxParser = factory.newSAXParser();
      parser.fileLength = file.length();
      stream = new FileInputStream(file) {
        private long count = 0;

        @Override
        public int read() throws IOException {
          int returnVal = super.read();
          if (returnVal != -1)
            count++;
          parser.setBytesRead(count);
          return returnVal;
        }

        @Override
        public int read(byte[] buffer) throws IOException {
          int returnVal = super.read(buffer);
          if (returnVal != -1)
            count += returnVal;
          parser.setBytesRead(count);
          return returnVal;
        }

        @Override
        public int read(byte[] buffer, int offset, int length)
            throws IOException {
          int returnVal = super.read(buffer, offset, length);
          if (returnVal != -1)
            count += returnVal;
          parser.setBytesRead(count);
          return returnVal;
        }
      };

      saxParser.parse(stream, parser);
      ColorPalette
          .getInstance()
          .refresh();
    } catch (Exception x) {
      LOG.error(XorStringDecoder.decode(""), x);
      parser.setCancelled(true);
      throw new ParseException(x.getMessage());
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (Exception skip) {
          LOG.error(XorStringDecoder.decode(""), skip);
        }
      }
      session
          .getProgress()
          .flushStatus();
    }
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

  private void resetItem() {
    if (mode == MODE_NONE) {
      itemTotal++;
    }
    nameKey = null;
    pageText = null;
    pageAlias = null;
    pageCreated = null;
    pageUpdated = null;
    sourceId = null;
    pageAccessed = null;
  }

  /**
   * Kick off an import on a background thread.
   *
   * @param session    session
   * @param content    either xml import file path, or xml document.
   * @param value      value handed to the local sink
   * @param forceSave  passed on to the save check
   * @param thread     status thread
   * @param dtdResolve entity resolver
   */
  public static void startSync(IndexManager session, String content,
                               Value value, boolean forceSave,
                               ProgressThread thread,
                               DtdResolver dtdResolve,
                               ThoughtSaver progress,
                               boolean attachFiles, boolean fullSync) {
    XmlSyncParser parser = null;
    try {
      parser =
        new XmlSyncParser(session, dtdResolve, null, value, MODE_NONE, thread,
                          null, attachFiles);
      parser.progress = progress;
      parser.fullSync = fullSync;
      ThoughtSaver prog = parser.progress;
      boolean deep = ThoughtSaver.exceedsDepth(content);
      if (parser.progress.trySave(parser, content, forceSave, true, true,
                                  thread)) {
        File file = resolveFile(content);
        new ParseThread(thread, session, parser, file, content, forceSave,
                        deep).start();
      } else {
        parser.setCancelled(true);
        if (thread != null) {
          thread.setState(true);
        }
      }
    } catch (Exception oops1) {
      if (!parser.isCancelled())
        LOG.error(XorStringDecoder.decode(""), oops1);
    }
  }

  private void handleEntryField(String elementName) {
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      entryId = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      host = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      entryPath = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      source = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      createDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      updateDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      expireDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (source == null) {
        source = XorStringDecoder.decode("");
      }
      if (mode == MODE_MERGE && remoteSink != null) {
        remoteSink.saveEntry(entryId, host, entryPath, source, createDate,
                             updateDate, expireDate);
      } else if (mode == MODE_LOCAL && localSink != null) {
        localSink.saveEntry(entryId, entryPath, source, host);
      } else if (mode == MODE_REMOTE && remoteEditor != null) {
        result = remoteEditor.moveRecord(entryId, host, entryPath, source,
                                         createDate, updateDate, expireDate);
      }
    }
  }

  private void writeCacheFile(String xmlDoc, Date f) {
    ModelFacade node = new ModelFacade(session);
    File folder = node.getPath();
    File file = new File(folder, XorStringDecoder.decode(""));
    if (f == null)
      return;
    if (file.exists()) {
      if (file.lastModified() > f.getTime()) {
        return;
      }
    }
    try {
      FileWriter writer = new FileWriter(file, false);
      writer.write(xmlDoc);
      writer.close();
    } catch (IOException io) {
      LOG.error(XorStringDecoder.decode(""), io);
    }
  }

  private Date parseDate(String value) {
    Date d = XmlWriter.parseDate(value);
    if (d == null)
      return null;
    if (d.after(MAX_DATE.getTime()) || d.before(MIN_DATE.getTime())) {
      LOG.warn(XorStringDecoder.decode("") + value
               + XorStringDecoder.decode("") + d);
      return new Date();
    }
    return d;
  }

  private XmlSyncParser(IndexManager session, DtdResolver resolver,
                        RemoteSink sink, Value value, int mode,
                        ProgressThread thread,
                        RangeMatcher match, boolean saveFiles) {
    if (sink == null) {
      localSink = new LocalSink(this, session, value, thread, saveFiles);
    }
    this.session = session;
    this.resolver = resolver;
    this.remoteSink = sink;
    this.mode = mode;
    this.progressThread = thread;
    this.listener = match;
    this.reset();
  }

  private XmlSyncParser(IndexManager session, DtdResolver resolver,
                        RecordSaver editor) {
    this.session = session;
    this.resolver = resolver;
    this.remoteSink = null;
    this.localSink = null;
    this.remoteEditor = editor;
    this.result = false;
    this.progressThread = null;
    this.mode = MODE_REMOTE;
    this.reset();
  }

  private static String decodeText(String str) {
    return TextUtils.replace(org.apache.commons.c.t.h(str),
                             XorStringDecoder.decode(""),
                             XorStringDecoder.decode(""));
  }

  public boolean isCancelled() {
    return cancelled;
  }

  private boolean cancelled = false;

  /**
   * Clears the cancel and dirty flags.
   */
  private void reset() {
    this.cancelled = false;
    this.dirty = false;
  }

  /**
   * @param uri       NamespaceURI
   * @param localName ignored
   * @param qName     tag Name
   * @param attrs     attrs
   */
  @Override
  public void startElement(String uri, String localName, String qName,
                           Attributes attrs) throws SAXException {
    try {
      if (isCancelled()) {
        return;
      }
      textBuffer.setLength(0);
      if (uri == null)
        uri = XorStringDecoder.decode("");
      if (localName == null)
        localName = XorStringDecoder.decode("");
      if (qName == null) {
        qName = XorStringDecoder.decode("");
      }
      boolean header = false;

      if (qName.equals(XorStringDecoder.decode(""))) {
        inHeader = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inBody = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inFolder = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inNote = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inEntry = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inLink = true;
        header = true;
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inSummary = true;
        header = true;
      }
      if (header) {
        elementName = qName;
        startTime = System.currentTimeMillis();
        itemCount = 0;
      } else {
        boolean item = true;
        if (inBody && qName.equals(XorStringDecoder.decode(""))) {
          resetFolder();
        } else if (inFolder && qName.equals(XorStringDecoder.decode(""))) {
          resetItem();
        } else if (inNote && qName.equals(XorStringDecoder.decode(""))) {
          emitNote();
        } else if (inEntry && qName.equals(XorStringDecoder.decode(""))) {
          emitEntry();
        } else if (inLink && qName.equals(XorStringDecoder.decode(""))) {
          emitLink();
        } else if (inSummary && qName.equals(XorStringDecoder.decode(""))) {
          emitPage();
        } else {
          item = false;
        }
        if (item) {
          itemCount++;
        }
      }
      LOG.debug(XorStringDecoder.decode("") + bytesRead
                + XorStringDecoder.decode("") + fileLength);
      if (listener != null) {
        long elapsed = System.currentTimeMillis() - startTime;
        long avg = 0;
        if (itemCount > 0) {
          avg = elapsed / itemCount;
        }
        if (listener.matches(elementName, itemCount, avg, bytesRead,
                             fileLength)) {
          setCancelled(true);
        }
      }
    } catch (Exception x) {
      XmlSyncParser.LOG.error(XorStringDecoder.decode(""), x);
    }
  }

  public int getMode() {
    return mode;
  }

  private void handlePageField(String elementName) {
    if (mode == MODE_NONE) {
      return;
    }
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      nameKey = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      pageText = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      pageAlias = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      pageCreated = trimDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      pageUpdated = trimDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      pageAccessed = trimDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      sourceId = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (mode == MODE_MERGE && remoteSink != null) {
        remoteSink.savePage(nameKey, pageText, pageAlias, pageCreated,
                            pageUpdated, sourceId, pageAccessed);
      }
      else if (localSink != null) {
        localSink.savePage(sourceId, nameKey, pageText, pageAlias,
                           pageCreated, pageUpdated, pageAccessed);
      }
    }
  }

  @Override
  public void endElement(String nsURI, String localName, String qName)
      throws SAXException {
    if (isCancelled()) {
      return;
    }
    if (nsURI == null)
      nsURI = XorStringDecoder.decode("");
    if (localName == null)
      localName = XorStringDecoder.decode("");
    if (qName == null) {
      qName = XorStringDecoder.decode("");
    }
    if (qName.equals(XorStringDecoder.decode(""))) {
      handleTextElement(XorStringDecoder.decode(""));
      inHeader = false;
      flushBuffer();
    } else if (inHeader) {
      handleTextElement(qName);
    } else if (qName.equals(XorStringDecoder.decode("")))
      inBody = false;
    else if (inBody) {
      handleFolderField(qName);
    } else if (qName.equals(XorStringDecoder.decode(""))) {
      inNote = false;
      flushBuffer();
    } else if (inNote) {
      handleSubField(qName);
    } else if (qName.equals(XorStringDecoder.decode(""))) {
      flushBuffer();
      if (localSink != null && mode == MODE_LOCAL) {
        localSink.commit();
      }
      if (mode == MODE_MERGE && remoteSink != null) {
        this.remoteSink.commit();
      }
      inSummary = false;
      flushBuffer();
    } else if (inSummary) {
      handleNodeField(qName);
    } else if (qName.equals(XorStringDecoder.decode("")))
      inFolder = false;
    else if (inFolder) {
      handlePageField(qName);
    } else {
      if (mode == MODE_NONE) {
        return;
      }
      if (qName.equals(XorStringDecoder.decode(""))) {
        inEntry = false;
        flushBuffer();
      } else if (inEntry) {
        handleEntryField(qName);
      } else if (qName.equals(XorStringDecoder.decode(""))) {
        inLink = false;
        flushBuffer();
      } else if (inLink) {
        handleLinkField(qName);
      }
    }
  }

  @Override
  public void endDocument() throws SAXException {
    if (isCancelled()) {
      return;
    }
    if (mode == MODE_MERGE && remoteSink != null) {
      remoteSink.finish(requestId, serverName, serverVersion, serverDate);
      remoteSink.close();
    } else if (localSink != null) {
      localSink.saveDocument(fullSync, serverName);
    }
    if (dirty) {
      TaskQueue task = TaskQueue.getOrCreate(session.getCurrentName());
      task.flush();
    }
    if (mode != MODE_NONE) {
      if (progress != null) {
        progress.refresh();
        progress.saveWithProgress(this);
      }
      if (progressThread != null) {
        progressThread.setState(true);
      }
      TaskQueue.getInstance().refresh();
    } else {
      // the counting pass is done, the next pass saves
      mode = MODE_LOCAL;
    }
  }

  /**
   * Import from a file on local disk.
   */
  public static void startParse(IndexManager session, File f,
                                RemoteSink sink, ProgressThread g,
                                DtdResolver resolver,
                                ThoughtSaver progress,
                                RangeMatcher listener) throws ParseException {
    XmlSyncParser parser = null;
    parser =
      new XmlSyncParser(session, resolver, sink, null, MODE_MERGE, g, listener,
                        true);
    parser.progress = progress;
    parseFile(f, parser, session);
  }

  public void setBytesRead(long count) {
    bytesRead = count;
  }

  /**
   * Parse a string document into an open session.
   *
   * @return success
   */
  public static boolean parseString(IndexManager session,
                                    DtdResolver resolve, String xml) {
    XmlSyncParser parser =
      new XmlSyncParser(session, resolve, new RecordSaver(session));
    try {
      SAXParserFactory factory = newParserFactory();
      SAXParser saxParser = factory.newSAXParser();
      ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes());
      saxParser.parse(stream, parser);
      stream.close();
    } catch (Exception x) {
      LOG.error(XorStringDecoder.decode("") + xml
                + XorStringDecoder.decode(""), x);
    }
    return parser.result;
  }

  /**
   * Returns the given path as a file, or the file named inside the content,
   * or null when there is none.
   */
  public static File resolveFile(String content) {
    File file = new File(content);
    if (file.isFile()) {
      return file;
    }
    file = null;
    if (content.indexOf(XorStringDecoder.decode("")) == -1) {
      return null;
    }
    if (content.indexOf(XorStringDecoder.decode("")) != -1
        && content.indexOf(XorStringDecoder.decode("")) != -1) {
      String path = extractPath(content);
      if ((file = new File(path)).exists()) {
        return file;
      }
      return null;
    }
    return null;
  }

  private static String extractPath(String content) {
    return content.substring(content.indexOf(XorStringDecoder.decode(""))
                             + XorStringDecoder.decode("").length(),
                             content.indexOf(XorStringDecoder.decode("")));
  }

  private void emitLink() {
    if (mode == MODE_NONE) {
      linkCount++;
    }
    if (mode != MODE_REMOTE) {
      String message = strings.getText(XorStringDecoder.decode(""))
        + XorStringDecoder.decode("") + (++idSeq) + XorStringDecoder.decode("")
        + strings.getText(XorStringDecoder.decode(""))
                               + XorStringDecoder.decode("") + this.linkCount;
      reportStatus(message);
    }
    linkId = null;
    linkName = null;
    linkTarget = null;
    linkAnchor = null;
    linkRank = -10;
    linkType = null;
    linkSize = -10;
    linkOwner = null;
    linkStart = null;
    endDate = null;
    linkCreated = null;
  }

  private void emitNote() {
    if (mode == MODE_NONE) {
      noteCount++;
    }
    if (mode != MODE_REMOTE) {
      String message = strings.getText(XorStringDecoder.decode(""))
        + XorStringDecoder.decode("") + (++idSeq) + XorStringDecoder.decode("")
        + strings.getText(XorStringDecoder.decode(""))
                               + XorStringDecoder.decode("") + this.noteCount;
      reportStatus(message);
    }
    recordName = XorStringDecoder.decode("");
    recordKey = XorStringDecoder.decode("");
    title = null;
    publishDate = null;
    startDate = null;
    recordFinish = null;
    recordDue = null;
    recordType = 0;
    recordFlags = 0;
    revision = 0;
    recordCreated = null;
    recordUpdated = null;
    recordExpires = null;
  }

  private boolean inSummary = false;

  private void handleTextElement(String elementName) {
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode("")) && localSink != null) {
      localSink.setTitle(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))
               && remoteSink != null) {
      requestId = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      serverName = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      serverDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      serverVersion = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      cacheDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (mode == MODE_MERGE) {
        writeCacheFile(value, cacheDate);
      }
    } else if (elementName.equals(XorStringDecoder.decode("")) ||
        (elementName.equals(XorStringDecoder.decode("")) && !reachedLimit)) {
      int curVersion = 0;
      if (elementName.equals(XorStringDecoder.decode(""))) {
        try {
          curVersion = Integer.parseInt(value);
        } catch (Exception oops) {
          LOG.error(XorStringDecoder.decode(""), oops);
        }
      }
      if (curVersion < minVersion) {
        if (progress != null) {
          progress.saveDefault();
        }
        setCancelled(true);
        return;
      } else {
        reachedLimit = true;
      }
    } else if (elementName.equals(XorStringDecoder.decode("")) ||
        (elementName.equals(XorStringDecoder.decode("")) && !limitSeen)) {
      int limit = 10;
      if (elementName.equals(XorStringDecoder.decode(""))) {
        try {
          limit = Integer.parseInt(value);
        } catch (Exception not) {
          LOG.error(XorStringDecoder.decode(""), not);
        }
      }
      if (limit != 10) {
        progress.saveDefault();
        setCancelled(true);
        return;
      }
      limitSeen = true;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      String file = value;
      if (mode == MODE_MERGE) {
        remoteSink.attachFile(value);
      } else if (mode != MODE_REMOTE
                 && (mode == MODE_NONE || mode == MODE_LOCAL)) {
        localSink.attachFile(value);
      }
      if (localSink != null &&
          session.getDataDir()
                 .toString()
                 .equals(file) &&
          session.getCurrentName()
                 .equals(localSink.getRootId())) {
        localSink.setFinished(true);
      }
    }
  }

  private int idSeq = 0;

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }

  private void resetFolder() {
    folderName = null;
    folderParent = null;
    createdDate = null;
    modifiedDate = null;
    accessedDate = null;
    isPrivate = false;
    isFavorite = false;
    sortOrder = 0;
  }

  private void handleFolderField(String elementName) {
    if (mode == MODE_MERGE) {
      return;
    }
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      folderName = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      folderParent = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      createdDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      modifiedDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      accessedDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (value.equalsIgnoreCase(XorStringDecoder.decode(""))) {
        isPrivate = true;
      } else {
        isPrivate = false;
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (value.equalsIgnoreCase(XorStringDecoder.decode(""))) {
        isFavorite = true;
      } else {
        isFavorite = false;
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      sortOrder = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      folderDepth = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (localSink != null) {
        localSink.saveFolder(elementName, value, folderDepth, isPrivate,
                             isFavorite);
      }
    }
  }

  private Date trimDate(String value) {
    return parseDate(value.trim());
  }

  @Override
  public void characters(char[] ch, int start, int length)
      throws SAXException {
    if (isCancelled()) {
      return;
    }
    this.textBuffer.append(new String(ch, start, length));
  }

  public void flushBuffer() {
    if (mode == MODE_NONE) {
      return;
    }
    idSeq = 0;
    if (progressThread != null) {
      progressThread.abort();
    }
  }

  private void handleLinkField(String elementName) {
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      linkName = value;
    }
    if (elementName.equals(XorStringDecoder.decode(""))) {
      linkId = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkTarget = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkAnchor = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkRank = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkType = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        linkSize = Long.parseLong(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkOwner = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkStart = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      linkCreated = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      endDate = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (mode == MODE_MERGE && remoteSink != null) {
        this.remoteSink.saveLink(linkId, linkName, linkTarget,
                                 this.linkRank, linkType, linkAnchor,
                                 linkSize,
                                 linkOwner, linkStart, linkCreated,
                                 endDate);
      }
      else if (mode == MODE_LOCAL && localSink != null) {
        localSink.saveLink(linkTarget, linkRank, linkName,
                           linkType, linkSize,
                           linkOwner, linkStart, linkCreated);
      }
    }
  }

  private void emitEntry() {
    if (mode == MODE_NONE) {
      entryCount++;
    }
    if (mode != MODE_REMOTE) {
      String message = strings.getText(XorStringDecoder.decode(""))
        + XorStringDecoder.decode("") + (++idSeq) + XorStringDecoder.decode("")
        + strings.getText(XorStringDecoder.decode(""))
                               + XorStringDecoder.decode("") + this.entryCount;
      reportStatus(message);
    }
    entryId = null;
    host = null;
    entryPath = null;
    source = null;
    expireDate = null;
    createDate = null;
    updateDate = null;
  }

  private void emitPage() {
    if (mode == MODE_NONE) {
      pageCount++;
    }
    if (mode != MODE_REMOTE) {
      String message = strings.getText(XorStringDecoder.decode(""))
        + XorStringDecoder.decode("") + (++idSeq) + XorStringDecoder.decode("")
        + strings.getText(XorStringDecoder.decode(""))
                               + XorStringDecoder.decode("") + this.pageCount;
      reportStatus(message);
    }
    slug = null;
    nodeTitle = null;
    nodeRef = null;
    nodePriority = 0;
    nodeType = 0;
    author = XorStringDecoder.decode("");
    nodeOwner = null;
    nodeDesc = null;
    nodeExtra = null;
    nodeCreated = null;
    nodeUpdated = null;
    scratchDate = null;
    nodeAccessed = null;
    nodeSize = 0;
    flags = 0;
    level = 0;
    nodeFlags = 0;
  }

  @Override
  public InputSource resolveEntity(String publicID, String systemID)
      throws SAXException {
    InputSource src = null;
    if (resolver != null
        && (src = resolver.resolveEntity(publicID, systemID)) != null) {
      return src;
    }
    try {
      return super.resolveEntity(publicID, systemID);
    } catch (Exception oops) {
      if (oops instanceof SAXException) {
        throw (SAXException) oops;
      }
      LOG.error(XorStringDecoder.decode(""), oops);
      return null;
    }
  }

  private void handleNodeField(String elementName) throws SAXException {
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      slug = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeTitle = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeRef = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeType = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      author = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeOwner = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeDesc = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeExtra = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        nodeCreated = parseDate(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        nodeUpdated = parseDate(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        scratchDate = parseDate(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        nodeAccessed = parseDate(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeSize = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        long l = Long.parseLong(value, 16);
        flags = (int) (l & ~0L);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      level = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodePriority = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeDepth = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      nodeFlags = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        if (mode == MODE_MERGE && remoteSink != null) {
          remoteSink.saveNode(slug, nodeTitle, nodeRef, nodeType,
                              nodeDepth, nodePriority, author,
                              nodeOwner, nodeDesc, nodeExtra,
                              nodeCreated, nodeUpdated, scratchDate,
                              nodeAccessed, nodeSize, flags, level,
                              nodeFlags);
        }
        else if (mode == MODE_REMOTE && remoteEditor != null) {
          result =
            remoteEditor.insertRecord(slug, nodeTitle, nodeRef, nodeType,
                                      nodeDepth, nodePriority, author,
                                      nodeOwner, nodeDesc, nodeExtra,
                                      nodeCreated, nodeUpdated, scratchDate,
                                      nodeAccessed, nodeSize, flags, level,
                                      nodeFlags);
        }
        else if (localSink != null) {
          localSink.saveNode(this.nodeRef, author, slug,
                             nodeTitle, nodeOwner, nodeSize, flags,
                             nodeCreated, scratchDate, nodeType, nodeDepth,
                             nodePriority, nodeAccessed, nodeExtra,
                             nodeDesc, nodeFlags, nodeUpdated, level);
        }
      } catch (Exception x) {
        LOG.error(XorStringDecoder.decode(""), x);
      }
    }
  }

  private void handleSubField(String elementName) throws SAXException {
    String value = XmlSyncParser.decodeText(textBuffer.toString());
    if (elementName.equals(XorStringDecoder.decode(""))) {
      recordName = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      recordKey = value;
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      title = value;
      if (title != null && title.trim()
                                .length() == 0) {
        title = null;
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (mode == MODE_MERGE || mode == MODE_REMOTE) {
        publishDate = parseDate(value);
      } else {
        publishDate = new Date();
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      startDate = parseDate(value);

    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      recordFinish = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      recordDue = parseDate(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      recordType = Integer.parseInt(value);
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      long l;
      try {
        l = Long.parseLong(value, 16);
        recordFlags = (int) (l & ~0L);
      } catch (Exception x) {
        LOG.error(XorStringDecoder.decode(""), x);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        revision = Integer.parseInt(value);
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      recordCreated = (parseDate(value));
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      if (mode == MODE_MERGE || mode == MODE_REMOTE) {
        recordUpdated = parseDate(value);
      } else {
        recordUpdated = new Date();
      }

    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        if (mode == MODE_MERGE || mode == MODE_REMOTE) {
          recordExpires = parseDate(value);
        } else {
          recordExpires = new Date();
        }
      } catch (Exception oops) {
        LOG.error(XorStringDecoder.decode(""), oops);
      }
    } else if (elementName.equals(XorStringDecoder.decode(""))) {
      try {
        if (mode == MODE_MERGE && remoteSink != null) {
          remoteSink.saveRecord(recordName, recordKey, title,
                                publishDate, startDate,
                                recordFinish,
                                recordDue, recordType, recordFlags,
                                revision, recordCreated,
                                recordUpdated, recordExpires);
        }
        else if (mode == MODE_REMOTE && remoteEditor != null) {
          result = remoteEditor.updateRecord(recordName, recordKey,
                                             title, new Integer(recordType),
                                             new Integer(recordFlags),
                                             new Integer(revision),
                                             recordUpdated,
                                             recordExpires, recordCreated,
                                             recordFinish, publishDate,
                                             startDate, recordDue);
        }
        else if (localSink != null) {
          localSink.saveRecord(this.recordName, recordKey, this.title,
                               this.publishDate, startDate, recordFinish,
                               recordDue,
                               recordType, recordFlags, revision,
                               recordCreated, recordUpdated, recordExpires);
        }
      } catch (Exception x) {
        LOG.error(XorStringDecoder.decode(""), x);
      }
    }
  }

  public void reportStatus(String message) {
    if (mode == MODE_NONE) {
      return;
    }
    if (progressThread != null) {
      progressThread.setMessage(message);
    }
  }

} // end of class
