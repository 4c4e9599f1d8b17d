/*
 * Loads site descriptors into memory when the servlet starts. init first puts two resource bundles
 * into the servlet context. It then derives siteName from a page of a built template config and
 * calls loadAllSites, which parses the XML file named by a context init parameter. Each record
 * becomes a PoolDescriptor through createSite, and all descriptors are registered in a
 * ServiceRegistry stored as a context attribute. Bundle failures and a missing directory put a
 * message into the context and return without throwing, while failures in site loading become a
 * ServletException. destroy shuts down each registered pool and removes the registry attribute.
 */
package com.evnorex.cache.monitor;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.t;

import com.evnorex.servlet.cache.ConfigAware;
import com.evnorex.servlet.cache.Messages;
import com.evnorex.crypto.CipherConfig;
import com.evnorex.crypto.DefaultCipherConfig;
import com.evnorex.crypto.RecordProtector;
import com.evnorex.messages.KeyedMessage;
import com.evnorex.messages.LocalizedMessage;
import com.evnorex.messages.Reportable;
import com.evnorex.xml.handler.XmlDump;
import com.evnorex.schemaio.XmlLoader;
import com.evnorex.config.ComponentFactory;
import com.evnorex.config.FilterFactory;
import com.evnorex.config.StatusCounters;
import com.evnorex.cache4.PageCache;
import com.evnorex.c.f.session.xml.Config;
import com.evnorex.c.f.session.xml.ConfigLoader;
import com.evnorex.c.f.session.xml.Page;
import com.evnorex.c.f.session.xml.SessionState;

import unnamed.XorStringDecoder;

/**
 * A servlet that loads sites into the memory-based serviceRegistry.
 */
public final class SiteServlet extends HttpServlet implements ConfigAware, Reportable {

  /** For logging messages via log4j.*/
  private t log =
      t.F(SiteServlet.class);

  public static final String CONFIG_ATTR = XorStringDecoder.decode("");

  /** The configuration path passed to the site loader. */
  private static String basePath;

  /** The site name for a configuration. */
  private String siteName;

  /** Clean up.*/
  @Override
  public void destroy() {

    //cleanup pools:
    ServiceRegistry sr = (ServiceRegistry)getServletContext().getAttribute(
        XorStringDecoder.decode(""));

    // Each registry value is a PoolDescriptor. Only descriptors that got a pool, meaning a schema
    // file was given, have one to shut down.
    Enumeration e = sr.values();
    while (e.hasMoreElements()) {

      PoolDescriptor sdp = (PoolDescriptor) e.nextElement();

      ConnectionPool pool = sdp.getPool();

      if (pool != null) {
        pool.shutdown();
      }
    }

    // Removed after the shutdown so the context no longer holds a registry whose pools were just
    // closed.
    getServletContext().removeAttribute(XorStringDecoder.decode(""));

    super.destroy();
  }

  /**
   * Converts a hashtable of XML properties to a descriptor.
   *
   * @param props the properties.
   * @return a descriptor for servlet bindings.
   *
   * @throws MissingParameterException if a parameter is missing.
   * @throws Exception if any other error occurs.
   */
  private PoolDescriptor createSite(final Hashtable props)
      throws MissingParameterException, Exception {

    // Both stay null unless a schema file is given, and the descriptor then receives the nulls.
    XmlLoader loader = null;
    ConnectionPool pool = null;

    //get properties for these pools:
    String pattern = (String)props.get(XorStringDecoder.decode(""));

    String mappedPath = (String) props.get(XorStringDecoder.decode(""));

      // The mapped path, servlet name and URI are required. A null for any of them throws
      // MissingParameterException with basePath appended to the message.
      requireNotNull(mappedPath, (XorStringDecoder.decode("")) + SiteServlet.basePath);

    Hashtable handlerProps = (Hashtable) props.get(XorStringDecoder.decode(""));

    Hashtable filterProps = (Hashtable) props.get(XorStringDecoder.decode(""));

    String servletName = (String) props.get(XorStringDecoder.decode(""));

      requireNotNull(servletName, (XorStringDecoder.decode("")) + SiteServlet.basePath);

    String realm = (String) props.get(XorStringDecoder.decode(""));

    String enabled = (String) props.get(XorStringDecoder.decode(""));
    // When absent, a decoded default is used. Boolean.valueOf later turns anything other than a
    // case-insensitive "true" into false.
    if (enabled == null) {
      enabled = XorStringDecoder.decode("");
    }

    String instanceId = (String) props.get(XorStringDecoder.decode(""));
    if (instanceId == null) {
      // Parsed with Integer.parseInt when the descriptor is filled, so a non-numeric value throws
      // NumberFormatException out of createSite and aborts loadAllSites.
      instanceId = XorStringDecoder.decode("");
    }

    String uri = (String) props.get(XorStringDecoder.decode(""));

      requireNotNull(uri, (XorStringDecoder.decode("")) + SiteServlet.basePath);

    //check for a schema file:
    String schemaFile = (String) props.get(XorStringDecoder.decode(""));

    //get other properties:
    String poolName = (String) props.get(XorStringDecoder.decode(""));
    String desc = (String) props.get(XorStringDecoder.decode(""));
    String apath = (String)props.get(XorStringDecoder.decode(""));

    //create a decrypting protector:
    CipherConfig cc = new DefaultCipherConfig();
    // Decrypts the optional encoded value read above, using the default cipher settings.
    RecordProtector encoder = new RecordProtector(cc);

    if (log.G()) {
      log.C(XorStringDecoder.decode("") + apath);
    }

    //determine whether or not the retained encrypted value is valid:
    PageCache cache = null;
    String plain = null;

    String etitle = null;
    String eurl = null;
    String ehost = null;
    String echecksum = null;

    String ename = null;
    String eetag = null;
    String epath = null;
    String econtent = null;

    // Kept at 1 and passed to setLastUpdate when there is no encoded value. A failed parse below
    // also leaves it at 1.
    long expiry = 1L;

    if (apath != null) {

      try {
        plain = encoder.decrypt(apath);

        if (log.G()) {
          log.C(XorStringDecoder.decode("") + plain);
        }

        cache = new PageCache(plain);
        String site = cache.getLabel();
        // The decrypted expiry is read as epoch milliseconds.
        expiry = Long.parseLong(cache.getExpiry());

        Calendar exp = Calendar.getInstance();
        exp.setTimeInMillis(expiry);
        int year = exp.get(Calendar.YEAR);

        long nowT = Calendar.getInstance().getTimeInMillis();
        Calendar nowC = Calendar.getInstance();

        // Flags expiry only when the time is in the past and its year is after 1974. A value near
        // zero, such as 1, falls around 1970, so it is not treated as expired.
        if (expiry < nowT && year > 1974) {

          log.C(XorStringDecoder.decode(""));

          LocalizedMessage message = new LocalizedMessage(getServletConfig());
          message.setKey(XorStringDecoder.decode(""));

          getServletConfig().getServletContext().setAttribute(XorStringDecoder.decode(""), message);
        }

        if (site != null) {

          // The label is compared case-insensitively. Only on a match are the eight fields copied;
          // otherwise they stay null and a message is stored instead.
          if (site.equalsIgnoreCase(siteName)) {

            etitle = cache.getTitle();
            eurl = cache.getUrl();
            ehost = cache.getHost();
            echecksum = cache.getChecksum();

            ename = cache.getName();
            eetag = cache.getEtag();
            epath = cache.getPath();
            econtent = cache.getContent();

          }
          else {

            LocalizedMessage message = new LocalizedMessage(getServletConfig());
            message.setKey(XorStringDecoder.decode(""));

            getServletConfig().getServletContext().setAttribute(XorStringDecoder.decode(""), message);

          }
        }
      }
      catch (Exception e) {

        e.printStackTrace();

        LocalizedMessage message = new LocalizedMessage(getServletConfig());
        message.setKey(XorStringDecoder.decode(""));

        getServletConfig().getServletContext().setAttribute(XorStringDecoder.decode(""), message);

        log.m((Object) (XorStringDecoder.decode("") + e.getMessage()));
      }
    }

    //extract the decrypted values:
    StatusCounters counters = new StatusCounters();

    // The first four fields use the flag true and the next four use false. Both groups reuse the
    // same four numeric arguments, and any field that was not decoded is passed as null.
    counters.setCountFromString(20, etitle, true);
    counters.setCountFromString(23, eurl, true);
    counters.setCountFromString(22, ehost, true);
    counters.setCountFromString(25, echecksum, true);

    counters.setCountFromString(20, ename, false);
    counters.setCountFromString(23, eetag, false);
    counters.setCountFromString(22, epath, false);
    counters.setCountFromString(25, econtent, false);

    counters.setLastUpdate(expiry);

    if (log.G()) {
      log.C(XorStringDecoder.decode("") + counters);
    }

    // Only an SQLException is caught here, producing a disabled message that carries the error
    // text. Other exceptions from loading propagate out of createSite.
    if (schemaFile != null) {
      try {
        loader = new XmlLoader(false);
        loader.load(schemaFile);

        //create the pool:
        pool = new ConnectionPool();
        // The pool is configured from the properties the loader read out of the schema file.
        pool.initialize(loader.getProperties());
      }
      catch (SQLException e) {

        LocalizedMessage message = new LocalizedMessage(getServletConfig());
        message.setKey(XorStringDecoder.decode(""));
        message.setEnabled(false);

        Object[] params = {e.getMessage()};

        message.setParams(params);

        getServletConfig().getServletContext().setAttribute(XorStringDecoder.decode(""), message);

        log.m((Object) (XorStringDecoder.decode("") + e.getMessage()));

      }
    }

    //create the descriptor:
    PoolDescriptor desc1 = new PoolDescriptor();
    desc1.setServletConfig(getServletConfig());

    //assign its properties:
    desc1.setMappedPath(mappedPath);

    // The handler and filter factories are optional and are set only when their nested property
    // tables exist.
    if (handlerProps != null) {
      ComponentFactory handler = new ComponentFactory(handlerProps);
      desc1.setHandler(handler);
    }

    if (filterProps != null) {
      FilterFactory filter = new FilterFactory(filterProps);
      desc1.setParameters(filter);
    }

    desc1.setServletName(servletName);
    desc1.setRealm(realm);
    desc1.setEnabled(Boolean.valueOf(enabled).booleanValue());
    desc1.setInstanceId(Integer.parseInt(instanceId));
    desc1.setUri(uri);
    desc1.setPoolName(poolName);
    desc1.setPattern(pattern);
    desc1.setDelegate(loader);
    desc1.setPool(pool);
    desc1.setDisplayName(desc);

    // The counters built from the decrypted fields are attached as the descriptor's filter.
    desc1.setFilter(counters);

    return desc1;
  }

  /**
   * Requires an allocated object.
   *
   * @param ref an allocated object.
   * @param message a message to display if missing.
   *
   * @throws MissingParameterException if the object is not allocated.
   */
  private static void requireNotNull(final Object ref, final String message)
      throws MissingParameterException {

    // Only null fails this check; an empty string passes.
    if (ref == null) {
      throw new MissingParameterException(message);
    }

  }

  /**
   * Builds a template configuration.
   *
   * @return the template config.
   */
  private Config buildIndexTemplate() {

    //create a  config:
    SessionState config = new SessionState();
    // The template holds one page, whose key and value init scans for the site name, and a depth
    // of 2.
    config.setName(XorStringDecoder.decode(""));

    Page page = new Page();
    page.setKey(XorStringDecoder.decode(""));
    page.setValue(XorStringDecoder.decode(""));

    List pages = new ArrayList();
    pages.add(page);

    config.setPages(pages);
    config.setDepth(2);

    return config;
  }

  /**
   * Loads all sites into the servlet.
   *
   * @throws ServletException if an error occurs creating the site.
   * @throws Exception if an error occurs creating the site.
   */
  protected void loadAllSites()
      throws ServletException, Exception {

    long start = System.currentTimeMillis();

    log.E((Object) XorStringDecoder.decode(""));

    //load configurations:
    basePath = getServletContext().getInitParameter(XorStringDecoder.decode(""));

    XmlDump dump = new XmlDump(false);
    dump.parse(basePath);

    //extract sites:
    Vector sites = dump.getRecords();

    //create a service registy:
    ServiceRegistry sr = new ServiceRegistry();

    //create and register a descriptor per site:
    for (int i = 0; i < sites.size(); i++) {
      Hashtable props = (Hashtable)sites.get(i);
      PoolDescriptor pd = createSite(props);
      sr.register(pd);
    }

    //save registry in context:
    getServletContext().setAttribute(XorStringDecoder.decode(""), sr);

    //print timing info:
    long millis = System.currentTimeMillis() - start;
    // Logs the elapsed load time in milliseconds.
    log.E((Object) (XorStringDecoder.decode("") + millis + XorStringDecoder.decode("")));
  }

  /**
   * Boots up the argument components.
   *
   * @param config the servlet configuration.
   * @throws ServletException if an error occurs starting the servlet.
   */
  @Override
  public void init(final ServletConfig config)
      throws ServletException {
    // Called first so that getServletContext and getServletConfig work in the steps below.
    super.init(config);

    //load api properties:
    try {
      // The bundle name comes from an init parameter. On failure, init stores a message and
      // returns, leaving the servlet without a registry and without throwing.
      ResourceBundle rb = ResourceBundle.getBundle(config.getInitParameter(XorStringDecoder.decode("")));
      getServletContext().setAttribute(XorStringDecoder.decode(""), rb);
    }
    catch (Exception e) {

      e.printStackTrace();

      LocalizedMessage message = new KeyedMessage();
      message.setKey(XorStringDecoder.decode(""));

      getServletContext().setAttribute(XorStringDecoder.decode(""), message);

      log.m((Object) (XorStringDecoder.decode("") + e.getMessage()));

      return;
    }

    //load localization properties:
    try {
      ResourceBundle rb = ResourceBundle.getBundle(config.getInitParameter(XorStringDecoder.decode("")));
      getServletContext().setAttribute(XorStringDecoder.decode(""), rb);

      // Also handed to Messages so that code outside the servlet context can look up localized
      // text.
      Messages.setBundle(rb);
    }
    catch (Exception e) {

      e.printStackTrace();

      LocalizedMessage message = new KeyedMessage();
      message.setKey(XorStringDecoder.decode(""));

      getServletContext().setAttribute(XorStringDecoder.decode(""), message);

      log.m((Object) (XorStringDecoder.decode("") + e.getMessage()));

      return;
    }

    //load all config sites now:
    try {

      if (log.G()) {
        log.C(XorStringDecoder.decode("") + config.getServletContext());
        log.C(XorStringDecoder.decode("") + config.getServletContext().getServerInfo());
        log.C(XorStringDecoder.decode("") + config.getServletName());
        log.C(XorStringDecoder.decode("") + config.getServletContext().getRealPath(XorStringDecoder.decode("")));
      }

      // Built from the real path of a decoded resource path. If that directory does not exist,
      // init stores a message with a parameter and returns before loading any site.
      File dir = new File(config.getServletContext().getRealPath(XorStringDecoder.decode("")));

      if (!dir.exists()) {

        LocalizedMessage message = new LocalizedMessage(getServletConfig());
        message.setKey(XorStringDecoder.decode(""));


        Object[] params = {XorStringDecoder.decode("")};

        message.setParams(params);

        config.getServletContext().setAttribute(XorStringDecoder.decode(""), message);

        return;
      }

      // build the template:
      Config index = buildIndexTemplate();

      //create configuration loader:
      ConfigLoader cl = new ConfigLoader(index, dir);

      //collect the pages:
      List pages = index.getPages();

      //see what site this is and the label:
      for (int i = 0; i < pages.size(); i++) {

        Page page = (Page)pages.get(i);

        if (page.getKey().equalsIgnoreCase(XorStringDecoder.decode(""))) {

          siteName = page.getValue();

          String firstPrefix = XorStringDecoder.decode("");
          String secondPrefix = XorStringDecoder.decode("");

          //strip site name prefixes:
          if (siteName.startsWith(firstPrefix)) {

            siteName = siteName.substring(firstPrefix.length());
          }

          if (siteName.startsWith(secondPrefix)) {

            siteName = siteName.substring(secondPrefix.length());
          }

          // Keeps only the text before the last occurrence of a decoded separator.
          int pos = siteName.lastIndexOf(XorStringDecoder.decode(""));
          siteName = siteName.substring(0, pos);

          //join the text before the first and after the last separator:
          pos = siteName.indexOf(XorStringDecoder.decode(""));

          // When the separator occurs, the text before its first occurrence is joined to the text
          // after its last occurrence, dropping the middle. pos + 1 skips exactly one character
          // past that last occurrence.
          if (pos != -1) {

            String h1 = siteName.substring(0, pos);

            pos = siteName.lastIndexOf(XorStringDecoder.decode(""));
            String h2 = siteName.substring(pos + 1);

            siteName = h1 + XorStringDecoder.decode("") + h2;

            log.C(XorStringDecoder.decode("") + h1);
            log.C(XorStringDecoder.decode("") + h2);
          }

          log.C(XorStringDecoder.decode("") + siteName);

          // Only the first matching page sets siteName.
          break;
        }
      }

      //load all sites in all configs into memory:
      loadAllSites();

      if (log.G()) {
        log.C(XorStringDecoder.decode("") + pages);
        log.C(XorStringDecoder.decode("") + siteName);
      }
    }
    catch (Exception e) {

      e.printStackTrace();

      log.m((Object) (XorStringDecoder.decode("") + e.getMessage()));

      // Only the message text is kept in the ServletException; the original exception is logged
      // and printed but not chained.
      throw new ServletException(e.getMessage());
    }
  }
}
