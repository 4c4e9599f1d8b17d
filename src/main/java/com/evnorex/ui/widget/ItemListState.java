/*
 * Contract for a list state that can be set, applied, and checked.
 */
package com.evnorex.ui.widget;

public interface ItemListState {

  public void setState( boolean filtered );

  public void apply();

  public boolean isReady();

}
