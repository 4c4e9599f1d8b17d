package com.evnorex.personal.view.menu;

import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.events.Callback;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.PreferencesDialog;

import java.util.Vector;

import unnamed.XorStringDecoder;

final class SearchResultsTask implements Runnable {
	private final ModelFacade facade;
	private final Callback callback;
	private final MainWindow window;

	SearchResultsTask(ModelFacade facade, MainWindow player, Callback callback) {
		this.facade = facade;
		this.window = player;
		this.callback = callback;
	}

	@Override
	public void run() {
		Vector results = facade.fetchWithOptions(window.getConfig().getActiveId(), PreferencesDialog.result);
		ActionHelper.log.info(XorStringDecoder.decode("") + results.size());
		final Vector quries = new Vector();

		callback.sendEvent((short) 170);
		
		if (PreferencesDialog.result.showProgress) {
			ProgressThread progressThread = new ProgressThread(null, XorStringDecoder.decode(""), results.size());
			progressThread.start();
			((MainWindow) Launcher.getMainWindow()).bodyComponent.addProgressThread(progressThread);

			new Thread(new ProgressUpdater(this, progressThread, results)).start();
			
			callback.sendStatus((short) 167);
		} else {
			callback.sendStatus((short) 168);
		}
		
		callback.send(new GroupResult(quries, results));
		window.addFilter(callback);
	}

}
