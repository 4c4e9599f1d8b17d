package com.evnorex.cache.monitor;

import com.evnorex.remote.transport.PropertyList;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public final class ConnectionPool implements Callback
{
  private static org.apache.log4j.t log = org.apache.log4j.t.F(ConnectionPool.class);
  public static int instanceCount = 0;

  private final static int NOT_FOUND = -1;
  Vector connections;

  String driverClassName;
  String url;
  int minPoolSize;
  int randomPickThreshold;
  int idleTimeout;
  int maxUseCount;
  int maxConnections = -1;
  Properties config;
  PropertyList configSource;
  PeriodicRunner housekeeper;
  private boolean firstTestEnabled = true;
  private boolean secondTestEnabled = true;

  private void touch(PooledConnection holder)
  {
    if (holder != null)
      holder.lastUsed = System.currentTimeMillis();
  }

  public boolean initialize(PropertyList configSource) throws Exception
  {
    this.configSource = configSource;
    this.config = configSource.getProperties();
    readConfig();
    startPool();
    housekeeper = new PeriodicRunner(this, 20);
    housekeeper.start();
    return true;
  }

  public synchronized void releaseConnection(Connection connection)
  {
    int idx;
    if ((idx = findIndex(connection)) != NOT_FOUND)
    {
      PooledConnection holder = (PooledConnection) connections.elementAt(idx);
      if ((maxUseCount > 0) && (holder.poolIndex >= maxUseCount))
      {
        removeConnectionAt(idx);
      } else
      {
        touch(holder);
        holder.inUse = false;
      }
    }
  }

  private void closeAll()
  {
    if (connections != null)
    {
      for (int i = 0, n = 0; i < connections.size(); i = ++n)
        closeConnection((PooledConnection) connections.elementAt(n));
      connections = null;
    }
  }

  public boolean isBroken()
  {
    Connection connection = getConnection();

    try
    {
      connection.prepareStatement(unnamed.XorStringDecoder.decode(""));
      return false;
    } catch (SQLException ex)
    {
      log.C(unnamed.XorStringDecoder.decode(""));
      return true;
    }
  }

  private void logMessage(String value)
  {
    log.E(unnamed.XorStringDecoder.decode("") + value);
  }

  public boolean reload(String name) throws Exception
  {
    log.C(unnamed.XorStringDecoder.decode("") + name);
    boolean loadStatus = loadFile(name);
    log.C(unnamed.XorStringDecoder.decode("") + loadStatus);
    if (loadStatus == true)
    {
      startPool();
      housekeeper = new PeriodicRunner(this, 20);
      housekeeper.start();
    }
    return loadStatus;
  }

  public void readConfig()
  {

    driverClassName = takeProperty(config, unnamed.XorStringDecoder.decode(""));
    url = takeProperty(config, unnamed.XorStringDecoder.decode(""));
    minPoolSize = getIntProperty(config, unnamed.XorStringDecoder.decode(""));
    if (minPoolSize == NOT_FOUND)
    {
      logMessage(unnamed.XorStringDecoder.decode(""));
      minPoolSize = 2;
    }
    randomPickThreshold = getIntProperty(config,
                                         unnamed.XorStringDecoder.decode(""));
    if (randomPickThreshold == NOT_FOUND)
    {
      logMessage(unnamed.XorStringDecoder.decode(""));
      randomPickThreshold = 4;
    }
    idleTimeout = getIntProperty(config, unnamed.XorStringDecoder.decode(""));
    if (idleTimeout == NOT_FOUND)
    {
      logMessage(unnamed.XorStringDecoder.decode(""));
      idleTimeout = 2000;
    }
    maxUseCount = getIntProperty(config, unnamed.XorStringDecoder.decode(""));
    if (maxUseCount == NOT_FOUND)
    {
      logMessage(unnamed.XorStringDecoder.decode(""));
      maxUseCount = 2000;
    }

  }

  private synchronized void growPool(int newPoolsize) throws Exception
  {
    Statement statement = null;
    PooledConnection holder = null;
    String user = null;
    String passwd = null;
    user = getPropertyIgnoreCase(config, unnamed.XorStringDecoder.decode(""));
    passwd = getPropertyIgnoreCase(config, unnamed.XorStringDecoder.decode(""));

    while (connections.size() < newPoolsize)
    {
      // add one connection
      holder = new PooledConnection();
      holder.connection = DriverManager.getConnection(url, user, passwd);

      // get the connection limit from the first connection
      if (connections.size() == 0)
      {
        DatabaseMetaData metaData = holder.connection.getMetaData();
        try
        {
          maxConnections = metaData.getMaxConnections();
        } catch (Exception ex)
        {
          maxConnections = 0;
          log.E(unnamed.XorStringDecoder.decode("") +
                ex.getMessage());
        }
      }
      // test for limit
      if ((maxConnections > 0) && (newPoolsize > maxConnections))
      {
        logMessage(unnamed.XorStringDecoder.decode("") + maxConnections);
      }
      if (url.toLowerCase().indexOf(unnamed.XorStringDecoder.decode("")) != NOT_FOUND)
      {
        if (firstTestEnabled)
        {
          statement = holder.connection.createStatement();
          try
          {
            statement.executeUpdate(unnamed.XorStringDecoder.decode(""));
          } catch (Exception ex)
          {
            // turn off first tests for remaining connections
            firstTestEnabled = false;
            statement.close();
            System.out.println(unnamed.XorStringDecoder.decode(""));
            continue;
          }
        } else
        {
          if (secondTestEnabled)
          {
            statement = holder.connection.createStatement();
            try
            {
              statement.executeUpdate(unnamed.XorStringDecoder.decode(""));
            } catch (Exception ex)
            {
              // turn off second tests for remaining connections
              secondTestEnabled = false;
              statement.close();
              System.out.println(unnamed.XorStringDecoder.decode(""));
              continue;
            }
          }
        }

        statement = holder.connection.createStatement();
        statement.executeUpdate(unnamed.XorStringDecoder.decode(""));
      }
      holder.inUse = false;
      touch(holder);
      connections.addElement(holder);
    }
  }

  private void closeConnection(PooledConnection holder)
  {
    if ((holder != null) && (holder.connection != null))
    {
      try
      {
        holder.connection.close();
      } catch (Exception err)
      {
      }
      holder.connection = null;
    }
  }

  public synchronized Connection getConnection()
  {
    if (connections == null)
    {
      return null;
    }

    Connection connection = null;
    PooledConnection holder = null;
    int idx;

    // scan pool
    int connectionCount = connections.size();

    for (int i = 0, n = 0; i < connectionCount; i = ++n)
    {
      PooledConnection currentHolder = (PooledConnection) connections.
          elementAt(n);
      if (currentHolder.isUsable())
      {
        holder = currentHolder;
        break;
      }
    }
    // if none then use random selection or add to pool
    if (holder == null)
    {
      if ((randomPickThreshold < 0) ||
          ((randomPickThreshold > 0) &&
           (connectionCount < randomPickThreshold)))
      {
        if ((idx = addConnection()) >= 0)
          holder = (PooledConnection) connections.elementAt(idx);
      } else
      {
        idx = (int) (Math.random() * connectionCount);
        holder = (PooledConnection) connections.elementAt(idx);
      }
    }
    // use connection
    if (holder != null)
    {
      holder.inUse = true;
      holder.poolIndex++;
      touch(holder);
      connection = holder.connection;
    }
    return connection;
  }

  //------------------------------------------
  // constructor
  //------------------------------------------
  public ConnectionPool()
  {
  }

  // ------------------------------------------------------
  // show state
  // ------------------------------------------------------
  public void dumpStatus()
  {
    log.C(unnamed.XorStringDecoder.decode(""));
    if (connections != null)
    {
      PooledConnection connection;
      for (int i = 0, n = 0; i < connections.size(); i = ++n)
      {
        connection = (PooledConnection) connections.elementAt(n);
        log.C(n +
              unnamed.XorStringDecoder.decode("") +
              connection);
      }
    }
  }

// --------------------------------------------------------------------
// grow pool by one connection ( does a new connection exceed limit ? )
// --------------------------------------------------------------------
  private int addConnection()
  {
    int result = -1;
    try
    {
      int nextIdx = connections.size() + 1;
      growPool(nextIdx);
      if (nextIdx == connections.size())
        result = nextIdx - 1;
    } catch (Exception err)
    {
      log.m(unnamed.XorStringDecoder.decode("") + err.getMessage());
      err.printStackTrace();
    }
    return result;
  }

// -----------------------------------------------
// find a given connection and return index or -1
// -----------------------------------------------
  private int findIndex(Connection conn)
  {
    int idx = -1;
    if ((conn != null) && (connections != null))
    {
      for (int i = 0, n = 0; i < connections.size(); i = ++n)
      {
        if (((PooledConnection) connections.elementAt(n)).connection == conn)
        {
          idx = n;
          break;
        }
      }
    }
    return idx;
  }

  private boolean loadConfig(InputStream stream) throws Exception
  {
    boolean result = false;
    if (stream == null)
    {
      throw new Exception(unnamed.XorStringDecoder.decode(""));
    }
    try
    {
      config = new Properties();
      config.load(stream);
      readConfig();
      result = true;
    } finally
    {
      if (stream != null)
        try
        {
          stream.close();
        } catch (Exception err)
        {
        }
    }
    return result;
  }

  private String getPropertyIgnoreCase(Properties config, String name)
  {
    if ((config != null) && (name != null))
    {
      String value = null;
      String key;
      Enumeration enumeration = config.propertyNames();
      while (enumeration.hasMoreElements())
      {
        if ((key = (String) enumeration.nextElement()).equalsIgnoreCase(name))
        {
          value = config.getProperty(key);
          break;
        }
      }
      return value;
    }
    return null;
  }

  public boolean reconfigure(InputStream input) throws Exception
  {
    log.C(unnamed.XorStringDecoder.decode(""));
    boolean loadStatus = loadConfig(input);
    if (loadStatus == true)
    {
      startPool();
      housekeeper = new PeriodicRunner(this, 20);
      housekeeper.start();
    }
    return loadStatus;
  }

  public void shutdown()
  {
    try
    {
      // ------------------------------
      // terminate any periodic service
      // ------------------------------
      if (housekeeper != null)
      {
        housekeeper.shutdown();
        housekeeper = null;
      }
      // ------------------------------
      // close all connections
      // ------------------------------
      closeAll();
    } catch (Exception err)
    {
      log.m(unnamed.XorStringDecoder.decode("") + err.getMessage());
      err.printStackTrace();
    }
  }

  public boolean loadDefault() throws Exception
  {
    File file = new File(unnamed.XorStringDecoder.decode(""));
    log.E(file.getAbsolutePath());
    log.E(file.getPath());
    return loadFile(file.getAbsolutePath());
  }

  private String takeProperty(Properties config, String name)
  {
    String value = null;
    if ((config != null) && (name != null))
    {
      if ((value = config.getProperty(name)) != null)
        config.remove(name);
    }
    return value;
  }

  @Override
  public synchronized void onTick(Object messageObject)
  {

    if (connections == null)
      return;

    if (isBroken())
    {
      log.C(unnamed.XorStringDecoder.decode(""));
      try
      {
        startPool();
      } catch (Exception ex)
      {
        log.C(unnamed.XorStringDecoder.decode(""));
      }
    }

    PooledConnection holder;
    long now = System.currentTimeMillis();
    // remove  connection not used since idle timeout
    for (int i = connections.size() - 1, n = i; n >= 0; i = --n)
    {
      holder = (PooledConnection) connections.elementAt(n);
      if ((!holder.inUse) && (idleTimeout > 0) &&
          (holder.lastUsed + (idleTimeout * 1000) < now))
      {
        removeConnectionAt(n);
      }
    }
    // remove any null or closed connections
    for (int i = connections.size() - 1, n = i; n >= 0; i = --n)
    {
      holder = (PooledConnection) connections.elementAt(n);
      try
      {
        if (holder.connection.isClosed())
        {
          logMessage(unnamed.XorStringDecoder.decode(""));
          removeConnectionAt(n);
        }
      } catch (Exception error)
      {
      }
    }

    // bring pool up to minimum size
    try
    {
      if (connections != null &&
          connections.size() < minPoolSize)
        growPool(minPoolSize);
    } catch (Exception err)
    {
      log.m(unnamed.XorStringDecoder.decode("") + err.getMessage());
      err.printStackTrace();
    }

  }

  private synchronized void removeConnectionAt(int idx)
  {
    PooledConnection holder;
    if (connections != null && idx < connections.size())
    {
      holder = (PooledConnection) connections.elementAt(idx);
      closeConnection(holder);
      connections.removeElementAt(idx);
    }
  }

  private boolean loadFile(String path) throws Exception
  {
    boolean result = false;
    InputStream input = new FileInputStream(path);
    result = loadConfig(input);
    return result;
  }

  private void startPool() throws Exception
  {
    if (driverClassName == null)
    {
      throw new Exception(unnamed.XorStringDecoder.decode(""));
    }
    if (url == null)
    {
      throw new Exception(unnamed.XorStringDecoder.decode(""));
    }
    if (minPoolSize < 0)
    {
      throw new Exception(unnamed.XorStringDecoder.decode(""));
    }
    if (minPoolSize == 0)
    {
      throw new Exception(unnamed.XorStringDecoder.decode(""));
    }
    if (randomPickThreshold < minPoolSize)
    {
      logMessage(unnamed.XorStringDecoder.decode(""));
      randomPickThreshold = -1;
    }

    if (idleTimeout < 0)
      idleTimeout = 30;
    logMessage(unnamed.XorStringDecoder.decode("") + driverClassName);
    logMessage(unnamed.XorStringDecoder.decode("") + url);
    logMessage(unnamed.XorStringDecoder.decode("") + minPoolSize);
    logMessage(unnamed.XorStringDecoder.decode("") + randomPickThreshold);
    logMessage(unnamed.XorStringDecoder.decode("") + maxUseCount);
    logMessage(unnamed.XorStringDecoder.decode("") + idleTimeout + unnamed.XorStringDecoder.decode(""));

    String key;
    Enumeration configKeys = config.keys();
    while (configKeys.hasMoreElements())
    {
      key = (String) configKeys.nextElement();
      // the remaining properties include the credentials, so values are masked
      logMessage(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + "****");
    }

    // ---------------------------------------------------------------
    // register the driver
    // ---------------------------------------------------------------
    logMessage(unnamed.XorStringDecoder.decode("") + driverClassName);
    Driver driver = (Driver) Class.forName(driverClassName).newInstance();
    closeAll();
    connections = new Vector();
    growPool(minPoolSize);
  }

  private int getIntProperty(Properties config, String name)
  {
    int result = NOT_FOUND;
    String value;
    if ((value = takeProperty(config, name)) != null)
    {
      try
      {
        result = Integer.parseInt(value);
      } catch (Exception err)
      {
      }
    }
    return result;
  }

}
