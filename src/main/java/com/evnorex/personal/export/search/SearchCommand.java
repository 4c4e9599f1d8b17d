package com.evnorex.personal.export.search;

import com.evnorex.ui.widget.SearchProvider;

/**
 * Search provider that can also be run as a command.
 */
public abstract class SearchCommand implements SearchProvider {
	public static final String DEFAULT_LABEL = unnamed.XorStringDecoder.decode("");

	public abstract void execute();

	public abstract boolean isActive();
}
