package com.evnorex.ui.widget;

import com.evnorex.id.Value;

import java.util.Vector;

/**
 * Finds items for a query typed in a search field; the results come back through the callback.
 */
public interface SearchProvider {

	/** Starts a search for query among the items below origin; false when none was started. */
	public boolean search(String query, Value origin, InstantSearchCallback callback);

	public interface InstantSearchCallback {

		/** Shows results; reset clears the ones shown before. */
		public void showResults(Vector results, boolean reset);

		default void onComplete() {
		}
	}
}
