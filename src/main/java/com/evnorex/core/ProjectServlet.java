/*
 * Opens one database from a configuration file and keeps it together with the config, data store,
 * indexer, cache and an optional monitor. Each opened instance is registered in a static registry
 * keyed by its instance name, so other code can find, count or broadcast to it. The constructors
 * and F(req, resp) all reach open, which builds those objects in order and registers the instance
 * last. Most data methods forward to the database; some throw IoError when nothing is open, while
 * others quietly return false, null or zero. F(req, resp) picks this class's settings map from the
 * entries returned by resp.h(), opens read-only from the path there, optionally attaches a
 * listener and a monitor, and publishes the instance as a servlet-context attribute; F() shuts it
 * down.
 */
package com.evnorex.core;

import com.evnorex.core.cache.Cache;
import com.evnorex.xml.Config;
import com.evnorex.core.database.Database;
import com.evnorex.search.index.Document2;
import com.evnorex.core.errors.IoError;
import com.evnorex.core.index.Indexer;
import com.evnorex.core.monitor.EventSink;
import com.evnorex.core.monitor.Monitor;
import com.evnorex.core.monitor.MonitorSettings;
import com.evnorex.core.schedule.Schedule;
import com.evnorex.core.store.DataStore;
import com.evnorex.core.util.LogFile;
import com.evnorex.core.util.Registry;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.a.a.c;
import org.apache.a.e.a_2;
import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class ProjectServlet implements c
{
   private static final t logger;

  /**
   * Set by open to the config file itself, not a folder: open refuses any path that is not an
   * existing regular file.
   */
  private File directory;

  private Config config;

  private Database database;

  private Monitor monitor;

  private DataStore dataStore;

  private Indexer indexer;

  /**
   * Shared by every instance in the class loader and null until the first successful open creates
   * it, which is why each static helper below checks for null.
   */
  private static Registry registry;

  /**
   * Taken from the config, or from an explicit non-empty name given to open; it is both the
   * registry key and the servlet-context attribute name.
   */
  private String instanceName;

  private static final String versionKey;

  private static final String nameKey; 

  private static final String separatorKey; 

  private static final String sessionKey;

  private static final String attrKey;
  
  private static final String defaultKey;

  private static final String hostKey;

  private static final String rootKey;

  private static final String logKey;

  private Cache cache;

  public static String getDefaultName()
  {
      return XorStringDecoder.decode("");
  }
  
  public static void broadcast(String message)
  {
    if (registry != null)
      registry.broadcast(message);
  }

  public static boolean isRegistered(String name)
  {
    if (registry != null) {
      return registry.contains(name);
    }
    return false;
  }

  public static ProjectServlet getInstance(String name)
  {
    if (registry != null) {
      return (ProjectServlet)registry.get(name);
    }
    return null;
  }

  /**
   * Returns null rather than an empty enumeration until some instance has been opened, so callers
   * must check for it.
   */
  public static Enumeration<String> getInstanceNames()
  {
    if (registry != null) {
      return registry.names();
    }
    return null;
  }

  public static int getInstanceCount()
  {
    if (registry != null) {
      return registry.size();
    }
    return 0;
  }

  /**
   * Static, so the last constructor call that passes a context name wins for every instance; it is
   * assigned before open runs and stays set even if open then throws.
   */
  private static String contextName = null;

  public static String getContextName()
  {
    return contextName;
  }

  public String getInstanceName()
  {
    return this.instanceName;
  }

  public DataStore getDataStore()
  {
    return this.dataStore;
  }

  /**
   * Validates the path and name, builds the collaborators and registers this instance; every check
   * throws IoError before any database is created, so a failed open leaves nothing registered.
   */
  private synchronized void open(String pathName, String instanceName, boolean readOnly, boolean backup)
    throws Exception
  {
    if (pathName == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    File tempDir = new File(pathName);
    // A missing file and a directory both fail here.
    if ((!tempDir.exists()) || (!tempDir.isFile())) {
      throw new IoError(XorStringDecoder.decode(""));
    }

    this.directory = tempDir;
    this.config = new Config(this.directory);
    this.instanceName = this.config.get(XorStringDecoder.decode(""));
    // An explicit name overrides the stored one and is written back into the config, e.g. argument
    // "alpha" replaces the stored name, while null or "" keeps the stored value.
    if ((instanceName != null) && (instanceName.length() > 0)) {
      this.instanceName = instanceName;
      this.config.put(XorStringDecoder.decode(""), this.instanceName);
    }
    if ((this.instanceName == null) || (this.instanceName.length() == 0))
    {
      throw new IoError(XorStringDecoder.decode(""));
    }
    // Duplicate names are rejected, so a second instance can't replace the first one's registry
    // entry.
    if ((registry != null) && (registry.contains(this.instanceName))) {
      throw new IoError(XorStringDecoder.decode(""));
    }

    // The database must exist before the data store and cache, which are both built on it.
    this.database = new Database(this.config, readOnly, backup);
    this.dataStore = new DataStore(this.config, this.database);

    this.indexer = new Indexer(this.config);

    this.cache = new Cache(this.database);

    // Created lazily, and filled only after every step above has succeeded.
    if (registry == null) {
      registry = new Registry();
    }
    registry.put(this.instanceName, this);
  }

  public void load(String fileName)
    throws Exception
  {
    if (this.database != null)
      this.database.load(fileName);
  }

  public void save()
    throws Exception
  {
    if (this.database != null)
      this.database.save();
  }

  public void release()
    throws Exception
  {
    if (this.database != null)
      this.database.release();
  }

  /**
   * release runs first; if it throws, the exception propagates and stopMonitor is not reached.
   */
  public void shutdown()
    throws Exception
  {
    release();
    stopMonitor();
  }

  public void dispose()
  {
    if (this.database != null) {
      this.database.dispose();
    }
  }

  public boolean hasChanges()
    throws Exception
  {
    if (this.database != null) {
      return this.database.hasChanges();
    }
    return false;
  }

  /**
   * Throws IoError when nothing is open, like the count, lookup and fetch methods below, whereas
   * removeEntry, findEntry, hasEntry and isAvailable just return a default.
   */
  public void addEntry(Document2 entry, boolean overwrite, boolean caseInsensitive)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    this.database.addEntry(entry, overwrite, caseInsensitive);
  }

  public void removeEntry(String key)
    throws Exception
  {
    if (this.database != null)
      this.database.removeEntry(key);
  }

  public Document2 findEntry(String key, String sub, String obj)
  {
    if (this.database != null) {
      return this.database.findEntry(key, sub, obj);
    }
    return null;
  }

  public boolean hasEntry(String key, String sub, String obj)
  {
    if (this.database != null) {
      return this.database.hasEntry(key, sub, obj);
    }
    return false;
  }

  public int countItems(String key, String sub, String obj)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    return this.database.countItems(key, sub, obj);
  }

  public int countMatches(String key, String sub, String obj)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    return this.database.countMatches(key, sub, obj);
  }

  public int count(String key)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    return this.database.count(key);
  }

  public boolean isAvailable(String key)
    throws Exception
  {
    if (this.database != null) {
      return this.database.isAvailable(key);
    }
    return false;
  }

  public int lookup(String key, String sub)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    return this.database.lookup(key, sub);
  }

  public Document2 fetchItem(String key, int index)
    throws Exception
  {
    if (this.database == null) {
      throw new IoError(XorStringDecoder.decode(""));
    }
    return this.database.fetchItem(key, index);
  }

  /**
   * Loads the class through this class's loader and creates it with its no-argument constructor;
   * it must implement EventSink or the cast fails. Without an open database the name is ignored
   * and the class is never loaded.
   */
  public void registerListener(String className)
    throws Exception
  {
    if (this.database != null) {
      Class cls = super.getClass().getClassLoader().loadClass(className);
      EventSink listener = (EventSink)cls.newInstance();
      this.database.addListener(listener);
    }
  }

  /**
   * Starts at most one monitor: a call while one is running is ignored along with its settings,
   * and nothing starts before a database is open.
   */
  public void startMonitoring(MonitorSettings settings)
  {
    if ((this.database != null) && (this.monitor == null)) {
      this.monitor = new Monitor(this.database, settings);
      this.monitor.start();
    }
  }

  public EventSink getEventSink()
  {
    if (this.database != null) {
      return this.database.getEventSink();
    }
    return null;
  }

  /**
   * Releases the database and stops the monitor before writing name under a fixed config key and
   * switching read-only mode; the monitor is not restarted afterwards. Does nothing if no config
   * was opened.
   */
  public void setProperty(String name, boolean value)
    throws Exception
  {
    if (this.config != null) {
      release();
      stopMonitor();
      this.config.put(XorStringDecoder.decode(""), name);
      if (this.database != null)
        this.database.setReadOnly(value);
    }
  }

  public Cache getCache()
  {
    return this.cache;
  }

  public void stopMonitor()
  {
    // Clearing the field lets a later startMonitoring create a fresh monitor.
    if (this.monitor != null) {
      this.monitor.stop();
      this.monitor = null;
    }
  }

  public File getDirectory()
  {
    return this.directory;
  }

  public Indexer getIndexer()
  {
    return this.indexer;
  }

  static
  {
    versionKey = XorStringDecoder.decode("");
    nameKey = XorStringDecoder.decode("");
    separatorKey = XorStringDecoder.decode("");
    sessionKey = XorStringDecoder.decode("");
    logKey = XorStringDecoder.decode("");

    rootKey = XorStringDecoder.decode("");
    hostKey = XorStringDecoder.decode("");

    attrKey = XorStringDecoder.decode("");

    defaultKey = XorStringDecoder.decode("");

    logger = t.F(ProjectServlet.class);

    registry = null;
  }

  private static final String pathKey= XorStringDecoder.decode("");

  /**
   * Leaves every field null, so until open runs the data methods either throw IoError or return
   * defaults.
   */
  public ProjectServlet()
  {
    this.directory = null;
    this.config = null;
    this.database = null;
    this.monitor = null;
    this.dataStore = null;
    this.indexer = null;
    this.cache = null;

    this.instanceName = null;
  }

  public ProjectServlet(String pathName, boolean readOnly, boolean backup, String servletContextName)
    throws Exception
  {
    this();
    contextName = servletContextName;
    open(pathName, null, readOnly, backup);
  }

  public ProjectServlet(String pathName, String instanceName, boolean readOnly, boolean backup)
    throws Exception
  {
    this();
    open(pathName, instanceName, readOnly, backup);
  }
  
  /**
   * Finds this class's settings map, opens the database it names read-only, attaches the
   * configured listener and monitor, and exposes the instance in the servlet context. Errors after
   * open are logged and swallowed, so the instance can stay opened and registered even when a
   * later step failed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void F(org.apache.a.a.k req, org.apache.a.e.a_2 resp) throws ServletException
  {
      System.out.println(XorStringDecoder.decode(""));
      System.out.println(XorStringDecoder.decode("")+getClass().getName());
      
      org.apache.a.e.k[] servlets = resp.h();
      org.apache.a.e.k settings = null;
      String result = null;
      String lclass = null;
      
      if (servlets != null)
      {
          // Stops at the first entry for this class that is not yet marked, so when several
          // entries name the class, successive calls take them one by one.
          for(int i=0;i<servlets.length;++i)
          {
              String tmp = servlets[i].B();
              if ((tmp != null)&&(tmp.equals(getClass().getName())))
              {
                  String startup = (String)servlets[i].m().get(XorStringDecoder.decode(""));
                  if ((startup == null)||(!startup.equalsIgnoreCase(XorStringDecoder.decode(""))))
                  {
                      // mark the matching entry so it is only set up once
                      servlets[i].m().put(XorStringDecoder.decode(""),XorStringDecoder.decode(""));
                      settings = servlets[i];
                      break;
                  }
              }
          }
      }
      if (settings != null)
      {
          lclass = (String)settings.m().get(XorStringDecoder.decode(""));
          result = (String)settings.m().get(XorStringDecoder.decode(""));
          String monitor = (String)settings.m().get(XorStringDecoder.decode(""));
          
          String enable = (String)settings.m().get(XorStringDecoder.decode(""));
          String interval = (String)settings.m().get(XorStringDecoder.decode(""));
          String logfile  = (String)settings.m().get(XorStringDecoder.decode(""));
          String thres  = (String)settings.m().get(XorStringDecoder.decode(""));
          
          // Without a path in the settings nothing is opened and only a message is printed; the
          // same happens further down when no entry matched at all.
          if (result != null)
          {
              try
              {
                  // Always opened read-only and without backup, taking the instance name from the
                  // config file.
                  open(result,null,true,false);
                  System.out.println(XorStringDecoder.decode("")+instanceName);
                  System.out.println(XorStringDecoder.decode("")+directory.getAbsolutePath());

                  if (lclass != null)
                  {
                      registerListener(lclass);
                      EventSink sink = getEventSink();
                      if (sink != null)
                      {
                          // Every entry of the settings map, including the path and monitor keys,
                          // is copied onto the sink as an attribute.
                          Map properties = settings.m();
                          if (properties != null)
                          {
                              Iterator pIter = properties.keySet().iterator();
                              while(pIter.hasNext())
                              {
                                  String key = (String) pIter.next();
                                  String value = (String)properties.get(key);
                                  sink.setAttribute(key, value);
                              }
                          }
                      }
                      System.out.println(XorStringDecoder.decode("")+lclass);
                  }
                  // Monitoring starts only when the monitor setting matches a fixed value; enabled
                  // is true only when enable is present and matches too, so a missing enable
                  // leaves the monitor disabled.
                  if ((monitor != null)&&(monitor.trim().equalsIgnoreCase(XorStringDecoder.decode(""))))
                  {
                      MonitorSettings info = new MonitorSettings();
                      if ((enable == null)||(!(enable.trim().equalsIgnoreCase(XorStringDecoder.decode("")))))
                          info.setEnabled(false);      
                      else
                          info.setEnabled(true);      
                      if (interval != null)
                      {
                          // A non-numeric interval or threshold throws NumberFormatException,
                          // which the catch below logs after the database is already open.
                          Schedule sched = new Schedule(Integer.parseInt(interval));
                          info.setSchedule(sched);
                      }
                      if (logfile != null)
                      {
                          LogFile flog = new LogFile(logfile);
                          info.setLogger(flog);
                      }
                      if (thres != null)
                          info.setThreshold(Double.parseDouble(thres));
                      startMonitoring(info);
                      System.out.println(XorStringDecoder.decode(""));
                  }
                  // The first object published under this name wins; an existing attribute is left
                  // in place and only its class is printed.
                  Object oTest = req.getServletContext().getAttribute(instanceName);
                  if (oTest == null)
                  {
                      req.getServletContext().setAttribute(instanceName,this);
                      System.out.println(XorStringDecoder.decode("")+getClass().getName()+XorStringDecoder.decode(""));
                  }
                  else
                  {
                      System.out.println(XorStringDecoder.decode("")+instanceName+XorStringDecoder.decode("")+oTest.getClass().getName()+XorStringDecoder.decode(""));                    
                  }
              }
              catch(Exception exp)
              {
                  logger.m((Object) exp.getMessage());
                  exp.printStackTrace();
              }
          }
          else
          {
              result = XorStringDecoder.decode("");
              System.out.println(result);
          }
      }
      else
      {
          result = XorStringDecoder.decode("");
          System.out.println(result);
      }
      System.out.println(XorStringDecoder.decode(""));
  }
  
  /**
   * Prints a summary, then calls shutdown; exceptions are logged and not rethrown.
   */
  @Override
  public void F()
  {
      System.out.println(XorStringDecoder.decode(""));
      System.out.println(XorStringDecoder.decode("")+getClass().getName());
      System.out.println(XorStringDecoder.decode("")+instanceName);
      System.out.println(XorStringDecoder.decode("")+directory.getAbsolutePath());
      
      try
      {
          shutdown();
      }
      catch(Exception exp)
      {
          logger.m((Object) exp.getMessage());
          exp.printStackTrace();
      }
      System.out.println(XorStringDecoder.decode("")+getClass().getName()+XorStringDecoder.decode(""));      
      System.out.println(XorStringDecoder.decode(""));      
  }  
}
