package com.evnorex.common.task;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.desktop.ZipUtil;
import com.evnorex.personal.export.WorkspaceSession;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Saves a copy of a brain session under a new name: its brain folder packed
 * into the archive file the save dialog names, or copied as a folder.
 */
public class FileTask implements ProgressTracker.ProgressTrackerCallback {

    private static final Logger log = LoggerFactory.getLogger(FileTask.class);

    private final WorkspaceSession session;

    public FileTask(WorkspaceSession session) {
        this.session = session;
    }

    public void run(Object owner, String dir, String name, boolean saveNotes, boolean archive, boolean contentsOnly,
            boolean skipPatterns, boolean move, ProgressTracker tracker) {
        session.flushChanges();
        File source = new File(session.getBrainBasePath());
        try {
            if (archive) {
                ZipUtil.zip(source, new File(dir, name + XorStringDecoder.decode("")), contentsOnly, tracker, skipPatterns);
            } else {
                FileUtils.copyDirectory(source, new File(dir, name));
            }
        } catch (IOException e) {
            log.error(XorStringDecoder.decode("") + dir, e);
        }
        tracker.setFinished(true);
    }

    @Override
    public void onUpdate(ProgressTracker tracker) {
    }

    @Override
    public void onFinished() {
        log.info(XorStringDecoder.decode(""));
    }
}
