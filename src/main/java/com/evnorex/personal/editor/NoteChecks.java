package com.evnorex.personal.editor;

import java.util.regex.Pattern;

/**
 * Checks on the HTML of a note.
 */
public final class NoteChecks {

	private static final Pattern MEDIA = Pattern.compile("<(img|object|embed|video|audio|iframe|applet)\\b",
			Pattern.CASE_INSENSITIVE);

	private NoteChecks() {
	}

	/**
	 * Answers whether the note shows an image or other embedded media
	 */
	public static boolean hasMedia(String html) {
		return html != null && MEDIA.matcher(html).find();
	}
}
