package com.evnorex.common.crypto;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.BrainNode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ordered list of ids kept as XML text (a thought's order column), and
 * the paths of thoughts a project file names.
 */
public final class XmlStore {

    private static final Pattern ID = Pattern.compile("<id>([^<]*)</id>");

    private final List<String> ids = new ArrayList<String>();

    private XmlStore() {
    }

    /**
     * Reads the list from its text; no text is the empty list
     */
    public static XmlStore parse(String text, IndexManager db) {
        XmlStore store = new XmlStore();
        if (text != null) {
            Matcher m = ID.matcher(text);
            while (m.find()) {
                store.ids.add(m.group(1));
            }
        }
        return store;
    }

    public int getIdOf(String id) {
        return ids.indexOf(id);
    }

    public void remove(String id) {
        ids.remove(id);
    }

    public void insert(int position, String id) {
        ids.add(Math.min(position, ids.size()), id);
    }

    public int add(String id) {
        ids.add(id);
        return ids.size() - 1;
    }

    public String toXmlString() {
        StringBuilder xml = new StringBuilder("<ids>");
        for (String id : ids) {
            xml.append("<id>").append(id).append("</id>");
        }
        return xml.append("</ids>").toString();
    }

    /**
     * Answers whether the text is a plain entry rather than a path of
     * thought names
     */
    public static boolean isGroupEntry(String text) {
        return text == null || text.indexOf('/') == -1;
    }

    /**
     * Answers the path without surrounding blanks and slashes, or null when
     * nothing is left
     */
    public static String resolvePath(BrainNode node, String path) {
        String trimmed = path.trim();
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed.length() == 0 ? null : trimmed;
    }
}
