package com.evnorex.personal.view.nodes;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.sync.PlaceItemTask;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.sync.TimestampedTask;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Synchronizes a view.
 */
public final class ViewSyncer {

    static final Logger log = LoggerFactory.getLogger(ViewSyncer.class);
    private CacheWriter list;
    private IndexManager database;
    private ModelFacade model;

    /**
     * Determines whether the view contains any rows.
     * @return <code>true</code> if the view contains rows, <code>false</code>
     * otherwise.
     */
    public boolean hasRows() {
        String query = TextFormat.getCaption();
        Object[] params = new Object[]{XorStringDecoder.decode("")};
        int count = database.queryCount(query, params);
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronizes the view.
     */
    public void sync() {
        log.info(XorStringDecoder.decode(""));
        TaskQueue taskQueue = TaskQueue.getOrCreate(database.getCurrentName());
        ColorPalette palette = ColorPalette.getInstance();
        try {
            taskQueue.begin(database);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }

        Vector rows = model.getSortedItems();
        Vector timestamps = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            ColorEntry row = (ColorEntry) rows.get(i);
            log.debug(new StringBuilder(XorStringDecoder.decode("")).append(row.getId()).append(XorStringDecoder.decode("")).append(row.getRawLine()).append(XorStringDecoder.decode("")).append(row.getName()).append(XorStringDecoder.decode("")).toString());
            list.touch(row.getName());
            
            int id = row.getId();
            String name = row.getName();
            boolean enabled = row.isEnabled();
            Integer color = row.getColor();
            ColorEntry local = palette.findByName(row.getName());
            if (local == null) {
                log.error(new StringBuilder(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(name).append(XorStringDecoder.decode("")).toString());
                continue;
            }
             
            try {
                PlaceItemTask dotTask = new PlaceItemTask(new Integer(database.getStatus()), ValueUtil.newEmptyValue(id), false, database);
                boolean ok = dotTask.execute();
                if (ok) {
                    TimestampedTask task = new TimestampedTask(new Integer(database.getStatus()), ValueUtil.newEmptyValue(local.getId()), dotTask.getPosition(), false, database);
                    timestamps.add(task);
                }
            } catch (Exception e) {
                log.error(XorStringDecoder.decode(""), e);
            }

            try {
                list.put(new Integer(local.getId()), ColorEntry.format(name, enabled, color));

                Vector writeTransfer = model.getValues(id);
                for (int j = 0; j < writeTransfer.size(); j++) {
                    Value child = (Value) writeTransfer.get(j);
                    log.debug(new StringBuilder(XorStringDecoder.decode("")).append(child).append(XorStringDecoder.decode("")).toString());
                    list.addLink(local.getId(), child);
                    list.markChanged(id);
                }

                // the view's rows are written: the cached rows go
                list.flushIndex();
            } catch (Exception e) {
                log.error(XorStringDecoder.decode(""), e);
            }
        }
        
        for (int i = 0; i < timestamps.size(); i++) {
            try {
                TimestampedTask task = (TimestampedTask)timestamps.get(i);
                task.execute();
            } catch (Exception e) {
                log.error(XorStringDecoder.decode(""), e);
            }
        }
        
        taskQueue.commit();

        String update = TextFormat.getAffix();
        database.executeStatement(update, XorStringDecoder.decode(""), null, null, null);
        log.info(XorStringDecoder.decode(""));
    }

    public ViewSyncer(IndexManager database, int clist) {
        this.database = database;
        this.model = new ModelFacade(this.database);
        this.list = new CacheWriter(new BrainNode(this.database));
    }

    private static final String key = XorStringDecoder.decode("");
    
}
