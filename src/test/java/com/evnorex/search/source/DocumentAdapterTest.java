/*
 * Wraps a SourceItemImpl carrying one title entry in a DocumentAdapter. The title's text must come
 * back as that field's value, and a field the item lacks must give null.
 */
package com.evnorex.search.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnorex.core.config.RestrictedConfig;

import org.junit.Test;

public class DocumentAdapterTest {

    @Test
    public void recordFieldIsHandedToTheIndexAsText() throws Exception {
        SourceItemImpl item = new SourceItemImpl("k1", "notes", "alpha beta");
        item.addEntry(new RestrictedConfig("title", "Quarterly plan"));

        DocumentAdapter document = new DocumentAdapter(item);

        assertEquals("Quarterly plan", document.getField("title").getValue());
        assertNull(document.getField("author"));
    }
}
