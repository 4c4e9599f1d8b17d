/*
 * A RefreshTask for one item id that always passes a localized default name and Integer 0 to its
 * superclass.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

public final class DefaultCommandTask extends RefreshTask {

	public DefaultCommandTask(Value itemId, IndexManager indexmanager) {
		super(defaultName, itemId, new Integer(0), indexmanager);
	}

	/**
	 * Looked up once when the class loads.
	 */
	private static final String defaultName = LocaleStrings.getInstance()
			.getText(XorStringDecoder.decode(""));
}
