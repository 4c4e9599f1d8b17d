package com.evnorex.personal.view.presets;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemAttributes;
import com.evnorex.board.view.NodeView;
import com.evnorex.map.view.AudioPlayer;
import com.evnorex.map.view.MapView;
import com.evnorex.events.Callback;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.QueryResults;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class PresetManager {

	private static final String renameConflictKey;

	private static final String invalidNameEvent;

	private static final String defaultName;

	private Vector presets;

	private static final String flagKey;

	private static final String nameKey;

	private static final String overwriteFlag;

	private static final String deleteFlagKey;

	private static final String selectKey;

	private static final String selectionKey;

	private static final String renameLookupKey;

	private static PresetManager instance = null;

	private static final LocaleStrings localizer;

	final static Logger log;

	private static final String deletePrefix;

	private static final String renameLookup;

	private static final String emptyValue;

	private static final String nameLookup;

	// Name of the currently selected preset
	String selectedName;

	MainWindow host;

	private static final String conflictMessage;

	public static final String fileExtension = XorStringDecoder.decode("");

	static {
		defaultName = XorStringDecoder.decode("");
		emptyValue = XorStringDecoder.decode("");
		log = LoggerFactory.getLogger(PresetManager.class);
		localizer = LocaleStrings.getInstance();
		nameKey = localizer.getString(XorStringDecoder.decode(""));
		nameLookup = localizer.getString(XorStringDecoder.decode(""));
		invalidNameEvent = localizer.getString(XorStringDecoder.decode(""));
		selectKey = localizer.getString(XorStringDecoder.decode(""));
		selectionKey = localizer.getString(XorStringDecoder.decode(""));
		renameLookupKey = localizer.getString(XorStringDecoder.decode(""));
		renameLookup = localizer.getString(XorStringDecoder.decode(""));
		deleteFlagKey = localizer.getString(XorStringDecoder.decode(""));
		deletePrefix = localizer.getString(XorStringDecoder.decode(""));
		flagKey = localizer.getString(XorStringDecoder.decode(""));
		overwriteFlag = localizer.getString(XorStringDecoder.decode(""));
		renameConflictKey = localizer.getString(XorStringDecoder.decode(""));
		conflictMessage = localizer.getString(XorStringDecoder.decode(""));
	}

	public void saveSelected() {
		// Don't do anything if no preset is selected
		if (selectedName == null)
			return;

		String presetName = (String) Launcher.showInputDialog(selectionKey,
				selectKey, -1, null, selectedName);

		if (presetName == null || presetName.trim().length() == 0)
			return;

		presetName = presetName.trim();

		// Is the name the same as the selected one?
		if (selectedName.equals(presetName))
			return;

		// Do we know the base directory for the brain data?
		String baseDir = ModelFacade.forWindow(host).getRootDir();
		if (baseDir == null)
			return;

		// Path object for the presets directory
		File presetDir = new File(baseDir + File.separator
				+ XorStringDecoder.decode(""));

		// Path object for the final preset file
		File presetFile = new File(presetDir.getAbsolutePath() + File.separator
				+ presetName + XorStringDecoder.decode(""));

		if (presetFile.exists()) {
			int option = Launcher.showConfirmDialog(overwriteFlag, flagKey, 2);
			if (option != 0)
				return;
		}

		// Compile a collection with the new data
		PointCollection collection = buildSnapshot();
		if (collection != null) {
			try {
				FileExporter fExport = new FileExporter(collection);
				fExport.save(presetFile);
			} catch (Exception err) {
				PresetManager.log
						.error(XorStringDecoder.decode(""), err);
			}

			// All done! Reset the selected name...
			selectedName = presetName;
		}
	}

	private Value resolveTarget(NamedPoint entry1) {
		Value value;
		if (entry1 == null)
			return null;

		// We find the node key
		value = ModelFacade.toKey(entry1.getName());

		// And we see if neuronmapper can use it
		if (isUsable(value))
			return value;

		// If we're here, it means something went wrong.
		return null;
	}

	/**
	 * Does everything required to make a node jump to this map
	 */
	private void applyEntry(NamedPoint entry) {

		// Get the facade reference
		ModelFacade facade = ModelFacade.forWindow(host);

		// Generates the value
		Value value = ModelFacade.toKey(entry.getName());

		// Create a jump filter
		Callback filter = new Callback(null);
		filter.setItem(facade.fetchItem(value, false, false));
		filter.setType((short) 52);

		// Add it to the window
		host.addFilter(filter);
	}

	public Vector listPresets() {
		// Clear the vector of presets
		presets.clear();

		// Start by checking to see if the presets directory is present
		String baseDir = ModelFacade.forWindow(host).getRootDir();
		if (baseDir != null) {
			File presetDir = new File(baseDir + File.separator
					+ XorStringDecoder.decode(""));

			File[] fileList = presetDir.listFiles();
			if (fileList != null)
				for (int i = 0; i < fileList.length; i++) {
					File item = fileList[i];

					// Is it a file?
					if (!item.isFile())
						continue;

					// Is the extension ok?
					String name = item.getName();
					// Could it fit the extension?
					if (name.length() <= XorStringDecoder.decode("")
							.length())
						continue;
					// Does it fit the extension?
					if (!name.substring(
							name.length()
									- XorStringDecoder.decode("")
											.length()).equals(
							XorStringDecoder.decode("")))
						continue;

					// It seems that we can drop the extension!
					name = name.substring(0, name.length()
							- XorStringDecoder.decode("").length());
					if (name.equals(XorStringDecoder.decode("")))
						continue;

					// Where should we add it?
					boolean added = false;
					for (int j = 0; j < presets.size(); j++) {
						String temp = (String) presets.get(j);
						if (sortsBefore(name, temp)) {
							presets.add(j, name);
							added = true;
							break;
						}
					}
					if (!added)
						presets.add(presets.size(), name);
				}

		}
		return presets;
	}

	private void setPlaying(boolean playing) {
		// Do we have a host reference?
		if (host == null)
			return;

		// Do we have a neuron board?
		BoardController board;
		if ((board = host.getModel()) == null)
			return;

		// Are we in view mode?
		if (board.getMode() != BoardController.MODE_VIEW)
			return;

		// Get a reference on the main renderer
		MapView renderer = board.getRenderer();
		// Is it an audio player?
		if (renderer != null && renderer instanceof AudioPlayer) {
			AudioPlayer player = (AudioPlayer) renderer;
			if (!playing)
				player.pause();
			else
				player.play();
		}

		// Get a reference on the back renderer
		renderer = board.getBackRenderer();
		// Is it an audio player?
		if (renderer != null && renderer instanceof AudioPlayer) {
			AudioPlayer player = (AudioPlayer) renderer;
			if (!playing)
				player.pause();
			else
				player.play();
		}
	}

	// Gets the currently-selected preset name.
	public String getSelectedName() {
		return selectedName;
	}

	public void clearSelected() {
		selectedName = null;
	}

	private PointCollection buildSnapshot() {
		if (host == null)
			return null;

		// Get a reference to the neuron board to see the options chosen by the
		// user
		BoardView mainContainer;
		if ((mainContainer = host.getGraphView()) == null)
			return null;

		// get a ref on the display options
		DisplayOptions settings;
		if ((settings = mainContainer.getSettings()) == null)
			return null;

		// Extract the options that we want to save
		int recLength = settings.getSize(3);

		// Get a reference on the neuron board
		BoardController board;
		if ((board = host.getModel()) == null)
			return null;

		// Get the main renderer.
		MapView renderer = board.getRenderer();
		if (renderer == null)
			return null;

		// Is it an audio player?
		if (!(renderer instanceof AudioPlayer))
			return null;

		// Get the speed
		double speed = AudioPlayer.getSpeed();

		// Create the new point collection
		PointCollection collection = new PointCollection();
		collection.addProperty(new KeyValue(XorStringDecoder.decode(""),
				Integer.toString(recLength)));
		collection.addProperty(new KeyValue(XorStringDecoder.decode(""),
				Double.toString(speed)));

		// Next, add the center map.
		NamedPoint child;

		NodeView node;
		if ((node = renderer.getFocusNode()) == null)
			return null;

		// Get the name of the node
		String name4 = node.getValue().toString();

		// Get the coordinates of the map
		double xPos = node.getX();
		double yPos = node.getY();

		// Is this node the center map?
		boolean centerMap = true;

		// Is the node anchored?
		boolean pinned = node.pinned;

		// Add the point to the collection
		child = new NamedPoint(name4, xPos, yPos);
		child.addProperty(new KeyValue(XorStringDecoder.decode(""),
				(centerMap ? XorStringDecoder.decode("") : XorStringDecoder
						.decode(""))));
		child.addProperty(new KeyValue(XorStringDecoder.decode(""),
				(pinned ? XorStringDecoder.decode("") : XorStringDecoder
						.decode(""))));
		collection.add(child);

		// Add every other node of the renderer
		for (int i = 0; i < renderer.nodeCount(); i++) {
			NodeView otherNode = renderer.nodeAtIndex(i);
			if (otherNode == null || otherNode.getValue() == null)
				continue;
			if (node.getValue().equals(otherNode.getValue()))
				continue;

			name4 = otherNode.getValue().toString();

			// Get the coordinates of the map
			xPos = otherNode.getX();
			yPos = otherNode.getY();

			centerMap = false;

			// Is the node anchored?
			pinned = otherNode.pinned;

			// Add the point to the collection
			child = new NamedPoint(name4, xPos, yPos);
			child.addProperty(new KeyValue(XorStringDecoder.decode(""),
					(centerMap ? XorStringDecoder.decode("")
							: XorStringDecoder.decode(""))));
			child.addProperty(new KeyValue(XorStringDecoder.decode(""),
					(pinned ? XorStringDecoder.decode("") : XorStringDecoder
							.decode(""))));
			collection.add(child);
		}

		return collection;
	}

	private boolean updateEntry(NamedPoint entry, MapView renderer) {
		boolean selected = false;

		// We find the node key
		Value value = ModelFacade.toKey(entry.getName());

		// Read the flags of the entry
		boolean center = false;
		boolean anchored = false;
		KeyValue keyValue;
		if ((keyValue = entry.getProperty(XorStringDecoder.decode(""))) != null)
			anchored = PointCollection.matchesKeyword(keyValue.getValue());
		if ((keyValue = entry.getProperty(XorStringDecoder.decode(""))) != null)
			center = PointCollection.matchesKeyword(keyValue.getValue());

		// Get the initial position of the node in the file
		double xPos, yPos;
		xPos = entry.getX();
		yPos = entry.getY();

		// Is there a node corresponding to this item?
		NodeView node;
		if ((node = renderer.nodeFor(value)) != null) {
			if (node.getX() == xPos && node.getY() == yPos)
				selected = true;
			else {
				node.setPosition((int) xPos, (int) yPos);
			}
		} else {
			// No node found, we have to create it
			node = new NodeView();

			// Default size for the node, and distance too
			int width = 7;
			int height = 10;
			int distance = 100;
			int depth = 1;

			// A few references
			DisplayOptions settings = host.getGraphView().getSettings();
			Item item = host.getConfig().getItem(value);
			ItemAttributes size = null;

			// Try to set up the size
			try {
				size = renderer.createAttributes(item, settings);
			} catch (Exception err) {
				PresetManager.log.error(XorStringDecoder.decode(""), err);
			}

			// Setup the new node
			node.initialize(settings, item, (int) xPos, (int) yPos, width,
					height, distance, depth, renderer, size);

			// And add it to the renderer
			renderer.addNode(node);
		}

		// Set the anchor state.
		node.pinned = anchored;
		if (center)
			renderer.selectNode(node);

		return selected;
	}

	private boolean isUsable(Value value) {
		// Make sure we have a non-null value
		if (value == null)
			return false;

		// Get the model's facade
		ModelFacade facade = ModelFacade.forWindow(host);

		// We distinguish local and remote nodes
		if (!ModelFacade.isSpecial(value)) {
			// The node is local... Make sure we are using it
			if (!facade.isOwned(value))
				return false;
		} else if (ModelFacade.isRemote(value)) {
			// The node is remote... Make sure we have a view
			if (facade.findView2(Integer
					.toString(ModelFacade.toNodeId(value))) == null)
				return false;
		}

		// We seem to be good to go!
		return true;
	}

	private boolean sortsBefore(String str1, String str2) {
		for (int i = 0; i < str1.length()
				&& i < str2.length(); i++) {
			// First step, compare the characters at this position
			char char1 = str1.charAt(i);
			char char2 = str2.charAt(i);
			if (char1 < char2)
				return true;
			if (char1 > char2)
				return false;

			// Second step, if the first string is a prefix of the second
			if (i + 1 == str1.length()) {
				// and the second is longer, we sort that earlier
				if (i + 1 < str2.length())
					return true;
			}
		}
		return false;
	}

	private PresetManager(MainWindow win) {
		host = win;
		presets = new Vector();
		selectedName = null;

		// Move old files into the new folder
		migrateLegacyFiles();
	}

	final void waitForIdle() {
		// Do we have a host reference?
		if (host == null)
			return;

		// Do we have a neuron board?
		BoardController board;
		if ((board = host.getModel()) == null)
			return;

		// Get the mode of the board
		short mode = board.getMode();

		// Already in view mode
		if (mode == BoardController.MODE_VIEW)
			return;

		// Get a reference on the main window
		MainWindow window = Launcher.getMainWindow();

		window.syncSelection();

		// Wait until we get into view mode.
		int count = 0;
		while (mode != BoardController.MODE_VIEW) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				log.error(XorStringDecoder
						.decode(""), e);
			}
			mode = board.getMode();
			PresetManager.log
					.info(XorStringDecoder
							.decode("")
							+ count++);
		}
	}

	private void migrateLegacyFiles() {
		// Start by get a ref on the model's facade
		ModelFacade facade = ModelFacade.forWindow(host);

		// Get the base directory for the brain data
		String baseDir = facade.getRootDir();
		if (baseDir == null)
			return;

		// Path object for the base directory of the brain
		File baseDirObj = new File(baseDir);

		// Start by checking to see if the presets directory is present
		File presetDir = new File(baseDirObj.getAbsolutePath() + File.separator
				+ XorStringDecoder.decode(""));
		if (!presetDir.exists())
			presetDir.mkdir();
		if (!presetDir.exists() || !presetDir.isDirectory())
			return;

		// Parse all files in the base directory, select the right ones and move
		// them!
		File[] fileList = baseDirObj.listFiles();
		if (fileList == null)
			return;

		// Loop through all files in the base directory
		for (int i = 0; i < fileList.length; i++) {
			File item = fileList[i];

			// Is it a file?
			if (!item.isFile())
				continue;

			// Does it fit the extension?
			String itemStr = item.getName();

			// Could it fit the extension?
			if (itemStr.length() <= XorStringDecoder.decode("")
					.length())
				continue;

			// Does it fit the extension?
			if (!itemStr.substring(
					itemStr.length() - XorStringDecoder.decode("")
							.length()).equals(XorStringDecoder.decode("")))
				continue;

			// Also make sure the file doesn't exist in the destination
			File destFile = new File(presetDir.getAbsolutePath() + File.separator
					+ item.getName());
			if (destFile.exists())
				continue;

			// If we're here, it means we're ready to try and move the file!
			try {
				org.apache.commons.d.t.F(item, destFile);
				org.apache.commons.d.t.g(item);
			} catch (Exception err) {
				PresetManager.log.error(XorStringDecoder.decode("")
						, err);
			}
		}
	}

	public static synchronized PresetManager getInstance() {
		if (instance == null) {
			instance = new PresetManager(Launcher.getMainWindow());
		}
		return instance;
	}

	public void saveAs(String newPresetName, boolean promptOverwrite) {

		String presetName = newPresetName;
		if (presetName == null) {
			presetName = selectedName;
		}
		if (presetName == null) {
			presetName = XorStringDecoder.decode("");
			for (boolean invalidName = true; invalidName;) {

				presetName = (String) Launcher.showInputDialog(nameLookup,
						nameKey, -1, null, presetName);

				// Did we get a name? If not, leave.
				if (presetName == null || presetName.trim().length() == 0)
					return;

				// Clean the name that the user entered
				presetName = presetName.trim();

				// Convert the name to a valid file name
				String temp = PathUtils.sanitizeName(presetName);

				// If we weren't cool, prompt the user again!
				if (!presetName.equals(temp)) {
					presetName = temp;
					Launcher.showDefaultMessage(invalidNameEvent);
				} else {
					invalidName = false;
				}
			}
		}

		// Do we know the base directory for the brain data?
		ModelFacade facade = ModelFacade.forWindow(host);
		String baseDir = facade.getRootDir();
		if (baseDir == null)
			return;

		// Path object for the presets directory
		File presetDir = new File(baseDir + File.separator
				+ XorStringDecoder.decode(""));

		// Path object for the final preset file
		File presetFile = new File(presetDir.getAbsolutePath() + File.separator
				+ presetName + XorStringDecoder.decode(""));

		// Go through the necessary safety procedures
		if (selectedName == null && presetFile.exists() && !promptOverwrite) {
			int option;
			option = Launcher.showConfirmDialog(overwriteFlag, flagKey, 2);
			if (option != 0)
				return;
		}

		// Compile a collection with the new data
		PointCollection collection = buildSnapshot();
		if (collection != null) {
			try {
				FileExporter fExport = new FileExporter(collection);
				fExport.save(presetFile);

			} catch (Exception err) {
				PresetManager.log
						.error(XorStringDecoder.decode(""), err);
			}

			// All done! Reset the selected name...
			if (!promptOverwrite)
				selectedName = presetName;
		}
	}

	public String renamePreset(String oldName) {
		// Get the base directory for the brain data
		String baseDir = ModelFacade.forWindow(host).getRootDir();

		if (baseDir == null)
			return null;

		// Path object for the presets directory
		File presetDir = new File(baseDir + File.separator
				+ XorStringDecoder.decode(""));

		// Path object for the current preset file
		File legacyFile = new File(presetDir.getAbsolutePath() + File.separator
				+ oldName + XorStringDecoder.decode(""));
		if (!legacyFile.exists() || !legacyFile.isFile())
			return null;

		String newName = (String) Launcher.showInputDialog(renameLookup,
				renameLookupKey, -1, null, oldName);

		if (newName == null || newName.trim().length() == 0)
			return null;

		newName = newName.trim();
		if (newName.equals(oldName))
			return null;

		// New path object
		File futureFile = new File(presetDir.getAbsolutePath() + File.separator
				+ newName + XorStringDecoder.decode(""));
		if (futureFile.exists()) {
			Launcher
					.showMessageDialog(conflictMessage, renameConflictKey, 0);
			return null;
		}

		// Give rename a try!
		try {
			org.apache.commons.d.t.M(legacyFile, futureFile);
			if (selectedName != null && selectedName.equals(oldName))
				selectedName = newName;
			return newName;
		} catch (Exception err) {
			PresetManager.log.error(XorStringDecoder.decode("")
					, err);
		}
		return null;
	}

	public boolean loadPresetAt(int index) {
		// Do we have a host reference?
		if (host == null)
			return false;

		// Do we have an entry in that position?
		if (index < 0 || index >= presets.size())
			return false;

		// Call loadPreset with the name
		return loadPreset((String) presets.get(index));
	}

	public static void reset() {
		instance = null;
	}

	public boolean deletePreset(String name) {
		// Get the base directory for the brain data
		String baseDir = ModelFacade.forWindow(host).getRootDir();

		if (baseDir == null)
			return false;

		// Path object for the presets directory
		File presetDir = new File(baseDir + File.separator
				+ XorStringDecoder.decode(""));

		// Path object for the preset file
		File legacyFile = new File(presetDir.getAbsolutePath() + File.separator
				+ name + XorStringDecoder.decode(""));
		if (!legacyFile.exists() || !legacyFile.isFile())
			return false;

		// Prompt the user
		int option;
		final String dialogText, dialogFlag;
		dialogFlag = deleteFlagKey;
		dialogText = deletePrefix;
		String text = localizer.replaceText(dialogText,
				XorStringDecoder.decode(""), name);

		option = Launcher.showConfirmDialog(text, dialogFlag, 2);
		if (option != 0)
			return false;

		// Give the deletion a try!
		try {
			org.apache.commons.d.t.g(legacyFile);
			if (selectedName != null && selectedName.equals(name))
				selectedName = null;
			return true;
		} catch (Exception err) {
			PresetManager.log.error(XorStringDecoder.decode("")
					, err);
		}

		return false;
	}

	/**
	 * Loads the preset with the given name in a background thread
	 */
	public boolean loadPreset(final String name) {

		// Get the base directory for the brain data
		final ModelFacade facade = ModelFacade.forWindow(host);
		String baseDir = facade.getRootDir();

		if (baseDir == null)
			return false;

		// Path object for the presets directory
		File presetDir = new File(baseDir + File.separator
				+ XorStringDecoder.decode(""));

		// Path object for the preset file
		File presetFile = new File(presetDir.getAbsolutePath() + File.separator
				+ name + XorStringDecoder.decode(""));
		if (!presetFile.exists())
			return false;

		// Read the contents of the file
		PresetReader reader = new PresetReader();
		PointCollection snapshot;
		try {
			// If we could not read the preset file, leave!
			if ((snapshot = reader.read(presetFile)) == null)
				return false;

			// Load the preset in another thread
			Thread presetLoader;
			(presetLoader = new Thread(new Runnable() {
				public void run() {
					// Make sure we have a flagged entry in the snapshot
					NamedPoint entry;
					if ((entry = snapshot.findFirstMatching()) == null)
						return;

					// Grab the center map in the snapshot
					Value centerMap = resolveTarget(entry);

					// Grab the other maps in the snapshot
					Vector protetes = new Vector();
					NamedPoint point;
					Value protege;
					for (int i = 0; i < snapshot.size(); i++) {
						point = snapshot.get(i);
						// We find the node key
						protege = resolveTarget(point);
						if (protege != null)
							protetes.add(protege);
					}

					// Now let's make sure there are no maps from our snapshot in
					// the neuron map already
					QueryResults collection = facade.getRecordAt(1);
					Item item;
					for (int i = 0; i < collection.size(); i++) {
						item = collection.itemAt(i);
						// The node we should select is already in
						if (centerMap != null && centerMap.equals(item.getKey()))
							centerMap = null;
						if (protetes.contains(item.getKey()))
							protetes.remove(item.getKey());
					}

					// Fall back on the first remaining map
					if (centerMap == null && protetes.size() > 0)
						centerMap = (Value) protetes
								.get(0);

					// Make sure we have a center node!
					if (centerMap == null)
						return;

					// Find the snapshot entry of the center map
					entry = snapshot.findByName(centerMap.toString());

					// Get the board. It should have been set up already.
					BoardController board;
					if ((board = host.getModel()) == null)
						return;

					// Get the main container
					BoardView mainContainer;
					if ((mainContainer = host.getGraphView()) == null)
						return;

					// get a ref on the display options
					DisplayOptions settings;
					if ((settings = mainContainer.getSettings()) == null)
						return;

					// Suspend the board
					board.suspend();
					// Wait until we get into view mode.
					waitForIdle();

					// Stop playing while the preset is loaded
					setPlaying(false);

					// Center the map on the center map!
					if (!centerMap.equals(facade.getCurrentNode()))
						applyEntry(entry);
					// Then setup the other parameters!
					KeyValue keyValue;
					if ((keyValue = snapshot
							.getProperty(XorStringDecoder.decode(""))) != null) {
						settings.setSize(3, Integer
								.parseInt(keyValue.getValue()));
					}
					if ((keyValue = snapshot
							.getProperty(XorStringDecoder.decode(""))) != null) {
						AudioPlayer.setSpeed(Double.parseDouble(keyValue
								.getValue()));
					}

					// Now we add all maps at once, in an array
					if (protetes.size() > 0) {
						Value[] arrayValues = new Value[protetes.size()];
						for (int i = 0; i < protetes.size(); i++) {
							arrayValues[i] = (Value) protetes
									.get(i);
						}
						host.getConfig().addItems(arrayValues);
					}

					// Get the back renderer
					AudioPlayer player = (AudioPlayer) board.getBackRenderer();

					// Make sure that all the maps in the preset are there!
					NamedPoint entry2;
					Value value2;
					for (int i = 0; i < snapshot.size(); i++) {
						entry2 = snapshot.get(i);
						// We find the node key
						value2 = ModelFacade.toKey(entry2
								.getName());

						if (!protetes.contains(value2))
							continue;

						// Do we have to trigger the viewer for this node?
						if (ModelFacade.isRemote(value2)) {
							applyEntry(entry2);
							applyEntry(entry);
						}

						int timeout = 0;
						while (!updateEntry(entry2, player)) {
							// Avoid deadlock
							timeout++;
							if (timeout > 1000) {
								PresetManager.log.error(XorStringDecoder
										.decode("") + entry2
										+ XorStringDecoder.decode("")
										+ player);
								break;
							}
						}
					}

					// Retry until the settings are applied
					for (boolean loop = true; loop;) {
						try {
							player.apply(settings);
							loop = false;
						} catch (Exception err) {
							PresetManager.log.error(XorStringDecoder.decode(""), err);
						}
					}

					// And now we get rid of the maps we did not want, if any
					removeMissing(snapshot, player);

					// Rebuild everything
					board.redrawFrom(settings, true);

					// Resume the board
					board.resume();

					// Start playing again
					setPlaying(true);

					// All done!
					if (!name.equals(XorStringDecoder.decode("")))
						selectedName = name;
				}
			})).start();

			return true;
		} catch (Exception err) {
			PresetManager.log.error(XorStringDecoder.decode("")
					, err);
			return false;
		}
	}

	/**
	 * Remove from the viewer the maps that are not in the snapshot
	 */
	private void removeMissing(PointCollection snapshot, MapView player) {
		// Gotta redo this process until it succeeds!
		for (boolean loop = false; !loop;) {
			loop = true;
			// Loop through the maps in the renderer
			for (int i = 0; i < player.nodeCount(); i++) {
				NodeView node;
				node = player.nodeAtIndex(i);

				Value value;
				if ((value = node.getValue()) != null) {
					// Does the snapshot contain that map?
					if (!snapshot.containsName(value.toString())) {
						player.removeNode(node);
						loop = false;
					}
				}
			}
		}

	}
}
