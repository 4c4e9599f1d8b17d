package com.evnorex.personal.prefs;

import com.evnorex.personal.store.Session;
import com.evnorex.personal.view.MainWindow;

/**
 * Reads the user's settings before they are used outside the main window,
 * the same way the main window reads them when it starts.
 */
public final class PreferenceLoader {

	public static void ensureLoaded() {
		if (MainWindow.settings == null) {
			MainWindow.settings = new Session(null);
			MainWindow.settings.load();
		}
	}
}
