/*
 * Copies every table listed in TextFormat.labels from an open source connection into a destination
 * database opened through DriverManager, then stores per-table next item numbers and runs closing
 * statements. synchronize drives the run: it sets the shared static syncVersion, opens the
 * destination, and runs the setup statements. For each table and key pair it then calls copyTable,
 * calls copyRowRefs for one table, and stores a next number computed by minRowCount or a scalar
 * query. copyTable copies only columns both databases share, found by commonColumns, and bounds
 * string lengths using getColumnSizes. Every query builder reads syncVersion, so it must be set
 * before any copying starts.
 */
package com.evnorex.personal.export;

import com.evnorex.common.app.AppState;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.common.format.CachedStatement;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.net.Launcher;
import com.evnorex.servlet.cache.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Synchronizes all data in one database to another database that has the same structure
 */
public final class DatabaseSync {
	static final Logger log = LoggerFactory.getLogger(DatabaseSync.class);
	
	/**
	 * Static state shared by every method here; each TextFormat query builder receives it, so all
	 * queries of one run filter on the same version. It stays 1 until synchronize overwrites it.
	 */
	public static int syncVersion = 1;
	
	/**
	 * Synchronizes all data from the source connection to a destination database specified by name
	 * (on the same SQL server)
	 */
	public static void synchronize(ProgressTracker progress, Connection fromConnection, String toDBName, boolean extraChecks, 
													String defaultDBName, String urlPrefix, String urlPostfix, boolean autoCommit,
													String sCurrentTable, String finishedMsg, int newSyncVersion)
	{
		try
		{
			// Set first because minRowCount, copyTable and copyRowRefs read this field instead of
			// taking the version as a parameter.
			syncVersion = newSyncVersion;
			Connection toConnection = null;

			String dbName = toDBName;
			// With no destination name given, the name is defaultDBName plus a fixed suffix; a
			// fixed substring replacement is then applied before the name is spliced between
			// urlPrefix and urlPostfix.
			if (dbName == null)
				dbName = defaultDBName + XorStringDecoder.decode("");
			//fix url string to be correct
			dbName = TextUtils.replace(dbName, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			
			toConnection = DriverManager.getConnection(urlPrefix + dbName + urlPostfix);
			// When autoCommit is false, copyTable commits after each inserted row, and the commit
			// near the end covers the statements run after copying.
			toConnection.setAutoCommit(autoCommit);
	
			//create Tables
			JdbcHelper.runStatementsWithCache(XorStringDecoder.decode(""), toConnection, false,null);
			// The three setup batches run in this order before any copy, so destination tables
			// exist by the time commonColumns reads their metadata.
			JdbcHelper.runStatementsWithCache(TextFormat.buildPairMessage(TextFormat.defaultPersonalText(), XorStringDecoder.decode("")), toConnection, false, null);
			JdbcHelper.runStatementsWithCache(TextFormat.createTablesSql(), toConnection, false, null);
			int i = 0;
			String sTable = null;
			String sKey = null;
			// labels is read as flat pairs, with a table name at even indexes and its key type at
			// the next index; an odd length would throw at i + 1.
			for (i = 0; i < TextFormat.labels.length; i += 2)
			{
				sTable = TextFormat.labels[i];
				sKey = TextFormat.labels[i + 1];
				
				//copy all rows from this table
				if (!copyTable(sTable, sKey, fromConnection, toConnection, progress, extraChecks, autoCommit, sCurrentTable) && !sTable.equalsIgnoreCase(XorStringDecoder.decode("")) && !sTable.equalsIgnoreCase(XorStringDecoder.decode("")) && !sTable.equalsIgnoreCase(XorStringDecoder.decode("")))
				{
					// The warning appears only with extraChecks set, when copyTable reported a
					// failure for a table outside three excluded names.
					if (extraChecks)
						Launcher.showDefaultMessage(XorStringDecoder.decode("") + sTable + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
				}
				
				//copy row refs for this table
				if (sTable.equalsIgnoreCase(XorStringDecoder.decode("")))
				{
					// For one table, row references are copied twice: once filtered by a key type,
					// and once with a null key type, which makes copyRowRefs build its query with
					// buildIndexed instead of formatRange.
					copyRowRefs(XorStringDecoder.decode(""), XorStringDecoder.decode(""), fromConnection, toConnection);
					copyRowRefs(XorStringDecoder.decode(""), null, fromConnection, toConnection);
				}

				//for this key type, store the next item number for the table
				if (sKey.equalsIgnoreCase(XorStringDecoder.decode("")))
				{
					// For the matching key type the stored next number is value + 1; a scalar
					// result of 41 stores 42. One table uses minRowCount, which combines both
					// databases, while the others query the destination only.
					int value = 0;
					if (sTable.equalsIgnoreCase(XorStringDecoder.decode("")))
						value = minRowCount(fromConnection, toConnection);
					else
						value = JdbcHelper.executeScalarInt(TextFormat.formatTagged(sTable, sKey, syncVersion), toConnection);
					JdbcHelper.runStatementsWithCache(TextFormat.joinWithIndex(sTable, sKey, value + 1), toConnection, false, null);
				}
			}
	
			JdbcHelper.runStatementsWithCache(TextFormat.tableEnd(), toConnection, false, null);
						
			progress.setMessage(finishedMsg);
			log.info(XorStringDecoder.decode(""));
			
			// The commit is reached only after every table is processed; an SQLException anywhere
			// jumps to the catch, which logs it and skips the commit.
			toConnection.commit();
			log.info(XorStringDecoder.decode(""));
			toConnection.close();
			log.info(XorStringDecoder.decode(""));
		}
		catch (SQLException ex)
		{
			log.error(XorStringDecoder.decode(""), ex);
		}
		// Sits outside the try, so progress is marked finished after success or after an
		// SQLException; any other exception type propagates without reaching it.
		progress.setFinished(true);
	}

	/**
	 * Keeps the source columns that also appear in the destination, in source order, and joins
	 * them with a fixed separator. Matching is exact string equality, and only the table name is
	 * upper-cased. An empty result tells copyTable there is nothing to copy.
	 */
	private static String commonColumns(String tablename, Connection fromConnection, Connection toConnection)
	{
		ArrayList common = new ArrayList();
		ArrayList fromcols = getColumnNames(tablename.toUpperCase(), fromConnection);
		ArrayList tocols = getColumnNames(tablename.toUpperCase(), toConnection);
		for (int i = 0; i < fromcols.size(); i++)
		{
			if (tocols.contains(fromcols.get(i)))
				common.add(fromcols.get(i));
		}
		StringBuilder commonstring = new StringBuilder();
		for (int i = 0; i < common.size(); i++)
		{
			if (i != 0)
				commonstring.append(XorStringDecoder.decode(""));
			commonstring.append((String)common.get(i));
		}
		return commonstring.toString();
	}
	
	/**
	 * Owner id bound into every row reference that copyRowRefs inserts.
	 */
	private static int defaultOwnerId()
	{
		return 1;
	}
	
	/**
	 * Returns the largest of the row count in the target and the row counts in the source
	 * for _SynchVersion = syncVersion
	 */
	public static int minRowCount(Connection fromConnection, Connection toConnection)
	{
		// Starts from the destination's scalar result and raises it to either of two larger source
		// results, all filtered by syncVersion. For example, a target of 10 with sources of 12 and
		// 7 returns 12. The result is a maximum.
		int target = JdbcHelper.executeScalarInt(TextFormat.formatTagged(XorStringDecoder.decode(""), XorStringDecoder.decode(""), syncVersion), toConnection);
		
		if (!AppState.isDebugEnabled()) log.info(XorStringDecoder.decode("") + target);

		int min = target;
		for (String key : new String[]{XorStringDecoder.decode(""), XorStringDecoder.decode("")})
		{
			int query = JdbcHelper.executeScalarInt(TextFormat.formatTagged(key, XorStringDecoder.decode(""), syncVersion), fromConnection);
			min = (query > min) ? query : min;
		}
		// The result differs from target only when a source value was larger, and that case is
		// logged as an error.
		if (min != target)
			log.error(XorStringDecoder.decode("") + min);
		return min;
	}

	/**
	 * Copies one row per key number: for each rowNum from 0 it runs a query from
	 * formatPairWithNumbers with the common column list substituted in, and inserts the first row
	 * returned. Returns false when no columns are shared or any row failed, and true otherwise.
	 */
	public static boolean copyTable(String table,String keyType, Connection fromCon, Connection toCon, ProgressTracker progress,
														boolean extraChecks, boolean autoCommit, String sCurrentTable)
	{
		// Both consecutive counters are reset after each successful insert and end the loop when
		// no count is known; errorNumbers keeps each failed rowNum for the closing report.
		int conseqEmpties = 0;
		int conseqErrors = 0;
		int numCopied = 0;
		int count = -1;
		Vector errorNumbers = new Vector();
		// Without a count, the loop ends on the 1001st consecutive empty number or the 101st
		// consecutive error, because the condition uses <=.
		int emptiesAllowed = 1000;
		int maxErrors = 100;
		
		String insertQuery = null;
		// One cache per call on the destination; every row reuses it, since the insert text never
		// changes after the first row.
		StatementCache insertStatementCache = new StatementCache(toCon);

		/*last row number found in a table whose copy stops at that row*/
		int maxRowNum = -1;
		
		// With extraChecks, count comes from a source query that concatenates keyType and table.
		// The loop then covers rowNum 0 through count inclusive, ignoring empties and errors, and
		// progress gets a maximum.
		if (extraChecks)
		{
			count = JdbcHelper.executeScalarInt(XorStringDecoder.decode("") + keyType + XorStringDecoder.decode("") + table, fromCon);
		}
		
		ResultSet rs = null;
		ResultSetMetaData md = null;
		int rowNum = 0;
		String[] columnNames = null;
		String[] columnTypes = null;
		
		String common = commonColumns(table, fromCon, toCon);
		if (common == null || common.length() == 0)
		{
			log.info(XorStringDecoder.decode("") + table);
			return false;
		}
		
		//get column sizes so values can be truncated before they exceed a column's maximum length
		HashMap sizes = getColumnSizes(table, toCon);
        
		do
		{
			//update sync progress
			String message = sCurrentTable;
			// The placeholders in sCurrentTable are replaced on each pass with the table, current
			// row number, error count, key type, copied count and consecutive empty count.
			message = TextUtils.replace(message, XorStringDecoder.decode(""), table);
			message = TextUtils.replace(message, XorStringDecoder.decode(""), Integer.toString(rowNum));
			message = TextUtils.replace(message, XorStringDecoder.decode(""), Integer.toString(errorNumbers.size()));
			message = TextUtils.replace(message, XorStringDecoder.decode(""), keyType);
			message = TextUtils.replace(message, XorStringDecoder.decode(""), Integer.toString(numCopied));
			message = TextUtils.replace(message, XorStringDecoder.decode(""), Integer.toString(conseqEmpties));
			
			progress.setMessage(message);
			if (count != -1)
			{
				progress.setMax(count);
				progress.setProgress(rowNum);					
			}
			
			Statement fromstatement = null;
			String query = null;
			try
			{
				fromstatement = fromCon.createStatement();
				query = TextFormat.formatPairWithNumbers(table, keyType, rowNum, syncVersion);
				query = TextUtils.replace(query, XorStringDecoder.decode(""), XorStringDecoder.decode("") + common + XorStringDecoder.decode(""));
				rs = fromstatement.executeQuery(query);
				
				// Only the first returned row is used; no row counts as one consecutive empty.
				if (rs.next())
				{
	
					//remember the last row number found in this table
					if (table.equalsIgnoreCase(XorStringDecoder.decode("")))
					{
						maxRowNum = rowNum;	
					}
					
					//get the columns in this table
					if (md == null)
					{
						// Built once from the first row found. The select lists the common
						// columns, so the insert names the same columns in the same order, with
						// one placeholder each. Later rows reuse these arrays and the text.
						md = rs.getMetaData();
						columnNames = new String[md.getColumnCount()];
						columnTypes = new String[md.getColumnCount()];

						insertQuery = XorStringDecoder.decode("") + table + XorStringDecoder.decode("");
						for (int i = 0; i < columnNames.length; i++)
						{
							columnNames[i] = md.getColumnName(i+1);
							columnTypes[i] = md.getColumnTypeName(i+1);
							if (i != 0)
								insertQuery += XorStringDecoder.decode("");
							insertQuery += columnNames[i];
						}
						insertQuery += XorStringDecoder.decode("");
						for (int i = 0; i < columnNames.length; i++)
						{
							if (i != 0)	insertQuery += XorStringDecoder.decode("");
							insertQuery += XorStringDecoder.decode("");
						}
						insertQuery += XorStringDecoder.decode("");
					}
	
					query = insertQuery;
					CachedStatement insertStatement = null; 
					insertStatement = insertStatementCache.getStatement(insertQuery, true);
					PreparedStatement prestat = null;
					prestat = insertStatement.acquire();
					
					for (int i = 0; i < columnNames.length; i++)
					{
						String entry = rs.getString(i+1);

						/*default to VARCHAR*/
						int setType = Types.VARCHAR;
						// Type names are compared case-sensitively with fixed names to pick
						// INTEGER, TIMESTAMP, CLOB or BLOB binding; any other name binds as
						// VARCHAR.
						if (columnTypes[i].equals(XorStringDecoder.decode("")))
							setType = Types.INTEGER;
						else if (columnTypes[i].equals(XorStringDecoder.decode("")))
							setType = Types.TIMESTAMP;
						else if (columnTypes[i].equals(XorStringDecoder.decode("")))
							setType = Types.CLOB;
						else if (columnTypes[i].equals(XorStringDecoder.decode("")) || columnTypes[i].equals(XorStringDecoder.decode("")))
							setType = Types.BLOB;
																
						// The value is first read as a string, so both null and empty text are
						// written as NULL of the chosen type before any type-specific getter runs.
						if (entry == null || entry.length() <= 0)
							prestat.setNull(i+1, setType);
						else
						{
							if (setType == Types.INTEGER)	
								prestat.setInt(i+1, rs.getInt(i+1));
							else if (setType == Types.TIMESTAMP)
							{
								// For one table and two named columns, the time part is cleared in
								// the JVM default time zone, so 14:35:10.250 becomes 00:00:00.000
								// on the same day. The timestamp is read by a fixed column label,
								// not by index i + 1.
								if (table.equalsIgnoreCase(XorStringDecoder.decode(""))&&
                              				(md.getColumnName(i+1).equalsIgnoreCase(XorStringDecoder.decode("")) ||
                              					md.getColumnName(i+1).equalsIgnoreCase(XorStringDecoder.decode(""))))
								{
									Timestamp ts = rs.getTimestamp(XorStringDecoder.decode(""));
									Calendar cal = new GregorianCalendar();
									cal.setTimeInMillis(ts.getTime());
									/*zero out hours,mins,etc*/
									cal.set(Calendar.HOUR_OF_DAY, 0);
									cal.set(Calendar.MINUTE, 0);
									cal.set(Calendar.SECOND, 0);
									cal.set(Calendar.MILLISECOND, 0);
									ts.setTime(cal.getTimeInMillis());
									prestat.setTimestamp(i+1, ts);
								}
								else
									prestat.setTimestamp(i+1, rs.getTimestamp(i+1));
							}												
							else if (setType == Types.CLOB)  //CLOB
							{
								//handle null
								Clob clob = rs.getClob(i+1); 
								if (clob != null && clob.length() > 0)
								{
									// The CLOB is read as an ASCII stream decoded with a named
									// charset, and its length is passed as clob.length() cast to
									// int.
									BufferedReader reader = new BufferedReader(new InputStreamReader(clob.getAsciiStream(),XorStringDecoder.decode("")));
									prestat.setCharacterStream(i + 1, reader, (int)clob.length());
								}
								else
									prestat.setCharacterStream(i + 1, new StringReader(XorStringDecoder.decode("")), 0);
							}
							else if (setType == Types.BLOB) //BLOB
							{
								prestat.setBlob(i+1, rs.getBlob(i+1));
							}
							else //VARCHAR
							{
								//truncate things to the right size for non clob/blob columns
								Integer maxlen = (Integer) sizes.get(md.getColumnName(i+1).toUpperCase());
								// Sizes are keyed by upper-cased destination column name, and the
								// limit is half the reported size. A size of 100 cuts a
								// 70-character value to its first 50 characters. A column with no
								// entry is not truncated.
								if (maxlen != null)
								{
									int maxleng = maxlen.intValue();
									maxleng = maxleng / 2;
									if (entry.length() > maxleng)
										entry = entry.substring(0, maxleng);
								}
									
								// For one table and column the value is bound as a character
								// stream; a binding exception is logged, and the insert still
								// executes.
								if (table.equalsIgnoreCase(XorStringDecoder.decode("")) &&
										md.getColumnName(i+1).equalsIgnoreCase(XorStringDecoder.decode("")))
								{
									try
									{
										StringReader stringreader = new StringReader(entry);
										prestat.setCharacterStream(i + 1, stringreader, entry.length());
									}
									catch (Exception ex1)
									{
										log.error(XorStringDecoder.decode(""), ex1);
									}
								}
								else
									/*re-encode the string with explicit charsets before binding it*/
									prestat.setString(i+1, new String(entry.getBytes(XorStringDecoder.decode("")), XorStringDecoder.decode("")));
							}
						}
					}
					// When autoCommit is false, each row is committed right after its insert, so
					// rows already copied stay in place if later rows fail.
					prestat.execute();
					if (!autoCommit)
						prestat.getConnection().commit();
					insertStatement.release();
					
					// A successful insert clears both consecutive counters, so only uninterrupted
					// runs of empties or errors can end the loop.
					conseqEmpties = 0;
					conseqErrors = 0;
					numCopied++;
					
				}
				else
					conseqEmpties++;
							
				rs.close();
			}
			catch (Exception ex)
			{
				// Any exception in the query, binding or insert records this rowNum and counts one
				// consecutive error; the loop then moves on to the next number.
				log.error(XorStringDecoder.decode("") + query, ex);
				errorNumbers.add(new Integer(rowNum));
				conseqErrors++;
			}
			finally
			{
				if (fromstatement != null)
				{
					try
					{
						fromstatement.close();
					}
					catch (SQLException ignored)
					{
					}
				}
				// The increment sits in finally, so each number advances once whether the row was
				// found, empty or failed.
				rowNum++;				
			}
			
			//keep going up to the counted number of rows, up to the last row found for a table
			//whose copy stops there, or until too many consecutive empty rows or errors
		} while (count != -1?rowNum <= count:(table.equalsIgnoreCase(XorStringDecoder.decode(""))?(rowNum <= maxRowNum):((conseqEmpties <= emptiesAllowed && conseqErrors <= maxErrors))));
		
		// Failed row numbers are joined with a separator, an extra fixed string is appended after
		// every 20th entry, and the method returns false.
		if (errorNumbers.size() > 0)
		{
			log.error(XorStringDecoder.decode("") + table + XorStringDecoder.decode("") + keyType + XorStringDecoder.decode(""));
			String message = new String(XorStringDecoder.decode(""));
			for (int i = 0; i < errorNumbers.size(); i++)
			{
				if (i != 0)
					message += XorStringDecoder.decode("");
				message += errorNumbers.get(i).toString();
				if ((i+1) % 20 == 0)
					message += XorStringDecoder.decode("");
			}
			message += XorStringDecoder.decode("");
			log.error(message);
			return false;
		}
		log.error(XorStringDecoder.decode("") + table + XorStringDecoder.decode(""));		
		return true;
	}
	
	
	/**
	 * Returns a hash map with size values for each column in the specified table
	 */
	private static HashMap getColumnSizes(String table, Connection toCon)
	{
		try
		{
			HashMap sizes = new HashMap();
			/*get size to insert via column list from metadata*/
			DatabaseMetaData meta = toCon.getMetaData();
			// The table name is upper-cased for the metadata lookup, and each column's name is
			// mapped to an Integer read from a fixed metadata column. An SQLException returns null
			// instead of a map.
			ResultSet rs = meta.getColumns(null, null, table.toUpperCase(), null);
			while (rs.next())
			{
				String name = rs.getString(XorStringDecoder.decode(""));
				Integer colSize = new Integer(rs.getInt(XorStringDecoder.decode("")));
				sizes.put(name.toUpperCase(), colSize);
			}
			rs.close();
			return sizes;
		}
		catch (SQLException e)
		{
			log.error(XorStringDecoder.decode(""), e);
			return null;
		}
	}
	
	/**
	 * Returns a list of all column names in the specified table
	 */
	private static ArrayList getColumnNames(String table, Connection toCon)
	{
		try
		{
			/*get column list from metadata*/
			DatabaseMetaData meta = toCon.getMetaData();
			ArrayList columnNames = new ArrayList();
			// The table name is passed unchanged and the names keep their metadata case, which is
			// what commonColumns compares. An SQLException returns null.
			ResultSet rs = meta.getColumns(null, null, table, null);
			while (rs.next())
			{
				String name = rs.getString(XorStringDecoder.decode(""));
				columnNames.add(name);
			}
			rs.close();
			return columnNames;
		}
		catch (SQLException e)
		{
			log.error(XorStringDecoder.decode(""), e);
			return null;
		}
	}

	/**
	 * Inserts one row reference per id from the source query, binding the owner id,
	 * defaultPersonalText and a fixed string. The first exception ends the loop, and inserts
	 * already made stay, subject to autoCommit and the commit in synchronize.
	 */
	private static void copyRowRefs(String table, String keyType, Connection fromCon, Connection toCon)
	{
		Statement fromstatement = null;
		String query = null;
		
		String insertQuery = null;
		StatementCache insertStatementCache = new StatementCache(toCon);
		int count = 0;

		try
		{
			ResultSet fromrs = null;
			
			fromstatement = fromCon.createStatement();
			
			if (keyType == null)
				query = TextFormat.buildIndexed(table, syncVersion);
			else
				query = TextFormat.formatRange(table, keyType, syncVersion);
	
			insertQuery = TextFormat.rowRefInsertSql();
			
			fromrs = fromstatement.executeQuery(query);
			
			while (fromrs.next())
			{
				// The row id is taken from the first column of each source row.
				int rowId = fromrs.getInt(1);
				CachedStatement insertStatement =
					insertStatementCache.getStatement(insertQuery, true);
				PreparedStatement prestat = insertStatement.acquire();
				
				prestat.setInt(1, rowId);
				prestat.setInt(2, defaultOwnerId());
				prestat.setString(3, TextFormat.defaultPersonalText());
				prestat.setString(4, XorStringDecoder.decode(""));
				prestat.execute();

				insertStatement.release();
                count++;
			}
		}
		catch (Exception ex)
		{
			log.error(XorStringDecoder.decode(""), ex);
		}
		finally
		{
			try
			{
				if (fromstatement != null)
					fromstatement.close();
			}
			catch (Exception ex)
			{
				log.error(XorStringDecoder.decode(""), ex);
			}
			
		}
        log.info(XorStringDecoder.decode("") + count + XorStringDecoder.decode("") + table);				
	}

}
