package com.evnorex.personal.export;

import com.evnorex.graph.Item;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.importer.ArchiveWriter;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Writes the thoughts of a brain as brain XML into an export folder (the
 * folder export of SiteExporter), through ArchiveWriter.
 */
public class XmlExporter {

    private static final Logger log = LoggerFactory.getLogger(XmlExporter.class);

    private final WorkspaceSession workspace;

    private final File folder;

    private final boolean includePrivate;

    private final boolean includeAttachments;

    private final boolean includeLinks;

    private final boolean includeEmbeds;

    private final boolean restrictToSelection;

    private final Vector allowedIds;

    public XmlExporter(WorkspaceSession workspace, File folder, boolean includePrivate, boolean includeAttachments,
            boolean includeLinks, boolean includeEmbeds, int linkMode, boolean restrictToSelection, Vector allowedIds) {
        this.workspace = workspace;
        this.folder = folder;
        this.includePrivate = includePrivate;
        this.includeAttachments = includeAttachments;
        this.includeLinks = includeLinks;
        this.includeEmbeds = includeEmbeds;
        this.restrictToSelection = restrictToSelection;
        this.allowedIds = allowedIds;
    }

    /**
     * Writes the selected thoughts, or all of the brain's, to the target file;
     * answers whether it was written
     */
    public boolean export(Item root, File target) {
        Set<Object> ids = new LinkedHashSet<Object>();
        if (restrictToSelection) {
            ids.addAll(allowedIds);
        } else {
            for (Item item : workspace.getThoughtModel().getAllItems()) {
                ids.add(item.getKey());
            }
        }
        ArchiveWriter writer = new ArchiveWriter(workspace.getBrainDatabase(), folder, root.getName(),
                Integer.parseInt(workspace.getThoughtModel().getVersion()));
        writer.configure(ids, includePrivate, includeAttachments, includeLinks, includeEmbeds);
        String xml = writer.toXml();
        if (xml == null) {
            return false;
        }
        try {
            FileCopier2.writeFile(target, xml);
        } catch (IOException e) {
            log.error(XorStringDecoder.decode("") + target, e);
            return false;
        }
        return true;
    }
}
