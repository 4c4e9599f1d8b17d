package com.evnorex.common.crypto;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NaturalKeyTest {

    @Test
    public void keysSortIgnoringCase() {
        NaturalKey[] keys = { new NaturalKey("cherry"), new NaturalKey("apple"), new NaturalKey("Banana") };
        Arrays.sort(keys);
        List<String> order = Arrays.asList(keys[0].toString(), keys[1].toString(), keys[2].toString());
        assertEquals(Arrays.asList("apple", "Banana", "cherry"), order);
    }
}
