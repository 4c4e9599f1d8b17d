package com.evnorex.core.model;

import com.evnorex.app.model.Request;

/**
 * All entries of a search result in one list, shown page by page.
 */
public interface SearchResults {

    int getCount();

    Request getItem(int index);
}
