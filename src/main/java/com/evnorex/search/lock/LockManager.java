package com.evnorex.search.lock;

import com.evnorex.searchengine.properties.PropertiesReader;
import com.evnorex.searchengine.synonyms.CustomSynonymsDictionary;
import com.evnorex.thesaurus.SynonymFilter;
import com.evnorex.xml.Config;

import java.io.Reader;

import org.apache.b.d.c;
import org.apache.b.d.x;
import org.apache.log4j.t;

/**
 * The analyzer a file store's index writers are opened with: one per store,
 * named by the store and reading the store's settings.
 */
public final class LockManager extends x
{
   private static final t LOG = t.F(LockManager.class);

   private final Config settings;
   private final String storeName;

   public LockManager(Config settings, String storeName)
   {
      this.settings = settings;
      this.storeName = storeName;
   }

   /** The store's tokens; with the synonyms filter enabled for the store or field, each word also gives its synonyms. */
   @Override
   public c F(String field, Reader reader)
   {
      c stream = super.F(field, reader);
      PropertiesReader properties = new PropertiesReader(this.settings);
      if (Boolean.TRUE.equals(properties.getBooleanProperty(PropertiesReader.KEY_ENABLE_SYNONYMS_FILTER, this.storeName, field)))
      {
         String file = properties.getStringProperty(PropertiesReader.KEY_SYNONYMS_FILE, this.storeName, field);
         if (file != null)
         {
            try
            {
               SynonymFilter filter = new SynonymFilter(stream);
               filter.addThesaurus(new CustomSynonymsDictionary(file));
               return filter;
            }
            catch (Exception ex)
            {
               LOG.m(ex.getMessage());
               ex.printStackTrace();
            }
         }
      }
      return stream;
   }
}
