package com.evnorex.personal.export;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.common.index.search.IndexChangeHandler;
import com.evnorex.common.model.ModificationHistory;
import com.evnorex.common.task.FileTask;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.events.Message;
import com.evnorex.graph.Document2;
import com.evnorex.net.peer.CommandDispatcher;
import com.evnorex.net.peer.SyncHandler;
import com.evnorex.net.peer.SyncListener;
import com.evnorex.net.peer.SyncWorker;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.importer.FileRegistry;
import com.evnorex.personal.store.ProfileSettings;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialPeriod;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.service.listener.EventBus;
import com.evnorex.personal.ui.event.MainWindowListener;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.SaveOptionsDialog;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class BrainFileSession
{
  public static final String backupSuffix = XorStringDecoder.decode("");
  
  public static final String fileSuffix = XorStringDecoder.decode("");
  
  static final Logger logger = LoggerFactory.getLogger(BrainFileSession.class);
  
  public static final String defaultSaveName = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  
  public static final String defaultFolderName = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
  private WorkspaceSession store;
  private CommandDispatcher eventHandler;
  private SyncWorker autoSaveTask;
  private Document2 document = null;
  private SyncListener inputHandler;
  private String currentFile;
  private boolean loading = false;
  private int timeoutMillis = 60000;
  
  private void setLoading(boolean paramBoolean)
  {
    this.loading = paramBoolean;
  }
  
  private String getDefaultOpenPath()
  {
    String str = Launcher.getMainWindow().settings.lastOpenPath;
    if (str.length() == 0) {
      str = Launcher.getEffectiveUserHome() + XorStringDecoder.decode("") + defaultFolderName;
    }
    return str;
  }
  
  public boolean isClosed()
  {
    if (this.document == null) {
      return true;
    }
    return false;
  }
  
  public void createNewDocument()
  {
    String str1 = getDefaultSavePath();
    LocaleStrings localLocaleStrings = LocaleStrings.getInstance();
    String str2 = localLocaleStrings.getText(XorStringDecoder.decode(""));
    str2 = localLocaleStrings.replaceText(str2, XorStringDecoder.decode(""), new ModelFacade(this.store.getBrainDatabase()).getLocale());
    
    String str3 = localLocaleStrings.getText(XorStringDecoder.decode(""));
    if (SaveOptionsDialog.openDialog(Launcher.getMainWindow(), str3, str1, str2, false, true, false, true, false) != null)
    {
      SiteExporter localSiteExporter = new SiteExporter(this.store);
      Launcher.getMainWindow().settings.lastFolderPath = SaveOptionsDialog.getDirPath();
      String str4 = SaveOptionsDialog.getEnteredName();
      str4 = SaveOptionsDialog.getDirPath() + XorStringDecoder.decode("") + PathUtils.sanitizeName(str4);
      
      localSiteExporter.startExport(str4, Launcher.getResourceDir() + XorStringDecoder.decode(""), SaveOptionsDialog.overwrite, SaveOptionsDialog.saveNotes, SaveOptionsDialog.keepBackup, SaveOptionsDialog.keepCopy, SaveOptionsDialog.formatIndex, SaveOptionsDialog.isPagesActive(), SaveOptionsDialog.isNewPage());
    }
  }
  
  public void openFromDialog()
  {
    this.store.flushChanges();
    
    String str1 = getDefaultOpenPath();
    LocaleStrings localLocaleStrings = LocaleStrings.getInstance();
    String str2 = localLocaleStrings.getText(XorStringDecoder.decode(""));
    if (SaveOptionsDialog.openDialog(Launcher.getMainWindow(), str2, str1, new ModelFacade(this.store.getBrainDatabase()).getLocale(), false, true, true, false, false) != null)
    {
      Launcher.getMainWindow().settings.lastOpenPath = SaveOptionsDialog.getDirPath();
      
      String str3 = PathUtils.sanitizeName(SaveOptionsDialog.getEnteredName());
      str1 = SaveOptionsDialog.getDirPath();
      File localFile = new File(str1, str3 + XorStringDecoder.decode(""));
      if (localFile.exists())
      {
        String str4 = localLocaleStrings.getText(XorStringDecoder.decode(""));
        str2 = localLocaleStrings.getText(XorStringDecoder.decode(""));
        int i = Launcher.showConfirmDialog((Object)str2, str4, 2);
        if (i != 0) {
          return;
        }
      }
      FileTask localFileTask = new FileTask(this.store.getSession());
      ProgressTracker localProgressTracker = new ProgressTracker(localFileTask);
      


      localFileTask.run(null, str1, str3, SaveOptionsDialog.saveNotes, SaveOptionsDialog.archive, false, true, false, localProgressTracker);
    }
  }
  
  public void sendMessage(String paramString)
  {
    try
    {
      this.document.post(paramString);
    }
    catch (Exception localException)
    {
      logger.error(XorStringDecoder.decode(""), localException);
    }
  }
  
  public boolean openFile(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    long l1 = System.currentTimeMillis();
    
    LocaleStrings localLocaleStrings = LocaleStrings.getInstance();
    
    this.currentFile = null;
    if (!paramString.endsWith(XorStringDecoder.decode(""))) {
      return false;
    }
    String str2 = paramString.substring(0, paramString.lastIndexOf(XorStringDecoder.decode("")));
    File localFile1 = new File(str2 + XorStringDecoder.decode(""));
    File localFile2 = new File(paramString);
    ProfileSettings localProfileSettings = null;
    if (!paramBoolean2) {
      if ((!localFile1.exists()) && (!localFile2.exists())) {
        return false;
      }
      if ((!localFile1.exists()) && (localFile2.exists()))
      {
        localProfileSettings = new ProfileSettings();
        localProfileSettings.load(localFile2);
        if (localProfileSettings.revision > Launcher.getAppId())
        {
          WorkspaceSession.showFutureVersionMessage(localProfileSettings.revision);
          return false;
        }
      }
    }
    if (!localFile2.exists())
    {
      try
      {
        localFile2.createNewFile();
      }
      catch (IOException localIOException1)
      {
        logger.error(XorStringDecoder.decode(""), localIOException1);
        return false;
      }
    }
    else if (paramBoolean2)
    {
      String str3 = localLocaleStrings.getText(XorStringDecoder.decode(""));
      
      String str6 = localLocaleStrings.getText(XorStringDecoder.decode(""));
      int j = Launcher.showConfirmDialog((Object)str3, str6, 0);
      if (j != 0) {
        return false;
      }
    }
    String str1 = paramString.substring(0, paramString.length() - 6) + XorStringDecoder.decode("");
    
    File localFile3 = new File(str1);
    if (!localFile3.exists()) {
      localFile3.mkdirs();
    }
    if (!localFile3.isDirectory())
    {
      logger.error(XorStringDecoder.decode(""));
      return false;
    }
    String str4 = str1;
    str4 = TextUtils.normalize(str1, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    if (this.document != null) {
      close(false);
    }
    String str5 = str4 + XorStringDecoder.decode("");
    File localFile4;
    File localFile5;
    if (new File(str5).exists())
    {
      String str3 = localLocaleStrings.getText(XorStringDecoder.decode(""));
      String str6 = localLocaleStrings.getText(XorStringDecoder.decode(""));
      
      int k = Launcher.showConfirmDialog((Object)str6, str3, 0);
      if (k == 0)
      {
        localFile4 = new File(str4 + XorStringDecoder.decode(""));
        try
        {
          org.apache.commons.d.t.h(localFile4);
        }
        catch (IOException localIOException2)
        {
          logger.error(XorStringDecoder.decode(""), localIOException2);
        }
        if (localFile4.exists())
        {
          str6 = localLocaleStrings.getText(XorStringDecoder.decode(""));
          Launcher.showDefaultMessage(str6);
          return false;
        }
        localFile5 = new File(str5);
        FileCopier2.copyFile(localFile5, localFile4);
      }
    }
    try
    {
      setLoading(true);
      String str7 = PathUtils.normalize(PathUtils.getBaseName(paramString));
      logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
      this.store = new WorkspaceSession(Launcher.getMainWindow());
      if (!this.store.open(str4, str7, paramBoolean1, localProfileSettings))
      {
        logger.error(XorStringDecoder.decode("") + str4 + XorStringDecoder.decode("") + str7 + XorStringDecoder.decode("") + paramBoolean1);
        
        setLoading(false);
        return false;
      }
      String str8 = XorStringDecoder.decode("");
      str8 = this.store.getProps().getValue(str8);
      if (TextUtils.isBlank(str8))
      {
        logger.info(XorStringDecoder.decode(""));
        
        localFile4 = new File(str4 + XorStringDecoder.decode(""));
        if (localFile4.exists()) {
          this.store.loadFile(localFile4);
        }
        this.store.getHistory().writeSetting(XorStringDecoder.decode(""), 0, 0, XorStringDecoder.decode(""), new Date());
      }
      logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
      this.store.setBusy(false);
      logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
      this.document = new Document2(this.store);
      this.document.setChecker(new PermissionChecker(this.store.getSession()));
      this.store.setOutputSink(this.document);
      if (this.document != null)
      {
        logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
        this.eventHandler = new CommandDispatcher(this.document);
        SyncHandler localSyncHandler = new SyncHandler(this.document);
        this.inputHandler = localSyncHandler;
        localSyncHandler.setMode((short)1);
        localSyncHandler.setEnabled(false);
        this.eventHandler.setListener(this.inputHandler);
        this.document.addHandler(this.eventHandler);
        this.eventHandler.onAttached(this.document);
        String str9 = Launcher.getLaunchArg();
        this.document.setSessionKey(str9);
        this.autoSaveTask = new SyncWorker(this.document, this.store, this.timeoutMillis);
        this.document.addHandler(this.autoSaveTask);
        logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
      }
    }
    catch (Exception localException)
    {
      logger.error(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1), localException);
      setLoading(false);
      return false;
    }
    logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
    if (Launcher.getMainWindow() != null)
    {
      ModelFacade localModelFacade = new ModelFacade(this.store.getBrainDatabase());
      localModelFacade.saveDoc(Launcher.getMainWindow().appContext);
      DisplayOptions localDisplayOptions = Launcher.getMainWindow().getCache();
      String str10 = localDisplayOptions.getLabelValue(0);
      if ((str10 != null) && (str10.length() > 0))
      {
        String str11 = new File(localModelFacade.getRootDir(), XorStringDecoder.decode("")).getAbsolutePath();
        if (!str10.equals(str11))
        {
          str10 = str11;
          localDisplayOptions.setValueAt(0, str10);
        }
      }
      Launcher.getMainWindow().updateDockBounds();
      EventBus localEventBus = EventBus.getInstance();
      localEventBus.setMainWindow(Launcher.getMainWindow());
      localEventBus.setNavigator(Launcher.getMainWindow().getNavigator2());
      this.store.addListener(new MainWindowListener(Launcher.getMainWindow()));
      this.store.addListener(new IndexChangeHandler(this.store.getSession().getBrainDatabase()));
      this.store.addListener(new ModificationHistory(this.store.getSession().getBrainDatabase(), false));
    }
    logger.info(XorStringDecoder.decode("") + (System.currentTimeMillis() - l1));
    setLoading(false);
    FileRegistry.getInstance().put(this.store.getSession().getKey(), paramString);
    this.currentFile = paramString;
    Launcher.getMainWindow().getDock().repaint();
    if ((LicenseManager.getStatus() == 0) && (TrialPeriod.isTrialValid(null)) && (!TrialPeriod.isWithinTrial(this.store)))
    {
      String str12 = localLocaleStrings.getText(XorStringDecoder.decode(""));
      Launcher.showDefaultMessage(str12);
    }
    return true;
  }
  
  public static String getDefaultSavePath()
  {
    String str = Launcher.getMainWindow().settings.lastFolderPath;
    if (str.length() == 0) {
      str = Launcher.getEffectiveUserHome() + XorStringDecoder.decode("") + defaultSaveName;
    }
    return str;
  }
  
  public WorkspaceSession getStore()
  {
    return this.store;
  }
  
  public void saveCopy()
  {
    String str1 = getDefaultSavePath();
    String str2 = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    
    String str3 = new ModelFacade(this.store.getBrainDatabase()).getLocale().replace(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    if (SaveOptionsDialog.openDialog(Launcher.getMainWindow(), str2, str1, str3, true, true, false, true, false) != null)
    {
      SiteExporter localSiteExporter = new SiteExporter(this.store);
      Launcher.getMainWindow().settings.lastFolderPath = SaveOptionsDialog.getDirPath();
      String str4 = SaveOptionsDialog.getEnteredName();
      str4 = str4.replace(XorStringDecoder.decode(""), XorStringDecoder.decode("")).trim();
      str4 = SaveOptionsDialog.getDirPath() + XorStringDecoder.decode("") + PathUtils.sanitizeName(str4);
      
      localSiteExporter.startExport(str4, Launcher.getResourceDir() + XorStringDecoder.decode(""), SaveOptionsDialog.overwrite, SaveOptionsDialog.saveNotes, SaveOptionsDialog.keepBackup, SaveOptionsDialog.keepCopy, SaveOptionsDialog.formatIndex, SaveOptionsDialog.isPagesActive(), SaveOptionsDialog.isNewPage());
    }
  }
  
  public void suspendAutosave()
  {
    SiteExporter.setAborted(true);
  }
  
  public Document2 getDocument()
  {
    return this.document;
  }
  
  public boolean isLoading()
  {
    return this.loading;
  }
  
  public String getCurrentFile()
  {
    return this.currentFile;
  }
  
  public void importFile()
  {
    String str1 = getDefaultSavePath();
    String str2 = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    if (SaveOptionsDialog.openDialog(Launcher.getMainWindow(), str2, str1, new ModelFacade(this.store.getBrainDatabase()).getLocale(), false, true, false, true, false) != null)
    {
      SiteExporter localSiteExporter = new SiteExporter(this.store);
      Launcher.getMainWindow().settings.lastFolderPath = SaveOptionsDialog.getDirPath();
      String str3 = SaveOptionsDialog.getEnteredName();
      str3 = SaveOptionsDialog.getDirPath() + XorStringDecoder.decode("") + PathUtils.sanitizeName(str3.toLowerCase());
      

      Launcher.getMainWindow().setCursor(Cursor.getPredefinedCursor(3));
      
      localSiteExporter.startFolderExport(str3, SaveOptionsDialog.overwrite, SaveOptionsDialog.saveNotes, SaveOptionsDialog.keepBackup, SaveOptionsDialog.keepCopy, SaveOptionsDialog.formatIndex, SaveOptionsDialog.isPagesActive(), SaveOptionsDialog.isNewPage());
      

      Launcher.getMainWindow().setCursor(Cursor.getDefaultCursor());
    }
  }
  
  public void close(boolean paramBoolean)
  {
    if (this.document == null) {
      return;
    }
    try
    {
      if (this.document != null) {
        this.document.shutdown();
      }
      if (!paramBoolean)
      {
        Message localMessage = new Message(this);
        localMessage.setCode((short)120);
        this.document.fireEvent(localMessage);
      }
      if (Launcher.getMainWindow() != null)
      {
        ModelFacade localModelFacade = new ModelFacade(this.store.getBrainDatabase());
        localModelFacade.reload();
      }
      if (!paramBoolean) {
        this.document.disconnect();
      } else {
        this.store.close();
      }
    }
    catch (Exception localException1)
    {
      logger.error(XorStringDecoder.decode(""), localException1);
    }
    this.store = null;
    this.document = null;
  }
  
  public BrainFileSession() {}
}
