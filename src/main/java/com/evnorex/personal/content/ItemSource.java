package com.evnorex.personal.content;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.graph.Item;

import unnamed.XorStringDecoder;

/**
 * A document that refers to an item.
 * 
 */
public final class ItemSource implements Document2 {
   private Item item;
   
   @Override
   public String getContent() {
      return XorStringDecoder.decode( "" );
   }
   
   @Override
   public String getLabel() {
      return XorStringDecoder.decode( "" );
   }
   
   public ItemSource(Item item) {
      this.item = item;
   }
   
   @Override
   public String[] getFieldNames() {
      return null;
   }

   @Override
   public String getCategory() {
      if (item != null) return item.getName();
      return null;
   }
   
   @Override
   public CacheEntryInfo getField(String name) {
      return null;
   }

   @Override
   public String getKey() {
       if (item != null) return item.getId().toString();
       return null;
   }

   @Override
   public Object getValue() {
      return null;
   }
}
