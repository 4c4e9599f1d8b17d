package com.evnorex.common.model;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ImportRecord;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The attachments of a brain's thoughts: their ATTACHMENTS rows and the
 * files under the brain's attachment folder, one folder a thought.
 */
public final class ItemStore {

    private final IndexManager db;

    // runs the queries
    private final BrainNode node;

    public ItemStore(IndexManager db) {
        this.db = db;
        this.node = new BrainNode(db);
    }

    private Integer owner() {
        return Integer.valueOf(db.getOwnerId());
    }

    private static Integer id(Value key) {
        return Integer.valueOf(ValueUtil.parseIntValue(key));
    }

    private static int[] toArray(List<Integer> ids) {
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i).intValue();
        }
        return result;
    }

    /**
     * Answers the file a stored path names: relative paths lie under the
     * attachment folder
     */
    private File resolve(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(db.getDataDir(), path);
    }

    public int[] getIds(Value vkey) {
        return toArray(node.ids(TextFormat.attachmentIdsSql(), owner(), id(vkey)));
    }

    public int[] getPathIds(Value nodekey) {
        return toArray(node.ids(TextFormat.attachmentPathIdsSql(), owner(), id(nodekey)));
    }

    public int[] getFileIds(Value nodekey) {
        return toArray(node.ids(TextFormat.attachmentIdsOfModeSql(), owner(), id(nodekey), Integer.valueOf(1), Integer.valueOf(3)));
    }

    public File getFileAt(int depth) {
        String path = node.text(TextFormat.filePathQuery(), owner(), Integer.valueOf(depth));
        return path == null ? null : resolve(path);
    }

    public String getKeyAt(int i) {
        return node.text(TextFormat.attachmentNameSql(), owner(), Integer.valueOf(i));
    }

    public String getStatusLabel(int index) {
        return node.text(TextFormat.itemValueQuery(), owner(), Integer.valueOf(index));
    }

    public ImportRecord getIcon(int i) {
        String name = getKeyAt(i);
        if (name == null) {
            return null;
        }
        int mode = node.count(TextFormat.attachmentModeSql(), owner(), Integer.valueOf(i));
        String path = node.text(TextFormat.filePathQuery(), owner(), Integer.valueOf(i));
        return new ImportRecord(mode, path == null ? 0 : resolve(path).length(), name);
    }

    /**
     * Answers whether an attachment of the brain lies at the path
     */
    public boolean isStored(String path) {
        return node.count(TextFormat.countSamePathSql(), owner(), db.normalizePath(new File(path))) > 0;
    }

    /**
     * Answers the files in the thought's folder (the copy paths put them there
     * with no row) and its linked files that are still there
     */
    public File[] getFiles(Value vkey) {
        Set<File> files = new LinkedHashSet<File>(Arrays.asList(listFiles(vkey)));
        for (int fileId : getFileIds(vkey)) {
            File file = getFileAt(fileId);
            if (file != null && file.exists()) {
                files.add(file);
            }
        }
        return files.toArray(new File[files.size()]);
    }

    /**
     * Answers the stored paths of the thought's attachments, adding their ids
     * to fileIds when it is given
     */
    public String[] getPaths(Value nodekey, Vector fileIds) {
        int[] ids = getPathIds(nodekey);
        String[] paths = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            paths[i] = node.text(TextFormat.filePathQuery(), owner(), Integer.valueOf(ids[i]));
            if (fileIds != null) {
                fileIds.add(Integer.valueOf(ids[i]));
            }
        }
        return paths;
    }

    public List getFileMetadata(Value nodekey) {
        List<FileMetadata> result = new ArrayList<FileMetadata>();
        for (int fileId : getIds(nodekey)) {
            Integer row = Integer.valueOf(fileId);
            String path = node.text(TextFormat.filePathQuery(), owner(), row);
            String name = getKeyAt(fileId);
            File file = path == null ? null : resolve(path);
            result.add(new FileMetadata(fileId, path != null ? path : String.valueOf(fileId), name, name,
                    node.date(TextFormat.fileCreatedQuery(), owner(), row), node.date(TextFormat.fileModifiedQuery(), owner(), row),
                    node.count(TextFormat.attachmentModeSql(), owner(), row), 0, file == null ? 0L : file.length()));
        }
        return result;
    }

    public boolean isEmpty(Value nodekey) {
        return node.count(TextFormat.attachmentCountSql(), owner(), id(nodekey)) == 0;
    }

    /**
     * Answers whether the thought is the home thought of the brain
     */
    public boolean isSelected(Value nodekey) {
        int databaseId = node.count(TextFormat.selectDatabaseId());
        return node.count(TextFormat.selectHomeThoughtId(), Integer.valueOf(databaseId)) == id(nodekey).intValue();
    }

    public boolean isValidKey(String key) {
        return IndexManager.isValidName(key);
    }

    public List<Integer> listChildren(Value key, boolean liveOnly) {
        return node.ids(liveOnly ? TextFormat.liveChildIdsSql() : TextFormat.childIdsSql(), owner(), id(key));
    }

    /**
     * Answers the attachment folder of the thought
     */
    public String getRootPath(Value key) {
        return new File(db.getDataDir(), String.valueOf(id(key))).getAbsolutePath();
    }

    private File[] list(Value nodekey, final boolean folders) {
        File[] found = new File(getRootPath(nodekey)).listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.isDirectory() == folders;
            }
        });
        return found == null ? new File[0] : found;
    }

    public File[] listFiles(Value nodekey) {
        return list(nodekey, false);
    }

    public File[] listDirs(Value nodekey) {
        return list(nodekey, true);
    }

    /**
     * Answers the folders that hold the thought's attached files
     */
    public File[] listDirsOf(Value nodekey) {
        Set<File> dirs = new LinkedHashSet<File>();
        for (File file : getFiles(nodekey)) {
            dirs.add(file.getAbsoluteFile().getParentFile());
        }
        return dirs.toArray(new File[dirs.size()]);
    }

    /**
     * Answers the thought the attachment belongs to
     */
    public Value getOwner(int fileId) {
        Object thought = node.first(TextFormat.attachmentThoughtSql(), owner(), Integer.valueOf(fileId));
        return thought == null ? null : ValueUtil.newIntegerValue(((Number) thought).intValue());
    }

    /**
     * Answers the stored path of the attachment, as written
     */
    public String getTarget(int fileId) {
        return node.text(TextFormat.filePathQuery(), owner(), Integer.valueOf(fileId));
    }
}
