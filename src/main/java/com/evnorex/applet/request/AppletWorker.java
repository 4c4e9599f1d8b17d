package com.evnorex.applet.request;

import com.evnorex.board.view.BoardView;
import com.evnorex.events.Callback;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.net.message.FileMessage;
import com.evnorex.net.message.HttpTransport;
import com.evnorex.net.message.LookupMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedMessage;
import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.id.Value;
import com.evnorex.ui.SearchResult;
import unnamed.XorStringDecoder;

import java.applet.AppletContext;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

public final class AppletWorker 
	extends Thread
	implements Controller 
{
	private String pendingText = new String();
	private AppletContext appletContext = null; 
	private String frameName = null;
	private BoardView clientContext = null;
	private URL baseUrl;
	private Uploader uploader;

	// set by the public methods, read by the worker thread
	private volatile int state = STATE_IDLE;
	private int action = -1;
	private Value session = null;
	private String pendingValue = null;
	private String pendingIndex = null;
	private int sortOrder = 0;

	private Vector pending = new Vector();
	private static final int ACTION_NONE = 0;
	private static final int ACTION_RESERVED = 1;
	private static final int ACTION_LOGIN = 5;
	private static final int ACTION_SHOW_ITEM = 6;
	private static final int ACTION_REMOVE_ITEM = 7;
	private static final int ACTION_OPEN_PAGE = 8;
	private static final int STATE_STOPPED = 2;
	private static final int STATE_IDLE = 3;

	private static String defaultFrame = XorStringDecoder.decode("");

	private Object request(Message m)
		throws RemoteException2, ClassNotFoundException, IOException
   {
		HttpTransport h = new HttpTransport(baseUrl);
		Object o = h.send(m);
		checkError(o);
		return o;
   }

	private void checkError(Object o) 
		throws RemoteException2
	{
		if( o instanceof ErrorReply )
		{
			ErrorReply reply = (ErrorReply) o;
			throw new RemoteException2(reply.getCode(), reply.getMessage());
		}
	}

	public AppletWorker(
		URL u,
		String frame,
		AppletContext ctx, 
		BoardView c,
		Uploader uploader
		)
	{
		this.baseUrl = u;
		this.appletContext = ctx;
		this.frameName = frame;
		this.clientContext = c;
		this.uploader = uploader;
		setDaemon(true);
		start();
	}

	@Override
	public synchronized void login(Value session)
	throws Exception
	{
		state = STATE_STOPPED;
		this.session = session;
		action = ACTION_LOGIN;
		interrupt();
	}

	private synchronized void performLogin(Value session)
	throws Exception
	{
		FileMessage m = new FileMessage();
		m.setFile(session);
		Response response = (Response) request(m);

		if( state == STATE_STOPPED ) return;
		if( response == null )
		{
			return;
		}

		SearchResult sr = new SearchResult();
		sr.setSource(session);
		sr.setItems(response.getEntries());
		uploader.uploadLoginResult(
			URLEncoder.encode(session.toString(), XorStringDecoder.decode("")), sr);

		if( state == STATE_STOPPED ) return;
		appletContext.showDocument(new URL(response.getUrl()), frameName);

		// two further documents below the base URL
		int ind = baseUrl.toString().lastIndexOf('/');
		String base = baseUrl.toString().substring(0, ind);
		Item item = clientContext.getModel().getItem(session);

		base += XorStringDecoder.decode("")
			+ URLEncoder.encode(item.getName(), XorStringDecoder.decode("")) 
			+ XorStringDecoder.decode("") + URLEncoder.encode(session.toString(), XorStringDecoder.decode(""));
		appletContext.showDocument(new URL(base),
			XorStringDecoder.decode(""));

		base = baseUrl.toString().substring(0, ind);
		base += XorStringDecoder.decode("")
			+ URLEncoder.encode(item.getName(), XorStringDecoder.decode("")) 
			+ XorStringDecoder.decode("") + 
			URLEncoder.encode(session.toString(), XorStringDecoder.decode(""));
		appletContext.showDocument(new URL(base),
			XorStringDecoder.decode(""));
	}

	public synchronized void openPageFor(Value session, String name, int sortOrder)
	{
		this.session = session;
		openPage(name, sortOrder);
	}

	@Override
	public synchronized void showItem(String name)
	{
		state = STATE_STOPPED;
		pendingValue = name;
		action = ACTION_SHOW_ITEM;
		interrupt();
	}

	private synchronized void fetchItem(String key)
	throws Exception
	{
		if( session == null )
			session = clientContext.getModel().getCurrentValue();

		if( state == STATE_STOPPED ) return;

		NamedMessage m = new NamedMessage();
		m.setOwner(session, key);
		Response response = (Response) request(m);

		SearchResult sr = new SearchResult();
		sr.setSource(session);
		sr.setItems(response.getEntries());

		uploader.uploadItemResult(
			URLEncoder.encode(session.toString(), XorStringDecoder.decode("")), sr);

		if( state == STATE_STOPPED ) return;

		appletContext.showDocument(
			new URL(response.getUrl()), frameName);
	}

	public synchronized void openPage(String pageId, int sortOrder)
	{
		this.sortOrder = sortOrder;
		state = STATE_STOPPED;
		pendingValue = pageId;
		action = ACTION_OPEN_PAGE;
		interrupt();
	}

	private synchronized void fetchPage(String pageId)
	throws Exception
	{
		if( session == null )
			session = clientContext.getModel().getCurrentValue();

		if( state == STATE_STOPPED ) return;

		LookupMessage m = new LookupMessage();
		m.setLookup(session, pageId, sortOrder);
		Response response = (Response) request(m);
		
		SearchResult sr = new SearchResult();
		sr.setSource(session);
		sr.setItems(response.getEntries());
		uploader.uploadPageResult(
			URLEncoder.encode(session.toString(), XorStringDecoder.decode("")), sr);

		if( state == STATE_STOPPED ) return;

		if( response.getStatus() != -2 )
		{
			appletContext.showDocument(
				new URL(response.getUrl()), frameName);
		}
	}

	@Override
	public synchronized void queueRemoval(String indexToRemove)
	throws IndexOutOfBoundsException, NumberFormatException
	{
		state = STATE_STOPPED;
		pendingIndex = indexToRemove;
		action = ACTION_REMOVE_ITEM;
		interrupt();
	}

	private synchronized void removeEntry(String toRemove)
	throws IndexOutOfBoundsException, NumberFormatException
	{
		int ind = Integer.parseInt(toRemove);
		if( state == STATE_STOPPED ) return;
		Callback notice = (Callback) pending.elementAt(ind);
		if( state == STATE_STOPPED ) return;
		if( notice != null ) 
			clientContext.dispatchNotice(notice);
	}

	@Override
	public void run()
	{
		while( true )
		{
			if( state == STATE_STOPPED )
			{
				state = STATE_IDLE;
			}
			else
			{
				try
				{
					while( true )
					{
						Thread.sleep(1000*60);
					}
				}
				catch(InterruptedException e) { state = STATE_IDLE;}
			}

			try
			{
				switch(action)
				{
					case ACTION_LOGIN:
						performLogin(session);
						break;
					case ACTION_SHOW_ITEM:
						fetchItem(pendingValue);
						break;
					case ACTION_OPEN_PAGE:
						while( true )
						{
							if( 0 == 0 )
							{
								fetchPage(pendingValue);
								break;
							}
						}
						break;
					case ACTION_REMOVE_ITEM:
						removeEntry(pendingIndex);
						break;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		} // while
	}
} // class
