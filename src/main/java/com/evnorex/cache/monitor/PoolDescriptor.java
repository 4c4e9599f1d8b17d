/*
 * Holds the settings of one pool servlet, filled by setters and read through PageEnvironment
 * getters. Several getters return a field under a different name: getUser returns uri, getTarget
 * pattern, getHost displayName, getPrefix mappedPath, getRoot servletName, getConfig filter,
 * getContext delegate, getSettings handler, getPort instanceId and getLocale realm. Fields stay
 * null, false or zero until their setter runs.
 */
package com.evnorex.cache.monitor;

import com.evnorex.config.ComponentFactory;
import com.evnorex.config.FilterFactory;
import com.evnorex.config.StatusCounters;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.PooledConnectionHolder;
import com.evnorex.schemaio.XmlLoader;

import javax.servlet.ServletConfig;

/**
 * <b>PoolDescriptor</b> describes elements of a pool servlet.
 */
public final class PoolDescriptor implements PageEnvironment
{
  private String displayName;
  private String servletName;
  private String poolName;
  private boolean enabled;
  private String pattern;
  private String realm;
  private String mappedPath;
  private ConnectionPool pool;
  private ServletConfig servletConfig;
  private FilterFactory parameters;
  private XmlLoader delegate;
  private StatusCounters filter;
  private ComponentFactory handler = null;
  private int instanceId;
  private String uri;

  // --------------------------------
  // constructor
  // --------------------------------
  public PoolDescriptor()
  {
    parameters = null;
  }

  @Override
  public String getUser()
  {
    return uri;
  }

  @Override
  public FilterFactory getRequest()
  {
    return parameters;
  }

  void setServletConfig(ServletConfig servletConfig)
  {
    this.servletConfig = servletConfig;
  }

  void setServletName(String servletName)
  {
    this.servletName = servletName;
  }

  @Override
  public String getTarget()
  {
    return pattern;
  }

  /**
   * setFilter and setPoolName are public, unlike the other setters, so code outside the package
   * can change these two values.
   */
  public void setFilter(StatusCounters filter)
  {
    this.filter = filter;
  }

  public ConnectionPool getPool()
  {
    return pool;
  }

  @Override
  public ConnectionSource getRegistry()
  {
    // Builds a new PooledConnectionHolder around the current pool on every call, so each caller
    // gets a separate wrapper around the same ConnectionPool. A null pool is passed along
    // unchanged.
    return new PooledConnectionHolder(pool);
  }

  @Override
  public String getHost()
  {
    return displayName;
  }

  @Override
  public boolean isEnabled()
  {
    return enabled;
  }

  void setMappedPath(String mappedPath)
  {
    this.mappedPath = mappedPath;
  }

  @Override
  public String getPrefix()
  {
    return mappedPath;
  }

  @Override
  public String getRoot()
  {
    return servletName;
  }

  @Override
  public StatusCounters getConfig()
  {
    return filter;
  }

  void setParameters(FilterFactory ce)
  {
    this.parameters = ce;
  }

  void setInstanceId(int instanceId)
  {
    this.instanceId = instanceId;
  }

  void setHandler(ComponentFactory pc)
  {
    handler = pc;
  }

  @Override
  public XmlLoader getContext()
  {
    return delegate;
  }

  void setUri(String uri)
  {
    this.uri = uri;
  }

  @Override
  public ComponentFactory getSettings()
  {
    return handler;
  }

  @Override
  public String getName()
  {
    return poolName;
  }

  @Override
  public ServletConfig getServletConfig()
  {
    return servletConfig;
  }

  @Override
  public int getPort()
  {
    return instanceId;
  }

  /**
   * Stores the reference as given, and getRegistry wraps whatever pool is set at the time of the
   * call.
   */
  void setPool(ConnectionPool jdb)
  {
    this.pool = jdb;
  }

  public void setPoolName(String poolName)
  {
    this.poolName = poolName;
  }

  void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  @Override
  public String getLocale()
  {
    return realm;
  }

  void setPattern(String pattern)
  {
    this.pattern = pattern;
  }

  /**
   * The value set here is what getLocale returns.
   */
  void setRealm(String connection)
  {
    this.realm = connection;
  }

  void setDelegate(XmlLoader delegate)
  {
    this.delegate = delegate;
  }

  void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

}
