/*
 * Search document built from an item's body. The constructor loads the body through ModelFacade,
 * converts it from HTML to plain text, and keeps the item key and file number. The Document2
 * methods then expose the key and the text as up to two named fields. If the key is null or the
 * file number is not positive, nothing is loaded, so every field stays empty and getFieldNames
 * returns null.
 */
package com.evnorex.personal.content;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.util.HtmlUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class DataSource2 implements Document2 {
   private Value key;
   private int index;
   public static final String TYPE_NAME = XorStringDecoder.decode( "" );
   public static final String KEY_NAME  = XorStringDecoder.decode( "" );
   private String data;
   
   static final Logger logger = 
      LoggerFactory.getLogger( DataSource2.class );
   
   /**
    * The field list depends on what was loaded: both names when key and text are present, one name
    * when only one of them is, and null when neither is.
    */
   @Override
   public String[] getFieldNames() {
      if (key != null && data != null) {
         String[] results = new String[2];
         results[0] = XorStringDecoder.decode( "" );
         results[1] = XorStringDecoder.decode( "" );
         return results;
      }
      else if (key != null) {
         String[] results = new String[1];
         results[0] = XorStringDecoder.decode( "" );
         return results;
      }
      else if (data != null) {
         String[] results = new String[1];
         results[0] = XorStringDecoder.decode( "" );
         return results;
      }
      return null;
   }

   @Override
   public String getLabel() {
      return XorStringDecoder.decode( "" );
   }

   /**
    * Returns a field only when the name matches and its value is present. Any failure while
    * building the entry is logged, and the method falls through to null.
    */
   @Override
   public CacheEntryInfo getField(String name) {
      if (name != null) {
         if (name.equals( XorStringDecoder.decode( "" ) ) && key != null) {
            try {
               return new CacheEntryInfo( XorStringDecoder.decode( "" ), key.toString());
            }
            catch (Exception e) {
               logger.error( XorStringDecoder.decode( "" ), e);
            }
         }
         else if (name.equals( XorStringDecoder.decode( "" ) ) && data != null) {
            try {
               return new CacheEntryInfo( XorStringDecoder.decode( "" ), data );
            }
            catch (Exception e) {
               logger.error( XorStringDecoder.decode( "" ), e);
            }
         }
      }
      return null;
   }

   @Override
   public Object getValue() {
      return data;
   }
   
   /**
    * Zero, the value kept when nothing was loaded, gives no key; otherwise the file number is the
    * document key.
    */
   @Override
   public String getKey() {
      if (index > 0) return Integer.toString( index );
      return null;
   }
   
   /**
    * Text that is only whitespace counts as empty, as does text that failed to load.
    */
   public boolean isEmpty() {
      return (data == null || data.trim().length() == 0);
   }
   
   @Override
   public String getCategory() {
      return null;
   }
   
   @Override
   public String getContent() {
      return XorStringDecoder.decode( "" );
   }
   
   /**
    * Fields are reset first, so an incomplete argument leaves the document empty. A failure
    * reading or converting the body is logged and leaves the key and index set with data null, so
    * getFieldNames then lists only the key field.
    */
   public DataSource2( ConnectionSource context, Value itemId, int fileNumber ) {
      key      = null;
      index    = 0;
      data     = null;
      
      if (itemId != null && fileNumber > 0) {
         ModelFacade store = ModelFacade.of(context);
         key            = itemId;
         index          = fileNumber;
         
         try {
            String body = store.getBody( key );
            data        = HtmlUtil.toPlainText( body );
         } 
         catch (Exception e) {
            logger.error( XorStringDecoder.decode( "" ), e);
         }
      }
   }
}
