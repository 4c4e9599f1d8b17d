// Stand-in for the JNI wrapper library's com.jniwrapper.win32.io.FileSystemEvent: one change in a watched folder (actions as FILE_ACTION_*: 1 added, 2 removed, 3 modified).
package com.jniwrapper.win32.io;

public class FileSystemEvent {

    public static final int FILE_ADDED = 1;
    public static final int FILE_REMOVED = 2;
    public static final int FILE_MODIFIED = 3;

    private final int action;
    private final FileInfo fileInfo;

    public FileSystemEvent(int action, String fileName) {
        this.action = action;
        this.fileInfo = new FileInfo(fileName);
    }

    public int getAction() {
        return action;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    /** The file the change is about. */
    public static class FileInfo {

        private final String fileName;

        FileInfo(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
