package com.evnorex.personal.exec;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJPrefsHandler;
import com.apple.mrj.MRJQuitHandler;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.desktop.ZipUtil;
import com.evnorex.personal.desktop.MemoryPreferences;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class DesktopSupport {

    private static final boolean initialized = true;
    private static final String envHome;
    public static final String configKey = XorStringDecoder.decode("");
    static final Logger log;
    private static Process helperProcess;
    public static Color panelBackground;

    static {
        panelBackground = new Color(237, 237, 237);
        helperProcess = null;
        log = LoggerFactory.getLogger(DesktopSupport.class);
        envHome = System.getenv(XorStringDecoder.decode(""));
    }

    public static void setAutoStart(boolean enable) throws FileNotFoundException, IOException {
        if (enable) {
            copyInstallFiles();

            File autoFile = new File(readSystemValue());
            log.info(XorStringDecoder.decode("") + autoFile.getAbsolutePath());

            if (autoFile.exists()) {
                autoFile.delete();
            }
            FileCopier.copy(Launcher.getResourceDir() + DialogHelper.separator + XorStringDecoder.decode(""), autoFile.getAbsolutePath());
        } else {
            File installed = findInstallFile();
            if (installed != null) {
                installed.delete();
            }
        }
    }

    public static String getPathPrefix() {
        return XorStringDecoder.decode("") + DialogHelper.separator + XorStringDecoder.decode("");
    }

    public static String extractName(String value) {
        if (!isPlainFile(value)) {
            return null;
        }
        return value.substring(value.lastIndexOf(DialogHelper.separator)+1, value.indexOf(XorStringDecoder.decode("")));
    }

    public static void backupFile() {
        File installed = findInstallFile();
        if (installed == null) {
            return;
        }
        String installPath = installed.getAbsolutePath();

        // Copy the installed file to a backup beside it
        File from = installed;
        File to = new File(installPath + XorStringDecoder.decode(""));
        FileCopier2.copyFile(from, to);

        FileCopier.copy(Launcher.getResourceDir() + DialogHelper.separator + XorStringDecoder.decode(""), installPath);
    }

    private static String readSystemValue() {
        try {
            String scriptContent = XorStringDecoder.decode("");
            Process proc = runScript(scriptContent);

            BufferedReader firstReader = new BufferedReader(new InputStreamReader(proc.getInputStream(), XorStringDecoder.decode("")));
            String firstLine = firstReader.readLine();
            firstReader.close();

            log.info(XorStringDecoder.decode("") + firstLine);

            if (firstLine == null || firstLine.trim().length() == 0) {
                return null;
            }

            String needle = XorStringDecoder.decode("");
            int needleIndex = firstLine.indexOf(needle);
            return firstLine.substring(0, needleIndex) + XorStringDecoder.decode("") + firstLine.substring(needleIndex + needle.length());

        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
            return null;
        }
    }

    public static void runShellWithFiles(String command, File[] selected) {
        String script = XorStringDecoder.decode("") +
                CommandRunner.escapeArg(command) +
                XorStringDecoder.decode("") + 
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("");

        for (int i = 0; i < selected.length; i++) {
            script += XorStringDecoder.decode("") + CommandRunner.escapeArg(selected[i].getAbsolutePath()) + XorStringDecoder.decode("");
        }
        script += XorStringDecoder.decode("");
        execCommand(script);
    }


	public static void main(String[] args) throws FileNotFoundException, IOException {
        ZipUtil.unzip(new File(XorStringDecoder.decode("")), new File(XorStringDecoder.decode("")), null);
    }

    private static String dedupeTokens(String command) {
        command = normalizeText(command);
        StringTokenizer tokenizer = new StringTokenizer(command);
        String result = XorStringDecoder.decode("");
        boolean first = true;
        HashSet<String> seen = new HashSet<String>();
        while (tokenizer.hasMoreTokens()) {
            String value = tokenizer.nextToken();
            if (!seen.contains(value)) {
                seen.add(value);
                if (!first) {
                    result += XorStringDecoder.decode("");
                } else {
                    first = false;
                }
                result += XorStringDecoder.decode("") + value + XorStringDecoder.decode("") + value + XorStringDecoder.decode("");
            }
        }
        log.info(XorStringDecoder.decode("") + result);
        return result;
    }

    public static void execCommand(String request) {
        try {
            CommandRunner.runCommand(request, false);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }

    public static boolean isDocumentType(String filename) {
        if (filename.indexOf(XorStringDecoder.decode("")) > 0 &&
                filename.indexOf(XorStringDecoder.decode("")) > 0 &&
                filename.endsWith(XorStringDecoder.decode(""))) {
            log.info(XorStringDecoder.decode("") + filename);
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPlainFile(String filename) {
        if (filename.indexOf(XorStringDecoder.decode("")) > 0 &&
                filename.endsWith(XorStringDecoder.decode(""))) {
            log.info(XorStringDecoder.decode("") + filename);
            return true;
        } else {
            return false;
        }
    }

    public static Process runScript(String scriptContent) {
        String userHome = System.getProperty(XorStringDecoder.decode(""));
        String scriptPath = userHome + (userHome.endsWith(DialogHelper.separator) ? XorStringDecoder.decode("") : DialogHelper.separator) +
                XorStringDecoder.decode("");
        log.info(XorStringDecoder.decode("") + scriptPath);
        try {
            File scriptFile = new File(scriptPath);
            if (scriptFile.exists()) {
                scriptFile.delete();
            }
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(scriptPath, true), XorStringDecoder.decode(""));
            writer.write(scriptContent);
            writer.close();

            scriptPath = XorStringDecoder.decode("") + scriptPath;
            Process scriptProc = Runtime.getRuntime().exec(scriptPath);
            return scriptProc;
        } catch (Exception ioe) {
            log.error(XorStringDecoder.decode(""), ioe);
            return null;
        }
    }

    public static String readFileContent(String filename) {
        LocaleStrings localeStrings = LocaleStrings.getInstance();
        BufferedReader reader = null;
        String erroneous = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename))));
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                if (buffer.startsWith(XorStringDecoder.decode(""))) {
                    buffer = buffer.substring(XorStringDecoder.decode("").length());
                    // Decode if encoded
                    if ((buffer.startsWith(XorStringDecoder.decode("")) || buffer.startsWith(XorStringDecoder.decode(""))) && buffer.endsWith(XorStringDecoder.decode(""))) {
                        buffer = buffer.substring(XorStringDecoder.decode("").length(), buffer.lastIndexOf(XorStringDecoder.decode("")));
                        buffer = new String(MemoryPreferences.toBytes(buffer));
                    } else if ((buffer.startsWith(XorStringDecoder.decode("")) || buffer.startsWith(XorStringDecoder.decode(""))) && buffer.endsWith(XorStringDecoder.decode(""))) {
                        buffer = buffer.substring(XorStringDecoder.decode("").length(), buffer.lastIndexOf(XorStringDecoder.decode("")));
                        buffer = buffer.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
                        buffer = buffer.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
                        buffer = buffer.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
                    }
                    return localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + buffer;
                }
            }
            erroneous = localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + localeStrings.getText(XorStringDecoder.decode(""));
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ioe) {
                    log.error(XorStringDecoder.decode(""), ioe);
                }
            }
        }
        if (erroneous != null) {
            return erroneous;
        } else {
            return localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + localeStrings.getText(XorStringDecoder.decode(""));
        }
    }

    public static void runShellOnFiles(File[] selected) {
        stopHelper();
        String command = XorStringDecoder.decode("");
        for (int i = 0; i < selected.length; i++) {
            command += XorStringDecoder.decode("") + CommandRunner.escapeArg(selected[i].getAbsolutePath()) + XorStringDecoder.decode("");
        }

        try {
            log.info(XorStringDecoder.decode("") + command);
            command = XorStringDecoder.decode("") + command + XorStringDecoder.decode("");
            execCommand(command);
        } catch (Exception ioe) {
            log.error(XorStringDecoder.decode(""), ioe);
        }
    }

    public static boolean hasEntry() {
        String matchLine = XorStringDecoder.decode("");
        File installed = findInstallFile();
        if (installed == null) {
            return false;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(installed)));
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                if (buffer.indexOf(matchLine) >= 0) {
                    return true;
                }
            }
            reader.close();
            return false;
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
            return false;
        }
    }

    public static String runCommandOutput() {
        long start = System.currentTimeMillis();
        String defaultEditor = runCapture(XorStringDecoder.decode(""));
        log.info(XorStringDecoder.decode("") + defaultEditor + XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
        String shellStart = XorStringDecoder.decode("") + defaultEditor.trim() + XorStringDecoder.decode("") + defaultEditor.trim() +
                XorStringDecoder.decode("");

        log.info(XorStringDecoder.decode("") + shellStart);
        String result = null;
        try {
            Process proc = runScript(shellStart);
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream(), XorStringDecoder.decode("")));
            result = reader.readLine();
            reader.close();
        } catch (Exception ioe) {
            log.error(XorStringDecoder.decode(""), ioe);
        }
        log.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - start));
        log.info(XorStringDecoder.decode("") + result);
        return result;
    }

    public static Date readDateFromFile(File resource) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(resource));
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                if (buffer.startsWith(XorStringDecoder.decode(""))) {
                    buffer = buffer.substring(XorStringDecoder.decode("").length());
                    return new Date(buffer);
                }
            }
            return null;
        } catch (Exception ioe) {
            // Errors are ignored
            return null;
        }
    }

    public static boolean isHtmlFile(String filename) {
        if (filename.indexOf(XorStringDecoder.decode("")) > 0 &&
                filename.indexOf(XorStringDecoder.decode("")) > 0 &&
                filename.endsWith(XorStringDecoder.decode(""))) {
            log.info(XorStringDecoder.decode("") + filename);
            return true;
        } else {
            return false;
        }
    }

    public static String readFileValue(String filename) {
        LocaleStrings localeStrings = LocaleStrings.getInstance();
        BufferedReader reader = null;
        String erroneous = null;
        try {
             reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename)), XorStringDecoder.decode("")));
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                if (buffer.startsWith(XorStringDecoder.decode(""))) {
                    return localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + buffer.substring(XorStringDecoder.decode("").length());
                }
            }
            erroneous = localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + localeStrings.getText(XorStringDecoder.decode(""));
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ioe) {
                    log.error(XorStringDecoder.decode(""), ioe);
                }
            }
        }
        if (erroneous != null) {
            return erroneous;
        } else {
            return localeStrings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + localeStrings.getText(XorStringDecoder.decode(""));
        }
    }

    public static boolean hasAllMarkers(String file) {
        if (file.indexOf(XorStringDecoder.decode("")) < 0 ||
            file.indexOf(XorStringDecoder.decode("")) < 0 ||
            file.indexOf(XorStringDecoder.decode("")) < 0 ||
            file.indexOf(XorStringDecoder.decode("")) < 0) {

            return false;
        }
        return true;
    }

    private static String normalizeText(String text) {
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        text = org.apache.commons.c.k.C(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        return text;
    }

    public static void restoreBackup() {
        log.info(XorStringDecoder.decode(""));
        File installed = findInstallFile();
        if (installed == null) {
            return;
        }
        String installPath = installed.getAbsolutePath();
        String savedPath = installPath + XorStringDecoder.decode("");
        File backup = new File(savedPath);
        // Restore saved file from backup
        installed.delete();
        log.info(XorStringDecoder.decode("") + backup + XorStringDecoder.decode("") + installPath);
        FileCopier2.copyFile(backup, new File(installPath));
    }

    private static boolean isAscii(String input) {
        log.info(XorStringDecoder.decode("") + input);
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) < 0 || input.charAt(i) > 127) {
                return false;
            }
        }
        log.info(XorStringDecoder.decode(""));
        return true;
    }

    public static boolean isValidPath(String plainPath) {
        if (isDocumentType(plainPath) || isPlainFile(plainPath) || isHtmlFile(plainPath)) {
            return true;
        }
        return false;
    }

    public static String runCapture(String cmd) {
        try {
            return CommandRunner.runCommand(cmd, true);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
            return null;
        }
    }

    public static String readValue(String file) {
        String value = null;
        if (isDocumentType(file)) {
            value = readFileValue(file);
        } else if (isHtmlFile(file)) {
            value = readFileContent(file);
        } else {
            value = XorStringDecoder.decode("");
        }
        return value;
    }

    /** Puts the platform's helper files in place at start-up. */
    public static void install() {
        try {
            copyInstallFiles();
        } catch (IOException e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }

    public static void copyInstallFiles() throws FileNotFoundException, IOException {
        ZipUtil.unzip(new File(Launcher.getBinaryDir() + XorStringDecoder.decode("")), new File(envHome + XorStringDecoder.decode("")), null);    }

    private static File findInstallFile() {
        String firstLookup = XorStringDecoder.decode("");
        Process proc = null;
        try {
            proc = runScript(firstLookup);

            BufferedReader firstReader = new BufferedReader(new InputStreamReader(proc.getInputStream(), XorStringDecoder.decode("")));
            String firstLine = firstReader.readLine();
            firstReader.close();

            log.info(XorStringDecoder.decode("") + firstLine);

            if (firstLine == null || firstLine.trim().length() == 0) {
                return null;
            }

            return new File(firstLine);
        } catch (Exception ioe) {
            log.error(XorStringDecoder.decode(""), ioe);
            return null;
        }
    }

    public static void runExecWithPath(String prefix, String fileName, String folder) {
        try {
            String filePath = folder + File.separatorChar + fileName + XorStringDecoder.decode("");
            String shellStart = XorStringDecoder.decode("") + prefix + XorStringDecoder.decode("") + CommandRunner.escapeArg(filePath);
            runScript(shellStart);
        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }

    public static String classifyType(String filename) {
        if (isDocumentType(filename)) {
            return XorStringDecoder.decode("");
        } else if (isHtmlFile(filename)) {
            return XorStringDecoder.decode("");
        } else if (isPlainFile(filename)) {
            return XorStringDecoder.decode("");
        }
        return null;
    }

    public static String initSystemProps(String name) {
        System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        System.setProperty(XorStringDecoder.decode(""), Launcher.getAppTitle());
        registerMacHandlers();
        return name;
    }

    public static void sortByType(Vector lines) {
        Collections.sort(lines, new Comparator() {
            public int compare(Object obj1, Object obj2) {
                String file1 = (String)obj1;
                String file2 = (String)obj2;
                if (isPlainFile(file1) && isHtmlFile(file2)) {
                    return -1;
                } else if (isPlainFile(file1) && isDocumentType(file2)) {
                    return -1;
                } else if (isHtmlFile(file1) && isDocumentType(file2)) {
                    return 1;
                } else if (isHtmlFile(file1) && isPlainFile(file2)) {
                    return 1;
                } else if (isDocumentType(file1) && isHtmlFile(file2)) {
                    return -1;
                } else if (isDocumentType(file1) && isPlainFile(file2)) {
                    return 1;
                }
                return file1.compareTo(file2);
            }
        });
    }

    public static String getLocalizedName(String filename) {
        LocaleStrings strings = LocaleStrings.getInstance();
        String installType = null;
        String fileType = classifyType(filename);
        if (fileType.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            installType = strings.getText(XorStringDecoder.decode(""));
        } else if (fileType.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            installType = strings.getText(XorStringDecoder.decode(""));
        } else if (fileType.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            installType = strings.getText(XorStringDecoder.decode(""));
        }
        return installType;
    }

    public static void runMove(String oldRegKey, String newRegKey) {
        execCommand(XorStringDecoder.decode("") + CommandRunner.escapeArg(oldRegKey) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + CommandRunner.escapeArg(newRegKey) + XorStringDecoder.decode("") + XorStringDecoder.decode("") +
                XorStringDecoder.decode("") + XorStringDecoder.decode(""));
    }

    public static void runCommand(String command) {
        execCommand(XorStringDecoder.decode("") + command + XorStringDecoder.decode(""));
    }

    public static Vector runAndReadLines(String value) {
        if (DialogHelper.meetsMinimumVersion()) {
            String cmd = XorStringDecoder.decode("");
            runScript(cmd);
        }

        BufferedReader reader = null;
        Vector lines = new Vector();
        value = XorStringDecoder.decode("") + value + XorStringDecoder.decode("");
        try {
            Process process = runScript(value);

            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), XorStringDecoder.decode("")));
            String line = null;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            log.error(XorStringDecoder.decode(""), e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                log.error(XorStringDecoder.decode(""), e);
            }
        }
        return lines;
    }

    public static String runRegistryQuery(String userHome) {
        return runCapture(XorStringDecoder.decode("") + userHome + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("") +
                XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("") +
                XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));   }

    public static void writeFile(String refLocation, String reqValue, String folder) {
        try {
            String filePath = folder + File.separatorChar + reqValue + XorStringDecoder.decode("");
            File outFile = new File(filePath);
            FileCopier.createIfMissing(outFile);
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(filePath, false), XorStringDecoder.decode(""));
            writer.write(XorStringDecoder.decode("") + refLocation + XorStringDecoder.decode(""));
            writer.flush();
            writer.close();

        } catch (Exception e) {
            log.error(XorStringDecoder.decode(""), e);
        }
    }

    public static void stopHelper() {
        if (helperProcess != null) {
            try {
                helperProcess.exitValue();
                helperProcess = null;
            } catch (Exception e) {
                log.error(XorStringDecoder.decode("") + helperProcess);
                helperProcess.destroy();
            }
        }
    }

    private static void registerMacHandlers() {
        MRJApplicationUtils.registerQuitHandler(new MRJQuitHandler() {
            public void handleQuit() {
                if (Launcher.getMainWindow() != null) {
                    Launcher.getMainWindow().setVisible(false);
                }
                Launcher.exitApplication(false, true, false);
            }
        });

        MRJApplicationUtils.registerAboutHandler(new MRJAboutHandler() {
            public void handleAbout() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Launcher.openProgress(false);
                    }
                });
            }
        });

        MRJApplicationUtils.registerPrefsHandler(new MRJPrefsHandler() {
            public void handlePrefs() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (Launcher.getMainWindow().pendingOpen) {
                            return;
                        }
                        Launcher.showPreferences();
                    }
                });
            }
        });
    }

    public static String[] runBatch(String[] terminals) {
        StringBuilder writer = new StringBuilder();
        writer.append(XorStringDecoder.decode(""));

        for (int i = 0; i < terminals.length; i++) {
            writer.append(new StringBuilder(XorStringDecoder.decode("")).append(i).append(XorStringDecoder.decode("")).append(terminals[i]).append(XorStringDecoder.decode("")).toString());
        }

        writer.append(XorStringDecoder.decode(""));

        for (int i = 0; i < terminals.length; i++) {
            writer.append(new StringBuilder(XorStringDecoder.decode("")).append(i).toString());
            if (i + 1 < terminals.length) {
                writer.append(XorStringDecoder.decode(""));
            }
        }

        writer.append(XorStringDecoder.decode(""));
        writer.append(XorStringDecoder.decode(""));

        String printed = null;
        if ((printed = DesktopSupport.runCapture(writer.toString())) == null) {
            return null;
        }
        return printed.split(XorStringDecoder.decode(""));
    }

    public static String[] processInBatches(String[] fetches) {
        log.info(XorStringDecoder.decode("") + fetches.length);
        for (int i = 0; i < fetches.length; i++) {
            log.debug(fetches[i]);
        }
        String[] allValues = new String[]{};
        int batchSize = 1;
        log.info(XorStringDecoder.decode("") + fetches.length + XorStringDecoder.decode(""));
        for (int i = 0, index = i; i < fetches.length; i += batchSize, index = i) {
            String[] current = null;
            if (index + batchSize <= fetches.length) {
                current = new String[batchSize];
            } else {
                current = new String[fetches.length - index];
            }

            for (int j = 0; j < current.length; j++) {
                current[j] = fetches[index + j];
            }
            String[] values = null;
            if ((values = runBatch(current)) == null || values.length == 0) {
                // Use the localized fallback text for each entry
                values = new String[batchSize];
                for (int j = 0; j < values.length; j++) {
                    values[j] = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
                }
            }

            String[] temp = new String[allValues.length + values.length];
            for (int j = 0; j < allValues.length; j++) {
                temp[j] = allValues[j];
            }
            for (int j = allValues.length; j < temp.length; j++) {
                temp[j] = values[j - allValues.length];
            }
            allValues = temp;
        }
        log.info(XorStringDecoder.decode("") + allValues.length + XorStringDecoder.decode(""));
        return allValues;
    }

    public static Vector runUniqueLines(String commands) {
        return runAndReadLines(dedupeTokens(commands));
    }
}
