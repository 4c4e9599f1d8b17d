package com.evnorex.search.cache;

import com.evnorex.search.index.FileStore;

/** The cache table of a file store: the store whose entries it holds. */
public final class CacheTable
{
   private final FileStore store;

   public CacheTable(FileStore store)
   {
      this.store = store;
   }
}
