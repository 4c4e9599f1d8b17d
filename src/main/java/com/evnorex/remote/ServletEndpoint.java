/*
 * Declares a server-side set of the Session operations. Most of its method names match operations
 * that RemoteStub sends, and most methods also take the HttpServletRequest of the call being
 * handled. getResource and isClosed have no match among those names. getRootLocation, setBusy,
 * isClosed and saveEntry take no request.
 */
package com.evnorex.remote;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.Value;

import javax.servlet.http.HttpServletRequest;

public interface ServletEndpoint
{
	public Value getRootLocation() throws Exception;

	public void applyChange(Connection2 item2, HttpServletRequest httpservletrequest) throws Exception;

	public void submitRequest(Item item, HttpServletRequest httpservletrequest) throws Exception;

	/**
	 * Takes only the request, unlike loadDocument, which also takes a name.
	 */
	public ThoughtRecord getResource(HttpServletRequest req) throws Exception;

	public void deleteEntry(Value from, HttpServletRequest httpservletrequest) throws Exception;

	public void linkEntries(Value from, Value to, HttpServletRequest req) throws Exception;

	public void setBusy(boolean busy);

	public boolean isClosed();

	public void saveEntry(Value at) throws Exception;

	public void flushChanges(HttpServletRequest req) throws Exception;

	public Connection2 fetchRecord(Value from, Value to, byte flags, HttpServletRequest req) throws Exception;

	public Item mergeRecords(Item itemToMerge, Item record, byte flags, HttpServletRequest req) throws Exception;

	public ConnectionTable collectRows(Value connectionName, int depth, boolean outDegree, boolean inDegree, boolean recursive, HttpServletRequest req) throws Exception;

	public ThoughtRecord loadDocument(String name, HttpServletRequest req) throws Exception;
}
