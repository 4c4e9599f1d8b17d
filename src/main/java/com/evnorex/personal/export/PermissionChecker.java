package com.evnorex.personal.export;

import com.evnorex.remote.Session;

/**
 * What a brain's document asks before it lets an edit through: the session
 * the brain was opened in.
 */
public final class PermissionChecker {

	private final Session session;

	public PermissionChecker(Session session) {
		this.session = session;
	}
}
