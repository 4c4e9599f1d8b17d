package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Callback;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.events.ViewEventListener;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.spellcheck.SpellCheckField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import unnamed.XorStringDecoder;

public final class SearchPopup implements PacketHandler, ActionListener, KeyListener, MouseListener, ComponentListener {
    protected Message message;
    private PacketHandler target;
    protected JDialog dialog;
    private BoardView host;
    private TextComponent textComponent;
    private JTextField searchField;
    private JButton acceptButton;
    private JButton closeButton;
    private JLabel statusLabel;
    private SelectableList resultList;
    private JScrollPane resultScroll;
    private Frame ownerFrame;
    private DisplayOptions settings;
    private ViewEventListener responseTarget;
    private Item selectedItem;
    private boolean suppressSearch;
    private int mode;
    private SearchProvider searchProvider;
    private String lastQuery;
    private boolean ignoreTextChange;
    private boolean pendingSelection;
    public static String titleBase;
    public static String mode1Title;
    public static String mode2Title;
    public static String mode3Title;
    public static String selectionTitle;
    public static String multiTitle;
    public static ImageIcon acceptIcon = null;
    public static ImageIcon closeIcon;
    public static String hintTitle;
    private static int activeMode;
    public static KeyStroke mode1Key;
    public static KeyStroke mode2Key;
    public static KeyStroke mode3Key;
    private static Callback pointer;
    private static String labelText;
    private static String acceptLabel;
    private static String closeLabel;
    private static Rectangle savedBounds;
    private static NodeView anchorProvider;

    public static void setActiveMode(int value) {
        activeMode = value;
    }

    public static void setPointer(Callback _pointer) {
        pointer = _pointer;
    }

    public static Callback getPointer() {
        return pointer;
    }

    public static void setSavedBounds(Rectangle _bounds) {
        savedBounds = _bounds;
    }

    public static Rectangle getSavedBounds() {
        return savedBounds;
    }

    public static void setAnchorProvider(NodeView _anchor) {
        anchorProvider = _anchor;
    }

    public static NodeView getAnchorProvider() {
        return anchorProvider;
    }

    public static Frame findFrame(Component child) {
        for (Component parent = child; parent != null; parent = parent.getParent()) {
            if (parent instanceof Frame) {
                return (Frame) parent;
            }
        }
        return null;
    }

    public SearchPopup(BoardView _host, JTextComponent cellText,
                       String instructions, String acceptButtonText, String closeButtonText) {
        resultList = null;
        resultScroll = null;
        searchField = null;
        textComponent = null;
        statusLabel = null;
        acceptButton = null;
        closeButton = null;
        settings = null;
        responseTarget = null;
        suppressSearch = false;
        selectedItem = null;
        mode = 0;
        searchProvider = null;
        lastQuery = null;
        message = null;
        ignoreTextChange = false;
        pendingSelection = false;
        target = null;
        host = null;
        ownerFrame = null;
        host = _host;
        settings = host.getSettings();
        message = new Message(this);
        if (instructions == null) {
            instructions = XorStringDecoder.decode("");
        }
        if (acceptButtonText == null) {
            acceptButtonText = XorStringDecoder.decode("");
        }
        if (closeButtonText == null) {
            closeButtonText = XorStringDecoder.decode("");
        }
        SearchPopup.labelText = instructions;
        SearchPopup.acceptLabel = acceptButtonText;
        SearchPopup.closeLabel = closeButtonText;
        rebuildField(false);
        if (cellText != null) {
            System.err.println(XorStringDecoder.decode(""));
        }
        if (SwingUtilities.isEventDispatchThread()) {
            buildUi();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        buildUi();
                    }
                });
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            } catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
        }
    }

    public SelectableList getResultList() {
        return resultList;
    }

    public void setSearchProvider(SearchProvider _searchProvider) {
        searchProvider = _searchProvider;
    }

    public void setResultRenderer(CellRenderer r) {
        resultList.setCellRenderer(r);
    }

    @Override
    public void onAttached(PacketHandler _target) {
        target = _target;
    }

    public void rebuildField(boolean build) {
        if (textComponent != null) {
            textComponent.removeKeyListener(this);
        }
        if (searchField != null) {
            searchField.removeKeyListener(this);
        }
        if (settings.isFlagSet(37)) {
            textComponent = new TextField(35);
            textComponent.addKeyListener(this);
            textComponent.addTextListener(new TextListener() {
                public void textValueChanged(TextEvent e) {
                    onTextChanged();
                }
            });
            searchField = null;
        } else {
            searchField = new SpellCheckField(35);
            searchField.addKeyListener(this);
            searchField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    onTextChanged();
                }

                public void changedUpdate(DocumentEvent e) {
                    onTextChanged();
                }

                public void removeUpdate(DocumentEvent e) {
                    onTextChanged();
                }
            });
            textComponent = null;
        }
        if (build) {
            buildUi();
        }
    }

    private void onTextChanged() {
        if (ignoreTextChange) {
            return;
        }
        handleKey(null);
    }

    protected void createDialog() {
        Frame f = findFrame(host);
        dialog = new JDialog(f, XorStringDecoder.decode(""), true);
    }

    public void buildUi() {
        createDialog();
        dialog.getContentPane().removeAll();
        dialog.setResizable(false);
        dialog.getContentPane().setLayout(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        int dist = 5;
        if (acceptIcon != null) {
            acceptButton = new JButton(acceptIcon);
            acceptButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
            dist = 0;
        } else {
            acceptButton = new JButton(acceptLabel);
        }
        if (closeIcon != null) {
            closeButton = new JButton(closeIcon);
            closeButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        } else {
            closeButton = new JButton(closeLabel);
        }
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, dist, 5));
        if (textComponent != null) {
            buttonPanel.add(textComponent);
        } else {
            buttonPanel.add(searchField);
        }
        buttonPanel.add(acceptButton);
        buttonPanel.add(closeButton);
        dialog.getContentPane().add(buttonPanel, XorStringDecoder.decode(""));
        statusLabel = new JLabel(labelText);
        statusLabel.setVisible(false);
        dialog.getContentPane().add(statusLabel, XorStringDecoder.decode(""));
        resultList = new SelectableList(this);
        resultList.setDoubleClickSelects(true);
        resultScroll = new JScrollPane(resultList, 20, 31);
        resultScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        resultScroll.setMaximumSize(new Dimension(200, 200));
        resultScroll.setVisible(false);
        dialog.getContentPane().add(resultScroll, XorStringDecoder.decode(""));
        resultList.addKeyListener(this);
        resultList.addMouseListener(this);
        acceptButton.addKeyListener(this);
        closeButton.addKeyListener(this);
        acceptButton.addActionListener(this);
        acceptButton.setActionCommand(XorStringDecoder.decode(""));
        closeButton.addActionListener(this);
        closeButton.setActionCommand(XorStringDecoder.decode(""));
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        dialog.pack();
        dialog.addComponentListener(this);
    }

    public void close() {
        pendingSelection = false;
        dialog.dispose();
        if (responseTarget != null) {
            responseTarget.onPageClosed(message);
        }
        sendCommand((short) 362);
    }

    private void setPendingSelection(boolean bool) {
        if (pendingSelection == bool) {
            return;
        }
        if (mode != 2) {
            return;
        }
        pendingSelection = bool;
        updateTitle();
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 16) {
            setPendingSelection(false);
        }
    }

    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
            case 16: {
                setPendingSelection(true);
                return;
            }
            case 33: {
                if (!resultList.isFocusOwner()) {
                    for (int i = 0; i < 7; ++i) {
                        moveUp(false);
                    }
                    break;
                }
                break;
            }
            case 34: {
                if (!resultList.isFocusOwner()) {
                    for (int i = 0; i < 7; ++i) {
                        moveDown(false);
                    }
                    break;
                }
                break;
            }
            case 38: {
                if (!resultList.isFocusOwner()) {
                    moveUp(true);
                    break;
                }
                break;
            }
            case 40: {
                if (!resultList.isFocusOwner()) {
                    moveDown(true);
                    break;
                }
                break;
            }
            default: {
                handleKey(e);
                break;
            }
        }
        KeyStroke keystroke = KeyStroke.getKeyStrokeForEvent(e);
        if (keystroke.equals(mode1Key)) {
            if (activeMode != 1) {
                close();
                activateMode(1);
            }
            return;
        }
        if (keystroke.equals(mode2Key)) {
            if (activeMode != 2) {
                close();
                activateMode(2);
            }
            return;
        }
        if (keystroke.equals(mode3Key)) {
            if (activeMode != 3) {
                close();
                activateMode(3);
            }
            return;
        }
        updateTitle();
    }

    public void keyTyped(KeyEvent e) {
        handleKey(e);
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
        if (host != null && settings != null) {
            Rectangle r = dialog.getBounds();
            Point p = new Point((int) r.getCenterX(), (int) r.getCenterY());
            SwingUtilities.convertPointFromScreen(p, host);
            settings.selectedIndex = p.x;
            settings.selectionOffset = p.y;
            host.repaintSoon();
        }
    }

    public void componentResized(ComponentEvent e) {
        componentMoved(e);
    }

    public void componentShown(ComponentEvent e) {
    }

    private void access() {
        if (pendingSelection && mode == 2) {
            message.setAction((short) 158);
            message.setSourceItem(selectedItem);
            message.setImmediate(true);
            message.setRecordable(true);
            message.setSender(this);
            Vector theValues = selectedItem.getValues();
            for (int v = 0; v < theValues.size(); ++v) {
                Value theValue = (Value) theValues.get(v);
                Item newTarget = new Item(theValue);
                message.setTargetItem(newTarget);
                target.handleMessage(message);
            }
        }
        if (resultScroll.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty()) {
            Item[] items = (Item[]) resultList.getSelectedItems();
            for (int t = 0; t < items.length; ++t) {
                message.setAction((short) 157);
                message.setSourceItem(selectedItem);
                message.setTargetItem(items[t]);
                message.setMode(mode);
                message.setSubtype((short) 353);
                message.setImmediate(true);
                message.setRecordable(true);
                message.setSender(this);
                if (t == items.length - 1) {
                    message.setLastInBatch(true);
                }
                target.handleMessage(message);
            }
            resultScroll.setVisible(false);
        } else {
            String data;
            if (textComponent != null) {
                data = textComponent.getText();
            } else {
                data = searchField.getText();
            }
            data = data.trim();
            if (data.length() != 0) {
                message.setParentItem(selectedItem);
                message.setSourceItem(selectedItem);
                message.setText(data);
                message.setSender(this);
                if (suppressSearch) {
                    message.setAction((short) 154);
                } else {
                    message.setMode(mode);
                    message.setAction((short) 156);
                }
                message.setImmediate(true);
                message.setRecordable(true);
                target.handleMessage(message);
            }
        }
        close();
    }

    private void sendCommand(short name) {
        if (target != null) {
            message.setSender(this);
            message.setAction(name);
            target.handleMessage(message);
        }
    }

    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        if (action.equals(XorStringDecoder.decode(""))) {
            close();
        }
        if (action.equals(XorStringDecoder.decode(""))) {
            access();
        }
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        updateTitle();
    }

    public void mouseReleased(MouseEvent e) {
    }

    private void updateTitle() {
        if (suppressSearch) {
            return;
        }
        String s = titleBase + XorStringDecoder.decode("");
        if (resultScroll.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty()) {
            s = selectionTitle + XorStringDecoder.decode("");
        }
        if (pendingSelection && mode == 2) {
            s = s + multiTitle + XorStringDecoder.decode("");
        }
        switch (mode) {
            case 1: {
                s += mode1Title;
                break;
            }
            case 2: {
                s += mode2Title;
                break;
            }
            case 3: {
                s += mode3Title;
                break;
            }
        }
        dialog.setTitle(s);
    }

    private void moveUp(boolean cycle) {
        if (resultList.getItemCount() > 0) {
            resultList.requestFocus();
            int sel = resultList.getSelectedIndex();
            if (!(cycle || sel != 0)) {
                return;
            }
            if (sel == -1 || sel == 0) {
                sel = resultList.getItemCount();
            }
            --sel;
            resultList.selectIndex(sel);
            Rectangle r = resultList.getCellBounds(sel, sel);
            resultList.scrollRectToVisible(r);
        }
    }

    private void moveDown(boolean cycle) {
        if (resultList.getItemCount() > 0) {
            resultList.requestFocus();
            int sel = resultList.getSelectedIndex();
            if (!(cycle || sel != resultList.getItemCount() - 1)) {
                return;
            }
            if (sel == -1 || sel == resultList.getItemCount() - 1) {
                sel = -1;
            }
            ++sel;
            resultList.selectIndex(sel);
            Rectangle r = resultList.getCellBounds(sel, sel);
            resultList.scrollRectToVisible(r);
        }
    }

    private int computeListHeight() {
        int h = 0;
        if (resultList.getItemCount() > 0) {
            h = resultList.getPreferredSize().height / resultList.getItemCount();
        }
        if (resultList.getItemCount() < 7) {
            h *= resultList.getItemCount();
        } else {
            h *= 7;
        }
        return h;
    }

    private void updateAcceptButton() {
        String theText;
        if (textComponent != null) {
            theText = textComponent.getText();
        } else {
            theText = searchField.getText();
        }
        if (theText.trim().length() > 0) {
            acceptButton.setEnabled(true);
        } else {
            acceptButton.setEnabled(false);
        }
    }

    private void copySelectionToField() {
        if (!resultScroll.isVisible()) {
            return;
        }
        String text = XorStringDecoder.decode("");
        Item[] items = (Item[]) resultList.getSelectedItems();
        for (int i = 0; i < items.length; ++i) {
            if (text.length() > 0) {
                text = text + XorStringDecoder.decode("");
            }
            text = text + items[i].getName();
        }
        if (text.length() == 0) {
            return;
        }
        ignoreTextChange = true;
        if (textComponent != null) {
            textComponent.setText(text);
        } else {
            searchField.setText(text);
        }

        // re-enable searching shortly after the programmatic text change
        new Thread() {
            public void run() {
                try {
                    sleep(20);
                } catch (InterruptedException ie) {
                }
                ignoreTextChange = false;
            }
        }.start();
    }

    public void handleKey(final KeyEvent e) {
        String s;
        if (textComponent != null) {
            s = textComponent.getText();
        } else {
            s = searchField.getText();
        }
        if (e != null) {
            switch (e.getKeyCode()) {
                case 10: {
                    if (e.getSource().equals(closeButton)) {
                        close();
                    } else if (e.getSource().equals(acceptButton) ||
                            e.getSource().equals(textComponent) ||
                            e.getSource().equals(searchField)) {
                        access();
                    }
                    return;
                }
                case 27: {
                    close();
                    return;
                }
            }
        }
        updateAcceptButton();
        updateTitle();
        if (s.trim().length() == 0) {
            resultList.removeAll();
            resultScroll.setVisible(false);
            statusLabel.setVisible(false);
            dialog.pack();
            lastQuery = XorStringDecoder.decode("");
            return;
        }
        boolean textHasFocus;
        if (textComponent != null) {
            textHasFocus = textComponent.hasFocus();
        } else {
            textHasFocus = searchField.hasFocus();
        }
        if (!(suppressSearch || s.equals(lastQuery) || !(textHasFocus || e == null))) {
            lastQuery = s;
            if (searchProvider == null || s.trim().length() < 1) {
                return;
            }
            final String query = s;
            searchProvider.search(query, selectedItem.getScope(), new SearchProvider.InstantSearchCallback() {
                public void showResults(Vector results, boolean reset) {
                    if (textComponent != null) {
                        if (textComponent.getText().length() == 0) {
                            return;
                        }
                    } else if (searchField.getText().length() == 0) {
                        return;
                    }
                    final Vector copy = (Vector) results.clone();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (reset){
                                resultList.removeAll();
                            }

                            for (Enumeration e = copy.elements(); e.hasMoreElements(); ) {
                                Item item = (Item) e.nextElement();
                                resultList.addItem(item);
                            }
                            if (resultList.getItemCount() <= 0) {
                                statusLabel.setVisible(false);
                                resultScroll.setVisible(false);
                            } else {
                                statusLabel.setVisible(true);
                                resultScroll.setVisible(true);
                                updateTitle();
                                int listHeight = computeListHeight();
                                Rectangle bounds = resultScroll.getBounds();
                                listHeight += 4;
                                bounds.height = listHeight;
                                resultScroll.setPreferredSize(bounds.getSize());
                            }
                            dialog.pack();
                            centerDialog();
                        }
                    });
                }

                public void clearResults() {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            resultList.removeAll();
                            statusLabel.setVisible(false);
                            resultScroll.setVisible(false);
                            updateTitle();
                            dialog.pack();
                            centerDialog();
                        }
                    });
                }
            });
        }
    }

    private void centerDialog() {
        DialogPlacer.fitOnScreen(dialog, dialog.getBounds());
    }

    private void activateMode(int mode) {
        if (pointer == null) {
            return;
        }
        activeMode = mode;
        pointer.setMode(mode);

        int xVec = 0;
        int yVec = 0;
        if (mode == 1) {
            yVec = 1;
        } else if (mode == 2) {
            yVec = -1;
        } else if (mode == 3) {
            xVec = -1;
        }
        Point targetPoint = null;
        if (anchorProvider != null) {
            targetPoint = new Point((int) anchorProvider.getCenterX(), (int) anchorProvider.getCenterY());
        } else {
            targetPoint = savedBounds.getLocation();
            targetPoint.x += savedBounds.width / 2;
            targetPoint.y += savedBounds.height / 2;
        }
        targetPoint.x += savedBounds.width / 4 * xVec;
        targetPoint.y += savedBounds.height / 4 * yVec;
        pointer.setLocation(targetPoint.x, targetPoint.y);
        host.dispatchNotice(pointer);
    }

    @Override
    public void deliver(final Message m) {
        Object value = m.getSource();
        if (value instanceof ViewEventListener) {
            responseTarget = (ViewEventListener) value;
        }
        m.copyTo(message);
        message.setSender(this);
        switch (message.getCommand()) {
            case 255: {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        statusLabel.setVisible(false);
                        resultScroll.setVisible(false);
                        lastQuery = null;
                        switch (message.getAction()) {
                            case 154: {
                                ignoreTextChange = true;
                                if (textComponent != null) {
                                    textComponent.setText(message.getItem().getName());
                                    textComponent.selectAll();
                                } else {
                                    searchField.setText(message.getItem().getName());
                                    searchField.selectAll();
                                }
                                suppressSearch = true;
                                selectedItem = message.getItem();
                                dialog.setTitle(hintTitle);

                                new Thread() {
                                    public void run() {
                                        try {
                                            sleep(20);
                                        } catch (InterruptedException ie) {
                                        }
                                        ignoreTextChange = false;
                                    }
                                }.start();
                                break;
                            }
                            case 156: {
                                String text = XorStringDecoder.decode("");
                                Object theValue = m.getValue();
                                if (!(theValue == null || !(theValue instanceof String))) {
                                    text = (String) theValue;
                                }
                                if (textComponent != null) {
                                    textComponent.setText(text);
                                } else {
                                    searchField.setText(text);
                                }
                                suppressSearch = false;
                                selectedItem = message.getItem();
                                mode = message.getMode();
                                updateTitle();
                                break;
                            }
                            default: {
                                return;
                            }
                        }
                        updateAcceptButton();
                        dialog.pack();
                        Rectangle bounds = dialog.getBounds();
                        Point target = new Point(m.getX(), m.getY());
                        SwingUtilities.convertPointToScreen(target, m.getComponent());
                        bounds.translate(target.x - (int) bounds.getCenterX(), target.y - (int) bounds.getCenterY());
                        dialog.setBounds(bounds);

                        centerDialog();
                        dialog.setVisible(true);

                        if (textComponent != null) {
                            textComponent.requestFocus();
                        } else {
                            searchField.requestFocus();
                        }
                    }
                });
                break;
            }
            case 363: {
                close();
                break;
            }
            case 1261: {
                if (message.getAction() == 1263) {
                    copySelectionToField();
                }
                if (message.getAction() == 1265) {
                    access();
                }
                break;
            }
        }
    }

    static {
        closeIcon = null;
        titleBase = XorStringDecoder.decode("");
        mode2Title = XorStringDecoder.decode("");
        mode1Title = XorStringDecoder.decode("");
        mode3Title = XorStringDecoder.decode("");
        selectionTitle = XorStringDecoder.decode("");
        multiTitle = XorStringDecoder.decode("");
        hintTitle = XorStringDecoder.decode("");
        mode2Key = null;
        mode3Key = null;
        mode1Key = null;
        pointer = null;
        savedBounds = null;
        anchorProvider = null;
        activeMode = 0;
    }
}
