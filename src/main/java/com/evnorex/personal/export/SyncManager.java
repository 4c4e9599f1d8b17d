package com.evnorex.personal.export;

import com.evnorex.personal.desktop.CacheSyncWatcher;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.jniwrapper.win32.io.FileSystemEvent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Looks through the watcher's folder when the watcher itself cannot watch it: on every
 * sync poll interval, each file that came into the folder since the last look is handed
 * to the listener as an added file.
 */
public final class SyncManager {

    private static SyncManager instance;

    private Timer timer;

    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public synchronized void setListener(final CacheSyncWatcher listener) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listener == null) {
            return;
        }
        final File dir = new File(listener.getPath());
        final Set<String> seen = list(dir);
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Set<String> names = list(dir);
                for (String name : names) {
                    if (!seen.contains(name)) {
                        listener.handle(new FileSystemEvent(FileSystemEvent.FILE_ADDED, new File(dir, name).getPath()));
                    }
                }
                seen.clear();
                seen.addAll(names);
            }
        }, DatabaseSyncer.pollIntervalSeconds * 1000L, DatabaseSyncer.pollIntervalSeconds * 1000L);
    }

    private static Set<String> list(File dir) {
        String[] names = dir.list();
        return names == null ? new HashSet<String>() : new HashSet<String>(Arrays.asList(names));
    }
}
