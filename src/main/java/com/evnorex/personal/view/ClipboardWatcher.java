package com.evnorex.personal.view;

import com.evnorex.common.index.search.IndexEntry;
import com.evnorex.graph.Document2;
import com.evnorex.events.Callback;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.desktop.FileText;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.ClipboardCallback;
import com.evnorex.personal.system.io.ClipboardWorker;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.servlet.cache.TextUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Monitors the system clipboard and opens nodes matching its text or files
 * in the main window.
 */
public final class ClipboardWatcher implements ClipboardCallback {

	final class ESPMatch {

		public static final int TYPE_PREFIX = 2;
		public static final int TYPE_EXACT = 1;

		Value item;
		int type;

		public ESPMatch(Value item, int type) {
			this.item = item;
			this.type = type;
		}
	}

	private final class ESPTimerTask extends TimerTask {

		private ClipboardWatcher owner;

		public ESPTimerTask(ClipboardWatcher owner) {
			this.owner = owner;
		}

		public void pollClipboard() {
			if (MainWindow.settings == null || !MainWindow.settings.bottomLayoutKey) {
				return;
			}
			if (context.getConfig() == null) {
				return;
			}

			ModelFacade facade = ModelFacade.forWindow(context);
			Clipboard clipboard = null;
			Transferable transfer = null;
			try {
				clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				transfer = clipboard.getContents(this);
			}
			catch (Exception e) {
				LOG.error(XorStringDecoder.decode(""), e);
				return;
			}
			if (transfer == null) {
				return;
			}
			if (transfer.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				Object obj = null;
				try {
					obj = transfer.getTransferData(DataFlavor.javaFileListFlavor);
					if (obj == null) {
						String s = XorStringDecoder.decode("")
								+ DataFlavor.javaFileListFlavor.getHumanPresentableName();
						throw new Exception(s);
					}
				}
				catch (Exception e) {
					LOG.error(e.getMessage());
					return;
				}
				if (obj instanceof List<?>) {
					List<?> list = (List<?>) obj;
					int text = list.hashCode();
					if (text == lastClipboardHash) {
						return;
					}
					lastClipboardHash = text;
					if (DialogHelper.isPrimaryMode() && DialogHelper.applyWindowOption(context, true)) {
						return;
					}
					for (Iterator<?> i = list.iterator(); i.hasNext();) {
						File file = (File) i.next();
						String path = file.getAbsolutePath();
						Vector<?> nodes = facade.listByName(path, false);
						if (nodes.size() == 1) {
							Value item = (Value) nodes.get(0);
							context.openLocation(item);
							return;
						}
					}

				}
			}
			else if (transfer != null && transfer.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				try {
					String text = (String) transfer.getTransferData(DataFlavor.stringFlavor);
					if (text.equals(lastClipboardText)) {
						return;
					}

					lastClipboardText = text;

					if (DialogHelper.isPrimaryMode() && DialogHelper.applyWindowOption(context, true)) {
						return;
					}
					text = text.trim();
					Value item = null;
					Vector<?> exact = facade.listByName(text, false);
					if (exact.size() == 1) {
						item = (Value) exact.get(0);
						context.openLocation(item);
						return;
					}

					String[] tokens = tokenize(text, maxTextChars);

					if (autoScan) {
						processTokens(tokens);
					}

					ESPMatch[] matches = null;
					int limit = maxTokens;
					if (tokens.length < maxTokens) {
						limit = tokens.length;
					}
					long start = System.currentTimeMillis();
					for (int i = 0; i < limit; i++) {
						matches = findMatches(tokens[i]);
						if ((matches != null) && (matches.length > 0)) {
							if (matches.length == 1) {
								context.openLocation(matches[0].item);
								long time = System.currentTimeMillis() - start;
								LOG.debug(XorStringDecoder.decode("") + limit + XorStringDecoder.decode("") + time);
								break;
							}
						}
					}
				}
				catch (Exception e) {
					LOG.error(XorStringDecoder.decode(""), e);
				}
			}
		}

		@Override
		public void run() {
			if (worker == null && DialogHelper.isPrimaryMode() && MainWindow.settings.dirty) {
				worker = new ClipboardWorker();
				worker.attach(owner);
				worker.begin();
			}
			if (MainWindow.settings == null || !MainWindow.settings.bottomLayoutKey) {
				return;
			}
			pollClipboard();
		}
	}

	final int maxTextChars = 1024 * 1024;
	final int maxFileChars = 1024 * 1024 * 2;
	private int lastClipboardHash = 0;

	public void stopWorker() {
		if (DialogHelper.isPrimaryMode() && worker != null) {
			worker.stop();
			worker = null;
		}
	}

	/**
	 * Stops the clipboard worker; the timer starts it again when the settings
	 * ask for it.
	 */
	public void reset() {
		stopWorker();
		history.clear();
	}

	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;

	static final boolean ENABLED = true;
	static final Logger LOG = LoggerFactory.getLogger(ClipboardWatcher.class);

	private String lastClipboardText = XorStringDecoder.decode("");

	TimerTask task;
	MainWindow context;
	Timer timer;
	ClipboardWorker worker;
	Vector history;
	int historySize = 3;
	int maxTokens = 64 * 64;
	int minLength = 3;
	long intervalMillis = 5000;

	boolean autoScan = false;

	public ClipboardWatcher(MainWindow context) {
		this.task = new ESPTimerTask(this);
		this.context = context;
		this.history = new Vector();
		this.worker = null;
		this.timer = new Timer();
		this.timer.schedule(this.task, this.intervalMillis, this.intervalMillis);
	}

	private int processTokens(String[] tokens) {
		long time = System.currentTimeMillis();
		ESPMatch[] matches = null;
		ModelFacade facade = ModelFacade.forWindow(context);
		ArrayList<Value> matched = new ArrayList<>();
		ArrayList<Value> newNodes = new ArrayList<>();
		for (int i = 0; i < tokens.length; i++) {
			matches = findMatches(tokens[i]);
			if (matches == null || matches.length <= 0) {
				continue;
			}
			for (int z = 0; z < matches.length; z++) {
				if (matches.length == 1) {
					if (matched.contains(matches[z].item)) {
						// not first encountered
						if (!newNodes.contains(matches[z].item)) {
							newNodes.add(matches[z].item);
						}
					}
					else {
						matched.add(matches[z].item);
					}
				}
			}
		}

		matched = newNodes;
		if (newNodes.size() != 0) {
			Collections.reverse(newNodes);
			Vector groups = new Vector();
			Callback message = new Callback(this);
			message.setCode((short) 0xaa);
			message.setMode((short) 0xa7);
			Vector items = new Vector();
			for (Iterator<Value> i = newNodes.iterator(); i.hasNext();) {
				Value item = (Value) i.next();
				items.add(facade.fetchItem(item, false, false));
			}
			message.setPayload(new GroupResult(groups, items));
			context.addFilter(message);
		}
		long time2 = System.currentTimeMillis() - time;
		LOG.debug(XorStringDecoder.decode("") + tokens.length + XorStringDecoder.decode("") + time2
				+ XorStringDecoder.decode("") + newNodes.size() + XorStringDecoder.decode(""));
		return newNodes.size();
	}

	@Override
	public void onText(String text) {
		if (!DialogHelper.isPrimaryMode()) {
			return;
		}
		if (context.getConfig() == null) {
			return;
		}
		if (!ModelFacade.forWindow(context).hasEngine()) {
			return;
		}
		if (DialogHelper.applyWindowOption(context, true)) {
			return;
		}
		if (text.trim().length() == 0) {
			return;
		}
		if (!MainWindow.settings.dirty) {
			return;
		}
		ESPMatch[] matches = findMatches(text);
		if (matches != null && matches.length > 0) {
			ESPMatch match = matches[0];
			context.openLocation(match.item);
		}
	}

	private boolean isSearchable(String text) {
		if (text.length() < minLength) {
			return false;
		}
		if (MainWindow.settings.caseSensitive) {
			if (text.toLowerCase().equals(text)) {
				return false;
			}
		}
		return true;
	}

	private ESPMatch[] findMatches(String token) {
		this.history.add(token);
		if (this.history.size() > this.historySize) {
			this.history.remove(0);
		}
		ESPMatch[] matches = null;

		// Keep trying for the longest word sequences first
		String first;

		int maxLen = this.historySize;
		if (maxLen > this.history.size()) {
			maxLen = this.history.size();
		}

		while (matches == null && maxLen > 0) {
			StringBuilder pattern = new StringBuilder();
			for (int i = 0; i < maxLen; i++) {
				first = (String) this.history.get(this.history.size() - maxLen + i);
				pattern.append(first + XorStringDecoder.decode(""));
			}
			token = pattern.toString().trim();
			if (!isSearchable(token)) {
				return matches;
			}
			matches = lookupWords(token);
			maxLen--;
		}
		return matches;
	}

	private ESPMatch[] lookupWords(String text) {
		ModelFacade facade = ModelFacade.forWindow(context);
		Value[] matches = null;
		matches = facade.listKeys(text);
		if (matches == null || matches.length == 0) {
			ESPMatch[] typeMatches = null;
			text = text.toLowerCase() + XorStringDecoder.decode("");
			List locations = facade.findTags(text);
			Document2 nodes = context.getConfig();
			if (locations != null && !locations.isEmpty()) {
				List filtered = new ArrayList();
				for (Iterator it = locations.iterator(); it.hasNext();) {
					IndexEntry entry = (IndexEntry) it.next();
					String prefix = entry.text.toLowerCase();
					if (prefix.startsWith(text)) {
						Value val = entry.target;
						if (nodes.getItem(val) == null) {
							ESPMatch matchResult = new ESPMatch(val, ESPMatch.TYPE_PREFIX);
							filtered.add(matchResult);
						}
					}
				}
				typeMatches = (ESPMatch[]) filtered.toArray(new ESPMatch[] {});
			}
			return typeMatches;
		}
		else {
			ESPMatch[] typeMatches = new ESPMatch[matches.length];
			for (int z = 0; z < matches.length; z++) {
				typeMatches[z] = new ESPMatch(matches[z], ESPMatch.TYPE_EXACT);
			}
			return typeMatches;
		}
	}

	private String[] tokenize(String text, int limit) {
		if (text.length() > limit) {
			text = text.substring(0, limit);
		}
		text = TextUtils.normalize(text);
		String[] tokens = text.split(XorStringDecoder.decode(""));
		return tokens;
	}

	@Override
	public void onWordAdded(String word) {
	}

	public void scanFiles(File[] files) {
		context.setWaitCursor(true);
		int total = 0;
		if (files != null) {
			for (File f : files) {
				String text = FileText.readText(f);
				String[] tokens = tokenize(text, maxFileChars);
				total += processTokens(tokens);
			}
		}
		context.setWaitCursor(false);
		if (total == 0) {
			LocaleStrings strings = LocaleStrings.getInstance();
			String message = strings.getText(XorStringDecoder.decode(""));
			context.updateEditors(message);
		}
	}
}
