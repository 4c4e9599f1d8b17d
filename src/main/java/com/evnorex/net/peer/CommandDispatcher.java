package com.evnorex.net.peer;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.remote.Session;
import unnamed.XorStringDecoder;

import java.util.Vector;

/**
 * applies incoming messages to the document and its session and passes
 * the results on to the outbound handler
 */
public final class CommandDispatcher implements PacketHandler {

    private Session lookup = null;
    private Document2 store;
    private Message reply;
    private SyncListener listener;
    private PacketHandler outbound;

    private void handleConnect(Message msg) {

        Connection2 conn;
        try {
            conn = lookup.fetchRecord(msg.getSourceUid(),
                    msg.getTargetUid(),
                    (byte) msg.getLinkType());
            if (conn != null) {
                store.addConnection(conn);
                msg.setType(
                        (short) 109);
                send(msg);
            }
        } catch (Exception ex) {
            reportError(ex, XorStringDecoder.decode(""));
        }

    }

    private Item createPage(Message msg) {

        String name = msg.getText();
        String info = msg.getInfo();
        Item parent = msg.getSourceItem();
        byte type = (byte) msg.getMode();

        Item item = null;

        try {

            item = new Item();
            item.setDocument(store);
            item.setName(name);
            item.setInfo(info);

            item = lookup.mergeRecords(parent, item, type);

            if (item == null) {
                return null;
            }

            item.setDocument(store);

            //generate creation event
            msg.setType(
                    (short) 107);
            msg.setItem(item);
            msg.setSourceItem(parent);
            msg.setTargetItem(item);
            send(msg);

            store.putItem(item);

            //connect event
            Connection2 conn;
            if (parent != null) {
                conn = lookup.fetchRecord(parent.getUid(), item.getUid(), type);
                if (conn != null) {
                    store.addConnection(conn);
                    msg.setSourceItem(parent);
                    msg.setTargetItem(item);
                    msg.setType(
                            (short) 109);
                    send(msg);
                }
            }
        } catch (Exception ex) {
            reportError(ex,XorStringDecoder.decode(""));
            return null;
        }

        return item;
    }

    /**
     * @param store Document2
     */
    public CommandDispatcher(Document2 store) {
       
        reply = new Message(this);
        this.listener = null;
        this.store = store;
        lookup = store.getSession();
    }

	/**
	 * @param handler PacketHandler
	 */
	@Override
	public void onAttached(PacketHandler handler) {
		outbound = handler;
	}

    /**
     *
     * @param msg notification sent
     */
    @Override
    public synchronized void deliver(Message msg) {

        switch (msg.getType()) {

        case 154:

            handleRename((Message)msg.clone());
            break;

        case 155:
            if (listener != null) {
                listener.onSync(msg.getItem(), msg.isRecursive());
            }
            break;

        case 156:

            msg.setTargetItem(createPage((Message)msg.clone()));
            break;

        case 157:

            handleConnect((Message)msg.clone());
            break;

        case 158:

            handleRemove((Message)msg.clone());
            break;

		case 179:

			handleAdd((Message)msg.clone());
			break;

        default:
            break;
        }
    }

    private int countLinks(Item item) {

        store.reload(item.getUid(), true, true, true);

        Vector parents = null;
        Vector children = null;
        Vector friends = null;
        parents = item.getParents();
        children = item.getChildren();
        friends = item.getFriends();
        return parents.size() + children.size() + friends.size();
    }

	private void handleAdd(Message msg) {
		try{
			Connection2 conn = lookup.fetchRecordBetween(msg.getSourceUid(),
								msg.getTargetUid(),msg.getRelation(),(byte)msg.getLinkType());
			store.updateLink(msg.getSourceUid(),msg.getTargetUid());
			if (conn!=null){
				store.addConnection(conn);
                msg.setType((short) 124);
                msg.setObserver(this);
                send(msg);
			}
		}catch(Exception ex){
			reportError(ex, XorStringDecoder.decode(""));
		}
	}

    /**
     * @param msg Message
     */
    private void handleRemove(Message msg) {

        try {
            lookup.linkEntries(msg.getSourceUid(),
                                 msg.getTargetUid());
            store.updateLink(msg.getSourceUid(), msg.getTargetUid());
            pruneDuplicate(msg);
            msg.setType(
                    (short) 110);
            msg.setObserver(this);
            send(msg);
        } catch (Exception ex) {
            reportError(ex,XorStringDecoder.decode(""));
        }
    }

    private void reportError(Exception ex, String source) {
        RemoteException2 err = new RemoteException2(12,
                source);
        err.initCause(ex);
        reply.setType((short) 115);
        reply.setSubtype((short) 17);
        reply.setError(err);
        reply.setText(source);
        reply.setObserver(this);
        send(reply);
    }

    private void pruneDuplicate(Message msg) {
        if (!msg.isRecursive()) {
            return;
        }
        msg.setStatus((short) 251);
        //an item left without links becomes the message's item
        if (countLinks(msg.getTargetItem()) <= 0) {
            msg.setStatus((short) 282);
			msg.setItem(msg.getTargetItem());
        } else {

            //the home moves to the target when the source was the home
            if (countLinks(msg.getSourceItem()) <= 0) {
                Item home = store.getRootItem();
                if (msg.getSourceUid().equals(home.getUid())) {
                    store.setHome(msg.getTargetUid());
                }
                msg.setStatus((short) 282);
				msg.setItem(msg.getSourceItem());
            }
        }
    }

    private void send(Message msg) {

        outbound.handle(msg);
    }

    /**
     * sync observer
     *
     * @param observer SyncListener
     */
    public void setListener(SyncListener observer) {
        if (listener == null && observer != null) {
            listener = observer;
        }
    }

    private void handleRename(Message msg) {

		try {
            String newName = msg.getText();
            Item item = msg.getItem();
			Item clone = new Item(store,item.getUid(),item.getName());
            item.setName(newName);
			lookup.submitRequest(item);
			store.putItem(item);
            msg.setType(
                    (short) 106);
            msg.setSourceItem(clone);
			msg.setTargetItem(item);
            send(msg);
        } catch (Exception ex) {
            reportError(ex,XorStringDecoder.decode(""));
        }
    }
}
