package com.evnorex.core.markup.html;

import java.io.IOException;

import com.evnorex.personal.util.HtmlUtil;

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
		if (html == null) {
			return "";
		}
		try {
			return HtmlUtil.toPlainText(html);
		} catch (IOException e) {
			return html;
		}
	}
}
