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
    public void instantSearchOrdersByRankThenExactThenPrefixThenNewest() {
        List<IndexEntry> hits = new ArrayList<IndexEntry>();
        // names keep their capitals; InstantSearchController lowercases the query alone
        hits.add(hit("alpha", 1, 0));
        hits.add(hit("approval", 1, 200));
        hits.add(hit("Project", 1, 100));
        hits.add(hit("improve", 1, 300));
        hits.add(hit("Pro", 1, 50));
        hits.add(hit("zeta", 2, 0));

        Collections.sort(hits, new SearchResultComparator("pro", false, false));

        String[] expected = { "zeta", "Pro", "Project", "improve", "approval", "alpha" };
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], hits.get(i).text);
        }
    }
}
