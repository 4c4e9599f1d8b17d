package com.evnorex.search.lock;

import com.evnorex.xml.Config;

import org.apache.b.d.x;

/**
 * The analyzer a file store's index writers are opened with: one per store,
 * named by the store and reading the store's settings.
 */
public final class LockManager extends x
{
   private final Config settings;
   private final String storeName;

   public LockManager(Config settings, String storeName)
   {
      this.settings = settings;
      this.storeName = storeName;
   }
}
