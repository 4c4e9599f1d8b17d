package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.core.export.IconLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class RecentFilesDialog extends JDialog {
    
    private static ImageIcon loadIcon;
    public static Hashtable archivedFiles;
    private static ImageIcon saveIcon;
    
    public static boolean fileChosen;
    private static boolean initializing;
    private static MainWindow host;
    Component spacer;
    WrappingFlowLayout layout;
    private static ImageIcon defaultIcon;
    private static ImageIcon settingsIcon;
    private static boolean initialized;
    
    JScrollPane scrollPane;
    java.util.Vector<FileInfo> entries = new java.util.Vector<FileInfo>();
    JList list;
    public static Hashtable labels;
    public static Hashtable savedFiles;
    public static Hashtable displayNames;
    public static Hashtable recentHistory;
    static final Logger log = LoggerFactory.getLogger(RecentFilesDialog.class);
    JButton optionButton;
    JButton removeButton;
    JButton settingsButton;
    JLabel messageLabel;
    JButton cancelButton, openButton;
    public static final String DEFAULT_TITLE = unnamed.XorStringDecoder.decodeWithCallerKey("");
    private static String selectedPath = null;
    public static boolean autoOpen = false;
    
    public static String showDialog(MainWindow window) {
        host = window;
        RecentFilesDialog dialog = new RecentFilesDialog(window.getOwnerFrame());
        String returnValue = null;
        selectedPath = null;
        window.addDialog(dialog);
        
        int maxHeight = ScreenUtils.getScreenBounds(window.getCenter()).height;
        if (dialog.getSize().height > maxHeight) {
            Dimension dim = dialog.scrollPane.getPreferredSize();
            dim.height = maxHeight * 2 / 3;
            dialog.scrollPane.setPreferredSize(dim);
            dialog.pack();
        }
        
        dialog.setVisible(true);
        returnValue = selectedPath;
        return returnValue;
    }
    
    private void dismiss() {
        host.removeDialog(this);
    }
    
    public void onSaveAsClicked(ActionEvent e) {
        String folder = MainWindow.settings.lastFolderPath;
        if (folder.length() == 0) {
            folder = Launcher.getEffectiveUserHome();
        }
        
        LocaleStrings strings = LocaleStrings.getInstance();
        folder = DialogHelper.chooseDirectory(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(), strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")), folder);
        if (folder != null) {
            if (new File(folder).exists()) {
                fileChosen = true;
                autoOpen = false;
                selectedPath = folder;
                MainWindow.settings.lastFolderPath = selectedPath;
                dismiss();
            } else {
                Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
            }
        }
    }
    
    public void onClearClicked(ActionEvent ae) {
        LocaleStrings strings = LocaleStrings.getInstance();
        String msg = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
        String title = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
        int result = Launcher.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION) {
            createDataDirectory();
            selectedPath = null;
            dismiss();
        }
    }
    
    public void onCreateClicked(ActionEvent ae) {
        final LocaleStrings strings = LocaleStrings.getInstance();
        String title = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
        String msg = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
        String name = (String) Launcher.showInputDialog(title, msg, JOptionPane.QUESTION_MESSAGE, null, unnamed.XorStringDecoder.decodeWithCallerKey(""));
        new Timer().schedule(new TimerTask() {
            public void run() {
                RecentFilesDialog.fileChosen = true;
                RecentFilesDialog.autoOpen = true;
                RecentFilesDialog.selectedPath = name;
                dismiss();
            }
        }, 250);
    }
    
    public void onBrowseClicked(ActionEvent ae) {
        String path = MainWindow.settings.lastOpenPath;
        if (path.length() == 0) {
            path = Launcher.getEffectiveUserHome();
        }
        
        LocaleStrings strings = LocaleStrings.getInstance();
        path = DialogHelper.chooseFileWithFilter(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(), strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")), path, strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        if (path != null) {
            if (new File(path).exists()) {
                
                if (DialogHelper.isNativeMode() && path.indexOf(unnamed.XorStringDecoder.decodeWithCallerKey("")) >= 0) {
                    Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
                    return;
                }
                fileChosen = true;
                autoOpen = false;
                selectedPath = path;
                MainWindow.settings.lastOpenPath = selectedPath;
                dismiss();
            } else {
                Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
            }
        }
    }
    
    private void createDataDirectory() {
        try {
            File folder = new File(Launcher.getRuntimeDir());
            if (!folder.exists()) {
                folder.mkdir();
            }
            DialogHelper.createHandler().openPath(Launcher.getRuntimeDir());
        } catch (IOException ex) {
            log.error(unnamed.XorStringDecoder.decodeWithCallerKey(""), ex);
        }
    }
    
    public RecentFilesDialog(Frame frame) {
        super(frame, LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decodeWithCallerKey("")), true);
        cancelButton = new JButton();
        openButton = new JButton();
        removeButton = new JButton();
        settingsButton = new JButton();
        optionButton = new JButton();
        messageLabel = new JLabel();
        layout = new WrappingFlowLayout();
        list = new JList();
        scrollPane = new JScrollPane();
        spacer = Box.createVerticalStrut(8);
        
        if (defaultIcon == null) {
            if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
                String defaultPath = DialogHelper.getDefaultPath();
                if (defaultPath != null) {
                    Image image = IconLoader.loadIcon(new File(defaultPath));
                    if (image != null) {
                        defaultIcon = new ImageIcon(image);
                    }
                }
            }
            
            if (defaultIcon == null) {
                defaultIcon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decodeWithCallerKey("")));
            }
        }
        
        initializeOnce();
        // Block until the one-time initialization has finished
        while (!initialized) {
            log.info(unnamed.XorStringDecoder.decodeWithCallerKey(""));
            try {
                Thread.sleep(500);
            } catch (InterruptedException ie) {
            }
        }
        loadFileList();
        try {
            setupControls();
        } catch (Exception e) {
            log.error(unnamed.XorStringDecoder.decodeWithCallerKey(""), e);
        }
        
        getRootPane().registerKeyboardAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dismiss();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        pack();
        setLocationRelativeTo(frame);
    }
    
    public void onCancelClicked(ActionEvent ae) {
        selectedPath = null;
        dismiss();
    }
    
    public void onListClicked(MouseEvent me) {
        if (list.getSelectedIndex() == -1) {
            return;
        }
        
        if (list.getSelectedIndex() == 0 && entries.size() == 0) {
            LocaleStrings strings = LocaleStrings.getInstance();
            String msg = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
            String title = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
            int result = Launcher.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION) {
                createDataDirectory();
                selectedPath = null;
                dismiss();
            }
        } else {
            FileInfo selection = (FileInfo) list.getSelectedValue();
            selectedPath = selection.path;
            RecentFilesDialog.fileChosen = false;
            RecentFilesDialog.autoOpen = false;
            dismiss();
        }
    }
    
    private void loadFileList() {
        String dirName = Launcher.getRuntimeDir();
        File dir = new File(dirName);
        File[] files = dir.listFiles(new VisibleFileFilter());
        if (files == null) {
            files = new File[0];
        }
        
        for (int i = 0; i < files.length; i++) {
            String path = files[i].getName();
            int pos = path.lastIndexOf('.');
            if (pos != -1) {
                path = path.substring(0, pos);
            }
            
            entries.add(new FileInfo(path, files[i].getAbsolutePath(), true));
        }
        
        Vector sortedKeys = new Vector();
        Enumeration keys = displayNames.keys();
        while (keys.hasMoreElements()) {
            sortedKeys.add((String) keys.nextElement());
        }
        
        Collections.sort(sortedKeys);
        Enumeration elements = sortedKeys.elements();
        while (elements.hasMoreElements()) {
            String key = (String) elements.nextElement();
            String path = (String) displayNames.get(key);
            File file = (File) savedFiles.get(key);
            if (file == null) {
                file = (File) archivedFiles.get(key);
            }
            
            if (file == null) {
                entries.add(new FileInfo(path, key, false));
            }
            
            if (file != null) {
                entries.add(new FileInfo(path, file.getPath(), false));
            }
        }
        
        LocaleStrings strings = LocaleStrings.getInstance();
        entries.add(new FileInfo(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")), unnamed.XorStringDecoder.decodeWithCallerKey(""), false));
        
        if (entries.size() == 0) {
            String none = strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey(""));
            java.util.Vector data = new java.util.Vector();
            data.add(none);
            list = new JList(data);
        } else {
            Collections.sort(entries);
            list = new JList(entries);
            list.setCellRenderer(new FileListCellRenderer());
        }
        
        list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        list.setVisibleRowCount(-1);
        list.setSelectedIndex(0);
        list.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent ke) {
            }
            
            public void keyPressed(KeyEvent ke) {
                if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListClicked(null);
                } else {
                    // Wrap the selection around at the top and bottom of the list
                    if (ke.getKeyCode() == KeyEvent.VK_UP && list.getSelectedIndex() == 0) {
                        list.setSelectedIndex(list.getModel().getSize() - 1);
                        ke.consume();
                    } else if (ke.getKeyCode() == KeyEvent.VK_DOWN && list.getSelectedIndex() == list.getModel().getSize() - 1) {
                        list.setSelectedIndex(0);
                        ke.consume();
                    }
                }
            }
            
            public void keyReleased(KeyEvent ke) {
            }
        });
    }
    
    final class FileInfo implements Comparable<FileInfo> {
        
        String displayName;
        String path;
        boolean builtin;
        
        FileInfo(String displayName, String path, boolean builtin) {
            this.displayName = displayName;
            this.path = path;
            this.builtin = builtin;
        }
        
        @Override
        public int compareTo(FileInfo info) {
            if (builtin != info.builtin) {
                return builtin ? -1 : 1;
            }
            
            return this.displayName.compareTo(info.displayName);
        }
    }
    
    private void setupControls() throws Exception {
        loadIcon = scaleIcon(loadIcon);
        saveIcon = scaleIcon(saveIcon);
        defaultIcon = scaleIcon(defaultIcon);
        settingsIcon = scaleIcon(settingsIcon);
    
        LocaleStrings strings = LocaleStrings.getInstance();
    
        cancelButton.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        cancelButton.addActionListener(new RefreshActionListener(this));
    
        openButton.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        openButton.setIcon(loadIcon);
        openButton.addActionListener(new ActionForwarder2(this));
    
        removeButton.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        removeButton.setIcon(defaultIcon);
        removeButton.addActionListener(new ActionForwarder(this));
    
        optionButton.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        optionButton.setIcon(saveIcon);
        optionButton.addActionListener(new SaveAsListener(this));
    
        settingsButton.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        settingsButton.setIcon(settingsIcon);
        settingsButton.addActionListener(new ReloadActionListener(this));
    
        JPanel buttonPanel = new JPanel(new GridLayout(2, 2, 4, 4));
        buttonPanel.add(openButton);
        buttonPanel.add(settingsButton);
        buttonPanel.add(optionButton);
        buttonPanel.add(removeButton);
    
        JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.add(cancelButton);
    
        messageLabel.setBorder(null);
        messageLabel.setText(strings.getText(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        getContentPane().setLayout(layout);
        setResizable(false);
        scrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
        list.setBorder(BorderFactory.createLoweredBevelBorder());
        list.addMouseListener(new ClickAdapter(this));
    
        getContentPane().add(messageLabel, null);
        getContentPane().add(scrollPane);
        scrollPane.getViewport().add(list);
        getContentPane().add(buttonPanel, null);
        getContentPane().add(centerPanel, null);
    }
    
    private ImageIcon scaleIcon(ImageIcon source) {
        Image image = source.getImage();
        Image scaled = image.getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        ImageIcon out = new ImageIcon(scaled);
        image.flush();
        
        return out;
    }
    
    public static void main(String[] args) {
        DialogHelper.installLookAndFeel();
        initializeOnce();
    }
    
    public static void initializeOnce() {
        if (initializing || initialized) {
            return;
        }
        
        if (DialogHelper.isPrimaryMode()) {
            initializing = true;
            log.info(unnamed.XorStringDecoder.decodeWithCallerKey(""));
            WindowsShell.scanClassesRoot();
            log.info(unnamed.XorStringDecoder.decodeWithCallerKey(""));
        }
        
        initialized = true;
        initializing = false;
    }
    
    static {
        loadIcon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        saveIcon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        settingsIcon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decodeWithCallerKey("")));
        defaultIcon = null;
        selectedPath = null;
        fileChosen = false;
        autoOpen = false;
        initialized = false;
        initializing = false;
        savedFiles = new Hashtable();
        archivedFiles = new Hashtable();
        labels = new Hashtable();
        displayNames = new Hashtable();
        recentHistory = new Hashtable();
    }
}
