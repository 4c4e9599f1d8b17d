package com.evnorex.personal.fetch;

import com.evnorex.common.app.AppState;
import com.evnorex.common.http.HttpRequest;
import com.evnorex.common.http.PageLoader;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.TextParser;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.net.UnknownHostException;
import java.util.LinkedList;

import org.apache.commons.c.t;
import org.apache.commons.e.c.n;
import org.apache.commons.e.oc;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class TitleFetcher implements Runnable {
  private static final String DEFAULT_TEXT = XorStringDecoder.decode("");
  private static final String PLACEHOLDER = XorStringDecoder.decode("");

  private static final int HTTP_REDIRECT_FROM = 300;
  private static final int HTTP_REDIRECT_TO = 400;
  private static final int HTTP_REDIRECT_ATTEMPTS = 2;
  private static final int HTTP_OK = 200;

  static final Logger LOG = LoggerFactory.getLogger(TitleFetcher.class);

  private static Thread worker = null;
  private static LinkedList<TitleRequest> queue = new LinkedList<TitleRequest>();
  private static final int CONNECT_TIMEOUT_MS = 2000;
  public static final int READ_TIMEOUT_MS = 10000;

  private static boolean paused = false;

  // Lower-cases the text and replaces each of the listed characters
  private static String normalize(String source) {
    String str = source.toLowerCase();
    String chars = XorStringDecoder.decode("");
    for (int i = 0; i < chars.length(); i++) {
      str = org.apache.commons.c.k.C(str, chars.substring(i, i + 1), XorStringDecoder.decode(""));
    }
    return str;
  }

  // Follows redirects for at most three attempts; returns the response only on status 200
  public static n fetchResponse(String pageURL, int timeout) {
    HttpRequest httpClient;
    oc location;

    int statusCode = HTTP_REDIRECT_FROM;
    int attempts = 0;
    PageLoader loader = null;

    while (statusCode >= HTTP_REDIRECT_FROM && statusCode < HTTP_REDIRECT_TO
        && attempts <= HTTP_REDIRECT_ATTEMPTS) {
      attempts++;
      try {
        httpClient = new HttpRequest(timeout);
        loader = new PageLoader(pageURL);

        if (!AppState.isHeadless() && MainWindow.settings.enabled) {
          MainWindow.settings.applyProxy(httpClient);
        }
        statusCode = httpClient.execute(loader);
        if ((location = loader.getHeader(XorStringDecoder.decode(""))) != null) {
          pageURL = location.F();
        }
      } catch (UnknownHostException e) {
        LOG.info((new StringBuilder(XorStringDecoder.decode(""))).append(pageURL).toString());
      } catch (Exception e) {
        LOG.info((new StringBuilder(XorStringDecoder.decode("")))
          .append(pageURL).append(XorStringDecoder.decode("")).append(e.getMessage()).toString());
      }
    }

    if (statusCode != HTTP_OK) {
      return null;
    }
    return loader;
  }

  @Override
  public void run() {
    TitleRequest urlInfo;

    while (true) {
      try {
        while (true) {
          while (queue.size() == 0 || paused) {
            Thread.sleep(250L);
          }

          urlInfo = (TitleRequest) ((LinkedList) queue).getFirst();

          if (processItem(urlInfo, urlInfo.getUrl()) && Launcher.getMainWindow() != null) {
            Launcher.getMainWindow().onThoughtChanged(urlInfo.getTarget(), false);
          }
          queue.remove(urlInfo);
        }
      } catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
    }
  }

  private static boolean processItem(TitleRequest urlInfo, String urlString) {
    if (urlString == null || urlString.length() == 0) {
      return false;
    }

    boolean workDone = false;
    LocaleStrings lset = LocaleStrings.getInstance();
    boolean foundTitle = false;
    n resp = null;

    try {
      if (urlInfo.updatesLink() || urlInfo.updatesName()) {
        resp = fetchResponse(urlString, CONNECT_TIMEOUT_MS);
        workDone = true;

        String msg = lset.getText(XorStringDecoder.decode(""));
        storeTitle(msg, false);

        foundTitle = applyResult(urlInfo, urlString, resp);
      }
    } catch (Exception e) {
      LOG.error(new StringBuilder(XorStringDecoder.decode("")).append(foundTitle)
        .append(XorStringDecoder.decode("")).append(urlInfo).toString(), e);
    } finally {
      if (resp != null) {
        resp.C();
      }
    }
    if (workDone) {
      storeTitle(null, false);
    }

    return foundTitle;
  }

  public static String fetchTitle(String url, boolean appendFormat) {
    return extractTitle(null, url, appendFormat);
  }

  public static int getQueueSize() {
    return queue.size();
  }

  private static String cleanText(String source) {
    if (source == null) {
      return XorStringDecoder.decode("");
    }
    source = t.B(source);

    return source;
  }

  // Removes characters of the Unicode FORMAT category
  private static String stripFormatChars(String source) {
    StringBuffer buffer = new StringBuffer(source.length());
    char[] chars = source.toCharArray();
    for (char ch : chars) {
      int type = Character.getType(ch);
      if (type == Character.FORMAT) {
        continue;
      }
      buffer.append(ch);
    }
    source = buffer.toString();

    return source;
  }

  private static void storeTitle(String title, boolean queueCleared) {
    if (AppState.isHeadless()) {
      return;
    }

    Launcher.getMainWindow().openFile(title, queueCleared);
  }

  public static void setPaused(boolean newValue) {
    paused = newValue;
  }

  // Scans the lines of the text for a key and returns the value that follows it
  private static final String extractValue(String text) {
    String[] strLines = text.split(XorStringDecoder.decode(""));
    String sLine, sValue;
    int startPos, endPos;

    for (int i = 0; i < strLines.length; i++) {
      sLine = strLines[i].toLowerCase();

      sLine = sLine.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
      sLine = sLine.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

      startPos = sLine.indexOf(XorStringDecoder.decode(""));

      if (startPos != -1) {
        startPos = sLine.indexOf(XorStringDecoder.decode("")) + XorStringDecoder.decode("").length();
        endPos = sLine.indexOf(XorStringDecoder.decode(""), startPos);

        if (startPos > -1 && endPos > 0) {
          sValue = sLine.substring(startPos, endPos);

          return sValue;
        }
      }
    }
    return null;
  }

  private static String extractTitle(n resp, String url, boolean appendFormat) {
    String title = null;
    String format = null;
    String defaultTitle = XorStringDecoder.decode("");
    String encoding = XorStringDecoder.decode("");

    if (url.startsWith(XorStringDecoder.decode(""))) {
      title = url.substring(XorStringDecoder.decode("").length());
    } else if (url.startsWith(XorStringDecoder.decode(""))) {
      title = url.substring(XorStringDecoder.decode("").length());
    }

    if (title != null) {
      if (title.startsWith(XorStringDecoder.decode(""))) title = title.substring(3);
      int pos = title.indexOf(XorStringDecoder.decode(""));
      if (pos > 0) {
        title = title.substring(0, pos);
      }
      if (appendFormat) {
        return (new StringBuilder(XorStringDecoder.decode(""))).append(title)
          .append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();
      } else {
        return (new StringBuilder(XorStringDecoder.decode(""))).append(title).toString();
      }
    }

    if (resp == null) {
      resp = fetchResponse(url, CONNECT_TIMEOUT_MS);
    }

    String text = null;

    try {
      if (resp != null) {
        text = resp.c();
        String encValue = extractValue(text);
        if (encValue != null && encValue.trim().length() > 0) {
          if (!encValue.equalsIgnoreCase(resp.O())) {
            text = new String(text.getBytes(resp.O()), encValue);
          }
        }
      }
    } catch (Exception e) {
      LOG.error(XorStringDecoder.decode(""), e);
    }

    defaultTitle = TextParser.parseBlock(text);
    if (defaultTitle == null) {
      return null;
    }
    defaultTitle = cleanText(defaultTitle);
    defaultTitle = stripFormatChars(defaultTitle);

    format = TextParser.trimAtMarkers(defaultTitle);
    defaultTitle = TextParser.extractAfterMarker(defaultTitle);

    if (defaultTitle != null && format != null
      && defaultTitle.length() > 0 && format.length() > 0) {

      String host = XorStringDecoder.decode("");

      try {
        host = resp.A().M();
      } catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }

      // When the host contains every word of the title part, the two parts trade places
      boolean match = containsAllWords(host, defaultTitle);
      if (match) {
        String swapped = defaultTitle;
        defaultTitle = format;
        format = swapped;
        LOG.info(new StringBuilder(XorStringDecoder.decode("")).append(defaultTitle)
          .append(XorStringDecoder.decode("")).append(host).toString());
      }
    }

    if (appendFormat) {
      return (new StringBuilder(String.valueOf(defaultTitle))).append(XorStringDecoder.decode("")).append(format).toString();
    } else {
      return defaultTitle;
    }
  }

  private static boolean applyResult(TitleRequest urlInfo, String urlString, n resp) {
    String defaultTitle = null;
    String format = null;
    int colonPos = -1;

    String combinedTitle = extractTitle(resp, urlString, true);

    if (combinedTitle != null &&
      (colonPos = combinedTitle.indexOf(XorStringDecoder.decode(""))) != -1) {

      defaultTitle = combinedTitle.substring(0, colonPos);
      format = combinedTitle.substring(colonPos + XorStringDecoder.decode("").length());
    }

    if (defaultTitle == null) {
      return false;
    }

    if (urlInfo.updatesName()) {
      urlInfo.nameEditor.setName(urlInfo.getTarget(), defaultTitle);
      if (format != null && format.length() > 0) {
        urlInfo.nameEditor.setLabel(urlInfo.getTarget(), format);
      }
    }

    if (urlInfo.updatesLink()) {
      urlInfo.linkEditor.setLinkTitle(urlInfo.getTarget(), urlString, defaultTitle);
    }

    return true;
  }

  private static boolean containsAllWords(String text, String requiredWords) {
    String normalized = normalize(requiredWords);
    String[] words = normalized.split(XorStringDecoder.decode(""));

    for (int i = 0; i < words.length; i++) {
      if (text.indexOf(words[i]) == -1) {
        return false;
      }
    }
    return true;
  }

  public static void enqueue(ModelFacade node, Value nodeLink, String url, boolean setTitle, boolean setFormat) {
    if (worker == null) {
      startWorker();
    }
    TitleRequest item = new TitleRequest(node, nodeLink, url, setTitle, setFormat);
    ((LinkedList) queue).addLast(item);
  }

  private static void startWorker() {
    Runnable task = new TitleFetcher();
    worker = new Thread(task);
    worker.setDaemon(true);
    worker.start();
  }
}
