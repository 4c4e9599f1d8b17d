package com.evnorex.personal.desktop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MemoryPreferencesTest {

    @Test
    public void bytesTravelAsBase64TextAndBack() {
        byte[] bytes = "Grüße, notes\n".getBytes(StandardCharsets.UTF_8);
        String text = MemoryPreferences.fromBytes(bytes);
        assertEquals("R3LDvMOfZSwgbm90ZXMK", text);
        assertArrayEquals(bytes, MemoryPreferences.toBytes(text));
    }
}
