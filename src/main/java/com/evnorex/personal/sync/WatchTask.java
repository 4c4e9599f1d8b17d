package com.evnorex.personal.sync;

import java.util.Vector;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.graph.Document2;

import unnamed.XorStringDecoder;

public final class WatchTask extends SyncTask {
	
	@Override
	public boolean apply() throws Exception {
		boolean result = false;
		Vector items = this.positions.getItems();
		int i = 1;
		// keep the recorded index only when the list still matches the snapshot
		if (snapshot != null && items != null && snapshot.size() == items.size()) {
			for (int k = 0; k < snapshot.size() && ((Value)snapshot.get(k)).equals((Value)items.get(k)); k++) {
				if (k == snapshot.size() - 1) i = index;
			}
		}
		index = this.positions.place(target, i);
		if (index != -1) {
			snapshot = null;
			String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
					.append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(index)
					.append(XorStringDecoder.decode("")).toString();
			trace(message);
			result = true;
		}
		if (result) reordered = true;
		return result;
	}
	
	@Override
	public boolean prepare() throws Exception {
		if (reordered) {
			return locateTarget();
		}
		boolean result = false;
		positions = this.indexManager.getSession();
		if (positions != null && target != null) {
			index = positions.indexOf(target);
			if (index != -1) {
				snapshot = positions.getItems();
				String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
						.append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(index)
						.append(XorStringDecoder.decode("")).toString();
				trace(message);
				result = true;
			}
		}
		return result;
	}
	
	private boolean locateTarget() throws Exception {
		boolean result = false;
		index = positions.indexOf(target);
		if (index != -1) {
			snapshot = positions.getItems();
			String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
					.append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(index)
					.append(XorStringDecoder.decode("")).toString();
			trace(message);
			result = true;
		}
		return result;
	}
	
	public WatchTask(Value target, IndexManager indexManager) {
		super(tag, indexManager);
		positions = null;
		snapshot = null;
		index = -1;
		this.target = target;
		reordered = false;
	}
	
	private boolean reordered;
	private Document2 positions;
	private Value target;
	private Vector snapshot;
	private int index;
	private final static String tag = XorStringDecoder.decode("");
}
