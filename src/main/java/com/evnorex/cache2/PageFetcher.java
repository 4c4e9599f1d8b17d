package com.evnorex.cache2;

import com.evnorex.graph.ConnectionTable;
import com.evnorex.id.Value;

import javax.servlet.http.HttpServletRequest;

/*
** Interface used to fetch the connections for a root.
*/
public interface PageFetcher {

   /*
   **  Derived classes must implement this method.
   */
   public ConnectionTable create(Value root, int max, boolean useId, boolean doA, boolean doB, HttpServletRequest request) throws Exception;
}
