package com.evnorex.personal.importer;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.graph.Connection2;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Facilitates storing links and modifying thoughts.
 *
 */
public final class RecordSaver
{
  /**
   * All events logged here.
   *
   */
  static final Logger LOG = LoggerFactory.getLogger(RecordSaver.class);

  /**
   * Backend database operations.
   */
  private IndexManager db;

  /**
   * Performs state-based operations on the brain.
   */
  private ModelFacade dataModel;

  /**
   * Records changed links.
   */
  private CacheWriter history;

  /**
   * Stores a new link.
   *
   * @param rowKeyD
   *          key of the first thought
   * @param rowKeyA
   *          key of the second thought
   * @param rowKeyB
   *          key of the link record
   * @param type
   *          link type
   * @param direction
   *          parent-child direction
   * @param thougthType
   *          associated thought info
   * @param label
   *          the link's label
   * @param surroundA
   *          text field
   * @param surroundB
   *          text field
   * @param thumbnail
   *          image ref when there is one
   * @param dateCreated
   *          date field
   * @param dateModified
   *          date field
   * @param dateAccessed
   *          date field
   * @param dateSaved
   *          date field
   * @param orderA
   *          relationship index
   * @param orderB
   *          relationship index
   * @param orderC
   *          relationship index
   * @param orderD
   *          relationship index
   * @return true when successful, otherwise false.
   */
  public boolean insertRecord(final String rowKeyD, final String rowKeyA,
      final String rowKeyB, final int type, final int direction,
      final int thougthType, final String label, final String surroundA,
      final String surroundB, final String thumbnail, final Date dateCreated,
      final Date dateModified, final Date dateAccessed, final Date dateSaved,
      final int orderA, final int orderB, final int orderC, final int orderD)
  {
    Integer thoughtIdB = null;
    Integer connectionId = null;
    Integer thoughtIdD = null;
    Integer thoughtIdA = null;

    if (rowKeyB != null)
    {
      int id = db.queryInt(
          TextFormat.selectThoughtId(),
          Integer.valueOf(db.getStatus()), rowKeyB);

      if (id != -1)
      {
        thoughtIdB = Integer.valueOf(id);
      }
      else
      {
        id = db.queryInt(TextFormat.selectFallbackThoughtId(),
            Integer.valueOf(db.getStatus()), rowKeyB);

        if (id != -1)
        {
          thoughtIdB = Integer.valueOf(id);
        }
        else
        {
          LOG.error(XorStringDecoder.decode(""));
          return false;
        }
      }
    }

    if (label != null)
    {
      final int id = db.queryInt(
          TextFormat.selectThoughtId(),
          Integer.valueOf(db.getStatus()), label);

      if (id != -1)
      {
        connectionId = Integer.valueOf(id);
      }
    }

    if (rowKeyD != null)
    {
      final int id = db.queryInt(
          TextFormat.optionalSuffix(true),
          Integer.valueOf(db.getStatus()), rowKeyD);

      if (id != -1)
      {
        thoughtIdD = Integer.valueOf(id);
      }
    }

    if (rowKeyA != null)
    {
      final int id = db.queryInt(
          TextFormat.optionalSuffix(true),
          Integer.valueOf(db.getStatus()), rowKeyA);

      if (id != -1)
      {
        thoughtIdA = Integer.valueOf(id);
      }
    }

    Object[] valueArray = null;
    valueArray = new Object[] { thoughtIdD, thoughtIdA, dateCreated,
        dateModified, dateAccessed, dateSaved, orderA, type,
      direction, orderD, connectionId, surroundA,
      surroundB, thumbnail, orderB, orderC, thougthType,
      db.getStatus(), thoughtIdB };

    if (db.update(TextFormat.insertLink(),
        valueArray) != 1)
    {
      return false;
    }

    history.markChanged(thoughtIdB.intValue());

    // reverse link
    final Integer aux = new BrainNode(db).pairedIdOf(thoughtIdB.intValue());

    if (aux.intValue() > 0)
    {
      valueArray = new Object[] {
        thoughtIdA, thoughtIdD,
        dateCreated, dateModified,
        dateAccessed, dateSaved,
          orderA,
          Connection2.reverseOf((byte) type),
          (direction == 0 ? 1 : 0), orderD,
        connectionId,
        surroundA, surroundB, thumbnail, orderB,
        orderC, thougthType,
        db.getStatus(), aux };

      if (db.update(TextFormat.insertLink(),
          valueArray) != 1)
      {
        return false;
      }

      history.markChanged(aux.intValue());
    }

    return true;
  }

  /**
   * Modify the position of a thought.
   *
   * @param key
   *          id of thought.
   * @param erasedKey
   *          key of the new parent
   * @param erasedKeyString
   *          first value stored
   * @param label
   *          second value stored
   * @param dateAccessed
   *          date field
   * @param dateModified
   *          date field
   * @param dateCreated
   *          date field
   * @return true when successful, otherwise false.
   */
  public boolean moveRecord(final String key, final String erasedKey,
      final String erasedKeyString, final String label,
      final Date dateAccessed, final Date dateModified,
      final Date dateCreated)
  {
    final int id = db.queryInt(TextFormat.selectRecordId(),
        Integer.valueOf(db.getStatus()), key);

    if (id < 1)
    {
      throw new ExportException(XorStringDecoder.decode("")
          + key);
    }

    if (db.update(
        TextFormat.updateThought(),
        erasedKeyString, label, dateModified,
        dateAccessed, dateCreated,
        Integer.valueOf(db.getStatus()),
        Integer.valueOf(id)) != 1)
    {
      throw new ExportException(XorStringDecoder.decode("")
          + key);
    }

    if (db.queryInt(TextFormat.countLinks(),
        Integer.valueOf(db.getStatus()),
        Integer.valueOf(id)) < 1)
    {
      int newKey = db.queryInt(
          TextFormat.optionalSuffix(true),
          Integer.valueOf(db.getStatus()), erasedKey);

      if (newKey > 0)
      {
        final int connectionId = 0;
        db.update(TextFormat.insertParentLink(),
            Integer.valueOf(connectionId),
            Integer.valueOf(newKey),
            Integer.valueOf(id),
            Integer.valueOf(db.getStatus()));
      }
      else
      {
        newKey = db.queryInt(
            TextFormat.selectThoughtId(),
            Integer.valueOf(db.getStatus()),
            erasedKey);

        if (newKey > 0)
        {
          final int connectionId = 1;
          db.update(TextFormat.insertParentLink(),
              Integer.valueOf(connectionId),
              Integer.valueOf(newKey),
              Integer.valueOf(id),
              Integer.valueOf(db.getStatus()));
        }
        else
        {
          throw new ExportException(
              XorStringDecoder.decode("") + erasedKey);
        }
      }
    }

    return true;
  }

  /**
   * Update existing links.
   *
   * @param key
   *          of thought
   * @param text
   *          of thought
   * @param detail
   *          of thought
   * @param typeId
   *          label id of connection
   * @param x
   *          second index of connection
   * @param y
   *          first index of connection
   * @param start
   *          from start date
   * @param end
   *          of date range
   * @param created
   *          when thought was first recorded
   * @param modified
   *          when thought was last modified
   * @param accessed
   *          when thought was last viewed
   * @param saved
   *          of connection record
   * @param visited
   *          of target thought
   * @return true when successful, otherwise false.
   */
  public boolean updateRecord(final String key, final String text,
      final String detail, final Integer typeId, final Integer x, final Integer y,
      final Date start, final Date end, final Date created,
      final Date modified, final Date accessed, final Date saved,
      final Date visited)
  {
    final Object[] valueArray = { text, detail, typeId, x, y,
            start, end, created, modified, accessed, saved, visited,
      db.getStatus(), key };

    final int count = db.update(
        TextFormat.getTitleFull(),
        valueArray);
    return (count == 1);
  }

  /**
   * Instantiate a new instance.
   *
   * @param db
   *          database managed.
   */
  public RecordSaver(final IndexManager db)
  {
    this.db = db;
    this.dataModel = new ModelFacade(this.db);
    this.history = new CacheWriter(new BrainNode(this.db));
  }
}
