package com.evnorex.personal.editor;

import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.XorStringDecoder;

/**
 * The links of a note that lead to thoughts, pointed at the thoughts' pages
 * of an exported site.
 */
public final class NoteLinks {

    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private NoteLinks() {
    }

    /**
     * Answers the note with each link to a thought of the model (its id after
     * the last separator) replaced by the path of the thought's page
     */
    public static String rewriteLinks(String notes, BrainNode model, boolean preserveCase) {
        Matcher m = HREF.matcher(notes);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String href = m.group(1);
            if (href.startsWith(XorStringDecoder.decode(""))) {
                Value id = BrainNode.parseKey(href.substring(href.lastIndexOf(XorStringDecoder.decode("")) + 1));
                if (id != null && model.hasItem(id)) {
                    href = preserveCase
                            ? XorStringDecoder.decode("") + ValueUtil.parseIntValue(id) + XorStringDecoder.decode("")
                            : XorStringDecoder.decode("") + ValueUtil.parseIntValue(id) + XorStringDecoder.decode("");
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement("href=\"" + href + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }
}
