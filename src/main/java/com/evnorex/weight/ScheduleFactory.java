/*
 * Holds a Config and a DirectoryUtil and passes both to every Searcher it builds, optionally with
 * a SearchContext, a SourceProvider or both. The constructor rejects a null argument of either
 * kind with IoError. It may also load a BinaryThesaurus index from a value found through the
 * config's handler.
 */
package com.evnorex.weight;

import com.evnorex.xml.Config;
import com.evnorex.search.index.DirectoryUtil;
import com.evnorex.source.SourceProvider;
import com.evnorex.core.model.SearchContext;
import com.evnorex.core.errors.IoError;
import com.evnorex.thesaurus.BinaryThesaurus;

import unnamed.XorStringDecoder;

public final class ScheduleFactory
{
    private Config config;
    private DirectoryUtil store;
    
    public Searcher createSchedule(final SourceProvider sourceProvider) {
        return new Searcher(this.config, this.store, sourceProvider);
    }
    
    public Searcher createSchedule(final SearchContext source) {
        return new Searcher(this.config, this.store, source);
    }
    
    public ScheduleFactory(final Config config, final DirectoryUtil store) throws Exception {
        if (config == null) {
            throw new IoError(XorStringDecoder.decode(""));
        }
        if (store == null) {
            throw new IoError(XorStringDecoder.decode(""));
        }
        this.config = config;
        this.store = store;
        // The value comes through the handler's remove. The load happens only when that value is
        // non-null and BinaryThesaurus reports itself unavailable, so later factories skip it once
        // an index is available. A load failure propagates out of the constructor.
        final String s = config.getHandler().remove(XorStringDecoder.decode(""));
        if (s != null && !BinaryThesaurus.isAvailable()) {
            BinaryThesaurus.loadIndex(s);
        }
    }
    
    public Searcher createSchedule(final SearchContext context, final SourceProvider sourceProvider) {
        return new Searcher(this.config, this.store, context, sourceProvider);
    }
    
    public Searcher createSchedule() {
        return new Searcher(this.config, this.store);
    }
}
