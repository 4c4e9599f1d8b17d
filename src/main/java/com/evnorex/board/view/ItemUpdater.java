package com.evnorex.board.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.SyncWorker;
import com.evnorex.map.view.Marker;

import java.util.ArrayList;

public final class ItemUpdater extends Thread implements PacketHandler {
	Document2 listener;

	BoardController host;

	ArrayList queue;

	final int maxDelay = 10;

	final int minDelay = 20;

	long lastEventTime;

	final int pollInterval = 50;

	final int tickInterval = 50;

	boolean stopped = false;

	SyncWorker loader;

	@Override
	public void run() {
		while (!(stopped)) {
			try {
				try {
					Thread.sleep(pollInterval);
					while (queue.size() == 0) {
						Thread.sleep(tickInterval);
					}
					// wait until no new items have arrived for a short while
					while (System.currentTimeMillis() < lastEventTime
							+ pollInterval) {
						Thread.sleep(pollInterval);
					}
				} catch (InterruptedException e) {
				}
				NodeView curr = null;
				Marker marker = new Marker();
				synchronized (queue) {
					int j = 0;
					for (int i = 0; i < queue.size(); i++) {
						curr = (NodeView) queue.get(j);
						int _kind = curr.getId();
						boolean _remove = false;
						if ((curr.getItem() == null) || (_kind == 3)
								|| (_kind == 2)) {
							_remove = true;
						}
						if (!(_remove)) {
							marker.add(curr);
						}
						j++;
					}
					queue.clear();
				}
				for (int k = 0; k < marker.size(); k++) {
					curr = marker.get(k);
					boolean finished = listener.hasFlag(curr.getValue(),
							(byte) 1);
					boolean _unsaved = listener.hasFlag(curr.getValue(),
							(byte) 2);
					boolean _tags = listener.hasFlag(curr.getValue(),
							(byte) 3);
					if (!(finished) || !(_unsaved)
							|| !(_tags)) {
						loader.request(curr.getItem(),
								!(finished), !(_unsaved), !(_tags), false,
								false);
				        while (!loader.isReady() && !stopped)
							try {
								Thread.sleep(maxDelay);
							} catch (InterruptedException e1) {
							}
					}
					if (stopped) {
						break;
					}
					try {
						Thread.sleep(minDelay);
					} catch (InterruptedException e) {
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			} catch (IndexOutOfBoundsException e) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void deliver(Message message) {
		int _code = message.getCode();
		if (_code == 120) {
			stopRunning();
		}
		if (_code == 351) {
			stopRunning();
		}
		if (_code == 201) {
			lastEventTime = System.currentTimeMillis();
			synchronized (queue) {
				queue = message.getMarker().getItems();
			}
		}
	}

	public void stopRunning() {
		stopped = true;
		interrupt();
	}

	public ItemUpdater(Document2 _listener, BoardController _host) {
		queue = new ArrayList();
		listener = _listener;
		host = _host;
		loader = new SyncWorker(_listener, listener.getSession(),
				listener.getActiveItem());
		loader.start();
		lastEventTime = System.currentTimeMillis();
	}

	@Override
	public void onAttached(PacketHandler handler) {
		
		
	}

	public void dispose() {
		if (loader != null) {
			loader.destroy();
		}
	}
}
