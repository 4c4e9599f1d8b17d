/*
 * Keeps timed results for each session in three nested tables. A static table maps each session
 * id, boxed as an Integer, to a group table. The group table maps a key to an entry table, and the
 * entry table holds the stored result under that same key together with a Long timestamp. A group
 * must exist, through createGroup or createGroupAndLog, before storeEntry can add to it. The
 * two-argument F sets the timeout that isExpired uses and is the only place that publishes the
 * object for getInstance. The constructor replaces the shared static table, so creating another
 * instance drops every group stored before.
 */
package com.evnorex.servlet.cache;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;

import org.apache.a.a.c;

import unnamed.XorStringDecoder;

public final class SessionCache
  implements c
{
  /**
   * Set only by the two-argument F, so getInstance returns null until that method has run.
   */
  private static SessionCache instance = null;

  public final String setKey;

  private final String paramNameKey = XorStringDecoder.decode("");

  private static org.apache.log4j.t logger = org.apache.log4j.t.F(SessionCache.class);

  private final String paramValueKey = XorStringDecoder.decode("");

  public final String listKey;

  public final String timeKey = XorStringDecoder.decode("");

  /**
   * Shared by all instances because it is static. Each constructor reassigns it, and the
   * no-argument F sets it to null.
   */
  private static Hashtable cache = null;

  /**
   * Holds the timeout in milliseconds and is unboxed by isExpired. It stays null until the
   * two-argument F assigns it, including when a definition is given but none of its parameters
   * matches.
   */
  private Long timeoutMillis = null;

  public final String groupKey = XorStringDecoder.decode("");

  public SessionCache()
  {
    listKey = XorStringDecoder.decode("");
    setKey = XorStringDecoder.decode("");
    cache = new Hashtable();
  }

  /**
   * Returns an entry only if the group exists, holds the key, and the entry itself holds a value
   * under that same key. Otherwise it returns null. storeEntry relies on this null to decide
   * whether to start a new entry.
   */
  public Hashtable findEntry(int sessionId, String key)
  {
    Hashtable group = groupFor(sessionId);
    Hashtable entry = null;
    if ((group != null) && (group.containsKey(key)))
    {
      entry = (Hashtable)group.get(key);
      if ((entry != null) && (entry.containsKey(key)))
        return entry;
      return null;
    }

    return null;
  }

  private Hashtable groupFor(int sessionId)
  {
    // The id is boxed to an Integer to match the table's keys. The method returns null when no
    // group exists for that id.
    return (Hashtable)getCache().get(new Integer(sessionId));
  }

  /**
   * Treats a missing entry as expired. The Long read from the entry is taken as a time in
   * milliseconds. Example: with a five-minute timeout of 300000 ms and a stored time of 1000, any
   * current time above 301000 counts as expired.
   */
  public boolean isExpired(int sessionId, String key)
  {
    Long hits = null;
    Hashtable entry = null;
    entry = findEntry(sessionId, key);
    if (entry != null)
    {
      hits = (Long)entry.get(XorStringDecoder.decode(""));

      Date currentDate = new Date();
      long curr = currentDate.getTime();
      // The test is strictly greater, so an entry exactly one timeout old is not yet expired.
      if (curr > hits.longValue() + timeoutMillis.longValue())
      {
        return true;
      }
      return false;
    }

    return true;
  }

  @Override
  public void F()
  {
    logger.E(XorStringDecoder.decode(""));

    // After this, getCache returns null, so every lookup or store throws NullPointerException
    // until a constructor creates a new table.
    cache = null;

    logger.E(XorStringDecoder.decode(""));
  }

  /**
   * Reuses the entry that findEntry returns, or starts an empty one. The result and the current
   * time are stored only when the key equals one of two fixed keys, with the result cast to Set or
   * List to match; a wrong type throws ClassCastException. For any other key, an empty entry is
   * still put into the group. The group must already exist, because thisGroup is used here without
   * a null check.
   */
  public void storeEntry(int sessionId, String key, Object results)
  {
    Hashtable entry = null;
    Hashtable thisGroup = groupFor(sessionId);

    Long currentTimeMillis = new Long(new Date().getTime());

    if ((entry = findEntry(sessionId, key)) == null)
      entry = new Hashtable();

    if (key.equals(XorStringDecoder.decode("")))
    {
      entry.put(XorStringDecoder.decode(""), currentTimeMillis);
      entry.put(key, (Set)results);
    }
    else if (key.equals(XorStringDecoder.decode("")))
    {
      entry.put(XorStringDecoder.decode(""), currentTimeMillis);
      entry.put(key, (List)results);
    }

    // Replaces any earlier entry stored under the same key.
    thisGroup.put(key, entry);
  }

  /**
   * Scans the definition's parameters for the first one whose name attribute matches a fixed name,
   * ignoring case. It parses that parameter's value as minutes. Text that cannot be parsed falls
   * back to 300000 ms (five minutes) and marks the result as defaulted. A null definition also
   * gives five minutes. The method ends by publishing this object for getInstance.
   */
  @Override
  public void F(org.apache.a.a.k config, org.apache.a.e.a_2 definition)
    throws ServletException
  {
    boolean defaulted = false;

    logger.E(XorStringDecoder.decode(""));

    logger.E(XorStringDecoder.decode(""));

    if (definition != null)
    {
      org.apache.a.e.k[] params = definition.h();
      org.apache.a.e.k param = null;

      for (int i = 0; i < params.length; ++i)
      {
        String tmpName = (String)params[i].m().get(XorStringDecoder.decode(""));
        if ((tmpName != null) && (tmpName.equalsIgnoreCase(XorStringDecoder.decode(""))))
        {
          param = params[i];
          break;
        }
      }
      if (param != null)
      {
        String timeoutString = (String)param.m().get(XorStringDecoder.decode(""));
        try
        {
          int timeoutMinutes = Integer.parseInt(timeoutString);
          // Example: 10 minutes gives 10*60*1000 = 600000 ms. The multiplication is done in int,
          // so values above 35791 minutes overflow before boxing.
          this.timeoutMillis = new Long(timeoutMinutes * 60 * 1000);

          logger.E(XorStringDecoder.decode("") + timeoutMinutes);
        }
        catch (NumberFormatException nfe)
        {
          logger.m(XorStringDecoder.decode("") + nfe.getMessage());

          this.timeoutMillis = new Long(300000L);
          defaulted = true;
        }
      }
    }
    else
    {
      int timeoutMinutes = 5;
      this.timeoutMillis = new Long(timeoutMinutes * 60 * 1000);

      logger.E(XorStringDecoder.decode("") + timeoutMinutes + XorStringDecoder.decode(""));
    }

    // From here on, getInstance returns this configured object.
    instance = this;

    if (defaulted)
      logger.E(XorStringDecoder.decode(""));
    else
      logger.E(XorStringDecoder.decode(""));

    logger.E(XorStringDecoder.decode(""));
  }

  public boolean hasGroup(int sessionId)
  {
    if (getCache().containsKey(new Integer(sessionId)))
    {
      return true;
    }
    return false;
  }

  public void createGroup(int sessionId)
  {
    Hashtable thisGroup = new Hashtable();
    // Replaces any existing group for the same id, which discards its entries.
    getCache().put(new Integer(sessionId), thisGroup);
  }

  /**
   * Does the same as createGroup, then logs the session id only when the logger's G check returns
   * true.
   */
  public void createGroupAndLog(int sessionId)
  {
    Hashtable thisGroup = new Hashtable();
    getCache().put(new Integer(sessionId), thisGroup);

    if (!(logger.G()))
      return;
    logger.C(XorStringDecoder.decode("") + sessionId);
  }

  /**
   * Builds a text dump by walking each key in the group and then each name and value pair in that
   * key's entry. The group must exist: for an unknown id, group is null and group.keys() throws.
   * Hashtable enumeration order is unspecified, so the order of the output can change between
   * runs.
   */
  public String describeGroup(int sessionId)
  {
    Hashtable group = groupFor(sessionId);
    Hashtable entry = null;
    Hashtable entries = null;
    Enumeration hits = null;
    Enumeration keys = null;
    String key = null;
    String elKey = null;

    String result = XorStringDecoder.decode("") + sessionId + XorStringDecoder.decode("");

    Object value = null;

    hits = group.keys();

    while (hits.hasMoreElements())
    {
      key = (String)hits.nextElement();
      entries = (Hashtable)group.get(key);

      keys = entries.keys();
      result = result + key + XorStringDecoder.decode("");

      while (keys.hasMoreElements())
      {
        elKey = (String)keys.nextElement();
        value = entries.get(elKey);

        result = result + XorStringDecoder.decode("") + elKey + XorStringDecoder.decode("") + value + XorStringDecoder.decode("");
      }
    }

    return result;
  }

  private Hashtable getCache()
  {
    return cache;
  }

  public static SessionCache getInstance()
  {
    return instance;
  }
}
