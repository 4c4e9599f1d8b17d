package com.evnorex.personal.importer;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.sync.TaskGroup;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ThoughtSaver {
	boolean trySave(XmlSyncParser xmlSyncParser, String thoughtLine,
			boolean modal, boolean saveToServer, boolean showDialog,
			ProgressThread realParent) throws Exception {

		if ((exceedsDepth(thoughtLine) || !modal) && saveToServer) {
			if (modal) {
				String header = resources.getText(XorStringDecoder.decode(""));

				String msg = resources.getText(XorStringDecoder.decode(""));

				long started = System.currentTimeMillis();
				// give the parent task up to two seconds to finish
				while (realParent != null && !realParent.isDone()
						&& System.currentTimeMillis() < started + 2000) {
					try {
						Thread.sleep(200);
					} catch (InterruptedException ex) {
						log.error(XorStringDecoder.decode(""), ex);
					}

					log.info(XorStringDecoder.decode(""));
				}

				int continueProcessing = 0;
				if (showDialog) {
					continueProcessing = Launcher.showConfirmDialog((Object) msg,
							header, 0);
				}

				if (continueProcessing != 0) {
					return false;
				}
			}

			TaskQueue.getOrCreate(context.getCurrentName())
					.begin(context);

			xmlSyncParser.pendingSave = true;
		}

		if (!AppState.isBatchMode()) {
			kd = MainWindow.settings.autoSync;
			if (!saveToServer) {
				// the brain's write queue holds the import's changes until saveWithProgress
				context.getWriter().pause();
				MainWindow.settings.autoSync = false;
			}
		}

		return true;
	}

	boolean kd;

	public void saveLocal() {
		String header = resources.getText(XorStringDecoder.decode(""));

		Launcher
				.showInfoMessage(
						resources.getText(XorStringDecoder.decode("")),
						header);
	}

	public void reportError(Exception ex) {
		Launcher.showDefaultMessage(resources.getText(XorStringDecoder.decode("")));

		Launcher.getMainWindow()
				.dispatchCommand(ex.getMessage());
	}

	private LocaleStrings resources = LocaleStrings.getInstance();

	public void saveWithProgress(final XmlSyncParser xmlSyncParser) {

		int max = context.getWriter().resume();
		int cur = 0;

		while ((cur = context.getWriter().getProcessedCount()) < max) {
			String stateMsg = resources
					.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("")
					+ cur + XorStringDecoder.decode("")
					+ resources.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("")
					+ max;

			xmlSyncParser.reportStatus(stateMsg);

		}

		xmlSyncParser.flushBuffer();

		if (xmlSyncParser.pendingSave) {
			TaskQueue.getOrCreate(context
					.getCurrentName()).commit();
		}

		if (xmlSyncParser.listener != null) {
			xmlSyncParser.listener
					.setFinished(true);
		}

		if (!AppState.isBatchMode()) {
			MainWindow.settings.autoSync = kd;
		}

		TaskGroup.clearPending(context);
	}

	public void refresh() {
		if (AppState.isBatchMode()) {
			return;
		}

		Launcher.getMainWindow().refreshCurrentNode();
		if (MainWindow.getSettings() != null) {

			MainWindow.getSettings().refresh();

		}
	}

	public void reloadAll() throws Exception {
		if (AppState.isBatchMode()) {
			return;
		}

		TaskGroup.enqueue(LocaleStrings
				.getInstance().getText(XorStringDecoder.decode("")), context);
	}

	IndexManager context;

	public ThoughtSaver(IndexManager context) {
		this.context = context;
	}

	public void saveDefault() {
		String header = resources.getText(XorStringDecoder.decode(""));

		Launcher
				.showInfoMessage(
						resources.getText(XorStringDecoder.decode("")),
						header);
	}

	public void showMessage(String weblinkMessageTitle) {
		Launcher.getMainWindow().openPath(
				weblinkMessageTitle);
	}

	final static Logger log = LoggerFactory.getLogger(ThoughtSaver.class);

	private final static String cfgMsg = XorStringDecoder.decode("");

	private static int MAX = 10;

	public static boolean exceedsDepth(String thoughtLine) {

		if (AppState.isBatchMode()) {
			return true;
		}

		if (XmlSyncParser.resolveFile(thoughtLine) != null) {
			return true;
		}

		// count separators until more than MAX are found
		int cnt = 0;
		int pos;
		while ((pos = thoughtLine.indexOf(XorStringDecoder.decode(""))) != -1) {
			thoughtLine = thoughtLine.substring(pos + XorStringDecoder.decode("").length());
			cnt++;
			if (cnt > MAX) {
				return true;
			}
		}

		return false;
	}

	public Object invoke(String operation, String clID,
			int converse, Object[] object, Object object2) {
		return Launcher.showInputDialog(operation, clID, converse,
				object, object2);
	}
}
