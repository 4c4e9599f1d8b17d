package com.evnorex.ui.widget;

import java.awt.event.KeyEvent;

/**
 * Takes the keys a search field does not use itself; true when it used the key.
 */
public interface KeyHandler {

	public boolean handleKey(KeyEvent event);
}
