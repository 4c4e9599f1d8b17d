package com.evnorex.common.model;

import com.evnorex.common.format.CachedStatement;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class SnapshotStore
{
// $Type          package
// $Name          session
// $Pattern       member
// $Package       sql
// $Description   Wrapped session
// $Usage         used

                  IndexManager session;

// $Type          package static
// $Name          logger
// $Pattern       member
// $Package       app
// $Description   logger
// $Usage         used

      static final Logger logger = LoggerFactory.getLogger( SnapshotStore.class );

// $Type          public
// $Name          isSupported
// $Pattern       member
// $Package       common
// $Description   True if supported in the current database version
// $Usage         used

   public boolean isSupported() {
      int count;

      if ( TextFormat.enabled ) {
         return true;
      }

      count = session.queryInt( TextFormat.timeText() );

      if ( count > 0 ) {
         count = session.queryInt( TextFormat.schemaVersionQuery() );

         if ( count >= 6090 ) {
            return true;
         }

         return false;
      }

      return false;
   }

// $Type          public
// $Name          getIdByKey
// $Pattern       member
// $Package       common
// $Description   Find page id by text key
// $Usage         used

   public int getIdByKey( String key ) {
      int conflictId;
      conflictId = session.updateWithTwoParams( TextFormat.getHelpEntry(), session.getUserId(), key );
      return conflictId;
   }

// $Type          public
// $Name          loadById
// $Pattern       member
// $Package       common
// $Description   Load page for the specified id
// $Usage         used

   public SnapshotRecord loadById( int xmlId ) {
      SnapshotRecord xmlPage;
      String query;
      ResultSet res;
      CachedStatement ps;

      xmlPage = null;

      try {
         query = TextFormat.snapshotByIdQuery();
         ps = session.getConnectionProvider().getStatement( query, false );

        ps.acquire().setInt( 1, session.getUserId() );
        ps.acquire().setInt( 2, xmlId          );
         res = ps.acquire().executeQuery();

         while ( res.next() ) {
            xmlPage = new SnapshotRecord();
            xmlPage.key      = res.getString( XorStringDecoder.decode("") );
            xmlPage.name     = res.getString( XorStringDecoder.decode("") );
            xmlPage.content  = res.getString( XorStringDecoder.decode("") );
            xmlPage.source   = res.getString( XorStringDecoder.decode("") );
            xmlPage.id       = xmlId;
         }

         res.close();
        ps.release();
      }

      catch ( SQLException e ) { logger.error( XorStringDecoder.decode(""), e ); }

      return xmlPage;
   }

// $Type          public
// $Name          save
// $Pattern       member
// $Package       common
// $Description   Store page record
// $Usage         used

   public void save( SnapshotRecord xmlPage ) {
      xmlPage.id = getIdByKey( xmlPage.key );

      if ( xmlPage.id < 1 ) {
         xmlPage.id = session.executeStatement(
                           TextFormat.withVersion(),
                           new Object[] {
                              session.getUserId(),
                              xmlPage.key,
                              xmlPage.name,
                              xmlPage.source,
                              xmlPage.content
                           }
                        );
      } else {
         session.executeVarargs(
            TextFormat.updateSnapshotQuery(),
            xmlPage.name,
            xmlPage.source,
            xmlPage.content,
            session.getUserId(),
            xmlPage.id
         );
      }
    }

// $Type          public
// $Name          SnapshotStore
// $Pattern       constructor
// $Package       sql
// $Description   Create
// $Usage         used

   public SnapshotStore( IndexManager session ) {
      this.session = session;
   }
}
