/*
 * Abstract base for connections that implement the request-sender, transformer and handler
 * interfaces and declare the graph operations (rows, items, links, documents, merges, flush) that
 * subclasses such as SessionConnection implement. Request-bearing operations take request
 * information, which subclasses pass to a shared sink before delegating. The sink is built by
 * initSink and stays null until then, so it must be set before forward or any subclass method that
 * uses it runs.
 */
package com.evnorex.servlet.bridge;

import com.evnorex.graph.Connection2;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;
import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Transformer2;
import com.evnorex.servlet.cache.Handler;

/**
 * <p>Base class for managing a connection; request information is forwarded to a sink.</p>
 */
public abstract class AbstractConnection implements RequestSender, Transformer2, Handler
{
    /**
     * Subclass methods call accept on this field directly without a null check, so it has to be
     * assigned before they run.
     */
    protected ForwardingTarget sink;

    public void forward( Object requestInfo )
        throws Exception
    {
        // Null request information is skipped, so callers without a request object never reach the
        // sink.
        if ( requestInfo != null )
        {
            sink.accept( requestInfo );
        }
    }

    public abstract com.evnorex.id.Value getRootLocation()
        throws Exception;

    public abstract void applyChange( com.evnorex.graph.Connection2 connection, Object requestInfo )
        throws Exception;

    public AbstractConnection()
    {
        super();
    }

    protected void initSink( Object target )
    {

        // Each call replaces the previous sink with a new ForwardingHandler; a target that is not
        // an ObjectSink leaves that handler forwarding nothing.
        sink = new ForwardingHandler();
        sink.setTarget( target );

    }

    public abstract com.evnorex.graph.ConnectionTable collectRows( Value value, int optdepth, boolean userWanted,
        boolean netWanted, boolean siteWanted, Object requestInfo )
        throws java.lang.Exception;

    public abstract void deleteEntry( Value value, Object requestInfo )
        throws Exception;

    public abstract void addItem( com.evnorex.graph.Item item, Object requestInfo )
        throws Exception;

    public abstract boolean isBusy()
        throws Exception;

    public abstract Connection2 fetchRecord( Value value1, Value value2, byte relType, Object requestInfo )
        throws Exception;

    public abstract void flushChanges( Object requestInfo )
        throws java.lang.Exception;

    public abstract void saveEntry( Value value )
        throws Exception;

    public abstract com.evnorex.graph.Item mergeItems( com.evnorex.graph.Item source, com.evnorex.graph.Item target, byte pastePF, Object requestInfo )
        throws java.lang.Exception;

    public abstract com.evnorex.graph.ThoughtRecord getDocument( String value, Object requestInfo )
        throws java.lang.Exception;

    public abstract void linkEntries( Value itemA, Value itemB, Object requestInfo )
        throws java.lang.Exception;

    public abstract Session getSession()
        throws Exception;

}
