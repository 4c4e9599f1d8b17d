package com.evnorex.common.format;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import unnamed.XorStringDecoder;

public final class ResultCollector
{
  private List<QueryResult> rows;
  private String[] columns;
  private int rowCount = 0;
  private int maxRows = 0;

  public boolean addRow(ResultSet paramResultSet)
    throws SQLException
  {
    this.rows.add(new QueryResult(paramResultSet));
    this.rowCount += 1;

    if (this.rowCount == this.maxRows)
      return false;
    return true;
  }

  public ResultCollector(String... paramArrayOfString)
  {
    this.rows = new ArrayList();
    this.columns = paramArrayOfString;
  }

  public boolean hasRows()
  {
    if (this.rowCount > 0) return true;
    return false;
  }

  public List<ResultCollector.QueryResult> getRows() {
    return this.rows;
  }

  public int getRowCount() {
    return this.rowCount;
  }

  public ResultCollector setMaxRows(int paramInt)
  {
    this.maxRows = paramInt;
    return this;
  }

  public static ResultCollector forColumns(String... paramArrayOfString) {
    return new ResultCollector(paramArrayOfString);
  }

  public final class QueryResult
  {
    private final Object[] values;

    public QueryResult(ResultSet paramResultSet)
      throws SQLException
    {
      this.values = new Object[ResultCollector.this.columns.length];
      for (int i = 0; i < ResultCollector.this.columns.length; i++)
        this.values[i] = paramResultSet.getObject(ResultCollector.this.columns[i]);
    }

    public Integer getInteger(int paramInt)
    {
      Object localObject;
      if ((localObject = this.values[paramInt]) == null)
        return null;
      if ((localObject instanceof Integer)) return (Integer)localObject;
      System.err.println(XorStringDecoder.decode(""));
      return null;
    }

    public String getString(int paramInt)
    {
      Object localObject;
      if ((localObject = this.values[paramInt]) == null)
        return null;
      if ((localObject instanceof String)) return (String)localObject;
      if ((localObject instanceof Clob)) {
        Clob localClob = (Clob)localObject;
        String str = XorStringDecoder.decode("");
        try
        {
          int i;
          if ((i = (int)localClob.length()) > 0)
            str = localClob.getSubString(1L, i);
        } catch (Exception localException) {
        }
        return str;
      }
      System.err.println(XorStringDecoder.decode(""));
      return null;
    }

    public int getInt(int paramInt)
    {
      Object localObject;
      if ((localObject = this.values[paramInt]) == null)
        return 0;
      if ((localObject instanceof Integer)) return ((Integer)localObject).intValue();
      System.err.println(XorStringDecoder.decode(""));
      return 0;
    }

    public Boolean getBoolean(int paramInt)
    {
      Object localObject;
      if ((localObject = this.values[paramInt]) == null)
        return null;
      if ((localObject instanceof Boolean)) return (Boolean)localObject;
      System.err.println(XorStringDecoder.decode(""));
      return null;
    }

    public boolean isNonZero(int paramInt)
    {
      if (getInt(paramInt) > 0) return true;
      return false;
    }

    public Timestamp getTimestamp(int paramInt)
    {
      Object localObject;
      if ((localObject = this.values[paramInt]) == null)
        return null;
      if ((localObject instanceof Timestamp)) return (Timestamp)localObject;
      System.err.println(XorStringDecoder.decode(""));
      return null;
    }
  }
}
