// Stand-in for the JNI wrapper library's com.jniwrapper.win32.io.FileSystemWatcher: watches a folder, here through Java's WatchService.
package com.jniwrapper.win32.io;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileSystemWatcher {

    private final String path;
    private final List<FileSystemEventListener> listeners = new CopyOnWriteArrayList<FileSystemEventListener>();
    private WatchService service;

    public FileSystemWatcher(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean isWatching() {
        return service != null;
    }

    /** Adds the listener; the first one starts the watch. */
    public synchronized void addFileSystemListener(FileSystemEventListener listener) {
        listeners.add(listener);
        if (service == null) {
            start();
        }
    }

    /** Removes the listener; the watch stops when none is left. */
    public synchronized void removeFileSystemListener(FileSystemEventListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && service != null) {
            try {
                service.close();
            } catch (IOException e) {
                // closing only ends the watch
            }
            service = null;
        }
    }

    private void start() {
        final Path dir = Paths.get(path);
        final WatchService ws;
        try {
            ws = FileSystems.getDefault().newWatchService();
            dir.register(ws, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
        } catch (IOException e) {
            return;
        }
        service = ws;
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    WatchKey key = ws.take();
                    for (WatchEvent<?> e : key.pollEvents()) {
                        if (e.kind() == StandardWatchEventKinds.OVERFLOW) {
                            continue;
                        }
                        // Only actions 1 to 3 come out here: Java reports a rename as a removal
                        // plus an addition, whereas Windows reports rename actions 4 and 5.
                        int action = e.kind() == StandardWatchEventKinds.ENTRY_CREATE ? FileSystemEvent.FILE_ADDED
                                : e.kind() == StandardWatchEventKinds.ENTRY_DELETE ? FileSystemEvent.FILE_REMOVED
                                : FileSystemEvent.FILE_MODIFIED;
                        FileSystemEvent event = new FileSystemEvent(action, dir.resolve((Path) e.context()).toString());
                        for (FileSystemEventListener l : listeners) {
                            l.handle(event);
                        }
                    }
                    key.reset();
                }
            } catch (InterruptedException | ClosedWatchServiceException e) {
                // the watch was stopped
            }
        }, "FileSystemWatcher " + path);
        t.setDaemon(true);
        t.start();
    }
}
