package com.evnorex.personal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class LauncherTest
{
  /** A second start (from the program's main) finds the first one's local server and hands it its file, by its full path. */
  @Test(timeout = 20000)
  public void secondStartHandsItsFileToTheFirst() throws Exception
  {
    try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
      LocalServer.port = free.getLocalPort();
    }
    LocalServer first = new LocalServer();
    assertTrue("the first instance must own the local port", first.start6());
    java.io.File file = java.io.File.createTempFile("brain", ".xml");
    file.deleteOnExit();

    com.evnorex.personal.EvnoRexBootstrap.main(new String[] {
        java.nio.file.Paths.get("").toAbsolutePath().relativize(file.toPath()).toString() });

    while (true) {
      synchronized (Launcher.requests) {
        if (!Launcher.requests.isEmpty()) {
          java.io.File sent = new java.io.File(Launcher.requests.get(0));
          assertTrue("a path the first instance can open from its own folder", sent.isAbsolute());
          assertEquals(file.getCanonicalFile(), sent.getCanonicalFile());
          Launcher.requests.clear();
          return;
        }
      }
      Thread.sleep(50);
    }
  }

  /** The first start keeps its own file (the first one named; options are no file) to open once the main window shows. */
  @Test(timeout = 20000)
  public void firstStartOpensItsOwnFile() throws Exception
  {
    try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
      LocalServer.port = free.getLocalPort();
    }
    java.lang.reflect.Field arg = Launcher.class.getDeclaredField("launchArg");
    arg.setAccessible(true);
    arg.set(null, null);
    java.lang.reflect.Field safe = Launcher.class.getDeclaredField("safeMode");
    safe.setAccessible(true);
    try {
      new Launcher().runStartup(new String[] { "-Safe", "own.xml", "other.xml" });
    }
    catch (Exception | Error wall) {
      // the window's start stops at the hidden strings
    }
    try {
      assertEquals(Collections.singletonList("own.xml"), Launcher.requests);
      assertTrue(Launcher.isSafeModeEnabled());
    }
    finally {
      Launcher.requests.clear();
      arg.set(null, null);
      safe.set(null, false);
    }
  }

  /** A "home" folder beside the program holds the user's data (portable use); else the system's home does. */
  @Test
  public void aHomeFolderBesideTheProgramHoldsTheUsersData() throws Exception
  {
    java.io.File program = java.nio.file.Files.createTempDirectory("program").toFile();
    String home = System.getProperty("evnorex.home");
    String user = System.getProperty("evnorex.user");
    System.setProperty("evnorex.home", program.getPath());
    System.clearProperty("evnorex.user");
    try {
      assertEquals(new java.io.File(System.getProperty("user.home"), ".evnorex").getPath(), Launcher.getUserDir());
      assertTrue(new java.io.File(program, "home").mkdir());
      assertEquals(new java.io.File(program, "home/.evnorex").getPath(), Launcher.getUserDir());
      System.clearProperty("evnorex.home");
      assertEquals("without -Devnorex.home the program folder is the working folder", new java.io.File("").getAbsolutePath(), Launcher.getBaseDir());
    }
    finally {
      restore("evnorex.home", home);
      restore("evnorex.user", user);
    }
  }

  private static void restore(String key, String value)
  {
    if (value == null) {
      System.clearProperty(key);
    }
    else {
      System.setProperty(key, value);
    }
  }
}
