package com.evnorex.personal.view.dialogs;

import com.evnorex.id.Value;
import com.evnorex.events.Message;
import com.evnorex.graph.Item;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.model.path.PathResolver;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import unnamed.XorStringDecoder;

/**
 * Dialog that prompts for the name of a new page.
 */
@SuppressWarnings("serial")
public final class NewPageDialog extends EscapeDialog implements ActionListener {

    private static final int MODE_NORMAL = 0;
    private static final int MODE_PAGE = 1;
    private static final int MODE_ALIAS = 2;

    private static LocaleStrings localeStrings;
    private JRadioButton defaultRadio;
    private JButton cancelButton;
    private JButton applyButton;
    private JTextField pageNameField;
    private JRadioButton aliasRadio;
    private JRadioButton otherRadio;
    private JButton submitButton;
    private MainWindow mainFrame;
    private int mode;
    private String pageText = XorStringDecoder.decodeWithCallerKey("");

    static {
        NewPageDialog.localeStrings = LocaleStrings.getInstance();
    }

    public NewPageDialog(MainWindow mainFrame) {

        super(mainFrame, NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")), true);
        this.mode = 0;
        this.mainFrame = mainFrame;

        JPanel panel = null;

        Container pane = this.getContentPane();
        pane.setLayout(new BorderLayout());
        this.setResizable(false);

        /** Text field */
        panel = new JPanel();
        pageNameField = new JTextField(pageText, 35);
        pageNameField.addKeyListener(new KeyListener() {

            @Override
            public void keyPressed(KeyEvent e) {
            }
            @Override
            public void keyReleased(KeyEvent e) {
                System.out.println(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(e.getKeyChar()).toString());
                if ((mode > 0) && (e.getKeyCode() == 32)) {
                    pageText = pageNameField.getText();
                    pageNameField.setText(pageText.trim());
                    return;
                }
                if (pageNameField.getText().equals(XorStringDecoder.decodeWithCallerKey(""))) {
                    aliasRadio.setSelected(true);
                    mode = MODE_PAGE;
                    return;
                } else if (pageNameField.getText().equals(XorStringDecoder.decodeWithCallerKey(""))) {
                    otherRadio.setSelected(true);
                    mode = MODE_ALIAS;
                    return;
                } else if (pageNameField.getText().isEmpty()) {
                    defaultRadio.setSelected(true);
                    mode = MODE_NORMAL;
                    /** Prevent submitting blank */
                    return;
                }
                // submit on Enter
                if ((e.getKeyCode() == 10)) {
                    initKeyBindings();
                }
            }

            @Override
            public void keyTyped(KeyEvent e) {
            }
        });
        panel.add(pageNameField);
        pane.add(panel, XorStringDecoder.decodeWithCallerKey(""));

        defaultRadio = new JRadioButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        defaultRadio.setSelected(true);
        defaultRadio.addActionListener(this);
        aliasRadio = new JRadioButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        aliasRadio.addActionListener(this);
        otherRadio = new JRadioButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        otherRadio.addActionListener(this);

        final ButtonGroup group = new ButtonGroup();
        group.add(defaultRadio);
        group.add(aliasRadio);
        group.add(otherRadio);

        /** Mode options */
        JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        radioPanel.add(new JLabel(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey(""))));
        radioPanel.add(defaultRadio);
        radioPanel.add(aliasRadio);
        radioPanel.add(otherRadio);
        pane.add(radioPanel, XorStringDecoder.decodeWithCallerKey(""));

        /** Buttons */
        submitButton = new JButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        submitButton.addActionListener(this);
        cancelButton = new JButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        cancelButton.addActionListener(this);
        applyButton = new JButton(NewPageDialog.localeStrings.getText(XorStringDecoder.decodeWithCallerKey("")));
        applyButton.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 1));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.CENTER));
        top.add(submitButton);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.CENTER));
        bottom.add(cancelButton);
        bottom.add(applyButton);
        buttonPanel.add(top);
        buttonPanel.add(bottom);
        pane.add(buttonPanel, XorStringDecoder.decodeWithCallerKey(""));
        this.pack();
        this.setLocationRelativeTo(this.getOwner());
    }

    /**
     * Submits the entered page text.
     */
    private void initKeyBindings() {
        pageText = pageNameField.getText();
        String p = pageText;
        if (mode == MODE_PAGE) {
            p = pageText.replaceFirst(XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""));
        }
        try {
            DialogHelper.createHandler().openUrl(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(p).toString());
        } catch (IOException c) {
            c.printStackTrace();
        }
    }

    /**
     * Shows a new dialog for the given window.
     * @param frame
     */
    public static void open(final MainWindow frame) {

        final NewPageDialog dialog = new NewPageDialog(frame);
        dialog.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource().equals(cancelButton)) {
            this.dispose();
        } else if (e.getSource().equals(submitButton)) {
            initKeyBindings();
        } else if (e.getSource().equals(applyButton)) {
            /** Post a message for the active item, then open the new page */
            pageText = pageNameField.getText();
            String p = pageText;
            if (mode == MODE_PAGE) {
                p = pageText.replaceFirst(XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""));
            }
            final Item source = mainFrame.getConfig().getActiveItem();

            final Message message = new Message(this);
            message.setSource(source);
            message.setReference(source);
            message.setText(pageText);
            message.setOwner(this);
            message.setKind(1);
            message.setCode((short)156);
            message.setLinked(true);
            message.setApplied(true);
            mainFrame.getConfig().post(message);
            this.dispose();

            final String name = new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(p).toString();
            final String builtPath = PathResolver.resolve(name);

            Enumeration<Item> children = null;
            Value parentId = null;

            try {
                children = ModelFacade.of(mainFrame).getChildren(source.getId());
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            /** Take the first child whose name matches the page text */
            while (true) {
                if ((children != null) && children.hasMoreElements()) {
                    final Item parent = children.nextElement();
                    if (!parent.getName().equalsIgnoreCase(pageText)) {
                        continue;
                    }
                    parentId = parent.getId();
                }
                break;
            }

            mainFrame.openLocation(parentId);
            mainFrame.selectNode(parentId);
        } else if (e.getSource().equals(defaultRadio)) {
            /** Strip a leading prefix character */
            pageText = pageNameField.getText();
            if (pageText.startsWith(XorStringDecoder.decodeWithCallerKey("")) ||
                pageText.startsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                pageText = pageText.substring(1);
            }
            pageNameField.setText(pageText);
            mode = MODE_NORMAL;
            pageNameField.requestFocus();
        } else if (e.getSource().equals(aliasRadio)) {
            pageText = pageNameField.getText();
            if (pageText.startsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                pageText = pageText.substring(1);
            }
            mode = MODE_PAGE;
            pageNameField.setText(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(pageText).toString());
        } else if (e.getSource().equals(otherRadio)) {
            pageText = pageNameField.getText();
            if (pageText.startsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                pageText = pageText.substring(1);
            }
            mode = MODE_ALIAS;
            pageNameField.setText(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(pageText).toString());
        }
    }

}
