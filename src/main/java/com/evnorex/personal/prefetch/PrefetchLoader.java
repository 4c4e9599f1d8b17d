/*
 * Builds one PrefetchEntry for each file number the store lists for an item, skipping numbers with
 * no file. startRefreshing walks that list on a new thread, refreshing each valid entry that is
 * not already queued. Entries whose index entry was refreshed are added to the shared
 * PrefetchQueue.
 */
package com.evnorex.personal.prefetch;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PrefetchLoader {
   static final Logger logger = LoggerFactory.getLogger( PrefetchLoader.class );
   
   private Vector entries = new Vector();
   
   /**
    * Starting point for the loader.
    */
   public void startRefreshing() {
      // Runs on a background thread so the caller returns at once. The entry list is only filled
      // by the constructor, so the thread reads a fixed list.
      new Thread() {
         @Override
         public void run() {
            PrefetchQueue queue = PrefetchQueue.getInstance();
            for (int i = 0; i < entries.size(); ++i) {
               PrefetchEntry entry = (PrefetchEntry)entries.get( i );
               if (!queue.contains( entry ) &&
                   entry.isValid() && entry.updateIfChanged()) {
                  queue.addEntry( entry );
               }
            }
         }
      }.start();
   }
   
   public PrefetchLoader( ConnectionSource context, Value origin ) {
      ModelFacade store = ModelFacade.of(context);
      int[] ids         = store.getPathIds( origin );
      for (int i = 0; i < ids.length; ++i) {
         File file = store.getFileAt( ids[i] );
         if (file != null) {
            PrefetchEntry entry = new PrefetchEntry( context, origin, ids[i], file );
            entries.add( entry );
         }
      }
   }
}
