/*
 * Parses an address string into a display name and a title as soon as it is constructed, and
 * records in parsed whether it succeeded. parse narrows the text in stages: first the region
 * between an outer pair of markers, then an href between a second pair, then an optional
 * display-name part. Markers are found in a lowercased copy, but the cuts are made on the text
 * itself, so its case is kept. The remaining text goes through a fixed chain of k.C calls and is
 * joined with the display name. If the href holds all three required markers, it is split into
 * three values and reordered into the title; otherwise the href itself becomes the title.
 */
package com.evnorex.personal.net;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class AddressParser {
	static final Logger log = LoggerFactory.getLogger(AddressParser.class);
	/**
	 * Chooses, inside parse, between passing the display-name part through k.C calls and a cut, or
	 * replacing it with a decoded constant.
	 */
	private boolean stripping = false;
	/**
	 * Becomes true only when parse reaches its last step.
	 */
	protected boolean parsed;
	protected String source;
	protected String title;
	protected String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public String getTitle() {
		return title;
	}

	public static void main(String[] args) {
		final String source = XorStringDecoder.decode("");
		AddressParser value = new AddressParser(source);
		log.debug(value.displayName);
		log.debug(value.title);
	}

	/**
	 * 解析に成功するかどうかを返す
	 */
	public static boolean isValid(String string) {
		return new AddressParser(string).parsed;
	}

	protected void parse() {
		// Results are reset first, so a parse that returns early leaves title and displayName null
		// and parsed false.
		this.title = null;
		this.displayName = null;
		this.parsed = false;
		if (this.source == null) {
			return;
		}
		String finderSource = this.source;
		int start = -1;
		int end = -1;
		// The lowercased copy makes the marker search case-insensitive; its indices are then used
		// to cut finderSource.
		String title = finderSource.toLowerCase();
		start = title.indexOf(XorStringDecoder.decode(""));
		end = title.indexOf(XorStringDecoder.decode(""));
		if (start == -1 || end == -1) {
			return;
		}
		// Moves start 5 characters past where the marker begins, so the cut keeps only the text
		// between the two markers.
		start += 5;
		finderSource = finderSource.substring(start, end);
		title = finderSource.toLowerCase();
		String href = XorStringDecoder.decode("");
		start = title.indexOf(XorStringDecoder.decode(""));
		end = title.indexOf(XorStringDecoder.decode(""));
		if (start == -1 || end == -1) {
			return;
		}
		start += 5;
		href = finderSource.substring(start, end);
		// Keeps only the text before the href's start marker; subtracting 5 undoes the offset
		// added above.
		finderSource = finderSource.substring(0, start - 5);
		title = finderSource.toLowerCase();
		String displayName = XorStringDecoder.decode("");
		start = title.indexOf(XorStringDecoder.decode(""));
		end = title.indexOf(XorStringDecoder.decode(""));
		// The display-name part is optional: if its markers are missing, displayName keeps its
		// decoded default and parsing goes on.
		if (start != -1 && end != -1) {
			start += 6;
			displayName = finderSource.substring(start, end);
			finderSource = finderSource.substring(0, start - 6);
			if (stripping) {
				title = finderSource.toLowerCase();
				displayName = org.apache.commons.c.k.C(displayName, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
				displayName = org.apache.commons.c.k.C(displayName, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
				end = displayName.indexOf(XorStringDecoder.decode(""));
				if (end != -1) {
					displayName = displayName.substring(0, end);
				}
			} else {
				displayName = XorStringDecoder.decode("");
			}
		}
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		finderSource = org.apache.commons.c.k.C(finderSource, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		this.displayName = XorStringDecoder.decode("") + displayName + XorStringDecoder.decode("") + finderSource;
		boolean status = true;
		// status stays true only if all three markers occur in href.
		status &= href.indexOf(XorStringDecoder.decode("")) != -1;
		status &= href.indexOf(XorStringDecoder.decode("")) != -1;
		status &= href.indexOf(XorStringDecoder.decode("")) != -1;
		if (status) {
			href = org.apache.commons.c.k.C(href, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			end = href.indexOf(XorStringDecoder.decode(""));
			// firstValue is the text before the first marker, and href keeps the rest starting at
			// that marker. The same pattern then yields secondValue.
			String firstValue = href.substring(0, end);
			href = href.substring(end);
			href = org.apache.commons.c.k.C(href, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			end = href.indexOf(XorStringDecoder.decode(""));
			String secondValue = href.substring(0, end);
			href = href.substring(end);
			href = org.apache.commons.c.k.C(href, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			// Drops the last character of what remains.
			String thirdValueString = href.substring(0, href.length() - 1);
			// The title puts the three values in the order third, first, second.
			this.title = thirdValueString + XorStringDecoder.decode("") + firstValue + XorStringDecoder.decode("") + secondValue;
		} else {
			this.title = href;
		}
		this.parsed = true;
	}

	/**
	 * Parsing runs in the constructor, so the getters and isValid reflect the source given here.
	 */
	public AddressParser(String address) {
		this.source = address;
		parse();
	}

	public String getSource() {
		return source;
	}
}
