package com.evnorex.personal.view.dialogs;

import com.evnorex.id.Value;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.desktop.KeyBindingTableModel;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.settings.SettingsPanel;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.menu.ItemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

import unnamed.XorStringDecoder;

public final class OptionsDialog extends JDialog {
    private static final Dimension gap;
    private static final Dimension smallGap;
    private DisplayOptions defaults;
    private Session preferences;
    private Session userSettings;
    private ProjectXml styleSettings;
    private boolean sharedFlag;
    private DisplayOptions optionStore;
    private ProjectXml projectXml;
    private MainWindow mainWindow;
    private CardTabPanel tabs;
    private boolean autoReloadEnabled;
    private boolean option25Enabled;
    private boolean option27Enabled;
    private boolean option28Enabled;
    private boolean option29Enabled;
    private boolean option30Enabled;
    private boolean option32Enabled;
    private boolean option33Enabled;
    private boolean option34Enabled;
    private boolean option35Enabled;
    private boolean option38Enabled;
    private boolean option39Enabled;
    private boolean option40Enabled;
    private boolean option44Enabled;
    private String cachePath;
    String cacheDirectory;
    private String fontName;
    private int detailLevel;
    private boolean option7Enabled;
    private int itemScale;
    private JCheckBox extraBox;
    private JComboBox languageCombo;
    private JCheckBox autoCheckBox;
    private KeyBindingTableModel keyTableModel;
    private JCheckBox credentialsEnabledBox;
    private JCheckBox loginEnabledBox;
    private JTextField hostField;
    private JTextField portField;
    private JTextField secondaryField;
    private JPasswordField passwordField;
    private JTextField emailField;
    private JCheckBox externalToolBox = null;
    JTextField externalPathField;
    private String selectedLanguage;
    private JTextField versionField;
    private JTextField keyField;

    {
        externalPathField = new JTextField();
    }

    private final JComboBox fontSizeCombo;

    {
        fontSizeCombo = new JComboBox(ThoughtEditPanel.orderNames);
    }

    private boolean externalToolEnabled;
    private ActionListener cancelAction;

    private JTextField tempField;

    private JCheckBox optionCheckBox;
    private JCheckBox toggleCheckBox;
    private static final LocaleStrings labels;
    public static String lastSetting;

    {
        cancelAction = null;
    }

    {
        tempField = new JTextField();
    }

    static {
        gap = new Dimension(5, 5);
        smallGap = new Dimension(35, 15);
        labels = LocaleStrings.getInstance();
        lastSetting = null;
    }

    private JPanel buildGeneralTab() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        JPanel booleanPanel = new JPanel();
        booleanPanel.setLayout(new GridLayout(3, 2, 5, 0));
        booleanPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        JCheckBox hiddenBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showHidden);
        hiddenBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showHidden = hiddenBox.isSelected();
            }
        });
        booleanPanel.add(hiddenBox);
        JCheckBox systemBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showSystem);
        systemBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showSystem = systemBox.isSelected();
            }
        });
        booleanPanel.add(systemBox);
        JCheckBox hiddenZoomBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                optionStore.isFlagSet(25));
        hiddenZoomBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                optionStore.setFlag(25, hiddenZoomBox.isSelected());
            }
        });
        booleanPanel.add(hiddenZoomBox);
        if (DialogHelper.isPrimaryMode()) {
            JCheckBox compactBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
            compactBox.setSelected(userSettings.isCompact());
            compactBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    userSettings.setCompact(compactBox.isSelected());
                    optionStore.setFlag(37, compactBox.isSelected());
                }
            });
            booleanPanel.add(compactBox);
        }
        JCheckBox pathBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
        pathBox.setSelected(userSettings.showPath);
        pathBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showPath = pathBox.isSelected();
            }
        });
        booleanPanel.add(pathBox);
        JCheckBox borderBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
        borderBox.setSelected(userSettings.showBorder);
        borderBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showBorder = borderBox.isSelected();
            }
        });
        booleanPanel.add(borderBox);
        JPanel serverPanel = new JPanel();
        serverPanel.setLayout(new BoxLayout(serverPanel, 1));
        serverPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        hostField = new JTextField(20);
        hostField.setText(MainWindow.settings.host);
        hostField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                hostField.selectAll();
            }
        });
        JLabel hostLabel = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey(""));
        hostLabel.setLabelFor(hostField);
        portField = new JTextField(10);
        portField.setText(MainWindow.settings.port);
        portField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                portField.selectAll();
            }
        });
        JLabel portLabel = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey(""));
        portLabel.setLabelFor(portField);
        JPanel serverRow = new JPanel();
        FlowLayout serverLayout = new FlowLayout(0);
        serverRow.setLayout(serverLayout);
        serverRow.add(Box.createHorizontalStrut(30));
        serverRow.add(hostLabel);
        serverRow.add(hostField);
        serverRow.add(Box.createHorizontalStrut(60));
        serverRow.add(portLabel);
        serverRow.add(portField);
        serverRow.add(Box.createHorizontalStrut(70));
        serverRow.add(Box.createGlue());
        secondaryField = new JTextField(10);
        secondaryField.setText(MainWindow.settings.secondary);
        secondaryField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                secondaryField.selectAll();
            }
        });
        JLabel secondaryLabel = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey(""));
        secondaryLabel.setLabelFor(secondaryField);
        passwordField = new JPasswordField(XorStringDecoder.decodeWithCallerKey(""), 10);
        String storedPassword = MainWindow.settings.getPassword();
        passwordField.setText(storedPassword);
        passwordField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                passwordField.selectAll();
            }
        });
        JLabel passwordLabel = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey(""));
        passwordLabel.setLabelFor(passwordField);
        emailField = new JTextField(20);
        emailField.setText(MainWindow.settings.email);
        emailField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                emailField.selectAll();
            }
        });
        JLabel emailLabel = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey(""));
        emailLabel.setLabelFor(emailField);
        JPanel extraRow = new JPanel();
        FlowLayout extraLayout = new FlowLayout(0);
        extraRow.setLayout(extraLayout);
        extraRow.add(Box.createHorizontalStrut(30));
        extraRow.add(secondaryLabel);
        extraRow.add(secondaryField);
        extraRow.add(Box.createHorizontalStrut(60));
        extraRow.add(passwordLabel);
        extraRow.add(passwordField);
        extraRow.add(Box.createHorizontalStrut(70));
        extraRow.add(Box.createGlue());
        JPanel emailRow = new JPanel();
        FlowLayout emailLayout = new FlowLayout(0);
        emailRow.setLayout(emailLayout);
        emailRow.add(Box.createHorizontalStrut(30));
        emailRow.add(emailLabel);
        emailRow.add(emailField);
        emailRow.add(Box.createHorizontalStrut(70));
        emailRow.add(Box.createGlue());
        credentialsEnabledBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                MainWindow.settings.credentialsRequired);
        credentialsEnabledBox.setEnabled(MainWindow.settings.enabled);
        boolean credentialsOn = credentialsEnabledBox.isEnabled() && credentialsEnabledBox.isSelected();
        secondaryField.setEnabled(credentialsOn);
        secondaryLabel.setEnabled(credentialsOn);
        passwordField.setEnabled(credentialsOn);
        passwordLabel.setEnabled(credentialsOn);
        emailField.setEnabled(credentialsOn);
        emailLabel.setEnabled(credentialsOn);
        credentialsEnabledBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                secondaryField.setEnabled(credentialsEnabledBox.isSelected());
                secondaryLabel.setEnabled(credentialsEnabledBox.isSelected());
                passwordField.setEnabled(credentialsEnabledBox.isSelected());
                passwordLabel.setEnabled(credentialsEnabledBox.isSelected());
                emailField.setEnabled(credentialsEnabledBox.isSelected());
                emailLabel.setEnabled(credentialsEnabledBox.isSelected());
            }
        });
        JPanel credentialsRow = new JPanel();
        FlowLayout credentialsLayout = new FlowLayout(0);
        credentialsRow.setLayout(credentialsLayout);
        credentialsRow.add(credentialsEnabledBox);
        loginEnabledBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                MainWindow.settings.enabled);
        hostLabel.setEnabled(loginEnabledBox.isSelected());
        hostField.setEnabled(loginEnabledBox.isSelected());
        portLabel.setEnabled(loginEnabledBox.isSelected());
        portField.setEnabled(loginEnabledBox.isSelected());
        loginEnabledBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hostLabel.setEnabled(loginEnabledBox.isSelected());
                hostField.setEnabled(loginEnabledBox.isSelected());
                portLabel.setEnabled(loginEnabledBox.isSelected());
                portField.setEnabled(loginEnabledBox.isSelected());
                credentialsEnabledBox.setEnabled(loginEnabledBox.isSelected());
                boolean secondaryEnabled = credentialsEnabledBox.isEnabled() && credentialsEnabledBox.isSelected();
                secondaryField.setEnabled(secondaryEnabled);
                secondaryLabel.setEnabled(secondaryEnabled);
                passwordField.setEnabled(secondaryEnabled);
                passwordLabel.setEnabled(secondaryEnabled);
                emailField.setEnabled(secondaryEnabled);
                emailLabel.setEnabled(secondaryEnabled);
            }
        });
        JPanel loginRow = new JPanel();
        FlowLayout loginLayout = new FlowLayout(0);
        loginRow.setLayout(loginLayout);
        loginRow.add(loginEnabledBox);
        serverPanel.add(loginRow);
        serverPanel.add(serverRow);
        serverPanel.add(Box.createVerticalStrut(5));
        serverPanel.add(credentialsRow);
        serverPanel.add(extraRow);
        serverPanel.add(emailRow);
        JPanel timingPanel = new JPanel();
        final JSlider delaySlider = new JSlider();
        delaySlider.setValue(MainWindow.settings.delayMs * 2 / 1000);
        delaySlider.setPreferredSize(new Dimension(160, delaySlider.getPreferredSize().height));
        delaySlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                int value = delaySlider.getValue() * 1000 / 2;
                if (value == 0) {
                    value = 500;
                }
                MainWindow mainWin = mainWindow;
                MainWindow.settings.delayMs = value;
                mainWin.setViewZoom(value);
                if (mainWindow.getBackgroundThread() != null) {
                    mainWindow.getBackgroundThread().interrupt();
                }
            }
        });
        timingPanel.setLayout(new GridBagLayout());
        timingPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        JPanel sliderRow = new JPanel(new FlowLayout(0));
        sliderRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("")));
        delaySlider.setMinimum(0);
        delaySlider.setMaximum(40);
        delaySlider.setMajorTickSpacing(4);
        delaySlider.setMinorTickSpacing(2);
        delaySlider.setPaintTicks(true);
        sliderRow.add(delaySlider);
        sliderRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("")));
        timingPanel.add(sliderRow);
        JCheckBox noteBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showNotes);
        noteBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showNotes = noteBox.isSelected();
            }
        });
        timingPanel.add(Box.createHorizontalStrut(50));
        timingPanel.add(noteBox);
        panel.add(Box.createVerticalStrut(5));
        panel.add(booleanPanel);
        panel.add(Box.createVerticalStrut(5));
        panel.add(serverPanel);
        panel.add(Box.createVerticalStrut(5));
        panel.add(timingPanel);
        return panel;
    }

    private JPanel buildKeysTab() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(10, 10));
        final JLabel warningLabel;
        (warningLabel = new JLabel(XorStringDecoder.decodeWithCallerKey("")))
                .setForeground(Color.RED);
        keyTableModel = mainWindow.getSessionInfo();
        keyTableModel.takeSnapshot();
        final JTable table;
        (table = new JTable(keyTableModel) {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                super.valueChanged(e);
                warningLabel.setText(XorStringDecoder.decodeWithCallerKey(""));
            }
        }).setRowSelectionAllowed(true);
        table.setSelectionMode(0);
        table.setRowSelectionInterval(0, 0);
        table.getColumnModel().getColumn(1).setMaxWidth(150);
        table.getColumnModel().getColumn(1).setMinWidth(150);
        KeyListener[] listeners = table.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            table.removeKeyListener(listeners[i]);
        }
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // plain up/down arrows keep their default table navigation
                if (e.getKeyCode() == 38 || e.getKeyCode() == 40) {
                    if (e.getModifiers() == 0) {
                        return;
                    }
                }
                if (e.getKeyCode() == 27) {
                    applySettings();
                    saveAndRefresh();
                    return;
                }
                int row = table.getSelectedRow();
                String warning = null;
                if (e.getKeyCode() == 8) {
                    warning = keyTableModel.assignKeyStroke(row, null);
                    if (warning != null) {
                        warningLabel.setText(warning);
                    } else {
                        warningLabel.setText(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
                    }
                } else {
                    KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
                    warning = keyTableModel.assignKeyStroke(row, keyStroke);
                    if (warning == null || warning.length() == 0) {
                        warning = XorStringDecoder.decodeWithCallerKey("");
                    }
                    warningLabel.setText(warning);
                }
                e.consume();
                keyTableModel.fireTableRowsUpdated(row, row);
            }
        });
        JScrollPane scrollPane;
        (scrollPane = new JScrollPane(table)).setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        Dimension panelSize = scrollPane.getPreferredSize();
        scrollPane.setPreferredSize(panelSize = new Dimension(panelSize.width, panelSize.height - 120));
        panel.setBorder(new TitledBorder(XorStringDecoder.decodeWithCallerKey("")));
        panel.add(scrollPane, XorStringDecoder.decodeWithCallerKey(""));
        panel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent event) {
                table.requestFocusInWindow();
            }
        });
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 0));
        buttonPanel.add(Box.createRigidArea(gap));
        buttonPanel.add(Box.createGlue());
        buttonPanel.add(new JButton(new AbstractAction(labels.getText(XorStringDecoder.decodeWithCallerKey(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                mainWindow.getSessionInfo().rebuildRows();
                table.repaint();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(labels.getText(XorStringDecoder.decodeWithCallerKey(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(0);
                chooser.setFileSelectionMode(2);
                FileFilter filter = new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        if (!f.isDirectory()) {
                            if (!f.getName().endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                                return false;
                            }
                        }
                        return true;
                    }

                    @Override
                    public String getDescription() {
                        return labels.getText(XorStringDecoder.decodeWithCallerKey(""));
                    }
                };
                chooser.setFileFilter(filter);
                String title = labels.getText(XorStringDecoder.decodeWithCallerKey(""));
                if (chooser.showDialog(mainWindow, title) == 0) {
                    mainWindow.getSessionInfo().rebuildRows();
                    mainWindow.getSessionInfo().loadFromFile(chooser.getSelectedFile(), false);
                    table.repaint();
                }
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(labels.getText(XorStringDecoder.decodeWithCallerKey(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(1);
                chooser.setCurrentDirectory(new File(Launcher.getEffectiveUserHome()));
                FileFilter filter = new FileFilter() {
                    @Override
                    public String getDescription() {
                        return XorStringDecoder.decodeWithCallerKey("");
                    }

                    @Override
                    public boolean accept(File f) {
                        if (!f.isDirectory()) {
                            if (!f.getName().toLowerCase().endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                                return false;
                            }
                        }
                        return true;
                    }
                };
                chooser.setFileFilter(filter);
                File target;
                while (true) {
                    if (chooser.showDialog(mainWindow, labels.getText(XorStringDecoder.decodeWithCallerKey(""))) != 0) {
                        return;
                    }
                    target = chooser.getSelectedFile();
                    if (!target.getName().toLowerCase()
                            .endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                        target = new File(target.getAbsolutePath() +
                                XorStringDecoder.decodeWithCallerKey(""));
                    }
                    if (!target.exists()) {
                        break;
                    }
                    int choice = JOptionPane.showConfirmDialog(mainWindow,
                            labels.getText(XorStringDecoder.decodeWithCallerKey("")));
                    if (choice == 1) {
                        continue;
                    }
                    if (choice == 2) {
                        return;
                    }
                    break;
                }
                mainWindow.getSessionInfo().saveToFile(target);
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(labels.getText(XorStringDecoder.decodeWithCallerKey(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                mainWindow.getSessionInfo().rebuildRows();
                mainWindow.getSessionInfo().loadDefaultBindings(false);
                table.repaint();
            }
        }));
        buttonPanel.add(Box.createRigidArea(gap));
        panel.add(buttonPanel, XorStringDecoder.decodeWithCallerKey(""));
        JPanel infoPanel = new JPanel();
        infoPanel.setLayout(new BorderLayout());
        infoPanel.add(warningLabel, XorStringDecoder.decodeWithCallerKey(""));
        infoPanel.add(Box.createRigidArea(gap), XorStringDecoder.decodeWithCallerKey(""));
        String infoText;
        if (DialogHelper.isNativeMode()) {
            infoText = labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                    labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        } else {
            infoText = labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                    labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        }
        JLabel infoLabel = new JLabel(infoText);
        infoPanel.add(infoLabel, XorStringDecoder.decodeWithCallerKey(""));
        panel.add(infoPanel, XorStringDecoder.decodeWithCallerKey(""));
        return panel;
    }

    public int getSelectedPage() {
        return tabs.getTabStrip().selectedIndex();
    }

    public static void browseFilePath(final MainWindow mainWindow,
                                      final DisplayOptions options, final Session session) {
        String rootDir = Launcher.getEffectiveHomeDir();
        if (!TextUtils.isBlank(session.projectPath)) {
            File current = new File(session.projectPath);
            if (current.getParentFile().exists()) {
                rootDir = current.getParent();
            }
        }
        String title = labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        String action = labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        String target = DialogHelper.chooseFileWithFilter(mainWindow.getOwnerFrame(), title, rootDir, action);
        if (target == null) {
            return;
        }
        FileHandler handler = new FileHandler(mainWindow);
        handler.saveTo(target);
        session.projectPath = target;
    }

    private JPanel buildInterfaceTab() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        panel.add(Box.createVerticalStrut(20));
        panel.add(Box.createGlue());
        JPanel leftCards = new JPanel();
        leftCards.setLayout(new BoxLayout(leftCards, 1));
        leftCards.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        Box leftRow = Box.createHorizontalBox();
        Box leftColumn = Box.createVerticalBox();
        JCheckBox wrapBox;
        (wrapBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(optionStore.isWrapText());
        wrapBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                optionStore.setEnabledFlag(wrapBox.isSelected());
            }
        });
        Box wrapRow;
        (wrapRow = Box.createHorizontalBox()).add(wrapBox);
        wrapRow.add(Box.createGlue());
        leftColumn.add(wrapRow);
        JCheckBox flagBox2;
        (flagBox2 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.autoSave2Flag);
        flagBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.autoSave2Flag = flagBox2.isSelected();
            }
        });
        Box autoSave2Row;
        (autoSave2Row = Box.createHorizontalBox()).add(flagBox2);
        autoSave2Row.add(Box.createGlue());
        leftColumn.add(autoSave2Row);
        JCheckBox flagBox3;
        (flagBox3 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.showSidebar);
        flagBox3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showSidebar = flagBox3.isSelected();
            }
        });
        Box sidebarRow;
        (sidebarRow = Box.createHorizontalBox()).add(flagBox3);
        sidebarRow.add(Box.createGlue());
        leftColumn.add(sidebarRow);
        JCheckBox flagBox4;
        (flagBox4 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.showToolbar);
        flagBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showToolbar = flagBox4.isSelected();
            }
        });
        Box toolbarRow;
        (toolbarRow = Box.createHorizontalBox()).add(flagBox4);
        toolbarRow.add(Box.createGlue());
        leftColumn.add(toolbarRow);
        JCheckBox flagBox5;
        (flagBox5 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.showRuler);
        flagBox5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showRuler = flagBox5.isSelected();
            }
        });
        Box rulerRow;
        (rulerRow = Box.createHorizontalBox()).add(flagBox5);
        rulerRow.add(Box.createGlue());
        leftColumn.add(rulerRow);
        JCheckBox leftExtra = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showTabs);
        leftExtra.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showTabs = leftExtra.isSelected();
            }
        });
        Box halfRow = Box.createHorizontalBox();
        halfRow.add(leftExtra);
        halfRow.add(Box.createGlue());
        leftColumn.add(halfRow);
        leftRow.add(leftColumn);
        leftRow.add(Box.createRigidArea(gap));
        leftColumn = Box.createVerticalBox();
        JCheckBox flagBox7;
        (flagBox7 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.showGrid);
        flagBox7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showGrid = flagBox7.isSelected();
                mainWindow.runStartup();
            }
        });
        Box toggleRow;
        (toggleRow = Box.createHorizontalBox()).add(flagBox7);
        toggleRow.add(Box.createGlue());
        leftColumn.add(toggleRow);
        JCheckBox detailViewBox;
        (detailViewBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.isDetailView());
        detailViewBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.setDetailView(detailViewBox.isSelected());
            }
        });
        Box detailViewRow;
        (detailViewRow = Box.createHorizontalBox()).add(detailViewBox);
        detailViewRow.add(Box.createGlue());
        leftColumn.add(detailViewRow);
        JCheckBox previewBox;
        (previewBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.isPreview());
        previewBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.setPreview(previewBox.isSelected());
                if (mainWindow.autoSave2) {
                    if (userSettings.isPreview()) {
                        mainWindow.getDataModel().refresh();
                    } else {
                        mainWindow.getDataModel().clearHighlights();
                    }
                    mainWindow.repaint();
                }
            }
        });
        Box previewRow;
        (previewRow = Box.createHorizontalBox()).add(previewBox);
        previewRow.add(Box.createGlue());
        leftColumn.add(previewRow);
        JCheckBox numberBox;
        (numberBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showNumbers)).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showNumbers = numberBox.isSelected();
            }
        });
        Box numberRow;
        (numberRow = Box.createHorizontalBox()).add(numberBox);
        numberRow.add(Box.createGlue());
        leftColumn.add(numberRow);
        JCheckBox labelBox;
        (labelBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.showLabels)).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.showLabels = labelBox.isSelected();
            }
        });
        Box labelRow;
        (labelRow = Box.createHorizontalBox()).add(labelBox);
        labelRow.add(Box.createGlue());
        leftColumn.add(labelRow);
        leftRow.add(leftColumn);
        leftCards.add(leftRow);
        Box rightRow;
        (rightRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        rightRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        rightRow.add(Box.createHorizontalStrut(10));
        JComboBox iconCombo = new JComboBox();
        iconCombo.setModel(new DefaultComboBoxModel(new String[]{labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                labels.getText(XorStringDecoder.decodeWithCallerKey(""))}));
        iconCombo.setSelectedIndex(userSettings.largeIcons ? 1 : 0);
        iconCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                userSettings.largeIcons = iconCombo.getSelectedIndex() == 1;
            }
        });
        iconCombo.setMinimumSize(iconCombo.getPreferredSize());
        iconCombo.setMaximumSize(iconCombo.getPreferredSize());
        rightRow.add(iconCombo);
        rightRow.add(Box.createHorizontalStrut(30));
        rightRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        rightRow.add(Box.createHorizontalStrut(10));
        JComboBox lineCombo = new JComboBox();
        lineCombo.setModel(new DefaultComboBoxModel(new String[]{labels.getText(XorStringDecoder.decodeWithCallerKey("")), labels.getText(XorStringDecoder.decodeWithCallerKey(""))}));
        lineCombo.setSelectedIndex(optionStore.isFlagSet(44) ? 0 : 1);
        lineCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                optionStore.setFlag(44, lineCombo.getSelectedIndex() == 0);
            }
        });
        lineCombo.setMinimumSize(lineCombo.getPreferredSize());
        lineCombo.setMaximumSize(lineCombo.getPreferredSize());
        rightRow.add(lineCombo);
        rightRow.add(Box.createGlue());
        leftCards.add(rightRow);
        if (DialogHelper.isPrimaryMode()) {
            (rightRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
            rightRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
            rightRow.add(Box.createHorizontalStrut(10));
            JComboBox colorCombo = new JComboBox();
            colorCombo.setModel(new DefaultComboBoxModel(new String[]{labels.getText(XorStringDecoder.decodeWithCallerKey("")), labels.getText(XorStringDecoder.decodeWithCallerKey(""))}));
            colorCombo.setSelectedIndex(userSettings.getTheme().equals(XorStringDecoder.decodeWithCallerKey("")) ? 0 : 1);
            colorCombo.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (colorCombo.getSelectedIndex() == 0) {
                        userSettings.setTheme(XorStringDecoder.decodeWithCallerKey(""));
                    } else {
                        userSettings.setTheme(XorStringDecoder.decodeWithCallerKey(""));
                    }
                }
            });
            colorCombo.setMinimumSize(colorCombo.getPreferredSize());
            colorCombo.setMaximumSize(colorCombo.getPreferredSize());
            rightRow.add(colorCombo);
            rightRow.add(Box.createGlue());
            leftCards.add(rightRow);
        }
        panel.add(leftCards);
        panel.add(Box.createGlue());
        JPanel styleCards = new JPanel();
        styleCards.setLayout(new BoxLayout(styleCards, 0));
        styleCards.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        JPanel styleColumn;
        (styleColumn = new JPanel()).setLayout(new BoxLayout(styleColumn, 1));
        JCheckBox extra;
        (extra = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.boldText);
        extra.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                userSettings.boldText = extra.isSelected();
            }
        });
        Box styleRow;
        (styleRow = Box.createHorizontalBox()).add(extra);
        styleRow.add(Box.createGlue());
        styleColumn.add(styleRow);
        if (DialogHelper.isPrimaryMode()) {
            styleRow = Box.createHorizontalBox();
            JCheckBox headerBox;
            (headerBox = new JCheckBox(labels
                    .getText(XorStringDecoder.decodeWithCallerKey(""))))
                    .setSelected(userSettings.boldLabels);
            headerBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    userSettings.boldLabels = headerBox.isSelected();
                }
            });
            styleRow.add(headerBox);
            styleRow.add(Box.createGlue());
            styleColumn.add(styleRow);
        }
        styleRow = Box.createHorizontalBox();
        JCheckBox captionBox;
        (captionBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(userSettings.boldHeaders);
        captionBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                userSettings.boldHeaders = captionBox.isSelected();
            }
        });
        styleRow.add(captionBox);
        styleRow.add(Box.createGlue());
        styleColumn.add(styleRow);
        styleCards.add(styleColumn);
        (styleColumn = new JPanel()).setLayout(new BoxLayout(styleColumn, 1));
        styleRow = Box.createHorizontalBox();
        JCheckBox italicBox;
        (italicBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.italicText);
        italicBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.italicText = italicBox.isSelected();
            }
        });
        styleRow.add(italicBox);
        styleRow.add(Box.createGlue());
        styleColumn.add(styleRow);
        (styleRow = Box.createHorizontalBox()).add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        styleRow.add(Box.createHorizontalStrut(10));
        JComboBox fontCombo = new JComboBox();
        fontCombo.setModel(new DefaultComboBoxModel(new String[]{labels.getText(XorStringDecoder.decodeWithCallerKey("")), labels.getText(XorStringDecoder.decodeWithCallerKey(""))}));
        fontCombo.setSelectedIndex(userSettings.getFontIndex());
        fontCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {
                if (fontCombo.getSelectedIndex() == 0) {
                    userSettings.setFontIndex(0);
                } else {
                    userSettings.setFontIndex(1);
                }
            }
        });
        fontCombo.setMinimumSize(fontCombo.getPreferredSize());
        fontCombo.setMaximumSize(fontCombo.getPreferredSize());
        styleRow.add(fontCombo);
        styleRow.add(Box.createGlue());
        styleColumn.add(styleRow);
        styleCards.add(Box.createGlue());
        styleCards.add(styleColumn);
        panel.add(Box.createVerticalStrut(20));
        panel.add(styleCards);
        panel.add(Box.createVerticalStrut(100));
        panel.add(Box.createGlue());
        return panel;
    }

    private void applySettings() {
        if (DialogHelper.isPrimaryMode()) {
            WindowsShell.setStartupEnabled(externalToolEnabled);
        }
        userSettings.applySettings(preferences);
        Session.setSharedFlag(sharedFlag);
        optionStore.setVisibleFlag(!userSettings.smoothScroll);
        optionStore.copyFrom(defaults);
        optionStore.setFlag(27, option27Enabled);
        optionStore.setFlag(28, option28Enabled);
        optionStore.setFlag(29, option29Enabled);
        optionStore.setValueAt(0, cachePath);
        mainWindow.getMainContainer().reloadImage();
        optionStore.setFlag(12, autoReloadEnabled);
        optionStore.setFlag(32, option32Enabled);
        optionStore.setFlag(35, option35Enabled);
        optionStore.setLabelThree(fontName);
        optionStore.setSize(1, detailLevel);
        optionStore.setFlag(33, option33Enabled);
        optionStore.setFlag(34, option34Enabled);
        optionStore.setFlag(30, option30Enabled);
        optionStore.setFlag(25, option25Enabled);
        optionStore.setFlag(7, option7Enabled);
        optionStore.setSize(7, itemScale);
        optionStore.setFlag(39, option39Enabled);
        optionStore.setFlag(40, option40Enabled);
        optionStore.setFlag(38, option38Enabled);
        optionStore.setFlag(44, option44Enabled);
        projectXml.copyFieldsFrom(styleSettings);
        mainWindow.setViewZoom(MainWindow.settings.delayMs);
        MainWindow.settings.fontScale = optionStore.scale;
        MainWindow.settings.zoomFactor = optionStore.zoomFactor;
        MainWindow.settings.lineSpacing = optionStore.lineSpacing;
        MainWindow.settings.strokeWidth = optionStore.dimFactor;
        MainWindow.settings.minItems = optionStore.minItems;
        MainWindow.settings.maxItems = optionStore.maxItems;
        mainWindow.getSessionInfo().restoreSnapshot();
        mainWindow.runStartup();
        saveAndRefresh();
    }

    public void saveAndRefresh() {
        mainWindow.removeDialog(this);
        userSettings.save();
        mainWindow.captureActiveFrame();
        ModelFacade manager = ModelFacade.forWindow(mainWindow);
        if (mainWindow.getConfig() != null) {
            mainWindow.runStartup();
        }
        if (projectXml != null) {
            manager.saveDocument(projectXml);
        }
        mainWindow.showActiveFrame();
        if (mainWindow.getConfig() != null) {
            mainWindow.repaintAll();
        }
        mainWindow.unlockUpdates();
    }

    public OptionsDialog(MainWindow mainWindow, Session userSettings,
                         ProjectXml projectXml, DisplayOptions optionStore,
                         boolean startMaximized) {
        super(mainWindow.getOwnerFrame(),
                labels.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        Frame frame = mainWindow.getOwnerFrame();
        this.mainWindow = mainWindow;
        this.mainWindow.lockUpdates();
        this.mainWindow.addDialog(this);
        this.optionStore = optionStore;
        defaults = optionStore.copy();
        option27Enabled = defaults.isFlagSet(27);
        option28Enabled = defaults.isFlagSet(28);
        option29Enabled = defaults.isFlagSet(29);
        cachePath = optionStore.getLabelValue(0);
        autoReloadEnabled = optionStore.isFlagSet(12);
        option32Enabled = optionStore.isFlagSet(32);
        option35Enabled = optionStore.isFlagSet(35);
        fontName = optionStore.getLabelValue(3);
        detailLevel = optionStore.getSize(1);
        option33Enabled = optionStore.isFlagSet(33);
        option34Enabled = optionStore.isFlagSet(34);
        option30Enabled = optionStore.isFlagSet(30);
        option25Enabled = optionStore.isFlagSet(25);
        option7Enabled = optionStore.isFlagSet(7);
        itemScale = optionStore.getSize(7);
        option39Enabled = optionStore.isFlagSet(39);
        option40Enabled = optionStore.isFlagSet(40);
        option38Enabled = optionStore.isFlagSet(38);
        option44Enabled = optionStore.isFlagSet(44);
        this.userSettings = userSettings;
        preferences = userSettings.snapshot();
        sharedFlag = Session.getSharedFlag();
        this.projectXml = projectXml;
        styleSettings = this.projectXml.copy();
        initLayout();
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildSystemTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildLanguageTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildViewTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildInterfaceTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildScalingTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                SettingsPanel.createPanel(userSettings));
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildGeneralTab());
        addTab(
                new SelectableLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                        new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey(""))),
                buildKeysTab());
        pack();
        Dimension preferredSize = new Dimension(Math.min(800, getPreferredSize().width),
                Math.min(550, getPreferredSize().height));
        setSize(preferredSize);
        setResizable(false);
        Point location = new Point(
                frame.getX() + (frame.getWidth() - getWidth()) / 2,
                frame.getY() + (frame.getHeight() - getHeight()) / 2);
        setLocation(location);
        setVisible(true);
    }

    public void selectTab(int i) {
        tabs.select(i);
    }

    private JPanel buildViewTab() {
        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BoxLayout(leftPanel, 1));
        leftPanel.add(Box.createGlue());
        Box columns = Box.createVerticalBox();
        JCheckBox dateCheck;
        (dateCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(27));
        dateCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(27, dateCheck.isSelected());
            }
        });
        Box viewRow;
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(dateCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox modeCheck;
        (modeCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(28));
        modeCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(28, modeCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(modeCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox commentCheck;
        (commentCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.visible);
        commentCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userSettings.visible = commentCheck.isSelected();
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(commentCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox textCheck;
        (textCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(29));
        textCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(29, textCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(textCheck);
        viewRow.add(Box.createRigidArea(smallGap));
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox stickyCheck;
        (stickyCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(30));
        stickyCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(30, stickyCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(stickyCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox advancedCheck;
        (advancedCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.showAdvanced);
        advancedCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                userSettings.showAdvanced = advancedCheck.isSelected();
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(advancedCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox syncCheck;
        (syncCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(41));
        syncCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(41, syncCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(syncCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        columns.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        Box scrollColumn;
        (scrollColumn = Box.createHorizontalBox()).add(columns);
        scrollColumn.add(Box.createRigidArea(gap));
        columns = Box.createVerticalBox();
        final JSlider detailSlider = new JSlider();
        detailSlider.setValue(optionStore.getSize(1));
        Dimension sliderSize = detailSlider.getPreferredSize();
        detailSlider.setPreferredSize(new Dimension(sliderSize.width - 20, (int) (sliderSize.height * 1.2D)));
        detailSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                optionStore.setSize(1, detailSlider.getValue());
            }
        });
        detailSlider.setMinimum(0);
        detailSlider.setMaximum(42);
        detailSlider.setMajorTickSpacing(20);
        detailSlider.setMinorTickSpacing(5);
        detailSlider.setPaintTicks(true);
        JPanel sliderPanel = new JPanel();
        JPanel sliderRow;
        (sliderRow = new JPanel(new FlowLayout(0, 5, 10)))
                .add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        sliderRow.add(detailSlider);
        sliderRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        sliderPanel.add(sliderRow);
        Box headerRow;
        (headerRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        headerRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        columns.add(headerRow);
        columns.add(sliderPanel);
        final JCheckBox animateCheck;
        (animateCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.smoothScroll);
        animateCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                userSettings.smoothScroll = animateCheck.isSelected();
                optionStore.setVisibleFlag(!userSettings.smoothScroll);
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(animateCheck);
        viewRow.add(Box.createRigidArea(smallGap));
        viewRow.add(Box.createRigidArea(smallGap));
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        JCheckBox cropCheck;
        (cropCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")), optionStore.isFlagSet(7)))
                .addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        optionStore.setFlag(7, cropCheck.isSelected());
                    }
                });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(cropCheck);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(Box.createRigidArea(gap));
        viewRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        viewRow.add(Box.createHorizontalStrut(10));
        JComboBox scaleCombo = new JComboBox();
        scaleCombo.setModel(new DefaultComboBoxModel(new String[]{XorStringDecoder.decodeWithCallerKey(""),
                XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""),
                XorStringDecoder.decodeWithCallerKey("")}));
        scaleCombo.setSelectedIndex(Launcher.getMainWindow().getCache()
                .getSize(2) / 2 - 1);
        scaleCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {
                int levelIndex = scaleCombo.getSelectedIndex() * 2 + 2;
                userSettings.setFontSize(levelIndex);
                Launcher.getMainWindow().getCache().setSize(2, levelIndex);
            }
        });
        viewRow.add(scaleCombo);
        viewRow.add(Box.createGlue());
        columns.add(viewRow);
        columns.add(Box.createRigidArea(smallGap));
        columns.add(Box.createVerticalStrut(80));
        columns.setBorder(new TitledBorder(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        scrollColumn.add(columns);
        leftPanel.add(scrollColumn);
        leftPanel.add(Box.createGlue());
        Box fontPanel;
        (fontPanel = Box.createHorizontalBox()).setBorder(new TitledBorder(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        Box scalePanel = Box.createVerticalBox();
        Box zoomPanel = Box.createVerticalBox();
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        viewRow.add(Box.createHorizontalStrut(10));
        fontSizeCombo.setRenderer(new ScaleComboRenderer());
        fontSizeCombo.setSelectedItem(String.valueOf(optionStore.getSize(7) * 10));
        fontSizeCombo.setMaximumRowCount(ThoughtEditPanel.orderNames.length);
        fontSizeCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                int currentIndex = optionStore.getSize(7);
                int selectedIndex = Integer.parseInt((String) fontSizeCombo
                        .getSelectedItem()) / 10;
                if (currentIndex != selectedIndex) {
                    optionStore.setSize(7, selectedIndex);
                    if (selectedIndex != 0) {
                        mainWindow.runStartup();
                    }
                }
            }
        });
        fontSizeCombo.setPreferredSize(new Dimension(120, 25));
        viewRow.add(fontSizeCombo);
        viewRow.add(Box.createGlue());
        scalePanel.add(viewRow);
        JCheckBox layoutCheck;
        (layoutCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(32));
        layoutCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(32, layoutCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(layoutCheck);
        viewRow.add(Box.createGlue());
        scalePanel.add(viewRow);
        JCheckBox flagBox39;
        (flagBox39 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(39));
        flagBox39.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(39, flagBox39.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(flagBox39);
        viewRow.add(Box.createGlue());
        scalePanel.add(viewRow);
        JCheckBox flagBox40;
        (flagBox40 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(40));
        flagBox40.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(40, flagBox40.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(flagBox40);
        viewRow.add(Box.createGlue());
        zoomPanel.add(viewRow);
        JCheckBox flagBox38;
        (flagBox38 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(38));
        flagBox38.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(38, flagBox38.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(flagBox38);
        viewRow.add(Box.createGlue());
        zoomPanel.add(viewRow);
        JCheckBox sideCheck;
        (sideCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(optionStore.isFlagSet(35));
        sideCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(35, sideCheck.isSelected());
            }
        });
        (viewRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        viewRow.add(sideCheck);
        viewRow.add(Box.createGlue());
        zoomPanel.add(viewRow);
        fontPanel.add(scalePanel);
        fontPanel.add(zoomPanel);
        leftPanel.add(Box.createRigidArea(smallGap));
        leftPanel.add(fontPanel);
        return leftPanel;
    }

    private void onToggle(boolean refreshModel) {
    }

    private void initLayout() {
        getRootPane()
                .setWindowDecorationStyle(0);
        getContentPane().setLayout(new BorderLayout());
        tabs = new CardTabPanel();
        getContentPane().add(tabs, XorStringDecoder.decodeWithCallerKey(""));
        JPanel buttonPanel = buildButtonBar();
        getContentPane().add(buttonPanel, XorStringDecoder.decodeWithCallerKey(""));
        setDefaultCloseOperation(2);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelAction.actionPerformed(null);
                super.windowClosing(e);
            }
        });
    }

    private JPanel buildColorPalette() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(10, 10));
        Vector entries = new Vector();
        for (int i = 0; i < optionStore.getColorNames().length; i++) {
            String s = optionStore.getColorNames()[i];
            if (s.length() > 0) {
                if ((s = labels.getText(s.replaceAll(XorStringDecoder.decodeWithCallerKey(""),
                        XorStringDecoder.decodeWithCallerKey("")))) != null) {
                    ColorEntry entry = new ColorEntry(i, s,
                            optionStore.getColor(i));
                    entries.add(entry);
                }
            }
        }
        final JList list = new JList();
        Collections.sort(entries);
        list.setListData(entries);
        final int entryCount = entries.size();
        ColorCellRenderer renderer = new ColorCellRenderer();
        list.setCellRenderer(renderer);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);
                Rectangle cellRect = list.getCellBounds(0, 0);
                if (e.getY() / cellRect.height >= entryCount) {
                    return;
                }
                final ColorEntry entry = (ColorEntry) list.getSelectedValue();
                int cardIndex = list.getSelectedIndex();
                ColorSwatchDialog swatchDialog = new ColorSwatchDialog(
                        OptionsDialog.this,
                        OptionsDialog.this) {
                    private Color originalColor;

                    {
                        originalColor = entry.color;
                    }

                    @Override
                    public void applyColor(Color color) {
                        previewColor(color);
                        onToggle(true);
                    }

                    @Override
                    public void cancel() {
                        if (entry.color != originalColor) {
                            applyColor(originalColor);
                        }
                    }

                    @Override
                    public void previewColor(Color previewColor) {
                        entry.color = previewColor;
                        optionStore.setColor(entry.order,
                                previewColor);
                        mainWindow.getMainContainer().updateView();
                        mainWindow.getMainContainer().repaintSoon();
                        mainWindow.getModel().refresh(true,
                                false);
                        if (entry.order == 0) {
                            mainWindow.getViewList().setAccent(
                                    previewColor);
                        }
                        list.repaint();
                    }
                };
                Vector usedColors = new Vector();
                for (int colorIndex = 0; colorIndex < optionStore.getColorNames().length; colorIndex++) {
                    String usedName = optionStore.getColorNames()[colorIndex];
                    Color usedColor = optionStore.getColor(colorIndex);
                    if (usedName.length() > 0 && !usedColors.contains(usedColor)) {
                        usedColors.add(usedColor);
                        swatchDialog.addRecentColor(usedColor);
                    }
                }
                onToggle(false);
                swatchDialog.selectColor(entry.color);
                swatchDialog.pack();
                Point panelScreen = new Point(0, 0);
                SwingUtilities.convertPointToScreen(panelScreen, list);
                panelScreen
                        .translate(cellRect.width, (cardIndex + 1) * cellRect.height);
                panelScreen
                        .translate(-swatchDialog.getWidth(), 0);
                swatchDialog.setLocation(panelScreen);
                swatchDialog.cleared = true;
                swatchDialog.updateClearButton();
                swatchDialog.setVisible(true);
            }
        });
        JScrollPane scrollPane;
        (scrollPane = new JScrollPane(list)).setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        panel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        panel.add(scrollPane, XorStringDecoder.decodeWithCallerKey(""));
        return panel;
    }

    public void addTab(SelectableLabel button, JPanel panel) {
        button.setGroup(tabs.getTabStrip());
        tabs.addCard(button, panel);
    }

    private JPanel buildLanguageTab() {
        JPanel panel = new JPanel();
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        JComboBox localeCombo;
        (localeCombo = new JComboBox()).setPreferredSize(new Dimension(150,
                localeCombo.getPreferredSize().height));
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAllFonts();
        List names = FontListing.getFontNames(fonts);
        localeCombo.setModel(new DefaultComboBoxModel(names.toArray()));
        localeCombo.setSelectedItem(optionStore.getLabelValue(3));
        localeCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                optionStore.setLabelThree((String) localeCombo.getSelectedItem());
            }
        });
        final JComboBox sideCombo;
        (sideCombo = new JComboBox()).setPreferredSize(new Dimension(110, sideCombo
                .getPreferredSize().height));
        sideCombo.setModel(new DefaultComboBoxModel(new String[]{labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                labels.getText(XorStringDecoder.decodeWithCallerKey(""))}));
        sideCombo.setSelectedIndex(optionStore.isFlagSet(43) ? 1 : 0);
        sideCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                optionStore.setFlag(43, sideCombo.getSelectedIndex() == 1);
            }
        });
        final JCheckBox rtlBox;
        (rtlBox = new JCheckBox(labels
                .getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(optionStore.isFlagSet(42));
        rtlBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(42, rtlBox.isSelected());
            }
        });
        JButton contactButton;
        (contactButton = new JButton(LocaleStrings.getInstance()
                .getText(XorStringDecoder.decodeWithCallerKey("")))).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SettingsDialog.show(mainWindow);
            }
        });
        final JCheckBox pathCheck = new JCheckBox(labels
                .getText(XorStringDecoder.decodeWithCallerKey("")));
        cacheDirectory = optionStore.getLabelValue(0);
        if (cacheDirectory == null) {
            cacheDirectory = XorStringDecoder.decodeWithCallerKey("");
        }
        pathCheck.setSelected(cacheDirectory.length() > 0);
        if (!pathCheck.isSelected()) {
            pathCheck.setToolTipText(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
        } else {
            pathCheck.setToolTipText(cacheDirectory);
        }
        final JButton browseButton;
        (browseButton = new JButton(labels
                .getText(XorStringDecoder.decodeWithCallerKey("")))).setEnabled(pathCheck.isSelected());
        pathCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                browseButton.setEnabled(pathCheck.isSelected());
                if (!pathCheck.isSelected()) {
                    if (cacheDirectory.length() > 0) {
                        projectXml.filePath = cacheDirectory;
                        optionStore.setValueAt(0, XorStringDecoder.decodeWithCallerKey(""));
                        mainWindow.getMainContainer().reloadImage();
                    }
                    pathCheck.setText(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
                    pathCheck.setToolTipText(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
                } else {
                    if (cacheDirectory.length() == 0) {
                        cacheDirectory = projectXml.filePath;
                    }
                    if (cacheDirectory.length() == 0 || !(new File(cacheDirectory)).exists()) {
                        OptionsDialog.browseFilePath(mainWindow, optionStore, userSettings);
                        if (userSettings.projectPath == null || userSettings.projectPath.length() == 0) {
                            pathCheck.setSelected(false);
                            browseButton.setEnabled(false);
                            return;
                        }
                    } else {
                        optionStore.setValueAt(0, cacheDirectory);
                        mainWindow.getMainContainer().reloadImage();
                    }
                    pathCheck.setToolTipText(cacheDirectory);
                }
            }
        });
        browseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                OptionsDialog.browseFilePath(mainWindow, optionStore, userSettings);
            }
        });
        final JCheckBox flagBox12;
        (flagBox12 = new JCheckBox(
                labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(optionStore.isFlagSet(12));
        flagBox12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                optionStore.setFlag(12, flagBox12.isSelected());
                mainWindow.getMainContainer().updateView();
            }
        });
        Box pathRow;
        Box totalRow = Box.createHorizontalBox();
        totalRow.add(Box.createHorizontalStrut(15));
        totalRow.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        totalRow.add(Box.createHorizontalStrut(5));
        totalRow.add(localeCombo);
        totalRow.add(Box.createHorizontalStrut(20));
        totalRow.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        totalRow.add(sideCombo);
        totalRow.add(Box.createHorizontalStrut(10));
        Box.createGlue();
        Box flagsRow = Box.createHorizontalBox();
        flagsRow.add(Box.createHorizontalStrut(10));
        flagsRow.add(rtlBox);
        flagsRow.add(Box.createHorizontalStrut(360));
        flagsRow.add(contactButton);
        flagsRow.add(Box.createHorizontalStrut(10));
        Box.createGlue();
        JPanel paletteArea = buildColorPalette();
        Box paletteRow = Box.createHorizontalBox();
        paletteRow.add(Box.createHorizontalStrut(40));
        paletteRow.add(paletteArea);
        paletteRow.add(Box.createHorizontalStrut(40));
        Box.createGlue();
        pathRow = Box.createHorizontalBox();
        pathRow.add(Box.createHorizontalStrut(10));
        pathRow.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        pathRow.add(Box.createHorizontalStrut(10));
        pathRow.add(pathCheck);
        pathRow.add(Box.createHorizontalStrut(10));
        pathRow.add(flagBox12);
        pathRow.add(Box.createHorizontalStrut(10));
        pathRow.add(browseButton);
        pathRow.add(Box.createHorizontalStrut(350));
        Box.createGlue();
        panel.setBorder(new TitledBorder(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        panel.add(Box.createVerticalStrut(10));
        panel.add(totalRow);
        panel.add(Box.createVerticalStrut(10));
        panel.add(flagsRow);
        panel.add(Box.createVerticalStrut(10));
        panel.add(paletteRow);
        panel.add(Box.createVerticalStrut(10));
        panel.add(pathRow);
        panel.add(Box.createVerticalStrut(10));
        return panel;
    }

    private JPanel buildScalingTab() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        panel.add(Box.createGlue());
        JPanel anchorPanel;
        (anchorPanel = new JPanel()).setLayout(new BoxLayout(anchorPanel, 1));
        anchorPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        JCheckBox cropCheck;
        JCheckBox flagBox34;
        Box anchorRow;
        (anchorRow = Box.createHorizontalBox()).add(Box.createRigidArea(smallGap));
        (cropCheck = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(optionStore.isFlagSet(33));
        cropCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                optionStore.setFlag(33, cropCheck.isSelected());
            }
        });
        anchorRow.add(cropCheck);
        anchorRow.add(Box.createGlue());
        anchorPanel.add(anchorRow);
        (anchorRow = Box.createHorizontalBox()).add(Box.createRigidArea(smallGap));
        (flagBox34 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")))).setSelected(optionStore.isFlagSet(34));
        flagBox34.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                optionStore.setFlag(34, flagBox34.isSelected());
            }
        });
        anchorRow.add(flagBox34);
        anchorRow.add(Box.createGlue());
        anchorPanel.add(anchorRow);
        panel.add(anchorPanel);
        panel.add(Box.createGlue());
        JPanel level12SliderPanel;
        (level12SliderPanel = new JPanel()).setLayout(new GridBagLayout());
        GridBagConstraints level12Constraints = new GridBagConstraints();
        level12SliderPanel.setBorder(new TitledBorder(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))));
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 0;
        level12Constraints.gridwidth = 1;
        level12Constraints.fill = 2;
        JLabel level12Label;
        (level12Label = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")))
                .setPreferredSize(new Dimension((int) (level12Label
                        .getPreferredSize().width * 1.5D), level12Label
                        .getPreferredSize().height));
        level12SliderPanel.add(level12Label, level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        final JSlider level12Slider;
        (level12Slider = new JSlider()).setMinimum(50);
        level12Slider.setMaximum(100);
        level12Slider.setMajorTickSpacing(10);
        level12Slider.setMinorTickSpacing(5);
        level12Slider.setPaintTicks(true);
        level12Slider.setValue((int) (optionStore.scale * 100.0D));
        level12Slider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                optionStore.scale = userSettings.fontScale = level12Slider
                        .getValue() / 100.0D;
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(level12Slider, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 1;
        level12SliderPanel.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        final JSlider level12Slider2;
        (level12Slider2 = new JSlider()).setMinimum(100);
        level12Slider2.setMaximum(400);
        level12Slider2.setMajorTickSpacing(30);
        level12Slider2.setMinorTickSpacing(15);
        level12Slider2.setPaintTicks(true);
        level12Slider2.setValue((int) (optionStore.zoomFactor * 100.0D));
        level12Slider2.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                optionStore.zoomFactor = userSettings.zoomFactor = level12Slider2
                        .getValue() / 100.0D;
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(level12Slider2, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 2;
        level12SliderPanel.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        final JSlider weightSlider;
        (weightSlider = new JSlider()).setMinimum(5);
        weightSlider.setMaximum(39);
        weightSlider.setMajorTickSpacing(5);
        weightSlider.setPaintTicks(true);
        weightSlider.setValue((int) (optionStore.lineSpacing * 10.0D));
        weightSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                optionStore.lineSpacing = userSettings.lineSpacing = weightSlider
                        .getValue() / 10.0D;
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(weightSlider, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 3;
        level12SliderPanel.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        final JSlider level4Slider;
        (level4Slider = new JSlider()).setMinimum(1);
        level4Slider.setMaximum(5);
        level4Slider.setMajorTickSpacing(1);
        level4Slider.setPaintTicks(true);
        level4Slider.setValue((int) (optionStore.dimFactor * 10.0D));
        level4Slider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                optionStore.dimFactor = userSettings.strokeWidth = level4Slider
                        .getValue() / 10.0D;
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(level4Slider, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        panel.add(level12SliderPanel);
        panel.add(Box.createGlue());
        (level12SliderPanel = new JPanel()).setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        level12SliderPanel.setLayout(new GridBagLayout());
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 0;
        (level12Label = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")))
                .setPreferredSize(new Dimension((int) (level12Label
                        .getPreferredSize().width * 1.4D), level12Label
                        .getPreferredSize().height));
        level12SliderPanel.add(level12Label, level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))), level12Constraints);
        final JSlider level1Slider;
        (level1Slider = new JSlider()).setMinimum(5);
        level1Slider.setMaximum(15);
        level1Slider.setMajorTickSpacing(1);
        level1Slider.setPaintTicks(true);
        level1Slider.setValue(optionStore.minItems);
        level1Slider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                optionStore.minItems = userSettings.minItems = level1Slider
                        .getValue();
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(level1Slider, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))), level12Constraints);
        level12Constraints.gridx = 0;
        level12Constraints.gridy = 1;
        level12SliderPanel.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("")), level12Constraints);
        level12Constraints.gridx = 1;
        level12SliderPanel.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))), level12Constraints);
        final JSlider level2Slider;
        (level2Slider = new JSlider()).setMinimum(2);
        level2Slider.setMaximum(8);
        level2Slider.setMajorTickSpacing(1);
        level2Slider.setPaintTicks(true);
        level2Slider.setValue(optionStore.maxItems);
        level2Slider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                optionStore.maxItems = userSettings.maxItems = level2Slider
                        .getValue();
                mainWindow.runStartup();
            }
        });
        level12Constraints.gridx = 2;
        level12SliderPanel.add(level2Slider, level12Constraints);
        level12Constraints.gridx = 3;
        level12SliderPanel.add(new JLabel(labels
                .getText(XorStringDecoder.decodeWithCallerKey(""))), level12Constraints);
        panel.add(level12SliderPanel);
        return panel;
    }

    public static void open(MainWindow mainWindow, Session userSettings,
                            ProjectXml projectXml, DisplayOptions optionStore,
                            boolean startMaximized) {
        new OptionsDialog(mainWindow,
                userSettings, projectXml, optionStore, startMaximized);
    }

    private JPanel buildSystemTab() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        JPanel loginPanel = new JPanel();
        loginPanel.setLayout(new BoxLayout(loginPanel, 1));
        loginPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        loginPanel
                .add(Box.createVerticalStrut(30));
        JPanel loginRow = new JPanel(new FlowLayout());
        String versionLabel = XorStringDecoder.decodeWithCallerKey("");
        if (!Launcher.showLoginDialog) {
            versionLabel = labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        } else {
            versionLabel = labels.getText(XorStringDecoder.decodeWithCallerKey(""));
        }
        JButton loginButton;
        (loginButton = new JButton(versionLabel)).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                applySettings();
                Launcher.getMainWindow().closeInBackground(!Launcher.showLoginDialog);
            }
        });
        loginButton.setPreferredSize(new Dimension(105, 23));
        if (Launcher.showLoginDialog) {
            JLabel label = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                    XorStringDecoder.decodeWithCallerKey(""));
            versionField = new JTextField(30);
            versionField.setText(userSettings.getSessionKey());
            versionField.setEditable(false);
            loginRow.add(label);
            loginRow.add(Box.createHorizontalStrut(10));
            loginRow.add(versionField);
        } else {
            JLabel label;
            (label = new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                    .setPreferredSize(new Dimension(180, 20));
            loginRow.add(Box.createHorizontalStrut(80));
            loginRow.add(label);
            loginRow.add(Box.createHorizontalStrut(50));
        }
        loginRow.add(loginButton);
        loginPanel.add(loginRow);
        (loginRow = new JPanel(new FlowLayout()))
                .add(new JLabel(labels.getText(LocaleStrings.KEY_LABEL) +
                        XorStringDecoder.decodeWithCallerKey("")));
        keyField = new JTextField(30);
        loginRow.add(keyField);
        keyField.setText(userSettings.licenseKey);
        keyField.setEditable(false);
        loginRow.add(Box.createHorizontalStrut(105));
        loginPanel.add(loginRow);
        loginPanel.add(Box.createVerticalStrut(30));
        panel.add(Box.createRigidArea(gap));
        panel.add(Box.createRigidArea(gap));
        panel.add(loginPanel);
        JPanel optionsPanel;
        (optionsPanel = new JPanel()).setLayout(new BoxLayout(optionsPanel, 1));
        optionsPanel.setBorder(new TitledBorder(labels.getText(XorStringDecoder.decodeWithCallerKey("")) +
                XorStringDecoder.decodeWithCallerKey("") +
                labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        Box languageRow;
        (languageRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        languageRow.add(Box.createRigidArea(gap));
        languageRow.add(new JLabel(labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
        languageRow.add(Box.createRigidArea(gap));
        languageCombo = new JComboBox();
        Set set = labels.getValues();
        languageCombo.setModel(new DefaultComboBoxModel(set.toArray()));
        if (set.contains(labels.getCurrentTranslation())) {
            languageCombo.setSelectedItem(labels.getCurrentTranslation());
        } else {
            languageCombo.setSelectedItem(labels.getDefaultText());
        }
        selectedLanguage = (String) languageCombo.getSelectedItem();
        languageRow.add(languageCombo);
        languageCombo.add(Box.createGlue());
        if (DialogHelper.isNativeMode()) {
            optionsPanel.add(Box.createRigidArea(gap));
            optionsPanel.add(Box.createRigidArea(gap));
        }
        languageRow.add(Box.createGlue());
        optionsPanel.add(languageRow);
        if (DialogHelper.isPrimaryMode()) {
            (languageRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
            externalToolBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
            externalToolEnabled = WindowsShell.isStartupShortcutPresent();
            externalToolBox.setSelected(externalToolEnabled);
            languageRow.add(externalToolBox);
            languageRow.add(Box.createGlue());
            optionsPanel.add(languageRow);
        }
        (languageRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        JCheckBox checkBox;
        (checkBox = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey(""))))
                .setSelected(userSettings.showTips);
        checkBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                userSettings.showTips = checkBox.isSelected();
            }
        });
        JCheckBox checkBox2;
        (checkBox2 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.checkUpdates))
                .addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        userSettings.checkUpdates = checkBox2.isSelected();
                    }
                });
        languageRow.add(checkBox);
        languageRow.add(Box.createGlue());
        optionsPanel.add(Box.createVerticalStrut(30));
        optionsPanel.add(languageRow);
        (languageRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        languageRow.add(checkBox2);
        languageRow.add(Box.createGlue());
        if (DialogHelper.isNativeMode()) {
            optionsPanel.add(Box.createRigidArea(gap));
        }
        optionsPanel.add(languageRow);
        (languageRow = Box.createHorizontalBox()).add(Box.createRigidArea(gap));
        JCheckBox checkBox3;
        (checkBox3 = new JCheckBox(labels.getText(XorStringDecoder.decodeWithCallerKey("")),
                userSettings.reopenLast))
                .addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent arg0) {
                        userSettings.reopenLast = checkBox3.isSelected();
                    }
                });
        languageRow.add(checkBox3);
        optionsPanel.add(Box.createVerticalStrut(5));
        languageRow.add(Box.createGlue());
        optionsPanel.add(languageRow);
        if (DialogHelper.isNativeMode()) {
            optionsPanel.add(Box.createRigidArea(gap));
            optionsPanel.add(Box.createRigidArea(gap));
        }
        panel.add(Box.createRigidArea(gap));
        panel.add(Box.createGlue());
        if (DialogHelper.isNativeMode()) {
            panel.add(Box.createRigidArea(new Dimension(10, 30)));
        }
        panel.add(optionsPanel);
        panel.add(Box.createVerticalStrut(100));
        panel.add(Box.createGlue());
        if (false && (DialogHelper.isPrimaryMode() || DialogHelper.isNativeMode())) {
            panel.add(Box.createGlue());
            optionsPanel = new JPanel();
            optionsPanel.setLayout(new BoxLayout(optionsPanel, 0));
            optionsPanel.setBorder(new TitledBorder(
                    labels.getText(XorStringDecoder.decodeWithCallerKey(""))));
            final JCheckBox startupCheck = new JCheckBox(
                    labels.getText(XorStringDecoder.decodeWithCallerKey("")));
            userSettings.startWithSystem = DialogHelper.isFeatureEnabled();
            startupCheck.setSelected(userSettings.startWithSystem);
            startupCheck.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    userSettings.startWithSystem = startupCheck.isSelected();
                }
            });
            optionsPanel.add(Box.createRigidArea(gap));
            optionsPanel.add(startupCheck);
            optionsPanel.add(Box.createHorizontalStrut(15));
            externalPathField.setText(userSettings.externalPath);
            JPanel externalPathPanel = new JPanel();
            externalPathPanel.setLayout(new GridLayout());
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.ipadx = 0;
            constraints.insets = new Insets(2, 7, 2, 7);
            externalPathPanel.add(externalPathField, constraints);
            optionsPanel.add(externalPathPanel);
            externalPathField.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    JFileChooser fileChooser;
                    (fileChooser = new JFileChooser())
                            .setDialogType(0);
                    fileChooser.setFileSelectionMode(0);
                    fileChooser
                            .setCurrentDirectory(new File(externalPathField.getText()).getParentFile());
                    FileFilter filter = new FileFilter() {
                        @Override
                        public String getDescription() {
                            return LocaleStrings
                                    .getInstance()
                                    .getText(XorStringDecoder.decodeWithCallerKey(""));
                        }

                        @Override
                        public boolean accept(File f) {
                            if (f.getName().endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                                return true;
                            }
                            return false;
                        }
                    };
                    fileChooser.setFileFilter(filter);
                    if (fileChooser
                            .showDialog(
                                    mainWindow,
                                    labels
                                            .getText(XorStringDecoder.decodeWithCallerKey(""))) == 0) {
                        externalPathField.setText(fileChooser
                                .getSelectedFile().toString());
                        userSettings.externalPath = fileChooser
                                .getSelectedFile().toString();
                    }
                }
            });
            optionsPanel.add(Box.createHorizontalStrut(5));
            panel.add(Box.createGlue());
            panel.add(Box.createRigidArea(gap));
            panel.add(optionsPanel);
        }
        return panel;
    }

    private JPanel buildButtonBar() {
        ActionListener undo = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tabs.getTabStrip().selectNext();
            }
        };
        ActionListener redo = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tabs.getTabStrip().selectPrevious();
            }
        };
        JPanel outer = new JPanel();
        FlowLayout layout = new FlowLayout(2, 10, 10);
        JPanel panel = new JPanel(layout);
        JButton okButton = new JButton(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
        ActionListener acceptAction = new ActionListener() {
            private void updateShortcuts() {
                if (!DialogHelper.isPrimaryMode()) {
                    return;
                }
                if (Launcher.getMainWindow().getSessionInfo()
                        .getKeyStroke(XorStringDecoder.decodeWithCallerKey("")) != null) {
                    if (Launcher.getMainWindow().getDock().getEdge() != -1) {
                        WindowsShell.setWindowHotKey(mainWindow.getDock(), '\u0001');
                        WindowsShell.setWindowHotKey(mainWindow, '\0');
                    } else {
                        WindowsShell.setWindowHotKey(Launcher.getMainWindow().getDock(), '\0');
                        if (mainWindow.isClosing()) {
                            WindowsShell.setWindowHotKey(mainWindow.getMainFrame(), '\u0001');
                        } else {
                            WindowsShell.setWindowHotKey(mainWindow, '\u0001');
                        }
                    }
                } else {
                    WindowsShell.setWindowHotKey(mainWindow.getDock(), '\0');
                    WindowsShell.setWindowHotKey(mainWindow, '\0');
                    if (mainWindow.isClosing()) {
                        WindowsShell.setWindowHotKey(mainWindow.getMainFrame(),
                                '\0');
                    }
                }
            }

            @Override
            public void actionPerformed(ActionEvent arg0) {
                if (userSettings.startWithSystem &&
                        !new File(userSettings.externalPath).exists()) {
                    JOptionPane
                            .showMessageDialog(
                                    OptionsDialog.this,
                                    LocaleStrings
                                            .getInstance()
                                            .getText(XorStringDecoder.decodeWithCallerKey("")));
                    externalPathField.requestFocusInWindow();
                    return;
                }
                userSettings.licenseKey = keyField.getText();
                userSettings.enabled = loginEnabledBox.isSelected();
                userSettings.credentialsRequired = credentialsEnabledBox.isSelected();
                String host = hostField.getText().trim().toLowerCase();
                String port = portField.getText().trim();
                String secondary = secondaryField.getText().trim();
                char[] pwd = passwordField.getPassword();
                String pwdm = new String(pwd);
                String email = emailField.getText().trim();
                userSettings.setCredentials(host, port, secondary, pwdm, email);
                if (loginEnabledBox.isSelected()) {
                    if (host.isEmpty() || port.isEmpty()) {
                        JOptionPane.showMessageDialog(OptionsDialog.this,
                                LocaleStrings.getInstance()
                                        .getText(XorStringDecoder.decodeWithCallerKey("")));
                        hostField.requestFocusInWindow();
                        return;
                    }
                }
                if (credentialsEnabledBox.isSelected()) {
                    if (secondary.isEmpty() || pwdm.isEmpty()) {
                        JOptionPane.showMessageDialog(OptionsDialog.this,
                                LocaleStrings.getInstance()
                                        .getText(XorStringDecoder.decodeWithCallerKey("")));
                        hostField.requestFocusInWindow();
                        return;
                    }
                }
                userSettings.save();
                if (DialogHelper.isPrimaryMode()) {
                    if (externalToolBox != null) {
                        WindowsShell.setStartupEnabled(externalToolBox
                                .isSelected());
                    }
                }
                if (DialogHelper.isPrimaryMode()) {
                    updateShortcuts();
                    preferences.startWithSystem = WindowsShell
                            .isCurrentUserRegistered();
                    if (userSettings.startWithSystem !=
                            preferences.startWithSystem) {
                        WindowsShell
                                .runSetupScript(userSettings.startWithSystem);
                    }
                } else if (DialogHelper.isNativeMode()) {
                    preferences.startWithSystem = DesktopSupport.hasEntry();
                    if (userSettings.startWithSystem !=
                            preferences.startWithSystem) {
                        try {
                            DesktopSupport
                                    .setAutoStart(userSettings.startWithSystem);
                        } catch (Exception e) {
                            JOptionPane
                                    .showMessageDialog(
                                            OptionsDialog.this,
                                            LocaleStrings
                                                    .getInstance()
                                                    .getText(XorStringDecoder.decodeWithCallerKey("")));
                        }
                    }
                }
                if (mainWindow.getConfig() != null) {
                    Value config = mainWindow.getConfig()
                            .getValue();
                    ItemFactory.buildItem(
                            mainWindow.dockHost.thirdMenu, null, 0, config,
                            (short) 0, true);
                    ItemFactory.buildSubmenu(mainWindow.dockHost.secondMenu,
                            null, (short) 0);
                    ItemFactory.reset();
                    ItemFactory.refresh();
                    ItemFactory.clearCache();
                    ItemFactory.rebuildAll();
                    ItemFactory.flushPending();
                    ItemFactory.finish();
                }
                mainWindow.refreshInputMaps();
                File userDir = new File(Launcher.getUserDir() +
                        DialogHelper.separator +
                        XorStringDecoder.decodeWithCallerKey(""));
                mainWindow.getSessionInfo().saveToFile(userDir);
                if (!selectedLanguage.equals((String) languageCombo
                        .getSelectedItem())) {
                    MainWindow.settings.language = labels
                            .getKeyForValue((String) languageCombo.getSelectedItem());
                    JOptionPane.showMessageDialog(OptionsDialog.this,
                            labels.getText(XorStringDecoder.decodeWithCallerKey("")));
                }
                cacheDirectory = optionStore.getLabelValue(0);
                if (cacheDirectory == null || cacheDirectory.length() == 0) {
                    if ((userDir = new File(Launcher.getRecordedHost(),
                            XorStringDecoder.decodeWithCallerKey(""))).exists()) {
                        userDir.delete();
                    }
                }
                saveAndRefresh();
            }
        };
        okButton.addActionListener(acceptAction);
        getRootPane().setDefaultButton(okButton);
        JButton cancelButton = new JButton(labels.getText(XorStringDecoder.decodeWithCallerKey("")));
        cancelAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                applySettings();
            }
        };
        cancelButton.addActionListener(cancelAction);
        getRootPane().registerKeyboardAction(cancelAction,
                KeyStroke.getKeyStroke(27, 0), 2);
        if (DialogHelper.isNativeMode()) {
            panel.add(cancelButton);
            panel.add(okButton);
        } else {
            panel.add(okButton);
            panel.add(cancelButton);
        }
        int width = Math.max(okButton.getPreferredSize().width,
                cancelButton.getPreferredSize().width);
        int height = Math.max(okButton.getPreferredSize().height,
                cancelButton.getPreferredSize().height);
        okButton.setPreferredSize(new Dimension(width, height));
        cancelButton.setPreferredSize(new Dimension(width, height));
        outer.setLayout(new BorderLayout());
        outer.add(panel, XorStringDecoder.decodeWithCallerKey(""));
        return outer;
    }

    final class CustomPreview extends JPanel implements ChangeListener,
            ActionListener {
        JColorChooser colorChooser;
        Color originalColor;
        ColorEntry colorEntry;

        @Override
        public void stateChanged(ChangeEvent e) {
            colorEntry.color = colorChooser.getColor();
            optionStore.setColor(colorEntry.order, colorEntry.color);
            mainWindow.getMainContainer().updateView();
            mainWindow.getMainContainer().repaintSoon();
        }

        public CustomPreview(ColorEntry entry, JColorChooser chooser) {
            colorEntry = entry;
            colorChooser = chooser;
            colorChooser.getSelectionModel().addChangeListener(this);
            colorChooser.setPreviewPanel(this);
            JPanel panel = new JPanel();
            setLayout(new BorderLayout());
            add(panel, XorStringDecoder.decodeWithCallerKey(""));
            colorChooser.setColor(colorEntry.color);
            originalColor = colorEntry.color;
        }

        @Override
        public void actionPerformed(ActionEvent arg0) {
            colorEntry.color = originalColor;
            optionStore.setColor(colorEntry.order, colorEntry.color);
            mainWindow.getMainContainer().updateView();
            mainWindow.getMainContainer().repaintSoon();
        }

        @Override
        public void setForeground(Color color) {
            super.setForeground(color);
            if (colorEntry != null) {
                colorEntry.color = color;
                optionStore.setColor(colorEntry.order, colorEntry.color);
                mainWindow.runStartup();
            }
        }
    }
}
