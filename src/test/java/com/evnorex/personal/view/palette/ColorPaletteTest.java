package com.evnorex.personal.view.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evnorex.personal.view.palette.event.ColorEntryEvent;
import com.evnorex.personal.view.palette.event.ColorPaletteListener;

public class ColorPaletteTest {

    /** A listener that keeps its own list by the reported indexes, as the tile list does. */
    private static final class Mirror implements ColorPaletteListener {
        final List<ColorEntry> tiles = new ArrayList<ColorEntry>();

        public void onPaletteReloaded() {
            tiles.clear();
        }

        public void onEntryAdded(ColorEntryEvent event) {
            tiles.add(event.getIndex(), event.getEntry());
        }

        public void onEntryChanged(ColorEntryEvent event) {
        }

        public void onEntryRemoved(ColorEntryEvent event) {
            tiles.remove(event.getIndex());
        }
    }

    @Test
    public void addedAndRemovedTagsStaySortedAndListenersFollow() {
        ColorPalette palette = ColorPalette.getInstance();
        Mirror mirror = new Mirror();
        palette.addListener(mirror);
        ColorEntry ten = new ColorEntry(9010, null, ColorEntry.format("zeta", true, 0xff0000));
        ColorEntry two = new ColorEntry(9002, null, ColorEntry.format("beta", true, null));
        ColorEntry three = new ColorEntry(9003, null, ColorEntry.format("\u00c4rger", true, 0x00ff00));
        try {
            palette.addEntry(ten);
            palette.addEntry(two);
            palette.addEntry(three);
            assertEquals(3, palette.getSize());
            assertSame(three, palette.getEntry(0));
            assertSame(two, palette.getEntry(1));
            assertSame(ten, palette.getEntry(2));
            assertEquals(mirror.tiles, entries(palette));
            assertSame(three, palette.findByName("\u00e4RGER"));
            assertEquals(0x00ff00, palette.getColors()[0].getRGB() & 0xffffff);

            palette.removeEntry(three);
            assertNull(palette.findByName("\u00c4rger"));
            assertEquals(mirror.tiles, entries(palette));

            // a tag renamed by a sync keeps one place, in name order
            ColorEntry renamed = new ColorEntry(9002, null, ColorEntry.format("zz", true, null));
            palette.updateEntry(renamed);
            assertEquals(2, palette.getSize());
            assertSame(renamed, palette.getEntry(1));
            assertEquals(mirror.tiles, entries(palette));
        } finally {
            palette.removeListener(mirror);
            palette.removeEntry(ten);
            palette.removeEntry(two);
            palette.removeEntry(three);
        }
    }

    private static List<ColorEntry> entries(ColorPalette palette) {
        List<ColorEntry> list = new ArrayList<ColorEntry>();
        for (int i = 0; i < palette.getSize(); i++) {
            list.add(palette.getEntry(i));
        }
        return list;
    }
}
