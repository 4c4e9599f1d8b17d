package com.evnorex.core.model;

import com.evnorex.app.model.Request;

/**
 * A group of search result entries, shown page by page.
 */
public interface ResultGroup {

    int getCount();

    Request getItem(int index);
}
