/*
 * Declares the operations a session performs on its store: parsing and writing records and
 * connections, linking values, running queries into a connection table and applying filters. Every
 * operation except reset and flush declares that it may throw any exception, so callers must
 * handle failure from each read or write.
 */
package com.evnorex.data.store;

import com.evnorex.filter.RequestFilter;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;

/** The store a session reads records and links from and writes them to. */
public interface Pool
{
	void parseRecord(ThoughtRecord record, Value source) throws Exception;

	void writeConnection(Connection2 connection) throws Exception;

	void applyRelation(CompositeValue source, byte flavor, ConnectionTable graph) throws Exception;

	Connection2 linkNodes(CompositeValue from, CompositeValue to, byte flavor) throws Exception;

	Item relateRecords(Item newItem, Item parent, byte delta) throws Exception;

	void ensureKeys(Item head) throws Exception;

	void linkBoth(CompositeValue from, CompositeValue to) throws Exception;

	String findFirstName() throws Exception;

	void execute(CompositeValue obj) throws Exception;

	void selectInto(String query, byte flavor, String sourceName, CompositeValue datum, ConnectionTable graph) throws Exception;

	void applyFilter(RequestFilter filter) throws Exception;

	/**
	 * reset and flush declare no checked exception, so they can be called from cleanup code
	 * without a try.
	 */
	void reset();

	void flush();
}
