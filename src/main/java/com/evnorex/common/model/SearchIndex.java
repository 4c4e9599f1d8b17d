package com.evnorex.common.model;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ProgressThread;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The file side of a brain's thoughts: copies, moves, renames and deletes
 * attached files together with their ATTACHMENTS rows, and keeps the index
 * date of the thoughts.
 */
public final class SearchIndex {

    private static final Logger log = LoggerFactory.getLogger(SearchIndex.class);

    // the bit of THOUGHTS.FLAGS set while a thought holds files
    public static final int FLAG_FILES = 16;

    private final BrainNode model;

    private final IndexManager db;

    private final ItemStore store;

    public SearchIndex(BrainNode model) {
        this.model = model;
        this.db = model.getIndexManager();
        this.store = new ItemStore(db);
    }

    private Integer owner() {
        return Integer.valueOf(db.getOwnerId());
    }

    private static Integer id(Value key) {
        return Integer.valueOf(ValueUtil.parseIntValue(key));
    }

    private File folderOf(Value node) {
        return new File(store.getRootPath(node));
    }

    private boolean copy(File src, File dest, boolean replace) {
        try {
            dest.getAbsoluteFile().getParentFile().mkdirs();
            if (src.isDirectory() && !src.getAbsoluteFile().equals(dest.getAbsoluteFile())) {
                FileUtils.copyDirectory(src, dest); // Files.copy makes an empty folder
            } else if (replace) {
                Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(src.toPath(), dest.toPath());
            }
            return true;
        } catch (IOException | IllegalArgumentException e) { // commons-io refuses a folder onto itself or onto a file this way
            log.error(src + " -> " + dest, e);
            return false;
        }
    }

    private boolean move(File src, File dest) {
        try {
            dest.getAbsoluteFile().getParentFile().mkdirs();
            Files.move(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            log.error(src + " -> " + dest, e);
            return false;
        }
    }

    /**
     * Answers the id of the thought's attachment row of that name, or -1
     */
    private int rowOf(Value node, String filename) {
        List<Integer> ids = model.ids(TextFormat.attachmentIdByNameSql(), owner(), id(node), filename);
        return ids.isEmpty() ? -1 : ids.get(0).intValue();
    }

    private void addRow(Value node, File file, int mode) {
        model.insert(TextFormat.insertAttachmentSql(), owner(), id(node), file.getName(), db.normalizePath(file), Integer.valueOf(mode));
        setFlagFor2(node, true);
    }

    // files of a thought

    public boolean importFile(Value node, File src, String name, boolean replace, boolean move) {
        File dest = new File(folderOf(node), name != null ? name : src.getName());
        if (dest.exists() && !replace) {
            return false;
        }
        if (!(move ? move(src, dest) : copy(src, dest, replace))) {
            return false;
        }
        if (rowOf(node, dest.getName()) == -1) {
            addRow(node, dest, 1);
        }
        return true;
    }

    /**
     * Records the file at the path as an attachment of the thought, where it
     * lies
     */
    public void addPath(Value node, String path) {
        File file = new File(path);
        if (rowOf(node, file.getName()) == -1) {
            addRow(node, file, 3);
        }
    }

    /**
     * Records a web address as an attachment of the thought under the name
     * (mode 2: no file of the brain folder); an address kept under the name
     * is replaced when asked
     */
    public void addLink(Value node, String name, String url, boolean replace) {
        int row = rowOf(node, name);
        if (row == -1) {
            model.insert(TextFormat.insertAttachmentSql(), owner(), id(node), name, url, Integer.valueOf(2));
            setFlagFor2(node, true);
        } else if (replace) {
            model.update(TextFormat.fileInfoUpdateByIdSql(), name, url, owner(), Integer.valueOf(row));
        }
    }

    /** Names the web address kept with the thought (its PATH) after the page title */
    public void setLinkTitle(Value node, String url, String title) {
        model.update(TextFormat.linkTitleUpdateSql(), title, owner(), id(node), url);
    }

    /** The attachment id of the thought's file at the path, or -1 */
    public int getFileId(Value node, String path) {
        return rowOf(node, new File(path).getName());
    }

    /** Renames the thought's file (sourceDir) to the path the file list names (filename) */
    public boolean exportFile(Value nodekey, File sourceDir, File filename) {
        return moveFile(nodekey, sourceDir, filename);
    }

    public boolean moveFile(Value host, File src, File dest) {
        if (dest.exists() && !dest.equals(src) || !move(src, dest)) {
            return false;
        }
        int row = rowOf(host, src.getName());
        if (row != -1) {
            model.update(TextFormat.fileInfoUpdateByIdSql(), dest.getName(), db.normalizePath(dest), owner(), Integer.valueOf(row));
        }
        return true;
    }

    public boolean copyFileWith(Value node, File srcPath, File destPath, boolean flag) {
        return copy(srcPath, destPath, flag);
    }

    public void copyFileTo(File srcPath, File destPath) {
        copy(srcPath, destPath, true);
    }

    /** Keeps the path or address (filename) with the thought under the new name, as its callers hand them */
    public void copyWithName(Value node, String filename, String srcPath, String newFilename, boolean replace) {
        addLink(node, newFilename, filename, replace);
    }

    /**
     * Answers whether the source can be copied to the destination without
     * overwriting a file
     */
    public boolean checkFiles(Value vkey, File srcPath, File destPath) {
        return srcPath.exists() && !destPath.exists();
    }

    /**
     * Answers whether the thought's file can take the new name
     */
    public boolean checkNames(Value nodekey, String filename, String newFilename) {
        File folder = folderOf(nodekey);
        return IndexManager.isValidName(newFilename) && new File(folder, filename).exists() && !new File(folder, newFilename).exists();
    }

    public boolean renameFile(Value nodekey, String filename, String newFilename) {
        File src = new File(folderOf(nodekey), filename);
        return moveFile(nodekey, src, new File(src.getParentFile(), newFilename));
    }

    public boolean removeFiles(Value nodekey, String filename, String srcPath) {
        File file = new File(srcPath != null ? new File(srcPath) : folderOf(nodekey), filename);
        if (file.exists() && !file.delete()) {
            return false;
        }
        return deleteEntry(nodekey, filename, srcPath);
    }

    /**
     * Drops the attachment row of the file, leaving the file
     */
    public boolean deleteEntry(Value nodekey, String filename, String resourcePath) {
        int row = rowOf(nodekey, filename);
        return row != -1 && model.update(TextFormat.deleteAttachmentSql(), owner(), Integer.valueOf(row)) > 0;
    }

    /**
     * Drops the attachment rows of the thought's files that are gone
     */
    public void deleteFiles(Value nodekey) {
        for (int fileId : store.getFileIds(nodekey)) {
            File file = store.getFileAt(fileId);
            if (file == null || !file.exists()) {
                model.update(TextFormat.deleteAttachmentSql(), owner(), Integer.valueOf(fileId));
            }
        }
        if (store.getPathIds(nodekey).length == 0) {
            setFlagFor2(nodekey, false);
        }
    }

    /**
     * Takes the change dates of the thought's attachment rows from their files
     */
    public void updateLink(Value nodekey) {
        for (int fileId : store.getPathIds(nodekey)) {
            File file = store.getFileAt(fileId);
            if (file.exists()) {
                model.update(TextFormat.pathDateQuery(), db.normalizePath(file), new java.util.Date(file.lastModified()), Integer.valueOf(fileId));
            }
        }
    }

    public void setFlagFor2(Value vkey, boolean yesNo) {
        if (yesNo) {
            model.update(TextFormat.setFlagsSql(), Integer.valueOf(FLAG_FILES), owner(), id(vkey));
        } else {
            model.update(TextFormat.keepFlagsSql(), Integer.valueOf(~FLAG_FILES), owner(), id(vkey));
        }
    }

    // the thought and its links

    /** Drops the thought's attachment row of the path or address, which moved to another thought */
    public void renameNode(Value vkey, String value) {
        for (String path : new String[] { value, db.normalizePath(new File(value)) }) {
            for (int row : model.ids(TextFormat.attachmentIdByPathSql(), owner(), id(vkey), path)) {
                model.update(TextFormat.deleteAttachmentSql(), owner(), Integer.valueOf(row));
            }
        }
    }

    public void setDepth(Value val, int max) {
        model.update(TextFormat.linkDepthOfParentSql(), Integer.valueOf(max), owner(), id(val));
    }

    public void removeDepth(int prefsPlace) {
        model.update(TextFormat.clearLinkDepthSql(), owner(), Integer.valueOf(prefsPlace));
    }

    // whole brain

    /**
     * Answers the ids of the thoughts that hold attachments
     */
    public int[] getChildIds(ProgressThread thread) {
        List<Integer> ids = model.ids(TextFormat.thoughtsWithAttachmentsSql(), owner());
        int[] result = new int[ids.size()];
        thread.setProgress(100); // the bar's maximum; the steps are in percent
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i).intValue();
            thread.addProgress((i + 1) * 100 / ids.size());
        }
        return result;
    }

    /**
     * Answers how many attachment rows name a file that is gone
     */
    public int countRecord(ProgressThread thread) {
        int missing = 0;
        int[] thoughts = getChildIds(thread);
        for (int i = 0; i < thoughts.length; i++) {
            for (int fileId : store.getPathIds(ValueUtil.newIntegerValue(thoughts[i]))) {
                if (!store.getFileAt(fileId).exists()) {
                    missing++;
                }
            }
            thread.addProgress((i + 1) * 100 / thoughts.length);
        }
        return missing;
    }

    // index dates

    public void update(Value locator) {
        index(locator, true);
    }

    /**
     * Marks the thought indexed now, or not indexed
     */
    public void index(Value locator, boolean indexed) {
        model.update(indexed ? TextFormat.markIndexedSql() : TextFormat.clearIndexedSql(), owner(), id(locator));
    }

    /**
     * Marks every thought of the brain indexed, telling the thread how far
     * it got
     */
    public void rebuild(ProgressThread pt) {
        for (Value key : model.listIds(Integer.MAX_VALUE, false)) {
            index(key, true);
        }
        pt.setProgress(100);
    }
}
