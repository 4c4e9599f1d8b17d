package com.evnorex.client.probe;

import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.rpc.transport.UrlRpcClient;

import java.net.URL;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

/**
 * Sends a (parameterized) query to a URL.
 * 
 */
public final class UrlProbe {

   private ThoughtRecord pending = null;

   private Value store = new StringValue(XorStringDecoder
         .decode(""));

   /**
    * We pass our queries to this url.
    */
   private URL url = null;

   /**
    * This is how we pass our query.
    */
   private UrlRpcClient client = null;

   /**
    * Creates instances that send their queries to the given url.
    * 
    * @param target the url to query
    */
   public UrlProbe(URL target) {
      super();
      url = target;
      client = new UrlRpcClient(target);
   }

   /**
    * Tests the connection to our url via remote procedure call.
    * 
    * @return true after a successful connection
    * @throws Exception if the call fails or returns nothing
    */
   public synchronized boolean testConnection() throws Exception {
      boolean result = false;
      Hashtable params = new Hashtable();
      params.put(XorStringDecoder
            .decode(""), new Integer(8195));
      if (client.invoke(params) != null) {
         result = true;
      } else
         throw new Exception();
      return result;
   }
}
