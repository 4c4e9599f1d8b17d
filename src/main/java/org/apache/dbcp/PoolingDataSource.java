package org.apache.dbcp;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * <p>A simple connection pooling DataSource. Connections are
 * returned to the pool when they are released.</p>
 *  
 * 
 */
public class PoolingDataSource implements DataSource
{
    
    // -------------------------------------------------------------
    // static members
    
    private static final String loaderClassDefault = unnamed.XorStringDecoder.decode("");

    
    // -------------------------------------------------------------
    // properties
    
    /** The "unique" name of this DataSource (used in logging) */
    protected String name = null;
    
    /** The URL of the database */
    protected String url = null;
    
    /** The username, used for login to the database */
    protected String username = null;
    
    /** The name of the driver class */
    protected String driverClassName = null;

    /** The number of connections which have been created */
    protected int numTotal = 0;

    /** The default setting for the read-only property */
    protected boolean defaultReadOnly = true;
    
    /** The default setting for the auto-commit property */
    protected boolean defaultAutoCommit = false;
    
    /** The JDBC driver (or driver facade) */
    protected java.sql.Driver driver = null;

    /** If true, the pool has been closed */
    protected boolean closed = false;

    /** The idle connections pool */
    protected LinkedList idleConnections = new LinkedList();
    
    // -------------------------------------------------------------
    // useful stats
    
    /** The total number of connections we're allowed to create */
    protected int maxTotal = 2;
    
    /** The largest number of connections we may idle */
    protected int maxIdle = 0;
    
    /** The true number of active connections */
    protected int numActive = 0;
    
    /** How many connections we'd like to start with */
    protected int initialSize = 1;
    
    /** Sql commands to execute when connecting */
    protected String connectionInitSql = null;

    /** Sql command to validate connections from this pool */
    protected String validationQuery = null;

    /** The schema of this database */
    protected String schema = null;

    /** Properties passed to the driver when a connection is created */
    protected Properties connectionProperties = new Properties();

    /** The timeout which is used to fail connection requests */
    protected int loginTimeout = 0;

    /** The (optional) output writer for error logging */
    protected PrintWriter logWriter = null;
    
    //  ------------------------------------------------------
    //  constructor

    /** Basic constructor */
    public PoolingDataSource() {
        log = LogFactory.getLog(this.getClass());
    }

    // -------------------------------------------------------------

    /** 
     * <p>Set the class name of the JDBC driver to be used
     * to create database connections.</p>
     *
     * @param driverClassName Driver's class name
     */
    public void setDriverClassName( String driverClassName) 
    {
        this.driverClassName = driverClassName;
    }
    
    /**
     * <p>Set the JDBC connection URL used to connect to the database.</p>
     * 
     * @param url JDBC URL to connect to the database
     */
    public void setUrl( String url) 
    {
        this.url = url;
    }
    
    /**
     * <p>Set the username used to connect to the database.</p>
     *
     * @param username Username to connect to the database 
     */
    public void setUsername( String username) 
    {
        this.username = username;
        this.addConnectionProperty( unnamed.XorStringDecoder.decode(""), username);
    }
    
    /**
     * <p>Set the schema used to connect to the database.</p>
     *
     * @param schema Schema to connect to the database 
     */
    public void setSchema( String schema) 
    {
        this.schema = schema;
        this.addConnectionProperty( unnamed.XorStringDecoder.decode(""), schema);
    }

    
    /**
     * <p>Controls the default <em>auto-commit</em> behavior of
     * connections returned from this pool.</p>
     * 
     * <p>If not set, it defaults to false.</p>
     *
     * @param defaultAutoCommit default auto-commit value
     */
    public void setDefaultAutoCommit( boolean defaultAutoCommit) 
    {
        this.defaultAutoCommit = defaultAutoCommit;
    }
    
    /**
     * <p>Controls the default <em>read-only</em> state
     * of connections returned from this pool.</p>
     * 
     * <p>If not set, it defaults to true.</p>
     *
     * @param defaultReadOnly default read-only value
     */
    public void setDefaultReadOnly( boolean defaultReadOnly) 
    {
        this.defaultReadOnly = defaultReadOnly;
    }

    /**
     * <p>Set the name of this PoolingDataSource.
     * This "name" is used only for logging purposes,
     * but it uniquely identifies the database connection pool;
     *
     * @param name the name to associated with this data source
     */
    public void setName( String name) 
    {
        this.name = name;
    }
    
    /**
     * <p>Sets the total maximum number
     * of connections that can be open.</p>
     * 
     * @param maxTotal Maximum number of open connections
     * @see    #getMaxTotal
     */
    public void setMaxTotal( int maxTotal) 
    {
        this.maxTotal = maxTotal;
    }

    /**
     * <p>Sets the total maximum number
     * of connections that can idle in the pool.</p>
     * 
     * @param maxIdle Maximum number of idling connections
     * @see    #getMaxIdle
     */
    public void setMaxIdle( int maxIdle) 
    {
        this.maxIdle = maxIdle;
    }

    /**
     * <p>Set the number of connections created when
     * the pool is initialized.</p>
     *
     * @param initialSize initial number of connections
     * @see #getInitialSize
     */
    public void setInitialSize( int initialSize) 
    {
        this.initialSize = initialSize;
    }

    /**
     * <p>Set the default <em>login timeout</em> (in seconds)
     * for connecting to the database.</p>
     *
     * @param loginTimeout default login timeout value
     */
    public void setLoginTimeout( int loginTimeout) 
        throws SQLException
    {
        this.loginTimeout = loginTimeout;
    }
    
    /**
     * Return the current database login timeout (in seconds).
     * 
     * @see javax.sql.DataSource#setLoginTimeout(int)
     */
    public int getLoginTimeout() 
        throws SQLException 
    {
        return loginTimeout;
    }

    
    /*
     * <p>Set the log writer used by this PoolingDatasource.
     * The log writer is used for logging events pertinent
     * to the database and this datasource.
     * </p>
     *
     * @param logWriter writer for logging events.
     */ 
    public void setLogWriter( PrintWriter logWriter) 
        throws SQLException
    {                                                  
        this.logWriter = logWriter;                    
    }                                                  

    /**
     * Return the current log writer for the database.
     * 
     * @see javax.sql.DataSource#setLogWriter(PrintWriter)
     */
    public PrintWriter getLogWriter() 
        throws SQLException 
    {
        return logWriter;
    }
    
    /**
     * <p>Set the SQL to be executed on a connection each time
     * it is handed out by this pool. Any error in it causes
     * the connection to be refused.</p>
     * 
     * @param connectionInitSql statements to execute on connection retrieval
     * @see #connectionInitSql
     */
    public void setConnectionInitSql( String connectionInitSql) 
    {
        this.connectionInitSql = connectionInitSql;
    }

    /**
     * Set the validation query used to validate connections before 
     * returning them. When null is used, connections are not validated. 
     * Default value is null.
     * 
     * @param validationQuery The SQL query used to validate 
     * connections from this pool
     * @see #validationQuery
     */
    public void setValidationQuery( String validationQuery) 
    {
        this.validationQuery = validationQuery;
    }

    
    /**
     * Adds a property to the connection properties passed in
     * to the driver on connection creation
     * 
     * @param property name of the property to set for the connection
     * @param value value of the property to set
     */
    public void addConnectionProperty(String property, String value) {
        connectionProperties.put(property,value);
    }
    
    // -------------------------------------------------------------

    /** Initialize the database connection pool */
    public void initialize() throws SQLException {
        
        // Don't initialize twice
        if (driver != null)
            return;
            
        // ------------------------------------------------------
        // Instantiate the JDBC Driver

        if (log.isDebugEnabled()) {
            log.debug( unnamed.XorStringDecoder.decode("") );
        }
        
        try {
            driver = (java.sql.Driver) instantiateDriver( driverClassName);
        }
        catch (Throwable e) {
            throw new SQLException( unnamed.XorStringDecoder.decode("") + e);
        }
        
        // ------------------------------------------------------
        // Precreate any initial connections

        synchronized( idleConnections)
        {
            for( int i = 0; i < initialSize; i++)
            {
                idleConnections.addLast( createConnection());
            }
        }
        
        closed = false;
    }

    // -------------------------------------------------------------

    /** Return the name of this pooling data source.
     *  Used only for logging purposes.
     */
    public String getName() 
    {
        return name;
    }
    
    /** Return the JDBC connection URL.
     */
    public String getUrl() 
    {
        return url;
    }
    
    /**
     * Return the connection initialization string.
     *
     * @return String containing connection initialization string
     * @see #setConnectionInitSql
     */
    public String getConnectionInitSql() 
    {
        return connectionInitSql;
    }

    /**
     * <p>Return the validation query.</p>
     *
     * @return String containing validation query used to validate connections.
     * @see #validationQuery
     */
    public String getValidationQuery() {
        return validationQuery;
    }
    
    /**
     * <p>Return the username used for logging into the database.</p>
     * 
     * @return String containing username.
     * @see #setUsername
     */ 
    public String getUsername() 
    {
        return username;
    }

    /**
     * <p>return the schema used to log into the database.</p>
     * 
     * @return String containing schema.
     * @see #schema
     */ 
    public String getSchema() 
    {
        return schema;
    }

    /**
     * <p>Return the JDBC driver class name.</p>
     * 
     * @return String containing driverClassName 
     * @see #driverClassName
     */ 
    public String getDriverClassName() 
    {
        return driverClassName;
    }

    /** 
     * <p>Return the number of connections created
     * when the pool is initialized.</p>
     *
     * @return initialSize of Connection pool
     * @see #setInitialSize
     */
    public int getInitialSize() 
    {
        return initialSize;
    }

    /** 
     * Returns the maximum number of connections which can
     * concurrently exist in this data source.
     *
     * @return maxTotal for Connection pool
     * @see #setMaxTotal
     */
    public int getMaxTotal() 
    {
        return maxTotal;
    }

    /** 
     * Returns the limit on the number of idle connections
     * which may exist in this data source.
     *
     * @return maxIdle limit of idle connections
     * @see #setMaxIdle
     */
    public int getMaxIdle() 
    {
        return maxIdle;
    }

    /** Returns the number of connections currently handed out */
    public int getNumActive() 
    {
        return numActive;
    }

    /** Returns the number of connections which have been created */
    public int getNumTotal() 
    {
        return numTotal;
    }

    /** 
     * Returns the default auto-commit setting
     * for connections of this pool
     */
    public boolean isDefaultAutoCommit() 
    {
        return defaultAutoCommit;
    }
    
    /** 
     * Returns the default read-only setting
     * for connections of this pool
     */
    public boolean isDefaultReadOnly() 
    {
        return defaultReadOnly;
    }

    
    /**
     * @see javax.sql.DataSource#getConnection(String, String)
     */
    public Connection getConnection( String user, String password) 
        throws SQLException
    {
        throw new SQLException( unnamed.XorStringDecoder.decode(""));
    }

    /** 
     * <p>Attempt to establish a database connection.</p>
     * 
     * <p>If there is an idle connection, it is initialized,
     * validated and returned; otherwise a new connection is
     * created if the limit allows it.</p>
     * 
     * @exception SQLException if a database access error occurs
     */
    public Connection getConnection() throws SQLException 
    {
        int count = 0;

        if (log.isInfoEnabled())
            log.info(unnamed.XorStringDecoder.decode(""));

        if (closed)
            throw new SQLException(unnamed.XorStringDecoder.decode(""));

        if (driver == null)
            initialize();

        // Loop until loginTimeout passed, or a Connection is returned
        while (true) {

            if (log.isInfoEnabled())
                log.info(unnamed.XorStringDecoder.decode("") 
                + numTotal + unnamed.XorStringDecoder.decode("") 
                + numActive);

            if ((loginTimeout > 0) && (count >= loginTimeout))
                {
                if (log.isInfoEnabled())
                    log.info(unnamed.XorStringDecoder.decode(""));
    
                throw new SQLException(unnamed.XorStringDecoder.decode(""));
                }
    
            // Retrieve an available connection from the pool, if any
            synchronized (idleConnections)
            {
                if( !idleConnections.isEmpty())
                {
                    PooledConnection
                        pcon = (PooledConnection) idleConnections.removeFirst();

                    if (log.isInfoEnabled())
                        log.info(unnamed.XorStringDecoder.decode(""));

                    pcon.setActive(false);

                    // Validate an existing connection
                    try {
                        initializeConnection(pcon);
                    } catch (SQLException ex) {
                        log.warn(unnamed.XorStringDecoder.decode(""));
                        try {
                            pcon.getConnection().close();
                        } catch (SQLException ex2) {
                            // we don't actually care if this closes fails
                        }
                        numTotal--;
                        // retry, maybe there is another idle connection
                        continue;
                    }

                    numActive++;
                    if (log.isInfoEnabled())
                    log.info(unnamed.XorStringDecoder.decode("") 
                        + numTotal + unnamed.XorStringDecoder.decode("") 
                        + numActive);
                    
                    return pcon;
                }
            }

            // Create a new connection if the limit allows it
            if (numTotal < maxTotal) {
                Connection con = createConnection();
                if (con != null) {
                    try {
                        initializeConnection(con);
                    } catch (SQLException ex) {
                        throw ex;
                    }
                    numActive++;
                    if (log.isInfoEnabled()) {
                        log.info(unnamed.XorStringDecoder.decode("") 
                            + numTotal + unnamed.XorStringDecoder.decode("") 
                            + numActive);
                    }
                    return con;
                }
            }

            // Wait for a second, in hopes that a connection
            // will become available by the time the loop
            // re-iterates.
            if (log.isInfoEnabled())
                log.info(unnamed.XorStringDecoder.decode(""));

            try {
                Thread.sleep(1000);
                count++;
            } catch (InterruptedException ignored) {
                // Ignored
            }
        }
    }
        
    // -------------------------------------------------------------
    // protected methods
    
    /**
     * Logs a message to the set logWriter (if available).
     */
    protected void logMessage(String message) {
        if (logWriter != null) {
            logWriter.print(unnamed.XorStringDecoder.decode(""));
            logWriter.print(name);
            logWriter.print(unnamed.XorStringDecoder.decode(""));
            logWriter.println(message);
        }
    }
    
    /**
     * Logs an error message to the set logWriter (if available).
     */
    protected void logError(String message, Throwable t) {
        if (logWriter != null) {
            logWriter.print(unnamed.XorStringDecoder.decode(""));
            logWriter.print(name);
            logWriter.print(unnamed.XorStringDecoder.decode(""));
            logWriter.println(message);
            t.printStackTrace(logWriter);
        }
    }

    /**
     * <p>Create a new database connection using the <code>driver</code>
     * field.</p>
     *
     * @return The new Connection instance, or null if the limit is reached.
     * @exception SQLException if this connection cannot be established
     */
    protected synchronized Connection createConnection ()
        throws SQLException
    {
        if (numTotal < maxTotal)
            {
            if (log.isInfoEnabled())
                log.info(unnamed.XorStringDecoder.decode(""));
    
            Connection con = driver.connect(url, connectionProperties);
            numTotal++;
            return new PooledConnection(this, 
                con, defaultReadOnly, defaultAutoCommit);
            }
        else
            {
            log.error(unnamed.XorStringDecoder.decode(""));
            return null;
            }
    }

    /**
     * Release an in-use connection back to the pool.
     *
     * @param pcon is the connection to be returned
     */
    void releaseConnection(PooledConnection pcon)
    {
        if (log.isInfoEnabled())
            log.info(unnamed.XorStringDecoder.decode("") 
                + numTotal + unnamed.XorStringDecoder.decode("") 
                + (numActive - 1));

		synchronized (idleConnections)
		{
            idleConnections.addLast(pcon);
            numActive--;
		}
    } // end releaseConnection
    
    /**
     * <p>Initialize a database connection by using it
     * for the initial SQL commands.</p>
     *
     * @param con is the Connection to be validated
     * @exception SQLException if this connection cannot be used
     */
    protected void initializeConnection(Connection con)
        throws SQLException
    {
        // Set the connection initialization commands
        if (connectionInitSql != null) { 
        
            if (log.isDebugEnabled())
                log.debug(unnamed.XorStringDecoder.decode("") 
                    + connectionInitSql 
                    + unnamed.XorStringDecoder.decode(""));
        
            Statement stmt = con.createStatement();
            try {
                stmt.execute(connectionInitSql);
                stmt.close();
            } catch (SQLException e) {
                log.warn(unnamed.XorStringDecoder.decode("") 
                    + e.getMessage(), e);
                try {
                    if (stmt != null) {
                        stmt.close();
                    }
                } catch (SQLException e2) { /* ignore */ }
                throw e;
            }
        }
        
        // Validate the connection, if necessary
        if (validationQuery != null) {

            if (log.isDebugEnabled())
                log.debug(unnamed.XorStringDecoder.decode("") 
                    + validationQuery 
                    + unnamed.XorStringDecoder.decode(""));
            
            ResultSet rset = null;
            Statement stmt = con.createStatement();
            try {
                rset = stmt.executeQuery(validationQuery);
                while( rset.next());

                rset.close();
                stmt.close();
            } catch (SQLException e) {
                log.warn(unnamed.XorStringDecoder.decode("") 
                    + e.getMessage(), e);
                try {
                    if (rset != null) {
                        rset.close();
                    }
                } catch (SQLException e2) { /* ignore */ }
                try {
                    if (stmt != null) {
                        stmt.close();
                    }
                } catch (SQLException e2) { /* ignore */ }
                throw e;
            }
        }
    } // end initializeConnection
    
    
    /** Close all pooled connections and mark the pool as closed */
    public void close() throws SQLException {
        if (closed)
            throw new SQLException(unnamed.XorStringDecoder.decode(""));

        if (log.isDebugEnabled())
            log.debug(unnamed.XorStringDecoder.decode(""));
        
        while (numTotal > 0) {
            Connection conn = (PooledConnection) getConnection();
            conn = ((PooledConnection) conn).getConnection();
            conn.close();
            numTotal--;
        }
        closed = true;
        driver = null;
    }

    /** Return a string representation of this pool configuration */
    public String toString() {
        StringBuffer buffer = new StringBuffer(unnamed.XorStringDecoder.decode(""));
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(numTotal);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(defaultReadOnly);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(closed);
        if (name != null) {
            buffer.append(unnamed.XorStringDecoder.decode("")); 
            buffer.append(name);
        }
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(driverClassName);
        buffer.append(unnamed.XorStringDecoder.decode(""));
        buffer.append(loginTimeout);
        buffer.append(unnamed.XorStringDecoder.decode(""));
        buffer.append(maxTotal);
        buffer.append(unnamed.XorStringDecoder.decode(""));
        buffer.append(initialSize);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(username);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(defaultAutoCommit);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(url);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(numActive);
        buffer.append(unnamed.XorStringDecoder.decode("")); 
        buffer.append(schema);
        buffer.append(unnamed.XorStringDecoder.decode(""));
        return buffer.toString();
    }

    // -------------------------------------------------------------

	/** Create a Driver instance for the indicated class */
    private static Object instantiateDriver(String driverClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class driverClass = loadDriverClass( driverClassName);
        Object driverInstance = driverClass.newInstance();
        return driverInstance;
	}
    
	/** Load the class with the given class name */
	private static Class loadDriverClass( String className)
        throws ClassNotFoundException
    {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            if (loaderClass == null)
                loaderClass = classForName( "");
            cl = loaderClass.getClassLoader();
        }
        Class driverClass = cl.loadClass(className);
        return driverClass;
    }

    static Class classForName( String className) {
        try {
            return Class.forName( className);
        }
        catch( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }
    
    /** Lazily instantiated in loadDriverClass */
    static Class loaderClass = null;
    
    
    // -------------------------------------------------------------

    /** The logging facility */
    protected Log log = null;
    

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this))
            return iface.cast(this);
        throw new SQLException(iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) {
        return iface.isInstance(this);
    }
}
