package com.evnorex.net.peer;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Index;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;
import unnamed.XorStringDecoder;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class SyncWorker extends Thread implements PacketHandler {
    public final short idleState = 0;
    public final short startState = 1;
    public final short stopState = 2;
    private boolean verified = false;
    private volatile boolean running = true;
    private volatile Document2 session = null;
    private volatile Session store = null;
    private volatile Item lastReply = null;
    private volatile short state = 0;
    private volatile boolean active = true;
    private volatile boolean syncing = true;
    private volatile Index pendingItems = new Index();
    private volatile Vector listeners = new Vector();
    private volatile Message event = null;
    private volatile long pollInterval = 0;

    private void sendItems(Value vSession, Vector items, ConnectionTable existing,
                           int connType) {

        if (items == null || existing == null) {
            return;
        }

        Enumeration e = items.elements();

        while (e.hasMoreElements()) {
            Value vNode = (Value) e.nextElement();
            if (!existing.containsNode(vNode, connType)) {
                session.removeEdge(vSession, vNode);
            }
        }

        return;
    }

    private void syncSession(ConnectionTable rows, Item rootItem) {

        if (rootItem == null) {
            return;
        }

        Value vSession = rootItem.getId();
        Vector v2 = rootItem.getChildren();
        sendItems(vSession, v2, rows, 1);

        Vector v3 = rootItem.getParents();
        sendItems(vSession, v3, rows, 2);

        Vector v4 = rootItem.getJumps();
        sendItems(vSession, v4, rows, 3);
    }

    private void flushPending() {
        Enumeration e = pendingItems.keys();
        while (e.hasMoreElements()) {
            Value vKey = (Value) e.nextElement();
            session.putItem(pendingItems.find(vKey));
        }
        return;
    }

    /**
     * Copies the nodes and connections of the given type from the table into the document.
     */
    private boolean sendBatch(ConnectionTable rows, int type) {
        Enumeration nodes = rows.nodesOf(type);
        Iterator connections = rows.connectionIterator(type);
        boolean nodesRemain = nodes.hasMoreElements();
        while (nodesRemain || connections.hasNext()) {
            Item node = null;
            if (nodes.hasMoreElements()) {
                node = (Item) nodes.nextElement();
                if (node != null) {
                    node.setDocument(session);
                    session.putItem(node);
                }
            }
            Connection2 conn = null;
            if (connections.hasNext()) {
                conn = (Connection2) connections.next();
                if (conn != null) {
                    session.addConnection(conn);
                }
            }
            nodesRemain = nodes.hasMoreElements();
        }
        return true;
    }

    private boolean performSync() {
        boolean success = false;

        if (session != null && running) {
            Value vSession = session.getRootId();
            if (vSession == null) {
                return success;
            }

            try {
                ConnectionTable rows = store.collectRows(vSession, 1,
                        true, true, true);
                if (rows == null) {
                    return success;
                }

                if (rows.isEmpty()) {
                    state = idleState;
                    session.resetSync();
                    return success;
                }

                // an idle or start state means the sync was stopped or restarted meanwhile
                success = sendBatch(rows, 0);
                if (state == idleState || state == startState) {
                    return false;
                }
                success = sendBatch(rows, 1);
                if (state == idleState || state == startState) {
                    return false;
                }
                success = sendBatch(rows, 2);
                if (state == idleState || state == startState) {
                    return false;
                }
                success = sendBatch(rows, 3);
                if (state == idleState || state == startState) {
                    return false;
                }

                Item rootItem = session.getRootItem();
                syncSession(rows, rootItem);

                if (verified) {
                    Vector viewv = session.getRootItem().getParents();
                    for (int i = 0; i < viewv.size(); ++i) {

                        Value vView = (Value) viewv.elementAt(i);
                        Item view = session.getItem(vView);
                        Vector v1 = view.getChildren();
                        rows = store.collectRows(vView, 1, true, false, false);
                        success = sendBatch(rows, 1);
                        if (state == idleState || state == startState) {
                            success = false;
                            break;
                        }

                        sendItems(vView, v1, rows, 1);
                    }
                }

            } catch (RemoteException2 ex) {
                ex.printStackTrace();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        return success;
    }

    private void sendCommand(short command) {
        event.setType(command);
        notifyListeners(event);
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(pollInterval);
            } catch (Exception skip) {
            }
            if (session.isActive()) {
                if (syncing) {
                    state = stopState;
                    boolean success = performSync();
                    if (success) {
                        flushPending();
                        session.syncCompleted();
                        sendCommand((short) 152);
                    }
                }
            } else {
                running = false;
            }
            state = idleState;
        }
    }

    @Override
    public synchronized void deliver(Message packet) {

        if (packet != null && running) {

            Item item = packet.getItem();
            switch (packet.getType()) {
                case 101:
                    lastReply = item;
                    syncing = true;
                    interrupt();
                    break;
                case 102:
                    lastReply = item;
                    state = idleState;
                    syncing = false;
                    interrupt();
                    break;
                case 104:
                    lastReply = item;
                    state = startState;
                    interrupt();
                    break;
                case 153:
                    Object authkey = packet.getData();
                    verified = false;
                    if (authkey != null && (authkey instanceof String)) {
                        if (authkey.equals(XorStringDecoder.decode(""))) {
                            verified = true;
                        }
                    }
                    lastReply = item;
                    state = startState;
                    interrupt();
                    break;
                case 100:
                    // stops the worker unless the document is still active
                    if (session.isActive()) {
                        break;
                    }
                case 120:
                case 351:
                    state = idleState;
                    syncing = false;
                    running = false;
                    interrupt();
                    break;
                default:
                    break;
            }
        }
        return;
    }

    private void notifyListeners(Message packet) {
        packet.setSource(this);
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            PacketHandler handler = (PacketHandler) e.nextElement();
            handler.handle(packet);
        }
    }

    public SyncWorker(Document2 s) {
        this(s, 0L);
    }

    public SyncWorker(Document2 s, long pause) {
        this.session = s;
        this.store = s.getSession();
        this.onAttached(s);
        this.event = new Message(this);
        this.pollInterval = pause;
        if (pollInterval < 1000L) {
            pollInterval = 1000L;
        }
        this.setDaemon(true);
        this.start();
    }

    public SyncWorker(Document2 s, Session store, long pause) {
        this(s, pause);
        this.store = store;
    }

    @Override
    public void onAttached(PacketHandler outputHandler) {
        listeners.addElement(outputHandler);
    }
}
