package com.evnorex.reader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PdbReaderTest {

    @Test
    public void unpacksTwelveBitValuesAtEvenAndOddPlaces() {
        byte[] packed = {(byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
        PdbReader reader = new PdbReader();
        assertEquals(0xABC, reader.unpack12(packed, 0));
        assertEquals(0xDEF, reader.unpack12(packed, 1));
    }
}
