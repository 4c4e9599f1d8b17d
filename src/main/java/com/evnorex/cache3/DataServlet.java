package com.evnorex.cache3;

import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.id.Value;
import com.evnorex.rpc.transport.ServletMessageIO;
import com.evnorex.servlet.cache.ConnectionPool;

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
 * Servlet that forwards send requests to a pooled request sender.
 */
public final class DataServlet extends HttpServlet 
{		
	private ConnectionPool pool;
	private static String opHeader = XorStringDecoder.decode("");
	
	public void init(ServletConfig config) throws ServletException 
	{
		super.init(config);
		
		// retrieve servlet engine resource pool
		ServletContext context = getServletContext();
		pool = (ConnectionPool)context.getAttribute(XorStringDecoder.decode(""));
		if(pool==null)
		{
			throw new ServletException(XorStringDecoder.decode(""));
		}
	}

	public void destroy() 
	{
		super.destroy();
	}
	
	private Response errorResponse(String msg)
	{
		Response response = new Response();
		response.setStatus(-2);
		response.setUrl(msg);
		return response;
	}	
	
	public void service(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException 
	{		
		ServletMessageIO message= new ServletMessageIO();	
		message.attach(request, response);
		Hashtable request_bbns = null;
		
		// determine operator type
		String operator = request.getHeader(opHeader);
		if(operator == null)
		{
			operator = request.getParameter(opHeader);
		}
		int op = -1;
		RequestSender sender = null;
		Response res = null;
		op = Integer.parseInt(operator);
		
		try
		{
			sender = ((RequestSender)pool.acquire());

			switch(op)
			{
			case 8209: {			
				request_bbns = (Hashtable)message.readRequest();
				Value recipientRef = ((Value)request_bbns.get(XorStringDecoder.decode("")));
				res = sender.send(recipientRef, request);						
				break; }
			case 8210: {
				request_bbns = (Hashtable)message.readRequest();
				Value recipientRef = ((Value)request_bbns.get(XorStringDecoder.decode("")));
				String userRef =  ((String)request_bbns.get(XorStringDecoder.decode("")));
				res = sender.sendTo(recipientRef, userRef, request);
				
				break;	}
			case 8211: {
				request_bbns = (Hashtable)message.readRequest();
				Value recipientRef = (Value)request_bbns.get(XorStringDecoder.decode(""));
				String portNum = ((Integer)request_bbns.get(XorStringDecoder.decode(""))).toString();
				String userRef =  ((String)request_bbns.get(XorStringDecoder.decode("")));
				res = sender.sendToPort(recipientRef, userRef, portNum, request);
				
				break;	}				
			default:
				res = errorResponse(XorStringDecoder.decode(""));
				
			}	
			
		}catch(Exception ex)
		{
			ex.printStackTrace();
			res = errorResponse(ex.getMessage());
		}finally
		{		
			message.writeResponse(res);
			pool.release(sender);
		}		

	}		
	
}
