package com.evnorex.dao.impl;

import com.evnorex.dao.BatchDao;
import com.evnorex.graph.rule.Flags;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import static unnamed.XorStringDecoder.decode;

public final class JdbcBatchDao implements BatchDao
{
    private Object source;
    
    public JdbcBatchDao(Object source)
    {   
        super();
        this.source = source;
    }
    
    private int executeUpdate(String query) 
            throws Exception
    {
        DbStatement stm = null;
        try
        {
            stm = DaoFactory.create(source);
            return stm.update(query);
        }
        finally
        {
            stm.close();
        }
    }

    public void saveAll(List slots) throws Exception
    {
        DbStatement stm = null;
        try
        {
            // all rows go through one statement and are committed together
            stm = DaoFactory.create(source, false);
            for (int i = 0; i < slots.size(); i++)
            {
                TimeSlot slot = (TimeSlot)slots.get(i);

                int period = slot.getPeriod();
                DbStatement.checkPositive(period, 
                    decode(""));

                int day = slot.getDay();
                DbStatement.checkPositive(day, decode(""));

                int room = slot.getRoom();

                String sql = 
                    decode("")+
                    period+
                    decode("")+
                    day+
                    decode("")+
                    room+
                    decode("");
                stm.update(sql);        
            }
            stm.commit();
        }
        catch (Exception ex)
        {
            stm.rollback();
            ex.printStackTrace();
            throw new Exception(ex.getMessage());
        }
        finally
        {
            stm.close();
        }
    }

    public void insert(TimeSlot slot) throws Exception
    {
        int period = slot.getPeriod();
        DbStatement.checkPositive(period, decode(""));

        int day = slot.getDay();
        DbStatement.checkPositive(day, decode(""));

        int room = slot.getRoom();

        String sql = 
            decode("")+
            period+
            decode("")+
            day+
            decode("")+
            room+
            decode("");
        executeUpdate(sql);
    }
    
    public void deleteById(int id) throws Exception
    {
        DbStatement.checkPositive(id, decode(""));
        String sql = decode("")+id;
        executeUpdate(sql);
    }

    public void update(TimeSlot slot) throws Exception
    {
        int period = slot.getPeriod();
        DbStatement.checkPositive(period, decode(""));

        int day = slot.getDay();
        DbStatement.checkPositive(day, decode(""));

        int room = slot.getRoom();

        String sql = 
            decode("")+
            room+
            decode("")+
            period+
            decode("")+
            day;
        executeUpdate(sql);
    }

    public List listByOwner(int ownerId) throws Exception
    {
        DbStatement stm = null;
        List slots = new ArrayList();
        ResultSet rs = null;
        try
        {
            stm = DaoFactory.create(source);
            String sql = 
                decode("")+ownerId;
            for (rs = stm.query(sql); rs.next(); )
            {
                int day = rs.getInt(decode(""));
                int room = rs.getInt(decode(""));
                TimeSlot dto =  new TimeSlot(ownerId, day, room);
                slots.add(dto);          
            }
            return slots;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            stm.close();
        }
    }

    public List listByRoom(int roomId) throws Exception
    {
        DbStatement stm = null;
        List slots = new ArrayList();
        ResultSet rs = null;
        try
        {
            stm = DaoFactory.create(source);
            String sql = 
                decode("")+roomId;
            for (rs = stm.query(sql); rs.next(); )
            {
                int period = rs.getInt(decode(""));
                int room = rs.getInt(decode(""));
                TimeSlot dto =  new TimeSlot(period, roomId, room);
                slots.add(dto);          
            }
            return slots;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            stm.close();
        }
    }
    
    public void delete(int ownerId, int dayId) throws Exception
    {
        DbStatement.checkPositive(ownerId, decode(""));
        DbStatement.checkPositive(dayId, decode(""));
        String sql = 
            decode("")+
            ownerId+
            decode("")+
            dayId;
        executeUpdate(sql);
    }

    public Flags find(int ownerId, int dayId) throws Exception
    {
        DbStatement stm = null;
        Flags flags = null;
        ResultSet rs = null;
        try
        {
            stm = DaoFactory.create(source);
            String sql = 
                decode("")+
                ownerId+
                decode("")+
                dayId;
            rs = stm.query(sql);
            if (rs.next())
            {
                int mask = rs.getInt(decode(""));
                flags = new Flags(mask);
            }
            return flags;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            stm.close();
        }
    }
}
