package com.evnorex.personal.view.menu;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A command of the main window, run by its numeric code.
 */
public class ActionHelper extends AbstractAction {

	static final Logger log = LoggerFactory.getLogger(ActionHelper.class);

	public static final String CODE = "code";

	/** The thought a thought panel built the command for (ItemFactory.createThoughtActions), if any */
	public static final String ITEM = "item";

	private static Timer refreshTimer;

	private final int code;

	public ActionHelper(String name, int code) {
		super(name);
		this.code = code;
		putValue(CODE, Integer.valueOf(code));
		putValue(SMALL_ICON, getIcon(code));
	}

	public void actionPerformed(ActionEvent e) {
		if (getValue(ITEM) != null) {
			ContextMenuManager.getInstance().setTarget((Value) getValue(ITEM), false);
		}
		perform((MainWindow) Launcher.getMainWindow(), code);
	}

	/**
	 * Runs the command with the given code on the window.
	 */
	public static boolean perform(MainWindow window, int code) {
		if (window == null) {
			return false;
		}
		// the item of the context menu the command came from (ContextMenuManager keeps it), else the current page
		Value target = ContextMenuManager.getInstance().getTarget();
		if (target == null) {
			target = window.getCurrentPage();
		}
		try {
			switch (code) {
			case 900:
				window.goBack();
				break;
			case 901:
				window.goForward();
				break;
			case 902:
				window.saveState();
				return true;
			case 206:
				Connection2 link = window.getDocument2().getSelectedLink();
				if (link == null) {
					return false;
				}
				window.getSession().getModelMutator().deleteConnection(link.getIndex());
				break;
			case 216:
				window.unlinkSelected(target);
				break;
			case 215:
				window.removeNode(target);
				break;
			case 221:
				window.showNodeInfo(target);
				break;
			default:
				log.debug("no command for code " + code);
				return false;
			}
		} catch (Exception e) {
			log.error("command " + code + " failed", e);
			return false;
		}
		refreshState();
		return true;
	}

	/**
	 * Removes the given items from the document: code 0 deletes them, code 1
	 * unlinks them from the current page.
	 */
	public static void run(MainWindow window, Document2 document, ModelFacade facade, String title, Value[] items,
			int code) {
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.length; i++) {
			if (code == 0) {
				facade.removeNode(items[i]);
			} else {
				facade.updateLink(items[i]);
			}
		}
		window.scheduleRefresh();
		refreshState();
	}

	/**
	 * Answers the icon of the command, or null when it has none.
	 */
	public static Icon getIcon(int code) {
		String path = Launcher.getImagePath() + java.io.File.separator + code + ".png";
		if (!new java.io.File(path).isFile()) {
			return null;
		}
		return new ImageIcon(path);
	}

	/**
	 * Brings the toolbar and menu state in line with the window.
	 */
	public static void refreshState() {
		final MainWindow window = (MainWindow) Launcher.getMainWindow();
		if (window == null) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (window.bodyComponent != null) {
					window.bodyComponent.refreshState();
				}
			}
		});
	}

	public static synchronized void refreshLater(MainWindow window, int delayMillis) {
		if (refreshTimer != null) {
			refreshTimer.stop();
		}
		refreshTimer = new Timer(delayMillis, new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshState();
			}
		});
		refreshTimer.setRepeats(false);
		refreshTimer.start();
	}

	public static synchronized void reset() {
		if (refreshTimer != null) {
			refreshTimer.stop();
			refreshTimer = null;
		}
	}
}
