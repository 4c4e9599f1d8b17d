package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.history.HistoryStore;
import com.evnorex.personal.export.ExportListener;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.cache.FileLogger;
import com.evnorex.cache.IndentedLogger;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/** Manages indexing updates in a separate thread */

public final class IndexRunner implements  ExportListener {

    protected static final boolean ENABLED = true;

    protected static final boolean DEBUG_ENABLED = false;

    protected static final String TEXT_PREFIX = XorStringDecoder.decode("");

    // Log destination for debugging
    static final Logger LOG = LoggerFactory.getLogger(IndexRunner.class);

    // Display time passed along with status messages
    protected static final int TIMEOUT_MS = 60000;

    // Configured options
    protected boolean parallel;
    protected int threadCount;
    protected double rate;
    protected boolean logEnabled;

    // Real time status, etc.
    protected ModelFacade store;
    protected FileLogger dataFile;
    protected IndentedLogger output;
    protected ArchiveWriter journal;
    protected Vector pending;
    protected Vector done;
    protected Date startTime;
    protected Date endTime;
    protected int totalCount;
    protected int doneCount;
    protected int matchCount;
    protected boolean timing;
    protected static boolean running;
    protected SettingsFile progress;

    // Default settings for parallel operation
    protected static final int DEFAULT_THREADS = 2;
    protected static final double DEFAULT_RATE = 0.5;
    protected static final int MAX_THREADS = 4;

    // Constructor

    public IndexRunner(ConnectionSource context) {
        super();
        journal = new ArchiveWriter(context);
        journal.write(XorStringDecoder.decode(""));
        store = ModelFacade.getInstance(context);
        logEnabled = DEBUG_ENABLED;
        parallel = true;
        threadCount = MAX_THREADS;
        rate = DEFAULT_RATE;
        dataFile = null;
        output = null;
        pending = null;
        done = null;
        startTime = null;
        endTime = null;
        totalCount = 0;
        doneCount = 0;
        matchCount = 0;
        timing = true;
        progress =
                new SettingsFile(context, store.getDirectory() + File.separator + XorStringDecoder.decode(""));
    }

    public IndexRunner(ConnectionSource context, boolean parallel, int threadCount, double rate) {
        this(context);
        this.parallel = parallel;
        if (threadCount > 0) {
            this.threadCount = threadCount;
        }
        if (rate > 0.0 && rate <= 1.0) {
            this.rate = rate;
        }
    }

    // Describes the indexer state

    @Override
    public String toString() {
        String text = XorStringDecoder.decode("");
        if (store != null) {
            text += XorStringDecoder.decode("");
        }
        else {
            text += XorStringDecoder.decode("");
        }
        text += XorStringDecoder.decode("");
        text += parallel;
        text += XorStringDecoder.decode("");
        text += XorStringDecoder.decode("");
        text += threadCount;
        text += XorStringDecoder.decode("");
        text += XorStringDecoder.decode("");
        text += rate;
        text += XorStringDecoder.decode("");
        text += XorStringDecoder.decode("");
        text += logEnabled;
        text += XorStringDecoder.decode("");
        if (dataFile != null) {
            text += XorStringDecoder.decode("");
            text += dataFile.getFile().getAbsolutePath();
            text += XorStringDecoder.decode("");
        }
        else {
            text += XorStringDecoder.decode("");
        }
        text += XorStringDecoder.decode("");
        text += startTime;
        text += XorStringDecoder.decode("");
        text += endTime;
        text += XorStringDecoder.decode("");
        text += XorStringDecoder.decode("");
        text += totalCount;
        text += XorStringDecoder.decode("");
        text += doneCount;
        text += XorStringDecoder.decode("");
        text += matchCount;
        text += XorStringDecoder.decode("");
        if (progress != null) {
            text += XorStringDecoder.decode("");
            text += progress.fileHandle.getFile().getAbsolutePath();
            text += XorStringDecoder.decode("");
            text += (progress.readFirstLine().length() > 0 ? progress.readFirstLine() : XorStringDecoder.decode(""));
            text += XorStringDecoder.decode("");
        }
        else {
            text += XorStringDecoder.decode("");
        }
        text += XorStringDecoder.decode("");
        text += running;
        return text;
    }

    // Used by worker threads

    public synchronized CacheKey nextItem() {
        CacheKey item;
        String lastFile;
        if (pending == null || done == null) {
            return null;
        }
        while (pending.size() > 0) {
            item = (CacheKey) pending.get(0);
            pending.remove(0);
            journal.write(XorStringDecoder.decode("") + item.getKey() + XorStringDecoder.decode("") + item.getVersion());
            boolean newItem = true;
            if ((lastFile = progress.readFirstLine()).length() > 0) {
                int lastVersion = Integer.parseInt(lastFile);
                if (item.getVersion() <= lastVersion) {
                    newItem = false;
                }
            }
            if (newItem) {
                done.add(item);
                return item;
            }
            else {
                journal.write(XorStringDecoder.decode("") + item.getKey() + XorStringDecoder.decode("") +
                        item.getVersion() + XorStringDecoder.decode(""));
                ++doneCount;
                ++matchCount;
            }
        }
        return null;
    }

    public synchronized void recordResult(CacheKey key, boolean found, IndentedLogger buffer) {
        ++doneCount;
        if (found) {
            ++matchCount;
        }
        int percent = (int) ((float) doneCount / totalCount * 100.0 + 0.5);
        LocaleStrings strings = LocaleStrings.getInstance();
        String text = strings.getText(XorStringDecoder.decode(""));
        text = strings.replaceText(text, XorStringDecoder.decode(""), Integer.toString(doneCount));
        text = strings.replaceText(text, XorStringDecoder.decode(""), Integer.toString(totalCount));
        text = strings.replaceText(text, XorStringDecoder.decode(""), Integer.toString(percent));
        logMessage(text);
        if (output != null) {
            String countPrefix = Integer.toString(doneCount);
            String totalPrefix = Integer.toString(totalCount);
            while (countPrefix.length() < totalPrefix.length()) {
                countPrefix = XorStringDecoder.decode("") + countPrefix;
            }
            countPrefix += XorStringDecoder.decode("");
            output.append(countPrefix);
            output.writeLine(buffer.getBuffer());
        }
        if (doneCount < totalCount) {
            int index;
            boolean found2 = true;
            for (index = 0; index < done.size(); ++index) {
                if (key.equals(done.get(index))) {
                    done.remove(index);
                    break;
                }
                found2 = false;
            }
            if (found2) {
                if (dataFile != null && output != null) {
                    dataFile.append(output.getBuffer());
                    output.clear();
                }
                progress.writeLine(Integer.toString(key.getVersion()));
            }
        }
        else {
            if (dataFile != null && output != null) {
                dataFile.append(output.getBuffer());
                output.clear();
            }
            progress.writeLine(XorStringDecoder.decode(""));
            finish();
        }
    }

    /** Configures the output file; null turns it off */

    public void setDirectory(String directory) {
        if (directory == null) {
            dataFile = null;
            output = null;
        }
        else {
            File f;
            if ((f = new File(directory)).isAbsolute()) {
                dataFile = new FileLogger(f.getAbsolutePath());
                output = new IndentedLogger();
                output.setIndentLevel(2);
            }
            else {
                dataFile = new FileLogger(store.getDirectory() + File.separator + directory);
                output = new IndentedLogger();
                output.setIndentLevel(2);
            }
            journal.write(XorStringDecoder.decode("") + dataFile.getFile().getAbsolutePath() + XorStringDecoder.decode(""));
        }
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Resets the state file so the next scan will process everything */

    public void reset() {
        progress.writeLine(XorStringDecoder.decode(""));
        journal.write(XorStringDecoder.decode(""));
    }

    @Override
    public void onFinished(boolean aborted) {
    }

    /** Reports results of scanning for values */

    @Override
    public boolean onRecord(Value key, int typeCode, int itemCode, ResultSet results) {
        int index;
        journal.write(XorStringDecoder.decode("") + key.toString() + XorStringDecoder.decode("") + typeCode +
                XorStringDecoder.decode("") + itemCode + XorStringDecoder.decode(""));
        journal.open();
        int[] list =
                store.getFileIds(key);
        if (list != null && list.length > 0) {
            for (index = 0; index < list.length; ++index) {
                CacheKey newKey = new CacheKey(key, list[index]);
                int i;
                boolean listed = true;
                for (i = 0; i < pending.size(); ++i) {
                    CacheKey oldKey = (CacheKey) pending.get(i);
                    if (oldKey.getVersion() > newKey.getVersion()) {
                        pending.add(i, newKey);
                        listed = false;
                        break;
                    }
                }
                if (listed) {
                    pending.add(newKey);
                }
                ++totalCount;
            }
        }
        journal.close();
        return true;
    }

    /** Is the indexer currently running? */

    public static boolean isRunning() {
        return running;
    }

    /** True when no progress is saved in the state file, so the scan starts from scratch */

    public boolean isFreshStart() {
        String lastFile;
        if ((lastFile = progress.readFirstLine()).length() > 0) {
            journal.write(XorStringDecoder.decode(""));
            return false;
        }
        journal.write(XorStringDecoder.decode(""));
        return true;
    }

    public void start() {
        journal.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
        if (!parallel) {
            journal.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
            journal.open();
            runIndexing();
        }
        else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    journal.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
                    journal.open();
                    LOG.info(XorStringDecoder.decode(""));
                    runIndexing();
                    LOG.info(XorStringDecoder.decode(""));
                }
            }).start();
        }
    }

    protected void runIndexing() {
        IndexRunner runner;
        if (running) {
            journal.write(XorStringDecoder.decode(""));
            journal.close();
            journal.write(XorStringDecoder.decode("") + new Date() + XorStringDecoder.decode(""));
            return;
        }
        running = true;
        LocaleStrings strings = LocaleStrings.getInstance();
        String text = strings.getText(XorStringDecoder.decode(""));
        logMessage(text);
        pending = new Vector();
        done = new Vector();
        startTime = new Date();
        endTime = null;
        totalCount = 0;
        doneCount = 0;
        matchCount = 0;
        timing = isFreshStart();
        if (dataFile != null) {
            if (timing) {
                journal.write(XorStringDecoder.decode("") + dataFile.getFile().getAbsolutePath() + XorStringDecoder.decode(""));
                dataFile.clear();
            }
            dataFile.writeLine(XorStringDecoder.decode("") + startTime);
            dataFile.newLine();
            journal.write(XorStringDecoder.decode("") + startTime + XorStringDecoder.decode(""));
        }
        journal.open();
        store.applyExport(this, false);
        journal.close();
        if (totalCount > 0) {
            runner = this;
            final int width = 2 + Integer.toString(totalCount).length() + XorStringDecoder.decode("").length();
            HistoryStore historyStore =
                    HistoryStore.getInstance(store.getParentFacade());
            historyStore.clearFile();
            if (parallel) {
                for (int counter = 0; counter < threadCount; ++counter) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LOG.info(XorStringDecoder.decode(""));
                            ThrottledWorker worker =
                                    new ThrottledWorker(store.getParentFacade(), runner, rate, width);
                            worker.processAll();
                            LOG.info(XorStringDecoder.decode(""));
                        }
                    }).start();
                }
            }
            else {
                ThrottledWorker worker = new ThrottledWorker(store.getParentFacade(), runner, rate, width);
                worker.processAll();
            }
        }
        else {
            finish();
        }
    }

    protected void finish() {
        // Done indexing

        endTime = new Date();
        String text = (totalCount > 0 ?
                Integer.toString(matchCount) + XorStringDecoder.decode("") + Integer.toString(totalCount) +
                        XorStringDecoder.decode("") + (totalCount != 1 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("")
                : XorStringDecoder.decode(""));
        LocaleStrings strings = LocaleStrings.getInstance();
        String message;
        if (totalCount > 0) {
            message = strings.getText(XorStringDecoder.decode(""));
            message = strings.replaceText(message, XorStringDecoder.decode(""), Integer.toString(matchCount));
            message = strings.replaceText(message, XorStringDecoder.decode(""), Integer.toString(totalCount));
            logMessage(message);
        }
        else {
            message = strings.getText(XorStringDecoder.decode(""));
            logMessage(message);
        }
        if (dataFile != null) {
            dataFile.writeLine(text);
            if (totalCount <= 0) {
                dataFile.newLine();
            }
            dataFile.writeLine(XorStringDecoder.decode("") + endTime);
            journal.write(XorStringDecoder.decode("") + endTime + XorStringDecoder.decode(""));
            if (timing) {
                long delta = endTime.getTime() - startTime.getTime();
                long seconds = delta / 1000;
                long hours = (delta = seconds / 60) / 60;
                long minutes = delta % 60;
                seconds = seconds % 60;
                text = (hours < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + hours +
                        XorStringDecoder.decode("") + (minutes < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) +
                        minutes + XorStringDecoder.decode("") + (seconds < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + seconds;
                dataFile.writeLine(XorStringDecoder.decode("") + text);
                journal.write(XorStringDecoder.decode("") + text);
            }
        }
        try {
            Thread.sleep(3000);
        }
        catch (Exception e) {
            LOG.error(XorStringDecoder.decode(""), e);
        }
        logMessage(null);
        running = false;
        AutoBackup backup = AutoBackup.getInstance(store.getParentFacade());
        backup.schedule();
    }

    protected void logMessage(String message) {
        if (logEnabled) {
            Launcher.getMainWindow().showStatusMessage(message, TIMEOUT_MS, false);
            if (message != null && message.length() > 0) {
                journal.write(XorStringDecoder.decode("") + message);
            }
        }
    }
}
