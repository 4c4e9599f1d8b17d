/*
 * Looks for a file that is no longer at its recorded path by scanning the folders around that
 * path, while a modal dialog shows progress. findFile resets the search state, queues the start
 * file's parent folder and opens the dialog. Because the dialog is modal, setVisible blocks the
 * caller while a background thread runs searchTree and updates the labels and buttons. OK returns
 * the match shown, Retry starts another thread that continues from the saved queue and visited
 * list, and Cancel or Escape closes the dialog. A file matches by name, or by having the same
 * extension, length and modification time as the recorded values.
 */
package com.evnorex.personal.fetch;

import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileSearchDialog implements KeyListener, ActionListener {

  static final Logger LOG = LoggerFactory.getLogger(FileSearchDialog.class);

  private static final LocaleStrings messages = LocaleStrings.getInstance();

  private static final String dialogTitle = messages.getText(XorStringDecoder.decode(""));
  private static final String searchingText = messages.getText(XorStringDecoder.decode(""));
  private static final String notFoundText = messages.getText(XorStringDecoder.decode(""));
  private static final String partialMatchText = messages.getText(XorStringDecoder.decode(""));
  private static final String exactFoundText = messages.getText(XorStringDecoder.decode(""));
  private static final String emptyText = messages.getText(XorStringDecoder.decode(""));
  private static final String foundStatusText = messages.getText(XorStringDecoder.decode(""));
  private static final String okLabel = messages.getText(XorStringDecoder.decode(""));
  private static final String retryText = messages.getText(XorStringDecoder.decode(""));
  private static final String cancelLabel = messages.getText(XorStringDecoder.decode(""));
  private static final String closeText = messages.getText(XorStringDecoder.decode(""));

  /**
   * Used as the dialog's modal flag, as the starting value of ignoreCase and as the main panel's
   * opacity.
   */
  private static final boolean FLAG_DEFAULT = true;
  private static final double SPEED_FACTOR = 0.25D;
  private static final double SPEED_MULTIPLIER = 3.0D;

  /**
   * Upper bound for the pause between two folders, so a slow folder never stalls the walk for more
   * than a second.
   */
  private static final long MAX_SLEEP_MS = 1000L;
  /**
   * The two-argument constructor passes this as both the recorded length and the recorded time.
   */
  private static final long ZERO_MS = 0L;

  private static final int TINY_GAP = 5;

  private static final int MEDIUM_GAP = 10;

  private static final int LABEL_GAP = 15;

  private static final int INNER_GAP = 15;

  private static final int PANEL_GAP = 15;

  private static final int EDGE_GAP = 15;

  private static final int BUTTON_GAP = 15;

  private JDialog dialog;
  private JLabel titleLabel;
  private JLabel pathLabel;
  private JLabel statusLabel;
  private JButton okButton;
  private JButton retryButton;
  private JButton cancelButton;
  private Frame owner;
  /**
   * Folders waiting to be scanned, with the next one at index 0; subfolders are pushed to the
   * front, so the walk goes depth first.
   */
  private Vector dirQueue;
  /**
   * Every file or folder already reported as a match, so that Retry skips it and moves on to the
   * next one.
   */
  private Vector visited;
  private File parentDir;
  /**
   * The folder the walk has just climbed out of; when its parent is scanned, this child is not
   * queued again.
   */
  private File previousDir;
  private File foundFile;
  private File selectedFile;
  private File startFile;
  /**
   * Ends the search loop; it is set when the walk passes the root or when the dialog closes.
   */
  private boolean searchDone;
  private boolean ignoreCase;
  private String fileName;
  private String extension;
  /**
   * Length and time recorded for the file; with the two-argument constructor both are 0.
   */
  private long savedLength;
  private long savedModified;

  @Override
  public void keyTyped(KeyEvent event) {}

  @Override
  public void keyPressed(KeyEvent event) {
    Object source = event.getSource();
    int keyCode;
    if ((keyCode = event.getKeyCode()) == KeyEvent.VK_ENTER) {
      if (source instanceof JButton) {
        JButton btn = (JButton) source;
        String cmd = btn.getActionCommand();
        ActionEvent ae = new ActionEvent(btn, ActionEvent.ACTION_PERFORMED,
                                        cmd);
        actionPerformed(ae);
      }
    } else if (keyCode == KeyEvent.VK_ESCAPE) {
      JButton btn = cancelButton;
      String cmd = btn.getActionCommand();
      ActionEvent ae = new ActionEvent(btn, ActionEvent.ACTION_PERFORMED,
                                      cmd);
      actionPerformed(ae);
    }
  }

  @Override
  public void keyReleased(KeyEvent event) {}

  /**
   * Blocks until the dialog closes, because the dialog is modal. It returns null unless OK was
   * pressed while a match was shown. Each call clears the queue and visited list, so a second call
   * starts the walk over.
   */
  public File findFile() {

    dirQueue = new Vector();
    visited = new Vector();
    parentDir = startFile.getParentFile();
    previousDir = null;
    foundFile = null;
    selectedFile = null;
    searchDone = false;
    dirQueue.add(parentDir);

    showDialog();

    return selectedFile;
  }

  private void closeDialog() {
    dialog.dispose();
    // Setting this flag makes a running searchTree thread leave its loop at its next check.
    searchDone = true;
  }

  /**
   * Starts the search thread before setVisible, because setVisible does not return until the modal
   * dialog closes. The closeDialog after it also covers a dialog closed from its window frame.
   */
  private void showDialog() {
    if (owner != null) {
      Rectangle bounds = owner.getBounds();
      Point pt = bounds.getLocation();
      pt.x += bounds.width / 2;
      pt.y += bounds.height / 2;
      bounds = dialog.getContentPane().getBounds();
      // Centers the packed content on the owner; for example, an owner at 100,100 sized 800x600
      // with content 400x200 places the dialog at 300,300.
      pt.x -= bounds.width / 2;
      pt.y -= bounds.height / 2;
      dialog.setLocation(pt);
    } else {
      dialog.setLocationRelativeTo(null);
    }
    Thread tr = new Thread() {
      @Override
      public void run() {
        searchTree();
      }
    };
    tr.start();
    dialog.setVisible(true);
    closeDialog();
  }

  // Walks the tree around the start folder, moving up a level whenever the queue runs empty
  private void searchTree() {
    foundFile = null;
    boolean exactFile = false;

    String newTitle = searchingText;
    newTitle = messages.replaceText(newTitle, XorStringDecoder.decode(""), fileName);
    titleLabel.setText(newTitle);
    pathLabel.setText(XorStringDecoder.decode(""));
    statusLabel.setText(XorStringDecoder.decode(""));
    okButton.setEnabled(false);
    retryButton.setEnabled(false);
    cancelButton.requestFocus();

    while (!searchDone) {
      // When the queue runs dry, the walk climbs one level. For example, starting at /a/b/c it
      // scans c's subtree, then /a/b without c, then /a, then the root, and getParentFile
      // returning null ends the search.
      if (dirQueue.size() == 0) {
        previousDir = parentDir;
        parentDir = parentDir.getParentFile();
        if (parentDir == null) {
          searchDone = true;
          break;
        }
        dirQueue.add(parentDir);
      }

      long beforeSearch = System.currentTimeMillis();
      File scanDir = (File) dirQueue.remove(0);
      setElidedText(pathLabel, scanDir.getAbsolutePath());
      // A folder whose name matches counts as a match too; its contents are then not listed.
      if (scanDir.getName().equals(fileName)
        || (ignoreCase && scanDir.getName().equalsIgnoreCase(fileName))) {

        if (!visited.contains(scanDir)) {
          foundFile = scanDir;
        }
      }
      if (foundFile == null) {
        // listFiles gives null for a folder that cannot be read, and such a folder is skipped.
        File[] children = scanDir.listFiles();
        if (children != null && children.length > 0) {
          for (int i = 0; i < children.length; i++) {
            File child = children[i];
            String childName = child.getName();
            String childExtension;
            // The extension runs from the last occurrence of the marker to the end of the name, or
            // falls back to a default when the name has no marker; the constructor derives the
            // target's extension the same way, so the two can be compared.
            if (childName.indexOf(XorStringDecoder.decode("")) > -1) {
              childExtension = childName.substring(childName.lastIndexOf(XorStringDecoder.decode("")));
            } else {
              childExtension = XorStringDecoder.decode("");
            }
            long childLength = child.length();
            long childModified = child.lastModified();
            if (child.isDirectory()) {
              // Skipping previousDir keeps a climb from rescanning the subtree just finished, and
              // the contains check stops one folder from being queued twice.
              if ((previousDir == null || !previousDir.equals(child))
                && !dirQueue.contains(child)) {
                dirQueue.add(0, child);
              }
            } else {

              if (childName.equals(fileName)
                || (ignoreCase && childName.equalsIgnoreCase(fileName))) {
                if (!visited.contains(child)) {
                  foundFile = child;
                  break;
                }
              } else if (childExtension.equals(extension) ||
                (ignoreCase && childExtension.equalsIgnoreCase(extension))) {
                // A file with another name counts only when its length and modification time both
                // equal the recorded values; this case sets exactFile, which picks the exact-match
                // title below.
                if (childLength == savedLength
                  && childModified == savedModified) {
                  if (!visited.contains(child)) {
                    foundFile = child;
                    exactFile = true;
                    break;
                  }
                }
              }
            }
          }
        }
      }
      if (foundFile != null) {
        // Putting the folder back at the front lets Retry rescan it and return the next match that
        // is not in visited.
        dirQueue.add(0, scanDir);
        visited.add(foundFile);
        break;
      }
      long afterSearch = System.currentTimeMillis();
      long diff = afterSearch - beforeSearch;

      // Pause in proportion to the time the last folder took
      long sleepMs = (long) (diff * SPEED_MULTIPLIER);
      // Clamps the pause to the range 0 to 1000 ms. For example, a folder that took 200 ms gives a
      // 600 ms pause, and one that took 400 ms gives 1200 ms, capped to 1000.
      if (sleepMs < 0) {
        sleepMs = 0;
      } else if (sleepMs > MAX_SLEEP_MS) {
        sleepMs = MAX_SLEEP_MS;
      }
      try {
        if (sleepMs > 0) {
          Thread.sleep(sleepMs);
        }
      } catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
    }
    // searchDone is true here only if the walk passed the root or the dialog was closed; otherwise
    // the loop ended on a match.
    if (searchDone) {

      String msg = notFoundText;

      msg = messages.replaceText(msg, XorStringDecoder.decode(""), fileName);
      titleLabel.setText(msg);
      pathLabel.setText(emptyText);
      statusLabel.setText(XorStringDecoder.decode(""));
      cancelButton.setText(closeText);
    } else if (foundFile != null) {

      // A match by name shows the partial-match title, and a match by length and time shows the
      // exact-match title.
      if (!exactFile) {
        titleLabel.setText(partialMatchText);
      } else {
        titleLabel.setText(exactFoundText);
      }
      pathLabel.setText(foundFile.getAbsolutePath());
      statusLabel.setText(foundStatusText);
      okButton.setEnabled(true);
      retryButton.setEnabled(true);
      okButton.requestFocus();
    }
  }

  // Shortens the path in the middle until it fits the available width
  private void setElidedText(JLabel label, String text) {
    String displayText = text;
    FontMetrics fontMetrics = label.getFontMetrics(label.getFont());
    // The width is taken from the label's grandparent, the row that holds the info panel, minus 30
    // pixels of gaps. This needs the label to be already in the laid-out dialog.
    int pageWidth = label.getParent().getParent().getSize().width - EDGE_GAP - INNER_GAP;
    int labelWidth = fontMetrics.stringWidth(displayText);
    if (labelWidth > pageWidth) {
      String separator = XorStringDecoder.decode("");
      // Only the part between the first and the last separator is shortened, so the root and the
      // file name always stay visible.
      int startPos = text.indexOf(File.separatorChar);
      int endPos = text.lastIndexOf(File.separatorChar);
      int length = endPos - startPos;
      if (startPos != endPos && length > separator.length()) {
        int midPos = startPos + length / 2;
        int frontBegin = midPos - 1;
        int backBegin = midPos + 1;

        // With an odd span, the tail starts one character further along, so both sides start about
        // equally far from the middle.
        if (length % 2 != 0) {
          backBegin++;
        }

        // Each pass drops one more character on each side of the separator. For example, with
        // /aa/bbbb/cc/f the first try keeps /aa/ and b/cc/f. It stops once the text fits or a side
        // reaches the first or last separator.
        while (labelWidth > pageWidth && frontBegin != startPos
          && backBegin != endPos) {
          displayText = (new StringBuilder(String.valueOf(text.substring(0, frontBegin--)))).append(separator).append(text.substring(backBegin++)).toString();
          labelWidth = fontMetrics.stringWidth(displayText);
        }
      }
    }
    label.setText(displayText);
  }

  public FileSearchDialog(Frame frame, File file) {
    this(frame, file, ZERO_MS, ZERO_MS);
  }

  /**
   * Takes the recorded length and modification time used for the exact match. It builds and packs
   * every component, so it must finish before findFile.
   */
  public FileSearchDialog(Frame frame, File file, long fileLength, long lastModified) {
    owner = frame;
    // Uses the absolute form, so getParentFile in findFile also works for a relative path.
    startFile = file.getAbsoluteFile();
    fileName = startFile.getName();
    if (fileName.indexOf(XorStringDecoder.decode("")) > -1) {
      extension = fileName.substring(fileName.lastIndexOf(XorStringDecoder.decode("")));
    } else {
      extension = XorStringDecoder.decode("");
    }
    savedLength = fileLength;
    savedModified = lastModified;
    ignoreCase = FLAG_DEFAULT;
    dialog = new JDialog(owner, dialogTitle, FLAG_DEFAULT);
    titleLabel = new JLabel(XorStringDecoder.decode(""));
    pathLabel = new JLabel(XorStringDecoder.decode(""));
    statusLabel = new JLabel(XorStringDecoder.decode(""));
    okButton = new JButton(okLabel);
    retryButton = new JButton(retryText);
    cancelButton = new JButton(cancelLabel);
    dirQueue = null;
    visited = null;
    parentDir = null;
    previousDir = null;
    foundFile = null;
    selectedFile = null;
    searchDone = false;
    okButton.addKeyListener(this);
    okButton.addActionListener(this);
    retryButton.addKeyListener(this);
    retryButton.addActionListener(this);
    cancelButton.addKeyListener(this);
    cancelButton.addActionListener(this);
    Dimension okBtnSize = okButton.getPreferredSize();
    Dimension tryBtnSize = retryButton.getPreferredSize();
    Dimension cancelBtnSize = cancelButton.getPreferredSize();
    // All three buttons get the preferred size of the widest one, so the row shows equal buttons.
    // For example, widths of 60, 80 and 70 give all three a width of 80.
    Dimension largestBtnSize = okBtnSize;
    if (tryBtnSize.width > largestBtnSize.width) {
      largestBtnSize = tryBtnSize;
    }
    if (cancelBtnSize.width > largestBtnSize.width) {
      largestBtnSize = cancelBtnSize;
    }
    okButton.setMinimumSize(largestBtnSize);
    okButton.setMaximumSize(largestBtnSize);
    okButton.setPreferredSize(largestBtnSize);
    retryButton.setMinimumSize(largestBtnSize);
    retryButton.setMaximumSize(largestBtnSize);
    retryButton.setPreferredSize(largestBtnSize);
    cancelButton.setMinimumSize(largestBtnSize);
    cancelButton.setMaximumSize(largestBtnSize);
    cancelButton.setPreferredSize(largestBtnSize);
    okButton.setEnabled(false);
    retryButton.setEnabled(false);
    Dimension verticalEdgeSpace = new Dimension(0, EDGE_GAP);
    Dimension verticalPanelGapSpace = new Dimension(0, PANEL_GAP);
    Dimension horizontalEdgeSpace = new Dimension(EDGE_GAP, 0);
    Dimension horizontalEdgeGapSpace = new Dimension(EDGE_GAP, 0);

    Dimension verticalLabelGapSpace = new Dimension(0, MEDIUM_GAP);
    Dimension verticalButtonsGapSpace = new Dimension(0, PANEL_GAP);
    Dimension horizontalTinyGapSpace = new Dimension(TINY_GAP, 0);

    JPanel infoPanel = new JPanel();
    infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
    infoPanel.add(Box.createRigidArea(verticalEdgeSpace));
    infoPanel.add(titleLabel);
    infoPanel.add(Box.createRigidArea(verticalLabelGapSpace));
    infoPanel.add(pathLabel);
    infoPanel.add(Box.createRigidArea(verticalLabelGapSpace));
    infoPanel.add(statusLabel);
    infoPanel.add(Box.createRigidArea(verticalButtonsGapSpace));

    JPanel infoContainer = new JPanel();
    infoContainer.setLayout(new BoxLayout(infoContainer, BoxLayout.X_AXIS));
    infoContainer.add(Box.createRigidArea(horizontalEdgeGapSpace));
    infoContainer.add(infoPanel);
    infoContainer.add(Box.createRigidArea(horizontalEdgeSpace));

    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.add(Box.createRigidArea(horizontalEdgeGapSpace));
    // An empty block the size of one button at the left of the row pushes the buttons to the
    // right.
    buttonsPanel.add(Box.createRigidArea(largestBtnSize));
    buttonsPanel.add(Box.createRigidArea(horizontalTinyGapSpace));
    buttonsPanel.add(okButton);
    buttonsPanel.add(Box.createRigidArea(horizontalTinyGapSpace));
    buttonsPanel.add(retryButton);
    buttonsPanel.add(Box.createRigidArea(horizontalTinyGapSpace));
    buttonsPanel.add(cancelButton);
    buttonsPanel.add(Box.createRigidArea(horizontalEdgeSpace));

    JPanel buttonsContainer = new JPanel();
    buttonsContainer.setLayout(new BoxLayout(buttonsContainer, BoxLayout.Y_AXIS));
    buttonsContainer.add(buttonsPanel);
    buttonsContainer.add(Box.createRigidArea(verticalPanelGapSpace));

    JPanel buttonsPanelContainer = new JPanel();
    buttonsPanelContainer.setLayout(new BorderLayout());
    buttonsPanelContainer.add(buttonsContainer, XorStringDecoder.decode(""));

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BorderLayout());
    mainPanel.setOpaque(FLAG_DEFAULT);
    mainPanel.add(infoContainer, XorStringDecoder.decode(""));
    mainPanel.add(buttonsPanelContainer, XorStringDecoder.decode(""));
    dialog.setContentPane(mainPanel);
    // Packing gives the content pane the size that showDialog centers with and that setElidedText
    // measures against.
    dialog.pack();
  }

  /**
   * Read by every name and extension comparison in searchTree, so it takes effect for searches
   * started after the call.
   */
  public void setIgnoreCase(boolean flag) {
    ignoreCase = flag;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    Object source;
    JButton clickedButton;
    // Enter and Escape are forwarded here no matter which button is enabled, so disabled buttons
    // are ignored.
    if ((source = event.getSource()) instanceof JButton
      && (clickedButton = (JButton) source).isEnabled()) {
      if (clickedButton == okButton) {
        selectedFile = foundFile;
        closeDialog();
      } else if (clickedButton == retryButton) {
        // Retry leaves the dialog open and walks on from the saved queue, with the last match in
        // visited so that it is skipped.
        Thread tr = new Thread() {
          @Override
          public void run() {
            searchTree();
          }
        };
        tr.start();
      } else if (clickedButton == cancelButton) {
        closeDialog();
      }
    }
  }
}
