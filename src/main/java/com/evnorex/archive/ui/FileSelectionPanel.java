/*
 * A two-step file picker panel: the first browse button chooses an existing input file, and the
 * second chooses where the output goes. Both results appear in disabled text fields that only the
 * dialogs fill. onBrowse serves both buttons and tells them apart by event source. A valid input
 * file fills pathField, writes a default output name derived from it into nameField, and enables
 * the second button. The second dialog accepts either a directory, which is combined with the
 * input file's name, or an existing file with a fixed extension, and its result replaces
 * nameField. Other code reads the results through getFilePath and getBaseName, and reset blanks
 * both fields.
 */
package com.evnorex.archive.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import unnamed.XorStringDecoder;

public final class FileSelectionPanel extends BasePanel {
    private JLabel titleLabel = new JLabel(XorStringDecoder.decode(""));
    private JLabel fileLabel = new JLabel(XorStringDecoder.decode(""));
    private JLabel hintLabel = new JLabel(XorStringDecoder.decode(""));
    private JLabel sectionLabel = new JLabel(XorStringDecoder.decode(""));
    private JLabel pathLabel = new JLabel(XorStringDecoder.decode(""));
    /**
     * Non-null only while onBrowse is showing a dialog; it works as the guard against opening a
     * second one.
     */
    private JFileChooser fileChooser;
    private JTextField pathField = new JTextField(24);
    private JTextField nameField = new JTextField(24);
    private JButton browseButton = null;
    private JButton secondBrowseButton = null;
    /**
     * Each row panel holds a text field next to its browse button, so each pair takes one grid
     * row.
     */
    JPanel firstRowPanel = new JPanel();
    JPanel secondRowPanel = new JPanel();

    /**
     * Returns the output path that onBrowse wrote into nameField.
     */
    String getBaseName() {
        return nameField.getText();
    }

    public FileSelectionPanel() {
        fileChooser = null;
        firstRowPanel.setOpaque(false);
        secondRowPanel.setOpaque(false);
        firstRowPanel.add(pathField);
        secondRowPanel.add(nameField);
        ResourceManager mgr = (ResourceManager) ResourceManager.getInstance();
        ImageIcon icon = new ImageIcon(mgr.loadImage(XorStringDecoder.decode("")));

        browseButton = new JButton(icon);
        // The margin is set to 1 pixel on every side and then applied to both buttons, which share
        // one icon.
        Insets margins = browseButton.getMargin();
        margins.left = 1;
        margins.right = 1;
        margins.top = 1;
        margins.bottom = 1;
        browseButton.setActionCommand(XorStringDecoder.decode(""));
        browseButton.setMargin(margins);
        browseButton.setOpaque(false);
        browseButton.setBorderPainted(false);
        secondBrowseButton = new JButton(icon);
        secondBrowseButton.setActionCommand(XorStringDecoder.decode(""));
        secondBrowseButton.setMargin(margins);
        secondBrowseButton.setOpaque(false);
        secondBrowseButton.setBorderPainted(false);
        // Stays disabled until the first dialog returns an existing, non-directory file.
        secondBrowseButton.setEnabled(false);

        firstRowPanel.add(browseButton);
        secondRowPanel.add(secondBrowseButton);
        // The fields stay disabled so that only the dialogs can change them. Every write below
        // enables a field, sets its text, then disables it again.
        pathField.setEnabled(false);
        nameField.setEnabled(false);

        browseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                onBrowse(ae);
            }
        });
        secondBrowseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                onBrowse(ae);
            }
        });

        // set fonts
        titleLabel.setFont(new Font(XorStringDecoder.decode(""), 1, 14));
        fileLabel.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        hintLabel.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        sectionLabel.setFont(new Font(XorStringDecoder.decode(""), 1, 14));
        pathLabel.setFont(new Font(XorStringDecoder.decode(""), 0, 12));

        // setup layout
        setLayout(new GridBagLayout());
        GridBagConstraints gb0 = createDefaultConstraints();
        gb0.gridy = 0;

        GridBagConstraints gb1 = (GridBagConstraints) gb0.clone();
        gb1.gridy = 1;

        GridBagConstraints gb2 = (GridBagConstraints) gb0.clone();
        gb2.gridy = 2;

        GridBagConstraints gb3 = (GridBagConstraints) gb0.clone();
        gb3.gridy = 3;

        GridBagConstraints gb4 = (GridBagConstraints) gb0.clone();
        gb4.gridy = 4;

        GridBagConstraints gb5 = (GridBagConstraints) gb0.clone();
        gb5.gridy = 5;

        GridBagConstraints gb6 = (GridBagConstraints) gb0.clone();
        gb6.gridy = 6;

        // Applied after cloning, so only the title row gets the 40-pixel top gap and only the
        // section label gets 10.
        gb0.insets.top = 40;
        gb4.insets.top = 10;

        add(titleLabel, gb0);
        add(fileLabel, gb1);
        add(firstRowPanel, gb2);
        add(hintLabel, gb3);
        add(sectionLabel, gb4);
        add(pathLabel, gb5);
        add(secondRowPanel, gb6);
    }

    @Override
    public void reset() {
        pathField.setEnabled(true);
        nameField.setEnabled(true);
        pathField.setText(XorStringDecoder.decode(""));
        nameField.setText(XorStringDecoder.decode(""));
        pathField.setEnabled(false);
        nameField.setEnabled(false);
    }

    /**
     * Handles both browse buttons. While fileChooser is non-null, a click is ignored.
     */
    void onBrowse(ActionEvent evt) {
        if (fileChooser != null) {
            // already a file chooser open: just give up
            return;
        }
        // Directories are always accepted so the user can navigate. A file passes only if the text
        // after the last '.' in its lower-cased name equals extension; for "a.b.txt", lastIndexOf
        // gives 3 and the suffix is "txt". An extension containing capital letters therefore never
        // matches.
        final class ArchiverFileFilter extends FileFilter {
            private String description = XorStringDecoder.decode("");
            private String extension = XorStringDecoder.decode("");

            public void setDescription(String s) {
                description = s;
            }

            public void setExtension(String s) {
                extension = s;
            }

            /**
             * The description of this filter.
             */
            @Override
            public String getDescription() {
                return description;
            }

            /**
             * Return true if this file should be shown in the directory pane,
             * false if it shouldn't.
             */
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                }
                String s = f.getName();
                s = s.toLowerCase();
                // Find the last '.' in the string
                int i = s.lastIndexOf('.');

                if (i < 0) {
                    // No extension
                    return false;
                } else if (!s.substring(i + 1).equals(extension)) {
                    return false;
                }

                return true;
            }
        }
        ArchiverFileFilter filter = new ArchiverFileFilter();
        fileChooser = new JFileChooser();
        // Open branch: the filter is the only choice offered, and the start directory falls back
        // to a second location when the first is missing or is not a directory.
        if (evt.getSource().equals(browseButton)) {
            fileChooser.setDialogTitle(XorStringDecoder.decode(""));
            fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
            filter.setDescription(XorStringDecoder.decode(""));
            filter.setExtension(XorStringDecoder.decode(""));
            fileChooser.setFileFilter(filter);
            File archDir = new File(XorStringDecoder.decode(""));
            if(!(archDir.exists()) || !(archDir.isDirectory())){
                archDir = new File(XorStringDecoder.decode(""));
            }
            fileChooser.setCurrentDirectory(archDir);
            fileChooser.removeChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
        } else {
            // Save branch: only directories can be selected.
            fileChooser.setDialogTitle(XorStringDecoder.decode(""));
            fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fileChooser.removeChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
            // hide parts of the chooser's own component tree
            Component[] c0 = fileChooser.getComponents();
            Component c1 = c0[5];
            Component[] c2 = ((Container) c1).getComponents();
            Component c3 = c2[3];
            Component c4 = ((Container) c3).getComponent(3);
            c4.setVisible(false);

            c1 = c2[1];
            c2 = ((Container) c1).getComponents();
            c3 = c2[0];
            c4 = c2[2];
            JLabel c5;
            c5 = (JLabel) c3;
            c5.setText(XorStringDecoder.decode(""));
            c4.setVisible(false);
            filter.setDescription(XorStringDecoder.decode(""));
            fileChooser.setFileFilter(filter);
        }

        // showDialog blocks until the dialog closes. Any result other than APPROVE_OPTION clears
        // the guard and leaves both fields unchanged.
        int rval = fileChooser.showDialog(null, XorStringDecoder.decode(""));

        boolean failed = false;

        if (rval != JFileChooser.APPROVE_OPTION) {
            fileChooser = null;
            return;
        }
        File dir = fileChooser.getSelectedFile();
        // The guard is cleared before validation, so the user can click again even if the choice
        // is rejected below.
        fileChooser = null;
        if (evt.getSource().equals(browseButton)) {
            if(!dir.exists()){
                failed = true;
            } else if(dir.isDirectory()){
                // can't actually select a directory here...
                failed = true;
            } else{
                secondBrowseButton.setEnabled(true);
            }
        }
        else{
            // The save branch starts as failed. Only an existing directory with a usable input
            // path, or an existing file with the expected extension, clears the flag.
            failed = true;
            if(dir.exists()){
                if(dir.isDirectory()){
                    // build the target file name inside the chosen directory
                    String path = pathField.getText();
                    // An empty path, which is what pathField holds before the first step, has
                    // length 0 and is rejected here.
                    if(path.length() < 5) failed = true;
                    else{
                        File f = new File(path);
                        String s;
                        s = f.getName();
                        // For an input name "x.y", i is 1 and s becomes "x.". A fixed suffix is
                        // appended, and the chosen directory's path and a separator string are put
                        // in front.
                        int i = s.lastIndexOf('.');
                        if(i < 0)failed = true;
                        else{
                            s = s.substring(0, i + 1);
                            s = s + XorStringDecoder.decode("");
                            s = dir.getPath() + XorStringDecoder.decode("") + s;
                            dir = new File(s);
                            failed = false;
                        }
                    }
                } else {
                    // check the extension of the selected file
                    failed = true;
                    String s = dir.getName();
                    s = s.toLowerCase();
                    int i = s.lastIndexOf('.');
                    // i > 0, not i >= 0, so a name whose only dot is its first character is
                    // rejected.
                    if (i > 0) {
                        String ext = s.substring(i + 1);
                        if(ext.equals(XorStringDecoder.decode(""))) failed = false;
                    }
                }
            }
        }
        // On failure a warning is shown, and neither field nor the second button changes.
        if(failed){
            JOptionPane.showMessageDialog(this,
                                          XorStringDecoder.decode(""), // message
                                          XorStringDecoder.decode(""), // title
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
        String path;
        try{
            // getCanonicalPath can throw an IOException; any exception here shows a warning and
            // aborts the update.
            path = dir.getCanonicalPath();
        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(this,
                                          XorStringDecoder.decode(""), // message
                                          XorStringDecoder.decode(""), // title
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (evt.getSource().equals(browseButton)) {
            pathField.setEnabled(true);
            pathField.setText(path);
            pathField.setEnabled(false);
            // The default output name keeps the input file's parent directory and cuts the file
            // name at the first occurrence of a fixed marker string before appending a fixed
            // suffix.
            String parent = dir.getParent();
            String name = dir.getName();
            int j0 = name.indexOf(XorStringDecoder.decode(""));
            name = name.substring(0, j0);
            name = name + XorStringDecoder.decode("");
            nameField.setEnabled(true);
            nameField.setText(parent + XorStringDecoder.decode("") + name);
            nameField.setEnabled(false);
        }
        else{
            // In the save branch, nameField gets the canonical path of either the composed file or
            // the chosen existing file.
            nameField.setEnabled(true);
            nameField.setText(path);
            nameField.setEnabled(false);
        }
    }

    String getFilePath() {
        return pathField.getText();
    }
}
