package com.evnorex.ui;

import com.evnorex.graph.ConnectionTable;
import com.evnorex.id.Value;
import com.evnorex.servlet.bridge.SessionConnection;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.ServletConfig;

import unnamed.XorStringDecoder;

/**
 * Servlet session connection which does not open sessions.
 */
public final class ServletBridge extends SessionConnection 
{
	///// public methods //////////////////////////////////
	
	/**
	 * open data session; always fails for this bridge
	 * @param sourceId node id
	 * @param sortMode sort mode
	 * @param synchronize whether to synchronize
	 * @param byTag whether to open by tag
	 * @param clear whether to clear
	 * @param data additional data
	 * @return never returns normally
	 * @exception Exception always
	 */
	@Override
	public synchronized ConnectionTable collectRows(Value sourceId, int sortMode, boolean synchronize, boolean byTag, boolean clear, Object data)
	throws Exception
	{		
		/// this bridge does not open sessions
		throw new Exception(XorStringDecoder.decode(""));
		/// end
	}
	
	/**
	 * create connection
	 * @param config config servlet
	 * @exception ClassNotFoundException
	 * @exception InstantiationException
	 * @exception IllegalAccessException
	 * @exception NoSuchMethodException
	 * @exception InvocationTargetException
	 * @exception Exception
	 */
	public ServletBridge(ServletConfig config)
	throws 
		ClassNotFoundException, 
		InstantiationException, 
		IllegalAccessException, 
		NoSuchMethodException, 
		InvocationTargetException, 
		Exception
	{
		/// super call to initialize the connection
		super(config);
		/// end
	}
}
