package com.evnorex.cache2;

import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;
import com.evnorex.servlet.bridge.AbstractConnection;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/*
** Background monitor that periodically rechecks failing stores and ids
** and updates their priority in the route manager.
*/
public final class PageCacheMonitor extends Thread implements CacheListener {
    
    private Hashtable cache = null;

    private static final short STATUS_READY   = 1;
    private static final short STATUS_RETRY   = 2;
    private static final short STATUS_EXPIRED = 3;
    private static final short STATUS_ACTIVE  = 4;

    /*    
    * Default number of seconds to wait before checking for status.
    */
    private static final int DEFAULT_INTERVAL_SECONDS = 10 * 60;

    /*
    ** Default age limit before the handler of a failing store is removed.
    */
    private static final int DEFAULT_TIMEOUT_SECONDS = 2 * 60 * 60; // 2 hours

    private   Vector  ids    = null;
    private   Vector  stores = null;

    /*
    ** State used to hold information about a store.
    */
    private final class StoreInfo {
    
        AbstractConnection store  = null;
        CompositeValue     id     = null;
        String             key    = null;
        boolean            notified = false;
        double             age      = 0.00d;

        StoreInfo (AbstractConnection store, CompositeValue id, boolean notified, double age) {

            this.store = store;
            this.id  = id;
            this.key = PageCacheMonitor.this.toKey(id).toString();
            this.notified = notified;
            this.age      = age;
        }
    }
    
    /*
    ** State used to hold information about an id.
    */
    private final class IDInfo {
    
        CompositeValue id = null;
        boolean        notified = false;
        String         key = null;

        IDInfo (CompositeValue id, boolean notified) {

            this.id = id;
            this.notified = notified;
            this.key      = PageCacheMonitor.this.toKey(id).toString();
        }
    }

   /*
   ** Number of seconds between checks.
   */
   private int     intervalSeconds = PageCacheMonitor.DEFAULT_INTERVAL_SECONDS;

   /*
   ** Age limit before the handler of a failing store is removed.
   */
   private int     timeoutSeconds = PageCacheMonitor.DEFAULT_TIMEOUT_SECONDS;

   private RouteManager store = null;

   private volatile boolean running = false;

   private Thread worker = null;

   /*
   ** Logger used to record processing information.
   */
   private static t logger = t.F (PageCacheMonitor.class);

   private Value toKey (CompositeValue id) {

	   return id.get (XorStringDecoder.decode (""));
   }
   
   /*
   ** Set the datastore to use for this monitor.
   */
   @Override
   public void setStore (RouteManager store) {

      this.store = store;
   }
   
    /*
    ** Set the cached records
    */
    @Override
    public void setCache (Hashtable cache) {

        this.cache = (Hashtable) cache.clone();
    }
   
   private boolean containsId (CompositeValue id) {

      Enumeration eids = ids.elements ();
      
      while (eids.hasMoreElements ()) {

         IDInfo idi = (IDInfo) eids.nextElement ();

         if (idi.id.equals (id)) {

            return true;
         }
      }

      return false;
   }

   private boolean containsStore (AbstractConnection store, CompositeValue id) {

      Enumeration estores = stores.elements ();

      while (estores.hasMoreElements ()) {

         StoreInfo info = (StoreInfo) estores.nextElement ();

         if (id != null) {

            String key = toKey (id).toString ();

            if (info.key.equalsIgnoreCase (key)) {

               return true;
            }

         }else if (info.store == store) {

            return true;
         }
      }

      return false;
   }

    @Override
    public boolean canRegister (AbstractConnection store) {
        
        return !containsStore (store, null);
    }

    /*
    ** Look up the cached connection for an id.
    */
    private AbstractConnection lookupStore (CompositeValue id) {

        return getCached (toKey (id));
    }
    
    private synchronized AbstractConnection getCached (Value key) {
    
        return (AbstractConnection) cache.get (key.toString ());
    }

   private short checkStatus (CompositeValue id, AbstractConnection store) {

        if (store == null) {

            store = lookupStore (id);
        }

       if (store != null) {

           ConnectionTable connections = null;

           try {

               connections = store.collectRows (id, 1, false, false, false, null);

           }catch (RemoteException2 remote) {

                int code = remote.getCode ();

                if (code == 5) {

                    return STATUS_READY;

                }else if ((code == 8) || (code == 9)) {

                    return STATUS_EXPIRED;

                }else {

                    return STATUS_RETRY;
                }

           }catch (Exception ex) {
               
               connections = null;
           }

           if (connections == null) {

               return STATUS_RETRY;

           }else if (connections.isEmpty ()) {

               return STATUS_EXPIRED;
           }

           return STATUS_ACTIVE;
       }

       return STATUS_READY;
   }
   
   private void ageStores (double millis) {

        double minutes = (millis / 60000.00d);
        Enumeration estores = stores.elements ();

        while (estores.hasMoreElements ()) {

           StoreInfo entry = (StoreInfo) estores.nextElement ();
           entry.age += minutes;
           logger.E ((Object) (XorStringDecoder.decode ("") + entry.key + XorStringDecoder.decode ("") + entry.age + XorStringDecoder.decode ("")));
        }
   }
   
   private void processIds () {
   
      int index = 0;

      while (index < ids.size ()) {

         try {
             
             IDInfo info = (IDInfo) ids.elementAt (index);

             if (info != null) {

                 int status = checkStatus (info.id, null);

                 switch (status) {

                 case  STATUS_ACTIVE: logger.E ((Object) (XorStringDecoder.decode ("") + info.id + XorStringDecoder.decode ("")));

                                      this.store.setTargetPriority (info.id, (short) 1);

                                      ids.removeElementAt (index);

                                      break;
                 
                 case STATUS_EXPIRED: logger.E ((Object) (XorStringDecoder.decode ("") + info.id + XorStringDecoder.decode ("")));
                        
                                      this.store.clearTarget (info.id);
                                      
                                      ids.removeElementAt (index);
                                      
                                      break;
                                      
                 case  STATUS_READY:
                 case  STATUS_RETRY: if (!info.notified) {

                                         logger.E ((Object) (XorStringDecoder.decode ("") + info.id + XorStringDecoder.decode ("")));

                                         this.store.setTargetPriority (info.id, (short) 2);

                                         info.notified = true;

                                     }else {

                                        logger.E ((Object) (XorStringDecoder.decode ("") + info.id + XorStringDecoder.decode ("") + this.intervalSeconds + XorStringDecoder.decode ("")));
                                     }
                                     break;

                   default:          break;
                 }
             }
                
         }catch (Exception ex) {
         
            ex.printStackTrace ();
         }

         index++;
      }
   }
   
   private void removeIdsNamed (String key) {
   
      int index = 0;

      while (index < ids.size ()) {

         IDInfo info = (IDInfo) ids.elementAt (index);

         if ((info != null) && info.key.equalsIgnoreCase (key)) {

            ids.removeElementAt (index);
         }

         index++;
      }
   }
   
   private void processStores () {
   
      int index = 0;

      while (index < stores.size ()) {

        try {
         StoreInfo info = (StoreInfo) stores.elementAt (index);

         if (info != null) {

            switch (checkStatus (info.id, info.store)) {

               case STATUS_ACTIVE: logger.E ((Object) (XorStringDecoder.decode ("") + info.key + XorStringDecoder.decode ("")));

                                   store.setPriority (info.key, (short) 1);

                                   stores.removeElementAt (index);

                                   break;

               case STATUS_EXPIRED: stores.removeElementAt (index);

                                    break;

                case   STATUS_READY:
                case   STATUS_RETRY:if (!info.notified) {

                                       logger.E ((Object) (XorStringDecoder.decode ("") + info.key + XorStringDecoder.decode ("")));

                                       store.setPriority (info.key, (short) 2);

                                       info.notified = true;

                                   }else if (info.age >= this.timeoutSeconds) {

                                       logger.E ((Object) (XorStringDecoder.decode ("") + info.key + XorStringDecoder.decode ("")));
                                       logger.E ((Object) (XorStringDecoder.decode ("") + info.key + XorStringDecoder.decode ("")));

                                       store.removeHandler (info.key);

                                       stores.removeElementAt (index);
                                       
                                       removeIdsNamed (info.key);

                                   }else {

                                       logger.E ((Object) (XorStringDecoder.decode ("") + info.key + XorStringDecoder.decode ("") + this.intervalSeconds + XorStringDecoder.decode ("")));
                                   }
                                   break;

                default:           break;
            }
         }
        } catch (Exception ex) {
            
            ex.printStackTrace ();
        }

        index++;
      }
   }

   private void runCycle () {

      running = true;
      processStores ();
      processIds ();
      running = false;
   }

   @Override
   public void run () {

      while (true) {

         try {

             if (!running) {
                 
                 this.runCycle ();
             }

            this.sleep (1000 * intervalSeconds);
            
            this.ageStores (1000 * intervalSeconds);

         }catch (Exception ex) {

             running = false;
             ex.printStackTrace ();
         }
      }
   }

   @Override
   public synchronized void register (AbstractConnection store, CompositeValue id) {

      try {
       if (!this.containsStore (store, id)) {

           if (id != null) {

               logger.E ((Object) (XorStringDecoder.decode ("") + store.getRootLocation ().toString () + XorStringDecoder.decode ("")));

               stores.addElement (new StoreInfo (store, id, false, 0.00d));

               if (!this.running) {

                   this.interrupt ();
               }
           }

       }else {

           logger.E ((Object) (XorStringDecoder.decode ("") + store.getRootLocation ().toString () + XorStringDecoder.decode ("")));
       }
      }catch (Exception ex) {
            
            ex.printStackTrace ();
        }
   }

   /*
   **  Store monitor state when it's created and started
   */
   public PageCacheMonitor () {

      ids    = new Vector ();
      stores = new Vector ();

      worker = new Thread (this);
      worker.start ();
   }
   
   private void parseInterval (String text) {
   
      try {

         intervalSeconds = Integer.parseInt (text.trim ());

         if (intervalSeconds <= 0) {

            intervalSeconds = PageCacheMonitor.DEFAULT_INTERVAL_SECONDS;
         }

      }catch (Exception ex) {

         ex.printStackTrace ();
         intervalSeconds = PageCacheMonitor.DEFAULT_INTERVAL_SECONDS;
      }
   }
   
   private void parseTimeout (String text) {
   
      try {

         timeoutSeconds = Integer.parseInt (text.trim ());

         if (timeoutSeconds <= 0) {

            timeoutSeconds = PageCacheMonitor.DEFAULT_TIMEOUT_SECONDS;
         }

      }catch (Exception ex) {

         ex.printStackTrace ();
         timeoutSeconds = PageCacheMonitor.DEFAULT_TIMEOUT_SECONDS;
      }
   }

   @Override
   public void configure (String interval) {

      if ((interval != null) && (interval.length () > 0)) {
       
         StringTokenizer st = new StringTokenizer (interval.trim (), XorStringDecoder.decode (""));
         int count = st.countTokens ();

         if (count == 1) {

            parseInterval (st.nextToken ());
            timeoutSeconds = PageCacheMonitor.DEFAULT_TIMEOUT_SECONDS;
            
         }else if (count >= 2) {
            
            parseInterval (st.nextToken ());
            parseTimeout  (st.nextToken ());
            
         }else {
            
            logger.E ((Object) XorStringDecoder.decode (""));
         }
            
      }else {
            
         logger.E ((Object) XorStringDecoder.decode (""));
      }

      logger.E ((Object) (XorStringDecoder.decode ("") + intervalSeconds));
      logger.E ((Object) (XorStringDecoder.decode ("") + timeoutSeconds));
   }

   @Override
   public synchronized void registerId (CompositeValue id) {

      if (!containsId (id)) {

         logger.E ((Object) (XorStringDecoder.decode ("") + id.toString () + XorStringDecoder.decode ("")));

         ids.addElement (new IDInfo (id, false));

         if (!this.running) {

            this.interrupt ();
         }

      }else {

        logger.E ((Object) (XorStringDecoder.decode ("") + id.toString () + XorStringDecoder.decode ("")));
      }
   }

   @Override
   public boolean isUnknownId (CompositeValue id) {

      return !containsId (id);
   }
}
