package com.evnorex.theme.settings;

import com.evnorex.id.Value;
import java.util.Hashtable;

/**
 * Maps "zones" to slot configurations. Each zone (identified by a Value) tracks two things: a count
 * for each slot in the zone, and the item bound to each slot. 
 */
public final class ZoneRegistry {
	private Hashtable zones = new Hashtable();
	
	/**
	 * Retrieve the current Value bound to the given zone/slot pair. Returns null if not bound
	 * or if the zone is null or not registered.
	 */
	public Value lookup(Value zone, int slot) {
		Value toReturn = null;
		if (zone != null) {
			ZoneConfiguration zc = (ZoneConfiguration)zones.get(zone.toString());
			if (zc != null)
				toReturn = zc.resolve(slot);
		}
		return toReturn;
	}
	
	/**
	 * Store the current count for a particular zone/id pair.
	 */ 
	public void store(Value zone, int id, int count) {
		if (zone == null)
			return;

		ZoneConfiguration zc = (ZoneConfiguration) zones.get(zone.toString());
		if (zc == null)
			zc = new ZoneConfiguration();
		
		zc.set(id, count);
		zones.put(zone.toString(), zc);
	}
	
	/**
	 * Retrieve the count for a zone/id pair.
	 */
	public int read(Value zone, int id) {
		int toReturn = 0;
		if (zone != null) {
			ZoneConfiguration zc = (ZoneConfiguration)zones.get(zone.toString());
			if (zc != null)
				toReturn = zc.get(id);
		}
		return toReturn;
	}
	
	/**
	 * Wipe out a zone.
	 */
	public void clearZone(Value zone) {
		if (zone == null)
			return;

		ZoneConfiguration zc = (ZoneConfiguration)zones.get(zone.toString());
		if (zc != null)
			zc.resetAll();
	}
	
	/**
	 * Bind a value to the given zone/id pair.
	 */
	public void assign(Value zone, int id, Value value) {
		if (zone == null || value == null)
			return;

		ZoneConfiguration zc = (ZoneConfiguration) zones.get(zone.toString());
		if (zc == null)
			zc = new ZoneConfiguration();
		
		zc.bind(id, value);
		zones.put(zone.toString(), zc);
	}

	/**
	 * Remove all bindings of a zone.
	 * 
	 * @param zone
	 */
	public void resetZone(Value zone) {
		if (zone == null) {
			return;
		}
		
		ZoneConfiguration zc = (ZoneConfiguration) zones.get(zone.toString());
		if (zc != null) {
			zc.clear();
		}		
	}

	/**
	 * A String representation of my encapsulated zones.
	 */
	public String toString() {
		return zones.toString();
	}
	
	private final class ZoneConfiguration {
		private IntegerTable counts = new IntegerTable();
		private ObjectTable tiles = new ObjectTable();
		
		public void set(int slot, int count) {
			counts.put(slot, count);
		}
		
		public int get(int slot) {
			return counts.get(slot);
		}
		
		public void bind(int slot, Value v) {
			if (v != null)
				tiles.put(slot, v);
		}
		
		public Value resolve(int slot) {
			return tiles.get(slot);
		}
		
		public void clear() {
			tiles.clear();
		}
		
		public void resetAll() {
			counts.clear();
			tiles.clear();
		}

		/**
		 * A String representation of me.
		 */		
		public String toString() {
			return new StringBuilder(unnamed.XorStringDecoder.decode("")).append(counts.toString())
			.append(unnamed.XorStringDecoder.decode("")).append(tiles.toString()).toString(); 
		}
	}

	/* The names the maps call these members by. */

	public int getOffset(Value zone, int id) {
		return read(zone, id);
	}

	public void setOffset(Value zone, int id, int count) {
		store(zone, id, count);
	}

	public void store(Value zone, int id, Value value) {
		assign(zone, id, value);
	}

}
