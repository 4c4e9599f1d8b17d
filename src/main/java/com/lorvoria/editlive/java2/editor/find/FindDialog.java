package com.lorvoria.editlive.java2.editor.find;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.operation.RemoveOperation;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Dialog box that can search for and replace text within a JTextComponent.
 */
public class FindDialog extends JDialog {

    Find finder = new Find();
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.find.FindDialog");
    private JLabel findLabel = new JLabel();
    private JLabel replaceLabel = new JLabel();
    JTextField findField = JComponentFactory.createTextField();
    private JTextField replaceField = JComponentFactory.createTextField();
    private JButton findNextButton = new JButton();
    private JButton replaceButton = new JButton();
    private JButton replaceAllButton = new JButton();
    private JButton cancelButton = new JButton();
    private JCheckBox matchCaseBox = new JCheckBox();
    private JCheckBox wholeWordBox = new JCheckBox();
    public JTextComponent _currentField;
    Document document;
    DocumentModifier modifier;
    private JTextComponent[] fields;
    private int fieldIndex = 0;
    private boolean wholeWord = false;
    private boolean matchCase = false;
    private String lastSearchText = "";
    /**
     * Shared by the Cancel button and the Escape key.
     */
    private ActionListener cancelListener = new ActionListener() {

        public void actionPerformed(final ActionEvent e) {
            close(e);
        }
    };
    private boolean showNotFound = true;
    private OperationManager operationManager;
    private EditorEventBroadcaster eventBroadcaster;

    /**
     * Creates a find dialog owned by a dialog.
     *
     * @param parent Dialog that owns this dialog.
     * @param pane Editor this dialog should operate on.
     */
    public FindDialog(final EditorEventBroadcaster edCommand, final Dialog parent, final JTextComponent pane, final OperationManager operationManager,
            final DocumentModifier modifier) {
        super(parent);
        initialize(edCommand, new JTextComponent[] { pane }, operationManager, modifier);
        buildUi(parent);
    }

    /**
     * Creates a find dialog owned by a frame.
     *
     * @param parent Frame that owns this dialog.
     * @param pane Editor this dialog should operate on.
     */
    public FindDialog(final EditorEventBroadcaster edCommand, final Frame parent, final JTextComponent pane, final OperationManager operationManager,
            final DocumentModifier modifier) {
        super(parent);
        initialize(edCommand, new JTextComponent[] { pane }, operationManager, modifier);
        buildUi(parent);
    }

    /**
     * fields must be assigned before setCurrentField, which indexes into it.
     */
    private void initialize(final EditorEventBroadcaster edCommand, final JTextComponent[] fields, final OperationManager operationManager, 
            final DocumentModifier modifier) {
        this.operationManager = operationManager;
        UIUtils.registerEscape(this, cancelListener);
        this.eventBroadcaster = edCommand;
        this.fields = fields;
        setCurrentField(0);
        this.modifier = modifier;
    }

    private void buildUi(final Component parent) {

        /* configure the dialog */
        setTitle(Languages.getString(272));
        setResizable(false);
        addWindowListener(new WindowAdapter() {

            // Closing from the window frame goes through the same close path as Cancel.
            public void windowClosing(final WindowEvent e) {
                close(null);
            }
        });

        /* setup all components */

        /* the labels */
        findLabel.setText(Languages.getString(335));
        replaceLabel.setText(Languages.getString(334));

        /* the fields */
        findField.setNextFocusableComponent(replaceField);
        replaceField.setNextFocusableComponent(matchCaseBox);

        /* the buttons */
        findNextButton.setNextFocusableComponent(cancelButton);
        findNextButton.setText(Languages.getString(69));
        findNextButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                findNext(e);
            }
        });
        cancelButton.setNextFocusableComponent(findField);
        cancelButton.setText(Languages.getString(29));
        cancelButton.addActionListener(cancelListener);
        replaceButton.setNextFocusableComponent(replaceAllButton);
        replaceButton.setText(Languages.getString(336));
        replaceButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                replace(e);
            }
        });
        replaceAllButton.setNextFocusableComponent(findNextButton);
        replaceAllButton.setText(Languages.getString(337));
        replaceAllButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                replaceAll(e);
            }
        });
        final JComponent[] btnArray = { replaceButton, replaceAllButton, findNextButton, cancelButton };
        UIUtils.setPrefSize(btnArray, UIUtils.BUTTON_SIZE, true, true);

        /* the check boxes */
        matchCaseBox.setNextFocusableComponent(wholeWordBox);
        matchCaseBox.setText(Languages.getString(110));
        matchCaseBox.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                toggleMatchCase(e);
            }
        });
        wholeWordBox.setNextFocusableComponent(replaceButton);
        wholeWordBox.setText(Languages.getString(259));
        wholeWordBox.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                toggleWholeWord(e);
            }
        });

        /* additional config */
        findField.addCaretListener(new CaretListener() {

            public void caretUpdate(final CaretEvent e) {
                updateButtons(e);
            }
        });
        // Find Next is the default button, so Enter searches. All actions stay disabled until find
        // text is entered.
        findNextButton.setDefaultCapable(true);
        findNextButton.setEnabled(false);
        replaceButton.setEnabled(false);
        replaceAllButton.setEnabled(false);
        getRootPane().setDefaultButton(findNextButton);

        /* add them all to the content pane */
        final Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        // One constraints object is reused for every component, so each value set here carries
        // over to later adds until it is changed.
        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.top = 12;
        gbc.insets.left = 20;
        gbc.insets.right = 6;
        contentPane.add(findLabel, gbc);
        DialogLayoutUtils.layoutX1WidthRemainderAnchorCenterFillHorizontalLeft0Right20(gbc, contentPane, findField);
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;                         // reset the fill
        gbc.insets.left = 20;
        gbc.insets.right = 6;
        contentPane.add(replaceLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 20;
        contentPane.add(replaceField, gbc);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.left = 20;
        contentPane.add(matchCaseBox, gbc);
        gbc.insets.top = 6;
        contentPane.add(wholeWordBox, gbc);
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.insets.top = 12;
        gbc.insets.bottom = 20;
        gbc.insets.right = 0;
        contentPane.add(replaceButton, gbc);
        gbc.insets.left = 12;
        contentPane.add(replaceAllButton, gbc);
        contentPane.add(findNextButton, gbc);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.weightx = 1;
        gbc.insets.right = 20;
        contentPane.add(cancelButton, gbc);
        this.pack();
        this.setLocationRelativeTo(parent);
        UIUtils.setComponentOrientation(this);
        assignComponentNames();
    }

    private void assignComponentNames() {
        findField.setName("findText");
        replaceField.setName("replaceText");
        findNextButton.setName("findNextBtn");
        replaceButton.setName("replaceBtn");
        replaceAllButton.setName("replaceAllBtn");
        cancelButton.setName("cancelBtn");
        matchCaseBox.setName("matchCaseCheckBox");
        wholeWordBox.setName("wholeWordCheckBox");
    }

    void findNext(final ActionEvent e) {
        boolean doSearch = true;

        // Selecting the find text lets the next typed characters overwrite it.
        findField.selectAll();
        // set the options
        finder.setMatchCase(matchCase);
        finder.setWholeWord(wholeWord);
        finder.setFindString(findField.getText());
        finder.setSearchMode(0);

        // Only a changed find string restarts from the beginning. Repeating the same string
        // continues from the last match.
        if (isNewSearch(finder.getFindString())) {
            resetSearch(finder.getFindString());
        }

        // set in the text to search through
        finder.setSearchText(getDocumentText());

        // Loops until a match is selected or every field is exhausted. Skipped matches do not end
        // the loop; they only move the finder on.
        while (doSearch) {
            finder.search();
            if (finder.isFound()) {

                /*
                 * If range is not editable, move the search start to after the
                 * range.
                 */
                if (!isRangeEditable(finder.getFoundOffset(), finder.getFoundOffset() + finder.getFoundLength())) {
                    // A match inside tracked-removed content is skipped by advancing the index
                    // past it, and the search repeats.
                    finder.setSearchIndex(finder.getSearchIndex() + finder.getFoundLength());
                } else {

                    // Test that there are no breaks in the range if
                    // editing an HTML document.
                    if (document instanceof HTMLDocument) {
                        boolean includesBr = false;

                        // check each character in the range
                        for (int i = finder.getFoundOffset(); i < finder.getFoundOffset()
                                + finder.getFoundLength()
                                && i < finder.getTextLength(); i++) {

                            /*
                             * Compare the tag for the character to see if it is
                             * a break operation.
                             */
                            final Element charEl = ((HTMLDocument) document)
                                    .getCharacterElement(i);
                            // Any character whose element is not plain content, such as a break,
                            // makes the match span non-text. That match is skipped.
                            if (ElementUtils.getTag(charEl) != HTML.Tag.CONTENT) {
                                includesBr = true;
                                finder.skipFound();
                                break;
                            }
                        }

                        // if it is a break, just continue.
                        if (includesBr) {
                            continue;
                        }
                    }

                    // check to see if it will reset
                    if (finder.isMatchAccepted()) {
                        // set the selection
                        selectRange(finder.getFoundOffset(), finder.getFoundLength());
                        doSearch = false;
                    }
                }
            } else {

                // if we have not found anything, check the next field, if
                // we have one
                if (hasNextField()) {
                    setCurrentField(getFieldIndex() + 1);
                    // set in the text to search through
                    finder.setSearchText(getDocumentText());
                    finder.setSearchIndex(0);
                } else {
                    // we have searched and not found a match.
                    doSearch = false;
                    finder.setSearchIndex(0);

                    // go back to the first field
                    setCurrentField(0);

                    // replaceAll clears showNotFound so that its final failed search shows no
                    // message. It is set back to true here, so the suppression lasts for one
                    // not-found only.
                    if (showNotFound) {
                        UIUtils.showMessage(this, Languages
                                .getString(64),
                                "EditLive!");
                    }
                    showNotFound = true;
                    // On wrap-around the field index and search index return to the start. The
                    // next Find Next therefore begins again from the first field.
                    setCaret(_currentField.getSelectionEnd());
                }
            }
        }

        // return focus to the find field
        focusFindField();
    }

    /**
     * Both constructors pass a single field, so this is false for every dialog they build.
     */
    private boolean hasNextField() {
        return getFieldIndex() + 1 < fields.length;
    }

    private boolean isNewSearch(final String searchString) {
        return !searchString.equals(lastSearchText);

    }

    /**
     * For LorvoriaHTMLDocument the search starts at the body element, so text before the body is not
     * searched. Caret and selection are collapsed to that offset.
     */
    private void resetSearch(final String searchString) {
        lastSearchText = searchString;

        int offset;

        if (document instanceof LorvoriaHTMLDocument) {
            final Element body = ElementUtils
                    .getBodyElement((LorvoriaHTMLDocument) document);
            offset = body.getStartOffset();
        } else {
            offset = document.getStartPosition().getOffset();
        }

        finder.setSearchIndex(offset);

        _currentField.setCaretPosition(offset);
        _currentField.setSelectionStart(offset);
        _currentField.setSelectionEnd(offset);
    }

    /**
     * Returns true if the given range is valid for replacement, false
     * otherwise.
     * <p>
     * A range is invalid if it contains content that is tracked as removed.
     *
     * @param startOffset
     *            Start offset of the range to replace.
     * @param endOffset
     *            End offset of the range to replace.
     * @return True if the range is valid for replacement, false otherwise.
     */
    boolean isRangeEditable(final int startOffset, final int endOffset) {

        boolean valid = true;
        final Collection operationsInRange = operationManager
                .getOperationsInRange(startOffset, endOffset);

        for (final Iterator operationsIterator = operationsInRange.iterator(); operationsIterator
                .hasNext();) {
            final Operation operation = (Operation) operationsIterator.next();

            /*
             * If the range is in a removed range, return false, indicating that
             * the range is invalid for replacement.
             */
            if (operation instanceof RemoveOperation) {
                return false;
            }
        }

        return valid;
    }

    /**
     * Returns the full text of the current field's document.
     *
     * @return The document text, or an empty string if it could not be read.
     */
    private String getDocumentText() {
        String searchDoc = "";
        try {
            document = _currentField.getDocument();
            searchDoc = document.getText(0, document.getLength());
        } catch (final Exception exp) {
            JOptionPane.showMessageDialog(this, exp.toString());
        }
        return searchDoc;
    }

    /**
     * Focus is requested through invokeLater, so it runs after the dialog has been shown rather
     * than before.
     */
    public void setVisible(final boolean visible) {
        if (visible) {
            focusFindField();
        }
        super.setVisible(visible);
    }

    private void focusFindField() {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                findField.requestFocus();
            }
        });
    }

    void selectRange(final int startOffset, final int length) {
        _currentField.setSelectionStart(startOffset);
        _currentField.setSelectionEnd(startOffset + length);
        scrollToOffset(startOffset);
    }

    void setCaret(final int caretPos) {
        _currentField.setCaretPosition(caretPos);
        scrollToOffset(caretPos);
    }

    /**
     * modelToView can return null before the field is laid out, in which case nothing scrolls. The
     * parent is assumed to be a JComponent, and the rectangle is converted into the parent's
     * coordinates before scrolling it.
     */
    private void scrollToOffset(final int startOffset) {
        /* Find the resulting point after setting selection. */
        try {
            final Rectangle rect = _currentField.modelToView(startOffset);
            if (rect != null) {

                /* Scroll to that point. */
                _currentField.scrollRectToVisible(rect);

                /*
                 * Also scroll the parent, in case the component is clipped.
                 */
                final JComponent parent = (JComponent) _currentField.getParent();
                if (parent != null) {
                    parent.scrollRectToVisible(SwingUtilities
                            .convertRectangle(_currentField, rect, parent));
                }
            }
        } catch (final BadLocationException e) {
            log.warn("Failed to scroll to show found text.", e);
        }
        _currentField.repaint();
    }

    /**
     * 199 is passed through unchanged. When there is no broadcaster, nothing is sent.
     */
    private void broadcastTextEvent() {
        if (eventBroadcaster != null) {
            eventBroadcaster.broadcastEditorEvent(new TextEvent(_currentField,
                    199, _currentField.getText(), 0));
        }
    }

    /**
     * The selection is replaced only if it still equals the find text, compared after normalising
     * and ignoring case. Either way the search then moves to the next match. A null event skips
     * the text event broadcast.
     */
    void replace(final ActionEvent e) {
        final String selectedText = Find.normalize(_currentField
                .getSelectedText());
        final String findTextString = Find.normalize(findField.getText());

        if (_currentField.getSelectedText() != null
                && selectedText.equalsIgnoreCase(findTextString)) {
            finder.setSearchText(getDocumentText());
            if (e != null) {
                broadcastTextEvent();
            }
            replaceSelection();
        }
        findNext(new ActionEvent(this, 0, ""));
    }

    void replaceAll(final ActionEvent e) {
        /*
         * Broadcast a text event before the replace to ensure this is put on
         * the stack.
         *
         * ie - so that when the text event is fired later for modifying the
         * text, this TextEvent will not be merged into the same op.
         */
        broadcastTextEvent();
        // findNext leaves the first match selected. The loop below runs while a selection remains
        // and stops after the not-found pass.
        findNext(null); // setup the initial search
        int searchIndex = finder.getSearchIndex();
        int instancesReplaced = 0;

        final String selectedText = Find.normalize(_currentField
                .getSelectedText());
        final String findTextString = Find.normalize(findField.getText());

        while (_currentField.getSelectedText() != null
                && selectedText.equalsIgnoreCase(findTextString)) {
            searchIndex = replaceCurrent(searchIndex);
            // A replacement counts only when the document is enabled. The count is then shown to
            // the user.
            if (isDocumentEnabled()) {
                instancesReplaced++;
            }
        }

        UIUtils.showMessage(this, Languages.getString(
                1586, Integer
                        .toString(instancesReplaced)));
    }

    /**
     * Non-HTMLPane fields always count as enabled. An HTMLPane's document is assumed to be an
     * LorvoriaHTMLDocument.
     */
    boolean isDocumentEnabled() {
        boolean isEnabled = true;
        if (_currentField instanceof HTMLPane) {
            final Document document = ((HTMLPane) _currentField).getDocument();
            isEnabled = ((LorvoriaHTMLDocument) document).isEnabled();
        }
        return isEnabled;
    }

    private int replaceCurrent(final int originalSearchIndex) {
        int searchIndex = originalSearchIndex;

        // Suppresses the not-found message for this search only. findNext restores it.
        showNotFound = false;
        replaceSelection();
        findNext(null); // advance on
        searchIndex = finder.getSearchIndex();

        return searchIndex;
    }

    private void replaceSelection() {
        // Read the selection before replacing it, because the replacement clears it and
        // updateOffsets needs the old length.
        final String selectedText = _currentField.getSelectedText();
        final int startOffset = _currentField.getSelectionStart();
        String replacementText = Find.normalize(replaceField
                .getText());
        replacementText = finder.getReplacementString(replacementText);
        final AttributeSet originalAttributeSet = getLinkAttributes();

        if (originalAttributeSet != null) {
            replaceRange(startOffset, replacementText, originalAttributeSet);
        } else {
            // fallback replacement
            _currentField.replaceSelection(replacementText);
        }
        updateOffsets(selectedText, replacementText);
    }

    /**
     * Returns attributes only when the selection covers exactly one character element that carries
     * an A attribute, so a replaced link keeps its href. In every other case it returns null, and
     * the plain replaceSelection path is used instead. Any JTextPane here is assumed to hold an
     * LorvoriaHTMLDocument; any other document fails the cast.
     */
    private AttributeSet getLinkAttributes() {
        AttributeSet originalAttributeSet = null;
        if (_currentField instanceof JTextPane) {
            final LorvoriaHTMLDocument document = (LorvoriaHTMLDocument) ((JTextPane) _currentField)
                    .getDocument();
            final Element originally = document
                    .getCharacterElement(_currentField.getSelectionStart());
            // If the range matches the character element's range exactly, the
            // entire range is contained in the same character element, so get
            // the attributes for that character element.
            if (originally.getStartOffset() == _currentField.getSelectionStart()
                    && originally.getEndOffset() == _currentField
                            .getSelectionEnd()) {
                final AttributeSet attributes = originally.getAttributes();
                final AttributeSet hrefAttributes = (AttributeSet) attributes
                        .getAttribute(HTML.Tag.A);
                // if this character is a link, retain the href
                if (hrefAttributes != null) {
                    originalAttributeSet = attributes;
                }
            }
        }
        return originalAttributeSet;
    }

    /**
     * Remove first, then insert at the same start offset with the attributes captured beforehand.
     * A BadLocationException is only printed, so a failed remove or insert leaves the search index
     * to be adjusted anyway.
     */
    private void replaceRange(final int startOffset, final String replacementText, 
            final AttributeSet originalAttributeSet) {
        try {
            modifier.remove(startOffset, _currentField.getSelectionEnd());
            modifier.insertString(startOffset, originalAttributeSet, replacementText);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The search index must shift by the length difference, because the finder's index was
     * measured in the text as it was before the replacement. For example, replacing "colour" (6)
     * with "color" (5) moves the index back by 1; replacing it with "hue" (3) moves it back by 3.
     */
    private void updateOffsets(final String selectedText, final String replacementText) {
        /*
         * Update the finder's search index, adjusted for any difference in
         * size between the original string & the replacement.
         */
        finder.setSearchIndex(finder.getSearchIndex()
                - (selectedText.length() - replacementText
                        .length()));
        adjustForTrackChanges();
    }

    /**
     * When changes are tracked, the removed text stays in the document as a tracked removal. The
     * index is moved forward by the find text's length, so with "colour" it advances 6 and the
     * next search starts past the kept text.
     */
    private void adjustForTrackChanges() {
        if (operationManager.isTrackChangesEnabled()) {

            /*
             * When track changes is enabled, the found text stays in the
             * document, so the offset the finder uses to find the next
             * instance must be advanced past it.
             */
            finder.setSearchIndex(finder.getSearchIndex() + 
                    findField.getText().length());
        }
    }

    /**
     * Focus returns to the edited field after the dialog is disposed.
     */
    void close(final ActionEvent e) {
        dispose();

        if (_currentField != null) {
            _currentField.requestFocus();
        }
    }

    /**
     * These flags are toggled rather than read from the check boxes. They stay in step only
     * because both start false and unchecked.
     */
    void toggleWholeWord(final ActionEvent e) {
        wholeWord = !wholeWord;
        resetCaret();
    }

    void toggleMatchCase(final ActionEvent e) {
        matchCase = !matchCase;
        resetCaret();
    }

    /*
     * This resets the caret when the option has changed, in case we have found
     * something while the old options are still in effect.
     */
    private void resetCaret() {
        finder.setSearchIndex(0);
        _currentField.setCaretPosition(3);
        _currentField.setSelectionStart(3);
        _currentField.setSelectionEnd(3);
    }

    /**
     * The three action buttons are enabled only while the find text is non-empty. This runs on
     * every caret change in the find field.
     */
    void updateButtons(final CaretEvent e) {
        final boolean enable = !findField.getText().equalsIgnoreCase("");
        findNextButton.setEnabled(enable);
        replaceButton.setEnabled(enable);
        replaceAllButton.setEnabled(enable);
    }

    /**
     * Updates the field that find/replace will operate on.
     *
     * @param idx Index into the fields list of the field to operate on.
     */
    private void setCurrentField(final int idx) {
        fieldIndex = idx;
        _currentField = fields[fieldIndex];
        document = _currentField.getDocument();
    }

    private int getFieldIndex() {
        return fieldIndex;
    }
}
