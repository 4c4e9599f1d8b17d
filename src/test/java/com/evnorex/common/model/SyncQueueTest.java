package com.evnorex.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;

public class SyncQueueTest {

	@Test
	public void changesMadeWhileTheWorkerHandsOutEventsAreCountedOnceEach() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:syncqueue");
		try {
			IndexManager brain = new IndexManager(new File(System.getProperty("java.io.tmpdir"), "queue-test"),
					"queue-test", "b1", 1, 1, false, null, connection, new StatementCache(connection), null);
			SyncQueue writer = brain.getWriter();
			final AtomicInteger heard = new AtomicInteger();
			writer.addListener(new Listener() {
				public void onEvent(Value target, int param, int kind, int category, long createdAt, int flags, int priority) {
					heard.incrementAndGet();
				}

				public boolean isActive() {
					return false;
				}
			});
			// changes keep coming in on this thread while the queue's worker hands them out
			long stop = System.currentTimeMillis() + 1500;
			for (int i = 0; System.currentTimeMillis() < stop; i++) {
				brain.getNotifier().notifyChange(null, i, 1, 1);
				long sent = System.nanoTime();
				while (System.nanoTime() - sent < 5000) {
					Thread.yield();
				}
			}
			writer.pause();
			Thread.sleep(300);
			assertTrue("the changes reach the brain's listeners", heard.get() > 0);
			assertEquals(heard.get(), writer.getProcessedCount());
		} finally {
			connection.close();
		}
	}
}
