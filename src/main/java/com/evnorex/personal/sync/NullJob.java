/*
 * A SyncTask carrying only a title; apply and rollback change nothing and always return false.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;

public final class NullJob extends SyncTask {
	public NullJob(String inTitle, IndexManager inDatabase) {
		super(inTitle, inDatabase);
	}

	public NullJob(String inTitle) {
		super(inTitle);
	}

	public boolean apply() throws Exception {
		return false;
	}

	public boolean rollback() throws Exception {
		return false;
	}
}
