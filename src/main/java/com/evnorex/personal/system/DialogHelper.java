package com.evnorex.personal.system;

import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.desktop.events.FocusEventQueue;
import com.evnorex.personal.core.export.IconLoader;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.exec.FileOpener;
import com.evnorex.personal.system.io.PlainDialogProvider;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.opener.PathOpener;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FileSystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class DialogHelper {
    public static final int MODE_STANDARD = 0;
    public static final int MODE_DESKTOP = 1;
    public static final int MODE_EMBEDDED = 2;
    public static char separatorChar = File.separator.charAt(0);
    public static String separator = File.separator;
    public static String lineSeparator = System.lineSeparator();
    public static final int DEFAULT_LIMIT = 10;
    public static String osName = System.getProperty(XorStringDecoder.decode(""));
    private static Hashtable commandCache = new Hashtable();
    private static final String[] uiKeys = {XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("")};
    private static Vector listeners = new Vector();
    public static final int PREFERRED_SIZE = 240;
    static final Logger log = LoggerFactory.getLogger(DialogHelper.class);

    public static void setWindowFlag(Window w, byte pValue) {
        if (isDesktopMode()) {
            WindowsShell.setWindowTransparency(w, pValue);
        }
    }

    public static void addListener(DialogListener pListener) {
        listeners.add(pListener);
    }

    public static void notifyListeners(boolean pState) {
        for (int i = 0; i < listeners.size(); i++) {
            ((DialogListener) listeners.get(i)).onActiveChanged(pState);
        }
    }

    public static int getDefaultLimit() {
        return 10;
    }

    public static void installLookAndFeel() {
        log.info(new StringBuilder(XorStringDecoder.decode("")).append(System.getProperty(XorStringDecoder.decode(""))).toString());
        if (detectMode() == 1) {
            WindowsShell.init();
        }
        String lafName = UIManager.getSystemLookAndFeelClassName();
        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(XorStringDecoder.decode(""));
            String str = resourceBundle.getString(XorStringDecoder.decode(""));
            if (str != null) {
                lafName = str;
            }
        } catch (Exception e) {
            // the bundle override is optional; keep the system look and feel
        }
        if (detectMode() == 2) {
            lafName = DesktopSupport.initSystemProps(lafName);
            EventQueue eventQueue2 = Toolkit.getDefaultToolkit().getSystemEventQueue();
            eventQueue2.push(new FocusEventQueue());
            for (int i = 0; i < uiKeys.length; i++) {
                String key = uiKeys[i];
                UIManager.put(new StringBuilder(String.valueOf(key)).append(XorStringDecoder.decode("")).toString(),
                        DesktopSupport.panelBackground);
            }
        }
        if (detectMode() == 1) {
            lafName = WindowsShell.adjustLookAndFeel(lafName);
        }
        if (detectMode() == 0) {
            EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
            eventQueue.push(new FocusEventQueue());
        }
        try {
            UIManager.setLookAndFeel(lafName);
            log.info(new StringBuilder(XorStringDecoder.decode("")).append(lafName).toString());
        } catch (Exception e2) {
            log.error(new StringBuilder(XorStringDecoder.decode("")).append(lafName).toString(), e2);
        }
    }

    public static boolean isWindowsPlatform() {
        return System.getProperty(XorStringDecoder.decode("")).indexOf(XorStringDecoder.decode("")) != -1;
    }

    public static boolean meetsMinimumVersion() {
        String version = System.getProperty(XorStringDecoder.decode(""));
        int index = version.indexOf(XorStringDecoder.decode(""));
        return Double.parseDouble(version.substring(index + 3, index + 4)) >= 8.0;
    }

    public static boolean meetsMinimumRelease() {
        if (XorStringDecoder.decode("").equals(System.getProperty(XorStringDecoder.decode("")))) {
            String release = System.getProperty(XorStringDecoder.decode(""));
            try {
                release = release.substring(XorStringDecoder.decode("").length());
                release = release.substring(0, 2);
                return Integer.parseInt(release) >= 32;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static void installPlatformSupport() {
        if (detectMode() == 2) {
            DesktopSupport.install();
        }
    }

    public static void initFrame(JFrame pFrame) {
        if (isDesktopMode()) {
            WindowsShell.initFrame(pFrame);
        }
    }

    public static int getPlatformFlags() {
        return isNativeMode() ? 4 : 2;
    }

    public static boolean isDesktopSession() {
        String i = getSystemProperty();
        return isDesktopMode() && i.indexOf(XorStringDecoder.decode("")) != -1;
    }

    public static boolean isEnabledFor(String pDrivePath) {
        if (!isDesktopMode()) {
            return false;
        }
        return WindowsShell.isDriveEnabled(pDrivePath);
    }

    public static String getSystemProperty() {
        return System.getProperty(XorStringDecoder.decode(""));
    }

    public static int detectMode() {
        String str = getSystemProperty();
        if (str.indexOf(XorStringDecoder.decode("")) != -1) {
            return 1;
        }
        return str.indexOf(XorStringDecoder.decode("")) != -1 ? 2 : 0;
    }

    public static boolean isDesktopMode() {
        return detectMode() == 1;
    }

    /** @return whether the program runs on Windows, the platform its native parts are made for */
    public static boolean isPrimaryMode() {
        return isDesktopMode();
    }

    public static boolean isNativeMode() {
        return detectMode() == 2;
    }

    public static boolean isDesktopEnvironment() {
        String i = getSystemProperty();
        return isDesktopMode() && i.indexOf(XorStringDecoder.decode("")) != -1;
    }

    public static boolean isStandardMode() {
        return detectMode() == 0;
    }

    public static String describeMode(int pMode) {
        switch (pMode) {
            case 0:
                return XorStringDecoder.decode("");
            case 1:
                return XorStringDecoder.decode("");
            case 2:
                return XorStringDecoder.decode("");
            default:
                return XorStringDecoder.decode("");
        }
    }

    public static File findConfigFile(File pBundleDir) {
        if (!pBundleDir.isDirectory()) {
            return null;
        }
        File tempFile = null;
        String dir = pBundleDir.getAbsolutePath();
        File temp = new File(new StringBuilder(String.valueOf(dir)).append(XorStringDecoder.decode("")).toString());
        if (temp.exists()) {
            return temp;
        }
        File temp2 = new File(new StringBuilder(String.valueOf(dir)).append(XorStringDecoder.decode("")).toString());
        return temp2.exists() ? temp2 : tempFile;
    }

    private static String beforeFirst(String pText) {
        int semi = pText.indexOf(XorStringDecoder.decode(""));
        return semi == -1 ? null : pText.substring(0, semi);
    }

    public static boolean hasChildDirectory(File pDir) {
        File theOld = new File(pDir, XorStringDecoder.decode(""));
        return theOld.isDirectory();
    }

    public static void openWithApp(String pAppPath, String pPath, String pEncoding) {
        String encodedPath = PathUtils.encodePath(pPath);
        if (isNativeMode()) {
            DesktopSupport.runExecWithPath(pAppPath, encodedPath, pEncoding);
        } else if (isDesktopMode()) {
            WindowsShell.createShortcut(pAppPath, encodedPath, pEncoding);
        } else {
            DesktopSupport.runExecWithPath(pAppPath, encodedPath, pEncoding);
        }
    }

    public static void setPropertyValue(String pPath, String pToken, String pValue) {
        String encodedToken = PathUtils.encodePath(pToken);
        if (isNativeMode()) {
            DesktopSupport.writeFile(pPath, encodedToken, pValue);
        } else if (isDesktopMode()) {
            WindowsShell.writeTextFile(pPath, encodedToken, pValue);
        }
    }

    public static boolean isFeatureEnabled() {
        if (isDesktopMode()) {
            return WindowsShell.isCurrentUserRegistered();
        }
        return isNativeMode() ? DesktopSupport.hasEntry() : false;
    }

    public static String chooseDirectory(Frame pFrame, String pTitle, String pInitialDir) {
        if (isNativeMode()) {
            return chooseFileBasic(pFrame, pTitle, pInitialDir);
        }
        try {
            return chooseDirectoryWithSwing(pFrame, pTitle, pInitialDir);
        } catch (Exception x) {
            log.error(XorStringDecoder.decode(""), x);
            return chooseFileBasic(pFrame, pTitle, pInitialDir);
        }
    }

    private static String chooseFileBasic(Frame pFrame, String pTitle, String pInitialDir) {
        if (isDesktopMode()) {
            return WindowsShell.chooseFolder(pFrame, pTitle, pInitialDir);
        }
        if (isNativeMode()) {
            FileDialog fd = new FileDialog(pFrame);
            fd.setMode(0);
            fd.setDirectory(pInitialDir);
            fd.setTitle(pTitle);
            System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            fd.setVisible(true);
            System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            if (fd.getFile() == null) {
                return null;
            }
            return new StringBuilder(String.valueOf(fd.getDirectory())).append(fd.getFile()).toString();
        }
        return chooseDirectoryWithSwing(pFrame, pTitle, pInitialDir);
    }

    private static String chooseDirectoryWithSwing(Frame pFrame, String pTitle, String pInitialDir) {
        JFileChooser chooser = createFileChooser();
        chooser.setFileSelectionMode(1);
        chooser.setDialogTitle(pTitle);
        if (pInitialDir == null) {
            pInitialDir = XorStringDecoder.decode("");
        }
        chooser.setCurrentDirectory(new File(pInitialDir));
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new FileFilter() {
            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public boolean accept(File pFile) {
                return (pFile.isDirectory() && (pFile.getName().endsWith(XorStringDecoder.decode("")) || pFile.getName().endsWith(XorStringDecoder.decode("")))) ? false : pFile.isDirectory();
            }
        });
        int i = chooser.showSaveDialog(Launcher.getMainWindow());
        if (i == 0) {
            File res = chooser.getSelectedFile();
            return res.getPath();
        }
        return null;
    }

    public static String chooseSaveFile(Frame pFrame, String pFilename) {
        File q = new File(pFilename);
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(q);
        int i = chooser.showSaveDialog(pFrame);
        if (i == 0) {
            File res = chooser.getSelectedFile();
            return res.getAbsolutePath();
        }
        return null;
    }

    public static void setFrameIcon(JFrame pFrame, Image pTextPane) {
        if (isDesktopMode()) {
            WindowsShell.setWindowRegion(pFrame, pTextPane);
        }
    }

    public static boolean setFrameOption(JFrame pFrame, boolean pValue) {
        return isDesktopMode() ? WindowsShell.setPaletteWindow(pFrame, pValue) : false;
    }

    public static boolean applyWindowOption(Window pValue, boolean pAllow) {
        return isDesktopMode() ? WindowsShell.isWindowOrOwnedFocused(pValue, pAllow) : false;
    }

    public static boolean setDialogOption(JDialog pValue, boolean pAllow) {
        return isDesktopMode() ? WindowsShell.setDialogPaletteWindow(pValue, pAllow) : false;
    }

    public static boolean setAlwaysOnTop(Window pValue, boolean pAllow) {
        if (isDesktopMode()) {
            return WindowsShell.setTopmostWhenShown(pValue, pAllow);
        }
        pValue.setAlwaysOnTop(pAllow);
        return false;
    }

    public static boolean handleUriScheme(String pLocation) {
        if (!pLocation.toLowerCase().startsWith(XorStringDecoder.decode(""))) {
            return false;
        }
        Launcher.openRequestedFile(pLocation);
        return true;
    }

    public static void deliverFiles(String pAppPath, File[] pFiles) {
        if (isDesktopMode()) {
            WindowsShell.launchFiles(pFiles);
        }
        if (isNativeMode()) {
            DesktopSupport.runShellWithFiles(pAppPath, pFiles);
        } else {
            log.error(XorStringDecoder.decode(""));
        }
    }

    public static String chooseFileWithFilter(Frame pFrame, String pUUID, String pDir, String pString) {
        if (isNativeMode()) {
            return chooseFileWithFallback(pFrame, pUUID, pDir, pString, false);
        }
        try {
            return chooseFileWithSwing(pFrame, pUUID, pDir, pString);
        } catch (Exception x) {
            log.error(XorStringDecoder.decode(""), x);
            return chooseFileWithFallback(pFrame, pUUID, pDir, pString, true);
        }
    }

    private static String chooseFileWithFallback(Frame pFrame, String pUUID, String pDir, String pString, boolean pForce) {
        final String[] extensions = parseFilterExtensions(pString);
        if (isDesktopMode()) {
            try {
                return WindowsShell.openFileDialog(pFrame, pUUID, pDir, pString);
            } catch (Exception x) {
                log.error(new StringBuilder(XorStringDecoder.decode(""))
                        .append(pUUID).append(XorStringDecoder.decode("")).append(pDir).append(XorStringDecoder.decode("")).append(pString).toString(),
                        x);
                if (pForce) {
                    return chooseFileWithAwt(pFrame, pUUID, pDir, pString);
                }
                return chooseFileWithSwing(pFrame, pUUID, pDir, pString);
            }
        }
        if (isNativeMode()) {
            FileDialog fd = new FileDialog(pFrame);
            fd.setMode(0);
            fd.setDirectory(pDir);
            fd.setTitle(pUUID);
            fd.setFilenameFilter(new FilenameFilter() {
                @Override
                public boolean accept(File pDir2, String pFile) {
                    if (new File(pDir2, pFile).isDirectory() && pFile.endsWith(XorStringDecoder.decode(""))) {
                        return false;
                    }
                    for (int i = 0; i < extensions.length; i++) {
                        if (pFile.toLowerCase().endsWith(extensions[i].toLowerCase())) {
                            return true;
                        }
                        if (extensions[i].equals(XorStringDecoder.decode(""))) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            fd.setVisible(true);
            if (fd.getFile() == null) {
                return null;
            }
            return new StringBuilder(String.valueOf(fd.getDirectory())).append(fd.getFile()).toString();
        }
        return chooseFileWithSwing(pFrame, pUUID, pDir, pString);
    }

    private static String chooseFileWithSwing(Frame pFrame, String pUUID, String pDir, String pString) {
        final String[] extensions = parseFilterExtensions(pString);
        final String filterDesc = beforeFirst(pString);
        JFileChooser chooser = createFileChooser();
        if (pDir != null) {
            chooser.setCurrentDirectory(new File(pDir));
        }
        chooser.setDialogTitle(pUUID);
        chooser.setDialogType(0);
        chooser.setFileSelectionMode(2);
        chooser.setAcceptAllFileFilterUsed(false);
        if (extensions.length > 0) {
            chooser.setFileFilter(new FileFilter() {
                @Override
                public String getDescription() {
                    return filterDesc;
                }

                @Override
                public boolean accept(File pFile) {
                    if (pFile.isDirectory() && (pFile.getName().endsWith(XorStringDecoder.decode("")) || pFile.getName().endsWith(XorStringDecoder.decode("")))) {
                        return false;
                    }
                    if (pFile.isDirectory()) {
                        return true;
                    }
                    for (int i = 0; i < extensions.length; i++) {
                        if (pFile.getName().toLowerCase().endsWith(extensions[i].toLowerCase())) {
                            return true;
                        }
                        if (extensions[i].equals(XorStringDecoder.decode(""))) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        int i = chooser.showOpenDialog(pFrame);
        if (i == 0) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return null;
    }

    private static String chooseFileWithAwt(Frame pFrame, String pUUID, String pDir, String pString) {
        final String[] extensions = parseFilterExtensions(pString);
        FileDialog fd = new FileDialog(pFrame);
        fd.setMode(0);
        fd.setDirectory(pDir);
        fd.setTitle(pUUID);
        fd.setFilenameFilter(new FilenameFilter() {
            @Override
            public boolean accept(File pDir2, String pFile) {
                for (int i = 0; i < extensions.length; i++) {
                    if (pFile.toLowerCase().endsWith(extensions[i].toLowerCase())) {
                        return true;
                    }
                    if (extensions[i].equals(XorStringDecoder.decode(""))) {
                        return true;
                    }
                }
                return false;
            }
        });
        fd.setVisible(true);
        if (fd.getFile() == null) {
            return null;
        }
        return new StringBuilder(String.valueOf(fd.getDirectory())).append(fd.getFile()).toString();
    }

    private static String[] parseFilterExtensions(String pString) {
        int extras = pString.indexOf(XorStringDecoder.decode(""));
        if (extras == -1) {
            return null;
        }
        String ext = pString.substring(extras + 1);
        String[] exts = ext.split(XorStringDecoder.decode(""));
        for (int i = 0; i < exts.length; i++) {
            exts[i] = exts[i].trim();
            if (exts[i].startsWith(XorStringDecoder.decode(""))) {
                exts[i] = exts[i].substring(2);
            }
            log.debug(new StringBuilder(XorStringDecoder.decode("")).append(i).append(XorStringDecoder.decode("")).append(exts[i]).toString());
        }
        return exts;
    }

    /**
     * Creates a file chooser, falling back to the cross-platform look and feel
     * when the current one cannot build it.
     */
    private static JFileChooser createFileChooser() {
        JFileChooser chooser = null;
        try {
            chooser = new JFileChooser();
        } catch (Exception x) {
            log.error(new StringBuilder(XorStringDecoder.decode(""))
                    .append(x.getMessage()).toString());
            String crossPlatformLaf = UIManager.getCrossPlatformLookAndFeelClassName();
            log.error(new StringBuilder(XorStringDecoder.decode("")).append(crossPlatformLaf).toString());
            LookAndFeel currentLaf = UIManager.getLookAndFeel();
            try {
                UIManager.setLookAndFeel(crossPlatformLaf);
                chooser = new JFileChooser();
                UIManager.setLookAndFeel(currentLaf);
            } catch (Exception e) {
                log.error(XorStringDecoder.decode(""), e);
            }
        }
        return chooser;
    }

    public static void openFile(File pFile) {
        switch (detectMode()) {
            case 1:
                try {
                    String key = new StringBuilder(XorStringDecoder.decode("")).append(pFile.getCanonicalPath()).append(XorStringDecoder.decode("")).toString();
                    Runtime.getRuntime().exec(key);
                    return;
                } catch (Exception x) {
                    log.error(XorStringDecoder.decode(""), x);
                    return;
                }
            case 2:
                return;
            default:
                return;
        }
    }

    public static void openContainingFolder(File pFile) {
        switch (detectMode()) {
            case 1:
                try {
                    String key = new StringBuilder(XorStringDecoder.decode("")).append(pFile.getCanonicalPath()).append(XorStringDecoder.decode("")).toString();
                    Runtime.getRuntime().exec(key);
                    return;
                } catch (Exception x) {
                    log.error(XorStringDecoder.decode(""), x);
                    return;
                }
            case 2:
                return;
            default:
                return;
        }
    }

    public static DialogProvider createHandler() {
        switch (detectMode()) {
            case 1:
                return new PlainDialogProvider();
            case 2:
                return new FileOpener();
            default:
                return new PathOpener();
        }
    }

    public static String getActiveTheme() {
        if (isDesktopMode()) {
            return WindowsShell.getInstallFolderPath();
        }
        return isNativeMode() ? DesktopSupport.getPathPrefix() : null;
    }

    public static String getDefaultPath() {
        return isDesktopMode() ? resolveNativeValue(XorStringDecoder.decode("")) : IconLoader.resolveIconUrl(XorStringDecoder.decode(""));
    }

    public static Font getDefaultFont(Window pPref) {
        Font f = null;
        return pPref.getFont().deriveFont(15.0f);
    }

    public static Rectangle getScreenBounds() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle bounds = new Rectangle(screenSize);
        if (isDesktopMode()) {
            bounds = WindowsShell.adjustScreenBounds(bounds);
        }
        return bounds;
    }

    public static boolean hasMinimumSize(long pSize, File pDir) {
        return getFreeBytes(pDir) < pSize ? false : true;
    }

    private static long getFreeBytes(File pDir) {
        long bytes = 0;
        long bytes2 = 0;
        try {
            bytes = FileSystemUtils.freeSpaceKb(pDir.getAbsolutePath());
            bytes2 = 1024 * bytes;
        } catch (IOException ex) {
            log.error(XorStringDecoder.decode(""), ex);
        }
        // unknown free space is treated as unlimited
        if (bytes == 0) {
            bytes2 = Long.MAX_VALUE;
        }
        return bytes2;
    }

    public static long getDiskSpace(String pPath) {
        if (isDesktopMode()) {
            return WindowsShell.getDiskCapacity(pPath);
        }
        return 0L;
    }

    public static boolean isSupportedFormat(String pPath) {
        if (!isDesktopMode()) {
            return false;
        }
        return WindowsShell.isRemovableDrive(pPath);
    }

    public static boolean isValidName(String pPath) {
        if (!isDesktopMode()) {
            return true;
        }
        return WindowsShell.isDriveUsable(pPath);
    }

    public static String resolveCommandPath(String pName) {
        if (!isDesktopMode()) {
            return null;
        }
        String sysRoot = (String) commandCache.get(pName);
        if (sysRoot != null) {
            return sysRoot;
        }
        String sysRoot2 = null;
        try {
            String cmd = XorStringDecoder.decode("");
            String sysRoot3 = new StringBuilder().append(System.getProperties().get(XorStringDecoder.decode(""))).toString();
            if (sysRoot3.equals(XorStringDecoder.decode("")) || sysRoot3.equals(XorStringDecoder.decode(""))) {
                log.error(new StringBuilder(XorStringDecoder.decode("")).append(pName).append(XorStringDecoder.decode("")).toString());
                return null;
            }
            int retry = 0;
            while (sysRoot2 == null && retry < 3) {
                Runtime runtime = Runtime.getRuntime();
                String cmdline = new StringBuilder(String.valueOf(cmd)).append(XorStringDecoder.decode("")).append(pName).append(XorStringDecoder.decode("")).toString();
                Process p = runtime.exec(cmdline);
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                sysRoot2 = reader.readLine();
                reader.close();
                retry++;
            }
            if (sysRoot2 == null) {
                log.error(new StringBuilder(XorStringDecoder.decode("")).append(pName).append(XorStringDecoder.decode("")).append(cmd).append(XorStringDecoder.decode("")).toString());
                sysRoot2 = XorStringDecoder.decode("");
            }
        } catch (Exception x) {
            log.error(new StringBuilder(XorStringDecoder.decode("")).append(pName).toString(), x);
            return null;
        }
        commandCache.put(pName, sysRoot2);
        int size = commandCache.size();
        if (size % 100 == 0) {
            log.debug(new StringBuilder(XorStringDecoder.decode("")).append(size).toString());
            Enumeration keys = commandCache.keys();
            while (keys.hasMoreElements()) {
                log.debug(String.valueOf(keys.nextElement()));
            }
            log.debug(XorStringDecoder.decode(""));
        }
        return sysRoot2;
    }

    public static String resolveNativeValue(String pName) {
        if (pName == null) {
            return null;
        }
        if (!isDesktopMode()) {
            return null;
        }
        if (Launcher.licenseChecked) {
            return null;
        }
        return WindowsShell.lookupAssociatedProgram(pName);
    }
}
