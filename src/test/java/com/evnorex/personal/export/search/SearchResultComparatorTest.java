package com.evnorex.personal.export.search;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.index.search.IndexEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SearchResultComparatorTest {

    private static IndexEntry hit(String name, int rank, long timestamp) {
        return new IndexEntry(null, name, rank, timestamp);
    }

    @Test
    public void instantSearchOrdersExactThenPrefixThenName() {
        List<IndexEntry> hits = new ArrayList<IndexEntry>();
        // names keep their capitals and the query comes as typed; InstantSearchController l.278 sorts by name (sortSearchByDate is never set)
        hits.add(hit("improve", 1, 300));
        hits.add(hit("approval", 1, 200));
        hits.add(hit("PROJECT", 1, 100));
        hits.add(hit("Alpha", 1, 0));
        hits.add(hit("Pro", 1, 50));

        Collections.sort(hits, new SearchResultComparator("pro", false, true));

        String[] expected = { "Pro", "PROJECT", "Alpha", "approval", "improve" };
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], hits.get(i).text);
        }
    }
}
