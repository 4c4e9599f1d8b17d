package com.evnorex.cache.monitor;

import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import com.evnorex.remote.transport.PropertyList;
import com.evnorex.schemaio.XmlLoader;

public class ConnectionServlet extends HttpServlet {

  protected ConnectionPool connectionPool = null;
  public static final String CONFIG_KEY = unnamed.XorStringDecoder.decode("");

  protected PropertyList processor;
  private XmlLoader repository;
  private static org.apache.log4j.t logger = org.apache.log4j.t.F(
      ConnectionServlet.class);

  @Override
  public void init(ServletConfig config) throws ServletException {

    super.init(config);

    initialize();
  }

  public void returnConnection(Connection connection) {
    if (connectionPool != null) {
      connectionPool.releaseConnection(connection);
    }
  }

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
        unnamed.XorStringDecoder.decode(""));
    getServletContext().removeAttribute(
        unnamed.XorStringDecoder.decode(""));

    if (connectionPool != null) {
      connectionPool.shutdown();
    }

    super.destroy();
  }

  protected void initialize() throws ServletException {

    connectionPool = new ConnectionPool();

    logger.E(unnamed.XorStringDecoder.decode(""));

    processor = new PropertyList();

    String fileName = getInitParameter(
        unnamed.XorStringDecoder.decode(""));

    try {
      this.repository = new XmlLoader(
          false);
      repository.load(fileName);

      connectionPool.initialize(
          repository.getProperties());

      getServletContext().setAttribute(
          unnamed.XorStringDecoder.decode(""), this);

      getServletContext().setAttribute(
          unnamed.XorStringDecoder.decode(""),
          repository);

      logger.E(unnamed.XorStringDecoder.decode(""));

    }
    catch (Exception e) {
      logger.m(
          unnamed.XorStringDecoder.decode("") + e.getMessage());
      e.printStackTrace();
      throw new ServletException(e.getMessage());
    }
  }
}
