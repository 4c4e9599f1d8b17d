package com.evnorex.common.crypto;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class NaturalKeyTest {

    /** ThoughtComparator orders names and titles through compareIgnoreCase: by the collator, an accent beside its letter. */
    @Test
    public void namesSortByTheCollatorIgnoringCase() {
        String[] names = { "zebra", "\u00c9clair", "apple" };
        Arrays.sort(names, NaturalKey::compareIgnoreCase);
        assertEquals(Arrays.asList("apple", "\u00c9clair", "zebra"), Arrays.asList(names));
    }
}
