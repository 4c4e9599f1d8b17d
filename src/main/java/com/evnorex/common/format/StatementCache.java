/*
 * Keeps prepared statements on one connection for reuse, keyed by SQL text plus the pooled flag.
 * getStatement takes an idle wrapper out of entries, or creates one, and records its key in
 * activeKeys while it is out. release drops the key and stores the wrapper back in entries, unless
 * it has been used more than maxUseCount times, in which case it is closed. Each release may first
 * run a sweep, at most once per sweepIntervalMs, that closes entries idle longer than
 * idleTimeoutMs. SQL that isCacheableSql rejects, and all SQL while bypass is set, skips the cache
 * and is closed on release.
 */
package com.evnorex.common.format;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.c.x;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class StatementCache
{
  int maxUseCount;
  /**
   * Keys of wrappers currently handed out; a key present here means a caller already holds a
   * statement for that SQL.
   */
  Vector<String> activeKeys;
  Connection connection;
  private boolean configurable;
  Thread creatorThread;
  static final Logger logger = LoggerFactory.getLogger(StatementCache.class);
  private boolean bypass;
  long lastSweep;
  int idleTimeoutMs;
  /**
   * Idle wrappers waiting for reuse, filled by release and emptied by getStatement and the sweep.
   */
  Hashtable<String, CachedStatement> entries;
  int createdCount;
  int sweepIntervalMs;
  private String lock = XorStringDecoder.decode("");

  public CachedStatement getStatement(String paramString, boolean paramBoolean1, boolean paramBoolean2) {
    if ((this.bypass) || (!isCacheableSql(paramString)))
      return new CachedStatement(paramString, this.connection, paramBoolean1, paramBoolean2, this);
    // cache key: SQL text combined with the pooled flag
    String str1 = paramString + XorStringDecoder.decode("") + paramBoolean1;
    CachedStatement localCachedStatement = null;
    synchronized (this.lock) {
      // Removing rather than reading hands the wrapper out exclusively. A second caller asking for
      // the same key finds nothing and builds a fresh wrapper.
      localCachedStatement = (CachedStatement)this.entries.remove(str1);
    }

    if (localCachedStatement == null) {
      localCachedStatement = new CachedStatement(paramString, this.connection, paramBoolean1, paramBoolean2, this);

      // The same key is already checked out, so the new wrapper is marked non-cacheable. It is
      // then never tracked in activeKeys, and release closes it instead of storing a second entry
      // under one key.
      if (this.activeKeys.contains(str1)) {
        logger.debug(XorStringDecoder.decode("") + paramString);
        localCachedStatement.setCacheable(false);
      }
      this.createdCount += 1;
      logger.debug(XorStringDecoder.decode("") + this.createdCount + XorStringDecoder.decode("") + paramString);
    }

    if (localCachedStatement.isCacheable())
      this.activeKeys.add(str1);
    return localCachedStatement;
  }

  private void sweepIdle() {
    // This throttles the sweep: with sweepIntervalMs at 1000, a release 600 ms after the last
    // sweep returns here without scanning.
    if (System.currentTimeMillis() - this.lastSweep <= this.sweepIntervalMs)
      return;
    this.lastSweep = System.currentTimeMillis();
    synchronized (this.lock) {
      Iterator localIterator = this.entries.values().iterator();
      // Keys are collected first and removed after the loop, because removing from the Hashtable
      // while iterating its values view would break the iterator.
      ArrayList localArrayList = new ArrayList();
      while (localIterator.hasNext()) {
        CachedStatement localCachedStatement = (CachedStatement)localIterator.next();
        // lastUsed is stamped on acquire, so with idleTimeoutMs at 30000 a wrapper last acquired
        // 31 s ago is closed, while one acquired 20 s ago stays.
        if (System.currentTimeMillis() - localCachedStatement.getLastUsed() > this.idleTimeoutMs)
        {
          localCachedStatement.close();
          String str = localCachedStatement.getSql() + XorStringDecoder.decode("") + localCachedStatement.isPooled();
          localArrayList.add(str);
        }
      }

      if (localArrayList.size() > 0) {
        for (int i = 0; i < localArrayList.size(); i++) {
          String str = (String)localArrayList.get(i);
          this.entries.remove(str);
        }
      }
    }
  }

  public CachedStatement getStatement(String paramString, boolean paramBoolean)
  {
    return getStatement(paramString, paramBoolean, false);
  }

  public CachedStatement prepare(String paramString, boolean paramBoolean)
  {
    return getStatement(paramString, paramBoolean);
  }

  public static boolean isCacheableSql(String paramString) {
    // Statements with no '?' placeholder are never cached. Statements whose uppercased text
    // contains either of two decoded keywords are also excluded.
    if (paramString.indexOf('?') == -1) return false;
    if ((paramString.toUpperCase().indexOf(XorStringDecoder.decode("")) != -1) || (paramString.toUpperCase().indexOf(XorStringDecoder.decode("")) != -1)) return false;
    return true;
  }

  /**
   * Answers whether the statement runs as a prepared statement; the rest
   * run on a plain Statement
   */
  public static boolean isPreparable(String paramString) {
    // For example, "SELECT a FROM t" has no '?' and starts with SELECT, so it gives false; "update
    // t set a=1" gives true, and "SELECT a FROM t WHERE b=?" gives true.
    return paramString.indexOf('?') != -1 || !paramString.trim().toUpperCase().startsWith("SELECT");
  }

  void release(CachedStatement paramCachedStatement)
  {
    try
    {
      // Wrappers that are not cached are closed at once and never reach the sweep or the maps.
      if ((this.bypass) || (!paramCachedStatement.isCacheable()))
      {
        paramCachedStatement.close();
        return;
      }
      sweepIdle();
      if (paramCachedStatement.getOwner() != this) {
        logger.error(XorStringDecoder.decode(""));

        paramCachedStatement.release();
        return;
      }
      String str = paramCachedStatement.getSql() + XorStringDecoder.decode("") + paramCachedStatement.isPooled();
      if (this.activeKeys.contains(str)) {
        synchronized (this.lock) {
          this.activeKeys.remove(str);
          // With maxUseCount at 1000, a wrapper acquired 1001 times is closed on return instead of
          // stored, so the next request prepares the SQL anew.
          if (paramCachedStatement.getUseCount() > this.maxUseCount)
          {
            paramCachedStatement.close();
          } else {
            this.entries.put(str, paramCachedStatement);
          }
        }
      }
      else {
        // A key missing from activeKeys is accepted only for SQL that was never eligible for
        // caching; otherwise the release is treated as an error and thrown.
        if (!isCacheableSql(paramCachedStatement.getSql())) {
          paramCachedStatement.close();
          return;
        }
        throw new x(XorStringDecoder.decode("") + str, null);
      }
    }
    catch (ConcurrentModificationException localConcurrentModificationException)
    {
      // A concurrent modification during release is logged rather than passed to the caller.
      logger.error(XorStringDecoder.decode(""), localConcurrentModificationException);
    }
  }

  public void setCachingEnabled(boolean paramBoolean) {
    // The request is ignored unless configurable is set, which the constructor does.
    if (this.configurable)
      this.bypass = (!paramBoolean);
  }

  /**
   * Defaults: wrappers are reused for up to 1000 acquisitions and dropped after 30 s idle, and
   * sweeps run at most once a second. Because lastSweep starts at construction time, the first
   * sweep can come only a second after construction.
   */
  public StatementCache(Connection paramConnection) {
    this.maxUseCount = 1000;

    this.idleTimeoutMs = 30000;
    this.sweepIntervalMs = 1000;
    this.configurable = true;
    this.bypass = false;
    this.createdCount = 0;

    this.entries = new Hashtable();
    this.activeKeys = new Vector();
    this.connection = paramConnection;
    this.creatorThread = Thread.currentThread();
    this.lastSweep = System.currentTimeMillis();
  }
}
