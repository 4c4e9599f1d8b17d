/*
 * A FileTransferTask2 fixed to MODE_DELETE with a localized label; callers pass only the target,
 * version and manager.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

final class QueuedTask extends FileTransferTask2 {

	private final static String label = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	
	public QueuedTask(Value target, Integer version, IndexManager indexManager) {
		super(label, target, version, MODE_DELETE, indexManager);
	}
}
