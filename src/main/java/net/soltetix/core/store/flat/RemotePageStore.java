package net.soltetix.core.store.flat;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import net.soltetix.core.model.Entry;
import net.soltetix.core.store.file.PageSpec;
import net.soltetix.core.util.config.Configurable;

public interface RemotePageStore extends Remote, Configurable {
	long seekToLineStart(Entry entry, PageSpec spec, long offset) throws
		IOException,RemoteException
	;

	long findLine(Entry entry, PageSpec spec, String token) throws
		IOException,RemoteException
	;

	long skipBlankLines(Entry entry, PageSpec spec) throws
		IOException
	;

	String readLineAt(Entry entry, PageSpec spec, long offset) throws
		IOException,RemoteException
	;

	long randomLine(Entry entry, PageSpec spec) throws
		IOException
	;

	long findContaining(Entry entry, PageSpec spec, long offset, String token) throws
		IOException,RemoteException
	;

	void release();
}
