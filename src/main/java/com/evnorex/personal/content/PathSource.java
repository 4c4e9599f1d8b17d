package com.evnorex.personal.content;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

import unnamed.XorStringDecoder;

public final class PathSource implements Document2 {
   protected String path;
   protected Item item;
   
   public PathSource(ConnectionSource context, Value id) {
      this.path   = null;
      this.item   = null;
      
      if (id != null) {
         ModelFacade store = ModelFacade.of(context);
         item              = store.fetchItem( id, false, false );
         path              = store.getSearchKey(id);
      }
   }
   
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
      if (item != null) return item.getId().toString();
      return null;
   }

   @Override
   public String getCategory() {
      if (item != null) {
         return path;
      }
      return null;
   }
   
   @Override
   public Object getValue() {
      return null;
   }
}
