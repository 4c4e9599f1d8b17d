package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.cache.IndentedLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/** Manages indexing updates in a separate thread */

final class ThrottledWorker {

    // Log destination for debugging
    static final Logger LOG = LoggerFactory.getLogger(ThrottledWorker.class);
    
    protected static final double MIN_SLEEP = 0.0;
    protected static final double MAX_SLEEP_MS = 1000;
    
    // Configured options
    protected double sleepFactor;
    
    // Real time status, etc.
    protected ConnectionSource context;
    protected ItemProcessor checker;
    protected IndexRunner indexer;
    protected IndentedLogger output;
    protected ArchiveWriter journal;
    
    // Constructor
    
    public ThrottledWorker(ConnectionSource context, IndexRunner indexer, double rate) {
        super();
        journal = new ArchiveWriter(context);
        journal.write(XorStringDecoder.decode(""));
        checker = ItemProcessor.getInstance(context);
        this.indexer = indexer;
        sleepFactor = (1.0 / rate) - 1.0;
        output = new IndentedLogger();
        this.context = context;
    }
    
    public ThrottledWorker(ConnectionSource context, IndexRunner indexer, double rate, int indentLevel) {
        this(context, indexer, rate);
        output.setIndentLevel(indentLevel);
    }
    
    // Used by worker threads
    
    public void processAll() {
        CacheKey item;
        journal.write(XorStringDecoder.decode(""));
        while ((item = indexer.nextItem()) != null) {
            journal.write(XorStringDecoder.decode("") + item.getKey() + XorStringDecoder.decode("") + item.getVersion());
            long start = System.currentTimeMillis();
            Value key = item.getKey();
            int version = item.getVersion();
            output.clear();
            output.appendOptionallyIndented(XorStringDecoder.decode(""), false);
            boolean found;
            found = false;
            if (checker.process(key, version, output)) {
                found = true;
            }
            long delta = System.currentTimeMillis() - start;
            double sleepTime = delta * sleepFactor;
            if (sleepTime < MIN_SLEEP) {
                sleepTime = MIN_SLEEP;
            }
            else if (sleepTime > MAX_SLEEP_MS) {
                sleepTime = MAX_SLEEP_MS;
            }
            try {
                Thread.sleep((long) sleepTime);
            }
            catch (Exception e) {
                LOG.error(XorStringDecoder.decode(""), e);
            }
            indexer.recordResult(item, found, output);
        }
        journal.write(XorStringDecoder.decode(""));
    }
    
}
