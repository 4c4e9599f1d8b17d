package com.evnorex.personal.view.dialogs;

import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class ProfileChooserDialog extends EscapeDialog implements ActionListener {
    // index of the selected entry
    static int selectedIndex = 0;
    JComboBox pick;
    JTextField query;
    JButton edit;
    static String currentName = null;


    // entry names and values, kept at matching indexes
    static List names = new ArrayList(), values = new ArrayList();
    // set when the list editor has been opened from this dialog
    private static boolean editing = false;
    private static final String SEPARATOR = XorStringDecoder.decodeWithCallerKey("");
    static String[] names_DEFAULTS = new String[]{
        XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""),
        XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey("")};
    static String[] values_DEFAULTS = new String[]{
        XorStringDecoder.decodeWithCallerKey(""),
        XorStringDecoder.decodeWithCallerKey(""),
        XorStringDecoder.decodeWithCallerKey(""),
        XorStringDecoder.decodeWithCallerKey(""),
        XorStringDecoder.decodeWithCallerKey("")};

    // swing widgets layout
    private Container contentPane;
    private JButton okButton;
    JButton cancelButton;

    // initial query text and result
    private static String query_ = null;
    static String result = null;

    /**
     * @param owner frame to which the dialog is modal
     */
    public ProfileChooserDialog(Frame owner) {
        super(owner, LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")), true);
        rebuild();
    }

    /**
     * @return the stored entries, each a name joined to its value
     */
    public static String[] buildEntries() {
        String[] entries = new String[names.size()];
        int n;

        for(n = 0; n < entries.length; n++) {
            entries[n] = (String)names.get(n) + XorStringDecoder.decodeWithCallerKey("") + (String)values.get(n);
        }
        return entries;
    }

    /**
     * This method creates a new entry parsing a complete entry string composed of a name and a value.
     *
     * @param rawEntry a name and a value joined by the separator string
     */
    public static void parseEntry(String rawEntry) {
        names.add(rawEntry.substring(0, rawEntry.indexOf(XorStringDecoder.decodeWithCallerKey(""))));
        values.add(rawEntry.substring(rawEntry.indexOf(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("").length(), rawEntry.length()));
    }

    /**
     * Sets the name of the current choice.
     *
     * @param selectedName the name of the entry to be used as the current one
     */
    public static void setCurrentName(String selectedName) {
        currentName = selectedName;
    }

    /**
     * Builds the content pane of the dialog.
     */
    protected void rebuild() {
        // the list editor has not been opened yet
        editing = false;

        // reselect the selected index based on currentName
        selectCurrent();

        // remove contents if the panel has been already created
        if(contentPane != null)
            contentPane.removeAll();

        // all panels are placed in a border layout
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        // base dialog stuff
        setResizable(false);

        // upper panel is just a big 'query' textfield
        JPanel panel = new JPanel();
        query = new JTextField(query_, 35);
        panel.add(query);
        contentPane.add(panel, XorStringDecoder.decodeWithCallerKey(""));

        // buttons need to be created here as they also have events
        okButton = new JButton(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")));
        cancelButton = new JButton(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")));

        // middle panel holds the label, the combo box and the edit button
        panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""))));

        // combo box of named entries
        pick = new JComboBox(names.toArray());
        pick.setSelectedIndex(selectedIndex);

        edit = new JButton(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")));
        edit.addActionListener(this);

        panel.add(pick);
        panel.add(edit);
        contentPane.add(panel, XorStringDecoder.decodeWithCallerKey(""));

        panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        if(DialogHelper.isNativeMode()) {
            panel.add(cancelButton);
            panel.add(okButton);
        } else {
            panel.add(okButton);
            panel.add(cancelButton);
        }
        getRootPane().setDefaultButton(okButton);

        // final assembly
        contentPane.add(panel, XorStringDecoder.decodeWithCallerKey(""));
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Selects the entry matching the current name; if there is no current name the
     * first entry is selected.
     *
     * @return false if the current name matches no entry
     */
    private static boolean selectCurrent() {
        // if there are no entries restore defaults
        if(names.size() == 0)
            loadDefaults();

        // no current name: use the first entry
        if(currentName == null || currentName.trim().equals(XorStringDecoder.decodeWithCallerKey(""))) {
            // force first item
            selectedIndex = 0;
            currentName = (String)names.get(0);
        } else {
            // find the index of the current selected item
            boolean found = false;
            for(int n = 0; n < names.size(); n++) {
                if(((String)names.get(n)).equalsIgnoreCase(currentName)) {
                    found = true;
                    selectedIndex = n;
                    break;
                }
            }

            if(!found)
                return false;
        }
        return true;
    }

    /**
     * Loads the default entries into the names, values lists.
     */
    private static void loadDefaults() {
        names = new ArrayList();
        values = new ArrayList();
        for(int n = 0; n < names_DEFAULTS.length; n++) {
            names.add(names_DEFAULTS[n]);
            values.add(values_DEFAULTS[n]);
        }
    }

    /**
     * Shows the dialog modally with the given initial query text.
     *
     * @param owner window whose frame owns the dialog
     * @param pattern the text used to initialize the query field
     *
     * @return the stored result; cancelling the dialog sets it to null
     */
    public static String promptQuery(MainWindow owner, String pattern) {
        query_ = pattern;

        // create our stuff
        ProfileChooserDialog replacer = new ProfileChooserDialog(owner.getOwnerFrame());

        // this dialog is modal
        replacer.setVisible(true);
        return result;
    }

    /**
     * @return the name of the selected profile.
     */
    public static String getCurrentName() {
        return currentName;
    }

    /**
     * Removes the entry with the given name, if present.
     *
     * @param rawName name of the entry to remove
     */
    private static void removeEntry(String rawName) {
        int n = names.indexOf(rawName);

        // nothing to do if the name does not exist
        if(n < 0)
            return;

        // remove the entry at the n-th index
        names.remove(n);
        values.remove(n);
    }

    /**
     * Handles the cancel, ok and edit buttons.
     *
     * @param e event generated by user action on the dialog buttons
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource().equals(cancelButton)) {
            result = null;
            dispose();
        } else if(e.getSource().equals(okButton)) {
            // read the selected entry
            selectedIndex = pick.getSelectedIndex();
            currentName = (String)names.get(selectedIndex);
            String rawURI = (String)values.get(selectedIndex);

            String queryText = query.getText();

            // the query text may have tricky characters, so we encode it first
            try {
                queryText = URLEncoder.encode(queryText, XorStringDecoder.decodeWithCallerKey(""));
            } catch(UnsupportedEncodingException use) {
            }

            // compose final uri, apply replacements
            rawURI = TextUtils.replace(rawURI, XorStringDecoder.decodeWithCallerKey(""), queryText);
            try {
                DialogHelper.createHandler().openUrl(rawURI);
            } catch(Exception ue) {
            }
            dispose();
        } else if(e.getSource().equals(this.edit)) {
            // open the list editor on the same names and values
            new ListEditDialog(this, names, values);
            editing = true;
        }
    }

    /**
     * Clears the stored names and values.
     */
    public static void initKeyBindings() {
        names = new ArrayList();
        values = new ArrayList();
    }
}
