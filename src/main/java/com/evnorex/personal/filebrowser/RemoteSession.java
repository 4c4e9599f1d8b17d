package com.evnorex.personal.filebrowser;

import com.jniwrapper.win32.com.ComFunctions;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.servlet.cache.ClassFactory;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.personal.system.DialogHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteSession extends AbstractConnection {
	@Override
	public ThoughtRecord getDocument( String root, Object options )
			throws Exception {
		if ( root == null )
			root = server;
		ThoughtRecord document = connection.loadDocument( root );
		return document;
	}
	@Override
	public void saveEntry(final Value key) throws Exception {
		connection.saveEntry( key );
	}
	@Override
	public Session getSession() throws Exception {
		return connection;
	}
	@Override
	public void deleteEntry(final Value key, Object modifier)
			throws Exception {
		connection.deleteEntry( key );
	}
	@Override
	public void addRecords(final Command2 command, Object modifier)
			throws Exception {
		;
	}
	@Override
	public void removeRecords(Command2 command, Object modifier)
			throws Exception {
		;
	}
	public void queueCommand(Command2 command, Object modifier)
			throws Exception {
	}
	@Override
	public Item mergeItems(Item remote, Item local, byte mode,
			Object modifier)
			throws Exception {
		Item result = connection.mergeRecords( remote, local, mode );
		return result;
	}
	@Override
	public void addItem(Item node, Object modifier)
			throws Exception {
		connection.submitRequest( node );
	}
	@Override
	public void applyChange(Connection2 link, Object modifier)
			throws Exception {
		connection.applyChange( link );
	}
	@Override
	public Response sendTo(Value key, String spec, Object request)
			throws Exception {
		return null;
	}
	@Override
	public Connection2 fetchRecord(
			Value root, Value leaf, byte mode, Object modifier )
			throws Exception {
		return connection.fetchRecord( root, leaf, mode );
	}
	@Override
	public ConnectionTable collectRows(
			Value key, int distance, boolean nnb, boolean mode, boolean add, Object modifier )
			throws Exception {
		return connection.collectRows( key, distance, nnb, mode, add );
	}
	@Override
	public Response send(Value key, Object request)
			throws Exception {
		return this.handler.send( key, request );
	}
	@Override
	public Response sendToPort(Value key, String counter,
			String actor, Object request ) throws Exception {
		return null;
	}
	@Override
	public void linkEntries(Value key, Value location, Object modifier)
			throws Exception {
		connection.linkEntries( key, location );
	}
	@Override
	public ConnectionTable apply(Object query, Object type)
			throws Exception {
		return null;
	}
	@Override
	public void resetStore(Object query) throws Exception {
	}
	@Override
	public void flushChanges(Object key) throws Exception {
		connection.flushChanges();
	}
	@Override
	public boolean isBusy() throws Exception {
		return connection.isBusy();
	}
	@Override
	public Value getRootLocation() throws Exception {
		return connection.getRootLocation();
	}

	/**
	 * Initializes and releases COM once when running in primary mode.
	 */
	private void initCom() {
	    log.debug( unnamed.XorStringDecoder.decode("") + DialogHelper.isPrimaryMode());                
		if( DialogHelper.isPrimaryMode() ) {
            ComFunctions.coInitialize();
			ComFunctions.coUninitialize();
            log.debug( unnamed.XorStringDecoder.decode("") );                
		}
	}
	
	public RemoteSession( PageEnvironment config ) throws Exception {
		log.info( unnamed.XorStringDecoder.decode("") );
		log.info( unnamed.XorStringDecoder.decode("") );                
		initCom();
		settings = config;
		if ( settings == null )
			throw new Exception( unnamed.XorStringDecoder.decode("") );
		if ( settings.getPrefix() == null )
			throw new Exception( unnamed.XorStringDecoder.decode("") );
		if ( settings.getUser() == null )
			throw new Exception( unnamed.XorStringDecoder.decode("") );
		if ( settings.getName() == null )
			throw new Exception( unnamed.XorStringDecoder.decode("") );
		if ( settings.getLocale() == null )
			throw new Exception( unnamed.XorStringDecoder.decode("") );
		sessionName = settings.getRoot();
		server = settings.getUser();
		connection = new FileManager(null, settings.getUser());
		connection.saveEntry(new StringValue(settings.getPrefix()));
		connection.setBusy(settings.isEnabled());
		final String name = settings.getName();
		final String locale = settings.getLocale();
		final ClassFactory factory = new ClassFactory(name);
		handler = (RequestSender) factory.newInstance();
		((UrlSessionHandler) handler).setSuffix(locale);
		log.info( unnamed.XorStringDecoder.decode("") + server );
		log.info( unnamed.XorStringDecoder.decode("") );
	}
	static {
		initialized = false;
	}
	static final Logger log = LoggerFactory
			.getLogger(RemoteSession.class);
	private String sessionName;
	private String server;
	private Session connection;
	private PageEnvironment settings;
    private RequestSender handler;
	public static boolean initialized;
}
