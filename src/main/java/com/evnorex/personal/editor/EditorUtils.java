package com.evnorex.personal.editor;

import com.evnorex.id.Value;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

/**
 * What the note editor of the main window holds, for code that writes a
 * note from outside the editor.
 */
public final class EditorUtils {

	private EditorUtils() {
	}

	/**
	 * Answers -1 when the note of the item is not in the editor, 0 when it is
	 * and holds no text, 1 when it holds text
	 */
	public static int checkStatus(Value item) {
		MainWindow window = (MainWindow) Launcher.getMainWindow();
		FontListing panel = window == null ? null : window.getContentPanel();
		if (panel == null || item == null || !item.equals(panel.getDisplayedNode())) {
			return -1;
		}
		return isEditable(panel.getEditor().getDocument()) ? 1 : 0;
	}

	/**
	 * Answers whether the note text holds text of its own besides its markup
	 */
	public static boolean isEditable(String body) {
		return body != null && body.replaceAll("<[^>]*>", "").replaceAll("&nbsp;|&#160;|\u00a0", " ").trim().length() > 0;
	}
}
