// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog: the native Windows file dialog, which this host cannot show.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class OpenSaveFileDialog {

    private final Options options = new Options();
    private final List files = new ArrayList();
    private final String title;

    public OpenSaveFileDialog(Window owner, String title, String folder) {
        this.title = title;
    }

    public Options getOptions() {
        return options;
    }

    public void setFilter(String filter) {
    }

    public boolean getOpenFileName() {
        throw new UnsupportedOperationException("the Windows file dialog \"" + title + "\" cannot be shown on this host");
    }

    public List getFiles() {
        return files;
    }

    /** Dialog flags. */
    public static class Options {

        public void setMultiselectionAllowed(boolean allowed) {
        }
    }
}
