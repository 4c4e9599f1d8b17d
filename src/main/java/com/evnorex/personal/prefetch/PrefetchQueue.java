package com.evnorex.personal.prefetch;

import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.backup.IndexRunner;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class PrefetchQueue {
   static final Logger logger = 
      LoggerFactory.getLogger( PrefetchQueue.class );
   private Vector entries     = new Vector();
   private static PrefetchQueue instance  = null;
   private boolean threadStarted  = false;
   private int capacity = DEFAULT_CAPACITY;
   private static final int DEFAULT_CAPACITY = 128;
   private static final long CHECK_INTERVAL = 30 * 1000;
   
   public static final boolean ENABLED  = true;
   
   public void clear() {
      purgeExpired();
      entries = new Vector();
   }
   
   public static synchronized PrefetchQueue getInstance() {
      if (instance == null) instance = new PrefetchQueue();
      return instance;
   }
   
   public void removeEntry( PrefetchEntry entry ) {
      if (entry != null && entries.contains( entry )) {
         entries.remove( entry );
      }
   }
   
   private PrefetchQueue() {
   }
   
   public boolean contains( PrefetchEntry entry ) {
      if (entry != null) return entries.contains( entry );
      return false;
   }
   
   private synchronized boolean purgeExpired() {
      threadStarted = entries.size() > 0;
      if (threadStarted) {
         PrefetchEntry entry;
         for (int i = 0; i < entries.size(); ++i) {
            entry = (PrefetchEntry)entries.get( i );
            if (!entry.isValid()) {
               entries.remove( i-- );
            }
            else {
               boolean change = entry.updateIfChanged();
               if (change && i > 0) {
                  entries.remove( i );
                  entries.add( 0, entry );
               }
            }
         }
      }
      return threadStarted;
   }
   
   public void addEntry( PrefetchEntry entry ) {
      if (entry != null) {
         if (entries.contains( entry )) {
            entries.remove( entry );
         }
         else if (entries.size() == capacity) {
            entries.remove( entries.size() - 1 );
         }
         
         entries.add( 0, entry );
         startCleaner();
      }
   }

   private synchronized void startCleaner() {
      if (!threadStarted) {
         threadStarted = true;
         new Thread() {
            @Override
            public void run() {
               while (DatabaseSyncer.isRunning() || 
                      IndexRunner.isRunning()  || 
                      (purgeExpired())) {
                  try { sleep( CHECK_INTERVAL ); }
                  catch (Exception e) {
                     logger.error( XorStringDecoder.decode( "" ), e);
                  }
               }
            }
         }.start();
      }
   }
}
