package com.evnorex.cache2;

import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.remote.ServletEndpoint;
import com.evnorex.remote.Session;
import com.evnorex.applet.request.Response;
import com.evnorex.applet.request.Transformer2;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.Schema;
import com.evnorex.servlet.bridge.AbstractConnection;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

public final class RequestRouter implements Transformer2, ServletEndpoint {
   private RouteManager fallback = null;
   private boolean enabled = false;
   private Value defaultTarget = new StringValue(XorStringDecoder.decode(""));
   private boolean strictMode = false;
   private CacheListener listener = null;
   private ServletConfig config;
   private static org.apache.log4j.t log = org.apache.log4j.t.F(RequestRouter.class);
   private Hashtable handlers = null;
   public static String initParamName = XorStringDecoder.decode("");

   public synchronized ConnectionTable invokeAll(Object one, Object two) throws Exception {
      ConnectionTable combined = new ConnectionTable();
      Enumeration items = this.handlers.elements();

      while(items.hasMoreElements()) {
         Object next = items.nextElement();

         try {
            if (next instanceof Transformer2) {
               Transformer2 trans = (Transformer2)next;
               combined.mergeFrom(trans.apply(one, two));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return combined;
   }

   @Override
   public Item mergeRecords(Item query, Item item, byte action, HttpServletRequest r) throws Exception {
      AbstractConnection connection = this.findHandler(query.getId());
      if (connection.isBusy() && this.getHandler(XorStringDecoder.decode("")) != null) {
         connection = this.getHandler(XorStringDecoder.decode(""));
      }

      return connection.mergeItems(query, item, action, r);
   }

   public void setListener(CacheListener listener) {
      this.listener = listener;
      if (this.listener != null) {
         this.listener.setCache(this.handlers);
         this.listener.setStore(this.fallback);
      }

   }

   public Hashtable getHandlers() {
      return this.handlers;
   }

   public void setFallback(RouteManager fallback) {
      this.fallback = fallback;
   }

   @Override
   public synchronized ConnectionTable apply(Object o1, Object o2) throws Exception {
      ConnectionTable tab = new ConnectionTable();
      Object o = this.getSession(XorStringDecoder.decode(""));

      try {
         if (o instanceof Transformer2) {
            Transformer2 trans = (Transformer2)o;
            tab.mergeFrom(trans.apply(o1, o2));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return tab;
   }

   @Override
   public synchronized Connection2 fetchRecord(Value A, Value B, byte orient, HttpServletRequest r) throws Exception {
      AbstractConnection connection = this.findHandler(A);
      return this.isAllowed(A, B) && !connection.isBusy() ? connection.fetchRecord(A, B, orient, r) : this.fallback.fetchRecord(A, B, orient, r);
   }

   @Override
   public String toString() {
      return XorStringDecoder.decode("") + this.handlers.toString() + XorStringDecoder.decode("") + this.fallback.toString() + XorStringDecoder.decode("");
   }

   @Override
   public synchronized ConnectionTable collectRows(Value target, int depth, boolean include_one, boolean include_two, boolean include_three, HttpServletRequest r) throws RemoteException2 {
      ConnectionTable tab = null;
      boolean remove = true;
      AbstractConnection connection = null;

      try {
         connection = this.findHandler(target);
         if (connection == null) {
            tab = new ConnectionTable();
            log.m(XorStringDecoder.decode("") + target);
            return tab;
         }

         tab = connection.collectRows(target, depth, include_one, include_two, include_three, r);
      } catch (RemoteException2 error) {
         switch (error.getCode()) {
            case 4:
            case 5:
               if (this.listener != null) {
                  this.listener.register(connection, (CompositeValue)target);
                  this.listener.registerId((CompositeValue)target);
               }
               break;
            case 8:
            case 9:
               if (this.listener != null) {
                  this.listener.registerId((CompositeValue)target);
               }
               break;
            default:
               break;
         }

         log.m(XorStringDecoder.decode("") + error.getCode() + XorStringDecoder.decode("") + error.getMessage());
         error.printStackTrace();
         return tab = new ConnectionTable();
      } catch (Exception e) {
         log.m(XorStringDecoder.decode("") + e.getMessage());
         e.printStackTrace();
         return tab = new ConnectionTable();
      }

      if (((tab == null) || (tab.isEmpty()))) {
         if (this.listener != null) {
            this.listener.registerId((CompositeValue)target);
         }

         return tab;
      } else {
         try {
            ConnectionTable tab_default = this.fallback.collectRows(target, depth, include_one, include_two, include_three, r);
            if (include_one) {
               tab.mergeFrom(this.collectResponses(target, tab_default, depth, 1, include_one, include_two, include_three, r));
            }

            if (include_two) {
               tab.mergeFrom(this.collectResponses(target, tab_default, depth, 2, include_one, include_two, include_three, r));
            }

            if (include_three) {
               tab.mergeFrom(this.collectResponses(target, tab_default, depth, 3, include_one, include_two, include_three, r));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return tab;
      }
   }

   @Override
   public synchronized void applyChange(Connection2 connection, HttpServletRequest r) throws Exception {
      Value endpointA = connection.getEndpointA();
      Value endpointB = connection.getEndpointB();
      if (this.isAllowed(endpointA, endpointB)) {
         this.findHandler(endpointA).applyChange(connection, r);
      } else {
         this.fallback.applyChange(connection, r);
      }

   }

   public Response invoke(Value target, String msg, Object value) throws Exception {
      return this.findHandler(target).sendTo(target, msg, value);
   }

   public synchronized AbstractConnection getHandler(String key) {
      return (AbstractConnection)this.handlers.get(key);
   }

   private Value resolveTarget(AbstractConnection handler, HttpServletRequest r) {
      Value value = new StringValue(XorStringDecoder.decode(""));

      try {
         value = handler.getRootLocation();
      } catch (Exception e) {
         // keep the placeholder value
      }

      return value;
   }

   // Loads the far end of every connection at the given level and gathers the nodes it reaches.
   private ConnectionTable collectResponses(Value target, ConnectionTable data, int depth, int level, boolean include_one, boolean include_two, boolean include_three, HttpServletRequest r) throws Exception {
      ConnectionTable local_cache = new ConnectionTable();
      ConnectionTable remote_cache = new ConnectionTable();
      Enumeration nodes = data.nodesOf(level);

      while(nodes.hasMoreElements()) {
         Item node = (Item)nodes.nextElement();
         if (node != null) {
            local_cache.addNode(node, level);
         }
      }

      Iterator connections = data.connectionIterator(level);

      while(connections.hasNext()) {
         Connection2 connection = (Connection2)connections.next();
         Value value = connection.getEndpointA();
         if (value.equals(target)) {
            value = connection.getEndpointB();
         }

         AbstractConnection handler = this.findHandler(value);
         ConnectionTable cache = null;

         try {
            this.checkAccess(handler, value, r);
            cache = handler.collectRows(value, depth, false, false, false, r);
         } catch (RemoteException2 error) {
            switch (error.getCode()) {
               case 4:
               case 5:
               case 12:
               case 17:
                  cache = null;
                  break;
               case 8:
               case 9:
                  cache = remote_cache;
                  break;
               case 10:
                  continue;
               default:
                  break;
            }
         } catch (Exception e) {
            cache = null;
         }

         if (cache == null) {
            if (this.listener != null) {
               this.listener.registerId((CompositeValue)value);
               this.listener.register(this.findHandler(value), (CompositeValue)value);
            }
         } else {
            if (!cache.isEmpty()) {
               local_cache.addConnection(connection, level);
               Enumeration nodes_list_c = cache.nodesOf(0);

               while(nodes_list_c.hasMoreElements()) {
                  Item node_c = (Item)nodes_list_c.nextElement();
                  if (node_c != null) {
                     remote_cache.addNode(node_c, level);
                  }
               }
            } else if (this.listener != null) {
               this.listener.registerId((CompositeValue)value);
            }
         }
      }

      local_cache.mergeFrom(remote_cache);
      return local_cache;
   }

   @Override
   public synchronized void linkEntries(Value A, Value B, HttpServletRequest r) throws Exception {
      AbstractConnection connection = this.findHandler(A);
      if (this.isAllowed(A, B) && !connection.isBusy()) {
         connection.linkEntries(A, B, r);
      } else {
         this.fallback.linkEntries(A, B, r);
      }

   }

   private AbstractConnection findHandler(Value target) {
      AbstractConnection found = null;
      if (target instanceof CompositeValue) {
         Value target_string = this.toTarget((CompositeValue)target);
         found = (AbstractConnection)this.handlers.get(target_string.toString());
      }

      return found;
   }

   @Override
   public synchronized void submitRequest(Item thought, HttpServletRequest r) throws Exception {
      Value target = thought.getId();
      AbstractConnection connection = this.findHandler(target);
      if (!(target instanceof CompositeValue)) {
         this.fallback.submitRequest(thought, r);
      } else {
         connection.addItem(thought, r);
      }

   }

   public Response invokeWith(Value target, String msg_s, String msg_t, Object value) throws Exception {
      return this.findHandler(target).sendToPort(target, msg_s, msg_t, value);
   }

   public Response invokeTarget(Value target, Object value) throws Exception {
      return this.findHandler(target).send(target, value);
   }

   public synchronized void register(String id_string, AbstractConnection cs) {
      this.handlers.put(id_string, cs);
      if (this.listener != null) {
         this.listener.setCache(this.handlers);
      }

   }

   @Override
   public synchronized void deleteEntry(Value target, HttpServletRequest r) throws Exception {
      AbstractConnection connection = this.findHandler(target);
      connection.deleteEntry(target, r);
   }

   public Session getSession(String key) throws Exception {
      AbstractConnection connection = (AbstractConnection)this.handlers.get(key);
      return connection.getSession();
   }

   @Override
   public synchronized ThoughtRecord getResource(HttpServletRequest r) throws Exception {
      return this.loadDocument(XorStringDecoder.decode(""), r);
   }

   @Override
   public synchronized void flushChanges(HttpServletRequest r) throws Exception {
      AbstractConnection cs = null;
      this.fallback.flushChanges(r);
      Enumeration items = this.handlers.elements();

      while(items.hasMoreElements()) {
         cs = (AbstractConnection)items.nextElement();
         cs.flushChanges(r);
      }

   }

   // Both ends must belong to the same handler; in strict mode two closed handlers are refused.
   private boolean isAllowed(Value A, Value B) throws Exception {
      boolean quiet = this.findHandler(A).isBusy() && this.findHandler(B).isBusy();
      if (!this.sameTarget(A, B)) {
         log.E(XorStringDecoder.decode("") + A + XorStringDecoder.decode("") + B);
         return false;
      } else if (quiet && this.strictMode) {
         log.E(XorStringDecoder.decode(""));
         return false;
      } else {
         log.E(XorStringDecoder.decode(""));
         return true;
      }
   }

   private void checkAccess(AbstractConnection handler, Value value, HttpServletRequest r) throws RemoteException2 {
      if (this.listener != null) {
         if (!this.listener.canRegister(handler)) {
            RemoteException2 error = new RemoteException2(4);
            error.setSource(this.resolveTarget(handler, r));
            error.setTarget(value);
            throw error;
         }

         if (!this.listener.isUnknownId((CompositeValue)value)) {
            RemoteException2 error = new RemoteException2(8);
            error.setSource(this.resolveTarget(handler, r));
            error.setTarget(value);
            throw error;
         }
      }

   }

   @Override
   public synchronized Value getRootLocation() {
      return this.defaultTarget;
   }

   @Override
   public synchronized void saveEntry(Value target) {
      this.defaultTarget = target;
   }

   @Override
   public synchronized ThoughtRecord loadDocument(String thought_id, HttpServletRequest r) throws Exception {
      this.fallback.getResource(r);
      ThoughtRecord record = null;
      boolean no_id = thought_id == null || thought_id.length() < 1;
      AbstractConnection connection = (AbstractConnection)this.handlers.get(XorStringDecoder.decode(""));
      if (connection != null) {
         record = connection.getDocument(thought_id, r);
      } else {
         AppContext ctx = AppContext.getInstance(this.config);
         Catalog index = ctx.getIndex();
         Schema schema = null;
         PoolNode node = null;
         AbstractConnection handler = null;
         if (!no_id) {
            Enumeration ce = index.keys();

            while(ce.hasMoreElements()) {
               String pool = (String)ce.nextElement();
               schema = ctx.getPathSpec(pool);
               if (schema == null) {
                  handler = (AbstractConnection)this.handlers.get(pool);
                  record = handler.getDocument(thought_id, r);
                  break;
               }

               Enumeration se = schema.getNodes();

               while(se.hasMoreElements()) {
                  node = (PoolNode)se.nextElement();
                  if (thought_id.indexOf(node.getName()) != -1) {
                     record = ((AbstractConnection)this.handlers.get(pool)).getDocument(thought_id, r);
                     return record;
                  }
               }
            }
         } else {
            Enumeration ce = index.keys();
            if (ce.hasMoreElements()) {
               String pool = (String)ce.nextElement();
               handler = (AbstractConnection)this.handlers.get(pool);
               record = handler.getDocument(thought_id, r);
            }
         }
      }

      return record;
   }

   public RequestRouter(ServletConfig config) {
      this.config = config;
      this.handlers = new Hashtable();
      String initParam = config.getInitParameter(initParamName);
      if (initParam != null) {
         this.strictMode = (new Boolean(initParam)).booleanValue();
      }

      log.E(XorStringDecoder.decode("") + this.strictMode);
   }

   private Value toTarget(CompositeValue composite_object) {
      return composite_object.get(XorStringDecoder.decode(""));
   }

   private boolean sameTarget(Value A, Value B) {
      Value composite_value = this.toTarget((CompositeValue)A);
      Value composite_value_2 = this.toTarget((CompositeValue)B);
      return composite_value.toString().equals(composite_value_2.toString()) ? true : false;
   }

   @Override
   public void setBusy(boolean closed) {
      this.enabled = closed;
   }

   @Override
   public boolean isClosed() {
      return this.enabled;
   }
}
