/*
 * RecordRef holds a record id and the source object used to open statements. loadNames runs a
 * query built around the current id and returns one column from each row as a list of names.
 * loadNamesFor sets the id first, so it changes the object's state. contains always answers false.
 */
package com.evnorex.dao.impl;

import com.evnorex.dao.Session;
import com.evnorex.net.errors.ProcessingException;
import unnamed.XorStringDecoder;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public final class RecordRef implements Session
{

    private int id;
    private Object owner ;

    @Override
    public void setId(int id)
    {
        this.id = id;
    }

    @Override
    public int getId()
    {
        return id;
    }

    public RecordRef(int recordNo, Object src) throws ProcessingException
    {
        super();
        // Only this constructor checks the id, which must be positive. The single-argument
        // constructor leaves the id at 0.
        DbStatement.checkPositive(recordNo, new StringBuilder(XorStringDecoder.decode("")).append(recordNo).toString());
        setId(recordNo);
        owner = src;
    }
    public RecordRef(Object src) throws ProcessingException
    {
        super();
        owner = src;
    }
    @Override
    public boolean contains(int recordNo) throws Exception
    {
       return false;
    }
    @Override
    public List loadNames() throws Exception 
    {
        DbStatement s = null;
        List items = new ArrayList();
        ResultSet q = null;
        try
        {
            s = DaoFactory.create(owner);
            StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
            sb.append(getId());
            sb.append(XorStringDecoder.decode(""));
            q = s.query(sb.toString());
            while (q.next())
            {
                // Rows are added in the order the ResultSet returns them, and duplicates are kept.
                String name= q.getString(XorStringDecoder.decode(""));
                items.add(name);
            }
        } finally
        {
            if (q != null)
            {
                q.close();
            }
            s.close();
        }
        return items;
    }
    @Override
    public List loadNamesFor(int id) throws Exception
    {
	// The id passed in replaces the stored id, and it stays after the call returns.
	setId(id);
	return loadNames();
    }
}
