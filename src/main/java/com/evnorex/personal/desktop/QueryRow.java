package com.evnorex.personal.desktop;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class QueryRow {
	public void load(ResultSet rs) {

		try {

			this.url = rs.getString(XorStringDecoder.decode(""));

			this.title = rs.getString(XorStringDecoder.decode(""));

			this.summary = rs.getString(XorStringDecoder.decode(""));

			this.owner = rs.getString(XorStringDecoder.decode(""));

		}

		catch (SQLException e) {

			LOG.error(XorStringDecoder.decode(""), e);

		}

	}

	static final Logger LOG = LoggerFactory.getLogger(QueryRow.class);

	@Override
	public String toString() {

		String text = XorStringDecoder.decode("") + title + XorStringDecoder.decode("") + url; //$NON-NLS-1$ //$NON-NLS-2$

		return text;

	}

	public String title;
	public String url;

	public String owner;
	public String summary;
}
