package com.evnorex.cache3;

import com.evnorex.cache2.Catalog;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.RemoteException2;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.Value;
import com.evnorex.rpc.transport.ServletMessageIO;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.servlet.bridge.ConfigPropertiesLoader;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.servlet.cache.ResourceSource;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.XorStringDecoder;

/**
 * Servlet that handles session requests and caches fetched recipients.
 */
public final class SessionServlet extends HttpServlet 
{ 
	// constants
	public static String appPath;
	public static final String OP_ATTR = XorStringDecoder.decode("");
	
	// cache flags	
	private static byte readFlag = 1;
	private static byte lockFlag = 4;
	private static byte writeFlag = 2;

	// metadata
	public static final String PARAM_KEY = XorStringDecoder.decode("");
	public static final String PARAM_NAME = XorStringDecoder.decode("");
	public static final String contextKey = XorStringDecoder.decode("");
	
	// members
	private static int limit = 125;
	
	private ThoughtRecord lastEntry = null;
	
	// resource pool objects
	boolean active = false;
	Watchdog watchdog = null;
	private ConnectionPool pool;
	
	boolean initialized = false;
	boolean ready = false;
	
	private TieredCache cacheStore;
	int poolSize = 0;
	public static String defaultPath = null;
	int status = 0;
	
	private static org.apache.log4j.t log = org.apache.log4j.t.F(SessionServlet.class);
	
	public void destroy() 
	{
		try
		{
			if(watchdog!=null)
			{
				watchdog.stop();
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
					
		super.destroy();
	}

	public void service(
			HttpServletRequest request, 
			HttpServletResponse response) 
	throws ServletException, IOException 
	{     			
 		ServletMessageIO message= new ServletMessageIO();						
		Hashtable request_bbns = null,
			response_bbns = new Hashtable();
		AbstractConnection connection = (AbstractConnection)null;
			
		try 
		{
			// retrieve operator
			message.attach(request, response);	
			connection = ((AbstractConnection)pool.acquire());
			request_bbns = (Hashtable)message.readRequest();
			int op = ((Integer)request_bbns.get(XorStringDecoder.decode(""))).intValue();
			
			// write header
			response_bbns.put(XorStringDecoder.decode(""), new Integer(op));

			// process request
			switch(op)
			{						
			case 8193: {
				String path = (String)request_bbns.get(XorStringDecoder.decode(""));
				
				lastEntry = connection.getDocument(path, request);
				
				// also published as a servlet context attribute
				setContextAttribute(XorStringDecoder.decode(""), lastEntry);
				
				// returns
				response_bbns.put(XorStringDecoder.decode(""), lastEntry);
				
				break;} 
			case 8194: {
				connection.flushChanges(request);
				break;}	
			case 8195: {
				Value ref = connection.getRootLocation();
				response_bbns.put(XorStringDecoder.decode(""), ref);
				break;}
			case 8199: {
				Item item = (Item)request_bbns.get(XorStringDecoder.decode(""));
				
				connection.addItem(item, request);
				response_bbns.put(XorStringDecoder.decode(""), item);
			
				break; } 
   
			case 8200: {
				Connection2 link = (Connection2) request_bbns.get(XorStringDecoder.decode(""));
				
				connection.applyChange(link, request);
				
				break; }
			case 8201: {
				Connection2 timeZero = (Connection2) request_bbns.get(XorStringDecoder.decode(""));
				
				Value pageAID = ((Connection2) timeZero).getEndpointA();
				Value pageBID = ((Connection2) timeZero).getEndpointB();
				byte side = ((Connection2) timeZero).typeFor(pageAID);
				
				timeZero = connection.fetchRecord(pageAID, pageBID, side, request);
				
				response_bbns.put(XorStringDecoder.decode(""), timeZero);
			
				break; }
			case 8202: {
				Value nodeRefA = (Value)request_bbns.get(XorStringDecoder.decode(""));
				Value nodeRefB = (Value)request_bbns.get(XorStringDecoder.decode(""));
				
				connection.linkEntries(nodeRefA, nodeRefB, request);
			
				break; }	
			case 8203: {
				Value page = (Value)request_bbns.get(XorStringDecoder.decode(""));
				connection.deleteEntry(page, request);
				break; }
			case 8204: {
				boolean fresh = true, stale = true, stat = true;
				boolean fetchAll = false;
				
				Value page = (Value)request_bbns.get(XorStringDecoder.decode(""));
				byte flags = (Byte)request_bbns.get(XorStringDecoder.decode(""));
				fresh = (flags & readFlag) != 0;
				stale = (flags & writeFlag) != 0;
				stat = (flags & lockFlag) != 0;
				
				ConnectionTable res;
				res = fetch(page, fresh, stale, stat, request, connection);
				if(res == null) {
					response_bbns.put(XorStringDecoder.decode(""), new Integer(-5));
					response_bbns.put(XorStringDecoder.decode(""), new Integer(12));
					
				}
				response_bbns.put(XorStringDecoder.decode(""), res);
				
				break; }
				
			case 8205: {						
				boolean locked = connection.isBusy();
				response_bbns.put(XorStringDecoder.decode(""), new Boolean(locked));
				
				break; }	
				
			case 8215: {
				Hashtable sets = request_bbns;
	            Item low = (Item) sets.get(XorStringDecoder.decode(""));
	            Item high = (Item) sets.get(XorStringDecoder.decode(""));
	            byte policy = ((Byte) sets.get(XorStringDecoder.decode(""))).byteValue();
	            Item moved = connection.mergeItems(low, high, policy, request);
	            response_bbns.put(XorStringDecoder.decode(""), moved);
				
				break; }
			default:
				// unsupported operator
				log.m(XorStringDecoder.decode("")+op);

				response_bbns.put(XorStringDecoder.decode(""), new Integer(-5));
				response_bbns.put(XorStringDecoder.decode(""), new Integer(13));
				response_bbns.put(
						XorStringDecoder.decode(""), 
						new String(
								XorStringDecoder.decode("")+op+XorStringDecoder.decode("")));
			}	
					
		} catch(RemoteException2 re) 
		{		
			log.m(XorStringDecoder.decode("")+re.getMessage());
			
			response_bbns.put(
					XorStringDecoder.decode(""), 
					new Integer(-5));	
			response_bbns.put(
					XorStringDecoder.decode(""), 
					new Integer(re.getCode()));		
			response_bbns.put(
					XorStringDecoder.decode(""), 
					re.getMessage());
			return;
			
		} catch(Exception ex) 
		{		
		    log.m(XorStringDecoder.decode("")+ex.getMessage());
		    
			ex.printStackTrace();
			response_bbns.put(
					XorStringDecoder.decode(""), 
					new Integer(-5));	
			response_bbns.put(
					XorStringDecoder.decode(""), 
					new Integer(17));		
			response_bbns.put(
					XorStringDecoder.decode(""), 
					ex.getMessage());
			return;
			
		}finally
		{								
			pool.release(connection);
			message.writeResponse(response_bbns);
		}	
	}
	
	public synchronized void flush()
	{	
		if(active)
		{
			active = false;
			cacheStore.clear();
			active = true;
		}
	} 

	public SessionServlet() 
	{
		active = false;
		watchdog = null; 
		initialized = false;
		ready = false;
		poolSize = 0;
		cacheStore = null;
	}
	
	public ConnectionTable fetch(
			Value recipientRef, 
			boolean fresh, boolean stale, boolean stat,
			HttpServletRequest request, 
			AbstractConnection connection) 
	throws Exception
	{	
		ConnectionTable recipient = new ConnectionTable();
		int degree = 1;
		
		// fresh layer
		if(fresh)
		{		
			ConnectionTable flush; 
			
			if(!cacheStore.hasFlag(recipientRef, (byte) 1))
			{	
				flush = connection.collectRows(recipientRef, degree, fresh, false, false, request);
				recipient.mergeFrom(flush);
				if(active) {
					cacheStore.put(recipientRef, flush, fresh, false, false, false);				
				}
			} else
			{				
				recipient.mergeFrom(cacheStore.get(recipientRef, fresh, false, false, false));
			}
		}
		
		// stale layer
		if(stale)
		{	
			ConnectionTable flush; 
			
			if(!cacheStore.hasFlag(recipientRef, (byte) 2))
			{	
				flush = connection.collectRows(recipientRef, degree, false, stale, false,request);
				recipient.mergeFrom(flush);
				if(active) {
					cacheStore.put(recipientRef, flush, false, stale, false, false);				
				}
				
			} else
			{				
				recipient.mergeFrom(cacheStore.get(recipientRef, false, stale, false, false));
			}			
		}
		
		// stat layer
		if(stat)
		{	
			ConnectionTable flush; 
			
			if(!cacheStore.hasFlag(recipientRef, (byte) 3))
			{	
				flush = connection.collectRows(recipientRef, degree, false, false, stat, request);
				recipient.mergeFrom(flush);
				if(active) {
					cacheStore.put(recipientRef, flush, false, false, stat, false);				
				}
				
			} else
			{
				recipient.mergeFrom(cacheStore.get(recipientRef, false, false, stat, false));
			}				
		}
		
		// no layer or every layer requested: base layer
		if((!stat && !stale && !fresh) || (fresh && stale && stat))
		{
			// check that the recipient exists in the cache
			if(!cacheStore.hasFlag(recipientRef, (byte) 0))
			{
				ConnectionTable flush = connection.collectRows(recipientRef, degree, false, false, false, request);
				recipient.mergeFrom(flush);
				if(active) 
				{		
					cacheStore.put(recipientRef, flush, false, false, false, false);				
				}
			} else
			{
				recipient.mergeFrom(cacheStore.get(recipientRef, false, false, false, false));				
			}
		}
		return recipient;

	}
			
	public void store(Value recipientRef, ConnectionTable recipient, boolean fresh, boolean stale, boolean stat) 
	{
		synchronized(cacheStore) 
		{			
			cacheStore.put(recipientRef, recipient, fresh, stale, stat, false);
		}
	}

	public synchronized void evict(Value userRef) 
	{		
	}

	public void init(ServletConfig config) throws ServletException 
	{			
		// call super
		super.init(config);
		
		try
		{
			//Initialize cache
			cacheStore = new TieredCache();
			
			if(initialized)
			{
				
				// watchdog interval
				try 
				{ 
					poolSize = Integer.parseInt(getInitParameter(XorStringDecoder.decode(""))); 
				} catch(NumberFormatException nfe) 
				{ 
					poolSize = 0; 
				}
							
				watchdog = new Watchdog(this, poolSize);
				if(poolSize!=0) {
					log.E(XorStringDecoder.decode("")+poolSize);
				}
			}
			
			// application contexts
			int appCount = 0;
			AppContext context = AppContext.getInstance(config);
			Catalog map = context.getIndex();			
			appCount = map.size();
			
			if(appCount==0)
			{
				throw new Exception(XorStringDecoder.decode(""));
			}
			
			// application path
			appPath = getServletContext().getInitParameter(XorStringDecoder.decode(""));
			
			if(appPath==null)
			{
				if(appCount==1)
				{
					Enumeration names = map.values();
					while(names.hasMoreElements())
					{
						PageEnvironment env = (PageEnvironment)names.nextElement();
						appPath = env.getTarget();
					}
					if(appPath==null)
					{
						appPath = "";
					}
				} else
				{
					appPath = "";
				}
			}
			
			log.E(XorStringDecoder.decode("")+appPath+XorStringDecoder.decode(""));
			
			ResourceSource source = new ConfigPropertiesLoader(config, appPath);
			pool = new ConnectionPool(source);
			if(pool==null)
			{
				throw new ServletException(XorStringDecoder.decode(""));				
			}
			getServletContext().setAttribute(XorStringDecoder.decode(""), pool);
			
			int capacity = 0;
			try { 
				capacity = Integer.parseInt(getInitParameter(XorStringDecoder.decode(""))); 
			}catch(NumberFormatException nfe) { 
				log.E(XorStringDecoder.decode(""));
			}
			
			if(capacity!=0)
			{
				active = true;

			}

						
			defaultPath = getInitParameter(XorStringDecoder.decode(""));
			if(defaultPath==null)
			{
				defaultPath = XorStringDecoder.decode("");
			}
					
		}catch(IllegalAccessException iae)
		{
			iae.printStackTrace();
			throw new ServletException(XorStringDecoder.decode(""));			
		}catch(InstantiationException ie)
		{
			ie.printStackTrace();
			throw new ServletException(XorStringDecoder.decode(""));			
		}catch(ClassNotFoundException cnfe)
		{
			cnfe.printStackTrace();
			throw new ServletException(XorStringDecoder.decode(""));			
		}catch(Exception exc)
		{
			exc.printStackTrace();
			throw new ServletException(exc);			
		}
				
	}		
	
	private void setContextAttribute(String theAttr, Object theValue){
	    getServletConfig().getServletContext().setAttribute(theAttr, theValue);
    }

}
