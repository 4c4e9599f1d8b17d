package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import unnamed.XorStringDecoder;

import java.util.Date;

public class ItemSyncTask
  extends SyncTask
{
  private boolean done;
  private com.evnorex.personal.importer.model.AccountManager resolver;
  private String label;
  private static final long DUPLICATE_WINDOW_MS = 15000L;
  private Date modifiedDate;
  private Date createdDate;
  private Date syncedDate;
  private Date endDate;
  private Date lastSyncTime;
  private Integer itemId;
  private String title;
  private Integer folderId;
  private Integer parentFolderId;
  private Boolean published;
  private static final String TAG = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  protected ItemSyncTask(String a, Integer itemId, Integer folderId, IndexManager indexManager)
  {
    super(a, indexManager);
    this.itemId = itemId;
    label = null;
    title = null;
    parentFolderId = null;
    this.folderId = folderId;
    published = null;
    modifiedDate = null;
    syncedDate = null;
    endDate = null;
    createdDate = null;
    resolver = new com.evnorex.personal.importer.model.AccountManager(db);
    lastSyncTime = null;
    done = false;
  }
  
  public ItemSyncTask(Integer itemId, Integer folderId, IndexManager indexManager)
  {
    this(TAG, itemId, folderId, indexManager);
  }
  
  // Hands this task's values to a task on the same item that ran shortly before it.
  @Override
  public boolean merge(SyncTask other)
  {
    boolean merged = false;
    if (!(other instanceof ItemSyncTask)) {
      return merged;
    }
    ItemSyncTask otherTask = (ItemSyncTask)other;
    if ((itemId != null) && (otherTask.itemId != null) && (itemId.equals(otherTask.itemId)))
    {
      boolean mergeable = false;
      if ((lastSyncTime != null) && (otherTask.lastSyncTime != null) && (lastSyncTime.getTime() >= otherTask.lastSyncTime.getTime()) && (lastSyncTime.getTime() - otherTask.lastSyncTime.getTime() <= 15000L)) {
        mergeable = true;
      }
      if (mergeable)
      {
        otherTask.title = title;
        otherTask.folderId = folderId;
        otherTask.published = published;
        otherTask.syncedDate = syncedDate;
        otherTask.createdDate = createdDate;
        otherTask.lastSyncTime = lastSyncTime;
        merged = true;
      }
    }
    return merged;
  }
  
  @Override
  public boolean run()
    throws Exception
  {
    boolean updated = false;
    String sql = TextFormat.getLeadText();
    int rows = db.executeVarargs(sql, title, parentFolderId, modifiedDate, endDate, Integer.valueOf(userId), itemId);
    if (rows > 0)
    {
      log(describe() + XorStringDecoder.decode("") + itemId + XorStringDecoder.decode("") + title + XorStringDecoder.decode("") + parentFolderId + XorStringDecoder.decode("") + published + XorStringDecoder.decode(""));
      
      ColorPalette palette = ColorPalette.getInstance();
      ColorEntry entry = new ColorEntry(itemId.intValue(), label, title, published.booleanValue(), parentFolderId);
      palette.updateEntry(entry);
      palette.notifyEntryChanged(entry);
      TaskQueue.getInstance().flush();
      db.getNodeCache().notifyChanged(ValueUtil.newEmptyValue(itemId.intValue()), 0, 2, 1);
      int childCount = indexManager.getChildren(itemId.intValue()).size();
      if (childCount > 0) {
        TaskQueue.getInstance().refresh();
      }
      lastSyncTime = null;
      updated = true;
    }
    if (updated) {
      done = true;
    }
    return updated;
  }
  
  private boolean uploadLocal()
    throws Exception
  {
    boolean updated = false;
    String sql = TextFormat.getLeadText();
    int rows = db.executeVarargs(sql, title, folderId, syncedDate, createdDate, Integer.valueOf(userId), itemId);
    if (rows > 0)
    {
      log(describe() + XorStringDecoder.decode("") + itemId + XorStringDecoder.decode("") + title + XorStringDecoder.decode("") + folderId + XorStringDecoder.decode("") + published + XorStringDecoder.decode(""));
      
      ColorPalette palette = ColorPalette.getInstance();
      ColorEntry entry = new ColorEntry(itemId.intValue(), label, title, published.booleanValue(), folderId);
      palette.updateEntry(entry);
      palette.notifyEntryChanged(entry);
      TaskQueue.getInstance().flush();
      db.getNodeCache().notifyChanged(ValueUtil.newEmptyValue(itemId.intValue()), 0, 2, 1);
      int childCount = indexManager.getChildren(itemId.intValue()).size();
      if (childCount > 0) {
        TaskQueue.getInstance().refresh();
      }
      updated = true;
    }
    return updated;
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    if (done) {
      return uploadLocal();
    }
    boolean updated = false;
    if ((itemId != null) && (itemId.intValue() > 0))
    {
      String sql = TextFormat.getLabelText();
      label = db.queryStringWithTwoParams(sql, Integer.valueOf(userId), itemId);
      sql = TextFormat.getTitleText();
      title = db.queryStringWithTwoParams(sql, Integer.valueOf(userId), itemId);
      sql = TextFormat.getColumnFooter();
      parentFolderId = new Integer(db.updateWithTwoParams(sql, Integer.valueOf(userId), itemId));
      sql = TextFormat.getDateText();
      modifiedDate = db.queryDateWithTwoParams(sql, Integer.valueOf(userId), itemId);
      sql = TextFormat.getUnitFlag();
      endDate = db.queryDateWithTwoParams(sql, Integer.valueOf(userId), itemId);
      com.evnorex.personal.importer.model.Setting[] settings = resolver.getSettings(ValueUtil.newBooleanValue(itemId.intValue()));
      // The first setting whose record matches decides the published flag.
      for (int i = 0; i < settings.length; i++)
      {
        com.evnorex.personal.importer.model.FileRecord rec = resolver.findRecord(settings[i].getFlags());
        if ((rec != null) && (rec.getPath().equals(XorStringDecoder.decode(""))))
        {
          published = new Boolean(settings[i].getValue().toString().equalsIgnoreCase(XorStringDecoder.decode("")));
          break;
        }
      }
      if (published == null) {
        published = new Boolean(true);
      }
      boolean move = false;
      if (folderId == null)
      {
        if (parentFolderId != null) {
          move = true;
        }
      }
      else if (parentFolderId == null) {
        move = true;
      } else if (!folderId.equals(parentFolderId)) {
        move = true;
      }
      if (move)
      {
        sql = TextFormat.getFolderText();
        int rows = db.executeVarargs(sql, title, folderId, Integer.valueOf(userId), itemId);
        if (rows > 0)
        {
          sql = TextFormat.getDateText();
          syncedDate = db.queryDateWithTwoParams(sql, Integer.valueOf(userId), itemId);
          sql = TextFormat.getUnitFlag();
          createdDate = db.queryDateWithTwoParams(sql, Integer.valueOf(userId), itemId);
          
          log(describe() + XorStringDecoder.decode("") + itemId + XorStringDecoder.decode("") + title + XorStringDecoder.decode("") + folderId + XorStringDecoder.decode("") + published + XorStringDecoder.decode(""));
          
          ColorPalette palette = ColorPalette.getInstance();
          ColorEntry entry = new ColorEntry(itemId.intValue(), label, title, published.booleanValue(), folderId);
          palette.updateEntry(entry);
          palette.notifyEntryChanged(entry);
          TaskQueue.getInstance().flush();
          db.getNodeCache().notifyChanged(ValueUtil.newEmptyValue(itemId.intValue()), 0, 2, 1);
          int childCount = indexManager.getChildren(itemId.intValue()).size();
          if (childCount > 0) {
            TaskQueue.getInstance().refresh();
          }
          lastSyncTime = new Date();
          updated = true;
        }
      }
    }
    return updated;
  }
}
