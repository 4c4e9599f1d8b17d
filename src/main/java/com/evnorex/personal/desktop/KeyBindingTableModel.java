package com.evnorex.personal.desktop;

import com.evnorex.ui.widget.SearchPopup;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class KeyBindingTableModel extends AbstractTableModel {
    static final Logger log = LoggerFactory.getLogger(KeyBindingTableModel.class);
    public static final String separatorLabel = XorStringDecoder.decode("");
    public static final String blankLabel = XorStringDecoder.decode("");
    public static final String copyLabel = XorStringDecoder.decode("");
    public static final String cutLabel = XorStringDecoder.decode("");
    public static final String pasteLabel = XorStringDecoder.decode("");
    public static final String selectAllLabel = XorStringDecoder.decode("");
    public static final String emptyLabel = XorStringDecoder.decode("");
    public static final String resetLabel = XorStringDecoder.decode("");
    public static final String undoLabel = XorStringDecoder.decode("");
    public static final String saveLabel = XorStringDecoder.decode("");
    public static final String closeLabel = XorStringDecoder.decode("");

    public static final String fileNameLabel = XorStringDecoder.decode("");
    public static final String replaceLabel = XorStringDecoder.decode("");
    public static final String replaceAllLabel = XorStringDecoder.decode("");
    public static final String replaceCurrentLabel = XorStringDecoder.decode("");
    public static final String indentLabel = XorStringDecoder.decode("");
    public static final String outdentLabel = XorStringDecoder.decode("");
    public static final String tabLabel = XorStringDecoder.decode("");
    public static final String linkLabel = XorStringDecoder.decode("");
    public static final String listLabel = XorStringDecoder.decode("");
    public static final String headerLabel = XorStringDecoder.decode("");
    public static final String underlineLabel = XorStringDecoder.decode("");
    public static final String italicLabel = XorStringDecoder.decode("");
    public static final String boldItalicLabel = XorStringDecoder.decode("");
    public static final String boldLabel = XorStringDecoder.decode("");
    public static final String openLabel = XorStringDecoder.decode("");
    public static final String prevLabel = XorStringDecoder.decode("");
    public static final String commentLabel = XorStringDecoder.decode("");
    public static final String zoomLabel = XorStringDecoder.decode("");
    public static final String codeLabel = XorStringDecoder.decode("");
    private static final String prefixLabel = XorStringDecoder.decode("");
    private static final String sidebarLabel = XorStringDecoder.decode("");
    public static final String[] modifierLabels = {
        XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
        XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
        XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
    };
    private static LocaleStrings defaultSettings = LocaleStrings.getInstance();
    private Object rowEntries[];
    private LinkedHashMap bindingMap = new LinkedHashMap();
    private LinkedHashMap savedBindings;
    private ActionMap actionAMap = new ActionMap();
    private Vector disabledRows = new Vector();
    private MainWindow owner;
    public char letterFlags[];
    public static LinkedHashMap translationMap;
    // Row indices marking the sections of the binding table
    private int toolSectionEnd, redoSlot, fileSectionEnd, editSectionEnd, searchSlot, ruleSectionStart, lastRowIndex,
    navSectionEnd, bodyStart, modifierEnd, paletteStartSlot, paletteEndSlot, outlineSectionStart, macroSectionEnd,
    viewSectionStart, gotoSectionEnd, tabSlot, debugSectionEnd, extraSectionStart, tabCloseSlot, bodyEnd,
    italicSectionStart, headingSectionStart, tableSectionStart, linkSectionStart, insertSectionStart, viewSectionEnd,
    codeSectionStart, indentSectionStart, sidebarSectionStart, primaryModeRow, letterSectionStart, ruleSectionEnd,
    helpSlot, formatSectionStart, tabSectionStart, listSectionEnd, nextSlot, firstRowIndex, searchSectionStart,
    extraSectionEnd, outlineSectionEnd, styleSectionStart, boldSectionStart, headingSectionEnd, linkSectionEnd,
    sortSectionStart, helpSectionEnd, macroSlot, imageSectionStart, lineSlot, tabSectionEnd, tableSectionEnd,
    listEndSlot, palettePrimarySectionEnd, letterSectionEnd, insertSlot, cursorSlot, macroSectionStart, selectionSlot,
    quoteSectionEnd, undoSlot, fileLinkEnd, paletteSlot, letterEnd;
    public static int stylePriorityCodes[];
    public static int specialKeyCodes[] = {
        121, 525, 524
    };

    public KeyBindingTableModel(MainWindow mainwindow) {
        owner = mainwindow;
        buildRowList();
        loadBindings();
    }

    // Clears the extended modifier mask bits
    private static int stripModifiers(int i) {
        if((i & 0x80) != 0)
            i ^= 0x80;
        if((i & 0x200) != 0)
            i ^= 0x200;
        if((i & 0x40) != 0)
            i ^= 0x40;
        if((i & 0x100) != 0)
            i ^= 0x100;
        if((i & 0x2000) != 0)
            i ^= 0x2000;
        return i;
    }

    public static boolean isEmptyText(String s) {
        return XorStringDecoder.decode("").equals(s);
    }

    private static File getUserFile() {
        if(DialogHelper.isNativeMode())
            return new File((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(DialogHelper.separator).append(XorStringDecoder.decode("")).toString());
        else
            return new File((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(DialogHelper.separator).append(XorStringDecoder.decode("")).toString());
    }

    public void rebuildRows() {
        buildRowList();
    }

    private void buildRowList() {
        bindingMap.clear();
        if(DialogHelper.isPrimaryMode()) {
            primaryModeRow = bindingMap.size();
            bindingMap.put(XorStringDecoder.decode(""), null);
        }
        searchSectionStart = listEndSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        viewSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        if(DialogHelper.isPrimaryMode() && WindowsShell.isAvailable()) {
            bindingMap.put(XorStringDecoder.decode(""), null);
        }
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        editSectionEnd = fileSectionEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        viewSectionEnd = sortSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        helpSectionEnd = bindingMap.size();
        if(!DialogHelper.isNativeMode())
            bindingMap.put(XorStringDecoder.decode(""), null);
        insertSectionStart = insertSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        tabSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        tableSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        gotoSectionEnd = ruleSectionStart = bindingMap.size();
        cursorSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        lineSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        helpSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        macroSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        undoSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        searchSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        nextSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        macroSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        if(DialogHelper.isNativeMode())
            bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        ruleSectionEnd = headingSectionEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        selectionSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        quoteSectionEnd = outlineSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        if(!DialogHelper.isPrimaryMode()) {
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
        }
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        int i = bindingMap.size();
        extraSectionEnd = i;
        headingSectionStart = i;
        fileLinkEnd = i;
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        tabSectionEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        if(!DialogHelper.isNativeMode())
            bindingMap.put(XorStringDecoder.decode(""), null);
        listSectionEnd = palettePrimarySectionEnd = bindingMap.size();
        if(DialogHelper.isPrimaryMode()) {
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
            bindingMap.put(XorStringDecoder.decode(""), null);
        }
        debugSectionEnd = imageSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        outlineSectionEnd = toolSectionEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        paletteSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        i = bindingMap.size();
        letterSectionStart = i;
        extraSectionStart = i;
        letterEnd = i;
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        letterSectionEnd = bindingMap.size();
        formatSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bodyStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bodyEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        indentSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        boldSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        italicSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        codeSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        linkSectionEnd = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        firstRowIndex = bindingMap.size();
        for(int j = 0; j < modifierLabels.length; j++)
            bindingMap.put(modifierLabels[j], null);
        modifierEnd = bindingMap.size();
        sidebarSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        paletteStartSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        paletteEndSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        tabCloseSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        tableSectionEnd = bindingMap.size();
        tabSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        linkSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        macroSectionEnd = bindingMap.size();
        styleSectionStart = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        bindingMap.put(XorStringDecoder.decode(""), null);
        navSectionEnd = bindingMap.size();
        redoSlot = bindingMap.size();
        bindingMap.put(XorStringDecoder.decode(""), null);
        lastRowIndex = bindingMap.size();
        // Rows with fixed keys that cannot be reassigned
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(38, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(40, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(37, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(39, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(32, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(127, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(10, 0));
        recordRowCount();
        bindingMap.put(XorStringDecoder.decode(""), KeyStroke.getKeyStroke(10, 1));
        bindingMap.put(XorStringDecoder.decode(""), null);
        if(Launcher.canRunFresh())
            bindingMap.put(XorStringDecoder.decode(""), null);
        rowEntries = bindingMap.entrySet().toArray();
    }

    @Override
    public int getRowCount() {
        return bindingMap.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int i, int j) {
        String s = (String)describeCell(i, j);
        String s1;
        for(Iterator iterator = translationMap.keySet().iterator(); iterator.hasNext(); s = org.apache.commons.c.k.C(s, s1, (String)translationMap.get(s1))) {
            s1 = (String)iterator.next();
        }
        return s;
    }

    public void putBinding(String action, KeyStroke keyStroke) {
        bindingMap.put(action, keyStroke);
        rowEntries = bindingMap.entrySet().toArray();
    }

    public void loadDefaultBindings(boolean flag) {
        File file;
        if((file = getUserFile()).exists()) {
            loadFromFile(file, flag);
        }
    }

    public void takeSnapshot() {
        savedBindings = new LinkedHashMap();
        savedBindings.putAll(bindingMap);
    }

    public void restoreSnapshot() {
        if(savedBindings == null) {
            throw new RuntimeException(XorStringDecoder.decode(""));
        } else {
            bindingMap = savedBindings;
            rowEntries = bindingMap.entrySet().toArray();
            return;
        }
    }

    public boolean processKeyEvent(KeyEvent keyevent) {
        KeyStroke keystroke = KeyStroke.getKeyStroke(keyevent.getKeyCode(), keyevent.getModifiers());
        for(int i = searchSectionStart; i < letterEnd; i++) {
            KeyStroke keystroke1 = (KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue();
            if(keystroke1 != null && keystroke.equals(keystroke1)) {
                try {
                    actionAMap.get(((java.util.Map.Entry)rowEntries[i]).getKey()).actionPerformed(null);
                }
                catch(Exception exception) {
                    log.error(XorStringDecoder.decode(""), exception);
                }
                return true;
            }
        }

        return false;
    }

    public void applyToInputMap(InputMap inputmap) {
        inputmap.clear();
        owner.bodyComponent.clearKeyBindings();
        for(int i = 0; i < rowEntries.length; i++)
            if(((java.util.Map.Entry)rowEntries[i]).getValue() != null)
                if(i >= letterSectionStart && i < letterSectionEnd || i == helpSlot || i == macroSlot)
                    owner.bodyComponent.bindKeyStroke((String)((java.util.Map.Entry)rowEntries[i]).getKey(), (KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue());
                else
                    if(i == cursorSlot)
                        inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), XorStringDecoder.decode(""));
                    else
                        if(i == lineSlot)
                            inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), XorStringDecoder.decode(""));
                        else
                            if(i == tabSlot)
                                inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), XorStringDecoder.decode(""));
                            else
                                if(i == redoSlot)
                                    inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), XorStringDecoder.decode(""));
                                else
                                    if(i == selectionSlot)
                                        inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), XorStringDecoder.decode(""));
                                    else
                                        if(i < searchSectionStart || i >= letterEnd) {
                                            String s = null;
                                            String s1 = (String)((java.util.Map.Entry)rowEntries[i]).getKey();
                                            try {
                                                s = defaultSettings.getText(s1);
                                            }
                                            catch(MissingResourceException missingresourceexception) {
                                                log.error((new StringBuilder(XorStringDecoder.decode(""))).append(s1).append(XorStringDecoder.decode("")).toString());
                                            }
                                            if(s != null)
                                                inputmap.put((KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue(), s1);
                                        }

        SearchPopup.mode1Key = (KeyStroke)((java.util.Map.Entry)rowEntries[undoSlot]).getValue();
        SearchPopup.mode2Key = (KeyStroke)((java.util.Map.Entry)rowEntries[searchSlot]).getValue();
        SearchPopup.mode3Key = (KeyStroke)((java.util.Map.Entry)rowEntries[nextSlot]).getValue();
    }

    public ActionMap getActionMap() {
        return actionAMap;
    }

    public boolean isReservedKeyCode(int i) {
        return i == 16 || i == 17 || i == 18 || i == 65406 || i == 157;
    }

    // Returns an error message, or null once the key stroke has been assigned to the row
    public String assignKeyStroke(int i, KeyStroke keystroke) {
        if(keystroke != null) {
            if(!DialogHelper.isNativeMode() && stripModifiers(keystroke.getModifiers()) == 8 && isLetterKey(keystroke.getKeyCode()))
                return defaultSettings.getText(XorStringDecoder.decode(""));
            for(int j = 0; j < rowEntries.length; j++) {
                if(j != i && keystroke.equals(((java.util.Map.Entry)rowEntries[j]).getValue()))
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                           .append(XorStringDecoder.decode("")).append(defaultSettings.getText((String)((java.util.Map.Entry)rowEntries[j]).getKey()))
                           .append(XorStringDecoder.decode("")).toString();
            }

        }
        if(disabledRows.contains(new Integer(i)))
            return defaultSettings.getText(XorStringDecoder.decode(""));
        if(keystroke != null && isReservedKeyCode(keystroke.getKeyCode()))
            return null;
        if(keystroke != null) {
            int k = stripModifiers(keystroke.getModifiers());
            if(k == 0 || k == 1) {
                int l = keystroke.getKeyCode();
                boolean listed = false;
                int extraKeyCodes[] = {};
                for(int n = 0; n < extraKeyCodes.length; n++)
                    if(extraKeyCodes[n] == l)
                        listed = true;

                if(listed || l >= 65 && l <= 90 || l >= 48 && l <= 57)
                    return defaultSettings.getText(XorStringDecoder.decode(""));
            }
        }
        if(keystroke != null && isReservedCombination(keystroke))
            return defaultSettings.getText(XorStringDecoder.decode(""));
        if(keystroke != null && isSystemKey(keystroke))
            return defaultSettings.getText(XorStringDecoder.decode(""));
        bindingMap.put(((java.util.Map.Entry)rowEntries[i]).getKey(), keystroke);
        rowEntries = bindingMap.entrySet().toArray();
        return null;
    }

    private static boolean isSystemKey(KeyStroke keystroke) {
        int i = keystroke.getKeyCode();
        int j = keystroke.getModifiers();
        if((j = stripModifiers(j)) == 0 || j == 1) {
            if(i == 9)
                return true;
        }
        if(DialogHelper.isPrimaryMode()) {
            if(j == 0) {
                for(int k = 0; k < specialKeyCodes.length; k++)
                    if(keystroke.getKeyCode() == specialKeyCodes[k])
                        return true;

            }
            if(keystroke.getKeyCode() == 525 && ((keystroke.getModifiers() & 1) != 0 || (keystroke.getModifiers() & 0x40) != 0))
                return true;
        }
        if(DialogHelper.isNativeMode() && j == 4 && i == 81)
            return true;
        return false;
    }

    private boolean isLetterKey(int i) {
        if(i >= 65 && i < 65 + letterFlags.length)
            return letterFlags[i - 65] != ' ';
        else
            return false;
    }

    public boolean isBoundKey(KeyStroke keystroke) {
        if(keystroke == null)
            return false;
        for(int i = searchSectionStart; i < letterEnd; i++) {
            KeyStroke keystroke1 = (KeyStroke)((java.util.Map.Entry)rowEntries[i]).getValue();
            if(keystroke1 != null && keystroke.equals(keystroke1))
                return true;
        }

        return false;
    }

    private static boolean isReservedCombination(KeyStroke keystroke) {
        int i = 2;
        if(DialogHelper.isNativeMode())
            i = 4;
        int j = stripModifiers(j = keystroke.getModifiers());
        int k = keystroke.getKeyCode();
        if(j == (i | 1) && k == 67)
            return true;
        if(j == (i | 1) && k == 79)
            return true;
        if(j == i) {
            for(int l = 0; l < stylePriorityCodes.length; l++)
                if(k == stylePriorityCodes[l])
                    return true;

            return false;
        } else {
            return false;
        }
    }

    public KeyStroke getKeyStroke(String s) {
        return (KeyStroke)bindingMap.get(s);
    }

    public KeyStroke getPrimaryKeyStroke() {
        return (KeyStroke)bindingMap.get(XorStringDecoder.decode(""));
    }

    public void putAction(String s, Action action) {
        actionAMap.put(s, action);
    }

    public Action getAction(String s) {
        return actionAMap.get(s);
    }

    public Object describeCell(int i, int j) {
        java.util.Map.Entry entry = (java.util.Map.Entry)rowEntries[i];
        String s = XorStringDecoder.decode("");
        if(j == 0) {
            if(i >= viewSectionStart && i < editSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= fileSectionEnd && i < viewSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= sortSectionStart && i < helpSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= listEndSlot && i < insertSectionStart)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= insertSlot && i < gotoSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= ruleSectionStart && i < ruleSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= headingSectionEnd && i < quoteSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= outlineSectionStart && i < fileLinkEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= extraSectionEnd && i < tabSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= headingSectionStart && i < listSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= palettePrimarySectionEnd && i < debugSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i == paletteSlot) {
                String s1 = null;
                int status = com.evnorex.personal.license.LicenseManager.getStatus();
                if(status == 0)
                    s1 = defaultSettings.getText(XorStringDecoder.decode(""));
                else
                    if(status == 1)
                        s1 = defaultSettings.getText(XorStringDecoder.decode(""));
                    else
                        if(status == 2)
                            s1 = defaultSettings.getText(XorStringDecoder.decode(""));
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(s1).toString();
            }
            if(i >= toolSectionEnd && i < extraSectionStart)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= imageSectionStart && i < outlineSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= letterSectionStart && i < letterSectionEnd)
                return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                       .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            if(i >= tableSectionEnd && i < lastRowIndex) {
                if(i == tabSlot)
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                           .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                           .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
                if(i >= linkSectionStart && i < macroSectionEnd)
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                           .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                           .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
                if(i >= styleSectionStart && i < navSectionEnd)
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                           .append(s).append(defaultSettings.getText(XorStringDecoder.decode("")))
                           .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
                if(i == redoSlot)
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode(""))))).append(s).append(defaultSettings.getText(XorStringDecoder.decode(""))).append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
                else
                    return (new StringBuilder(String.valueOf(defaultSettings.getText(XorStringDecoder.decode("")))))
                           .append(s).append(defaultSettings.getText((String)entry.getKey())).toString();
            } else {
                String s2;
                if((s2 = defaultSettings.getText((String)entry.getKey())) == null)
                    return XorStringDecoder.decode("");
                else
                    return s2;
            }
        }
        if(entry.getValue() == null)
            return XorStringDecoder.decode("");
        else
            return formatKeyStroke((KeyStroke)entry.getValue());
    }

    public static String formatKeyStroke(KeyStroke keystroke) {
        String s = keystroke.toString();
        s = s.substring(s.lastIndexOf(XorStringDecoder.decode("")) + 1);
        if(s.equals(XorStringDecoder.decode("")) || s.equals(XorStringDecoder.decode("")) || s.equals(XorStringDecoder.decode("")) || s
                .equals(XorStringDecoder.decode("")) || s.equals(XorStringDecoder.decode("")))
            s = XorStringDecoder.decode("");
        if(keystroke.toString().indexOf(XorStringDecoder.decode("")) >= 0)
            s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        if(keystroke.toString().indexOf(XorStringDecoder.decode("")) >= 0)
            s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        if(keystroke.toString().indexOf(XorStringDecoder.decode("")) >= 0)
            s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        if(keystroke.toString().indexOf(XorStringDecoder.decode("")) >= 0)
            s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        if(keystroke.toString().indexOf(XorStringDecoder.decode("")) >= 0)
            s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        return s;
    }

    @Override
    public String getColumnName(int i) {
        if(i == 0)
            return LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        else
            return LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
    }

    @Override
    public boolean isCellEditable(int i, int j) {
        return false;
    }

    public void logBindings() {
        log.info(XorStringDecoder.decode(""));
        for(int i = 0; i < rowEntries.length; i++) {
            java.util.Map.Entry entry;
            if((entry = (java.util.Map.Entry)rowEntries[i]).getValue() != null)
                log.debug((new StringBuilder(XorStringDecoder.decode(""))).append(entry.getKey()).append(XorStringDecoder.decode("")).append(entry.getValue()).toString());
        }

    }

    public void saveToFile(File file) {
        PrintStream printstream = null;
        try {
            printstream = new PrintStream(new FileOutputStream(file));
            for(int i = 0; i < rowEntries.length; i++) {
                java.util.Map.Entry entry;
                if((entry = (java.util.Map.Entry)rowEntries[i]).getValue() != null) {
                    String s = (String)entry.getKey();
                    if(!isEmptyText(s))
                        s = defaultSettings.getText(s);
                    printstream.println((new StringBuilder(String.valueOf(s))).append(XorStringDecoder.decode("")).append(entry.getKey()).append(XorStringDecoder.decode("")).append(formatKeyStroke((KeyStroke)entry.getValue())).toString());
                }
            }

        }
        catch(FileNotFoundException filenotfoundexception) {
            log.error(XorStringDecoder.decode(""), filenotfoundexception);
        }
        finally {
            if(printstream != null)
                printstream.close();
        }
    }

    public void loadBindings() {
        File file = new File((new StringBuilder(String.valueOf(Launcher.getUserDir()))).append(DialogHelper.separator).append(XorStringDecoder.decode("")).toString());
        if(file.exists())
            loadFromFile(file, true);
        else
            loadDefaultBindings(true);
        rowEntries = bindingMap.entrySet().toArray();
    }

    public void loadFromFile(File file, boolean flag) {
        BufferedReader bufferedreader = null;
        try {
            String s;
            bufferedreader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            while((s = bufferedreader.readLine()) != null)
                if(s != null && s.trim().length() != 0) {
                    int i = s.indexOf(44);
                    int l = s.lastIndexOf(44);
                    String s1 = s.substring(i + 1, l);
                    s = s.substring(l + 1);
                    putParsedLine(s1, s, flag);
                }
        }
        catch(Exception exception) {
            log.error(XorStringDecoder.decode(""), exception);
        }
        finally {
            rowEntries = bindingMap.entrySet().toArray();
            if(bufferedreader != null)
                try {
                    bufferedreader.close();
                }
                catch(Exception exception2) {
                    log.error(XorStringDecoder.decode(""), exception2);
                }
        }
    }

    private void putParsedLine(String s, String s1, boolean flag) {
        String s2 = s1.substring(s1.lastIndexOf('+') + 1);
        String s3 = XorStringDecoder.decode("");
        if(s1.indexOf(XorStringDecoder.decode("")) >= 0)
            s3 = (new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).toString();
        if(s1.indexOf(XorStringDecoder.decode("")) >= 0)
            s3 = (new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).toString();
        if(s1.indexOf(XorStringDecoder.decode("")) >= 0)
            s3 = (new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).toString();
        if(s1.indexOf(XorStringDecoder.decode("")) >= 0)
            s3 = (new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).toString();
        if(s1.indexOf(XorStringDecoder.decode("")) >= 0)
            s3 = (new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).toString();
        KeyStroke keystroke = KeyStroke.getKeyStroke((new StringBuilder(String.valueOf(s3))).append(XorStringDecoder.decode("")).append(s2).toString());
        bindingMap.put(s, keystroke);
    }

    public int indexOfKeyStroke(KeyStroke keystroke) {
        for(int i = firstRowIndex; i < modifierEnd; i++)
            if(keystroke.equals(((java.util.Map.Entry)rowEntries[i]).getValue()))
                return i - firstRowIndex;

        return -1;
    }

    private void recordRowCount() {
        disabledRows.add(new Integer(bindingMap.size()));
    }

    static  {
        translationMap = new LinkedHashMap();
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        translationMap.put(XorStringDecoder.decode(""), defaultSettings.getText(XorStringDecoder.decode("")));
        stylePriorityCodes = (new int[] {
        });
    }
}
