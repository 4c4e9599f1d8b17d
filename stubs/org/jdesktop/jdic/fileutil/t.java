// Stand-in for the renamed JDIC file utility used by FileTrash; moves a file to the trash with java.awt.Desktop.
package org.jdesktop.jdic.fileutil;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class t {
    public void F(File file) throws IOException {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MOVE_TO_TRASH)
                || !Desktop.getDesktop().moveToTrash(file)) {
            throw new IOException(file.getPath());
        }
    }
}
