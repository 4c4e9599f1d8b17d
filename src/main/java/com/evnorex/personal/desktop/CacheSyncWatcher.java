package com.evnorex.personal.desktop;

import com.jniwrapper.win32.io.FileSystemEvent;
import com.jniwrapper.win32.io.FileSystemEventListener;
import com.jniwrapper.win32.io.FileSystemException;
import com.jniwrapper.win32.io.FileSystemWatcher;
import com.evnorex.id.Value;
import com.evnorex.personal.export.FolderScanTask;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.SyncManager;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class CacheSyncWatcher extends FileSystemWatcher implements FileSystemEventListener {

    public static final String SKIP_NAME = XorStringDecoder.decode("");
    public static final String PREFIX = XorStringDecoder.decode("");
    public static final String TEMP_EXT = XorStringDecoder.decode("");

    private static MainWindow window;
    private static CacheSyncWatcher instance;
    private static boolean remoteMode;
    private static boolean enabled;
    static final Logger LOG = LoggerFactory.getLogger(CacheSyncWatcher.class);
    private File watchDir;
    private List failedFiles;

    private synchronized void processFile(File file) {
        if (!window.hasDocument()) {
            return;
        }

        for (int i = 0; i < failedFiles.size(); i++) {
            if (file.equals(failedFiles.get(i))) {
                return;
            }
        }

        if (!file.exists() || file.getName().equalsIgnoreCase(XorStringDecoder.decode(""))) {
            return;
        }
        LOG.info(XorStringDecoder.decode("") + file);
        ModelFacade svc = new ModelFacade(window);
        Value initialV = null;
        if (remoteMode) {
            initialV = window.getConfig().getActiveId();
        } else {
            initialV = window.getInitialNode();
        }
        if (file.isFile()) {
            File vdir = new File(svc.getRootPath(initialV)).getAbsoluteFile();
            boolean result = FileCopier2.copyFile(file, new File(vdir, file.getName()));
            if (!result) {
                LOG.error(XorStringDecoder.decode("") + file.getAbsolutePath());

                failedFiles.add(file);
            }
        } else if (file.isDirectory()) {
            // wait until the folder's file count stops changing before importing it
            int count = countFiles(file);
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }
                int currentCount = countFiles(file);
                if (currentCount == count) {
                    break;
                } else {
                    count = currentCount;
                    LOG.info(XorStringDecoder.decode(""));
                }
            }
            final FolderScanTask aTask = new FolderScanTask(window, initialV, file.getAbsolutePath(), false);

            aTask.run();
        }
        if (file.isDirectory()) {
            deleteRecursive(file);
            if (file.exists()) {
                failedFiles.add(file);
            }
        }
        window.showNodeAndRefresh(initialV, true);
        String href = svc.getUrl(initialV);
        final String url = file.getName() + XorStringDecoder.decode("")
                + LocaleStrings.getInstance().getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + href;
        window.openPath(url);
    }

    public void processExistingFiles() {
        File[] files = watchDir.listFiles();

        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            processFile(files[i]);
        }
    }

    private static String resolveWatchPath() {
        if (DialogHelper.detectMode() == 1) {
            return Launcher.getUserDir() + XorStringDecoder.decode("") + XorStringDecoder.decode("");

        } else if (DialogHelper.detectMode() == 2) {
            return null;

        }
        return null;
    }

    public void handle(FileSystemEvent event) {
        if (event.getAction() == 1) {
            final String fn = event.getFileInfo().getFileName();
            File file = new File(fn);
            processFile(file);
        }

    }

    private static boolean deleteRecursive(File path) {
        if (path.isDirectory()) {
            String[] fileNames = path.list();
            String[] names = fileNames;
            int count = fileNames != null ? fileNames.length : 0;

            for (int i = 0; i < count; ++i) {
                String f = names[i];
                if (!deleteRecursive(new File(path, f))) {
                    return false;
                }
            }
        }
        return path.delete();
    }

    private CacheSyncWatcher(String path) {
        super(path);
        failedFiles = new ArrayList();
        watchDir = new File(path);
    }

    private void cleanDirectory() {
        File[] fileNames = watchDir.listFiles();
        for (int i = 0; i < fileNames.length; i++) {
            File f = fileNames[i];
            if (f.isDirectory()) {
                deleteRecursive(f);
            } else {
                f.delete();
            }
            if (f.exists()) {
                failedFiles.add(f);
            }
        }
    }

    public void start() throws FileSystemException {
        cleanDirectory();
        registerWatcher();
    }

    private void registerWatcher() {
        if (enabled) {
            this.addFileSystemListener(this);
            File dir = new File(super.getPath());
            LOG.info(XorStringDecoder.decode("") + super.getPath() + XorStringDecoder.decode("") + super.isWatching() + XorStringDecoder.decode("") + dir.exists());
            if (!isWatching()) {
                LOG.error(XorStringDecoder.decode(""));
                setEnabled(false);
            }
        } else {
            SyncManager.getInstance().setListener(CacheSyncWatcher.instance);
        }
    }

    private static void setEnabled(boolean val) {
        if (enabled == val) {
            return;
        }
        enabled = val;
        if (val) {
            SyncManager.getInstance().setListener((CacheSyncWatcher) null);
            CacheSyncWatcher.instance.addFileSystemListener(CacheSyncWatcher.instance);
        } else {
            CacheSyncWatcher.instance.removeFileSystemListener(CacheSyncWatcher.instance);
            SyncManager.getInstance().setListener(CacheSyncWatcher.instance);
        }
    }

    public static void setMode(String mode) {
        if (mode.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            remoteMode = true;
        } else {
            remoteMode = false;
        }
    }

    public static void initialize(MainWindow mwnd) throws FileSystemException {
        window = mwnd;
        ModelFacade svc = new ModelFacade(mwnd);
        String currentLocale = svc.getLocale();
        backupFile(currentLocale);
        String dirPath = findWatchPath();
        if (dirPath == null) {
            return;
        }
        if (instance == null) {
            instance = new CacheSyncWatcher(dirPath);
            CacheSyncWatcher.instance.start();
        }

    }

    private static int countFiles(File dir) {
        int count = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            int i = 0;
            for (; files != null && i < files.length; ++i) {
                if (files[i].isDirectory()) {
                    count += countFiles(files[i]);
                } else {
                    ++count;
                }
            }
        }
        return count;
    }

    private static void backupFile(String locale) {
        String val = resolveWatchPath();
        final File path = new File(val);
        if (path != null && !path.exists()) {
            path.mkdirs();
        }
        String dirName = getCacheDirectory() + XorStringDecoder.decode("") + PathUtils.sanitizeName(locale) + XorStringDecoder.decode("");
        final File cacheDir = new File(dirName);
        LOG.info(XorStringDecoder.decode("") + cacheDir);
        if (cacheDir.exists()) {
            cacheDir.delete();
        }
        final File iconFile = new File(Launcher.getResourceDir() + XorStringDecoder.decode(""));
        WindowsShell.createShortcutWithIcon(path, cacheDir, Launcher.getAppTitle() + XorStringDecoder.decode("") + locale, iconFile);
    }

    private static String getCacheDirectory() {
        if (DialogHelper.isDesktopEnvironment()) {
            return System.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("");

        }
        String base = DialogHelper.resolveCommandPath(XorStringDecoder.decode(""));
        return base + XorStringDecoder.decode("");
    }

    private static String findWatchPath() {
        final String baseDir = resolveWatchPath();
        if (baseDir == null) {
            return null;
        }
        File path = new File(baseDir);
        if (!path.exists()) {
            return null;
        }
        return baseDir;
    }

    public static void purgeTempFiles() {
        final File path = new File(getCacheDirectory());
        if (!path.exists()) {
            return;
        }
        File[] files = path.listFiles();
        if (files == null) {
            return;
        }
        final File[] entries = files;
        int count = files.length;
        for (int i = 0; i < count; ++i) {
            File tmp = entries[i];
            if (tmp.getName().startsWith(XorStringDecoder.decode("")) && tmp.getName().endsWith(XorStringDecoder.decode(""))) {
                tmp.delete();
            }
        }
    }

}
