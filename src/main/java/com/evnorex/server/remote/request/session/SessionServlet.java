package com.evnorex.server.remote.request.session;

import com.evnorex.core.ProjectServlet;
import com.evnorex.servlet.cache.Cursor2;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.servlet.bridge.ConfigPropertiesLoader;
import com.evnorex.servlet.cache.ClassFactory;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.data.db.DatabaseSetting;
import com.evnorex.applet.request.Response;
import com.evnorex.cache2.CacheListener;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.cache2.RequestRouter;
import com.evnorex.cache2.RouteManager;
import com.evnorex.cache2.Catalog;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.TaggedValue;
import com.evnorex.graph.Group;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.core.web.session.context.AppContext;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class SessionServlet extends AbstractConnection
{
    private RequestRouter dispatcher;
    public static final String sessionKey = XorStringDecoder.decode("");

    private ConnectionTable result = new ConnectionTable();

    private static t log = t.F(com.evnorex.server.remote.request.session.SessionServlet.class);

    @Override
    public void flushChanges(Object tag) throws Exception
    {
        HttpServletRequest request = (HttpServletRequest) tag;
        dispatcher.flushChanges(request);
    }

    @Override
    public Response sendToPort(com.evnorex.id.Value target, String userId, String sessionId, Object tag) throws Exception
    {
        return dispatcher.invokeWith(target, userId, sessionId, tag);
    }

    @Override
    public void addRecords(com.evnorex.servlet.cache.Command2 context, Object tag) throws Exception
    {
        HttpSession session = ((HttpServletRequest) tag).getSession(true);

        if (session.getAttribute(XorStringDecoder.decode("")) == null)
        {
            session.setAttribute(XorStringDecoder.decode(""), this.newSessionState());
        }

        if (context != null)
        {
            Command2 state = getSessionState(session);
            state.merge(context);
        }
    }

    @Override
    public ConnectionTable collectRows(com.evnorex.id.Value target, int limit, boolean limited, boolean nested, boolean results, Object tag) throws Exception
    {
        return dispatcher.collectRows(target, limit, limited, nested, results, (HttpServletRequest) tag);
    }

    @Override
    public Response sendTo(com.evnorex.id.Value target, String contentType, Object tag) throws Exception
    {
        return dispatcher.invoke(target, contentType, tag);
    }

    @Override
    public synchronized ThoughtRecord getDocument(String namespace, Object tag) throws Exception
    {
        ThoughtRecord processed = null;

        try
        {
            processed = dispatcher.loadDocument(namespace, (HttpServletRequest) tag);
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }

        if (processed == null)
        {
            processed = new ThoughtRecord();
        }

        Attributes2 bankroot = new Group();
        com.evnorex.graph.Attribute type = new TaggedValue(0, result);
        bankroot.put(XorStringDecoder.decode(""), type);
        processed.put(XorStringDecoder.decode(""), bankroot);

        if (failedPaths.length() > 0)
        {
            Attributes2 faileditem = new Group();
            com.evnorex.graph.Attribute badNs = new TaggedValue(0, failedPaths);
            faileditem.put(XorStringDecoder.decode(""), badNs);
            com.evnorex.graph.Attribute err = new TaggedValue(0, errors);
            faileditem.put(XorStringDecoder.decode(""), err);

            processed.put(XorStringDecoder.decode(""), faileditem);
        }

        return processed;
    }

    @Override
    public void resetStore(Object tag) throws Exception
    {
        HttpServletRequest request = (HttpServletRequest) tag;

        HttpSession session = request.getSession(true);

        session.setAttribute(XorStringDecoder.decode(""), this.newSessionState());
    }

    private Command2 newSessionState()
    {
        return new com.evnorex.servlet.cache.GroupResult(new Vector(), new Vector());
    }

    @Override
    public void deleteEntry(com.evnorex.id.Value target, Object tag) throws Exception
    {
        HttpServletRequest request = (HttpServletRequest) tag;
        
        dispatcher.deleteEntry(target, request);
        ProjectServlet Super = ProjectServlet.getInstance(XorStringDecoder.decode(""));

        if (Super != null)
        {
            try
            {
                log.E((Object) XorStringDecoder.decode(""));
                log.E((Object) (XorStringDecoder.decode("") + target.toString() + XorStringDecoder.decode("")));
                Super.countItems(XorStringDecoder.decode(""), com.evnorex.data.db.DatabaseSetting.stripPrefix(target.toString()), XorStringDecoder.decode(""));
                log.E((Object) (XorStringDecoder.decode("") + target.toString() + XorStringDecoder.decode("")));

                log.E((Object) XorStringDecoder.decode(""));
                log.E((Object) (XorStringDecoder.decode("") + target.toString() + XorStringDecoder.decode("")));
                Super.countItems(XorStringDecoder.decode(""), com.evnorex.data.db.DatabaseSetting.stripPrefix(target.toString()), XorStringDecoder.decode(""));
                log.E((Object) (XorStringDecoder.decode("") + target.toString() + XorStringDecoder.decode("")));
                log.E((Object) XorStringDecoder.decode(""));
            }
            catch (Exception error)
            {
                log.m((Object) error.getMessage());
                error.printStackTrace();
            }
        }
        else
        {
            log.E((Object) XorStringDecoder.decode(""));
        }
    }
    ///////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    ///////////////////////////////////////////////////////////////////////
    public SessionServlet(ServletConfig config) throws java.lang.ClassNotFoundException, java.lang.InstantiationException, java.lang.IllegalAccessException, IOException, Exception
    {
        AppContext.getInstance(config);

        String routeClassName = config.getInitParameter(XorStringDecoder.decode(""));
        String defRouteUrl = config.getInitParameter(XorStringDecoder.decode(""));
        String defRouteKey = config.getInitParameter(XorStringDecoder.decode(""));
        String cacheClassName = config.getInitParameter(XorStringDecoder.decode(""));
        String cacheClassUrl = config.getInitParameter(XorStringDecoder.decode(""));
        String defaultNs = config.getInitParameter(XorStringDecoder.decode(""));
        
        ClassFactory factory = null;
        ClassFactory cacheFactory = null;
        CacheListener stats = null;
        RouteManager tracker = null;

        if ( (routeClassName != null) && (routeClassName.length() >= 1))
        {
            factory = new ClassFactory(routeClassName);
            tracker = (RouteManager) factory.newInstance();
            tracker.deactivate(defRouteUrl);
            tracker.saveEntry(new com.evnorex.id.StringValue(defRouteKey));
            tracker.init(config);
        }
        else
        {
            log.E((Object) XorStringDecoder.decode(""));
        }

        if ((cacheClassName != null) && (cacheClassName.length() >= 1))
        {
            cacheFactory = new ClassFactory(cacheClassName);
            stats = (CacheListener) cacheFactory.newInstance();
            stats.configure(cacheClassUrl);
        }
        else
        {
            log.E((Object) XorStringDecoder.decode(""));
        }

        this.dispatcher = new RequestRouter(config);
        this.dispatcher.setFallback(tracker);
        this.dispatcher.setListener(stats);
        this.saveEntry(new com.evnorex.id.StringValue(defaultNs));

        loadDescriptors(config);
    }

    @Override
    public synchronized ConnectionTable apply(Object userKey, Object contentKey) throws Exception
    {
        return dispatcher.apply(userKey, contentKey);
    }

    @Override
    public void applyChange(com.evnorex.graph.Connection2 request, Object tag) throws Exception
    {
        dispatcher.applyChange(request, (HttpServletRequest) tag);
    }

    @Override
    public void removeRecords(com.evnorex.servlet.cache.Command2 context, Object tag) throws Exception
    {
        HttpSession session = ((HttpServletRequest) tag).getSession(true);

        if (session.getAttribute(XorStringDecoder.decode("")) == null)
        {
            session.setAttribute(XorStringDecoder.decode(""), this.newSessionState());
        }

        if (context != null)
        {
            Cursor2 fetchCursor = context.cursor();
            // Remove node entries.
            while (fetchCursor.hasNextItem())
            {
                com.evnorex.graph.Item entry = fetchCursor.nextItem();
                getSessionState(session).removeItem(entry.getId());
            }

            //remove path entries.
            while (fetchCursor.hasNextConnection())
            {
                Connection2 path = fetchCursor.nextConnection();
                getSessionState(session).removeConnection(path.getEndpointA(), path.getEndpointB());
            }
        }
    }

    @Override
    public Response send(com.evnorex.id.Value request, Object tag) throws Exception
    {
        return dispatcher.invokeTarget(request, tag);
    }

    @Override
    public boolean isBusy() throws Exception
    {
        return dispatcher.isClosed();
    }

    public com.evnorex.remote.Session lookupChannel(String userId) throws Exception
    {
        return dispatcher.getSession(userId);
    }

    @Override
    public Item mergeItems(Item item, com.evnorex.graph.Item context, byte bias, Object tag) throws Exception
    {
        Item finalItem = dispatcher.mergeRecords(item, context, bias, (HttpServletRequest) tag);

        ProjectServlet Super = ProjectServlet.getInstance(XorStringDecoder.decode(""));

        if (Super != null)
        {
            try
            {
                DatabaseSetting mark = new DatabaseSetting(finalItem);

                log.E((Object) XorStringDecoder.decode(""));
                log.E((Object) (XorStringDecoder.decode("") + finalItem.getId().toString() + XorStringDecoder.decode("")));
                Super.addEntry(mark, true, true);
                log.E((Object) (XorStringDecoder.decode("") + finalItem.getId().toString() + XorStringDecoder.decode("")));
                log.E((Object) XorStringDecoder.decode(""));

            }
            catch (Exception errorFail)
            {
                log.m((Object) errorFail.getMessage());
                errorFail.printStackTrace();
            }
        }
        else
        {
            log.E((Object) XorStringDecoder.decode(""));
        }
        return finalItem;
    }

    private void loadDescriptors(ServletConfig config) throws MalformedURLException, IOException, java.lang.ClassNotFoundException, Exception
    {

        // create and register a handler for each descriptor.
        Item descriptor = null;
        Catalog index = AppContext.getInstance(config).getIndex();
        Enumeration dlist = index.values();
        String regionSpec, configSpec;
        AbstractConnection handler;
        PageEnvironment item;

        while (dlist.hasMoreElements())
        {
            item = (PageEnvironment) dlist.nextElement();
            // Retrieve configuration information.
            configSpec = item.getUser();
            regionSpec = item.getPrefix();
            String source = item.getRoot();

            try
            {
                //create handler.
                handler = ConfigPropertiesLoader.create(item);

                //register handler.
                log.E((Object) (XorStringDecoder.decode("") + regionSpec + XorStringDecoder.decode("") + source + XorStringDecoder.decode("") + configSpec));
                this.dispatcher.register(regionSpec, handler);

                // Lookup configuration information.
                if (configSpec.length() != 0)
                {
                    com.evnorex.id.Value identity = handler.getDocument(configSpec, null).name;
                    com.evnorex.graph.ConnectionTable region = handler.collectRows(identity, 1, false, false, false, null);

                    if (region.isEmpty())
                    {
                        log.E((Object) (XorStringDecoder.decode("") + regionSpec));
                    }
                    
                    result.mergeFrom(region);
                }

            }
            catch (Exception failureForHandler)
            {
                failureForHandler.printStackTrace();
                errors += (XorStringDecoder.decode("") + regionSpec + XorStringDecoder.decode("")) + failureForHandler + XorStringDecoder.decode("");
                failedPaths += (XorStringDecoder.decode("") + regionSpec + XorStringDecoder.decode(""));
            }
        }
    }
    private String errors = XorStringDecoder.decode("");
    private String failedPaths = XorStringDecoder.decode("");

    @Override
    public void addItem(com.evnorex.graph.Item item, Object tag) throws Exception
    {
        dispatcher.submitRequest(item, (HttpServletRequest) tag);
    }

    @Override
    public com.evnorex.id.Value getRootLocation()
    {
        return this.dispatcher.getRootLocation();
    }

    @Override
    public com.evnorex.graph.Connection2 fetchRecord(com.evnorex.id.Value limit1, com.evnorex.id.Value limit2, byte bias, Object tag) throws Exception
    {
        return dispatcher.fetchRecord(limit1, limit2, bias, (HttpServletRequest) tag);
    }

    @Override
    public com.evnorex.remote.Session getSession() throws Exception
    {
        return dispatcher.getSession(XorStringDecoder.decode(""));
    }

    @Override
    public void saveEntry(com.evnorex.id.Value target)
    {
        this.dispatcher.saveEntry(target);
    }

    private Command2 getSessionState(HttpSession session)
    {
        return (com.evnorex.servlet.cache.Command2) session.getAttribute(XorStringDecoder.decode(""));
    }

    public Hashtable getHandlers()
    {
        return this.dispatcher.getHandlers();
    }

    @Override
    public void linkEntries(com.evnorex.id.Value user, com.evnorex.id.Value verb, Object tag) throws Exception
    {
        dispatcher.linkEntries(user, verb, (HttpServletRequest) tag);
    }
}
