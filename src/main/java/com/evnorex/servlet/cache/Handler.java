package com.evnorex.servlet.cache;

/** Keeps the records a client sends in its HTTP session: adds them, removes them, or starts afresh. */
public interface Handler
{
	void addRecords(Command2 store, Object requestInfo) throws Exception;

	void removeRecords(Command2 store, Object requestInfo) throws Exception;

	void resetStore(Object requestInfo) throws Exception;
}
