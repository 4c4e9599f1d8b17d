package com.evnorex.personal.system;

import java.io.IOException;

/**
 * Opens files and addresses with the programs of the system the application runs on.
 */
public interface DialogProvider {

    /** Opens a local file or folder with its program. */
    void openPath(String path) throws IOException;

    /** Opens a web address. */
    void openUrl(String url) throws IOException;

    /** Asks the user for the program to open the file or address with, then runs it. */
    void openWithChooser(String path) throws IOException;

    /** Refuses an operation this system cannot do. */
    void rejectOperation(String key, String reason) throws Exception;
}
