package com.evnorex.personal.view.palette.links;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.BrainNode;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Links the owners of the stored token lists to the palette entries
 * named by their tokens.
 */
public final class PageLoader {

    private IndexManager context;

    private CacheWriter writer;

    private BrainNode store;

    final static Logger log = LoggerFactory.getLogger(PageLoader.class);

    /**
     * Constructor
     *
     * @param context Context of the model being operated on
     * @param modelType Unused
     */
    public PageLoader(IndexManager context, int modelType) {

        this.context = context;

        store = new BrainNode(context);

        writer = new CacheWriter(store);
    }

    /**
     * Determines whether the store holds any entries to process.
     *
     * @return True if either list of the store is not empty, else false
     */
    public boolean hasPending() {
        if (store.getAddedItems().size() > 0) {
            return true;
        }
        if (store.getChangedItems().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Links every token of the stored lists to its palette entry,
     * creating the entries that are missing.
     */
    public void syncPages() {

        log.info(XorStringDecoder.decode(""));

        TaskQueue queue = TaskQueue.getInstance(context.getDatabase());
        ColorPalette palate = ColorPalette.getInstance();

        try {
            queue.begin(context);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }

        // Unpack the references and update the cache
        Vector map = store.getTokenLists();
        for (int i = 0; i < map.size(); i++) {
            DelimitedList list = (DelimitedList) map.get(i);
            for (int j = 0; j < list.size(); j++) {
                String name = list.getToken(j);
                log.debug(XorStringDecoder.decode("") + list.getOwner() + XorStringDecoder.decode("") + name);
                if (!palate.containsName(name)) {
                    writer.createEntry(name);
                }
                ColorEntry entry = palate.findByName(name);
                writer.addLink(entry.getId(), list.getOwner());
            }
            // the owner's token list is done: mark it indexed now
            writer.getSearchIndex().update(list.getOwner());
        }
        queue.commit();
        log.info(XorStringDecoder.decode(""));
    }

}
