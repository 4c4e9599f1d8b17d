package com.evnorex.personal.view.nodes;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.view.palette.ColorEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Synchronizes the entries of a view.
 */
public final class SimpleViewSyncer {

    static final Logger log = LoggerFactory.getLogger(SimpleViewSyncer.class);

    private IndexManager database;

    private ModelFacade model;

    private CacheWriter list;

    /**
     * Determines whether the view contains rows.
     * @return <code>true</code> if it contains rows, <code>false</code> otherwise.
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
     * Synchronize the view.
     */
    public void sync() {
        log.info(XorStringDecoder.decode(""));

        TaskQueue taskQueue = TaskQueue.getOrCreate(database.getCurrentName());
        try {
            taskQueue.begin(database);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }

        Vector rows = model.getSortedItems();
        for (int i = 0; i < rows.size(); i++) {
            ColorEntry row = (ColorEntry) rows.get(i);
            log.debug(new StringBuilder(XorStringDecoder.decode("")).append(row.getId()).append(XorStringDecoder.decode("")).append(row.getRawLine()).append(XorStringDecoder.decode("")).append(row.getName()).append(XorStringDecoder.decode("")).toString());

            list.put(new Integer(row.getId()), ColorEntry.format(row.getName(), row.isEnabled(), row.getColor()));
        }

        taskQueue.commit();

        String update = TextFormat.getAffix();
        database.executeStatement(update, XorStringDecoder.decode(""), null, null, null);
        log.info(XorStringDecoder.decode(""));
    }

    public SimpleViewSyncer(IndexManager database, int clist) {
        this.database = database;
        this.model = new ModelFacade(this.database);
        this.list = new CacheWriter(new BrainNode(this.database));
    }

    private static final String key = XorStringDecoder.decode("");

}
