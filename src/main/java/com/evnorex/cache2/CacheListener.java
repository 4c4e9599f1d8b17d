package com.evnorex.cache2;

import com.evnorex.id.CompositeValue;
import com.evnorex.servlet.bridge.AbstractConnection;

import java.util.Hashtable;

/*
** Interface implemented by monitors that track failing stores and ids.
*/
public interface CacheListener {

   public void register(AbstractConnection store, CompositeValue id);
   public boolean isUnknownId(CompositeValue id);
   public void setStore(RouteManager store);
   public void configure(String data);
   public void setCache(Hashtable cache);
   public boolean canRegister(AbstractConnection store);
   public void registerId(CompositeValue id);
}
