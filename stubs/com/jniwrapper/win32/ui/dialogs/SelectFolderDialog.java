// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.dialogs.SelectFolderDialog: the native Windows folder dialog, which this host cannot show.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;

public class SelectFolderDialog {

    private String folder;
    private String title;

    public SelectFolderDialog(Window owner) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public boolean execute() {
        throw new UnsupportedOperationException("the Windows folder dialog \"" + title + "\" cannot be shown on this host");
    }
}
