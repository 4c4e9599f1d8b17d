/*
 * Describes one relation as a name, an alias and an ordered Vector of Identifier columns. It also
 * exposes several public string constants set once in static initialisation. The alias starts at a
 * fixed default and the column list starts empty. addColumn appends, and getColumns returns the
 * field itself, so callers holding it see later additions.
 */
package com.evnorex.data.query;

import com.evnorex.data.store.Identifier;

import java.util.Vector;

import unnamed.XorStringDecoder;

public final class RelationDescriptor
{
  public static final String stringConstantA;
  public static final String stringConstantB;
  private String name;
  public static final String stringConstantC;
  public static final String stringConstantD = XorStringDecoder.decode("");
  public static final String stringConstantE;
  public static final String stringConstantK;
  public static final String stringConstantG;
  private String alias;
  public static final String stringConstantH;
  private Vector columns;
  
  /**
   * True until the first addColumn.
   */
  public boolean hasNoColumns() {
    return this.columns.isEmpty();
  }
  
  public String getName() {
    return this.name;
  }
  
  public Vector getColumns() {
    return this.columns;
  }
  
  public String getAlias() {
    return this.alias;
  }
  
  /**
   * Out-of-range n makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
   */
  public Identifier getColumn(final int n) {
    return (Identifier)this.columns.elementAt(n);
  }
  
  public RelationDescriptor(final String name) {
    this.alias = XorStringDecoder.decode("");
    this.columns = new Vector();
    this.setName(name);
  }
  
  public void setName(final String name) {
    this.name = name;
  }
  
  public void setAlias(final String alias) {
    this.alias = alias;
  }
  
  public int columnCount() {
    return this.columns.size();
  }
  
  public void addColumn(final Identifier obj) {
    this.columns.addElement(obj);
  }
  
  static {
    stringConstantA = XorStringDecoder.decode("");
    stringConstantK = XorStringDecoder.decode("");
    stringConstantB = XorStringDecoder.decode("");
    stringConstantE = XorStringDecoder.decode("");
    stringConstantG = XorStringDecoder.decode("");
    stringConstantC = XorStringDecoder.decode("");
    stringConstantH = XorStringDecoder.decode("");
  }
}
