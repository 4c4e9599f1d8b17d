package com.evnorex.personal.toolbar;

import com.evnorex.personal.paging.Pager;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * Panel showing an optional title with the current item range and page count, followed by an
 * optional pagination bar.
 */
public final class PageRangePanel extends JPanel {
	protected int pageCount;
	protected static final int gap = 10;
	protected static final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	protected static final int padding = 10;
	protected PaginationPanel pageBar;
	protected static Color textColor = null;
	protected static Font labelFont = null;
	protected int barSize;
	protected static final int borderWidth = 3;
	protected Pager listener;
	protected String title;
	protected static Color background = null;

	public void refreshRange(int item0, int items, int page) {
		removeAll();

		LocaleStrings strings = LocaleStrings.getInstance();
		String items_ = strings.getText(XorStringDecoder.decode(""));
		String pages_ = strings.getText(XorStringDecoder.decode(""));

		String memo = null;

		if(title!=null&&title.length()>0) {
			memo = title;
		}

		if(pageCount>0&&item0>0&&items>=item0) {
			if(item0==items) {
				if(memo!=null) {
					memo += XorStringDecoder.decode("");
					memo += item0;
					memo += XorStringDecoder.decode("");
					memo += pages_;
					memo += XorStringDecoder.decode("");
					memo += pageCount;
				} else {
					memo = item0+XorStringDecoder.decode("");
					memo += pages_;
					memo += XorStringDecoder.decode("");
					memo += pageCount;
				}
			} else {
				if(memo!=null) {
					memo += XorStringDecoder.decode("");
					memo += item0;
					memo += XorStringDecoder.decode("");
					memo += items_;
					memo += XorStringDecoder.decode("");
					memo += items;
					memo += XorStringDecoder.decode("");
					memo += pages_;
					memo += XorStringDecoder.decode("");
					memo += pageCount;
				} else {
					memo = item0+XorStringDecoder.decode("");
					memo += items_;
					memo += XorStringDecoder.decode("");
					memo += items;
					memo += XorStringDecoder.decode("");
					memo += pages_;
					memo += XorStringDecoder.decode("");
					memo += pageCount;
				}
			}
		}

		Dimension horizontalGap = new Dimension(padding, 0);

		JPanel labels = new JPanel();

		labels.setBackground(background);
		labels.setLayout(new BoxLayout(labels, BoxLayout.X_AXIS));
		labels.add(Box.createRigidArea(horizontalGap));
		if(memo!=null) {
			JLabel text = new JLabel(memo);

			text.setFont(labelFont);
			text.setForeground(textColor);

			labels.add(text);
		}
		labels.add(Box.createRigidArea(horizontalGap));

		add(labels, XorStringDecoder.decode(""));

		if(pageBar!=null) {
			add(pageBar, XorStringDecoder.decode(""));
			pageBar.rebuild(page);
		}

		validate();
	}

	public PageRangePanel(Pager listener, String title, int pageCount, int barSize) {
		labelFont = getFont();

		textColor = SystemColor.windowText;
		background = ResultPanel.blendColors(SystemColor.textHighlight, SystemColor.window, 0.5);

		this.listener = listener;
		this.title = title;
		this.pageCount = pageCount;
		this.barSize = barSize;

		pageBar = this.barSize>0?new PaginationPanel(this, this.barSize):null;

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));
		setBackground(background);
	}

	public void notifyPageChanged(int page) {
		if(listener!=null) {
			listener.setPage(page);
		}
	}
}
