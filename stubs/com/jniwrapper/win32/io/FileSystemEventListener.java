// Stand-in for the JNI wrapper library's com.jniwrapper.win32.io.FileSystemEventListener: told of changes in a watched folder.
package com.jniwrapper.win32.io;

public interface FileSystemEventListener {

    void handle(FileSystemEvent event);
}
