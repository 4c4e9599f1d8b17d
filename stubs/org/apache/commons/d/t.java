// Stand-in for the renamed commons-io FileUtils statics used by the project's files; hands on to org.apache.commons.io.FileUtils.
package org.apache.commons.d;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class t {
    public static void F(File source, File target) throws IOException {
        FileUtils.copyFile(source, target);
    }

    public static void B(File source, File targetDir, boolean preserveDate) throws IOException {
        FileUtils.copyFileToDirectory(source, targetDir, preserveDate);
    }

    public static void b(File sourceDir, File targetDir) throws IOException {
        FileUtils.copyDirectory(sourceDir, targetDir);
    }

    public static void M(File source, File target) throws IOException {
        FileUtils.moveFile(source, target);
    }

    public static void g(File file) throws IOException {
        FileUtils.forceDelete(file);
    }

    public static void h(File dir) throws IOException {
        FileUtils.deleteDirectory(dir);
    }

    public static void G(File file) throws IOException {
        FileUtils.touch(file);
    }
}
