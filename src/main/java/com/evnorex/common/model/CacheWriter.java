package com.evnorex.common.model;

import com.evnorex.common.format.CachedStatement;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.format.ResultCollector;
import com.evnorex.common.format.StatementCache;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.id.Values;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.personal.filebrowser.FileManager;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.sync.PlaceItemTask;
import com.evnorex.personal.sync.EntryBatchTask;
import com.evnorex.personal.sync.ChatRoomTask;
import com.evnorex.personal.sync.UpdateLinkTask;
import com.evnorex.personal.data.model.sync.CountRowTask;
import com.evnorex.personal.sync.PlaceholderEntryTask;
import com.evnorex.personal.sync.DefaultTask;
import com.evnorex.personal.sync.ItemCreateTask;
import com.evnorex.personal.sync.FlagTask;
import com.evnorex.personal.sync.ProgressTask;
import com.evnorex.personal.sync.ModelSyncTask;
import com.evnorex.personal.sync.PageOpenTask;
import com.evnorex.personal.sync.ItemSaveTask;
import com.evnorex.personal.sync.PairTask;
import com.evnorex.personal.sync.PairSyncTask;
import com.evnorex.personal.sync.EntryStageTask;
import com.evnorex.personal.sync.SimpleSyncTask;
import com.evnorex.personal.sync.LinkTask;
import com.evnorex.personal.sync.SimpleSyncTask2;
import com.evnorex.personal.sync.ReplaceLinkTask;
import com.evnorex.personal.sync.TimestampedTask;
import com.evnorex.personal.sync.MoveTask;
import com.evnorex.personal.sync.LinkSyncTask;
import com.evnorex.personal.sync.PageSyncTask;
import com.evnorex.personal.data.model.sync.ProfileTextTask;
import com.evnorex.personal.data.model.sync.RecordCountTask;
import com.evnorex.personal.sync.ZeroIndexTask;
import com.evnorex.personal.sync.CommandBatchTask;
import com.evnorex.personal.sync.ForwardingTask;
import com.evnorex.personal.sync.DefaultItemTask;
import com.evnorex.personal.sync.SyncTask;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.sync.GroupSyncTask;
import com.evnorex.personal.sync.EntryRefreshTask;
import com.evnorex.personal.sync.DefaultCommandTask;
import com.evnorex.personal.sync.RefreshTask;
import com.evnorex.personal.sync.TitledSyncTask;
import com.evnorex.personal.sync.VersionSyncTask;
import com.evnorex.personal.data.model.sync.TimeSlotTask;
import com.evnorex.personal.sync.CountSyncTask;
import com.evnorex.personal.sync.WatchTask;
import com.evnorex.personal.sync.UnlinkedTask;
import com.evnorex.personal.sync.ItemSyncTask;
import com.evnorex.personal.sync.BatchTask;
import com.evnorex.personal.store.ProfileSettings;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;

import java.awt.BorderLayout;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CacheWriter
{
  // The node this writer works on
  private BrainNode node;

  private long lastWriteTime = -1;

  // Interval in milliseconds
  private final long writeIntervalMs = 1000;

  // The owner id used in all queries
  private int ownerId;

  // Provides search capabilities
  private SearchIndex searchIndex;

  // The shared cache
  private static HashMap<String, HashMap<Value, Object>> backingCache =
    new HashMap<String, HashMap<Value, Object>>();

  // Synchronized view of the shared cache
  public static Map<String, HashMap<Value, Object>> sharedCache =
    Collections.synchronizedMap(backingCache);

  // Gives us access to the data layer
  private IndexManager indexManager;

  // The logger
  final static Logger LOG = LoggerFactory.getLogger(CacheWriter.class);

  private boolean active = true;

  /***************************************************************************
   * Constructor
   ***************************************************************************/
  public CacheWriter(BrainNode node)
  {
    this.node = node;
    this.indexManager = node.getIndexManager();
    this.ownerId = indexManager.getOwnerId();
    this.searchIndex = new SearchIndex(this.node);
  }

  /***************************************************************************
   * Writes the flag for a record and its opposite record
   *
   * @param settingId The id of the record to write
   * @param flag The flag value
   * @param active Nothing is written unless this is true
   ***************************************************************************/
  public void updateSettingsFlag(int settingId, int flag, boolean active)
  {
    if (!active)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    int opposingPinId = node.getOppositeId(settingId);

    // Writes the new flag value to both records
    this.indexManager.update(TextFormat.updateSettingsFlag(),
      new Object[] {flag, ownerId, settingId});
    this.indexManager.update(TextFormat.updateSettingsFlag(),
      new Object[] {flag, ownerId, opposingPinId});

    // Updates any derived records
    this.indexManager.update(TextFormat.updateDerived(),
      new Object[] {ownerId, settingId});
    this.indexManager.update(TextFormat.updateDerived(),
      new Object[] {ownerId, opposingPinId});
  }

  /***************************************************************************
   * Saves the content either as a node update or as a new or updated entry
   *
   * @param locator The model locator
   * @param text The content to write
   * @param contentEntry True to update the node
   * @param hasFlag Passed on to the save
   ***************************************************************************/
  public void writeOrFlush(Value locator, String text, boolean contentEntry,
    boolean hasFlag)
  {
    if (contentEntry)
    {
      updateNode(locator, text, hasFlag);
    }
    else
    {
      countBetween(locator, text, hasFlag);
    }
  }

  /***************************************************************************
   * Queues the related entry task
   *
   * @param childId The entry id
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void deleteRelatedEntry(int childId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }

    runLater(new ZeroIndexTask(new Integer(childId),
      this.indexManager));
  }

  /***************************************************************************
   * Saves a date for the locator
   *
   * @param key The model locator
   * @param value The date to save
   ***************************************************************************/
  public void updateDate(Value key, Date value)
  {
    this.indexManager.update(TextFormat.updateDate(),
      new Object[] {value, ownerId, key});
  }

  /***************************************************************************
   * Saves a label id and marks the locator as changed
   *
   * @param key The model locator
   * @param labelId The label id
   ***************************************************************************/
  public void setLabelValue(Value key, int labelId)
  {
    this.indexManager.update(TextFormat.updateLabelId(),
      new Object[] {new Integer(labelId), ownerId, key});

    this.indexManager.getChangeTracker().mark(key, 0, 2, 1);
  }

  /** the type stops being one: the thoughts of the type lose it */
  public void removeTypeLink(int typeId)
  {
    Vector<Value> typed = this.node.valuesFor(typeId);
    this.indexManager.update(TextFormat.clearTypeSql(),
      new Object[] {ownerId, new Integer(typeId)});
    for (Value key : typed)
      this.indexManager.getChangeTracker().mark(key, 0, 2, 1);
  }

  /** takes the thought off the item list of its label id (TYPE_ID back to none) */
  public void clearLabelValue(Value key)
  {
    this.indexManager.update(TextFormat.updateLabelId(),
      new Object[] {null, ownerId, key});

    this.indexManager.getChangeTracker().mark(key, 0, 2, 1);
  }

  /***************************************************************************
   * Records a hit
   *
   * @param hitType The type of hit to record
   ***************************************************************************/
  public void logDebugAndUpdate(String hitType)
  {
    LOG.debug(unnamed.XorStringDecoder.decode("") + hitType);
    this.indexManager.update(TextFormat.insertHit(),
      new Object[] {ownerId, hitType});
  }

  /***************************************************************************
   * Updates the node if it is external and not managed, otherwise creates
   * or updates the note
   *
   * @param locator The model locator
   * @param content The content to write
   * @param contentEntry Passed on to the save
   * @param hasFlag Passed on to the save
   * @return The id of the note, or -1 if none
   ***************************************************************************/
  public int updateOrCreate(Value locator, String content,
    boolean contentEntry, boolean hasFlag)
  {
    if (ValueUtil.isNotIntegerValue(locator) && !ValueUtil.isManagedExternal(locator))
    {
      updateNode(locator, content, contentEntry);
      return -1;
    }
    return createNote(locator, content, contentEntry, hasFlag);
  }

  /***************************************************************************
   * Updates the link between two entries
   *
   * @param engramLocator The first entry
   * @param entry The second entry
   ***************************************************************************/
  public void linkValues(Value engramLocator, Value entry)
  {
    int connectionEid = node.findLinkId(engramLocator, entry);
    run(new ReplaceLinkTask(
      ValueUtil.newIntegerValue(connectionEid), true,
      this.indexManager));
  }

  /***************************************************************************
   *
   * Saves a value to its file or note
   *
   * @param locator The model locator
   * @param content The content to write
   * @param cleanEntry Passed on when a new note is created
   ***************************************************************************/
  public void updateNode(Value locator, String content, boolean cleanEntry)
  {
    // Is text file
    if (Values.isNullValue(locator))
    {
      // Gets the entry file
      String pathname = Values.toText(locator);
      pathname += unnamed.XorStringDecoder.decode("");
      File entry = new File(pathname);
      try
      {
        // Writes the file
        OutputStream out =
          new BufferedOutputStream(new FileOutputStream(entry));
        OutputStreamWriter writer = new OutputStreamWriter(out,
          unnamed.XorStringDecoder.decode(""));
        writer.write(content != null ? content : unnamed.XorStringDecoder.decode(""));
        writer.close();
      } catch (IOException e)
      {
        LOG.error(unnamed.XorStringDecoder.decode(""), e);
      }
      return;
    }
    else if (ValueUtil.isNotIntegerValue(locator) && !ValueUtil.isManagedExternal(locator))
    {
      return;
    }

    // If there is an existing note
    int engramId = this.node.getNoteId(locator);
    if (engramId > 0)
    {
      run(new LinkSyncTask(
        locator, content, true, false, this.indexManager));
    }
    else
    {
      engramId = countBetween(locator, content, cleanEntry);
    }
  }

  /***************************************************************************
   * Creates an entry through the task queue
   *
   * @param locator The locator the entry belongs to
   * @param text The text to store
   * @param flag The flag of the entry
   * @param progress Not used by the task
   * @return The created entry, or null if none
   ***************************************************************************/
  public Value createEntry(Value locator, String text, byte flag, boolean progress)
  {
    Value entry = null;

    try
    {
      // Puts task in queue
      TaskQueue tasks = TaskQueue.forContext(indexManager.getTaskContext());
      Integer from = new Integer(ownerId);
      Integer types = new Integer(flag);
      ItemCreateTask local =
        new ItemCreateTask(from, text, text, types, indexManager);
      if (tasks.run(local))
      {
        entry = local.getResult();
      }
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
    return entry;
  }

  /***************************************************************************
   * Deletes an entry
   *
   * @param locator The model locator
   ***************************************************************************/
  public void deleteEntry(Value locator)
  {
    // Is it a file? If so, deletes it
    if (Values.isNullValue(locator))
    {
      // Gets the entry file
      String pathname = Values.toText(locator);
      pathname += unnamed.XorStringDecoder.decode("");
      File entry = new File(pathname);
      entry.delete();
      return;
    }
    else if (ValueUtil.isNotIntegerValue(locator))
    {
      return;
    }
    int engramId = this.node.getNoteId(locator);
    if (engramId > 0)
    {
      int paths = this.node.getPaths().find(locator, true).size();
      if (paths == 0)
      {
        // Deletes the note
        run(new MoveTask(new Integer(ownerId),
          locator, new Integer(engramId),
          this.indexManager));
      }
      else
      {
        // Has paths, so only empties the note
        run(new LinkSyncTask(
          locator, unnamed.XorStringDecoder.decode(""), true, false, this.indexManager));
      }
    }
  }

  /***************************************************************************
   * Updates a setting
   *
   * @param keyName The data key
   * @param keyValue The data value
   * @throws RuntimeException if the setting does not exist
   ***************************************************************************/
  public void updateSetting(String keyName, String keyValue)
  {
    Date stamp = this.node.getSettingDate(keyName);
    int rowId =
      this.indexManager.queryInt(TextFormat.findSetting(),
        new Object[] {ownerId, keyName});
    if (rowId == -1)
    {
      throw new RuntimeException(
        unnamed.XorStringDecoder.decode("") + keyName);
    }
    this.indexManager.update(TextFormat.updateSetting(),
      new Object[] {0, 0, keyValue, stamp, ownerId, keyName});
  }

  /***************************************************************************
   * Saves a time for the locator
   *
   * @param locator The model locator
   * @param time The time to save
   ***************************************************************************/
  public void updateTime(Value locator, Date time)
  {
    this.indexManager.update(TextFormat.updateTime(),
      new Object[] {time, ownerId, locator});
  }

  /***************************************************************************
   * Updates the search index and the derived purpose and sync type
   *
   * @param locator The model locator
   ***************************************************************************/
  public void refreshValue(Value locator)
  {
    this.searchIndex.update(locator);
    refreshCaches(locator);
    refreshSyncValue(locator);
  }

  /***************************************************************************
   * Wraps a name into a label
   *
   * @param name the text to label
   * @return labeled text
   ***************************************************************************/
  private String updateName(String name)
  {
    TextUtils.replace(name, unnamed.XorStringDecoder.decode(""),
      unnamed.XorStringDecoder.decode(""));
    return unnamed.XorStringDecoder.decode("") + name + unnamed.XorStringDecoder.decode("");
  }

  /***************************************************************************
   * Create Hit Result
   *
   * @param engramId The engram id
   * @param hitType The type of hit to create
   ***************************************************************************/
  public void createHitResult(Integer engramId, String hitType, Integer speed,
    Boolean random)
  {
    run(new ModelSyncTask(engramId, hitType, speed,
      random, this.indexManager));
  }

  /***************************************************************************
   * Saves a virtual item
   *
   * @param id The virtual index
   ***************************************************************************/
  public void writeVirtualItem(Integer id)
  {
    run(new UnlinkedTask(id, this.indexManager));
  }

  /***************************************************************************
   * Saves the label of a virtual item
   *
   * @param id The virtual index
   * @param mode The label mode
   ***************************************************************************/
  public void writeVirtualLabel(Integer id, Integer mode)
  {
    run(new ItemSyncTask(id, mode, this.indexManager));
  }

  /***************************************************************************
   * Saves a base time for the locator
   *
   * @param locator The model locator
   * @param time The time to save
   ***************************************************************************/
  public void updateBaseTime(Value locator, Date time)
  {
    this.indexManager.update(TextFormat.updateBaseTime(),
      new Object[] {locator, time, new Integer(ownerId)});
  }

  /***************************************************************************
   * Runs the task for the given mode: 1 for the page task, 0 for the
   * default task, nothing otherwise
   *
   * @param locator The model locator
   * @param taskNumber The task mode
   ***************************************************************************/
  public void runTaskByMode(Value locator, int taskNumber)
  {
    try
    {
      // Adds the task to the queue
      TaskQueue tasks = TaskQueue.forContext(indexManager.getTaskContext());
      SyncTask local = null;
      if (taskNumber == 1)
      {
        local = new PageSyncTask(locator, indexManager);
      }
      else if (taskNumber == 0)
      {
        local = new DefaultTask(locator, indexManager);
      }
      if (local != null)
      {
        tasks.run(local);
      }
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
  }

  /***************************************************************************
   * Saves an item
   ***************************************************************************/
  public void processItem(Value locator)
  {
    if (locator != null)
    {
      if (ValueUtil.isNotIntegerValue(locator))
      {
        if (ValueUtil.isEmptyValue(locator))
        {
          writeVirtualItem(new Integer(ValueUtil.parseEmptyInt(locator)));
        }
        else
        {
          run(new EntryStageTask(locator,
            this.indexManager));
        }
      }
      else
      {
        run(new DefaultCommandTask(locator,
          this.indexManager));
      }
    }
  }

  /***************************************************************************
   * Queues the level row task
   *
   * @param childId The row id
   * @param pathIndex The path index
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void createRow(int childId, int pathIndex, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    runLater(new PairTask(new Integer(childId),
      new Integer(pathIndex), this.indexManager));
  }

  /***************************************************************************
   * Saves a flag pair without setting the value
   *
   * @param parentId The id to resolve
   * @param childId The value to write
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void updateLevel(int parentId, int childId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    Value locator = ValueUtil.newIntegerValue(parentId);
    run(new FlagTask(
      locator, new Integer(childId), false,
      this.indexManager));
  }

  /***************************************************************************
   * Runs the level row task
   *
   * @param leftId The row id
   * @param rightId The path index
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void createLevelRow(int leftId, int rightId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }

    run(new PairTask(new Integer(leftId),
      new Integer(rightId), this.indexManager));
  }

  /***************************************************************************
   * Writes a field for an entry. If the entry has no own value, the value
   * of the source entry is used. The value is then written on to all
   * paths of the entry.
   ***************************************************************************/
  private void writeField(int modeValue, String fieldName, boolean deriveInner,
    Integer idt2Value, Object value)
  {
    if (idt2Value == null)
    {
      idt2Value = this.node.getSourceId(modeValue);
    }
    boolean isEmpty = idt2Value.intValue() > 0;
    Object button = null;
    if (deriveInner)
    {
      button =
        this.indexManager.queryString(TextFormat.selectField(fieldName),
          new Object[] {ownerId, modeValue});
      if (button != null && !((String) button).isEmpty())
      {
        isEmpty = false;
      }
    }
    else
    {
      button =
        this.indexManager.queryInt(TextFormat.selectField(fieldName),
          new Object[] {ownerId, modeValue});
      if (((Integer) button).intValue() > 0)
      {
        isEmpty = false;
      }
    }

    if (isEmpty)
    {
      if (value != null)
      {
        button = value;
      }
      else
      {
        if (deriveInner)
        {
          button =
            this.indexManager.queryString(TextFormat.selectField(fieldName),
              new Object[] {ownerId, idt2Value});
        }
        else
        {
          button =
            this.indexManager.queryInt(TextFormat.selectField(fieldName),
              new Object[] {ownerId, idt2Value});
        }
      }
    }
    this.indexManager.update(TextFormat.updateField(unnamed.XorStringDecoder.decode("") + fieldName),
      new Object[] {button, ownerId, modeValue});
    // Now update any paths
    if (this.indexManager.queryInt(TextFormat.countPaths(),
      new Object[] {ownerId, modeValue}) > 0)
    {
      ResultCollector nodes = new ResultCollector(unnamed.XorStringDecoder.decode(""));
      this.indexManager.queryWithRowHandler(TextFormat.selectPaths(),
        new int[] {ownerId, modeValue}, nodes);
      for (Iterator i = nodes.getRows().iterator(); i.hasNext();)
      {
        ResultCollector.QueryResult row = (ResultCollector.QueryResult) i.next();
        int pathId = row.getInt(0);
        writeField(pathId, fieldName, deriveInner, new Integer(modeValue),
          button);
      }
    }

  }

  /***************************************************************************
   * Saves the profile settings to the profile file, or to a file of the
   * given name beside it
   *
   * @param uuid The file name to use, or null for the profile file
   ***************************************************************************/
  public void saveProfile(String uuid)
  {
    ProfileSettings profile = this.node.getProfileSettings();
    LOG.debug(unnamed.XorStringDecoder.decode("") + this.node.getProfilePath());
    try
    {
      String marker = profile.toXml();
      if (marker == null)
      {
        marker = unnamed.XorStringDecoder.decode("");
      }
      File type = new File(this.node.getProfilePath());
      if (!type.exists())
      {
        type.createNewFile();
      }
      if (uuid != null)
      {
        type = type.getParentFile();
        type = new File(type, uuid);
      }
      FileWriter writer = new FileWriter(type);
      writer.write(marker);
      writer.close();
    } catch (IOException e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
  }

  /***************************************************************************
   * Updates the count of the locator
   *
   * @param locator the model locator
   ***************************************************************************/
  public void updateCount(Value locator)
  {
    this.indexManager.update(TextFormat.updateCount(),
      new Object[] {new Integer(ownerId), locator});
  }

  /***************************************************************************
   * Saves the label of the locator
   *
   * @param locator The model locator
   * @param mode The label mode
   ***************************************************************************/
  public void updateLabel(Value locator, int mode)
  {
    if (locator != null)
    {
      if (ValueUtil.isNotIntegerValue(locator))
      {
        if (ValueUtil.isEmptyValue(locator))
        {
          writeVirtualLabel(new Integer(ValueUtil.parseEmptyInt(locator)),
            new Integer(mode));
        }
        else
        {
          run(new SimpleSyncTask(
            locator, new Integer(mode), this.indexManager));
        }
      }
      else
      {
        run(new RefreshTask(
          locator, new Integer(mode), this.indexManager));
      }
    }
  }

  /***************************************************************************
   * Builds the profile text for the given path
   *
   * @param path the path to build the text for
   * @return the built text
   ***************************************************************************/
  public String buildProfileText(String path)
  {
    ProfileTextTask content =
      new ProfileTextTask(new Integer(ownerId),
        path, this.indexManager);
    content.execute();
    String saved = content.getResult();
    return saved;
  }

  /******************************
   * Writes a node record
   ******************************/
  public void writeNode(Value locator)
  {
    run(new TimestampedTask(
      new Integer(ownerId), locator, this.indexManager));
  }

  /***************************************************************************
   * Sets the flag on the row
   *
   * @param locator The id to resolve
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void updateFlagRow(int locator, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    Value pack = ValueUtil.newIntegerValue(locator);
    run(new ProgressTask(pack, this.indexManager));
  }

  /***************************************************************************
   * Clears the text of the row
   *
   * @param engramId The id to resolve
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void writeFlagRow(int engramId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    Value logicalId = ValueUtil.newIntegerValue(engramId);
    run(new TitledSyncTask(logicalId, null, this.indexManager));
  }

  /***************************************************************************
   * Writes a named value to the database
   *
   * @param key The record id
   * @param value The value
   * @param isHeader Nothing is written if this is true
   ***************************************************************************/
  public void writeNamedValue(int key, String value, boolean isHeader)
  {
    if (isHeader)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    this.indexManager.update(TextFormat.updateNamedValue(),
      new Object[] {value, ownerId, new Integer(key)});
  }

  /***************************************************************************
   * Writes a new profile name with the current date
   ***************************************************************************/
  public void touch()
  {
    this.writeProfileName(new UniqueId().toString(), new Date());
  }

  /***************************************************************************
   * Saves the label text
   *
   * @param locator the model locator
   * @param labelText the text to save
   ***************************************************************************/
  public void updateText(Value locator, String labelText)
  {
    this.indexManager.update(TextFormat.updateText(),
      new Object[] {labelText, ownerId, locator});
  }

  /***************************************************************************
   * Saves a stamp for the locator
   *
   * @param key The model locator
   * @param date The date value to save
   ***************************************************************************/
  public void updateStamp(Value key, Date date)
  {
    this.indexManager.update(TextFormat.updateStamp(),
      new Object[] {date, ownerId, key});
  }

  /***************************************************************************
   * Runs the related entry task
   *
   * @param childId The entry id
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void updateIdRow(int childId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    run(new ZeroIndexTask(new Integer(childId),
      this.indexManager));
  }

  /***************************************************************************
   * Runs the sync row task
   *
   * @param childId The id to resolve
   * @param level The level to write
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void createSyncRow(int childId, int level, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    Value locator = ValueUtil.newIntegerValue(childId);
    run(new DefaultItemTask(locator, new Integer(level),
      this.indexManager));
  }

  /***************************************************************************
   * Saves a stamp by id
   *
   * @param locator The record id
   * @param time The time to save
   ***************************************************************************/
  public void updateStampById(int locator, Date time)
  {
    this.indexManager.update(TextFormat.updateStampById(),
      new Object[] {time, ownerId, new Integer(locator)});
  }

  /***************************************************************************
   * Finds entries with duplicate texts and replaces all of them but one.
   * Of each group the entry with the longest text is kept.
   *
   * @param pt Shows the progress
   ***************************************************************************/
  public void writeHeaders(ProgressThread pt)
  {
    int duplicateGroupCount = 0;
    LocaleStrings strings = LocaleStrings.getInstance();
    pt.setMessage(strings
      .getString(unnamed.XorStringDecoder.decode("")));

    // Finds duplicates
    Hashtable<Integer, List<Integer>> dupes =
      this.node.findDuplicates(0);

    // Builds a list of duplicates without the entry that is kept
    Set<Integer> keys = dupes.keySet();
    Iterator<Integer> iter = keys.iterator();
    List<Integer> out = new ArrayList<Integer>();
    Integer duplicateId;
    while (iter.hasNext())
    {
      Integer key = iter.next();
      List<Integer> dupeList = dupes.get(key);
      if (dupeList.size() >= 2)
      {
        duplicateGroupCount++;
        Integer uniqueId = dupeList.get(0);
        String text = this.node.getText(uniqueId.intValue());
        int longest = text != null ? text.length() : 0;
        for (int i = 1; i < dupeList.size(); i++)
        {
          duplicateId = dupeList.get(i);
          text = this.node.getText(duplicateId.intValue());
          int compareWord =
            text != null ? text.length() : 0;

          // Favors the longest string
          if (compareWord > longest)
          {
            out.add(uniqueId);
            uniqueId = duplicateId;
            longest = compareWord;
          }
          else
          {
            out.add(duplicateId);
          }
        }
      }
    }
    int total = out.size();
    pt.setProgress(total);

    // Replaces all duplicates
    for (int i = 0; i < total; i++)
    {
      duplicateId = out.get(i);
      String message = strings.getString(unnamed.XorStringDecoder.decode(""));
      message = message.replaceFirst(unnamed.XorStringDecoder.decode(""), i + 1 + "");
      message = message.replaceFirst(unnamed.XorStringDecoder.decode(""), total + "");
      pt.setMessage(message);
      this.indexManager
        .update(TextFormat.replaceDuplicate(), new Object[] {1,
          duplicateId, 1});
      this.indexManager.update(TextFormat.deleteDuplicate(),
        new Object[] {1, duplicateId});
      pt.apply();
    }

    if (duplicateGroupCount > 0)
    {
      String organize =
        strings.getString(unnamed.XorStringDecoder.decode(""));
      organize =
        organize.replaceAll(unnamed.XorStringDecoder.decode(""), Integer
          .toString(duplicateGroupCount));
      ((MainWindow) Launcher.getMainWindow()).showStatus(organize);
      ((MainWindow) Launcher.getMainWindow()).refreshAll();
    }
  }

  /***************************************************************************
   * Updates the kind of the locator
   *
   * @param locator The model locator
   ***************************************************************************/
  public void updateKind(Value locator)
  {
    this.indexManager.update(TextFormat.updateKind(),
      new Object[] {ownerId, locator});
  }

  /***************************************************************************
   * Writes a time slot to the database
   *
   * @param locator The model locator
   * @param slot The slot to write to the database
   ***************************************************************************/
  public void updateSlot(Value locator, TimeSlot slot)
  {
    new TimeSlotTask(new Integer(ownerId),
      locator, slot.getStart(), slot.getEnd(),
      this.indexManager).execute();
  }

  /***************************************************************************
   * Sets the detail count of the locator to 0
   *
   * @param locator The model locator
   ***************************************************************************/
  public void resetDetail(Value locator)
  {
    this.indexManager.update(TextFormat.updateDetail(),
      new Object[] {new Integer(0),
        ownerId, locator});
  }

  /***************************************************************************
   * Saves a key with a suffix
   *
   * @param keys The key to save
   ***************************************************************************/
  public void writeSuffixedKey(String keys)
  {
    this.indexManager.update(TextFormat.insertKey(),
      new Object[] {
        keys + unnamed.XorStringDecoder.decode("")});
  }

  /***************************************************************************
   * Appends a label built from the header to the name of the locator
   *
   * @param locator The model locator
   * @param header The text of the label
   ***************************************************************************/
  public void writeLabelled(Value locator, String header)
  {
    String label = updateName(header);
    String engramName = unnamed.XorStringDecoder.decode("");
    try
    {
      engramName = this.node.getName(locator);
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
    this.updateNode(locator, engramName + label, true);
  }

  /***************************************************************************
   * Runs the count row task
   ***************************************************************************/
  public void createCountRow(final Integer id, final Boolean secondId)
  {
    new CountRowTask(id, secondId, this.indexManager)
      .execute();
  }

  /***************************************************************************
   * Deletes the value of the locator
   *
   * @param locator The model locator
   ***************************************************************************/
  public void deleteValue(Value locator)
  {
    this.indexManager.update(TextFormat.deleteValue(),
      new Object[] {locator});
  }

  /***************************************************************************
   * Writes a record count entry to the database
   *
   * @param record The record to write
   * @return The count, or 0 if the task failed
   ***************************************************************************/
  public int createRecordCount(ItemRecord record)
  {
    int count = 0;
    RecordCountTask local =
      new RecordCountTask(
        new Integer(ownerId), record.name, new Integer(record.flag),
        new Integer(record.id), Integer.valueOf(record.key),
        this.indexManager);
    if (runLater(local))
    {
      count = local.getCount();
    }
    return count;
  }

  /***************************************************************************
   * Writes a record count entry to the database
   *
   * @return The count, or 0 if the task failed
   ***************************************************************************/
  public int createRecordCountFor(String userName, int hasFlag, int id, int key)
  {
    int count = 0;

    RecordCountTask local =
      new RecordCountTask(
        new Integer(ownerId), userName, new Integer(hasFlag),
        new Integer(id), Integer.valueOf(key), this.indexManager);
    if (local.execute())
    {
      count = local.getCount();
    }
    return count;

  }

  /***************************************************************************
   * Rewrites all derived fields of the entry
   *
   * @param engram The entry id
   ***************************************************************************/
  public void clearAll(int engram)
  {
    this.clearRow(engram);
    this.clearRowFlag(engram);
    this.writeAndMark(engram);
    this.clearRowDefault(engram);
  }

  /***************************************************************************
   * Creates the connection record for the link between two entries
   *
   * @param from The first entry
   * @param url The second entry of the link
   * @param to The entry to connect to
   * @param flag The connection direction
   ***************************************************************************/
  public Connection2 linkWithAttributes(Value from, Value url, Value to,
    byte flag)
  {
    int firstValue = this.node.findLinkId(from, url);
    Value first =
      ValueUtil.newIntegerValue(firstValue);

    LOG.debug(new StringBuilder(unnamed.XorStringDecoder.decode(""))
      .append(firstValue).toString());

    Value connectionId = first;

    Integer layerDate = new Integer(flag);
    run(new UpdateLinkTask(connectionId, true, from, to, null,
      layerDate, null, null, null, null, false, this.indexManager));

    return new Connection2(from, to, flag);
  }

  /***************************************************************************
   * Saves a record time
   *
   * @param key The model locator
   * @param value The date to save
   ***************************************************************************/
  public void updateRecordTime(Value key, Date value)
  {
    this.indexManager.update(TextFormat.updateRecordTime(),
      new Object[] {value, ownerId, key});
  }

  /***************************************************************************
   * Provides access to the search index
   *
   * @return The backing search index
   ***************************************************************************/
  public SearchIndex getSearchIndex()
  {
    return this.searchIndex;
  }

  /***************************************************************************
   * Saves the items of a color entry
   *
   * @param entry The color entry
   * @param currentValues The items to save
   ***************************************************************************/
  public void writeColorEntries(ColorEntry entry, Item[] currentValues)
  {
    run(new EntryBatchTask(entry, currentValues, this.indexManager));
  }

  /***************************************************************************
   * Links two entries with a link type found from the types of both
   * entries and the direction
   *
   * @param from The parent
   * @param to The child
   * @param flag The direction, 1 or 2
   * @return The connection, or null if the combination is not supported
   */
  public Connection2 connect(Value from, Value to, byte flag)
  {
    if (Values.isNullValue(to) || Values.isNullValue(from))
    {
      return linkEntries(from, to, flag, 0);
    }

    int fromType = this.node.getType(ValueUtil.parseIntValue(from));
    if (fromType == 3 && !ValueUtil.isEmptyValue(from))
    {
      from = ValueUtil.newIntegerValue(ValueUtil.parseIntValue(from));
    }
    int toType = this.node.getType(ValueUtil.parseIntValue(to));
    if (toType == 3 && !ValueUtil.isEmptyValue(to))
    {
      to = ValueUtil.newIntegerValue(ValueUtil.parseIntValue(to));
    }
    int type = 0;
    if (fromType == 0
      && toType == 0)
    {
      type = 0;
    }
    else if (fromType == 0
      && toType == 3
      && flag == 2)
    {
      type = 4;
    }
    else if (fromType == 3
      && toType == 0
      && flag == 1)
    {
      type = 4;
    }
    else if (fromType == 0
      && toType == 1
      && flag == 2)
    {
      type = 1;
    }
    else if (fromType == 1
      && toType == 0
      && flag == 1)
    {
      type = 1;
    }
    else if (fromType == 1
      && toType == 1
      && (flag == 1 || flag == 2))
    {
      type = 2;
    }
    else if (fromType == 0
      && toType == 2
      && flag == 1)
    {
      type = 3;
    }
    else if (fromType == 2
      && toType == 0
      && flag == 2)
    {
      type = 3;
    }
    else
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return null;
    }

    return linkEntries(from, to, flag, type);
  }

  /***************************************************************************
   * Writes a node record with a level
   *
   * @param itsId The model locator
   * @param itsNumber The level
   ***************************************************************************/
  public void writeLevel(Value itsId, int itsNumber)
  {
    run(new TimestampedTask(
      new Integer(ownerId), itsId, itsNumber, this.indexManager));
  }

  /***************************************************************************
   * Runs the attribute row task
   *
   * @param childId The row id
   * @param clearText The model locator
   ***************************************************************************/
  public void writeAttributeRow(int childId, Value clearText)
  {
    run(new PlaceItemTask(new Integer(
      childId), clearText, this.indexManager));
  }

  /***************************************************************************
   * Updates the stored purpose of the locator and of its paths if it
   * has changed
   *
   * @param locator The model locator
   ***************************************************************************/
  public void refreshCaches(Value locator)
  {
    String purpose = this.indexManager.queryString(
      TextFormat.selectPurpose(), new Object[] {
        ownerId,
        locator});
    if (TextUtils.isBlank(purpose))
    {
      // Takes the purpose from the attribute of the first item
      Vector realItems = this.node.listItems(locator, false);

      Item item = null;
      Attributes2 attributes = null;
      Attribute attribute = null;
      if (realItems.size() > 0)
      {
        item = (Item) realItems.get(0);

        attributes = item.getAttributes(unnamed.XorStringDecoder.decode(""));
        attribute = attributes.find(unnamed.XorStringDecoder.decode(""));
        if (attribute != null)
        {
          String attrPurpose = (String) attribute.getValue();
          if (attrPurpose != null)
          {
            purpose = attrPurpose;
          }
        }
      }
    }
    if (purpose == null)
    {
      purpose = unnamed.XorStringDecoder.decode("");
    }
    String oldPurpose = this.indexManager.queryString(
      TextFormat.selectStoredPurpose(), new Object[] {
        ownerId,
        locator});
    if (oldPurpose == null)
    {
      oldPurpose = unnamed.XorStringDecoder.decode("");
    }

    // Checks if we need to update something
    if (!oldPurpose.equals(purpose))
    {

      this.indexManager.update(TextFormat.updatePurpose(),
        new Object[] {purpose, ownerId, locator});

      if (this.node.hasPaths(locator))
      {
        Vector paths = this.node.findItems(locator, unnamed.XorStringDecoder.decode(""), true);
        if (paths.size() > 0)
        {
          // Builds a vector of the path locators
          Vector numericValues = new Vector(paths.size());
          for (int i = 0; i < paths.size(); i++)
          {
            Item path = (Item) paths.get(i);
            numericValues.add(path.getLocation());
          }
          this.indexManager.execute(TextFormat.updatePathPurpose(
            numericValues, purpose, ownerId));
        }
      }
    }
  }

  /***************************************************************************
   * Runs the repair task for the parent and marks it for each of its
   * color entries
   *
   * @param parent The model locator
   ***************************************************************************/
  public void linkItemsTo(Value parent)
  {
    Vector files = this.node.listViewsOf(parent);
    List<Value> locators = new ArrayList<Value>();
    locators.add(parent);

    run(new CommandBatchTask(locators,
      new Integer(0), this.indexManager));

    Iterator<ColorEntry> iter = files.iterator();
    while (iter.hasNext())
    {
      ColorEntry system = iter.next();
      this.indexManager.getChangeTracker().mark(parent,
        system.getId(), 2, 4);
    }
  }

  /***************************************************************************
   * Tests if two names are different once some parts are removed from both
   *
   * @param prettyNameOne name one
   * @param prettyNameTwo name two
   * @return True if the names are different or one of them is null
   ***************************************************************************/
  public boolean differs(String prettyNameOne,
    String prettyNameTwo)
  {
    if (prettyNameOne == null || prettyNameTwo == null)
    {
      return true;
    }

    prettyNameOne =
      org.apache.commons.c.k.C(prettyNameOne,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
    prettyNameOne =
      org.apache.commons.c.k.C(prettyNameOne, unnamed.XorStringDecoder.decode(""),
        unnamed.XorStringDecoder.decode(""));
    prettyNameOne =
      org.apache.commons.c.k.C(prettyNameOne,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
    prettyNameOne =
      org.apache.commons.c.k.C(prettyNameOne,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

    prettyNameTwo =
      org.apache.commons.c.k.C(prettyNameTwo,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
    prettyNameTwo =
      org.apache.commons.c.k.C(prettyNameTwo, unnamed.XorStringDecoder.decode(""),
        unnamed.XorStringDecoder.decode(""));
    prettyNameTwo =
      org.apache.commons.c.k.C(prettyNameTwo,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
    prettyNameTwo =
      org.apache.commons.c.k.C(prettyNameTwo,
        unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

    // If names are equal, returns false
    if (prettyNameOne.equals(prettyNameTwo))
    {
      return false;
    }

    // Otherwise, returns true
    return true;
  }

  /***************************************************************************
   * Saves a record date
   *
   * @param locator The record id
   * @param last3 The date to save
   ***************************************************************************/
  public void updateRecordDate(int locator, Date last3)
  {
    this.indexManager.update(TextFormat.updateRecordDate(),
      new Object[] {last3, ownerId, new Integer(locator)});
  }

  /***************************************************************************
   * Runs the dated row task
   ***************************************************************************/
  public void createDatedRow(Integer parent, String child)
  {
    run(new PlaceholderEntryTask(parent, child, this.indexManager));
  }

  /***************************************************************************
   * Updates the detail count
   *
   * @param locator The model locator
   ***************************************************************************/
  public void updateDetail(Value locator)
  {
    int row = this.indexManager.queryInt(TextFormat.countDetail(),
      new Object[] {ownerId, ownerId, locator});

    this.indexManager.update(TextFormat.updateDetail(),
      new Object[] {new Integer(row), ownerId, locator});
  }

  /***************************************************************************
   * Saves an item
   *
   * @param item The item to save
   ***************************************************************************/
  public void writeItem(Item item)
  {
    if (item != null)
    {
      if (ValueUtil.isEmptyValue(item.getLocation()))
      {
        createDatedRow(new Integer(ValueUtil.parseEmptyInt(item.getLocation())), item.getText());
      }
      else
      {
        run(new ItemSaveTask(new Integer(ValueUtil.parseIntValue(item.getLocation())), item.getText(), this.indexManager));
      }
    }
  }

  /***************************************************************************
   * Checks an item
   *
   * @param item The item to check
   * @return The result of the task
   ***************************************************************************/
  public boolean checkItem(Item item)
  {
    return run(new PageOpenTask(new Integer(ownerId), item, this.indexManager));
  }

  /***************************************************************************
   * Saves the text of an item
   *
   * @param locator The model locator
   * @param text The text to save
   ***************************************************************************/
  public void saveItemText(Value locator, String text)
  {
    run(new ItemSaveTask(new Integer(ValueUtil.parseIntValue(locator)), text, this.indexManager));
  }

  /***************************************************************************
   * Drops the entry from the cache of the views, to be read again
   *
   * @param entry The entry
   ***************************************************************************/
  public void evict(Value entry)
  {
    this.indexManager.getNodeCache().evict(entry);
  }

  /***************************************************************************
   * Tells the views that the row of the id changed
   *
   * @param id The row id
   ***************************************************************************/
  public void markChanged(int id)
  {
    this.indexManager.getChangeNotifier().invalidate(id);
  }

  /***************************************************************************
   * Sets the open date
   *
   * @param key The record id
   ***************************************************************************/
  public void updateOpen(int key)
  {
    this.indexManager.update(TextFormat.updateOpen(),
      new Object[] {new Integer(ownerId), key});
  }

  /***************************************************************************
   * Writes the layer records of a color entry
   *
   * @param colorEntry The color entry
   * @param currentValues The items
   ***************************************************************************/
  public void linkItemsWith(ColorEntry colorEntry, Item[] currentValues)
  {
    run(new EntryBatchTask(colorEntry, currentValues,
      this.indexManager));
  }

  /***************************************************************************
   * Updates the node or creates or updates its note
   *
   * @param path The model locator
   * @param locator The content to write
   * @param deriveInner Passed on to the save
   * @return The id of the note, or -1 if none
   ***************************************************************************/
  public int countBetween(Value path, String locator, boolean deriveInner)
  {
    return updateOrCreate(path, locator, deriveInner, false);
  }

  /***************************************************************************
   * Saves the view id if it differs from the current one
   *
   * @param viewUuid The view id
   ***************************************************************************/
  public void writeMarker(String viewUuid)
  {
    if (!differs(this.node.getViewId(), viewUuid))
    {
      return;
    }
    this.indexManager.update(TextFormat.updateMarker(),
      new Object[] {viewUuid, new Integer(ownerId)});
  }

  /***************************************************************************
   * Flushes the tree to the database
   ***************************************************************************/
  public void flushTree()
  {
    this.indexManager.executeBatch(TextFormat.flushTree());
  }

  /***************************************************************************
   * Always throws an exception
   *
   * @param connection Not used
   * @throws Exception Always
   ***************************************************************************/
  public void failLink(Connection2 connection)
    throws Exception
  {
    throw new Exception(
      unnamed.XorStringDecoder.decode(""));
  }

  /***************************************************************************
   * Updates a setting, or inserts it if it does not exist
   *
   * @param keyName The data key
   * @param id The first value
   * @param meta The second value
   * @param keyValue The data value
   * @param stamp The date
   ***************************************************************************/
  public void writeSetting(String keyName, int id, int meta, String keyValue,
    Date stamp)
  {
    int rowId =
      this.indexManager.findRow(TextFormat.findSetting(),
        keyName);
    if (rowId != -1)
    {
      this.indexManager.update(TextFormat.updateSetting(),
        new Object[] {id, meta, keyValue, stamp, ownerId, keyName});
    }
    else
    {
      this.indexManager.update(TextFormat.insertSetting(), keyName,
        ownerId, id, meta, keyValue, stamp);
    }
  }

  /***************************************************************************
   * Removes the setting
   *
   * @param keyName The data key
   ***************************************************************************/
  public void remove(String keyName)
  {
    this.indexManager.update(TextFormat.deleteSettingSql(),
      new Object[] {ownerId, keyName});

  }

  /***************************************************************************
   * Returns a shared object by variable
   *
   * @param variable The cache key
   * @param object The locator
   * @return The shared object
   ***************************************************************************/
  public static Object sharedValue(String variable, Value object)
  {
    Map x;

    // Creates a new variable cache
    if (CacheWriter.sharedCache.containsKey(variable))
    {
      x = CacheWriter.sharedCache.get(variable);
    }
    else
    {
      x = new HashMap<Value, Object>();
      CacheWriter.sharedCache.put(variable, (HashMap) x);
    }

    // Synchronizes the map
    x = Collections.synchronizedMap(x);

    // Initializes the table with a default if necessary
    if (!x.containsKey(object))
    {
      x.put(object, new Object());
    }
    return x.get(object);
  }

  /***************************************************************************
   * Runs the repair task for the locator
   *
   * @param locator The model locator
   ***************************************************************************/
  public void writeTag(Value locator)
  {
    List<Value> value = new ArrayList<Value>();
    value.add(locator);
    run(new CommandBatchTask(value,
      1,
      this.indexManager));
  }

  /***************************************************************************
   * Saves a task row
   *
   * @param parentId The source id
   ***************************************************************************/
  public void writeTaskRow(int parentId)
  {
    run(new GroupSyncTask(new Integer(
      parentId), this.indexManager));
  }

  /***************************************************************************
   * Writes every id and its name to the stream while a progress dialog is
   * shown
   *
   * @param writer Is used to write the records
   * @return True if successful
   ***************************************************************************/
  public boolean exportRows(PrintStream writer)
  {
    ResultSet result = null;
    CachedStatement statement = null;
    JDialog dialog = new JDialog(Launcher.getMainWindow(), true);
    JProgressBar progressBar = null;
    try
    {
      String query = TextFormat.selectIds();
      statement = this.indexManager.getConnectionProvider().prepare(query, false);
      PreparedStatement task = statement.getStatement();
      result = task.executeQuery();

      ArrayList ids = new ArrayList();
      ArrayList names = new ArrayList();

      while (result.next())
      {
        ids.add(result.getInt(1));
        names.add(result.getString(2));
      }

      dialog.setLocationRelativeTo(Launcher.getMainWindow());
      dialog.setAlwaysOnTop(true);

      progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
      progressBar.setIndeterminate(true);
      progressBar.setString(unnamed.XorStringDecoder.decode(""));
      progressBar.setStringPainted(true);

      JPanel innerPanel = new JPanel();
      innerPanel.add(progressBar);

      JPanel outerPanel = new JPanel();
      outerPanel.setLayout(new BorderLayout());
      outerPanel.add(innerPanel, unnamed.XorStringDecoder.decode(""));
      outerPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

      dialog.setContentPane(outerPanel);
      dialog.pack();
      dialog.setVisible(true);
      dialog.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

      for (int i = 0; i < ids.size(); i++)
      {
        writer.printf(unnamed.XorStringDecoder.decode(""), ids.get(i), names.get(i));
      }
      return true;
    }
    catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
      return false;
    }
    finally
    {
      if (progressBar != null)
      {
        progressBar.setVisible(false);
        if (dialog != null)
        {
          dialog.dispose();
        }
      }
      try
      {
        result.close();
      }
      catch (SQLException e)
      {
      }
      statement.release();
    }
  }

  /***************************************************************************
   * Executes the snapshot statement
   *
   * @throws RuntimeException if the database does not support it
   ***************************************************************************/
  public void writeSnapshot()
  {
    if (TextFormat.legacyMode)
    {
      throw new RuntimeException(
        unnamed.XorStringDecoder.decode(""));
    }

    this.indexManager.execute(
      unnamed.XorStringDecoder.decode(""));
  }

  /***************************************************************************
   * Rewrites a text field of the entry
   *
   * @param key The entry id
   ***************************************************************************/
  public void clearRow(int key)
  {
    writeField(key, unnamed.XorStringDecoder.decode(""), true, null, null);
  }

  /***************************************************************************
   * Creates a new flag name and saves it together with the flags
   *
   * @return The new flag name
   ***************************************************************************/
  public String currentText()
  {
    String flags = this.node.getFlags();

    String flagWithBackground = TextFormat.createFlagName();

    this.indexManager.update(TextFormat.updateFlagBase(),
      new Object[] {flagWithBackground, new Integer(ownerId)});

    this.indexManager
      .update(TextFormat.insertFlagStyle(), new Object[] {flags,
        flagWithBackground, ownerId,
        unnamed.XorStringDecoder.decode("") + flags + unnamed.XorStringDecoder.decode("")});

    this.indexManager.update(TextFormat.insertFlagSize(),
      new Object[] {flags, flagWithBackground, ownerId,
        unnamed.XorStringDecoder.decode("") + flags + unnamed.XorStringDecoder.decode("")});
    return flagWithBackground;
  }

  /***************************************************************************
   * Links two entries and performs the side effects for their types
   *
   * @param engramLocator The parent
   * @param theseId The child
   * @param softType The direction, 1 or 2
   * @param flagName The link type
   * @return The connection, or null if nothing was linked
   ***************************************************************************/
  private Connection2 linkEntries(Value engramLocator, Value theseId,
    byte softType, int flagName)
  {
    // Link types 1 and 2 are linked by a link task
    if (flagName == 2 || flagName == 1)
    {
      if (softType == 1)
      {
        linkTasks(theseId, engramLocator);
      }
      else if (softType == 2)
      {
        linkTasks(engramLocator, theseId);
      }
      else
      {
        return null;
      }
      return new Connection2(engramLocator, theseId, softType);
    }

    if (ValueUtil.isNotIntegerValue(theseId) && ValueUtil.isNotIntegerValue(engramLocator))
    {
      return null;
    }
    if (!ValueUtil.isNotIntegerValue(theseId) && Values.isNullValue(engramLocator)
      && softType == 2)
    {

      // Flips the order
      softType = 1;
      Value temp = engramLocator;
      engramLocator = theseId;
      theseId = temp;
    }

    if (ValueUtil.isEmptyValue(theseId)
      && !ValueUtil.isNotIntegerValue(engramLocator))
    {

      // Flips order
      Value temp = engramLocator;
      engramLocator = theseId;
      theseId = temp;
    }

    // If file path, adds files
    if (!ValueUtil.isNotIntegerValue(engramLocator)
      && Values.isNullValue(theseId) && softType == 1)
    {
      File entry = new File(FileManager.toPath(theseId));
      this.searchIndex.importFile(engramLocator, entry, null,
        false, false);
      this.indexManager.getChangeTracker().mark(engramLocator, 0,
        6, 1);
      this.indexManager.getChangeTracker().mark(theseId, 0,
        6, 1);
    }
    else if (ValueUtil.isEmptyValue(engramLocator)
      && !ValueUtil.isNotIntegerValue(theseId))
    {
      writeAttributeRow(ValueUtil
        .parseEmptyInt(engramLocator), theseId);

      softType = 1;
    }
    else
    {
      run(new PairSyncTask(new Integer(ownerId),
        engramLocator, theseId, new Integer(softType),
        new Integer(flagName), this.indexManager, true));
    }
    return new Connection2(engramLocator, theseId, softType);
  }

  /***************************************************************************
   * Deletes a value row
   *
   * @param key The row id
   ***************************************************************************/
  public void deleteValueRow(int key)
  {
    run(new CountSyncTask(new Integer(
      key), this.indexManager));
  }

  /***************************************************************************
   * Saves the label of the row
   *
   * @param value The id to resolve
   * @param optionSet The label mode
   * @param valueSet Nothing is done unless this is true
   ***************************************************************************/
  public void updateFlagCount(int value, int optionSet, boolean valueSet)
  {
    if (!valueSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    run(new RefreshTask(
      ValueUtil.newIntegerValue(value), new Integer(optionSet),
      this.indexManager));
  }

  /***************************************************************************
   * Writes a name and a date
   *
   * @param keyName The name
   * @param keyValue The date
   ***************************************************************************/
  public void writeNameDate(String keyName, Date keyValue)
  {
    this.indexManager.update(TextFormat.insertNameDate(),
      new Object[] {keyName, keyValue, new Integer(
        ownerId)});
  }

  /***************************************************************************
   * Saves a flag pair
   *
   * @param mode The id to resolve
   * @param value The value to write
   * @param valueSet Passed on to the task
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void updateFlagPair(int mode, int value, boolean valueSet,
    boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    run(new FlagTask(
      ValueUtil.newIntegerValue(mode), new Integer(value), valueSet,
      this.indexManager));
  }

  /***************************************************************************
   * Saves a sync id pair
   *
   * @param id The id
   * @param syncId The sync id for the id
   ***************************************************************************/
  public void writeSyncPair(Value id, Value syncId)
  {
    run(new ForwardingTask(syncId, id, this.indexManager));
  }

  /***************************************************************************
   * Updates the stored sync type of the locator and of its paths if it has
   * changed
   ***************************************************************************/
  public void refreshSyncValue(Value syncId)
  {
    Integer intakeType = null;
    int syncType = this.indexManager.queryInt(TextFormat.selectSyncType(),
      new Object[] {ownerId, syncId});
    intakeType = new Integer(syncType);
    if (intakeType.intValue() == 0)
    {
      // Takes the type from the attribute of the first item
      Vector realItems = this.node.listItems(syncId, false);

      Item item = null;
      Attributes2 attributes = null;
      Attribute attribute = null;
      if (realItems.size() > 0)
      {
        item = (Item) realItems.get(0);

        attributes = item.getAttributes(unnamed.XorStringDecoder.decode(""));
        attribute = attributes.find(unnamed.XorStringDecoder.decode(""));
        if (attribute != null)
        {
          Integer attrintakeType = (Integer) attribute.getValue();
          if (attrintakeType != null)
          {
            intakeType = attrintakeType;
          }
        }
      }
    }

    int oldintakeType = -1;
    int oldValue = this.indexManager.queryInt(TextFormat.selectStoredSyncType(),
      new Object[] {ownerId, syncId});
    oldintakeType = oldValue;
    if (oldintakeType != intakeType.intValue())
    {

      this.indexManager.update(TextFormat.updateSyncType(),
        new Object[] {intakeType, ownerId, syncId});

      if (this.node.hasPaths(syncId))
      {
        Vector paths =
          this.node.findItems(syncId, unnamed.XorStringDecoder.decode(""), true);
        if (paths.size() > 0)
        {
          // Builds a vector of the path locators
          Vector numericValues = new Vector(paths.size());
          for (int i = 0; i < paths.size(); i++)
          {
            Item path =
              (Item) paths.get(i);
            numericValues.add(path.getLocation());
          }
          this.indexManager.execute(TextFormat.updatePathSyncType(numericValues,
            intakeType.intValue(), ownerId));
        }
      }
    }
  }

  /***************************************************************************
   * Updates a task from an entry
   *
   * @param taskId The task id
   * @param engramId The entry
   ***************************************************************************/
  public void updateTaskRow(int taskId, Value engramId)
  {
    run(new EntryRefreshTask(new Integer(taskId), engramId,
      this.indexManager));
  }

  /***************************************************************************
   * Deletes the link
   *
   * @param linkId The link id
   ***************************************************************************/
  public void deleteConnection(int linkId)
  {
    run(new ReplaceLinkTask(
      ValueUtil.newIntegerValue(linkId), true,
      this.indexManager));
  }

  /***************************************************************************
   * Detaches a thought: deletes every link it has, the thought stays
   *
   * @param locator The thought
   ***************************************************************************/
  public void detach(Value locator)
  {
    for (Object link : this.node.listLinks(locator))
    {
      deleteConnection(((Connection2) link).getIndex());
    }
  }

  /***************************************************************************
   * Creates the view of the name (a colour entry of the palette) and adds it
   * to the palette
   *
   * @param name The name of the view
   ***************************************************************************/
  public void createEntry(String name)
  {
    String line = ColorEntry.format(name, true, null);
    int id = this.indexManager.executeInsert(TextFormat.insertView(),
      new Object[] {ownerId, name, line});
    if (id > 0)
    {
      ColorPalette.getInstance().addEntry(new ColorEntry(id, line, name));
    }
  }

  /***************************************************************************
   * Makes sure the brain holds a view of the name, creating it when missing
   *
   * @param name The name of the view
   ***************************************************************************/
  public void touch(String name)
  {
    if (this.node.getByName(name) == null)
    {
      createEntry(name);
    }
  }

  /***************************************************************************
   * Writes the stored line of the view
   *
   * @param viewId The view id
   * @param line The entry's text (ColorEntry.format)
   ***************************************************************************/
  public void put(Integer viewId, String line)
  {
    this.indexManager.update(TextFormat.updateViewLine(),
      new Object[] {line, new Integer(ownerId), viewId});
  }

  /***************************************************************************
   * Puts the entry into the view, unless it is there already
   *
   * @param viewId The view id
   * @param locator The model locator
   ***************************************************************************/
  public void addLink(int viewId, Value locator)
  {
    Integer id = new Integer(ValueUtil.parseIntValue(locator));
    this.indexManager.update(TextFormat.insertViewItem(),
      new Object[] {ownerId, viewId, id, ownerId, viewId, id});
  }

  /***************************************************************************
   * Links two entries through the task queue
   *
   * @param from The first entry
   * @param toId The second entry
   ***************************************************************************/
  public void linkTasks(Value from, Value toId)
  {
    // Puts task in queue
    try
    {
      Integer to = new Integer(ownerId);
      TaskQueue tasks = TaskQueue.forContext(this.indexManager.getTaskContext());
      tasks.run(new LinkTask(to, from,
        toId, indexManager));
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
  }

  /***************************************************************************
   * Saves a count entry
   *
   * @param idPos The id to save
   ***************************************************************************/
  public void writeCount(int idPos)
  {
    this.indexManager.update(TextFormat.insertCount(),
      new Object[] {idPos});
  }

  /***************************************************************************
   * Writes a sync item
   *
   * @param locator The model locator
   ***************************************************************************/
  public void writeSyncItem(Value locator)
  {
    run(new TimestampedTask(
      new Integer(ownerId), locator, this.indexManager));
  }

  /***************************************************************************
   * Saves an edit time
   *
   * @param child The model locator
   * @param dateStamp The date to save
   ***************************************************************************/
  public void writeTime(Value child, Date dateStamp)
  {
    this.indexManager.update(TextFormat.updateEditTime(),
      new Object[] {dateStamp, ownerId, child});
  }

  /***************************************************************************
   * Runs the wrapper task
   *
   * @param key The model locator
   ***************************************************************************/
  public void writeWrapper(Value key)
  {
    run(new BatchTask(
      key, this.indexManager));
  }

  /***************************************************************************
   * Saves a color entry
   *
   * @param option The color entry to save
   * @return True if successful
   ***************************************************************************/
  public boolean writeColorTask(ColorEntry option)
  {
    return run(new ChatRoomTask(
      new Integer(ownerId), option, this.indexManager));
  }

  /***************************************************************************
   * Saves the text of a row
   *
   * @param key The id to resolve
   * @param onlyIfSetting The text to save
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void writeNamedRow(int key, String onlyIfSetting, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    run(new TitledSyncTask(
      ValueUtil.newIntegerValue(key), onlyIfSetting,
      this.indexManager));
  }

  /***************************************************************************
   * Runs the value task
   *
   * @param locator The model locator
   ***************************************************************************/
  public void writeValueTask(Value locator)
  {
    run(new WatchTask(locator, this.indexManager));
  }

  /***************************************************************************
   * Creates a value through the task queue
   *
   * @param engramLocator The parent
   * @param theseId The text
   * @param softType The type
   * @return The created value, or null if none
   ***************************************************************************/
  public Value createValueTask(Value engramLocator, String theseId,
    byte softType)
  {
    Value id = null;
    try
    {
      // Puts task in queue
      TaskQueue tasks = TaskQueue.forContext(this.indexManager.getTaskContext());
      Integer from = new Integer(ownerId);
      Integer to = new Integer(softType);
      ItemCreateTask task =
        new ItemCreateTask(
          from, null, theseId, to, this.indexManager);

      if (tasks.run(task))
      {
        id = task.getResult();
      }
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
    return id;
  }

  /***************************************************************************
   * Saves the modified date, or clears it if null, and marks the locator
   *
   * @param key The model locator
   * @param keyValue The date, may be null
   ***************************************************************************/
  public void writeModifiedDate(Value key, Date keyValue)
  {
    if (keyValue == null)
    {
      this.indexManager.update(TextFormat.clearModifiedDate(),
        new Object[] {ownerId, key});
    }
    else
    {
      this.indexManager.update(TextFormat.updateModifiedDate(),
        new Object[] {keyValue, ownerId, key});
    }
    this.indexManager.getChangeTracker().mark(key, 0,
      8, 1);
  }

  /***************************************************************************
   * Writes a name and a date
   *
   * @param keyName The name
   * @param keyValue The date
   ***************************************************************************/
  public void writeDateKey(String keyName, Date keyValue)
  {
    this.indexManager.update(TextFormat.insertDateKey(),
      new Object[] {keyName, keyValue, new Integer(
        ownerId)});
  }

  /***************************************************************************
   * Runs the task value task
   *
   * @param value The model locator
   ***************************************************************************/
  public void writeTaskValue(Value value)
  {
    run(new EntryRefreshTask(
      new Integer(ownerId), value, this.indexManager));
  }

  /***************************************************************************
   * Saves the note of the locator
   *
   * @param locator The model locator
   * @param content The content to save
   * @param bootstrap Passed on to the task
   * @param hasFlag Passed on to the task
   * @return The id of the note, or -1 if none
   ***************************************************************************/
  private int createNote(Value locator, String content, boolean bootstrap,
    boolean hasFlag)
  {
    Integer id = null;

    LinkSyncTask not =
      new LinkSyncTask(locator, content, bootstrap, hasFlag, this.indexManager);
    if (run(not))
    {
      id = not.buildKey();
    }
    return id != null ? id.intValue() : -1;
  }

  /***************************************************************************
   * Flushes the index manager
   ***************************************************************************/

  public void flushIndex()
  {
    this.indexManager.flushCache();
  }

  /***************************************************************************
   * Hides a thought: marks its row deleted
   *
   * @param locator The model locator
   ***************************************************************************/
  public void hide(Value locator)
  {
    this.indexManager.update(TextFormat.itemClearQuery(),
      new Object[] {ownerId, new Integer(ValueUtil.parseIntValue(locator))});
    this.indexManager.getChangeTracker().mark(locator, 0, 3, 1);
  }

  /***************************************************************************
   * Hides every thought of the given name
   *
   * @param name The name
   ***************************************************************************/
  public void removeNamed(String name)
  {
    for (Item item : this.node.findByTitle(name))
    {
      hide(item.getKey());
    }
  }

  /***************************************************************************
   * Records a hit for the profile name and saves it with the date
   *
   * @param cleanProfileName The name of the profile
   * @param date The date to save
   ***************************************************************************/
  public void writeProfileName(String cleanProfileName, Date date)
  {
    logDebugAndUpdate(cleanProfileName);
    LOG.debug(unnamed.XorStringDecoder.decode("") + cleanProfileName);
    this.indexManager.update(TextFormat.insertProfileName(),
      new Object[] {ownerId, cleanProfileName, date});
  }

  /***************************************************************************
   * Writes a key to the database
   *
   * @param keyName The data key
   ***************************************************************************/
  public void writeKeyOnly(String keyName)
  {
    this.indexManager.update(TextFormat.insertKeyOnly(),
      new Object[] {keyName, new Integer(ownerId)});
  }

  /***************************************************************************
   * Saves the text, or clears it if it is blank
   *
   * @param locator The model locator
   * @param content The content to write
   ***************************************************************************/
  public void writeTextOrEmpty(Value locator, String content)
  {
    if (ValueUtil.isNotIntegerValue(locator))
    {
      if (content == null || content.trim().length() == 0)
      {
        run(new SimpleSyncTask2(locator, null, this.indexManager));
      }
      else
      {
        run(new SimpleSyncTask2(
          locator, content, this.indexManager));
      }
    }
    else
    {
      if (content == null || content.trim().length() == 0)
      {
        run(new TitledSyncTask(
          locator, null, this.indexManager));
      }
      else
      {
        run(new TitledSyncTask(locator, content,
          this.indexManager));
      }
    }
  }

  /***************************************************************************
   * Rewrites a numeric field of the entry
   ***************************************************************************/
  public void clearRowDefault(int modeValue)
  {
    writeField(modeValue, unnamed.XorStringDecoder.decode(""), false, null, null);
  }

  /***************************************************************************
   * Rewrites a numeric field of the entry
   *
   * @param key The entry id
   ***************************************************************************/
  public void clearRowFlag(int key)
  {
    writeField(key, unnamed.XorStringDecoder.decode(""), false, null, null);
  }

  /***************************************************************************
   * Rewrites a numeric field of the entry
   *
   * @param key The entry id
   ***************************************************************************/
  public void writeAndMark(int key)
  {
    writeField(key, unnamed.XorStringDecoder.decode(""), false, null, null);
  }

  /***************************************************************************
   * Saves a record date
   *
   * @param locator The record id
   * @param keyValue The date to save
   ***************************************************************************/
  public void writeIdDate(int locator, Date keyValue)
  {
    this.indexManager.update(TextFormat.updateRecordDate(),
      new Object[] {keyValue, ownerId, new Integer(locator)});
  }

  /***************************************************************************
   * Saves an item date
   ***************************************************************************/
  public void writeItemDate(Value key, Date date)
  {
    this.indexManager.update(TextFormat.updateItemDate(),
      new Object[] {date, ownerId, key});
  }

  /***************************************************************************
   * Exports the current profile to the export directory: the id table,
   * the entries and the plugin files.
   ***************************************************************************/
  public void exportProfile()
  {
    LocaleStrings strings = LocaleStrings.getInstance();
    File destinationProfile = new File(this.indexManager.getExportPath());
    String errorMsg =
      strings.getString(unnamed.XorStringDecoder.decode(""))
        .replace(unnamed.XorStringDecoder.decode(""), destinationProfile.getAbsolutePath());
    if (destinationProfile.exists() && !destinationProfile.isDirectory())
    {
      Launcher.showMessage(errorMsg);
      return;
    }
    else if (!destinationProfile.exists() && !destinationProfile.mkdirs())
    {
      Launcher.showMessage(errorMsg);
      return;
    }
    PrintStream writer = null;
    String tableFilename =
      this.indexManager.getExportPath() + DialogHelper.separator
        + unnamed.XorStringDecoder.decode("");
    errorMsg =
      strings.getString(unnamed.XorStringDecoder.decode("")).replace(
        unnamed.XorStringDecoder.decode(""), tableFilename);
    try
    {
      writer = new PrintStream(new File(tableFilename));
    }
    catch (Exception e)
    {
      Launcher.showMessage(errorMsg);
      return;
    }
    if (this.exportRows(writer))
    {
      writer.close();
      ResultSet result = null;
      CachedStatement statement = null;
      ProgressThread pt = null;
      try
      {
        String query =
          TextFormat.selectThoughts(true, unnamed.XorStringDecoder.decode(""), null,
            true);
        StatementCache manager = this.indexManager.getConnectionProvider();
        statement = manager.prepare(query, false);
        PreparedStatement task = statement.getStatement();
        task.setInt(1, ownerId);
        result = task.executeQuery();
        int total =
          this.indexManager.countRows(
            TextFormat.countThoughts(true), ownerId);
        int qualifier = 0;
        pt =
          new ProgressThread(unnamed.XorStringDecoder.decode(""),
            unnamed.XorStringDecoder.decode(""), total);
        pt.startTracker();
        while (result.next())
        {
          qualifier++;
          int id = result.getInt(unnamed.XorStringDecoder.decode(""));
          String pageName = result.getString(unnamed.XorStringDecoder.decode(""));
          this.node.getPaths().add(ValueUtil.newIntegerValue(id));
          this.searchIndex.index(ValueUtil.newIntegerValue(id), true);
          pt.apply();
          pt.setMessage(pageName);
        }
      }
      catch (SQLException ex)
      {
        LOG.error(unnamed.XorStringDecoder.decode(""), ex);
      }
      finally
      {
        if (pt != null)
        {
          pt.setState(true);
        }
        try
        {
          result.close();
        }
        catch (SQLException e)
        {
        }
        statement.release();
      }
      int copied = 1;
      pt =
        new ProgressThread(strings.getString(unnamed.XorStringDecoder.decode("")),
          strings.getString(unnamed.XorStringDecoder.decode("")), -1);
      pt.startTracker();
      this.searchIndex.rebuild(pt);

      try
      {
        String phraseStored = TextFormat.selectPlugins();

        StatementCache indexManager = this.indexManager.getConnectionProvider();
        statement = indexManager.prepare(phraseStored, false);
        PreparedStatement ps = statement.getStatement();
        result = ps.executeQuery();
        List<String> files = new ArrayList<String>();
        while (result.next())
        {
          String file = result.getString(unnamed.XorStringDecoder.decode(""));
          files.add(file);
        }

        pt =
          new ProgressThread(
            unnamed.XorStringDecoder.decode(""),
            unnamed.XorStringDecoder.decode(""), files.size());
        pt.startTracker();

        for (String file : files)
        {
          try
          {
            org.apache.commons.d.t.F(
              new File(this.indexManager.getPluginPath(), file + unnamed.XorStringDecoder.decode("")),
              new File(this.indexManager.getExportPath(), copied
                + unnamed.XorStringDecoder.decode("")));
          }
          catch (IOException e)
          {
            copied--;
          }
          copied++;
          pt.apply();
        }

      }
      catch (SQLException ex)
      {
        LOG.error(unnamed.XorStringDecoder.decode(""), ex);
      }
      finally
      {
        pt.setState(true);
        try
        {
          result.close();
        }
        catch (SQLException e)
        {
        }
        statement.release();
      }
      this.indexManager.flushCache();
      Launcher.showMessage(strings
        .getString(unnamed.XorStringDecoder.decode("")));
      try
      {
        DialogHelper.createHandler().openPath(
          destinationProfile.getAbsolutePath());
      }
      catch (IOException e)
      {
        LOG.error(
          unnamed.XorStringDecoder.decode(""), e);
      }
    }
    else
    {
      Launcher.showMessage(errorMsg);
    }
  }

  /***************************************************************************
   * Relates two entries depending on their kinds
   *
   * @param theseId The first entry
   * @param itId The second entry
   ***************************************************************************/
  public void updateRelation(Value theseId, Value itId)
  {
    boolean currentButton = ValueUtil.isEmptyValue(theseId);
    boolean engramButton = ValueUtil.isEmptyValue(itId);
    if (!ValueUtil.isNotIntegerValue(itId) && Values.isNullValue(theseId))
    {
      Value temp = theseId;
      theseId = itId;
      itId = temp;
    }

    if (!ValueUtil.isNotIntegerValue(itId) && currentButton)
    {
      updateTaskRow(ValueUtil.parseEmptyInt(theseId), itId);
    }
    else if (!ValueUtil.isNotIntegerValue(theseId) && engramButton)
    {
      updateTaskRow(ValueUtil.parseEmptyInt(itId), theseId);
    }
    else if (!ValueUtil.isNotIntegerValue(theseId) && Values.isNullValue(itId))
    {
      String path = FileManager.toPath(itId);
      if (this.node.getPaths().contains(path))
      {
        if (!TaskQueue.getInstance().isOpen())
        {
          return;
        }
      }
      searchIndex.addPath(theseId, path);
    }
    else
    {
      // It's a normal text entry
      linkValues(theseId, itId);

    }
  }

  /***************************************************************************
   * Runs the link write task
   *
   * @param value The model locator
   ***************************************************************************/
  public void writeLink(Value value)
  {
    run(new LinkTask(new Integer(ownerId), value, null,
      this.indexManager));
  }

  /***************************************************************************
   * Removes a color entry and its settings through the task queue
   *
   * @param id The color entry id
   ***************************************************************************/
  public void removeById(Integer id)
  {
    try
    {
      TaskQueue tasks = TaskQueue.forContext(this.indexManager.getTaskContext());
      tasks.run(new VersionSyncTask(id, this.indexManager));
    } catch (Exception e)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""), e);
    }
  }

  /***************************************************************************
   * Saves the item of a row
   *
   * @param childId The id to resolve
   * @param optionSet Nothing is done unless this is true
   ***************************************************************************/
  public void writeFlagLink(int childId, boolean optionSet)
  {
    if (!optionSet)
    {
      LOG.error(unnamed.XorStringDecoder.decode(""));
      return;
    }
    run(new DefaultCommandTask(
      ValueUtil.newIntegerValue(childId), this.indexManager));
  }


  /***************************************************************************
   * Does the task at once; a failure is logged
   ***************************************************************************/
  private static boolean run(SyncTask task)
  {
    try
    {
      return task.execute();
    } catch (Exception e)
    {
      LOG.error(e.getMessage(), e);
      return false;
    }
  }

  /***************************************************************************
   * Does the task through the task queue, which keeps it for undo; a failure
   * is logged
   ***************************************************************************/
  private static boolean runLater(SyncTask task)
  {
    try
    {
      return task.executeLater();
    } catch (Exception e)
    {
      LOG.error(e.getMessage(), e);
      return false;
    }
  }

}
