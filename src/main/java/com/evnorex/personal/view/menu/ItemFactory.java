package com.evnorex.personal.view.menu;

import com.evnorex.id.Value;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import unnamed.XorStringDecoder;

/**
 * Builds the commands of the menus, toolbars and context menus of the main
 * window for the current item.
 */
public final class ItemFactory {

	private static Value current;

	private static Object context;

	private ItemFactory() {
	}

	private static ActionHelper action(int code) {
		return new ActionHelper(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), code);
	}

	private static MainWindow window() {
		return (MainWindow) Launcher.getMainWindow();
	}

	/**
	 * Replaces the entries of a menu, popup or toolbar by the actions.
	 */
	private static void fill(Object target, ActionHelper[] actions) {
		if (target instanceof JMenu) {
			JMenu menu = (JMenu) target;
			menu.removeAll();
			for (int i = 0; i < actions.length; i++) {
				menu.add(actions[i]);
			}
		} else if (target instanceof JPopupMenu) {
			JPopupMenu menu = (JPopupMenu) target;
			menu.removeAll();
			for (int i = 0; i < actions.length; i++) {
				menu.add(actions[i]);
			}
		} else if (target instanceof JToolBar) {
			JToolBar bar = (JToolBar) target;
			bar.removeAll();
			for (int i = 0; i < actions.length; i++) {
				bar.add(actions[i]);
			}
		}
		if (target instanceof JComponent) {
			((JComponent) target).revalidate();
		}
	}

	public static void prepare(Value value) {
		current = value;
	}

	public static void setCurrent(Value value) {
		current = value;
	}

	public static void setContext(Object id) {
		context = id;
	}

	public static Value getActiveThought() {
		return current;
	}

	public static boolean canAttach(Value value) {
		return value != null;
	}

	/**
	 * The commands on an item: delete it, unlink it from the current page.
	 */
	public static ActionHelper[] createItems(Value value, boolean all, boolean withEdit) {
		if (value == null) {
			return new ActionHelper[0];
		}
		return new ActionHelper[] { action(215), action(216) };
	}

	// the thought panel's menu acts on the panel's thought, not on the current page
	public static ActionHelper[] createThoughtActions(Value value, boolean all, boolean withEdit) {
		ActionHelper[] items = createItems(value, all, withEdit);
		for (int i = 0; i < items.length; i++) {
			items[i].putValue(ActionHelper.ITEM, value);
		}
		return items;
	}

	public static ActionHelper[] createContextItems(Value value, boolean all, boolean withEdit) {
		return createItems(value, all, withEdit);
	}

	public static ActionHelper[] createActions(Object filter, boolean all, boolean withEdit) {
		context = filter;
		return createItems(current, all, withEdit);
	}

	/**
	 * The commands on a link: remove it.
	 */
	public static ActionHelper[] createLinkActions(Object link) {
		if (link == null) {
			return new ActionHelper[0];
		}
		return new ActionHelper[] { action(206) };
	}

	public static ActionHelper defaultActionFor(Value value) {
		ActionHelper[] items = createItems(value, false, false);
		return items.length == 0 ? null : items[0];
	}

	public static void addItem(Object target, Object source, short key, Value value) {
		current = value;
		fill(target, createItems(value, false, true));
	}

	public static void addItem(Object target, Object source, int mode, Value value, short key, boolean all) {
		current = value;
		fill(target, createItems(value, all, true));
	}

	public static void buildItem(Object target, Object source, int mode, Value value, short key, boolean all) {
		addItem(target, source, mode, value, key, all);
	}

	public static void populate(Object target, Object source, int mode, Value value, short key, boolean all) {
		addItem(target, source, mode, value, key, all);
	}

	public static void populateOne(Object target, Object source, short key) {
		fill(target, createItems(current, false, true));
	}

	public static void addItems(Object target, Object source, short key) {
		populateOne(target, source, key);
	}

	public static void buildSubmenu(Object target, Object source, short key) {
		populateOne(target, source, key);
	}

	public static void build(Object source, JPopupMenu menu, int mode, Value value, Object node, boolean all) {
		fill(menu, createItems(value, all, true));
	}

	public static void build(Object source, JPopupMenu menu, int mode, Value value, short key, boolean all) {
		fill(menu, createItems(value, all, true));
	}

	public static void build(Object source, JPopupMenu menu, Value value, Object node, boolean all) {
		fill(menu, createItems(value, all, true));
	}

	public static void build(JPopupMenu menu, Object link) {
		fill(menu, createLinkActions(link));
	}

	public static void build(Object source, JPopupMenu menu, Object node) {
		fill(menu, createItems(current, false, true));
	}

	/**
	 * File menu: save.
	 */
	public static void showFileMenu() {
		MainWindow window = window();
		if (window != null && window.dockHost != null) {
			fill(window.dockHost.firstMenu, new ActionHelper[] { action(902) });
		}
	}

	/**
	 * Edit menu: back, forward and the commands on the current item.
	 */
	public static void showEditMenu() {
		MainWindow window = window();
		if (window == null || window.dockHost == null) {
			return;
		}
		ActionHelper[] items = createItems(window.getCurrentPage(), false, true);
		ActionHelper[] all = new ActionHelper[items.length + 2];
		all[0] = action(900);
		all[1] = action(901);
		System.arraycopy(items, 0, all, 2, items.length);
		fill(window.dockHost.seventhMenu, all);
	}

	// No line gives the view, tools, window and help menus entries; none are known.
	public static void showViewMenu() {
	}

	public static void showToolsMenu() {
	}

	public static void showWindowMenu() {
	}

	public static void showHelpMenu() {
	}

	public static void updateItems(Object controller) {
		context = controller;
	}

	public static void clear() {
		current = null;
		context = null;
	}

	public static void reset() {
		clear();
	}

	public static void clearAll() {
		clear();
	}

	public static void clearCache() {
		clear();
	}

	public static void release() {
		clear();
	}

	public static void initialize() {
		clear();
	}

	public static void refresh() {
		ActionHelper.refreshState();
	}

	public static void refreshAll() {
		refresh();
	}

	public static void rebuild() {
		refresh();
	}

	public static void rebuildAll() {
		refresh();
	}

	public static void updateIcons() {
		refresh();
	}

	public static void addShortcuts() {
	}

	public static void flushPending() {
	}

	public static void finish() {
		refresh();
	}
}
