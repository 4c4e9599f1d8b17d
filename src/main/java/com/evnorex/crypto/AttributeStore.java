/*
 * Key-value contract for storing and retrieving arbitrary objects by string key.
 */
package com.evnorex.crypto;

public interface AttributeStore
{ public void put(String key, Object data);
  public Object get(String key);
}
