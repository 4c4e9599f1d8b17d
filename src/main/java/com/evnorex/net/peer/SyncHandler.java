package com.evnorex.net.peer;

import com.evnorex.events.Message;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class SyncHandler implements com.evnorex.net.peer.SyncListener {

    private Vector failedNames; //uids deferred until flushFailures

    public static final short MODE_TRIPLE = 3;
    public static final short MODE_DUAL = 2;

    private boolean enabled; //sync active
    private Document2 store;
    private Message message;

    public static final short MODE_EXTENDED = 5;
    private Vector pendingRecords; //items waiting for processPending
    public static final short MODE_SIMPLE = 1;

    private short mode = 1;
    private boolean batched; //whether related items are also synced in groups
    private int retries = 1;

    private void flushFailures(Item item) {
        if (!enabled) {
            return;
        }
        syncPeers(item, failedNames);
        syncPeers(item, (Vector) item.getChildren().clone());
        syncPeers(item, (Vector) item.getParents().clone());
        failedNames.removeAllElements();
    }

    private void sendError(Exception ex, String source) {
        RemoteException2 err = new RemoteException2(12,
                source);
        err.initCause(ex);
        message.setType((short) 115);
        message.setSubtype((short) 17);
        message.setError(err);
        message.setText(source);
        message.setObserver(this);
        store.fireEvent(message);
    }

    /**
     * adds the item to the pending items and fires a sync message for each
     * pending item that is not the active one, then clears the pending items
     * @param item Item
     */
    private void processPending(Item item) {
        pendingRecords.addElement(item);
        Item current;

        for (int i = 0; i < pendingRecords.size(); i++) {
            current = (Item) pendingRecords.elementAt(i);
            try {
                if (!store.getActiveId().equals(current.getUid())) {
                    store.
                            getSession().saveEntry(current.getUid());
                    store.setActiveUid(current.getUid());
                    message.setItem(current);
                    message.setSourceItem(current);
                    message.setTargetItem(current);
                    message.setForwarded(false);
                    message.setConfirmed(false);
                    message.setSynced(false);
                    message.setType((short) 108);
                    message.setObserver(this);
                    store.fireEvent(message);
                }
            } catch (Exception ex) {
                sendError(ex,XorStringDecoder.decode(""));
            }
        }
        pendingRecords.removeAllElements();
    }

    /**
     * @see com.evnorex.net.peer.SyncListener
     *
     * @param item Item
     * @param flag boolean
     */
	@Override
	public synchronized void onSync(Item item, boolean flag) {

		if (item == null || store == null) {
			return;
		}

		batched = flag;
		switch (mode) {
		case MODE_SIMPLE:
			markDirty(item);
			syncRelated(item);
			processPending(item);
			break;

			case MODE_DUAL:

			case MODE_TRIPLE:

			markDirty(item);
			syncDescendants(item);
			flushFailures(item);
			processPending(item);

			break;

			case MODE_EXTENDED:

			break;
		}
	}

    public void setMode(short mode) {
        switch (mode) {
        case MODE_SIMPLE:

        case MODE_DUAL:

        case MODE_TRIPLE:

        case MODE_EXTENDED:
            this.mode = mode;
            break;

        default:
            this.mode = MODE_SIMPLE;
            break;
        }
    }

    private void reset() {
    }

    public SyncHandler(Document2 store) {
        enabled = true;
        message = null;
        this.store = null;
        pendingRecords = new Vector(30);
        failedNames = new Vector(30);
        batched = true;

        if (store != null) {
            this.store = store;
            message = new Message(this);
        }
    }

    private void prepare() {

    }



    /**
     * syncs the item with all its related items
     * @param item Item
     */
    private void syncRelated(Item item) {
        if (!enabled) {
            return;
        }
        Vector friends = (Vector) item.getFriends().clone();
        Vector parents = (Vector) item.getChildren().clone();
        Vector children = (Vector) item.getParents().clone();
        syncPeers(item, friends);
        syncPeers(item, parents);
        syncPeers(item, children);
        if (batched && (friends.size() + parents.size() + children.size()) > 1) {
            syncGroups(item, friends, parents, children);
        }
    }

    /**
     * @param parents children parents
     * @param friends friends
     * @param children children
     */
    private void syncGroups(Item item,
            Vector friends, Vector parents, Vector children) {
        syncEach(item, friends);
        syncEach(item, parents);
        syncEach(item, children);
    }

    /**
     * selective sync of children; only children without links are queued
     * @param parent Item
     * @param children Vector
     */
    private void syncEach(Item parent, Vector children) {
        int size = children.size();
        Item child;
        for (int i = 0; i < size; i++) {
            child = store.getItem((Value) children.elementAt(
                    i));
            markDirty(child);
            if ((child.getFriends().size() +
                    child.getParents().size() +
                    child.getChildren().size()) < 1) {
                pendingRecords.addElement(child);
                syncRelated(child);
            }
        }
    }

    /**
     * enables or disables the sync process
     * @param flag boolean
     */
    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    private byte linkStrength(Value parent, Value child) {
        byte strength = 0;
        if (child == null || parent == null) {
            return strength;
        }

        Connection2 link = store.findEdge(parent, child);
        if (link != null) {
            strength = link.getStrength(parent);
        }

        return strength;
    }

    /**
     * synch item's peers
     * @param parent Item
     * @param children Vector
     */
    private void syncPeers(Item parent, Vector children) {
        if (!enabled) {
            return;
        }
        if (children.size() == 0) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            try {
                Item child = store.getItem((Value)
                        children.elementAt(i));
                message.setStrength(linkStrength(parent.getUid(),
                        child.getUid()));
                store.getSession().linkEntries(parent.getUid(),
                        child.getUid());
                store.updateLink(parent.getUid(), child.getUid());
                message.setSourceItem(parent);
                message.setTargetItem(child);
                message.setHandled(false);
                message.setForwarded(false);
                message.setConfirmed(false);
                message.setSynced(true);
                message.setType((short) 110);
                message.setObserver(this);
                store.fireEvent(message);
            } catch (Exception ex) {
                sendError(ex,XorStringDecoder.decode(""));
            }
        }
    }

    /**
     * sync item's descendants
     * @param item Item
     */
    private void syncDescendants(Item item) {
        if (item == null) {
            return;
        }
        if (item.getFriends().size() == 0) {
            return;
        }
        Vector children = (Vector) item.getFriends().clone();
        Vector parents = null;
        Item desc, parent = item;
        for (int i = 0; i < children.size(); i++) {
            desc = store.getItem((Value) children.elementAt(i));
            markDirty(desc);
            switch (mode) {
                case MODE_SIMPLE:

                case MODE_EXTENDED:
                    break;

                    case MODE_DUAL:
                    /**
                     * an item without exactly one parent is deferred
                     * to the failed names, flushed later
                     */
                    parents = (Vector) desc.getParents()
                            .clone();
                    if (parents.size() != 1) {
                        failedNames.addElement(desc.getUid());
                        break;
                    }

                case MODE_TRIPLE:
                    pendingRecords.addElement(desc);
                    syncRelated(desc);
                    break;
            }
        }
    }

    private void markDirty(Item item) {
        if (item != null) {
            store.reload(item.getUid(), true, true, true);
        }
    }

}
