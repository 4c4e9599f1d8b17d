/*
 * Wraps one JDBC Connection with helpers that run SQL text, which may hold several statements
 * separated by semicolons, and return a scalar, a list, a map, an int-pair array or a date. Most
 * prepared-statement helpers split the text with splitStatements and take a CachedStatement from
 * the StatementCache for each piece. Each piece is bound to its slice of the caller's parameter
 * array with bindParameters, executed, and released, and the result comes from the last piece
 * (list readers collect from every piece). When a CacheState is present, each execution is
 * bracketed by beginUpdate and endUpdate, with execute and endUpdate run while holding the cache's
 * lock. Most helpers log failures and return a sentinel such as -1, 0, null or an empty collection
 * instead of throwing. They commit only when transactionManaged is false.
 */
package com.evnorex.common.format;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.servlet.cache.TextUtils;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public class JdbcHelper
{
	/**
	 * Shared by all instances, and also used by the static helpers at the end of the class, which
	 * have no instance.
	 */
	static final Logger LOG = LoggerFactory.getLogger(JdbcHelper.class);
	
	// statement cache
	StatementCache connectionProvider;

	// reference to the cache
	CacheState cache;
	
	public static final int DEFAULT_FLAG = 1;

	// handler for SQL errors
	IndexErrorListener errorHandler;

	// the JDBC connection
	Connection connection;

	// when set, commits are left to the caller
	boolean transactionManaged;

	// verbose flag, passed on to the cache
	private boolean verbose = false;

    /**
     * The cache may be null, which turns off the beginUpdate/endUpdate bracketing in every helper.
     * The verbose flag is not pushed to this cache here; only setCache and setVerbose do that.
     */
    public JdbcHelper(boolean transactionManaged, CacheState cache, Connection connection, StatementCache connectionProvider,
			IndexErrorListener errorHandler)
	{
		this.cache = cache;		
		this.transactionManaged = transactionManaged;
		this.connection = connection;
		this.connectionProvider = connectionProvider;
		this.errorHandler = errorHandler;
	}

	/**
	 * Hands the current verbose flag to the new cache so it matches earlier setVerbose calls. A
	 * null argument throws NullPointerException at the setVerbose call.
	 */
	public void setCache(CacheState cache)
	{
		this.cache = cache;		
		cache.setVerbose(verbose);
	}
	
	/**
	 * Requires a cache to have been set; unlike flushCache, it calls the cache directly.
	 */
	public void resetCache()
	{
    	cache.reset();	
	}

	public void flushCache() {
		if (cache != null)
		{
			cache.flush();
		}
	}

	/**
	 * Kept in a field as well, so a cache installed later by setCache receives the same setting.
	 */
	public void setVerbose(boolean verbose)
	{
		this.verbose = verbose;
		if (cache != null)
			cache.setVerbose(verbose);
	}

	/**
	 * Called once per failed piece, after that piece's attempt loop ends. A registered
	 * errorHandler takes the error in place of the log line, so nothing is logged here when one
	 * exists.
	 */
	public void reportError(String statement, Exception e)
	{
		if (errorHandler != null)
			errorHandler.onError(statement, e);
		else
			LOG.error(XorStringDecoder.decode("") + e.getMessage() + XorStringDecoder.decode("") + statement, e);
	}

	public StatementCache getConnectionProvider()
	{
		return this.connectionProvider;
	}

	public Connection getConnection()
	{
		return this.connection;
	}

	
	/**
	 * Text whose trimmed, lower-cased form starts with the prefix returned by
	 * XorStringDecoder.decode runs while holding the connection's monitor. This serializes it
	 * against the other helpers that lock the same connection; all other text runs without that
	 * lock.
	 */
	public int executeAutoCommit(String statement, boolean silent)
	{
		int result;
		if (statement.trim().toLowerCase().startsWith(XorStringDecoder.decode("")))
		{
			  synchronized(connection)
			  {
				  result = executeOnConnection(statement, connection, silent);
			  }
		}
		else
		{
			 result = executeOnConnection(statement, connection, silent);
		}
		// Hook runs once after the whole text, whatever the per-piece outcome inside
		// runStatements.
		onStatementExecuted();
		if (!transactionManaged)
		{
			try {
				// runStatements has already committed when transactions are not managed. A failure
				// of this commit returns -1 and discards the statement result.
				connection.commit();
			}
			catch (SQLException e)
			{
				if (!silent)
					LOG.error(XorStringDecoder.decode(""), e);
				return -1;
			}
		}
		return result;
	}
	
	/**
	 * The connection passed in may differ from the field. runStatements applies cache bracketing
	 * only when the cache's own connection equals this argument.
	 */
	public int executeOnConnection(String statement, Connection connection, boolean silent)
	{
		return runStatements(statement, connection, silent, cache, transactionManaged);
	}

	
	/**
	 * Wraps the three values in an array for executeStatement; the int result is the first column
	 * of the last piece's first row, or -1.
	 */
	public int updateWithThreeParams(String statement, Object param1, Object param2, Object param3)
	{
		return executeStatement(statement, new Object[] {param1, param2, param3});
	}

	public int updateWithTwoParams(String statement, Object param1, Object param2)
	{
		return executeStatement(statement, new Object[] {param1, param2});
	}
	
	/**
	 * Boxes the int so bindParameters binds it with setInt.
	 */
	public int updateWithInt(String statement, int param1)
	{
		return executeStatement(statement, new Object[] {new Integer(param1)});
	}
	
	
	/**
	 * Uses the same prefix-based locking rule as executeAutoCommit. returnGeneratedKeys makes
	 * updateInternal return the first generated key instead of the update count.
	 */
	public int updateWithFlag(final String statement, final Object[] params, final boolean returnGeneratedKeys)
	{
		  if (statement.trim().toLowerCase().startsWith(XorStringDecoder.decode("")))
		  {
			  synchronized(connection)
			  {
				  return updateInternal(statement, params, returnGeneratedKeys);
			  }
		  }
		  else
			  return updateInternal(statement, params, returnGeneratedKeys);
	}
	
	/**
	 * Runs on a plain Statement with error logging on, so no parameters can be bound.
	 */
	public int executeSql(String statement)
	{
		return executeAutoCommit(statement, false);
	}

	/**
	 * Goes through updateInternal, so the result is the update count of the last piece, or -1 if
	 * any piece failed.
	 */
	public int executeVarargs(String statement, Object... params)
	{
		return updateWithFlag(statement, params, false);
	}
    
	public int executeNoArgs(String statement)
	{
		// Passes an empty varargs array, so the text must contain no parameter markers.
		return executeVarargs(statement);
	}

	public int executeNoParams(String statement)
	{		
		return executeStatement(statement, new Object[0]);
	}

	/**
	 * Applies the prefix-based connection locking, then returns the first int column of the last
	 * piece, or -1 when there is none or on any failure.
	 */
	public int executeStatement(String statement, Object[] params)
	{
		  if (statement.trim().toLowerCase().startsWith(XorStringDecoder.decode("")))
		  {
			  synchronized(connection)
			  {
				  return executeInternal(statement, params);
			  }
		  }
		  else
			 return executeInternal(statement, params);
	}

	public int executeWithOneParam(String statement, Object param)
	{
		return executeStatement(statement, new Object[] {param});
	}

	/**
	 * onStatementExecuted fires once per successful piece inside executeInternal and then once
	 * more here, after the whole text.
	 */
	public int updateAndFlush(String statement)
	{
		int result = executeNoParams(statement);
		onStatementExecuted();
		return result;
	}
    		
	/**
	 * Returns -1 unless the last piece succeeds and yields a result set whose first row's first
	 * column can be read as an int.
	 */
	private int executeInternal(String statement, Object[] params)
	{
		  boolean useCache = (cache != null);
		  // statements that cannot be prepared run on a plain Statement
		  if (!StatementCache.isPreparable(statement))
		  {
			  // Such text goes through executeScalarInt on a plain Statement, so its last piece
			  // must be a query. No parameters are bound and the cache is not bracketed.
			  return executeScalarInt(statement, connection);
		  }
		  // Only the last piece assigns result; every earlier return therefore gives -1.
		  int result = -1;
		  try
		  {
			  CachedStatement cachedStatement = null;
			  PreparedStatement preparedStatement = null;
				
			  String[] statements = splitStatements(statement);			
			  // nextParam is the read position in params, carried from one piece to the next.
			  int nextParam = 0;
			  for (int i = 0; i < statements.length; i++)
			  {
					boolean hasResultSet = false;
					// each statement gets a single attempt
					int attemptsLeft = 1;
					// Saved so every pass of the attempt loop re-binds the same slice of params.
					int oldNextParam = nextParam;
					Exception exception = null;
					while (attemptsLeft > 0)
					{
						nextParam = oldNextParam;
						cachedStatement = connectionProvider.getStatement(statements[i], false);
						preparedStatement = cachedStatement.acquire();
						if (preparedStatement == null)
						{
							// A statement that cannot be acquired ends the whole call with -1;
							// later pieces are not run.
							return result;
						}
						// The number of occurrences of the marker text returned by
						// XorStringDecoder.decode is taken as this piece's parameter count.
						int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
						// A piece with markers must have exactly params.length of them. Otherwise
						// the thrown exception is caught by the outer handler, and the call logs
						// and returns -1. Example: one piece with two markers and params {a, b}
						// gives paramCount 2, which matches, and binds a then b, leaving nextParam
						// at 2.
						if ((paramCount > 0) && (paramCount != params.length))
							throw new Exception(XorStringDecoder.decode("") + statement);
						Object[] subparams = new Object[paramCount];
						for (int j = 0; j < subparams.length; j++)
						{
							subparams[j] = params[nextParam];
							nextParam++;
						}
						// Binding happens outside the inner try, so a binding SQLException skips
						// the attempt loop and reaches the outer catch.
						bindParameters(preparedStatement, subparams);
						try
						{
							if (useCache)
							{
								// beginUpdate gets the whole original text and the full params,
								// not just this piece. The indices it returns must be handed back
								// to endUpdate.
								int[] indices = cache.beginUpdate(statement, params);
								// Execute and endUpdate share the cache lock, so executions that
								// use the same cache do not interleave between running and
								// recording.
								synchronized(cache)
								{
									hasResultSet = preparedStatement.execute();
									cache.endUpdate(statement, params, indices);
								}
							}
							else
							{
								hasResultSet = preparedStatement.execute();
							}
							onStatementExecuted();
							exception = null;
							// Logs only when success follows a failed attempt of the same piece.
							if (attemptsLeft != 1)
							{
								LOG.info(XorStringDecoder.decode(""));
							}								
							attemptsLeft = 0;
						}
						catch (SQLException e)
						{
							LOG.error(XorStringDecoder.decode("") + e.getMessage()
									+ XorStringDecoder.decode("") + statement, e);
							for (Object subparam : subparams)
							{
								LOG.error(XorStringDecoder.decode("") + subparam);
							}
							LOG.info(XorStringDecoder.decode(""));
							exception = e;
							cachedStatement.release();
							attemptsLeft--;
						}
					}
					// A failed piece is reported, but the remaining pieces still run.
					if (exception != null)
					{
						reportError(statement, exception);
					}
					// if this is the last statement, see what the result is
					if ((i == statements.length-1))
					{
						// A failed last piece leaves hasResultSet false and so also yields -1.
						if (!hasResultSet)
						{
							result = -1;
						}
						else
						{
							ResultSet resultSet = preparedStatement.getResultSet();
							if ((resultSet != null) && resultSet.next())
							{
								result = resultSet.getInt(1);
							}
							else
							{
								result = -1;
							}
							resultSet.close();
						}
					}							
					// Each piece's statement is released before the next piece is fetched.
					cachedStatement.release();
			  }
			  return result;
		  }
		  catch (Exception e)
		  {
			LOG.error(XorStringDecoder.decode("") + statement, e);
		  }
		return result;
	}

	/**
	 * Returns the update count, the first generated key, or the first int column of the last
	 * piece. It returns -1 if any piece fails or any exception reaches the outer catch.
	 */
	private int updateInternal(String statement, Object[] params, boolean returnGeneratedKeys)
	{
		  boolean useCache = (cache != null);
		  // Stays 0 when the last piece's result set is empty or its first column cannot be read
		  // as an int.
		  int result = 0;
		  boolean failed = false;
		  try
		  {
			  CachedStatement cachedStatement = null;
			  PreparedStatement preparedStatement = null;
			  // The markers are counted over the whole text before splitting, so params must cover
			  // all pieces together. Example: two pieces with one marker each and params {x, y}
			  // gives a total of 2, which matches; piece 0 binds x and piece 1 binds y.
			  int totalCount = TextUtils.countOccurrences(statement, XorStringDecoder.decode(""));
			  if ((totalCount > 0) && (totalCount != params.length))
				  throw new Exception(XorStringDecoder.decode("") + statement);

			  String[] statements = splitStatements(statement);
			  int nextParam = 0;
			  for (int i = 0; i < statements.length; i++)
			  {
					boolean hasResultSet = false;
					// each statement gets a single attempt
					int attemptsLeft = 1;
					int oldNextParam = nextParam;
					Exception exception = null;
					while (attemptsLeft > 0)
					{
						nextParam = oldNextParam;
						// The extra flag lets the cache give back a statement prepared to return
						// generated keys.
						cachedStatement = connectionProvider.getStatement(statements[i], true, returnGeneratedKeys);
						preparedStatement = cachedStatement.acquire();
						if (preparedStatement != null)
						{
							int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
							Object[] subparams = new Object[paramCount];
							for (int j = 0; j < subparams.length; j++)
							{
								subparams[j] = params[nextParam];
								nextParam++;
							}
							bindParameters(preparedStatement, subparams);
							try
							{
								if (useCache)
								{
									int[] indices = cache.beginUpdate(statement, params);
									synchronized(cache)
									{
										hasResultSet = preparedStatement.execute();
										cache.endUpdate(statement, params, indices);
									}
								}
								else
								{
									hasResultSet = preparedStatement.execute();
								}
								onStatementExecuted();
								exception = null;
								if (attemptsLeft != 1)
								{
									LOG.info(XorStringDecoder.decode(""));
								}
								attemptsLeft = 0;
							}
							catch (SQLException e)
							{
								LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
								LOG.info(XorStringDecoder.decode(""));
								exception = e;
								cachedStatement.release();
								attemptsLeft--;
							}
						}
						else
						{
							// A statement that cannot be acquired is reported as a
							// NullPointerException and is not retried.
							exception = new NullPointerException();
							LOG.error(XorStringDecoder.decode("") + statement + XorStringDecoder.decode(""), exception);
							cachedStatement.release();
							attemptsLeft = 0;
						}
					}
					if (exception != null)
					{
						reportError(statement, exception);
						// Marks the call as failed, but later pieces still execute, and their work
						// is committed below.
						failed = true;
					}
					// the last statement decides the result
					if (i == statements.length-1)
					{
						if (!hasResultSet)
						{
							// The generated key is read only when no result set came back. If the
							// driver gives no key row, result stays 0.
							if (returnGeneratedKeys)
							{
								ResultSet keys = preparedStatement.getGeneratedKeys();
								if (keys.next())
								{
									result = keys.getInt(1);
								}
							}
							else
							{
								result = preparedStatement.getUpdateCount();
							}
						}
						else
						{
							ResultSet resultSet = preparedStatement.getResultSet();
							if ((resultSet != null) && resultSet.next())
							{
								// A first column that cannot be read as an int is ignored, leaving
								// result at 0.
								try {
									result = resultSet.getInt(1);
								}
								catch (Exception e)
								{
								}
							}
							else
							{
								result = 0;
							}
							resultSet.close();
						}
					}
					cachedStatement.release();
			  }
			  // Commits once after all pieces, even when an earlier piece failed; in that case the
			  // -1 return tells the caller.
			  if (!transactionManaged)
				  connection.commit();
		  }
		  catch (Exception e)
		  {
			failed = true;
			LOG.error(XorStringDecoder.decode("") + statement, e);
		  }
		  if (failed)
			  return -1;
		  return result;
	}
	
	/**
	 * Returns the pieces in order, with empty or blank pieces dropped, so empty input gives an
	 * empty array and the callers' loops run zero times. Example: a;'x;y';b splits into a, 'x;y'
	 * and b. A doubled quote toggles the flag twice and so leaves it unchanged. Double quotes are
	 * not tracked.
	 */
	public static String[] splitStatements(String statement)
	{
		// split the statement up on semicolons, but only
		// if they are not inside single quotes		
		ArrayList<String> statements = new ArrayList<String>();
		int length = statement.length();
		int last = 0;
		boolean inside = false;
		for (int i = 0; i < length; i++)
		{
			if (statement.charAt(i) == '\'')
				inside = !inside;
			if ((statement.charAt(i) == ';') && !inside)
			{
				String newPart = statement.substring(last, i);
				if (newPart.trim().length() > 0)
					statements.add(newPart);
				last = i + 1;
			}
			else if (i == (length-1))
			{
				String newPart = statement.substring(last, i+1);
				if (newPart.trim().length() > 0)
					statements.add(newPart);				
			}
		}
		String[] results = statements.toArray(new String[0]);
		return results;
	}

	/**
	 * Asks the StatementCache for the statement and releases it at once. Nothing is acquired,
	 * bound or executed.
	 */
	public void prepareAndRelease(String statement) {
		CachedStatement cachedStatement = null;
		try 
		{
			cachedStatement = connectionProvider.getStatement(statement, false);
		}
		finally
		{
			if (cachedStatement != null)
				cachedStatement.release();
		}
	}

	public List<String> queryStringListWithInt(String statement, int param)
	{
		// Boxes the int and collects the first column of every row from every piece that yields
		// rows.
		return queryStrings(statement, new Object[] {new Integer(param)});
	}

	public List<String> queryStringList(String statement)
	{
		return queryStrings(statement, new Object[0]);
	}

	/**
	 * Returns the first long column of the last piece's first row, or -1.
	 */
	public long queryLongWithInt(String statement, int param)
	{
		return queryLongArray(statement, new Object[] {new Integer(param)});
	}

	/**
	 * Runs the query on a plain Statement after the prefix returned by XorStringDecoder.decode. It
	 * reads the column named by another decoded string and returns 0 when there is no row or on
	 * any error.
	 */
	public int queryIntByColumn(String query)
	{
	  int result = 0;
	  Statement stmt = null;
	  String statement = null;
	  try
	  {
		  stmt = connection.createStatement();
		  statement = XorStringDecoder.decode("") + query;
		  ResultSet rs = stmt.executeQuery(statement);
		  if (rs.next())
		  {
			  // The column is looked up by label, not by position, so a result without that label
			  // fails and returns 0.
			  result = rs.getInt(XorStringDecoder.decode(""));
		  }
		  rs.close();
	  }
	  catch (Exception e)
	  {
		LOG.error(XorStringDecoder.decode("") + query, e);
	  }
	  finally
	  {
		  try
		  {
			  if (stmt != null)
				  stmt.close();
		  }
		  catch (SQLException e)
		  {
			  LOG.error(XorStringDecoder.decode(""), e);
		  }
	  }
	  return result;	
	}		

	/**
	 * Same prefix and plain-Statement path as queryIntByColumn, but reads column 1. It returns 0
	 * when there is no row or on error, and the text is not split.
	 */
	public int queryInt(String query)
	{
	  int result = 0;
	  Statement stmt = null;
	  String statement = null;
	  try
	  {
		  stmt = connection.createStatement();
		  statement = XorStringDecoder.decode("") + query;
		  ResultSet rs = stmt.executeQuery(statement);
		  if (rs.next())
		  {
			  result = rs.getInt(1);
		  }
		  rs.close();
	  }
	  catch (Exception e)
	  {
		LOG.error(XorStringDecoder.decode("") + query, e);
	  }
	  finally
	  {
		  try
		  {
			  if (stmt != null)
				  stmt.close();
		  }
		  catch (SQLException e)
		  {
			  LOG.error(XorStringDecoder.decode(""), e);
		  }
	  }
	  return result;
	}
	
	public long queryLong(String statement) {
		return queryLongArray(statement, new Object[0]);
	}

	public Date queryDate(String statement, Object param) {
		// A Calendar or Date parameter is bound as a Timestamp by bindParameters.
		return queryTimestampArray(statement, new Object[] { param } );
	}

	public Date queryDateWithTwoParams(String statement, Object param1, Object param2) {
		return queryTimestampArray(statement, new Object[] { param1, param2 });
	}

	public Date queryDateWithInt(String statement, int param) {
		return queryTimestampArray(statement, new Object[] { new Integer(param) });
	}

	/**
	 * Same per-piece flow as executeInternal. It returns the first column of the last piece's
	 * first row as a Timestamp, which is a Date, or null.
	 */
	public Date queryTimestampArray(final String statement, final Object[] params)
	{
		boolean useCache = (cache != null);
		Timestamp result = null;
		try
		{
			CachedStatement cachedStatement = null;
			PreparedStatement preparedStatement = null;
					
			String[] statements = splitStatements(statement);
			int nextParam = 0;
			for (int i = 0; i < statements.length; i++)
			{
				boolean hasResultSet = false;
				// each statement gets a single attempt
				int attemptsLeft = 1;
				int oldNextParam = nextParam;
				Exception exception  = null;
				while (attemptsLeft > 0)
				{
					nextParam = oldNextParam;
					cachedStatement = connectionProvider.getStatement(statements[i], false);
					// Unlike executeInternal, a null statement is not checked here. Binding on it
					// fails, the outer catch logs, and the call returns null.
					preparedStatement = cachedStatement.acquire();
					int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
					if ((paramCount > 0) && (paramCount != params.length))
						throw new Exception(XorStringDecoder.decode("") + statement);
					Object[] subparams = new Object[paramCount];
					for (int j = 0; j < subparams.length; j++)
					{
						subparams[j] = params[nextParam];
						nextParam++;
					}
					bindParameters(preparedStatement, subparams);				
					try 
					{
						if (useCache)
						{
							int[] indices = cache.beginUpdate(statement, params);
							synchronized(cache)
							{
								hasResultSet = preparedStatement.execute();
								cache.endUpdate(statement, params, indices);					
							}
						}
						else
						{
							hasResultSet = preparedStatement.execute();
						}
						onStatementExecuted();
						exception = null;

						if (attemptsLeft != 1)
						{
							LOG.info(XorStringDecoder.decode(""));
						}								
						attemptsLeft = 0;
					}
					catch (SQLException e)
					{
						LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
						LOG.info(XorStringDecoder.decode(""));
						exception = e;
						cachedStatement.release();
						attemptsLeft--;
					}					
				}
				if (exception != null)
					reportError(statement, exception);
				// if it's the last statement, get the result
				if (i == (statements.length-1))
				{
					if (!hasResultSet)
					{
						result = null;
					}
					else
					{
						ResultSet resultSet = preparedStatement.getResultSet();
						if ((resultSet != null) && resultSet.next())
						{
							try {
								result = resultSet.getTimestamp(1);
							}
							catch (SQLException e)
							{
								// A read error whose message contains the text returned by
								// XorStringDecoder.decode gives null. Any other read error is
								// rethrown to the outer catch, which also returns null.
								if (e.getMessage().contains(XorStringDecoder.decode("")))
								{
									result = null;
								}
								else
									throw e;
							}
						}
						else
						{
							result = null;
						}
						resultSet.close();
					}
				}
				cachedStatement.release();
			}
			return result;
		}
		catch (Exception e)
		{
			LOG.error(XorStringDecoder.decode("") + statement, e);
		}
		return result;		
	}

	/**
	 * Returns the first column of the last piece's first row as a string, or null.
	 */
	public String queryString(String statement) {
		return queryStringScalar(statement, new Object[0]);
	}

	/**
	 * Unlike the scalar readers, this collects column 1 from every piece that yields a result set,
	 * in order. Example: two queries returning 2 and 3 rows give a list of 5. Rows gathered before
	 * a failure are kept.
	 */
	public List<String> queryStrings(String statement, Object[] params)
	{
	  boolean useCache = (cache != null);
	  List<String> results = new ArrayList<String>();
	  try
	  {
			CachedStatement cachedStatement = null;
			PreparedStatement preparedStatement = null;
			
			String[] statements = splitStatements(statement);
				
		  int nextParam = 0;
			for (int i = 0; i < statements.length; i++)
			{
				boolean hasResultSet = false;
				// each statement gets a single attempt
				int attemptsLeft = 1;
				int oldNextParam = nextParam;
				Exception exception = null;
				while (attemptsLeft > 0)
				{
				  nextParam = oldNextParam;
				  cachedStatement = connectionProvider.getStatement(statements[i], false);
				  preparedStatement = cachedStatement.acquire();
				  int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
				  if ((paramCount > 0) && (paramCount != params.length))
					  throw new Exception(XorStringDecoder.decode("") + statement);
				  
				  Object[] subparams = new Object[paramCount];
				  for (int j = 0; j < subparams.length; j++)
				  {
					  subparams[j] = params[nextParam];
					  nextParam++;
				  }
				  bindParameters(preparedStatement, subparams);
				  try	
				  {
					  if (useCache)
					  {
						  int[] indices = cache.beginUpdate(statement, params);
						  synchronized(cache)
						  {
							  hasResultSet = preparedStatement.execute();
							  cache.endUpdate(statement, params, indices);					
						  }
					  }
					  else
					  {
						  hasResultSet = preparedStatement.execute();
					  }
					  onStatementExecuted();
					  exception = null;
					  if (attemptsLeft != 1)
					  {
						  LOG.info(XorStringDecoder.decode(""));
					  }
					  attemptsLeft = 0;					  					  
				  }
				  catch (SQLException e)
				  {
					  LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
					  LOG.info(XorStringDecoder.decode(""));				
					  exception = e;
					  cachedStatement.release();
					  attemptsLeft--;
				  }			  						
				}
				if (exception != null)
				{
					reportError(statement, exception);
				}
				// A failed piece has hasResultSet false, so it adds nothing.
				if (hasResultSet)
				{
					ResultSet resultSet = preparedStatement.getResultSet();
					while ((resultSet != null) && resultSet.next())
					{
						results.add(resultSet.getString(1));
					}
					resultSet.close();
				}
				cachedStatement.release();
			}
			return results;
		  }
		  catch (Exception e)
		  {
			LOG.error(XorStringDecoder.decode("") + statement, e);
		  }		  
		  return results;
	}

	public List<Integer> queryIntList(String statement)
	{
		return queryIntListArray(statement, new Object[0]);
	}

	public List<Integer> queryIntListWithInt(String statement, int param)
	{
		return queryIntListArray(statement, new Object[] { new Integer(param) } );
	}

	public long queryLongWithOneParam(String statement, Object param)
	{
		return queryLongArray(statement, new Object[] { param });
	}

	
	public long queryLongWithTwoParams(String statement, Object param1, Object param2)
	{
		return queryLongArray(statement, new Object[] { param1, param2 });
	}

	public long queryLongWithThreeParams(String statement, Object param1, Object param2, Object param3)
	{
		return queryLongArray(statement, new Object[] { param1, param2, param3 });
	}

	public String queryStringWithInt(String statement, int param)
	{
		return queryStringScalar(statement, new Object[] { new Integer(param) });
	}

	public String queryStringWithTwoParams(String statement, Object param1, Object param2)
	{
		return queryStringScalar(statement, new Object[] { param1, param2 });
	}

	public String queryStringWithOneParam(String statement, Object param)
	{
		return queryStringScalar(statement, new Object[] { param });
	}

	public String queryStringWithThreeParams(String statement, Object param1, Object param2, Object param3)
	{
		return queryStringScalar(statement, new Object[] { param1, param2, param3 });
	}	
	
	public Date queryDateWithThreeParams(String statement, Object param1, Object param2, Object param3)
	{
		return queryTimestampArray(statement, new Object[] { param1, param2, param3 });
	}
	

	/**
	 * Returns one {col1, col2} int pair per row, over all pieces.
	 */
	public int[][] queryIntPairs(String statement)	{
		return queryIntPairsArray(statement, new Object[0]);
	}

	/**
	 * Runs a single statement without splitting, cache bracketing or the onStatementExecuted hook.
	 * The ints are bound by position starting at 1, and each row goes to the collector until
	 * addRow returns false.
	 */
	public void queryWithRowHandler(String statement, int[] params, ResultCollector stuffAdder)
	{
	  CachedStatement cachedStatement = null;
	  PreparedStatement preparedStatement = null;

	  try
	  {
		  cachedStatement = connectionProvider.getStatement(statement, false);
		  preparedStatement = cachedStatement.acquire();
		  if (preparedStatement == null)
		  {
			  return;				  
		  }
		  for (int i = 0; i < params.length; i++)
		  {
			preparedStatement.setInt(i+1, params[i]);
		  }
  
		  preparedStatement.execute();
		  ResultSet resultSet = preparedStatement.getResultSet();
		  while (resultSet.next())
		  {
			if (!stuffAdder.addRow(resultSet))
				break;
		  }
	  }
	  catch (Exception e)
	  {
		LOG.error(XorStringDecoder.decode("") + statement, e);
	  }
	  finally
	  {
		// The finally block releases the statement on every path, including the early return and
		// errors.
		if (cachedStatement != null)
		  cachedStatement.release();
	  }
	  
	}

	/**
	 * An empty String array is a valid Object array, so this binds no parameters.
	 */
	public Map queryMapNoArgs(String statement)
	{
		return queryMap(statement, new String[0]);
	}

	/**
	 * Treats a failure to query the connection state as closed.
	 */
	public boolean isClosed()
	{
		try {
			return connection.isClosed();
		}
		catch (SQLException e) {
			LOG.error(XorStringDecoder.decode(""), e);
			return true;
		}
		
	}

	/**
	 * Maps column 1 as an Integer to column 2 as a String, over every piece that yields rows. A
	 * duplicate key keeps the value from the later row. Rows read before a failure stay in the
	 * returned map.
	 */
	public Map queryMap(final String statement, final Object[] params)
	{
		boolean useCache = (cache != null);
		HashMap result = new HashMap();
		try
		{
			CachedStatement cachedStatement = null;
			PreparedStatement preparedStatement = null;
			
			String[] statements = splitStatements(statement);
			int nextParam = 0;
			for (int i = 0; i < statements.length; i++)
			{
				boolean hasResultSet = false;
				// each statement gets a single attempt
				int attemptsLeft = 1;
				int oldNextParam = nextParam;
				Exception exception = null;
				while (attemptsLeft > 0)
				{
					nextParam = oldNextParam;
					cachedStatement = connectionProvider.getStatement(statements[i], false);
					preparedStatement = cachedStatement.acquire();
					if (preparedStatement == null)
					{
						// Returns whatever was collected from earlier pieces.
						return result;
					}						
					int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
					if ((paramCount > 0) && (paramCount != params.length))
						throw new Exception(XorStringDecoder.decode("") + statement);
					Object[] subparams = new Object[paramCount];
					for (int j = 0; j < subparams.length; j++)
					{
						subparams[j] = params[nextParam];
						nextParam++;
					}
					bindParameters(preparedStatement, subparams);
					try 
					{
						if (useCache)
						{
							int[] indices = cache.beginUpdate(statement, params);
							synchronized(cache)
							{
								hasResultSet = preparedStatement.execute();
								cache.endUpdate(statement, params, indices);					
							}
						}
						else
						{
							hasResultSet = preparedStatement.execute();
						}
						onStatementExecuted();
						exception = null;
						if (attemptsLeft != 1)
						{
							LOG.info(XorStringDecoder.decode(""));
						}
						attemptsLeft = 0;
					}
					catch (SQLException e)
					{
						LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
						LOG.info(XorStringDecoder.decode(""));										
						exception = e;
						cachedStatement.release();
						attemptsLeft--;
					}			
				}
				if (exception != null)
					reportError(statement, exception);
				else if (hasResultSet)
				{
					ResultSet resultSet = preparedStatement.getResultSet();
					while ((resultSet != null) && resultSet.next())
					{
						result.put(new Integer(resultSet.getInt(1)), resultSet.getString(2));
					}
				}
				cachedStatement.release();
			}
			return result;
		}
		catch (Exception e)
		{
			LOG.error(XorStringDecoder.decode("") + statement, e);
		}
		
		return result;		
	}
	
	/**
	 * Called after each successful execution by the prepared-statement helpers. The body is empty,
	 * so overriding it in a subclass adds per-statement behaviour.
	 */
	protected void onStatementExecuted() {
		
	}
	
	/**
	 * Returns null for null input and the first length characters otherwise. Example: truncate
	 * with abcdef and 3 gives abc. For non-null input, a negative length throws
	 * StringIndexOutOfBoundsException from substring.
	 */
	public static String truncate (String original, int length)
	{
		if (original == null)
			return null;
		if (original.length() <= length)
			return original;
		else
			return original.substring(0, length);
	}

	/**
	 * Sets parameters by 1-based position according to the Java type of each value. A value of any
	 * type not listed below is left unbound.
	 */
	private void bindParameters(PreparedStatement preparedStatement, Object[] params) throws SQLException
	{
		// An empty array returns before any parameter metadata is requested from the driver.
		if (params.length == 0)
			return;
		int theCount = preparedStatement.getParameterMetaData().getParameterCount();
		// The count must match the driver's own parameter count, not just the marker count done by
		// the callers.
		if (params.length != theCount)
		{
			throw new SQLException(XorStringDecoder.decode(""));
		}
		ParameterMetaData meta = preparedStatement.getParameterMetaData();
		for (int i = 0; i < params.length; i++)
		{
			if (params[i] == null)
			{
				// A null is bound with the type the driver reports for that position, falling back
				// to VARCHAR when metadata is unavailable.
				int typeToUse = Types.VARCHAR;
				try {
					typeToUse = meta.getParameterType(i+1);
				}
				catch (Exception e)
				{
				}
				preparedStatement.setNull(i+1, typeToUse);
			}
			else if (params[i] instanceof Value)
			{
				int id = ValueUtil.parseIntValue((Value) params[i]);
				preparedStatement.setInt(i+1, id);
			}
			else if (params[i] instanceof Item)
			{
				int id = ValueUtil.parseIntValue(((Item) params[i]).getId());
				// An id that parses to -1 but counts as an empty value is replaced by the value
				// from ValueUtil.parseEmptyInt.
				if ((id == -1) && ValueUtil.isEmptyValue(((Item) params[i]).getId()))
				{
					id = ValueUtil.parseEmptyInt(((Item) params[i]).getId());
				}
				preparedStatement.setInt(i+1, id);
			}
			else if (params[i] instanceof Byte)
			{
				preparedStatement.setInt(i+1, ((Byte) params[i]).intValue());
			}
			else if (params[i] instanceof Short)
			{
				preparedStatement.setInt(i+1, ((Short) params[i]).intValue());
			}
			else if (params[i] instanceof Integer)
			{
				preparedStatement.setInt(i+1, ((Integer) params[i]).intValue());
			}
			else if (params[i] instanceof Long)
			{
				preparedStatement.setLong(i+1, ((Long) params[i]).longValue());
			}
			else if (params[i] instanceof Float)
			{
				preparedStatement.setFloat(i+1, ((Float) params[i]).floatValue());
			}
			else if (params[i] instanceof Double)
			{
				preparedStatement.setDouble(i+1, ((Double) params[i]).doubleValue());
			}
			else if (params[i] instanceof Boolean)
			{
				// Booleans are stored as the ints 1 and 0, not with setBoolean.
				boolean bool = ((Boolean) params[i]).booleanValue();
				int value = 0;
				if (bool)
					value = 1;
				preparedStatement.setInt(i+1, value);
			}
			else if (params[i] instanceof String)
			{
				String value = (String) params[i];
				int typeToUse = Types.VARCHAR;
				try {
					typeToUse = meta.getParameterType(i+1);
				}
				catch (Exception e)
				{
				}
				// When the driver reports type code 2005 for this position, the string is streamed
				// through a character reader with its length. A streaming failure is logged and
				// leaves the position unbound.
				if (typeToUse == 2005)
				{
					try {
						StringReader reader = new StringReader(value);
						preparedStatement.setCharacterStream(i+1, reader, value.length());
					}
					catch (Exception e)
					{
						LOG.error(XorStringDecoder.decode("") + value,
								e);
					}
				}
				else
				{
					preparedStatement.setString(i+1, (String) params[i]);
				}
			}
			else if (params[i] instanceof Date)
			{
				// Any java.util.Date, including its java.sql subclasses, is bound as a Timestamp
				// with the same millisecond value.
				Timestamp timestamp = new Timestamp(((Date) params[i]).getTime()); 
				preparedStatement.setTimestamp(i+1, timestamp);
			}
			else if (params[i] instanceof Calendar)
			{
				Timestamp timestamp = new Timestamp(((Calendar) params[i]).getTimeInMillis()); 
				preparedStatement.setTimestamp(i+1, timestamp);
			}

		}
	}
	
	/**
	 * Returns the first column of the last piece's first row as a long. It returns -1 when there
	 * is no result set, no row, a failed last piece, or any caught exception.
	 */
	public long queryLongArray(final String statement, final Object[] params)
	{
	  boolean useCache = (cache != null);
	  long result = -1;
	  try
	  {
		CachedStatement cachedStatement = null;
		PreparedStatement preparedStatement = null;

		String[] statements = splitStatements(statement);
			
	    int nextParam = 0;
		for (int i = 0; i < statements.length; i++)
		{
    		boolean hasResultSet = false;
			// each statement gets a single attempt
			int attemptsLeft = 1;
			int oldNextParam = nextParam;
			Exception exception = null;
	  	    while (attemptsLeft > 0)
		    {
				nextParam = oldNextParam;
				cachedStatement = connectionProvider.getStatement(statements[i], false);
				preparedStatement = cachedStatement.acquire();
				if (preparedStatement == null)
				{
					return result;
				}
				int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
				if ((paramCount > 0) && (paramCount != params.length))
					throw new Exception(XorStringDecoder.decode("") + statement);
				Object[] subparams = new Object[paramCount];
				for (int j = 0; j < subparams.length; j++)
				{
					subparams[j] = params[nextParam];
					nextParam++;
				}
				bindParameters(preparedStatement, subparams);
			    try 
			    {
					if (useCache)
				    {
						int[] indices = cache.beginUpdate(statement, params);
						synchronized(cache)
						{
							hasResultSet = preparedStatement.execute();
							cache.endUpdate(statement, params, indices);					
						}
					}
					else
					{
						hasResultSet = preparedStatement.execute();
					}
					onStatementExecuted();
				    exception = null;
					if (attemptsLeft != 1)
					{
						LOG.info(XorStringDecoder.decode(""));
					}								
					attemptsLeft = 0;
				}
				catch (SQLException e)
				{
					LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
					LOG.info(XorStringDecoder.decode(""));				
					exception = e;
					cachedStatement.release();
					attemptsLeft--;
				}					
		    }
			if (exception != null)
			{
				reportError(statement, exception);
			}
            // if it's the last statement, get the result
            if ((i == (statements.length-1)))
            {
				if (!hasResultSet)
				{
					result = -1;
				}
				else
				{
					ResultSet resultSet = preparedStatement.getResultSet();
					if ((resultSet != null) && resultSet.next())
					{
						result = resultSet.getLong(1);
					}
					else
					{
						result = -1;
					}
					resultSet.close();
				}
			}
			cachedStatement.release();
		}
		return result;
	  }
	  catch (Exception e)
	  {
		LOG.error(XorStringDecoder.decode("") + statement, e);
	  }
	  return result;
	}

	/**
	 * Returns the first column of the last piece's first row as a string, or null in every failure
	 * or empty case. A statement that cannot be acquired is not checked here and ends in the outer
	 * catch.
	 */
	public String queryStringScalar(final String statement, final Object[] params)	{
			boolean useCache = (cache != null);
			String result = null;
			try
			{
				CachedStatement cachedStatement = null;
				PreparedStatement preparedStatement = null;
				
				String[] statements = splitStatements(statement);
					
				int nextParam = 0;
				for (int i = 0; i < statements.length; i++)
				{
					boolean hasResultSet = false;
					// each statement gets a single attempt
					int attemptsLeft = 1;
					int oldNextParam = nextParam;
					Exception exception = null;
					while (attemptsLeft > 0)
					{
						nextParam = oldNextParam;
						cachedStatement = connectionProvider.getStatement(statements[i], false);
						preparedStatement = cachedStatement.acquire();
						int paramCount =TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
						if ((paramCount > 0) && (paramCount != params.length))
							throw new Exception(XorStringDecoder.decode("") + statement);
						Object[] subparams = new Object[paramCount];
						for (int j = 0; j < subparams.length; j++)
						{
							subparams[j] = params[nextParam];
							nextParam++;
						}
						bindParameters(preparedStatement, subparams);
						try 
						{
							if (useCache)
							{
								int[] indices = cache.beginUpdate(statement, params);
								synchronized(cache)
								{
									hasResultSet = preparedStatement.execute();
									cache.endUpdate(statement, params, indices);					
								}
							}
							else
							{
								hasResultSet = preparedStatement.execute();
							}
							onStatementExecuted();
							exception = null;
							if (attemptsLeft != 1)
							{
								LOG.info(XorStringDecoder.decode(""));
							}
							attemptsLeft = 0;
						}
						catch (SQLException e)
						{
							LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
							LOG.info(XorStringDecoder.decode(""));
							exception = e;
							cachedStatement.release();
							attemptsLeft--;
						}					
					}
					if (exception != null)
						reportError(statement, exception);
					if ((i == (statements.length-1)))
					{
						if (!hasResultSet)
						{
							result = null;
						}
						else
						{
							ResultSet resultSet = preparedStatement.getResultSet();
							if ((resultSet != null) && resultSet.next())
							{
								result = resultSet.getString(1);
							}
							else
							{
								result = null;
							}
							resultSet.close();
						}
					}
					cachedStatement.release();
				}
				return result;
			}
			catch (Exception e)
			{
				LOG.error(XorStringDecoder.decode("") + statement, e);
			}
			return result;		
		}

	/**
	 * Collects column 1 as Integers from every piece that yields rows, in order. Rows already read
	 * are kept on failure, and a statement that cannot be acquired returns them at once.
	 */
	public List<Integer> queryIntListArray(String query, Object[] params)
	{
	  boolean useCache = (cache != null);
	  List<Integer> results = new ArrayList<Integer>();
	  try
	  {
			CachedStatement cachedStatement = null;
			PreparedStatement preparedStatement = null;
			
			String[] statements = splitStatements(query);
						
			int nextParam = 0;
			for (int i = 0; i < statements.length; i++)
			{
				boolean hasResultSet = false;
				// each statement gets a single attempt
				int attemptsLeft = 1;
				int oldNextParam = nextParam;
				Exception exception = null;
				while (attemptsLeft > 0)
				{
				  nextParam = oldNextParam;
				  cachedStatement = connectionProvider.getStatement(statements[i], false);
				  preparedStatement = cachedStatement.acquire();
				  if (preparedStatement == null)
				  {
					  return results;
				  }
				  int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
				  if ((paramCount > 0) && (paramCount != params.length))
					  throw new Exception(XorStringDecoder.decode("") + query);
				  Object[] subparams = new Object[paramCount];
				  for (int j = 0; j < subparams.length; j++)
				  {
					  subparams[j] = params[nextParam];
					  nextParam++;
				  }
				  bindParameters(preparedStatement, subparams);
				  try 
				  {
					  if (useCache)
					  {
						  int[] indices = cache.beginUpdate(query, params);
						  synchronized(cache)
						  {
							  hasResultSet = preparedStatement.execute();
							  cache.endUpdate(query, params, indices);					
						  }
					  }
					  else
					  {
						  hasResultSet = preparedStatement.execute();
					  }
					  onStatementExecuted();
					  exception = null;
					  if (attemptsLeft != 1)
					  {
						  LOG.info(XorStringDecoder.decode(""));
					  }
					  attemptsLeft = 0;
				  }
				  catch (SQLException e)
				  {
					  LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
					  LOG.info(XorStringDecoder.decode(""));
					  exception = e;
					  cachedStatement.release();
					  attemptsLeft--;
				  }					
				}
				if (exception != null)
				{
					reportError(query, exception);
				}
				if (hasResultSet)
				{
					ResultSet resultSet = preparedStatement.getResultSet();
					while ((resultSet != null) && resultSet.next())
					{
						results.add(new Integer(resultSet.getInt(1)));
					}
					resultSet.close();
				}
				cachedStatement.release();
			}
			return results;
		  }
		  catch (Exception e)
		  {
			LOG.error(XorStringDecoder.decode("") + query, e);
		  }
		  return results;
	}
	
	/**
	 * Fills two parallel lists, one per column, and zips them into int pairs. Pairs collected
	 * before a statement cannot be acquired or before an exception are still returned.
	 */
	public int[][] queryIntPairsArray(final String statement, final Object[] params)
	{
	  boolean useCache = (cache != null);
	  ArrayList a = new ArrayList();
	  ArrayList b = new ArrayList();
	  try
	  {
		CachedStatement cachedStatement = null;
		PreparedStatement preparedStatement = null;
		
		String[] statements = splitStatements(statement);
			
		int nextParam = 0;
		for (int i = 0; i < statements.length; i++)
		{
			boolean hasResultSet = false;
			// each statement gets a single attempt
			int attemptsLeft = 1;
			int oldNextParam = nextParam;
			Exception exception = null;
			while (attemptsLeft > 0)
			{
				nextParam = oldNextParam;
				cachedStatement = connectionProvider.getStatement(statements[i], false);
				preparedStatement = cachedStatement.acquire();
				if (preparedStatement == null)
				{
					return zipPairs(a, b);
				}
				int paramCount = TextUtils.countOccurrences(statements[i], XorStringDecoder.decode(""));
				if ((paramCount > 0) && (paramCount != params.length))
					throw new Exception(XorStringDecoder.decode("") + statement);
				Object[] subparams = new Object[paramCount];
				for (int j = 0; j < subparams.length; j++)
				{
					subparams[j] = params[nextParam];
					nextParam++;
				}
				bindParameters(preparedStatement, subparams);
				try 
				{
					if (useCache)
					{
						int[] indices = cache.beginUpdate(statement, params);
						synchronized(cache)
						{
							hasResultSet = preparedStatement.execute();
							cache.endUpdate(statement, params, indices);					
						}
					}
					else
					{
						hasResultSet = preparedStatement.execute();
					}
					onStatementExecuted();
					exception = null;
					if (attemptsLeft != 1)
					{
						LOG.info(XorStringDecoder.decode(""));
					}
					attemptsLeft = 0;
				}
				catch (SQLException e)
				{
					LOG.error(XorStringDecoder.decode("") + e.getMessage(), e);
					LOG.info(XorStringDecoder.decode(""));
					exception = e;
					cachedStatement.release();
					attemptsLeft--;
				}
			}
			if (exception != null)
			{
				reportError(statement, exception);
			}
			else if (hasResultSet)
			{
				ResultSet resultSet = preparedStatement.getResultSet();
				while ((resultSet != null) && resultSet.next())
				{
					// Both columns of a row are read before moving on, so a and b always have the
					// same length.
					a.add(new Integer(resultSet.getInt(1)));
					b.add(new Integer(resultSet.getInt(2)));
				}
			}
			cachedStatement.release();
		}
	  }
	  catch (Exception e)
	  {
		LOG.error(XorStringDecoder.decode("") + statement, e);
	  }
	  return zipPairs(a, b);
	}
	
	/**
	 * Example: a = [1, 2] and b = [5, 6] give {{1, 5}, {2, 6}}. Relies on b being at least as long
	 * as a.
	 */
	private int[][] zipPairs(ArrayList a, ArrayList b)
	{
		int[][] arr = new int[a.size()][2];
		for (int i = 0; i < a.size(); i++)
		{
			arr[i][0] = ((Integer) a.get(i)).intValue();
			arr[i][1] = ((Integer) b.get(i)).intValue();
		}
		return arr;
	}
	
	/**
	 * Passes transactionManaged as false, so runStatements always commits.
	 */
	public static int runStatementsWithCache(String statement, Connection connection, boolean silent, CacheState cache)
	{
		return runStatements(statement, connection, silent, cache, false);
	}

	/**
	 * Runs each statement on a plain Statement and commits afterwards unless
	 * transactions are managed; returns the update count or the first column
	 * of the last result.
	 */
	private static int runStatements(String statement, Connection connection, boolean silent, 
			CacheState cacheState, boolean transactionManaged)
	{
		int result = 0;
		Statement stmt = null;
		String theString = null;

		try
		{
			stmt= connection.createStatement();
			
			String[] statements = splitStatements(statement);
			
			boolean hasResultSet = false;
			for (int i = 0; i < statements.length; i++)
			{
				theString = statements[i];
			
				  // Cache bracketing applies only when the cache's connection is the same
				  // connection this call runs on.
				  boolean shouldCache = false;
				  if (cacheState != null)
				  {
					  Connection cacheConnection = cacheState.getConnection();
					  if ((cacheConnection != null) && cacheConnection.equals(connection))
					  {
						  shouldCache = true;
					  }
				  }
				  try 
				  {
					  if (shouldCache)
					  {
						  // This path passes only the current piece's text to beginUpdate, with no
						  // parameters.
						  int[] indices = cacheState.beginUpdate(theString);
						  synchronized(cacheState)
						  {
							  hasResultSet = stmt.execute(theString);
							  cacheState.endUpdate(theString, indices);					
						  }
					  }
					  else
					  {
						  hasResultSet = stmt.execute(theString);
					  }
				  }
				  catch (Exception e)
				  {
					// A failing piece is logged even when silent is set, and the next piece still
					// runs. hasResultSet keeps the value from the previous piece.
					LOG.error(XorStringDecoder.decode("") + theString, e);
				  }
			}
			if (!transactionManaged)
			  connection.commit();
			// The update count or result set read here belongs to the last piece the Statement
			// executed.
			if (!hasResultSet)
			{
			  result = stmt.getUpdateCount();
			}
			else
			{
			  ResultSet resultSet = stmt.getResultSet();
			  if ((resultSet != null) && resultSet.next())
			  {
				  result = resultSet.getInt(1);
			  }
			  else
			  {
				  result = 0;
			  }
			  resultSet.close();
			}
		}
		catch (Exception e)
		{
			// silent suppresses only this outer log and the close-error log, not the per-piece log
			// above.
			if (!silent)
				LOG.error(XorStringDecoder.decode("") + theString, e);
		}
		finally
		{
		  try
		  {
			  if (stmt != null)
				  stmt.close();
		  }
		  catch (SQLException e)
		  {
			  if (!silent)
				  LOG.error(XorStringDecoder.decode(""), e);
		  }
		}		
		return result;
	}

	/**
	 * Runs every piece except the last with execute and the last with executeQuery, then returns
	 * the first column of its first row, or null. Empty input leaves theResult null; the resulting
	 * exception is logged and null is returned.
	 */
	public static Date queryTimestamp(String statement, Connection connection)
	{
		Timestamp result = null;
		Statement stmt = null;
		try
		{
			stmt = connection.createStatement();
					
			String[] statements = splitStatements(statement);
			
			ResultSet theResult = null;
			for (int i = 0; i < statements.length; i++)
			{
			   if (i == (statements.length-1))
			   {
				  theResult = stmt.executeQuery(statements[i]);
			   }		
			   else
			   {
				  stmt.execute(statements[i]);
			   }
			}
			if (theResult.next())
			{
				result = theResult.getTimestamp(1);
			}
			theResult.close();
		}
		catch (Exception e)
		{
			LOG.error(XorStringDecoder.decode("") + statement, e);
		}
		
		finally
		{
		  try
		  {
			  if (stmt != null)
				  stmt.close();
		  }
		  catch (SQLException e)
		  {
		  }
		}						
		return result;
	}

	/**
	 * Same flow as queryTimestamp, but reads an int and returns -1 when there is no row or on any
	 * error. The last piece must therefore produce a result set.
	 */
	public static int executeScalarInt(String statement, Connection connection)
	{
		ResultSet theResult = null;
		int result = -1;
		Statement stmt = null;
		String theString = null;
		try
		{
			stmt= connection.createStatement();
			
			String[] statements = splitStatements(statement);
			for (int i = 0; i < statements.length; i++)
			{
				theString = statements[i];
				if (i == (statements.length-1))
				{
				   theResult = stmt.executeQuery(theString);
		    	}		
				else 
				{
				   stmt.execute(theString);
				}
			}
			if (theResult.next())
			{
				result = theResult.getInt(1);
			}
			theResult.close();
		}
		catch (Exception e)
		{
			LOG.error(XorStringDecoder.decode("") + theString, e);
		}
		finally
		{
			if (stmt != null)
			try
			{
			  stmt.close();
			}
			catch (SQLException e)
			{
			  // no big deal
			}
		}
		return result;
	}

}
