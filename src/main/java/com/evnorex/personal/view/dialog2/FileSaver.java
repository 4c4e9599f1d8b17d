/*
 * Writes a filter's string form to the page file that PageFiles resolves for a name. Any existing
 * file is replaced, and missing parent folders are created first. It returns true only after the
 * write succeeds. A null filter or an unresolved file gives false, and I/O errors are thrown to
 * the caller.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;

import java.io.File;
import java.io.FileWriter;

final class FileSaver {
    public boolean save(ConnectionSource source, SearchFilter filter, String fileName) throws Exception {
        boolean completed = false;
        File output = null;

        if (filter != null) {
            output = PageFiles.pageFile(source, fileName);

            if (output != null) {
                // 检查文件是否存在
                if (!output.exists()) {
                    File parent = output.getParentFile();

                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                } else {
                    // 删除现有文件
                    output.delete();
                }

                // 创建文件
                output.createNewFile();
                FileWriter writer = null;

                try {
                    writer = new FileWriter(output, false); // 写时覆盖
                    writer.write(filter.toString());
                    // Set only after write returns, so a failed write never reports success.
                    completed = true;
                } finally {
                    // Closing in finally releases the file handle even when write throws.
                    if (writer != null) writer.close();
                }
            }
        }

        return completed;
    }
}
