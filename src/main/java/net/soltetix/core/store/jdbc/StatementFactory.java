package net.soltetix.core.store.jdbc;

import net.soltetix.MessageException;
import net.soltetix.core.model.Entry;

public interface StatementFactory {
	StatementHolder openByKeyPattern(Entry entry,
		String keyPattern) throws MessageException;

	StatementHolder openRandom(Entry entry) throws MessageException;

	StatementHolder openAtOffset(Entry entry,
		long offset) throws MessageException;

	StatementHolder openAfterOffset(Entry entry,
		long offset) throws MessageException;

	StatementHolder openAtKey(Entry entry,
		String exactKey) throws MessageException;

	StatementHolder openAll(Entry entry) throws
		MessageException;

	StatementHolder openBeforeOffset(Entry entry,
		long offset) throws MessageException;

	StatementHolder openByExactKey(Entry entry,
		String exactKey) throws MessageException;

	StatementHolder openAtLine(Entry entry,
		long atLine) throws MessageException;

	StatementHolder openLast(Entry entry) throws
		MessageException;

	StatementHolder openDefault(Entry entry) throws
		MessageException;
}
