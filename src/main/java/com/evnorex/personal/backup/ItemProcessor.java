package com.evnorex.personal.backup;

import com.evnorex.cache.IndentedLogger;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

import java.io.File;

/**
 * Checks one attachment of a thought for the index run: whether its file is
 * there, taking the file's dates into the attachment row when it is.
 */
public final class ItemProcessor {

    private final ModelFacade store;

    private ItemProcessor(ConnectionSource context) {
        this.store = ModelFacade.getInstance(context);
    }

    public static ItemProcessor getInstance(ConnectionSource context) {
        return new ItemProcessor(context);
    }

    public boolean process(Value key, int fileId, IndentedLogger output) {
        File file = store.getFileAt(fileId);
        if (file == null || !file.exists()) {
            return false;
        }
        store.updateLink(key);
        output.append(file.getPath());
        return true;
    }
}
