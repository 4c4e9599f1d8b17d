package com.evnorex.common.model;

import com.evnorex.common.format.CachedStatement;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ModificationHistory implements Listener
{
// $Type          package
// $Name          session
// $Pattern       member
// $Package       core
// $Description   Session to database
// $Usage         used

           IndexManager session;

// $Type          package
// $Name          userId
// $Pattern       member
// $Package       core
// $Description   User id
// $Usage         used

                  int userId;

// $Type          package
// $Name          store
// $Pattern       member
// $Package       sql
// $Description   Snapshot storage
// $Usage         used

           SnapshotStore store;

// $Type          package
// $Name          enabled
// $Pattern       member
// $Package       core
// $Description   True to enable page history
// $Usage         used

                  boolean enabled;

// $Type          package static
// $Name          logger
// $Pattern       member
// $Package       core
// $Description   logger
// $Usage         used

   static final Logger logger = LoggerFactory.getLogger( ModificationHistory.class );

// $Type          public
// $Name          Modification
// $Pattern       inner
// $Package       core
// $Description   Utility class
// $Usage         used

   public static final class Modification
   {
// $Type          public
// $Name          modificationId
// $Pattern       member
// $Package       core
// $Description   Modification id
// $Usage         used

          public int modificationId;
// $Type          public
// $Name          kind
// $Pattern       member
// $Package       core
// $Description   Modification kind
// $Usage         used

          public int kind;
// $Type          public
// $Name          version
// $Pattern       member
// $Package       core
// $Description   Version
// $Usage         used

          public int version;
// $Type          public
// $Name          pageId
// $Pattern       member
// $Package       core
// $Description   Page id
// $Usage         used

          public int pageId;
// $Type          public
// $Name          modifiedAt
// $Pattern       member
// $Package       core
// $Description   Timestamp
// $Usage         used

          public Date modifiedAt;
   }

// $Type          public
// $Name          label
// $Pattern       member
// $Package       gui
// $Description   Label
// $Usage         used

                  public static final String label = XorStringDecoder.decode("");

// $Type          private
// $Name          retentionDays
// $Pattern       member
// $Package       core
// $Description   Retain changes for up to 90 days
// $Usage         used

   private static final int retentionDays = 90;

// $Type          public
// $Name          ModificationHistory
// $Pattern       constructor
// $Package       core
// $Description   Create
// $Usage         used

   public ModificationHistory( IndexManager session, boolean enabled ) {
      this.session       = session;
      this.userId        = session.getUserId();
      this.enabled       = enabled;
      this.store         = new SnapshotStore( session );
   }

// $Type          public
// $Name          clearHistory
// $Pattern       member
// $Package       core
// $Description   Clear history for the specified user
// $Usage         used

   public void clearHistory() {
      String sql = null;

      sql = TextFormat.clearHistoryQuery();
      session.executeVarargs( sql, userId );
   }

// $Type          public
// $Name          getModifications
// $Pattern       member
// $Package       core
// $Description   Get page modifications
// $Usage         used

   public HashMap<String, Object> getModifications( java.util.Date start, java.util.Date end ) {
      HashMap<String, Object> modifications;
      ArrayList list;
      HashMap pages;
      Timestamp since;
      Timestamp till;
      CachedStatement ps;
      ResultSet res;
      Modification modification;
      SnapshotRecord xmlPage;
      String query;

      modifications = new HashMap<>();
      list          = new ArrayList();
      pages         = new HashMap();
      modifications.put( XorStringDecoder.decode(""), list  );
      modifications.put( XorStringDecoder.decode(""), pages );

      try {
         query = TextFormat.commaText();
         ps = session.getConnectionProvider().getStatement( query, false );

        ps.acquire().setInt( 1, userId );
         since = new Timestamp( start.getTime() );
         till  = new Timestamp( end.getTime()   );
        ps.acquire().setTimestamp( 2, since );
        ps.acquire().setTimestamp( 3, till  );
         res = ps.acquire().executeQuery();

         while ( res.next() ) {
            modification = new Modification();
            modification.modificationId   = res.getInt      ( XorStringDecoder.decode("") );
            modification.kind             = res.getInt      ( XorStringDecoder.decode("") );
            modification.version          = res.getInt      ( XorStringDecoder.decode("") );
            modification.pageId           = res.getInt      ( XorStringDecoder.decode("") );
            modification.modifiedAt       = res.getTimestamp( XorStringDecoder.decode("") );
            list.add( modification );

            if ( !pages.containsKey( modification.pageId ) ) {
               xmlPage = store.loadById( modification.pageId );
               pages.put( modification.pageId, xmlPage );
            }
         }

         res.close();
        ps.release();
      }

      catch ( SQLException e ) { logger.error( XorStringDecoder.decode(""), e ); }

      return modifications;
   }

// $Type          public
// $Name          getPageName
// $Pattern       member
// $Package       core
// $Description   Return page name for the modification
// $Usage         used

   public String getPageName( Value guid ) {
      int pageId;
      int versionId;
      String name;

      pageId    = session.updateWithTwoParams( TextFormat.pageIdQuery(), userId, guid   );

      if ( pageId == -1 ) {
         return null;
      }

      versionId = session.updateWithTwoParams( TextFormat.versionIdQuery() , userId, pageId );

      if ( versionId == -1 ) {
         return null;
      }

      name      = session.queryStringWithTwoParams( TextFormat.pageNameQuery(), userId, versionId );
      return name;
   }

// $Type          public
// $Name          isActive
// $Pattern       member
// $Package       core
// $Description   Always false for the history listener
// $Usage         used

   @Override
   public boolean isActive() {
      return false;
   }

// $Type          public
// $Name          onEvent
// $Pattern       member
// $Package       core
// $Description   Modified page record; warns when recording takes over 500 ms
// $Usage         used

   @Override
   public void onEvent( Value pageId, int kind, int event, int xmlId, long freedMemory, int elapsed, int delay ) {
      String sql = null;
      long t1;
      long t2;
      long t;

      t1 = System.currentTimeMillis();

      try {
         if ( !enabled ) {
            if ( delay == 1 ) return;
         }

         if ( event == 8 ) return;

         if ( event == 99 ) return;

         if ( pageId != null ) {
            if ( ValueUtil.isNotBoolean( pageId ) ) {
               if ( !ValueUtil.isEmptyValue( pageId ) ) {
                  if ( !ValueUtil.isIntegerValue( pageId ) ) {
                     return;
                  }
               }
            }
         }

         if ( kind < 1 ) {
            if ( pageId != null ) {
               kind = ValueUtil.parseIntValue( pageId );
            }
         }

         sql = TextFormat.insertModificationQuery();
         session.executeVarargs(
            sql,
            userId,
            xmlId,
            kind,
            event,
            new java.util.Date( freedMemory ),
            elapsed
         );
      }

      finally {
         t2 = System.currentTimeMillis();
         t  = t2 - t1;

         if ( t > 500L ) {
            logger.warn( XorStringDecoder.decode("") + session.getCurrentName() + XorStringDecoder.decode("") + t );
         }

      }
   }

// $Type          public
// $Name          pruneOld
// $Pattern       member
// $Package       core
// $Description   Delete old history items
// $Usage         used

   public void pruneOld() {
      Calendar then;
      String sql = null;

      then = GregorianCalendar.getInstance();
      then.add( Calendar.DATE, -retentionDays );
      sql = TextFormat.pruneHistoryQuery();
      session.executeVarargs(
         sql,
         userId,
         then
      );
   }

// $Type          public
// $Name          recordView
// $Pattern       member
// $Package       core
// $Description   Register view by user
// $Usage         used

   public void recordView() {
      String sql = null;
      int revisionId;

// Search for version id
      sql = TextFormat.openTag();
      revisionId = session.updateWithTwoParams( sql, userId, XorStringDecoder.decode("") );
      sql = TextFormat.getCaretText();
      session.executeVarargs(
         sql,
         userId,
         revisionId
      );
   }

// $Type          public
// $Name          updateLastVisit
// $Pattern       member
// $Package       core
// $Description   Update last browsers visit
// $Usage         used

   public void updateLastVisit( int topicId ) {
      int xmlId;
      String sql = null;

      xmlId = store.getIdByKey( XorStringDecoder.decode("") );

      sql = TextFormat.lastVisitQuery();
      session.executeVarargs(
         sql,
         topicId,
         userId,
         xmlId
      );
   }
}
