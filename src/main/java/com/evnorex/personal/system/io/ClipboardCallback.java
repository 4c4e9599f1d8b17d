package com.evnorex.personal.system.io;

/**
 * Receives what a {@link ClipboardWorker} sees on the system clipboard.
 */
public interface ClipboardCallback {

	void onText(String text);

	void onWordAdded(String word);
}
