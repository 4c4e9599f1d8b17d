package com.evnorex.common.index.search;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the instant search index of a brain: a thought is in the index once
 * its INDEXED time is set. Also answers the searches on that index.
 */
public final class IndexBuilder {

	/** Told how a rebuild goes. */
	public interface InstantSearchTableBuilderCallback {

		/** The rebuild has ended; fixing tells whether the index was emptied first. */
		public void onRebuildState(boolean fixing);

		public void onProgress(int current, int total);
	}

	static final String LIVE_THOUGHTS_SQL =
			"SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND DELETED IS NULL ORDER BY ID";

	static final String CLEAR_INDEX_SQL =
			"UPDATE THOUGHTS SET INDEXED = NULL WHERE OWNER_ID = ?";

	static final String MARK_INDEXED_SQL =
			"UPDATE THOUGHTS SET INDEXED = ? WHERE OWNER_ID = ? AND ID = ?";

	static final String SEARCH_SQL =
			"SELECT ID, NAME, MODIFIED FROM THOUGHTS WHERE OWNER_ID = ? AND INDEXED IS NOT NULL AND DELETED IS NULL";

	/** A term matches a name when it starts the name or one of its words. */
	static final String TERM_SQL = " AND (LOWER(NAME) LIKE ? ESCAPE '\\' OR LOWER(NAME) LIKE ? ESCAPE '\\')";

	private final IndexManager db;

	private final InstantSearchTableBuilderCallback callback;

	public IndexBuilder(IndexManager db, InstantSearchTableBuilderCallback callback) {
		this.db = db;
		this.callback = callback;
	}

	/** Answers the words that are not blank. */
	public static String[] nonBlank(String[] words) {
		List<String> result = new ArrayList<String>();
		for (String word : words) {
			if (word != null && word.trim().length() > 0) {
				result.add(word.trim());
			}
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Puts every live thought into the index; deleteIndex empties the index
	 * first, report hands the progress to the callback.
	 */
	public void rebuild(boolean deleteIndex, boolean report) {
		Integer owner = Integer.valueOf(db.getOwnerId());
		try {
			if (deleteIndex) {
				update(CLEAR_INDEX_SQL, owner);
			}
			List<Integer> ids = new ArrayList<Integer>();
			PreparedStatement ps = db.getConnection().prepareStatement(LIVE_THOUGHTS_SQL);
			try {
				ps.setObject(1, owner);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					ids.add(Integer.valueOf(rs.getInt(1)));
				}
			} finally {
				ps.close();
			}
			Timestamp now = new Timestamp(System.currentTimeMillis());
			for (int i = 0; i < ids.size(); i++) {
				update(MARK_INDEXED_SQL, now, owner, ids.get(i));
				if (report) {
					callback.onProgress(i + 1, ids.size());
				}
			}
		} catch (SQLException e) {
			db.reportError(LIVE_THOUGHTS_SQL, e);
		}
		callback.onRebuildState(deleteIndex);
	}

	/**
	 * Answers at most limit index entries whose name holds every word of the
	 * query at the start of one of its words, in the query's order.
	 */
	public static List<IndexEntry> search(IndexManager db, String query, int limit) {
		List<IndexEntry> result = new ArrayList<IndexEntry>();
		String[] terms = nonBlank(query.toLowerCase().split("\\s+"));
		StringBuilder sql = new StringBuilder(SEARCH_SQL);
		for (int i = 0; i < terms.length; i++) {
			sql.append(TERM_SQL);
		}
		sql.append(" ORDER BY ID");
		try {
			PreparedStatement ps = db.getConnection().prepareStatement(sql.toString());
			try {
				ps.setMaxRows(limit);
				int p = 1;
				ps.setObject(p++, Integer.valueOf(db.getOwnerId()));
				String words = "";
				for (String term : terms) {
					words += TextFormat.likeText(term) + "%";
					ps.setString(p++, words);
					ps.setString(p++, "% " + words);
					words += " ";
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					Timestamp modified = rs.getTimestamp(3);
					result.add(new IndexEntry(ValueUtil.newIntegerValue(rs.getInt(1)), rs.getString(2), 0,
							modified == null ? 0 : modified.getTime()));
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			db.reportError(sql.toString(), e);
		}
		return result;
	}

	private void update(String statement, Object... params) throws SQLException {
		PreparedStatement ps = db.getConnection().prepareStatement(statement);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
