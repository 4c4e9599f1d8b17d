/*
 * Describes one file of an item that may need re-indexing. isValid checks that the item is owned
 * and that the file exists. updateIfChanged compares the date and size stored in a
 * ProjectServlet's index with the file on disk, and adds a fresh FileContentReader entry when they
 * differ or are missing. Equality is by key, page number and file, which PrefetchQueue relies on
 * for contains and remove.
 */
package com.evnorex.personal.prefetch;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.core.ProjectServlet;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.content.FileContentReader;
import com.evnorex.personal.util.DateStamp;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class PrefetchEntry {
   private Value key;
   private int pageNumber;
   private File file;
   
   static final Logger logger = 
      LoggerFactory.getLogger( PrefetchEntry.class );

   private ConnectionSource context;
   
   /**
    * Creates the entry
    */
   public PrefetchEntry( ConnectionSource context, Value id, int number, File file ) {
      this.context     = context;
      this.key         = id;
      this.pageNumber  = number;
      this.file        = file;
   }
   
   /**
    * Valid only when all three hold: the store owns the key, the page number is positive, and the
    * file exists as a regular file.
    */
   public boolean isValid() {
      ModelFacade store = ModelFacade.of(context);
      boolean content   = store.isOwned( key );
      
      boolean source = false;
      if (file != null) source = (file.exists() && !file.isDirectory());
      
      return (content && pageNumber > 0 && source);
   }
   
   /**
    * Key and file are compared with equals, so both must be non-null on this entry.
    */
   @Override
   public boolean equals( Object o ) {
      if (o instanceof PrefetchEntry) {
         PrefetchEntry entry = (PrefetchEntry)o;
         if (key.equals( entry.key ) &&
             pageNumber == entry.pageNumber &&
             file.equals( entry.file )) return true;
      }
      
      return false;
   }
   
   /**
    * Register a prefetch item
    * 
    */
   public boolean updateIfChanged() {
      // Returns true only when a new index entry was submitted. Nothing is done when there is no
      // servlet instance or when the indexed date and size match the file.
      logger.info( new StringBuilder( XorStringDecoder.decode( "" ) )
            .append( key ).append( XorStringDecoder.decode( "" ) )
            .append( pageNumber ).append( XorStringDecoder.decode( "" ) )
            .append( file ).append( XorStringDecoder.decode( "" ) ).toString());
      
      boolean refreshRequired = false;
      
      ProjectServlet servlet = ProjectServlet.getInstance( XorStringDecoder.decode( "" ) );
      if (servlet != null) {
         // The indexed document is found by page number. A missing document, a missing date field
         // or a missing size field each forces a refresh.
         Document2 document = servlet.findEntry( XorStringDecoder.decode( "" ), Integer.toString( pageNumber ), XorStringDecoder.decode( "" ) );
         if (document == null) refreshRequired = true;
         else {
            CacheEntryInfo info = document.getField( XorStringDecoder.decode( "" ) );
            if (info == null) refreshRequired = true;
            else {
               CacheEntryInfo sizeInfo = document.getField( XorStringDecoder.decode( "" ) );
               if (sizeInfo == null) refreshRequired = true;
               else {
                  // The disk values are turned into DateStamp text and a decimal length so they
                  // can be compared as strings with the stored fields. For example, a 2048-byte
                  // file compares "2048" against the stored size.
                  DateStamp stamp    = new DateStamp( file.lastModified());
                  String dateString  = stamp.getStamp();
                  String sizeString  = Long.toString( file.length() );
                  if (!dateString.equals( info.getValue()) ||
                      !sizeString.equals( sizeInfo.getValue())) {
                     refreshRequired = true;
                  }
               }
            }
         }

         if (refreshRequired) {
            try {
               logger.info( new StringBuilder( XorStringDecoder.decode( "" ) )
                     .append( key ).append( XorStringDecoder.decode( "" ) )
                     .append( pageNumber ).append( XorStringDecoder.decode( "" ) )
                     .append( file ).append( XorStringDecoder.decode( "" ) ).toString());
               FileContentReader reader = null;
               // Handing the reader to addEntry re-indexes the page. An exception while building
               // or adding it is logged, and the method then returns false.
               reader = new FileContentReader( context, key, pageNumber );
               servlet.addEntry( reader, false, false );
               return true;
            }
            catch (Exception e) {
               logger.error( XorStringDecoder.decode( "" ), e);
            }
         }
      }
      
      return false;
   }
}
