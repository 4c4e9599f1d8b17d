/*
 * An AWT window that lets a user type a URL and check whether it answers a remote procedure call.
 * Clicking the button runs onTestClicked, which turns the typed text into a URL through
 * createSession, wraps it in a UrlProbe and calls testConnection. Every step and its outcome is
 * written to a read-only text area through appendLog. The layout is built once in the constructor
 * from nested panels, and main sizes and shows the frame and ends the process when the window
 * closes.
 */
package com.evnorex.client.probe;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.net.URL;

import unnamed.XorStringDecoder;

/**
 * Tests url connectivity.
 * 
 */
public final class UrlTesterFrame extends Frame {

   /**
    * Nests the panels: inputPanel holds the button and the URL field, outputPanel holds the log
    * area, and both go into topPanel, which is added to the frame.
    */
   private void buildLayout() throws Exception {
      setLayout(new BorderLayout());
      setBackground(java.awt.Color.lightGray);
      logArea.setText(XorStringDecoder
         .decode(""));
      // The log area only receives text through appendLog, never from the user.
      logArea.setEditable(false);
      runButton.setLabel(XorStringDecoder
         .decode(""));
      // The anonymous listener forwards the click to onTestClicked, so all test logic runs on the
      // AWT event thread.
      runButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            onTestClicked(e);
         }
      });
      // With the one-row, two-column grid, the button takes the left cell and the URL field the
      // right, each getting half the width.
      inputPanel.add(runButton);
      inputPanel.add(urlField);
      Panel textPanel = new Panel(new BorderLayout());
      textPanel.add(logArea, XorStringDecoder
         .decode(""));
      outputPanel.add(textPanel);
      topPanel.add(outputPanel, XorStringDecoder
         .decode(""));
      topPanel.add(inputPanel, XorStringDecoder
         .decode(""));
      add(topPanel, XorStringDecoder
         .decode(""));
   }

   private TextField urlField = new TextField();

   private TextArea logArea = new TextArea();

   /**
    * Returns null when the text cannot be parsed as a URL, after logging the input and the
    * exception; onTestClicked uses that null to skip the test.
    */
   private UrlProbe createSession(String url) {
      UrlProbe result = null;
      URL target = null;
      try {
         appendLog(XorStringDecoder
            .decode("")
            + url);
         target = new URL(url);
      } catch (Exception e) {
         e.printStackTrace();
         appendLog(XorStringDecoder
            .decode("")
            + url);
         appendLog(XorStringDecoder
            .decode("")
            + e.toString());
         appendLog(XorStringDecoder
            .decode(""));
         appendLog(XorStringDecoder
            .decode(""));
      }
      // target stays null only when the URL constructor threw, so a probe is built only for
      // parsable input.
      if (target != null) {
         appendLog(XorStringDecoder
            .decode("")
            + url);
         result = new UrlProbe(target);
      }
      return result;
   }

   private UrlProbe session = null;

   /**
    * Entries are dropped while the log area is disabled; each appended entry gets the same decoded
    * suffix.
    */
   private void appendLog(String entry) {
      if (logArea.isEnabled())
         logArea.append(entry
            + XorStringDecoder.decode(""));
   }

   private void onTestClicked(ActionEvent e) {
      UrlProbe session = null;
      if ((session = createSession(urlField.getText())) != null) {
         try {
            appendLog(XorStringDecoder
               .decode("")
               + urlField.getText());
            // testConnection throws both when the call fails and when it returns nothing, so
            // either case lands in the catch block below.
            session.testConnection();
            appendLog(XorStringDecoder
               .decode("")
               + urlField.getText());
            appendLog(XorStringDecoder
               .decode(""));
            appendLog(XorStringDecoder
               .decode(""));
         } catch (Exception ex) {
            ex.printStackTrace();
            appendLog(XorStringDecoder
               .decode("")
               + urlField.getText());
            appendLog(XorStringDecoder
               .decode("")
               + ex.toString());
            appendLog(XorStringDecoder
               .decode(""));
            appendLog(XorStringDecoder
               .decode(""));
         }
      }
      // These two entries are appended after every click, including when createSession returned
      // null and no test ran.
      appendLog(XorStringDecoder.decode(""));
      appendLog(XorStringDecoder.decode(""));
   }

   public static void main(String[] params) {
      UrlTesterFrame frame = new UrlTesterFrame();
      frame.setSize(500, 250);
      frame.setVisible(true);
      frame.setLocation(100, 50);
      // Closing the window ends the whole JVM rather than just disposing of the frame.
      frame.addWindowListener(new java.awt.event.WindowAdapter() {
         public void windowClosing(java.awt.event.WindowEvent e) {
            System.exit(0);
         }
      });
   }

   private Panel topPanel = new Panel(new BorderLayout());

   private Panel outputPanel = new Panel(new BorderLayout());

   private Panel inputPanel = new Panel(new GridLayout(1, 2));

   private Button runButton = new Button();

   /**
    * Creates the frame and builds its layout.
    */
   public UrlTesterFrame() {
      // A failure while building the layout is only printed, so the frame is still created,
      // possibly only partly laid out.
      super();
      try {
         buildLayout();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
