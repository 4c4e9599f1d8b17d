/*
 * Implements Session on top of a Pool storage and forwards RequestSender calls to an optional
 * fallback sender. The write-style methods (applyChange, linkEntries, deleteEntry, submitRequest,
 * mergeRecords, fetchRecord) check the busy flag and throw RemoteException2 with code 7 while it
 * is set; setBusy switches it. setStorage must be called before any storage-backed method, since
 * storage starts out null. Loading a document replaces the shared document field and fills it
 * relative to location, which saveEntry sets. sendToPort merges lookups from every schema node
 * into the fallback's response, rebuilds its URL and stores a paged tag list in the HTTP session.
 */
package com.evnorex.remote;

import com.evnorex.paging.PagedList;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.id.ValueParser;
import com.evnorex.applet.request.ItemGroup;
import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.applet.request.Transformer2;
import com.evnorex.data.store.AbstractSqlLoader;
import com.evnorex.data.store.Pool;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.Schema;
import com.evnorex.remote.transport.QueryHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

/**
 * Interacts with a data store.
 * 
 */
public final class DefaultSession implements Session, Transformer2,
        RequestSender {

    /**
     * Keeps track of the current document.
     */
    private ThoughtRecord document = null;

    /**
     * Stores our thought entries.
     */
    private Pool storage = null;

    /**
     * Processes the requests this session passes on.
     */
    private RequestSender fallback = null;

    /**
     * The schema whose nodes are searched by this session.
     */
    private Schema sessionContext = null;

    public static final String defaultEncoding
            = XorStringDecoder.decode("");

    private static org.apache.log4j.t log
            = org.apache.log4j.t.F(DefaultSession.class);

    /**
     * The location where thoughts are loaded relative to (root entry).
     */
    private Value location = new StringValue(XorStringDecoder
            .decode(""));

    /**
     * @param target
     * @param search
     * @param flag
     * @param caseSensitive
     * @return target with each character equal to flag replaced by search,
     *         followed by that character unless caseSensitive is set; null if
     *         reading fails
     */
    private static String replaceCharacter(String target, String search,
            int flag, boolean caseSensitive) {
        // Copies target one character at a time; when a character equals flag, search is written
        // before it. For example, with target "xQy", flag equal to 'Q' and search "S",
        // caseSensitive false gives "xSQy" and true gives "xSy", because the matched character is
        // then dropped.
        StringWriter writer = new StringWriter();
        StringReader input = new StringReader(target);
        boolean done = false;
        while (!done) {
            try {
                int read = input.read();
                if (read != -1) {
                    if (read == flag) {
                        writer.write(search);
                        if (!caseSensitive)
                            writer.write(read);
                    } else
                        writer.write(read);
                } else
                    done = true;
            } catch (IOException e) {
                // Returning null on a read error lets submitRequest keep the entry's original
                // text.
                return null;
            }
        }
        return writer.toString();
    }

    /**
     * Reads a key and a limit from the given parameter table and passes them
     * to the storage.
     */
    public ConnectionTable apply(Object parameter, Object reference)
            throws Exception {
        ConnectionTable result = null;
        // parameter must be a Hashtable holding a String key and an Integer limit; a missing limit
        // fails at intValue, and the cast fails for any other table type.
        Hashtable remoteParams = (Hashtable) parameter;
        String key = (String) remoteParams.get(XorStringDecoder
                .decode(""));
        Integer limit = (Integer) remoteParams
                .get(XorStringDecoder
                        .decode(""));
        // Requires storage to be an AbstractSqlLoader, since collectNames exists only there.
        return ((AbstractSqlLoader) storage).collectNames(key, limit
                .intValue());
    }

    /**
     * @see Session#applyChange(Connection2)
     */
    public synchronized void applyChange(Connection2 entry)
            throws Exception {
        // The busy check and the write run under the same lock, so setBusy cannot change the flag
        // between them.
        if (!busy)
            storage.writeConnection(entry);
        else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
    }

    public synchronized String toString() {
        return XorStringDecoder
                .decode("");
    }

    /**
     * @see Session#saveEntry(Value)
     */
    public void saveEntry(Value value) {
        location = value;
    }

    /**
     * @see Session#collectRows(Value, int, boolean, boolean, boolean)
     */
    public synchronized ConnectionTable collectRows(
            Value entry, int limit, boolean includeParents,
            boolean includeOnePkj, boolean includeTwoPkj)
            throws Exception {
        // Returns null for a non-composite entry. Otherwise relations are added to one table in
        // the order 3, 2, 1, 0, each optional kind only when its flag is set, and kind 0 is always
        // added; for example, includeParents alone adds kind 1 and then kind 0.
        ConnectionTable result = new ConnectionTable();
        if (!(entry instanceof CompositeValue))
            return null;
        CompositeValue id = (CompositeValue) entry;
        if (includeTwoPkj)
            storage.applyRelation(id, (byte) 3, result);
        if (includeOnePkj)
            storage.applyRelation(id, (byte) 2, result);
        if (includeParents)
            storage.applyRelation(id, (byte) 1, result);
        storage.applyRelation(id, (byte) 0, result);
        return result;
    }

    /**
     * @param definition
     */
    public DefaultSession(Schema definition) {
        // Leaves fallback null, so sendToPort, sendTo and send all return null for such a session.
        this(definition, null);
    }

    /**
     * @param definition
     * @param provider
     */
    public DefaultSession(Schema definition, RequestSender provider) {
        super();
        sessionContext = definition;
        fallback = provider;
    }

    public Response sendToPort(Value entry, String files, String style,
            Object request) throws Exception {
        Response done = null;
        // Without a fallback, it returns before touching the schema or the storage.
        if (fallback == null)
            return done;
        Enumeration poolEnum = sessionContext.getNodes();
        List filesToAdd = new ArrayList();
        Vector entries = new Vector();
        while (poolEnum.hasMoreElements()) {
            if (storage instanceof AbstractSqlLoader) {
                PoolNode node = (PoolNode) poolEnum.nextElement();
                if (log.G()) {
                    log
                            .C(XorStringDecoder
                                    .decode("")
                            + node.getName());
                    log
                            .C(XorStringDecoder
                                    .decode("")
                            + storage.getClass());
                }
                // files is rewritten before every node lookup, and the rewritten value is what the
                // fallback later receives and what is encoded into the URL.
                files = QueryHandler
                        .replaceChar(files,
                            XorStringDecoder
                                    .decode(""),
                            39, false);
                // A node whose lookup returns null adds nothing; otherwise its items go into
                // entries and its tags into filesToAdd.
                ItemGroup search = ((AbstractSqlLoader) storage)
                        .lookupNode(node, files, style);
                if (search != null) {
                    List list = search.getItems();
                    entries.addAll(list);
                    filesToAdd.addAll(search.getTags());
                    if (log.G())
                        log
                                .C(XorStringDecoder
                                        .decode("")
                                + filesToAdd);
                }
            }
        }
        // The fallback runs only after all nodes have been searched, and its response is then
        // changed in place.
        done = fallback.sendToPort(entry, files, style,
            request);
        // The new URL is the fallback's URL followed by decoded fragments and the URL-encoded
        // entry, location coordinate and files, each encoding named by a decoded string.
        StringBuilder main = new StringBuilder();
        main.append(done.getUrl());
        main
                .append(XorStringDecoder
                        .decode(""));
        main
                .append(XorStringDecoder
                        .decode(""));
        main
                .append(XorStringDecoder
                        .decode(""));
        main
                .append(XorStringDecoder
                        .decode(""));
        String extLocation = URLEncoder.encode(entry.toString(), XorStringDecoder
                .decode(""));
        main.append(extLocation);
        main.append(XorStringDecoder
                .decode(""));
        main.append(XorStringDecoder
                .decode(""));
        main
                .append(XorStringDecoder
                        .decode(""));
        // entry must be a CompositeValue here, or the cast fails after the fallback call has
        // already run.
        Value coordinate = extractLocation((CompositeValue) entry);
        String proxy = coordinate.toString();
        main.append(URLEncoder.encode(proxy, XorStringDecoder
                .decode("")));
        main.append(XorStringDecoder
                .decode(""));
        String extQuery = URLEncoder.encode(files, XorStringDecoder
                .decode(""));
        main.append(extQuery);
        // The fallback's entries are replaced by the items collected from the nodes.
        done.setEntries(entries);
        done.setUrl(main.toString());
        PagedList extList = new PagedList(filesToAdd);
        int size = 20;
        // The page size is set through the class rather than the list. request must be an
        // HttpServletRequest, and getSession(true) creates an HTTP session when none exists; the
        // list is stored under the URL-encoded entry.
        PagedList.setPageSize(size);
        ((HttpServletRequest) request).getSession(true).setAttribute(
            URLEncoder.encode(entry.toString(),
                XorStringDecoder
                        .decode("")), extList);
        return done;
    }

    /**
     * @param id
     * @return the coordinates for the given entry
     */
    private Value extractLocation(CompositeValue id) {
        // Picks one component of the composite id by a decoded key.
        return id
                .get(XorStringDecoder.decode(""));
    }

    public Response sendTo(Value entry, String query, Object target)
            throws Exception {
        Response result = null;
        if (fallback != null)
            result = fallback.sendTo(entry, query, target);
        return result;
    }

    /**
     * @param from
     * @return from cast into a composite value
     * @throws Exception
     */
    private CompositeValue toRecord(Value from)
            throws Exception {
        // Non-composite values are rejected with code 11, unlike the busy error's code 7; callers
        // convert before reaching storage, so a bad value leaves storage untouched.
        if (from instanceof CompositeValue)
            return (CompositeValue) from;
        else
            throw new RemoteException2(11, XorStringDecoder
                    .decode(""));
    }

    /**
     * @see Session#flushChanges()
     */
    public synchronized void flushChanges() throws Exception {
        storage.flush();
    }

    /**
     * @return the current thought
     * @throws Exception
     */
    private ThoughtRecord loadCurrentDocument()
            throws Exception {
        // Fills the existing document object relative to location and returns that same field, so
        // the caller's record and the field stay one object.
        Value rootLocation = getRootLocation();
        storage.parseRecord(document, rootLocation);
        return document;
    }

    /**
     * @see Session#getRootLocation()
     */
    public Value getRootLocation() {
        return location;
    }

    /**
     * @see Session#linkEntries(Value, Value)
     */
    public synchronized void linkEntries(Value from, Value to)
            throws Exception {
        log
                .C(XorStringDecoder
                        .decode("")
                + from
                + XorStringDecoder
                        .decode("")
                + to);
        // from is converted before to, so a bad from fails first and nothing is linked.
        if (!busy)
            storage.linkBoth(toRecord(from), toRecord(to));
        else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
    }

    /**
     * @see Session#isBusy()
     */
    public synchronized boolean isBusy() {
        return busy;
    }

    /**
     * Read and written only in synchronized methods, which keeps each busy check consistent with
     * the write that follows it.
     */
    private boolean busy = false;

    /**
     * @see Session#isReadOnly()
     */
    public boolean isReadOnly() {
        // This session is always writable; only busy blocks changes.
        return false;
    }

    /**
     * @param store
     */
    public synchronized void setStorage(Pool store) {
        // Must be called before any method that uses storage.
        storage = store;
    }

    /**
     * @see Session#deleteEntry(Value)
     */
    public synchronized void deleteEntry(Value entry)
            throws Exception {
        if (!busy)
            storage.execute(toRecord(entry));
        else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
    }

    /**
     * @see Session#loadDocument(String)
     */
    public synchronized ThoughtRecord loadDocument(String id)
            throws Exception {
        if (log.G())
            log
                    .C(XorStringDecoder
                            .decode("")
                    + id);
        ValueParser.parseValue(id);
        // A fresh record whose kind is the id replaces the previous document; for a null id it is
        // returned empty without touching storage.
        document = new ThoughtRecord();
        document.kind = id;
        if (id != null) {
            document = loadCurrentDocument();
        }
        return document;
    }

    /**
     * Submits given entry to our storage schema.
     * 
     * @param entry the entry to be inserted<br>
     * 
     */
    public synchronized void submitRequest(Item entry)
            throws Exception {
        // When not busy, a null entry is ignored without error; otherwise its text goes through
        // replaceCharacter before storage.ensureKeys.
        if (!busy) {
            if (entry != null) {
                String in = entry.getText();
                String out = XorStringDecoder
                        .decode("");
                String replaceCharacter = replaceCharacter(in, out,
                        39, false);
                if (replaceCharacter != null)
                    entry.setText(replaceCharacter);
                storage.ensureKeys(entry);
            }
        } else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
    }

    /**
     * @see Session#isDetached()
     */
    public boolean isDetached() {
        return false;
    }

    /**
     * @see Session#currentDocument()
     */
    public synchronized ThoughtRecord currentDocument()
            throws Exception {
        // Uses the first name storage reports; if there is none, the empty record with a null kind
        // is returned.
        String location = storage.findFirstName();
        if (log.G())
            log
                    .C(XorStringDecoder
                            .decode("")
                    + location);
        document = new ThoughtRecord();
        document.kind = location;
        if (location != null) {
            document = loadCurrentDocument();
        }
        return document;
    }

    /**
     * @see Session#setBusy(boolean)
     */
    public synchronized void setBusy(boolean flag) {
        busy = flag;
    }

    /**
     * @see Session#fetchRecord(Value, Value, byte)
     */
    public synchronized Connection2 fetchRecord(Value from, Value to,
            byte order) throws Exception {
        log
                .C(XorStringDecoder
                        .decode("")
                + from
                + XorStringDecoder
                        .decode("")
                + to);
        if (!busy)
            return storage.linkNodes(toRecord(from), toRecord(to),
                    order);
        else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
    }

    /**
     * @see Session#fetchRecordBetween(Value, Value, Value, byte)
     */
    public Connection2 fetchRecordBetween(Value from, Value middle,
            Value to, byte order) throws Exception {
        // Not synchronized itself: linkEntries and fetchRecord each take the lock and check busy
        // separately. When middle equals to, only the fetch runs; otherwise from is linked to
        // middle first.
        Connection2 result = null;
        if (middle.equals(to))
            result = fetchRecord(from, middle, order);
        else {
            linkEntries(from, middle);
            result = fetchRecord(from, to, order);
        }
        return result;
    }

    /**
     * @see Session#mergeRecords(Item, Item, byte)
     */
    public synchronized com.evnorex.graph.Item mergeRecords(
            com.evnorex.graph.Item master,
            com.evnorex.graph.Item target, byte flag) throws Exception {
        com.evnorex.graph.Item mergeResult = null;
        // Busy is checked first; when not busy, a null target returns null without calling
        // storage.
        if (!busy) {
            if (target != null)
                mergeResult = storage.relateRecords(master, target, flag);
        } else
            throw new RemoteException2(7, XorStringDecoder
                    .decode(""));
        return mergeResult;
    }

    /*
     * @see RequestSender#send(Value, Object)
     */
    public Response send(Value entry, Object target)
            throws Exception {
        Response done = null;
        // Returns null when there is no fallback; otherwise the fallback's response is passed back
        // unchanged.
        if (fallback != null)
            done = fallback.send(entry, target);
        return done;
    }
}
