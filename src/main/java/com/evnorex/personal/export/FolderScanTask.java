package com.evnorex.personal.export;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.item.ToggleItem;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import unnamed.XorStringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

public final class FolderScanTask extends Thread {
    private static final int FILE_LIMIT = 500;

    private File sourceDir;
    private Value targetFolder;
    private FileHandler monitor;
    private ModelFacade store = null;
    private int dirCount;
    private int otherCount;
    private int archiveCount;
    private long totalBytes;
    private int initialCount;
    private int lastReportedCount;
    private MainWindow progressView;
    private int processedCount;
    private boolean verifyFirst;

    public FolderScanTask(MainWindow progressView,
                      Value targetFolder, String path, boolean firstPass) {
        this.progressView = progressView;
        this.store  = new ModelFacade(progressView);
        this.sourceDir  = new File(path);
        this.verifyFirst  = firstPass;
        this.targetFolder   = targetFolder;
        this.monitor  = new FileHandler(Launcher.getMainWindow());
    }

    private Item openEntry(Value parentId, File f) {
        String label  = f.getName();

        return this.store.fetchByType(parentId, label, (byte) 1, true);
    }

    private void importTextFile(Value parentId, File textFile) {
        String line;
        StringBuilder buf  = new StringBuilder();

        try {
            BufferedReader reader  = new BufferedReader(new FileReader(textFile));

            while ((line = reader.readLine()) != null) {
                buf.append(line); buf.append(XorStringDecoder.decode(""));
            }
            reader.close();

        } catch (Exception ex) { ex.printStackTrace(); return; }

        this.store.saveText(parentId, buf.toString(), true, true);
    }

    private void resetCounters(boolean first) {
        this.dirCount  = 0;
        this.otherCount   = 0;
        this.archiveCount  = 0;
        this.processedCount   = 0;
        this.lastReportedCount  = 0;
        if (first) { this.initialCount  = 0; this.totalBytes   = 0L; }
    }

    @Override
    public void run() {
        resetCounters(true);

        if (!this.sourceDir.isDirectory()) return;

        LocaleStrings loc  = LocaleStrings.getInstance();
        int answer;

        if (this.verifyFirst) {
            String heading  = loc.getText(XorStringDecoder.decode(""));
            if ((answer = Launcher.showConfirmDialog(
                    (Object) loc.getText(XorStringDecoder.decode("")), heading, 0
                    )) != 0) {
                return;
            }
        }

        FileHandler.setScanning(true);

        try {
            if (this.verifyFirst) {
                // Counting pass: nothing is imported yet
                this.scanDirectory(this.targetFolder, this.sourceDir, true);
                this.initialCount  = this.dirCount;

                String heading  = loc.getText(XorStringDecoder.decode(""));
                String msg   = loc.getText(XorStringDecoder.decode(""));
                msg  = loc.replaceText(msg, XorStringDecoder.decode(""), Integer.toString(this.dirCount));
                msg  = loc.replaceText(msg, XorStringDecoder.decode(""), Integer.toString(this.otherCount));

                if ((answer = Launcher.showConfirmDialog((Object) loc.replaceText(msg,
                        XorStringDecoder.decode(""), Integer.toString(this.archiveCount)),
                        heading, 2
                        )) != 0) {
                    FileHandler.setScanning(false);
                    return;
                }
            }

            resetCounters(false);
            // Adds a 1% margin to the scanned size before the space check
            this.totalBytes  = (long) (this.totalBytes + this.totalBytes * 0.01);

            if (!DialogHelper.hasMinimumSize(this.totalBytes,
                    new File(this.store.getRootPath(this.targetFolder)))) {

                Launcher.showMessageWithType(loc.getText(XorStringDecoder.decode("")),
                        loc.getText(XorStringDecoder.decode("")),
                        2
                        );
                FileHandler.setScanning(false);
                return;
            }

            // the import's tasks form one group, begun past the early returns; commit() below ends it
            try {
                TaskQueue.forWindow(this.progressView)
                        .begin(this.progressView.getSession().getBrainDatabase());
            } catch (Exception ex) { ex.printStackTrace(); }
            this.progressView.openFile(loc.getText(XorStringDecoder.decode("")), false);

            boolean removeEvents  = false;

            // Large imports run with updates switched off
            if (this.dirCount > FILE_LIMIT) {
                this.store.setEnabledAll(false);
                removeEvents   = true;
            }
            try {
                this.scanDirectory(this.targetFolder, this.sourceDir, false);
            } catch (Exception ex) { ex.printStackTrace(); }

            if (removeEvents) {
                this.store.setEnabledAll(true);

                ArchiveWriter writer  = new ArchiveWriter(this.store.getParentFacade());
                writer.open();
                writer.write(new StringBuilder(XorStringDecoder.decode("")).append(new Date())
                		.append(XorStringDecoder.decode("")).toString()
                        );
                writer.close();

                ToggleItem toggle  = new ToggleItem(writer, this, 0);
                EventBus bus  = EventBus.getInstance();

                writer.write(new StringBuilder(XorStringDecoder.decode("")).append(toggle)
						.append(XorStringDecoder.decode("")).toString()
                        );
                bus.post(toggle);
            }
        } catch (CacheException ex) {
            // Scan aborted; the user has already been shown a message
            ;

        } catch (Exception ex) { ex.printStackTrace(); }

        this.progressView.openFile(null, false);
        this.progressView.runStartup();

        FileHandler.setScanning(false);
        FileHandler.setCancelled(false);

        TaskQueue.forWindow(this.progressView).commit();
    }

    private void scanDirectory(Value parentId, File dir, boolean firstPass)
            throws CacheException {
        if (FileHandler.isCancelled()) return;

        File[]   files;
        String   heading;
        String   path;
        String   extension;
        LocaleStrings loc  = LocaleStrings.getInstance();

        this.processedCount  = this.dirCount + this.otherCount + this.archiveCount;

        if ((this.processedCount - this.lastReportedCount) >= 1) {
            this.lastReportedCount   = this.processedCount;

            if (firstPass) {
                heading  = loc.getText(XorStringDecoder.decode(""));

                this.progressView.openFile(heading, false);
            } else {
                heading  = loc.getText(XorStringDecoder.decode(""));
                heading  = loc.replaceText(heading, XorStringDecoder.decode(""), Integer.toString(this.dirCount));
                heading  = loc.replaceText(heading, XorStringDecoder.decode(""), Integer.toString(this.initialCount));
                heading  = loc.replaceText(heading, XorStringDecoder.decode(""),
                        Integer.toString(this.otherCount + this.archiveCount)
                        );
                this.progressView.openFile(heading, false);
            }
        }

        Value folderTarget  = null;

        if (!firstPass) folderTarget   = this.openEntry(parentId, dir).getValue();

        ++this.dirCount;

        if ((files = dir.listFiles()) == null) return;

        for (int i = 0; i < files.length; i++) {
            extension  = files[i].getName().toLowerCase();

            if (extension.endsWith(XorStringDecoder.decode("")) || extension.endsWith(XorStringDecoder.decode(""))
            		|| extension.endsWith(XorStringDecoder.decode(""))
            		|| extension.endsWith(XorStringDecoder.decode(""))) {
                Launcher.showDefaultMessage(loc.getText(XorStringDecoder.decode("")));
                throw new CacheException();
            }
            if (files[i].isDirectory()) this.scanDirectory(folderTarget, files[i], firstPass);
        }

        for (int i = 0; i < files.length; i++) {
            extension  = files[i].getName().toLowerCase();

            if (!files[i].isFile()) continue;

            this.totalBytes += files[i].length();

            if (extension.endsWith(XorStringDecoder.decode(""))) {
                if (!firstPass) this.importNamedFile(folderTarget, files[i]);
                ++this.archiveCount;
            } else if (extension.endsWith(XorStringDecoder.decode(""))) {
                if (!firstPass) {
                    path  = WindowsShell.resolveShortcutTarget(files[i]);
                    this.store.importFile(folderTarget, new File(path), false, false);
                }
                ++this.otherCount;
            } else if (files[i].getName().equals(XorStringDecoder.decode(""))) {
                if (!firstPass) this.importTextFile(folderTarget, files[i]);
            } else {
                if (!firstPass) this.importOther(folderTarget, files[i]);
                ++this.otherCount;
            }
        }

        if (!firstPass) this.store.setFlagFor2(folderTarget, true);
    }

    private void importNamedFile(Value parentId, File file) {
        String text;
        text   = file.getName();
        // Drops the four-character extension from the name
        text   = text.substring(0, text.length() - 4);
        this.store.copyWithName(parentId, PathUtils.normalize(file.getAbsolutePath()), text, false);
    }

    private void importOther(Value parentId, File file) {
        monitor.handle(parentId, file, null);
    }
}
