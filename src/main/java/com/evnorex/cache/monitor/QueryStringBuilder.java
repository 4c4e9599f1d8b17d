/*
 * Builds a text form of a bound query and its parameters. The query text comes from the bindings
 * and is resolved through the schema to a node whose slots or columns give an ordered list of
 * identifiers. Each identifier is paired with the value stored under a key built from its
 * one-based position. buildParams, getNames and getValues all walk the list from getItems in the
 * same order, so names and values line up by index.
 */
package com.evnorex.cache.monitor;

import java.util.Vector;

import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.RelationNode;
import com.evnorex.data.store.Schema;
import com.evnorex.data.query.Constraint;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

public final class QueryStringBuilder {

  /**
   * Holds the query text and a nested CompositeValue of parameter values. getQuery, buildParams
   * and getValues read from it.
   */
  private CompositeValue bindings;
  /**
   * Maps the query text to a PoolNode in getItems.
   */
  private Schema resolver;

  public StringBuilder getPrefix() {
    return new StringBuilder(new StringBuilder(XorStringDecoder.decode("")).append(getQuery()));
  }

  public QueryStringBuilder(CompositeValue bindings, Schema resolver) {
    this.bindings = bindings;
    this.resolver = resolver;
  }

  /**
   * Appends name=value pairs for the bound parameters.
   *
   * @return the argument query.
   */
  public StringBuilder buildParams() {

    StringBuilder query = getPrefix();

    // The nested composite of parameter values, keyed by position. Each position needs an entry,
    // because value.toString() is called on whatever get returns.
    CompositeValue values = (CompositeValue)bindings.get(XorStringDecoder.decode(""));

    Vector items = getItems();
    for (int i = 0; i < items.size(); i++) {

      Identifier id = (Identifier)items.elementAt(i);
      String name = id.getName();

      // The key for item i is a decoded prefix followed by i + 1, so the first identifier (i = 0)
      // reads the entry ending in 1.
      String ix = new StringBuilder(XorStringDecoder.decode("")).append(
          Integer.toString(i + 1)).toString();

      Value value = values.get(ix);

      // The identifier quotes its own value, so quoting rules can differ per parameter.
      String svalue = id.quote(value.toString(), XorStringDecoder.decode(""));

      // The first pair gets one separator and later pairs get another. Each pair then ends with a
      // space, giving prefix, separator, name=value, space.
      query.append(i == 0 ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
      query.append(name);

      query.append('=').append(svalue).append(' ');

    }

    return query;
  }

  public String getQuery() {

    //get the query:
    StringValue queryV     = (StringValue)bindings.get(XorStringDecoder.decode(""));
    return queryV.toString();

  }

  public String formatParams() {
    return buildParams().toString();
  }

  /**
   * Returns an array parallel to getValues, since both index the same list from getItems.
   */
  public String[] getNames() {

    Vector items = getItems();

    String[] queryID = new String[ items.size()];

    for (int j = 0; j < items.size(); j++) {

      Identifier id = (Identifier) items.elementAt(j);
      queryID[j] = id.getName();
    }

    return queryID;
  }

  public String[] getValues() {

    Vector items = getItems();

    String[] queryV =  new String[items.size()];

    CompositeValue values = (CompositeValue) bindings.get(XorStringDecoder.decode(""));

    for (int i = 0; i < items.size(); i++) {

      Identifier id = (Identifier) items.elementAt(i);

      String ix = new StringBuilder(XorStringDecoder.decode("")).append(Integer.toString(i + 1)).toString();
      Value value = values.get(ix);
      queryV[i] = id.quote(value.toString(), XorStringDecoder.decode(""));
    }

    return queryV;
  }

  /**
   * Returns an empty Vector when the resolved node is neither a RelationNode nor a Constraint,
   * including when it is null. In that case the arrays are empty and buildParams yields only the
   * prefix.
   */
  private Vector getItems() {
    Vector data = new Vector();

    PoolNode relation = resolver.findNode(getQuery());
    if (relation instanceof RelationNode) {

      RelationNode relation2 = (RelationNode)relation;
      data = relation2.getSlots();

    }
    else if (relation instanceof Constraint) {

      // For a Constraint, the identifiers are the columns of the descriptor it returns for a
      // decoded key.
      Constraint lnd = (Constraint)relation;

      //retrieve the branch:
      data = lnd.getDescriptor(XorStringDecoder.decode("")).getColumns();
    }

    return data;

  }
}
