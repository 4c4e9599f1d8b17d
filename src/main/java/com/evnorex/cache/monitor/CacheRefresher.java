/*
 * Keeps a shared Hashtable of foreign-key lists, keyed by table name, in step with the database.
 * start() creates one PeriodicRunner that calls onTick every refreshInterval seconds. Each tick
 * re-reads every cached table's keys through a fresh ForeignKeyCatalog and replaces a table's
 * entry when the new list differs. Set the source and the cache before start(), because onTick
 * reads both fields on the runner's thread.
 */
package com.evnorex.cache.monitor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class CacheRefresher implements Callback {

	private static t log = t.F(CacheRefresher.class);
	private ConnectionPool source = null;
	/**
	 * Passed to the two-argument PeriodicRunner constructor, which multiplies it by 1000, so 600
	 * here becomes a 600 000 ms (ten minute) sleep; changing it after start() has no effect.
	 */
	int refreshInterval = 10 * 60;
	private PeriodicRunner worker = null;
	Hashtable cache = null;
	
	public void setSource(ConnectionPool cp) {
		source = cp;
	}

	@Override
	public void onTick(Object value) {
		// A new catalog per tick, so no index set on one tick carries over to the next.
		ForeignKeyCatalog fk = new ForeignKeyCatalog();
		fk.setSource(source);
		try {
			Enumeration tables = cache.keys();
			while(tables.hasMoreElements()) {
				String table = (String) tables.nextElement();
				fk.setIndex(table);
				Vector newVec = fk.fetchForeignKeys();
				Vector old = (Vector) cache.get(table);
				// A size change replaces the list at once; with equal sizes, pairs are compared in
				// order and the loop stops at the first pair whose compareKeys is non-zero.
				if(newVec.size() == old.size()) {
					boolean equal = true;
					for(int i = 0; i < old.size() && equal; i++) {
						ForeignKeyInfo oi = (ForeignKeyInfo) old.elementAt(i);
						ForeignKeyInfo ni = (ForeignKeyInfo) newVec.elementAt(i);
						if(oi.compareKeys(ni) != 0) {
							log.E(XorStringDecoder.decode(""));
							log.E(old.elementAt(i).toString());
							log.E(newVec.elementAt(i).toString());
							equal = false;	
						}
					}
					if(!equal) {
						cache.put(table, newVec);
					}
				} else {
					cache.put(table, newVec);
				}
			}
		} catch(Exception x) {
			log.m(new StringBuilder(XorStringDecoder.decode("")).append(x.getMessage()).toString());
			x.printStackTrace();
		}
	}
	
	public CacheRefresher(ConnectionPool source, int refreshInterval, Hashtable cache) {
		this.source = source;
		this.cache = cache;
		this.refreshInterval = refreshInterval;
	}
	public void start() {
		// The worker is kept after stop(), so calling start() again does not create a new thread.
		if(worker == null) {
			worker = new PeriodicRunner(this, refreshInterval);
			worker.start();
		}
	}	

	public CacheRefresher() {
		
	}

	public void setRefreshInterval(int interval) {
		refreshInterval  = interval;
	}

	public void stop() {
		if(worker != null) worker.shutdown();
	}

	public void setCache(Hashtable cache) {
		this.cache = cache;
	}
}
