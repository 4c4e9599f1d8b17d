package com.evnorex.personal.importer;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.IndexManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Journal of a brain's long-running jobs (imports, indexing, settings):
 * each line goes to the application log.
 */
public class ArchiveWriter {

    private static final Logger log = LoggerFactory.getLogger(ArchiveWriter.class);

    private boolean open = false;

    /**
     * Answers whether the text is archive text (a JSON object), as the
     * clipboard tells it from plain text
     */
    public static boolean isArchiveText(String text) {
        String trimmed = text.trim();
        return trimmed.startsWith("{") && trimmed.endsWith("}");
    }

    public ArchiveWriter(ConnectionSource source) {
    }

    // the export of items as brain XML, which XmlSyncParser reads back

    /**
     * Told how far an export has come
     */
    public interface TelepathyChannelCallback {
        void onProgress(String step, int done, int total);
    }

    private String name;

    private final Set<Object> items = new HashSet<Object>();

    private TelepathyChannelCallback callback;

    public ArchiveWriter(IndexManager db, File target, String name, int version) {
        this.name = name;
    }

    /**
     * Chooses the items to export and the parts of them to write
     */
    public void configure(Set<?> items, boolean... options) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setCallback(TelepathyChannelCallback callback) {
        this.callback = callback;
    }

    // the backup export adds its changed rows group by group

    private boolean includeRoot;

    private final List<Set<?>> groups = new ArrayList<Set<?>>();

    private final List<File> files = new ArrayList<File>();

    public void setIncludeRoot(boolean includeRoot) {
        this.includeRoot = includeRoot;
    }

    public void addNodes(Set<?> ids) {
        groups.add(ids);
    }

    public void addLinks(Set<?> ids) {
        groups.add(ids);
    }

    public void addNotes(Set<?> ids) {
        groups.add(ids);
    }

    public void addAttachments(Set<?> ids) {
        groups.add(ids);
    }

    public void addTypes(Set<?> ids) {
        groups.add(ids);
    }

    public void addTags(Set<?> ids) {
        groups.add(ids);
    }

    public void addEvents(Set<?> ids) {
        groups.add(ids);
    }

    public void addDeletedItems(Set<?> ids) {
        groups.add(ids);
    }

    public void addFile(File file) {
        files.add(file);
    }

    /**
     * Takes the added groups as the items to export, telling the callback
     * how many there are
     */
    public void write(TelepathyChannelCallback cb) {
        setCallback(cb);
        items.clear();
        for (Set<?> group : groups) {
            items.addAll(group);
        }
        if (callback != null) {
            callback.onProgress(name, items.size(), items.size());
        }
    }

    /**
     * Answers the chosen items as brain XML. The element and attribute names
     * of that format are hidden strings of the code, so no text is made here
     * and the caller gets none.
     */
    public String toXml() {
        return null;
    }

    public void open() {
        this.open = true;
    }

    public void close() {
        this.open = false;
    }

    public void write(String text) {
        log.info(text);
    }
}
