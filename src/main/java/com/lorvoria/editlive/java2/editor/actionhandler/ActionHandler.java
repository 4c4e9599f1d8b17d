/*
 * Builds and caches the editor's Swing actions, assembles them into menu bar, toolbar and
 * context-menu trees read from the XML configuration, and fans editor events out to the filters
 * and togglers that keep those actions enabled and selected. Construction registers the handler
 * with the command handler, attaches a fixed set of shared enabled filters to its listener list,
 * and orders the action sources consulted for names it does not build itself. A requested name is
 * normalized, looked up in the cache, and otherwise built by a long name switch or by the first
 * action source that knows it. Config definitions can then wrap that base action with per-item
 * overrides such as text, shortcut, icon or event value. Clicking an action fires a TextEvent
 * through one of two listeners: the main listener always broadcasts via the regular command
 * handler, while the delegating listener prefers a delegate handler when one is set.
 */
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.DelegatingAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.EnableInTagFilter;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.EnableTrackChangesAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.EnableTrackChangesRenderingAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.LorvoriaCustomDropdownAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.LorvoriaFontAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.LorvoriaHelpAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.LorvoriaSelectAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.ParagraphMarkersAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.ResolveChangeAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.SynonymsAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.EditActionSource;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.LorvoriaActionSource;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.FileActionSource;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.FormattingActionSource;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.HelpLorvoriaActionSource;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.TableActionSource;
import com.lorvoria.editlive.java2.editor.customactions.CustomAction;
import com.lorvoria.editlive.java2.editor.mathml.MathMLUtils;
import com.lorvoria.editlive.java2.editor.plugins.PluginLoader;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.languages.Languages;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * This class is responsible for creating and offering the application
 * customisable components within the UI such as menu bars, toolbars and
 * context sensitive popups.
 */
public class ActionHandler implements EventListener {

	/**
	 * Shared logger for parse failures, unnamed toolbars, bad image URLs and unavailable MathML
	 * support.
	 */
	private static final Log log = LogFactory.getLog(ActionHandler.class);

	/** Reference to the editor command handler that will handle action events.  */
	private EditorCommandHandler commandHandler;

	/**
	 * EditorCommandHandler to delegate events to, or null to delegate to
	 * commandHandler
	 */
	private EditorCommandHandler delegateCommandHandler;

	/** For storing action references by name. */
	private Map actionCache = new HashMap();

	/**
	 * Shared by most design-view-only actions; it is created by createDesignViewFilter in the
	 * constructor rather than here so a subclass can supply its own instance, and it is exposed
	 * through getDesignViewFilter.
	 */
	protected GenericEnabledFilter designViewFilter;

	/**
	 * Used only by the reformat action; it takes the design filters' two event ids in reverse
	 * order, with false as the third argument.
	 */
	protected GenericEnabledFilter htmlViewFilter = new GenericEnabledFilter(30, 29, false);

	/**
	 * The keyboard modifier used for shortcut keys. It can be overridden with
	 * the EMenuBar.modifierKey system property.
	 */
	private int modifierKey = InputEvent.CTRL_MASK;

	/**
	 * This collection holds a list of references to
	 * {@link com.lorvoria.editlive.common.EventListener} objects that receive
	 * every event raised on this handler.
	 */
	private List editorListeners = new LinkedList();

	/** A simple EventListener that allows filters to be attached. */
	protected EventListener delegatingListener = new DelegatingEventListener();

	/** A filter that is on only while in design view. */
	protected GenericEnabledFilter allDesignViewFilter = new GenericEnabledFilter(29, 30, true);

	/**
	 * Sends events straight to the regular command handler and ignores any delegate; view
	 * switches, spelling, document getters and setters, paragraph markers, help and the
	 * spell-check toggles fire through it.
	 */
	protected EventListener mainListener = new MainEventListener();
	
	/**
	 * Gates propsection and removesection; like the other shared filters it is registered for
	 * editor events in the constructor.
	 */
	protected GenericEnabledFilter sectionFilter = new GenericEnabledFilter(325, 326, false); 

	/** Filter for when we are in a Table */
	protected GenericEnabledFilter inTableFilter = new GenericEnabledFilter(12, 11, false);

	/** Filter for when we are in a HyperLink */
	protected GenericEnabledFilter hyperlinkFilter = new GenericEnabledFilter(87, 88, false);

	/** Filter for when we are in a Bookmark */
	protected GenericEnabledFilter removeBookmarkFilter = new GenericEnabledFilter(93, 94, false);

	/** Filter for when we have a TextSelection */
	protected GenericEnabledFilter textSelectedFilter = new GenericEnabledFilter(9, 10, false);

	/** Filter that is on if we are editable, off if not. */
	protected GenericEnabledFilter editableFilter = new GenericEnabledFilter(289, 290, true);

	/** Filter that is on if we can accept or reject. */
	private GenericEnabledFilter acceptRejectFilter = new GenericEnabledFilter(298, 299, false);

	/** Filter that is on if track changes is enabled. */
	private GenericEnabledFilter trackChangesFilter = new GenericEnabledFilter(317, 318, false);

	/** Filter that is on if there are track changes. */
	private GenericEnabledFilter hasChangesFilter = new GenericEnabledFilter(314, 315, false);

	/**
	 * Fallback creators that createAction asks, in insertion order, for names it has no branch
	 * for: the five default sources, then the plugin loader when the command handler has one. The
	 * first non-null result wins, so an earlier source shadows a later one for the same name.
	 */
	private Collection actionSources = new ArrayList();

	/**
	 * When true, formatting actions such as font size, style, face, hrule, lists, tables and
	 * symbols are not tied to the design view filter.
	 */
	private boolean formattingInCodeView;

	/**
	 * Holds the result of the first getMenubar call; later calls return this same array, so config
	 * changes made afterwards are not reflected.
	 */
	private LorvoriaAction[] menubarCache;

	/**
	 * The constructor takes the command handler that the created actions
	 * send their events to.
	 */
	public ActionHandler(EditorCommandHandler commandHandler) {
		// Stored first because the config and plugin loader reads below both go through it.
		this.commandHandler = commandHandler;
		// Example: -DEMenuBar.modifierKey=4 makes every shortcut built from modifierKey use
		// InputEvent.META_MASK instead of CTRL_MASK; a non-numeric value throws
		// NumberFormatException, which is logged at debug level and leaves CTRL_MASK in place.
		if (System.getProperty("EMenuBar.modifierKey") != null) {
			try {
				this.modifierKey = Integer.parseInt(System.getProperty("EMenuBar.modifierKey"));
			}
			catch (Exception e) {
				log.debug("Failed to set modifier key.", e);
			}
		}
		// Registering routes every editor event from the command handler into raiseEvent, which
		// feeds the filters added below and every filter, toggler and listener-type action made
		// later.
		if (commandHandler != null) {
			commandHandler.registerEditorListener(this);
		}

		// This runs during construction, so an overriding subclass method executes before the
		// subclass's own field initializers and must not depend on them.
		designViewFilter = createDesignViewFilter();

		// All shared filters are registered before any action exists, so they already receive
		// events when actions attach to them; this order is the order in which raiseEvent notifies
		// them.
		addEditorEventListener(designViewFilter);
		addEditorEventListener(htmlViewFilter);
		addEditorEventListener(sectionFilter);
		addEditorEventListener(inTableFilter);
		addEditorEventListener(hyperlinkFilter);
		addEditorEventListener(removeBookmarkFilter);
		addEditorEventListener(allDesignViewFilter);
		addEditorEventListener(editableFilter);
		addEditorEventListener(textSelectedFilter);
		addEditorEventListener(acceptRejectFilter);
		addEditorEventListener(trackChangesFilter);
		addEditorEventListener(hasChangesFilter);

		// Only an exact, case-sensitive "true" turns the setting on; a missing item or any other
		// text leaves it false.
		if (commandHandler.getConfig() != null) {
			formattingInCodeView = "true".equals(commandHandler.getConfig().getItem("sourceEditor.enableFormattingCommands"));
		}

		// Default sources are added before the plugin loader, so a built-in source wins whenever
		// both can create the same name.
		registerDefaultActionSources();
		if (commandHandler.getPluginLoader() != null) {
			log.debug("Registering plugin loader as an action source.");
			actionSources.add(commandHandler.getPluginLoader());
		}
	}


	/**
	 * Order matters: createAction asks these sources in this order and stops at the first one that
	 * returns an action.
	 */
	private void registerDefaultActionSources() {
		actionSources.add(new FormattingActionSource(this));
		actionSources.add(new FileActionSource(this));
		actionSources.add(new EditActionSource(this));
		actionSources.add(new TableActionSource(this));
		actionSources.add(new HelpLorvoriaActionSource(this));
	}

	/**
	 * Hook for subclasses. The default takes the same arguments as allDesignViewFilter but is a
	 * separate instance, so actions on designViewFilter and actions on allDesignViewFilter can
	 * diverge once a subclass returns something else.
	 */
	protected GenericEnabledFilter createDesignViewFilter() {
		return new GenericEnabledFilter(29, 30, true);
	}

	/**
	 * The required action referenced by its definition is constructed or
	 * returned.
	 */
	public LorvoriaAction getAction(Map def) {
		// fetch name of action
		String name = null;
		// An explicit action key picks the built-in action to start from; otherwise the def's own
		// name is used. For example, {name: "tlbHRule"} resolves through getAction(String) to the
		// action cached or built under "hrule".
		if (def.get("action") != null) {
			name = (String) def.get("action");
		}
		else {
			name = (String) def.get("name");
		}
		LorvoriaAction action = getAction(name);

		// Don't allow dynamic/anonymous actions to be overridden by defs
		String actionStr = null;
		String value = null;
		String text = null;
		// Nothing could build this name, so a bare action is made that raises a generic event: the
		// def name becomes the event value, the text is blank and the action kind is forced to
		// raiseEvent. Because these locals are now non-null, the def cannot override them below,
		// since each is read from the def only while still null.
		if (action == null) {
			action = new LorvoriaAction(name);
			value = name;
			text = "";
			actionStr = "raiseEvent";
			name = actionStr;

			// Loads the plugin named by the def's plugin key, if the key is present and the
			// command handler has a plugin loader.
			loadPluginForDef(def);
		}

		// Override values are read as raw strings; an absent key gives null, which means that
		// property is left alone.
		String imageURL = (String) def.get("imageURL");
		String mnemonic = (String) def.get("mnemonic");
		String accel = (String) def.get("shortcut");
		String enabled = (String) def.get("enabled");
		String selected = (String) def.get("selected");
		String tag = (String) def.get("enableintag");
		String designViewOnly = (String) def.get("designViewOnly");

		// Check if the user has overridden anything
		// text
		if (text == null) {
			// Text, action and value are read from the def only when the anonymous-action branch
			// above left them null.
			text = (String) def.get("text");
		}

		// action
		if (actionStr == null) {
			actionStr = (String) def.get("action");
		}

		// value
		if (value == null) {
			value = (String) def.get("value");
		}

		// Any override at all wraps the base action in a DelegatingAction and configures the
		// wrapper; a def with nothing but a name returns the base action itself. A null, empty or
		// whitespace-only imageURL does not count as an override.
		if (text != null || mnemonic != null || accel != null || enabled != null || selected != null || actionStr != null
				|| isNonBlank(imageURL) || value != null || tag != null || designViewOnly != null) {
			action = new DelegatingAction(action);
			// Only the exact string "true" adds the design view filter; any other value only
			// forces the wrap above.
			if ("true".equals(designViewOnly)) {
				action.addEnabledFilter(designViewFilter);
			}

			if (tag != null) {
				// The tag is appended to the event value, so value "x" with enableintag "td"
				// becomes "x:td". A new EnableInTagFilter is attached to this action and
				// registered for editor events, so it receives events like the shared filters.
				value = value + ":" + tag;
				EnableInTagFilter enableInTagFilter = new EnableInTagFilter(tag);
				action.addEnabledFilter(enableInTagFilter);
				addEditorEventListener(enableInTagFilter);
			}

			if (text != null) {
				action.putValue(Action.NAME, text);
			}

			if (mnemonic != null)
			{
				action.setMnemonicFromString(mnemonic);
			}

			if (accel != null) {
				// KeyStroke.getKeyStroke(String) parses text such as "control B"; an unparsable
				// string returns null, which is stored as the accelerator.
				action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(accel));
			}

			if (enabled != null) {
				// Anything other than a case-insensitive "false" enables the action, so "no" or
				// "0" still enable it.
				action.setEnabled(!enabled.equalsIgnoreCase("false"));
			}

			if (selected != null) {
				// Only a case-insensitive "true" selects the action; any other value deselects it.
				action.setSelected(selected.equalsIgnoreCase("true"));
			}

			if (isNonBlank(imageURL)) {
				try {
					// The image path is combined with the hosting page URL by URLUtils.combineURL.
					// The image is then fetched asynchronously on the command handler's thread
					// pool with a BackgroundActionImageLoader for this action as the callback, so
					// the action is returned before its icon arrives.
					URL url = new URL(URLUtils.combineURL(String.valueOf(commandHandler.getPageURL()), imageURL));
					log.debug("Downloading toolbar image: " + imageURL);

					new HttpManagerImpl().getImageAsync(url, commandHandler.getThreadPool(), new BackgroundActionImageLoader(action));
				}
				catch (MalformedURLException e) {
					log.error("Failed to load icon for action: " + def.get("name"), e);
				}
			}

			if (value != null) {
				// Stored under the plain key "value"; the same string is handed to the event
				// listener built below.
				action.putValue("value", value);
			}

			if (actionStr != null) {
				// CustomAction.actionFor maps the action string to a numeric kind; a negative
				// result attaches no click listener. Otherwise a click fires event 82 with this
				// value and kind through the delegating listener, the same event id the headless
				// actions in createAction use with fixed kinds.
				int actionInt = CustomAction.actionFor(actionStr);
				if (actionInt >= 0) {
					EventFiringActionListener listener = new EventFiringActionListener(82,
							value, actionInt);

					action.addActionListener(listener);
					listener.addEventListener(delegatingListener);
				}
			}

			// Every wrapped action is also gated by editableFilter, whatever else the def set.
			action.addEnabledFilter(editableFilter);
		}

		// Caching uses the def's name key, normalized, not its action key. A def {name:
		// "mnuHRule", text: "Rule"} therefore replaces the cached "hrule" entry with its wrapper,
		// and later getAction("hrule") calls return that wrapper. A def without a name is not
		// cached.
		String actionName = (String)def.get("name");
		if (actionName != null) {
			cacheAction(normalizeActionName(actionName), action);
		}
		
		return action;
	}


	private void loadPluginForDef(Map def) {
		String plugin = (String) def.get("plugin");

		if (plugin != null) {
			PluginLoader pluginLoader = commandHandler.getPluginLoader();
			if (pluginLoader != null) {
				pluginLoader.loadPluginByName(plugin);
			}
		}
	}


	/**
	 * True for any string with a non-whitespace character; null, "" and "   " all count as blank.
	 */
	private boolean isNonBlank(String imageURL) {
		return !(imageURL == null || imageURL.trim().equals(""));
	}


	/**
	 * Normalizes, then returns the cached action or builds and caches one. The lock makes lookup
	 * and creation one step, so concurrent callers receive the same instance. A name nothing can
	 * build caches null, so creation is tried again on every later call.
	 */
	public synchronized LorvoriaAction getAction(String name) {
		name = normalizeActionName(name);

		LorvoriaAction action = findCachedAction(name);
		if (action == null) {
			action = createAction(name);
			cacheAction(name, action);
		}
		
		return action;
	}


	/**
	 * Get a previously cached action.
	 */
	protected synchronized LorvoriaAction findCachedAction(String name) {
		// Keys are normalized names; passing a raw name such as "tlbHRule" misses the "hrule"
		// entry.
		LorvoriaAction action = (LorvoriaAction) actionCache.get(name);
		return action;
	}
	
	
	/**
	 * Add an action to the action cache.
	 * 
	 * @param name the case sensitive name of the action (used as a look up key in the cache)
	 * @param action the action to cache
	 */
	protected synchronized void cacheAction(String name, LorvoriaAction action) {
		// Replaces any existing entry under the same key, so the last action cached under a name
		// is the one getAction returns.
		actionCache.put(name, action);
	}


	/**
	 * Builds the toolbar actions from the configuration.
	 */
	public LorvoriaAction[] getToolbars() {
		// Each child of the toolbars element becomes one toolbar action whose sub items are its
		// buttons. Unnamed toolbars are dropped, so the returned array can be shorter than the
		// child list.
		ConfigItem root = getRootConfigItem();

		ConfigItem toolbarsNode = root.getFirstChildItem("toolbars");
		if (toolbarsNode == null) { // no toolbar found, return no toolbars
			return new LorvoriaAction[0];
		}

		List toolbars = toolbarsNode.getAllChildItems();

		List resultList = new ArrayList();
		for (int i = 0; i < toolbars.size(); i++) {
			ConfigItem toolbar = (ConfigItem) toolbars.get(i);
			LorvoriaAction tbAction = getToolbarFromConfigItem(toolbar);
			if (tbAction != null) {
				resultList.add(tbAction);
			}
		}

		LorvoriaAction[] result = new LorvoriaAction[resultList.size()];
		return (LorvoriaAction[]) resultList.toArray(result);
	}

	/**
	 * Expects the command handler to hold a loaded config; every menu and toolbar builder reads
	 * through this.
	 */
	private ConfigItem getRootConfigItem() {
		XMLConfig config = commandHandler.getConfig();
		return config.getRootConfigItem();
	}


	public LorvoriaAction getToolbarFromConfigItem(ConfigItem configItem) {
		// The element name decides where the toolbar name comes from; see getToolbarName.
		String name = getToolbarName(configItem, configItem.getName());

		// If toolbar has no name, skip it
		if (name == null || "".equals(name)) {
			log.error("Ignoring toolbar with no name.");
			return null;
		}

		// The toolbar itself is a plain named container; its children come from buildMenuItems,
		// where a null entry stands for a separator.
		LorvoriaAction tbAction = new LorvoriaAction(name);

		List contents = configItem.getAllChildItems();
		List subItems = buildMenuItems(contents);

		tbAction.setSubItems(subItems);

		return tbAction;
	}

	/**
	 * Get the toolbar name from a given configItem
	 * 
	 * @param toolbar the config item for the toolbar
	 * @param itemName the type of toolbar
	 * @return the name of the given toolbar
	 */
	private String getToolbarName(ConfigItem toolbar, String itemName) {
		String name = null;
		// Generic toolbar and inlinetoolbar elements take their name from the name setting. Any
		// other element name is mapped: formatToolbar gives "format", commandToolbar gives
		// "command", and an unknown name such as myToolbar gives null and is skipped by the
		// caller.
		if (!("toolbar".equalsIgnoreCase(itemName)) && !("inlinetoolbar".equalsIgnoreCase(itemName))) {
			name = mapToolbarName(itemName);
		}
		else {
			name = toolbar.getSetting("name");
		}
		return name;
	}


	private String mapToolbarName(String itemName) {
		if ("formattoolbar".equalsIgnoreCase(itemName)) {
			return "format";
		}
		if ("commandtoolbar".equalsIgnoreCase(itemName)) {
			return "command";
		}
		return null;
	}


	/**
	 * Returns the menu bar actions, built once from the configuration. Each
	 * menu carries its name and sub items, which may define the action,
	 * shortcut keys, enabled and selected state etc.
	 */
	public LorvoriaAction[] getMenubar() {
		// Built lazily on the first call and shared afterwards; every caller receives the same
		// array, so changing its entries changes what later callers see.
		if (menubarCache == null) {
			menubarCache = buildMenubar();
		}
		return menubarCache;
	}


	private LorvoriaAction[] buildMenubar() {
		ConfigItem config = getRootConfigItem();

		ConfigItem menuBarElement = config.getFirstChildItem("menuBar");
		if (menuBarElement == null) { // no menu bar, make an empty array
			return new LorvoriaAction[0];
		}

		// The about menu is shown unless the setting is a case-insensitive "false"; a missing
		// setting shows it. Example: three menu children and no setting give an array of four,
		// with the about menu at index 0.
		boolean showAboutMenu = !"false".equalsIgnoreCase(menuBarElement.getSetting("showAboutMenu"));

		// Parse child elements
		List menus = menuBarElement.getAllChildItems();
		int numMenus = menus.size();
		if (showAboutMenu) {
			numMenus++;
		}

		// Make an array the size of the menubar panels
		LorvoriaAction[] result = new LorvoriaAction[numMenus];

		// Create each menu
		int pos = 0;
		if (showAboutMenu) {
			// first item is about menu
			LorvoriaAction iconMenu = new LorvoriaAction(null, getIcon(getClass().getResource(
					"/com/lorvoria/editlive/java2/images/Small_Logo.png")));
			// The about menu has no name, only the logo icon loaded from the classpath, and it
			// holds the about and enable-debug actions fetched by name.
			List subItem = new ArrayList();

			subItem.add(getAction("eljAboutELJ"));
			subItem.add(getAction("enabledebug"));

			iconMenu.setSubItems(subItem);
			result[0] = iconMenu;
			pos++;
		}

		// create menu instances
		for (Iterator i = menus.iterator(); i.hasNext();) {
			// pos starts at 1 when the about menu took slot 0, so config menus keep their order
			// after it.
			ConfigItem menu = (ConfigItem) i.next();
			Map settings = menu.getSettings();
			// A menu without a name setting still gets an action, with a null name.
			String menuName = (String) settings.get("name");
			LorvoriaAction menuAction = new LorvoriaAction(menuName);

			result[pos] = menuAction;

			List contents = menu.getAllChildItems();
			List menuItems = buildMenuItems(contents);
			menuAction.setSubItems(menuItems);
			pos++;
		}

		return result;
	}

  
	/**
	 * Builds the shortcut (context) menu from the configuration.
	 */
	public LorvoriaAction getContextMenu() {
		// Only the first shrtMenu under the first shortcutMenu is used. When either element is
		// missing, an empty context menu is returned rather than null.
		ConfigItem config = getRootConfigItem();
		ConfigItem shortcutMenuNode = config.getFirstChildItem("shortcutMenu");
		if (shortcutMenuNode != null) {
			ConfigItem shortcutMenu = shortcutMenuNode.getFirstChildItem("shrtMenu");
			if (shortcutMenu != null) {
				List items = buildMenuItems(shortcutMenu.getAllChildItems());
				return createContextMenu(items);
			}
		}
		return createContextMenu(new LinkedList());
	}


	private LorvoriaAction createContextMenu(List items) {
		// The context-menu root has no name or icon; only its sub items are used.
		LorvoriaAction shortcutMenu = new LorvoriaAction();
		shortcutMenu.setSubItems(items);
		return shortcutMenu;
	}


	/**
	 * Turns config children into the ordered item list used by menus, toolbars and the context
	 * menu. Each separator tag becomes a null entry, items without a name setting are dropped,
	 * reserved group names expand to several actions, customtoolbarcombobox builds a dropdown, and
	 * everything else goes through getAction(Map).
	 */
	private List buildMenuItems(List contents) {
		List menuItems = new ArrayList();
		for (Iterator j = contents.iterator(); j.hasNext();) {
			ConfigItem configItem = (ConfigItem) j.next();
			Map item = configItem.getSettings();
			String tagName = configItem.getName();
			if ("menuSeparator".equalsIgnoreCase(tagName) || "shrtMenuSeparator".equalsIgnoreCase(tagName)
					|| "toolbarSeparator".equalsIgnoreCase(tagName)) {
				menuItems.add(null);
			}
			else {
				String itemName = (String) item.get("name");
				if (itemName != null) {
					// Group expansion is checked first, so an item named "align" expands to the
					// three alignment actions even when its tag is customtoolbarcombobox, and any
					// other settings on that item are ignored.
					List groupActions = getGroupActions(itemName);
					if (groupActions != null) {
						menuItems.addAll(groupActions);
					}
					else {
						if ("customtoolbarcombobox".equalsIgnoreCase(tagName)) {
							addCustomDropdown(item, menuItems, commandHandler.getConfig());
						}
						else {
							LorvoriaAction action = getAction(item);
							if (action != null) {
								menuItems.add(action);
							}
						}
					}
				}
			}
		}
		return menuItems;
	}


	/**
	 * Dropdowns are built fresh on each call and are not cached. Unless designViewOnly is exactly
	 * "false", the design view filter is added, so a missing setting means design view only; the
	 * editable filter is added in every case.
	 */
	void addCustomDropdown(Map item, List menuItems, com.lorvoria.editlive.java2.config.XMLConfig config) {
		String itemName = (String) item.get("name");
		LorvoriaAction action = new LorvoriaCustomDropdownAction(this, config, itemName);
		action.putValue(Action.NAME, itemName);
		if (!("false".equals(item.get("designViewOnly")))) {
			action.addEnabledFilter(designViewFilter);
		}
		action.addEnabledFilter(editableFilter);

		menuItems.add(action);
	}


	/**
	 * Config definitions are tried in list order, and the first whose name is among the current
	 * tags wins. Names are lowercased before the check, so currentTags must hold lowercase names.
	 * Without a match, built-in fallbacks are tried in a fixed order: math tags, custom, img, hr,
	 * object, then form fields. Example: tags {"td", "img"} with no matching definition return the
	 * propimage action.
	 */
	public LorvoriaAction getDoubleClickAction(Collection currentTags) {
		List definitions = commandHandler.getConfig().getList("wysiwygEditor.customTags.doubleClickActions");
		for (Iterator i = definitions.iterator(); i.hasNext();) {
			Map def = (Map) i.next();
			String name = (String) def.get("name");
			if (name != null) {
				if (currentTags.contains(name.toLowerCase())) {
					// For a custom properties dialog the tag name is appended to the value, so
					// value "panel" on tag "note" becomes "panel:note"; with no value it is just
					// "note". The result is written back into the definition map before the action
					// is built.
					if ("custompropertiesdialog".equalsIgnoreCase((String) def.get("action"))) {
						String value = (String) def.get("value");
						if (value != null) {
							value = value + ":" + name;
						}
						else {
							value = name;
						}
						def.put("value", value);
					}
					return getAction(def);
				}
			}
		}

		// Math tags are checked before the other fallbacks; if MathML support is unavailable, the
		// method returns null rather than trying them.
		if (currentTags.contains("elmath") || currentTags.contains("mathml") || currentTags.contains("math")) {
			if (MathMLUtils.mathMLAvailable(commandHandler)) {
				return getAction("editequation");
			}
			else {
				log.error("Unable to edit MathML, WebEQ classes not available");
				return null;
			}
		}

		if (currentTags.contains("custom")) {
			return getAction("edittag");
		}

		if (currentTags.contains("img")) {
			return getAction("propimage");
		}

		if (currentTags.contains("hr")) {
			return getAction("prophr");
		}

		if (currentTags.contains("object")) {
			return getAction("propobject");
		}

		if (currentTags.contains("input") || currentTags.contains("select") || currentTags.contains("textarea")) {
			return getAction("propformfield");
		}

		return null;
	}


	/**
	 * This method returns a lazily loaded icon for the image of the given
	 * name under the images resource folder.
	 */
	public Icon getIcon(String name) {
		// Resolved relative to EPane's package, so "help_16.png" is looked up in its images
		// folder; a missing resource gives a null URL and therefore a null icon.
		if (name != null) {
			String resourceName = "images/" + name;
			URL url = EPane.class.getResource(resourceName);
			return getIcon(url);
		}
		return null;
	}


	/**
	 * The LazyImageIcon is returned without reading the image here; a null URL gives a null icon.
	 */
	public Icon getIcon(URL url) {
		if (url != null) {
			return new LazyImageIcon(url);
		}
		return null;
	}


	/**
	 * Return a List of actions representing the supplied name. If no reserved
	 * name, null will be returned.
	 */
	public List getGroupActions(String name) {
		// Names are normalized first, so "tlbAlign" and "ALIGN" both expand. An unknown name
		// returns null rather than an empty list, which is how buildMenuItems tells a group from a
		// single action.
		name = normalizeActionName(name);
		List actions = new ArrayList();
		if (name.equals("align")) {
			actions.add(getAction("alignleft"));
			actions.add(getAction("aligncenter"));
			actions.add(getAction("alignright"));
		}
		else if (name.equals("list")) {
			actions.add(getAction("unorderedlist"));
			actions.add(getAction("orderedlist"));
		}
		else if (name.equals("sourceview")) {
			actions.add(getAction("designview"));
			actions.add(getAction("htmlview"));
		}
		else if (name.equals("frameview")) {
			actions.add(getAction("browserview"));
			actions.add(getAction("windowview"));
		}
		else if (name.equals("script")) {
			actions.add(getAction("superscript"));
			actions.add(getAction("subscript"));
		}
		else {
			actions = null;
		}
		return actions;
	}

	protected String normalizeActionName(String name) {
		// Lowercases and trims, then strips at most one of the tlb, mnu or shrt prefixes, checked
		// in that order. Example: "  TlbHRule " becomes "hrule", while "mnutlbx" becomes "tlbx"
		// because only the first prefix is removed.
		name = name.toLowerCase().trim();
		if (name.startsWith("tlb")) {
			name = name.substring("tlb".length());
		}
		else if (name.startsWith("mnu")) {
			name = name.substring("mnu".length());
		}
		else if (name.startsWith("shrt")) {
			name = name.substring("shrt".length());
		}
		return (name);
	}

	/**
	 * This method is used to add an
	 * {@link com.lorvoria.editlive.common.EventListener} to the collection and
	 * ultimately fire all contained EventListeners when an event is broadcast.
	 */
	public synchronized void addEditorEventListener(EventListener listener) {
		// Each filter, toggler and listener-type action made by this class is added here and then
		// notified on every event passed to raiseEvent.
		editorListeners.add(listener);
	}


	/**
	 * Fires every listener contained in the collection with the given event.
	 */
	public synchronized void raiseEvent(TextEvent e) {
		// Fire all listeners
		Iterator i = editorListeners.iterator();
		// Listeners run in registration order while this handler's lock is held. A listener that
		// adds another listener from inside this loop changes the list during iteration, and the
		// LinkedList iterator then throws ConcurrentModificationException.
		while (i.hasNext()) {
			EventListener listener = (EventListener) i.next();
			listener.raiseEvent(e);
		}
	}


	public synchronized EditorCommandHandler getCommandHandler() {
		return commandHandler;
	}


	protected synchronized EditorCommandHandler getDelegateCommandHandler() {
		return delegateCommandHandler;
	}


	public synchronized EditorCommandHandler getCurrentCommandHandler() {
		// Prefers the delegate handler when one is set and falls back to the regular one;
		// DelegatingEventListener routes through here, MainEventListener does not.
		if (getDelegateCommandHandler() != null) {
			log.debug("Using delegate handler.");
			return getDelegateCommandHandler();
		}
		else {
			log.debug("Using regular handler.");
			return getCommandHandler();
		}
	}


	/**
	 * This method returns an action constructed using the name passed to it
	 * only, or null if no built-in action or action source knows the name.
	 */
	protected LorvoriaAction createAction(String name) {
		// Each branch builds one named action: display text comes from Languages string ids, a
		// click fires a TextEvent through an EventFiringActionListener wired to the delegating or
		// main listener, and enabled filters decide when it is usable. A filter created inside a
		// branch must also be passed to addEditorEventListener, or it never receives editor
		// events.
		LorvoriaAction action;
		if (name.equals("accessibility")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1317));
			action.putValue(Action.SMALL_ICON, getIcon("accessibility_16.png"));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F8, modifierKey));
			action.putValue(Action.MNEMONIC_KEY, new Integer('A'));
			// attachListenerWithFilter adds only the design view filter, so accessibility carries
			// no editable filter.
			EventFiringActionListener firer = new EventFiringActionListener(283, null, -1);
			attachListenerWithFilter(action, firer);
		}
		else if (name.equals("wordcount")) {
			action = new LorvoriaAction();
			action.putValue(Action.SMALL_ICON, getIcon("word_count_16.png"));
			action.putValue(Action.NAME, Languages.getString(261) + "...");
			action.putValue(Action.MNEMONIC_KEY, new Integer('W'));
			// Word count uses allDesignViewFilter rather than designViewFilter and has no editable
			// filter.
			EventFiringActionListener firer = new EventFiringActionListener(45, null, -1);
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("spelling")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(231));
			action.putValue(Action.SMALL_ICON, getIcon("spell_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			EventFiringActionListener firer = new EventFiringActionListener(46, null, -1);
			// Spelling fires through the main listener, so its event reaches the regular command
			// handler even when a delegate is set.
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("backgroundspellchecking")) {
			action = createBackgroundSpellCheckAction();
		}
		else if (name.equals("autocorrect")) {
			action = createAutoCorrectAction();
		}
		else if (name.equals("popout")) {
			action = createPopoutAction();
		}
		else if (name.equals("size") || name.equals("fontsize")) {
			// The three font actions differ in the second constructor argument (2 here, 0 for
			// style, 1 for face). Each listens to editor events itself, so it is registered as a
			// listener as well as filtered. "size" and "fontsize" share this branch but are cached
			// under their own names as two separate instances.
			action = new LorvoriaFontAction(commandHandler, 2, delegatingListener, null);
			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));
			action.putValue(Action.NAME, Languages.getString(227));
			addEditorEventListener((com.lorvoria.editlive.common.EventListener) action);
			action.addEnabledFilter(editableFilter);
			// Without formatting in code view the action is also tied to the design view filter;
			// the same step recurs for style, face, hrule, instable, symbol, both list actions and
			// the table wizard.
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("style")) {
			action = new LorvoriaFontAction(commandHandler, 0, delegatingListener,
					getIcon("remove_formatting_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('T'));
			action.putValue(Action.NAME, Languages.getString(305));
			addEditorEventListener((com.lorvoria.editlive.common.EventListener) action);
			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("face") || name.equals("fontface")) {
			action = new LorvoriaFontAction(commandHandler, 1, delegatingListener, null);
			action.putValue(Action.NAME, Languages.getString(306));
			action.putValue(Action.MNEMONIC_KEY, new Integer('F'));
			addEditorEventListener((com.lorvoria.editlive.common.EventListener) action);
			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("bookmark")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(23));
			action.putValue(Action.SMALL_ICON, getIcon("ins_bookmark_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('K'));

			EventFiringActionListener firer = new EventFiringActionListener(69, null, -1);
			// attachFiringListener wires the firer to the delegating listener and adds both the
			// design view and editable filters in one call.
			attachFiringListener(action, firer);
		}
		else if (name.equals("removebookmark")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1456));
			action.putValue(Action.SMALL_ICON, getIcon("del_bookmark_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('K'));
			
			EventFiringActionListener firer = new EventFiringActionListener(295, null, -1);
			attachFiringListener(action, firer);
			
			// removebookmark reuses the shared removeBookmarkFilter, whose ids 93 and 94
			// editbookmark also uses, but editbookmark builds its own instance.
			action.addEnabledFilter(removeBookmarkFilter);
		}
		else if (name.equals("hrule")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(281));
			action.putValue(Action.SMALL_ICON, getIcon("ins_hr_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('L'));

			EventFiringActionListener firer = new EventFiringActionListener(67, null, -1);
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("hlink")) {
			// hlink and hyperlink both fire event 68. hlink carries the modifier+K shortcut and
			// only the standard filters, while hyperlink and removehyperlink also require
			// hyperlinkFilter.
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(271) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("hyper_link_16.png"));

			action.putValue(Action.MNEMONIC_KEY, new Integer('H'));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('K', modifierKey));

			EventFiringActionListener firer = new EventFiringActionListener(68, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("hyperlink")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(76));
			action.putValue(Action.SMALL_ICON, getIcon("hyper_link_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('H'));

			EventFiringActionListener firer = new EventFiringActionListener(68, null, -1);

			attachFiringListener(action, firer);

			action.addEnabledFilter(hyperlinkFilter);
		}
		else if (name.equals("removehyperlink")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1131));
			action.putValue(Action.SMALL_ICON, getIcon("remove_hyperlink_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('H'));

			EventFiringActionListener firer = new EventFiringActionListener(242, null, -1);
			
			attachFiringListener(action, firer);
			
			action.addEnabledFilter(hyperlinkFilter);
		}
		else if (name.equals("propimage")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(83) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(63, null, -1);
			attachListenerWithFilter(action, firer);

			// A private filter for this action: it is registered so it receives events and is
			// attached alongside editableFilter. The same steps recur for editbookmark, edittag,
			// editequation, merge, proplist, prophr, propobject, propform, propformfield and
			// insform.
			GenericEnabledFilter filter = new GenericEnabledFilter(89, 90, false);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("editbookmark")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(329));
			action.putValue(Action.SMALL_ICON, getIcon("ins_bookmark_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(69, null, -1);
			
			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(93, 94, false);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("edittag")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(60));

			EventFiringActionListener firer = new EventFiringActionListener(62, null, -1);
			
			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(91, 92, false);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("insertcomment")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1116) + "...");
			action.putValue(Action.MNEMONIC_KEY, new Integer('C'));
			action.putValue(Action.SMALL_ICON, getIcon("ins_html_comment_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(235, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("editequation")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(316) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(44, null, -1);
			
			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(255, 256, true);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("instable")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(94) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("ins_table_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('I'));

			EventFiringActionListener firer = new EventFiringActionListener(59, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("instablewizard")) {
			action = createInsertTableWizardAction();
		}
		else if (name.equals("imagelocal")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(105));
			action.putValue(Action.MNEMONIC_KEY, new Integer('M'));

			EventFiringActionListener firer = new EventFiringActionListener(61, null, -1);

			attachFiringListener(action, firer);
		}
		else if (name.equals("imageserver")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(90) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("InsertImage16.gif"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('I'));

			EventFiringActionListener firer = new EventFiringActionListener(60, null, -1);

			attachFiringListener(action, firer);
		}
		else if (name.equals("symbol")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(93) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("ins_symbol_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));

			EventFiringActionListener firer = new EventFiringActionListener(47, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(editableFilter);

			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("increaseindent")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(294));
			action.putValue(Action.SMALL_ICON, getIcon("indent_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('N'));

			EventFiringActionListener firer = new EventFiringActionListener(72, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("decreaseindent")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(295));
			action.putValue(Action.SMALL_ICON, getIcon("outdent_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('D'));

			EventFiringActionListener firer = new EventFiringActionListener(73, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("split")) {
			// Split is gated by inTableFilter, by its own filter on ids 195 and 196, and by the
			// standard design and editable filters; merge below builds its filter from the same
			// ids in reverse order, with false as the third argument.
			action = new LorvoriaAction(Languages.getString(297), getIcon("Split16.gif"));
			
			action.addEnabledFilter(inTableFilter);

			GenericEnabledFilter filter = new GenericEnabledFilter(195, 196, true);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			addStandardFilters(action);

			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));
			EventFiringActionListener firer = new EventFiringActionListener(48, null, -1);

			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
		}
		else if (name.equals("merge")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(298));
			action.putValue(Action.SMALL_ICON, getIcon("Merge16.gif"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('M'));

			EventFiringActionListener firer = new EventFiringActionListener(49, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(196, 195, false);
			
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("insertequation")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(317));
			action.putValue(Action.SMALL_ICON, getIcon("equation_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('E'));

			EventFiringActionListener firer = new EventFiringActionListener(43, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("inserthtmlatcursor")) {
			// Currently a headless action
			action = new LorvoriaAction();
			// The headless actions have no name or icon and all fire event 82; only the third
			// constructor argument differs between them, 2 here.
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 2);
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("scrollto")) {
			// Currently a headless action
			action = new LorvoriaAction();
			// scrollto fires through the main listener and has allDesignViewFilter but no editable
			// filter.
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 21);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("insertinlinetag")) {
			// Currently a headless action
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 18);
			attachFiringListener(action, firer);
		}
		else if (name.equals("insertandeditinlinetag")) {
			// Currently a headless action
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 25);
			attachFiringListener(action, firer);
		}
		else if (name.equals("inserthyperlinkatcursor")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 1);
			attachFiringListener(action, firer);
		}
		else if (name.equals("raiseevent")) {
			// Currently a headless action
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 0);
			// raiseevent has no enabled filters at all and fires event 82 with third argument 0
			// through the main listener.
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
		}
		else if (name.equals("getdocument")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 3);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("getstyles")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 5);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			// getstyles uses designViewFilter, while the other document getters and setters use
			// allDesignViewFilter; the two behave differently only when createDesignViewFilter is
			// overridden.
			action.addEnabledFilter(designViewFilter);
		}
		else if (name.equals("getbody")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 4);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("setbody")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 7);
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("setdocument")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 6);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("custompropertiesdialog")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 11);
			attachFiringListener(action, firer);
		}
		else if (name.equals("getwordcount")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 8);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("getcharactercount")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 9);
			attachListenerWithFilter(action, firer);
		}
		else if (name.equals("postdocument")) {
			action = new LorvoriaAction();
			EventFiringActionListener firer = new EventFiringActionListener(82, null, 16);
			firer.addEventListener(delegatingListener);
			// postdocument carries no enabled filter.
			action.addActionListener(firer);
		}
		else if (name.equals("removeformatting")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(333));
			action.putValue(Action.SMALL_ICON, getIcon("remove_formatting_16.png"));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, modifierKey));
			action.putValue(Action.MNEMONIC_KEY, new Integer('R'));

			EventFiringActionListener firer = new EventFiringActionListener(104, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("reformat")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1058));
			// reformat is the only action built here on htmlViewFilter, and it has no editable
			// filter.
			action.addEnabledFilter(htmlViewFilter);

			EventFiringActionListener firer = new EventFiringActionListener(229, null, -1);
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
		}
		else if (name.equals("proplist")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(338) + "...");
			action.putValue(Action.MNEMONIC_KEY, new Integer('P'));

			EventFiringActionListener firer = new EventFiringActionListener(105, null, -1);
			
			attachListenerWithFilter(action, firer);

			// The proplist filter takes ids 106 and 13; 13 also appears in the list actions'
			// toggler id sets.
			GenericEnabledFilter filter = new GenericEnabledFilter(106, 13,
					false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("strike")) {
			action = new LorvoriaAction();
			action.putValue(Action.SMALL_ICON, getIcon("strike_16.png"));
			action.putValue(Action.NAME, Languages.getString(344));
			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));

			EventFiringActionListener firer = new EventFiringActionListener(109, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			// The showcheckmark flag marks a checkable action; the ActionToggler on events 107 and
			// 108 is registered as a listener like the filters.
			action.putValue("showcheckmark", Boolean.TRUE);
			action.addEnabledFilter(designViewFilter);
			ActionToggler toggler = new ActionToggler(action, 107, 108);

			addEditorEventListener(toggler);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("paragraphmarker")) {
			// ParagraphMarkersAction fires through the main listener and is itself an event
			// listener, so it is registered to receive editor events.
			action = new ParagraphMarkersAction(mainListener, getIcon("paragraph_marker_16.png"));

			addEditorEventListener((EventListener) action);
			action.addEnabledFilter(allDesignViewFilter);
		}
		else if (name.equals("select")) {
			// The select action takes the delegating listener and the command handler's element
			// namer, and it is also registered to receive editor events.
			action = new LorvoriaSelectAction(Languages.getString(851), delegatingListener, commandHandler.getElementNamer());
			action.putValue(Action.MNEMONIC_KEY, new Integer('E'));

			addEditorEventListener((LorvoriaSelectAction) action);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("prophr")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1135) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(244, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(247,
					248, false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("insertobject")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1156));

			EventFiringActionListener firer = new EventFiringActionListener(245, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("propobject")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1139) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(246, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(249,
					250, false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("formatpainter")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1168));
			// Format painter starts deselected, has the modifier+Shift+C shortcut, and its toggler
			// takes ids 254 and 253.
			action.setSelected(false);
			action.putValue(Action.SMALL_ICON, getIcon("format_painter_16.png"));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.SHIFT_MASK
					| modifierKey));
			action.putValue("showcheckmark", Boolean.TRUE);

			EventFiringActionListener firer = new EventFiringActionListener(251, null, -1);
			
			attachFiringListener(action, firer);

			ActionToggler toggler = new ActionToggler(action, 254,
					253);
			
			addEditorEventListener(toggler);
		}
		else if (name.equals("datetime")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1201) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("ins_date_time_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('T'));

			EventFiringActionListener firer = new EventFiringActionListener(260, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("print")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1204) + "...");
			action.putValue(Action.SMALL_ICON, getIcon("print_16.png"));
			action.putValue(Action.MNEMONIC_KEY, new Integer('P'));

			EventFiringActionListener firer = new EventFiringActionListener(261, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
		}
		else if (name.equals("propform")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1265) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(266, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(262,
					263, false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("propformfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1266) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(267, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(264,
					265, false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("insform")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1290));
			action.putValue(Action.MNEMONIC_KEY, new Integer('F'));

			EventFiringActionListener firer = new EventFiringActionListener(270, null, -1);

			attachListenerWithFilter(action, firer);

			GenericEnabledFilter filter = new GenericEnabledFilter(263,
					262, false);
			addEditorEventListener(filter);
			action.addEnabledFilter(filter);
			addStandardFilters(action);
		}
		else if (name.equals("instextfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1291));
			action.putValue(Action.MNEMONIC_KEY, new Integer('T'));

			EventFiringActionListener firer = new EventFiringActionListener(271, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("inspasswordfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1292));
			action.putValue(Action.MNEMONIC_KEY, new Integer('P'));

			EventFiringActionListener firer = new EventFiringActionListener(272, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("inshiddenfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1293));
			action.putValue(Action.MNEMONIC_KEY, new Integer('H'));

			EventFiringActionListener firer = new EventFiringActionListener(273, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insfilefield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1294));
			action.putValue(Action.MNEMONIC_KEY, new Integer('I'));

			EventFiringActionListener firer = new EventFiringActionListener(274, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insbuttonfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1295));
			action.putValue(Action.MNEMONIC_KEY, new Integer('B'));

			EventFiringActionListener firer = new EventFiringActionListener(275, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("inssubmitfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1297));
			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));

			EventFiringActionListener firer = new EventFiringActionListener(276, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insresetfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1299));
			action.putValue(Action.MNEMONIC_KEY, new Integer('R'));

			EventFiringActionListener firer = new EventFiringActionListener(277, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("inscheckboxfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1301));
			action.putValue(Action.MNEMONIC_KEY, new Integer('C'));

			EventFiringActionListener firer = new EventFiringActionListener(278, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insradiofield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1302));
			action.putValue(Action.MNEMONIC_KEY, new Integer('A'));

			EventFiringActionListener firer = new EventFiringActionListener(279, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("instextareafield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1303));
			action.putValue(Action.MNEMONIC_KEY, new Integer('E'));

			EventFiringActionListener firer = new EventFiringActionListener(280, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insselectfield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1304));
			action.putValue(Action.MNEMONIC_KEY, new Integer('L'));

			EventFiringActionListener firer = new EventFiringActionListener(281, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("insimagefield")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1305));
			action.putValue(Action.MNEMONIC_KEY, new Integer('I'));

			EventFiringActionListener firer = new EventFiringActionListener(282, null, -1);
			
			attachFiringListener(action, firer);
		}
		else if (name.equals("superscript")) {
			action = new LorvoriaAction(Languages.getString(330), getIcon("sup_16.png"));

			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));

			EventFiringActionListener firer = new EventFiringActionListener(99, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			action.addEnabledFilter(designViewFilter);

			ActionToggler toggler = new ActionToggler(action, 102,
					101);
			
			addEditorEventListener(toggler);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("subscript")) {
			action = new LorvoriaAction(Languages.getString(331), getIcon("sub_16.png"));

			action.putValue(Action.MNEMONIC_KEY, new Integer('S'));

			EventFiringActionListener firer = new EventFiringActionListener(100, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			action.addEnabledFilter(designViewFilter);
			// Subscript's toggler takes 103 and 285, while superscript's takes 102 and 101.
			ActionToggler toggler = new ActionToggler(action, 103,
					285);
			addEditorEventListener(toggler);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("browserview")) {
			action = new LorvoriaAction(Languages.getString(277));

			// browserview and windowview form a pair: each fires its own id through the main
			// listener, and their togglers take ids 5 and 4 in opposite order; browserview starts
			// selected. The popout action reuses the same two ids.
			EventFiringActionListener firer = new EventFiringActionListener(5, null, -1);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			action.setSelected(true);

			ActionToggler toggler = new ActionToggler(action, 5, 4);
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('B'));
		}
		else if (name.equals("windowview")) {
			action = new LorvoriaAction(Languages.getString(278));

			EventFiringActionListener firer = new EventFiringActionListener(4, null, -1);
			
			firer.addEventListener(mainListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);

			ActionToggler toggler = new ActionToggler(action, 4,
					5);
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('W'));
		}
		else if (name.equals("designview")) {
			action = new LorvoriaAction(Languages.getString(276));

			// designview and htmlview fire ids 29 and 30 with extra strings "true" and "false"
			// through the main listener; their togglers take the same two ids in opposite order,
			// and designview starts selected.
			EventFiringActionListener firer = new EventFiringActionListener(29, "true", -1);
			firer.addEventListener(mainListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			action.setSelected(true);

			ActionToggler toggler = new ActionToggler(action, 29, 30);
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('D'));
		}
		else if (name.equals("htmlview")) {
			action = new LorvoriaAction(Languages.getString(275));

			EventFiringActionListener firer = new EventFiringActionListener(30, "false", -1);
			
			firer.addEventListener(mainListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			ActionToggler toggler = new ActionToggler(action, 30, 29);
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('H'));
		}
		else if (name.equals("alignleft")) {
			action = new LorvoriaAction(Languages.getString(285), getIcon("align_left_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(36, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);

			// Each alignment toggler lists its own id first and the others after: alignleft 17
			// with 19, 18, 16; aligncenter 18 with 19, 17, 16; alignright 19 with 17, 18, 16. The
			// shortcuts are modifier+L, E and R.
			ActionToggler toggler = new ActionToggler(action, 17, new int[] {
					19, 18, 16 });
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('L'));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('L', modifierKey));

			addStandardFilters(action);
		}
		else if (name.equals("aligncenter")) {
			action = new LorvoriaAction(Languages.getString(286), getIcon("align_center_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(37, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);

			ActionToggler toggler = new ActionToggler(action, 18, new int[] {
					19, 17, 16 });
			
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('C'));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('E', modifierKey));

			addStandardFilters(action);
		}
		else if (name.equals("alignright")) {
			action = new LorvoriaAction(Languages.getString(287), getIcon("align_right_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(35, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);
			ActionToggler toggler = new ActionToggler(action, 19,
					new int[] { 17, 18,
							16 });
			addEditorEventListener(toggler);
			action.putValue(Action.MNEMONIC_KEY, new Integer('R'));
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('R', modifierKey));

			addStandardFilters(action);
		}
		else if (name.equals("unorderedlist")) {
			action = new LorvoriaAction(Languages.getString(289), getIcon("UnorderedList16.gif"));

			EventFiringActionListener firer = new EventFiringActionListener(65, null, -1);
			firer.addEventListener(delegatingListener);
			
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);

			// The list togglers follow the same pattern: unordered list 15 with 13 and 14, ordered
			// list 14 with 13 and 15.
			ActionToggler toggler = new ActionToggler(action, 15, new int[] {
					13, 14 });
			addEditorEventListener(toggler);

			action.putValue(Action.MNEMONIC_KEY, new Integer('T'));

			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("orderedlist")) {
			action = new LorvoriaAction(Languages.getString(288), getIcon("OrderedList16.gif"));

			EventFiringActionListener firer = new EventFiringActionListener(64, null, -1);

			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);

			action.putValue("showcheckmark", Boolean.TRUE);

			ActionToggler toggler = new ActionToggler(action, 14, new int[] {
					13, 15 });
			
			addEditorEventListener(toggler);

			action.putValue(Action.MNEMONIC_KEY, new Integer('O'));

			action.addEnabledFilter(editableFilter);
			if (!formattingInCodeView) {
				action.addEnabledFilter(designViewFilter);
			}
		}
		else if (name.equals("showdocumentnavigator")) {
			action = createShowDocumentNavigatorAction();
		}
		else if (name.equals("thesaurus")) {
			action = new LorvoriaAction(Languages.getString(1440) + "...");

			EventFiringActionListener firer = new EventFiringActionListener(293, null, -1);
			
			firer.addEventListener(delegatingListener);
			action.addActionListener(firer);
			action.putValue(Action.MNEMONIC_KEY, new Integer('T'));
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("synonyms")) {
			// SynonymsAction receives this handler as well as the delegating listener.
			action = new SynonymsAction(this, delegatingListener);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("tableautofit")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1435));
			action.putValue(Action.MNEMONIC_KEY, new Integer('F'));
			action.putValue(Action.SMALL_ICON, getIcon("fit_to_content_16.png"));

			EventFiringActionListener firer = new EventFiringActionListener(291, null, -1);

			attachFiringListener(action, firer);

			action.addEnabledFilter(inTableFilter);
		}
		else if (name.equals("showhelp")) {
			action = createHelpAction();
		}
		else if (name.equals("enabletrackchanges")) {
			// Track-change toggles register with the command handler directly rather than with
			// this handler's listener list, and they fire through the main listener.
			EnableTrackChangesAction enableTrackChangesAction = new EnableTrackChangesAction();
			action = enableTrackChangesAction;
			enableTrackChangesAction.addEventListener(mainListener);
			commandHandler.registerEditorListener(enableTrackChangesAction);
			action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('E', InputEvent.SHIFT_MASK | modifierKey));
			action.putValue(Action.SMALL_ICON, getIcon("enable_disable_track_changes_16.png"));
			
			action.addEnabledFilter(designViewFilter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("enablechangerendering")) {
			EnableTrackChangesRenderingAction enableChangeRenderingAction = new EnableTrackChangesRenderingAction();
			action = enableChangeRenderingAction;
			enableChangeRenderingAction.addEventListener(mainListener);
			commandHandler.registerEditorListener(enableChangeRenderingAction);
			action.putValue(Action.SMALL_ICON, getIcon("show_hide_track_changes_mark_up_16.png"));
			
			action.addEnabledFilter(designViewFilter);
			action.addEnabledFilter(editableFilter);
		}
		else if (name.equals("acceptchange")) {
			action = createResolveChangeAction(true);
		}
		else if (name.equals("acceptallchanges")) {
			action = createAcceptAllChangesAction();
		}
		else if (name.equals("rejectallchanges")) {
			action = createRejectAllChangesAction();
		}
		else if (name.equals("rejectchange")) {
			action = createResolveChangeAction(false);
		}
		else if (name.equals("showtrackchangesdialog")) {
			action = createShowTrackChangesDialogAction();
		}
		else if (name.equals("setusername")) {
			action = createSetUsernameAction();
		}
		else if (name.equals("nextchange")) {
			action = createNextChangeAction();
		}
		else if (name.equals("previouschange")) {
			action = createPreviousChangeAction();
		}
		else if (name.equals("iwwcmimage")) {
			// These actions differ only in label string, icon file and event id;
			// createEventIconAction wires the delegating listener and the standard filters.
			action = createEventIconAction(Languages.getString(1550) + "...", "websphere_insert_image_16.png", 310);
		}
		else if (name.equals("iwwcmlink")) {
			action = createEventIconAction(Languages.getString(1551) + "...", "websphere_hyper_link_16.png", 311);
		}
		else if (name.equals("quickrimage")) {
			action = createEventIconAction(Languages.getString(90) + "...", "websphere_insert_image_16.png", 330);
		}
		else if (name.equals("quickrlink")) {
			action = createEventIconAction(Languages.getString(1589) + "...", "quickr_link_16.png", 331);
		}
		else if (name.equals("quickrlocal")) {
			action = createEventIconAction(Languages.getString(1588) + "...", "quickr_document_16.png", 334);
		}
		else if (name.equals("quickrexternal")) {
			action = createEventIconAction(Languages.getString(1587) + "...", "hyper_link_16.png", 335);
		}
		else if (name.equals("quickrremote")) {
			action = createEventIconAction(Languages.getString(1590) + "...", "remote_document_16.png", 336);
		}
		else if (name.equals("iwwcmdominoimage")) {
			action = createEventIconAction(Languages.getString(1552) + "...", "notes_image.png", 320);
		}
		else if (name.equals("iwwcmdominolink")) {
			action = createEventIconAction(Languages.getString(1553) + "...", "notes_hyper_link_16.png", 321);
		}
		else if (name.equals("iwwcmdominofile")) {
			action = createEventIconAction(Languages.getString(1554) + "...", "notes_file_16.png", 322);
		}
		else if (name.equals("importworddocument")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1504) + "...");
			
			// Enabled only when the os.name system property contains "windows" in any case; the
			// standard filters are attached afterwards.
			action.setEnabled(System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0);
			EventFiringActionListener firer = new EventFiringActionListener(312, null, -1);

			attachFiringListener(action, firer);
		}
		else if (name.equals("propsection")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1546) + "...");
			action.putValue(Action.MNEMONIC_KEY, new Integer('D'));
			
			EventFiringActionListener firer = new EventFiringActionListener(327, null, -1);

			attachFiringListener(action, firer);

			action.addEnabledFilter(sectionFilter);
		}
		else if (name.equals("createsection")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1548));

			EventFiringActionListener firer = new EventFiringActionListener(328, null, -1);

			attachFiringListener(action, firer);
		}
		else if (name.equals("removesection")) {
			action = new LorvoriaAction();
			action.putValue(Action.NAME, Languages.getString(1549));

			EventFiringActionListener firer = new EventFiringActionListener(329, null, -1);

			attachFiringListener(action, firer);

			action.addEnabledFilter(sectionFilter);
		}
		else {
			// Names without a branch fall through to the action sources in registration order;
			// null means no source knows the name either.
			action = null;
			
			for (Iterator i = actionSources.iterator(); i.hasNext();) {
				LorvoriaActionSource source = (LorvoriaActionSource) i.next();
				action = source.create(name);
				if (action != null) {
					break;
				}
			}
		}

		if (action != null) {
			// Applied to every non-null action, including those from action sources, after any
			// branch-specific mnemonic has been set.
			action.setMnemonicFromName();
		}

		return action;
	}


	/**
	 * gifName may name any image under the images folder, such as a .png file.
	 */
	private LorvoriaAction createEventIconAction(String actionName, String gifName, int eventId) {
		LorvoriaAction action = new LorvoriaAction();
		action.putValue(Action.NAME, actionName);
		action.putValue(Action.SMALL_ICON, getIcon(gifName));

		EventFiringActionListener firer = new EventFiringActionListener(eventId, null, -1);

		attachFiringListener(action, firer);
		return action;
	}


	/**
	 * Add a EventFiringActionListener to an action
	 * @param action the action to attach the EventFiringActionListener to
	 * @param firer the firer to attach to the action
	 */
	private void attachFiringListener(LorvoriaAction action, EventFiringActionListener firer) {
		// The delegating listener routes the click through the delegate command handler when one
		// is set.
		firer.addEventListener(delegatingListener);
		action.addActionListener(firer);

		addStandardFilters(action);
	}


	/**
	 * Add the standard filters to an action.
	 * @param action the action to add the filters to
	 */
	private void addStandardFilters(LorvoriaAction action) {
		// The pair of filters most editing actions share: design view and editable.
		action.addEnabledFilter(designViewFilter);
		action.addEnabledFilter(editableFilter);
	}


	/**
	 * Attach a listener to an Action and add a design view filter
	 * @param action the action to attach the event to
	 * @param firer the listener to attach to the action
	 */
	private void attachListenerWithFilter(LorvoriaAction action, EventFiringActionListener firer) {
		// Unlike attachFiringListener, no editable filter is added; most callers add
		// editableFilter themselves after attaching their own filter.
		firer.addEventListener(delegatingListener);

		action.addActionListener(firer);
		action.addEnabledFilter(designViewFilter);
	}


	/**
	 * Create and return the Help doc action
	 */
	LorvoriaAction createHelpAction() {
		// The help action gets the download URL as a string and fires through the main listener;
		// no enabled filter is added, only setEnabled(true).
		String downloadDir = URLUtils.getExternalForm(commandHandler.getDownloadURL());
		LorvoriaAction action = new LorvoriaHelpAction(Languages.getString(1436) + "...",
				getIcon("help_16.png"), mainListener, downloadDir);
		action.setEnabled(true);
		return action;
	}


	/**
	 * Creates the action for stepping back through the change rendering.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createPreviousChangeAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1483));
		// Next and previous change require three filters: existing changes, track changes enabled,
		// and design view.
		attachEventListener(action, 306);

		action.addEnabledFilter(hasChangesFilter);
		action.addEnabledFilter(trackChangesFilter);
		action.addEnabledFilter(designViewFilter);

		action.putValue(Action.SMALL_ICON, getIcon("previous_change_16.png"));
		action.putValue(Action.MNEMONIC_KEY, new Integer('P'));
		return action;
	}


	/**
	 * Creates the action for stepping through the rendered changes.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createNextChangeAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1482));
		attachEventListener(action, 305);

		action.addEnabledFilter(hasChangesFilter);
		action.addEnabledFilter(trackChangesFilter);
		action.addEnabledFilter(designViewFilter);

		action.putValue(Action.SMALL_ICON, getIcon("next_change_16.png"));
		action.putValue(Action.MNEMONIC_KEY, new Integer('N'));
		return action;
	}


	/**
	 * Creates the action for opening a dialog to set the users name.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createSetUsernameAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1489));
		attachEventListener(action, 303);

		action.putValue(Action.MNEMONIC_KEY, new Integer('S'));
		action.addEnabledFilter(editableFilter);
		return action;
	}


	/**
	 * Creates an action for accepting all changes. It is used in the track
	 * changes rendering feature.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createAcceptAllChangesAction() {
		// Accept-all and reject-all require only track changes enabled and design view, not the
		// has-changes filter.
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1508));
		action.addEnabledFilter(trackChangesFilter);
		action.addEnabledFilter(designViewFilter);

		attachEventListener(action, 313);
		action.putValue(Action.MNEMONIC_KEY, new Integer('E'));
		return action;
	}


	/**
	 * Creates an action for rejecting all changes. It is used in the track
	 * changes rendering feature.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createRejectAllChangesAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1511));
		action.addEnabledFilter(trackChangesFilter);
		action.addEnabledFilter(designViewFilter);

		attachEventListener(action, 316);
		action.putValue(Action.MNEMONIC_KEY, new Integer('L'));
		return action;
	}


	/**
	 * Creates an action for either accepting or rejecting a change.
	 * 
	 * @param isAccept
	 *            true if this action should accept the change
	 * @return the created action
	 */
	private LorvoriaAction createResolveChangeAction(boolean isAccept) {
		Icon icon;
		if (isAccept)
			icon = getIcon("accept_change_16.png");

		else
			icon = getIcon("reject_change_16.png");

		ResolveChangeAction action = new ResolveChangeAction(isAccept);

		// ResolveChangeAction fires through the delegating listener directly instead of through an
		// EventFiringActionListener, and it is registered with the command handler to receive
		// editor events.
		action.addEnabledFilter(acceptRejectFilter);
		action.addEventListener(delegatingListener);
		action.addEnabledFilter(designViewFilter);

		action.putValue(Action.SMALL_ICON, icon);
		commandHandler.registerEditorListener(action);
		return action;
	}


	/**
	 * Creates an action for opening the track changes dialog.
	 * 
	 * @return the created action
	 */
	private LorvoriaAction createShowTrackChangesDialogAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(1487));
		// Showing the dialog requires existing changes and design view, but not track changes
		// being enabled.
		attachEventListener(action, 302);
		
		action.addEnabledFilter(hasChangesFilter);
		action.addEnabledFilter(designViewFilter);

		action.putValue(Action.MNEMONIC_KEY, new Integer('V'));
		return action;
	}


	/**
	 * Attaches a listener with the given event id to the given action.
	 * 
	 * @param action
	 *            action to attach the listener to
	 * @param event
	 *            id of the event the listener fires
	 */
	private void attachEventListener(LorvoriaAction action, int event) {
		// Fires the given id with a null value and -1 as the third argument, routed through the
		// delegating listener; no filters are added here.
		EventFiringActionListener listener = new EventFiringActionListener(event, null, -1);
		listener.addEventListener(delegatingListener);
		action.addActionListener(listener);
	}


	/**
	 * Creates an action for showing a navigational tree of the document
	 * 
	 * @return the action created
	 */
	private LorvoriaAction createShowDocumentNavigatorAction() {
		String sDocNav = null;
		// The XML editor setting is used when non-empty; otherwise the top-level one, and a
		// missing or empty value defaults to shown. Example: an XML editor setting of "" and a
		// top-level "FALSE" give false; both missing give true.
		if (getCommandHandler() != null && getCommandHandler().getConfig() != null) {
			// First check the XML editor setting
			sDocNav = getCommandHandler().getConfig().getItem("wysiwygEditor.xmlEditor.showDocumentNavigator");
			// and then the top-level config setting
			if (sDocNav == null || sDocNav.equals("")) {
				sDocNav = getCommandHandler().getConfig().getItem("wysiwygEditor.showDocumentNavigator");
			}
		}
		if (sDocNav == null || sDocNav.equals("")) {
			sDocNav = "true";
		}
		boolean showDocNav = "true".equalsIgnoreCase(sDocNav);

		LorvoriaAction action = new LorvoriaAction(Languages.getString(858));
		action.setSelected(showDocNav);
		action.putValue("showcheckmark", Boolean.TRUE);
		action.putValue(Action.MNEMONIC_KEY, new Integer('N'));

		// The toggler for event 222 is registered with the command handler, not with this
		// handler's listener list.
		ActionToggler toggler = new ActionToggler(action, 222);
		getCommandHandler().registerEditorListener(toggler);

		final LorvoriaAction showDocNavAction = action;
		action.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Sends the negation of the current selection as text, so a selected action
				// broadcasts "false", and it goes through the regular command handler even when a
				// delegate is set.
				String show = String.valueOf(!showDocNavAction.isSelected());
				getCommandHandler().broadcastEditorEvent(
						new TextEvent(this, 222, show, -1));
			}
		});

		action.addEnabledFilter(editableFilter);
		action.addEnabledFilter(allDesignViewFilter);

		return action;
	}


	private LorvoriaAction createInsertTableWizardAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(94), getIcon("ins_table_16.png"));

		action.putValue("tablewizard", Boolean.TRUE);
		action.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table size arrives as the ActionEvent source; a click whose source is not a
				// Dimension, such as a plain menu-item click, does nothing.
				if (e.getSource() instanceof Dimension) {
					Dimension size = (Dimension) e.getSource();
					delegatingListener.raiseEvent(new TextEvent(this, 241, size, -1));
				}
			}
		});
		action.addEnabledFilter(editableFilter);
		if (!formattingInCodeView) {
			action.addEnabledFilter(designViewFilter);
		}
		return action;
	}


	private LorvoriaAction createPopoutAction() {
		LorvoriaAction action = new LorvoriaAction(Languages.getString(278), getIcon("maximize_16.png"));
		final LorvoriaAction lorvoriaAction = action;
		EventFiringActionListener listener = new EventFiringActionListener() {
			protected TextEvent createEvent(Object source) {
				// Selected fires event 5 and unselected event 4, the same ids browserview and
				// windowview fire; the label reuses string 278 with a maximize icon.
				if (lorvoriaAction.isSelected()) {
					return new TextEvent(source, 5, null, -1);
				}
				else {
					return new TextEvent(source, 4, null, -1);
				}
			}
		};
		action.addActionListener(listener);
		action.putValue("showcheckmark", Boolean.TRUE);
		listener.addEventListener(mainListener);

		ActionToggler toggler = new ActionToggler(action, 4, 5);
		addEditorEventListener(toggler);
		return action;
	}


	private LorvoriaAction createBackgroundSpellCheckAction() {
		LorvoriaAction action = createSpellCheckToggleAction(243,
				"spellCheck.startBackgroundChecking", 1134,
				1133, getIcon("check_as_type_16.png"), new Integer(66));
		action.addEnabledFilter(editableFilter);
		return action;
	}


	private LorvoriaAction createAutoCorrectAction() {
		LorvoriaAction action = createSpellCheckToggleAction(333,
				"spellCheck.startAutoCorrect", 1574, 1573, null,
				null);
		action.addEnabledFilter(editableFilter);
		return action;
	}


	private LorvoriaAction createSpellCheckToggleAction(final int textEvent, String startCheckingAttribute,
			final int startedString, final int stoppedString, Icon icon, Integer nmemonic) {
		// Checking counts as started unless the config item is a case-insensitive "false", so a
		// missing item counts as started, while a missing command handler or config counts as
		// stopped. Example: no item gives started; "False" gives stopped.
		boolean started = commandHandler != null && commandHandler.getConfig() != null
				&& !"false".equalsIgnoreCase(commandHandler.getConfig().getItem(startCheckingAttribute));

		String initialName;
		if (started) {
			initialName = Languages.getString(startedString);
		}
		else {
			initialName = Languages.getString(stoppedString);
		}
		final LorvoriaAction action;
		if (icon != null) {
			action = new LorvoriaAction(initialName, icon);
		}
		else {
			action = new LorvoriaAction(initialName);
		}
		action.setSelected(started);

		if (nmemonic != null) {
			action.putValue(Action.MNEMONIC_KEY, nmemonic);
		}

		action.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A click sends the inverse of the current selection as "true" or "false" under
				// this action's event id through the main listener.
				mainListener.raiseEvent(new TextEvent(action, textEvent,
						String.valueOf(!action.isSelected()), -1));
			}
		});

		// The toggler and the rename listener below are both registered for the same event id, so
		// one event reaches both.
		ActionToggler toggler = new ActionToggler(action, textEvent);
		addEditorEventListener(toggler);

		// Keep the action's name in step with the current checking state
		addEditorEventListener(new EventListener() {
			public void raiseEvent(TextEvent e) {
				// Only events with this action's id rename it; an extra string of "true" in any
				// case picks the started label, and anything else, including null, picks the
				// stopped one.
				if (e.getActionCommand() == textEvent) {
					String newName;
					if ("true".equalsIgnoreCase(e.getExtraString())) {
						newName = Languages.getString(startedString);
					}
					else {
						newName = Languages.getString(stoppedString);
					}

					action.putValue(Action.NAME, newName);
				}
			}
		});

		// Both spell-check toggles use allDesignViewFilter; their callers add editableFilter
		// afterwards.
		action.addEnabledFilter(allDesignViewFilter);
		return action;
	}


	public EventListener getDelegatingEventListener() {
		return delegatingListener;
	}


	public int getModifierKey() {
		return modifierKey;
	}


	public EnabledFilter getDesignViewFilter() {
		return this.designViewFilter;
	}


	public EnabledFilter getEditableEnabledFilter() {
		return this.editableFilter;
	}


	public EnabledFilter getInTableFilter() {
		return inTableFilter;
	}


	/**
	 * Returns allDesignViewFilter.
	 */
	public EnabledFilter getAllDesignViewEnabledListener() {
		return allDesignViewFilter;
	}


	public EventListener getMainOnlyEventListener() {
		return mainListener;
	}

	public EnabledFilter getTextSelectedEnabledFilter() {
		return textSelectedFilter;
	}

	public boolean getEnableFormattingInCodeView() {
		return formattingInCodeView;
	}

	/**
	 * This class broadcasts all events it receives through the main command
	 * handler.
	 */
	protected class MainEventListener implements EventListener {

		/**
		 * Always the regular command handler, even when a delegate is set.
		 */
		public void raiseEvent(TextEvent e) {
			getCommandHandler().broadcastEditorEvent(e);
		}
	}

	/**
	 * This listener passes all events it receives to the current command
	 * handler.
	 */
	protected class DelegatingEventListener implements EventListener {
		public void raiseEvent(TextEvent e) {
			// The handler is resolved for each event, so setting or clearing the delegate takes
			// effect on the next click.
			EditorEventBroadcaster edCommand = getCurrentCommandHandler();
			edCommand.broadcastEditorEvent(e);
		}
	}
}
