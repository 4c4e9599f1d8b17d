/*
 * GroupDao reads and changes the slots that belong to one owner id. Each operation gets a
 * DbStatement from DaoFactory for the stored source, builds its query text around ownerId, and
 * closes the statement and any ResultSet in a finally block. listItems and loadNames share a
 * SessionCache group keyed by cachedId, and they query the database only when that group is
 * missing or its entry has expired. Each method that changes data ends by calling createGroup for
 * the owner. Name sets are widened by collectNames, which follows newly found names round by
 * round.
 */
package com.evnorex.dao.impl;

import com.evnorex.servlet.cache.SessionCache;
import com.evnorex.dao.Slot;
import com.evnorex.dao.Timetable;
import com.evnorex.net.errors.NetworkException;
import com.evnorex.net.errors.ProcessingException;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import unnamed.XorStringDecoder;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GroupDao implements Timetable
{
    private Object      source;
    private int         ownerId;
    private static org.apache.log4j.t LOG = org.apache.log4j.t.F(GroupDao.class);
    /**
     * cachedId stays null until setId runs. While it is null, listItems and loadNames always query
     * and never store anything in the cache.
     */
    private Integer cachedId = null;

    
    public GroupDao(Object src) throws ProcessingException
    {
	super();
	this.source = src;
    }


    public GroupDao(int owner, Object src) throws ProcessingException
    {
	super();
	// The owner must be positive, and the error message includes the rejected value. With the
	// single-argument constructor, ownerId stays 0 and no check is made.
	DbStatement.checkPositive(owner, new StringBuilder(XorStringDecoder
		.decode("")).append(owner).toString());
	setId(owner);
	this.source = src;
    }

    @Override
    public void setId(int id)
    {
	this.ownerId = id;
	// The boxed copy is the key that every cache lookup in this class uses.
	cachedId = new Integer(id);
    }

    @Override
    public List findAllForOwner() throws Exception
    {
	// The count result is passed on as the kind argument, so a count of exactly 20 selects the
	// unfiltered form of the listByKind query.
	int g = count();
	return listByKind(g);
    }

    @Override
    public List listByKind(int g) throws Exception
    {
	StringBuilder b = new StringBuilder(XorStringDecoder.decode(""));
	List slots = listItems();

	List l = new ArrayList();
	// For any kind except 20, the query is narrowed to this owner. If listItems returned slots, it
	// is also narrowed to their ids, joined by joinIds. An empty slot list adds no id clause.
	if (g != 20)
	{
	    b.append(XorStringDecoder.decode(""));
	    b.append(ownerId);
	    b.append(XorStringDecoder.decode(""));
	    if (slots.size() != 0)
	    {
		b.append(XorStringDecoder.decode(""));
		b.append(joinIds(slots));
		b.append(XorStringDecoder.decode(""));
	    }
	}
	b.append(XorStringDecoder.decode(""));
	DbStatement s = null;
	ResultSet q = null;
	try
	{
	    s = DaoFactory.create(source);
	    q = s.query(b.toString());
	    while (q.next())
	    {
		Item slot = readRecord(q);
		l.add(slot);
	    }
	} finally
	{
	    if (q != null)
	    {
		q.close();
	    }
	    s.close();
	}
	return l;
    }

    @Override
    public List listAll() throws Exception
    {
	DbStatement s = null;
	List slots = new ArrayList();
	ResultSet q = null;
	try
	{
	    s = DaoFactory.create(source);
	    StringBuilder b = new StringBuilder(XorStringDecoder.decode(""));
	    b.append(ownerId);
	    q = s.query(b.toString());
	    while (q.next())
	    {
		Slot slot = ItemMapper.read(q);
		slots.add(slot);
	    }
	    // The sort uses the natural ordering of the mapped slots.
	    Collections.sort(slots);
	    return slots;
	} finally
	{
	    if (q != null)
	    {
		q.close();
	    }
	    s.close();
	}
    }

    @Override
    public List listItems() throws Exception
    {
	DbStatement s = null;
	SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	// With no cache instance, the method logs and returns null instead of a list, and nothing is
	// queried.
	if (cache == null)
	{
	    LOG.m((Object) XorStringDecoder.decode(""));
	    return null;
	}
	boolean do_fetch = false;
	// Decides whether to fetch. With no key, it always fetches. If the key has no group yet, it
	// creates the group and fetches. Otherwise it fetches only when the cached entry has expired.
	if (cachedId != null)
	{
	    if ( !cache.hasGroup(cachedId))
	    {
		cache.createGroupAndLog(cachedId.intValue());
		do_fetch = true;
	    } else
	    {
		do_fetch = cache.isExpired(cachedId.intValue(), XorStringDecoder
			.decode(""));
	    }
	} else
	    do_fetch = true;
	List slots = null;
	// << SESSION CACHE
	try
	{
	    s = DaoFactory.create(source);
	    // loadNames runs on both paths and applies the same cache rule to the name set. The fresh
	    // names then drive ItemMapper.findAll.
	    Set names = loadNames();
	    ItemMapper m = new ItemMapper(source);
	    if (do_fetch)
	    {
		slots = m.findAll(names);
		Collections.sort(slots);
		if (cachedId != null)
		{
		    // >>> SESSION CACHE
		    cache.storeEntry(cachedId.intValue(), XorStringDecoder
			    .decode(""), slots);
		    // << SESSION CACHE
		}
	    } else // SESSION CACHE
	    {
		// The cached path reads back the list that a fetch stored earlier under this owner's
		// group.
		Hashtable table = cache.findEntry(cachedId.intValue(),
			XorStringDecoder.decode(""));
		slots = (List) table.get(XorStringDecoder.decode(""));
	    }
	} finally
	{
	    s.close();
	}
	return slots;
    }

    /**
     * This runs on the caller's statement rather than its own, so in replaceAll every insert
     * shares one commit or rollback. An update count of zero fails the positive check.
     */
    private void insertLink(Slot c, DbStatement s) throws Exception
    {
	DbStatement.checkNotNull(c, XorStringDecoder.decode(""));
	int id = c.getId();
	DbStatement.checkPositive(id, XorStringDecoder.decode(""));
	StringBuilder q = new StringBuilder(XorStringDecoder.decode(""));
	q.append(ownerId);
	q.append(XorStringDecoder.decode(""));
	q.append(id);
	q.append(XorStringDecoder.decode(""));
	int stat = s.update(q.toString());
	DbStatement.checkPositive(stat, new StringBuilder(XorStringDecoder
		.decode("")).append(id).append(XorStringDecoder.decode(""))
		.toString());
	SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	// Like the other methods that change data, this ends by calling createGroup on the owner's
	// cache group. listItems and loadNames decide whether to refetch from that group's state.
	cache.createGroup(ownerId);
	// << SESSION CACHE
    }

    @Override
    public Slot find(int id) throws Exception
    {
	DbStatement.checkPositive(id, XorStringDecoder.decode(""));
	DbStatement s = null;
	try
	{
	    s = DaoFactory.create(source);
	    ItemMapper m = new ItemMapper(source);
	    return m.find(id);
	} finally
	{
	    s.close();
	}
    }

    @Override
    public void relate(Slot d, Slot c) throws Exception
    {
	DbStatement.checkNotNull(d, XorStringDecoder.decode(""));
	DbStatement.checkNotNull(c, XorStringDecoder.decode(""));
	int did = d.getId();
	DbStatement.checkPositive(did, XorStringDecoder.decode(""));
	int cid = c.getId();
	DbStatement.checkPositive(cid, XorStringDecoder.decode(""));
	int stat = 0;
	// The statement text places the child id first, then the owner, then the parent id.
	StringBuilder q = new StringBuilder(XorStringDecoder.decode(""));
	q.append(cid);
	q.append(XorStringDecoder.decode(""));
	q.append(ownerId);
	q.append(XorStringDecoder.decode(""));
	q.append(did);
	// queryCount opens its own statement, so this change is not part of any caller's transaction.
	// At least one affected row is required.
	stat = queryCount(q.toString());
	DbStatement.checkPositive(stat, new StringBuilder(XorStringDecoder
		.decode("")).append(did).append(XorStringDecoder.decode(""))
		.append(cid).append(XorStringDecoder.decode("")).toString());
	SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	cache.createGroup(ownerId);
	// << SESSION CACHE
    }

    @Override
    public void unlink(Slot c) throws Exception
    {
	DbStatement.checkNotNull(c, XorStringDecoder.decode(""));
	int id = c.getId();
	DbStatement.checkPositive(id, XorStringDecoder.decode(""));
	int stat = 0;
	StringBuilder q = new StringBuilder(XorStringDecoder.decode(""));
	q.append(ownerId);
	q.append(XorStringDecoder.decode(""));
	q.append(id);
	q.append(XorStringDecoder.decode(""));
	// Zero affected rows means the link did not exist, and the positive check then raises an error
	// naming the slot id.
	stat = queryCount(q.toString());
	DbStatement.checkPositive(stat, new StringBuilder(XorStringDecoder
		.decode("")).append(id).append(XorStringDecoder.decode(""))
		.toString());
	SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	cache.createGroup(ownerId);
	// << SESSION CACHE
    }

    @Override
    public void remove(int slot) throws Exception
    {
	DbStatement.checkPositive(slot, XorStringDecoder.decode(""));
	DbStatement s = null;
	try
	{
	    s = DaoFactory.create(source);
	    StringBuilder q = new StringBuilder(XorStringDecoder.decode(""));
	    q.append(ownerId);
	    q.append(XorStringDecoder.decode(""));
	    q.append(slot);
	    int stat = s.update(q.toString());
	    // nothing removed: report a slot that is still among the loaded names
	    if (stat <= 0)
	    {
		Set names = loadNames();
		if (names.contains(Integer.toString(slot)))
		    throw new ProcessingException(
			    new StringBuilder(XorStringDecoder.decode(""))
				    .append(slot).append(
					    XorStringDecoder.decode("")).toString());
	    }
	    // This check is reached when the update removed rows. It is also reached when nothing was
	    // removed and the slot is not among the names. For example, remove(7) with zero rows
	    // throws the slot-specific ProcessingException if "7" is a loaded name, and otherwise
	    // fails here.
	    DbStatement.checkPositive(stat, new StringBuilder(XorStringDecoder
		    .decode("")).append(slot).append(
		    XorStringDecoder.decode("")).toString());
	    SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	    cache.createGroup(ownerId);
	    // << SESSION CACHE
	} finally
	{
	    s.close();
	}
    }

    @Override
    public boolean hasItem(Slot slot) throws Exception
    {
	DbStatement.checkNotNull(slot, XorStringDecoder.decode(""));
	int id = slot.getId();
	DbStatement.checkPositive(id, new StringBuilder(XorStringDecoder
		.decode("")).append(id).append(XorStringDecoder.decode(""))
		.toString());
	DbStatement s = null;
	try
	{
	    s = DaoFactory.create(source);
	    Set names = loadNames();
	    // Membership is tested on the decimal text of the id. For example, id 42 matches the name
	    // "42". The set comes from loadNames, so a cached set may be used.
	    if (names.contains(Integer.toString(id)) == false)
		return false;
	} finally
	{
	    s.close();
	}
	return true;
    }

    @Override
    public void replaceAll(List slots) throws Exception
    {
	DbStatement.checkNotNull(slots, XorStringDecoder.decode(""));
	DbStatement s = null;
	try
	{
	    // The statement is opened with false so that all inserts are committed together at the
	    // end.
	    s = DaoFactory.create(source, false);
	    for (int i = 0; i < slots.size(); i++)
	    {
		Slot slot = (Slot) slots.get(i);
		insertLink(slot, s);
	    }
	    s.commit();
	} catch (Exception e)
	{
	    // Any failure rolls back every insert made so far. The new exception carries only a
	    // message built from the list, and the original exception is not chained to it.
	    s.rollback();
	    throw new Exception(new StringBuilder(XorStringDecoder.decode(""))
		    .append(slots).append(XorStringDecoder.decode(""))
		    .toString());
	} finally
	{
	    s.close();
	}
    }

    private Set loadNames() throws Exception
    {
	DbStatement s = null;
	Set names = new HashSet();
	ResultSet q = null;
	SessionCache cache = SessionCache.getInstance(); // >>> SESSION CACHE
	boolean do_fetch = false;
	// The field is copied into a local so that the whole method uses one key value.
	Integer cachedId = this.cachedId;
	if (cachedId != null)
	{
	    if ( !cache.hasGroup(cachedId))
	    {
		cache.createGroupAndLog(cachedId.intValue());
		do_fetch = true;
	    } else do_fetch = cache.isExpired(cachedId.intValue(),
		    XorStringDecoder.decode(""));
	} else
	    do_fetch = true;
	// << SESSION CACHE
	try
	{
	    s = DaoFactory.create(source);
	    if (do_fetch)
	    {
		StringBuilder b = new StringBuilder(XorStringDecoder.decode(""));
		b.append(ownerId);
		q = s.query(b.toString());
		while (q.next())
		{
		    String s0 = q.getString(1);
		    if (names.contains(s0) == false)
			names.add(s0);
		}
		// Passing null means every name from the first query is looked up in the first expansion
		// round.
		collectNames(names, null);
		if (cachedId != null)
		    cache.storeEntry(cachedId.intValue(), XorStringDecoder
			    .decode(""), names);
	    } // SESSION CACHE
	    else
	    {
		// The cached path returns the set that a fetch stored earlier. collectNames is not run
		// again.
		Hashtable table = cache.findEntry(cachedId.intValue(),
			XorStringDecoder.decode(""));
		names = (Set) table.get(XorStringDecoder.decode(""));
	    }
	} finally
	{
	    if (q != null)
	    {
		q.close();
	    }
	    s.close();
	}
	return names;
    }

    private int queryCount(String q) throws Exception
    {
	DbStatement s = null;
	try
	{
	    s = DaoFactory.create(source);
	    int stat = s.update(q);
	    return stat;
	} finally
	{
	    s.close();
	}
    }

    /**
     * Builds an Item from the name column. Its data holds a fixed string value and a nested key
     * value, which maps a namespace to the row's slot id.
     */
    private Item readRecord(ResultSet q) throws Exception
    {
	CompositeValue data = new CompositeValue();
	String slotNs = XorStringDecoder.decode("");
	String slotId = q.getString(XorStringDecoder.decode(""));
	String name = q.getString(XorStringDecoder.decode(""));
	CompositeValue slotPk = new CompositeValue();
	StringValue slotIdValue = new StringValue(slotId);
	slotPk.put(slotNs, slotIdValue);
	StringValue slotPkValue = new StringValue(XorStringDecoder.decode(""));
	data.put(XorStringDecoder.decode(""), slotPkValue);
	data.put(XorStringDecoder.decode(""),slotPk );
	
	Item item = new Item(data,name);
	return item;
    }

    /**
     * The integer comes from a named column of the first row. An empty result raises
     * NetworkException.
     */
    private int count() throws Exception
    {
	DbStatement s = null;
	ResultSet q = null;
	try
	{
	    s = DaoFactory.create(source);
	    StringBuilder sb = new StringBuilder(XorStringDecoder
		    .decode(""));
	    sb.append(XorStringDecoder.decode(""));
	    sb.append(ownerId);
	    q = s.query(sb.toString());
	    if (q.next())
	    {
		return q.getInt(XorStringDecoder.decode(""));
	    }
	    throw new NetworkException(XorStringDecoder.decode(""));
	} finally
	{
	    if (q != null)
	    {
		q.close();
	    }
	    s.close();
	}
    }

    /**
     * The separator goes only between ids. For example, ids 3, 5 and 9 give 3, sep, 5, sep, 9, and
     * an empty list gives an empty builder.
     */
    private StringBuilder joinIds(List l)
    {
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < l.size(); i++)
	{
	    Slot s = (Slot) l.get(i);
	    sb.append(s.getId());
	    if (i + 1 != l.size())
		sb.append(XorStringDecoder.decode(""));
	}
	return sb;
    }

    /**
     * Adds the names found for those not yet looked up and repeats until no
     * new name turns up.
     */
    void collectNames(Set names, Set c2) throws Exception
    {
	DbStatement s = null;
	ResultSet rs = null;
	// c is a snapshot of the names before this round. The recursive call receives it as c2, so the
	// next round looks up only the names added in this round. For example, {a} that returns b
	// becomes {a, b}, and the next round queries only b.
	Set c = new HashSet();
	c.addAll(names);
	Set toLoad = new HashSet();
	toLoad.addAll(names);
	if (c2 != null)
	    toLoad.removeAll(c2);
	int sz = toLoad.size();
	if (sz == 0)
	    return;
	try
	{
	    s = DaoFactory.create(source);
	    StringBuilder q = new StringBuilder(XorStringDecoder.decode(""));
	    int i = 0;
	    Iterator it = toLoad.iterator();
	    // The loop runs exactly sz times and pulls one name per pass from the iterator. A
	    // separator is written before each name except the first.
	    while (i < sz)
	    {
		if (i > 0)
		    q.append(XorStringDecoder.decode(""));
		String name = (String) it.next();
		q.append(XorStringDecoder.decode("")).append(name);
		i++;
	    }
	    rs = s.query(q.toString());
	    boolean flag = false;
	    while (rs.next())
	    {
		String ss = rs.getString(1);
		if (names.contains(ss) == false)
		{
		    names.add(ss);
		    flag = true;
		}
	    }
	    // The method recurses only when at least one new name was added. A round that finds
	    // nothing new ends the expansion.
	    if (flag)
		collectNames(names, c);
	} finally
	{
	    if (rs != null)
	    {
		rs.close();
	    }
	    s.close();
	}
    }

    /**
     * Does the same work as collectNames but builds the query by String concatenation. Its
     * recursive step calls collectNames, not itself.
     */
    void collectNames2(Set names, Set c2) throws Exception
    {
	DbStatement s = null;
	ResultSet rs = null;
	Set c = new HashSet();
	c.addAll(names);
	Set toLoad = new HashSet();
	toLoad.addAll(names);
	if (c2 != null)
	    toLoad.removeAll(c2);
	int sz = toLoad.size();
	if (sz == 0)
	    return;

	try
	{
	    s = DaoFactory.create(source);
	    String q = XorStringDecoder.decode("");
	    int i = 0;
	    Iterator it = toLoad.iterator();
	    while (i < sz)
	    {
		if (i > 0)
		    q += XorStringDecoder.decode("");
		String name = (String) it.next();
		q += XorStringDecoder.decode("") + name;
		i++;
	    }
	    rs = s.query(q);
	    boolean flag = false;
	    while (rs.next())
	    {
		String ss = rs.getString(1);
		if (names.contains(ss) == false)
		{
		    names.add(ss);
		    flag = true;
		}
	    }
	    if (flag)
		collectNames(names, c);
	} finally
	{
	    if (rs != null)
	    {
		rs.close();
	    }
	    s.close();
	}
    }
}
