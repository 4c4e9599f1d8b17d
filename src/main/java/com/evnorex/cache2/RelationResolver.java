/*
 * Builds, for a node address, a table of level-3 connections from that address to the top-level
 * nodes found by a name query. create first fetches the node itself through findFirst to learn its
 * name. It then runs queryRemote with that name on the context's root node, passes the result to
 * logAllLevels, and lets collectPeers turn its level-0 nodes into connections. Each root node
 * taken from the context is handed back with storeConfig in a finally block, once in findFirst and
 * once in create.
 */
package com.evnorex.cache2;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.servlet.bridge.AbstractConnection;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

// Looks up the neighbours of a node through a pooled connection and links
// them to the node as level-3 connections.

public final class RelationResolver implements PageFetcher {

  private static org.apache.log4j.t log = org.apache.log4j.t
      .F(RelationResolver.class);

  AppContext pool;

  public RelationResolver(AppContext p) {
    pool = p;
  }

  @Override
  public synchronized ConnectionTable create(Value address, int offset,
      boolean includeLevel1, boolean includeLevel2, boolean includeLevel3, HttpServletRequest request)
      throws Exception {

    // findFirst takes and gives back its own root node before the one below is taken, so create
    // never holds two at once.
    Item first = findFirst(address, request);
    ConnectionTable remoteCouple = null;
    ConnectionTable localCouple = null;
    AbstractConnection thought = pool.getRootNode();

    // the connection is handed back in any case

    try {

      log.E(XorStringDecoder.decode("")
          + first.getName());

      remoteCouple = queryRemote(first.getName(), thought, request);

      log.E(XorStringDecoder.decode("")
          + remoteCouple.toString() + XorStringDecoder.decode("")
          + remoteCouple.isEmpty());

      logAllLevels(remoteCouple);

      localCouple = collectPeers(address, remoteCouple);

    } finally {
      // Runs on success and on any exception from the query or the linking, so the root node
      // always goes back before the exception propagates.
      pool.storeConfig(thought);
    }

    return localCouple;
  }

  /**
   * Only level-0 nodes of the query result are read, and each becomes a kind-3 connection stored
   * at level 3. For example, a result with top-level nodes A, addr and B yields two connections,
   * addr to A and addr to B.
   */
  private ConnectionTable collectPeers(Value addr, ConnectionTable remoteCouple) throws Exception {
    ConnectionTable localCouple = new ConnectionTable();

    // link every top level node except the address itself to the address

    for (Enumeration topLevel = remoteCouple.nodesOf(0); topLevel
        .hasMoreElements();) {
      Item n = (Item) topLevel.nextElement();

      // Skipping the address itself, compared with Value.equals, keeps a node from being linked to
      // itself.
      if (addr.equals(n.getId())) {
        continue;
      }

      Connection2 ordinalConnection = new Connection2(addr,
          n.getId(), (byte)3);
      localCouple.addConnection(ordinalConnection, 3);
      log.E(XorStringDecoder.decode("")
          + ordinalConnection.toString());
    }
   
    return localCouple;

  }


  private void logAllLevels(ConnectionTable couple) {
    log.E(XorStringDecoder.decode(""));
    logSubtree(couple, 0);

    log.E(XorStringDecoder.decode(""));
    logSubtree(couple, 1);

    log.E(XorStringDecoder.decode(""));
    logSubtree(couple, 2);

    log.E(XorStringDecoder.decode(""));
    logSubtree(couple, 3);
  }

  private Item findFirst(Value addr, Object request) throws Exception {
    Item first = null;
    AbstractConnection thought = pool.getRootNode();

    try {
      // All three include flags are false, and only the first level-0 node is kept; when there is
      // none, first stays null.
      Enumeration nodeList = thought.collectRows(addr, 1, false, false,
          false, request).nodesOf(0);

      if (nodeList.hasMoreElements()) {
        first = (Item) nodeList.nextElement();
      }
    } finally {
      pool.storeConfig(thought);
    }

    return first;
  }

  private void logSubtree(ConnectionTable couple, int level) {
    // logAllLevels calls this for levels 0 to 3 in that order, and each call hands every node name
    // stored at that level to log.E.
    for (Enumeration nodeEnum = couple.nodesOf(level); nodeEnum
        .hasMoreElements();) {
      Item elem = (Item) nodeEnum.nextElement();
      log.E(XorStringDecoder.decode("") + elem.getName());
    }
  }

  private ConnectionTable queryRemote(String name, AbstractConnection thought, Object request) throws Exception {

    // The query is a two-entry Hashtable holding the node name and an Integer 0 under decoded
    // keys, applied to the root node the caller holds.
    Hashtable params = new Hashtable();
    params.put(XorStringDecoder.decode(""), name);
    params.put(XorStringDecoder.decode(""), new Integer(0));

    return thought.apply(params, request);
  }

}
