package com.evnorex.common.model.support;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.BrainNode;
import com.evnorex.id.Value;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Writes the list of a brain's thoughts changed between two dates, one
 * line a thought: its key and its name.
 */
public final class ReportWriter {

    private final BrainNode model;

    public ReportWriter(IndexManager db) {
        this.model = new BrainNode(db);
    }

    public void write(File file, Date since, Date until) throws IOException {
        PrintWriter out = new PrintWriter(file, "UTF-8");
        try {
            for (Value key : model.findModifiedNodes(since, until)) {
                out.println(key + "\t" + model.getName(key));
            }
        } finally {
            out.close();
        }
    }
}
