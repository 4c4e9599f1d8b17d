/*
 * Lazily created singleton around a ServletConfig that gives typed access to servlet-context
 * attributes and to per-id entries in a Catalog index. findEntry gets a PageEnvironment from the
 * catalog. getNode, getPathSpec, getNodeSet, getBindingFor, getRecord and resolveEntry derive
 * objects from that entry, and each getDefault method calls one of them with a fixed decoded id.
 * getRootNode takes an AbstractConnection from the ConnectionPool attribute, and storeConfig
 * releases one back to it. The catalog, pool and settings attributes must already be set in the
 * servlet context before these methods are called.
 */
package com.evnorex.core.web.session.context;

import com.evnorex.graph.ThoughtRecord;
import com.evnorex.remote.Session;
import com.evnorex.cache2.Catalog;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.config.Component;
import com.evnorex.config.ComponentFactory;
import com.evnorex.config.ConfigurableFilter;
import com.evnorex.config.FilterFactory;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Schema;
import com.evnorex.schemaio.XmlLoader;
import com.evnorex.remote.transport.PropertyList;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.servlet.cache.ConnectionPool;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class AppContext
{
  private static t LOG =
    t.F(AppContext.class);

  public static final String KEY_DEFAULT =
      XorStringDecoder.decode("");

  /**
   * These four names are assigned once, in the static block below.
   */
  public static final String INDEX_ATTRIBUTE;
  public static final String SETTINGS_ATTRIBUTE;
  public static final String EXTRA_ATTRIBUTE;
  public static final String REGISTRY_ATTRIBUTE;

  private ServletConfig servletConfig;

  /**
   * Holds the first instance built; later configs passed to getInstance are ignored.
   */
  private static AppContext instance = null;

  static {
    INDEX_ATTRIBUTE= XorStringDecoder.
      decode("");
    EXTRA_ATTRIBUTE= XorStringDecoder.
      decode("");
    REGISTRY_ATTRIBUTE= XorStringDecoder.
      decode("");
    SETTINGS_ATTRIBUTE= XorStringDecoder.
      decode("");
  }

  /**
   * Returns null when no instance exists yet and conf is null; otherwise the first non-null conf
   * fixes the instance for the life of the class.
   */
  public static AppContext getInstance(ServletConfig conf)
  {
    if (instance == null && conf != null)
    {
      instance = new AppContext(conf);
    }

    return instance;
  }

  /**
   * ServletContext.getAttribute returns null for an unset name, so the typed getters below return
   * null in that case.
   */
  protected Object getContextAttribute(String name)
  {
    return this.servletConfig.getServletContext().getAttribute(name);
  }

  protected AppContext(ServletConfig conf)
  {
    this.servletConfig = conf;
  }

  /*_____________________________________________________________________________
   * SERVLET CONTEXT ATTRIBUTES:
   **/

  public ServletContext getServletContext()
  {
    return this.servletConfig.getServletContext();
  }

  /**
   * A context attribute of another type makes this cast throw ClassCastException.
   */
  public ThoughtRecord getAppSettings()
  {
    return (ThoughtRecord) getContextAttribute(XorStringDecoder.decode(""));
  }

  public Catalog getIndex()
  {
    return (Catalog) getContextAttribute(XorStringDecoder.decode(""));
  }

  public ConnectionPool getRegistry()
  {
    return (ConnectionPool) getContextAttribute(XorStringDecoder.decode(""));
  }

  /**
   * Returns a connection to the pool and pairs with getRootNode, which takes one from it.
   */
  public void storeConfig(AbstractConnection conn)
  {
    getRegistry().release(conn);
  }

  /*_____________________________________________________________________________
   * TOOLS
   **/

  public PageEnvironment findEntry(String connId)
  {
    return  getIndex().getEntry(connId);
  }

  /**
   * Returns the entry's loader, which getPathSpec and getNodeSet then check for null.
   */
  public XmlLoader getNode(String connId)
  {
    return findEntry(connId).getContext();
  }

  public Schema getPathSpec(String connId)
  {
    Schema path;
    XmlLoader context = getNode(connId);
    if (context != null)
    {
      path = context.getSchema();
    }
    else
    {
      path = null;
    }

    return path;
  }

  /**
   * Yields null for an id not in the catalog, otherwise that entry's registry.
   */
  public ConnectionSource getBindingFor(String connId)
  {
    ConnectionSource binding;

    PageEnvironment entry = findEntry(connId);
    if (entry == null)
    {
      binding = null;
    }
    else
    {
      binding = entry.getRegistry();
    }

    return binding;
  }

  /**
   * Builds a new filter on each call from the entry's request factory, or returns null when the
   * entry has no factory.
   */
  public ConfigurableFilter getRecord(String connId) throws Exception
  {
    ConfigurableFilter record = null;

    PageEnvironment entry = findEntry(connId);
    FilterFactory requestConf = entry.getRequest();

    if (requestConf != null)
    {
      record = requestConf.createInstance();
    }

    return record;
  }

  /**
   * Yields null in two cases, an id missing from the catalog or an entry without a settings
   * factory; otherwise it builds a fresh component on each call.
   */
  public Component resolveEntry(String connId) throws Exception
  {
    Component result;

    LOG.C(new StringBuilder(XorStringDecoder.decode("")).
      append(connId).toString());
    PageEnvironment entry = findEntry(connId);

    LOG.C(new StringBuilder(XorStringDecoder.decode("")).
      append(entry).toString());

    // no such node ID found in the settings
    if (entry == null)
    {
      result = null;
    }
    else
    {
      ComponentFactory context = entry.getSettings();

      LOG.C(new StringBuilder(XorStringDecoder.decode("")).
        append(context).toString());
      if (context == null)
      {
        result = null;
      }
      else
      {
        result = context.createInstance();
      }
    }

    return result;
  }

  public PropertyList getNodeSet(String connId)
  {
    PropertyList nodeSet;

    XmlLoader context = getNode(connId);
    if (context != null)
    {
      nodeSet = context.getProperties();
    }
    else
    {
      nodeSet = null;
    }

    return nodeSet;
  }

  /**
   * All getDefault methods pass the same fixed decoded id to their per-id counterparts.
   */
  public ConnectionSource getDefaultPolicy()
  {
    return getBindingFor(XorStringDecoder.decode(""));
  }

  public Schema getDefaultNode()
  {
    return getPathSpec(XorStringDecoder.decode(""));
  }

  public XmlLoader getDefaultSettings()
  {
    return getNode(XorStringDecoder.decode(""));
  }

  public Component getDefaultEntry() throws Exception
  {
    return resolveEntry(XorStringDecoder.decode(""));
  }

  public ConfigurableFilter getDefaultRecord() throws Exception
  {
    return getRecord(XorStringDecoder.decode(""));
  }

  /**
   * The acquired connection is meant to go back to the pool through storeConfig.
   */
  public AbstractConnection getRootNode() throws Exception
  {
    ConnectionPool pool = getRegistry();
    return (AbstractConnection)pool.acquire();
  }

  /**
   * Takes a pooled connection through getRootNode and returns that connection's session.
   */
  public Session getPrimaryModel() throws Exception
  {
    Session result;

    AbstractConnection conn = getRootNode();

    result = conn.getSession();

    return result;
  }

  public PropertyList getModelSet()
  {
    return getNodeSet(XorStringDecoder.decode(""));
  }
}
