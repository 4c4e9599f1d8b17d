package com.evnorex.rpc.transport;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

/**
 * RpcMessage is a generic object used to store serializable
 * objects by index along with an optional short status.
 * 
 * It returns null, rather than an exception, if an attempt is made
 * to access past the end of its contents. The usual scenario is to
 * iterate over the contents of this object until null is encountered.
 *
 */
public final class RpcMessage implements Serializable {
  private Hashtable values = null;

  /**
   * Returns an arbitrary object at the specified position 
   * in this object (beginning with 0), or null if no object
   * exists at that position.
   *
   * @param index an <code>int</code> value
   * @return a <code>Object</code> value
   * @exception IndexOutOfBoundsException if an error occurs
   */
  public Object getAt(int index) throws IndexOutOfBoundsException {
    Object key = new String(new StringBuilder().append(index).toString());
    Object value = this.values.get(key);
    return value;
  }

  /**
   * Returns a string representation of the object.
   * 
   * @return A string representation of the object
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(30);
    sb.append(new StringBuilder(XorStringDecoder.decode("")).append(((Integer)this.values
        .get(XorStringDecoder.decode(""))).intValue()).append(XorStringDecoder.decode("")).toString());
    if (this.values != null) {
      for (Enumeration e = this.values.elements(); e.hasMoreElements();) {
        sb.append(e.nextElement().getClass().getName());
      }
    }
    sb.append(XorStringDecoder.decode(""));
    return sb.toString();
  }

  /**
   * The constructor generates a new message instance with an attached
   * status as an integer. The index counter begins at 0 since the
   * status is not one of its attached objects.
   *
   * @param status a <code>short</code> value
   */
  public RpcMessage(short status) {
    this.values = new Hashtable();
    this.values.put(XorStringDecoder.decode(""), new Integer(status));
    this.values.put(XorStringDecoder.decode(""), new Integer(0));
  }

  /**
   * Returns the status of this object.
   *
   * @return a <code>short</code> value
   */
  public short getStatus() {
    return (short)((Integer)this.values.get(XorStringDecoder.decode(""))).intValue();
  }

  /**
   * Sets the status of this object.
   *
   * @param status a <code>short</code> value
   */
  public void setStatus(short status) {
    this.values.put(XorStringDecoder.decode(""), new Integer(status));
  }

  /**
   * Returns <code>true</code> if the underlying table holds no entries.
   *
   * @return <code>true</code> if there are no entries in this message
   */
  public boolean isEmpty() {
    boolean isEmpty = false;

    if (this.values != null) {
      isEmpty = this.values.isEmpty();
    }

    return isEmpty;
  }

  /**
   * Zero-argument constructor. Sets neither a status nor an index counter.
   */
  public RpcMessage() {
    this.values = new Hashtable();
  }

  /**
   * Returns the number of entries in the underlying table, including
   * the status and index counter entries.
   *
   * @return an <code>int</code> value
   */
  public int size() {
    return this.values.size();
  }

  /**
   * Adds an object to this message. No checks are made to determine
   * whether the object is valid or null.
   *
   * @param object an <code>Object</code> value
   */
  public void add(Object object) {
    int nextIndex = ((Integer)this.values.get(XorStringDecoder.decode(""))).intValue();
    this.values.put(new String(new StringBuilder().append(nextIndex++).toString()), object);
    this.values.put(XorStringDecoder.decode(""), new Integer(nextIndex));
  }
}
