/*
 * Compares requests by a timestamp that is looked up according to each request's type.
 * getTimestamp picks a branch on the request's type, and on whether DialogHelper reports native
 * mode. Each branch reads the date from the ModelFacade store, from a file's last-modified time,
 * or from a pinned record's access time. The three comparison methods then order requests by that
 * date, and a request whose date cannot be found gets null, which is treated as later than any
 * real date. Target and reference resolution are passed straight to a Resolver built around this
 * comparator.
 */
package com.evnorex.personal.cache;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.core.query.Reference;
import com.evnorex.app.model.Request;
import com.evnorex.core.query.Resolver;
import com.evnorex.core.query.Target;
import com.evnorex.core.query.ValueComparator;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.model.export.PinnedRecord;
import com.evnorex.personal.system.DialogHelper;

import java.io.File;
import java.util.Date;

import unnamed.XorStringDecoder;

public final class DateComparator implements ValueComparator {
   protected ModelFacade store;
   protected Resolver resolver;
   
   /**
    * True when one's date is later than two's, or when one has no date and two has one. Two
    * missing dates are never after each other. Example: null against a real date gives true, while
    * a real date against null gives false.
    */
   @Override
   public boolean isAfter( Request one, Request two ) {
      Date a = getTimestamp( one );
      Date b = getTimestamp( two );
      
      if (a == null && b != null) return true;
      else if (a != null && b != null && a.after( b )) return true;
      
      return false;
   }

   /**
    * Binds the store to the given connection and hands this comparator to a new Resolver, which
    * resolveTarget and resolveEntry delegate to.
    */
   public DateComparator(ConnectionSource context) {
      store = ModelFacade.of(context);
      resolver = new Resolver(this);
   }

   /**
    * Two missing dates count as the same time, but one missing and one present never do. This
    * matches the ordering in which null sorts after every date.
    */
   @Override
   public boolean isSameTime( Request one, Request two ) {
      Date a = getTimestamp( one );
      Date b = getTimestamp( two );
      
      if (a == null && b == null) return true;
      else if (a != null && b != null && a.equals( b )) return true;
      
      return false;
   }
   
   /**
    * Mirror of isAfter: a dated request is before an undated one, and two undated requests are
    * never before each other.
    */
   @Override
   public boolean isBefore( Request one, Request two ) {
      Date a = getTimestamp( one );
      Date b = getTimestamp( two );
      
      if (a != null && b == null) return true;
      else if (a != null && b != null && a.before( b )) return true;
      
      return false;
   }
   
   /**
    * Returns null when the type matches no branch, when a key cannot be converted, or when the
    * item is not in the store.
    */
   protected Date getTimestamp( Request request ) {
      Date stamp = null;
      
      String type = request.getType();
      // In native mode, a request without a type is given a default type so that one of the
      // branches below can still apply.
      if (type == null && DialogHelper.isNativeMode()) {
         type = XorStringDecoder.decode( "" );
      }
      
      if (type.equals( XorStringDecoder.decode( "" ) ) 
            || type.equals( XorStringDecoder.decode( "" ) )
            || type.equals( XorStringDecoder.decode( "" ) )
            ) {
         // For these item types the request id itself is the item key, and the item must be
         // fetchable before its modified date is used.
         Value id = ModelFacade.toKey( request.getId() );
         if (id == null) return null;
         Item thought = store.fetchItem( id, false, false );
         if (thought == null) return null;
         stamp = store.getModifiedDate( id );
      }
      else if (type.equals( XorStringDecoder.decode( "" ) )) {
         // Here the item key comes from a named field of the request entry rather than from its
         // id.
         CacheEntryInfo info = request.getEntry( XorStringDecoder.decode( "" ) );
         if (info != null) {
            Value id = ModelFacade.toKey( info.getValue() );
            if ((id != null) && (store.fetchItem( id, false, false ) != null)) {
               stamp = store.getModifiedDate( id );
            }
         }
      }
      else if (type.equals( XorStringDecoder.decode( "" ) ) && !DialogHelper.isNativeMode()) {
         // Outside native mode, the id holds the file number and a field holds the item key, and a
         // non-numeric id makes parseInt throw. The file's last-modified time is preferred, with
         // the item's modified date used when no file is stored at that index.
         CacheEntryInfo info = request.getEntry( XorStringDecoder.decode( "" ) );
         if (info != null) {
            Value id = ModelFacade.toKey( info.getValue() );
            int index = Integer.parseInt( request.getId() );
            
            if ((id != null) && (store.fetchItem( id, false, false) != null)) {
               File file = store.getFileAt( index );
               if (file != null) {
                  stamp = new Date( file.lastModified());
               }
               else stamp = store.getModifiedDate( id );
            }
         }
      }
      else if (type.equals( XorStringDecoder.decode( "" ) ) && DialogHelper.isNativeMode()) {
         // In native mode the request carries the key object and the index directly, so the item
         // is not fetched before the file is read.
         Value id     = (Value)request.getObject();
         int index    = request.getIndex();
           File file = store.getFileAt( index );
           
         if (file != null) stamp = new Date( file.lastModified());
         else stamp = store.getModifiedDate( id );
      }
      
      else if ((type.equals( XorStringDecoder.decode( "" ) ) 
         || type.equals( XorStringDecoder.decode( "" ) ) 
         || type.equals( XorStringDecoder.decode( "" ) ))
         && DialogHelper.isNativeMode()) {
         // Path-based types in native mode use the file at the request path. File.lastModified
         // returns 0 for a missing file, which gives the epoch date rather than null.
         File file = new File( request.getPath());
         if (file != null) {
            stamp = new Date( file.lastModified());
         }
      }
      else if (type.equals( XorStringDecoder.decode( "" ) )) {
         // For pinned entries, a field holds the numeric pin index, and the pinned record's access
         // time is the timestamp.
         CacheEntryInfo info = request.getEntry( XorStringDecoder.decode( "" ) );
         if (info != null) {
            int idx = Integer.parseInt( info.getValue());
            PinnedRecord pinned = store.getPinned( idx );
            if (pinned != null) {
               stamp = pinned.accessed;
            }
         }
      }
      
      return stamp;
   }
   
   /**
    * @param request
    * @return the target associated with this request
    */
   public Target resolveTarget(Target request) {
      return resolver.resolveTarget(request);
   }
   
   /**
    * @param entry
    * @return the reference associated with this entry
    */
   public Reference resolveEntry(Reference entry) {
      return resolver.resolveEntry(entry);
   }
}
