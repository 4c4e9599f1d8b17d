package com.evnorex.personal.file.ui;

import com.evnorex.app.model.Request;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.paging.Pager;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The colours and the cursor the result panels share, and a row of a result
 * page: the entry's number and key; a click hands the entry to the page's
 * listeners.
 */
public final class Theme extends JPanel {

	public static final Color BACKGROUND = SystemColor.window;

	/** background of the marked (found) parts of a text */
	public static final Color MARKED_BACKGROUND = SystemColor.info;

	public static final Color TEXT_COLOR = SystemColor.windowText;

	public static final Cursor LINK_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	private Pager pager;

	private Request item;

	private MainWindow window;

	public Theme(int index, final Pager pager, final Request item, int theme, MainWindow window) {
		super(new BorderLayout());
		this.pager = pager;
		this.item = item;
		this.window = window;
		setBackground(BACKGROUND);
		JLabel number = new JLabel(String.valueOf(index));
		number.setForeground(TEXT_COLOR);
		add(number, BorderLayout.WEST);
		JLabel key = new JLabel(String.valueOf(item.getKey()));
		key.setForeground(TEXT_COLOR);
		key.setCursor(LINK_CURSOR);
		key.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				pager.addEntry(item, item.getId());
			}
		});
		add(key, BorderLayout.CENTER);
	}

	/** the path panels of a row open the file they show */
	public void openPath(String path) {
		new FileHandler(window).openAdding(null, path);
	}

	/** a link of a row hands the entry of that key to the page's listeners */
	public void navigate(String key) {
		pager.addEntry(item, key);
	}

	public void linkClicked(String key) {
		navigate(key);
	}
}
