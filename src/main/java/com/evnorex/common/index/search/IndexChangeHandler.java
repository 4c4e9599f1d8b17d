package com.evnorex.common.index.search;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Keeps the instant search index up to date: a thought that changes is put
 * into the index at the time of the change.
 */
public final class IndexChangeHandler implements Listener {

	private final IndexManager db;

	private boolean active = false;

	public IndexChangeHandler(IndexManager db) {
		this.db = db;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/** Indexes the thought target as of createdAt (milliseconds). */
	@Override
	public void onEvent(Value target, int param, int kind, int category, long createdAt, int flags, int priority) {
		int thought = ValueUtil.parseIntValue(target);
		if (thought < 1) {
			return;
		}
		active = true;
		try {
			PreparedStatement ps = db.getConnection().prepareStatement(IndexBuilder.MARK_INDEXED_SQL);
			try {
				ps.setTimestamp(1, new Timestamp(createdAt));
				ps.setInt(2, db.getOwnerId());
				ps.setInt(3, thought);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			db.reportError(IndexBuilder.MARK_INDEXED_SQL, e);
		} finally {
			active = false;
		}
	}
}
