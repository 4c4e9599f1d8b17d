package com.evnorex.personal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class ServerLoopTest
{
  /** Once a second start has handed its line over and closed its side, the running one ends that connection too. */
  @Test(timeout = 20000)
  public void theServerEndsEachHandedOverConnection() throws Exception
  {
    try (ServerSocket free = new ServerSocket(0)) {
      LocalServer.port = free.getLocalPort();
    }
    assertTrue(new LocalServer().start6());
    // a second start hands its line over, and so does a third after it
    for (int start = 2; start <= 3; start++) {
      try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), LocalServer.port)) {
        socket.setSoTimeout(5000);
        PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        out.println("");
        assertEquals("", in.readLine());
        socket.shutdownOutput();
        assertNull(in.readLine());
      }
      finally {
        Launcher.requests.clear();
      }
    }
  }
}
