package com.evnorex.servlet.bridge;

import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.cache.monitor.ConnectionPool;
import com.evnorex.cache.monitor.MissingParameterException;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.remote.DefaultSession;
import com.evnorex.remote.Session;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.cache2.Catalog;
import com.evnorex.filter.RequestFilter;
import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.applet.request.Transformer2;
import com.evnorex.data.store.Pool;
import com.evnorex.data.store.Schema;
import com.evnorex.schemaio.XmlLoader;
import com.evnorex.servlet.cache.ClassFactory;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.Cursor2;
import com.evnorex.servlet.cache.GroupResult;

import java.util.Enumeration;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Builds and manages a connection to data store.
 *
 * @see com.evnorex.applet.request.RequestSender
 * @see com.evnorex.applet.request.Transformer2
 */
public class SessionConnection extends AbstractConnection
{
    private Session delegate;
    private static t log = t.F( SessionConnection.class );
    private PageEnvironment descriptor;
    private Schema sessionState;
    private boolean debugEnabled;
    private RequestSender settings;
    private Value principal;
    private RequestFilter handler;
    public static final String sessionKey = XorStringDecoder.decode( "" );
    private String name;

    @Override
    public synchronized Response sendToPort( Value commandKey, String metaType, String destType, Object requestInfo )
        throws java.lang.Exception
    {
        return ( ( RequestSender ) delegate ).sendToPort( commandKey, metaType, destType, requestInfo );
    }

    /**
     * Requests a thought document.
     *
     * @param context document name, or null for the current document
     * @return document
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized ThoughtRecord getDocument( String context, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        if ( context == null )
        {
            return delegate.currentDocument();
        }

        return delegate.loadDocument( context );
    }

    /**
     * Adds a connection item between two items.
     *
     * @param itemA key of first item
     * @param itemB key of second item
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized void linkEntries( Value itemA, Value itemB, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        delegate.linkEntries( itemA, itemB );
    }

    /**
     * Creates a session for dispatching client requests.
     *
     * @exception java.lang.Exception exception
     */
    private void initDelegate()
        throws java.lang.Exception
    {
        XmlLoader conf = descriptor.getContext();

        sessionState = conf.getSchema();

        delegate = new DefaultSession( sessionState, settings );

        delegate.saveEntry( principal );
        delegate.setBusy( debugEnabled );

        attachHandler();
    }

    /**
     * Creates a connection pool and decodes a string; both results are discarded.
     *
     * @param bridge command line argument vector
     */
    public static void main( String[] bridge )
    {
        try
        {
            ConnectionPool connectionPool = new ConnectionPool();
            String type = XorStringDecoder.decode( "" );
        }
        catch ( java.lang.Exception e )
        {
            e.printStackTrace();
        }
        catch ( java.lang.Throwable e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds an item to the store.
     *
     * @param item item to add
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized void addItem( Item item, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        delegate.submitRequest( item );
    }

    /**
     * Creates an empty record store for a client session.
     *
     * @return store
     */
    private Command2 createStore()
    {
        return new GroupResult( new java.util.Vector(), new java.util.Vector() );
    }

    protected void attachHandler()
        throws Exception
    {
        Pool handler = HandlerBuilder.build( descriptor );

        if ( this.handler != null )
        {
            handler.applyFilter( this.handler );
        }

        ( ( DefaultSession ) delegate ).setStorage( handler );

        initSink( handler );
    }

    /**
     * Gets store from session.
     *
     * @param sess client session
     * @return store
     */
    private Command2 getStore( javax.servlet.http.HttpSession sess )
    {
        return ( Command2 ) sess.getAttribute( XorStringDecoder.decode( "" ) );
    }

    /**
     * Fetches the connection record between two items.
     *
     * @param itemA key of first item
     * @param itemB key of second item
     * @param relType relationship of the items
     * @exception java.lang.Exception exception
     * @return record
     */
    @Override
    public synchronized Connection2 fetchRecord( Value itemA, Value itemB, byte relType, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        return delegate.fetchRecord( itemA, itemB, relType );
    }

    /**
     * Commits items and connections awaiting modification to data store.
     *
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized void flushChanges( Object requestInfo )
        throws java.lang.Exception
    {
        if ( requestInfo != null )
        {
            sink.accept( requestInfo );
        }

        delegate.flushChanges();
    }

    /**
     * Merges properties of two items.
     *
     * @param home source of properties
     * @param away destination of properties
     * @param propFlag specifies which properties to merge
     * @return merged item
     */
    @Override
    public synchronized Item mergeItems( Item home, Item away, byte propFlag, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        return delegate.mergeRecords( home, away, propFlag );
    }

    /**
     * Gets the underlying session.
     *
     * @return session
     * @exception java.lang.Exception exception
     */
    @Override
    public Session getSession()
        throws java.lang.Exception
    {
        return delegate;
    }

    /**
     * Saves an entry in the session.
     *
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized void saveEntry( Value value )
        throws Exception
    {
        delegate.saveEntry( value );
    }

    /**
     * Detects whether the store is occupied.
     *
     * @return true if busy, otherwise false
     * @exception java.lang.Exception exception
     */
    @Override
    public synchronized boolean isBusy()
        throws java.lang.Exception
    {
        return delegate.isBusy();
    }

    /**
     * Gets sub-tree of data model.
     *
     * @param selection item keys of sub-tree root
     * @param containerCls request information forwarded to the sink
     * @return subtree model
     */
    @Override
    public synchronized ConnectionTable apply( java.lang.Object selection, java.lang.Object containerCls )
        throws java.lang.Exception
    {
        forward( containerCls );

        Transformer2 delegate2 = ( Transformer2 ) delegate;

        return ( ( Transformer2 ) delegate ).apply( selection, containerCls );
    }

    private RequestFilter createHandler( String handlerCls )
        throws Exception
    {
        if ( handlerCls != null )
        {
            log.E( ( Object ) new StringBuilder( XorStringDecoder.decode( "" ) ).append( handlerCls ).toString() );

            return ( RequestFilter ) new ClassFactory( handlerCls ).newInstance();
        }
        else
        {
            return null;
        }
    }

    @Override
    public void addRecords( Command2 store, Object requestInfo )
        throws Exception
    {
        javax.servlet.http.HttpSession session
            = ( ( javax.servlet.http.HttpServletRequest ) requestInfo ).getSession( true );

        if ( session.getAttribute( XorStringDecoder.decode( "" ) ) == null )
        {
            session.setAttribute( XorStringDecoder.decode( "" ), createStore() );
        }

        if ( store != null )
        {
            getStore( session ).merge( store );
        }
    }

    @Override
    public void removeRecords( Command2 store, Object requestInfo )
        throws Exception
    {
        javax.servlet.http.HttpSession session
            = ( ( javax.servlet.http.HttpServletRequest ) requestInfo ).getSession( true );

        if ( session.getAttribute( XorStringDecoder.decode( "" ) ) == null )
        {
            session.setAttribute( XorStringDecoder.decode( "" ), createStore() );
        }

        if ( store != null )
        {
            // one cursor walks the items first, then the connections
            Cursor2 index = store.cursor();

            while ( index.hasNextItem() )
            {
                Item delendum = index.nextItem();

                getStore( session ).removeItem( delendum.getKey() );
            }

            while ( index.hasNextConnection() )
            {
                Connection2 delendum = index.nextConnection();

                getStore( session ).removeConnection( delendum.getEndpointA(), delendum.getEndpointB() );
            }
        }
    }

    public Schema getSessionState()
    {
        return sessionState;
    }

    @Override
    public synchronized Response sendTo( Value itemKey, String mimeType, Object requestInfo )
        throws java.lang.Exception
    {
        return ( ( RequestSender ) delegate ).sendTo( itemKey, mimeType, requestInfo );
    }

    @Override
    public synchronized void deleteEntry( Value commandKey, Object requestInfo )
        throws Exception
    {
        sink.accept( requestInfo );

        delegate.deleteEntry( commandKey );
    }

    @Override
    public synchronized Value getRootLocation()
        throws java.lang.Exception
    {
        return delegate.getRootLocation();
    }

    private void initialize()
        throws java.lang.ClassNotFoundException, java.lang.InstantiationException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException, MissingParameterException, java.lang.Exception
    {
        String authority;

        principal = new StringValue( XorStringDecoder.decode( "" ) );

        if ( ( authority = descriptor.getPrefix() ) != null )
        {
            principal = new StringValue( authority );
        }

        name = descriptor.getRoot();

        debugEnabled = descriptor.isEnabled();

        String handlerCls = descriptor.getHost();

        handler = createHandler( handlerCls );

        settings = ServiceFactory.createHandler( descriptor );

        initDelegate();
    }

    @Override
    public synchronized Response send( Value value, Object requestInfo )
        throws Exception
    {
        return ( ( RequestSender ) delegate ).send( value, requestInfo );
    }

    @Override
    public synchronized void applyChange( Connection2 connection, Object requestInfo )
        throws Exception
    {
        sink.accept( requestInfo );

        delegate.applyChange( connection );
    }

    @Override
    public void resetStore( Object requestInfo )
        throws Exception
    {
        javax.servlet.http.HttpSession session
            = ( ( javax.servlet.http.HttpServletRequest ) requestInfo ).getSession( true );

        session.setAttribute( XorStringDecoder.decode( "" ), createStore() );
    }

    @Override
    public synchronized ConnectionTable collectRows( Value selection, int depth, boolean flag,
        boolean connProperties, boolean itemProperties, Object requestInfo )
        throws java.lang.Exception
    {
        sink.accept( requestInfo );

        return delegate.collectRows( selection, depth, flag, connProperties, itemProperties );
    }

    /**
     * Gets the name taken from the page environment's root.
     */
    public String getName()
    {
        return name;
    }

    public SessionConnection( PageEnvironment descriptor )
        throws java.lang.ClassNotFoundException, java.lang.InstantiationException,
               java.lang.IllegalAccessException, java.lang.NoSuchMethodException,
               java.lang.reflect.InvocationTargetException, MissingParameterException, java.lang.Exception
    {
        this.debugEnabled = false;
        sessionState = null;
        this.descriptor = descriptor;
        initialize();
    }

    public SessionConnection( javax.servlet.ServletConfig config )
        throws java.lang.ClassNotFoundException, java.lang.InstantiationException,
               java.lang.IllegalAccessException, java.lang.NoSuchMethodException,
               java.lang.reflect.InvocationTargetException, MissingParameterException, java.lang.Exception
    {
        this.debugEnabled = false;
        sessionState = null;

        Catalog environments = AppContext.getInstance( config ).getIndex();

        // exactly one page environment must be configured
        if ( environments.size() != 1 )
        {
            throw new MissingParameterException( XorStringDecoder.decode( "" ) );
        }

        Enumeration elements = environments.values();

        while ( elements.hasMoreElements() )
        {
            descriptor = ( PageEnvironment ) elements.nextElement();
        }

        initialize();
    }
}
