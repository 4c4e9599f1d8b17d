package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.ui.widget.CellRenderer;
import com.evnorex.ui.widget.SearchPopup;
import com.evnorex.ui.widget.SearchProvider;
import com.evnorex.ui.widget.SelectableList;
import com.evnorex.events.Callback;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.events.ViewEventListener;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.spellcheck.SpellCheckField;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.ThemeColors;
import com.evnorex.personal.view.dialogs.widgets.IconButton;
import com.evnorex.personal.view.dialogs.widgets.MoveHandler;
import com.evnorex.personal.view.dialogs.widgets.OutlinedLabel;
import com.evnorex.personal.view.dialogs.widgets.SmallButton;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.tags.Tag;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Borderless edit-in-place popup for naming thoughts, with an instant search
 * dropdown of matching thoughts, and for editing link labels.
 */
public final class InstantSearchPopup extends EscapeDialog implements PacketHandler, KeyListener, ComponentListener {

    static final Logger LOG = LoggerFactory.getLogger(InstantSearchPopup.class);

    Box topRow;
    Component leftSpacer;
    Box inputRow;
    Box buttonRow;
    JPanel dropdownPanel;
    Component rightSpacer;
    Area popupShape = null;
    double arcRadius;
    int gap, spacing;

    private final static int MAX_VISIBLE_ROWS = 7;

    private BoardView parentWindow;
    private Message actionState = null;

    JLabel titleLabel;
    protected int searchMode;
    private boolean shiftDown;

    private JScrollPane scrollPane = null;
    private SelectableList resultList;
    private String lastSearchText;
    private boolean canEdit = true;
    private SearchProvider searchService = null;
    JButton saveButton;
    JButton cancelButton;
    String initialText;
    public static final Item DEFAULT_FILTER = new Item();
    private static Item currentFilter = DEFAULT_FILTER;
    public static Item focusedItem = null;
    private Vector<String> pendingNames;
    public static Vector<Tag> selectedTags = new Vector<Tag>();
    protected Item selectedItem;
    private PacketHandler listener = null;
    private ViewEventListener pendingListener = null;
    private Connection2 currentSource;
    JButton menuButton;
    JButton addButton;
    private String committedText;

    private static boolean popupVisible = false;

    // when editing a selected item
    protected boolean showingItem = false;
    private boolean updatingText = false;
    private boolean tagMode = false;
    private ActionHelper[] menuActions = null;
    private MainWindow mainWindow = null;
    private boolean useAwt = false;

    public boolean isCreatingNew() {
        return tagMode;
    }

    private JTextField searchField;
    private TextField awtSearchField;

    private void updateTitle() {

        String current = titleLabel.getText();

        String title = SearchPopup.titleBase + XorStringDecoder.decodeWithCallerKey("");

        if (scrollPane.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty()) {
            title = SearchPopup.selectionTitle + XorStringDecoder.decodeWithCallerKey("");
        }

        if (shiftDown && searchMode == 2) {
            title += SearchPopup.multiTitle + XorStringDecoder.decodeWithCallerKey("");
        }

        if (!showingItem) {
            switch (searchMode) {
                case 1:
                    title += SearchPopup.mode1Title;
                    break;
                case 2:
                    title += SearchPopup.mode2Title;
                    break;
                case 3:
                    title += SearchPopup.mode3Title;
                    break;
            }
        } else {
            title = tagMode ? prefs.getString(XorStringDecoder.decodeWithCallerKey("")) : SearchPopup.hintTitle;
        }

        if (!title.equals(current)) {
            final String finalTitle = title;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    titleLabel.setText(finalTitle);
                    topRow.validate();
                    inputRow.validate();
                    buttonRow.validate();
                    resizePopup();
                    repaint();
                }
            });
        }
    }

    protected final class BackgroundPanel extends JPanel {
        public BackgroundPanel() {
            if (useTranslucency())
                setOpaque(false);
            else
                setOpaque(true);
        }

        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                 RenderingHints.VALUE_ANTIALIAS_ON);

            g2d.setColor(ThemeColors.popupFill);
            g2d.fill(popupShape);
            g2d.setColor(ThemeColors.borderColor);
            g2d.draw(popupShape);
        }
    }

    private LocaleStrings prefs;

    public InstantSearchPopup(BoardView view, String initialText, MainWindow mainWindow) {
        super(SearchPopup.findFrame(view), true);

        useAwt = mainWindow.getCache().isFlagSet(37);
        prefs = LocaleStrings.getInstance();
        pendingNames = new Vector<String>();
        registerEscape();
        parentWindow = view;
        this.mainWindow = mainWindow;

        this.initialText = initialText;

        actionState = new Message(this);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        setUndecorated(true);

        if (useTranslucency())
            setBackground(new Color(0, 0, 0, 0));
        else
            setBackground(new Color(getBackground().getRGB()));

        if (DialogHelper.isNativeMode())
            getRootPane().putClientProperty(XorStringDecoder.decodeWithCallerKey(""), Boolean.FALSE);

        getContentPane().setLayout((null));

        final JPanel backPanel = new BackgroundPanel();
        backPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        getContentPane().add(backPanel);

        MoveHandler handler = new MoveHandler(this);
        handler.attachListeners(backPanel);

        JPanel insetPanel = new JPanel();
        backPanel.add(insetPanel);

        if (useTranslucency())
            insetPanel.setOpaque(false);
        else
            insetPanel.setOpaque(true);

        insetPanel.setLayout(new BoxLayout(insetPanel, BoxLayout.Y_AXIS));

        topRow = Box.createHorizontalBox();
        inputRow = Box.createHorizontalBox();
        buttonRow = Box.createHorizontalBox();

        gap = 4;
        spacing = 4;

        insetPanel.add(Box.createVerticalStrut(spacing));
        insetPanel.add(topRow);
        insetPanel.add(Box.createVerticalStrut(spacing));
        insetPanel.add(inputRow);
        insetPanel.add(Box.createVerticalStrut(spacing));
        insetPanel.add(buttonRow);
        insetPanel.add(Box.createVerticalStrut(spacing));

        titleLabel = new OutlinedLabel(initialText);

        topRow.add(Box.createHorizontalStrut(gap));
        topRow.add(titleLabel);

        rightSpacer = Box.createHorizontalGlue();

        topRow.add(Box.createHorizontalStrut(gap));
        topRow.add(rightSpacer);

        awtSearchField = null;
        searchField = null;

        if (useAwt) {
            awtSearchField = new TextField(30);
            awtSearchField.addKeyListener(this);
        } else {
            searchField = new SpellCheckField(30);
            searchField.getDocument().addDocumentListener(new DocumentListener() {
                public void removeUpdate(DocumentEvent e) {
                    onTextChanged();
                }

                public void changedUpdate(DocumentEvent e) {
                    onTextChanged();
                }

                public void insertUpdate(DocumentEvent e) {
                    onTextChanged();
                }
            });
            searchField.addKeyListener(this);
        }

        inputRow.add(Box.createHorizontalStrut(gap));
        if (awtSearchField != null)
            inputRow.add(awtSearchField);
        else
            inputRow.add(searchField);
        inputRow.add(Box.createHorizontalStrut(gap));

        ImageIcon saveIcon = new ImageIcon(Launcher.getBaseDir() + XorStringDecoder.decodeWithCallerKey(""));
        saveButton = new IconButton(saveIcon);
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                commit();
            }
        });

        ImageIcon cancelIcon = new ImageIcon(Launcher.getBaseDir() + XorStringDecoder.decodeWithCallerKey(""));
        cancelButton = new IconButton(cancelIcon);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hidePopup(true);
            }
        });

        inputRow.add(saveButton);
        inputRow.add(Box.createHorizontalStrut(gap / 2));
        inputRow.add(cancelButton);
        inputRow.add(Box.createHorizontalStrut(gap));

        menuButton = new SmallButton(prefs.getString(XorStringDecoder.decodeWithCallerKey("")));
        addButton = new SmallButton(prefs.getString(XorStringDecoder.decodeWithCallerKey("")));
        setButtons(true, true);

        dropdownPanel = new JPanel() {
            // paints everything outside the popup shape
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D g2d = (Graphics2D) g;
                Area background = new Area(new Rectangle2D.Double(0, 0, getWidth() - 1,
                                                                  getHeight() - 1));
                background.subtract(popupShape.createTransformedArea(
                        AffineTransform.getTranslateInstance(-getX(), -getY())));
                g2d.setColor(ThemeColors.dropdownFill);
                g2d.fill(background);
                g2d.setColor(ThemeColors.borderColor);
                g2d.draw(background);
            }
        };

        if (useTranslucency())
            dropdownPanel.setOpaque(false);
        else
            dropdownPanel.setOpaque(true);
        getContentPane().add(dropdownPanel);

        resultList = new SelectableList(this);
        resultList.setMultiSelect(true);

        scrollPane = new JScrollPane(resultList,
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        scrollPane.setMaximumSize(new Dimension(200,
                                                200));
        scrollPane.setVisible(false);

        resultList.addKeyListener(this);

        dropdownPanel.setLayout(new BoxLayout(dropdownPanel, BoxLayout.Y_AXIS));
        Box tagRow = Box.createHorizontalBox();
        tagRow.add(Box.createHorizontalStrut(gap));
        JLabel selectTag = new OutlinedLabel(prefs.getString(XorStringDecoder.decodeWithCallerKey("")));
        tagRow.add(selectTag);
        tagRow.add(Box.createHorizontalGlue());
        dropdownPanel.add(Box.createVerticalStrut(spacing));
        dropdownPanel.add(tagRow);
        dropdownPanel.add(Box.createVerticalStrut(spacing));

        Box listRow = Box.createHorizontalBox();
        listRow.add(Box.createHorizontalStrut(gap));
        listRow.add(scrollPane);
        scrollPane.setBorder(BorderFactory.createEtchedBorder());
        Dimension maxSize = scrollPane.getMaximumSize();
        maxSize.width = 1000;
        scrollPane.setMaximumSize(maxSize);
        listRow.add(Box.createHorizontalStrut(gap));
        dropdownPanel.add(listRow);

        // without translucency the dropdown lines up with the input row
        int edge = gap;
        if (!useTranslucency()) {
            edge = 0;
        }
        dropdownPanel.add(Box.createGlue());

        Dimension pen = backPanel.getPreferredSize();
        pen.width *= 3;
        backPanel.setBounds(0, 0, pen.width, pen.height);

        getContentPane().setComponentZOrder(backPanel, 0);
        getContentPane().setComponentZOrder(dropdownPanel, 1);

        pack();
        resizePopup();

        setLocationRelativeTo(SearchPopup.findFrame(parentWindow));

        pen = dropdownPanel.getPreferredSize();
        pen.height = buttonRow.getHeight() + spacing;
        dropdownPanel.setBounds(edge, buttonRow.getY(), buttonRow.getWidth() - edge * 2, pen.height);
        dropdownPanel.setPreferredSize(pen);
        dropdownPanel.setVisible(false);

        this.addComponentListener(this);

        addButton.setEnabled(canEdit);
        addButton.addKeyListener(new KeyListener() {
            public void keyReleased(KeyEvent e) { }

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    commit();
                }
            }

            public void keyTyped(KeyEvent e) { }
        });

        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Vector<Tag> tags = getCurrentFilter() == DEFAULT_FILTER ? selectedTags :
                                   (Vector) ModelFacade.getInstance(mainWindow).listColorsSorted(getCurrentFilter().getId());
                new TagSelectDialog(mainWindow, InstantSearchPopup.this, tags,
                                    leftSpacer.getWidth() + gap * 2
                                    + menuButton.getWidth(),
                                    topRow.getHeight() + inputRow.getHeight() +
                                    buttonRow.getHeight() + spacing * 3) {
                    @Override
                    public void onTagToggled(ColorEntry tag, boolean add) {
                        Item current = getCurrentFilter();
                        if (current == DEFAULT_FILTER) {
                            if (add)
                                ((Vector) selectedTags).add(tag);
                            else
                                selectedTags.remove(tag);
                        } else {
                            ModelFacade tagger = new ModelFacade(mainWindow);

                            tagger.removeTag(tag.getId(), current.getId());
                        }
                    }
                };
            }
        });

        menuButton.addKeyListener(new KeyListener() {
            public void keyReleased(KeyEvent e) { }

            public void keyTyped(KeyEvent e) { }

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    commit();
                }
            }
        });

        menuButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (tagMode) {
                    menuActions = ItemFactory.createLinkActions(currentSource);
                } else if (menuActions == null) {
                    menuActions = ItemFactory.createActions(getCurrentFilter() == DEFAULT_FILTER ? null : getCurrentFilter().getId(), false, false);
                }

                new DropdownPopup(InstantSearchPopup.this, menuActions, leftSpacer.getWidth() + gap,
                                  topRow.getHeight() + inputRow.getHeight() + buttonRow.getHeight() +
                                  spacing * 3);
            }
        });

        addComponentListener(this);
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
        if (parentWindow != null && parentWindow.getDisplayOptions() != null) {
            Rectangle searchBounds = awtSearchField != null ? awtSearchField.getBounds() : searchField.getBounds();
            Point origin = new Point((int) searchBounds.getCenterX(), (int) searchBounds.getCenterY());
            Component searcher = awtSearchField != null ? awtSearchField : searchField;
            SwingUtilities.convertPointToScreen(origin, searcher);
            SwingUtilities.convertPointFromScreen(origin, parentWindow);
            parentWindow.getDisplayOptions().setBounds(origin.x, origin.y);
            parentWindow.updateView();
        }
    }

    private boolean useTranslucency() {
        if (Launcher.supportsTranslucency() && !useAwt)
            return true;
        return false;
    }

    private void refreshBounds() {
        DialogPlacer.fitOnScreen(this, getBounds());
    }

    protected void commit() {
        submit(true);
    }

    private void onTextChanged() {
        if (updatingText)
            return;

        updateResults(null);
    }

    @Override
    public void setVisible(boolean visible) {
        popupVisible = visible;
        if (visible) {
            boolean alwaysOnTop = SearchPopup.findFrame(parentWindow).isAlwaysOnTop();
            if (alwaysOnTop | (mainWindow.isShownAsTool() || mainWindow.isFullScreen() || mainWindow.getDockSide() != -1)) {
                DialogHelper.setAlwaysOnTop((Window) this, true);
            }

            mainWindow.addDialog(this);
        }
        super.setVisible(visible);
    }

    private void registerEscape() {
        AbstractAction adapter = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                hidePopup(true);
            }
        };
        getRootPane().registerKeyboardAction(adapter,
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                             javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void hidePopup(boolean clear) {
        committedText = awtSearchField != null ? awtSearchField.getText() : searchField.getText();

        dropdownPanel.setVisible(false);
        popupVisible = false;
        mainWindow.removeDialog(this);
        if (pendingListener != null)
            pendingListener.onMessageReceived(actionState);
        sendCommand((short) 362);
        layoutPopup();
        if (clear)
            committedText = XorStringDecoder.decodeWithCallerKey("");
    }

    protected Area buildShape(boolean chop) {
        double radius = ThemeColors.cornerRadius;
        if (!useTranslucency())
            radius = 0;

        int excess = 0;
        int border = 0;
        if (!chop) {
            excess = -1;
            border = 3;
        }

        Rectangle pen = topRow.getBounds();
        pen.width -= rightSpacer.getWidth();

        if (!useTranslucency())
            pen.width = inputRow.getBounds().width;
        pen.y -= spacing; // have to rise above the border to join
        pen.height += spacing * 4; // and span down into border join below

        Area area = new Area(new RoundRectangle2D.Double(pen.x + excess, pen.y + excess,
                                                         pen.width + border, pen.height + border,
                                                         radius, radius));

        pen = inputRow.getBounds();
        pen.y -= spacing + 1;
        pen.height += spacing * 2 + 1;
        area.add(new Area(new RoundRectangle2D.Double(pen.x + excess, pen.y + excess,
                                                      pen.width + border, pen.height + border,
                                                      radius, radius)));

        pen = buttonRow.getBounds();
        pen.width -= leftSpacer.getWidth();
        pen.x += leftSpacer.getWidth();
        pen.y -= spacing * 3;
        pen.height += spacing * 4 - 1;
        if (!useTranslucency() && !dropdownPanel.isVisible()) {
            pen.x = inputRow.getBounds().x;
            pen.width = inputRow.getBounds().width;
        }

        LOG.debug(XorStringDecoder.decodeWithCallerKey("") + pen);
        area.add(new Area(new RoundRectangle2D.Double(pen.x + excess, pen.y + excess,
                                                      pen.width + border, pen.height + border,
                                                      radius, radius)));

        return area;
    }

    public void setCellRenderer(CellRenderer renderer) {
        resultList.setCellRenderer(renderer);
    }

    private void resizePopup() {
        popupShape = buildShape(true);

        Dimension s = dropdownPanel.getPreferredSize();

        int height = s.height + dropdownPanel.getY();

        s = popupShape.getBounds().getSize();
        s.width += 1;
        s.height = height;

        if (!getSize().equals(s)) {
            setSize(s);
        }

    }

    public void componentResized(ComponentEvent e) {
        resizePopup();
        componentMoved(e);
    }

    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void paint(Graphics g) {
        if (DialogHelper.isNativeMode()) {
            g.clearRect(0, 0, getWidth(), getHeight());
        }

        super.paint(g);
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Handles a key event (or a document change when the event is null) and starts
     * an instant search for the typed text.
     */
    public void updateResults(final KeyEvent e) {
        String current = XorStringDecoder.decodeWithCallerKey("");
        if (awtSearchField != null)
            current = awtSearchField.getText();

        // the AWT field has not applied the key yet
        if (useAwt) {
            if (org.apache.commons.c.k.k(String.valueOf(e.getKeyChar()))) {
                current += String.valueOf(e.getKeyChar());
            } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && current.length() > 0) {
                current = current.substring(0, current.length() - 1);
            }
        }

        String text = awtSearchField != null ? current : searchField.getText();

        if (e != null) {
            switch (e.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    if (e.getSource().equals(cancelButton)) {
                        hidePopup(true);
                    } else if (e.getSource().equals(saveButton)
                            || e.getSource().equals(awtSearchField)
                            || e.getSource().equals(searchField)) {
                        submit(true);
                    }
                    return;

                case KeyEvent.VK_ESCAPE:
                    hidePopup(true);
                    return;
            }
        }

        if (text.trim().length() == 0 && !showingItem) {
            resultList.removeAll();

            scrollPane.setVisible(false);

            dropdownPanel.setVisible(false);

            lastSearchText = XorStringDecoder.decodeWithCallerKey("");
            onItemSelected(DEFAULT_FILTER);
            layoutPopup();
            return;
        }

        boolean focused = awtSearchField != null ? awtSearchField.hasFocus() : searchField.hasFocus();

        if (showingItem || text.equals(lastSearchText) || (!focused && e != null)) {
            return;
        }
        lastSearchText = text;

        if (searchService == null)
            return;

        if (text.trim().length() < 1) {
            return;
        }

        final String searchText = text;
        searchService.search(searchText, selectedItem.getId(), new SearchProvider.InstantSearchCallback() {

            @Override
            public void onComplete() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        dropdownPanel.setVisible(false);
                        resultList.removeAll();
                        scrollPane.setVisible(false);

                        refreshBounds();
                        onItemSelected(DEFAULT_FILTER);
                    }
                });
            }

            @Override
            public synchronized void showResults(final Vector results, final boolean replace) {
                String typed = awtSearchField != null ? awtSearchField.getText() : searchField.getText();

                if (typed.length() == 0) {
                    onItemSelected(DEFAULT_FILTER);
                    return;
                }

                final Vector copy = (Vector) results.clone();

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (replace) {
                            resultList.removeAll();
                        }

                        for (Enumeration enumeration = copy.elements(); enumeration.hasMoreElements(); ) {
                            Item item = (Item) enumeration.nextElement();
                            resultList.addItem(item);
                        }

                        if (resultList.getItemCount() <= 0) {
                            dropdownPanel.setVisible(false);
                            scrollPane.setVisible(false);

                            layoutPopup();
                        } else {
                            scrollPane.setVisible(true);
                            dropdownPanel.setVisible(true);
                            updateTitle();
                            layoutPopup();
                        }

                        refreshBounds();

                        if (resultList.getSelectedIndex() < 0) {
                            onItemSelected(DEFAULT_FILTER);
                        }
                    }
                });
            }
        });
    }

    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_PAGE_UP:
                if (!resultList.isFocusOwner()) {
                    for (int i = 0; i < MAX_VISIBLE_ROWS; i++) {
                        selectPrevious(false);
                    }
                }
                break;
            case KeyEvent.VK_PAGE_DOWN:
                if (!resultList.isFocusOwner()) {
                    for (int i = 0; i < MAX_VISIBLE_ROWS; i++) {
                        selectNext(false);
                    }
                }
                break;
            case KeyEvent.VK_UP:
                if (!resultList.isFocusOwner()) {
                    selectPrevious(true);
                }
                break;
            case KeyEvent.VK_DOWN:
                if (!resultList.isFocusOwner()) {
                    selectNext(true);
                }
                break;
            case KeyEvent.VK_SHIFT:
                shiftDown = true;
                updateTitle();
                return;
            default:
                updateResults(e);
        }

        KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);

        if (keyStroke.equals(SearchPopup.mode1Key)
                && searchMode != 1) {
            hidePopup(false);
            setMode(1);
        } else if (keyStroke.equals(SearchPopup.mode2Key)
                && searchMode != 2) {
            hidePopup(false);
            setMode(2);
        } else if (keyStroke.equals(SearchPopup.mode3Key)
                && searchMode != 3) {
            hidePopup(false);
            setMode(3);
        }
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
            if (shiftDown) {
                shiftDown = false;
                if (searchMode == 2) {
                    updateTitle();
                }
            }
        }
    }

    protected void submit(final boolean hide) {
        if (shiftDown && searchMode == 2) {
            actionState.setCommand((short) 158);
            actionState.setParentItem(selectedItem);
            actionState.setConfirmed(true);
            actionState.setSuccess(true);
            actionState.setSender(this);

            Vector values = selectedItem.getChildren();
            for (int i = 0; i < values.size(); i++) {
                Item child = new Item((Value) values.get(i));

                actionState.setChildItem(child);

                listener.deliver(actionState);
            }
        }

        // at least one suggestion selected
        if (scrollPane.isVisible() && resultList.isEnabled() && !resultList.isSelectionEmpty()) {
            Item[] selected = (Item[]) resultList.getSelectedItems();

            for (int i = 0; i < selected.length; i++) {
                actionState.setCommand((short) 157);
                actionState.setParentItem(selectedItem);
                actionState.setChildItem(selected[i]);
                actionState.setSearchMode(searchMode);
                actionState.setSubtype((short) 353);
                actionState.setConfirmed(true);
                actionState.setSuccess(true);
                actionState.setSender(this);

                if (i == selected.length - 1) {
                    actionState.setLast(true);
                }

                listener.deliver(actionState);
            }

            scrollPane.setVisible(false);
        } else {
            final String value = awtSearchField != null ? awtSearchField.getText().trim() : searchField.getText().trim();
            if (value.length() != 0 || tagMode) {
                actionState.setTargetItem(selectedItem);
                actionState.setParentItem(selectedItem);
                actionState.setText(value);
                actionState.setSender(this);

                if (!showingItem) {
                    actionState.setSearchMode(searchMode);

                    actionState.setCommand((short) 156);

                    String content = awtSearchField != null ? awtSearchField.getText() : searchField.getText();
                    String spaced = Document2.normalize(content);

                    pendingNames.clear();

                    String names[] = spaced.split(XorStringDecoder.decodeWithCallerKey(""));
                    for (int i = 0; i < names.length; i++) {
                        names[i] = names[i].trim();
                        if (names[i].length() != 0) {
                            if (names[i].startsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                                names[i] = selectedItem.getName() + names[i];
                            } else if (names[i].endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
                                names[i] = names[i] + XorStringDecoder.decodeWithCallerKey("") + selectedItem.getName();
                            }
                        }
                    }

                    pendingNames.addAll(Arrays.asList(names));

                    actionState.setConfirmed(true);
                    actionState.setSuccess(true);

                    listener.deliver(actionState);
                } else {
                    if (!tagMode) {
                        actionState.setCommand((short) 154);
                        actionState.setConfirmed(true);
                        actionState.setSuccess(true);

                        listener.deliver(actionState);

                    } else {
                        ModelFacade facade = ModelFacade.getInstance(mainWindow);
                        ItemRecord record = facade.getSummary(currentSource);
                        facade.setLabel(record.id, awtSearchField != null ? awtSearchField.getText() : searchField.getText(), true);
                    }

                    // update open editors once the change has been applied
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            Object target = null;
                            Value brain = null;
                            Value pin = null;

                            if (tagMode) {
                                target = currentSource;
                                brain = ValueUtil.extractValue(currentSource);

                                pin = currentSource.getFromId();
                            } else if (selectedItem != null) {
                                target = selectedItem;
                                brain = selectedItem.getId();
                            }

                            if (mainWindow.findPageDialog(brain) != null) {
                                ((ThoughtEditPanel) mainWindow.findPageDialog(brain).getContentPane()).setNameText(value);
                            } else if (pin != null && mainWindow.findPageDialog(pin) != null) {
                                ((ThoughtEditPanel) mainWindow.findPageDialog(pin).getContentPane()).setNameText(value);
                            }
                            if (ItemFactory.getActiveThought().equals(target)) {
                                mainWindow.setTitle(value);
                            }
                        }
                    }, 500);
                }
            }
        }

        hidePopup(hide);
    }

    private void setMode(int mode) {
        if (SearchPopup.getPointer() == null)
            return;

        SearchPopup.setActiveMode(mode);

        SearchPopup.getPointer().setMode(mode);
        SearchPopup.getPointer().setAnchor(selectedItem);

        this.searchMode = mode;

        topRow.invalidate();
        inputRow.validate();
        buttonRow.validate();
        this.repaint();

        Callback cb;

        int dx = 0;
        int dy = 0;

        Point position = null;

        if (mode == 1) {
            dy = 1;
        } else if (mode == 2) {
            dy = -1;
        } else if (mode == 3) {
            dx = -1;
        }

        NodeView pen = parentWindow.getFirstPanel().viewFor(selectedItem.getId());
        SearchPopup.setAnchorProvider(pen);

        Rectangle bounds = SearchPopup.getSavedBounds();

        cb = SearchPopup.getPointer();

        // point at the node, or at the center of the view when there is none
        if (pen != null) {
            position = new Point((int) pen.getCenterX(), (int) pen.getCenterY());
        } else {
            position = bounds.getLocation();
            position.x += bounds.width / 2;
            position.y += bounds.height / 2;
        }

        position.x += (bounds.width / 4 * dx);
        position.y += (bounds.height / 4 * dy);

        cb.setLocation(position.x, position.y);

        parentWindow.dispatchNotice(cb);
    }

    private void layoutPopup() {
        int extent = 0;
        if (dropdownPanel.isVisible()) {
            extent = computeListHeight();
            extent += 4;
        } else {
            extent = -(spacing + 2);
        }

        Rectangle bounds = scrollPane.getBounds();

        bounds.height = extent;

        Dimension pen = dropdownPanel.getSize();

        scrollPane.setPreferredSize(bounds.getSize());

        bounds.height += inputRow.getHeight() + spacing;
        Rectangle bounds2 = dropdownPanel.getBounds();
        bounds2.height = bounds.height;
        dropdownPanel.setBounds(bounds2);
        dropdownPanel.setPreferredSize(bounds2.getSize());

        if (!pen.equals(bounds.getSize())) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    resizePopup();
                    repaint();
                }
            });
        }
    }

    private int computeListHeight() {
        int itemExtent = 0;

        if (resultList.getItemCount() > 0) {
            itemExtent = resultList.getPreferredSize().height / resultList.getItemCount();
        }

        return resultList.getItemCount() < MAX_VISIBLE_ROWS ? (itemExtent * resultList.getItemCount()) : (itemExtent * MAX_VISIBLE_ROWS);
    }

    @Override
    public void onAttached(PacketHandler handler) {
        listener = handler;
    }

    private void sendCommand(short command) {
        if (listener != null) {
            actionState.setSender(this);
            actionState.setCommand(command);
            listener.deliver(actionState);
        }
    }

    private void selectNext(boolean loopOver) {
        if (resultList.getItemCount() > 0) {

            resultList.requestFocus();

            int current = resultList.getSelectedIndex();

            if (!loopOver) {
                if (current == resultList.getItemCount() - 1) {
                    return;
                }
            }

            if (current == -1 || current == (resultList.getItemCount() - 1)) {
                current = -1;
            }

            current++;

            resultList.selectIndex(current);
            resultList.scrollRectToVisible(resultList.getCellBounds(current, current));

            onItemSelected((Item) resultList.getItem(current));
        }
    }

    private void selectPrevious(boolean loopOver) {
        if (resultList.getItemCount() > 0) {
            resultList.requestFocus();
            int current = resultList.getSelectedIndex();

            if (!loopOver) {
                if (current == 0) {
                    return;
                }
            }

            if (current == -1 || current == 0) {
                current = resultList.getItemCount(); // will make lower
            }

            current--;

            resultList.selectIndex(current);
            resultList.scrollRectToVisible(resultList.getCellBounds(current, current));

            onItemSelected((Item) resultList.getItem(current));
        }
    }

    @Override
    public void deliver(final Message event) {
        final InstantSearchPopup dialog = this;

        Object source = event.getSource();

        if (source instanceof ViewEventListener) {
            pendingListener = (ViewEventListener) source;
        }

        event.copyTo(actionState);
        actionState.setSender(this);

        switch (actionState.getCommand()) {
            case 255:
                if ((mainWindow.getExtendedState() & java.awt.Frame.ICONIFIED) != 0 && DialogHelper.isNativeMode()) {
                    mainWindow.showMessage(prefs.getString(XorStringDecoder.decodeWithCallerKey("")), false);
                    if (pendingListener != null)
                        pendingListener.onMessageReceived(actionState);
                    sendCommand((short) 362);
                    break;
                }

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        menuActions = null;
                        focusedItem = null;
                        if (selectedTags.size() > 0)
                            selectedTags.clear();

                        if (awtSearchField != null) {
                            awtSearchField.setText(committedText);
                        } else {
                            searchField.setText(committedText);
                        }

                        switch (actionState.getSubtype()) {
                            case 154:
                                tagMode = false;
                                setButtons(false, true);

                                updatingText = true;
                                showingItem = true;

                                if (awtSearchField != null) {
                                    awtSearchField.setText(actionState.getItem().getName());
                                } else
                                    searchField.setText(actionState.getItem().getName());
                                selectedItem = actionState.getItem();
                                updatingText = false;
                                onItemSelected(selectedItem);
                                break;

                            case 156:
                                tagMode = false;
                                setButtons(true, true);

                                Object owner = event.getData();

                                if (owner != null && owner instanceof String) {
                                    committedText = (String) owner;

                                    if (awtSearchField != null) {
                                        awtSearchField.setText(committedText);
                                    } else {
                                        searchField.setText(committedText);
                                    }
                                }

                                showingItem = false;

                                selectedItem = actionState.getItem();

                                searchMode = actionState.getSearchMode();

                                onItemSelected(DEFAULT_FILTER);
                                break;

                            case 285:
                                tagMode = true;
                                setButtons(false, false);
                                updatingText = true;

                                showingItem = true;

                                ModelFacade facade = ModelFacade.getInstance(mainWindow);
                                Connection2 linkPainter = mainWindow.getDocument2().getSelectedLink();

                                if (linkPainter != null) {
                                    currentSource = linkPainter;
                                    ItemRecord record = facade.getSummary(currentSource);
                                    if (awtSearchField != null) {
                                        awtSearchField.setText(record.name);
                                    } else {
                                        searchField.setText(record.name);
                                    }

                                    updatingText = false;
                                }
                                break;

                            default:
                                return;
                        }

                        shiftDown = false;

                        // move the popup so that the search field is centered on the event point
                        Rectangle bounds = getBounds();

                        Rectangle searchBounds = awtSearchField != null ? awtSearchField.getBounds() : searchField.getBounds();
                        Point origin = new Point((int) searchBounds.getCenterX(), (int) searchBounds.getCenterY());
                        Point provided = new Point(event.getX(), event.getY());
                        Component searcher = awtSearchField != null ? awtSearchField : searchField;

                        SwingUtilities.convertPointToScreen(origin, searcher);
                        SwingUtilities.convertPointToScreen(provided, event.getComponent());

                        bounds.translate(provided.x - origin.x, provided.y - origin.y);

                        setBounds(bounds);

                        updateTitle();

                        showPopup(event);
                    }
                });

                break;

            case 363:
                hidePopup(false);
                break;
            case 1261:
                if (actionState.getSubtype() == 1263) {
                    onSelectionChanged();
                }
                if (actionState.getSubtype() == 1265) {
                    submit(true);
                }
                return;
            default:
                break;
        }
    }

    private void showPopup(Message message) {
        shiftDown = false;
        canEdit = AccessGuard.checkLevel(1);

        menuButton.setEnabled(true);
        addButton.setEnabled(canEdit);

        refreshBounds();

        DisplayOptions options = message.getOptions();

        if (selectedItem != null) {
            options.activeNode = message.getView().getFirstPanel().viewFor(ItemFactory.getActiveThought());
        }
        if (!showingItem) {
            options.searching = true;
        }

        switch (searchMode) {
            case 1:
                options.painterMode = 2;
                break;
            case 2:
                options.painterMode = 3;
                break;
            case 3:
                options.painterMode = 4;
                break;
        }

        options.setBounds(message.getX(), message.getY());
        if (selectedItem != null) {
            options.setFontSet(message.getView().getFirstPanel().viewFor(selectedItem.getId()), this);
        }

        options.setHoverTarget((NodeView) null);

        setVisible(true);

        if (awtSearchField != null) {
            awtSearchField.requestFocus();
        } else {
            searchField.requestFocus();
        }
    }

    public static void setFilter(Item item) {
        ItemFactory.setContext(item.getId());
        currentFilter = item;
    }

    private void onItemSelected(Item item) {
        if (item == DEFAULT_FILTER) {
            menuButton.setEnabled(true);
            addButton.setEnabled(canEdit);
        } else {
            menuButton.setEnabled(false);
            addButton.setEnabled(false);
        }
        setFilter(item);
    }

    private void setButtons(boolean menu, boolean add) {
        buttonRow.removeAll();

        leftSpacer = Box.createHorizontalGlue();
        buttonRow.add(leftSpacer);
        buttonRow.add(Box.createHorizontalStrut(gap));
        if (menu) {
            buttonRow.add(menuButton);
        }
        if (menu && add) {
            buttonRow.add(Box.createHorizontalStrut(gap));
        }
        if (add) {
            buttonRow.add(addButton);
        }
        buttonRow.add(Box.createHorizontalStrut(gap));
    }

    private void onSelectionChanged() {
        if (scrollPane.isVisible()) {
            String names = XorStringDecoder.decodeWithCallerKey("");
            Item[] selected = (Item[]) resultList.getSelectedItems();
            for (int i = 0; i < selected.length; i++) {
                if (names.length() > 0) {
                    names += XorStringDecoder.decodeWithCallerKey("");
                }
                names += selected[i].getName();
            }

            menuButton.setEnabled(selected.length <= 1);
            addButton.setEnabled(selected.length <= 1 && canEdit);

            if (selected.length == 1) {
                setFilter(selected[0]);
                updatingText = true;
                if (awtSearchField != null) {
                    awtSearchField.setText(names);
                } else {
                    searchField.setText(names);
                }
                // let the document events pass before searching again
                new Thread() {
                    public void run() {
                        try {
                            sleep(20);
                        } catch (InterruptedException e) {
                        }
                        updatingText = false;
                    }
                }.start();
                return;
            }
            setFilter(DEFAULT_FILTER);
        }
    }

    public void commitItem(Item item, ModelFacade model) {
        if (menuActions != null) {
            for (int i = 0; i < menuActions.length; i++) {
                ActionHelper action = menuActions[i];
                if (action.getValue(XorStringDecoder.decodeWithCallerKey("")) != null
                        && action.getValue(XorStringDecoder.decodeWithCallerKey("")).equals(XorStringDecoder.decodeWithCallerKey(""))) {
                    focusedItem = (Item) action.getValue(XorStringDecoder.decodeWithCallerKey(""));
                }
            }
        }

        for (Iterator iterator = pendingNames.iterator(); iterator.hasNext(); ) {
            String name = (String) iterator.next();
            if (name.trim().equalsIgnoreCase(item.getName().trim())) {
                pendingNames.remove(name);
                if (focusedItem != null && !model.getLinked(focusedItem.getId(), true).contains(item)) {
                    model.linkNodes(item, focusedItem);
                }
                for (Iterator itTags = selectedTags.iterator(); itTags.hasNext(); ) {
                    ColorEntry entry = (ColorEntry) itTags.next();
                    model.setColorOf(entry, item.getId());
                }

                return;
            }
        }
    }

    public SelectableList getResultList() {
        return resultList;
    }

    public void setSearchService(SearchProvider searchService, int type) {
        this.searchService = searchService;
    }

    public static Item getCurrentFilter() {
        return currentFilter;
    }

    public static boolean isPopupVisible() {
        return popupVisible;
    }

}
