/*
 * Manages one store of documents kept in an index directory on disk, where every document carries
 * a term whose value is the store name. The constructor checks its arguments, builds the cache,
 * lock manager and converter, and creates the directory and an initial index when none exists. It
 * then reads capacity, timeout and maxEntries from the settings and, if asked, opens a long-lived
 * writer with startWriting. put sends each document down one of three write paths depending on
 * whether that writer is open and on the online flag. The lookup and count methods each open a
 * fresh object on the directory, close it in a finally block, log failures and return a default
 * value. setClosed(true) is refused while the long-lived writer is open, so close must run before
 * it.
 */
package com.evnorex.search.index;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.b.a.ee;
import org.apache.b.a.ic;
import org.apache.b.a.lc;
import org.apache.b.a.q;
import org.apache.b.a.sk;
import org.apache.b.b.lb;
import org.apache.b.b.m;
import org.apache.b.b.u;
import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/*
   ===========================================================================
   Class: FileStore

   This class maps to a logically separate collection of documents
   in a directory on a disk. 
   ===========================================================================
*/

public final class FileStore
{

   // ------------------------------------------------------------
   // Keys and strings
   // ------------------------------------------------------------

   public static final String                   KEY_FIELD       = XorStringDecoder.decode("");
   
   public static final String                   HINT_FIELD      = XorStringDecoder.decode("");

   public static final String                   CONTENT_FIELD   = XorStringDecoder.decode("");
   
   public static final String                   DOMAIN_FIELD    = XorStringDecoder.decode("");
   
   public static final String                   STORE_FIELD     = XorStringDecoder.decode("");
   
   public static final String                   DIGEST_FIELD    = XorStringDecoder.decode("");

   // Log object
   private static t             LOG         = t.F(FileStore.class);
   
   // ------------------------------------------------------------
   // Variables
   // ------------------------------------------------------------
   
   // Name of the file store - also the value of the store term in each document
   private String                               storeName;
   
   // Configuration settings
   private com.evnorex.xml.Config    settings;
   
   // Directory where the file store physically resides
   private File                                 directory;
   
   // When the file store was last flushed
   private long                                 lastSyncTime            = 0L;

   // Maximum number of entries allowed
   private int                                  maxEntries;
   
   // Buffer capacity
   private int                                  capacity;
   
   // Default timeout
   private int                                  timeout;

   // Time interval 
   private long                                 syncIntervalMillis      = 10000;

   // Index writer for new entries
   private lb             writer;

   // DocumentConverter object for creating documents
   private DocumentConverter                    factory;

   // Lock manager
   private com.evnorex.search.lock.LockManager         lock;

   // Cache table
   private com.evnorex.search.cache.CacheTable         cache;

   // Reports when closed or not
   private boolean                             closed;
   
   // Get methods

   public com.evnorex.search.cache.CacheTable getCache()
   {
      return this.cache;
   }

   /**
    * Read from the settings in the constructor and passed to the writer only in startWriting.
    */
   public int getCapacity()
   {
      return capacity;
   }

   /**
    * Wraps the single key/value pair in one-element arrays so the lookup runs through
    * queryEntries' combined-query path; a null key or value returns an empty queue without opening
    * the directory.
    */
   public Enumeration searchEntries(String key, String value)
   {
      if (key == null || value == null)
      {
         // Return a queue with no entries
         return new DocumentQueue();
      }
      else
      {
         String[] keyList = new String[1];
         String[] valueList = new String[1];
         keyList[0] = key;
         valueList[0] = value;
         return queryEntries(keyList, valueList);
      }
   }
   
   /**
    * Read from the settings in the constructor and applied through E() both in startWriting and in
    * each per-call writer that writeRecord opens.
    */
   public int getMaxEntries()
   {
      return maxEntries;
   }

   /**
    * Refresh, remove or write a document containing the specified key and hint.
    * Delete first, then add.
    */
   private synchronized void writeRecord(String key, String hint, org.apache.b.g.k document)
            throws Exception
   {
      // This check sits outside the try below, so the closed-store exception reaches the caller;
      // every later failure is logged and swallowed.
      if (closed)
      {
         throw new Exception(XorStringDecoder.decode(""));
      }
      
      // Failures from the delete or the add are only logged and printed here, so callers of
      // writeRecord never see index errors from these steps.
      try
      {
         // Purge any old entries
         deleteByKey(key, hint);
         
         // A short-lived writer is opened per record with third argument false, unlike the
         // long-lived one startWriting opens with true; the finally block calls b() on it even
         // when adding fails.
         lb writer = null;
         try
         {
            writer = new lb(directory, lock, false);
            writer.F(new com.evnorex.weight.UniformWeight());
            writer.E(maxEntries);
            writer.F(document);
            
            // At most once per sync interval
            if ((System.currentTimeMillis() - lastSyncTime) > syncIntervalMillis)
            {
               // A() runs only when more than syncIntervalMillis (10000 by default) has passed
               // since lastSyncTime; with lastSyncTime at 0 the first record always triggers it,
               // and a record written 4000 ms after that one does not.
               writer.A();
               // The timestamp is taken after A() returns, so the next interval is measured from
               // the end of this call.
               lastSyncTime = System.currentTimeMillis();
            }
         }
         finally
         {
            if (writer != null)
            {
               writer.b();
            }
         }
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
   }

   /**
    * Deletes documents matching key and hint. Returns number of records deleted.
    */
   public int deleteByKey(String key, String hint) throws Exception
   {
      int n = 0;
      
      // A null or empty key returns 0 without opening the directory.
      if (key != null && key.length() > 0)
      {
         // The term value is the hint joined with a constant suffix and then the key, or the key
         // alone when hint is null or empty; getEntry and hasEntries build the same value, so all
         // three address the same documents.
         String hintPrefix = XorStringDecoder.decode("");
         if (hint != null && hint.length() > 0)
         {
            hintPrefix = hint + XorStringDecoder.decode("");
         }
          
         final u term = new u(
                  XorStringDecoder.decode(""), 
                  hintPrefix + key);

         m manager = null;
         try
         {
            // The object opened here performs the delete and is passed to c() in the finally
            // block; unlike the lookup methods there is no catch, so any failure propagates to the
            // caller.
            manager = m.m(this.directory);
            n = manager.m(term);
         }
         finally
         {
            if (manager != null)
            {
               manager.c();
            }
         }
      }

      return n;
   }

   /**
    * Returns null, not an empty iterator, when opening fails or the collection is null, so callers
    * must check before iterating.
    */
   public Iterator getKeys()
   {
      Iterator keys = null;
      m r = null;
      try
      {
         r = m.m(this.directory);
         final Collection names = r.F(
                  m.FieldOption.i);
         if (names != null)
         {
            keys = names.iterator();
         }
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
      finally
      {
         try
         {
            if (r != null)
               r.c();
         }
         catch (Exception ex0)
         {
            LOG.m(ex0.getMessage());
            ex0.printStackTrace();
         }
      }

      return keys;
   }

   /**
    * Loads the first document whose store term matches storeName and reports B() of its field
    * named key; returns false when key is empty, nothing matches, the field is absent or the
    * lookup fails.
    */
   public boolean isIndexed(String key)
   {
      boolean flag = false;

      if (key != null && key.length() > 0)
      { 
         // Find the document of this store
         final u term = new u(
                  XorStringDecoder.decode(""),
                  this.storeName);

         m r = null;
         org.apache.b.b.a hits = null;
         org.apache.b.g.k doc = null;
         try
         {
            r = m.m(this.directory);
            hits = r.E(term);
            // Only when hits is non-null and C() returns true is the document numbered hits.m()
            // read; at most one document is examined.
            if (hits != null && hits.C())
            {
               final int n = hits.m();
               doc = r.C(n);
            }
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            // hits and r are closed in separate try blocks so a failure closing the first still
            // lets the second close.
            try
            {
               if (hits != null)
                  hits.F();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
            try
            {
               if (r != null)
                  r.c();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }

         // The field is read after the finally block, from the document already loaded.
         if (doc != null)
         {
            org.apache.b.g.d f = doc.m(key);
            if (f != null)
            {
               flag = f.B();
            }
         }
      }

      return flag;
   }

   /**
    * Argument problems raise ConfigError before any index work; a document whose category differs
    * from this store's name is rejected rather than written here.
    */
   public void put(Document2 document, boolean online) throws Exception
   {
      if (document == null)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }

      // Get the essential fields
      String key = document.getKey();
      String hint = document.getLabel();
      String storeName = document.getCategory();
      
      if (key == null || key.length() == 0)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }

      if (storeName == null || storeName.length() == 0)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }

      if (!storeName.equals(this.storeName))
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }
      
      // With the long-lived writer open (after startWriting) the document is added directly
      // without calling deleteByKey first; otherwise online writes go to a background thread and
      // offline writes run writeRecord on the caller's thread.
      if (this.writer != null)
      {
         // Convert to a document
         final org.apache.b.g.k doc = this.factory.toDocument(document);

         // Write the document to the index
         synchronized (XorStringDecoder.decode(""))
         {
            writer.F(doc);
         }
      }
      else if (online)
      {
         // Returns at once; errors from the background write, including the closed-store
         // exception, are only printed and never reach this caller.
         writeInBackground(key, hint, document);
      }
      else
      {
         // Convert to a document
         final org.apache.b.g.k doc = this.factory.toDocument(document);

         // Write the document to the index
         this.writeRecord(key, hint, doc);
      }
   }

   /**
    * Returns the first matching document converted by toIndexDocument, or null when key is empty,
    * nothing matches, the lookup fails or the conversion throws.
    */
   public Document2 getEntry(String key, String hint)
   {
      Document2 entry = null;
      
      if (key != null && key.length() > 0)
      {
         // Initialize the hint path
         String hintPrefix = XorStringDecoder.decode("");
         if (hint != null && hint.length() > 0)
         {
            hintPrefix = hint + XorStringDecoder.decode("");
         }
         // hint is reassigned to the full prefix, so the term below carries prefix plus key, the
         // same value deleteByKey deletes by.
         hint = hintPrefix;

         // Find documents matching the hint and key
         final u term = new u(
                  XorStringDecoder.decode(""),
                  hint + key);

         m r = null;
         org.apache.b.b.a hits = null;
         org.apache.b.g.k doc = null;
         try
         {
            r = m.m(this.directory);
            hits = r.E(term);
            if (hits != null && hits.C())
            {
               final int n = hits.m();
               doc = r.C(n);
            }
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            try
            {
               if (hits != null)
                  hits.F();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
            try
            {
               if (r != null)
                  r.c();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }

         // Conversion happens after the objects are closed, and its failure is logged separately
         // so it yields null rather than an exception.
         if (doc != null)
         {
            // Convert the index document to an entry
            try
            {
               entry = factory.toIndexDocument(doc);
            }
            catch (Exception ex)
            {
               entry = null;
               LOG.m(ex.getMessage());
               ex.printStackTrace();
            }
         }
      }

      return entry;
   }

   /**
    * Returns null unless containsKey finds key in the collection it reads, so a stream is built
    * only for a key present there.
    */
   public com.evnorex.search.cache.EntryStream openStream(String key)
   {
      if (containsKey(key))
      {
         return new com.evnorex.search.cache.EntryStream(this, key);
      }
      else
         return null;
   }
   
   public String getStoreName()
   {
      return this.storeName;
   }

   /**
    * Remove a stale lock file named in the failure message.
    * Returns true if a lock file was removed.
    */
   public synchronized boolean recover() throws Exception
   {
      if (this.closed)
      {
         throw new Exception(XorStringDecoder.decode(""));
      }
      
      boolean b = false;
      
      // The probes run only while the long-lived writer is not open; with it open the method
      // returns false without touching the directory.
      if (writer == null)
      {
         // A temporary writer is opened, passed A() and then b(); any exception is examined for a
         // lock file path before deciding to rethrow.
         lb w = null;
         try
         {
            // Create a tentative index writer
            w = new lb(this.directory, this.lock, false);
            w.A();
         }
         catch (Exception ex)
         {
            // Only an IOException whose message starts with the expected prefix and has text after
            // '@' is treated as recoverable, e.g. a message ending in "@/idx/s1.lock" gives the
            // path "/idx/s1.lock".
            boolean flag = false;
            if (ex instanceof IOException)
            {
               String msg = ex.getMessage();
               if (msg.startsWith(XorStringDecoder.decode("")))
               {
                  // Extract the path
                  int p = msg.indexOf('@');
                  if (p != -1 && msg.length() > p + 1)
                  {
                     String path = msg.substring(p + 1);
                     File file = new File(path);
                     // flag is set only if the path names an existing regular file and delete()
                     // succeeds; a missing file or a directory leaves the original exception to be
                     // rethrown.
                     if (file.exists() && file.isFile() && file.delete())
                     {
                        // Deleted the lock file
                        flag = true;
                     }
                  }
               }
            }

            if (!flag)
            {
               throw ex;
            }
            else
            {
               // b records that a lock file was removed; the failed probe is not retried.
               b = true;
            }
         }
         finally
         {
            if (w != null)
            {
               try
               {
                  w.b();
               }
               catch (Exception ex)
               {
                  // Close failures inside recover go to standard output rather than to LOG.
                  System.out.println(ex.getMessage());
                  ex.printStackTrace();
               }
            }
         }

         // The second probe runs even after the first one removed a file, so both probes can clear
         // a lock in a single call and b stays true if either did.
         m r = null;
         try
         {
            // Create a tentative index reader
            r = m.m(this.directory);
         }
         catch (Exception ex)
         {
            boolean flag = false;
            if (ex instanceof IOException)
            {
               String msg = ex.getMessage();
               if (msg.startsWith(XorStringDecoder.decode("")))
               {
                  // Extract the path
                  int p = msg.indexOf('@');
                  if (p != -1 && msg.length() > p + 1)
                  {
                     String path = msg.substring(p + 1);
                     File file = new File(path);
                     if (file.exists() && file.isFile() && file.delete())
                     {
                        // Deleted the lock file
                        flag = true;
                     }
                  }
               }
            }

            if (!flag)
            {
               throw ex;
            }
            else
            {
               b = true;
            }
         }
         finally
         {
            if (r != null)
            {
               try
               {
                  r.c();
               }
               catch (Exception ex)
               {
                  System.out.println(ex.getMessage());
                  ex.printStackTrace();
               }  
            }
         }
      }
      
      return b;
   }

   public com.evnorex.search.lock.LockManager getLock()
   {
      return this.lock;
   }

   /**
    * Builds one combined query from the pairs (keyList[i], valueList[i]); entries beyond the
    * shorter array are ignored, e.g. 3 keys and 2 values use only the first two pairs.
    */
   public Enumeration queryEntries(String[] keyList, String[] valueList)
   {
      DocumentQueue queue = new DocumentQueue();

      if (keyList == null || valueList == null || keyList.length <= 0
               || valueList.length <= 0)
      {
         // Null or empty arrays return an empty queue without opening the directory.
         return queue;
      }

      int n = keyList.length;
      if (n > valueList.length)
      {
         n = valueList.length;
      }
      
      ee expr = new ee();
      for (int i = 0; i < n; i++)
      {
         u term = new u(keyList[i], valueList[i]);
         q query = new q(term);
         expr.F(query, sk.Occur.a);
      }

      ic r = null;
      try
      {
         // A new ic is opened on the absolute path per call and released with F() in finally; if a
         // conversion throws part-way, the loop stops but entries already enqueued are still
         // returned.
         r = new ic(this.directory.getAbsolutePath());

         lc hits = r.m(expr);
         for (int i = 0; i < hits.m(); i++)
         {
            org.apache.b.g.k doc = hits.F(i);
            // Convert the result to a Document
            Document2 entry = this.getFactory().toIndexDocument(
                     doc);
            queue.enqueue(entry);
         }
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
      finally
      {
         try
         {
            if (r != null)
               r.F();
         }
         catch (Exception ex0)
         {
            LOG.m(ex0.getMessage());
            ex0.printStackTrace();
         }
      }

      return queue;
   }

   /**
    * Starts one new thread per call; conversion and writeRecord run there, and writeRecord being
    * synchronized means concurrent background writes run one at a time.
    */
   private void writeInBackground(final String key, final String hint, final Document2 document)
   {
      Thread thread = new Thread(new Runnable() {

         @Override
         public void run()
         {
            try
            {
               // Convert to a document
               final org.apache.b.g.k doc = factory.toDocument(document);
               
               // Write the document to the index
               writeRecord(key, hint, doc);
            }
            catch (Exception ex)
            {
               System.out.println(ex.getMessage());
               ex.printStackTrace();
            }
         }
         
      });

      thread.start();
   }

   public int getTimeout()
   {
      return timeout;
   }

   /**
    * Counts hits for the same prefix-plus-key term that deleteByKey removes; returns true for one
    * or more, and any failure leaves count at 0 and returns false.
    */
   public boolean hasEntries(String key, String hint)
   {
      boolean flag = false;
      
      if (key != null && key.length() > 0)
      {
         String hintPrefix = XorStringDecoder.decode("");
         if (hint != null && hint.length() > 0)
         {
            hintPrefix = hint + XorStringDecoder.decode("");
         }
          
         final u term = new u(
                  XorStringDecoder.decode(""), 
                  hintPrefix + key);

         final q query = new q(term);

         ic r = null;
         int count = 0;
         try
         {
            r = new ic(this.directory.getAbsolutePath());
            lc hits = r.m(query);
            count = hits.m();
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            try
            {
               if (r != null)
                  r.F();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }

         if (count > 0)
         {
            flag = true;
         }
      }
      
      return flag;
   }

   public DocumentConverter getFactory()
   {
      return factory;
   }

   public File getDirectory()
   {
      return this.directory;
   }

   /**
    * Performs the same store-document lookup as isIndexed but reports h() of the field named key,
    * with the same false results for empty keys, missing documents, missing fields and failures.
    */
   public boolean isStored(String key)
   {
      boolean flag = false;

      if (key != null && key.length() > 0)
      { 
         // Find the document of this store
         final u term = new u(
                  XorStringDecoder.decode(""),
                  this.storeName);

         m r = null;
         org.apache.b.b.a hits = null;
         org.apache.b.g.k doc = null;
         try
         {
            r = m.m(this.directory);
            hits = r.E(term);
            if (hits != null && hits.C())
            {
               final int n = hits.m();
               doc = r.C(n);
            }
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            try
            {
               if (hits != null)
                  hits.F();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
            try
            {
               if (r != null)
                  r.c();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }

         if (doc != null)  
         {
            org.apache.b.g.d f = doc.m(key);
            if (f != null)
            {
               flag = f.h();
            } 
         }
      }

      return flag;
   }

   /**
    * Deletes all documents for the store. Return count of deleted documents.
    * This method is extremely dangerous, as it will delete an entire store.
    */
   public int deleteStore() throws Exception
   {
      // Removes in one call every document whose term matches storeName, the value put enforces
      // through its category check; failures propagate to the caller.
      int n = 0;
      
      // Delete the keys belonging to the store
      final u term = new u(
               XorStringDecoder.decode(""), 
               this.storeName);

      // Open a manager
      m manager = null;
      try
      {
         manager = m.m(this.directory);
         n = manager.m(term);
      }
      finally
      {
         if (manager != null)
         {
            manager.c();
         }
      }
      
      return n;
   }
   
   /**
    * Closing is refused when the store is already closed and while the long-lived writer is open,
    * so close() must run before setClosed(true); passing false skips both checks and sets closed
    * to false.
    */
   public synchronized void setClosed(boolean value) throws Exception
   {
      if (value)
      {
         if (this.closed)
         {
            throw new Exception(XorStringDecoder.decode(""));
         }
         else if (this.writer != null)
         {
            throw new Exception(XorStringDecoder.decode(""));
         }
      }
      
      this.closed = value;
   }
   
   /**
    * Constructor for a file store in the given directory. The settings
    * supply the per-store configuration. If enabled is specified, the
    * index writer is opened immediately.
    */
   public FileStore(String id, File dir, com.evnorex.xml.Config config, boolean enabled)
   throws Exception
   {
      // All three arguments are checked before any field is set or any directory is created, so a
      // rejected call changes nothing on disk.
      if (id == null || id.length() == 0)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }
      
      if (dir == null)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }
      
      if (config == null)
      {
         throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
      }
      
      this.storeName = id;
      this.directory = dir;
      this.settings = config;
      
      // Create a cache table
      this.cache = new com.evnorex.search.cache.CacheTable(this);
      
      // Get lock manager
      this.lock     = new com.evnorex.search.lock.LockManager(this.settings, this.storeName);
      
      // Create a DocumentConverter
      this.factory = new DocumentConverter(this.settings);

      // When DirectoryUtil finds no index, the path must already be a directory or be creatable
      // with mkdirs; a writer opened with third argument true is then passed A() and, in finally,
      // b().
      if (!DirectoryUtil.indexExists(this.directory))
      {
         if (this.directory.exists())
         {
            if (!this.directory.isDirectory())
            {
               // Cannot create an entry store
               throw new com.evnorex.core.errors.ConfigError(XorStringDecoder.decode(""));
            }
         }
         else if (!this.directory.mkdirs())
         {
            throw new com.evnorex.core.errors.ConfigError(
                        XorStringDecoder.decode("") + 
                        this.directory.getAbsolutePath());
         }
         
         // Open and close a writer on the directory
         lb w = null;
         try
         {
            w = new lb(this.directory, this.lock, true);
            w.A();
         }
         finally
         {
            if (w != null)
            {
               w.b();
            }
         }
         
   }
   
      // Read the store's settings
      com.evnorex.xml.FieldPolicy handler = this.settings.getHandler();
      
      // Create appropriate settings, using overrides
      this.capacity = handler.B(XorStringDecoder.decode(""), this.storeName, this.storeName);
      // capacity, timeout and maxEntries are each read with the store name as both lookup
      // arguments and stay fixed for the life of the object.
      this.timeout = handler.B(XorStringDecoder.decode(""), this.storeName, this.storeName);
      this.maxEntries = handler.B(XorStringDecoder.decode(""), this.storeName, this.storeName);

      // No writer is open yet
      this.writer = null;
      // closed starts false so the startWriting call below does not throw.
      this.closed = false;
      
      // Open the writer if requested
      if (enabled)
      {
         this.startWriting();
      }
   }
   
   /**
    * Returns 0 both for an empty index and when opening fails, so callers cannot tell the two
    * cases apart.
    */
   public int countRecords()
   {
      int n = 0;
      m r = null;
      try
      {
         r = m.m(this.directory);
         n = r.E();
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
      finally
      {
         try
         {
            if (r != null)
               r.c();
         }
         catch (Exception ex0)
         {
            LOG.m(ex0.getMessage());
            ex0.printStackTrace();
         }
      }

      return n;
   }

   /**
    * Deletes all documents whose field matches the given value. Return count of deleted documents.
    */
   public int removeEntry(String key, String store) throws Exception
   {
      // Unlike the other delete methods, the caller names the field: key is the term's field and
      // store its value; a null store is replaced by a decoded constant, and a null key deletes
      // nothing and returns 0.
      int n = 0;
      if (key != null)
      {
         if (store == null)
         {
            store = XorStringDecoder.decode("");
         }
         
         // Delete the specified term
         final u term = new u(key, store);

         // Open a manager
         m manager = null;
         try
         {
            manager = m.m(this.directory);
            n = manager.m(term);
         }
         finally
         {
            if (manager != null)
            {
               manager.c();
            }
         }
      }
      
      return n;
   }

   /**
    * Returns the size of the same collection getKeys iterates and containsKey searches, or 0 when
    * opening fails.
    */
   public int countKeys()
   {
      int n = 0;
      m r = null;
      try
      {
         r = m.m(this.directory);
         final Collection keys = r.F(
                  m.FieldOption.i);
         if (keys != null)
         {
            n = keys.size();
         }
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
      finally
      {
         try
         {
            if (r != null)
               r.c();
         }
         catch (Exception ex0)
         {
            LOG.m(ex0.getMessage());
            ex0.printStackTrace();
         }
      }

      return n;
   }
   
   /**
    * Returns false for a null or empty key, for a key not in the collection, and when opening the
    * directory fails.
    */
   public boolean containsKey(String key)
   {
      boolean flag = false;

      if (key != null && key.length() > 0)
      {
         m r = null;
         try
         {
            r = m.m(this.directory);
            final Collection keys = r.F(
                     m.FieldOption.i);
            if (keys != null)
            {
               flag = keys.contains(key);
            }
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            try
            {
               if (r != null)
                  r.c();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }
      }

      return flag;
   }

   /**
    * Deletes all documents matching the term. Return count of deleted documents.
    */
   public int deleteMatching(String term) throws Exception
   {
      // A null term is replaced by a decoded constant rather than skipped, so the delete always
      // runs; failures propagate to the caller.
      int n = 0;
      
      // Delete the specified term
      final u t = new u(
               XorStringDecoder.decode(""), 
               term != null ? term : XorStringDecoder.decode(""));

      // Open a manager
      m manager = null;
      try
      {
         manager = m.m(this.directory);
         n = manager.m(t);
      }
      finally
      {
         if (manager != null)
         {
            manager.c();
         }
      }
      
      return n;
   }

   /**
    * Builds the query the same way as queryEntries, with the same truncation to the shorter array,
    * but returns only hits.m() without converting any document.
    */
   public int countMatching(String[] keyList, String[] valueList)
   {
      int n = 0;

      if (keyList == null || valueList == null || keyList.length <= 0
               || valueList.length <= 0)
      {
         return n;
      }

      // This local int named m hides the class m for the rest of the method; a static call written
      // as m.m here would not compile.
      int m = keyList.length;
      if (m > valueList.length)
      {
         m = valueList.length;
      }
      
      ee expr = new ee();
      for (int i = 0; i < m; i++)
      {
         u term = new u(keyList[i], valueList[i]);
         q query = new q(term);
         expr.F(query, sk.Occur.a);
      }

      ic r = null;
      try
      {
         r = new ic(this.directory.getAbsolutePath());
         lc hits = r.m(expr);
         n = hits.m();
      }
      catch (Exception ex)
      {
         LOG.m(ex.getMessage());
         ex.printStackTrace();
      }
      finally
      {
         try
         {
            if (r != null)
               r.F();
         }
         catch (Exception ex0)
         {
            LOG.m(ex0.getMessage());
            ex0.printStackTrace();
         }
      }

      return n;
   }

   /**
    * A third form of the store-document lookup shared with isIndexed and isStored, this one
    * reporting k() of the field named key.
    */
   public boolean isValid(String key)
   {
      boolean flag = false;

      if (key != null && key.length() > 0)
      { 
         // Find the document of this store
         final u term = new u(
                  XorStringDecoder.decode(""),
                  this.storeName);

         m r = null;
         org.apache.b.b.a hits = null;
         org.apache.b.g.k doc = null;
         try
         {
            r = m.m(this.directory);
            hits = r.E(term);
            if (hits != null && hits.C())
            {
               final int n = hits.m();
               doc = r.C(n);
            }
         }
         catch (Exception ex)
         {
            LOG.m(ex.getMessage());
            ex.printStackTrace();
         }
         finally
         {
            try
            {
               if (hits != null)
                  hits.F();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
            try
            {
               if (r != null)
                  r.c();
            }
            catch (Exception ex0)
            {
               LOG.m(ex0.getMessage());
               ex0.printStackTrace();
            }
         }

         if (doc != null)
         {
            org.apache.b.g.d f = doc.m(key);
            if (f != null)  
            {
               flag = f.k();
            }
         }
      }
      
      return flag;
   }

   /**
    * Open a IndexManager on the directory for access
    * to the entries.
    */
   public synchronized IndexManager openReader(int output)
   {
      // A new IndexManager is created on each call; because the method is synchronized on this
      // store, it never runs at the same time as startWriting, close, setClosed or recover.
      IndexManager reader = new IndexManager(this,
                  output);

       return reader;
   }
   
   /**
    * Open the write end for input into the directory. Allocate buffers
    * and open the index. The index writer remains open after this
    * call until close is called.
    */
   public synchronized void startWriting() throws Exception
   {
      // The same closed check as writeRecord, so startWriting fails after setClosed(true) until
      // setClosed(false) is called.
      if (this.closed)
      {
         throw new Exception(XorStringDecoder.decode(""));
      }
      
      // A second call while the writer is open does nothing; once set, this field routes every put
      // straight to the writer.
      if (this.writer == null)
      {
         // Opened with third argument true, like the constructor's initial writer, and configured
         // with capacity, timeout and maxEntries from the settings in that order.
         this.writer = new lb(this.directory, this.lock, true);
         this.writer.F(new com.evnorex.weight.UniformWeight());
         this.writer.m(this.capacity);
         this.writer.G(this.timeout);
         this.writer.E(this.maxEntries);
      }
   }

   /**
    * Close activity after completion. Any outstanding changes are COMMITTED.
    */
   public synchronized void close() throws Exception
   {
      // Close the index buffer
      if (this.writer != null)
      {
         // A() is called before b(), and the field is then set to null so put falls back to
         // per-call writes and setClosed(true) becomes allowed; without a prior startWriting the
         // method does nothing.
         this.writer.A();
         this.writer.b();
         this.writer = null;
      }
   }
}
