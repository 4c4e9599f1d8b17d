package com.evnorex.cache2;

import com.evnorex.remote.transport.PropertyList;
import com.evnorex.cache.monitor.ConnectionPool;
import com.evnorex.cache.monitor.ConnectionServlet;

import javax.servlet.ServletException;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class CacheServlet extends ConnectionServlet {
    
    public static final String DEFAULT_CONFIG = XorStringDecoder.decode ("");
    
    private static t logger2 = t.F (CacheServlet.class);

    private XmlConfig    cacheService = null;

    /*
    **  Read configuration from init-param.
    */
    @Override
    protected void initialize () throws ServletException {

        this.connectionPool = new ConnectionPool ();

        logger2.E ((Object) XorStringDecoder.decode (""));
        
        this.processor = new PropertyList ();

        String config = this.getInitParameter (XorStringDecoder.decode (""));

        try {

            cacheService = new XmlConfig (config);

            connectionPool.initialize (cacheService.getSettings ()); 
            
            getServletContext ().setAttribute (XorStringDecoder.decode (""), this);
            getServletContext ().setAttribute (XorStringDecoder.decode (""), cacheService);
            
            logger2.E ((Object) XorStringDecoder.decode (""));
            
        }catch (Exception ex) {

            ex.printStackTrace ();

            throw new ServletException (ex.getMessage ());
        }     
    }
    
    /*
    **  Shutdown connection pools
    */
    @Override
    public void destroy () {

        getServletContext ().removeAttribute (XorStringDecoder.decode (""));
        getServletContext ().removeAttribute (XorStringDecoder.decode (""));

        if (connectionPool != null) {

            connectionPool.shutdown ();
        }

        super.destroy ();
    }
    
    public XmlConfig getCacheService () {
        
        return this.cacheService;
    }
}
