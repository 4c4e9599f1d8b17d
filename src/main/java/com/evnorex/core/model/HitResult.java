package com.evnorex.core.model;

/**
 * A keyword line of a search result: its kind (0 a word to search for again,
 * 1, 2 and 4 further kinds of line) and its text.
 */
public interface HitResult {

    int getType();

    String getText();
}
