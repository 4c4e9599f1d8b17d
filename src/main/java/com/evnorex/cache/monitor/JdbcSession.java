/*
 * Wraps one JDBC Connection and remembers the latest query's Statement, ResultSet and result
 * metadata, so callers can step through rows and read columns through it. open must come first: it
 * stores the connection and fetches the DatabaseMetaData that the primary-key and best-row helpers
 * query for the connection's catalog. executeQuery replaces the current statement and result, then
 * refreshes their metadata; next, getString, getBinaryStream and the column accessors act on that
 * result. Most accessors return null, 0 or -1 when nothing is set, while next, close, isAutoCommit
 * and executeUpdate use their fields without a check.
 */
package com.evnorex.cache.monitor;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import unnamed.XorStringDecoder;

public final class JdbcSession {
    private Connection connection;
    /**
     * Set by open and null before it, so primaryKeys and bestRowIdentifiers need open to have run.
     */
    DatabaseMetaData metaData;
    private Statement statement;
    private ResultSet resultSet;
    /**
     * Metadata of resultSet, rebuilt by refreshMetaData after each executeQuery.
     */
    ResultSetMetaData resultMetaData;
    private static org.apache.log4j.t logger = org.apache.log4j.t.F(JdbcSession.class);
    public String getBestRowColumn(String tableName)throws SQLException
    {
        ResultSet row = bestRowIdentifiers(tableName);
        String s = null;
        if(row.next())
        {
            // Only the first identifier row is read; in the standard getBestRowIdentifier layout
            // column 4 is TYPE_NAME, and with no rows the result is null.
            s = row.getString(4);
            logger.C(s);
        }
        return s;
    }
    public InputStream getBinaryStream(int column)throws SQLException
    {
        InputStream result = null;
        if(resultSet!=null)
            result = resultSet.getBinaryStream(column);
        return result;
    }
    /**
     * Column numbers start at 1; with no query run the result is null.
     */
    public String columnLabel(int num)throws SQLException
    {
        String s = null;
        if(resultMetaData!=null)
            s = resultMetaData.getColumnLabel(num);
        return s;
    }
    public int columnCount()throws SQLException
    {
        int maxCols = 0;
        if(resultMetaData!=null)
            maxCols = resultMetaData.getColumnCount();
        return maxCols;
    }
    public boolean next()throws SQLException
    {
        // Requires executeQuery to have run, because resultSet is not null-checked here.
        boolean nextResult = resultSet.next();
        return nextResult;
    }
    public String columnLabelAt(int i)throws SQLException
    {
        String s = null;
        if(resultMetaData!=null)
            s = resultMetaData.getColumnLabel(i);
        return s;
    }
    public int getColumnDisplaySize(int column)throws SQLException
    {
        // -1 means no result metadata is available, which no real display size uses.
        int size = -1;
        if(resultMetaData!=null)
            size = resultMetaData.getColumnDisplaySize(column);
        return size;
    }
    public String getCatalog()throws SQLException
    {
        String s = null;
        if(connection!=null)
            s = connection.getCatalog();
        return s;
    }
    public String getBestRowName(String tableName)throws SQLException
    {
        ResultSet row = bestRowIdentifiers(tableName);
        String s = null;
        if(row.next())
        {
            // Column 2 of the first best-row identifier is COLUMN_NAME in the standard layout.
            s = row.getString(2);
            logger.C(new StringBuilder(XorStringDecoder.decode("")).append(s).toString());
        }
        return s;
    }
    public int getBestRowScope(String tableName)throws SQLException
    {
        ResultSet row = bestRowIdentifiers(tableName);
        // -1 is returned when the table has no best-row identifier row.
        int scope = -1;
        if(row.next())
        {
            scope = row.getInt(3);
            logger.C(new StringBuilder(XorStringDecoder.decode("")).append(scope).toString());
        }
        return scope;
    }
    public void close()throws SQLException
    {
        // Closes the connection only; the statement and result set fields keep their references.
        connection.close();
    }
    public String columnTypeNameOf(String tableName)throws SQLException
    {
        String columnTypeName = null;
        ResultSet rs = primaryKeys(tableName);
        ResultSetMetaData metaData = rs.getMetaData();
        if(rs.next())
            columnTypeName = metaData.getColumnTypeName(4);

        columnTypeName = metaData.getColumnTypeName(4);
        return columnTypeName;
    }
    public void closeResults()throws SQLException
    {
        // The result set is closed before its statement; either may be null if no query has run.
        if(resultSet!=null)
            resultSet.close();
        if(statement!=null)
            statement.close();
    }
    private ResultSet primaryKeys(String tableName)throws SQLException
    {
        // A null schema means the schema does not narrow the primary-key search.
        ResultSet rs = metaData.getPrimaryKeys(getCatalog(),null,tableName);
        return rs;
    }
    public void open(Connection connection)throws SQLException,Exception
    {
        try
        {
            // The connection is stored before getMetaData is called, so the session keeps it even
            // when getMetaData throws.
            this.connection = connection;
            metaData = this.connection.getMetaData();
        }
        catch(SQLException e)
        {
            logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append
(e.getMessage()).toString());
            SQLException sq = e;
            // log every exception in the chain
            for(sq=e;sq!=null;sq=sq.getNextException())
            {
                logger.m((Object)XorStringDecoder.decode(""));
                logger.m((Object)sq.getMessage());
                logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append
(sq.getErrorCode()).append(XorStringDecoder.decode("")).append(sq.getSQLState
()).append(XorStringDecoder.decode("")).toString());
            }

            // The new SQLException is built from text only, so callers see the message but not the
            // error code or SQL state logged above.
            throw new SQLException(new StringBuilder(XorStringDecoder.decode("")).append(e.getMessage()).toString());
        }
        catch(Exception e)
        {
            logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append
(e.getMessage()).toString());
            throw new Exception(new StringBuilder(XorStringDecoder.decode("")).append(e.getMessage()).toString());
        }
    }
    public ResultSet executeQuery(String queryText)throws SQLException
    {
        // Each call overwrites statement and resultSet, so closeResults acts only on the most
        // recent pair.
        statement = connection.createStatement();
        resultSet = statement.executeQuery(queryText);
        refreshMetaData();
        return resultSet;
    }
    public ResultSetMetaData refreshMetaData()throws SQLException
    {
        // Cleared first, so a null resultSet leaves null metadata instead of the previous query's.
        resultMetaData = null;
        if(resultSet!=null)
            resultMetaData = resultSet.getMetaData();
        return resultMetaData;
    }
    public String getPrimaryKeyColumn(String tableName)throws SQLException
    {
        String primaryKeyColumn = null;
        ResultSet rs = primaryKeys(tableName);
        // Only the first row is read; column 4 is COLUMN_NAME, and JDBC orders getPrimaryKeys rows
        // by column name, so a composite key yields its alphabetically first column.
        if(rs.next())
            primaryKeyColumn = rs.getString(4);
        return primaryKeyColumn;
    }
    public String getString(int num)throws SQLException
    {
        String s = null;
        if(resultSet!=null)
            s = resultSet.getString(num);
        return s;
    }
    public String getColumnTypeName(int num)throws SQLException
    {
        String s = null;
        if(resultMetaData!=null)
            s = resultMetaData.getColumnTypeName(num);
        return s;
    }
    public DatabaseMetaData getDatabaseMetaData()
    {
        return metaData;
    }
    public String getSchemaName(int num)throws SQLException
    {
        String s = null;
        if(resultMetaData!=null)
            s = resultMetaData.getSchemaName(num);
        return s;
    }
    public int getColumnType(int num)throws SQLException
    {
        int type = -1;
        if(resultMetaData!=null)
            type = resultMetaData.getColumnType(num);
        return type;
    }
    public boolean isAutoCommit()throws SQLException
    {
        boolean autoCommit = connection.getAutoCommit();
        return autoCommit;
    }
    private ResultSet bestRowIdentifiers(String tableName)throws SQLException
    {
        DatabaseMetaData metaData = this.metaData;
        String catalog = getCatalog();
        // Scope 1 is DatabaseMetaData.bestRowTransaction, and false leaves out nullable columns.
        ResultSet rs = metaData.getBestRowIdentifier(catalog,null,tableName,1,false);
        return rs;
    }
    public int executeUpdate(String queryText)throws SQLException
    {
        // Uses its own Statement and closes it, so an update leaves the current query's statement
        // and result set untouched.
        Statement statement = connection.createStatement();
        int rows = statement.executeUpdate(queryText);
        statement.close();
        return rows;
    }
}
