package com.evnorex.personal.util;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/** Turns an item's HTML body into the plain text that gets indexed. */
public final class HtmlUtil {

	private HtmlUtil() {
	}

	/** The text of the HTML without its tags, title and style sheet; block ends become line breaks. */
	public static String toPlainText(String html) throws IOException {
		if (html == null) {
			return null;
		}
		final StringBuilder text = new StringBuilder();
		new ParserDelegator().parse(new StringReader(html), new HTMLEditorKit.ParserCallback() {
			private int hidden;

			@Override
			public void handleText(char[] data, int pos) {
				if (hidden == 0) {
					text.append(data);
				}
			}

			@Override
			public void handleEndTag(HTML.Tag tag, int pos) {
				if (tag == HTML.Tag.STYLE || tag == HTML.Tag.TITLE) {
					hidden--;
				}
			}

			@Override
			public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
				if (tag == HTML.Tag.STYLE || tag == HTML.Tag.TITLE) {
					hidden++;
				}
				if (tag.breaksFlow() && text.length() > 0) {
					text.append('\n');
				}
			}

			@Override
			public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
				if (tag == HTML.Tag.BR) {
					text.append('\n');
				}
			}
		}, true);
		return text.toString().trim();
	}
}
