package com.evnorex.personal.editor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Turns the text of a note into HTML that can stand inside a page.
 */
public final class NoteFormat {

	private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private NoteFormat() {
	}

	/**
	 * Answers the body of a note kept as HTML, or a plain note escaped with
	 * its line breaks kept
	 */
	public static String toHtml(String notes) {
		if (notes == null) {
			return "";
		}
		Matcher body = BODY.matcher(notes);
		if (body.find()) {
			return body.group(1);
		}
		if (notes.trim().startsWith("<")) {
			return notes;
		}
		return StringEscapeUtils.escapeHtml(notes).replace("\n", "<br>\n");
	}
}
