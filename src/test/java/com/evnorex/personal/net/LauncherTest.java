package com.evnorex.personal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class LauncherTest
{
  /** A second start finds the first one's local server and hands it its file. */
  @Test(timeout = 20000)
  public void secondStartHandsItsFileToTheFirst() throws Exception
  {
    try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
      LocalServer.port = free.getLocalPort();
    }
    LocalServer first = new LocalServer();
    assertTrue("the first instance must own the local port", first.start6());
    String brain = "brain-" + System.nanoTime() + ".xml";

    new Launcher().runStartup(new String[] { brain });

    while (true) {
      synchronized (Launcher.requests) {
        if (!Launcher.requests.isEmpty()) {
          assertEquals(Collections.singletonList(brain), Launcher.requests);
          return;
        }
      }
      Thread.sleep(50);
    }
  }

  /** The first start keeps its own file to open once the main window shows. */
  @Test(timeout = 20000)
  public void firstStartOpensItsOwnFile() throws Exception
  {
    try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
      LocalServer.port = free.getLocalPort();
    }
    java.lang.reflect.Field arg = Launcher.class.getDeclaredField("launchArg");
    arg.setAccessible(true);
    arg.set(null, null);
    try {
      new Launcher().runStartup(new String[] { "own.xml" });
    }
    catch (Exception | Error wall) {
      // the window's start stops at the hidden strings
    }
    try {
      assertEquals(Collections.singletonList("own.xml"), Launcher.requests);
    }
    finally {
      Launcher.requests.clear();
      arg.set(null, null);
    }
  }
}
