package com.evnorex.personal.editor;

import com.evnorex.common.model.BrainNode;

/**
 * The links of a note that lead to thoughts, pointed at the thoughts' pages
 * of an exported site.
 */
public final class NoteLinks {

    private NoteLinks() {
    }

    /**
     * Answers the note with each link to a thought of the model replaced by
     * the path of the thought's page (the first-commit TextTemplate.expandTags)
     */
    public static String rewriteLinks(String notes, BrainNode model, boolean preserveCase) {
        return TextTemplate.expandTags(notes, model, preserveCase);
    }
}
