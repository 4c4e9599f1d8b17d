package com.evnorex.personal.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ThemeConfig;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.lorvoria.editlive.ELJBean;

/**
 * The font panel of the editor; lists the font families the preferences offer.
 * An instance is the item notes panel the main window docks: an HTML editor
 * showing the body of the displayed item.
 */
public class FontListing extends JPanel {

	private final ELJBean editor = new ELJBean(false);

	private Value displayedNode;

	private String themeData;

	private boolean ready;

	private boolean locked;

	public FontListing(JFrame owner) {
		super(new BorderLayout());
		editor.init();
		add(editor, BorderLayout.CENTER);
		setReady(false);
	}

	/** returns the family names of the given fonts, sorted and each once */
	public static List getFontNames(Font[] fonts) {
		TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		for (int i = 0; i < fonts.length; i++) {
			names.add(fonts[i].getFamily());
		}
		return new ArrayList<String>(names);
	}

	public ELJBean getEditor() {
		return editor;
	}

	public Value getDisplayedNode() {
		return displayedNode;
	}

	public String getThemeData() {
		return themeData;
	}

	/** the style of the current theme, as the preview shows it */
	public String getPreviewStyle() {
		return new ThemeConfig(getThemeData()).toString();
	}

	/** shows the text of the given brain again after it was reopened */
	public void restore(String path, String text) {
		editor.setDocument(text);
	}

	public void resetView() {
		displayedNode = null;
		editor.setDocument("");
	}

	public String getState() {
		return editor.getDocument();
	}

	public void applyState(String state) {
		editor.setDocument(state);
	}

	public void refreshStyle() {
		revalidate();
		repaint();
	}

	public void requestEditorFocus() {
		editor.getHTMLPane().requestFocusInWindow();
	}

	public void refresh() {
		applyState(getState());
	}

	/** shows the note of the given item */
	public void refresh(Value node) throws Exception {
		applyState(ModelFacade.forWindow(Launcher.getMainWindow()).getBody(node));
		displayedNode = node;
	}

	public void load() {
		resetView();
	}

	public void setReady(boolean ready) {
		this.ready = ready;
		updateEditable(editor);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		updateEditable(editor);
	}

	private void updateEditable(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextComponent) {
				((JTextComponent) child).setEditable(ready && !locked);
			} else if (child instanceof Container) {
				updateEditable((Container) child);
			}
		}
	}
}
