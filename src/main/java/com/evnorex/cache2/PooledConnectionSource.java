/*
 * Adapts the CacheServlet kept as a servlet-context attribute into a ConnectionSource: the
 * constructor looks it up once, getResource borrows a connection from it and releaseResource gives
 * one back to it.
 */
package com.evnorex.cache2;

import com.evnorex.data.store.ConnectionSource;

import java.sql.Connection;

import javax.servlet.ServletConfig;

import unnamed.XorStringDecoder;

/**
 * Hands out connections through the servlet kept in the servlet context.
 * 
 **/
final public class PooledConnectionSource implements ConnectionSource {

  private  CacheServlet context;

  private static org.apache.log4j.t log = org.apache.log4j.t
      .F(PooledConnectionSource.class);

  public PooledConnectionSource(ServletConfig s) {
    context = (CacheServlet)s.getServletContext().getAttribute(XorStringDecoder.decode(""));
  }

  /**
   * Get the configuration elements loaded in application scope.
   */
  public XmlConfig getConfig() {
    return context.getCacheService();
  }


  @Override
  public Object getResource() {
    Object connection = null;
    // Any exception from borrowing is caught and its stack trace printed, so null comes back both
    // when no servlet was found and when borrowing fails.
    try {
      if (context != null) {
        connection = context.borrowConnection();
      } else {
        log.E(XorStringDecoder.decode(""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return connection;
  }

  @Override
  public void releaseResource(Object resource) {
    // A null resource, or one that is not a java.sql.Connection, is ignored.
    if (resource instanceof Connection) {
      Connection connection = (Connection) resource;
      context.returnConnection(connection);
    }
  }

}
