package com.evnorex.core.data;

import java.util.Iterator;

/**
 * A named group of a search result; its entries are Requests.
 */
public interface ResultGroup extends com.evnorex.core.model.ResultGroup {

    int size();

    Iterator iterator();
}
