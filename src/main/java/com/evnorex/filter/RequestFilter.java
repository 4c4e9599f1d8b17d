package com.evnorex.filter;

import javax.servlet.http.HttpServletRequest;

import com.evnorex.graph.Item;

/** Decides whether an item may be handed to the client that sent the request. */
public interface RequestFilter
{
	boolean accept(Item item, HttpServletRequest request);
}
