/*
 * Keeps an index of items and a graph of typed connections between node ids in memory, and
 * persists both, index first, as two serialised objects in one file. deactivate sets the file path
 * and loadDocument reads the pair back. submitRequest, applyChange, fetchRecord, linkEntries,
 * deleteEntry and mergeRecords change the structures and then rewrite the whole file through
 * flushChanges. collectRows answers from memory only. Node ids are composite values built below
 * the root location by toNode and parseSpec.
 */
package com.evnorex.cache2;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionIndex;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Index;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

/**
 * 
 * Reading Metadata from a serialised file.
 * 
 **/

final public class SessionStore implements RouteManager {

  /**
   * Starts true; setBusy overwrites it and isClosed returns it as stored.
   */
  private boolean enabled = true;
  private Session backend = null;
  /**
   * Base of every id toNode builds; saveEntry replaces it, and ids built earlier keep the old
   * root.
   */
  private Value rootNode;
  /**
   * Replaced as a whole when loadDocument reads the file.
   */
  private ConnectionIndex graph;
  private String filePath;
  private Index cacheIndex = null;

  private static org.apache.log4j.t log = org.apache.log4j.t
      .F(SessionStore.class);

  public SessionStore() {
    graph = null;
    filePath = null;
    // filePath stays null until deactivate sets it, so until then load and flush fail inside their
    // own catch blocks and memory is kept as is.
    rootNode = new StringValue(XorStringDecoder.decode(""));
    cacheIndex = new Index();
    graph = new ConnectionIndex(null);
  }

  /**
   * Load the structures from file.
   * 
   */

  @Override
  public ThoughtRecord loadDocument(String name, HttpServletRequest request)
      throws Exception {
    // The index is read before the graph to match the order flushChanges writes them. Any failure
    // is caught, and a failure after the index was read leaves the new index alongside the old
    // graph.
    try {
      log.E(XorStringDecoder.decode("") + filePath);
      FileInputStream inputFS = new FileInputStream(filePath);
      ObjectInputStream inputStream = new ObjectInputStream(inputFS);
      cacheIndex = (Index) inputStream.readObject();
      graph = (ConnectionIndex) inputStream.readObject();
      inputStream.close();
      log.E(XorStringDecoder.decode("") + cacheIndex + graph);
    } catch (Exception e) {
      log.m(XorStringDecoder.decode("") + filePath);
      e.printStackTrace();
    }

    // The record is built even when loading failed: from and name both hold the id toNode derives
    // from name, while kind holds the raw name.
    ThoughtRecord result = new ThoughtRecord();
    result.from = toNode(name);
    result.name = result.from;
    result.kind = name;

    // make sure the requested node is in the index
    Item item = cacheIndex.find(result.from);
    // The new Item is added to memory only; the file gains it at the next flushChanges.
    if (item == null) {
      log.E(XorStringDecoder.decode("") + result.from.toString()
          + XorStringDecoder.decode(""));
      item = new Item(result.from, name);
      cacheIndex.add(item);
    }

    return result;
  }

  @Override
  public synchronized ConnectionTable collectRows(Value n, int level, boolean includeLevel1,
      boolean includeLevel2, boolean includeLevel3, HttpServletRequest request) {
    // Level 0 gets the item for n if it is indexed, and each flag that is set adds the neighbours
    // of n at level 1, 2 or 3 through collectChildren.
    ConnectionTable couple = new ConnectionTable();

    Item item;
    if ((item = cacheIndex.find(n)) != null) {
      couple.addNode(item, 0);
    } else {
      log.E(XorStringDecoder.decode("")
          + n.toString());
    }

    if (includeLevel1)
      collectChildren(n, (byte) 1, couple);
    if (includeLevel2)
      collectChildren(n, (byte) 2, couple);
    if (includeLevel3)
      collectChildren(n, (byte) 3, couple);
    return couple;
  }

  private Value toNode(String name) {

    // names containing the separator are parsed as a path spec below the root

    if (name.indexOf(XorStringDecoder.decode("")) != -1) {
      // A name without the separator becomes a two-field composite of the root location and
      // StringValue(name). For example, "7" maps to the root plus "7", which is the form
      // findUnusedNode probes.
      return parseSpec(name, getRootLocation());
    }

    CompositeValue result = new CompositeValue();
    result.put(XorStringDecoder.decode(""), getRootLocation());
    result.put(XorStringDecoder.decode(""), new StringValue(name));

    return result;
  }

  // -----

  @Override
  public void init(ServletConfig config) {
  }

  /**
   * Set the file the structures are serialised to.
   */
  @Override
  public void deactivate(String path) {
    // Sets the path used by both loadDocument and flushChanges; it neither loads nor writes by
    // itself.
    filePath = path;
  }

  @Override
  public String toString() {
    return XorStringDecoder.decode("");
  }

  @Override
  public ThoughtRecord getResource(HttpServletRequest request) throws Exception {
    // Always throws, so no record is ever returned from here.
    throw new FileNotFoundException(XorStringDecoder.decode(""));
  }

  /**
   * Returns the first numbered node id that is not yet in the index.
   */

  public Value findUnusedNode(Value orig, byte level,
      HttpServletRequest request) throws Exception {
    Value sought = null;
    // Probes 1, 2, 3 and so on in order and stops at the first id missing from the index. With ids
    // for 1 and 2 present, it returns the id for 3.
    for (int i = 1; cacheIndex.contains(sought = toNode("" + i)); i++)
      ;

    return sought;
  }

  @Override
  public void clearTarget(Value n) {

  }

  @Override
  public void setProperty(String name, String value) {

  }

  @Override
  public void setPriority(String name, short priority) {

  }

  @Override
  public void setTargetPriority(Value n, short priority) {

  }

  @Override
  public void removeHandler(String name) {

  }

  @Override
  public void deleteEntry(Value n, HttpServletRequest request) throws Exception {
    // Only the index changes; connections naming n stay in the graph.
    cacheIndex.remove(n);
    flushChanges(request);
  }

  @Override
  public boolean isClosed() {
    return enabled;
  }

  @Override
  public void setBusy(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void applyChange(Connection2 edge, HttpServletRequest request)
      throws Exception {
    graph.addConnection(edge);
    flushChanges(request);
  }

  @Override
  public Connection2 fetchRecord(Value n, Value target, byte level,
      HttpServletRequest request) throws Exception {
    // Creates a new connection from n to target at the given level, adds it to the graph and
    // persists before returning it.
    Connection2 connReturn = new Connection2(n, target, level);
    graph.addConnection(connReturn);
    flushChanges(request);
    return connReturn;

  }

  @Override
  public void linkEntries(Value n, Value target, HttpServletRequest request)
      throws Exception {
    // Removes the connection between n and target from the graph, then persists.
    graph.removeConnection(n, target);
    flushChanges(request);
  }

  @Override
  public void submitRequest(Item node, HttpServletRequest request) throws Exception {
    cacheIndex.add(node);
    flushChanges(request);
  }

  /**
   * Gives the child an unused id and stores it.
   */
  @Override
  public Item mergeRecords(Item parent, Item child, byte level,
      HttpServletRequest request) throws Exception {

    // Both ids must be CompositeValues or the casts throw. The parent id is only passed on as
    // orig, and the child gets the first free numbered id below the current root before
    // submitRequest adds and flushes it.
    CompositeValue parentName = (CompositeValue) parent.getId();
    CompositeValue sought = (CompositeValue) findUnusedNode(parentName,
        level, request);

    child.setId(sought);

    submitRequest(child, request);

    return child;
  }

  @Override
  public void flushChanges(HttpServletRequest request) throws Exception {
    // called after each change of the index or the graph

    try {
      log.E(XorStringDecoder.decode("") + filePath);
      // Each call truncates and rewrites the whole file, index then graph. Failures are caught and
      // passed only to log.m, so callers never see them and memory can run ahead of the file.
      FileOutputStream targetFile = new FileOutputStream(filePath);
      ObjectOutputStream outputStream = new ObjectOutputStream(targetFile);
      outputStream.reset();
      outputStream.writeObject(cacheIndex);
      outputStream.writeObject(graph);
      outputStream.close();
      log.E(XorStringDecoder.decode("") + cacheIndex + graph);
    } catch (Exception e) {
      log.m(XorStringDecoder.decode("") + filePath);
    }
  }

  private void collectChildren(Value n, byte level, ConnectionTable couple) {
    // A neighbour's item is added only when it is indexed, but the connection from n to that
    // target is added in every case, so the table can hold connections to nodes it has no item
    // for.
    Iterator targetList = graph.neighborsOf(n, level).iterator();

    while (targetList.hasNext()) {
      Value target = (Value) targetList.next();
      Item item;
      if ((item = cacheIndex.find(target)) != null) {
        couple.addNode(item, level);
      }
      couple.addConnection(new Connection2(n, target, level), level);

    }
  }

  @Override
  public void saveEntry(Value n) {
    // Replaces the root used for new ids; existing ids and the file are left untouched.
    rootNode = n;
  }

  @Override
  public Value getRootLocation() {
    return rootNode;
  }

  /**
   * @param pathSpec
   * @param rootSpec
   * @return the composite id built from the path spec below the given root,
   *         or null when the spec contains no separator
   */

  private Value parseSpec(String pathSpec, Value rootSpec) {

    // search up to the first separator
    int firstSeparator = pathSpec.indexOf(XorStringDecoder.decode(""), 0);

    if (firstSeparator == -1) {
      return null;
    }

    // get names to assign the two fields in the spec
    String rootName = pathSpec.substring(0, firstSeparator);
    // The text before the first separator is the first name, and the rest is split into segments
    // by the loop below.
    String remainder = pathSpec.substring(firstSeparator + 1);
    String currentPart = null;

    // spec holds the root and the first name, and lastSpec collects the later segments under a
    // decoded prefix plus a running index that starts at 1.
    CompositeValue spec = new CompositeValue();
    spec.put(XorStringDecoder.decode(""), rootSpec);
    spec.put(XorStringDecoder.decode(""), new StringValue(rootName));
    CompositeValue lastSpec = new CompositeValue();

    int specIndex = 1;

    // ----------------------------- repeat while there is more to process

    String numberSpec = remainder;

    // For a spec a<sep>5<sep>'x', rootName is a, segment 1 is 5 and segment 2 is x.
    while (numberSpec.length() > 0) {
      int nextSeparator = numberSpec.indexOf(XorStringDecoder.decode(""), 0);

      if (nextSeparator == -1) { // last name in spec
        currentPart = numberSpec;
        numberSpec = XorStringDecoder.decode("");
      } else { // multiple segments left
        currentPart = numberSpec.substring(0, nextSeparator);
        // remove first segment from the path spec
        numberSpec = numberSpec.substring(nextSeparator + 1);
      }

      // this is a quoted name
      if (currentPart.charAt(0) == '\'') {
        // A segment starting with a quote has its first and last characters dropped, so 'x'
        // becomes x.
        currentPart = currentPart.substring(1, currentPart.length() - 1);
        lastSpec.put(XorStringDecoder.decode("")
            + Integer.toString(specIndex), new StringValue(
            currentPart));
      } else { // validate the number
        // Unquoted segments must parse as an int, or NumberFormatException propagates. Storing
        // intPart.toString() normalises the text, so 007 is stored as 7.
        Integer intPart = new Integer(currentPart);
        lastSpec.put(XorStringDecoder.decode("")
            + Integer.toString(specIndex), new StringValue(intPart
            .toString()));
      }

      specIndex++;
    } // while

    // The composite of segments goes into spec as its third field.
    spec.put(XorStringDecoder.decode(""), lastSpec);

    return spec;
  }
}
