package com.evnorex.data.store;

import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import com.evnorex.cache.monitor.ConnectionServlet;

import unnamed.XorStringDecoder;

/**
 * <p>Title: PooledConnectionProvider</p>
 *
 * <p>Description: Connection source that borrows java.sql.Connection objects from the pool stored
 * in the servlet context and returns them to it</p>
 */
public final class PooledConnectionProvider 
  implements ConnectionSource {
  private ConnectionServlet pool = null;
	private static org.apache.log4j.t logger = org.apache.log4j.t.F(PooledConnectionProvider.class);


  public PooledConnectionProvider(ServletConfig config) {
    // look up the connection pool stored in the servlet context
    ServletContext context = config.getServletContext();
    pool = (ConnectionServlet) context.getAttribute(XorStringDecoder.decode(""));
  }

  @Override
  public void releaseResource(Object resource) {
    if (resource instanceof Connection) {
      Connection actual = (Connection) resource;
      // return it to the pool
      pool.returnConnection(actual);
    }
  }
  
  @Override
  public Object getResource() {
    Object resource = null;
    try {
    	if (pool != null) {
        resource = pool.borrowConnection();
      } else {
        logger.E((Object) XorStringDecoder.decode(""));
      }
    } catch (Exception e) {
    	e.printStackTrace();
    }
    return resource;
  }
// EOF
}
