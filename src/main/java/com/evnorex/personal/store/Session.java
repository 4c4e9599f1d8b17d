package com.evnorex.personal.store;

import com.evnorex.personal.net.Launcher;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user's settings: every public field that is not transient is kept in a properties file in the
 * user's settings directory, together with the recent brains.
 */
public class Session implements Cloneable
{
  static final Logger log = LoggerFactory.getLogger(Session.class);

  /** Most recent brains kept. */
  private static final int MAX_RECENT = 10;

  // window and view
  public boolean maximized;
  public boolean fullScreenRequested;
  public boolean dockingEnabled = true;
  public boolean startDocked;
  public boolean layoutModeEnabled;
  public boolean toolBarVisible = true;
  public boolean tabBar = true;
  public boolean bottomLayoutKey = true;
  public boolean showDetails = true;
  public boolean simpleOutline;
  public boolean showWelcome = true;
  public boolean restoreLast = true;
  public boolean quitOnLoad;
  public boolean autoDismiss;
  public boolean pinned;
  public boolean keepPinnedThought;
  public boolean visible = true;
  public boolean showAdvanced;
  public boolean smoothScroll = true;
  public String boundsText;
  public String styleName;
  public int displayMode;
  public int viewLevel;
  public int delayMs = 500;
  public double fontScale = 1.0;
  public double zoomFactor = 3.0;
  public double lineSpacing = 1.2;
  public double strokeWidth = 0.3;
  public int minItems = 1;
  public int maxItems = 50;
  // display options
  public boolean showHidden;
  public boolean showSystem;
  public boolean showPath = true;
  public boolean showBorder = true;
  public boolean showNotes = true;
  public boolean showSidebar = true;
  public boolean showToolbar = true;
  public boolean showRuler;
  public boolean showTabs = true;
  public boolean showGrid;
  public boolean showNumbers;
  public boolean showLabels = true;
  public boolean largeIcons;
  public boolean boldText;
  public boolean boldLabels;
  public boolean boldHeaders = true;
  public boolean italicText;
  public boolean showTips = true;
  public boolean autoSave2Flag = true;
  // behaviour
  public boolean tracing;
  public boolean spellChecking = true;
  public boolean firstRun = true;
  public transient long firstRunTime; // the trial's start: never taken from the settings file
  public boolean checkUpdates = true;
  public boolean reopenLast = true;
  public boolean startWithSystem;
  public boolean keepOpen;
  public boolean autoStart;
  public boolean hint = true;
  public boolean sound = true;
  public boolean sessionManager2;
  public boolean hideSystemFiles = true;
  public boolean capitalizeNames;
  public boolean preferLazy;
  public boolean includeActivations;
  public boolean cleanNames;
  public boolean sortSearchByDate;
  public boolean filter;
  public boolean dirty;
  public boolean caseSensitive;
  public boolean autoMoveFiles;
  public boolean splitPane;
  public boolean autoSync;
  public boolean safeDelete;
  public boolean useDirectTarget;
  public boolean ready;
  public boolean dontShowAgain;
  public boolean localFilesEnabled = true;
  public boolean remoteFilesEnabled;
  public int maxFileSizeMb = 10;
  public int historyScope;
  public int syncState;
  public int profileId;
  public boolean homeThoughtId;
  public int sortOrder;
  public int changeCount;
  public int thoughtsCreated;
  public int limit = 100;
  public int pageSize = 10;
  public int wordCount = 1;
  public int days = 3;
  public String mode = "";
  public String format = "";
  public String language;
  public String value;
  public String projectPath;
  public String externalPath;
  public String lastFolderPath = "";
  public String lastOpenPath = "";
  public String path;
  public String dir;
  public String syncTarget;
  public String directoryOpener;
  public String imagePath;
  // how often AutoBackup runs (its daily, weekly or monthly choice)
  public String navigator = "";
  public String storedDate;
  // account and connection
  public boolean enabled;
  public boolean remember;
  public boolean credentialsRequired;
  public String accountName = "";
  public String host;
  public String port;
  public String user;
  public String secondary;
  public String email;
  // the mail dialog: last text sent, the mail server, whether the user went through it
  public String emailBody;
  public String mailServer;
  public boolean emailDialogDone;
  // the checkbox of the choice dialog, kept when the choice is accepted
  public boolean optionEnabled;
  public String licenseKey;

  private String password;
  private String firstName = "";
  private String lastName = "";
  private String sessionKey;
  private boolean verbose;
  private boolean primary = true;
  private boolean highlightEnabled = true;
  private boolean autoActivate = true;
  private boolean compact;
  private boolean detailView;
  private boolean preview = true;
  private String theme = "";
  private int fontIndex;
  private int viewMode;
  private int selectionMode;
  private int filterMode;
  private int viewSize = 2;
  private int sortField;
  private boolean sortAscending = true;
  private String lastLocation;
  private String[] layoutKeys = new String[0];
  private List<String> recent = new ArrayList<String>();
  private Properties names = new Properties();

  private transient File file;

  /**
   * @param file the settings file, or null for the one in the user's settings directory
   */
  public Session(File file)
  {
    this.file = file != null ? file : new File(Launcher.getUserSettingsDir(), "settings.properties");
  }

  /** Reads the settings file; keeps the defaults when there is none. */
  public void load()
  {
    if (!file.exists()) {
      return;
    }
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(file)) {
      p.load(in);
    }
    catch (IOException | IllegalArgumentException e) {
      log.error("cannot read " + file, e);
      return;
    }
    for (Field f : storedFields()) {
      String s = p.getProperty(f.getName());
      if (s != null) {
        try {
          f.set(this, parse(f.getType(), s));
        }
        catch (ReflectiveOperationException | IllegalArgumentException e) {
          log.warn("bad setting " + f.getName() + "=" + s);
        }
      }
    }
    recent.clear();
    for (int i = 0; p.getProperty("recent." + i) != null; i++) {
      recent.add(p.getProperty("recent." + i));
    }
    names.clear();
    for (String key : p.stringPropertyNames()) {
      if (key.startsWith("name.")) {
        names.setProperty(key.substring(5), p.getProperty(key));
      }
    }
  }

  /** Writes the settings file. */
  public void save()
  {
    Properties p = new Properties();
    for (Field f : storedFields()) {
      try {
        Object v = f.get(this);
        if (v != null) {
          p.setProperty(f.getName(), v instanceof String[] ? String.join("\n", (String[]) v) : v.toString());
        }
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    for (int i = 0; i < recent.size(); i++) {
      p.setProperty("recent." + i, recent.get(i));
    }
    for (String key : names.stringPropertyNames()) {
      p.setProperty("name." + key, names.getProperty(key));
    }
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      p.store(out, null);
    }
    catch (IOException e) {
      log.error("cannot write " + file, e);
    }
  }

  /** Keeps the changed settings. */
  public void refresh()
  {
    save();
  }

  /** @return a copy of these settings, to restore when a dialog is cancelled */
  public Session snapshot()
  {
    try {
      Session copy = (Session) clone();
      copy.recent = new ArrayList<String>(recent);
      copy.names = (Properties) names.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Takes over all values of the given settings. */
  public void applySettings(Session other)
  {
    for (Field f : storedFields()) {
      try {
        f.set(this, f.get(other));
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    recent = new ArrayList<String>(other.recent);
    names = (Properties) other.names.clone();
  }

  private List<Field> storedFields()
  {
    List<Field> fields = new ArrayList<Field>();
    for (Field f : Session.class.getDeclaredFields()) {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && (f.getType().isPrimitive()
          || f.getType() == String.class || f.getType() == String[].class)) {
        f.setAccessible(true);
        fields.add(f);
      }
    }
    return fields;
  }

  private static Object parse(Class<?> type, String s)
  {
    if (type == boolean.class) {
      return Boolean.valueOf(s);
    }
    if (type == int.class) {
      return Integer.valueOf(s);
    }
    if (type == long.class) {
      return Long.valueOf(s);
    }
    if (type == double.class) {
      return Double.valueOf(s);
    }
    if (type == String[].class) {
      return s.isEmpty() ? new String[0] : s.split("\n");
    }
    return s;
  }

  // ------------------------------------------------------------ password

  /** Encodes a password or key for storing and sending. */
  public static String encode(String text)
  {
    return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
  }

  private static String decode(String text)
  {
    return text == null ? null : new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
  }

  public String getPassword()
  {
    return decode(password);
  }

  /** Sets the server connection of the start window. */
  public void applyConnection(String host, String port, String user, String password, String dir)
  {
    this.host = host;
    this.port = port;
    this.user = user;
    this.password = remember ? encode(password) : null;
    this.dir = dir;
  }

  /** Sends the client's requests through the proxy of the connection settings (host, port, user, password). */
  public void applyProxy(HttpClient client)
  {
    if (host == null || host.length() == 0) {
      return;
    }
    int proxyPort = 80;
    try {
      proxyPort = Integer.parseInt(port.trim());
    } catch (RuntimeException e) {
      log.warn("proxy port " + port, e);
    }
    client.getHostConfiguration().setProxy(host, proxyPort);
    if (user != null && user.length() > 0) {
      client.getState().setProxyCredentials(AuthScope.ANY, new UsernamePasswordCredentials(user, getPassword()));
    }
  }

  public void setCredentials(String host, String port, String secondary, String password, String email)
  {
    this.host = host;
    this.port = port;
    this.secondary = secondary;
    this.password = encode(password);
    this.email = email;
  }

  /** @return the name of the registered user */
  public String isIconsShown()
  {
    return user;
  }

  public String getAccountInfo()
  {
    return email == null ? "" : email;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getSessionKey()
  {
    return sessionKey;
  }

  public int getDefaultLimit()
  {
    return limit;
  }

  // ------------------------------------------------------------ brains and locations

  /** Puts a brain first in the recent list. */
  public void addRecent(String filename)
  {
    recent.remove(filename);
    recent.add(0, filename);
    while (recent.size() > MAX_RECENT) {
      recent.remove(recent.size() - 1);
    }
  }

  public List<String> getRecentFiles()
  {
    return recent;
  }

  /** @return the number of recent brains */
  public int getSize()
  {
    return recent.size();
  }

  /** @return the brain opened last (recorded by setFilePath), or null */
  public String getLastBrainPath()
  {
    return lastLocation;
  }

  /** Asks for a new display name of a recent brain. */
  public void renameItem(File brain)
  {
    String name = Launcher.promptForText(brain.getPath(), names.getProperty(brain.getPath(), brain.getName()));
    if (name != null) {
      names.setProperty(brain.getPath(), name);
    }
  }


  public void moveUpItem(File brain)
  {
    move(brain, -1);
  }

  public void moveDownItem(File brain)
  {
    move(brain, 1);
  }

  private void move(File brain, int step)
  {
    int i = recent.indexOf(brain.getPath());
    int j = i + step;
    if (i >= 0 && j >= 0 && j < recent.size()) {
      recent.set(i, recent.get(j));
      recent.set(j, brain.getPath());
    }
  }

  /** Points the recent entries of a brain that moved at its new place. */
  public void relocate(File from, File to)
  {
    int i = recent.indexOf(from.getPath());
    if (i >= 0) {
      recent.set(i, to.getPath());
    }
    if (from.getPath().equals(lastLocation)) {
      lastLocation = to.getPath();
    }
  }

  /**
   * Records the location shown.
   *
   * @param location the file or folder
   * @param isFolder whether it is a folder (kept as the last folder too)
   * @param remember whether it is opened again at the next start
   */
  public void setFilePath(String location, boolean isFolder, boolean remember)
  {
    if (isFolder) {
      lastFolderPath = location;
    }
    if (remember) {
      lastLocation = location;
    }
  }

  public String getLastDirectory()
  {
    return lastFolderPath;
  }

  public void setChangeCount(int count)
  {
    changeCount = count;
  }

  /** Remembers the keys of the docked panels' places. */
  public void setLayoutKeys(String... keys)
  {
    layoutKeys = keys.clone();
  }


  // ------------------------------------------------------------ sync

  /** @return the sync account's name (startSync signs in with it), kept by the sign-in dialog */
  public String getSyncHost()
  {
    return user;
  }

  /** @return the sync account's key */
  public String getSyncUser()
  {
    return getPassword();
  }

  /** The section the per-brain sync choices are kept under */
  public static final String syncSection = "sync";

  // a flag shared by all settings; the preferences dialog puts it back when cancelled
  private static boolean sharedFlag;

  public static boolean getSharedFlag()
  {
    return sharedFlag;
  }

  public static void setSharedFlag(boolean flag)
  {
    sharedFlag = flag;
  }

  /** @return the choice kept for the brain and name in the section, false when none is kept */
  public boolean getSetting(String brain, String section, String name)
  {
    return Boolean.parseBoolean(names.getProperty(section + "." + brain + "." + name));
  }

  public void setSetting(String brain, String section, String name, boolean value)
  {
    names.setProperty(section + "." + brain + "." + name, String.valueOf(value));
  }

  /** @return whether the page is due to be synchronized with the server */
  public boolean isSyncDue(String pageName, String target, String syncHost)
  {
    return syncState != 0 && pageName != null && target != null && syncHost != null && !syncHost.isEmpty();
  }

  // ------------------------------------------------------------ view properties

  public boolean isVerbose()
  {
    return verbose;
  }

  public void setVerbose(boolean verbose)
  {
    this.verbose = verbose;
  }

  public boolean isPrimary()
  {
    return primary;
  }

  public boolean isHighlightEnabled()
  {
    return highlightEnabled;
  }

  public boolean isAutoActivate()
  {
    return autoActivate;
  }

  public boolean isCompact()
  {
    return compact;
  }

  public void setCompact(boolean compact)
  {
    this.compact = compact;
  }

  public boolean isDetailView()
  {
    return detailView;
  }

  public void setDetailView(boolean detailView)
  {
    this.detailView = detailView;
  }

  public boolean isPreview()
  {
    return preview;
  }

  public void setPreview(boolean preview)
  {
    this.preview = preview;
  }

  public String getTheme()
  {
    return theme;
  }

  public void setTheme(String theme)
  {
    this.theme = theme;
  }

  public int getFontIndex()
  {
    return fontIndex;
  }

  public void setFontIndex(int fontIndex)
  {
    this.fontIndex = fontIndex;
  }

  /** The text size the preferences choose (display option 2), which the window takes up at start as getViewSize. */
  public void setFontSize(int fontSize)
  {
    viewSize = fontSize;
  }


  public int getViewModeSetting()
  {
    return viewMode;
  }

  public void setMode(int mode)
  {
    viewMode = mode;
  }

  public int getSelectionMode()
  {
    return selectionMode;
  }

  public int getFilterMode()
  {
    return filterMode;
  }

  public int getViewSize()
  {
    return viewSize;
  }

  public int getSortField()
  {
    return sortField;
  }

  public void setSortField(int sortField)
  {
    this.sortField = sortField;
  }

  public boolean isSortAscending()
  {
    return sortAscending;
  }

  public void setSortAscending(boolean sortAscending)
  {
    this.sortAscending = sortAscending;
  }
}
