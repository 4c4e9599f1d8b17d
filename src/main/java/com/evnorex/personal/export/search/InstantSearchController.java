package com.evnorex.personal.export.search;

import com.evnorex.events.ViewEventListener;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.index.search.IndexBuilder;
import com.evnorex.common.index.search.IndexChangeHandler;
import com.evnorex.common.index.search.IndexEntry;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.ui.widget.SearchProvider;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Does asynchronous searches on the index.
 *
 * Note that we use a callback object to notify the object of completion and may need to return
 * multiple result sets.
 */
public final class InstantSearchController extends SearchCommand implements SearchProvider, IndexBuilder.InstantSearchTableBuilderCallback, ViewEventListener {

	private static final long SHORT_DELAY_MS = 1000;
	boolean idle;
	private static final long LONG_DELAY_MS = 200;

	boolean pending;
	
	String query;

	Value excluded;

	WorkspaceSession index;

	ModelFacade session;

	long startTime;

	/** Maximum number of items in the search result */
	int resultLimit;
	boolean searchQueued = false;

	IndexManager results;

	SearchProvider.InstantSearchCallback	callback;

	boolean active = false;

	String hint = null;

	/** Can't have too many index results */
	static final int MAX_RESULTS = 100;

	/**
	 * Thread used to process search results in the background
	 * while searching
	 */
	SearchThread worker = null;

	/**
	 * Logging device
	 */
	static final Logger LOG = LoggerFactory.getLogger(InstantSearchController.class);

	public InstantSearchController(ConnectionSource info) {
		pending = false;
		startTime = 0;
		session = ModelFacade.create(info);
		final InstantSearchController controller = this;
		session.addInitListener(new ModelFacade.InitListener() {
			@Override
			public void onReady() {
				controller.bindSession(info, false);
			}
		});

		worker = new SearchThread();
		worker.start();
		
		// Show what's happening while we call rebuild
		LocaleStrings text = LocaleStrings.getInstance();
		hint = text.getText(unnamed.XorStringDecoder.decode(""));
	}

	@Override
	public void onRebuildState(boolean fixing) {
		active = true;
		idle = true;

		((MainWindow) Launcher.getMainWindow()).openPath(null);
	}

	public static String normalizeQuery(String query) {
		String [] terms;

		// Make search case insensitive
		query = query.toLowerCase();

		// Put everything back together.
		terms = query.split(unnamed.XorStringDecoder.decode(""));
		StringBuilder buf = new StringBuilder();
		for (String term : terms) {
			buf.append(unnamed.XorStringDecoder.decode("") + term);
		}
		return buf.toString();
	}

	public void bindSession(ConnectionSource info, boolean rebuildIndex) {
		session = ModelFacade.create(info);
		index = session.getParentFacade().getSessionManager();
		results = index.getBrainDatabase();

		if (rebuildIndex) {
			results.setFilter(TextFormat.checkedTag());
		}

		IndexChangeHandler listener = new IndexChangeHandler(results);
		session.register(listener);

		if (rebuildIndex) {
			// Feed the current node to the index handler.
			listener.onEvent(session.getCurrentNode(), 0, 8, 1, Calendar.getInstance().getTime().getTime(), 0, 0);
		}
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void execute() {
		startSearch(false, true);
	}

	public static List<IndexEntry> search(String query, WorkspaceSession index, InstantSearchController container) {
		int i, ib;
		String [] terms;

		query = query.trim();

		query = TextUtils.normalize(query);

		boolean keyPhrase = false;
		String longWord1, longWord2;
		List<IndexEntry> results;		

		// Split the query into non blank words.
		String [] words = query.split(unnamed.XorStringDecoder.decode(""));
		terms = IndexBuilder.nonBlank(words);

		// Single word: search for the whole query.
		if (keyPhrase || terms.length < 2) {
			if (query.length() > 32) {
				query = query.substring(0, 31);
			}
			results = index.searchIndex(query);
		} else {
			longWord1 = unnamed.XorStringDecoder.decode("");
			longWord2 = unnamed.XorStringDecoder.decode("");
			// Now find the two longest words.
			int max1=0, max2 = 0;
			for (i = 0; i < terms.length; i++) {
				if (container != null && container.pending) {
					return null;
				}
				if (terms[i].length() > max1) {
					longWord2 = longWord1;
					max2 = max1;

					max1 = terms[i].length();
					longWord1 = terms[i];
				} else if (terms[i].length() > max2) {
					max2 = terms[i].length();
					longWord2 = terms[i];
				}
			}

			// Truncate very long words.
			if (longWord1.length() > 32) {
				longWord1 = longWord1.substring(0, 31);

				if (longWord2.length() > 32) {
					longWord2 = longWord2.substring(0, 31);
				}
			}

			results = index.searchIndex(longWord1 + unnamed.XorStringDecoder.decode("") + longWord2);


			// At this stage we have at least two words to search against so
			// we just use that and then page the results and remove elements
			// not containing all words.

			if (terms.length > 2) {
				List<IndexEntry> page = results;
				int start = 250;
				while (page.size() >= start) {
					if (container != null && container.pending) {
						return null;
					}
					start += 250;
					page = results = index.searchIndexPage(longWord1 + unnamed.XorStringDecoder.decode("") + longWord2, start);
				}
			}

			// stop now if interrupted by next query
			if (container != null && container.pending) {
				return null;
			}

			// Load the second part.
			if (terms.length > 2 || results.size() < 250) {
				List<IndexEntry> moreResults = index.searchIndex(longWord2 + unnamed.XorStringDecoder.decode("") + longWord1);
				// Add more page by page
				if (terms.length > 2) {
					List<IndexEntry> page = moreResults;
					int start = 250;
					while (page.size() >= start) {
						if (container != null && container.pending) {
							return null;
						}
						start += 250;
						page = moreResults = index.searchIndexPage(longWord2 + unnamed.XorStringDecoder.decode("") + longWord1, start);
					}
				}
				results.addAll(moreResults);
			}

			// Now remove results that don't contain every term.
			if (terms.length > 2) {
				for (ib = results.size() - 1; ib >= 0; ib--) {
					// stop now if interrupted by next query
					String resultText = normalizeQuery(results.get(ib).text);
					if (container != null && container.pending) {
						return null;
					}
					for (int ip = 0; ip < terms.length; ip++) {
						String term = terms[ip].toLowerCase();
						if (!term.equalsIgnoreCase(longWord1)
								&& !term.equalsIgnoreCase(longWord2)) {
							if (resultText.indexOf(unnamed.XorStringDecoder.decode("") + term) == -1) {
								results.remove(ib);
								break;
							}
						}
					}
				}				
			}

			// stop now if interrupted by next query
			if (container != null && container.pending) {
				return null;
			}
		}



		// Drop results flagged by the main window.
		results = filterHidden(results);

		// Sort the results using utility class.
		Launcher.getMainWindow();
		Collections.sort(results, new SearchResultComparator(query, false, !MainWindow.settings.sortSearchByDate));

		return results;
	}


	/**
	 * Remove results whose target node is flagged by the main window.
	 */
	private static List<IndexEntry> filterHidden(List<IndexEntry> results) {
		List<IndexEntry> ret = new ArrayList<IndexEntry>();
		for (IndexEntry ie : results) {
			if(!((MainWindow) Launcher.getMainWindow()).isHiddenByFilter(ie.target)) {
				ret.add(ie);
			}
		}

		return ret;
	}

	@Override
	public void onProgress(int current, int total) {
		String step = hint.replaceAll(unnamed.XorStringDecoder.decode(""), new StringBuilder().append(current).toString());
		step = step.replaceAll(unnamed.XorStringDecoder.decode(""), new StringBuilder().append(total).toString());
		((MainWindow) Launcher.getMainWindow()).openPath(step);
	}

	/**
	 * Build index in background.
	 */
	public void startSearch(final boolean deleteIndex, final boolean rebuild) {
		active = false;
		idle = false;

		searchQueued = false;
		final InstantSearchController controller = this;
		new Thread() {
			public void run() {
				// Wait until the index manager is bound.
				while (results == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {

					}
				}

				IndexBuilder builder;
				builder = new IndexBuilder(results, controller);
				builder.rebuild(deleteIndex, true);
			}
		}.start();
	}

	@Override
	public boolean search(String query, Value origin, InstantSearchCallback callback) {
		if (query.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
			Launcher.markInitialized();
			((MainWindow) Launcher.getMainWindow()).openFile(unnamed.XorStringDecoder.decode(""), true);
		}		

		if (!active) {			
			if (!searchQueued) {
				LocaleStrings text = LocaleStrings.getInstance();
				((MainWindow) Launcher.getMainWindow()).dispatchCommand(text.getText(unnamed.XorStringDecoder.decode("")));
				searchQueued = true;
			}
		}

		this.query = query;		
		worker.pollDelay = 100;
		worker.interrupt();

		// Load shorter list here.
		this.resultLimit = MAX_RESULTS;
		this.excluded = origin;
		this.callback = callback;

		startTime = System.currentTimeMillis();
		pending = true;

		return true;
	}

	/**
	 * The run method simply interrogates the search handler asynchronously
	 * whether a new query has been queued.
	 */
	final class SearchThread extends Thread {
		/**
		 * Delay in milliseconds
		 */
		public int pollDelay = 200;
		@Override
		public void run() {
			while (true) {
				try {
					try {
						Thread.sleep(pollDelay);
					} catch (Exception e) {
						// Woken early by a new query: check it right away.
					}

					if (!active) {
						continue;
					}
					// Check whether enough time has elapsed since the user
					// last made a change to the query.
					if (System.currentTimeMillis() - startTime < (query != null && query.length() < 2
							? SHORT_DELAY_MS : LONG_DELAY_MS)) {
						continue;
					}
					pollDelay = 10000;
					// Check whether an update has been sent or not.
					if (!pending) {
						continue;
					}
					pending = false;

					// Make the search by calling the static method. We keep
					// a reference to the query since the main thread might
					// be modifying.
					String searchQuery = query;
					long searchStarted = System.currentTimeMillis();
					List<IndexEntry> results = search(searchQuery, index, InstantSearchController.this);

					// results = null can be used to indicate search thread
					// is interrupted by next query
					if (results == null) {
						continue;
					}
					long searchDelta = System.currentTimeMillis() - searchStarted;

					if (searchDelta > 500) {
						LOG.info(unnamed.XorStringDecoder.decode("") + getId() + unnamed.XorStringDecoder.decode("") + searchQuery + unnamed.XorStringDecoder.decode("") + results.size() + unnamed.XorStringDecoder.decode("") + searchDelta);
					}

					Vector<Value> targets = new Vector<Value>(results.size());
					Vector<Item> items = new Vector<Item>();
					for (int i = 0; i < results.size(); i++) {
						// Break if somebody interrupted us by queueing up more results.
						if (pending) {
							items.clear();
							break;
						}

						Value value = results.get(i).target;

						if (targets.contains(value)) {
							continue;
						}
			
						// Filter this result if we got origin item as param
						if (excluded != null 
								&& excluded.equals(value)) {
							continue;
						}					

						targets.add(value);

						Item thing = session.fetchItem(value, false, true);

						if (targets.size() >= resultLimit) {
							break;
						}

						items.add(thing);
					}

					// Return the results to the UI.
					if (pending) {
						continue;
					}

					if (items.size() >= 0) {
						callback.showResults(items, true);
					} else {
						callback.onComplete();
					}
				} catch (Exception e) {
					LOG.error(unnamed.XorStringDecoder.decode(""), e);
				}
			}
		}
	}
}
