package com.evnorex.core.markup.html;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * An HTML text, read for the text it shows.
 */
public final class HtmlDocument {

	private final String html;

	public HtmlDocument(String html) {
		this.html = html;
	}

	/**
	 * Answers the text of the document without its markup
	 */
	public String getText() {
		final StringBuilder text = new StringBuilder();
		if (html == null) {
			return "";
		}
		try {
			new ParserDelegator().parse(new StringReader(html), new HTMLEditorKit.ParserCallback() {
				@Override
				public void handleText(char[] data, int pos) {
					text.append(data);
				}

				@Override
				public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
					if (tag.breaksFlow() && text.length() > 0) {
						text.append('\n');
					}
				}
			}, true);
		} catch (IOException e) {
			return html;
		}
		return text.toString();
	}
}
