package com.evnorex.personal.view.menu;

import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.view.LocaleStrings;

import java.util.Vector;

import unnamed.XorStringDecoder;

final class ProgressUpdater implements Runnable {

	private final ProgressThread progressThread;
	private final Vector results;
	final SearchResultsTask task;

	ProgressUpdater(SearchResultsTask task, ProgressThread progressThread, Vector results) {
		this.task = task;
		this.progressThread = progressThread;
		this.results = results;
	}
	
	@Override
	public void run() {
		while (!progressThread.isReady()) {
			String message = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
			message = message.replaceAll(XorStringDecoder.decode(""), progressThread.getProgress() + "");
			message = message.replaceAll(XorStringDecoder.decode(""), results.size() + "");
			progressThread.setMessage(message);
		}
		
	}		
}
