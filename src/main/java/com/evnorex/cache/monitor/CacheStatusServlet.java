/*
 * Servlet that renders one database row as an HTML page. service() needs an index request
 * parameter to pick a ConnectionSource from AppContext. It writes the page header, takes a
 * connection, runs the query built by the session's ColumnMapping and turns each column of the
 * first result row into markup through renderRow(). The finally block always writes the page
 * footer, closes the writer and hands the connection back to the source, even when the query
 * fails.
 */
package com.evnorex.cache.monitor;

import com.evnorex.data.store.ConnectionSource;
import com.evnorex.core.web.session.context.AppContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class CacheStatusServlet extends HttpServlet {

  /**
   * Set only in init(), from an init parameter.
   */
  private boolean verbose = false;
  public static final String PAGE_TITLE = XorStringDecoder.decode("");
  private static final String DEFAULT_TEXT = XorStringDecoder.decode("");
  private static t log = t.F(CacheStatusServlet.class);
  
  /**
   * Two entries chosen by renderRow through markerIndex, so any markerIndex passed there must be 0
   * or 1.
   */
  private String[] markers = {XorStringDecoder.decode(""), XorStringDecoder.decode("")};

  /**
   * Matches what String.indexOf returns when the text is absent; it is also passed as the length
   * of the header row.
   */
  private static final int NO_INDEX = -1;

  public void service(HttpServletRequest request, HttpServletResponse response) 
  throws ServletException, IOException {
    
  		String index = null;
  		// A missing index parameter stops the request before any output is written or any
  		// connection is taken.
  		if ((index = request.getParameter(XorStringDecoder.decode(""))) == null) throw new MissingParameterException(XorStringDecoder.decode(""));
  		ConnectionSource source = AppContext.getInstance(getServletConfig()).getBindingFor(index);
		
    response.setContentType(XorStringDecoder.decode(""));
    PrintWriter out = response.getWriter();
    JdbcSession jdbc = new JdbcSession();
    
    RequestHelper.logRequest(request);
    
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    String app = request.getContextPath();
    String title = request.getParameter(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    // URLEncoder.encode throws NullPointerException on null, so a request without the title
    // parameter fails here, before the try block, and no connection is taken.
    out.println(new StringBuilder(XorStringDecoder.decode("")).append(app)
        .append(XorStringDecoder.decode(""))
        .append(XorStringDecoder.decode("")).append(XorStringDecoder.decode(""))
        .append(URLEncoder.encode(index, XorStringDecoder.decode(""))).append(XorStringDecoder.decode(""))
        .append(XorStringDecoder.decode("")).append(XorStringDecoder.decode(""))
        .append(URLEncoder.encode(title, XorStringDecoder.decode(""))).append(XorStringDecoder.decode("")).toString());
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    // The title comes from the request, so it is escaped before it goes into the page.
    out.println(new StringBuilder(XorStringDecoder.decode("")).append(escapeHtml(title)).append(XorStringDecoder.decode("")).toString());
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    
  		// Declared outside the try so that the finally block can release it.
  		Connection connection = null;
  		try {
  		    connection = (Connection) source.getResource();
  			jdbc.open(connection);
  			// Passing true creates a session if none exists; in that case the attribute is null,
  			// and the call on cm below throws into the catch block, which writes the message into
  			// the page.
  			HttpSession session = request.getSession(true);
  		    ColumnMapping cm = (ColumnMapping) session.getAttribute(XorStringDecoder.decode(""));

  		    out.println(XorStringDecoder.decode(""));
  		    out.println(cm.getLabel().toUpperCase());
  		    out.println(XorStringDecoder.decode(""));
  			// Only the first row is read; any further rows returned by the query are ignored.
  			jdbc.executeQuery(cm.render());
  			
  			logDebug(cm.render());
  			
  			if(jdbc.next()) {

  		    	out.println(new StringBuilder(XorStringDecoder.decode("")).append(app).append(XorStringDecoder.decode("")).toString());
  		    	out.println(new StringBuilder(XorStringDecoder.decode("")).append(escapeHtml(title)).append(XorStringDecoder.decode("")).toString());
  		    	out.println(new StringBuilder(XorStringDecoder.decode("")).append(escapeHtml(index)).append(XorStringDecoder.decode("")).toString());
  		        // Header row: header=true selects the branch of renderRow that ignores
  		        // styleTemplate, marked, remarks, length and markerIndex.
  		        out.println(renderRow(XorStringDecoder.decode(""), XorStringDecoder.decode(""), null, true, true, null, NO_INDEX, 0));
  				int columns = jdbc.columnCount();
  				// JDBC columns are numbered from 1 up to the column count inclusive.
  				for(int i = 1; i <= columns; i++) {
  					String type = jdbc.getColumnTypeName(i);
  					logDebug(jdbc.columnLabel(i));
  					logDebug(new StringBuilder(XorStringDecoder.decode("")).append(type).toString());
  					int len = jdbc.getColumnDisplaySize(i);
  					// Alternates per column: column 1 gives 1, column 2 gives 0, column 3 gives 1,
  					// so neighbouring rows use different markers.
  					int markerIndex = (i % 2);
  					
  					// Columns of either of these two type names get no row at all.
  					if(!(type.equalsIgnoreCase(XorStringDecoder.decode("") )||type.equalsIgnoreCase(XorStringDecoder.decode("")))) {
						String[] keys = cm.getKeys();
						boolean notBuilt = true;
						// The loop does not stop at a match, so a label listed twice in the keys
						// is rendered twice, both times as marked.
						for(int k = 0; k < keys.length; k++) {
							if(jdbc.columnLabel(i).equals(keys[k])) {
								out.println(renderRow(jdbc.columnLabel(i), jdbc.getString(i), jdbc.columnLabelAt(i), true, false, type, len, markerIndex));
								notBuilt = false;
							}
						}
						// Columns that match no key get the unmarked form, which uses the type
						// name as remarks and may append the display size.
						if(notBuilt) out.println(renderRow(jdbc.columnLabel(i), jdbc.getString(i), jdbc.columnLabelAt(i), false, false, type, len, markerIndex));
  					}
  				}
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(new StringBuilder(XorStringDecoder.decode("")).append(app).append(XorStringDecoder.decode("")).toString());
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(new StringBuilder(XorStringDecoder.decode("")).append(app).append(XorStringDecoder.decode("")).toString());
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  		    	out.println(XorStringDecoder.decode(""));
  			} else {
	  			// An empty result writes this single line instead of the row table.
	  			out.println(XorStringDecoder.decode(""));
  			}
  		} catch(Exception x) {
  		    log.m(new StringBuilder(XorStringDecoder.decode("")).append(x.getMessage()).toString());
  			x.printStackTrace();
  		    out.println(new StringBuilder(XorStringDecoder.decode("")).append(x.getMessage()).append(XorStringDecoder.decode("")).toString());
  		} finally {
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
   		    out.println(XorStringDecoder.decode(""));
	   		// Footer, flush and close run on every path after the header, so the client always
	   		// gets a closed page.
	   		out.flush();
	   		out.close();
	   		// Runs even if getResource threw, in which case connection is still null.
	   		source.releaseResource(connection);
  		}
  }
	
	@Override
	public void init(ServletConfig config) throws ServletException {
	  super.init(config);
	  String v;
	  // The parameter value is compared ignoring case, so any case of the expected word sets
	  // verbose.
	  if((v = config.getInitParameter(XorStringDecoder.decode(""))) != null) {
		if(v.equalsIgnoreCase(XorStringDecoder.decode(""))) {
		  verbose = true;
		}
	  }
	  
	  logDebug(XorStringDecoder.decode(""));
	}

  private void logDebug(Object msg) {
     if(log.G()) log.C(msg);
  }

  /**
   * Replaces the five characters that are special in HTML text and attributes, for example a<b"c
   * becomes a&lt;b&quot;c; null is returned unchanged, and every other character is copied as is.
   */
  private static String escapeHtml(String s) {
    if(s == null) return null;
    StringBuilder b = new StringBuilder(s.length());
    for(int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch(c) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
  

  @Override
  public void destroy() {
    logDebug(XorStringDecoder.decode(""));
    super.destroy();
  }
  
  
  /**
   * Returns the markup for one label-and-value row without writing it. name and column are
   * appended without escaping. In the non-header branch, markerIndex indexes markers, and the
   * unmarked path calls methods on remarks, so that path needs a non-null remarks value.
   */
  public String renderRow(String name, String column, String styleTemplate, boolean marked, boolean header, String remarks, int length, int markerIndex) {
  	String role = null;
    StringBuilder html = new StringBuilder();
    // The header branch uses only name and column, so callers may pass null and NO_INDEX for the
    // rest, as service() does.
    if(header) {
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(new StringBuilder(XorStringDecoder.decode("")).append(name).append(XorStringDecoder.decode("")).toString());
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(new StringBuilder(XorStringDecoder.decode("")).append(column).append(XorStringDecoder.decode("")).toString());
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
    } else {
	    html.append(XorStringDecoder.decode(""));
	    html.append(new StringBuilder(XorStringDecoder.decode("")).append(markers[markerIndex]).append(XorStringDecoder.decode("")).toString());
	    html.append(XorStringDecoder.decode(""));
	    html.append(name);
	    html.append(XorStringDecoder.decode(""));
	    html.append(XorStringDecoder.decode(""));
	    // Marked rows, the key columns, never include the length.
	    if(marked) {
			    html.append(new StringBuilder(XorStringDecoder.decode("")).append(markers[markerIndex]).append(XorStringDecoder.decode("")).toString());
			    html.append(XorStringDecoder.decode(""));
			    html.append(new StringBuilder(XorStringDecoder.decode("")).append(styleTemplate).append(XorStringDecoder.decode("")).append(column).append(XorStringDecoder.decode("")).toString());
			    html.append(XorStringDecoder.decode(""));
			    html.append(XorStringDecoder.decode(""));
    	} else {
			    html.append(new StringBuilder(XorStringDecoder.decode("")).append(markers[markerIndex]).append(XorStringDecoder.decode("")).toString());
			    html.append(XorStringDecoder.decode(""));
           // The length is appended only when remarks does not contain the first text and is not
           // equal to the second; otherwise the value is written without it.
           if(remarks.indexOf(XorStringDecoder.decode("")) == NO_INDEX && !remarks.equals(XorStringDecoder.decode(""))) {
			         html.append(new StringBuilder(XorStringDecoder.decode("")).append(styleTemplate).append(XorStringDecoder.decode("")).append(column).append(XorStringDecoder.decode("")).append(length).append(XorStringDecoder.decode("")).toString());
		       } else {
							 html.append(new StringBuilder(XorStringDecoder.decode("")).append(styleTemplate).append(XorStringDecoder.decode("")).append(column).append(XorStringDecoder.decode("")).toString());
			     }
					 html.append(XorStringDecoder.decode(""));
	       	 html.append(XorStringDecoder.decode(""));
    	}
	    html.append(XorStringDecoder.decode(""));
    }
    return html.toString();
  }
}
