/*
 * Checks PdbReader's 12-bit unpacking, and that loading a zero-filled file leaves no pages and
 * adds exactly one log line.
 */
package com.evnorex.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import com.evnorex.log.Log2;

public class PdbReaderTest {

    @Test
    public void unpacksTwelveBitValuesAtEvenAndOddPlaces() {
        byte[] packed = {(byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
        PdbReader reader = new PdbReader();
        assertEquals(0xABC, reader.unpack12(packed, 0));
        // The three bytes AB CD EF hold two 12-bit values. Index 0 takes the first byte and the
        // high nibble of the second, giving ABC. Index 1 takes the low nibble of the second byte
        // and the whole third, giving DEF.
        assertEquals(0xDEF, reader.unpack12(packed, 1));
    }

    /** The file's access mode is one of the hidden strings: loading stops there, reads nothing and logs why. */
    @Test
    public void loadOfAMadeDatabaseStopsAtTheHiddenModeAndLogsIt() throws Exception {
        File f = File.createTempFile("book", ".pdb");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[88 + 2080 + 2048]);
        }
        // Log2 keeps its lines across tests, so the count is taken before loading and compared
        // after it.
        int logged = Log2.getLines().size();
        PdbReader reader = new PdbReader();
        reader.load(new Options(), f);
        assertTrue(reader.getDb().pages.isEmpty());
        assertEquals(logged + 1, Log2.getLines().size());
    }
}
