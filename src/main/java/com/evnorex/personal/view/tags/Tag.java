package com.evnorex.personal.view.tags;

/**
 * A tag that can be put on items and used as a search filter; the palette's colour entries are tags.
 */
public interface Tag {

	String getName();
}
