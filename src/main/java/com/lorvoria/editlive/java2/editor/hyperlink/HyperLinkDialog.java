/*
 * Builds a modal dialog where the user picks where a link on the editor's current selection
 * points, then turns that choice into href, title and target attributes. The constructor walks the
 * editor's HTML document to gather headings, id or name anchors, mailto hrefs and other hrefs.
 * initComponents then builds a column of toggle buttons that switch one CardLayout between web,
 * email, places-in-document, WebDAV and reflectively loaded custom panels, and a second CardLayout
 * that shows or hides the target combo. Every panel writes its result into the shared address
 * field. getOption reports whether OK was pressed, and getAttributeMap builds the attributes and
 * may insert a heading bookmark into the document.
 */
package com.lorvoria.editlive.java2.editor.hyperlink;

import com.lorvoria.apache.commons.httpclient.Header;
import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.apache.webdav.lib.WebdavResource;
import com.lorvoria.apache.webdav.lib.WebdavSession;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.custom.HyperlinkDialog;
import com.lorvoria.editlive.custom.HyperlinkDialogComponent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.bookmark.BookmarkUtils;
import com.lorvoria.editlive.java2.editor.styles.TagStyleTypes;
import com.lorvoria.editlive.java2.webdav.WebDAVBrowser;
import com.lorvoria.editlive.java2.webdav.WebDavRepositoryLoader;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.ImageSelectorButtonMouseListener;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * This class is responsible for popping up the dialog that allows users to create hyperlinks.
 */
public class HyperLinkDialog extends JDialog implements ActionListener, ListSelectionListener, HyperlinkDialog
{  
    private static Log logger = LogFactory.getLog("com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkDialog");

    // name of panel cards
    private static final String anchorCard="anchor", webCard="web", emailCard="email", davCard="dav";

    // dialog result, set to OK when the OK button is pressed
    int option = JOptionPane.CANCEL_OPTION;

    /**
     * One preferred size shared by the web, email and anchor panels, so each card asks for the
     * same 340 by 220 area inside the CardLayout.
     */
    private static final Dimension panelSize = new Dimension(340,220);

    //buttons
    JPanel cardPanel;               
    /**
     * Cards are keyed by the anchorCard, webCard, emailCard and davCard names, by a custom
     * component's class name, or by "blank" when no built-in card is enabled.
     */
    private CardLayout cardLayout;  // layout for switching the contens of the main panel (i.e. anchor/email/etc . . .)
    /**
     * Held as Object and cast to WebDAVBrowser or Component where it is used; it is assigned only
     * when the repository loader reports repositories, which is also the only case in which the
     * WebDAV button is added and can fire onWebDavSelected.
     */
    private Object davBrowser;
    
    JPanel buttonPanel;             // side button panel
    JPanel auxPanel;                //panel for target combobox and blank space that shows when anchor is selected
    /**
     * Switches auxPanel between the "target" card and the "blank" card; the web and WebDAV
     * handlers show target, while email, anchor and custom types show blank.
     */
    private CardLayout auxLayout;           
    
    private JToggleButton webDavButton = new JToggleButton();          //WebDAV button
    JToggleButton pageButton = new JToggleButton();                   //web/page button
    private JToggleButton emailButton = new JToggleButton();          //email button
    private JToggleButton anchorButton = new JToggleButton();         //anchor/bookmark button
    /**
     * Keeps exactly one link-type button selected at a time; getAttributeMap relies on this to
     * find the active custom component when none of the four built-in buttons is selected.
     */
    private ButtonGroup linkTypeGroup = new ButtonGroup();        //group of link buttons
    private WebPagePanel webPagePanel = new WebPagePanel();       //panel that shows web links
    private AnchorPanel anchorPanel = new AnchorPanel();          //panel that shows anchor links
    private EmailPanel emailPanel = new EmailPanel();             //panel that shows email links
    /**
     * Also applied as the preferred size of every custom component button, so added buttons match
     * the built-in ones.
     */
    private Dimension buttonSize = new Dimension(85,75);      //size of side buttons

    //panel for section where Address is displayed
    private JPanel spacerPanel = new JPanel();
    JLabel addressLabel = new JLabel(Languages.getString(14));

    private JTextField addressField = JComponentFactory.createTextField("http://", addressLabel);
    /**
     * Custom HyperlinkDialogComponent instances in creation order; choosing any built-in link type
     * calls setActive(false) on each of them.
     */
    private ArrayList extraComponents = new ArrayList();

    /**
     * Supplies the selection bounds and the document that is scanned for links; initComponents
     * casts that document to HTMLDocument to probe for images.
     */
    JTextPane editorPane;

    // link sets
    Set webLinks = new TreeSet();
    /**
     * Ordered in document order and holds Bookmark objects plus, from collectHeadingAnchors, raw
     * heading id values; the anchor panel copies it into its list during jbInit.
     */
    LinkedList anchorBookmarks = new LinkedList();
    /**
     * The TreeSet sorts and deduplicates the mailto hrefs found in the document; EmailPanel later
     * adds the preset display names, and both kinds appear together in its list.
     */
    Set emailLinks = new TreeSet();
    
    // Components comprising the screen tip panel.
    JLabel infoLabel = new JLabel(); // extra information label
    JLabel displayTextLabel = new JLabel();
    
    /**
     * Disabled in initComponents when the selection contains an image or spans more than 37
     * characters; getDisplayText fills it from the href when it is left empty.
     */
    JTextField displayTextField = JComponentFactory.createTextField();
    
    JButton screenTipButton = new JButton(); 
    JButton cancelButton = new JButton();
    /**
     * Made the root pane's default button, so Enter triggers it; its listener calls onRemoveLink,
     * which records OK_OPTION.
     */
    JButton okButton = new JButton();

    /**
     * An empty string means no title: updateAttributeMap removes TITLE whenever this equals "". It
     * is set by the screen tip dialog's OK and by selecting a web preset.
     */
    String screenTip = "";
    EditorCommandHandler commandHandler; //from Editor
    
    // target combo box-  visible for Web/WebDAV
    JComboBox targetCombo = new JComboBox();

    // hlink attributes
    String[][] webPresets, emailPresets;

    // predefined emails (should be excluded from document list)
    private Set predefinedEmails = new HashSet();

    // misc componets
    JSeparator sidebarSeparator = new JSeparator();
    JSeparator buttonSeparator = new JSeparator();
    JLabel targetLabel = new JLabel();

    // Listeners: Cancel listener.
    private ActionListener cancelListener = new ActionListener()
    {
        // Shared by the Escape binding and the Cancel button, so both close the dialog without
        // changing option from CANCEL_OPTION.
        public void actionPerformed(ActionEvent e)
        {
            onCancel(e);
        }
    };

    /**
     * Maps each custom toggle button to its component; getAttributeMap looks up the selected
     * button here, and dispose calls cleanUp on every value.
     */
    private HashMap componentByButton = new HashMap();
    /**
     * Reused across calls: updateAttributeMap overwrites HREF and puts or removes TITLE and
     * TARGET, so any other keys placed through setAttributeMap stay in the map.
     */
    private HashMap attributeMap = new HashMap();
    /**
     * Passed to BookmarkUtils when the chosen link points at a heading that needs a bookmark
     * inserted around it.
     */
    private DocumentModifier documentModifier;

    /**
     * Handed to the shared hover listener that is attached to the built-in buttons and to every
     * custom button.
     */
    private Runnable resetStyles;
    private ImageSelectorButtonMouseListener hoverListener;
    Box targetBox;
    
    /**
     * Stores the collaborators, then collects document links before building any components,
     * because the web, anchor and email panels copy webLinks, anchorBookmarks and emailLinks into
     * their lists during their jbInit. Any exception from either step is printed and swallowed, so
     * construction does not throw from these steps.
     */
    public HyperLinkDialog(Frame owner, DocumentModifier modifier, JTextPane hPane, EditorCommandHandler edComm) 
    {
      super(owner);
      this.documentModifier = modifier;
      this.commandHandler = edComm;
      this.editorPane = hPane;
       // Restores the unselected look of the four built-in buttons only: border not painted and
       // the normal background.
       this.resetStyles = new Runnable()
      {
          public void run()
        {
            pageButton.setBorderPainted(false);
            emailButton.setBorderPainted(false);
            anchorButton.setBorderPainted(false);
            webDavButton.setBorderPainted(false);
            
            pageButton.setBackground(UIUtils.BTN_NORMAL_BG);
            emailButton.setBackground(UIUtils.BTN_NORMAL_BG);
            anchorButton.setBackground(UIUtils.BTN_NORMAL_BG);
            webDavButton.setBackground(UIUtils.BTN_NORMAL_BG);
            
        }};
    this.hoverListener = new ImageSelectorButtonMouseListener(this.resetStyles) ;
   try 
    {
     // Must run before initComponents: each panel reads the collected sets once while it is built,
     // so links gathered later would not be listed.
     this.collectDocumentLinks();
     this.initComponents();
    } 
   catch(Exception e) 
   {
     e.printStackTrace();
   }

  }
  
  
  /**
   * Builds the dialog in a fixed order: card and aux panels, the enabled built-in panels, the side
   * buttons, the optional WebDAV browser, then selection of the default link type, the
   * display-text check, the main GridBag layout and finally the custom components. Custom buttons
   * are added after the layout so they land below the built-in ones, and a weighted spacer added
   * last pushes every button to the top.
   */
  private void initComponents() throws Exception
  {
    logger.debug("beginning init");
    // Escape is routed to the same listener as the Cancel button.
    UIUtils.registerEscape(this, this.cancelListener);

    // The bounds are read once here; selectionSize counts characters and is used below both to
    // scan for images and for the 37-character display-text limit.
    int selectionStart = this.editorPane.getSelectionStart();
    int selectionEnd = this.editorPane.getSelectionEnd();
    int selectionSize = selectionEnd - selectionStart;
    this.setModal(true);
    this.setResizable(false);

    // A zero preferred width lets GridBagLayout size these fields from their column rather than
    // from their text, while keeping the natural height.
    this.addressField.setPreferredSize(new Dimension(0,(int)addressField.getPreferredSize().getHeight()));
    this.displayTextField.setPreferredSize(new Dimension(0,(int)displayTextField.getPreferredSize().getHeight()));
    this.cardLayout = new CardLayout();
    cardPanel = new JPanel(cardLayout);
    // Added now and added again later with constraints; Container.add of a child that is already
    // present removes it first, so only the later position applies.
    getContentPane().add(cardPanel);

    // aux layout
    auxLayout = new CardLayout();
    auxPanel = new JPanel(auxLayout);
    XMLConfig config = this.commandHandler.getConfig();
    String xhtmlStrict = config.getItem("htmlFilter.xhtmlStrict");
    // The target box exists only when htmlFilter.xhtmlStrict is not "true". In strict mode no
    // "target" card is registered, so showing "target" does nothing and the first card, "blank",
    // stays visible.
    if (!"true".equalsIgnoreCase(xhtmlStrict))
    {
      createTargetBox();
    }
    auxPanel.add(new JPanel(), "blank");
    getContentPane().add(auxPanel);
    // Only the starting card; the doClick in selectButton later switches it to match the default
    // link type.
    auxLayout.show(auxPanel, "target");
    
    // Each built-in panel is built and registered only when its config flag is not "false"; a
    // missing flag counts as enabled.
    if (isWebListEnabled())
    {
         webPagePanel.jbInit();
        this.cardPanel.add(this.webPagePanel, webCard);
    }


    if (isAnchorListEnabled())
    {
        anchorPanel.jbInit();
      this.cardPanel.add(anchorPanel,anchorCard);
    }


    if (isEmailListEnabled())
    {
        emailPanel.jbInit();
      this.cardPanel.add(emailPanel, emailCard);
    }

    // create buttons panel
    buttonPanel = new JPanel();
    buttonPanel.setBackground(UIUtils.BTN_NORMAL_BG);
    buttonPanel.setBorder(
            new BevelBorder(BevelBorder.LOWERED, UIUtils.PANEL_HIGHLIGHT, UIUtils.BTN_NORMAL_BG, UIUtils.PANEL_SHADOW,
                            UIUtils.BTN_NORMAL_BG));

    pageButton.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
    // Under the Windows look and feel the content area is not filled and the button is made
    // opaque, so the background colour set on the button is what shows.
    if(UIManager.getLookAndFeel().getName().equals("Windows"))
    {
        pageButton.setContentAreaFilled(false);
        pageButton.setOpaque(true);
    }
    // The web button starts with a painted line border and the selected background because it is
    // the first default choice; the other built-in buttons start with no painted border.
    pageButton.setBorderPainted(true);
    pageButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    pageButton.setHorizontalTextPosition(SwingConstants.CENTER);
    pageButton.setText(Languages.getString(4));
    pageButton.setBackground(UIUtils.BTN_SELECTED_BG);
    try
    {
        // getResource returns null for a missing image, which makes the ImageIcon constructor
        // throw; the catch only logs, so the button still appears with its text.
        pageButton.setIcon(new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/existing_file_32.png")));
    }
    catch(Exception e)
    {
        logger.error("Failed to load web page image.", e);
    }

    pageButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onWebPageSelected(e);
      }
    });
    pageButton.addMouseListener(this.hoverListener);


    //email button
    emailButton.setText(Languages.getString(8));
    emailButton.setBackground(UIUtils.BTN_NORMAL_BG);
    if(UIManager.getLookAndFeel().getName().equals("Windows"))
    {
        emailButton.setContentAreaFilled(false);
        emailButton.setOpaque(true);
    }
    emailButton.setBorderPainted(false);
    emailButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    emailButton.setHorizontalTextPosition(SwingConstants.CENTER);
    try
    {
        emailButton.setIcon(new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/email_address_32.png")));
    }
    catch(Exception e)
    {
        logger.error("Failed to load email image.", e);
    }
    emailButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onEmailSelected(e);
      }
    });
    emailButton.addMouseListener(this.hoverListener);

    // anchor/ bookmark button
    anchorButton.setText(Languages.getString(5));
    anchorButton.setBorderPainted(false);
    if(UIManager.getLookAndFeel().getName().equals("Windows"))
    {
        anchorButton.setContentAreaFilled(false);
        anchorButton.setOpaque(true);
    }
    anchorButton.setBorder(BorderFactory.createLoweredBevelBorder());
    anchorButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    anchorButton.setHorizontalTextPosition(SwingConstants.CENTER);
    try
    {
        anchorButton.setIcon(new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/current_32.png")));
    }
    catch(Exception e)
    {
        logger.error("Failed to load anchor image.", e);
    }
    anchorButton.setActionCommand("<html>" +
                            "  <p align=center><font color=white size=2 face=\"Control\">Places in Document</font>");
    anchorButton.setBackground(UIUtils.BTN_NORMAL_BG);
    anchorButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onAnchorSelected(e);
      }
    });
    anchorButton.addMouseListener(this.hoverListener);


    // webdav browser
    webDavButton.addMouseListener(this.hoverListener);

    webDavButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onWebDavSelected(e);
      }
    });
    if(UIManager.getLookAndFeel().getName().equals("Windows"))
    {
        webDavButton.setContentAreaFilled(false);
        webDavButton.setOpaque(true);
    }
    try
    {
        webDavButton.setIcon(new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/web_dav_32.png")));
    }
    catch(Exception e)
    {
        logger.error("Failed to load web dav image.", e);
    }
    webDavButton.setHorizontalTextPosition(SwingConstants.CENTER);
    webDavButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    webDavButton.setBorderPainted(false);
    webDavButton.setBorder(BorderFactory.createLoweredBevelBorder());
    webDavButton.setBackground(UIUtils.BTN_NORMAL_BG);
    webDavButton.setText(Languages.getString(7));

    // size buttons
    this.pageButton.setPreferredSize(buttonSize);
    // All four size hints are pinned to the same 85 by 75, so the built-in buttons report
    // identical sizes to the GridBag column.
    this.emailButton.setPreferredSize(buttonSize);
    this.anchorButton.setPreferredSize(buttonSize);
    this.webDavButton.setPreferredSize(buttonSize);

    this.pageButton.setMaximumSize(buttonSize);
    this.emailButton.setMaximumSize(buttonSize);
    this.anchorButton.setMaximumSize(buttonSize);
    this.webDavButton.setMaximumSize(buttonSize);

    this.pageButton.setMinimumSize(buttonSize);
    this.emailButton.setMinimumSize(buttonSize);
    this.anchorButton.setMinimumSize(buttonSize);
    this.webDavButton.setMinimumSize(buttonSize);

    this.pageButton.setSize(buttonSize);
    this.emailButton.setSize(buttonSize);
    this.anchorButton.setSize(buttonSize);
    this.webDavButton.setSize(buttonSize);

    // add buttons
    buttonPanel.setLayout(new GridBagLayout ());
    GridBagConstraints gbc = new GridBagConstraints();
    // REMAINDER makes each button end its row, so the buttons stack in a single column.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.BOTH;

    // order:
    // 1. Web
    // 2. E-mail
    // 3. Places in doc
    if (isWebListEnabled()) this.buttonPanel.add(pageButton, gbc);
    if (isEmailListEnabled()) this.buttonPanel.add(emailButton, gbc);
    if (isAnchorListEnabled()) this.buttonPanel.add(anchorButton, gbc);

    // Repositories come from the "hyperlinks.webdav" config section, resolved with the page URL;
    // when there are none, the WebDAV browser, card and button are never created.
    WebDavRepositoryLoader repositoryLoader = new WebDavRepositoryLoader(this.commandHandler.getConfig(), "hyperlinks.webdav", this.commandHandler.getPageURL());
    if (repositoryLoader.hasRepositories())
    {
      // Both assignments are to static fields, so they affect every WebdavSession and
      // WebdavResource in the JVM, not just this browser.
      WebdavSession.client = EditorCommandHandler.getHttpClient();
      WebdavResource._extraHeader = new Header("Lorvoria-Dialog","hyperlink");
      WebDAVBrowser browser = new WebDAVBrowser(this.commandHandler.getThreadPool(), "", null, null, null, null);
      browser.setName("WebDAVBrowser");
      davBrowser = browser;
      browser.setListSelectionListener(this);

      repositoryLoader.load(browser);

       this.cardPanel.add((Component)davBrowser, davCard);
       this.buttonPanel.add(this.webDavButton, gbc);
    }

    // When every built-in list is disabled and there is no WebDAV repository, a fixed 337 by 50
    // rigid area keeps the card panel from collapsing; custom components can still add cards
    // later.
    if(cardPanel.getComponentCount() == 0)
    {
        Component blankLabel = Box.createRigidArea(new Dimension (337,50));
        cardPanel.add(blankLabel, "blank");
    }
    
    // Every built-in button joins the group whether or not it was added to the side panel, so the
    // isSelected checks in getTarget and getAttributeMap can be made on all four.
    linkTypeGroup.add(emailButton);
    linkTypeGroup.add(anchorButton);
    linkTypeGroup.add(pageButton);
    linkTypeGroup.add(webDavButton);

    logger.debug("Default components created");

    this.getContentPane().setLayout(null);
    this.setModal(true);
    this.setTitle(Languages.getString(271));
    displayTextLabel.setText(Languages.getString(242));
    screenTipButton.setText(Languages.getString(273));

    // open screen tip dialog on click
    screenTipButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        openScreenTipDialog(e);
      }
    });
    cancelButton.setText(Languages.getString(29));
    cancelButton.addActionListener(cancelListener);
    okButton.setText(Languages.getString(200));

    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // OK only records the result and closes; the attribute map is built later, when
        // getAttributeMap is called.
        onRemoveLink(e);
      }
    });
    
    UIUtils.setButtonPrefSize(okButton, cancelButton);
    JComponent buttons = JComponentFactory.createButtonPanel(okButton, cancelButton );
    buttons.setName("buttons");
    targetLabel.setText(Languages.getString(241));

    buttonSeparator.setOrientation(SwingConstants.VERTICAL);
    // Editable, so the user can type a frame name; a typed name that is not in the list has index
    // -1, and getTarget then returns the typed text.
    targetCombo.setEditable(true);

    targetCombo.getEditor().getEditorComponent().setName("jComboTargetEditField");
    // Five items at fixed positions that getTarget, setTarget and the web preset handler map by
    // index: 0 no target, 1 _self, 2 _top, 3 _blank, 4 _parent. Custom targets are appended from
    // index 5.
    targetCombo.addItem(Languages.getString(1)); 

    targetCombo.addItem(Languages.getString(217)); 
    targetCombo.addItem(Languages.getString(258)); 
    targetCombo.addItem(Languages.getString(116)); 
    targetCombo.addItem(Languages.getString(203)); 

    UIUtils.setPrefSize(this.targetCombo, this.screenTipButton, UIUtils.BUTTON_SIZE, true, false);

    // The first enabled type is chosen through doClick, which runs that button's listener and so
    // shows the matching card and aux card.
    if (this.isWebListEnabled()) this.selectButton(this.pageButton);
    else if (this.isEmailListEnabled()) this.selectButton(this.emailButton);
    else if (this.isAnchorListEnabled()) this.selectButton(this.anchorButton);
    else if (repositoryLoader.hasRepositories()) this.selectButton(this.webDavButton);

    this.okButton.setDefaultCapable(true);
    this.getRootPane().setDefaultButton(okButton);

    boolean isImage = false;
    //check if a picture has been selected and disable display-text accordingly
    AttributeSet attrTest = ((HTMLDocument)editorPane.getDocument()).getCharacterElement(this.editorPane.getSelectionStart()).getAttributes();
    //single image selected
    if (attrTest.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.IMG)
    {
        isImage = true;
    } //more than an image selected (ie image captured with text)
    else
    {
        // For a mixed selection each character offset is probed; getCharacterElement returns the
        // leaf element at that offset, and any IMG leaf marks the selection as containing an
        // image. With an empty selection the loop does not run and only the first check applies.
        for (int i=0; i<selectionSize; i++)
        {
            attrTest = ((HTMLDocument)editorPane.getDocument()).getCharacterElement(this.editorPane.getSelectionStart()+i).getAttributes();
            if (attrTest.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.IMG)
            {
                isImage = true;
                break;
            }
        }
    }

    // display text cannot be >37 chars
    if (isImage || selectionSize > 37)
    {
        // A grey background marks the field as disabled. For example, selecting 40 characters
        // gives selectionSize 40, which is more than 37, so the display text cannot be edited.
        Color disabledColor = new Color(192, 192, 192);
        this.displayTextField.setEnabled(false);
        this.displayTextField.setBackground(disabledColor);
    }

    ///////////////////////////////
    // start main panel
    //////////////////////////////
    this.getContentPane().setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();


    // buttons
    gbc.gridy=1;
    // One constraints object is reused for the whole main layout, so each add inherits every field
    // that is not reset; for example insets.left stays at 20 until it is set to 0 for the
    // separator.
    gbc.gridheight = 5;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.left = 20;
    this.getContentPane().add(buttonPanel, gbc);

    // info label, extra text information
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.anchor  = GridBagConstraints.SOUTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.top = 20;
    gbc.insets.right = 12;
    this.getContentPane().add(infoLabel, gbc);

    // sets left and right borders for button bar
    gbc.gridheight = 2;
    gbc.fill = GridBagConstraints.VERTICAL;   
    gbc.insets.left = 0;
    gbc.insets.right = 0;
    this.getContentPane().add(sidebarSeparator, gbc);

    // spans from display text label to OK button .. card panels and spacer will obscure the rest
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 6;
    this.getContentPane().add(displayTextLabel, gbc);

    // display text on next row
    gbc.gridy = 1;
    gbc.insets.top = 0;
    this.getContentPane().add(displayTextField, gbc);

    // spacer
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.left = 0;
    this.getContentPane().add(spacerPanel, gbc);

    // screen tip button
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 12;
    gbc.insets.right = 20;
    this.getContentPane().add(screenTipButton, gbc);

    // separator
    gbc.weightx = 1.0;
    gbc.insets.top = 14;
    gbc.insets.left = 8;
    gbc.insets.bottom = 14;
    this.getContentPane().add(buttonSeparator, gbc);

    gbc.gridwidth = 3;
    gbc.gridheight = 2;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.top = 0;
    gbc.insets.bottom = 0;
    gbc.insets.right = 0;

    // main card panel
    this.getContentPane().add(cardPanel, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets.left = 12;
    gbc.insets.right = 20;

    this.getContentPane().add(auxPanel, gbc);

    // ok/cancel + address bar
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.weighty = 0.0;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.top = 8;
    gbc.insets.left = 8;
    gbc.insets.right = 0;
    this.getContentPane().add(addressLabel, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.insets.left = 0;
    gbc.insets.right = 20;
    this.getContentPane().add(addressField, gbc);

    // A gridheight of 0 equals GridBagConstraints.REMAINDER, making the OK and Cancel row the last
    // one.
    gbc.gridheight = 0;
    gbc.weightx = 0.0;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.top = 14;
    gbc.insets.left = 20;
    gbc.insets.bottom = 20;

    this.getContentPane().add(buttons, gbc);

    // end main panel
    GridBagConstraints gbc2 = new GridBagConstraints();

    ///////////////////////////////////
    // add buttons from XML/command line
    ///////////////////////////////////
    gbc2.gridwidth = GridBagConstraints.REMAINDER;
    gbc2.weightx = 1.0;
    gbc2.weighty = 0.0;
    gbc2.fill = GridBagConstraints.BOTH;
    // Runs after the main layout so custom buttons are appended under the built-in ones, and uses
    // gbc2 because gbc now carries the dialog's layout settings.
    this.addExtraComponents(gbc2);

    // flys buttons to the top of the list
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    JPanel space = new JPanel();
    space.setPreferredSize(new Dimension(0,0));
    space.setOpaque(false);
    this.buttonPanel.add(space, gbc);

    // pack sizes the dialog from its preferred sizes before it is positioned, so its final size is
    // known when it is placed.
    this.pack();

    UIUtils.positionDialog(this);
    this.setNames();
    this.addressField.requestFocus();

    logger.debug("Hyperlink Dialog init complete");

  }
  
    /**
     * Stacks the target label and combo with trailing glue so they sit at the top of the aux card,
     * registered under the "target" name that the link-type handlers and setTargetComboVisible
     * show.
     */
    private void createTargetBox()
    {
        this.targetBox = Box.createVerticalBox();
        this.targetBox.setName("pTemp");

        this.targetLabel.setText(Languages.getString(241));
        this.targetLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        this.targetCombo.setAlignmentX(JComboBox.LEFT_ALIGNMENT);

        this.targetBox.add(this.targetLabel);
        this.targetBox.add(this.targetCombo);
        this.targetBox.add(Box.createVerticalGlue());
       
        auxPanel.add(this.targetBox, "target");
        
    }

  /**
   * doClick fires the button's action listener, which selects it, resets the look of the others
   * and switches cards; the styling that follows then marks it as the chosen type.
   */
  private void selectButton(JToggleButton currentButton)
  {
    currentButton.doClick();
    currentButton.setBackground(UIUtils.BTN_SELECTED_BG);
    currentButton.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
    currentButton.setBorderPainted(true);
  }


  /**
   * Reads the list of hyperlink dialog components that were supplied in the editor instance constructorTag.
   * The implementation class is instantiated via reflection. That class must have
   * a contructor which takes a parameter of Object[] . If the DialogComponent subclass cannot be
   * instantiated by the editor, the stack trace is printed.
   */
  private void addExtraComponents(GridBagConstraints gbc2)
  {
    // Keys are component classes and each value is the Object[] handed to that class's Object[]
    // constructor; an empty map adds nothing.
    Map dialogComponents = this.commandHandler.getHyperlinkDialogComponents();
    if (!dialogComponents.isEmpty())
    {
        logger.debug("Creating extra dialog components");

      Iterator i = dialogComponents.keySet().iterator();
      while (i.hasNext())
      {
        final Class hdcClass = (Class)i.next();
        try
        {
          Constructor con = hdcClass.getConstructor(Object[].class);
          // The Object[] argument is wrapped in another array because newInstance takes an array
          // of constructor arguments, and the single argument here is itself an array.
          HyperlinkDialogComponent hdc = (HyperlinkDialogComponent)con.newInstance(new Object[] { (Object[])dialogComponents.get(hdcClass)} );
          logger.debug("Created component: " + hdcClass.getName());

          // setHyperlinkDialog gives the component a reference back to this dialog.
          this.extraComponents.add(hdc);
          hdc.setHyperlinkDialog(this);
          
          JToggleButton btn = new JToggleButton();
          btn.setText(hdc.getButtonText());
          btn.setIcon(hdc.getButtonImage());
          btn.setPreferredSize(this.buttonSize);
          btn.addMouseListener(hoverListener);
          btn.setHorizontalTextPosition(SwingConstants.CENTER);
          btn.setVerticalTextPosition(SwingConstants.BOTTOM);
          btn.setBorderPainted(false);
          btn.setBorder(BorderFactory.createLoweredBevelBorder());
          UIUtils.setToggleButtonBackground(btn);

          this.linkTypeGroup.add(btn);

          btn.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              JToggleButton jtb = (JToggleButton)e.getSource();
              // All JToggleButtons must be turned off before we turn this one on, otherwise the selection will be lost
              Enumeration enumerator = HyperLinkDialog.this.linkTypeGroup.getElements();
              while(enumerator.hasMoreElements())
              {
                 			  JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
                              if (jtb != jtb2) 
                              {
                                  jtb2.setBorderPainted(false);
                                  jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
                              }
              }
              jtb.setSelected(true);
              // Custom components hide the target combo; their card is found by the class name
              // used when the component was registered below.
              HyperLinkDialog.this.auxLayout.show(HyperLinkDialog.this.auxPanel, "blank");
              HyperLinkDialog.this.cardLayout.show(HyperLinkDialog.this.cardPanel, hdcClass.getName());
              Iterator i = HyperLinkDialog.this.extraComponents.iterator();
              while (i.hasNext())
              {
                HyperlinkDialogComponent temp = (HyperlinkDialogComponent)i.next();
                // Every other custom component is deactivated before this one is activated, so at
                // most one custom component is active at a time.
                if (temp != hdc)
                {
                  temp.setActive(false);
                } 
              }
              hdc.setActive(true);
            }
          });
          this.buttonPanel.add(btn, gbc2);
          this.componentByButton.put(btn, hdc);
          this.cardPanel.add(hdc.getJComponent(),hdcClass.getName());
        }
        catch (Exception e)
        {
            // Any failure, for example a class without an Object[] constructor, is printed and
            // only that component is skipped; components created earlier stay registered.
            e.printStackTrace();
        }
      }
        logger.debug("All components created");
    }
        
  }


    /**
     * Enabled unless the config item is "false" in any case. A null config disables the list,
     * while a missing item counts as enabled because "false".equalsIgnoreCase(null) is false.
     */
    private boolean isWebListEnabled()
    {
        return this.commandHandler.getConfig() != null
                && !"false".equalsIgnoreCase(this.commandHandler.getConfig().getItem("hyperlinks.hyperlinkList.enabled"));
    }


    /**
     * Same rule as isWebListEnabled, applied to hyperlinks.mailtoList.enabled.
     */
    private boolean isEmailListEnabled()
    {
        return this.commandHandler.getConfig() != null && !"false".equalsIgnoreCase(this.commandHandler.getConfig().getItem("hyperlinks.mailtoList.enabled"));
    }


    /**
     * Same rule as isWebListEnabled, applied to hyperlinks.placesInDocumentList.enabled.
     */
    private boolean isAnchorListEnabled()
    {
        return this.commandHandler.getConfig() != null
                && !"false".equalsIgnoreCase(this.commandHandler.getConfig().getItem("hyperlinks.placesInDocumentList.enabled"));
    }


  /**
   * Gives each component a fixed name; it must run after initComponents creates cardPanel,
   * buttonPanel and auxPanel, which are null before then.
   */
  public void setNames()
  {
    cardPanel.setName("switchPanel");
    buttonPanel.setName("sidePanel");
    auxPanel.setName("auxPanel");
    webDavButton.setName("jbtnWebDAV");
    pageButton.setName("jbtnPage");
    emailButton.setName("jbtnEmail");
    anchorButton.setName("jbtnAnchor");
    webPagePanel.setName("webPanel");
    anchorPanel.setName("anchorPanel");
    emailPanel.setName("emailPanel");
    spacerPanel.setName("spacer");
    addressField.setName("txtAddress");
    displayTextField.setName("jtxtDisplayText");
    screenTipButton.setName("jbtnScreenTip");
    cancelButton.setName("jbtnCancel");
    okButton.setName("jbtnOk");
    targetCombo.setName("jComboTarget");
    sidebarSeparator.setName("jSeparator1");
    buttonSeparator.setName("jSeparator2");
  }


  /**
   * Runs from the constructor before any panel exists. It records the preset email hrefs so that
   * document mailto links equal to them are not added twice, then finds the BODY child of the HTML
   * root and walks it. A root that is not HTML, or one without a BODY, leaves the bookmark list
   * empty.
   */
  private void collectDocumentLinks()
  {
    //predefined e-mails
    this.emailPresets = this.commandHandler.getPredefinedEmailList();
    for (int i=0; i<this.emailPresets.length; i++)
    {
      // Column 1 of each preset row is the href compared against document links, while EmailPanel
      // lists column 0 as the shown name.
      this.predefinedEmails.add(this.emailPresets[i][1]);
    }
    // get the topmost element
    Element root = this.editorPane.getDocument().getDefaultRootElement();
    if (root != null && root.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.HTML)
    {
      // get the body element
      Element body = null;
      // The body==null test in the loop condition stops the search at the first BODY child.
      for (int i=0; i<root.getElementCount() && (body==null); i++) {
        Element e = root.getElement(i);
        if (e.getAttributes().getAttribute(StyleConstants.NameAttribute)==HTML.Tag.BODY) {
          body = e;
        }
      }
      // collect document links and come up with empty list if there is no body
      if (body != null) collectBookmarks(this.anchorBookmarks, body);
    }
  }


  /**
   * Traverse all the Elements and add headings and LINK tags to the supplied list.
   */
  private void collectBookmarks(LinkedList list, Element e)
  {
    AttributeSet attributes = e.getAttributes();


    XMLConfig config = this.commandHandler.getConfig();
    // Headings H1 to H6 become bookmarks unless hyperlinks.showDocumentHeadings is "false"; the
    // config is fetched again for every element visited.
    if (config != null && !"false".equalsIgnoreCase(config.getItem("hyperlinks.showDocumentHeadings"))) {
    if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H1) {
      addHeadingBookmark(list, e);
    } else if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H2) {
      addHeadingBookmark(list, e);
    } else if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H3) {
      addHeadingBookmark(list, e);
    } else if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H4) {
      addHeadingBookmark(list, e);
    } else if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H5) {
      addHeadingBookmark(list, e);
    } else if (attributes.getAttribute(StyleConstants.NameAttribute)==HTML.Tag.H6) {
      addHeadingBookmark(list, e);
    }
    }

    // collect the IDs of headings
    collectHeadingAnchors(attributes, list);

    // collect anchors of links and skip duplicates
    collectLinkTargets(list, attributes);

    // dive into child elements
    for (int i=0; i<e.getElementCount(); i++) {
      // The recursion is depth-first in child order, so entries are added in document order.
      collectBookmarks(list, e.getElement(i));
    }

  }


    /**
     * In Swing's HTMLDocument an inline link is stored on its character elements as an
     * AttributeSet under the HTML.Tag.A key, which is why A is looked up as an attribute. ID is
     * used over NAME when both exist. An href starting with mailto: in any case goes to emailLinks
     * unless it equals a predefined email href; every other href goes to webLinks.
     */
    void collectLinkTargets(LinkedList list, AttributeSet attributes)
    {
        if (attributes.isDefined(HTML.Tag.A))
        {
            AttributeSet   attribs = (AttributeSet)attributes.getAttribute(HTML.Tag.A);
            if (attribs.getAttribute(HTML.Attribute.ID)!=null)
            {
                addBookmark(list, attribs, HTML.Attribute.ID);
            }
            else if (attribs.getAttribute(HTML.Attribute.NAME)!=null)
            {
                addBookmark(list, attribs, HTML.Attribute.NAME);
            }

            // add to either mailto or hyperlink set
            if (attribs.getAttribute(HTML.Attribute.HREF)!=null)
            {
                String href = (String)attribs.getAttribute(HTML.Attribute.HREF);

                if (href.toLowerCase().startsWith("mailto:"))
                {
                    // do not double-add the predefined E-Mails
                    if (!this.predefinedEmails.contains(href)) this.emailLinks.add(href);
                }
                else
                {
					// The TreeSet drops repeated hrefs, since one link spanning several runs of
					// text appears on several elements, and keeps them sorted.
					this.webLinks.add(href);
				}
            }
        }
    }


    /**
     * Builds a Bookmark whose name and description are both the attribute value and whose element
     * is null; getAttributeMap treats such a bookmark as an existing anchor and inserts nothing.
     * It is skipped when list.contains finds an equal Bookmark.
     */
    private void addBookmark(LinkedList list, AttributeSet attribs, HTML.Attribute attr)
    {
        String name = attribs.getAttribute(attr).toString();
        Bookmark b = new Bookmark(name, name, null);
        if (!list.contains(b)) list.addLast(b);
    }


    /**
     * Adds the ID attribute of a heading tag to the supplied list.
     */
    void collectHeadingAnchors(AttributeSet attrs, List anchors) 
    {
        // Adds the raw id value rather than a Bookmark, with no duplicate check; AnchorPanel shows
        // and links such entries through toString.
        if (TagStyleTypes.isHeading(attrs.getAttribute(StyleConstants.NameAttribute))
                && attrs.isDefined(HTML.Attribute.ID))
        {
            anchors.add(attrs.getAttribute(HTML.Attribute.ID));
        }
    }


  /**
   * Uses the heading's full text as the description and a name derived by BookmarkUtils; an empty
   * derived name adds nothing. When contains reports a clash, the suffixes 2, 3 and so on are
   * tried in turn: if "Intro" is taken, "Intro2" is tried, then "Intro3". Any exception, including
   * a bad offset in getText, is logged and that heading is skipped.
   */
  private void addHeadingBookmark(LinkedList l, Element e)
  {
    try 
    {
      String desc = this.editorPane.getDocument().getText(e.getStartOffset(), e.getEndOffset()-e.getStartOffset());
      String name = BookmarkUtils.getValidBookmarkName(desc);
      if (name.length()>0)
      {
        Bookmark b = new Bookmark(name.toString(), desc, e);
        if (l.contains(b)) 
        {
          int i = 2;
          while (true) 
          {
            Bookmark tempMark = new Bookmark(name.toString() + i, desc, e);
            if (!l.contains(tempMark)) 
            {
              l.addLast(tempMark);
              return;
            }
            i++;
          }
        } 
        else l.addLast(b);
      }
    } 
    catch (Exception ex) 
    {
      logger.error("Unable to create bookmark", ex);
    }
  }

    public String getScreenTip()
    {
        return this.screenTip;
    }


    /**
     * Only stores the value; updateAttributeMap drops TITLE when it is empty.
     */
    public void setScreenTip(String tip)
    {
        this.screenTip = tip;
    }


    /**
     * Email and anchor links never carry a target. Otherwise indexes 0 to 4 map to no target,
     * _self, _top, _blank and _parent, and anything else returns the current item's text. For
     * example, typing "main" makes getSelectedIndex -1, so "main" is returned.
     */
    private String getTarget()
    {
        String sReturnValue = "";
        
        if (this.anchorButton.isSelected() || this.emailButton.isSelected())
        {
            sReturnValue = "";
        }
        else
        {
            if (this.targetCombo.getSelectedIndex() == 0) sReturnValue = "";
            else if (this.targetCombo.getSelectedIndex() == 1) sReturnValue = "_self";
            else if (this.targetCombo.getSelectedIndex() == 2) sReturnValue = "_top";
            else if (this.targetCombo.getSelectedIndex() == 3) sReturnValue = "_blank";
            else if (this.targetCombo.getSelectedIndex() == 4) sReturnValue = "_parent";
            else sReturnValue = this.targetCombo.getSelectedItem().toString();
        }
        
        return sReturnValue;
    }


    /**
     * The reverse of getTarget: preset names are matched ignoring case, while other names are
     * searched from index 5 with exact case and appended if absent, then selected. Calling
     * setTarget("main") twice appends it once and selects index 5 both times. A null target throws
     * at the first equalsIgnoreCase.
     */
    public void setTarget(String target)
    {
        if (target.equalsIgnoreCase(""))
        {
            this.targetCombo.setSelectedIndex(0);
        }
        else if (target.equalsIgnoreCase("_self"))
        {
            this.targetCombo.setSelectedIndex(1);
        }
        else if (target.equalsIgnoreCase("_top"))
        {
            this.targetCombo.setSelectedIndex(2);
        }
        else if (target.equalsIgnoreCase("_blank"))
        {
            this.targetCombo.setSelectedIndex(3);
        }
        else if (target.equalsIgnoreCase("_parent"))
        {
            this.targetCombo.setSelectedIndex(4);
        }
        else
        {
            boolean bFound = false;
            int iIndex = 0;
            if (this.targetCombo.getItemCount() > 5)
            {
                for (int i=5; i < this.targetCombo.getItemCount(); i++)
                {
                    // The loop keeps scanning after a match, so if equal entries exist the last
                    // one is selected.
                    if (this.targetCombo.getItemAt(i).toString().equals(target))
                    {
                        bFound = true;
                        iIndex = i;
                    }
                }
            }

            if (bFound)
            {
                this.targetCombo.setSelectedIndex(iIndex);
            }
            else
            {
                        this.targetCombo.addItem(target);
                        this.targetCombo.setSelectedIndex(this.targetCombo.getItemCount()-1);
            }
        }       
        
        
        
    }


    public void setDisplayText(String txt)
    {
        this.displayTextField.setText(txt);
    }


    public String getDisplayText()
    {
        //for auto-fill of display text
        if (this.displayTextField.getText().equals("") && !this.addressField.getText().equals("http://"))
            this.displayTextField.setText((this.getAttributeMap().get(HTML.Attribute.HREF.toString()).toString()));

        return this.displayTextField.getText();
    }


  public int getOption()
  {
    return this.option;
  }
  

  private String getAddressText()
  {
    // Trimmed so leading or trailing spaces never reach HREF or the "#" comparison in
    // getAttributeMap.
    return this.addressField.getText().trim();
  }



  /**
   * A null link means a new link: the clipboard's first line is offered only if it parses as a
   * URL, and it is fully selected so typing replaces it. A link starting with mailto in any case
   * opens the email card and splits it into the email fields; one starting with "#" opens the
   * anchor card and selects the matching entry. Other links keep the default web card.
   */
  public void setHyperLink(String link)
  {
    if (link == null)
    {
        link = this.getClipboardLink();
        if (link != null)
        {
            this.addressField.setText(link);
            this.addressField.selectAll();
        }
    }
    else
    {
      
      // open Email setup sheet
      if (link.toLowerCase().startsWith("mailto"))
      {
        this.cardLayout.show(this.cardPanel, emailCard);

        this.pageButton.setBorderPainted(false);
        this.emailButton.setBorderPainted(false);
        this.anchorButton.setBorderPainted(false);
        this.webDavButton.setBorderPainted(false);

        this.emailButton.setBorder(BorderFactory.createLoweredBevelBorder());
        this.emailButton.setBorderPainted(true);
        this.emailButton.setSelected(true);

        this.validate();
        this.repaint();

        this.emailButton.setSelected(true);
        this.emailPanel.setHyperLink(link);
        this.auxLayout.show(this.auxPanel, "blank");
      }
      else if (link.startsWith("#"))
      {
        // open anchor/bookmark setup sheet
        this.cardLayout.show(this.cardPanel, anchorCard);

        this.pageButton.setBorderPainted(false);
        this.emailButton.setBorderPainted(false);
        this.anchorButton.setBorderPainted(false);

        this.anchorButton.setBorder(BorderFactory.createLoweredBevelBorder());
        this.anchorButton.setBorderPainted(true);
        this.anchorButton.setSelected(true);

        this.validate();
        this.repaint();

        this.anchorButton.setSelected(true);
        this.anchorPanel.setHyperLink(link);
        this.auxLayout.show(this.auxPanel, "blank");
      }

      // Overwrites whatever the email panel wrote, which was only the address part, so the field
      // holds the complete link; the selection start is moved to the end of the text.
      this.addressField.setText(link);
      this.addressField.setSelectionStart(link.length());

    }

  }


    /**
     * Reads only the first line of the clipboard text and returns it only when java.net.URL
     * accepts it, so plain words or a relative path give null. Read errors and non-text contents
     * are logged at debug level and also give null.
     */
    private String getClipboardLink()
    {
        Transferable clipContents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
        if (clipContents != null)
        {
            logger.debug("got clipContents");
            try
            {
                BufferedReader clipboardReader = new BufferedReader(DataFlavor.stringFlavor.getReaderForText(clipContents));
                  String clipboardText = clipboardReader.readLine();

                try
                {
                    new URL(clipboardText); // Pass if it is never thrown

                logger.debug("Using clipboard URL as default hyperlink");
                return clipboardText;
                }
                catch(MalformedURLException e)
                {
                    logger.debug("Malformed URL reading clipboard, not setting default hyperlink");
                    return null;
                }
            }
            catch (IOException e)
            {
              logger.debug("I/O Error reading clipboard for hyperlink dialog.", e);
            }
            catch (UnsupportedFlavorException e)
            {
              logger.debug("Unsupported Flavor reading clipboard for hyperlink dialog.", e);
            }
          }

        return null;
    }


  public void actionPerformed(ActionEvent e)
  {
  }


  // configure controls for web-browsing page
  void onWebPageSelected(ActionEvent e)
  {
    // Clearing the selection first means the next click on an entry fires a selection event even
    // if that entry was selected before.
    this.webPagePanel.linkList.clearSelection();
    JToggleButton jtb = (JToggleButton)e.getSource();
    // Selecting a button in a ButtonGroup deselects the other members; the loop below only resets
    // their appearance.
    jtb.setSelected(true);

    Enumeration enumerator = this.linkTypeGroup.getElements();

    while(enumerator.hasMoreElements())
    {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement() ;
      if (jtb != jtb2)
      {
         jtb2.setBorderPainted(false);
         jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }

    }

    this.cardLayout.show(this.cardPanel, webCard);
    this.auxLayout.show(this.auxPanel, "target");
    // Choosing any built-in type deactivates every custom component.
    Iterator i = this.extraComponents.iterator();
    while (i.hasNext())
    {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent)i.next();
      temp.setActive(false);
    }
  }


  // configure controls for anchors
  void onAnchorSelected(ActionEvent e)
  {
    // The anchor handler mirrors the web handler but hides the target combo, since anchor links
    // never carry a target.
    this.anchorPanel.anchorList.clearSelection();
    JToggleButton jtb = (JToggleButton)e.getSource();
          jtb.setSelected(true);

    Enumeration enumerator = this.linkTypeGroup.getElements();

    while(enumerator.hasMoreElements())
    {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement() ;
      if (jtb != jtb2)
      {
         jtb2.setBorderPainted(false);
         jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }

    }
    // If the anchor list is disabled no anchor card was added, and show leaves the current card in
    // place.
    this.cardLayout.show(this.cardPanel, this.anchorCard);
    this.auxLayout.show(this.auxPanel, "blank");
    Iterator i = this.extraComponents.iterator();
    while (i.hasNext())
    {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent)i.next();
      temp.setActive(false);
    }
  }


    // configure controls for email
    void onEmailSelected(ActionEvent e)
    {
        // The email handler mirrors the web handler; clearing the preset selection lets the same
        // preset be picked again.
        this.emailPanel.presetList.clearSelection();
        JToggleButton jtb = (JToggleButton) e.getSource();

               jtb.setSelected(true);

        Enumeration enumerator = this.linkTypeGroup.getElements();

        while(enumerator.hasMoreElements())
        {
          JToggleButton jtb2 = (JToggleButton) enumerator.nextElement() ;
          if (jtb != jtb2)
          {
             jtb2.setBorderPainted(false);
             jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
          }

        }
        // Email links never carry a target, so the blank aux card replaces the combo.
        this.cardLayout.show(this.cardPanel, this.emailCard);
        this.auxLayout.show(this.auxPanel, "blank");
        Iterator i = this.extraComponents.iterator();
        while (i.hasNext())
        {
          HyperlinkDialogComponent temp = (HyperlinkDialogComponent)i.next();
          temp.setActive(false);
        }
    }


  // list selections in the webdav browser (registered through setListSelectionListener)
  public void valueChanged(ListSelectionEvent e)
  {
  }

  // configure controls for webdav browser
  void onWebDavSelected(ActionEvent e)
  {
    // The WebDAV handler follows the same selection steps but also calls connect on the browser
    // before its card is shown.
    JToggleButton jtb = (JToggleButton)e.getSource();
   jtb.setSelected(true);

    Enumeration enumerator = this.linkTypeGroup.getElements();

    while(enumerator.hasMoreElements())
    {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement() ;
      if (jtb != jtb2)
      {
         jtb2.setBorderPainted(false);
         jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }

    }
    ((WebDAVBrowser)this.davBrowser).connect();
    // Reached only after connect has been called on the browser, which happens on every activation
    // of this button.
    this.cardLayout.show(this.cardPanel, davCard);
    this.auxLayout.show(this.auxPanel, "target");
    Iterator i = this.extraComponents.iterator();
    while (i.hasNext())
    {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent)i.next();
      temp.setActive(false);
    }
  }


  // OK pressed: set option and dispose
  void onRemoveLink(ActionEvent e)
  {
    // option is the only state changed; the address, target and tip remain readable through
    // getAttributeMap after the window is disposed.
    this.option = JOptionPane.OK_OPTION;
    this.dispose();
  }


  // option - cancel

    void onCancel(ActionEvent e)
  {
    // Leaves option as it is, CANCEL_OPTION unless OK was pressed earlier.
    this.dispose();
  }



  // opens screentip dialog on click
    void openScreenTipDialog(ActionEvent e)
  {
    // The tip dialog is modal, so setVisible blocks until it closes; the tip it saves is read
    // later by updateAttributeMap.
    ScreenTipDialog tipDialog = new ScreenTipDialog(this);
    tipDialog.setName("ScreenTipDialog");
    tipDialog.jbInit();
    tipDialog.setVisible(true);
  }


  // inner class for sreen tip dialog

    class ScreenTipDialog extends JDialog
    {
    GridBagLayout layout = new GridBagLayout();
    JLabel screenTipLabel = new JLabel();

    JTextField screenTipField = JComponentFactory.createTextField();

    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
      
      //cancel by default
    int option = JOptionPane.CANCEL_OPTION;

    // listener for escape
    private ActionListener cancelListener = new ActionListener()
    {
      // Escape and Cancel both close the tip dialog without touching the outer dialog's screenTip.
      public void actionPerformed(ActionEvent e)
      {
        onCancel(e);
      }
    };

    /**
     * Owned by the hyperlink dialog; its components are created by jbInit, which must be called
     * before it is shown.
     */
    public ScreenTipDialog(JDialog owner)
    {
      super(owner);
    }

    /**
     * Keeps a fixed 300 by 125 size because pack is never called, and pre-fills the field from the
     * outer dialog's current screenTip.
     */
    public void jbInit()
    {
      UIUtils.registerEscape(this, cancelListener);
      screenTipLabel.setText(Languages.getString(220));
      this.getContentPane().setLayout(layout);
      this.setTitle(Languages.getString(225));
      this.setModal(true);
      this.setResizable(false);
      this.setSize(new Dimension(300, 125));
      UIUtils.positionDialog(this);
      okButton.setText(Languages.getString(200));
      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          onOk(e);
        }
      });
      cancelButton.setText(Languages.getString(29));
      cancelButton.addActionListener(cancelListener);
      UIUtils.setButtonPrefSize(cancelButton, okButton);
      screenTipField.setMinimumSize(new Dimension(270, 21));
      screenTipField.setPreferredSize(new Dimension(270, 21));
      getContentPane().add(screenTipLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      getContentPane().add(screenTipField, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

      JPanel buttons = new JPanel();

        // Button order depends on the VM vendor: when it contains "apple", Cancel comes before OK;
        // otherwise OK comes first.
        if(System.getProperty("java.vm.vendor").toLowerCase().indexOf("apple") >= 0)
        {
            buttons.add(cancelButton);
            buttons.add(Box.createHorizontalStrut(2));
            buttons.add(okButton);
        } else
        {
            buttons.add(okButton);
            buttons.add(Box.createHorizontalStrut(2));
            buttons.add(cancelButton);
        }
  
      // A gridwidth and gridheight of 0 are REMAINDER, so the button row fills the rest of row 2,
      // and LINE_END aligns it to the trailing edge.
      getContentPane().add(buttons, new GridBagConstraints(0, 2, 0, 0, 0.0, 0.0
              , GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));

      screenTipField.setText(HyperLinkDialog.this.screenTip);
      okButton.setDefaultCapable(true);
      this.getRootPane().setDefaultButton(okButton);
      setNames();
    }

    public void setNames()
    {
      screenTipField.setName("JTextField1");
      okButton.setName("jbtnOk");
      cancelButton.setName("jbtnCancel");
    }

    /**
     * Only OK copies the field text back to the outer dialog; an empty text makes
     * updateAttributeMap drop TITLE.
     */
    void onOk(ActionEvent e)
    {
      HyperLinkDialog.this.screenTip = screenTipField.getText();
      this.dispose();
    }

      void onCancel(ActionEvent e)
      {
          this.dispose();
      }

      }

 // main panels
    // web page panel
    class WebPagePanel extends JPanel
    {

        /**
         * Chooses between links found in the current document, selected at start, and preset
         * links; jList1_valueChanged checks it to decide how to read the selected entry.
         */
        JToggleButton currentPageButton = new JToggleButton();
        JToggleButton webPageButton = new JToggleButton();
        JList linkList = new JList();
        ButtonGroup buttonGroup = new ButtonGroup();
        Dimension buttonSize = new Dimension(65, 60);

        /**
         * Resets only this panel's two source buttons, separate from the dialog's resetStyles for
         * the link-type buttons.
         */
        private Runnable resetStyles;
        private ImageSelectorButtonMouseListener hoverListener;


        public WebPagePanel()
        {
            super();
              this.resetStyles = new Runnable()
              {
                  public void run()
                  {
                      currentPageButton.setBorderPainted(false);
                      webPageButton.setBorderPainted(false);

                      currentPageButton.setBackground(UIUtils.BTN_NORMAL_BG);
                      webPageButton.setBackground(UIUtils.BTN_NORMAL_BG);
                  }
              };
            this.hoverListener = new ImageSelectorButtonMouseListener(this.resetStyles);
        }

        /**
         * Must run after collectDocumentLinks because webLinks is copied into the list here.
         */
        public void jbInit() throws Exception
        {
            this.setPreferredSize(panelSize);
            JScrollPane scrollPane = new JScrollPane(linkList);

            linkList.setVisibleRowCount(6);
            currentPageButton.setText(Languages.getString(2));
            currentPageButton.addMouseListener(this.hoverListener);
          
            currentPageButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    refreshLinks(e);
                }
            });

            webPageButton.setText(Languages.getString(3));
            webPageButton.addMouseListener(this.hoverListener);
            webPageButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    loadPredefinedLinks(e);
                }
            });


            linkList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            //add components
            JPanel panel = new JPanel();
            panel.setBackground(UIUtils.BTN_NORMAL_BG);
            panel.setBorder(
                    new BevelBorder(BevelBorder.LOWERED, UIUtils.PANEL_HIGHLIGHT, UIUtils.BTN_NORMAL_BG,
                                    UIUtils.PANEL_SHADOW, UIUtils.BTN_NORMAL_BG));
            currentPageButton.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
            if(UIManager.getLookAndFeel().getName().equals("Windows"))
            {
                currentPageButton.setContentAreaFilled(false);
                currentPageButton.setOpaque(true);
            }

            currentPageButton.setBackground(UIUtils.BTN_SELECTED_BG);
            webPageButton.setBackground(UIUtils.BTN_NORMAL_BG);

            webPageButton.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
            webPageButton.setBorderPainted(true);
            webPageButton.setBorderPainted(false);
            if(UIManager.getLookAndFeel().getName().equals("Windows"))
            {
                webPageButton.setContentAreaFilled(false);
                webPageButton.setOpaque(true);
            }

            buttonGroup.add(currentPageButton);
            buttonGroup.add(webPageButton);
            currentPageButton.setSelected(true);
            // toArray gives the list a snapshot, already sorted by the TreeSet.
            linkList.setListData(HyperLinkDialog.this.webLinks.toArray());
            linkList.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    jList1_valueChanged(e);
                }
            });
            currentPageButton.setPreferredSize(buttonSize);
            webPageButton.setPreferredSize(buttonSize);
            scrollPane.setPreferredSize(new Dimension(0, 0));
            panel.setLayout(new GridBagLayout ());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.fill = GridBagConstraints.BOTH;
            panel.add(currentPageButton, gbc);
            panel.add(webPageButton, gbc);

            this.setLayout(new GridBagLayout());
            gbc = new GridBagConstraints();
            // The REMAINDER height keeps the button column alone on the left, and the scroll pane,
            // which ends the row with gridwidth REMAINDER, sits to its right.
            gbc.gridheight = gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.anchor  = GridBagConstraints.NORTH;
            this.add(panel, gbc);
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets.left = 4;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.BOTH;
            this.add(scrollPane, gbc);
            setNames();
            
            
        }


        public void setNames()
        {
            currentPageButton.setName("btnCurrent");
            webPageButton.setName("btnWeb");
            linkList.setName("lstLinks");
        }

        /**
         * A negative index, meaning the selection was cleared, is ignored. In current-page mode
         * the selected href is copied as it is, the screen tip is emptied and the target reset to
         * none. In preset mode the selected index is used directly as the webPresets row, so the
         * list must still show the preset names in webPresets order: column 1 is the href, 2 the
         * tip and 3 the target.
         */
        public void jList1_valueChanged(ListSelectionEvent e)
        {
            //handle error
            if (linkList.getSelectedIndex() < 0) return;

            //set data for valid selection
            if ((!linkList.isSelectionEmpty()) && (!linkList.getSelectedValue().toString().equals("")))
            {
                if (currentPageButton.isSelected())
                {
                    HyperLinkDialog.this.addressField.setText((String)linkList.getSelectedValue());
                    HyperLinkDialog.this.screenTip = new String();
                    HyperLinkDialog.this.targetCombo.setSelectedIndex(0);
                }
                else
                {
                    HyperLinkDialog.this.addressField.setText(HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][1]);
                    HyperLinkDialog.this.screenTip = HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][2];
 
                    //set targets
                    if (HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3].equalsIgnoreCase(""))
                    {
                        HyperLinkDialog.this.targetCombo.setSelectedIndex(0);
                    }
                    else if (HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3].equalsIgnoreCase("_self"))
                    {
                        HyperLinkDialog.this.targetCombo.setSelectedIndex(1);
                    }
                    else if (HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3].equalsIgnoreCase("_top"))
                    {
                        HyperLinkDialog.this.targetCombo.setSelectedIndex(2);
                    }
                    else if (HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3].equalsIgnoreCase("_blank"))
                    {
                        HyperLinkDialog.this.targetCombo.setSelectedIndex(3);
                    }
                    else if (HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3].equalsIgnoreCase("_parent"))
                    {
                        HyperLinkDialog.this.targetCombo.setSelectedIndex(4);
                    }
                    else
                    {
                        //if custom target is not in list, add to list
                        boolean bFound = false;
                        int iIndex = 0;
                        if (HyperLinkDialog.this.targetCombo.getItemCount() > 5)
                        {
                            for (int i=5; i < HyperLinkDialog.this.targetCombo.getItemCount(); i++)
                            {
                                // This search ignores case, unlike setTarget; an unknown custom
                                // target is appended and selected, so later presets with the same
                                // target select the existing entry.
                                if (HyperLinkDialog.this.targetCombo.getItemAt(i).toString().equalsIgnoreCase(HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3]))
                                {
                                    bFound = true;
                                    iIndex = i;
                                }
                            }
                        }

                        if (bFound)
                        {
                            HyperLinkDialog.this.targetCombo.setSelectedIndex(iIndex);
                        }
                        else
                        {
                            HyperLinkDialog.this.targetCombo.addItem(HyperLinkDialog.this.webPresets[linkList.getSelectedIndex()][3]);
                             HyperLinkDialog.this.targetCombo.setSelectedIndex(HyperLinkDialog.this.targetCombo.getItemCount()-1);
                        }
                    }                
                }
            }
        }


        // refresh Link
        void refreshLinks(ActionEvent e)
        {
            //switch display list to current document links
            linkList.clearSelection();
            linkList.removeAll();
            // Switching back to current-page mode replaces the items with a fresh snapshot of
            // webLinks.
            linkList.setListData(HyperLinkDialog.this.webLinks.toArray());
        }


        /**
         * Fetches the preset rows on each click and shows column 0 of each row; storing webPresets
         * in the outer dialog lets jList1_valueChanged map a selected index back to the same row.
         */
        void loadPredefinedLinks(ActionEvent e)
        {
            // switch display list to preset links
           HyperLinkDialog.this.webPresets= HyperLinkDialog.this.commandHandler.getPredefinedHyperlinkList();
            Vector vListData = new Vector();

            int iLength = Array.getLength(HyperLinkDialog.this.webPresets);

            for (int i=0; i < iLength; i++)
            {
                vListData.add(HyperLinkDialog.this.webPresets[i][0]);
            }

            linkList.setListData(vListData);
        }

    }

    //Email panel
    
    class EmailPanel extends JPanel
    {
        JLabel toLabel = new JLabel();

        /**
         * This panel's own field holds only the address part; it shadows the dialog's field, which
         * is reached as HyperLinkDialog.this.addressField.
         */
        JTextField addressField = JComponentFactory.createTextField();

        JLabel subjectLabel = new JLabel();
        JTextField subjectField = JComponentFactory.createTextField();
        JLabel presetsLabel = new JLabel();
        JList presetList = new JList();

        /**
         * Keeps the dialog's address field in sync: any edit in, or focus loss from, the address
         * or subject field rebuilds the mailto link into it. The preset display names are added to
         * emailLinks alongside the document's mailto hrefs, and the merged sorted set fills the
         * list.
         */
        private void jbInit() throws Exception
        {
            this.setPreferredSize(panelSize);
            FocusListener focusListener = new FocusAdapter()
            {
                public void focusLost(FocusEvent e)
                {
                    HyperLinkDialog.this.addressField.setText(EmailPanel.this.getHyperLink());
                }
            };
            // These listeners also fire while jList1_valueChanged clears and refills the fields,
            // so the outer field is rewritten several times; the final assignment there leaves the
            // complete link.
            DocumentListener docListener = new DocumentListener()
            {
                public void removeUpdate(DocumentEvent e)
                {
                    HyperLinkDialog.this.addressField.setText(EmailPanel.this.getHyperLink());
                }
                public void insertUpdate(DocumentEvent e)
                {
                    HyperLinkDialog.this.addressField.setText(EmailPanel.this.getHyperLink());
                }

                public void changedUpdate(DocumentEvent e)
                {
                    HyperLinkDialog.this.addressField.setText(EmailPanel.this.getHyperLink());
                }
            };

            addressField.getDocument().addDocumentListener(docListener);
            subjectField.getDocument().addDocumentListener(docListener);
            addressField.addFocusListener(focusListener);
            subjectField.addFocusListener(focusListener);
            JScrollPane scrollPane = new JScrollPane(presetList);
            scrollPane.setPreferredSize(new Dimension(337, 104));
            toLabel.setText(Languages.getString(67));
            this.setLayout(null);
            subjectLabel.setText(Languages.getString(235));
            presetsLabel.setText(Languages.getString(210));
            presetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Fetched again here, replacing the array stored by collectDocumentLinks;
            // jList1_valueChanged uses this copy.
            HyperLinkDialog.this.emailPresets = HyperLinkDialog.this.commandHandler.getPredefinedEmailList();
            for (int i=0; i<HyperLinkDialog.this.emailPresets.length; i++)
            {
                HyperLinkDialog.this.emailLinks.add(HyperLinkDialog.this.emailPresets[i][0]);
            }
            presetList.setListData(HyperLinkDialog.this.emailLinks.toArray());

            presetList.addListSelectionListener(
                new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
                    {
                        jList1_valueChanged(e);
                    }
                }
            );
            this.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            this.add(toLabel, gbc);
            this.add(addressField, gbc);
            gbc.insets.top = 12;
            this.add(subjectLabel, gbc);
            gbc.insets.top = 0;
            this.add(subjectField, gbc);
            gbc.insets.top = 12;
            this.add(presetsLabel, gbc);
            gbc.gridheight = 0;
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.insets.top = 0;
            this.add(scrollPane, gbc);
            setNames();
        }

        public void setNames()
        {
            addressField.setName("jtxtAddress");
            subjectField.setName("jtxtSubject");
            presetList.setName("jList1");
        }


        /**
         * The list mixes preset names and document mailto hrefs, so the selection is first
         * matched, ignoring case, against the preset names in column 0; a match uses that preset's
         * href from column 1, and otherwise the selected value is itself a mailto href.
         */
        public void jList1_valueChanged(ListSelectionEvent e)
        {
            //handle error
            if (presetList.getSelectedIndex() < 0) return;
            addressField.setText("");
            subjectField.setText("");

            // find the preset entry for the selected value
            int index=-1;
            boolean bFound = false;

            // The index starts at -1 and is increased before each test. With two presets the loop
            // tests index 0 and index 1, then stops, leaving bFound false if neither matched.
            while ((index < HyperLinkDialog.this.emailPresets.length-1) && (!bFound))
            {
                index++;
                if (HyperLinkDialog.this.emailPresets[index][0].equalsIgnoreCase((String)presetList.getSelectedValue()))
                {
                    bFound = true;
                }
            }

            if (bFound)
            {    
                setHyperLink(HyperLinkDialog.this.emailPresets[index][1]);
            }
             else
            {
                // the selected value is not a predefined e-mail
                setHyperLink((String)presetList.getSelectedValue());
            }
            
            HyperLinkDialog.this.addressField.setText(getHyperLink());
        }

        /**
         * Splits the link after the first colon. When "?subject=" occurs in any case, the text
         * after that parameter's "=" is URL-decoded into the subject, and the address ends at the
         * "?". For example, "mailto:sales?subject=Hi%20there" gives the address "sales" and the
         * subject "Hi there".
         */
        public void setHyperLink(String link)
        {

            //take off mailto.
            //cannot use substring unless case-sensitive instance of mailto is found
            //handle subject line optional parameter cause exceptions
            if (link.toLowerCase().indexOf("?subject=") != -1)
            {
                subjectField.setText(URLDecoder.decode(link.substring(link.toLowerCase().indexOf("=", link.toLowerCase().indexOf("?subject="))+1, link.length())));
                addressField.setText(link.substring(link.indexOf(":") + 1, link.toLowerCase().indexOf("?", link.toLowerCase().indexOf("?subject="))));
            }
            else
            {
                addressField.setText(link.substring(link.indexOf(":") + 1, link.length()));
            }

            // Copies only the address part; callers that need the full link rewrite the outer
            // field afterwards, as jList1_valueChanged does with getHyperLink.
            HyperLinkDialog.this.addressField.setText(addressField.getText());
        }

        /**
         * An empty address gives an empty string even when a subject is typed.
         */
        public String getHyperLink()
        {
            String strReturn = new String();

            //handle space characters in subject line
            if (! addressField.getText().equals(""))
            {
                if (subjectField.getText().equals(""))
                {
                    strReturn = "mailto:" + addressField.getText();
                }
                else
                {
                    String subject = subjectField.getText();
                    // The subject is encoded with the editor's charset before it is appended,
                    // while the address is not: address "sales" and subject "Q3" give
                    // "mailto:sales?subject=Q3".
                    subject = URLUtils.encode(subject, HyperLinkDialog.this.commandHandler.getCharset());
                    strReturn = "mailto:" + addressField.getText() + "?subject=" + subject;
                }
            }

            return strReturn;
        }
    }

/**
 * Lists anchorBookmarks and writes "#" plus the chosen name into the dialog's address field on
 * selection; setHyperLink does the reverse when the dialog opens on an existing "#" link.
 */
public class AnchorPanel extends JPanel {

  JLabel anchorLabel = new JLabel();
  JList anchorList = new JList();

  private void jbInit() throws Exception {
    this.setPreferredSize(HyperLinkDialog.panelSize);
    anchorLabel.setText(Languages.getString(222));
    anchorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.setLayout(null);
   
    // Copies the bookmarks collected before the dialog was built; the list does not change
    // afterwards.
    anchorList.setListData(HyperLinkDialog.this.anchorBookmarks.toArray());
    anchorList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // The link is written only once an entry is really selected, so a cleared selection never
        // reaches getHyperLink.
        if (anchorList.getSelectedIndex() < 0) return;
        HyperLinkDialog.this.addressField.setText(getHyperLink());
      }
    });
    JScrollPane scrollPane = new JScrollPane(anchorList);
    scrollPane.setPreferredSize(new Dimension(0,0));
    this.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    this.add(anchorLabel, gbc);
    gbc.gridheight = 0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    this.add(scrollPane, gbc);
    setNames();
  }

  public void setNames() {
    anchorList.setName("jList1");
  }


  /**
   * Bookmarks give "#" plus their name; other entries, such as raw heading ids, use toString. The
   * listener in this panel calls it only after confirming that an entry is selected.
   */
  public String getHyperLink() {
    String strReturn = new String();
    
    if ((anchorList.getSelectedValue()!=null)&& anchorList.getSelectedValue() instanceof Bookmark) {
      strReturn = "#" + ((Bookmark)anchorList.getSelectedValue()).getName();
    }
    else {
      strReturn = "#" + anchorList.getSelectedValue().toString();
    }

    return strReturn;
  }


  /**
   * Strips the leading "#" and selects the first entry whose toString equals the rest; with no
   * match nothing is selected. Matching uses toString, while getHyperLink uses Bookmark.getName.
   */
  public void setHyperLink(String link) {
    //remove "#"
    link = link.substring(1);

    //search for link
    int index = 0;
    
    if (!HyperLinkDialog.this.anchorBookmarks.isEmpty()) {
      Iterator i = HyperLinkDialog.this.anchorBookmarks.iterator();
      while (i.hasNext()) {
        Object obj = i.next();
        if (obj.toString().equals(link)) {
          anchorList.setSelectedIndex(index);
          return;
        }
        index++;
      }
    }
  }

} //end inner class anchor panel





/**
 * Hands out the live address field itself, so other code can write a picked URL straight into it.
 */
public JTextField getLinkFieldText()
  {
    // for webdav browser picking
    return this.addressField;
  }

/**
 * Returns a Map populated with the attribute values choosen by the end user. 
 * @return the attribute map
 */
public Map getAttributeMap()
{
  // When none of the four built-in buttons is selected, the selected group member is a custom
  // button; its component receives the refreshed shared map and its returned map is used instead.
  // If no button is selected at all, the loop finds nothing and the shared map is returned.
  if (!this.webDavButton.isSelected() && !this.pageButton.isSelected() && !this.emailButton.isSelected() && !this.anchorButton.isSelected())
  {
      // a custom dialog component is selected
      Enumeration enumerator = this.linkTypeGroup.getElements();
      while (enumerator.hasMoreElements())
      {
          JToggleButton jtb = (JToggleButton) enumerator.nextElement();
          if (jtb.isSelected())
          {
              HyperlinkDialogComponent hdc = (HyperlinkDialogComponent) this.componentByButton.get(jtb);
              this.updateAttributeMap();
              Map m = hdc.getAttributeMap(this.attributeMap);
              return m;
          }
      }
  }
  else if (this.getAddressText().startsWith("#") && (this.anchorPanel.anchorList.getSelectedValue() instanceof Bookmark))
  {
      // Only a heading Bookmark, which carries its element, gets a bookmark inserted over that
      // element's offsets, and only when the address still equals "#" plus its name, ignoring
      // case. Anchors found as id or name attributes have no element and are left alone.
      Bookmark bm = (Bookmark)anchorPanel.anchorList.getSelectedValue();
      if ((("#"+bm.getName()).equalsIgnoreCase(this.getAddressText())) && (bm.getElement()!=null)) { //verify that anchor is as it should be, otherwise do nothing
          // The hyperlinks.bookmarks.class config value is passed through as the class for the
          // inserted bookmark.
          String nemoursStyle = commandHandler.getConfig().getItem("hyperlinks.bookmarks.class");
          BookmarkUtils.insertBookmarkAtLocation(
                  bm.getName(),
                  nemoursStyle,
                  this.isUsingBookmarkNames(),
                  this.documentModifier,
                  bm.getElement().getStartOffset(),
                  bm.getElement().getEndOffset());
      }
  }

  // Reached for every built-in link type, and for a custom type when no button is selected.
  this.updateAttributeMap();
  return this.attributeMap;
}

    /**
     * True only for the value "true", ignoring case; a null or empty value means false.
     */
    private boolean isUsingBookmarkNames()
    {
        String useName = this.commandHandler.getConfig().getItem("wysiwygEditor.useNameInBookmarks");
        if (useName != null && useName.length() > 0 && "true".equalsIgnoreCase(useName))
        {
            return true;
        }
        return false;
    }

/**
 * HREF is always overwritten with the trimmed address, even when it is empty. TITLE and TARGET are
 * put only when non-empty and otherwise removed, so a value left from an earlier call or from
 * setAttributeMap does not survive.
 */
private void updateAttributeMap()
{
    this.attributeMap.put(HTML.Attribute.HREF.toString(), this.getAddressText());

    if (!"".equals(this.getScreenTip()))
    {
        this.attributeMap.put(HTML.Attribute.TITLE.toString(), this.getScreenTip());
    }
    else this.attributeMap.remove(HTML.Attribute.TITLE.toString());

    if (!"".equals(this.getTarget()))
    {
        this.attributeMap.put(HTML.Attribute.TARGET.toString(), this.getTarget());
    }
    else this.attributeMap.remove(HTML.Attribute.TARGET.toString());
}


/**
 * The map is kept by reference and cast to HashMap, so any other Map type throws
 * ClassCastException, and later updates write into the caller's map.
 */
public void setAttributeMap(Map map)
{
    this.attributeMap = (HashMap)map;
}


/**
 * Disposes the dialog and cleans up the custom dialog components.
 */
public void dispose()
{
  // Cleans up every custom component after the window is released, whether the dialog closed
  // through OK, Cancel or Escape.
  super.dispose();
  Iterator i = this.componentByButton.values().iterator();
  while (i.hasNext())
  {
    HyperlinkDialogComponent hdc = (HyperlinkDialogComponent)i.next();
    hdc.cleanUp();
  }
}


/**
 * In XHTML strict mode no "target" card exists, so asking to show it has no effect.
 */
public void setTargetComboVisible(boolean show)
{
    if(show)
    {
        this.auxLayout.show(this.auxPanel, "target");
    }
    else if(!show)
    {
        this.auxLayout.show(this.auxPanel, "blank");
    }
}
}
