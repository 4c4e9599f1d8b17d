package com.evnorex.personal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The task classes override their do and undo steps under different names;
 * a call under any name of a step must reach the one the task overrides.
 */
public class SyncTaskTest {

	private static final String[] DO = { "prepare", "execute", "perform", "tryOpen", "applyChange" };

	private static final String[] UNDO = { "apply", "rollback", "undo", "revert", "tryClose", "update", "run",
			"rollbackChange" };

	/** Calls the task under each name; answers how many calls answered true. */
	private static int callAll(SyncTask task, String[] names) throws Exception {
		int answered = 0;
		for (String name : names) {
			Method method = SyncTask.class.getMethod(name);
			if ((Boolean) method.invoke(task)) {
				answered++;
			}
		}
		return answered;
	}

	private static void assertReachedUnderEveryName(SyncTask task, AtomicInteger calls, String[] own,
			String[] other) throws Exception {
		assertEquals(own.length, callAll(task, own));
		assertEquals(own.length, calls.get());
		assertEquals("the other step's names do not reach it", 0, callAll(task, other));
		assertEquals(own.length, calls.get());
	}

	@Test
	public void everyDoNameReachesTheDoStepTheTaskOverrides() throws Exception {
		final AtomicInteger a = new AtomicInteger(), b = new AtomicInteger(), c = new AtomicInteger(),
				d = new AtomicInteger(), e = new AtomicInteger();
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean prepare() { a.incrementAndGet(); return true; }
		}, a, DO, UNDO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean execute() { b.incrementAndGet(); return true; }
		}, b, DO, UNDO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean perform() { c.incrementAndGet(); return true; }
		}, c, DO, UNDO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean tryOpen() { d.incrementAndGet(); return true; }
		}, d, DO, UNDO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean applyChange() { e.incrementAndGet(); return true; }
		}, e, DO, UNDO);
	}

	@Test
	public void everyUndoNameReachesTheUndoStepTheTaskOverrides() throws Exception {
		final AtomicInteger[] n = new AtomicInteger[8];
		for (int i = 0; i < n.length; i++) {
			n[i] = new AtomicInteger();
		}
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean apply() { n[0].incrementAndGet(); return true; }
		}, n[0], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean rollback() { n[1].incrementAndGet(); return true; }
		}, n[1], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean undo() { n[2].incrementAndGet(); return true; }
		}, n[2], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean revert() { n[3].incrementAndGet(); return true; }
		}, n[3], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean tryClose() { n[4].incrementAndGet(); return true; }
		}, n[4], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean update() { n[5].incrementAndGet(); return true; }
		}, n[5], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean run() { n[6].incrementAndGet(); return true; }
		}, n[6], UNDO, DO);
		assertReachedUnderEveryName(new SyncTask("t") {
			@Override public boolean rollbackChange() { n[7].incrementAndGet(); return true; }
		}, n[7], UNDO, DO);
	}

	@Test
	public void aTaskOverridingNoStepAnswersFalseUnderEveryName() throws Exception {
		SyncTask task = new SyncTask("none") {
		};
		assertEquals(0, callAll(task, DO));
		assertEquals(0, callAll(task, UNDO));
		assertFalse(TaskQueue.createDefault().offer(task));
	}
}
