package com.evnorex.search.index;

import java.io.File;

import org.apache.lucene.index.IndexReader;

/** Index directory checks for the file store. */
final class DirectoryUtil
{
   private DirectoryUtil()
   {
   }

   /** True when the directory holds an index. */
   static boolean indexExists(File directory)
   {
      return IndexReader.indexExists(directory);
   }
}
