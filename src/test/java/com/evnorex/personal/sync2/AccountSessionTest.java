package com.evnorex.personal.sync2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sign-in answers PersonDialog and DatabaseSyncer.startSync branch on. */
public class AccountSessionTest {

	/** No server path set: no answer (-1, the dialog's "cannot reach" branch), not an exception. */
	@Test
	public void noServerPathIsNoAnswer() {
		assertEquals(null, ClientInfo.getServiceUrl());
		assertEquals(-1, new AccountSession().validate("user", "key"));
	}
}
