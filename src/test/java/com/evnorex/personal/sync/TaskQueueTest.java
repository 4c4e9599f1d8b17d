package com.evnorex.personal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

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

		assertTrue(queue.undo());
		assertEquals("[first]", log.toString());
		assertTrue(queue.redo());
		assertEquals("[first, second]", log.toString());

		// a new edit after an undo drops what could be redone
		assertTrue(queue.undo());
		assertTrue(queue.offer(new RecordingTask("third", log)));
		assertFalse(queue.redo());
		assertEquals("[first, third]", log.toString());
	}
}
