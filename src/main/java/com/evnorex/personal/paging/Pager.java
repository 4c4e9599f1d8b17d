package com.evnorex.personal.paging;

import com.evnorex.app.model.Request;
import com.evnorex.core.model.ResultGroup;
import com.evnorex.core.model.SearchResults;
import com.evnorex.personal.file.ui.Theme;
import com.evnorex.personal.toolbar.PageRangePanel;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class Pager extends JPanel {
	protected ResultPanel host = null;
	protected String label = null;
	protected int groupId = -1;
	protected ResultGroup source = null;
	protected SearchResults data = null;
	protected int pageSize = 0;
	protected int pageCount = 0;
	protected int itemCount = 0;
	protected int currentPage = 0;
	protected MainWindow itemStyle = null;
	private static int titleIndex = 0;

	protected PageRangePanel header = null;
	protected PageRangePanel footer = null;

	private Color background = null;
	private static String[] titles = null;

	public static String currentTitle() {
		if (titles != null && titleIndex < titles.length) {
			return LocaleStrings.getInstance().getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + titles[titleIndex++];
		}
		return LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	}

	public void setPage(int page) {
		if (page >= 1 && page <= pageCount) {
			if (currentPage != page) {
				currentPage = page;
				host.showLevel(groupId, currentPage);
			}
		}
	}

	public Pager(ResultPanel parent, int id, String s, int i, ResultGroup j, MainWindow k) {
		this(parent, id, s, i, j, null, k);
	}

	public Pager(ResultPanel parent, int id, String s, int i, SearchResults j, MainWindow k) {
		this(parent, id, s, i, null, j, k);
	}

	protected Pager(ResultPanel parent, int id, String s, int i, ResultGroup j, SearchResults k, MainWindow t) {
		background = SystemColor.window;
		setBackground(background);

		host = parent;
		groupId = id;
		label = s;
		pageSize = i;
		source = j;
		data = k;
		itemStyle = t;

		if (source != null) {
			itemCount = source.getCount();
		} else {
			itemCount = data.getCount();
		}
		pageCount = itemCount / pageSize;
		if (itemCount % pageSize != 0)
			pageCount++;

		currentPage = 1;

		header = new PageRangePanel(this, s, itemCount, pageCount);
		footer = new PageRangePanel(this, s, itemCount, pageCount);

		// Setup ourself
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void render(int theme, boolean init) {
		removeAll();

		int start = pageSize * (currentPage - 1) + 1;
		int end = start + pageSize - 1;

		if (end > itemCount)
			end = itemCount;

		Vector targets = new Vector(end - start + 1);

		if (com.evnorex.personal.system.DialogHelper.isFeatureEnabled()
				&& label.equals(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")))) {
			String title = null;
			for (int i = start; i <= end; i++) {
				title = com.evnorex.personal.exec.DesktopSupport.extractName(String.valueOf(data.getItem(i - 1).getValue()));
				if (title != null) {
					targets.add(title);
				}
			}

			String[] t = new String[targets.size()];
			for (int j = 0; j < t.length; j++) {
				t[j] = (String) targets.elementAt(j);
			}

			titles = com.evnorex.personal.exec.DesktopSupport.processInBatches(t);
			titleIndex = 0;
		}

		header.refreshRange(start, end, currentPage);
		add(header);

		if (!init) {
			host.validate();
			host.repaintNow();
		}

		if (source != null) {
			for (int i = start; i <= end; i++) {
				add(new Theme(i, this, source.getItem(i - 1), theme, itemStyle));

				if (!init) {
					host.validate();
					host.repaintNow();
				}
			}
		} else {
			for (int i = start; i <= end; i++) {
				add(new Theme(i, this, data.getItem(i - 1), theme, itemStyle));

				if (!init) {
					host.validate();
					host.repaintNow();
				}
			}
		}

		if (currentPage > 1 || host.getEntryCount() == groupId) {
			footer.refreshRange(start, end, currentPage);
			add(footer);

			if (!init) {
				host.validate();
				host.repaintNow();
			}
		}

		validate();
	}

	public void addEntry(Request request, String internalId) {
		host.fireEntryAdded(request, internalId);
	}

	public void updateEntry(Request request, String internalId) {
		host.fireTagAdded(request, internalId);
	}

	public void removeEntry(Request request, String internalId) {
		host.fireValueChanged(request, internalId);
	}
}
