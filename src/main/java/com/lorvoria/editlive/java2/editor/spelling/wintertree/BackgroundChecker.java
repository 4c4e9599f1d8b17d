/*
 * Runs spell checking in the background for a Swing text component and marks misspelled words with
 * a red zigzag underline. Document, caret, focus and operation events each call scheduleRange,
 * which merges the affected span into the shared pendingRanges set and queues recheckRunnable on
 * the event thread to process it. checkText walks a SpellingRangeIterator and records each
 * misspelled word as a MisspelledWord, whose start is a document Position and whose highlight is
 * added later on the event thread. fillPopupMenu builds the suggestion, ignore-all and add-word
 * menu entries that act on the word under the mouse. The misspelledWords list is guarded by this
 * object's monitor, while pendingRanges is guarded by its own monitor.
 */
package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationEvent;
import com.lorvoria.editlive.java2.editor.operation.OperationListener;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.spelling.SentrySpellingDictionary;
import com.lorvoria.editlive.java2.editor.spelling.SpellingIterator;
import com.lorvoria.editlive.java2.editor.spelling.SpellingLoader;
import com.lorvoria.editlive.java2.editor.spelling.SpellingRangeIterator;
import com.wintertree.ssce.EditableLexicon;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SuggestionSet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.TextUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Element;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.StyledDocument;
import javax.swing.text.View;

/**
 * Register your component with this object to perform automatic spell checking.
 */
public class BackgroundChecker implements DocumentListener, CaretListener, FocusListener, OperationListener
{
   private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.spelling.wintertree.BackgroundChecker");
   /**
    * Gates the event handlers only: while false, edits, caret moves and focus loss schedule
    * nothing, but recheckAll and operation events still check text.
    */
   private boolean running = false;
   /**
    * Spans still waiting to be checked, shared with recheckRunnable; scheduleRange merges
    * overlapping entries so each span is held once, and every access locks the set itself.
    */
   private Set pendingRanges = new TreeSet();

   private Runnable recheckRunnable = new RecheckRegionsAction(this, pendingRanges);

   // figure out where the user is working while we process
   protected JTextComponent component;
   /**
    * Caret offset from the previous caret event, so a move schedules a check around where the
    * caret was, not where it lands.
    */
   protected int caretPosition;

   /**
    * Each MisspelledWord currently recorded; read and changed only inside methods synchronized on
    * this object.
    */
   protected Vector misspelledWords = new Vector();
   protected Highlighter.HighlightPainter highlightPainter;
   protected PropSpellingSession spellingSession;
   protected EditableLexicon userLexicon;
   protected EditorCommandHandler commandHandler;

   private OperationManager operationManager;
   /**
    * When false, new MisspelledWord entries are still recorded but get no highlight.
    */
   private boolean displayEnabled;

   public BackgroundChecker(PropSpellingSession spellingSession, EditorCommandHandler commandHandler,
                            OperationManager operationManager, boolean enabled)
   {
      this.commandHandler = commandHandler;
      this.operationManager = operationManager;
      // Registers before the lexicon lookup so operation changes reach operationChangeEvent from
      // the start.
      this.operationManager.addOperationChangeListener(this);
      this.spellingSession = spellingSession;
      highlightPainter = new ZigZagHighlightPainter(Color.red);

      FileTextLexicon[] userLex = spellingSession.getUserLexicons();
      if (userLex != null)
      {
         // Only the first user lexicon is kept when the session has several.
         userLexicon = userLex[0];
      }
      else
      {
         userLexicon = null;
      }
      this.displayEnabled = enabled;
      // A checker built disabled stays idle until resume is called; display and scheduling are
      // both governed by this one flag here.
      if (enabled)
      {
         log.debug("Starting spell checking.");
         resume();
      }
   }

   /**
    * Collects the distinct text of recorded errors; entries whose length is zero were hidden by
    * hide and are skipped, so duplicates and cleared words do not appear.
    */
   public synchronized Set getMisspeltWords() {
      Set words = new HashSet();
      for(Iterator iter = this.misspelledWords.iterator(); iter.hasNext(); ) {
        MisspelledWord word = (MisspelledWord) iter.next();

        if(word.wordLength > 0) {
          words.add(word.getWord());
        }
      }

      return words;
   }

   /**
    * Listens for edits, caret moves and focus on the component; component is the single target
    * that scheduleRange and MisspelledWord use.
    */
   public void setSpellCheckComponent(JTextComponent comp)
   {
      component=comp;

      comp.getDocument().addDocumentListener(this);
      comp.addCaretListener(this);
      comp.addFocusListener(this);
   }

   public void removeSpellCheckComponent(JTextComponent comp)
   {
      comp.getDocument().removeDocumentListener(this);
      comp.removeCaretListener(this);
      comp.removeFocusListener(this);
      // Cleared after detaching so pending highlight tasks and scheduling see there is no
      // component.
      component = null;
   }

   /**
    * Queues removal of every highlight and empties the list; hide sets each length to zero at
    * once, while the highlight itself goes later on the event thread.
    */
   public synchronized void removeHighlights()
   {
      for (Iterator i = misspelledWords.iterator(); i.hasNext();)
      {
         MisspelledWord word =(MisspelledWord)i.next();
         word.hide();
         i.remove();
      }
   }

   public void focusGained(FocusEvent e)
   {
      // Adopts whichever registered component gained focus, which can switch the target when
      // several components share this checker.
      component = (JTextComponent)e.getComponent();
      caretPosition = component.getCaretPosition();
   }

   public void focusLost(FocusEvent e)
   {
      if (!running)
      {
         return;
      }
      if(component != null)
      {
         // Checks the two characters around the last caret, ignoring the caret test, so a word
         // left half-typed is judged once focus leaves. With the caret at 10 this schedules
         // offsets 9 to 11.
         scheduleRange(caretPosition-1,2, true);
      }
   }

   /**
    * An error whose offset lies inside a recorded word replaces that word's span instead of adding
    * an entry. With "teh" found at 7 and a recorded word at 5 of length 4 (5 to 8), the entry
    * moves to offset 7 with length 3.
    */
   public synchronized void addMisspelledWord(String word, int offset) throws BadLocationException
   {
      // check if the new word or its offset
      // has displaced an existing word.

      for (Enumeration e=misspelledWords.elements(); e.hasMoreElements(); )
      {
         MisspelledWord mw=(MisspelledWord)e.nextElement();
         if (offset >= mw.getOffset() && offset < mw.getOffset() + mw.getLen())
         {
            // setOffset runs first because setLen resizes the highlight from getOffset, which must
            // already be the new start.
            mw.setOffset(offset);
            mw.setLen(word.length());
            return;
         }
      }

      MisspelledWord mw = new MisspelledWord(word,offset);
      misspelledWords.addElement(mw);
   }

   /**
    * Returns false when no word lies under the point, leaving the menu unchanged; otherwise
    * inserts entries from index 0 so they sit above the existing items.
    */
   public boolean fillPopupMenu(JTextComponent component, JPopupMenu menu, int x, int y, int maxSuggestions,
                                String ignoreAllLabel, String addLabel, String noSuggestionsLabel)
   {
      TextUI ui=component.getUI();
      Point pt=new Point(x,y);
      // Maps the mouse point to a document offset, the same mapping isInMisspelledWord uses.
      int offset=ui.viewToModel(component,pt);

      StringBuffer word=new StringBuffer();
      int wordStartPos=BackgroundSpellingUtils.getWordAt(component.getDocument(),offset,word);
      if(wordStartPos<0) return false; // no word to act on

      SuggestionSet suggestions=new SuggestionSet(maxSuggestions);
      // Suggestions are capped at maxSuggestions by the SuggestionSet capacity.
      spellingSession.suggest(word.toString(),spellingSession.getMinSuggestDepth(),spellingSession.getComparator(),suggestions);

      // Running insert index; with two suggestions and both labels given the layout is suggestions
      // at 0 and 1, separator at 2, ignore-all at 3, add at 4 and separator at 5.
      int pos=0;
      if (suggestions.size()>0)
      {
         for (int i=0; i<suggestions.size(); ++i, ++pos)
         {
            // Each suggestion's action label is the replacement text, and carries the start and
            // length of the word under the mouse.
            Action action=new ReplaceWordAction(suggestions.wordAt(i),wordStartPos,word.length());
            JMenuItem menuItem = new JMenuItem(action);
            // Marks the entry with a client property so entries added here can be told apart from
            // the menu's own items.
            menuItem.putClientProperty("spellCheckEntry","true");
            menu.add(menuItem,pos);
         }

         JPopupMenu.Separator sep = new JPopupMenu.Separator();
         sep.putClientProperty("spellCheckEntry","true");
         menu.add(sep,pos); ++pos;
      }
      else if(noSuggestionsLabel!=null)
      {
        JMenuItem item=new JMenuItem(noSuggestionsLabel);
        item.setEnabled(false);
         menu.add(item,pos); ++pos;
         JPopupMenu.Separator sep = new JPopupMenu.Separator();
         sep.putClientProperty("spellCheckEntry","true");
         menu.add(sep,pos); ++pos;
      }

      if(ignoreAllLabel!=null)
      {
         // The ignore-all and add actions are given the text chosen by getIgnorableWord, not the
         // raw word under the mouse.
         Action ignoreAllAction=ignoreAllAction(component, ignoreAllLabel, offset);
         JMenuItem item = new JMenuItem(ignoreAllAction);
         item.putClientProperty("spellCheckEntry","true");
         menu.add(item,pos); ++pos;
      }

      if(addLabel!=null)
      {
         Action action=addWordAction(component, addLabel, offset);
         JMenuItem item = new JMenuItem(action);
         item.putClientProperty("spellCheckEntry","true");
         menu.add(item,pos); ++pos;
         JPopupMenu.Separator sep = new JPopupMenu.Separator();
         sep.putClientProperty("spellCheckEntry","true");
         menu.add(sep,pos); ++pos;
      }

      return true;
   }

   AddWordAction addWordAction(JTextComponent component, String addLabel, int offset)
   {
      return new AddWordAction(addLabel,getIgnorableWord(component, offset));
   }

   IgnoreAllAction ignoreAllAction(JTextComponent component, String ignoreAllLabel, int offset)
   {
      return new IgnoreAllAction(ignoreAllLabel,getIgnorableWord(component, offset));
   }

   /**
    * Finds the word at the offset, then passes its start and text to
    * operationManager.excludeRemovedWords and returns whatever that yields.
    */
   private String getIgnorableWord(JTextComponent component, int offset)
   {
      StringBuffer word=new StringBuffer();
      offset=BackgroundSpellingUtils.getWordAt(component.getDocument(),offset,word);

      String wordToIgnore = operationManager.excludeRemovedWords(offset, word.toString());
      return wordToIgnore;
   }

   /**
    * Returns false when there is no component; otherwise true when the offset under the point
    * falls inside any recorded error.
    */
   public boolean isInMisspelledWord(JTextComponent component, Point pt)
   {
      if(component==null) return false;

      TextUI ui=component.getUI();
      int offset=ui.viewToModel(component,pt);
      return hasMisspelledWordAt(offset);
   }

   /**
    * Clears all errors and checks the whole text; the caret argument of -1 fails the caret test
    * for every word starting at zero or later, so no word near the caret is spared.
    */
   public void recheckAll()
   {
      int oldCaretPos = caretPosition;
      // caretPosition is swapped for the live caret during the check and restored afterwards, so
      // the next caret event still schedules around the previous position.
      caretPosition = component.getCaretPosition();
      String text = null;
      removeHighlights();
      try
      {
         text = component.getDocument().getText(0, component.getDocument().getLength());
         checkText(text, 0, Collections.EMPTY_LIST, -1);
      }
      catch (BadLocationException e)
      {
         log.error("Failed to recheck component text.", e);
      }
      caretPosition = oldCaretPos;
   }

   /**
    * Offsets from the iterator are relative to text, so startFrom is added to turn them into
    * document offsets.
    */
   void checkText(String text, int startFrom, Collection existingErrors, int caret) throws BadLocationException
   {
      SpellingIterator iterator = getSpellingIterator(text, startFrom);
      while (hasNextWord(iterator))
      {
         int startWord = iterator.getOffset() + startFrom;
         String word = iterator.getWord();

         // Skip a new error near the current caret position (to ensure
         // that words aren't highlighted until a user finishes typing a word).
         if (!overlapsExistingError(startWord, existingErrors) && caret >= startWord && caret <= startWord + word.length())
         {
            continue;
         }
         try
         {
            addMisspelledWord(word, startWord);
         }
         catch (BadLocationException e)
         {
            // A failure on one word is only logged, so the remaining words are still checked.
            log.debug("An error occurred while adding a highlight.");
         }
      }
   }

   private boolean hasNextWord(SpellingIterator iterator)
   {
      return iterator.next();
   }

   public SpellingIterator getSpellingIterator(String text, int startFrom)
   {
      // Builds a fresh iterator for each call, checking against the session's dictionary and
      // letting operationManager take part.
      return new SpellingRangeIterator(startFrom, text, new SentrySpellingDictionary(spellingSession), operationManager);
   }

   /**
    * Both ends are inclusive: an error at 5 of length 4 counts offsets 5 to 9, so a word starting
    * right after it still counts as overlapping.
    */
   private boolean overlapsExistingError(int offset, Collection existingErrors)
   {
      for (Iterator i = existingErrors.iterator(); i.hasNext();)
      {
         MisspelledWord mw = (MisspelledWord) i.next();
         if (mw.getOffset() <= offset && mw.getOffset() + mw.getLen() >= offset)
         {
            return true;
         }
      }
      return false;
   }

   boolean isRemoved(int start, int end)
   {
      return operationManager.isRemoved(start, end);
   }

   /**
    * Removes only the first recorded word containing the offset, queuing its highlight removal.
    */
   public synchronized void removeMisspelledWord(int offset)
   {
      for (Enumeration e=misspelledWords.elements(); e.hasMoreElements(); )
      {
         MisspelledWord mw=(MisspelledWord)e.nextElement();
         int o = mw.getOffset(), len=mw.getLen();
         if (offset >= o && offset < o + len)
         {
            mw.hide();
            misspelledWords.removeElement(mw);
            return;
         }
      }
   }

   public void removeUpdate(DocumentEvent ev)
   {
      onDocumentChange(ev);
   }

   public void insertUpdate(DocumentEvent ev)
   {
      onDocumentChange(ev);
   }

   public void changedUpdate(DocumentEvent ev)
   {
      onDocumentChange(ev);
   }

   /**
    * Insertions, removals and attribute changes are all scheduled the same way, over the span the
    * event reports, and the caret test is kept.
    */
   private void onDocumentChange(final DocumentEvent ev)
   {
      if (!running)
      {
         return;
      }
      int start = ev.getOffset();
      int length = ev.getLength();

      scheduleRange(start, length, false);
   }

   /**
    * Spans that start at or beyond the document end are not queued, though the recheck task is
    * still posted. Overlapping pending spans are merged into one before adding, so the set never
    * holds two spans that combine.
    */
   private void scheduleRange(int start, int length, boolean ignoreCaretPosition)
   {
      try
      {
         if(component != null)
         {
            if(start < component.getDocument().getLength())
            {
               Range range = new Range(component, start, start + length, ignoreCaretPosition);
               synchronized(pendingRanges)
               {
                  for (Iterator i = pendingRanges.iterator(); i.hasNext();)
                  {
                     Range other = (Range)i.next();
                     // A non-null result means the two spans combine; the old entry is dropped and
                     // the merge goes on with the larger span against the rest.
                     Range combined = other.combine(range);
                     if (combined != null)
                     {
                        i.remove();
                        range = combined;
                     }
                  }
                  pendingRanges.add(range);
               }
            }
         }
         else
         {
            // With no component there are no document offsets to queue, so the whole-text recheck
            // path is taken.
            recheckAll();
            log.debug("Failed to schedule check because a component hasn't been set");
         }
      }
      catch (BadLocationException e)
      {
         log.error("Failed to schedule range to be checked.  Rechecking all.", e);
         // If the document rejects the span, the whole text is checked instead of that span.
         recheckAll();
      }
      // Posted on every call; merged spans mean repeated posts find less or no work.
      SwingUtilities.invokeLater(recheckRunnable);
   }

   public void caretUpdate(CaretEvent ev)
   {
      if (!running)
      {
         return;
      }

      // check for spelling every time the user moves the cursor
      if (ev.getSource()==component)
      {
         // The check is scheduled around the old caret before caretPosition moves to the new dot,
         // so the word just left is checked. Events from other components are ignored.
         scheduleRange(caretPosition-1,2, false);
         caretPosition=ev.getDot();
      }
   }

   public void resume()
   {
      running = true;
   }

   public void stop()
   {
      running = false;
   }

   /**
    * Returns the first error that overlaps the inclusive span start to end. For an error at 5 of
    * length 4 (5 to 8), the span 8 to 8 matches, 9 to 9 does not, 3 to 6 matches through its end
    * and 2 to 10 matches because it holds the start.
    */
   protected synchronized MisspelledWord findMisspelledWordInRange(int start, int end)
   {
      for (Enumeration e=misspelledWords.elements(); e.hasMoreElements(); )
      {
         MisspelledWord word = (MisspelledWord)e.nextElement();
         int o = word.getOffset(), len = word.getLen();
         if ((start >= o && start < o + len) ||
             (end >= o && end < o + len)     ||
             (o >= start && o <= end)        ||
             (o + len - 1 >= start && o + len - 1 <= end))
         {
            return word;
         }
      }
      return null;
   }

   protected boolean hasMisspelledWordIn(int start, int end)
   {
      return findMisspelledWordInRange(start, end) != null;
   }

   /**
    * A single offset is treated as the span from that offset to itself.
    */
   protected boolean hasMisspelledWordAt(int offset)
   {
      return hasMisspelledWordIn(offset, offset);
   }

   /**
    * Schedules a one-character check at each occurrence of the word. In "a cat and a cat" with
    * "cat" it schedules offsets 2 and 12; the search resumes after each match, so "aa" in "aaaa"
    * is found at 0 and 2 only.
    */
   protected void recheckWord(String word) {
      String text = null;
      try {
        text = component.getDocument().getText(0, component.getDocument().getLength());
      } catch(BadLocationException e) {
        log.error(e);
        return;
      }

      for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
          scheduleRange(i, 1, false);
      }
  }

  public void operationChangeEvent(OperationEvent event)
  {
    Operation operation = event.getOperation();

    // Events arriving with no component are ignored.
    if(component == null) return;

    // Only an HTMLPane with a known operation gets a targeted check of the operation's affected
    // span; every other case rechecks the whole text.
    if(operation != null && component instanceof HTMLPane)
    {
      scheduleRange(operation.getStartAffectedRange(),
              operation.getEndAffectedRange() - operation.getStartAffectedRange(), false);
    }
    else
    {
      recheckAll();
    }
  }

  /**
   * Hides and returns errors whose start lies in start up to before end, or whose end lies
   * strictly between start and end, and also any error running past documentLength. With start 10
   * and end 20, an error at 8 of length 4 (end 12) is removed, while one at 5 of length 5 (end 10)
   * is kept.
   */
  synchronized List removeWordsInRange(int start, int end, int documentLength)
  {
    List removedWords = new LinkedList();
    Iterator i = misspelledWords.iterator();
    while (i.hasNext()) {
       MisspelledWord mw = (MisspelledWord)i.next();
       int mwEnd = (mw.getOffset() + mw.getLen());
       if((start <= mw.getOffset() && mw.getOffset() < end) ||
          (start < mwEnd && mwEnd < end))
       {
         mw.hide();
         removedWords.add(mw);
         i.remove();
       } else if(mw.getOffset() + mw.getLen() > documentLength) {
         log.debug("Detected spelling error past end of document.  Removing highlight.");
         mw.hide();
         removedWords.add(mw);
         i.remove();
       }
    }

    return removedWords;
  }

  /**
   * One recorded error: the start follows edits through a document Position while the length is a
   * fixed count, so text typed inside the word does not stretch it.
   */
  class MisspelledWord {
      /**
       * Set to zero by hide, which marks the entry as cleared for getMisspeltWords.
       */
      protected int wordLength;

      /**
       * Holds the start of the word we think is misspelled.
       * So if we're checking "this", this is the <strong>t</strong>.
       */
      protected Position startPosition;

      /**
       * This is the object tag used to identify the highlighted region in
       * which the misspelt word lives.
       */
      protected Object highlightTag;

      public MisspelledWord(String word, int offset) throws BadLocationException
      {
          startPosition = component.getDocument().createPosition(offset);
          // The end Position moves with later edits, so the queued task reads both offsets as they
          // are when it runs.
          final Position endPos = component.getDocument().createPosition(offset+word.length());
          // The highlight is added later on the event thread, so highlightTag stays null until
          // then, and nothing is added if the component is gone or display is off by that time.
          SwingUtilities.invokeLater(new Runnable(){
              public void run()
              {
                  try
                  {
                      if(component != null && displayEnabled)
                      {
                          highlightTag=component.getHighlighter().addHighlight(startPosition.getOffset(),
                                                                               endPos.getOffset(),
                                                                               highlightPainter);
                      }
                  }
                  catch (BadLocationException e)
                  {
                      log.debug("An error occurred while adding a highlight.", e);
                      if(highlightTag!=null)
                      {
                          component.getHighlighter().removeHighlight(highlightTag);
                      }
                  }
              }
          });
          wordLength = word.length();
      }

      public int getLen()
      {
          return wordLength;
      }

      public int getOffset()
      {
          return startPosition.getOffset();
      }

      /**
       * Reads the current text at the tracked start for the stored length; returns an empty string
       * with no component, and hides the entry if the span is no longer in the document.
       */
      public String getWord()
      {
          String w = "";

          try
          {
              if (component != null)
              {
                  w = component.getText(startPosition.getOffset(), wordLength);
              }
          }
          catch (BadLocationException e)
          {
              log.debug("Failed to retrieve word content.  Hiding highlight.", e);
              hide();
          }

          return w;
      }

      /**
       * Removal is queued the same way as the highlight add, and tasks posted with invokeLater run
       * in order, so a hide issued before the add runs still finds the tag.
       */
      public void hide()
      {
          SwingUtilities.invokeLater(new Runnable(){
              public void run()
              {
                  if(highlightTag != null)
                  {
                      if(component != null)
                      {
                          component.getHighlighter().removeHighlight(highlightTag);
                      }
                      else
                      {
                          log.debug("Not removing highlight as the component is no longer registered.");
                      }
                  }
                  else
                  {
                      log.debug("Not removing highlight as no highlight was applied.");
                  }
              }
          });
          wordLength = 0;
      }

      /**
       * Resizes an existing highlight from the current start; before the highlight is added only
       * the stored length changes.
       */
      public void setLen(int wordLength) throws BadLocationException
      {
          this.wordLength = wordLength;
          int o = getOffset();
          if(highlightTag != null && component != null)
          {
              component.getHighlighter().changeHighlight(highlightTag, o, o+wordLength);
          }
      }

      /**
       * Only the start Position is replaced; the highlight is not moved here, which is why setLen
       * is called after this.
       */
      public void setOffset(int offset) throws BadLocationException
      {
          if(component != null)
          {
              startPosition = component.getDocument().createPosition(offset);
          }
      }

      public String toString()
      {
        return "Misspelt word. Start: "+getOffset()+
            "  Length: "+getLen()+
            "   Word: "+getWord();
      }
  }

  /**
   * Paints a wavy underline instead of a filled background, along each line of the highlighted
   * span.
   */
  public class ZigZagHighlightPainter extends DefaultHighlighter.DefaultHighlightPainter
  {
    /**
     * Vertical space in pixels kept at the bottom of each text line for the wave.
     */
    private static final int waveHeight = 3;
    protected Color color; // The color for the underline
    private static final boolean unusedFlagOn = true;
    private static final boolean unusedFlagOff = false;

    public ZigZagHighlightPainter(Color c){
      super(c);
      color=c;                  // Record the color for later use
    }

    public ZigZagHighlightPainter(){
      this(Color.red);
    }
    public Color getColor(){return color; }

    /** Draw wiggly line under a range of text */
    public void paint (Graphics g, int start, int end, Shape bounds, JTextComponent component)
    {
      TextUI ui = component.getUI();

      try
      {
        // Convert the model positions start and end to on-screen coordinates
        Rectangle rStart = ui.modelToView(component,start);
        Rectangle rEnd = ui.modelToView(component,end);

        Rectangle rBounds;        // get the bounds of the painted area
        if (bounds instanceof Rectangle) rBounds = (Rectangle)bounds;
        else rBounds = bounds.getBounds();

        // Extract the on-screen coordinates
        int xStart = rStart.x,  xEnd = rEnd.x;
        int yStart = rStart.y,  yEnd = rEnd.y;
        // Each baseline is the bottom of its line's rectangle minus the wave height, so the wave
        // sits just under the text.
        int yStartBase = yStart+rStart.height-waveHeight, yEndBase = yEnd+rEnd.height-waveHeight;
        g.setColor(color);        // Set the color to use for the wiggly line

        // Same-line spans take the union of the start and end rectangles so the underline covers
        // the full width.
        if (yStart == yEnd) { // If the text is on one line
          Rectangle rect = rStart.union(rEnd);
          xStart = rect.x;
          xEnd = rect.x+rect.width;
          drawZigZag(g,xStart,xEnd,yStartBase);
        }
        else { // If the starting and end points of the text are on different lines
          // Spans crossing lines underline the first line from the start to the right of the
          // bounds, every middle line in full, and the last line from the left edge to the end.
          drawZigZag(g,xStart,rBounds.x+rBounds.width-xStart,yStartBase); // Paint the first line

          // Paint lines 2 through n-1 (from left edge to right edge)
          for(int line = yStartBase+1+rStart.height;line < yEnd;line+=rStart.height) {
            drawZigZag(g,rBounds.x,rBounds.x+rBounds.width,line-1);
          }
          drawZigZag(g,rBounds.x,xEnd,yEndBase); // Paint the last line of the area
        }
      } catch (BadLocationException e)
      {
        log.warn("Error drawing highlight.", e);
      }
    }

    /**
     * Paints a portion of a highlight.
     * @param g the graphics context
     * @param offs0 the starting model offset >= 0
     * @param offs1 the ending model offset >= offs0
     * @param bounds the bounding box for the highlight
     * @param c the editor
     * @param view View painting for
     * @return region drawing occurred in
     */
    public Shape paintLayer(Graphics g, int offs0, int offs1,
                                  Shape bounds, JTextComponent c, View view)
    {

      Color color = getColor();

      // With no color set, the component's selection color is used.
      if (color == null)
      {
        g.setColor(c.getSelectionColor());
      }
      else
      {
        g.setColor(color);
      }
      if (offs0 == view.getStartOffset() &&
          offs1 == view.getEndOffset())
      {
        // Contained in view, can just use bounds.
        Rectangle alloc;
        if (bounds instanceof Rectangle)
          alloc = (Rectangle)bounds;
        else
          alloc = bounds.getBounds();
        drawZigZag(g,alloc.x,alloc.x+alloc.width,alloc.y+alloc.height-waveHeight);
        return alloc;
      }
      else {
        // Should only render part of View.
        try {
          // --- determine locations ---
          Shape shape = view.modelToView(offs0, Position.Bias.Forward,
                                         offs1,Position.Bias.Backward,
                                         bounds);
          Rectangle r = (shape instanceof Rectangle)
            ? (Rectangle)shape : shape.getBounds();
          drawZigZag(g,r.x,r.x+r.width,r.y+r.height-waveHeight);
          return r;
        } catch (BadLocationException e) {
          // can't render
        }
      }
      // Only if exception
      return null;
    }

    public void setColor(Color c){color = c; }

    /**
     * Draws two-pixel steps alternating down and up within three pixels below y. For xStart 0,
     * xEnd 7 and y 10 it draws (0,10)-(2,12), then (2,12)-(4,10), then (4,10)-(6,12), and stops at
     * x 6.
     */
    protected void drawZigZag(Graphics g, int xStart, int xEnd, int y) {
      boolean stroke = false;
      int yMax = y+3-1;
      // Loop through the whole area (left to right)
      for(int x=xStart;x<xEnd-1;x+=2,stroke = !stroke) {
        // The last segment is clipped so it never passes xEnd - 1.
        int x2 = Math.min(x+3-1,xEnd-1);

        // depending on stroke, draw backslash or slash
        if (unusedFlagOff || !stroke)
          g.drawLine(x,y,x2,y+(x2-x));
        else
          g.drawLine(x,yMax,x2,yMax-(x2-x));
      }
    }
  }

  class AddWordAction extends AbstractAction
  {
    String word;

    public AddWordAction(String label, String word)
    {
      super(label);
      this.word=word;
    }

    public void actionPerformed(ActionEvent e)
    {
      // Adding the word is left to the command handler; nothing is rechecked here.
      commandHandler.addCustomDictionaryWord(word);
    }
  }

  class IgnoreAllAction extends AbstractAction
  {
    String word;

    public IgnoreAllAction(String label, String word)
    {
      super(label);
      this.word=word;
    }

    public void actionPerformed(ActionEvent e)
    {
      try
      {
         // Adds the word to the session's temporary lexicon and then rechecks the whole text so
         // every matching error clears; any failure is only logged.
         SpellingLoader.getTempLex(spellingSession).addWord(word);
         recheckAll();
      }
      catch(Exception ex)
      {
         log.error("Can't add "+word+": "+ex, ex);
      }
    }
  }

  class ReplaceWordAction extends AbstractAction
  {
    private int wordLength;
    private int wordOffset;

    public ReplaceWordAction(String word, int wordOffset, int wordLength)
    {
      super(word);
      this.wordOffset=wordOffset;
      this.wordLength=wordLength;
    }

    /**
     * Clears the error first, then captures the attributes of the character at the word start so
     * the replacement keeps its formatting. The new text is the action command, which defaults to
     * the menu item's label, the suggestion.
     */
    public void actionPerformed(ActionEvent e)
    {
      removeMisspelledWord(wordOffset);
      AttributeSet attrs = null;
      if(component.getDocument() instanceof StyledDocument) {
         StyledDocument doc = (StyledDocument) component.getDocument();
         Element el = doc.getCharacterElement(wordOffset);
         attrs = el.getAttributes();
      }

      try
      {
         if(component instanceof HTMLPane)
         {
            DocumentModifier modifier=((HTMLPane)component).getDocumentModifier();
            // DocumentModifier takes a start and an end, while the plain document below takes a
            // start and a length.
            modifier.remove(wordOffset,wordOffset+wordLength);
            modifier.insertString(wordOffset,attrs,e.getActionCommand());
         }
         else
         {
            component.getDocument().remove(wordOffset, wordLength);
            component.getDocument().insertString(wordOffset, e.getActionCommand(), attrs);
         }
      } catch(BadLocationException ex) {}
    }
  }

   /**
    * Controls whether newly found spelling errors get highlighted.
    *
    * @param displayEnabled true to highlight errors, false to leave them unmarked.
    */
   public void setDisplayEnabled(boolean displayEnabled)
   {
      this.displayEnabled = displayEnabled;
   }
}
