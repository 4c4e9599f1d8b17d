/*
 * Runs queries and updates through a JdbcSession on the inherited connection and reads query
 * results into a Vector of Hashtables. run must be called first: it opens the inherited connection
 * and hands it to the session. runQuery or runWithSuffix then sets the session's current result,
 * and fetchAll turns each row into a map from column label to text before closing that result.
 * main is a standalone check that calls a stored procedure with one int argument and prints every
 * column of every row.
 */
package com.evnorex.cache.monitor;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.vb;

import unnamed.XorStringDecoder;

public final class StoredProcedureRunner extends ConnectionHolder{
    private JdbcSession session;
    private String suffix;
    private String tableName;
    private static org.apache.log4j.t logger = org.apache.log4j.t.F(StoredProcedureRunner.class);
    private String columnNames[];
    private String prefix;
    int index;
    public void setColumnNames(String columnNames[])
    {
        this.columnNames = columnNames;
    }
    public void run()throws SQLException,Exception
    {
        openConnection();
        // The session stores whatever connection openConnection has set at this point, so the
        // order of these two calls matters.
        session.open(connection);
    }
    public static void main(String arg[])
    {
        ConnectionPool testConnectionPool = null;
        vb.m();
        try
        {
            testConnectionPool = new ConnectionPool();
            ResultSet resultSet = null;
            Connection connection = testConnectionPool.getConnection();
            CallableStatement cs = null;
            cs = connection.prepareCall(XorStringDecoder.decode(""));
            // Parameter indexes start at 1, so this binds 3 to the call's first placeholder.
            cs.setInt(1,3);
            resultSet = cs.executeQuery();
            ResultSetMetaData rmd = null;
            if(resultSet!=null)
                rmd = resultSet.getMetaData();
            for(;resultSet.next();)
            {
                int count=1;
                for(int i=count;i<=rmd.getColumnCount();i=++count)
                    logger.C(resultSet.getString(count));

            }

            testConnectionPool.releaseConnection(connection);
        }
        catch(Exception e)
        {
            logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append
(e.getMessage()).toString());
            e.printStackTrace();
        }
        finally
        {
            testConnectionPool.shutdown();
        }
    }
    public void setIndex(String index)throws NumberFormatException
    {
        this.index = Integer.parseInt(index);
    }
    public String indexText()
    {
        String s = Integer.toString(index);
        return s;
    }
    public String getSuffix()
    {
        return suffix;
    }
    public int executeUpdate(String queryText)throws SQLException
    {
        int rows = session.executeUpdate(queryText);
        return rows;
    }
    public void runQuery(String where)throws SQLException
    {
        session.executeQuery(where);
    }
    public String getCatalog()throws SQLException
    {
        return null;
    }
    public Vector fetchAll()throws SQLException
    {
        // The column count is read once, from the result of the last runQuery or runWithSuffix,
        // and that result must exist, because session.next does not check for it.
        int maxCols = session.columnCount();
        Vector v = new Vector();
        StoredProcedureRunner dao = this;
        // dao is always this; the loop ends when session.next returns false.
        for(;dao.session.next();dao=this)
        {
            Hashtable h = dao.readRow(maxCols);
            v.addElement(h);
        }

        dao.session.closeResults();
        return v;
    }
    public void runWithSuffix()throws SQLException
    {
        // The text is prefix, suffix, a decoded string, tableName, another decoded string and
        // index, in that order; a null suffix or tableName is appended as "null".
        String where = new StringBuilder(String.valueOf(prefix)).append(suffix).append
(XorStringDecoder.decode("")).append(tableName).append(XorStringDecoder.decode(""))
        .append(index).toString();
        session.executeQuery(where);
    }
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }
    public StoredProcedureRunner()throws SQLException,Exception
    {
        session = null;
        columnNames = null;
        tableName = null;
        // suffix is not set here and stays null until setSuffix is called.
        prefix = XorStringDecoder.decode("");
        session = new JdbcSession();
    }
    private Hashtable readRow(int maxCols)throws SQLException
    {
        Hashtable h = new Hashtable();
        for(int i=1;i<=maxCols;i++)
        {
            // SQL NULL columns are left out, so their labels are missing from the row's map
            // instead of holding null, which Hashtable would reject; a repeated label keeps the
            // later column's value.
            if(session.getString(i)!=null)
                h.put(session.columnLabelAt(i),session.getString(i));
        }

        return h;
    }
    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
    }
    public String[]getColumnNames()
    {
        return columnNames;
    }
}
