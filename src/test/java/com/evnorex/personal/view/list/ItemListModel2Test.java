package com.evnorex.personal.view.list;

import static org.junit.Assert.assertEquals;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.QueryResults;

import org.junit.Test;

public class ItemListModel2Test {

    private static QueryResults page(String... names) {
        QueryResults results = new QueryResults();
        for (String name : names) {
            results.add(new Item(null, name));
        }
        return results;
    }

    /** Loading the next page of a suggestion list (clear, then the new page) keeps the rows shown before. */
    @Test
    public void nextPageAddsToTheRowsLoadedBefore() {
        ItemListModel2 model = new ItemListModel2(null, page("a", "b"));
        model.setQuery("more");
        model.clear();
        model.setResults(page("c"));
        assertEquals(3, model.getSize());
        assertEquals("a", model.getElementAt(0).toString());
        assertEquals("c", model.getElementAt(2).toString());
    }

    /** The item list dialog's delete and remove buttons (ItemListPanel) drop the chosen item's row and keep the others. */
    @Test
    public void aRemovedItemsRowGoesAndTheOthersStay() {
        ItemListModel2 model = new ItemListModel2(null, page("a", "b"));
        model.removeEntry(((ListItem2) model.getElementAt(0)).getEntry());
        assertEquals(1, model.getSize());
        assertEquals("b", model.getElementAt(0).toString());
    }
}
