/*
 * Watches the system clipboard and passes each new piece of text on it to the attached callback.
 * begin registers this object as a flavor listener on the clipboard and stop removes it.
 * flavorsChanged reads the text and delivers it only when it differs from the last text delivered.
 */
package com.evnorex.personal.system.io;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorEvent;
import java.awt.datatransfer.FlavorListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands each new text put on the system clipboard to its callback.
 */
public final class ClipboardWorker implements FlavorListener {

	static final Logger LOG = LoggerFactory.getLogger(ClipboardWorker.class);

	private ClipboardCallback callback;

	private Clipboard clipboard;

	private String lastText;

	public void attach(ClipboardCallback callback) {
		this.callback = callback;
	}

	/**
	 * Returns early when already listening, so calling begin twice does not register twice.
	 */
	public synchronized void begin() {
		if (clipboard != null) {
			return;
		}
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.addFlavorListener(this);
	}

	public synchronized void stop() {
		if (clipboard != null) {
			clipboard.removeFlavorListener(this);
			clipboard = null;
		}
	}

	public void flavorsChanged(FlavorEvent e) {
		Clipboard source;
		synchronized (this) {
			// Only the clipboard reference is read under the lock, so the clipboard read and the
			// callback below run without holding it.
			source = clipboard;
		}
		if (source == null || callback == null) {
			return;
		}
		try {
			if (!source.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
				return;
			}
			String text = (String) source.getData(DataFlavor.stringFlavor);
			// Repeated flavor events carrying the same text are skipped.
			if (text != null && !text.equals(lastText)) {
				lastText = text;
				callback.onText(text);
			}
		} catch (Exception ex) {
			// A clipboard read can throw, for example IllegalStateException while the clipboard is
			// busy; the event is then dropped with only a debug log.
			LOG.debug("clipboard not readable", ex);
		}
	}
}
