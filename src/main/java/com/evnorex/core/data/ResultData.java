package com.evnorex.core.data;

import com.evnorex.core.model.HitResult;
import com.evnorex.core.model.SearchResults;

import java.util.Enumeration;

/**
 * A search result as the result panel loads it: a title, keyword lines, and
 * the entries, both in one list and in named groups.
 */
public interface ResultData extends SearchResults {

    String getTitle();

    /** the number of keyword lines */
    int size();

    HitResult getEntry(int index);

    boolean hasGroup(String name);

    ResultGroup getGroup(String name);

    /** the groups, as ResultGroups */
    Enumeration groups();
}
