package com.evnorex.personal.sync2;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.http.HttpRequest;
import com.evnorex.common.http.PageLoader;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.ModificationHistory;
import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.common.model.support.BackupExporter;
import com.evnorex.common.model.support.ErrorListener;
import com.evnorex.common.model.sync.ParseException;
import com.evnorex.common.model.exchange.ImportTracker;
import com.evnorex.common.model.exchange.PendingItem;
import com.evnorex.common.model.exchange.TimestampExporter;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.common.crypto.StreamUtils;
import com.evnorex.personal.desktop.MultipartUploader;
import com.evnorex.personal.desktop.ZipUtil;
import com.evnorex.personal.importer.LocalEntityResolver;
import com.evnorex.personal.importer.ThoughtSaver;
import com.evnorex.personal.importer.XmlSyncParser;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.common.model.UniqueId;
import com.evnorex.personal.data.model.tasks.Option;
import com.evnorex.personal.sync.PolicyHolder;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.store.XmlWriter;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.PersonDialog;
import com.evnorex.personal.view.dialogs.TaskProgressPanel;
import com.evnorex.servlet.cache.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.e.oc;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Downloads the database from the server and synchronizes it with the local
 * copy.
 */
public final class DatabaseSyncer implements ErrorListener
{
    public static final String checkingText = XorStringDecoder.decode("");
    public static final String downloadingText = XorStringDecoder.decode("");
    public static final String loadedText = XorStringDecoder.decode("");
    public static final String abortText = XorStringDecoder.decode("");
    
    // the sync window is how many seconds back in time from the sync date
    // modified records are still requested.  This value is set to twice the
    // maximum delay between server time and local time.
    public static int syncWindowSeconds = 240 * 2;
    
    public static int pollIntervalSeconds = 60;
    
    public static int timeoutSeconds = 600;
    
    private static int maxRetryCount = 2;
    private static int retryDelaySeconds = 30;
    
    private static boolean fastMode = true;

    static final Logger LOG = LoggerFactory.getLogger(DatabaseSyncer.class);

    WebBrainUserInfo userInfo;
    ThoughtSaver settings;
    IndexManager context;
    CacheWriter recordStore;       // for storing/loading record keys
    Date syncDate = null;
    private static int maxRetries = 2;
    private static int retrySleepSeconds = 30;
    private boolean cancelled = false;
    Date localDate = null;
    Date requestedDate = null;
    boolean hasChanged = false;
    private static final int BUFFER_SIZE = 10000;
    public static int maxWaitSeconds = 60 * 4;         // maximum allowed difference between server and local time
    private long fileSize = 0;
    private static final int SUCCESS_CODE = 1;         // operation completed successfully
    private static final int FAILURE_CODE = 0;         // operation completed unsuccessfully
    private static final int ERROR_CODE = -1;          // exception caught
    private static final int NOT_FOUND_CODE = -2;
    String[] responseLines = null;
    private static String lastRecordName = null;       // name of last synced record
    static final int NONE = 0;
    static final int NO_VALUE = -1;
    static final int MODE_NORMAL = 0;
    static final int MODE_RETRY = 1;
    private boolean warned = false;
    private static boolean busy = false;             // true if a sync is running
    private static final long BYTES_PER_MB = 1048576;
    private static final int MAX_RETRY_LENGTH = 12800;
    String errorMessage = XorStringDecoder.decode("");
    MainWindow dialog = null;
    String lastFetched = null;
    Date remoteDate = null;
    PolicyHolder statusReporter;
    BrainNode store;
    BrainNode model;
    File logFile;
    FileWriter logWriter;
    
    /** For showing progress bar. */
    ProgressTracker progress = null;
    LocaleStrings messages;

    String recordName;
    String syncKey;
    Date startTime = null;

    File downloadDir;
    File downloadFile;
    ImportTracker downloader; // for tracking keys

    private static Thread workerThread = null;
    public static final String generalText = XorStringDecoder.decode("");
    public static final String blankText = XorStringDecoder.decode("");
    public static final String startText = XorStringDecoder.decode("");

    private DatabaseSyncer(IndexManager context, MainWindow dialog, PolicyHolder statusReporter,
            ThoughtSaver settings, WebBrainUserInfo userInfo, String syncKey,
            boolean reindex)
    {
        this.context = context;
        this.statusReporter = statusReporter;
        this.settings = settings;
        this.userInfo = userInfo;
        this.syncKey = syncKey;
        this.dialog = dialog;

        this.store = new BrainNode(context);
        this.recordStore = new CacheWriter(store);
        this.model = new BrainNode(context);

        // create a progress watcher
        progress = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback()
            {
                @Override
                public void onUpdate(ProgressTracker tracker)
                {
                }

                @Override
                public void onFinished()
                {
                }
            });

        messages = LocaleStrings.getInstance();
    }

    private boolean runSync(Date startDate, Date endDate,
            final int attemptNumber)
    {
        if (startDate != null)
        {
            if (attemptNumber == 0)
            {
                // delete any pending records
                clearPendingRecords();
            }
        }

        // open the log file to record the results
        progress.setMessage(messages.getText(XorStringDecoder.decode("")));
        openLogFile();
        onError(XorStringDecoder.decode(""));
        onError(XorStringDecoder.decode(""));

        // log the client information
        if (attemptNumber != 0)
        {
            onError(XorStringDecoder.decode("") + attemptNumber +
                    XorStringDecoder.decode("") + this.store.getOwner());
        }
        else
        {
            onError(XorStringDecoder.decode("") + this.store.getOwner());
            onError(XorStringDecoder.decode("") + Launcher.getAppId());
        }

        // check the local connection
        Date startTime = new Date();
        Date referenceDate = fetchRemoteDate();

        if (referenceDate == null)
        {
            cleanup();
            progress.setFinished(true);
            statusReporter.showError(
            		messages.getText(XorStringDecoder.decode("")));
            return false;
        }

        // get the number of seconds we need to check for changes
        int elapsed = (int)((new Date().getTime() - startTime.getTime() +
        		Math.abs((startTime.getTime() - referenceDate.getTime()))
        		+ 500) / 1000);
        onError(XorStringDecoder.decode("") + elapsed);

        elapsed++;

        if (elapsed > maxWaitSeconds)
        {
            cleanup();
            progress.setFinished(true);
            statusReporter.showError(messages.getText(XorStringDecoder.decode("")));

            return false;
        }

        // add synchronize window
        elapsed = elapsed + syncWindowSeconds;

        // login again
        if (attemptNumber > 0)
        {
            AccountSession session = new AccountSession();

            if (session.validate(userInfo.username, syncKey) != 1)
            {
                errorMessage = XorStringDecoder.decode("") + userInfo.username;
                onError(errorMessage);
                return false;
            }
            else
                onError(XorStringDecoder.decode(""));
        }

        // get the date from the server
        if (!queryServerTime(100))
        {
            if (startDate == null)
            {
                cleanup();
                progress.setFinished(true);

                if (errorMessage != null)
                    statusReporter.showError(messages.getText(XorStringDecoder.decode("")) +
                                    XorStringDecoder.decode("") +
                                    errorMessage);

                return false;
            }
        }

        if (cancelled)
        {
            syncDate = null;
        }
        else
        {
            if (startDate != null)
            {
                if (remoteDate == null)
                    syncDate = startDate;
                else if (remoteDate.before(startDate))
                {
                    onError(
                        XorStringDecoder.decode(""));
                    syncDate = remoteDate;
                }
                else
                {
                	onError(XorStringDecoder.decode("") +
                    		startDate);
                    syncDate = startDate;
                }
            }
            else if (remoteDate == null)
            {
                // set the date to the last sync date
                syncDate = lastSyncDate(store);
            }
            else
            {
                // set the date to the remote date
                syncDate = remoteDate;
            }
        }

        // see if a previous download exists
        recordName = resolveRecordName();

        if (recordName != null)
        {
        	setFileNames(true);

            if (!downloadFile.exists())
                setFileNames(false);

            if (!downloadFile.exists())
            {
                // this is a bad key, consider it a failure
                onError(XorStringDecoder.decode("") +
                		recordName +
                        XorStringDecoder.decode(""));

                recordName = null;
            }
        }
        
        if (recordName != null)
        {
            this.startTime = loadStartTime();
            
            onError(XorStringDecoder.decode("") +
            		recordName);
            this.syncDate = loadEndTime();
        }
        else
        {
            // write a new cache entry
            this.recordName = new UniqueId().toString();
            this.startTime = new Date();
            writeCacheEntry();
            recordInitialState();

            onError(
                XorStringDecoder.decode("") +
                recordName);
        }

        if (cancelled || syncDate == null)
        {
            setFileNames(true);

            int sessionStatus = prepareDownload(true);

            progress.setFinished(true);

            if (sessionStatus == SUCCESS_CODE)
            {
                statusReporter.showMessage(
                    LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                recordSyncStatus();
            }
            else if (sessionStatus != NOT_FOUND_CODE)
            {
                statusReporter.showError(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            }

            // clear the cache if successful
            if (sessionStatus == SUCCESS_CODE)
            {
            	clearPendingRecords();
            }

            return sessionStatus == SUCCESS_CODE;
        }
        else
        {
            localDate = syncDate;

            // adjust the date so that we include records up to a certain window
            // prior in time to the local date to allow for discrepancies in
            // local time between this system and the server
            Calendar gc = new GregorianCalendar();
            gc.setTime(localDate);
            gc.add(Calendar.SECOND, -elapsed);
            localDate = gc.getTime();

            this.requestedDate = endDate;
            setFileNames(false);

            int newEntryCount = 0;

            // track any item errors that occur during the export
            downloader = new ImportTracker(context, localDate,
            			this.startTime, syncDate, statusReporter, null, this,
            			recordName, NO_VALUE);

            // export a backup file of the local data
            BackupExporter exporter;

            if (downloadFile.exists())
            {
                // don't re-export the file if one was previously created
                hasChanged = isLocalCurrent();
                newEntryCount = getRecordCount();
                onError(
                    XorStringDecoder.decode(""));
            }
            else
            {
                progress.setMessage(messages.getText(XorStringDecoder.decode("")));

                exporter =
                    new BackupExporter(context, downloader.getLocalDate(),
                        endDate, downloader.getStartTime(), downloader.getSyncDate(),
                        userInfo.maxFileSize, downloadDir, this, false);

                if (!exporter.export())
                {
                    cleanup();
                    progress.setFinished(true);
                    this.errorMessage =
                    	XorStringDecoder.decode("");
                    statusReporter.showError(this.messages.getText(XorStringDecoder.decode("")) +
                    				XorStringDecoder.decode("") +
                                    errorMessage);
                    clearPendingRecords();
                    return false;
                }
                
                newEntryCount = exporter.skippedCount();

                if (newEntryCount > 0)
                {
                    String warningText = this.messages.getText(
                    		XorStringDecoder.decode(""));
                    warningText =
                    	TextUtils.replaceToken(
                        		warningText, XorStringDecoder.decode(""),
                                new StringBuilder().append(newEntryCount).toString());
                    statusReporter.showMessage(warningText);
                }

                if (exporter.isChanged())
                    hasChanged = true;

                // write a log entry
                recordDownload(exporter.isChanged(), newEntryCount);
            }

            // only report errors on the last download attempt
            int status = FAILURE_CODE;
            int attempt = 0;

            // loop while retrying
            while (status == FAILURE_CODE && attempt < maxRetries)
            {
                // log the retry attempt
                if (attempt > 0)
                {
                    onError(
                        XorStringDecoder.decode("") +
                        (attempt + 1));
                    onError(
                        XorStringDecoder.decode("") +
                        retrySleepSeconds + XorStringDecoder.decode(""));

                    try
                    {
                        Thread.sleep(retrySleepSeconds * 1000);
                    }
                    catch (InterruptedException ignore)
                    {
                    }
                }

                attempt++;

                // upload to the server (report errors on the last attempt)
                status = downloadDatabase(attempt == maxRetries);
            }

            if (status != SUCCESS_CODE)
            {
                cleanup();
                progress.setFinished(true);
                this.errorMessage =
                	XorStringDecoder.decode("");

                if (status != NOT_FOUND_CODE)
                    statusReporter.showError(this.messages.getText(XorStringDecoder.decode("")) +
                            		XorStringDecoder.decode("") +
                                    errorMessage);
                
                return false;
            }

            progress.setMessage(messages.getText(XorStringDecoder.decode("")));

            // 0 while the server is still preparing the file
            status = 0;

            while (status == 0)
            {
                try
                {
                    // wait 5 seconds between pending checks
                    Thread.sleep(5000);
                }
                catch (InterruptedException ignore)
                {
                }

                status = checkServerStatus();
            }

            if (status == ERROR_CODE)
            {
                // error occurred while initializing process
                if (attemptNumber < maxRetryCount)
                {
                    // try again after a delay
                    onError(
                        XorStringDecoder.decode("") +
                        (attemptNumber + 1));
                    onError(
                        XorStringDecoder.decode("") +
                        retryDelaySeconds + XorStringDecoder.decode(""));

                    try
                    {
                        Thread.sleep(retryDelaySeconds * 1000);
                    }
					catch (InterruptedException ie)
                    {
					}
                        
                    return runSync(startDate, endDate, attemptNumber + 1);
                }
                else
                {
                    String errorText = messages.getText(XorStringDecoder.decode(""));

                    // truncate long server responses
                    if (lastResponse != null && lastResponse.length() > 80)
                        lastResponse = lastResponse.substring(0, 80) + XorStringDecoder.decode("");

                    if (lastResponse != null && lastResponse.endsWith(XorStringDecoder.decode("")))
                        lastResponse = lastResponse.substring(0, lastResponse.length() - 1);

                    errorText = messages.replaceText(errorText, XorStringDecoder.decode(""),
                            lastResponse != null ? lastResponse : "");

                    statusReporter.showError(errorText + XorStringDecoder.decode("") + recordName);
                    cleanup();
                    progress.setFinished(true);
                    clearPendingRecords();
                    return false;
                }
            }

            File file = downloadFileChunks(progress);

            progress.reset();

            if (file == null)
            {
                progress.setFinished(true);
                cleanup();
                progress.setFinished(true);
                this.errorMessage =
                	XorStringDecoder.decode("");
                statusReporter.showError(this.messages.getText(XorStringDecoder.decode("")) +
                                XorStringDecoder.decode("") +
                                errorMessage);
                clearPendingRecords();
                return false;
            }

            progress.setMessage(
                messages.getText(XorStringDecoder.decode("")));

            try
            {
                applyDownload(file);
            }
            catch (ParseException wex)
            {
            	progress.setFinished(true);
                cleanup();
                
                this.errorMessage =
                		XorStringDecoder.decode("") +
                		wex.getMessage();
                statusReporter.showError(this.messages.getText(XorStringDecoder.decode("")) +
                		XorStringDecoder.decode("") +
                        errorMessage);

                LOG.error(XorStringDecoder.decode(""), wex);

                clearPendingRecords();
                
                // exit on failure
                return false;
            }

            // only set the time if items have successfully imported
            if (hasChanged)
            {
                Date currentDate = new Date();

                if (endDate == null || endDate.after(currentDate))
                {
                    commitSync();
                }
                else
                {
                	onError(
                        XorStringDecoder.decode(""));
                }
            }
            else
            {
            	onError(
                    XorStringDecoder.decode(""));
            }

            onError(
                XorStringDecoder.decode("") +
                file.length());
            
            postProcess(file, context);

            onError(
                XorStringDecoder.decode(""));
            clearPendingRecords();
            recordSyncStatus();
            
            CacheWriter.sharedCache.clear();
            
            TaskQueue.getInstance().refresh();
            
            markRunComplete();
            
            onError(
                XorStringDecoder.decode(""));
            onError(XorStringDecoder.decode(""));

            cleanup();

            progress.setFinished(true);

            if (newEntryCount > 0)
            {
            	if (userInfo.accountType == 0)
            	{
                    String warningText = this.messages.getText(
                    		XorStringDecoder.decode(""));
                    warningText =
                    	TextUtils.replaceToken(
                        		warningText, XorStringDecoder.decode(""),
                                new StringBuilder().append(newEntryCount).toString());
                    statusReporter.showError(warningText);
            	}
            	else
            	{
            		// show the number of skipped entries and the maximum file size
                    String warningText =
                    	this.messages.getText(
                    			XorStringDecoder.decode(""));
                    warningText =
                    	TextUtils.replaceToken(
                    			warningText, XorStringDecoder.decode(""),
                    			new StringBuilder().append(newEntryCount).toString());
                    
                    long maxSize = userInfo.maxFileSize / BYTES_PER_MB;
                    warningText =
                    	TextUtils.replaceToken(
                        		warningText, XorStringDecoder.decode(""), new StringBuilder().append(maxSize).toString());
                    statusReporter.showError(warningText);
            	}
            }

            return true;
        }
    }

    @Override
    public void onErrorCause(String message, Exception ex)
    {
        try
        {
            PrintWriter pw = new PrintWriter(logWriter);
            pw.print(message);

            LOG.error(message, ex);
        }
        finally
        {
            try
            {
                logWriter.flush();
            }
            catch (IOException ioex)
            {
            	LOG.error(XorStringDecoder.decode(""),
                		ioex);
            }
        }
    }
    
    private void recordSyncStatus()
    {
    	String recordKey = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);
    	recordStore.writeSetting(recordKey,
    			NO_VALUE, NO_VALUE, XorStringDecoder.decode(""),
    			new Date());
    }

    public void startDownload(boolean showProgress,
            final Date earliestDate, final Date latestDate)
    {
        workerThread =
            new Thread()
            {
                @Override
                public void run()
                {
                    boolean finished = runSync(earliestDate, latestDate, MODE_NORMAL);
                    closeLogWriter();

                    busy = false;
                    dialog.bodyComponent.setSpinning(false);
                    
                    if (finished && syncDate == null)
                    {
                    	// pause for 5 seconds to allow the progress process to close before 
                    	// redrawing
                        try
						{
							Thread.sleep(5000);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}

						dialog.errorHandler.refreshAll();
                    }
                }
            };
        workerThread.start();

        if (showProgress)
        {
        	// create the progress watcher now because the download method is asynchronous
            progress = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback()
	            {
	                @Override
	                public void onUpdate(ProgressTracker tracker)
	                {
	                }
	
	                @Override
	                public void onFinished()
	                {
	                }
	            });

            new Thread()
                {
                    @Override
                    public void run()
                    {
                        TaskProgressPanel.runWhileShowing(progress,
                            messages.getText(XorStringDecoder.decode("")));
                    }
                }.start();
        }
    }

    /**
     * POSTs a request to the server for the server time.
     * @param i the number of lines to request
     * @return true if successful, false on failure
     */
    boolean queryServerTime(int i)
    {
        remoteDate = null;

        onError(XorStringDecoder.decode(""));

        // now request the server time
        String response =
            requestText(ClientInfo.getTimeUrl(),
            		XorStringDecoder.decode("") +
                    this.store.getOwner() +
                    XorStringDecoder.decode("") +
                    Launcher.getAppId() +
                    XorStringDecoder.decode("") + i, this);

        if (response == null)
        {
            onError(XorStringDecoder.decode("") +
            		ClientInfo.getTimeUrl() + XorStringDecoder.decode(""));
            errorMessage = null; // failed to connect
            return false;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            // an error occurred on the server
            errorMessage = response.substring(XorStringDecoder.decode("").length() + 1).trim();

            onError(errorMessage);

            return false;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            onError(
                XorStringDecoder.decode(""));

            return true;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            onError(
                XorStringDecoder.decode(""));

            cancelled = true;
            return true;
        }

        String[] lines = response.split(XorStringDecoder.decode(""));
        responseLines = lines;
        onError(
            XorStringDecoder.decode("") +
            lines.length);

        // iterate through the retrieved lines looking for the sync date
        for (String line : lines)
        {
            String key = line.split(XorStringDecoder.decode(""))[0];

            // see if the line refers to the synchronize date
            Date date = store.getSettingDate(key);

            if (date != null)
            {
                onError(
                    XorStringDecoder.decode("") + line);
                remoteDate = date;

                return true;
            }
        }

        if (i * 2 <= MAX_RETRY_LENGTH && responseLines.length >= i)
        {
            // try again with more lines
            return queryServerTime(i * 2);
        }
        else
        {
            errorMessage =
                XorStringDecoder.decode("");
            onError(errorMessage);

            return false;
        }
    }

    @Override
    public void onError(String message)
    {
        LOG.info(message);

        try
        {
            logWriter.append(
                new Date() + XorStringDecoder.decode("") + message +
                XorStringDecoder.decode(""));
        }
        catch (IOException ioex)
        {
            LOG.error(XorStringDecoder.decode(""),
            		ioex);
        }
        finally
        {
            try
            {
                logWriter.flush();
            }
            catch (IOException ioex)
            {
                LOG.error(XorStringDecoder.decode(""),
                		ioex);
            }
        }
    }

    private String resolveRecordName()
    {
        String key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);

        return store.getString(key);
    }

    private void writeCacheEntry()
    {
        CacheWriter recordStore = new CacheWriter(store);

        String key = XorStringDecoder.decode("") +
            ClientInfo.getBrainKey(false);

        recordStore.writeSetting(key, NO_VALUE, NO_VALUE, recordName, startTime);
    }

    private void recordDownload(boolean changed, int entryCount)
    {
        CacheWriter recordStore = new CacheWriter(store);

        String key = XorStringDecoder.decode("") +
            ClientInfo.getBrainKey(false);

        int changedFlag = changed ? 1 : 0;

        recordStore.writeSetting(key, changedFlag, entryCount, null, null);
    }

    private int fetchUpdate(String action, long startIndex,
    					boolean continuation, boolean showDialog)
    {
    	if (!continuation)
    	{
    		startIndex = 0;
    	}

        progress.setMessage(messages.getText(XorStringDecoder.decode("")));

        String response;
        InputStream stream = null;

        try
        {
            String importUrl =
                ClientInfo.getImportUrl() + XorStringDecoder.decode("") +
                ClientInfo.getSessionParam();

            MultipartUploader multipart = new MultipartUploader(importUrl);
            
            // include a listener that updates the progress bar during the
            // transfer
            multipart.setProgressListener(progress);
            multipart.addStringPart(XorStringDecoder.decode(""), userInfo.username);
            multipart.addStringPart(XorStringDecoder.decode(""), Session.encode(syncKey));
            multipart.addStringPart(XorStringDecoder.decode(""), ClientInfo.getSessionParam());
            multipart.addStringPart(XorStringDecoder.decode(""),
            		new StringBuilder().append(Launcher.getAppId()).toString());
            multipart.addStringPart(XorStringDecoder.decode(""), this.recordName);
            multipart.addStringPart(XorStringDecoder.decode(""),
            		this.store.getOwner());
            multipart.addStringPart(XorStringDecoder.decode(""),
            		this.store.getTitle());
            multipart.addStringPart(XorStringDecoder.decode(""),
            		action);
            multipart.addField(XorStringDecoder.decode(""),
            		this.localDate == null ? 0 : this.localDate.getTime());
            multipart.addField(XorStringDecoder.decode(""),
            		this.requestedDate == null ? 0 : this.requestedDate.getTime());
            multipart.addField(XorStringDecoder.decode(""),
            		this.startTime == null ? 0 : this.startTime.getTime());
            multipart.addField(XorStringDecoder.decode(""),
            		this.syncDate == null ? 0 : this.syncDate.getTime());
            multipart.addField(XorStringDecoder.decode(""),
            		continuation);
            multipart.addField(XorStringDecoder.decode(""), downloadFile);
            onError(
            		XorStringDecoder.decode("") + this.syncDate);
            stream = multipart.sendMultipart(startIndex);

            if (stream == null)
			{
				return NOT_FOUND_CODE;
			}

            response = StreamUtils.readAll(stream);

            progress.reset();

            onError(
            		XorStringDecoder.decode("") +
                    response +
                    XorStringDecoder.decode(""));

            // test for an error
            if (response.startsWith(XorStringDecoder.decode("")))
            {
                String message = response.substring(XorStringDecoder.decode("").length());
                int statusCode;

                if (response.startsWith(XorStringDecoder.decode("")))
                {
                    message = response.substring(
                    		XorStringDecoder.decode("").length());
                    
                    statusCode = FAILURE_CODE;
                }
                else
                {
                    statusCode = ERROR_CODE;
                }

                if (showDialog || statusCode == ERROR_CODE)
				{
					reportError(message);
				}

                return statusCode;
            }
        }
        catch (IOException e)
        {
            onError(
            		XorStringDecoder.decode(""));
            LOG.error(XorStringDecoder.decode(""),
            		e);

            reportError(e.getMessage());

            return ERROR_CODE;
        }
        finally
        {
            try
            {
                if (stream != null)
                {
                    stream.close();
                }
            }
            catch (Exception ignore)
            {
            	LOG.error(XorStringDecoder.decode(""),
                						ignore);
            }
        }

        onError(
        		XorStringDecoder.decode("") + ClientInfo.getImportUrl());

        if (!Launcher.isPlatformMatch())
        {
        	downloadFile.delete();
        	
            if (downloadFile.exists())
            {
            	downloadFile.deleteOnExit();
            }
        }

        return SUCCESS_CODE;
    }

    void applyDownload(File file) throws ParseException
    {
        long begin = System.currentTimeMillis();

        XmlSyncParser.startParse(context, file, downloader, null,
                new LocalEntityResolver(), settings, null);

        long duration = System.currentTimeMillis() - begin;

        LOG.info(XorStringDecoder.decode("") + store.getOwner() + XorStringDecoder.decode("") +
                store.getTitle() + XorStringDecoder.decode("") + duration / 1000 +
                XorStringDecoder.decode("") + downloader.addedCount +
                XorStringDecoder.decode("") + downloader.modifiedCount +
                XorStringDecoder.decode("") + downloader.deletedCount +
                XorStringDecoder.decode("") + downloader.linkCount +
                XorStringDecoder.decode("") + downloader.attachmentCount +
                XorStringDecoder.decode("") + downloader.skippedCount +
                XorStringDecoder.decode("") + downloader.errorCount);

        downloader.moveFiles(file.getParent(), context.getBaseDir().getPath(), true);

        if (downloader.hasChanges())
        {
            hasChanged = true;
        }
        else if (hasChanged)
        {
            statusReporter.showMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        }
        else if (warned)
        {
            statusReporter.showMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        }
    }

    private int prepareDownload(boolean showDialog)
    {
        onError(XorStringDecoder.decode(""));

        boolean createArchive = true;

        if (downloadFile.exists())
        {
            fileSize = fetchFileSize(downloadFile);

            if (fileSize > 0 && fileSize != downloadFile.length())
            {
                onError(XorStringDecoder.decode("") +
                        downloadFile);
                onError(XorStringDecoder.decode("") + fileSize +
                        XorStringDecoder.decode("") + downloadFile.length() +
                        XorStringDecoder.decode(""));

                createArchive = false;
                statusReporter.showMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            }
        }

        if (createArchive)
        {
            progress.setMessage(messages.getText(XorStringDecoder.decode("")));

            try
            {
                ZipUtil.zip(downloadDir, downloadFile, true, progress, false);
            }
            catch (IOException e)
            {
                onErrorCause(e.getMessage(), e);
            }

            onError(XorStringDecoder.decode("") + downloadFile);
        }
        else
        {
            startTime = new Date(downloadFile.lastModified());
        }

        progress.reset();

        return fetchUpdate(XorStringDecoder.decode(""), fileSize, !createArchive, showDialog);
    }

    public static void clearLastRecordName()
    {
        lastRecordName = null;
    }

    private Date loadStartTime()
    {
        String key = XorStringDecoder.decode("") +
            ClientInfo.getBrainKey(false);

        return store.getSettingDate(key);
    }

    private void clearPendingRecords()
    {
        CacheWriter recordStore = new CacheWriter(store);

        String key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);
        recordStore.remove(key);

        key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);
        recordStore.remove(key);
        
        key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);
        recordStore.remove(key);
    }

    /**
     * Archives the local export if needed and sends it to the server.
     * @param showDialog Set to true to show error messages
     * @return SUCCESS_CODE if successful, otherwise the failure code
     */
    private int downloadDatabase(boolean showDialog)
    {
        long startIndex = 0;
        boolean requestCopy = false;

        // create the archive if it doesn't exist
        if (!downloadFile.exists())
        {
            progress.setMessage(
                messages.getText(XorStringDecoder.decode("")));

            try
            {
                ZipUtil.zip(downloadDir, downloadFile, true, progress, true);
            }
            catch (Exception e)
            {
                onError(
                	XorStringDecoder.decode("") +
                    downloadDir);
                LOG.error(
                	XorStringDecoder.decode(""), e);
                reportError(e.getMessage());

                return ERROR_CODE;
            }

            progress.reset();

            onError(
            		XorStringDecoder.decode("") +
                    downloadFile);
        }
        else
        {
            startIndex = fetchFileSize(downloadFile);

            onError(
            		XorStringDecoder.decode("") + downloadFile);

            // an incomplete archive was found, request the rest of the file
            if (startIndex > 1)
            {
                requestCopy = true;
            }
        }

        return fetchUpdate(XorStringDecoder.decode(""), startIndex, requestCopy, showDialog);
    }

    private void reportError(String message)
    {
        String title = messages.getText(XorStringDecoder.decode(""));

        Launcher.showErrorDialog(message, title);
    }
    
    public static void enableFastMode()
    {
    	if (Launcher.isPlatformMatch() &&
    			fastMode)
    	{
    		LOG.info(
    			XorStringDecoder.decode(""));
    		maxWaitSeconds = 10;
    		syncWindowSeconds = maxWaitSeconds + 10;
    		timeoutSeconds = maxWaitSeconds + 20;
    		pollIntervalSeconds = 5;
    	}
    }

    private File downloadFileChunks(ProgressTracker tracker)
    {
        String archiveName = recordName + XorStringDecoder.decode("");
        File archive = new File(Launcher.ensureDataDir(), archiveName);

        progress.setMessage(messages.getText(XorStringDecoder.decode("")));
        onError(XorStringDecoder.decode("") + archive);

        long received = 0;

        if (archive.exists())
        {
            received = archive.length();
        }

        FileOutputStream out = null;

        try
        {
            if (received == 0)
            {
                archive.createNewFile();
            }

            out = new FileOutputStream(archive, received != 0);
        }
        catch (FileNotFoundException e)
        {
            LOG.error(XorStringDecoder.decode(""), e);
        }
        catch (IOException e)
        {
            LOG.error(XorStringDecoder.decode(""), e);
        }

        boolean more = true;
        InputStream in = null;
        PrintStream printer = null;

        try
        {
            boolean first = true;

            // keep requesting chunks while the server reports more data
            while (more)
            {
                org.apache.commons.e.c.n request =
                    requestResponse(ClientInfo.getDownloadUrl(),
                        XorStringDecoder.decode("") + recordName +
                        XorStringDecoder.decode("") + received +
                        XorStringDecoder.decode("") + BYTES_PER_MB, this);

                in = request.f();

                oc lengthHeader = request.C(XorStringDecoder.decode(""));

                if (first)
                {
                    long total = 0;

                    try
                    {
                        if (lengthHeader != null)
                        {
                            total = Long.parseLong(lengthHeader.F());
                        }
                    }
                    catch (Exception e)
                    {
                        LOG.error(XorStringDecoder.decode(""), e);
                    }

                    if (total > 0)
                    {
                        tracker.setMax((int)(total / BYTES_PER_MB));
                    }

                    first = false;
                }

                tracker.increment();

                byte[] buffer = new byte[10240];
                int count;

                while ((count = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, count);
                    received += count;
                }

                more = false;

                oc moreHeader = request.C(XorStringDecoder.decode(""));

                if (moreHeader != null &&
                        moreHeader.F().equalsIgnoreCase(XorStringDecoder.decode("")))
                {
                    more = true;
                }

                onError(XorStringDecoder.decode("") + more +
                        XorStringDecoder.decode("") + received);
            }

            out.close();

            progress.setMessage(messages.getText(XorStringDecoder.decode("")));

            String folderName = recordName + XorStringDecoder.decode("");
            File folder = new File(Launcher.ensureDataDir(), folderName);

            ZipUtil.unzip(archive, folder, null);
            downloader.setSourcePath(folder.getAbsolutePath());

            return new File(folder, XorStringDecoder.decode(""));
        }
        catch (Exception e)
        {
            onError(XorStringDecoder.decode("") + ClientInfo.getDownloadUrl() +
                    XorStringDecoder.decode("") + e.getMessage());

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            printer = new PrintStream(bytes);

            LOG.error(printer.toString(), e);

            try
            {
                onError(bytes.toString(XorStringDecoder.decode("")));
                return null;
            }
            catch (UnsupportedEncodingException e1)
            {
                return null;
            }
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }

                if (printer != null)
                {
                    printer.close();
                }
            }
            catch (Exception e)
            {
                LOG.error(XorStringDecoder.decode(""), e);
            }
        }
    }

    private boolean isLocalCurrent()
    {
        String key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);

        if (store.getState(key) == 1)
        {
            return true;
        }

        return false;
    }

    private static void postProcess(File file, IndexManager context)
    {
    	try
		{
			ModificationHistory recordStore = new ModificationHistory(context, false);

			recordStore.clearHistory();
			recordStore.recordView();

            File modificationPath = new File(file.getParentFile(),
					XorStringDecoder.decode(""));
			new TimestampExporter(context).export(modificationPath);
		}
		catch (Exception e)
		{
			LOG.error(XorStringDecoder.decode(""), e);
		}
    }

    private void closeLogWriter()
    {
        // close the log stream
        try
        {
            if (logWriter != null)
            {
                logWriter.close();
            }
        }
        catch (IOException ex)
        {
            LOG.error(XorStringDecoder.decode(""),
            		ex);
        }
    }
    
    public static Date lastSyncDate(BrainNode model)
    {
        String key = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);

        return model.getSettingDate(key);
    }
    
    public static void cancel(MainWindow root)
    {
    	if (workerThread != null)
    	{
    		workerThread.stop();
    		workerThread = null;
    	}
    	
    	if (busy)
    	{
    		root.bodyComponent.setSpinning(false);
    		busy = false;
    	}
    }

    private void rotateOldBackup(String resourceName)
    {
    	BrainNode model = new BrainNode(context);
    	CacheWriter recordStore = new CacheWriter(model);
        Date oldDate =
            model.getSettingDate(XorStringDecoder.decode(""));
        
        if (oldDate == null)
        {
            recordStore.writeSetting(
            	XorStringDecoder.decode(""),
            		0, 0,
                resourceName, startTime);
        }
        else if (startTime.getTime() - oldDate.getTime() > 86400000)
        {
           	statusReporter.showError(messages.getText(
           					XorStringDecoder.decode("")));
        	markRunComplete();
        }
        else
        {
            recordStore.updateSetting(
            	XorStringDecoder.decode(""), resourceName);
        }
    }
    
    /**
     * Sets the names of the folder and archive used for the backup export.
     * @param initFolder true to use the data folder itself
     */
    private void setFileNames(boolean initFolder)
    {
        String folder = recordName + XorStringDecoder.decode("");
        String resource = recordName + XorStringDecoder.decode("");

        if (initFolder)
        {
        	resource += XorStringDecoder.decode("");
        	
            downloadDir = new File(Launcher.ensureDataDir());
            this.downloadFile = new File(downloadDir, resource);
        }
        else
        {
        	resource += XorStringDecoder.decode("");
        	
            this.downloadDir =
                new File(Launcher.ensureDataDir(), folder);
            
            downloadDir.mkdir();
            
            this.downloadFile =
                new File(Launcher.ensureDataDir(), resource);
        }

        onError(
            XorStringDecoder.decode("") + downloadDir);
    }
    
    public static void runInteractive(MainWindow root, IndexManager database)
    {
		root.getContentPanel().setLocked(true);
        String brainName = MainWindow.settings.getSyncHost();
        String syncKey = MainWindow.settings.getPassword();
        final AccountSession ps = new AccountSession();
        final PersonDialog dialog =
			new PersonDialog(root, brainName, syncKey,
			MainWindow.settings.getSetting(database.getCurrentName(),
						MainWindow.settings.syncSection, brainName), ps);

        if (dialog.isConfirmed())
        {
			brainName = dialog.initKeyBindings();
			syncKey = dialog.getKey();
            
			MainWindow.settings.applyConnection(MainWindow.settings.host, MainWindow.settings.port,
					brainName, syncKey, MainWindow.settings.dir);

            // store preferences specific to this database
			MainWindow.settings.setSetting(database.getCurrentName(),
                MainWindow.settings.syncSection, brainName, dialog.isActive());

            if (dialog.isRangeEnabled())
            {
                String response =
                    requestText(ClientInfo.getCheckUrl(),
                    		XorStringDecoder.decode("") +
                            database.getCurrentName(), null);

                if (response != null &&
                		response.startsWith(XorStringDecoder.decode("")))
                {
                    Launcher.showDefaultMessage(
					    LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                }
                else if (response != null && response.startsWith(XorStringDecoder.decode("")))
                {
                    Launcher.showDefaultMessage(
                        LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                }
                else
                {
                    startSync(root, database, brainName, syncKey,
                            true, dialog.getStartDate(),
                            dialog.getEndDate(), ps.userInfo);
                }
            }
        }
    }

    private boolean registerClient()
    {
        String postMessage = XorStringDecoder.decode("") + this.store.getOwner() +
            XorStringDecoder.decode("") + this.recordName;

        if (lastRecordName != null)
        {
            postMessage = postMessage + XorStringDecoder.decode("") + lastRecordName;
        }

        String response =
            requestText(ClientInfo.getRegisterUrl(), postMessage, this);

        if (response == null || response.startsWith(XorStringDecoder.decode("")))
        {
            // the post failed
            onError(XorStringDecoder.decode("") + response);

            return false;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            onError(
                XorStringDecoder.decode("") + response);

            return true;
        }
        else
        {
            onError(
                XorStringDecoder.decode("") + response);

            return false;
        }
    }

    private void openLogFile()
    {
        logFile = new File(context.getBaseDir(), XorStringDecoder.decode(""));

        if (!logFile.exists())
        {
            try
            {
                logFile.createNewFile();
            }
            catch (IOException e)
            {
                LOG.error(XorStringDecoder.decode(""), e);
            }
        }

        try
        {
            logWriter = new FileWriter(logFile, true);
        }
        catch (Exception e)
        {
            LOG.error(XorStringDecoder.decode(""), e);
        }
    }

    private int getRecordCount()
    {
        String recordKey = XorStringDecoder.decode("") + ClientInfo.getBrainKey(false);
        return store.getCount(recordKey);
    }
    
    static org.apache.commons.e.c.n requestResponse(String urlStr, String message, ErrorListener listener)
    {
    	try
		{
		    int code = 0;
            PageLoader response = null;
            
    		HttpRequest request = new HttpRequest(BUFFER_SIZE);
            response = new PageLoader(urlStr);

            if (ClientInfo.getSessionParam() != null)
            {
                if (message == null)
                	message = XorStringDecoder.decode("") + ClientInfo.getSessionParam();
                else
                    message = message + XorStringDecoder.decode("") + ClientInfo.getSessionParam();
            }

            response.setBody(message);

            if (MainWindow.settings.enabled)
            {
            	MainWindow.settings.applyProxy(request);
            }

            code = request.execute(response);

            return response;
		}
		catch (IOException e)
		{
			if (listener == null)
                LOG.error(XorStringDecoder.decode(""), e);
            else
                listener.onErrorCause(XorStringDecoder.decode("") +
                    e.getMessage(), e);
		}

        return null;
    }

    private Date fetchRemoteDate()
    {
        // get the server date
        String response =
            requestText(ClientInfo.getDateUrl(),
            	null, this);

        if (response == null)
        {
            onError(
                ClientInfo.getDateUrl() +
                XorStringDecoder.decode(""));
            return null;
        }

        return XmlWriter.parseDate(response);
    }

    private void logPendingItems()
    {
    	LOG.info(XorStringDecoder.decode(""));
    	LOG.info(XorStringDecoder.decode(""));
        
        ArrayList<PendingItem> list = store.getPendingItems(1000);
        
        if (list.size() == 0)
        {
        	LOG.info(
        		XorStringDecoder.decode(""));
        	return;
        }
        
        for (PendingItem pasted : list)
        {
        	LOG.info(pasted.name +
        			XorStringDecoder.decode("") + XmlWriter.formatDate(pasted.date));
        }
        
        LOG.info(XorStringDecoder.decode(""));
    }
    
    public static boolean isRunning()
    {
    	return busy;
    }

    private Date loadEndTime()
    {
        String key = XorStringDecoder.decode("") +
            ClientInfo.getBrainKey(false);

        return store.getSettingDate(key);
    }

    private boolean commitSync()
    {
        onError(XorStringDecoder.decode("") + recordName +
                XorStringDecoder.decode(""));

        boolean registered = registerClient();

        if (registered)
        {
            // store the sync record
            CacheWriter recordStore = new CacheWriter(store);
            recordStore.writeDateKey(recordName, startTime);

            if (lastRecordName != null)
            {
                recordStore.remove(lastRecordName);
            }

            lastRecordName = recordName;
        }

        return registered;
    }

    private void recordInitialState()
    {
        CacheWriter recordStore = new CacheWriter(store);

        String key = XorStringDecoder.decode("") +
            ClientInfo.getBrainKey(false);

        recordStore.writeSetting(key, NO_VALUE, NO_VALUE, null, syncDate);
    }

    private int checkServerStatus()
    {
        String response =
            requestText(ClientInfo.getStatusUrl(),
            		XorStringDecoder.decode("") +
            recordName, this);

        if (lastResponse == null || !lastResponse.equals(response))
        {
            onError(
                XorStringDecoder.decode("") + response);
        }

        if (response == null)
        {
            return ERROR_CODE;
        }

        lastResponse = response;

        if (response.startsWith(XorStringDecoder.decode("")))
        {
            return SUCCESS_CODE;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            return 0;
        }
        else if (response.startsWith(XorStringDecoder.decode("")))
        {
            return 0;
        }
        else
        {
            // an error occurred
            return ERROR_CODE;
        }
    }

    private String lastResponse = null;
    
    /**
     * Synchronizes the database from the server.
     * @param root the root window
     * @param context the database
     * @param reindex true when started from the dialog; messages are shown if
     * the sync cannot start
     * @param syncEarliestDate the start date
     * @param syncLatestDate the end date
     * @param ps server settings for the user
     * @return true if the sync was started, or false if it did not start for
     * any reason
     */
    public static boolean startSync(MainWindow root, IndexManager context, String brainName, String syncKey,
        boolean reindex, Date syncEarliestDate, Date syncLatestDate,
        WebBrainUserInfo ps)
    {
        if (MainWindow.settings.syncState == 0)
        {
        	if (reindex)
        	{
				Launcher.showDefaultMessage(
                    LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        	}
        	
            return false;
        }
        
    	// ignore attempts to run a sync when one is already in progress
    	synchronized (XorStringDecoder.decode(""))
    	{
	        if (busy)
	        {
	        	if (reindex)
	        	{
					Launcher.showDefaultMessage(
	                    LocaleStrings.getInstance().getText(
	                        XorStringDecoder.decode("")));
	        	}
	
	            return false;
	        }
	
	        busy = true;
    	}
		
		if (FileHandler.isBusy())
		{
			Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
			busy = false;
			return false;
		}
		
		root.bodyComponent.setSpinning(true);
		
        boolean success = true;
        
        if (ps == null)
        {
        	final AccountSession session = new AccountSession();
        	int sessionStatus = session.validate(brainName, syncKey);
        	
        	if (sessionStatus != 1)
        	{
        		root.bodyComponent.setSpinning(false);
        		busy = false;
        		success = false;
        	}
        	else
        	{
        		ps = session.userInfo;
        	}
        }
            
        try
        {
            TaskQueue.forWindow(root).begin(context);
        }
        catch (Exception e)
        {
            LOG.error(e.getMessage(), e);
        }
        
        ThoughtSaver framework = new ThoughtSaver(context);
        DatabaseSyncer downloader = new DatabaseSyncer(context, root,
        		new Option(root), framework, ps, syncKey,
        		reindex);

        if (!success)
        {
        	if (!reindex)
        	{
        		downloader.startTime = new Date();
        		downloader.rotateOldBackup(
                    LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        	}
        	
        	return false;
        }
        
        boolean showDialog = true;
        
        if (!showDialog)
        {
            ((MainWindow) Launcher.getMainWindow()).showStatus(
                LocaleStrings.getInstance().getText(
                    XorStringDecoder.decode("")));
        }

        // download the file
        downloader.startDownload(showDialog, syncEarliestDate, syncLatestDate);

        TaskQueue.forWindow(root).commit();

        return true;
    }
    
    private void markRunComplete()
    {
    	recordStore.remove(XorStringDecoder.decode(""));
    }

    private long fetchFileSize(File file)
    {
        long size = -1;

        String response = requestText(ClientInfo.getFileSizeUrl(),
                XorStringDecoder.decode("") + file.getName(), this);

        if (response == null)
        {
            onError(XorStringDecoder.decode("") + ClientInfo.getFileSizeUrl());
            response = XorStringDecoder.decode("");
        }

        response = response.replace(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        response = response.replace(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

        return size = Long.parseLong(response);
    }

    private void cleanup()
    {
        try
        {
            if (downloadDir != null && downloadDir.exists())
            {
                org.apache.commons.d.t.h(downloadDir);
            }

            if (downloadFile != null && downloadFile.exists() && !Launcher.isPlatformMatch())
            {
                downloadFile.delete();
            }

            closeLogWriter();
        }
        catch (IOException e)
        {
            onError(XorStringDecoder.decode(""));
            LOG.error(XorStringDecoder.decode(""), e);
        }
    }

    /**
     * Sends a POST message to the specified URL with the given parameters
     * @param address the URL to post to
     * @param message the message to send
     * @param listener the listener object (nothing will be shown if null)
     * @return the received string in response to the specified URL
     */
    static String requestText(String address, String message,
    		ErrorListener listener)
    {
    	org.apache.commons.e.c.n response = requestResponse(address, message, listener);
    	
    	if (response == null)
    	{
    		return null;
    	}
    	
    	try
		{
			return response.c();
		}
		catch (IOException e)
		{
			if (listener == null)
                LOG.error(XorStringDecoder.decode(""), e);
            else
                listener.onErrorCause(XorStringDecoder.decode("") +
                    e.getMessage(), e);
		}
    	
    	return null;
    }
}
