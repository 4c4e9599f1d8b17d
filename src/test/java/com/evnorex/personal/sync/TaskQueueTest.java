package com.evnorex.personal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.view.nodes.SimpleViewSyncer;

public class TaskQueueTest {

	/** An edit that records what it does in a list, as a task writes to the brain. */
	static final class RecordingTask extends SyncTask {
		private final List<String> log;

		RecordingTask(String name, List<String> log) {
			super(name);
			this.log = log;
		}

		@Override
		public boolean prepare() {
			log.add(getName());
			return true;
		}

		@Override
		public boolean apply() {
			log.remove(getName());
			return true;
		}
	}

	@Test
	public void undoTakesBackTheLastEditAndRedoDoesItAgain() throws Exception {
		List<String> log = new ArrayList<String>();
		TaskQueue queue = TaskQueue.createDefault();
		assertTrue(queue.offer(new RecordingTask("first", log)));
		assertTrue(queue.offer(new RecordingTask("second", log)));
		assertEquals("[first, second]", log.toString());

		assertTrue(queue.applyNext());
		assertEquals("[first]", log.toString());
		assertTrue(queue.restoreFromHistory());
		assertEquals("[first, second]", log.toString());

		// a new edit after an undo drops what could be redone
		assertTrue(queue.applyNext());
		assertTrue(queue.offer(new RecordingTask("third", log)));
		assertFalse(queue.restoreFromHistory());
		assertEquals("[first, third]", log.toString());
	}

	@Test
	public void editsBetweenBeginAndCommitAreUndoneAndRedoneAsOneStep() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:taskgroup");
		try {
			IndexManager brain = new IndexManager(new File(System.getProperty("java.io.tmpdir"), "group-test"),
					"group-test", "b1", 1, 1, false, null, connection, new StatementCache(connection), null);
			List<String> log = new ArrayList<String>();
			TaskQueue queue = TaskQueue.getInstance(brain);
			assertTrue(queue.offer(new RecordingTask("before", log)));

			queue.begin(brain);
			assertTrue(queue.offer(new RecordingTask("first", log)));
			assertTrue(queue.offer(new RecordingTask("second", log)));
			queue.commit();
			// an edit after the commit is a step of its own
			assertTrue(queue.offer(new RecordingTask("after", log)));
			assertEquals("[before, first, second, after]", log.toString());
			assertTrue(queue.applyNext());

			assertTrue(queue.applyNext());
			assertEquals("both edits of the group are taken back", "[before]", log.toString());
			assertTrue(queue.restoreFromHistory());
			assertEquals("[before, first, second]", log.toString());
			assertTrue(queue.applyNext());
			assertTrue(queue.applyNext());
			assertEquals("[]", log.toString());
		} finally {
			TaskQueue.removeManager("group-test");
			connection.close();
		}
	}

	@Test
	public void aViewCheckOfTheOpenEndsTheGroupItBegins() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:viewsync");
		try {
			connection.createStatement().execute(TextFormat.createTablesSql());
			IndexManager brain = new IndexManager(new File(System.getProperty("java.io.tmpdir"), "view-test"),
					"view-test", "b1", 1, 1, false, null, connection, new StatementCache(connection), null);
			new SimpleViewSyncer(brain, 1).sync();
			List<String> log = new ArrayList<String>();
			TaskQueue queue = TaskQueue.getInstance(brain);
			assertTrue(queue.offer(new RecordingTask("first", log)));
			assertTrue(queue.offer(new RecordingTask("second", log)));
			assertTrue(queue.applyNext());
			assertEquals("later edits are steps of their own", "[first]", log.toString());
		} finally {
			TaskQueue.removeManager("view-test");
			connection.close();
		}
	}
}
