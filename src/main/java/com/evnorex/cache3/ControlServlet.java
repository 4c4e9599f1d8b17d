package com.evnorex.cache3;

import com.evnorex.graph.RemoteException2;
import com.evnorex.rpc.transport.ServletMessageIO;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.servlet.cache.Handler;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.XorStringDecoder;

/**
 * <p>Servlet that handles administrative save and cache requests.
 * 
 */
public final class ControlServlet extends HttpServlet
{
	private ConnectionPool pool;
	private static org.apache.log4j.t log = org.apache.log4j.t.F(ControlServlet.class);
	
	public void init(ServletConfig config) throws ServletException {
		// retrieve servlet engine resource pool
		super.init(config);
		ServletContext context = getServletContext();
		pool = (ConnectionPool)context.getAttribute(XorStringDecoder.decode(""));
		if(pool==null)
		{
			throw new ServletException(XorStringDecoder.decode(""));
		}
		
	} 

	public void destroy() {
		super.destroy();
	}

    public void service(
    		HttpServletRequest request, 
    		HttpServletResponse response) 
    throws ServletException, IOException 
    {   
        // declarations	
		ServletMessageIO message=new ServletMessageIO();	
		Hashtable request_bbns=null;
		Hashtable response_bbns=new Hashtable();
		Handler connection=(Handler)null;
                
		try {	
			
			// retrieve data objects 
			message.attach(request, response);	
			connection = ((Handler)pool.acquire());
			request_bbns=(Hashtable)message.readRequest();
			int op=((Integer)request_bbns.get(XorStringDecoder.decode(""))).intValue();
						
			//build response
			response_bbns.put(XorStringDecoder.decode(""), new Integer(op));
						
			// process request
			Command2 command = null;
			log.E(XorStringDecoder.decode("")+op);
			switch(op) {
			case 8212: {
                command = ((Command2)request_bbns.get(XorStringDecoder.decode("")));
				log.E(XorStringDecoder.decode("")+command);
				if(command!=null)
				{
					connection.addRecords(command, request);
				}	
				
				break; } 					
			case 8213: {
                command = ((Command2)request_bbns.get(XorStringDecoder.decode("") ));
				log.E(XorStringDecoder.decode("")+command);
				if(command!=null)
				{
					connection.removeRecords(command, request);
				}	
				
				break; } 	
			case 8214:
				log.E(XorStringDecoder.decode(""));
				connection.resetStore(request);
				
				break; 			
			default:
				// unsupported operator
				log.E(XorStringDecoder.decode("")+op);
				response_bbns.put(XorStringDecoder.decode(""), new Integer(-5));
				response_bbns.put(XorStringDecoder.decode(""), new Integer(13));
				response_bbns.put(
						XorStringDecoder.decode(""),
						new String(
								XorStringDecoder.decode("")+op+XorStringDecoder.decode("")));
			}			
			
		} catch(RemoteException2 re) {
			log.m(XorStringDecoder.decode("")+re.getMessage());
			response_bbns.put(XorStringDecoder.decode(""), new Integer(-5));	
			response_bbns.put(XorStringDecoder.decode(""), new Integer(re.getCode()));		
			response_bbns.put(XorStringDecoder.decode(""), re.getMessage());
			return;
			
		} catch(Exception ex) {				
			log.m(XorStringDecoder.decode("")+ex.getMessage());
			response_bbns.put(XorStringDecoder.decode(""), new Integer(-5));	
			response_bbns.put(XorStringDecoder.decode(""), new Integer(17));		
			response_bbns.put(XorStringDecoder.decode(""), ex.getMessage());
			return;
			
		} finally {								
			pool.release(connection);
			message.writeResponse(response_bbns);
		}	
    }
}
