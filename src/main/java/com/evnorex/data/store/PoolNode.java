package com.evnorex.data.store;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.XorStringDecoder;

public class PoolNode {

  // primary key
  private Identifier primary = null;
  // every key registered for this node
  private Vector slots = new Vector();
  private Identifier fallback = null;
  private Identifier spare = null;
  private int status = 0;
  private Vector activeList = null;
  public static final String DEFAULT_KEY = XorStringDecoder.decode("");
  private Vector pendingList = null;
  private String name = null;
  private Vector inactiveList = null;
  private Hashtable properties = null;
  public static final String DEFAULT_NAME = XorStringDecoder.decode("");
  
  /**
   * Create a node with the specified name and first key
   * 
   * @param key first key stored in the slots of this node
   * @param name the name of this node
   */
  public PoolNode(String name, Identifier key) {
    // null out our identifiers and create the collections
    primary = null;
    fallback = null;
    spare = null;
    status = 0;
    activeList = new Vector(3);
    pendingList = new Vector(3);
    inactiveList = new Vector(3);
    properties = new Hashtable();
    // assign parameter fields
    this.name = name;
    slots.addElement(key);
  }
  
  /**
   * Set the status of this node
   * 
   * @param value the status of the node
   */
  public void setStatus(int value) {
    status = value;
  }

  /**
   * Set the name of this node
   * 
   * @param value string value for the name of this node
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Return the status associated with this node
   * 
   * @return Flag representing the status of this node
   */
  public int getStatus() {
    return status;
  }

  /**
   * Remove a RelationJoin instance from the collection of active records associated with this node
   * 
   * @param instance RelationJoin to remove
   * @return boolean indicating success
   */
  public boolean removeActive(RelationJoin instance) {
    return removeFrom(activeList, instance);
  }

  /**
   * Attempt to remove an instance from the collection of pending references
   * 
   * @param instance the pending reference instance to remove
   * @return boolean indicating removal
   */
  public boolean removePending(RelationJoin instance) {
    return removeFrom(pendingList, instance);
  }

  /**
   * Remove a RelationJoin instance from the collection of inactive records associated with this node
   * 
   * @param instance RelationJoin to remove
   * @return boolean indicating success
   */
  public boolean removeInactive(RelationJoin instance) {
    return removeFrom(inactiveList, instance);
  }

  /**
   * Create a new node with a name, a first key and its primary, fallback and spare identifiers
   * 
   * @param name string (name) of this particular node
   * @param key first key stored in the slots of this node
   * @param primarykey primary identifier of this node
   * @param fallbackkey fallback identifier of this node
   * @param sparekey spare identifier of this node
   */
  public PoolNode(String name, Identifier key, Identifier primarykey, Identifier fallbackkey, Identifier sparekey) {
    this(name, key);
    this.primary = primarykey;
    this.fallback = fallbackkey;
    this.spare = sparekey;
  }

  /**
   * Create an unnamed node without keys
   */
  public PoolNode() {
    primary = null;
    fallback = null;
    spare = null;
    status = 0;
    activeList = new Vector(3);
    pendingList = new Vector(3);
    inactiveList = new Vector(3);
    properties = new Hashtable();
  }

  private void addUnique(Vector list, RelationJoin instance) {
    if (!list.contains(instance)) {
      list.addElement(instance);
    }
  }

  /**
   * Return the vector of active relation joins currently associated with this node
   * 
   * @return vector of active relation join instances
   */
  public Vector getActive() {
    return activeList;
  }

  /**
   * Add an active relation join
   * 
   * @param instance relation join to utilize
   */
  void addActive(RelationJoin instance) {
    addUnique(activeList, instance);
  }

  /**
   * Add pending relation join
   * 
   * @param instance pending relation join
   */
  void addPending(RelationJoin instance) {
    addUnique(pendingList, instance);
  }

  public Vector getSlots() {
    return slots;
  }

  /**
   * Return the pending relation joins of this node
   * 
   * @return vector of pending relation join instances
   */
  public Vector getPending() {
    return pendingList;
  }

  private boolean removeFrom(Vector list, RelationJoin instance) {
    Enumeration elements = list.elements();
    while (elements.hasMoreElements()) {
      Object current = elements.nextElement();
      if (current == instance) {
        list.removeElement(current);
        return true;
      }
    }
    return false;
  }

  /**
   * Return the primary key associated with this node
   * 
   * @return primary key
   */
  public Identifier getPrimary() {
    return primary;
  }

  public Identifier getSpare() {
    return spare;
  }

  /**
   * Return the primary name associated with this node
   * 
   * @return string name for this node
   */
  public String getName() {
    return name;
  }

  /**
   * Return the element corresponding to the specified properties key
   * 
   * @return properties element or null if it doesn't exist
   */
  public String getProperty(String key) {
    return (String) properties.get(key);
  }

  /**
   * Return the set of properties associated with this node
   * 
   * @return hashtable containing the names and values of each property
   */
  public Hashtable getProperties() {
    return properties;
  }

  /**
   * Return the vector of inactive relation join instances
   * 
   * @return vector of inactive RelationJoin instances
   */
  public Vector getInactive() {
    return inactiveList;
  }

  /**
   * Return the fallback identifier of this node
   * 
   * @return fallback identifier
   */
  public Identifier getFallback() {
    return fallback;
  }

  public void putProperty(String key, String value) {
    properties.put(key, value);
  }

  public void addSlot(Identifier originator) {
    if (!slots.contains(originator)) {
      slots.addElement(originator);
    }
  }

  /**
   * Add the instance passed as a parameter to the inactive list.
   */
  void addInactive(RelationJoin instance) {
    addUnique(inactiveList, instance);
  }

  /**
   * Replace the properties with a new table
   */
  public void setProperties(Hashtable replacements) {
    properties = replacements;
  }
// EOF

}
