/*
 * Indexes four untokenised values in a fresh Lucene index, three under the field link and one
 * under title. It then asks a SiteLinkExtractor on that index for the links of one page address.
 * The two link values that differ from the request only by a trailing slash, host case or an
 * explicit default port must come back, in lowercase. The other path and the title value must not.
 */
package com.evnorex.crawl.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.b.b.m;
import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SiteLinkExtractorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void add(IndexWriter writer, String field, String value) throws Exception {
        Document doc = new Document();
        // NOT_ANALYZED stores each address as one whole term, so the value is matched as written
        // rather than split into words.
        doc.add(new Field(field, value, Field.Store.YES, Field.Index.NOT_ANALYZED));
        writer.addDocument(doc);
    }

    @Test
    public void extractsTheIndexedLinksThatNormalizeToTheRequestedUrl() throws Exception {
        File dir = folder.newFolder("links");
        IndexWriter writer = new IndexWriter(dir, new WhitespaceAnalyzer(), true);
        add(writer, "link", "http://example.com/docs/");
        add(writer, "link", "http://EXAMPLE.com:80/docs");
        add(writer, "link", "http://example.com/other");
        add(writer, "title", "http://example.com/docs");
        writer.close();

        m reader = m.m(dir);
        try {
            LowerCaseSet links = new SiteLinkExtractor(reader, "link").extractLinks("http://example.com/docs");

            assertEquals(2, links.size());
            assertTrue(links.contains("http://example.com/docs/"));
            assertTrue(links.contains("http://example.com:80/docs"));
            assertFalse(links.contains("http://example.com/other"));
        } finally {
            reader.c();
        }
    }
}
