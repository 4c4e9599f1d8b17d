/*
 * Wraps one prepared statement for a StatementCache. The constructor prepares the statement on the
 * given connection straight away. acquire hands the statement out, counting uses and stamping the
 * time, and release passes the wrapper back to its owning cache, which keeps or closes it. If
 * preparing fails, the statement is left null and acquire returns null from then on.
 */
package com.evnorex.common.format;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.XorStringDecoder;

public final class CachedStatement
{
  private boolean returnKeys;
  private boolean cacheable;
  private Connection connection = null;
  /**
   * The cache reads useCount against its maximum on release, and its idle sweep reads lastUsed;
   * both change only in acquire.
   */
  private int useCount;
  private String sql;
  private PreparedStatement statement;
  private StatementCache owner;
  private boolean pooled;
  private long lastUsed = 0L;

  public String getSql()
  {
    return this.sql;
  }

  public int getUseCount()
  {
    return this.useCount;
  }

  public long getLastUsed()
  {
    return this.lastUsed;
  }

  public void setCacheable(boolean paramBoolean)
  {
    this.cacheable = paramBoolean;
  }

  private void prepare()
  {
    try
    {
      // Passing 1 (Statement.RETURN_GENERATED_KEYS) asks the driver to make generated keys
      // available after execution.
      if (this.returnKeys)
        this.statement = this.connection.prepareStatement(this.sql, 1);
      else
        this.statement = this.connection.prepareStatement(this.sql);
    }
    catch (SQLException localSQLException)
    {
      // The error is logged and the statement nulled instead of thrown, so callers see the failure
      // only as a null from acquire.
      System.err.println(XorStringDecoder.decode("") + this.sql);
      localSQLException.printStackTrace();
      this.statement = null;
    }
  }

  public boolean isCacheable()
  {
    return this.cacheable;
  }

  public CachedStatement(String paramString, Connection paramConnection, boolean paramBoolean1, boolean paramBoolean2, StatementCache paramStatementCache)
  {
    this.connection = paramConnection;
    this.owner = paramStatementCache;
    this.pooled = paramBoolean1;
    this.sql = paramString;
    this.useCount = 0;
    this.returnKeys = paramBoolean2;
    this.cacheable = true;
    prepare();
  }

  public PreparedStatement acquire()
  {
    if (this.statement == null)
      return null;
    this.useCount += 1;
    this.lastUsed = System.currentTimeMillis();
    return this.statement;
  }

  public PreparedStatement getStatement()
  {
    return acquire();
  }

  public StatementCache getOwner()
  {
    return this.owner;
  }

  public void release()
  {
    this.owner.release(this);
  }

  public void close()
  {
    try
    {
      if (this.statement != null)
        this.statement.close();
    }
    catch (SQLException localSQLException)
    {
      localSQLException.printStackTrace();
    }
    // The statement is nulled even when close throws, so a later acquire returns null rather than
    // a closed statement.
    this.statement = null;
  }

  public boolean isPooled()
  {
    return this.pooled;
  }
}
