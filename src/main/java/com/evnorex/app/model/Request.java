package com.evnorex.app.model;

/**
 * One entry of a search result: its kind, the id or key of what it points at,
 * and the value (a thought key) it carries.
 */
public interface Request {

    String getType();

    String getId();

    String getKey();

    Object getValue();
}
