package com.evnorex.personal.view.dialogs;

import com.jidesoft.docking.DockableFrame;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.events.Callback;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.id.Values;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.spellcheck.SpellCheckField;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.export.Listener;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.PageInfo;
import com.evnorex.personal.sync.CopyFileTask;
import com.evnorex.personal.sync.FlagTask;
import com.evnorex.personal.sync.ImageDownloadTask;
import com.evnorex.personal.sync.TaskGroup;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.history2.EventListDialog;
import com.evnorex.personal.net.ClipboardHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.widgets.SmallButton;
import com.evnorex.personal.view.list.FileListController;
import com.evnorex.personal.view.list.ThumbnailRenderer;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ComboMenu;
import com.evnorex.personal.view.menu.ItemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.UIResource;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ThoughtEditPanel extends JPanel implements ActionListener, MouseListener, ImageReceiver, ItemListener
{
    static final Logger logger = LoggerFactory.getLogger(ThoughtEditPanel.class);
    public final static String[] orderNames =
                                        {
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey(""),
            XorStringDecoder.decodeWithCallerKey("")
                                        };
    protected static final int maxTextLength = 256;
    final static int titleColumns = 20;
    private final static List<ThoughtEditPanel> instances = new ArrayList<ThoughtEditPanel>();
    private static long editDelayLastEditTime = 0L;
    public FileListController thoughtList;
    Value linkedThought;
    JLabel headerLabel;
    int orderIndex;
    private boolean nameDirty;
    private boolean titleDirty;
    private JTextField nameField;
    private JTextField titleField;
    private String[] orderLabels;
    private JComboBox orderCombo;
    JButton imageButton;
    private ColorButton colorButton;
    JButton menuButton;
    JButton removeButton;
    JButton iconButton;
    JButton unlinkButton;
    JButton expandButton;
    JButton moveButton;
    JButton syncButton;
    JButton nextButton;
    JButton previousButton;
    private JButton toggleButton;
    private JButton swapButton;
    private JButton orderButton;
    private JButton detailsButton;
    private JCheckBox pinCheck;
    private JCheckBox flagCheck;
    private JCheckBox keepOrderCheck;
    JToolBar toolBar;
    private PageInfo settings;
    private boolean updating;
    private boolean loading;
    private boolean hovered;
    private boolean layoutDone;
    private boolean colorLocked;
    private final int timerDelay;
    private final int editDelayMs;
    JLabel emptyLabel;
    JLabel captionLabel;
    JLabel sortLabel;
    private JLabel pathLabel;
    private JLabel prefixLabel;
    private Value currentThought;
    private MainWindow window;
    private Image image;
    private JPanel imagePanel;
    ItemDialog imageDialog;
    private JDialog dialog;
    private boolean readOnly;
    private ImageIcon defaultImageIcon;
    private Icon sortOffIcon;
    private Icon sortOnIcon;
    private Icon sortReversedIcon;
    private DockableFrame dockFrame = null;
    private boolean compact;
    private boolean layoutThoughtKind;
    private boolean hasParent;
    JPanel listPanel;
    JPanel mainPanel;
    JPanel headerPanel;
    JPanel toolbarRow;
    private Rectangle imageBounds;
    private Component strutLeft;
    private Component strutRight;
    private JPopupMenu popup;
    Vector<String> childNames;
    String[] subNames;
    private Hashtable<String, Integer> nameCaretPositions;
    private Hashtable<String, Integer> titleCaretPositions;
    private File[] files;
    private int childCount;

    public ThoughtEditPanel(MainWindow mw, boolean ro)
    {
        nameCaretPositions = new Hashtable<String, Integer>();
        titleCaretPositions = new Hashtable<String, Integer>();
        nameField = new SpellCheckField(40);
        flagCheck = new JCheckBox(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
        pinCheck = new JCheckBox(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
        prefixLabel = new JLabel();
        headerLabel = new JLabel();
        titleField = new SpellCheckField(titleColumns)
        {
            @Override
            public void setText(String text)
            {
                super.setText(text);
                Integer caretPosition = null;
                if (ThoughtEditPanel.this.currentThought != null)
                    caretPosition = ThoughtEditPanel.this.titleCaretPositions.get(ThoughtEditPanel.this.currentThought.toString());
                if (caretPosition != null && caretPosition.intValue() >= 0)
                    setCaretPosition(caretPosition);
            }
        };
        pathLabel = new JLabel();
        orderCombo = new JComboBox(orderNames);
        strutLeft = Box.createHorizontalStrut(5);
        strutRight = Box.createHorizontalStrut(5);
        orderButton = new JButton(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString()));
        sortOffIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString());
        sortOnIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString());
        sortReversedIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString());
        keepOrderCheck = new JCheckBox(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
        swapButton = new JButton(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString()));
        toggleButton = new JButton(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString()));
        detailsButton = new JButton();
        imageBounds = new Rectangle();
        orderIndex = 0;
        captionLabel = new JLabel();
        popup = null;
        imageButton = new JButton();
        removeButton = new JButton();
        sortLabel = new JLabel(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
        iconButton = new JButton();
        previousButton = new JButton();
        moveButton = new JButton();
        syncButton = new JButton();
        nextButton = new JButton();
        expandButton = new JButton();
        toolBar = new JToolBar();
        settings = null;
        nameDirty = false;
        titleDirty = false;
        updating = false;
        loading = true;
        hovered = false;
        colorLocked = false;
        timerDelay = 500;
        editDelayMs = 1500;
        childCount = 0;
        thoughtList = null;
        emptyLabel = new JLabel(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")), 0);
        currentThought = null;
        hasParent = false;
        window = null;
        image = null;
        imageDialog = null;
        dialog = null;
        compact = false;
        layoutThoughtKind = false;
        layoutDone = false;
        window = mw;
        readOnly = ro;
        thoughtList = new FileListController(null, window, this, ro);
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
        }

        int timerDelay = 500;
        ActionListener taskPerformer = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                saveChanges();
            }
        };
        javax.swing.Timer mainTimer = new javax.swing.Timer(timerDelay, taskPerformer);
        mainTimer.start();
        instances.add(this);

        // Limits the name field to maxTextLength characters
        nameField.setDocument(new PlainDocument()
        {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
            {
                if (str == null)
                    return;
                if (getLength() + str.length() <= maxTextLength)
                    super.insertString(offs, str, a);
            }
        });

        nameField.getDocument().addDocumentListener((DocumentListener)nameField);
        nameField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void removeUpdate(DocumentEvent e)
            {
                onTextChanged();
            }

            public void changedUpdate(DocumentEvent e)
            {
                onTextChanged();
            }

            public void insertUpdate(DocumentEvent e)
            {
                onTextChanged();
            }

            private void onTextChanged()
            {
                if (updating)
                    return;
                nameDirty = true;
                editDelayLastEditTime = System.currentTimeMillis();
                updateSwapButton();
            }
        });
        titleField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate(DocumentEvent e)
            {
                onTextChanged();
            }

            private void onTextChanged()
            {
                if (updating)
                    return;
                titleDirty = true;
                updateSwapButton();
            }

            public void removeUpdate(DocumentEvent e)
            {
                onTextChanged();
            }

            public void insertUpdate(DocumentEvent e)
            {
                onTextChanged();
            }
        });

        pinCheck.addItemListener(this);
    }

    public static boolean createThought(MainWindow mainWindow, Value model, boolean toSelection, boolean readOnly)
    {
        final LocaleStrings strings = LocaleStrings.getInstance();
        final ModelFacade modelFacade = ModelFacade.of(mainWindow);
        String title = (String)Launcher.showInputDialog(strings.getString(XorStringDecoder.decodeWithCallerKey("")),
                strings.getString(XorStringDecoder.decodeWithCallerKey("")),
                3, null, XorStringDecoder.decodeWithCallerKey(""));
        if (title != null)
        {
            if (title.length() == 0)
                title = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
            Item newItem = modelFacade.createItem(title);
            if (!toSelection && model != null)
                modelFacade.link(model, newItem);
            else
            {
                Item[] items = modelFacade.fetchAll(mainWindow.getSelectedTopics(), false, false);
                try
                {
                    TaskGroup.enqueue(strings.getString(XorStringDecoder.decodeWithCallerKey("")), mainWindow.getSession().getBrainDatabase());
                    modelFacade.applyToAll(items, newItem);
                }
                catch (Exception e)
                {
                    logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
                }
                finally
                {
                    TaskGroup.clearPending(mainWindow.getSession().getBrainDatabase());
                }
            }
            mainWindow.goToThought(newItem.getId());
            return true;
        }

        return false;
    }

    public static void pasteImage(final Value c, MainWindow mainWindow)
    {
        final LocaleStrings strings = LocaleStrings.getInstance();
        final ClipboardHandler clipboard = ClipboardHandler.getInstance();
        String f = clipboard.getClipboardText();
        File file = clipboard.getClipboardFile();
        if (file != null)
        {
            String extension = PathUtils.getExtension(file.getName());
            if (extension.equals(XorStringDecoder.decodeWithCallerKey("")) || extension.equals(XorStringDecoder.decodeWithCallerKey("")) || extension.equals(XorStringDecoder.decodeWithCallerKey("")) || extension.equals(XorStringDecoder.decodeWithCallerKey("")))
            {
                if (extension.equals(XorStringDecoder.decodeWithCallerKey("")))
                    extension = XorStringDecoder.decodeWithCallerKey("");
                String newFileName = new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(extension).toString();
                String destDir = mainWindow.getDirectory(c);
                IconFactory.invalidate(c);
                if (extension.equals(XorStringDecoder.decodeWithCallerKey("")))
                {
                    try
                    {
                        BufferedImage in = ImageIO.read(new File(file.getPath()));
                        FileHandler.saveImage(c,
                                in,
                                new StringBuilder(String.valueOf(destDir)).append(DialogHelper.separator).append(newFileName).toString(),
                                true, 0);
                    }
                    catch (IOException e)
                    {
                        logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
                    }
                }
                else
                {
                    File dst = new File(destDir, newFileName);
                    try
                    {
                        new CopyFileTask(strings.getString(XorStringDecoder.decodeWithCallerKey("")), mainWindow.getSession().getBrainDatabase(), c, file,
                                dst).execute();
                    }
                    catch (Exception e)
                    {
                        logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
                    }
                }
                mainWindow.refreshImage(c, true);
            }
            else if (extension.equalsIgnoreCase(XorStringDecoder.decodeWithCallerKey("")))
            {
                if (FileChecks.isUrlFile(file))
                {
                    URL url = null;
                    try
                    {
                        url = new URL(FileChecks.readUrl(file));
                        downloadImage(c, mainWindow, url);
                    }
                    catch (MalformedURLException e)
                    {
                        logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
                    }
                }
            }
        }
        else if (FileChecks.isUrl(f))
        {
            try
            {
                final URL theURL = new URL(f);
                downloadImage(c, mainWindow, theURL);
            }
            catch (Exception e)
            {
                logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
            }
        }
        else
        {
            clipboard.paste();
            mainWindow.refreshImage(c, false);
        }
    }

    private static void downloadImage(final Value c, final MainWindow mainWindow, final URL theURL)
    {
        final ModelFacade modelFacade = ModelFacade.of(mainWindow);
        final String destDir = mainWindow.getDirectory(c);
        if (theURL == null)
            return;
        new Thread()
        {
            public void run()
            {
                try
                {
                    new ImageDownloadTask(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")), mainWindow.getSession().getBrainDatabase(), modelFacade.fetchWith(c, false, false), destDir, theURL)
                            .execute();
                }
                catch (Exception e)
                {
                    logger.error(XorStringDecoder.decodeWithCallerKey(""), e);
                }
            }
        }.start();
    }

    public void refreshContent()
    {
        if (currentThought == null)
            return;
        setThought(currentThought);
        IconFactory.invalidate(currentThought);
        window.runStartup();
    }

    public void mouseExited(MouseEvent e)
    {
        hovered = false;
    }

    public boolean isHovered()
    {
        return hovered;
    }

    public Value getCurrentThought()
    {
        return currentThought;
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(0, 0);
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public static List<ThoughtEditPanel> getInstances()
    {
        return instances;
    }

    public void actionPerformed(ActionEvent e)
    {
        CacheWriter writer = window.getSession().getModelMutator();
        ModelFacade brain = window.getSession().getItemStore();

        String cmd = e.getActionCommand();
        if (cmd == null)
            cmd = XorStringDecoder.decodeWithCallerKey("");
        LocaleStrings strings = LocaleStrings.getInstance();
        FileHandler fileHandler = new FileHandler(window);
        ClipboardHandler.getInstance().setDestination(currentThought);
        if (e.getSource().equals(syncButton))
        {
            final ClipboardHandler clipboardHandler = ClipboardHandler.getInstance();
            int s = clipboardHandler.getClipboardType();
            if (s == 4)
            {
                clipboardHandler.pasteContent(true);
                refreshContent();
            }
            else if (s == 5)
            {
                thoughtList.pasteSpecial();
            }
            else
            {
                new Thread()
                {
                    public void run()
                    {
                        clipboardHandler.paste();
                        refreshContent();
                    }
                }.start();
            }
        }
        else if (e.getSource().equals(imageButton))
        {
            if (window.autoSave2 && DialogHelper.isNativeMode())
            {
                String msg = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
                window.showMessage(msg, false);
            }
            else
                fileHandler.importFile(currentThought);
        }
        else if (e.getSource().equals(nextButton))
        {
            thoughtList.next();
        }
        else if (e.getSource().equals(iconButton))
        {
            JPopupMenu menu = new JPopupMenu();
            for (int i = 0; i < ThumbnailRenderer.labels.length; i++)
            {
                final JCheckBoxMenuItem label = new JCheckBoxMenuItem(ThumbnailRenderer.labels[i]);
                label.addActionListener(this);
                switch (thoughtList.getSortDirection(label.getText()))
                {
                    case -1:
                        label.setIcon(new OrderedCheckBoxMenuItemIcon(false));
                        break;
                    case 1:
                        label.setIcon(new OrderedCheckBoxMenuItemIcon(true));
                        break;
                    default:
                        break;
                }
                menu.add(label);
            }

            menu.show(iconButton, 0, iconButton.getHeight());
            menu.requestFocus();
        }
        else if (e.getSource().equals(expandButton))
        {
            thoughtList.expand();
        }
        else if (e.getSource().equals(previousButton))
        {
            thoughtList.previous();
        }
        else if (e.getSource().equals(moveButton))
        {
            thoughtList.move();
        }
        else if (e.getSource().equals(removeButton))
        {
            window.removeNode(currentThought);
        }
        else if (e.getSource().equals(menuButton))
        {
            if (ValueUtil.isIntegerValue(currentThought))
            {
                Connection2 connection = brain.getConnection(ValueUtil.parseIntValue(currentThought));
                window.getDocument2().setSelectedLink(connection);
                ActionHelper[] popupActions;
                ComboMenu.defaultItems = popupActions = ItemFactory.createLinkActions(connection);
                JMenu menu = new ComboMenu(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")), popupActions,
                        false, false, 3);
                popup = menu.getPopupMenu();
                popup.show(menuButton, 0, menuButton.getHeight());
                popup.requestFocus();
            }
            else
            {
                ItemFactory.prepare(currentThought);
                ActionHelper[] popupActions;
                ComboMenu.defaultItems = popupActions = ItemFactory.createThoughtActions(currentThought, false, true);
                JMenu menu = new ComboMenu(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")), popupActions, false,
                        false, 2);
                popup = menu.getPopupMenu();
                popup.show(menuButton, 0, menuButton.getHeight());
                popup.requestFocus();
            }
        }
        else if (e.getSource().equals(unlinkButton))
        {
            if (ValueUtil.isNotIntegerValue(linkedThought))
            {
                window.unlinkSelected(linkedThought);
            }
            else
                showDialog(window, linkedThought, false);
        }
        else if (cmd.equalsIgnoreCase(strings.getString(XorStringDecoder.decodeWithCallerKey(""))))
        {
            settings.color = 0;
            ModelFacade.of(window).clearColor(currentThought);
            refreshContent();
        }
        else if (cmd.equalsIgnoreCase(strings.getString(XorStringDecoder.decodeWithCallerKey(""))))
        {
            boolean result = createThought(window, currentThought, false, readOnly);
            if (result)
                refreshContent();
        }
        else if (cmd.equalsIgnoreCase(strings.getString(XorStringDecoder.decodeWithCallerKey(""))))
        {
            Item node = (Item)brain.listItems(currentThought, true).get(0);
            window.goToThought(node.getId());
        }
        else if (e.getSource() instanceof JCheckBoxMenuItem)
        {
            final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)e.getSource();
            iconButton.setText(menuItem.getText());
            thoughtList.sortBy(menuItem.getText());
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    thoughtList.list.requestFocus();
                }
            });
        }
    }

    public void updateView(boolean isNew)
    {
        LocaleStrings strings = LocaleStrings.getInstance();

        boolean update = true;
        if (ValueUtil.isIntegerValue(currentThought))
        {
            setEditorVisible(true);
            if (settings.getMode() != 0)
            {
                headerPanel.setVisible(true);
                String desc = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
                headerLabel.setText(desc);
                captionLabel.setVisible(false);
                unlinkButton.setVisible(false);
                menuButton.setVisible(false);
            }
            else
            {
                headerPanel.setVisible(false);
            }
            flagCheck.setVisible(false);
            swapButton.setVisible(false);
            setToolbarVisible(true);
            updateOrderIcon();
            nameField.setVisible(false);
            imagePanel.setVisible(false);

            String det = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
            captionLabel.setText(new StringBuilder(String.valueOf(det)).append(XorStringDecoder.decodeWithCallerKey("")).toString());
            int newIndex = 0;
            for (int i = 0; i < orderNames.length; i++)
                if (orderNames[i].equals(new StringBuilder().append(settings.order).toString()))
                    newIndex = i;
            orderCombo.setSelectedIndex(newIndex);
            pinCheck.setVisible(false);
            pathLabel.setVisible(false);
            toggleButton.setVisible(true);
        }
        else
        {
            nameField.setVisible(true);
            imagePanel.setVisible(true);
            setToolbarVisible(false);
            if (!ModelFacade.isSpecial(currentThought))
            {
                setEditorVisible(true);
                String det = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
                if (hasParent)
                {
                    flagCheck.setVisible(false);
                    det = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
                    headerPanel.setVisible(true);
                    String desc = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
                    headerLabel.setText(desc);
                }
                else
                    headerPanel.setVisible(false);
                captionLabel.setText(new StringBuilder(String.valueOf(det)).append(XorStringDecoder.decodeWithCallerKey("")).toString());
                nameField.setEditable(true);
                pinCheck.setVisible(false);
                pathLabel.setVisible(false);
                toggleButton.setVisible(true);
            }
            else if (Values.isNullValue(currentThought))
            {
                headerPanel.setVisible(true);
                headerLabel.setText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
                setEditorVisible(false);
                nameField.setEditable(false);
                pinCheck.setVisible(false);
                pathLabel.setText(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(Values.toText(currentThought))
                        .append(File.separator).toString());
                pathLabel.setVisible(true);
                toggleButton.setVisible(false);
            }
            else if (ModelFacade.isRemote(currentThought))
            {
                headerPanel.setVisible(true);
                headerLabel.setText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
                setEditorVisible(false);
                pathLabel.setVisible(false);
                detailsButton.setVisible(true);
                colorButton.setVisible(true);
                pinCheck.setVisible(true);
                toggleButton.setVisible(true);
            }
            else
                logger.error(XorStringDecoder.decodeWithCallerKey(""));
        }

        update &= (!nameDirty);
        update &= (!nameField.getText().trim().equals(settings.name));
        update &= ((System.currentTimeMillis() - editDelayLastEditTime) > 1500L);
        update |= isNew;
        if (update)
        {
            updating = true;
            nameField.setText(settings.name);

            Integer caretPosition = null;
            if (currentThought != null)
                caretPosition = nameCaretPositions.get(currentThought.toString());
            if (caretPosition != null)
            {
                nameField.setCaretPosition(caretPosition);
            }
            updating = false;

            layoutToolbars(settings.name != null && settings.name.length() > 30 || getWidth() < 400);
        }

        flagCheck.setSelected((settings.flag == 1));
        if (ModelFacade.isRemote(currentThought))
        {
            AccountManager accountManager = null;
            boolean b = true;
            int recordId = ModelFacade.toNodeId(currentThought);
            accountManager = new AccountManager(window.getSession().getBrainDatabase());
            Setting[] sets = accountManager.getSettings(ValueUtil.newBooleanValue(recordId));
            for (int j = 0; j < sets.length; j++)
            {
                if (accountManager.findRecord(sets[j].getFlags()) == null)
                    continue;
                if ((accountManager.findRecord(sets[j].getFlags()).getName()).equals(XorStringDecoder.decodeWithCallerKey("")))
                {
                    b = sets[j].getValue().toString().equalsIgnoreCase(XorStringDecoder.decodeWithCallerKey(""));
                    break;
                }
            }
            if (pinCheck.isSelected() != b)
            {
                pinCheck.setSelected(b);
            }
        }
        if (isNew)
        {
            if (colorButton.getPicker() != null)
                colorButton.getPicker().dispose();
        }

        if (!titleField.getText().trim().equals(settings.title))
        {
            updating = true;
            titleField.setText(settings.title);
            updating = false;
        }
        updateToolbarFont();

        if (!ModelFacade.isSpecial(currentThought) || Values.isNullValue(currentThought) || ModelFacade.isRemote(currentThought) || ValueUtil.isIntegerValue(currentThought))
        {
            thoughtList.setFiles(files, currentThought);
            thoughtList.setNames(subNames, childNames.toArray(new String[0]));
        }

        loadImage(getCurrentThought());
        if (!ValueUtil.isIntegerValue(currentThought) && ModelFacade.isSpecial(currentThought) && !Values.isNullValue(currentThought) && !ModelFacade.isRemote(currentThought))
        {
            removeAll();
            repaint();
        }
        else
        {
            boolean isFoundMainPanel = true;
            boolean isFoundListPanel = true;
            Component[] components = getComponents();
            if (components != null)
            {
                for (int i = 0; i < components.length; i++)
                {
                    Component c = components[i];
                    if (c == mainPanel)
                    {
                        isFoundMainPanel = false;
                    }
                    else if (c == listPanel)
                    {
                        isFoundListPanel = false;
                    }
                    else
                    {
                        remove(c);
                    }
                }
            }
            if (isFoundMainPanel)
                this.add(mainPanel, XorStringDecoder.decodeWithCallerKey(""));
            if (isFoundListPanel)
                this.add(listPanel, XorStringDecoder.decodeWithCallerKey(""));
            repaint();
        }
    }

    private void setToolbarVisible(boolean show)
    {
        orderCombo.setVisible(show);
        strutLeft.setVisible(show);
        strutRight.setVisible(show);
        keepOrderCheck.setVisible(show);
        orderButton.setVisible(show);
    }

    public void installModelListener()
    {
        ModelFacade.of(window).register(new Listener()
        {
            boolean active = false;

            @Override
            public boolean isActive()
            {
                return active;
            }

            @Override
            public void onEvent(Value thought, int updatedThought, int type, int itemType, long collectionTs, int field, int oldValue)
            {
                active = true;
                boolean refresh = itemType == 1 && (thought != null && thought.equals(ThoughtEditPanel.this.currentThought));
                refresh |= itemType == 9 && (thought != null && thought.equals(ThoughtEditPanel.this.currentThought));
                refresh |= (type == 7 && ValueUtil.newIntegerValue(updatedThought).equals(ThoughtEditPanel.this.currentThought));

                if (refresh)
                {
                    switch (type)
                    {
                        case 3:
                        case 4:
                            break;
                        case 7:
                            if (ValueUtil.isNotIntegerValue(ThoughtEditPanel.this.currentThought))
                            {
                                active = false;
                                return;
                            }
                            break;
                        default:
                            active = false;
                            return;
                    }
                    if (ThoughtEditPanel.this.dialog != null)
                        ThoughtEditPanel.this.window.removeDialog(ThoughtEditPanel.this.dialog);
                    Connection2 painter;
                    if (ValueUtil.isIntegerValue(ThoughtEditPanel.this.currentThought)
                            && (painter = window.getDocument2().getSelectedLink()) != null
                            && ValueUtil.extractValue(painter).equals(ThoughtEditPanel.this.currentThought))
                    {
                        window.getDocument2().setSelectedLink((Connection2)null);
                    }
                    ThoughtEditPanel.this.currentThought = null;
                }
                active = false;
            }
        });
    }

    private void setEditorVisible(boolean vis)
    {
        flagCheck.setVisible(vis);
        detailsButton.setVisible(vis);
        captionLabel.setVisible(vis);
        menuButton.setVisible(vis);
        colorButton.setVisible(vis);
        swapButton.setVisible(vis);
        titleField.setVisible(vis);
        prefixLabel.setVisible(vis);
    }

    public void reload()
    {
        loadImage(getCurrentThought());
        repaint();
    }

    public static void resetEditTime()
    {
        editDelayLastEditTime = 0L;
    }

    private void applyColor(int color)
    {
        if (colorLocked)
            return;
        settings.color = color;
        ModelFacade.of(window).setColor(currentThought, color);
        refreshContent();
    }

    private Color[] collectColors()
    {
        ModelFacade brain = window.getSession().getItemStore();
        ItemRecord tf;

        int[] modifiedThoughts = brain.getModifiedIds();
        Vector thoughtFactories = new Vector();
        for (int i = 0; i < modifiedThoughts.length; i++)
        {
            thoughtFactories.add(brain.getRecord(modifiedThoughts[i]));
        }

        Vector fgc = new Vector();
        for (int i = 0; i < thoughtFactories.size(); i++)
        {
            tf = (ItemRecord)thoughtFactories.get(i);
            int cf = tf.color;
            if (cf != 0)
            {
                Color c = new Color(cf);
                if (!fgc.contains(c))
                {
                    fgc.add(c);
                }
            }
        }
        return (Color[])fgc.toArray(new Color[0]);
    }

    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        if (!(source instanceof JCheckBox))
            return;
        JCheckBox checkBox = (JCheckBox)source;

        if (checkBox.equals(pinCheck) && ModelFacade.isRemote(currentThought))
        {
            AccountManager accountManager = new AccountManager(window.getSession().getBrainDatabase());
            int recordId = ModelFacade.toNodeId(currentThought);
            // stored under the setting name refreshContent reads the check box from
            accountManager.saveSetting(XorStringDecoder.decodeWithCallerKey(""), ValueUtil.newBooleanValue(recordId), new Boolean(pinCheck.isSelected()));
        }
    }

    @Override
    public void receiveImage(Image image)
    {
        this.image = image;
        repaint();
    }

    private void addMenuItem(JPopupMenu menu, String text, boolean enabled, int action)
    {
        JMenuItem item = menu.add(text);
        item.setEnabled(enabled && AccessGuard.isAllowed(action));
        item.addActionListener(this);
        item.setIcon(ActionHelper.getIcon(action));
    }

    public void setEditingEnabled(boolean enabled)
    {
        readOnly = !enabled;
    }

    // Shows a message of the main window in the editor's header
    public void update(String text)
    {
        headerLabel.setText(text);
        headerPanel.setVisible(true);
    }

    public void setSortText(String text)
    {
        iconButton.setText(text);
        thoughtList.refresh();
    }

    public void setNameText(String text)
    {
        updating = true;
        if (ValueUtil.isIntegerValue(currentThought))
        {
            updating = false;
            titleField.setText(text);
        }
        nameField.setText(text);
        updating = false;
    }

    private void initComponents() throws Exception
    {
        LocaleStrings strings = LocaleStrings.getInstance();
        prefixLabel.setText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        detailsButton.setText(new StringBuilder(String.valueOf(strings.getString(XorStringDecoder.decodeWithCallerKey(""))))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString());
        detailsButton.setBorderPainted(false);
        defaultImageIcon = new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString());
        detailsButton.setIcon(defaultImageIcon);
        detailsButton.setHorizontalTextPosition(2);
        detailsButton.addActionListener(this);
        detailsButton.setFocusPainted(false);
        colorButton = new ColorButton(window.getOwnerFrame(), null)
        {
            private Color lastColor = null;

            @Override
            public void prepare()
            {
                getPicker().reset();
                ModelFacade modelFacade = new ModelFacade(ThoughtEditPanel.this.window);
                if (ValueUtil.isNotIntegerValue(ThoughtEditPanel.this.currentThought))
                {
                    ArrayList types = modelFacade.getTypeItems();
                    for (int i = 0; i < types.size(); i++)
                    {
                        Item type = (Item)types.get(i);
                        PageInfo typeInfo;
                        if ((typeInfo = modelFacade.getPageInfo(type.getValue())) != null)
                            getPicker().addRecentColor(new Color(typeInfo.typeColor));
                    }
                }
                else
                {
                    Color[] colors = ThoughtEditPanel.this.collectColors();
                    for (int i = 0; i < colors.length; i++)
                        getPicker().addRecentColor(colors[i]);
                }
                PageInfo info;
                if ((info = modelFacade.getPageInfo(ThoughtEditPanel.this.currentThought)).color != 0)
                    getPicker().selectColor(new Color(info.color));
                else if (info.typeColor != 0)
                    getPicker().selectColor(new Color(info.typeColor));
                else if (ValueUtil.isNotIntegerValue(ThoughtEditPanel.this.currentThought))
                {
                    if (window.getCache().isFlagSet(43))
                        getPicker().selectColor(window.getCache().getColor(35));
                    else
                        getPicker().selectColor(window.getCache().getColor(2));
                }
                else
                    getPicker().selectColor(window.getCache().getColor(13));
                getPicker().cleared = info.color == 0;
                if (info.color != 0 && info.color != ThoughtEditPanel.this.window.getCache().getColor(2).getRGB())
                    lastColor = new Color(info.color);
                else
                    lastColor = null;
            }

            @Override
            public void onColorChanged(Color color)
            {
                applySelectedColor(color, false);
            }

            private void applySelectedColor(Color color, boolean focusName)
            {
                if (color == null)
                {
                    ThoughtEditPanel.this.settings.color = 0;
                    new ModelFacade(ThoughtEditPanel.this.window).clearColor(ThoughtEditPanel.this.currentThought);
                }
                else
                    ThoughtEditPanel.this.applyColor(color.getRGB());
                ThoughtEditPanel.this.refreshContent();
                if (!ThoughtEditPanel.this.readOnly && focusName)
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            ThoughtEditPanel.this.nameField.requestFocus();
                        }
                    });
                }
            }

            @Override
            public void onCancel()
            {
                onColorOk(lastColor);
            }

            @Override
            public void onColorOk(Color color)
            {
                applySelectedColor(color, true);
            }
        };
        Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        colorButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        colorButton.setBorder(border);
        colorButton.setFocusPainted(false);
        updateToolbarFont();
        orderButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        orderButton.setBorder(border);
        orderButton.setFocusPainted(false);
        swapButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        swapButton.setBorder(border);
        swapButton.setHorizontalTextPosition(4);
        swapButton.setFocusPainted(false);
        swapButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                new ModelFacade(window).swapNameAndTitle(currentThought);
                String name = nameField.getText();
                nameField.setText(titleField.getText());
                titleField.setText(name);
            }
        });
        orderCombo.setRenderer(new OrderCellRenderer());
        orderCombo.setMaximumRowCount(orderNames.length);
        orderCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int oldOrder = settings.order;
                settings.order = Integer.parseInt((String)orderCombo.getSelectedItem());
                if (oldOrder != settings.order)
                {
                    ModelFacade modelFacade = new ModelFacade(window);
                    if (settings.order != 0)
                        modelFacade.setOrder(settings.thought, settings.order, true);
                    else
                        modelFacade.clearOrder(settings.thought, true);
                }
            }
        });
        orderCombo.setMinimumSize(new Dimension(120, 10));
        orderCombo.setPreferredSize(new Dimension(120, 10));
        keepOrderCheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int mode = 0;
                if (settings.sortMode != 3)
                    mode = 3;
                else
                    mode = 2;
                if (linkedThought == null && mode == 1
                        || linkedThought != null && (orderIndex == mode || mode == 1 && orderIndex == 0))
                {
                    mode = 0;
                    settings.savedSortMode = 0;
                    settings.sortMode = orderIndex;
                }
                else
                {
                    settings.sortMode = mode;
                    settings.savedSortMode = mode;
                }
                try
                {
                    new FlagTask(currentThought, mode, false, window.getSession().getBrainDatabase()).execute();
                }
                catch (Exception ex)
                {
                    logger.error(XorStringDecoder.decodeWithCallerKey(""), ex);
                }
                updateOrderIcon();
            }
        });
        // Cycles through the sort modes, flipping the direction where the mode stays the same
        orderButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int mode = 0;
                boolean flip = false;
                if (settings.sortMode != 0 && settings.sortMode != 1)
                {
                    if (settings.sortMode == 2 || settings.sortMode == 3)
                    {
                        if (settings.sortDirection == 0 && settings.getMode() == 0 || settings.sortMode == 3)
                        {
                            mode = settings.sortMode;
                            flip = true;
                        }
                        else
                            mode = 1;
                    }
                }
                else
                {
                    mode = 2;
                    if (settings.sortDirection == 1)
                        flip = true;
                }
                if (linkedThought == null && mode == 1
                        || linkedThought != null && (orderIndex == mode || mode == 1 && orderIndex == 0))
                {
                    mode = 0;
                    settings.savedSortMode = 0;
                    settings.sortMode = orderIndex;
                }
                else
                {
                    settings.sortMode = mode;
                    settings.savedSortMode = mode;
                }
                if (flip)
                {
                    if (settings.sortDirection == 0)
                        settings.sortDirection = 1;
                    else
                        settings.sortDirection = 0;
                }
                logger.debug(new StringBuilder(XorStringDecoder.decodeWithCallerKey("")).append(currentThought)
                        .append(XorStringDecoder.decodeWithCallerKey("")).append(mode).append(XorStringDecoder.decodeWithCallerKey(""))
                        .append(flip).toString());
                try
                {
                    new FlagTask(currentThought, mode, flip, window.getSession().getBrainDatabase()).execute();
                }
                catch (Exception ex)
                {
                    logger.error(XorStringDecoder.decodeWithCallerKey(""), ex);
                }
                updateOrderIcon();
            }
        });
        toggleButton.setBorder(border);
        toggleButton.setHorizontalTextPosition(4);
        toggleButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                CacheWriter writer = window.getSession().getModelMutator();
                ModelFacade brain = window.getSession().getItemStore();
                if (ValueUtil.isNotIntegerValue(currentThought))
                {
                    if (MainWindow.settings.safeDelete && !brain.hasChildren(currentThought) && !isTypeThought(currentThought)
                            && brain.getShortcut(currentThought) == null)
                    {
                        if (window.confirmAction(1, brain.fetchItem(currentThought, false, false).getName()))
                            window.getSession().detachThought(currentThought);
                    }
                    else if (isTypeThought(currentThought))
                    {
                        if (window.confirmAction(1, brain.fetchItem(currentThought, false, false).getName()))
                        {
                            writer.removeTypeLink(ValueUtil.parseIntValue(currentThought));
                            window.clearHistory();
                            window.refreshCurrentNode();
                        }
                    }
                    else if (window.getSession().getThoughtModel().isRoot(currentThought))
                        logger.error(XorStringDecoder.decodeWithCallerKey(""));
                    else if (brain.isLocked(currentThought))
                        Launcher.showMessage(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
                    else if (window.confirmAction(1, brain.fetchItem(currentThought, false, false).getName(), brain.hasChildren(currentThought)))
                        writer.linkItemsTo(currentThought);
                }
                else
                {
                    int linkId = ValueUtil.parseIntValue(currentThought);
                    if (brain.getPairedId(linkId) == -1) // a link without its pair the other way
                        writer.deleteConnection(linkId);
                    else
                    {
                        Connection2 connection = brain.getConnection(linkId);
                        window.getDocument2().setSelectedLink(connection);
                        ActionHelper.perform(window, 206);
                        currentThought = null;
                    }
                    window.runStartup();
                }
            }
        });
        imageButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        imageButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        imageButton.setBorder(border);
        imageButton.setHorizontalTextPosition(4);
        imageButton.addActionListener(this);
        imageButton.setFocusPainted(false);
        removeButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        removeButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        removeButton.setBorder(border);
        removeButton.addActionListener(this);
        removeButton.setFocusPainted(false);
        iconButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey("")).toString()));
        iconButton.setHorizontalTextPosition(2);
        iconButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        iconButton.setBorder(border);
        iconButton.addActionListener(this);
        iconButton.setFocusPainted(false);
        String sortText;
        if ((sortText = FileListController.sortKey).charAt(0) == '-')
            sortText = sortText.substring(1);
        iconButton.setText(sortText);
        previousButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        previousButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        previousButton.setBorder(border);
        previousButton.addActionListener(this);
        previousButton.setFocusPainted(false);
        previousButton.setEnabled(false);
        moveButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        moveButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        moveButton.setBorder(border);
        moveButton.addActionListener(this);
        moveButton.setFocusPainted(false);
        moveButton.setEnabled(false);
        syncButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        syncButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        syncButton.setBorder(border);
        syncButton.addActionListener(this);
        syncButton.setFocusPainted(false);
        nextButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        nextButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        nextButton.setBorder(border);
        nextButton.addActionListener(this);
        nextButton.setFocusPainted(false);
        nextButton.setEnabled(false);
        expandButton.setIcon(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        expandButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        expandButton.setBorder(border);
        expandButton.addActionListener(this);
        expandButton.setFocusPainted(false);
        expandButton.setEnabled(false);
        menuButton = new SmallButton(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        menuButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        menuButton.setBorder(border);
        menuButton.setFocusPainted(false);
        menuButton.addActionListener(this);
        unlinkButton = new JButton(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getImagePath()))
                .append(XorStringDecoder.decodeWithCallerKey(""))
                .toString()));
        unlinkButton.setBorder(border);
        unlinkButton.addActionListener(this);
        unlinkButton.setFocusPainted(false);
        flagCheck.setFocusPainted(false);
        toolBar.setFloatable(false);
        toolBar.add(imageButton);
        toolBar.addSeparator();
        toolBar.add(removeButton);
        toolBar.addSeparator();
        toolBar.add(nextButton);
        toolBar.add(expandButton);
        toolBar.addSeparator();
        toolBar.add(previousButton);
        toolBar.add(moveButton);
        toolBar.add(syncButton);
        toolBar.addSeparator();
        toolBar.add(sortLabel);
        toolBar.add(iconButton);
        JComponent filler = new JComponent()
        {
            public Dimension getPreferredSize()
            {
                return new Dimension(1, 0);
            }
        };
        toolBar.add(filler);
        toolBar.add(captionLabel);
        toolBar.add(menuButton);
        toolBar.add(unlinkButton);
        toolBar.add(Box.createHorizontalStrut(5));
        toolBar.add(flagCheck);
        swapButton.addMouseListener(this);
        imageButton.addMouseListener(this);
        removeButton.addMouseListener(this);
        previousButton.addMouseListener(this);
        moveButton.addMouseListener(this);
        syncButton.addMouseListener(this);
        nextButton.addMouseListener(this);
        expandButton.addMouseListener(this);
        thoughtList.setMinimumSize(new Dimension(150, 0));
        thoughtList.setPreferredSize(new Dimension(150, 150));
        listPanel = new JPanel(new BorderLayout());
        listPanel.setMinimumSize(new Dimension(150, 0));
        listPanel.setPreferredSize(new Dimension(150, 150));
        listPanel.add(thoughtList, XorStringDecoder.decodeWithCallerKey(""));
        listPanel.add(toolBar, XorStringDecoder.decodeWithCallerKey(""));
        setMaximumSize(new Dimension(32767, 32767));
        setMinimumSize(new Dimension(110, 160));
        setPreferredSize(new Dimension(500, 160));
        mainPanel = new JPanel(new BorderLayout());
        setLayout(new BorderLayout());
        JPanel editPanel = new JPanel(new BorderLayout());
        imagePanel = new JPanel(new BorderLayout())
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                int width = getWidth();
                int height = getHeight();
                int scaledWidth = 0;
                int scaledHeight = 0;
                if (image != null)
                {
                    int imageWidth = image.getWidth(null);
                    int imageHeight = image.getHeight(null);
                    if (imageWidth == -1 && imageHeight == -1)
                    {
                        imageBounds.setBounds(0, 0, width, height);
                        logger.error(XorStringDecoder.decodeWithCallerKey(""));
                        image = null;
                        return;
                    }
                    // Scale down to fit the panel, never up
                    double scale = Math.min(Math.min(width * 1.0 / imageWidth, height * 1.0 / imageHeight), 1.0);
                    scaledWidth = (int)(imageWidth * scale);
                    scaledHeight = (int)(imageHeight * scale);
                    imageBounds.setBounds((width - scaledWidth) / 2, (height - scaledHeight) / 2, scaledWidth, scaledHeight);
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                    g2.drawImage(image, imageBounds.x, imageBounds.y, imageBounds.x + imageBounds.width,
                            imageBounds.y + imageBounds.height, 0, 0, imageWidth, imageHeight, null);
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                }
                else
                {
                    imageBounds.setBounds(0, 0, width, height);
                }
            }
        };
        final ThoughtEditPanel self = this;
        imagePanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (imageBounds.contains(e.getPoint()) && currentThought != null && !ValueUtil.isIntegerValue(currentThought)
                        && !ModelFacade.isRemote(currentThought))
                {
                    if (AccessGuard.canEditImages())
                    {
                        imageDialog = new ItemDialog(window, currentThought);
                        imageDialog.showIn(self);
                    }
                    else
                    {
                        Launcher.showMessage(LocaleStrings.getInstance().getString(XorStringDecoder.decodeWithCallerKey("")));
                    }
                }
            }
        });
        imagePanel.setMinimumSize(new Dimension(20, 20));
        imagePanel.setPreferredSize(new Dimension(20, 20));
        JPanel imageRow = new JPanel();
        imageRow.setLayout(new BoxLayout(imageRow, BoxLayout.X_AXIS));
        imageRow.add(Box.createHorizontalStrut(5));
        imageRow.add(imagePanel);
        editPanel.add(imageRow, XorStringDecoder.decodeWithCallerKey(""));
        toolbarRow = new JPanel();
        toolbarRow.setLayout(new BoxLayout(toolbarRow, BoxLayout.Y_AXIS));
        editPanel.add(Box.createVerticalStrut(5), XorStringDecoder.decodeWithCallerKey(""));
        editPanel.add(toolbarRow, XorStringDecoder.decodeWithCallerKey(""));
        layoutToolbars(false);
        headerPanel = new JPanel();
        headerPanel.setBackground(new Color(16777164));
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.add(headerLabel);
        mainPanel.add(headerPanel, XorStringDecoder.decodeWithCallerKey(""));
        mainPanel.add(editPanel, XorStringDecoder.decodeWithCallerKey(""));
        if (DialogHelper.isNativeMode())
        {
            final Component panel = this;
            // Repaints the panel when focus moves to one of its descendants
            KeyboardFocusManager.getCurrentKeyboardFocusManager()
                    .addPropertyChangeListener(new PropertyChangeListener()
            {
                public void propertyChange(PropertyChangeEvent e)
                {
                    if (!window.isDocked())
                        return;
                    String propertyName = e.getPropertyName();
                    if (XorStringDecoder.decodeWithCallerKey("").equals(propertyName))
                    {
                        Component focused;
                        if ((focused = (Component)e.getNewValue()) == null)
                            return;
                        Component parent = focused;
                        do
                        {
                            if ((parent = parent.getParent()) == null)
                                return;
                        }
                        while (!parent.equals(panel));
                        panel.repaint();
                    }
                }
            });
        }
    }

    public static void showDialog(final MainWindow mainWindow, Value thought, boolean readOnly)
    {
        ModelFacade brain;
        thought = (brain = ModelFacade.of(mainWindow)).resolve(thought);
        JDialog existing;
        if ((existing = mainWindow.findPageDialog(thought)) != null)
        {
            existing.setVisible(true);
            return;
        }
        final ThoughtEditPanel panel = new ThoughtEditPanel(mainWindow, readOnly);
        panel.setThought(thought);
        panel.setVisible(true);
        final JDialog thoughtDialog = new JDialog(mainWindow.getOwnerFrame());
        panel.dialog = thoughtDialog;
        panel.installModelListener();
        thoughtDialog.setContentPane(panel);
        thoughtDialog.pack();
        String title;
        if (ValueUtil.isNotIntegerValue(thought))
            title = brain.fetchItem(thought, false, false).getName();
        else
            title = brain.getLinkName(ValueUtil.parseIntValue(thought));
        thoughtDialog.setTitle(title);
        thoughtDialog.setBounds(thoughtDialog.getX(), thoughtDialog.getY(), (int)(thoughtDialog.getWidth() * 1.1), thoughtDialog.getHeight() * 2);
        Dimension size = new Dimension(mainWindow.getWidth(), mainWindow.getHeight());
        int x = mainWindow.getX() + (int)((size.getWidth() - thoughtDialog.getWidth()) / 2.0);
        int y = mainWindow.getY() + (int)((size.getHeight() - thoughtDialog.getHeight()) / 2.0);
        thoughtDialog.setLocation(x, y);
        thoughtDialog.setVisible(true);
        thoughtDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                instances.remove(panel);
                mainWindow.removeDialog(thoughtDialog);
            }
        });
        DialogHelper.setDialogOption(thoughtDialog, false);
        mainWindow.addDialog(thoughtDialog);
    }

    public void setDockFrame(DockableFrame dockFrame)
    {
        this.dockFrame = dockFrame;
    }

    public void saveChanges()
    {
        if (loading)
            return;
        if (isFlagChanged())
        {
            if (flagCheck.isSelected())
                settings.flag = 1;
            else
                settings.flag = 0;
            ModelFacade mf;
            mf = ModelFacade.of(window);
            mf.setFlag(currentThought, settings.flag);
            window.runStartup();
        }
        final String newTitle = nameField.getText().trim();
        if (nameDirty && newTitle.length() > 0)
        {
            nameDirty = false;
            ModelFacade modelFacade = ModelFacade.of(window);
            String oldTitle = null;
            if (ValueUtil.isNotIntegerValue(currentThought))
            {
                Item node = modelFacade.fetchWith(currentThought, true, true);
                oldTitle = node.getName();
                if (oldTitle.equals(newTitle))
                    return;
                else
                {
                    Callback callback = new Callback(this);
                    callback.setText(newTitle);
                    callback.setType((short)154);
                    callback.setItem(node);
                    callback.setUndoable(true);
                    window.addFilter(callback);
                    settings.name = newTitle;
                }
            }
            String lt = titleField.getText().trim();
            if ((TextUtils.isBlank(lt) || lt.equals(oldTitle)) && settings.getMode() != 0)
            {
                titleField.setText(newTitle);
                titleDirty = true;
            }
        }
        if (titleDirty)
        {
            final String title = titleField.getText().trim();
            ModelFacade modelFacade = ModelFacade.of(window);
            modelFacade.writeText(currentThought, title);
            settings.title = title;
            titleDirty = false;
            window.runStartup();
        }
        EventListDialog.refresh(currentThought);
    }

    public Date getLastModified(String path)
    {
        if (files != null && files.length > 0)
            for (File f : files)
                if (f.getAbsolutePath().equals(path))
                    return new Date(f.lastModified());
        return new Date(0L);
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public boolean hasPendingEdits()
    {
        return nameDirty || titleDirty;
    }

    private boolean isFlagChanged()
    {
        if (settings == null)
            return false;
        boolean changed = false;
        if (settings.flag == 0 && flagCheck.isSelected())
            changed = true;
        if (settings.flag == 1 && !flagCheck.isSelected())
            changed = true;
        return changed;
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void setThought(Value newThought)
    {
        if (newThought == null)
            return;
        ModelFacade brain = window.getSession().getItemStore();
        ModelFacade mf = ModelFacade.of(window);
        newThought = brain.resolve(newThought);

        if (nameField instanceof SpellCheckField)
            ((SpellCheckField)nameField).reset();
        setIgnoreRepaint(false);
        thoughtList.setIgnoreRepaint(false);

        imageButton.setEnabled(ItemFactory.canAttach(newThought));
        LocaleStrings strings = LocaleStrings.getInstance();
        if (ValueUtil.isNotIntegerValue(newThought))
        {
            if (brain.getLabel(newThought).trim().length() != 0)
                swapButton.setEnabled(true);
            else
                swapButton.setEnabled(false);
            unlinkButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));

            if (MainWindow.settings.safeDelete)
                toggleButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            else
                toggleButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            imageButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            removeButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        }
        else
        {
            swapButton.setEnabled(false);
            unlinkButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            toggleButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            imageButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            removeButton.setToolTipText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
        }
        saveChanges();
        loading = true;

        // commit changes of the previous thought
        if (currentThought != null && (!ValueUtil.isEmptyValue(currentThought) || isTypeThought(currentThought)))
        {
            mf.commitNode(currentThought);
        }
        boolean thoughtFlushed;
        if (currentThought == null)
            thoughtFlushed = newThought != null;
        else
            thoughtFlushed = !currentThought.equals(newThought);
        if (thoughtFlushed && currentThought != null)
            thoughtList.storeState(currentThought);

        if (nameField.hasFocus())
            nameCaretPositions.put(currentThought.toString(), nameField.getCaretPosition());
        else if (!ValueUtil.isIntegerValue(currentThought) || !titleField.hasFocus())
            nameCaretPositions.clear();

        if (titleField.hasFocus())
            titleCaretPositions.put(currentThought.toString(), titleField.getCaretPosition());
        else
            titleCaretPositions.clear();

        currentThought = brain.resolve(newThought);

        hasParent = !mf.listItems(currentThought, true).isEmpty();
        if (ValueUtil.isIntegerValue(currentThought))
        {
            if (dockFrame != null && window.isDockingEnabled())
                dockFrame.setKey(strings.getString(XorStringDecoder.decodeWithCallerKey("")));

            if (thoughtFlushed)
                mf.commitNode(currentThought);
            settings = mf.getPageInfo(currentThought);
            // LINK
            int[] types = mf.getVersions();
            orderLabels = new String[types.length + 1];
            orderLabels[0] = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
            for (int i = 0; i < types.length; i++)
                orderLabels[i + 1] = mf.getPinned(types[i]).name;

            Vector probe = mf.getLinks(ValueUtil.parseIntValue(currentThought), false);
            if (probe.size() > 0)
            {
                Connection2 connection = (Connection2)probe.get(0);
                orderIndex = connection.typeFor(connection.getFromId());
                linkedThought = ValueUtil.extractValue(connection);
                menuButton.setText(brain.getLinkName(ValueUtil.parseIntValue(linkedThought)));
                unlinkButton.setVisible(true);
            }
            else
            {
                menuButton.setText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
                unlinkButton.setVisible(false);
                linkedThought = null;
                orderIndex = 0;
            }

            files = mf.getFiles(currentThought);
            if (files == null)
            {
                remove((listPanel));
                repaint();
            }
            else
            {
                remove(emptyLabel);
                listPanel.repaint();
            }

            // LINK END
            childNames = new Vector<String>();
            subNames = mf.getSubNames(currentThought, childNames);

            int tlen = subNames.length;
            if (files != null)
                tlen += files.length;
        }
        else
        {
            if (dockFrame != null)
            {
                dockFrame.setKey(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
            }
            if (!ValueUtil.isEmptyValue(currentThought) || isTypeThought(currentThought))
            {
                if (thoughtFlushed)
                    mf.commitNode(currentThought);
                IconFactory.invalidate(currentThought);
            }
            settings = mf.getPageInfo(currentThought);
            List thoughts = mf.getTypeItems();

            List al;
            if (settings != null && settings.getMode() != 0)
            {
                al = new ArrayList();
                Vector boc = mf.listItems(currentThought, false);
                Item node2, node3;
                for (int k = 0; k < thoughts.size(); k++)
                {
                    node2 = (Item)thoughts.get(k);

                    if (node2.getValue().equals(currentThought))
                    {
                        continue;
                    }
                    boolean contains = false;
                    for (int m = 0; m < boc.size(); m++)
                    {
                        node3 = (Item)boc.get(m);
                        if (node2.getValue().equals(node3.getValue()))
                        {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains)
                        al.add(node2);
                }
            }
            else
            {
                al = thoughts;
            }
            orderLabels = new String[al.size() + 1];
            orderLabels[0] = strings.getString(XorStringDecoder.decodeWithCallerKey(""));
            for (int i = 0; i < al.size(); i++)
                orderLabels[i + 1] = ((Item)al.get(i)).getName();

            // LINK
            Vector probe = mf.getLinked(currentThought, false);
            if (probe.size() > 0)
            {
                Item node = (Item)probe.get(0);
                linkedThought = node.getValue();
                menuButton.setText(node.getName());
                unlinkButton.setVisible(true);
            }
            else
            {
                menuButton.setText(strings.getString(XorStringDecoder.decodeWithCallerKey("")));
                unlinkButton.setVisible(false);
                linkedThought = null;
            }
            files = mf.getFiles(currentThought);
            if (files == null)
            {
                remove(listPanel);
                if (Values.isNullValue(currentThought))
                    emptyLabel.repaint();
                else
                    repaint();
            }
            else
            {
                remove(emptyLabel);
                listPanel.repaint();
            }
            // LINK END
            childNames = new Vector<String>();
            subNames = mf.getSubNames(currentThought, childNames);

            int tlen = subNames.length;
            if (files != null)
                tlen += files.length;
        }

        final boolean x = thoughtFlushed;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                updateView(x);
                loading = false;
                thoughtList.setThought(currentThought);
                if (!ValueUtil.isIntegerValue(currentThought) && nameCaretPositions.size() > 0)
                {
                    nameField.requestFocus();
                }
                else if (ValueUtil.isIntegerValue(currentThought) && nameCaretPositions.size() > 0 || titleCaretPositions.size() > 0)
                {
                    titleField.requestFocus();
                }
            }
        });
        if (files != null)
            childCount = files.length;
        childCount += subNames.length;
    }

    // a type thought: other thoughts name it as their type
    private boolean isTypeThought(Value thought)
    {
        return window.getSession().getThoughtModel().isMarked(thought);
    }

    private void loadImage(Value thought)
    {
        Item node = ModelFacade.of(window).fetchWith(thought, true, false);
        if (node == null)
            return;
        image = IconFactory.getImage(node, false, this);
        if (image == null)
            image = defaultImageIcon.getImage();
    }

    public void clearThought()
    {
        saveChanges();
        currentThought = null;
    }

    public void updateSyncButton()
    {
        switch (ClipboardHandler.getInstance().getClipboardType())
        {
            case 1:
            case 2:
            case 3:
            case 5:
                syncButton.setEnabled(true);
                return;
            default:
                syncButton.setEnabled(false);
                break;
        }
    }

    private void updateOrderIcon()
    {
        if (settings.sortMode == 0 ||
                settings.sortMode == 1)
            orderButton.setIcon(sortOffIcon);
        else
        {
            boolean isSet = false;
            if ((ValueUtil.parseIntValue(settings.first) < ValueUtil.parseIntValue(settings.last) &&
                    settings.sortDirection == 0) ||
                    (ValueUtil.parseIntValue(settings.first) > ValueUtil.parseIntValue(settings.last) &&
                            settings.sortDirection == 1))
                isSet = true;
            if (isSet || settings.getMode() == 1)
                orderButton.setIcon(sortReversedIcon);
            else
                orderButton.setIcon(sortOnIcon);
        }

        keepOrderCheck.setSelected(settings.sortMode == 3);
    }

    private void updateToolbarFont()
    {
        if (DialogHelper.isNativeMode())
            detailsButton.setFont(getFont());
        else
            detailsButton.setMargin(new Insets(0, 3, 0, 3));
    }

    public void paint(Graphics g)
    {
        if (DialogHelper.isNativeMode() && window.isDocked())
        {
            g.setColor(DesktopSupport.panelBackground);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paint(g);
    }

    public void mouseEntered(MouseEvent e)
    {
        hovered = true;
    }

    private void updateSwapButton()
    {
        if (titleField.getText().trim().length() != 0 && nameField.getText().trim().length() != 0)
            swapButton.setEnabled(true);
        else
            swapButton.setEnabled(false);
    }

    public void enableListButtons()
    {
        updateSyncButton();
        previousButton.setEnabled(true);
        moveButton.setEnabled(true);
        nextButton.setEnabled(true);
        expandButton.setEnabled(true);
    }

    public void disableListButtons(boolean nothingToOpen)
    {
        previousButton.setEnabled(false);
        moveButton.setEnabled(false);
        nextButton.setEnabled(false);
        expandButton.setEnabled(false);
        if (nothingToOpen)
            syncButton.setEnabled(false);
        else
            updateSyncButton();
    }

    private void layoutToolbars(boolean compact)
    {
        if (layoutDone && compact == this.compact && layoutThoughtKind == ValueUtil.isNotIntegerValue(currentThought))
            return;
        toolbarRow.removeAll();
        JToolBar tb = new JToolBar();
        tb.setLayout(new BoxLayout(tb, BoxLayout.X_AXIS));
        tb.setFloatable(false);
        tb.add(nameField);
        tb.add(colorButton);
        if (ValueUtil.isNotIntegerValue(currentThought) && compact)
        {
            toolbarRow.add(tb);
            toolbarRow.add(Box.createVerticalStrut(5));
            tb = new JToolBar();
            tb.setLayout(new BoxLayout(tb, BoxLayout.X_AXIS));
            tb.setFloatable(false);
        }
        else
        {
            tb.add(Box.createHorizontalStrut(5));
        }
        tb.add(prefixLabel);
        tb.add(titleField);
        if (ValueUtil.isIntegerValue(currentThought) && compact)
        {
            toolbarRow.add(tb);
            toolbarRow.add(Box.createVerticalStrut(5));
            tb = new JToolBar();
            tb.setLayout(new BoxLayout(tb, BoxLayout.X_AXIS));
            tb.setFloatable(false);
        }
        else
        {
            tb.add(Box.createHorizontalStrut(5));
        }
        tb.add(swapButton);
        tb.add(orderCombo);
        tb.add(strutLeft);
        tb.add(orderButton);
        tb.add(strutRight);
        tb.add(keepOrderCheck);
        tb.add(Box.createHorizontalStrut(5));
        tb.add(toggleButton);
        pathLabel.setMaximumSize(new Dimension(300, 32));
        pathLabel.setPreferredSize(new Dimension(300, 32));
        tb.add(pathLabel);
        tb.add(pinCheck);
        toolbarRow.add(tb);
        this.compact = compact;
        layoutThoughtKind = ValueUtil.isNotIntegerValue(currentThought);
        if (layoutDone)
            validate();
        else
            layoutDone = true;
    }

    public boolean isSidebarVisible()
    {
        return MainWindow.settings.showSidebar;
    }

    public static final class OrderedCheckBoxMenuItemIcon implements Icon, UIResource, Serializable
    {
        private boolean checked;

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            AbstractButton b = (AbstractButton)c;
            if (!((JCheckBoxMenuItem)c).isArmed())
            {
                g.setColor(b.getBackground());
                g.fillRect(0, 0, b.getHeight(), b.getHeight());
            }

            g.setColor(b.getForeground());

            int pts = 4;
            int xc = x + pts;
            int yc = y + pts;
            g.drawLine(xc, yc + pts, xc, yc - pts);

            if (!checked)
            {
                int[] xp = new int[]{xc - pts, xc, xc + pts};
                int[] yp = new int[]{yc - 1, yc - pts - 1, yc - 1};
                g.fillPolygon(xp, yp, 3);
                g.drawPolygon(xp, yp, 3);
            }
            else
            {
                int[] xp = new int[]{xc - pts, xc, xc + pts};
                int[] yp = new int[]{yc + 1, yc + pts + 1, yc + 1};
                g.fillPolygon(xp, yp, 3);
                g.drawPolygon(xp, yp, 3);
            }
        }

        public OrderedCheckBoxMenuItemIcon(boolean checked)
        {
            this.checked = checked;
        }

        public int getIconWidth()
        {
            return 9;
        }

        public int getIconHeight()
        {
            return 9;
        }
    }
}
