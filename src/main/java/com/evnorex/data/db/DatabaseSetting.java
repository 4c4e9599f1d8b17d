/*
 * Builds Setting objects whose key, value and description come either from the caller or from
 * database lookups through the application's default connection source. fetchValue and
 * fetchAlternate each open a statement from DaoFactory, run a query made of a decoded prefix
 * followed by the name, read one column of the first row, and close the result set and statement
 * in finally. Each constructor checks its inputs, then fills key, value, category and group and
 * puts three CacheEntryInfo records into the inherited entries map. The key and Item constructors
 * reach the database twice, once for the value and once for the description.
 */
package com.evnorex.data.db;

import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.dao.impl.DaoFactory;
import com.evnorex.dao.impl.DbStatement;
import com.evnorex.graph.Item;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.search.index.CacheEntryInfo;

import java.sql.ResultSet;

import javax.servlet.ServletConfig;

import unnamed.XorStringDecoder;

public final class DatabaseSetting extends Setting {
	/**
	 * Returns null when there is no AppContext, no default connection source or no matching row,
	 * or when any step throws; exceptions are only printed, so callers see nothing but null.
	 */
	public static String fetchValue(String name) {
		String value = null;
		ServletConfig sc = null;
		// getInstance receives a null ServletConfig here; a null context ends the lookup with a
		// null result.
		AppContext ac = AppContext.getInstance(sc);
		if (ac == null) {
			return value;
		}
		ConnectionSource dsp = ac.getDefaultPolicy();
		if (dsp == null) {
			return value;
		}
		DbStatement dbs = null;
		ResultSet results = null;
		try {
			dbs = DaoFactory.create(dsp);
			// name is appended as is after the decoded query prefix, so the caller's text becomes
			// part of the statement.
			StringBuffer buff = new StringBuffer(XorStringDecoder.decode(""));
			buff.append(name);
			results = dbs.query(buff.toString());
			// Only the first row is read; any further rows are ignored.
			if (results.next()) {
				value = results.getString(XorStringDecoder.decode(""));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Each close sits in its own try, so a failure while closing the result set still lets
			// the statement be closed.
			try {
				if (results != null) {
					results.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				if (dbs != null) {
					dbs.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * Follows the same steps as fetchValue, with its own decoded query prefix and column name; the
	 * key and Item constructors use its result as the description.
	 */
	public static String fetchAlternate(String name) {
		String value = null;
		ServletConfig sc = null;
		AppContext ac = AppContext.getInstance(sc);
		if (ac == null) {
			return value;
		}
		ConnectionSource dsp = ac.getDefaultPolicy();
		if (dsp == null) {
			return value;
		}
		DbStatement dbs = null;
		ResultSet results = null;
		try {
			dbs = DaoFactory.create(dsp);
			StringBuffer buff = new StringBuffer(XorStringDecoder.decode(""));
			buff.append(name);
			results = dbs.query(buff.toString());
			if (results.next()) {
				value = results.getString(XorStringDecoder.decode(""));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (results != null) {
					results.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				if (dbs != null) {
					dbs.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * Throws before any field is set if the key, value or description is null, so no partly filled
	 * object is returned.
	 */
	public DatabaseSetting(String key, String value, String description) throws Exception {
		if (key == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		if (value == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		if (description == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		this.key = key;
		this.value = value;
		category = XorStringDecoder.decode("");
		group = XorStringDecoder.decode("");
		// entries comes from Setting; these three puts store CacheEntryInfo records for the key,
		// the value and the description, each under its own decoded name.
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.key));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.value));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), description));
	}
	
	/**
	 * Both lookups return null on any failure, so a missing row and a database error end in the
	 * same exception here.
	 */
	public DatabaseSetting(String key) throws Exception {
		if (key == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		String value = fetchValue(key);
		if (value == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		String description = fetchAlternate(key);
		if (description == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		this.key = key;
		this.value = value;
		category = XorStringDecoder.decode("");
		group = XorStringDecoder.decode("");
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.key));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.value));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), description));	
	}
	
	/**
	 * Cuts off as many leading characters as a decoded constant has, without checking that value
	 * starts with it; for a constant of length 4, "abcdefg" gives "efg", while "abcd" or anything
	 * shorter comes back whole, and null stays null.
	 */
	public static String stripPrefix(String value) {
		String nvalue = null;
		if (value != null) {
			if (value.length() > XorStringDecoder.decode("").length()) {
				nvalue = value.substring(XorStringDecoder.decode("").length());
			} else {
				nvalue = value;
			}
		}
		return nvalue;
	}
	
	/**
	 * item.getValue() must be non-null because toString is called on it; the stripped text serves
	 * as both the lookup name and the stored key.
	 */
	public DatabaseSetting(Item item) throws Exception {
		if (item == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		String key = item.getValue().toString();
		String name = stripPrefix(key);
		if (name == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		String value = fetchValue(name);
		if (value == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		String description = fetchAlternate(name);
		if (description == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		this.key = name;
		this.value = value;
		this.category = XorStringDecoder.decode("");
		this.group = XorStringDecoder.decode("");
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.key));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), this.value));
		entries.put(XorStringDecoder.decode(""), new CacheEntryInfo(XorStringDecoder.decode(""), description));
	}
}
