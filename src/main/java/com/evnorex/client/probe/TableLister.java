package com.evnorex.client.probe;

import com.evnorex.remote.transport.PropertyList;
import com.evnorex.cache.monitor.ConnectionPool;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * Lists all available tables for a database.
 * 
 */
public final class TableLister {


   /**
    * @return the milliseconds it took to initialize the connection source
    */
   public long getElapsedMillis() {
      return elapsedMillis;
   }

   private static final String tableTypeKey = XorStringDecoder
         .decode("");

   private static final String tableNameKey = XorStringDecoder
         .decode("");

   /**
    * Set in the constructor.
    */
   private long elapsedMillis;

   /**
    * @param driverClassName
    * @param databaseUrl
    * @param tableTypeKey
    * @param tableNameKey
    * @throws Exception
    */
   public TableLister(String driverClassName, String databaseUrl,
         String tableTypeKey, String tableNameKey) throws Exception {
      this(driverClassName, databaseUrl, XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), tableTypeKey, tableNameKey);
   }

   public TableLister() throws Exception {
      this(XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""));
   }

   /**
    * Keeps our property set.
    */
   private PropertyList queryRunner = null;

   /**
    * Creates instances that send their queries to the database at databaseUrl.
    * 
    * @param driverClassName
    * @param databaseUrl
    * @param userName
    * @param password
    * @param catalogName
    * @param schemaName
    * @param tableTypeKey
    * @param tableNameKey
    * @throws Exception
    */
   public TableLister(String driverClassName, String databaseUrl,
         String userName, String password, String catalogName,
         String schemaName, String tableTypeKey, String tableNameKey)
         throws Exception {
      super();
      queryRunner = new PropertyList();
      queryRunner.setProperty(XorStringDecoder
         .decode(""),
         driverClassName);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              databaseUrl);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              userName);
      queryRunner.setProperty(XorStringDecoder
              .decode(""), password);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              catalogName);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              schemaName);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              tableTypeKey);
      queryRunner.setProperty(XorStringDecoder
              .decode(""),
              tableNameKey);
      try {
         long start = System.currentTimeMillis();
         source.initialize(queryRunner);
         long end = System.currentTimeMillis();
         elapsedMillis = end - start;
         
      } catch (Exception e) {
         e.printStackTrace();
         throw e;
      }
   }

   /**
    * Supplies the connection we query.
    */
   private ConnectionPool source = new ConnectionPool();

   /**
    * @return a list of the tables in our database.
    * @throws Exception
    */
   public Vector listTables() throws Exception {
      Vector result = new Vector();
      Connection connection = source.getConnection();
      try {
         try {
            DatabaseMetaData meta = connection.getMetaData();
            String[] args = { XorStringDecoder.decode("") };
            ResultSet tables = meta.getTables(null, null, null, args);
            while (tables.next())
               result.addElement(tables
                  .getString(XorStringDecoder
                     .decode("")));
         } catch (Exception e) {
            e.printStackTrace();
            throw e;
         }
      } finally {
         try {
            connection.close();
         } catch (Exception e) {
            e.printStackTrace();
            throw e;
         }
      }
      return result;
   }
   private static final String catalogName = XorStringDecoder
   .decode("");

   /**
    * Lives as a constant in this class.
    */
   private static final String schemaName = XorStringDecoder
   .decode("");

   private static final String driverClassName = XorStringDecoder
         .decode("");
   
   private static final String databaseUrl = XorStringDecoder
   .decode("");

   /**
    * Lives as a constant in this class.
    */
   private static final String userName = XorStringDecoder
         .decode("");

   /**
    * Lives as a constant in this class.
    */
   private static final String password = XorStringDecoder
         .decode("");
}
