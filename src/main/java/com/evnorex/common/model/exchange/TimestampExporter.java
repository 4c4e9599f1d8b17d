package com.evnorex.common.model.exchange;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Writes the modification time of every thought of the brain to a file, a
 * line each: the thought's id and the time in milliseconds, tab separated.
 */
public final class TimestampExporter {

	private final IndexManager context;

	public TimestampExporter(IndexManager context) {
		this.context = context;
	}

	public void export(File file) throws IOException, SQLException {
		PrintWriter out = new PrintWriter(file, "UTF-8");
		try {
			PreparedStatement ps = context.getConnection().prepareStatement(TextFormat.thoughtTimestampsSql());
			try {
				ps.setInt(1, context.getOwnerId());
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					Timestamp modified = rs.getTimestamp(2);
					out.println(rs.getInt(1) + "\t" + (modified != null ? modified.getTime() : 0));
				}
				rs.close();
			} finally {
				ps.close();
			}
		} finally {
			out.close();
		}
	}
}
