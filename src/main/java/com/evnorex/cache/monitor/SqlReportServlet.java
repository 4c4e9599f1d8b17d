package com.evnorex.cache.monitor;

import com.evnorex.data.store.ConnectionSource;
import com.evnorex.core.web.session.context.AppContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet that builds a SQL statement from the submitted form fields, runs it
 * and writes an HTML status page.
 */

public final class SqlReportServlet extends HttpServlet {

  private static final String MESSAGE_TEMPLATE = unnamed.XorStringDecoder.decode("");

  /**
   * Set from an init parameter in init().
   */
  private boolean debugEnabled = false;

  private static final int NO_ERROR =  -1;

  private static org.apache.log4j.t logger =
      org.apache.log4j.t.F(
          SqlReportServlet.class);

  /**
   * Add an escape character to single quotes found in the input so it can be
   * used in a SQL statement.
   *
   * @param  str the original string
   * @param esc the escape text written before each single quote
   * @return the modified string
   */
  private static String escapeQuotes(String str, String esc) {

    StringWriter writer = new StringWriter();
    StringReader reader = new StringReader(str);

    int ch = -1;
    boolean finished = false;

    try {
      while (!finished) {
        ch = reader.read();
        if (ch == -1) {
          finished = true;
        }
        else {
          if (ch == '\'') {
            writer.write(esc);
            writer.write(ch);
          }
          else {
            writer.write(ch);
          }
        }
      }
    }
    catch (IOException ex) {
      return null;
    }

    return writer.toString();
  }

  private void logDebug(Object o) {

    if (logger.G()) {
      logger.C(o);
    }
  }

  /**
   * Cleanly shutdown the servlet.
   */
  @Override
  public void destroy() {

    logDebug(unnamed.XorStringDecoder.decode(""));

    super.destroy();
  }

  /**
   * Service an HTTP request from a client. This is the method which implements
   * the main functionality of the servlet.
   *
   * @param  request HTTP request from client
   * @param  response HTTP response to client
   * @exception  ServletException thrown if there is a servlet exception
   * @exception  IOException thrown if there is a io exception
   */
  public void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {

    String databaseName = request.getParameter(unnamed.XorStringDecoder.decode(""));

    if (databaseName == null) {
      throw new MissingParameterException(unnamed.XorStringDecoder.decode(""));
    }

    // obtain ServletConfig
    ServletConfig config = this.getServletConfig();

    AppContext context = AppContext.getInstance(
        config);

    ConnectionSource dbp = context.getBindingFor(
        databaseName);

    response.setContentType(unnamed.XorStringDecoder.decode(""));

    PrintWriter writer = response.getWriter();

    JdbcSession jdbcSession = new JdbcSession();

    writer.println(unnamed.XorStringDecoder.decode(""));

    writer.println(
        unnamed.XorStringDecoder.decode(""));

    writer.println(
        unnamed.XorStringDecoder.decode(""));

    writer.println(unnamed.XorStringDecoder.decode(""));

    writer.println(
        unnamed.XorStringDecoder.decode(""));

    writer.println(
        unnamed.XorStringDecoder.decode(""));

    // look up the column mapping stored in the session
    HttpSession session = request.getSession(true);

    ColumnMapping data = (ColumnMapping) session.getAttribute(
        unnamed.XorStringDecoder.decode(""));

    Connection connection = null;

    String contextPath = request.getContextPath();

    String callbackURL = request.getParameter(
        unnamed.XorStringDecoder.decode(""));

    try {
      if (data == null) {
        throw new DatabaseException(
            unnamed.XorStringDecoder.decode(""));
      }

      String tableName = data.getLabel();

      connection = (Connection) dbp.getResource();

      jdbcSession.open(connection);

      String base = unnamed.XorStringDecoder.decode("") + tableName + unnamed.XorStringDecoder.decode("");
      String values = new String();
      List<String> parameterValues = new ArrayList<String>();
      List<Integer> parameterTypes = new ArrayList<Integer>();

      String restriction = data.buildPairs().toString();
      writer.println(
          unnamed.XorStringDecoder.decode("") + tableName.toUpperCase() +
          unnamed.XorStringDecoder.decode(""));

      String stmnt = data.render();
      jdbcSession.executeQuery(stmnt);

      logDebug(stmnt);

      if (jdbcSession.next()) {
        int ncols = jdbcSession.columnCount();

        for (int i = 1; i <= ncols; i++) {

          String typeName = jdbcSession.getColumnTypeName(i);

          int type = jdbcSession.getColumnType(i);

          String label = jdbcSession.columnLabel(i);

          logDebug(label);

          logDebug(unnamed.XorStringDecoder.decode("") + typeName + unnamed.XorStringDecoder.decode("") + type);

          String fieldName = jdbcSession.columnLabelAt(i);

          String value = request.getParameter(fieldName);

          if (value == null
              || value.trim().length() == 0
              || value.equals(unnamed.XorStringDecoder.decode(""))) {
            continue;
          }

          StringBuilder valuePair = new StringBuilder();

          valuePair.append(unnamed.XorStringDecoder.decode("") + fieldName);
          valuePair.append(unnamed.XorStringDecoder.decode(""));

          int sqlType = type;

          if (typeName.indexOf(unnamed.XorStringDecoder.decode("")) != -1
              || typeName.indexOf(unnamed.XorStringDecoder.decode("")) != -1
              || typeName.indexOf(unnamed.XorStringDecoder.decode("")) != -1
              || typeName.indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
            sqlType = Types.VARCHAR;
            logDebug(value);
          }

          valuePair.append("?");
          valuePair.append(unnamed.XorStringDecoder.decode(""));

          values += valuePair.toString();
          parameterValues.add(value);
          parameterTypes.add(Integer.valueOf(sqlType));
        }

        values.lastIndexOf(
            unnamed.XorStringDecoder.decode(""));
        String stmnt2 = values.substring(0, values.lastIndexOf(
            unnamed.XorStringDecoder.decode("")));

        String updateStatement = base + stmnt2 + restriction;

        PreparedStatement update = connection.prepareStatement(updateStatement);
        try {
          for (int p = 0; p < parameterValues.size(); p++) {
            update.setObject(p + 1, parameterValues.get(p),
                             parameterTypes.get(p).intValue());
          }
          update.executeUpdate();
        }
        finally {
          update.close();
        }

        RequestDispatcher reqDispatch =
            getServletContext().getRequestDispatcher(unnamed.XorStringDecoder.decode(""));

        reqDispatch.forward(request, response);

        return;
      }
      else { // didn't process result set

        writer.println(unnamed.XorStringDecoder.decode(""));
      }
    }
    catch (SQLException e) {

      while (e != null) {
        writer.println(
            unnamed.XorStringDecoder.decode(""));

        writer.println(
            unnamed.XorStringDecoder.decode("") + contextPath + unnamed.XorStringDecoder.decode(""));

        writer.println(unnamed.XorStringDecoder.decode(""));

        if (e.getErrorCode() == 547) {
          writer.println(unnamed.XorStringDecoder.decode(""));
          writer.print(unnamed.XorStringDecoder.decode(""));
          writer.print(unnamed.XorStringDecoder.decode(""));
          writer.println(unnamed.XorStringDecoder.decode(""));
          writer.println(unnamed.XorStringDecoder.decode(""));

          writer.println(
              unnamed.XorStringDecoder.decode("") + e.getErrorCode() +
              unnamed.XorStringDecoder.decode("") + e.getSQLState());
          writer.println(unnamed.XorStringDecoder.decode(""));
        }
        else {
          writer.println(unnamed.XorStringDecoder.decode(""));

          writer.println(unnamed.XorStringDecoder.decode("") + e.getMessage());

          writer.println(unnamed.XorStringDecoder.decode("") + e.getErrorCode() +
                         unnamed.XorStringDecoder.decode("") + e.getSQLState() +
                         unnamed.XorStringDecoder.decode(""));
          writer.println(unnamed.XorStringDecoder.decode(""));
        }

        writer.println(unnamed.XorStringDecoder.decode(""));
        e = e.getNextException();
      }

      writer.println(unnamed.XorStringDecoder.decode(""));

      String link = contextPath + unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") +
          URLEncoder.encode(callbackURL, unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("") +
          unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") +
          URLEncoder.encode(databaseName, unnamed.XorStringDecoder.decode(""));

      writer.println(unnamed.XorStringDecoder.decode(""));

      writer.println(unnamed.XorStringDecoder.decode("") + link + unnamed.XorStringDecoder.decode("") +
                     contextPath + unnamed.XorStringDecoder.decode(""));

      writer.println(unnamed.XorStringDecoder.decode(""));
      return;
    }
    catch (Exception e) {
      e.printStackTrace();

      logger.m(
          unnamed.XorStringDecoder.decode("") + e.getMessage());

      writer.println(unnamed.XorStringDecoder.decode("") + e.getMessage() + unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));

      String link = contextPath + unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") +
          URLEncoder.encode(databaseName, unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("") +
          unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("") +
          URLEncoder.encode(callbackURL, unnamed.XorStringDecoder.decode(""));

      writer.println(unnamed.XorStringDecoder.decode("") + link +
                     unnamed.XorStringDecoder.decode(""));
      return;
    }

    finally {
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.println(unnamed.XorStringDecoder.decode(""));
      writer.flush();
      writer.close();
      dbp.releaseResource(connection);
    }
  }

  /**
   * Initialize the servlet.
   *
   * @param  config ServletConfig servlet configuration
   * @exception  ServletException thrown if there is a servlet exception
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    String debug = config.getInitParameter(
        unnamed.XorStringDecoder.decode(""));

    if (null != debug) {
      if (debug.equalsIgnoreCase(
          unnamed.XorStringDecoder.decode(""))) {
        debugEnabled = true;
      }
    }

    logDebug(unnamed.XorStringDecoder.decode(""));
  }
}
