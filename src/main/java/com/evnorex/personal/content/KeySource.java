/*
 * Search document identified only by a key value, with the supplied label as its category. The
 * label is reported only when a key was given, so a null key makes both key and category null. The
 * document never has fields, field names or a value.
 */
package com.evnorex.personal.content;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

public final class KeySource implements Document2 {
   private String label;
   private Value key;
   
   @Override
   public String getContent() {
      return XorStringDecoder.decode( "" );
   }

   @Override
   public String getLabel() {
      return XorStringDecoder.decode( "" );
   }

   @Override
   public String[] getFieldNames() {
      return null;
   }

   @Override
   public CacheEntryInfo getField(String name) {
      return null;
   }

   @Override
   public String getKey() {
      if (key != null) return key.toString();
      return null;
   }

   @Override
   public Object getValue() {
      return null;
   }
   
   @Override
   public String getCategory() {
      if (key != null) {
         return label;
      }
      return null;
   }   
   
   public KeySource(Value id, String label) {
      this.key = id;
      this.label = label;
   }
}
