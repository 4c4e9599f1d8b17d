/*
 * Runs a non-modal Swing spelling dialog that walks the errors of an array of text components one
 * at a time. setJTextComponent picks component 0, and setVisible(true) starts a one-shot 250 ms
 * timer whose firing calls advanceToNextError. That method scans the current document from
 * errorOffset, then checkCurrentError and processError either display the error, apply a
 * remembered "change all" replacement, skip it, move to the next component or show the finished
 * message. Button presses reach the onX handlers through SymAction. Replace and delete push
 * UndoRecords onto undoStack before advancing, and the shared fields currentComponent,
 * currentError, componentIndex and errorOffset carry the scan position between calls.
 */
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.common.undo.UndoableView;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.spelling.parser.StringParser;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;
import com.wintertree.ssce.WordComparator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

/**
 * The dialog registers itself as its own WindowListener in initialize, so window activation and
 * closing feed back into the scan.
 */
public class JSpellCheckDlg extends JDialog implements WindowListener {

  private static final Log log = LogFactory.getLog(JSpellCheckDlg.class);

  
  /**
   * Makes addNotify add the peer's insets to the size only once, even if a new peer is created
   * later.
   */
  private boolean sizeAdjusted = false;
  private JLabel messageLabel = new JLabel();
  private JTextField problemField = JComponentFactory.createTextField();
  private JLabel suggestionLabel = new JLabel();
  private JButton undoButton = new JButton();
  private JButton ignoreButton = new JButton();
  private JButton ignoreAllButton = new JButton();
  private JButton changeButton = new JButton();
  private JButton changeAllButton = new JButton();
  private JButton suggestButton = new JButton();
  private JButton cancelButton = new JButton();
  private JButton addButton = new JButton();
  private JLabel changeToLabel = new JLabel();
  private JTextField changeToField = JComponentFactory.createTextField();
  private JScrollPane suggestionScroll = new JScrollPane();

  /**
   * Uses single selection, with suggestionModel as its model once initComponents has run.
   */
  private JList suggestionList = new JList();

  /**
   * Builds only the controls. The public constructors call this and then initialize, which must
   * run before the dialog is shown because setVisible, the handlers and the timer rely on fields
   * it sets.
   */
  protected JSpellCheckDlg(Dialog owner) {
    super(owner);
    initComponents();
  }

  public JSpellCheckDlg(Dialog owner, LorvoriaBackgroundChecker backgroundChecker, EditorCommandHandler edCom,
                        OperationManager operationManager) {
    this(owner);
    initialize(owner, backgroundChecker, edCom, operationManager);
  }

  public JSpellCheckDlg(Frame owner, LorvoriaBackgroundChecker backgroundChecker, EditorCommandHandler edCom,
                        OperationManager operationManager) {
    this(owner);
    initialize(owner, backgroundChecker, edCom, operationManager);
  }

  protected JSpellCheckDlg(Frame owner) {
    super(owner);
    initComponents();
  }

  /**
   * Builds the dialog's controls and registers escape to cancel the dialog.
   */
  protected void initComponents() {
    // Escape is routed to onCancel, so it sets userCancelled just like the Cancel button.
    UIUtils.registerEscape(this, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onCancel(e);
      }
    });

    JPanel fields = new JPanel(new GridBagLayout());
    JPanel buttons = new JPanel(new GridBagLayout());
    Container contentPane = getContentPane();
    contentPane.setLayout(new GridBagLayout());

    // Both panels share row 0 and use the default relative gridx, so buttons sits to the right of
    // fields. With weightx 0 and only vertical fill, the button column keeps its width and all
    // extra width goes to the fields panel.
    GridBagConstraints con2 = new GridBagConstraints();
    con2.weightx = 1.0;
    con2.weighty = 1.0;
    con2.gridy = 0;
    con2.fill = con2.BOTH;
    contentPane.add(fields, con2);
    con2.fill = con2.VERTICAL;
    con2.weightx = 0.0;
    contentPane.add(buttons, con2);

    // gridx 0 with the default relative gridy stacks each added control in its own row of one
    // column. The insets are changed between adds so that each control gets its own spacing.
    GridBagConstraints con = new GridBagConstraints();
    con.weightx = 1.0;
    con.weighty = 0.0;
    con.insets.right = 0;
    con.insets.left = 20;
    con.insets.top = 10;
    con.insets.bottom = 0;
    con.gridx = 0;
    con.fill = con.HORIZONTAL;

    setTitle(Languages.getString(40));
    setResizable(false);
    setModal(false);
    messageLabel.setText(Languages.getString(117));
    fields.add(messageLabel, con);
    con.insets.top = 4;
    messageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    problemField.setToolTipText(Languages.getString(244));
    fields.add(problemField, con);
    con.insets.top = 8;
    changeToLabel.setText(Languages.getString(39));
    fields.add(changeToLabel, con);
    con.insets.top = 4;
    changeToLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    changeToField.setToolTipText(Languages.getString(246));
    fields.add(changeToField, con);
    con.insets.top = 8;
    suggestionLabel.setText(Languages.getString(238));
    fields.add(suggestionLabel, con);
    suggestionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    con.insets.top = 4;
    con.insets.bottom = 20;
    con.fill = con.BOTH;
    suggestionScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    suggestionScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    suggestionScroll.setOpaque(true);
    fields.add(suggestionScroll, con);
    suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    suggestionList.setToolTipText(Languages.getString(237));
    suggestionScroll.getViewport().add(suggestionList);
    // Pinning the minimum to the preferred size keeps the layout from shrinking the suggestion
    // list below its natural size.
    suggestionScroll.setMinimumSize(suggestionScroll.getPreferredSize());

    // Resets the shared constraints for the button column. They differ from the field column only
    // in a wider right inset and a narrower left inset.
    con.weightx = 1.0;
    con.weighty = 0.0;
    con.insets.right = 20;
    con.insets.left = 12;
    con.insets.top = 10;
    con.insets.bottom = 0;
    con.gridx = 0;
    con.fill = con.HORIZONTAL;

    ignoreButton.setText(Languages.getString(78));
    // The action command strings are set, but SymAction picks the handler by comparing the event
    // source, not by these strings.
    ignoreButton.setActionCommand("Ignore");
    ignoreButton.setToolTipText(Languages.getString(81));
    buttons.add(ignoreButton, con);
    con.insets.top = 8;
    ignoreButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    ignoreAllButton.setText(Languages.getString(79));
    ignoreAllButton.setActionCommand("Ignore All");
    ignoreAllButton.setToolTipText(Languages.getString(80));
    buttons.add(ignoreAllButton, con);
    ignoreAllButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    addButton.setText(Languages.getString(1052));
    addButton.setActionCommand("Add");
    buttons.add(addButton, con);
    addButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    changeButton.setText(Languages.getString(35));
    changeButton.setActionCommand("Change");
    changeButton.setToolTipText(Languages.getString(38));
    buttons.add(changeButton, con);
    changeButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    changeAllButton.setText(Languages.getString(36));
    changeAllButton.setActionCommand("Change All");
    changeAllButton.setToolTipText(Languages.getString(37));
    buttons.add(changeAllButton, con);
    changeAllButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    suggestButton.setText(Languages.getString(236));
    suggestButton.setActionCommand("Suggest");
    suggestButton.setToolTipText(Languages.getString(108));
    buttons.add(suggestButton, con);
    suggestButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    undoButton.setText(Languages.getString(250));
    undoButton.setActionCommand("Undo");
    undoButton.setToolTipText(Languages.getString(251));
    buttons.add(undoButton, con);
    undoButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    // Applied just before the last add, so only the Cancel button gets the 20-pixel bottom gap.
    con.insets.bottom = 20;
    cancelButton.setText(Languages.getString(29));
    cancelButton.setActionCommand("Cancel");
    cancelButton.setToolTipText(Languages.getString(234));
    buttons.add(cancelButton, con);
    cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));

    // register event listeners

    SymAction lSymAction = new SymAction();

    ignoreButton.addActionListener(lSymAction);
    ignoreAllButton.addActionListener(lSymAction);
    changeButton.addActionListener(lSymAction);
    changeAllButton.addActionListener(lSymAction);
    suggestButton.addActionListener(lSymAction);
    cancelButton.addActionListener(lSymAction);
    undoButton.addActionListener(lSymAction);
    addButton.addActionListener(lSymAction);

    SymListSelection lSymListSelection = new SymListSelection();
    suggestionList.addListSelectionListener(lSymListSelection);

    // populateSuggestions, updateButtonStates and onSuggestionSelected all read this model, so it
    // must exist before any of them runs.
    suggestionModel = new DefaultListModel();
    suggestionList.setModel(suggestionModel);

    // Fires once, 250 ms after setVisible(true) starts it, and SymAction sends that event to
    // onRecheckTimer.
    recheckTimer = new javax.swing.Timer(250, lSymAction);
    recheckTimer.setRepeats(false);

    pack();
    setComponentNames();
  }

  /**
   * Gives each control a fixed name that getName returns, so callers can find a control without
   * holding a field reference.
   */
  private void setComponentNames() {
    problemField.setName("problemTextFld");
    undoButton.setName("undoButton");
    addButton.setName("addButton");
    ignoreButton.setName("ignoreButton");
    ignoreAllButton.setName("ignoreAllButton");
    changeButton.setName("changeButton");
    changeAllButton.setName("changeAllButton");
    suggestButton.setName("suggestButton");
    cancelButton.setName("cancelButton");
    changeToField.setName("changeToTextFld");
    suggestionScroll.setName("JScrollPane1");
    suggestionList.setName("suggestionList");
  }

  /**
   * Connects the dialog to the background checker's spelling session and the editor. If there is
   * no session, it logs, shows an error and returns early, so the comparator, command handler,
   * undo stack and temporary lexicon are left unset.
   */
  protected void initialize(Component owner, LorvoriaBackgroundChecker checker, EditorCommandHandler edCom,
                            OperationManager operationManager) {
    addWindowListener(this);
    backgroundChecker = checker;
    spellingSession = backgroundChecker.getSpellingSession();
    if (spellingSession == null) {
      log.error("Unable to load spelling dialog, background spell checking failed to initialise");
      UIUtils.showError(owner, Languages.getString(314));
      return;
    }

    comparator = spellingSession.comparator;
    minSuggestDepth = spellingSession.getMinSuggestDepth();
    userCancelled = false;

    commandHandler = edCom;
    this.operationManager = operationManager;

    // The session's comparator may be null, and populateSuggestions always passes the comparator
    // to suggest, so a TypographicalComparator is used in that case.
    if (comparator == null) {
      comparator = new TypographicalComparator();
    }
    replaceDisabled = false;
    // minSuggestDepth ends up as 10 whatever the session reported above. displayError and
    // updateButtonStates reset suggestDepth to this value.
    minSuggestDepth = 10;
    suggestDepth = 0;
    undoStack = new Stack();

    // Copies the editor's custom dictionary words into the session's temporary lexicon. Because
    // the try surrounds the whole loop, the first failing word stops loading of the rest, and that
    // failure is only logged.
    MemTextLexicon tmpLex = getTempLexicon();
    Enumeration e = commandHandler.getCustomDictionaryWords().elements();
    try {
      while (e.hasMoreElements()) {
        tmpLex.addWord(e.nextElement().toString());
      }
    }
    catch (Exception ex) {
      log.error("Unable to load local custom dictionary words: " + ex.toString(), ex);
    }

  }

  /**
   * Positions the dialog and starts the timer before it appears. The first error is therefore
   * searched for and highlighted about 250 ms after showing, not during this call.
   */
  public void setVisible(boolean b) {
    if (b) {
      UIUtils.positionDialog(this);
      recheckTimer.start();
    }
    super.setVisible(b);
  }

  /**
   * Becomes true only through onCancel (Cancel button or Escape) or a window-closing event;
   * finishing the check normally leaves it false.
   */
  public boolean userCanceled() {
    return userCancelled;
  }

  /**
   * Reads the size before the peer exists, then grows it by the new insets on the first call only.
   * For example, 400x300 with top inset 30 and 4 on each other side becomes 408x338.
   */
  public void addNotify() {
    // Recall original size
    Dimension size = getSize();

    // Resize due to new peer if necessary
    super.addNotify();
    if (sizeAdjusted) {
      return;
    }
    sizeAdjusted = true;

    // Adust size to reflect insets due to new peer;
    // shouldn't matter if frame invisible or not
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,
        insets.top + insets.bottom + size.height);
  }

  protected void setWaitCursor(boolean b) {
    if (b) {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    else {
      setCursor(Cursor.getDefaultCursor());
    }
  }

  /**
   * Replaces the highlighted error with the change-to text. It relies on displayError having
   * selected the error range, because replaceSelection acts on the current selection.
   */
  protected void replaceWord() {
    // add the previous state of the doc to the undo queue
    if (currentComponent.getClientProperty("docListener") instanceof UndoableView) {
      UndoRedoHandler undoHandler = commandHandler.getUndoRedoHandler();
      UndoableView view;
      view = (UndoableView) currentComponent.getClientProperty("docListener");
      undoHandler.addUndo(view.getLorvoriaID(), view.getText(),
                          view.getCaretState());
      undoHandler.updateUndoStatus();
    }
    // Restarting the scan at the error's start offset means the replacement text is checked again
    // by the following advanceToNextError.
    errorOffset = currentError.getStartOffset();
    currentComponent.replaceSelection(changeToField.getText());
    UndoRecord undoRec = new UndoRecord();
    undoRec.offset = errorOffset;
    undoRec.originalWord = problemField.getText();
    undoRec.replacementWord = changeToField.getText();
    undoRec.componentIndex = getComponentIndex();
    undoStack.push(undoRec);
    advanceToNextError();
  }


  /**
   * Deletes the highlighted text instead of replacing it; onChange uses this when replaceDisabled
   * is set. The UndoRecord keeps the start offset and an empty original word, because delText is
   * never appended to.
   */
  protected void deleteWord() {

    StringBuffer delText = new StringBuffer();
    currentComponent.replaceSelection("");
    errorOffset = currentError.getStartOffset();
    UndoRecord undoRec = new UndoRecord();
    undoRec.offset = currentError.getStartOffset();
    undoRec.originalWord = delText.toString();
    undoRec.replacementWord = "";
    undoRec.componentIndex = getComponentIndex();
    undoStack.push(undoRec);

    // make sure all the relevent filters get Informed
    commandHandler.broadcastEditorEvent(new TextEvent(currentComponent,
        199
        , currentComponent.getText(), 0));

    advanceToNextError();
  }

  /**
   * Returns the first file lexicon in the session whose file name equals fileName, searching
   * linearly. It returns null when the session has no lexicons or nothing matches.
   */
  protected FileTextLexicon findFileLexicon(String fileName) {
    Lexicon[] lexSet = spellingSession.getLexicons();
    if (lexSet == null) {
      return null;
    }
    for (int i = 0; i < lexSet.length; i++) {
      if (lexSet[i] instanceof FileTextLexicon) {
        FileTextLexicon lex = (FileTextLexicon) lexSet[i];
        if (lex.getFileName().equals(fileName)) {
          return lex;
        }
      }
    }

    return null;
  }

  /**
   * Asks the session for suggestions for the problem word at the current suggestDepth. It refills
   * suggestionModel from a SuggestionSet built with size 16 and returns how many words were added,
   * which callers use to decide whether to preselect the first one.
   */
  protected int populateSuggestions() {
    SuggestionSet suggestions = new SuggestionSet(16);
    int i;

    setWaitCursor(true);
    spellingSession.suggest(problemField.getText(), suggestDepth,
                            comparator, suggestions);

    suggestionModel.clear();
    for (i = 0; i < suggestions.size(); i++) {
      suggestionModel.addElement(suggestions.wordAt(i));
    }
    setWaitCursor(false);

    return i;
  }

  protected MemTextLexicon getTempLexicon() {
    return SpellingLoader.getTempLex(spellingSession);
  }

  /**
   * Moves the caret from the old component to the new one and restarts scanning at offset 0. The
   * checker built here is not kept; it is called so that the selections in the other components
   * are cleared.
   */
  protected void selectComponent(int pos) {
    setCaretVisible(false);
    componentIndex = pos;
    currentComponent = textComponents[componentIndex];
    setCaretVisible(true);
    errorOffset = 0;
    createDocumentChecker();
  }

  private void setCaretVisible(boolean visibility) {
    if (currentComponent != null) {
      Caret caret = currentComponent.getCaret();
      if (caret != null) {
        caret.setVisible(visibility);
      }
    }
  }

  protected int getComponentIndex() {
    return componentIndex;

  }

  /**
   * Finds and handles the next error from errorOffset. With no current component the dialog simply
   * closes. Clearing previousWord here makes updateButtonStates reset suggestDepth for the new
   * word.
   */
  protected void advanceToNextError() {
    if (currentComponent == null) {
      setVisible(false);
      dispose();
      return;
    }
    problemField.setText("");
    changeToField.setText("");
    changeButton.setText(Languages.getString(35));
    replaceDisabled = false;

    previousWord = "";

    // A new checker is built for each search because it copies the document text when it is
    // created, so edits made since the last search are seen.
    currentError = createDocumentChecker().start(errorOffset);

    checkCurrentError();
  }

  /**
   * The order of the checks matters. Remembered "change all" words are applied before anything is
   * shown, a null error ends the current component, and only then is the error displayed.
   */
  private void processError() {

    // words recorded by "change all" are replaced straight away
    if (currentError != null && replacements.containsKey(currentError.getIncorrectWord())) {
      // displayError first selects the error range and fills the change-to field. replaceWord then
      // replaces the selection with whatever that field holds and advances, so repeated words are
      // handled without user input.
      displayError();
      replaceWord();
      return;
    }

    // Avoid false error of consecutive spaces at start of a line
    if (currentError != null && currentError.getErrorType() == 4)
    {
           // The document is cast to HTMLDocument here. For example, an error starting at offset
           // 120 in a paragraph that also starts at 120 is skipped, and scanning resumes at the
           // error's end offset.
           HTMLDocument doc = (HTMLDocument)currentComponent.getDocument();
           if (currentError.getStartOffset() == doc.getParagraphElement(currentError.getStartOffset()).getStartOffset()) 
           {
                  errorOffset = currentError.getEndOffset();
          advanceToNextError();
          return;
       }
    }

    // With no more errors in this component, the scan moves on to the next one. This recurses
    // through advanceToNextError, so components with no errors are passed over until one has an
    // error or the last is done; for example, with three components, reaching the end of index 2
    // shows the finished message.
    if (currentError == null) {
      if (getComponentIndex() + 1 < textComponents.length) {
        selectComponent(getComponentIndex() + 1);
        advanceToNextError();
      }
      else {
        showFinished();
      }
      return;
    }
    displayError();
  }

  /**
   * Takes a snapshot of the current component's text and wraps it in an iterator that starts at
   * offset 0. Returns null when there is no current component or the text cannot be read.
   */
  private DocumentSpellChecker createDocumentChecker() {
    DocumentSpellChecker parser = null;
    if (currentComponent != null) {
      try {
        Document doc = currentComponent.getDocument();
        String content = doc.getText(0, doc.getLength());

        // Code view is on only when the client property is the String "true"; a Boolean TRUE value
        // does not match.
        boolean codeView = "true".equals(currentComponent.getClientProperty("lorvoriaCodeView"));

        SentrySpellingDictionary session = new SentrySpellingDictionary(spellingSession);

        StringParser stringParser =
            StringParserFactory.create(content, operationManager, session.isSplittingHyphonatedWords());

        parser = new DocumentSpellChecker(new SpellingIterator(0, content, session, stringParser, codeView));

        // clear the selection in the other components
        for (int i = 0; i < textComponents.length; i++) {
          if (textComponents[i] != currentComponent)
          {
            // Collapsing each other component's selection to its end leaves the current component
            // as the only one showing a highlighted error.
            textComponents[i].setSelectionStart(textComponents[i].getSelectionEnd());
          }
          textComponents[i].repaint();
        }

      }
      catch (BadLocationException e) {
        e.printStackTrace();
      }
    }
    return parser;
  }

  /**
   * Error types are bit flags, tested in this order: 2, 0x80, 4, 0x20, 0x40, 0x10. For example,
   * type 0x12 takes the bit-2 branch, so suggestions are listed but the top one is not copied into
   * the change-to field. Only the bit-2 and 0x10 branches fill the suggestion list.
   */
  private void displayError() {

    // highlight the selection that doesn't match
    highlightRange(currentError.getStartOffset(), currentError.getEndOffset());

    problemField.setText(currentError.getIncorrectWord());
    changeToField.setText(currentError.getSuggestedReplacement());
    replaceDisabled = false;
    // attempt to determine the type of error and fill in the fields

    // If several error types are set, the first matching type is shown.

    if ((currentError.getErrorType() & 2) != 0) {
      messageLabel.setText(Languages.getString(45));
      suggestDepth = minSuggestDepth;
      populateSuggestions();
    }
    else if ((currentError.getErrorType() & 0x80) != 0) {
      messageLabel.setText(Languages.getString(30));
    }
    else if ((currentError.getErrorType() & 4) != 0) {
      messageLabel.setText(Languages.getString(58));
      changeToField.setText("");
      // With replacement disabled, onChange deletes the selection instead of replacing it, and
      // updateButtonStates relabels the Change button and clears the suggestion list.
      replaceDisabled = true;
    }
    else if ((currentError.getErrorType() & 0x20) != 0) {
      messageLabel.setText(Languages.getString(112));
    }
    else if ((currentError.getErrorType() & 0x40) != 0) {
      messageLabel.setText(Languages.getString(47));
    }
    else if ((currentError.getErrorType() & 0x10) != 0) {
      messageLabel.setText(Languages.getString(117));
      suggestDepth = minSuggestDepth;

      // preselect the top suggestion
      if (populateSuggestions() > 0) {
        changeToField.setText((String) suggestionModel.getElementAt(0));
      }

    }

    updateButtonStates();
  }

  /**
   * recheckPending is cleared so that a later windowActivated does not start a new scan after the
   * check has finished. In testing mode the finished message is not shown.
   */
  private void showFinished() {
    dispose();
    // finished dialog will be opened
    recheckPending = false;
    if (!UIUtils.testingMode) {
      JOptionPane.showMessageDialog(getOwner(), Languages.getString(346),
          EditorCommandHandler.getProductName(), JOptionPane.INFORMATION_MESSAGE);
    }
    notifyClosed();
  }


  /**
   * The selection set here is what replaceWord and deleteWord later overwrite. The view then
   * scrolls so that the end offset is visible.
   */
  private void highlightRange(int start, int end) {
    currentComponent.setSelectionStart(start);
    currentComponent.setSelectionEnd(end);

    // scroll to selected area
    try {
      Rectangle rect = currentComponent.modelToView(end);
      currentComponent.scrollRectToVisible(rect);
    }
    catch (BadLocationException e) {
      log.warn("Failed to scroll to show found text.", e);
    }

    currentComponent.repaint();

  }

  /**
   * Runs the editor's generic text action with code 3, then restores the scan position from the
   * newest UndoRecord. errorOffset must be set after selectComponent, because that call resets it
   * to 0. The stack must not be empty, which the Undo button's enabled state enforces.
   */
  public void undo() {
    commandHandler.genericTextAction(3);

    UndoRecord undoRec = (UndoRecord) undoStack.pop();
    selectComponent(undoRec.componentIndex);
    errorOffset = undoRec.offset;
    // remove the suggestion from the replacements
    replacements.remove(undoRec.originalWord);
  }

  /**
   * suggestDepth is reset to minSuggestDepth whenever the problem word is not the one last passed
   * to onSuggest. Suggest stays enabled while the depth is below 100. Starting at 10 and growing
   * by 10 per press, the suggestions are run at depths 10 through 90 before the button turns off.
   */
  protected void updateButtonStates() {
    if (!problemField.getText().equals(previousWord)) {
      suggestDepth = minSuggestDepth;
    }

    changeToField.setEnabled(!replaceDisabled);
    addButton.setEnabled(!replaceDisabled);
    if (replaceDisabled) {
      suggestionModel.clear();
    }

    ignoreButton.setEnabled(true);
    // Ignore All and Change All need the session's temporary lexicon, and are disabled along with
    // replacement.
    ignoreAllButton.setEnabled(!replaceDisabled && getTempLexicon() != null);
    if (replaceDisabled) {
      changeButton.setText(Languages.getString(52));
    }
    else {
      changeButton.setText(Languages.getString(35));
    }
    changeButton.setEnabled(true);
    changeAllButton.setEnabled(!replaceDisabled && getTempLexicon() != null);
    suggestButton.setEnabled(!replaceDisabled && suggestDepth < 100
        && problemField.getText().length() > 0);
    cancelButton.setEnabled(true);
    undoButton.setEnabled(!undoStack.empty());
  }

  /**
   * Replaces currentError with the result of ignore(), then runs the editable-content check on
   * that error.
   */
  void onIgnore(ActionEvent event) {
    currentError = currentError.ignore();
    checkCurrentError();
  }

  /**
   * A null error, a document that is not an LorvoriaHTMLDocument, or an error inside editable content
   * is handled normally. An error in non-editable content is ignored, and scanning resumes from
   * its end.
   */
  private void checkCurrentError() {
    Object doc = currentComponent.getDocument();
    // A true result means the error is handled normally; false means it lies in non-editable
    // content.
    if (isErrorSkippable(doc)) {
      processError();
    }
    else {
      // Moving errorOffset to the error's end first makes the next search resume after the skipped
      // text instead of finding it again.
      errorOffset = currentError.end;
      currentError = currentError.ignore();
      advanceToNextError();
    }
  }


  /**
   * Short-circuiting keeps the cast in isContentEditable2 from being reached unless the error is
   * non-null and the document is a LorvoriaHTMLDocument.
   */
  private boolean isErrorSkippable(Object doc) {
    return currentError == null || isNotHtmlDocument(doc) || isContentEditable2(doc);
  }

  private boolean isContentEditable2(Object doc) {
    return ((LorvoriaHTMLDocument)doc).isContentEditable(currentError.start, currentError.end);
  }

  private boolean isNotHtmlDocument(Object doc) {
    return !(doc instanceof LorvoriaHTMLDocument);
  }

  /**
   * Asks the background checker to recheck everything, then goes straight to processError, so the
   * error returned by ignoreAll is not run through the editable-content check.
   */
  void onIgnoreAll(ActionEvent event) {
    currentError = currentError.ignoreAll();
    backgroundChecker.recheckAll();
    processError();
  }

  void onChange(ActionEvent event) {
    if (replaceDisabled) {
      deleteWord();
    }
    else {
      replaceWord();
    }
  }

  /**
   * The mapping must be stored before replaceWord advances, so that later occurrences found during
   * the scan are replaced automatically.
   */
  void onChangeAll(ActionEvent event) {
    rememberChange();
    replaceWord();
  }

  /**
   * Does nothing when the change-to text equals the problem word. A repeated word replaces its
   * earlier mapping, because the map holds one entry per key.
   */
  private void rememberChange() {
    if (!problemField.getText().equals(changeToField.getText())) {
      String word = problemField.getText();
      String changeToWord = changeToField.getText();
      // do the possessive transform if the option is set
      if (spellingSession.getOption(16384)) {
        word = SpellingSession.stripPossessives(word);
        changeToWord = SpellingSession.stripPossessives(changeToWord);
      }
      replacements.put(word, changeToWord);
    }
  }

  /**
   * Recording previousWord first stops updateButtonStates from resetting the depth. The depth is
   * raised after the search, so each press searches one step deeper than the last.
   */
  void onSuggest(ActionEvent event) {
    previousWord = problemField.getText();

    // preselect the top suggestion
    if (populateSuggestions() > 0) {
      changeToField.setText((String) suggestionModel.getElementAt(0));
    }

    suggestDepth += 10;
    updateButtonStates();
  }

  void onCancel(ActionEvent event) {
    userCancelled = true;
    setVisible(false);
    dispose();
  }

  void onUndo(ActionEvent event) {
    undo();
    advanceToNextError();
  }

  /**
   * Adds the word to the editor's custom dictionary and then treats it exactly like Ignore All.
   */
  void onAddToDictionary(ActionEvent event) {
    String word = problemField.getText();
    commandHandler.addCustomDictionaryWord(word);
    onIgnoreAll(event);
  }

  /**
   * Starts the first scan and sets recheckPending, so that each time the window is activated again
   * it searches from errorOffset and picks up edits made in the editor.
   */
  void onRecheckTimer(ActionEvent event) {
    advanceToNextError();
    recheckPending = true;
  }

  /**
   * A negative index, as when the model is cleared, leaves the change-to field unchanged.
   */
  void onSuggestionSelected(ListSelectionEvent event) {
    int newSel = suggestionList.getSelectedIndex();
    if (newSel >= 0) {
      changeToField.setText((String) suggestionModel.getElementAt(newSel));
    }
  }

  class SymListSelection implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent event) {
      Object object = event.getSource();
      if (object == suggestionList) {
        onSuggestionSelected(event);
      }
    }
  }

  /**
   * The timer is tested in a separate if after the button chain, since the timer is never one of
   * the buttons.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == ignoreButton) {
        onIgnore(event);
      }
      else if (object == ignoreAllButton) {
        onIgnoreAll(event);
      }
      else if (object == changeButton) {
        onChange(event);
      }
      else if (object == changeAllButton) {
        onChangeAll(event);
      }
      else if (object == suggestButton) {
        onSuggest(event);
      }
      else if (object == cancelButton) {
        onCancel(event);
      }
      else if (object == undoButton) {
        onUndo(event);
      }
      else if (object == addButton) {
        onAddToDictionary(event);
      }

      if (object == recheckTimer) {
        onRecheckTimer(event);
      }

    }
  }

  // ===========================================================================
  // WindowListener and helper methods
  // ===========================================================================

  protected void processWindowEvent(WindowEvent e) {
    // Closing the window acts like Cancel. The same closing event also reaches windowClosing,
    // which notifies the editor.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      userCancelled = true;
      setVisible(false);
      dispose();
    }
  }

  /**
   * The array must hold at least one component, because selectComponent(0) indexes it without
   * checking.
   */
  public void setJTextComponent(SpellChecker.SpellingTextComponent[] components) {
    textComponents = components;
    if (components.length > 0) {
      currentComponent = components[0];
    }
    selectComponent(0);

  }

  /**
   * Rescans only after the timer has fired and before the check has finished, so the error shown
   * reflects any edits made while the dialog was inactive.
   */
  public void windowActivated(WindowEvent e) {
    if (recheckPending) {
      advanceToNextError();
    }
  }

  public void windowClosed(WindowEvent e) {
    notifyClosed();
  }

  public void windowClosing(WindowEvent e) {
    notifyClosed();
  }

  /**
   * Called from windowClosed, windowClosing and showFinished; it runs the editor's generic text
   * action with code 253.
   */
  private void notifyClosed() {
    commandHandler.genericTextAction(253);
  }

  public void windowDeactivated(WindowEvent e) {}

  public void windowDeiconified(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}

  // ================================ Member Data =============================

  private int componentIndex = 0;
  private SpellChecker.SpellingTextComponent[] textComponents;
  private SpellChecker.SpellingTextComponent currentComponent;
  /**
   * Null once the current component has no more errors; processError then moves to the next
   * component or finishes.
   */
  private SpellingError currentError;

  private boolean recheckPending = false;

  // map of incorrect words to correct replacements
  // stores modifications during this spell check session
  // entries are removed again in the undo() method
  Map replacements = new HashMap();

  private int minSuggestDepth;
  private boolean userCancelled;
  private WordComparator comparator;
  private PropSpellingSession spellingSession;
  private LorvoriaBackgroundChecker backgroundChecker;
  private EditorCommandHandler commandHandler;
  private OperationManager operationManager;
  /**
   * Where the next search starts. It becomes the error's start after a replace or delete, the
   * error's end after a skip, the record's offset after undo, and 0 when the component changes.
   */
  private int errorOffset = 0;

  /**
   * Set by displayError for bit-4 errors and cleared for every other displayed error. It switches
   * Change to delete and disables the replacement controls.
   */
  private boolean replaceDisabled;
  private int suggestDepth;
  private DefaultListModel suggestionModel;
  /**
   * The word last used for Suggest. A different problem word means a new error, so the suggestion
   * depth starts over.
   */
  private String previousWord;
  private Timer recheckTimer;
  /**
   * Holds one UndoRecord per replace or delete, newest on top. The Undo button is enabled only
   * while it is non-empty.
   */
  private Stack undoStack;
}
