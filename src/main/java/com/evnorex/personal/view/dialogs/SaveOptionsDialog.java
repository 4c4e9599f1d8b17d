package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import unnamed.XorStringDecoder;

// Modal dialog asking for a file name, a target directory and save
// options; the user's choices are kept in static fields.
public final class SaveOptionsDialog extends EscapeDialog implements ActionListener {

    // Index values of the format combo box.
    public static final int KIND_DEFAULT = 0;

    public static final int KIND_FIRST = 1;

    public static final int KIND_SECOND = 2;

    public static final int KIND_LAST = 3;

    // State of overwriteBox when OK was pressed.
    public static boolean overwrite = false;

    // State of includeBox when OK was pressed.
    public static boolean keepCopy = false;

    // State of saveNotesBox when OK was pressed.
    public static boolean saveNotes = false;

    // State of keepBackupBox when OK was pressed.
    public static boolean keepBackup = false;

    // State of archiveBox when OK was pressed.
    public static boolean archive = false;

    // The index of the format combo box the user entered, or 0 if
    // the combo box was not shown.
    public static int formatIndex = 0;

    // Taken from hasPagesBox when OK is pressed, or set through
    // setPagesEnabled.
    private static boolean pagesEnabled = false;

    // True when the dialog was opened with one particular localized title.
    private static boolean newPageFlag = false;

    // Sets the value of pagesEnabled.
    public static void setPagesEnabled(boolean enabled) {
        pagesEnabled = enabled;
    }

    // Checkbox of whether user wishes to overwrite file.
    JCheckBox overwriteBox;

    // Checkbox whose state goes to keepCopy.
    JCheckBox includeBox;

    // Checkbox of whether notes should be saved.
    JCheckBox saveNotesBox;

    // Checkbox of whether a backup should be kept.
    JCheckBox keepBackupBox;

    // Checkbox of whether the output should be saved as an archive.
    JCheckBox archiveBox;

    // Checkbox for pagesEnabled; shown only when the node model has items.
    JCheckBox hasPagesBox;

    // JComboBox of different format options to choose for saving.
    JComboBox formatCombo;

    // JTextField showing pre-entered name for new file.
    JTextField nameField;

    // Button used to allow user to browse to a directory to save files in.
    JButton browseButton;

    // Overall user entered path where users would like to save
    // all files.
    JTextField pathField;

    // User-entered directory path.
    private static String dirPath;

    // User-entered filename.
    private static String nameValue;

    // Button to click in order to select the command to continue on.
    JButton okButton;

    // Button to click in order to select the command to exit out of dialog.
    JButton cancelButton;

    // Set when OK is pressed; null after cancel.
    private static String result = null;

    // Calls EscapeDialog super, instantiates layout, and generates
    // GUI components for the SaveOptionsDialog based upon boolean settings.
    public SaveOptionsDialog(Frame owner, String title, String pathname, String name, boolean hasFormats, boolean hasSubFiles, boolean hasTBZ, boolean hasNewImport) {
        super(owner, title, true);
        dirPath = null;
        nameValue = null;
        LocaleStrings strings = LocaleStrings.getInstance();
        if (title.equals(strings.getText(XorStringDecoder.decodeWithCallerKey("")))) {
            newPageFlag = true;
        } else {
            newPageFlag = false;
        }
        if (pathname != null) {
            File file = null;
            file = new File(pathname);
            if (file.isFile())
                file = file.getParentFile();
            pathname = file.getPath();
        } else {
            pathname = Launcher.getEffectiveHomeDir();
        }
        dirPath = pathname;
        nameValue = name;
        Container top = getContentPane();
        top.setLayout(new WrappingFlowLayout());
        setResizable(false);
        JPanel namePanel = new JPanel(new FlowLayout(0, 4, 4));
        namePanel.add(new JLabel(strings.getText(XorStringDecoder.decodeWithCallerKey(""))));
        nameField = new JTextField(name, 20);
        namePanel.add(nameField);
        top.add(namePanel);
        overwriteBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), false);
        includeBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        saveNotesBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        keepBackupBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        archiveBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), false);
        if (hasSubFiles) {
            top.add(overwriteBox);
            top.add(includeBox);
            top.add(saveNotesBox);
            top.add(keepBackupBox);
        }
        if (hasTBZ) {
            top.add(archiveBox);
        }
        hasPagesBox = new JCheckBox(strings.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        boolean hasPages = false;
        if (ModelFacade.getFacade((MainWindow) Launcher.getMainWindow()).listPages(Integer.MAX_VALUE).size() > 0)
            hasPages = true;
        hasPagesBox.setEnabled(hasPages);
        hasPagesBox.setSelected(hasPages);
        hasPagesBox.setVisible(hasPages);
        top.add(hasPagesBox);
        if (!hasNewImport) {
            overwriteBox.setSelected(true);
            overwriteBox.setEnabled(false);
            overwriteBox.setVisible(false);
            includeBox.setSelected(true);
            includeBox.setEnabled(false);
            includeBox.setVisible(false);
            keepBackupBox.setSelected(true);
            keepBackupBox.setEnabled(false);
            keepBackupBox.setVisible(false);
            hasPagesBox.setSelected(false);
            hasPagesBox.setEnabled(false);
            hasPagesBox.setVisible(false);
        }
        if (hasFormats) {
            formatCombo = new JComboBox<>(new String[]{strings.getText(XorStringDecoder.decodeWithCallerKey("")), strings.getText(XorStringDecoder.decodeWithCallerKey("")), strings.getText(XorStringDecoder.decodeWithCallerKey("")), strings.getText(XorStringDecoder.decodeWithCallerKey(""))});
            top.add(formatCombo);
        }
        JPanel pathPanel = new JPanel(new FlowLayout(0, 4, 4));
        pathPanel.add(new JLabel(strings.getText(XorStringDecoder.decodeWithCallerKey(""))));
        pathField = new JTextField(pathname, 30);
        pathField.setBorder(new BevelBorder(1));
        pathField.setFont(owner.getFont());
        pathField.setEditable(false);
        pathField.setText(pathname);
        pathPanel.add(pathField);
        browseButton = new JButton(strings.getText(XorStringDecoder.decodeWithCallerKey("")));
        pathPanel.add(browseButton);
        top.add(pathPanel);
        JPanel buttonPanel = new JPanel(new FlowLayout(2, 4, 4));
        okButton = new JButton(strings.getText(XorStringDecoder.decodeWithCallerKey("")));
        cancelButton = new JButton(strings.getText(XorStringDecoder.decodeWithCallerKey("")));
        okButton.setPreferredSize(cancelButton.getPreferredSize());
        getRootPane().setDefaultButton(okButton);
        if (DialogHelper.isNativeMode()) {
            buttonPanel.add(cancelButton);
            buttonPanel.add(okButton);
        } else {
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);
        }
        top.add(buttonPanel);
        browseButton.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        pack();
        setLocationRelativeTo(owner);
    }

    // Instantiates the class, and passes back the output depending
    // on what user clicked.  Shows a message and returns null when the
    // model's default item would end up hidden and canHide is false.
    public static String openDialog(MainWindow window, String title, String pathname, String name, boolean hasFormats, boolean hasSubFiles, boolean hasTBZ, boolean hasNewImport, boolean canHide) {
        result = null;
        new SaveOptionsDialog(window.getOwnerFrame(), title, pathname, name, hasFormats, hasSubFiles, hasTBZ, hasNewImport).setVisible(true);
        if ((result != null) && (result.equals(XorStringDecoder.decodeWithCallerKey("")))) {
            ModelFacade model = ModelFacade.getFacade(window);
            com.evnorex.id.Value ID = model.getDefault();
            boolean invalid = false;
            if ((!overwrite) && (model.isHidden(ID)))
                invalid = true;
            if ((!invalid) && (isPagesEnabled())) {
                invalid = true;
                com.evnorex.graph.Item[] items = (com.evnorex.graph.Item[]) model.listPages(Integer.MAX_VALUE).toArray(new com.evnorex.graph.Item[0]);
                for (int i = 0;  i < items.length;  i++) {
                    if (items[i].getId().equals(ID)) {
                        invalid = false;
                        break;
                    }
                }
            }
            if (invalid && (!canHide)) {
                LocaleStrings strings = LocaleStrings.getInstance();
                Launcher.showDefaultMessage(strings.getText(XorStringDecoder.decodeWithCallerKey("")));
                return null;
            }
        }
        return result;
    }

    // Passes back the current value of newPageFlag.
    public static boolean isNewPage() {
        return newPageFlag;
    }

    // Passes back the last user-entered filename.
    public static String getEnteredName() {
        return nameValue;
    }

    // Passes back the current value of pagesEnabled.
    public static boolean isPagesEnabled() {
        return pagesEnabled;
    }

    // Passes back the current value of pagesEnabled.
    public static boolean isPagesActive() {
        return pagesEnabled;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource().equals(cancelButton)) {
            result = null;
            dispose();
        }
        if (evt.getSource().equals(okButton)) {
            result = XorStringDecoder.decodeWithCallerKey("");
            overwrite = overwriteBox.isSelected();
            keepCopy = includeBox.isSelected();
            saveNotes = saveNotesBox.isSelected();
            keepBackup = keepBackupBox.isSelected();
            archive = archiveBox.isSelected();
            pagesEnabled = hasPagesBox.isSelected();
            dirPath = pathField.getText();
            nameValue = nameField.getText();
            if (formatCombo != null) {
                formatIndex = formatCombo.getSelectedIndex();
            } else {
                formatIndex = 0;
            }
            dispose();
        }
        if (evt.getSource().equals(browseButton)) {
            String selectedPath = null;
            LocaleStrings strings = LocaleStrings.getInstance();
            if ((selectedPath = DialogHelper.chooseDirectory(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(), strings.getText(XorStringDecoder.decodeWithCallerKey("")), dirPath)) != null)
                pathField.setText(selectedPath);
        }
    }

    // Sets the value of newPageFlag.
    public static void setNewPageFlag(boolean value) {
        newPageFlag = value;
    }

    // Passes back the current value of dirPath.
    public static String getDirPath() {
        return dirPath;
    }
}
