// Stand-in for the JNI wrapper library's com.jniwrapper.win32.io.FileSystem: drive queries, answered from what Java sees of this host's file stores.
package com.jniwrapper.win32.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;

public class FileSystem {

    public static DriveType getDriveType(File root) {
        if (root == null || !root.exists()) {
            return DriveType.NO_ROOT_DIR;
        }
        try {
            FileStore store = Files.getFileStore(root.toPath());
            String type = store.type().toLowerCase();
            if (type.startsWith("nfs") || type.startsWith("cifs") || type.startsWith("smb") || type.contains("fuse.sshfs")) {
                return DriveType.REMOTE;
            }
            if (type.equals("iso9660") || type.equals("udf")) {
                return DriveType.CDROM;
            }
            if (type.equals("tmpfs") || type.equals("ramfs")) {
                return DriveType.RAMDISK;
            }
            if (type.equals("vfat") || type.equals("exfat")) {
                return DriveType.REMOVABLE;
            }
            return DriveType.FIXED;
        } catch (IOException e) {
            return DriveType.UNKNOWN;
        }
    }

    public static long getDiskTotalSize(String root) {
        return new File(root).getTotalSpace();
    }

    /** The kind of a drive (GetDriveType). */
    public static final class DriveType {
        public static final DriveType UNKNOWN = new DriveType();
        public static final DriveType NO_ROOT_DIR = new DriveType();
        public static final DriveType REMOVABLE = new DriveType();
        public static final DriveType FIXED = new DriveType();
        public static final DriveType REMOTE = new DriveType();
        public static final DriveType CDROM = new DriveType();
        public static final DriveType RAMDISK = new DriveType();

        private DriveType() {
        }
    }
}
