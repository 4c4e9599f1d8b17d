package com.evnorex.ui.widget;

/**
 * Receives a notification through <code>tick</code>; the implementing class
 * makes whatever state changes follow from it.
 */
public interface Tickable {

    void tick();

}
