package com.evnorex.search.cache;

import com.evnorex.search.index.FileStore;

/** A stream over the entry a file store holds under one key. */
public final class EntryStream
{
   private final FileStore store;
   private final String key;

   public EntryStream(FileStore store, String key)
   {
      this.store = store;
      this.key = key;
   }
}
