/*
 * Holds the latest login, item and page SearchResult per session name in three tables; each upload
 * replaces the earlier result for that name, and Hashtable rejects a null name or result with
 * NullPointerException.
 */
package com.evnorex.applet.request;

import java.util.Hashtable;

import com.evnorex.ui.SearchResult;

/** Keeps the results the worker received, by session name, until the applet shows them. */
public final class Uploader
{
	private final Hashtable loginResults = new Hashtable();
	private final Hashtable itemResults = new Hashtable();
	private final Hashtable pageResults = new Hashtable();

	public synchronized void uploadLoginResult(String session, SearchResult result)
	{
		loginResults.put(session, result);
	}

	public synchronized void uploadItemResult(String session, SearchResult result)
	{
		itemResults.put(session, result);
	}

	public synchronized void uploadPageResult(String session, SearchResult result)
	{
		pageResults.put(session, result);
	}

	/**
	 * Reads the page table, returning null when nothing was stored; findRecipientByName reads
	 * login results and getRecipient reads item results.
	 */
	public synchronized SearchResult findRecipient(String session)
	{
		return (SearchResult) pageResults.get(session);
	}

	public synchronized SearchResult findRecipientByName(String session)
	{
		return (SearchResult) loginResults.get(session);
	}

	public synchronized SearchResult getRecipient(String session)
	{
		return (SearchResult) itemResults.get(session);
	}
}
