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
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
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

		/** Undoes only while it is the latest edit in effect, as the steps of a group are undone last first. */
		@Override
		public boolean apply() {
			return log.get(log.size() - 1).equals(getName()) && log.remove(getName());
		}
	}

	/** A rename as TitledSyncTask makes it, doing and undoing into the list. */
	static final class RenameTask extends BaseRecordTask {
		private final List<String> log;

		RenameTask(Value thought, String title, List<String> log) {
			super(title, thought, null);
			this.log = log;
		}

		@Override
		public boolean execute() {
			log.add(getName());
			return true;
		}

		@Override
		public boolean revert() {
			log.add("undo " + getName());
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

	/** The queue keeps the last hundred edits for undo (TaskQueue(100)): the oldest goes. */
	@Test
	public void undoReachesBackAHundredEdits() throws Exception {
		List<String> log = new ArrayList<String>();
		TaskQueue queue = TaskQueue.createDefault();
		for (int i = 0; i <= 100; i++) {
			assertTrue(queue.offer(new RecordingTask("e" + i, log)));
		}
		int undone = 0;
		while (queue.applyNext()) {
			undone++;
		}
		assertEquals(100, undone);
		assertEquals("[e0]", log.toString());
	}

	/** Closing a brain stops its queue (MainWindow: SchedulerPolicy.of(this).stop()): edits kept for undo go, edits made then are kept for none until it starts again. */
	@Test
	public void aStoppedQueueKeepsNoEditsForUndo() throws Exception {
		List<String> log = new ArrayList<String>();
		TaskQueue queue = TaskQueue.createDefault();
		assertTrue(queue.offer(new RecordingTask("first", log)));
		queue.getScheduler().stop();
		assertFalse(queue.applyNext());
		assertTrue(queue.offer(new RecordingTask("second", log)));
		assertFalse(queue.applyNext());
		queue.getScheduler().start();
		assertTrue(queue.offer(new RecordingTask("third", log)));
		assertTrue(queue.applyNext());
		assertEquals("[first, second]", log.toString());
	}

	/** Edits of one item in a row fold into the first (BaseRecordTask.merge): one undo step; an edit of another item is a step of its own. */
	@Test
	public void editsOfOneItemInARowAreUndoneAsOneStep() throws Exception {
		List<String> log = new ArrayList<String>();
		TaskQueue queue = TaskQueue.createDefault();
		Value a = ValueUtil.newIntegerValue(1), b = ValueUtil.newIntegerValue(2);
		assertTrue(queue.offer(new RenameTask(a, "a1", log)));
		assertTrue(queue.offer(new RenameTask(a, "a2", log)));
		assertTrue(queue.offer(new RenameTask(b, "b1", log)));
		assertTrue(queue.applyNext());
		assertTrue(queue.applyNext());
		assertFalse(queue.applyNext());
		assertEquals("[a1, a2, b1, undo b1, undo a1]", log.toString());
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
