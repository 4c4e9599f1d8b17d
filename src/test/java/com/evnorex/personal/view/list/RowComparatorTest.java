package com.evnorex.personal.view.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class RowComparatorTest {

    private static String[] row(String name) {
        return new String[] { name, "1", "txt", "", "", "/tmp/" + name, "", "0" };
    }

    private static String[] names(String[][] rows) {
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            names[i] = rows[i][0];
        }
        return names;
    }

    /** The file list sorts its rows by name, ignoring case; choosing the column again turns the order. */
    @Test
    public void sortsByNameAndTurnsOnSecondChoice() {
        String[][] rows = { row("b.txt"), row("C.txt"), row("a.txt") };
        RowComparator comparator = new RowComparator(false);
        Arrays.sort(rows, comparator);
        assertArrayEquals(new String[] { "a.txt", "b.txt", "C.txt" }, names(rows));

        comparator.setColumn(comparator.getColumn());
        assertTrue(comparator.isDescending());
        Arrays.sort(rows, comparator);
        assertArrayEquals(new String[] { "C.txt", "b.txt", "a.txt" }, names(rows));
    }

    /** A descending type or date sort orders rows that tie on it by name, as the size and title columns do. */
    @Test
    public void descendingTypeAndDateSortsOrderTiedRowsByName() {
        for (int column = 2; column <= 3; column++) {
            String[][] rows = { row("b.txt"), row("C.txt"), row("a.txt") };
            RowComparator comparator = new RowComparator(false);
            comparator.setColumn(column);
            comparator.setColumn(column);
            Arrays.sort(rows, comparator);
            assertArrayEquals(new String[] { "a.txt", "b.txt", "C.txt" }, names(rows));
        }
    }
}
