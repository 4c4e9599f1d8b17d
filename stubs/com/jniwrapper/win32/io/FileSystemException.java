// Stand-in for the JNI wrapper library's com.jniwrapper.win32.io.FileSystemException: a folder could not be watched.
package com.jniwrapper.win32.io;

public class FileSystemException extends Exception {

}
