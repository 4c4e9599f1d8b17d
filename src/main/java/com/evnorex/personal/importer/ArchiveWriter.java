package com.evnorex.personal.importer;

import com.evnorex.common.format.ConnectionSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Journal of a brain's long-running jobs (imports, indexing, settings):
 * each line goes to the application log.
 */
public class ArchiveWriter {

    private static final Logger log = LoggerFactory.getLogger(ArchiveWriter.class);

    private boolean open = false;

    public ArchiveWriter(ConnectionSource source) {
    }

    public void open() {
        this.open = true;
    }

    public void close() {
        this.open = false;
    }

    public void write(String text) {
        log.info(text);
    }

    public void writeLine(String line) {
        write(line);
    }
}
