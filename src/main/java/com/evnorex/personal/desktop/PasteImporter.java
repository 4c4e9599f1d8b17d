package com.evnorex.personal.desktop;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.net.ClipboardHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.ListCellLabel;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * PasteImporter handles pasting thoughts from the clipboard.
 *
 */

public final class PasteImporter {

    /** Separator for the lines and indent levels of pasted text */
    private static final String delimiter = XorStringDecoder.decode("");

    /** The mark used to signify that a line should be placed under the
     * line preceeding it. */
    private static final String itemSeparator = XorStringDecoder.decode("");

    /** A mark used to signify that a line maps to a thought by name. */
    private static final String marker = XorStringDecoder.decode("");

    /** Standard logger */
    static final Logger log = LoggerFactory.getLogger(PasteImporter.class);
    /** Import mode set up by the constructor */
    private final short importMode;
    /** A list which contains the thoughts found during the first pass.  This is
     * a list of vectors, one for each line.
     */
    private List<Vector<Item>> thoughtGroups = null;
    /** Save mode set up by the constructor */
    private final short saveMode;
    /** Model storage interface
     */
    ModelFacade store;

    /** Title of current operation */
    private final String title;

    /** Leading text of the dialog asking how to handle a matching thought */
    private final String rootKey = settings.getText(XorStringDecoder.decode(""));

    /** Global locale string settings */
    private static LocaleStrings settings = LocaleStrings.getInstance();

    /** A string to build into paste dialog messages */
    private final String nameSuffix = settings.getText(XorStringDecoder.decode(""));

    /** Choices made by the user during the first pass. */
    private java.util.List<String> pendingNames;

    /** Choices already made by the user, indexed by thought name */
    private Hashtable<String, String> nameOverrides;

    /** applyMappings links new thoughts back to the old ones they represent.
     * @param	valueForName	A Hashtable of thought values indexed by thought name
     * @param	mappings	A Hashtable of lists of thought values
     */

    private void applyMappings(Hashtable<String, Value> valueForName, Hashtable<String, List<Value>> mappings) {
	int m;

	for (Enumeration<?> e = mappings.keys(); e.hasMoreElements();) {
	    String oldName = (String) e.nextElement();
	    List<?> values = mappings.get(oldName);

	    for (m = 0; m < values.size(); m++) {
		Value sourceValue = (Value) values.get(m);

		Value destinationValue;
		if ((destinationValue = valueForName.get(oldName))
		    != null) {

		    store.linkWithType(sourceValue, destinationValue, (byte) 1);

		} else {

		    store.fetchByType(sourceValue, cleanLine(oldName), (byte) 1, true);

		}
	    }
	}
    }

    /** PasteImporter constructor sets up the model storage for the given connection */

    public PasteImporter(ConnectionSource fc) {

	title = settings.getText(XorStringDecoder.decode(""));
	saveMode = 0;
	importMode = 1;

	store = new ModelFacade(fc);
    }

    /** parseLines parses the string containing lines of text delimited by the
     * new line character.  Each line is stripped of all whitespace and used
     * to create a new thought.
     * @return	true if parsing was successful; false if it was cancelled
     */

    private boolean parseLines(String text, boolean sillyPass,
	ProgressThread recipient) {

	Item item = null;

	Hashtable<String, Value>		valueForName
	    = new Hashtable<String,Value>();

	Hashtable<String, List<Value>>	mappings
	    = new Hashtable<String,java.util.List<Value>>();

	java.util.List<String>	createdNames = new ArrayList<String>();
	java.util.List<Item>	parents = new ArrayList<Item>();

	boolean overwriteAll = false;

	boolean skipAll = false;

	// the home root thought goes in so we can be safe knowing that an item
	// exists at level zero when we look for the list of sub thoughts

	parents.add(Launcher.getMainWindow().getConfig().getRootItem());

	if (sillyPass) {
	    pendingNames = new ArrayList<String>();
	    thoughtGroups = new ArrayList<Vector<Item>>();
	}

	String[] lines = text.split(delimiter);
	if (lines.length == 1) {
	    lines = text.split(XorStringDecoder.decode(""));
	}
	int i = 0;

	try {

	    // process multiple thoughts, creating with appropriate links

		for (i = 0; i < lines.length; i++) {
		    int level = 0;
		    String line = lines[i];

		    // String analysis
		    String verb = settings.getText(XorStringDecoder.decode(""));
		    if (! sillyPass) {
		    	verb = settings.getText(XorStringDecoder.decode(""));
		    }
		    recipient.setMessage(verb + XorStringDecoder.decode("") + (i + 1)
			+ XorStringDecoder.decode("") + settings.getText(XorStringDecoder.decode("")) 
			+ XorStringDecoder.decode("") + (lines.length + 1));

		    String whitespace = trimLeadingSpaces(line);
		    line = whitespace;
		    // string contains tabs
		    while (whitespace.startsWith(delimiter)) {
			level++;
			line = line.replaceFirst(delimiter, XorStringDecoder.decode(""));
				// remove space without trimming the whitespace
			whitespace = trimLeadingSpaces(line);
			line = whitespace;
		    }

		    // string contains marks
		    while (line.startsWith(itemSeparator)) {
			level++;
			line = line.replaceFirst(itemSeparator, XorStringDecoder.decode(""));
		    }

		    // just in case the user put spaces there that we just ignore
		    line = line.trim();

		    // a line with just spaces and tabs stripped is empty
		    // blank lines are ignored
		    if (line.length() > 0) {

			String lineTagStripped = cleanLine(line);

			// the line names an existing file
			if (new File(lineTagStripped).isFile()) {

			    if (! sillyPass) {

				// the level of the incoming line denotes the
				// parent of the previous line unless the parent
				// is the root

				if (level == 0) {
				    item = parents.get(0);
				} else {
				    item = parents.get(level - 1);
				}

				// link this thought with the one right above it
				// which was stored in the last iteration
				store.importFile(item.getValue(), new File(lineTagStripped), false, false);
				Launcher.getMainWindow().refreshImage(item.getValue(), false);
			    }

			// user entered a url?
			} else if (FileChecks.isUrl(lineTagStripped)) {

			    if (! sillyPass) {

				// the level of the incoming line denotes the
				// parent of the previous line unless the parent
				// is the root

				if (level == 0) {
				    item = parents.get(0);
				} else {
				    item = parents.get(level - 1);
				}

				// link this thought with the one right above it
				// which was stored in the last iteration
				store.addLink(item.getValue(), line, FileChecks.toUrl(line, false), false);
				Launcher.getMainWindow().refreshImage(item.getValue(), false);
			    }

			// url
			} else if (lineTagStripped.trim().startsWith(XorStringDecoder.decode(""))) {

			    if (! sillyPass) {

				// create the new item

				String url =
				    lineTagStripped.trim()
				    .substring(XorStringDecoder.decode("")
				    .length());

				// link this thought with the one right above it
				// which was stored in the last iteration

				Item root;

				// newly created thoughts go on the home thought
				// if there is no conflicting one above them
				if (level == 0) {
				    root = parents.get(0);
				} else {
				    root = parents.get(level - 1);
				}

				store.saveAndIndex(root.getValue(), url);
				Launcher.getMainWindow().refreshImage(root.getValue(), false);
			    }

			// thought mapping, only on the real pass
			} else if (line.startsWith(marker) && ! sillyPass) {

			    // where is this thought going?
			    Value root;
			    if (level == 0) {
				root = Launcher.getMainWindow().getConfig()
				    .getActiveItem().getValue();
			    } else {
				Item rootItem = parents.get(level - 1);
				root = rootItem.getValue();
			    }

			    // because this record may not be matched
			    // with anything as yet, we can save it for
			    // later lookup
			    java.util.List<Value>	values
				= mappings.get(lineTagStripped);

			    if (values == null) {
				values = new ArrayList<Value>();
			    }
			    values.add(root);

			    mappings.put(lineTagStripped, values);

			// we have new text to evaluate
			} else {

			    // the list of thoughts which a line may
			    // correspond with is built on the silly pass
			    // and taken from the list of sets on the real pass
		 		Vector items = null;

		 		if (sillyPass) {

		 		    // this list is used to determine if controls
		 		    // such as overwrite or cancel appear for this
		 		    // thought

					Value[] lineThoughts = store.listKeys(lineTagStripped);

					items = new Vector<Item>();

					if (lineThoughts != null) {

					    for (Value thoughtTag : lineThoughts) {
						items.add(store.fetchItem(thoughtTag, false, false));
					    }

					}

					thoughtGroups.add(items);

				} else {

				    // add in the list of thoughts that correspond to
				    // our current line

				    items = thoughtGroups.remove(0);
				}

				// only thoughts with exactly this name are kept

				removeNonMatching(items, lineTagStripped);

				if (items.size() > 0) {

				    String	choice = null;

				    String[]	choices = null;

				    choice = (String)nameOverrides.get(lineTagStripped);

				    choices = buildOptions(lineTagStripped, items
					, createdNames.contains(lineTagStripped));

				    // The choice is made only during the silly pass.
				    // The real one re-uses the record kept from the
				    // silly pass.

				    if (sillyPass && ! skipAll && ! overwriteAll && choice == null) {

					choice = (String)Launcher.showInputDialog(rootKey + XorStringDecoder.decode("") + lineTagStripped + XorStringDecoder.decode("") + nameSuffix,
					    title, JOptionPane.QUESTION_MESSAGE,
					    choices, choices[0]);

					// save the choice to a list of choices
					pendingNames.add(choice);

					if (choice == null) {
					    recipient.setState(true);
					    return false;
					} else if (choice.equals(settings.getText(XorStringDecoder.decode("")))) {
					    overwriteAll = true;
					} else if (choice.equals(settings.getText(XorStringDecoder.decode("")))) {
					    skipAll = true;
					} else {
					    nameOverrides.put(lineTagStripped, choice);
					}

				    } else if (! sillyPass) {

					if (! overwriteAll && ! skipAll) {
					    choice = pendingNames.remove(0);

					    if (choice.equals(settings.getText(XorStringDecoder.decode("")))) {
						overwriteAll = true;
					    } else if (choice.equals(settings.getText(XorStringDecoder.decode("")))) {
						skipAll = true;
					    }
					}

					if (! overwriteAll && (choice == null || ! choice.equals(settings.getText(XorStringDecoder.decode("")))) ) {

					    item = findMatch(items, choices, choice, skipAll);

					    attachThought(parents, item, level);
					} else {

					    item = createThought(parents
						, line, level);				
					}
				    }
				} else if (! sillyPass) {

				    item = createThought(parents, line, level);
				}

				if (! sillyPass) {
				    // when items are resolved, populate value mapping
				    String nameKey = item.getName();
				    Value v = item.getValue();
				    valueForName.put(nameKey, v);
				}

				recipient.apply();
			}
		    }

		}

	    // follow up with work that depends on everything else being complete

	    if (! sillyPass) {
		applyMappings(valueForName, mappings);
		recipient.setState(true);

		Launcher.getMainWindow().refreshAll();
	    }

	    return true;

	} catch (Exception e) {
	    log.error(XorStringDecoder.decode(""), e);
	    if (recipient != null) {
		recipient.setState(true);
	    }
	    return false;
	}
    }

    /** copyToClipboard copies the string provided into the clipboard
     * so that it may be pasted into other apps or back into this one.
     * @param	text	The string to put into the clipboard
     */

    public static void copyToClipboard(String text) {

	Toolkit	toolkit = Toolkit.getDefaultToolkit();

	final ClipboardWriter clipboard
	    = new ClipboardWriter(toolkit.getSystemClipboard());

	clipboard.setText(text);
    }

    /** buildOptions creates the list of options for the thoughts
     * and returns this array to a control such as a JComboBox or error
     * message dialog.
     * @param fileName	name of the file
     * @param items	a list of items which could possibly correspond to a paste
     * @return	the list of options suitable for a dialog control
     */

    private String[] buildOptions(String fileName, Vector<Item> items, boolean includeOverwriteAll) {

	java.util.List<String> optionsList = new ArrayList<String>();

	// iterate through the list of thoughts which could possibly
	// correspond with this paste and add a user readable name to
	// the list beside an option to create the thought
	for (Item item : items) {
	    String joinedLabels
		= ListCellLabel.joinLabels(store, item);

	    if (joinedLabels.length() == 0) {
		joinedLabels
		    = ListCellLabel.joinNames(store, item);
	    }

	    if (joinedLabels.length() != 0) {
		joinedLabels = item.getName() + XorStringDecoder.decode("") + joinedLabels;
	    }

	    if (joinedLabels.length() != 0) {
		optionsList.add(settings.getText(XorStringDecoder.decode("")).replaceAll(XorStringDecoder.decode(""),
		    fileName) + XorStringDecoder.decode("") + joinedLabels);
	    }
	}

	if (includeOverwriteAll) {
	    String overwriteMessage = settings.getText(XorStringDecoder.decode(""));

	    overwriteMessage = overwriteMessage.replaceAll(XorStringDecoder.decode(""), fileName);

	    optionsList.add(overwriteMessage);
	}

	String keepMessage = settings.getText(XorStringDecoder.decode("")).replaceAll(XorStringDecoder.decode(""), fileName);

	optionsList.add(keepMessage );

	optionsList.add(settings.getText(XorStringDecoder.decode("")));

	optionsList.add(settings.getText(XorStringDecoder.decode("")));

	String[] options = new String[optionsList.size()];

	for (int i = 0; i < options.length; i++) {
	    options[i] = optionsList.get(i);
	}

	return options;
    }

    /** isImportable tests to see whether the contents of the clipboard appear to contain
     * something which can be imported
     */

    public static boolean isImportable() {
	ClipboardHandler clipboard = new ClipboardHandler();
	String text = clipboard.getClipboardText();

	if (text == null || text.trim().length() == 0) {
	    return false;
	}

	text = text.toLowerCase();
	text = text.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

	if (text.indexOf(XorStringDecoder.decode("")) != -1) {
	    return false;
	}

	return true;
    }

    /** trimLeadingSpaces strips the front of a string of leading whitespace
     * without stripping the tabs if there are any.
     * @param	text	The string to process
     * @return	a string with the spaces trimmed.
     */

    private String trimLeadingSpaces(String text) {
	int i = 0;
	while (i < text.length() && text.charAt(i) == ' ') {
	    i++;
	}
	if (i > 0 && i < text.length()) {
	    text = text.substring(i);
	}
	return text;
    }

    /** This static method truncates the size of any list object.
     * @param	list	Removes items from the end of the list until it is
     * myIndex big
     * @param	myIndex	The first position to remove
     */

    private static void truncateList(List<Item> list, int myIndex) {
	if (list.size() <= myIndex) {
	    return;
	}
	for (int i = myIndex; i < list.size();) {
	    list.remove(i);
	}
    }

    /** textAfterSeparator returns the text after the separator character
     * @param	line	A line of text that may have a modified part
     * @return	the modified part or null if there was no separator
     */

    private static String textAfterSeparator(String line) {

	int i = line.indexOf(XorStringDecoder.decode(""));

	if (i != -1) {
	    return line.substring(i + 1).trim();
	}

	return null;

    }

    /** createThought creates a new thought under the parent for its level and
     * returns an Item representing it.
     * @param	myIndex	the indent level of the new thought
     */

    private Item createThought(List<Item> parents, String lineTagStripped, int myIndex) {
	String fileName = cleanLine(lineTagStripped);

	String name = textAfterSeparator(lineTagStripped);

	Item item = null;
	Item parent = null;

	if (myIndex > 0) {

	    log.debug(XorStringDecoder.decode("") + myIndex);
	    log.debug(XorStringDecoder.decode("") + parents.size());

	    // an index beyond the known levels pins the parent
	    // to the deepest known level

	    int parentIndex = myIndex - 1;
	    if (parentIndex >= parents.size()) {
		parentIndex = parents.size() - 1;
	    }

	    parent = parents.get(parentIndex);

	} else {

	    // indexes of zero mean make the thought
	    // a child of the active thought

	    parent = Launcher.getMainWindow().getConfig().getActiveItem();

	}

	item = store.fetchByType(parent.getValue(), fileName, (byte) 1, true);

	// If there was a name given by the user set it
	// on the item we just created.

	if (name != null) {
	    store.setName(item.getValue(), name);
	}

	setAt(parents, item, myIndex);

	return item;
    }


    /** importWithMode imports thoughts by calling the parseLines method
     * and specifiying a global import mode.
     * @param	text	The string to parse for new thoughts and get added to
     * the brain.
     * @param	importStyle	Defines how pasted text should be imported
     */

    private void importWithMode(String text, short importStyle) {

    if (text == null) {
    	return;
    }

    if (! looksLikeText(text)) {
		return;
	}

	nameOverrides = new Hashtable<String,String>();

	String info = null;

	if (importStyle == 0) {
	    info = settings.getText(XorStringDecoder.decode(""));
	} else if (importStyle == 1) {
	    info = settings.getText(XorStringDecoder.decode(""));
	}

	String[] lines = text.split(delimiter);
	final ProgressThread recipient = new ProgressThread(info, XorStringDecoder.decode(""), (lines.length+1)*2);
	recipient.start();

	while (recipient.isDetached()) {
	    // Wait a short time for this new window to create controls before
	    // the next part fails if it is too early.
	    try {
		Thread.sleep(100);
	    } catch (Exception e) {
		log.error(XorStringDecoder.decode(""), e);
	    }
	}

	boolean	doRealPass = true;

	if ((doRealPass = parseLines(text, true, recipient))) {
	    parseLines(text, false, recipient);
	}
    }

    /** removeNonMatching removes thoughts from the list that do not have
     * a matching fileName.
     * @param	items	the list of possible thoughts
     * @param	fileName	the file name to test
     */

    private static void removeNonMatching(Vector<Item> items, String fileName) {

	for (int j = items.size() - 1; j >= 0; j--) {
	    Item item = items.get(j);
	    // scroll list backwards; for each thought not matching, remove it
	    if (! item.getName().equals(fileName)) {
		items.remove(j);
	    }
	}
    }

    /** If the user chooses an option for a thought, this method returns
     * the appropriate thought to attach. If everything is set to skip,
     * return the first thought. Otherwise use the index of the chosen option to
     * return the proper thought, or null if the choice is not found.
     * @param	items	List of thoughts to search
     * @param	choices	The options offered to the user
     * @param	choice	The user's decision
     * @param	skipAll	Whether to simply skip
     */

    private static Item findMatch(Vector<Item> items, String[] choices, String choice, boolean skipAll) {

	Item	item = null;

	if (skipAll) {
	    item = items.get(0);
	} else {

	    int k = 0;

	    for (k = 0; k < choices.length; k++) {
		if (choice.equals(choices[k])) {
		    item = items.get(k);
		    break;
		}
	    }
	}

	return item;
    }

    /** setAt places the thought at the given level so that
     * the user gets the effect of a "pasted" series of text as sub thoughts
     * to the root item.
     * @param	parents	the collection of items we are controlling
     * @param	item	the thought to attach
     * @param	myIndex	the index to set it at
     */

    private static void setAt(List<Item> parents, Item item, int myIndex) {

	truncateList(parents, myIndex);

	// fill up to the level so that it will be the parent of -anything-
	// that is created under it
	for (int j = parents.size(); j <= myIndex; j++) {
	    parents.add(item);
	}
    }

    /** attachThought attaches a thought at the right level but does not create
     * the thought.
     * @param	item	The thought to attach
     * @param	myIndex	The level to attach at
     */

    private void attachThought(List<Item> parents, Item item, int myIndex) {
	Item parent = null;

	if (myIndex > 0) {
		    
	    parent = parents.get(myIndex - 1);

	} else {

	    parent = Launcher.getMainWindow().getConfig().getActiveItem();

	}

	store.linkWithType(parent.getValue(), item.getValue(), (byte) 1);

	setAt(parents, item, myIndex);
    }

    /** importClipboard imports the contents of the system clipboard
     */

    public void importClipboard() {
	ClipboardHandler clipboard = new ClipboardHandler();
	importWithMode(clipboard.getClipboardText(), (short) 0);
    }

    /** importText imports the given string.
     * @param	text	String we want to import
     */

    public void importText(String text) {
	importWithMode(text, (short) 1);
    }

    /** cleanLine removes any tags from the given string so that no errors occur
     * while they are written to disk
     * @param	otherLine	A string to inspect and edit
     * @return	The cleaned up string
     */

    private static String cleanLine(String otherLine) {

	// strip off a leading separator
	String line = otherLine;

	if (otherLine.trim().startsWith(itemSeparator)) {
	    line = line.substring(1, line.length()).trim();
	}

	final int index = line.indexOf(XorStringDecoder.decode(""));

	if (index != -1) {
	    line
		= line.substring(
		    0,
		    index);
	}

	return line.trim();
    }

    /** looksLikeText determines if a block of text looks like a list to import,
     * asking the user when it does not.
     */

    private boolean looksLikeText(String text) {
	String[] lines = text.split(delimiter);

	int wordCount = 0;
	boolean hasTags = false;

	for (int i = 0; i < lines.length; i++) {
	    if (lines[i].startsWith(itemSeparator) || (lines[i].length() > 1 && (lines[i].substring(1)).startsWith(itemSeparator))) {
		hasTags = true;
	    }

	    wordCount += lines[i].trim().split(delimiter).length;
	}

	// if the average word count is at most four and the text is tagged
	// or has at most 10 lines, it looks like a list

	if (wordCount / lines.length <= 4 && (hasTags || lines.length <= 10)) {
	    return true;
	}

	int choice = Launcher.showConfirmDialog((Object) settings.getText(XorStringDecoder.decode("")), settings.getText(XorStringDecoder.decode("")), JOptionPane.YES_NO_OPTION);

	if (choice == 1) {
	    return false;
	}

	return true;
    }
}
