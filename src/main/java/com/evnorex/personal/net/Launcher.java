package com.evnorex.personal.net;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.account.MainFrame;
import com.evnorex.personal.view.account.WelcomeDialog;
import com.evnorex.personal.view.dialogs.OptionsDialog;
import com.evnorex.personal.view.dialogs.SplashWindow;
import unnamed.XorStringDecoder;

/**
 * Starts the program and holds what the whole program shares: the main
 * window, the program's directories, its identity and the message dialogs.
 */
public class Launcher
{
  static final Logger log = LoggerFactory.getLogger(Launcher.class);

  /** Product id sent with licence and update requests. */
  private static final int APP_ID = 7;

  /** Shows the start (login) window before the main window. */
  public static boolean showLoginDialog = true;

  /** Set once the licence has been checked at start-up. */
  public static boolean licenseChecked;

  private static Launcher appInstance;
  private static MainWindow mainWindow;
  private static Window progressWindow;
  private static boolean initialized;
  private static boolean safeMode;
  private static String launchArg;
  private static String startThought;
  private static String startThoughtName;
  private static boolean startBlank;
  private static String recordedHost;
  private static String[] startArgs = new String[0];
  static final List<String> requests = new ArrayList<String>();

  private int activeMode;
  private File graphFile;
  private File currentLocation;

  /** Creates the launcher; the injector calls this. */
  public Launcher()
  {
    appInstance = this;
  }

  /**
   * Runs the start sequence.
   *
   * @param args the command line: options and the file to open
   * @throws Exception when the start fails
   */
  public void runStartup(String[] args) throws Exception
  {
    appInstance = this;
    parseArguments(args);
    LocalServer server = new LocalServer();
    if (!server.start6()) {
      // another instance runs: hand it the file and end
      server.sendMessage(launchArg == null ? "" : launchArg);
      return;
    }
    if (launchArg != null) {
      openRequestedFile(launchArg);
    }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run()
      {
        DialogHelper.installLookAndFeel();
        DialogHelper.installPlatformSupport();
        LocaleStrings.getInstance();
        openProgress(true);
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        if (showLoginDialog && !MainWindow.settings.dontShowAgain) {
          // the start window: its OK button calls startUi
          closeProgress();
          MainFrame frame = new MainFrame();
          frame.pack();
          frame.setLocationRelativeTo(null);
          frame.setVisible(true);
          new WelcomeDialog(frame).setVisible(true);
        }
        else {
          showLoginDialog = false;
          startUi(System.currentTimeMillis());
        }
      }
    });
  }

  /** Reads the options and the file argument of the command line. */
  static void parseArguments(String[] args)
  {
    startArgs = args == null ? new String[0] : args.clone();
    for (String arg : startArgs) {
      if (arg.startsWith("-")) {
        if (arg.equalsIgnoreCase("-safe")) {
          safeMode = true;
        }
      }
      else if (launchArg == null) {
        launchArg = arg;
        File file = new File(arg);
        if (file.exists()) {
          launchArg = file.getAbsolutePath();
          recordedHost = file.getAbsoluteFile().getParent();
        }
      }
    }
  }

  // ------------------------------------------------------------ lifecycle

  /** Opens the main window; the start window calls this when it is left. */
  public static void startUi(long startMillis)
  {
    if (mainWindow == null) {
      mainWindow = new MainWindow();
      mainWindow.showWorkspace();
      new CommandFile().watch(mainWindow);
    }
    else {
      // showWorkspace closes the splash and shows a new window itself
      closeProgress();
      mainWindow.setVisible(true);
    }
    openRequests();
    log.info("start took " + (System.currentTimeMillis() - startMillis) + " ms");
  }

  /** Hides the main window and shows the start window. */
  public static void openStartWindow()
  {
    if (mainWindow != null) {
      mainWindow.setVisible(false);
    }
    showLoginDialog = true;
    MainFrame frame = new MainFrame();
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  /**
   * Ends the program.
   *
   * @param restart start the program again after it ended
   * @param saveSettings save the settings first
   * @param closeWindow close the main window first
   */
  public static void exitApplication(boolean restart, boolean saveSettings, boolean closeWindow)
  {
    if (mainWindow != null) {
      if (saveSettings) {
        MainWindow.settings.save();
      }
      mainWindow.closeWindow(true, false);
      if (closeWindow) {
        mainWindow.setVisible(false);
        mainWindow.dispose();
      }
    }
    if (restart) {
      restartProcess();
    }
    System.exit(0);
  }

  /** Starts a new process of this program with the same arguments. */
  private static void restartProcess()
  {
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-cp");
    command.add(System.getProperty("java.class.path"));
    command.add("com.evnorex.personal.EvnoRexBootstrap");
    for (String arg : startArgs) {
      command.add(arg);
    }
    try {
      new ProcessBuilder(command).inheritIO().start();
    }
    catch (java.io.IOException e) {
      log.error("restart failed", e);
    }
  }

  /**
   * Shows the splash window, which also serves as the about box.
   *
   * @param atStart true for the start-up splash; false for the about box, which a key or click hides
   */
  public static void openProgress(boolean atStart)
  {
    closeProgress();
    progressWindow = new SplashWindow(mainWindow, mainWindow == null || !mainWindow.isShowing(), !atStart);
  }

  /** Hides the splash window. */
  public static void closeProgress()
  {
    if (progressWindow != null) {
      progressWindow.setVisible(false);
      progressWindow.dispose();
      progressWindow = null;
    }
  }

  /** Opens the preferences of the main window. */
  public static void showPreferences()
  {
    OptionsDialog.open(getMainWindow(), MainWindow.settings, MainWindow.getSharedFactory(), getMainWindow().getCache(), false);
  }

  /**
   * Opens a file that a second start of the program handed over; before the
   * main window is up it is kept and opened once the window shows.
   *
   * @param path the file or link
   */
  public static void openRequestedFile(String path)
  {
    log.info("open request: " + path);
    synchronized (requests) {
      requests.add(path);
    }
    if (mainWindow != null) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          openRequests();
        }
      });
    }
  }

  /** Opens the files and brain links handed over and brings the main window to the front. */
  static void openRequests()
  {
    synchronized (requests) {
      List<String> pending = new ArrayList<String>(requests);
      requests.clear();
      for (String path : pending) {
        if (!path.isEmpty()) {
          launchArg = path;
          if (path.startsWith(XorStringDecoder.decode(""))) {
            mainWindow.openBrainLink(path);
          }
          else {
            mainWindow.openBrainFile(path);
          }
        }
      }
    }
    mainWindow.toFront();
  }

  /**
   * Brings the main window up to date after the licence dialog found a valid licence.
   *
   * @param onTop true after the online check
   */
  public static void updateMainWindowState(boolean onTop)
  {
    if (mainWindow != null) {
      mainWindow.setKeepOnTopState(onTop);
    }
  }

  /** Marks that the program finished its start. */
  public static void markInitialized()
  {
    initialized = true;
  }

  /** @return the main window; callers ask for it before they read the main window's settings */
  public static MainWindow initialize()
  {
    return mainWindow;
  }

  // ------------------------------------------------------------ accessors

  /** @return the main window, or null before it opens */
  public static MainWindow getMainWindow()
  {
    return mainWindow;
  }

  /** @return the launcher */
  public static Launcher getAppInstance()
  {
    return appInstance;
  }

  /** @return the active view mode (3: the clipboard view) */
  public int getActiveMode()
  {
    return activeMode;
  }

  /** @return the file shown in the main window, or null */
  public File getGraphFile()
  {
    return graphFile;
  }

  /** @return the folder shown in the main window, or null */
  public File getCurrentLocation()
  {
    return currentLocation;
  }

  // ------------------------------------------------------------ dialogs

  private static Component parent()
  {
    return mainWindow != null && mainWindow.isShowing() ? mainWindow : null;
  }

  public static void showDefaultMessage(String message)
  {
    JOptionPane.showMessageDialog(parent(), message);
  }

  public static void showMessage(String message)
  {
    JOptionPane.showMessageDialog(parent(), message);
  }

  public static void showMessage(String message, String title, int messageType, Component parent)
  {
    JOptionPane.showMessageDialog(parent, message, title, messageType);
  }

  public static void showMessageWithType(String message, String title, int messageType)
  {
    JOptionPane.showMessageDialog(parent(), message, title, messageType);
  }

  public static void showMessageDialog(String message, String title, int messageType)
  {
    JOptionPane.showMessageDialog(parent(), message, title, messageType);
  }

  public static void showInfoMessage(String message, String title)
  {
    JOptionPane.showMessageDialog(parent(), message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void showErrorDialog(String message, String title)
  {
    JOptionPane.showMessageDialog(parent(), message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static int showConfirmDialog(Object message, String title, int optionType)
  {
    return JOptionPane.showConfirmDialog(parent(), message, title, optionType);
  }

  public static int showQuestion(Object message)
  {
    return JOptionPane.showConfirmDialog(parent(), message, getAppTitle(), JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE);
  }

  public static int confirmYesNo(Object message)
  {
    return JOptionPane.showConfirmDialog(parent(), message, getAppTitle(), JOptionPane.YES_NO_OPTION);
  }

  public static Object showInputDialog(Object message, String title, int messageType, Object[] choices,
      Object initial)
  {
    return JOptionPane.showInputDialog(parent(), message, title, messageType, null, choices, initial);
  }

  public static String promptForText(Object message, Object initial)
  {
    return JOptionPane.showInputDialog(parent(), message, initial);
  }

  public static int showOptionDialog(Object message, String title, int optionType, int messageType,
      Object[] options, Object initial)
  {
    return JOptionPane.showOptionDialog(parent(), message, title, optionType, messageType, null, options,
        initial);
  }

  // ------------------------------------------------------------ paths

  /** @return the program directory (set with -Devnorex.home, else the working directory) */
  public static String getBaseDir()
  {
    return new File(System.getProperty("evnorex.home", System.getProperty("user.dir"))).getAbsolutePath();
  }

  private static String programPath(String name)
  {
    return getBaseDir() + File.separator + name;
  }

  public static String getHomeDir()
  {
    return getBaseDir();
  }

  public static String getBinaryDir()
  {
    return programPath("bin");
  }

  public static String getLibDir()
  {
    return programPath("lib");
  }

  public static String getResourceDir()
  {
    return programPath("resources");
  }

  public static String getImagePath()
  {
    return getResourceDir() + File.separator + "images";
  }

  public static String getSupportDir()
  {
    return programPath("support");
  }

  public static String getPluginsDir()
  {
    return programPath("plugins");
  }

  /** @return the home kept beside the program when it runs from a portable drive */
  public static String getPortableHomeDir()
  {
    return programPath("home");
  }

  public static boolean hasPortableHome()
  {
    return new File(getPortableHomeDir()).isDirectory();
  }

  /** @return the user's home: the portable home, else the system's */
  public static String getEffectiveUserHome()
  {
    return hasPortableHome() ? getPortableHomeDir() : System.getProperty("user.home");
  }

  /** @return the user's data directory of the program */
  public static String getUserDir()
  {
    return System.getProperty("evnorex.user",
        getEffectiveUserHome() + File.separator + ".evnorex");
  }

  /** @return the user's spelling dictionary file */
  public static String getUserDirPath()
  {
    return getUserDir() + File.separator + "userdict.tlx";
  }

  /** @return the user's home folder (the file browser's root, the documents fallback) */
  public static String getEffectiveHomeDir()
  {
    return getEffectiveUserHome();
  }

  public static String getUserSettingsDir()
  {
    return getUserDir() + File.separator + "settings";
  }

  /** @return the directory of the saved profiles */
  public static String getIconFile()
  {
    return getUserDir() + File.separator + "profiles";
  }

  public static String getRuntimeDir()
  {
    return getUserDir() + File.separator + "runtime";
  }

  /** Creates the data directory when missing and returns it. */
  public static String ensureDataDir()
  {
    File dir = new File(getUserDir(), "data");
    dir.mkdirs();
    return dir.getPath();
  }

  /** @return the directory of the brain given at start or last opened, or null */
  public static String getRecordedHost()
  {
    return recordedHost;
  }

  /**
   * Looks for a file in the user's and the program's directories.
   *
   * @return its path, or null when it is in neither
   */
  public static String findFileInHomes(String name)
  {
    for (String dir : new String[] { getUserDir(), getEffectiveUserHome(), getHomeDir() }) {
      File file = new File(dir, name);
      if (file.exists()) {
        return file.getPath();
      }
    }
    return null;
  }

  // ------------------------------------------------------------ flags and identity

  /** @return the file or session argument of the command line, or null */
  public static String getLaunchArg()
  {
    return launchArg;
  }

  /** @return the thought the main window shows first once the brain is open (a link's target), or null; read once */
  public static String getStartThought()
  {
    String thought = startThought;
    startThought = null;
    return thought;
  }

  public static void setStartThought(String thoughtId)
  {
    startThought = thoughtId;
  }

  /** @return the name of the thought to show first, or null */
  public static String getStartThoughtName()
  {
    return startThoughtName;
  }

  public static void setStartThoughtName(String name)
  {
    startThoughtName = name;
  }

  /** @return whether the main window starts with no thought shown */
  public static boolean isStartBlank()
  {
    return startBlank;
  }

  public static boolean isSafeModeEnabled()
  {
    return safeMode;
  }

  /** @return whether this runs on a Mac (its own window style) */
  public static boolean canRunFresh()
  {
    return System.getProperty("os.name", "").startsWith("Mac");
  }

  /** @return whether this runs on Windows, the platform of the native parts */
  public static boolean isPlatformMatch()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  public static boolean supportsTranslucency()
  {
    if (GraphicsEnvironment.isHeadless()) {
      return false;
    }
    GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    return device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT);
  }

  public static int getAppId()
  {
    return APP_ID;
  }

  public static String getAppTitle()
  {
    return XorStringDecoder.decode("");
  }

  public static String getVersionString()
  {
    String version = Launcher.class.getPackage().getImplementationVersion();
    return version == null ? XorStringDecoder.decode("") : version;
  }

  public static String getVersionSuffix()
  {
    return XorStringDecoder.decode("");
  }

  public static String getVersionLabel()
  {
    return getAppTitle() + " " + getVersionString() + getVersionSuffix();
  }

  /** @return the version shown on the splash window */
  public static String getTempDirPath()
  {
    return getVersionString();
  }

  public static String buildWindowTitle()
  {
    return getAppTitle();
  }

  /** @return the program and system details shown in the about box and sent with support requests */
  public static String buildSupportInfo()
  {
    return getVersionLabel() + " / Java " + System.getProperty("java.version") + " / "
        + System.getProperty("os.name") + " " + System.getProperty("os.version");
  }

  /** @return the address the exported pages link back to */
  public static String getAssociationUrl()
  {
    return XorStringDecoder.decode("");
  }
}
