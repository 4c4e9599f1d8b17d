package com.evnorex.remote;

import com.evnorex.graph.ConnectionTable;
import com.evnorex.id.Value;

/**
 * Provides additional functionality to a session.
 * 
 */
public interface ExtendedSession extends Session {
   
   /**
    * @param entries
    * @return connections for the given entries
    * @throws Exception
    */
   public abstract ConnectionTable runBatch(Value[] entries) throws Exception;

}
