/*
 * A predicate that decides whether a given Item is accepted.
 */
package com.evnorex.ui.widget;

import com.evnorex.graph.Item;

public abstract interface ItemFilter
{
  public abstract boolean accepts(Item paramItem);
}
