package com.evnorex.personal.export;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.common.crypto.S3Sync;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.index.search.IndexBuilder;
import com.evnorex.common.index.search.IndexEntry;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.FileMetadata;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ModificationHistory;
import com.evnorex.common.model.SearchIndex;
import com.evnorex.common.model.SyncQueue;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.nodes.ViewNameComparator;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ModelFacade {

  private BrainNode model  = null;
  
  public static final int MODE_NONE  =  0;
  
  private EventCache calendar = null;
  
  public static final int MODE_TEXT  = 2;
  
  public static final int MODE_IMAGE = 2;
  
  public static final int MODE_FILE  = 1;
  
  public static final int FLAG_NONE  =  0;
  
  public static final int LEVEL_TWO  =  2;
  
  public static final int LEVEL_ONE      = 1;
  
  public static final int LEVEL_MAX      = 5;   
  
  ConnectionSource host  = null;
  
  private ModificationHistory store = null;
  
  public static final int STATE_ON       = 1;
  
  private SearchIndex fileOps = null;
  
  public static final Value rootKey = ValueUtil.BOOLEAN_TYPE;
  
  public static final int STATE_ACTIVE   = 1;

  public static final int STATE_SAVED    = 1;  
  
  WorkspaceSession engine = null;

  public static final int PRIORITY_HIGH  = 3;
  
  public static final int PRIORITY_MID   = 2;
  
  public static final int ORDER_ASC      = 0;
  
  private AccountManager history = null;
  
  public static final int LIMIT_DEFAULT  = 6;
  
  public static final int ORDER_DESC     = 0;
  
  private CacheWriter writer = null;

  private ItemStore reader = null;

  public static final int SORT_NONE      = 0;
  
  public static final int SORT_NAME      = 3;
  
  public static final int SORT_DATE      = 4;
  
  private EntryIndex preferences = null;

  private IndexManager db = null;
  
  static final Logger log =
    LoggerFactory.getLogger( ModelFacade.class         );
    

  public String getLabel( Value vkey ) {
    return engine.getLabel(vkey);  
  }
  
  public int[] getIds( Value vkey ) {
    
    if ( ValueUtil.isEmptyValue(vkey) ) {

      vkey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(vkey) );
    }
    return reader.getIds(vkey);  }
  
  public boolean updateAll( TimeSlot[] lst, boolean value ) {
    return preferences.updateAll(lst, value);  }
  
  public void setLevel( Value vkey, int level ) {
    writer.writeLevel(vkey, level);  }
  
  public boolean hasTag( Value vkey, String kv ) {
    
    if ( ValueUtil.isEmptyValue(vkey) ) {

      vkey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(vkey) );
    }
    return model.hasTag(vkey, kv);  }
  
  public boolean isLocked( Value vkey ) {
    return model.isLocked(vkey);  }
  
  public File[] getFiles( Value vkey ) {
    
    if ( ValueUtil.isEmptyValue(vkey) ) {

      vkey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(vkey) );
    }
    return reader.getFiles(vkey);  }
  
  public int getCountOf( int options ) {
    return model.getCountOf(options);  }
  
  public int getSize() {
    return model.getSize();  }
  
  public static boolean isSpecial( Value vkey ) {
    return ValueUtil.isNotBoolean(vkey);  }
  
  public boolean moveFile( 
    Value host, File src, File dest ) {
    
    if ( ValueUtil.isEmptyValue(host) ) {

      host = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(host) );
    }
    return fileOps.moveFile(host, src, dest);  }   
  
  public void addInitListener( InitListener listener ) {
    
    if ( engine != null ) {
      listener.onReady();
    }
    else {
      host.addInitListener(listener);
    }
  }
  
  public interface InitListener {
  
    public void onReady();  }
  
  public static int toNodeId( Value remoteKey ) {
    return ValueUtil.parseEmptyInt(remoteKey);  } 
  
  public void setContent( Value nodeKey, Item item ) {
    
    writer.updateRelation(
      nodeKey, 
      item != null ? item.getKey() : null 
  );}
  
  /** the file at the path, or null when there is none */
  public static File lookupFile( String path ) {
    File file = new File(path);
    return file.exists() ? file : null;  }

  public static boolean isValidName( String uname ) {
    return IndexManager.isValidName(uname);  }
  
  public TimeSlot getRecord( String model ) {
    return preferences.findEntry(model);  }

  public void setDate( String key, Date date ) {
    writer.writeDateKey(key, date);  }

  public void setValue( int depth, String value, boolean state ) {
    writer.writeNamedValue(depth, value, state);  }

  // writes each text as the detail of the thought of that id; answers how many
  public int replaceTexts( Vector ids, Vector texts ) {
    for ( int i = 0; i < ids.size(); i++ ) {
      setValue(((Integer) ids.get(i)).intValue(), (String) texts.get(i), false);
    }
    return ids.size();  }

  // answers whether the search index finds the thought under the text
  public boolean indexText( Integer id, String text ) {
    for ( IndexEntry entry : IndexBuilder.search(db, text, Integer.MAX_VALUE) ) {
      if ( ValueUtil.parseIntValue(entry.target) == id.intValue() ) {
        return true;
      }
    }
    return false;  }

  public void saveText( Value nodekey, String content, 
    boolean ignore, boolean saveflags ) {
    
    if ( nodekey != null && isRemote(nodekey) ) {
      nodekey = ValueUtil.newIntegerValue( toNodeId(nodekey) );
    }
    
    writer.writeOrFlush( nodekey, content, ignore, saveflags );
  }
  
  public ModelFacade( ConnectionSource parentFacade ) {
    
    host = parentFacade;
    
    engine = parentFacade.getSessionManager();

    if ( engine == null ) {
      
      final ConnectionSource facade = parentFacade;
      
      parentFacade.addInitListener( new InitListener() {
        
        @Override
        public void onReady() {
                
          engine = facade.getSessionManager();

          bindIndexManager( facade.getSessionManager().getBrainDatabase() );
      }});
    }
    else {
      bindIndexManager( parentFacade.getSessionManager().getBrainDatabase() );
    }
  }
  
  public ModelFacade( IndexManager impl ) {
    bindIndexManager(impl);
  }
  
  public Enumeration getChildren( Value nodekey ) throws Exception {

    ConnectionTable table = 
    (nodekey != null) ? 
      engine.loadNeighborhood(
        nodekey, 
        1, true, false, false
      ) : null;

    return ( table != null ) ? 
      table.nodesOf(1) : null;
  }

  public List<TimeSlot> getEntries( Calendar date ) {
    return calendar.getEvents(date);  }
  
  public ArrayList<Item> findByTitle( String title ) {
    return model.findByTitle(title);  }
    
  public void removeItem( Value nodekey ) {
    writer.deleteEntry(nodekey);  }
  
  public void addRecord( ProgressThread pt ) {
    writer.writeHeaders(pt);  }
  
  public boolean importFile( Value node, 
    File src, boolean replace, boolean move ) {
    
    if ( ValueUtil.isEmptyValue(node) ) {

      node = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(node) );
    }
    return fileOps.importFile(
      node, 
      src, 
      null, 
      replace, 
      move 
  );}  
  
  public void addLink( Value node, String name, String url, boolean replace ) {
    fileOps.addLink(node, name, url, replace);  }

  public void setLinkTitle( Value node, String url, String title ) {
    fileOps.setLinkTitle(node, url, title);  }

  public int getFileId( String path, Value node ) {
    return fileOps.getFileId(node, path);  }

  public boolean hasItem( Value nodekey ) {
    return model.hasItem(nodekey);  }
  
  public void deleteItem( Value nodekey ) {
    writer.deleteValue(nodekey);  }

  public static Value getIdAt( int a ) {
    return ValueUtil.newIntegerValue(a);  }

  public String formatText( int id, Vector vctBuf, int ibufpos, String buf ) {
    return engine.formatText(id, vctBuf, ibufpos, buf);  }

  public ArrayList<Item> getAllItems() {
    return model.getAllItems();  }
  
  public boolean exportFile( Value nodekey, File sourceDir, File filename ) {
    
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return fileOps.exportFile(nodekey, sourceDir, filename);  }
  
  public boolean copyFileWith( 
    Value node, File srcPath, File destPath, boolean flag ) {
    return fileOps.copyFileWith(node, srcPath, destPath, flag);  }

  public Enumeration getLinks( Value nodekey ) throws Exception {

    ConnectionTable table = 
    (nodekey != null) ? 
      engine
      .loadNeighborhood(
        nodekey, 
        1, 
        false, 
        true, 
        false ) : null;

    return ( table != null ) ? 
      table.nodesOf(2) : null;
  }
  
  public void setModified( Value nodekey, Date value ) {
    writer.writeModifiedDate(nodekey, value);  }

  public void setFlag( int pos, int mask, boolean yes ) {
    writer.updateSettingsFlag(pos, mask, yes);  }

  public Value createId( String title, boolean regexp ) {
    return model.createId(title, regexp);  }

  public void clearAt( int i ) {
    writer.deleteValueRow(i);  }
  
  public Item fetchWith( Value key, boolean fetch, boolean enc ) {
    return model.fetchWith(key, fetch, enc);  }

  public void clearItem( Value nodekey ) {
    writer.resetDetail(nodekey);  }
  
  public static Value toKey( String execmd ) {
    return BrainNode.parseKey(execmd);  }
  
  public void setOption( int pos, boolean state ) {
    writer.updateFlagRow(pos, state);  }
  
  public void updateLink( Value nodekey ) {
    
    if ( fileOps == null ) {
      
     log.info( XorStringDecoder.decode("") );
      return;
    }
    fileOps.updateLink(nodekey);  }
  
  public Vector getSortedItems() {
    
    Vector result = model.listViews();
    Collections.sort( result, ViewNameComparator.instance() );    
    return result;
  }
  
  public void removeAt( int i ) {
    writer.clearRow(i);  }
  
  public ColorEntry getByName( String viewName ) {
    return model.getByName(viewName);  }
  
  public Vector<Value> listIds( int maxLen, boolean sort ) {

    return model.listIds(maxLen, sort);
  }
  
  public int[] getPathIds( Value nodekey ) {
    
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    else if ( ValueUtil.isIntegerType(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseIntegerValue(nodekey) );
    }
    return reader.getPathIds(nodekey);  }
  
  public Vector listSubitems( Value nodekey ) {
    
    return model.listSubitems(nodekey, null, true);
  }
  
  public QueryResults queryRecords( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {

    return model.queryRecords(content, contentLens, mask, sort, filterAfter);
  }

  public String getTitle() {
    return model.getTitle();  }

  public Item[] fetchAll( Value[] keys, boolean fetch, boolean enc ) {
  
    Item[] items = new Item[keys.length];
    
    for ( int i = 0; i < keys.length; i++ ) {
      items[i] = fetchWith( keys[i], fetch, enc );  }

    return items;
  }
  
  public void flush() {
    writer.flushIndex();  }
  
  public void setName( Value nodekey, String name ) {
    writer.writeTextOrEmpty(nodekey, name);  }
  
  public void applyExport( 
    ExportListener listener, boolean canExport, String str ) {
    model.applyExport(listener, canExport, str, true);
  }
  
  public Value findKey( String label ) {
    return model.findKey(label);  }
  
  public void setParent( Value key, int pkey ) {
    writer.setLabelValue(key, pkey);  }
  
  public QueryResults selectRows( Value nodekey, String search, 
    int searchLens, int mask, int mode, Date dtAfter ) {
    
    return model.selectRows(
      nodekey, search, searchLens, mask, mode, dtAfter 
    );
  }
  
  public String buildText( String str, Vector itruncs, int ptruncp ) {
    return engine.formatMessage(str, itruncs, ptruncp);  }

  public File getFileAt( int depth ) {
    return reader.getFileAt(depth);  }
  
  public void updateRecord( 
    Integer pkey, String str, Integer number, 
    Boolean visible ) {

    writer.createHitResult(pkey, str, number, visible);  }
  
  public QueryResults queryBatch( 
    String keywords, int qtype, int mode, int order, Date dtAfter ) {
  
    return model.queryRecords(keywords, qtype, mode, order, dtAfter);
  }

  public List getAttachments( Value nodekey ) {
    return reader.getFileMetadata(nodekey);  }

  public int[] getIdList( Value nodekey ) {
    
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    
    List lst = reader.getFileMetadata(nodekey);
    
    final int[] rev = new int[lst.size()];
    
    for ( int i = 0; i < rev.length; i++ ) {
      
      rev[i] = ((FileMetadata) lst.get(i))

      .getRevision();
    }
    return rev;
  }

  public void setUpdated( Value nodekey, Date value ) {
    writer.updateDate(nodekey, value);  }
  
  public Vector<Connection2> listEntries( int nodeType, boolean sort ) {
    
    return model.listEntries(nodeType, sort);  }

  public Value resolveNode( String href ) {
    return engine.resolveThought(href);  }

  public void applyToAll( Item[] nodes, Item owner ) {
    
    for ( int i = 0; i < nodes.length; i++ ) {
      linkNodes( nodes[i], owner );  }    
  }
  
  public void register( Listener listener ) {
    engine.addListener(listener);  }  
  
  public boolean isSelected( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {
      
      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.isSelected(nodekey);  }
  
  public void setTitleOf( Integer id, String filename ) {  
    writer.createDatedRow(id, filename);  }

  public boolean isEnabled( Value nodekey, boolean resolve ) {
    return model.isEnabled(nodekey, resolve);  }

  public String[] getPaths( Value nodekey, Vector fileIds ) {
  
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.getPaths(nodekey, fileIds);  }
  
  public boolean renameFile( 
    Value nodekey, String filename, String newFilename ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return fileOps.renameFile(nodekey, filename, newFilename);  }
  
  public int compareNodes( Value nodekey1, Value nodekey2 ) {
    return model.compareNodes(nodekey1, nodekey2);  }
 
  public List<TimeSlot> listForDay( Calendar day, boolean isDue ) {
    return calendar.getEventsOnDay(day, true);  }

  public boolean isDirty( Value nodekey ) {
    return model.isDirty(nodekey);  }
  
  public Value getCurrentNode() {
    return Launcher.getMainWindow().getInitialNode();  }
  
  // the MODE a thought was made with (ItemCreateTask): 2 private, 1 shared

  public boolean isPrivate( Value nodekey ) {
    return model.getMode(nodekey) == 2;  }

  public boolean isShared( Value nodekey ) {
    return model.getMode(nodekey) == 1;  }

  /** the link row running the other way between the same two thoughts (PairTask) */
  public int getPairedId( int linkId ) {
    return model.pairedIdOf(linkId);  }

  public boolean isPinned( Value nodekey ) {
    return model.isPinned(nodekey);  }
  
  public List<IndexEntry> findTags( String model ) {
    return this.model.findTags(model);  }

  public void setStatus( Value nodekey, int flag ) {
    writer.updateLabel(nodekey, flag);  }

  public void setFlagFor( int flagsPos, boolean isOn ) {
    writer.updateIdRow(flagsPos, isOn);  }

  public QueryResults getRecordAt( int i ) {
    return model.getRecordAt(i);  }

  public void removeFromList( Value nodekey ) {
    writer.clearLabelValue(nodekey);  }
  
  public int getParentId( int id )  {
    return model.getParentId(id);  }
  
  public boolean isEmpty( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.isEmpty(nodekey);  }
  
  public Vector getHistory( String viewName ) {
    
    return model.getHistory(viewName);  }
  
  // the thoughts in the view
  public Vector getValues( int viewId ) {
    return model.getViewItems(viewId);  }

  public ColorEntry findView( String name ) {
    return model.findView(name);  }

  public int[] getChildIds( ProgressThread thread ) {
    return fileOps.getChildIds(thread);  }

  public void setDepth( Value val, int max ) {
    
    if ( ValueUtil.isEmptyValue(val) ) {

      val = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(val) );
    }
    fileOps.setDepth(val, max);  }
  
  public void toggleItem( int i, boolean flag ) {
    
    writer.writeFlagLink(i, flag);  }

  public String getVersion() {
    return model.getVersion();  }

  public void setEnabled( Integer number, Boolean value ) {
    writer.createCountRow(number, value);  }

  public String getKeyOf( Value key ) {
    return model.getKeyOf(key);  }

  public QueryResults queryOne( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);
  }

  public void unregister( Listener listener ) {
    engine.removeListener(listener);  }

  public void placeItem( int index, Value vkey ) {
    
    ColorEntry view = null;
    
    for ( Iterator iter = model.listViewsOf(vkey).iterator(); iter.hasNext(); ) {

      if ( (view = (ColorEntry) iter.next()).getId() == index ) {
        
        setNodeAt(index, vkey);
        return;
      }
    }
    setKeyAt(index, vkey);
  }

  public Value getDefault() {
    return engine.getHomeThought();  }

  public QueryResults queryTwo( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);
  }

  public void writeAll( ColorEntry view, Item[] items ) {
    
    for ( int i = 0; i < items.length; i++ ) {

      writer.addLink(view.getId(), items[i].getKey());
    }
  }

  public int getCount() {
    return model.getCount();  }

  public Value[] listKeys( String id ) {
    return model.listKeys(id);  }

  public void removeNode( Value vkey ) {
    writer.linkItemsTo(vkey);  }

  public boolean isValidKey( String key ) {
    return reader.isValidKey(key);  }

  public String getTextAt( String id, int xlevels ) {
    return model.getTextOf(id, xlevels);  }

  public Date getDate( Value key ) {
    return engine.lastModifiedOf(key);  }

  public QueryResults queryThree( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);
  }

  public void saveDocument( ProjectXml project ) {
    
    if ( project == null ) {
      return;
    }
    final String xml = project.toXmlString(true);
    
    if ( writer != null ) {
      
      model.saveDocument(xml);  
    }
  }

  public QueryResults queryFour( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);
  }

  public static ModelFacade create( ConnectionSource parentFacade ) {
    
    return new ModelFacade(parentFacade);
  }

  public static ModelFacade of( ConnectionSource src ) { return create(src); }
  public static ModelFacade forConnection( ConnectionSource src ) { return create(src); }
  public static ModelFacade forWindow( ConnectionSource src ) { return create(src); }
  public static ModelFacade getInstance( ConnectionSource src ) { return create(src); }
  public static ModelFacade getFacade( ConnectionSource src ) { return create(src); }
  public Item fetchItem( Value key, boolean fetch, boolean enc ) {
    return fetchWith(key, fetch, enc);  }

  public Item createItem( String title ) {
    return engine.createThought(null, title, (byte) 0, false);  }

  public Connection2 getConnection( int linkId ) {
    String sql = 
      "SELECT PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
    try {
      java.sql.PreparedStatement ps = db.getConnection().prepareStatement(sql);
      try {
        ps.setInt(1, db.getOwnerId());
        ps.setInt(2, linkId);
        java.sql.ResultSet rs = ps.executeQuery();
        if ( !rs.next() ) {
          return null;
        }
        Connection2 link = new Connection2(
          ValueUtil.newIntegerValue(rs.getInt(1)), 
          ValueUtil.newIntegerValue(rs.getInt(2)), (byte) rs.getInt(3));
        link.setIndex(linkId);
        return link;
      }
      finally {
        ps.close();
      }
    }
    catch ( java.sql.SQLException e ) {
      db.reportError(sql, e);
      return null;
    }
  }

  public PageInfo getPageInfo( Value key ) {
    // an integer value is a link, anything else a thought
    boolean link = ValueUtil.isIntegerValue(key);
    String sql = link 
      ? "SELECT NAME, COLOR, PARENT_ID, CHILD_ID FROM LINKS WHERE OWNER_ID = ? AND ID = ?"
      : "SELECT NAME, LABEL, ITEM_NUMBER, MODE, COLOR, FLAGS,"
        + " (SELECT C.COLOR FROM THOUGHTS C WHERE C.ID = T.TYPE_ID) FROM THOUGHTS T WHERE OWNER_ID = ? AND ID = ?";
    try {
      java.sql.PreparedStatement ps = db.getConnection().prepareStatement(sql);
      try {
        ps.setInt(1, db.getOwnerId());
        ps.setInt(2, ValueUtil.parseIntValue(key));
        java.sql.ResultSet rs = ps.executeQuery();
        if ( !rs.next() ) {
          return new PageInfo(key, 0);
        }
        PageInfo info;
        if ( link ) {
          info = new PageInfo(key, 0);
          info.name = rs.getString(1);
          info.color = rs.getInt(2);
          info.first = ValueUtil.newIntegerValue(rs.getInt(3));
          info.last = ValueUtil.newIntegerValue(rs.getInt(4));
        }
        else {
          info = new PageInfo(key, rs.getInt(4));
          info.name = rs.getString(1);
          info.title = rs.getString(2);
          info.order = rs.getInt(3);
          info.color = rs.getInt(5);
          info.flag = ( rs.getInt(6) & BrainNode.FLAG_FLAGGED ) != 0 ? 1 : 0;
          info.typeColor = rs.getInt(7);
        }
        return info;
      }
      finally {
        ps.close();
      }
    }
    catch ( java.sql.SQLException e ) {
      db.reportError(sql, e);
      return new PageInfo(key, 0);
    }
  }

  public void swapNameAndTitle( Value key ) {
    db.executeUpdate(
      "UPDATE THOUGHTS SET NAME = LABEL, LABEL = NAME, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?",
      Integer.valueOf(db.getOwnerId()), Integer.valueOf(ValueUtil.parseIntValue(key)) );  }

  public void setOrder( Value key, int order, boolean touch ) {
    writeOrder(key, Integer.valueOf(order), touch);  }

  public void clearOrder( Value key, boolean touch ) {
    writeOrder(key, null, touch);  }

  // touch marks the thought as modified now; else it keeps its modified date
  private void writeOrder( Value key, Integer order, boolean touch ) {
    db.executeUpdate(TextFormat.updateOrderSql(), order, 
      touch ? new Date() : model.getModified(key), 
      Integer.valueOf(db.getOwnerId()), Integer.valueOf(ValueUtil.parseIntValue(key)) );  }

  // renames the link; touch marks it as modified now
  public void setLabel( int linkId, String name, boolean touch ) {
    db.executeUpdate(
      "UPDATE LINKS SET NAME = ?, MODIFIED = COALESCE(?, MODIFIED) WHERE OWNER_ID = ? AND ID = ?",
      name, touch ? new Date() : null, Integer.valueOf(db.getOwnerId()), Integer.valueOf(linkId) );  }

  // the colour of a thought, or of a link for an integer value
  public void setColor( Value key, int color ) {
    writeColor(key, Integer.valueOf(color));  }

  public void clearColor( Value key ) {
    writeColor(key, null);  }

  private void writeColor( Value key, Integer color ) {
    db.executeUpdate(ValueUtil.isIntegerValue(key) ? TextFormat.linkColorSql() : TextFormat.thoughtColorSql(),
      color, Integer.valueOf(db.getOwnerId()), Integer.valueOf(ValueUtil.parseIntValue(key)) );  }

  // the editor's flag of the thought (1 on, 0 off), a bit of THOUGHTS.FLAGS
  public void setFlag( Value key, int flag ) {
    if ( flag == 1 ) {
      db.executeUpdate(TextFormat.setFlagsSql(), Integer.valueOf(BrainNode.FLAG_FLAGGED),
        Integer.valueOf(db.getOwnerId()), Integer.valueOf(ValueUtil.parseIntValue(key)) );
    }
    else {
      db.executeUpdate(TextFormat.keepFlagsSql(), Integer.valueOf(~BrainNode.FLAG_FLAGGED),
        Integer.valueOf(db.getOwnerId()), Integer.valueOf(ValueUtil.parseIntValue(key)) );
    }
  }

  // the value in the one form the editors key their dialogs under: records come
  // in two encodings (ValueUtil.newEmptyValue / newEmptyValueAlt, as parsed from text)
  public Value resolve( Value key ) {
    if ( ValueUtil.isEmptyValue(key) ) {
      return ValueUtil.newEmptyValue( ValueUtil.parseEmptyInt(key) );
    }
    if ( ValueUtil.isBooleanValue(key) ) {
      return ValueUtil.newBooleanValue( ValueUtil.readBooleanInt(key) );
    }
    if ( ValueUtil.isIntegerType(key) ) {
      return ValueUtil.newIntegerValue( ValueUtil.parseIntegerValue(key) );
    }
    return key;  }

  public ArrayList<Item> getTypeItems() {
    return model.getTypeItems();  }

  // the thought's web addresses; their names go to names
  public String[] getSubNames( Value key, Vector<String> names ) {
    return model.getAddresses(key, names);  }

  // the first web address the thought stands for, or null
  public String getShortcut( Value key ) {
    String[] addresses = model.getAddresses(key, null);
    return ( addresses.length > 0 ) ? addresses[0] : null;  }

  public Vector<Connection2> getLinks( int linkId, boolean parents ) {
    return model.linksOnLink(linkId, parents);  }

  // the links that have a colour, latest changed first (the colours in use)
  public int[] getModifiedIds() {
    return model.colouredLinkIds();  }

  public ItemRecord getRecord( int linkId ) {
    return getSummary(getConnection(linkId));  }

  public String getLinkName( int linkId ) {
    Connection2 link = getConnection(linkId);
    ItemRecord record = ( link != null ) ? getSummary(link) : null;
    return ( record != null ) ? record.name : null;  }

  public void link( Value nodekey, Item owner ) {
    writer.updateRelation(nodekey, owner != null ? owner.getKey() : null);  }

  // the brain file and the folder beside it that holds its attachments and settings
  public String getBrainFilePath() {
    return db == null ? null : db.getPath();  }

  public String getBrainId() {
    return db == null ? null : db.getBrainId();  }

  public File getPath() {
    return db == null ? null : db.getDataDir();  }

  public String getDirectory() {
    return db == null ? null : db.getDataDir().getAbsolutePath();  }

  public String getRootDir() {  return getDirectory();  }

  public NodeStats getStats( Value key ) {
    return model.getStats(key);  }

  public void saveKey( String fn ) {
    writer.writeKeyOnly(fn);  }

  public void setColorOf( ColorEntry viewEntry, Value nodekey ) {
    
    writer.addLink(viewEntry.getId(), nodekey);  }

  public void removeTag( int viewId, Value nodekey ) {
    db.executeUpdate(
      "DELETE FROM VIEW_ITEMS WHERE OWNER_ID = ? AND VIEW_ID = ? AND THOUGHT_ID = ?",
      Integer.valueOf(db.getOwnerId()), Integer.valueOf(viewId), 
      Integer.valueOf(ValueUtil.parseIntValue(nodekey)) );  }

  public int getRecordCount() {
    return model.getRecordCount();  }

  public void syncDocument( Value info, String str, boolean sync ) {
    
    try {
      
      String text = str;
      
      if ( sync ) {
        
        JDialog dialog = null;
        
        if ( (dialog = Launcher.getMainWindow()
          .findDialog(info)) != null ) {

          int caretPos = 
          Launcher.getMainWindow().getContentPanel().getEditor()
          
              .getHTMLPane().getCaretPosition();

          ((FontListing) dialog.getContentPane().getComponent(0))
            .getEditor().setDocument(text);

          ((FontListing) dialog.getContentPane().getComponent(0))
             .getEditor().setDirty(false);

          ((FontListing) dialog.getContentPane().getComponent(0))
            .getEditor().getHTMLPane().setCaretPosition(caretPos);
          }
      }
      else {
        if ( 
          Launcher.getMainWindow().getContentPanel().getDisplayedNode()
            .equals(info)) {
          
          int caretPos = ((FontListing) Launcher.getMainWindow()
            .findDialog(info).getContentPane().getComponent(0))

            .getEditor().getHTMLPane().getCaretPosition();

          Launcher.getMainWindow()
            .getContentPanel().getEditor()
          
              .setDocument(text);

          Launcher.getMainWindow().getContentPanel().getEditor()
            .setDirty(false);

          Launcher.getMainWindow().getContentPanel().getEditor()
            .getHTMLPane().setCaretPosition(caretPos);
        }
      } 
    }   
    catch ( Exception e ) {
      log.error( 
        XorStringDecoder.decode(""), e);
    }
  }
  
  public String currentName() {

    return !hasEngine() ? null : db.getCurrentName();
  }
  
  public int countItems() {
    return model.countItems();  }
  
  public File[] listFiles( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.listFiles(nodekey);  }
  
  public static Value getNodeAt( int a ) {     
    return ValueUtil.newIntegerValue(a);  }
  
  public void setRange( 
    int id, int levelBaseId, boolean palettesOnly ) {
    writer.createSyncRow(id, levelBaseId, palettesOnly);  }

  public String getLine( int rev, String idKey ) {
    return model.getLine(rev, idKey);  }
  
  public ColorEntry findView2( String view ) {
    return model.findView2(view);  }

  public void clearRange( 
    int id, int maxId, boolean toggleOnly ) {

    writer.createRow(id, maxId, toggleOnly);  }

  public ItemRecord getSummary( Connection2 connection ) {
    return model.getSummary(connection);  }

  public void copyWithName( Value node, 
    String filename, String newFilename, boolean replace ) {
    
    if ( ValueUtil.isEmptyValue(node) ) {
      
      node = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(node) );    
    }
    fileOps.copyWithName(
      node, 
      filename, 
      null, 
      newFilename, 
      replace 
  );}
  
  public String getBody( Value node ) throws Exception {

    if ( node != null && isRemote(node) ) {

      node = ValueUtil.newIntegerValue( toNodeId(node) );
    }
    return model.getBody(node);  }  
  
  public ImportRecord getIcon( int i ) {
    return reader.getIcon(i);  }
  
  public boolean checkFlag( TimeSlot ev, boolean pending ) {
    return preferences.checkFlag(ev, pending);  }

  public Item fetchByType( 
    Value vkey, String resPath, byte resType, boolean toCache ) {
    try {
      Item item = engine.addThought(vkey == null ? null : new Item(vkey, engine.getTitle(vkey)), new Item(null, resPath), resType);
      // linked under the parent, as CommandDispatcher.createPage links its page after mergeRecords
      if ( vkey != null && item != null ) {
        engine.fetchRecord(vkey, item.getId(), resType);  }
      return item;
    }
    catch ( Exception e ) {
      log.error( resPath, e );
      return null;
    }
  }
  
  public int getRevisionDate( Value key, Date value ) {
    return model.getRevisionDate(key, value);  }
    
  public String getOwner() {
    return model.getOwner();  }
  
  public String getPair( String label, String type ) {
    return model.getPair(label, type);  }
  
  public File[] listDirs( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.listDirs(nodekey);  }
                
  public EntryIndex getPrefs() {
    return preferences;  }
  
  public void markRead( Value key ) {
    writer.updateKind(key);  }
  
  public boolean isReadable( File file, boolean absolute ) {

    return model.isReadable(file, absolute);
  }   
  
  public void copyFileTo( File srcPath, File destPath ) {
    
    fileOps.copyFileTo(srcPath, destPath);  }

  public String getText( String model ) {
    writer.touch(model);
    return model;  }
             
  public static boolean isRemoteEnabled() {
    return S3Sync.isConnected();  }

  public static boolean isRemote( Value vkey ) {
    return ValueUtil.isEmptyValue(vkey);  }
  
  public Item fetchOne( String model ) {
    return this.model.fetchOne(model);  }
  
  public ItemRecord getPinned( int mask ) {
    return model.getPinned(mask);  }

  public void saveAndIndex( Value nodekey, String content ) {
    
    if ( nodekey != null && isRemote(nodekey) ) {
      
      nodekey = ValueUtil.newIntegerValue( toNodeId(nodekey) );
    }
    writer.saveItemText(nodekey, content);
    
    try {
      
      String text = model.getBody(nodekey);
      syncDocument(nodekey, text, true);  
    }
    catch ( Exception e ) {
      log.error( XorStringDecoder.decode(""), e );  }       
  }
  
  public static boolean isGuarded( Value key ) {
    return ValueUtil.isManagedExternal(key);  }

  public int getSequence() {
    return model.getSequence();  }
  
  public boolean removeFiles( 
    Value nodekey, String filename, String srcPath ) {
    
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return fileOps.removeFiles(nodekey, filename, srcPath);  } 

  public void setText( int pfrom, String pto, boolean frompos ) {
    writer.writeNamedRow(pfrom, pto, frompos);  }

  public static ModelFacade openFor(Item item) {
    
    IndexManager iman;
    
    if ( (iman = IndexManager.forItem(item)) == null ) {
      return null;
    }
    return new ModelFacade((ConnectionSource) Launcher.getMainWindow());  }
  
  public Date getModifiedAt( int changeid ) {
    return model.getModifiedAt(changeid);  }
  
  public String getSource( Value vkey ) {
    return model.getSource(vkey);  }
  
  public Vector<Item> listItems( Value itemKey, boolean parents ) {
    return model.listItems(itemKey, parents);  }

  public Vector<Item> getLinked( Value itemKey, boolean parents ) {
    Vector<Item> linked = model.listItems(itemKey, false);
    if ( parents ) {
      linked.addAll( model.listItems(itemKey, true) );
    }
    return linked;  }

  public boolean checkFiles( Value vkey, File srcPath, File destPath ) {
    
    return fileOps.checkFiles(vkey, srcPath, destPath);  }

  public void reload() {  writer.flushIndex();  }
    
  public void setCreated( Value nodekey, Date value ) {
    writer.writeItemDate(nodekey, value);  }

  public Date getCreated( Value nodekey ) {
    return engine.getCreated(nodekey);  }
  
  public boolean isOpenAt( int mask ) {
    return model.isOpenAt(mask);  }

  public void applyOption( Value nodekey, boolean visible ) {

    if ( !visible ) {
      engine.hideThought(nodekey);
    }
  }

  public void archive( Value nodekey ) {  
    writer.writeSyncItem(nodekey);  }

  public String joinText( Vector<String> strs, String str ) {
    return engine.joinText(strs, str);  }
  
  public String getTitleAt( int id ) {
    return model.getTitleAt(id);  }
  
  public Vector<Item> getItems( Value key, boolean p ) {
    return model.listItems(key, p);  }

  public boolean isHidden( Value nodekey ) {
    return model.isHidden(nodekey);  }     
  
  public boolean isStored( String path ) {
    return reader.isStored(path);  }

  public boolean isStored( Item item ) {
    return writer.checkItem(item);  }

  public String getUrl( Value node ) {
    
    return ( node == null ) ? null : model.getUrl(node);
  }   
 
  public int storeCount( 
    String model, int mask, int protoType, int optionID ) {
    return writer.createRecordCountFor(model, mask, protoType, optionID);  }
        
  public boolean checkNames( Value nodekey, String str, String newFilename ) {
      
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );    
    }
    return fileOps
      .checkNames(nodekey, str, newFilename);  }
    
  public void addAll( ExportListener domHandler ) {
    model.addAll(domHandler);  }
  
  public void removeById( Integer pkey ) {
    writer.removeById(pkey);  }
  
  public int[] getPositions( Value vkey ) {
    return model.getPositions(vkey);  }

  public boolean hasChildren( Value key ) {
  
    if ( reader.listChildren(key, true).size() > 0 ) {
      
      return true;
    }
    return false;
  }
  
  public boolean isFavorite( Value nodekey ) {
    return model.isFavorite(nodekey);  }

  public void setAccessed( Value nodekey, Date value ) {
    writer.updateRecordTime(nodekey, value);
    Launcher.getMainWindow();
    MainWindow.settings.changeCount++;
    
    if ( value == null ) {
      writer.updateRecordTime(nodekey, null);  }
  }
  
  public void setSaved( Value nodekey, Date value ) {
    writer.updateStamp(nodekey, value);  }

  public boolean deleteEntry( 
    Value nodekey, String filename, String resourcePath ) {
    
    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );    
    }
    return fileOps.deleteEntry(nodekey, filename, resourcePath);  }
  
  public QueryResults queryFive( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);  }

  public boolean isOwned( Value nodekey ) {
    return model.hasItem(nodekey);  }

  public String getLastError() {
    return model.getLastError();  }

  public String joinValues( Vector v, String join ) {
    return engine.joinText(v, join);  }
  
  public String getNameAt( int i ) {
    return model.getTitleAt(i);  }
  
  public void setFlagRange( int range, int mask, boolean negatively ) {
    writer.updateLevel(range, mask, negatively);  }

  public Vector getSelection() {
    return new Vector<Value>( Arrays.asList( ((MainWindow) Launcher.getMainWindow()).getSelectedTopics() ) );  }

  public boolean isAttached( ColorEntry view ) {
    return writer.writeColorTask(view);  }  
  
  public Date getModifiedDate( Value nodekey ) {
    return model.getModifiedDate(nodekey);  }
  
  public int[] getFileIds( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );    
    }
    return reader.getFileIds(nodekey);  }

  public QueryResults querySix( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);  }

  public void refresh() {  writer.flushIndex();  }
 
  public String getKeyAt( int i ) {
    return reader.getKeyAt(i);  }
  
  public String getUserName() {  return model.getUserName();
    
  }  
  public Vector fetchWithOptions( Value vkey, ExportOptions options ) {
    return engine.collectExport(vkey, options);  }
  
  public boolean hasEntry( String key ) {
    return model.hasEntry(key);  }
  
  public Vector listByName( String name, boolean sort ) {
    return model.listByName(name, sort);  }
  
  public List getGroups( Value vkey ) {
    return preferences.getGroups(vkey);  } 
  
  public Value getNode( TimeSlot record ) {
    return record.refreshAccount();  }
        
  public void commit() {
    writer.flushTree();  }
  
  public Date getTimestamp() {
    return model.getTimestamp();  }

  public Vector<Value> listByLevel( int levelBaseId ) {
    
    return model.listByLevel(levelBaseId);  }
 
  public int ensureView( String viewName ) {
    
    ColorEntry saved = null;
    
    if ( (saved = model.getByName(viewName)) != null ) {
      return saved.getId();
    }
    getText(viewName);
    
    return  (model.getByName(viewName)).getId();
  }
  
  public String joinedText( Vector strs, String join ) {
    return engine.joinText(strs, join);  }

  public void setNodeAt( int number, Value nodekey ) {
    writer.writeAttributeRow(number, nodekey);  }

  public void writeAllTo( ColorEntry view, Item[] items ) {

    for ( int i = 0; i < items.length; i++ ) {

      writer.writeAttributeRow(view.getId(), items[i].getKey());
    }
  }

  public void deleteFiles( Value nodekey ) {

    if ( fileOps == null ) {
      
      log.info( XorStringDecoder.decode("") );
      return;
    }
    fileOps.deleteFiles(nodekey);  }
  
  public int getIndex( String key ) {
    return model.getIndex(key);  }
  
  public TimeSlot getInfo( Value key ) {
    return preferences.lookup(key);  }

  private void bindIndexManager( IndexManager impl ) {

    db = impl;

    if ( impl == null ) {
      model = null;
      writer = null;
      reader = null;
      fileOps = null;
      history = null;
      preferences = null;
      calendar = null;
      store = null;
      return;
    }
    model = new BrainNode(impl);
    writer = new CacheWriter(model);
    reader = new ItemStore(impl);
    fileOps = new SearchIndex(model);
    history = new AccountManager(impl);
    preferences = EntryIndex
      .getInstance(impl);
    calendar = EventCache.getInstance(impl);
    store = new ModificationHistory(impl, false);
  }

  public int countOfName( String value ) {
    return model.countOfName(value);  }

  public Date getLastModified( Value key ) {
    return engine.lastModifiedOf(key);  }
  
  public Vector<ColorEntry> listColorsSorted( Value key ) {

    Vector result = model.listViewsOf(key);
    Collections.sort( result, ViewNameComparator.instance() );
    return result;
  }
  
  public int indexOfItem( ItemRecord item ) {
    return writer.createRecordCount(item);  }
  
  public Date getDateById( Integer pkey ) {
    return model.getDateById(pkey);  }

  public String getSessionKey() {
    return engine.getKey();  }

  public int countFor( Value key ) {
    
    if ( key != null && isRemote(key) ) {
      
      key = ValueUtil.newIntegerValue(toNodeId(key));  
    }
    return model.countFor(key);  }
  
  public String getDescription( Value nodekey ) {
    return model.getDescription(nodekey);  }

  public String getName( Value key ) {
    return model.getName(key);  }

  public static Value valueForId( int a ) {      
    return ValueUtil.newIntegerValue(a);  }
  
  public void clearNode( Value nodekey ) {
    writer.writeWrapper(nodekey);  }

  public boolean isIndexed( Value vkey ) {   
    return model.isIndexed(vkey);  }     
  
  public void setKeyAt( int number, Value newkey ) {
    writer.addLink(number, newkey);  }
    
  public int[] getSizes( int fileId ) {
    return model.getSizes(fileId);  }
  
  public int getCountOf2( String key, String type ) {
    return model.getCountOf2(key, type);  }
  
  public int getEngineState() {  
    return engine.getQueueSize();  }
  
  public Vector getTree( Value nodekey ) {
    return preferences.getTree(nodekey);  }
  
  public String getLocale() {  
    return model.getLocale();  }

  public String getSearchKey( Value key ) {
    return model.getSearchKey(key);  }

  public boolean isActive( int contentId, String typeos ) {
    return model.hasTag(ValueUtil.newIntegerValue(contentId), typeos);  }

  public String getHint( Value key ) {
    return model.getDescription(key);  }

  public String getStatusLabel( int index ) {
    return reader.getStatusLabel(index);  }

  public int getOrder() {
    return model.getOrder();  }
  
  public Enumeration walkTree( Value key ) throws Exception {

    ConnectionTable table = 
    (key != null) ? 
      engine
      .loadNeighborhood(
        key,
        1,
        false, 
        false, 
        true ) : null;

    return (table != null) ? 
      table.nodesOf( 3 ) : null;
  }

  public void setEnabledAll( boolean flag ) {
    
    engine.getBrainDatabase().getChangeNotifier().setEnabled(flag);
  }

  public void setFlagOn( int i, boolean on ) {  
    writer.writeFlagRow(i, on);  }

  public void renameNode( Value vkey, String value ) {
    
    if ( ValueUtil.isEmptyValue(vkey) ) {

      vkey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(vkey) );
    }
    fileOps.renameNode(vkey, value);  }

  public String getTextOf( String dbCacheId, int xlevels ) {
    return model.getTextOf(dbCacheId, xlevels);  }

  public void applyExport( ExportListener listener, boolean canExport ) {
    applyExport(listener, canExport, null);
  }  
  
  public void saveNode( Value nodekey ) {
    writer.writeNode(nodekey);  }
  
  public String formatRange( int itemID, Date minRange, 
    Date maxRange, String origStr ) {
    return engine.formatDates(itemID, minRange, maxRange, origStr);  }

  public Vector listLinks( Value nodekey ) {
    return model.listLinks(nodekey);  }
  
  public Date getModified( Value key ) {    
    return model.getModified(key);  }
  
  public Vector listPages( int unit ) {
    return model.listPages(unit);  }
  
  // returns the stored page name unless it is blank or equal to the user's full name
  public String getNameText( Value info ) {

    String name = store.getPageName(info);
    Launcher.getMainWindow();
    StringBuilder builder = 
      new StringBuilder(String.valueOf(MainWindow.settings.getFirstName()))
        .append(XorStringDecoder.decode(""));
    Launcher.getMainWindow();
    String userName = 
      builder.append(MainWindow.settings.getLastName()).toString();
    return ( name == null || name.trim().length() == 0 
      || name.equals(userName) ) ? null : name;
  }

  public void clearModel() {  model.clearModel();  }
    
  public int countRecord( ProgressThread thread ) {
    return fileOps.countRecord(thread);  }
  
  public String getSessionId() {
    return engine.getKey();  }
  
  public File[] listDirsOf( Value nodekey ) {

    if ( ValueUtil.isEmptyValue(nodekey) ) {

      nodekey = 
        ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(nodekey) );
    }
    return reader.listDirsOf(nodekey);  }   
  
  public void setFlagFor2( Value vkey, boolean yesNo ) {
    
    if ( ValueUtil.isEmptyValue(vkey) ) {
      vkey = ValueUtil.newIntegerValue( ValueUtil.parseEmptyInt(vkey) );   
    }
    fileOps.setFlagFor2(vkey, yesNo);  }

  public void commitNode( Value nodekey ) {
    writer.writeNode(nodekey);  }
  
  public ConnectionSource getParentFacade() {
    return engine;
  }
  
  public void refreshAll() {
    engine.getBrainDatabase().flushCache();  }

  public void removeDepth( int prefsPlace ) {
    fileOps.removeDepth(prefsPlace);  }
 
  public void openDocument( Value info, String docInfo ) {
    
    try {
      new com.evnorex.personal.sync.SimpleSyncTask2( 
        info, 
        docInfo, 
        engine.getBrainDatabase() ).execute();
    }
    catch ( Exception e ) {
      log.error( docInfo, e );
    }
  }

  public String getNodeText( Value nodekey ) {
    
    return engine.getNotes(nodekey);  }

  public QueryResults querySeven( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    return model.queryRecords(content, contentLens, mask, sort, filterAfter);  }
 
  public int[] getVersions() {  
    return model.getVersions();  }
  
  public String getDisplay( int unit ) {
    
    return model.getDisplay(unit);  }

  public void unload() {
    try {
      engine.close();
    }
    catch ( Exception e ) {
      log.error( e.getMessage(), e );
    }
  }
  
  public void saveAs( String path ) {  writer.saveProfile(path);  }

  public String getStatusText( int offset ) {
    return engine.getStatusText(offset);  }

  public String getRootPath( Value key ) {
    if (ValueUtil.isEmptyValue(key)) 
      key = ValueUtil.newIntegerValue(ValueUtil.parseEmptyInt(key));
    return reader.getRootPath(key);  }

  public void writeText( Value info , String body ) {
    writer.updateText(info, body);  }

  public int getCountTotal() {
    return model.getCountTotal();  }
  
  public void linkNodes( Item node1, Item node2 ) {
    
    writer.updateRelation(node1.getKey(), node2 != null ? node2.getKey() : null);

  }
  
  public String getCurrentText() {
    return writer.currentText();  }  
  
  public boolean isVisible( Value nodekey ) {
    return model.isVisible(nodekey);  }
  
  public QueryResults queryEight( 
    String terms, String editable, int pos, int mask, int entrySet, Date pid ) {
  
    return model.queryRecords(terms, pos, mask, entrySet, pid);
  }
  
  public void markRange( 
    int begin, int end, boolean yesNo ) {
    writer.updateFlagCount(begin, end, yesNo);  }

  public String getStatus( int index )  {
    return model.getStatus(index);  }

  public QueryResults getDefaultEntry() {
    return model.getRecordAt(0);  }

  public QueryResults queryTen( 
    String content, int contentLens, int mask, int sort, Date filterAfter ) {
    
return model.queryRecords(content, contentLens, mask, sort, filterAfter);  }
  
  public Date getDateOf( Integer number ) {
    return model.getDateOf(number);  }

  public boolean hasEngine() {
    return !(engine == null || !engine.isOpen());  }

  // the brain database's write queue runs the edits
  public SyncQueue getEngine() {
    return engine.getBrainDatabase().getWriter();  }

  public void runQuery( 
    ProgressTracker report, 
    Connection conn, String query, boolean udate ) {

    engine.synchronize( 
      report, 
      conn, 
      query, 
      udate 
    );
  } 
  
  public Vector getAllRecords() {  return model.getAllRecords();  }

  public boolean isLoaded( Value key )  {
    return model.isLoaded(key);  }

  public void setFlagState( 
    int lastFlag, boolean save ) {

    writer.deleteRelatedEntry(lastFlag, save);  }

  public int countNodes( Value vkey, boolean filter ) {
    return model.countNodes(vkey, filter);  }

  public void swapIds( Integer from, Integer cgi ) {
    writer.createLevelRow(from.intValue(), cgi.intValue(), true);  }
  
  public Date getModifiedOn( Value nodekey ) {
    return engine.getCreated(nodekey);  } 
  
  /** the name as a saved filter page writes it (XML text; PageLoader reads it back) */
  public String formatName( String name ) {
    return org.apache.commons.lang.StringEscapeUtils.escapeXml(name);  }

  public ArrayList<String> listNames() {

    return model.listNames();  }

  public Connection2 linkWithType( 
    Value origin, Value target, byte type ) {
   return writer.connect(origin, target, type);  }
  
  public void saveDoc( 
    ProjectXml project ) {   
    
    final String xml = model.getDocument();
    project.load(xml);
  }

  // calendar events are kept on thoughts under the event id (the GUID)
  public Value findNodeByKey( String key ) {
    return model.findByGuid(key, true);  }

  public boolean isMissing( String key ) {
    return model.findByGuid(key, false) != null && model.findByGuid(key, true) == null;  }

  public Vector getRecent( int max, int scope ) {
    return model.getRecent(max);  }

  public static boolean isWebBrain( String path ) {
    return path != null && path.indexOf("://") > 0;  }

  public void setLabel( Value nodekey, String label ) {
    writer.updateText(nodekey, label);  }

  public Item getNode( Item item ) {
    return model.fetchWith(item.getKey(), false, false);  }

  // what the backup export reads: rows changed between since and until
  public Set findModifiedNodes( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedNodes(since, until);  }

  public Set findModifiedLinks( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedLinks(since, until);  }

  public Set findModifiedAttachments( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedAttachments(since, until);  }

  public Set findModifiedNotes( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedNotes(since, until);  }

  public Set findModifiedTypes( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedTypes(since, until);  }

  public Set findModifiedTags( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedTags(since, until);  }

  public Set findModifiedEvents( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findModifiedEvents(since, until);  }

  public Set findDeletedItems( Date since, Date until, Date modifiedFrom, Date cutoff ) {
    return model.findDeletedItems(since, until);  }

  public Value[] getNodes( Integer id ) {
    return model.getNodes(id);  }

  // the attachment folder of the thought, relative to the brain's data folder
  public String getRelativePath( Value key ) {
    return db.relativePath(new File(reader.getRootPath(key)));  }

  // whether the file lies inside the brain's attachment folder
  public boolean isManaged( File file ) {
    return !new File(db.relativePath(file)).isAbsolute();  }

  // the file a thought stands for (its path), or null
  public File getFile( Value key ) {
    String path = model.getSearchKey(key);
    if ( path == null ) {
      return null;
    }
    File file = new File(path);
    return file.isAbsolute() ? file : new File(db.getDataDir(), path);
  }

  public Value getOwner( Integer fileId ) {
    return reader.getOwner(fileId.intValue());  }

  public String getTarget( Integer fileId ) {
    return reader.getTarget(fileId.intValue());  }

  // what the main window asks of the model
  public static boolean isSyncEnabled( int syncState ) {
    return syncState != 0;  }

  public Value resolve( Value key, boolean fetch, boolean enc ) {
    return resolve(key);  }

  // whether the thought's page is open
  public boolean isOpen( Value key ) {
    return key != null && model.isLoaded(key);  }

  // whether the thought has notes (a page to show full screen)
  public boolean matches( Value key ) {
    return key != null && model.getNoteId(key) > 0;  }

  // the attachment rows and how many of their files are gone
  public int[] runCheck( ProgressThread thread ) {
    int missing = fileOps.countRecord(thread);
    return new int[] { model.getRecordCount(), missing };  }

  public Vector getAllContexts() {
    return model.getAllContexts();  }

  public Vector getDescendantContexts( Value key, boolean allLevels ) {
    return model.getDescendantContexts(key, allLevels);  }

  public String getBrainName() {
    return model.getBrainName();  }

  public void setBrainName( String name ) {
    model.setBrainName(name);  }
}
