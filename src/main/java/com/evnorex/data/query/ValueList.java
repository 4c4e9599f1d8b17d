/*
 * Holds a named, ordered list of non-null strings. size reports -1 rather than 0 when the list is
 * empty, and getValue returns null past the end, so loops from 0 to size run zero times on an
 * empty list.
 */
package com.evnorex.data.query;

import java.util.ArrayList;

import unnamed.XorStringDecoder;

public final class ValueList
{
  private ArrayList values;
  private String name;
  
  /**
   * A null value is rejected with a NullPointerException whose message ends with the list's name.
   */
  public boolean addValue(final String s) {
    if (s == null) {
      throw new NullPointerException(new StringBuilder(String.valueOf(XorStringDecoder.decode(""))).append(this.name).toString());
    }
    return this.values.add(s);
  }
  
  public void setName(final String name) {
    this.name = name;
  }
  
  private boolean hasIndex(final int n) {
    if (this.values != null && n < this.values.size()) {
      return true;
    }
    return false;
  }
  
  public int size() {
    if (!this.hasIndex(0)) {
      return -1;
    }
    return this.values.size();
  }
  
  public String getName() {
    return this.name;
  }
  
  public String getValue(final int i) {
    if (!this.hasIndex(i)) {
      return null;
    }
    return (String)this.values.get(i);
  }
  
  public ValueList(final String name) {
    this.values = new ArrayList();
    this.setName(name);
  }
}
