package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class OptionsDialog extends JDialog implements KeyListener, ActionListener {
    private JButton okButton;
    protected static final String fourthLabelText;
    protected static final String localizedText05;
    private CheckBoxListPanel itemPanel;
    private static final int buttonRowGap = 7;
    protected static final String localizedText02;
    private JButton resetButton;
    private TypeSelectorButton modeSelector;
    protected static final String localizedText17;
    private static final String okButtonText;
    private SelectableListPanel pageList;
    private static final int smallSpacerGap = 5;
    private boolean confirmed;
    private static final int verticalSectionGap = 15;
    protected static final String localizedText12;
    protected static final String thirdLabelText;
    private static final String resetButtonText;
    protected static final String localizedText13;
    protected static final String localizedText14;
    private JButton cancelButton;
    protected static final String localizedText03;
    protected static final String defaultTitle;
    private static final int indentGap = 15;
    protected static final String titleFormat;
    private static final int spacerGap = 5;
    private SearchFilter session;
    protected static final String localizedText21;
    private static final int sectionGap = 15;
    protected static final String localizedText18;
    protected static final String localizedText16;
    private static final int panelGap = 5;
    protected static final String localizedText06;
    protected static final String localizedText11;
    protected static final String localizedText15;
    private static final String cancelButtonText;
    protected static final String localizedText08;
    private OptionPanel groupList;
    private CheckListPanel sectionList;
    protected static final String secondLabelText;
    protected static final String firstLabelText;
    protected static final String localizedText07;
    protected static final String localizedText01;
    private static final LocaleStrings translator;
    protected static final String localizedText19;
    protected static final String localizedText10;
    private MainWindow owner;
    protected static final String localizedText04;
    protected static final String localizedText20;
    protected static final String localizedText09;

    public boolean showCentered() {
        Rectangle ownerBounds = this.owner.getBounds();
        Point location = ownerBounds.getLocation();
        location.x += ownerBounds.width / 2;
        location.y += ownerBounds.height / 2;
        Rectangle dialogBounds = getContentPane().getBounds();
        location.x -= dialogBounds.width / 2;
        location.y -= dialogBounds.height / 2;
        setLocation(location);
        setVisible(true);
        return this.confirmed;
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        Object source = keyEvent.getSource();
        int keyCode = keyEvent.getKeyCode();
        // Enter activates the focused button, Escape acts as cancel
        if (source instanceof JButton && keyCode == 10) {
            JButton buttonSource = (JButton) source;
            String command = buttonSource.getActionCommand();
            ActionEvent event = new ActionEvent(buttonSource, 1001, command);
            actionPerformed(event);
        } else if (keyCode == 27) {
            JButton buttonSource2 = this.cancelButton;
            String command2 = this.cancelButton.getActionCommand();
            ActionEvent event2 = new ActionEvent(buttonSource2, 1001, command2);
            actionPerformed(event2);
        }
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
    }

    public void updateButtonStates() {
        boolean enabledFound = false;
        int select = 0;
        while (true) {
            if (select >= this.sectionList.getCount()) {
                break;
            }
            CheckLabelPanel panel = this.sectionList.getItem(select);
            if (panel.isSelected()) {
                enabledFound = true;
                break;
            }
            select++;
        }
        if (enabledFound) {
            this.resetButton.setEnabled(true);
            this.okButton.setEnabled(true);
            return;
        }
        int row = 0;
        while (true) {
            if (row >= this.pageList.getItemCount()) {
                break;
            }
            CheckRow page = this.pageList.getItemAt(row);
            if (page.isChecked()) {
                enabledFound = true;
                break;
            }
            row++;
        }
        if (enabledFound) {
            this.resetButton.setEnabled(true);
            this.okButton.setEnabled(true);
            return;
        }
        int item = 0;
        while (true) {
            if (item >= this.groupList.getCount()) {
                break;
            }
            StatePanel stateItem = this.groupList.getItem(item);
            if (stateItem.getState() != 0) {
                enabledFound = true;
                break;
            }
            item++;
        }
        if (enabledFound) {
            this.resetButton.setEnabled(true);
            this.okButton.setEnabled(true);
            return;
        }
        int mode = this.modeSelector.getTypeIndex();
        if (mode != 0) {
            this.resetButton.setEnabled(true);
            if (this.modeSelector.getTypeIndex() == 6) {
                enabledFound = this.itemPanel.hasCheckedItem();
                if (!enabledFound) {
                    this.okButton.setEnabled(false);
                    return;
                } else {
                    this.okButton.setEnabled(true);
                    return;
                }
            }
            this.okButton.setEnabled(true);
            return;
        }
        this.okButton.setEnabled(false);
        this.resetButton.setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        if (source == this.resetButton) {
            resetSelections();
        } else if (source == this.okButton) {
            applyAndClose();
        } else if (source == this.cancelButton) {
            cancel();
        }
    }

    public MainWindow getMainWindow() {
        return this.owner;
    }

    public void lockItems() {
        this.itemPanel.setEnabled(false);
    }

    private void resetSelections() {
        for (int select = 0; select < this.sectionList.getCount(); select++) {
            CheckLabelPanel panel = this.sectionList.getItem(select);
            panel.setSelected(false);
        }
        this.sectionList.repaint();
        for (int row = 0; row < this.pageList.getItemCount(); row++) {
            CheckRow page = this.pageList.getItemAt(row);
            page.setChecked(false);
        }
        this.pageList.repaint();
        for (int select2 = 0; select2 < this.groupList.getCount(); select2++) {
            StatePanel selector = this.groupList.getItem(select2);
            selector.setState(0);
        }
        this.groupList.repaint();
        this.groupList.updateToggle();
        this.modeSelector.setTypeIndex(0);
        this.okButton.setEnabled(false);
        this.resetButton.setEnabled(false);
    }

    private void applyAndClose() {
        this.session.clearThoughts();
        for (int filterIndex = 0; filterIndex < this.sectionList.getCount(); filterIndex++) {
            CheckLabelPanel panel = this.sectionList.getItem(filterIndex);
            if (panel.isSelected()) {
                this.session.addThought(panel.getItem());
            }
        }
        this.session.clearNames();
        for (int pageIndex = 0; pageIndex < this.pageList.getItemCount(); pageIndex++) {
            CheckRow page = this.pageList.getItemAt(pageIndex);
            if (page.isChecked()) {
                this.session.addName(page.getName());
            }
        }
        this.session.clearItems();
        this.session.clearExcludedTags();
        for (int optionIndex = 0; optionIndex < this.groupList.getCount(); optionIndex++) {
            StatePanel option = this.groupList.getItem(optionIndex);
            if (option.getState() == 1) {
                this.session.addItem(option.getValue());
            } else if (option.getState() == 2) {
                this.session.addExcludedTag(option.getValue());
            }
        }
        int joinMode = this.groupList.getSelectedOption();
        this.session.setJoinMode(joinMode);
        int displayMode = this.modeSelector.getTypeIndex();
        if (displayMode == 6) {
            boolean validMode = this.itemPanel.hasCheckedItem();
            if (!validMode) {
                displayMode = 0;
            }
        }
        this.session.setDisplayMode(displayMode);
        this.session.clearLabels();
        for (int itemIndex = 0; itemIndex < this.itemPanel.getItemCount(); itemIndex++) {
            CheckBoxItem item = this.itemPanel.getItemAt(itemIndex);
            if (item.isChecked()) {
                this.session.addLabel(item.getText());
            }
        }
        this.confirmed = true;
        dispose();
    }

    private void cancel() {
        dispose();
    }

    public void unlockItems() {
        this.itemPanel.setEnabled(true);
    }

    public OptionsDialog(MainWindow owner, SearchFilter session) {
        super(owner.getOwnerFrame(), unnamed.XorStringDecoder.decode(""), true);
        String baseTitle = defaultTitle;
        String sessionName = session.getDisplayName();
        if (sessionName != null) {
            baseTitle = translator.replaceText(titleFormat, unnamed.XorStringDecoder.decode(""), sessionName);
        }
        setTitle(baseTitle);
        this.owner = owner;
        this.session = session;
        this.sectionList = new CheckListPanel(this);
        this.pageList = new SelectableListPanel(this);
        this.groupList = new OptionPanel(this);
        this.modeSelector = new TypeSelectorButton(this);
        this.itemPanel = new CheckBoxListPanel(this);
        this.resetButton = new JButton(resetButtonText);
        this.okButton = new JButton(okButtonText);
        this.cancelButton = new JButton(cancelButtonText);
        this.confirmed = false;
        int displayMode = this.session.getDisplayMode();
        if (displayMode == 6) {
            boolean checkedItem = this.itemPanel.hasCheckedItem();
            if (!checkedItem) {
                this.modeSelector.setTypeIndex(0);
                this.itemPanel.setEnabled(false);
            }
        }
        int itemCount = this.itemPanel.getItemCount();
        if (itemCount == 0) {
            this.modeSelector.disableSixthOption();
        } else {
            this.modeSelector.enableSixthOption();
        }
        updateButtonStates();
        this.resetButton.addKeyListener(this);
        this.resetButton.addActionListener(this);
        this.okButton.addKeyListener(this);
        this.okButton.addActionListener(this);
        this.cancelButton.addKeyListener(this);
        this.cancelButton.addActionListener(this);
        JLabel label1 = new JLabel(firstLabelText);
        JLabel label2 = new JLabel(secondLabelText);
        JLabel label3 = new JLabel(thirdLabelText);
        JLabel label4 = new JLabel(fourthLabelText);
        JLabel label5 = new JLabel();
        Dimension size1 = label1.getPreferredSize();
        Dimension size2 = label2.getPreferredSize();
        Dimension size3 = label3.getPreferredSize();
        Dimension size4 = label4.getPreferredSize();
        Dimension size5 = label5.getPreferredSize();
        Dimension maxLabel = size1;
        if (size2.width > maxLabel.width) {
            maxLabel = size2;
        }
        if (size3.width > maxLabel.width) {
            maxLabel = size3;
        }
        if (size4.width > maxLabel.width) {
            maxLabel = size4;
        }
        if (size5.width > maxLabel.width) {
            maxLabel = size5;
        }
        size1.width = maxLabel.width;
        size2.width = maxLabel.width;
        size3.width = maxLabel.width;
        size4.width = maxLabel.width;
        size5.width = maxLabel.width;
        label1.setPreferredSize(size1);
        label1.setMinimumSize(size1);
        label1.setMaximumSize(size1);
        label2.setPreferredSize(size2);
        label2.setMinimumSize(size2);
        label2.setMaximumSize(size2);
        label3.setPreferredSize(size3);
        label3.setMinimumSize(size3);
        label3.setMaximumSize(size3);
        label4.setPreferredSize(size4);
        label4.setMinimumSize(size4);
        label4.setMaximumSize(size4);
        label5.setPreferredSize(size5);
        label5.setMinimumSize(size5);
        label5.setMaximumSize(size5);
        Dimension buttonSize1 = this.resetButton.getPreferredSize();
        Dimension buttonSize2 = this.okButton.getPreferredSize();
        Dimension buttonSize3 = this.cancelButton.getPreferredSize();
        Dimension buttonSize4 = buttonSize1;
        if (buttonSize2.width > buttonSize4.width) {
            buttonSize4 = buttonSize2;
        }
        if (buttonSize3.width > buttonSize4.width) {
            buttonSize4 = buttonSize3;
        }
        this.resetButton.setPreferredSize(buttonSize4);
        this.resetButton.setMinimumSize(buttonSize4);
        this.resetButton.setMaximumSize(buttonSize4);
        this.okButton.setPreferredSize(buttonSize4);
        this.okButton.setMinimumSize(buttonSize4);
        this.okButton.setMaximumSize(buttonSize4);
        this.cancelButton.setPreferredSize(buttonSize4);
        this.cancelButton.setMinimumSize(buttonSize4);
        this.cancelButton.setMaximumSize(buttonSize4);
        Dimension verticalGap = new Dimension(0, 7);
        new Dimension(0, 5);
        Dimension horizontalSpacer = new Dimension(15, 0);
        Dimension smallVerticalSpacer = new Dimension(0, 5);
        Dimension verticalSpacer = new Dimension(0, 15);
        Dimension smallHorizontalSpacer = new Dimension(5, 0);
        Dimension horizontalGap = new Dimension(5 + this.okButton.getPreferredSize().width + 5 + this.cancelButton.getPreferredSize().width + 5, 0);
        JPanel sectionTitleRow = new JPanel();
        sectionTitleRow.setLayout(new BoxLayout(sectionTitleRow, 0));
        sectionTitleRow.add(Box.createRigidArea(horizontalSpacer));
        sectionTitleRow.add(label1);
        sectionTitleRow.add(Box.createGlue());
        JPanel sectionTitleWrapper = new JPanel();
        sectionTitleWrapper.setLayout(new BorderLayout());
        sectionTitleWrapper.add(sectionTitleRow, unnamed.XorStringDecoder.decode(""));
        JPanel sectionListRow = new JPanel();
        sectionListRow.setLayout(new BoxLayout(sectionListRow, 0));
        sectionListRow.add(this.sectionList);
        sectionListRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel sectionListWrapper = new JPanel();
        sectionListWrapper.setLayout(new BorderLayout());
        sectionListWrapper.add(sectionListRow, unnamed.XorStringDecoder.decode(""));
        JPanel sectionColumn = new JPanel();
        sectionColumn.setLayout(new BorderLayout());
        sectionColumn.add(sectionTitleWrapper, unnamed.XorStringDecoder.decode(""));
        sectionColumn.add(sectionListWrapper, unnamed.XorStringDecoder.decode(""));
        JPanel sectionPanel = new JPanel();
        sectionPanel.setLayout(new BoxLayout(sectionPanel, 1));
        sectionPanel.add(Box.createRigidArea(verticalGap));
        sectionPanel.add(sectionColumn);
        JPanel pageTitleRow = new JPanel();
        pageTitleRow.setLayout(new BoxLayout(pageTitleRow, 0));
        pageTitleRow.add(Box.createRigidArea(horizontalSpacer));
        pageTitleRow.add(label2);
        pageTitleRow.add(Box.createGlue());
        JPanel pageTitleWrapper = new JPanel();
        pageTitleWrapper.setLayout(new BorderLayout());
        pageTitleWrapper.add(pageTitleRow, unnamed.XorStringDecoder.decode(""));
        JPanel pageListRow = new JPanel();
        pageListRow.setLayout(new BoxLayout(pageListRow, 0));
        pageListRow.add(this.pageList);
        pageListRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel pageListWrapper = new JPanel();
        pageListWrapper.setLayout(new BorderLayout());
        pageListWrapper.add(pageListRow, unnamed.XorStringDecoder.decode(""));
        JPanel pageColumn = new JPanel();
        pageColumn.setLayout(new BorderLayout());
        pageColumn.add(pageTitleWrapper, unnamed.XorStringDecoder.decode(""));
        pageColumn.add(pageListWrapper, unnamed.XorStringDecoder.decode(""));
        JPanel pagePanel = new JPanel();
        pagePanel.setLayout(new BoxLayout(pagePanel, 1));
        pagePanel.add(Box.createRigidArea(verticalGap));
        pagePanel.add(pageColumn);
        JPanel groupTitleRow = new JPanel();
        groupTitleRow.setLayout(new BoxLayout(groupTitleRow, 0));
        groupTitleRow.add(Box.createRigidArea(horizontalSpacer));
        groupTitleRow.add(label3);
        groupTitleRow.add(Box.createGlue());
        JPanel groupTitleWrapper = new JPanel();
        groupTitleWrapper.setLayout(new BorderLayout());
        groupTitleWrapper.add(groupTitleRow, unnamed.XorStringDecoder.decode(""));
        JPanel groupListRow = new JPanel();
        groupListRow.setLayout(new BoxLayout(groupListRow, 0));
        groupListRow.add(this.groupList);
        groupListRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel groupListWrapper = new JPanel();
        groupListWrapper.setLayout(new BorderLayout());
        groupListWrapper.add(groupListRow, unnamed.XorStringDecoder.decode(""));
        JPanel groupColumn = new JPanel();
        groupColumn.setLayout(new BorderLayout());
        groupColumn.add(groupTitleWrapper, unnamed.XorStringDecoder.decode(""));
        groupColumn.add(groupListWrapper, unnamed.XorStringDecoder.decode(""));
        JPanel groupPanel = new JPanel();
        groupPanel.setLayout(new BoxLayout(groupPanel, 1));
        groupPanel.add(Box.createRigidArea(smallVerticalSpacer));
        groupPanel.add(groupColumn);
        JPanel itemTitleRow = new JPanel();
        itemTitleRow.setLayout(new BoxLayout(itemTitleRow, 0));
        itemTitleRow.add(Box.createRigidArea(horizontalSpacer));
        itemTitleRow.add(label4);
        itemTitleRow.add(Box.createGlue());
        JPanel itemTitleWrapper = new JPanel();
        itemTitleWrapper.setLayout(new BorderLayout());
        itemTitleWrapper.add(itemTitleRow, unnamed.XorStringDecoder.decode(""));
        JPanel modeRow = new JPanel();
        modeRow.setLayout(new BoxLayout(modeRow, 0));
        modeRow.add(this.modeSelector);
        modeRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel modeColumn = new JPanel();
        modeColumn.setLayout(new BoxLayout(modeColumn, 1));
        modeColumn.add(modeRow);
        modeColumn.add(Box.createRigidArea(smallVerticalSpacer));
        JPanel itemListRow = new JPanel();
        itemListRow.setLayout(new BoxLayout(itemListRow, 0));
        itemListRow.add(this.itemPanel);
        itemListRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel itemListWrapper = new JPanel();
        itemListWrapper.setLayout(new BorderLayout());
        itemListWrapper.add(modeColumn, unnamed.XorStringDecoder.decode(""));
        itemListWrapper.add(itemListRow, unnamed.XorStringDecoder.decode(""));
        JPanel itemColumn = new JPanel();
        itemColumn.setLayout(new BorderLayout());
        itemColumn.add(itemTitleWrapper, unnamed.XorStringDecoder.decode(""));
        itemColumn.add(itemListWrapper, unnamed.XorStringDecoder.decode(""));
        JPanel itemPanelWrapper = new JPanel();
        itemPanelWrapper.setLayout(new BoxLayout(itemPanelWrapper, 1));
        itemPanelWrapper.add(Box.createRigidArea(smallVerticalSpacer));
        itemPanelWrapper.add(itemColumn);
        itemPanelWrapper.add(Box.createRigidArea(verticalSpacer));
        JPanel upperPanel = new JPanel();
        upperPanel.setLayout(new BoxLayout(upperPanel, 1));
        upperPanel.add(sectionPanel);
        upperPanel.add(pagePanel);
        upperPanel.add(groupPanel);
        upperPanel.add(itemPanelWrapper);
        JPanel buttonRow = new JPanel();
        buttonRow.setLayout(new BoxLayout(buttonRow, 0));
        JPanel buttonColumn = new JPanel();
        buttonColumn.setLayout(new BoxLayout(buttonColumn, 0));
        if (DialogHelper.isNativeMode()) {
            buttonColumn.add(this.cancelButton);
            buttonColumn.add(Box.createGlue());
            buttonColumn.add(this.okButton);
        } else {
            buttonColumn.add(this.okButton);
            buttonColumn.add(Box.createRigidArea(smallHorizontalSpacer));
            buttonColumn.add(this.cancelButton);
        }
        JPanel resetWrapper = new JPanel();
        resetWrapper.setLayout(new BorderLayout());
        resetWrapper.add(this.resetButton, unnamed.XorStringDecoder.decode(""));
        JPanel buttonWrapper = new JPanel();
        buttonWrapper.setLayout(new BorderLayout());
        buttonWrapper.add(buttonColumn, unnamed.XorStringDecoder.decode(""));
        buttonRow.add(Box.createRigidArea(horizontalSpacer));
        buttonRow.add(resetWrapper);
        buttonRow.add(Box.createRigidArea(horizontalGap));
        buttonRow.add(buttonWrapper);
        buttonRow.add(Box.createRigidArea(horizontalSpacer));
        JPanel buttonRowWrapper = new JPanel();
        buttonRowWrapper.setLayout(new BoxLayout(buttonRowWrapper, 1));
        buttonRowWrapper.add(buttonRow);
        buttonRowWrapper.add(Box.createGlue());
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.setOpaque(true);
        contentPane.add(upperPanel, unnamed.XorStringDecoder.decode(""));
        contentPane.add(buttonRowWrapper, unnamed.XorStringDecoder.decode(""));
        setContentPane(contentPane);
        Dimension preferredSize = new Dimension(Math.min(800, getPreferredSize().width), Math.min(600, getPreferredSize().height));
        setSize(preferredSize);
        setResizable(false);
        pack();
    }

    public SearchFilter getSession() {
        return this.session;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
    }

    static {
        translator = LocaleStrings.getInstance();
        defaultTitle = translator.getText(unnamed.XorStringDecoder.decode(""));
        titleFormat = translator.getText(unnamed.XorStringDecoder.decode(""));
        firstLabelText = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText01 = translator.getText(unnamed.XorStringDecoder.decode(""));
        secondLabelText = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText02 = translator.getText(unnamed.XorStringDecoder.decode(""));
        thirdLabelText = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText03 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText04 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText05 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText06 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText07 = translator.getText(unnamed.XorStringDecoder.decode(""));
        fourthLabelText = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText08 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText09 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText10 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText11 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText12 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText13 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText14 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText15 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText16 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText17 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText18 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText19 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText20 = translator.getText(unnamed.XorStringDecoder.decode(""));
        localizedText21 = translator.getText(unnamed.XorStringDecoder.decode(""));
        resetButtonText = translator.getText(unnamed.XorStringDecoder.decode(""));
        okButtonText = translator.getText(unnamed.XorStringDecoder.decode(""));
        cancelButtonText = translator.getText(unnamed.XorStringDecoder.decode(""));
    }
}
