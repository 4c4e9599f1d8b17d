package com.evnorex.applet.request;

import com.evnorex.graph.RemoteException2;
import com.evnorex.net.message.FileMessage;
import com.evnorex.net.message.HttpTransport;
import com.evnorex.net.message.LookupMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedMessage;
import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.io.IOException;
import java.net.URL;

public final class UrlRequester
	implements Gateway
{
	private URL endpoint = null;
	private Value session = new StringValue(XorStringDecoder.decode(""));

	@Override
	public void execute(Value session)
	{
		this.session = session;
	}

	@Override
	public Value getSession()
	{
		return session;
	}

	public UrlRequester(URL endpoint)
	{
		this.endpoint = endpoint;
	}

	private Object request(Message m)
		throws RemoteException2, ClassNotFoundException, IOException
   {
		HttpTransport h = new HttpTransport(endpoint);
		Object o = h.send(m);
		checkError(o);
		return o;	}

	private void checkError(Object o) 
		throws RemoteException2
	{
		if( o instanceof ErrorReply )
		{
			ErrorReply reply = (ErrorReply) o;
			throw new RemoteException2(reply.getCode(), reply.getMessage());
		}
	}

	@Override
	public synchronized Response send(Value file, Object data)
		throws Exception
	{
		FileMessage m = new FileMessage();
		m.setFile(file);
		return (Response) request(m);
	}

	@Override
	public synchronized Response sendTo(
		Value file, String name, Object data)
	throws Exception
	{
		NamedMessage m = new NamedMessage();
		m.setOwner(file, name);
		return (Response) request(m);
	}

	@Override
	public Response sendToPort(
		Value file, String name, String cursor, Object data)
		throws Exception
	{
		LookupMessage m = new LookupMessage();
		m.setLookup(file, name, Integer.parseInt(cursor));
		return (Response) request(m);
	}
}
