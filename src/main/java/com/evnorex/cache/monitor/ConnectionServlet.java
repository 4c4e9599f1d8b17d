/*
 * Owns a ConnectionPool for the web application. At startup it reads a file name from an init
 * parameter, loads that file with XmlLoader, gives the loaded properties to the pool, and
 * publishes itself and the loader as servlet-context attributes. Other code then borrows and
 * returns connections through it. destroy removes two context attributes and shuts the pool down.
 */
package com.evnorex.cache.monitor;

import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import com.evnorex.remote.transport.PropertyList;
import com.evnorex.schemaio.XmlLoader;

public class ConnectionServlet extends HttpServlet {

  protected ConnectionPool connectionPool = null;
  public static final String CONFIG_KEY = unnamed.c.m("");

  protected PropertyList processor;
  private XmlLoader repository;
  private static org.apache.log4j.t logger = org.apache.log4j.t.F(
      ConnectionServlet.class);

  @Override
  public void init(ServletConfig config) throws ServletException {

    // super.init must run first, because initialize() uses getInitParameter and getServletContext,
    // and both need the stored config.
    super.init(config);

    initialize();
  }

  public void returnConnection(Connection connection) {
    if (connectionPool != null) {
      connectionPool.releaseConnection(connection);
    }
  }

  /**
   * Returns null instead of throwing when no pool exists, so callers must check the result; within
   * this class the pool is only assigned in initialize().
   */
  public Connection borrowConnection() throws Exception {

    Connection conn = null;

    if (connectionPool != null) {
      conn = connectionPool.getConnection();
    }
    return conn;
  }

  public ConnectionPool getConnectionPool() {
    return connectionPool;
  }

  @Override
  public void destroy() {

    getServletContext().removeAttribute(
        unnamed.c.m(""));
    getServletContext().removeAttribute(
        unnamed.c.m(""));

    if (connectionPool != null) {
      connectionPool.shutdown();
    }

    super.destroy();
  }

  protected void initialize() throws ServletException {

    connectionPool = new ConnectionPool();

    logger.E(unnamed.c.m(""));

    processor = new PropertyList();

    String fileName = getInitParameter(
        unnamed.c.m(""));

    try {
      this.repository = new XmlLoader(
          false);
      repository.load(fileName);

      // The pool gets its properties only after the file has loaded, so a load failure leaves the
      // pool created but never initialized, and init then fails.
      connectionPool.initialize(
          repository.getProperties());

      getServletContext().setAttribute(
          unnamed.c.m(""), this);

      getServletContext().setAttribute(
          unnamed.c.m(""),
          repository);

      logger.E(unnamed.c.m(""));

    }
    catch (Exception e) {
      // Any failure is logged, printed and rethrown as a ServletException that carries only the
      // message, so the container does not put the servlet into service.
      logger.m(
          unnamed.c.m("") + e.getMessage());
      e.printStackTrace();
      throw new ServletException(e.getMessage());
    }
  }
}
