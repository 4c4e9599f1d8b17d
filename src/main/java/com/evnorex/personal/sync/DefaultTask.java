/*
 * A RefreshTask fixed to a locale-text label and an Integer 0 argument. Its perform and revert
 * behavior all comes from RefreshTask with those arguments.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class DefaultTask extends RefreshTask {
	// Task definitions
	private static final String DEFAULT_LABEL = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));

	/** Construct the task. */
	public DefaultTask(Value sessionId, IndexManager _cache) {
		super(DEFAULT_LABEL, sessionId, new Integer(0), _cache);
	}
}
