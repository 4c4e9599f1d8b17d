package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The <code>FileSelectionDialog</code> class displays a user interface to select a set of files.
 * When created, this dialog scans the support folder for matching files and 
 * allows the user to pick one or more.
 */
public final class FileSelectionDialog extends EscapeDialog implements ActionListener {

  private static List<File> selectedFiles = null;
  JButton okButton = null;
  JButton cancelButton = null;
  private File[] files = null;

  /**
   * Creates a new <code>FileSelectionDialog</code>, which allows the user
   * to pick a file set. 
   */
  public FileSelectionDialog(Frame owner) {
    super(owner, LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")), true);//$NON-NLS-1$
    LocaleStrings strings = LocaleStrings.getInstance();
    selectedFiles = new ArrayList<File>();
    
    Container content = getContentPane();
    content.setLayout(new WrappingFlowLayout());
    setResizable(false);
    
    this.loadFiles();
    
    content.add(Box.createRigidArea(new Dimension(300,10)));
    
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setAlignmentX(Component.LEFT_ALIGNMENT);

    if (files!=null) {
      for(final File file:files) {
        String label = file.getName();
        int index = label.lastIndexOf(unnamed.XorStringDecoder.decode(""));
        label = label.substring(0,index);
        if (label.startsWith(unnamed.XorStringDecoder.decode(""))) { //$NON-NLS-1$
          label = label.substring(4);
        }
        final JCheckBox box = new JCheckBox(label, false);
        panel.add(box);
        box.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent event) {
            if (box.isSelected())
              selectedFiles.add(file);
            else
              selectedFiles.remove(file);
          }
        });
      }
    }
    
    JScrollPane scrollPane = new JScrollPane(panel);
    scrollPane.setPreferredSize(new Dimension(20, 100));
    scrollPane.getVerticalScrollBar().setUnitIncrement(6);
    
    content.add(scrollPane);
    
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4,4));
    
    this.okButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));  //$NON-NLS-1$
    this.getRootPane().setDefaultButton(okButton);
    this.cancelButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));  //$NON-NLS-1$
    
    if (DialogHelper.isNativeMode()) {
      buttonPanel.add(this.cancelButton);
      buttonPanel.add(this.okButton);
    } else {
      buttonPanel.add(this.okButton);
      buttonPanel.add(this.cancelButton);
    }
    content.add(buttonPanel);
    
    this.okButton.addActionListener(this);
    this.cancelButton.addActionListener(this);
    this.pack();

    // make both buttons the same size
    if (this.cancelButton.getSize().width > this.okButton.getSize().getWidth()) {
      Dimension preferred = this.cancelButton.getPreferredSize();
      okButton.setPreferredSize(preferred);
      okButton.setMinimumSize(preferred);
      okButton.setMaximumSize(preferred);
      okButton.setSize(preferred);
    } else {
      Dimension preferred = this.okButton.getPreferredSize();
      cancelButton.setPreferredSize(preferred);
      cancelButton.setMinimumSize(preferred);
      cancelButton.setMaximumSize(preferred);
      cancelButton.setSize(preferred);
    }

    this.pack();
    this.setLocationRelativeTo(owner);
  }
  
  /**
   * Shows the file selection dialog and lets the user choose.
   * 
   * @param owner
   *          the owning window
   */
  public static void show(MainWindow owner) {
    FileSelectionDialog dialog = new FileSelectionDialog(owner.getOwnerFrame());
    dialog.setVisible(true);
  }

  public static List<File> getSelectedFiles() {
    return selectedFiles;
  }
  
  private void loadFiles() {
    File iconsDir = new File(Launcher.getSupportDir());
    if (iconsDir.isDirectory()) {
      this.files = iconsDir.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          if (name.endsWith(unnamed.XorStringDecoder.decode(""))) { //$NON-NLS-1$
            return true;
          }
          return false;
        }
      });
    }
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().equals(cancelButton)) {
      selectedFiles.clear();
      dispose();
    }
    if (event.getSource().equals(okButton)) {
      dispose();
    }
  }

}
