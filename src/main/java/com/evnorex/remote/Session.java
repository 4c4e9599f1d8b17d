package com.evnorex.remote;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.Value;

/**
 * Root interface of a thought session.
 * 
 */
public interface Session {

   /**
    * @return true while this session is marked busy
    */
   public abstract boolean isBusy();

   /**
    * Flushes pending changes.
    * 
    * @throws Exception
    */
   public abstract void flushChanges() throws Exception;

   /**
    * Sends the given entry to the model.
    * 
    * @param entry
    * @throws Exception
    */
   public abstract void submitRequest(Item entry) throws Exception;

   /**
    * Loads any connection between the given from & to entry.
    * 
    * @param from
    * @param to
    * @param order
    * @return a Connection
    * @throws Exception
    */
   public abstract Connection2 fetchRecord(Value from, Value to, byte order)
           throws Exception;

   /**
    * Deletes the given entry.
    * 
    * @param entry
    * @throws Exception
    */
   public abstract void deleteEntry(Value entry) throws Exception;

   /**
    * Loads the thought with the given id.
    * 
    * @param id
    * @return a ThoughtRecord
    * @throws Exception
    */
   public abstract ThoughtRecord loadDocument(String id) throws Exception;

   /**
    * Links the two given entries.
    * 
    * @param from
    * @param to
    * @throws Exception
    */
   public abstract void linkEntries(Value from, Value to) throws Exception;

   /**
    * Passes the given entry to this session.
    * 
    * @param item
    *            the entry
    */
   public abstract void saveEntry(Value item) throws Exception;

   /**
    * @param from
    * @param entry
    * @param to
    * @param order
    * @return the connection from from to entry when entry equals to;
    *         otherwise links from and entry first and returns the connection
    *         from from to to
    * @throws Exception
    */
   public abstract Connection2 fetchRecordBetween(Value from, Value entry,
           Value to, byte order) throws Exception;

   /**
    * @return the current thought record
    * @throws Exception
    */
   public abstract ThoughtRecord currentDocument() throws Exception;

   /**
    * @param busy the new busy state
    */
   public abstract void setBusy(boolean busy);

   /**
    * @return true if this thought is read only; otherwise false
    */
   public abstract boolean isReadOnly();

   /**
    * @return a flag saying if this session is detached
    */
   public abstract boolean isDetached();

   /**
    * @return the location thoughts are loaded relative to
    */
   public abstract Value getRootLocation() throws Exception;


   /**
    * Applies the given connection to the model.
    * 
    * @param entry
    * @throws Exception
    */
   public abstract void applyChange(Connection2 entry) throws Exception;

   /**
    * Collects connections from a given entry.
    * 
    * @param entry
    * @param limit
    * @param includeParents
    * @param includeOnePkj
    * @param includeTwoPkj
    * @return the collected connections
    */
   public abstract ConnectionTable collectRows(Value entry, int limit,
           boolean includeParents, boolean includeOnePkj, boolean includeTwoPkj)
           throws Exception;

   /**
    * Merges the data associated with target onto master.
    * 
    * @param master
    * @param target
    * @param direction
    * @return the merge result
    * @throws Exception
    */
   public abstract com.evnorex.graph.Item mergeRecords(
           com.evnorex.graph.Item master,
           com.evnorex.graph.Item target, byte direction) throws Exception;
}
