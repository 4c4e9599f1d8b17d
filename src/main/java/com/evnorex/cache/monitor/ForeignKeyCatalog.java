/*
 * Reads foreign-key rows through the inherited connection and turns each row into a
 * ForeignKeyInfo. readKeys builds query text from prefix, a numeric key and suffix.
 * fetchForeignKeys wraps readKeys for the stored index. loadAllMap and loadInto run a query whose
 * first column yields keys, call readKeys for each key and store the resulting Vector under that
 * key in a Hashtable. Each public fetch calls openConnection before its work and closeConnection
 * after, and query and readKeys run on that connection. main is a standalone check that prints the
 * exported and imported keys of one table.
 */
package com.evnorex.cache.monitor;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.vb;

import unnamed.XorStringDecoder;

public final class ForeignKeyCatalog extends ConnectionHolder{
    /**
     * Numeric key used by fetchForeignKeys; setIndex writes it from text and indexText reads it
     * back as text.
     */
    int index;
    private String prefix;
    private String suffix;
    private static org.apache.log4j.t logger = org.apache.log4j.t.F(ForeignKeyCatalog.class);
    public void setIndex(String index)throws NumberFormatException
    {
        // A non-numeric string throws NumberFormatException and leaves the old index in place.
        this.index = Integer.parseInt(index);
    }
    public Vector fetchForeignKeys()throws SQLException
    {
        openConnection();
        Vector v = readKeys(index);
        closeConnection();
        return v;
    }
    public ResultSet query(String queryText)throws SQLException
    {
        // The Statement is left open here, since closing it would also close the ResultSet
        // returned to the caller.
        Statement statement = connection.createStatement();
        ResultSet results = statement.executeQuery(queryText);
        return results;
    }
    private void fillMap(String sqlText,Hashtable map)throws SQLException
    {
        ResultSet results = query(sqlText);
        // The loop variable is the same ResultSet on every pass; the loop stops when next returns
        // false.
        for(ResultSet row=results;row.next();row=results)
        {
            String key = results.getString(1);
            // A key value that does not parse as an int, null included, throws
            // NumberFormatException; a key that comes back twice replaces the earlier Vector in
            // map.
            Vector v = readKeys(Integer.parseInt(key));
            map.put(key,v);
        }

    }
    public Hashtable loadAllMap()throws SQLException
    {
        Hashtable hashtable = new Hashtable();
        String sqlText =XorStringDecoder.decode("");
        openConnection();
        fillMap(sqlText,hashtable);
        closeConnection();
        return hashtable;
    }
    public void loadInto(String key,Hashtable map)throws SQLException
    {
        // The rows read, and so the entries added to map, depend on key being appended to a
        // decoded query fragment; entries already in map stay unless the same key comes back.
        String where =new StringBuilder(XorStringDecoder.decode("")).append(key).toString();
        openConnection();
        fillMap(where,map);
        closeConnection();
    }
    public static void main(String arg[])
    {
        ConnectionPool testConnectionPool = null;
        vb.m();
        try
        {
            testConnectionPool = new ConnectionPool();
            JdbcSession session = new JdbcSession();
            Connection connection = testConnectionPool.getConnection();
            session.open(connection);
            DatabaseMetaData meta = session.getDatabaseMetaData();
            String catalog = session.getCatalog();
            // No query has run on session, so getSchemaName returns null here, and JDBC treats a
            // null schema as not narrowing the search.
            String schemaName = session.getSchemaName(0);
            String tableName = XorStringDecoder.decode("");
            ResultSet keys = meta.getExportedKeys(catalog,schemaName,tableName);
            for(ResultSet row=keys;row.next();row=keys)
            {
                ResultSetMetaData rmd = keys.getMetaData();
                int count=1;
                // JDBC columns are numbered from 1, so count runs from 1 up to getColumnCount
                // inclusive.
                for(int i=count;i<=rmd.getColumnCount();i=++count)
                    logger.C(keys.getString(count));

            }

            logger.C(XorStringDecoder.decode(""));
            catalog = session.getCatalog();
            schemaName = session.getSchemaName(0);
            tableName = XorStringDecoder.decode("");
            ResultSet importedKeys = meta.getImportedKeys(catalog,schemaName,tableName);
            for(ResultSet row=importedKeys;row.next();row=importedKeys)
            {
                ResultSetMetaData rmd = importedKeys.getMetaData();
                int count=1;
                for(int i=count;i<=rmd.getColumnCount();i=++count)
                    logger.C(importedKeys.getString(count));

            }

            logger.C(XorStringDecoder.decode(""));
        }
        catch(Exception e)
        {
            logger.m((Object)e.getMessage());
            e.printStackTrace();
        }
    }
    public ForeignKeyCatalog()
    {
        index = 0;
        prefix = XorStringDecoder.decode("");
        suffix = XorStringDecoder.decode("");
    }
    private Vector readKeys(int key)throws SQLException
    {
        Vector v = new Vector();
        // With prefix P, key 7 and suffix S the query text is P7S.
        String where = new StringBuilder(String.valueOf(prefix)).append(key).append(suffix).toString();
        ResultSet row = query(where);
        for(;row.next();)
        {
            // Columns are read by position 1 to 7, so the query built from prefix and suffix must
            // return them in this order, which is also the constructor's argument order.
            String PKTABLE_NAME = row.getString(1);
            String PKCOLUMN_NAME = row.getString(2);
            String FKTABLE_NAME = row.getString(3);
            String FKCOLUMN_NAME = row.getString(4);
            String KEY_SEQ = row.getString(5);
            String PK_NAME = row.getString(6);
            String FK_NAME = row.getString(7);
            ForeignKeyInfo info = new ForeignKeyInfo(PKTABLE_NAME,PKCOLUMN_NAME,FKTABLE_NAME,FKCOLUMN_NAME,KEY_SEQ,PK_NAME,FK_NAME);
            v.addElement(info);
        }

        return v;
    }
    public String indexText()
    {
        String s = Integer.toString(index);
        return s;
    }
}
