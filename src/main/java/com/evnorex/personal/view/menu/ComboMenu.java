package com.evnorex.personal.view.menu;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.graph.Item;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.MenuItemUI;
import javax.swing.plaf.PopupMenuUI;
import javax.swing.plaf.basic.BasicComboPopup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Menu whose popup shows its actions through the list popup of a combo box.
 */
public final class ComboMenu extends JMenu implements PopupMenuListener
{
	static final Logger logger = LoggerFactory.getLogger(ComboMenu.class);

	private static int maxPopupHeight = 500;

	private BasicComboPopup popup;

	public static final int MODE_CHECK = 2;
	public static final int EXTRA_HEIGHT = 20;

	public static final int MODE_SINGLE = 1;
	public static final int MODE_NONE = 0;

	public static final int MODE_CHECK_ALT = 2;
	public boolean needsScroll=false;
	public boolean exclusive;
	public static final int MODE_MULTI = 3;
	public static final int MODE_SINGLE_ALT = 1;
	public boolean reselect=false;
	int selectedIndex;

	private JComboBox comboBox;

	private boolean enabled=true;

	private int mode;


	private ActionHelper[] items;

	private MenuItemRenderer renderer=null;

	private int popupHeight;

	float rowHeight=16;

	public int popupWidth;

	public Color defaultColor=null;

	public Color background=null;

	private ModelFacade model=ModelFacade.getInstance((MainWindow) Launcher.getMainWindow());

	public static ActionHelper[] defaultItems;

	int menuWidth=10;

	private static boolean containsName(Object[] options, String name) {
		for (int i = 0; i < options.length; i++) {
			if (((Item) options[i]).getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public Component[] getMenuComponents() {
		if (popup != null) {
			return popup.getComponents();
		}
		return new Component[]{};
	}

	private int findSelectedIndex() {
		for (int i = 0; i < items.length; i++) {
			if (XorStringDecoder.decode("").equals(items[i].getValue(XorStringDecoder.decode("")))) {
				selectedIndex = i;
				return i;
			}
		}
		return 0;
	}

	public void insert(String s, int i) {
		if (i < 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		ensurePopup();
		popup.insert(new JMenuItem(s), i);
	}

	private float computeRowHeight() {

	int stringHeight=	getFontMetrics(getFont()).getHeight();
		if (DialogHelper.isPrimaryMode()) {
			rowHeight=(float) (rowHeight+(stringHeight-rowHeight)/2.0);
			if (!DialogHelper.isDesktopSession())
				rowHeight+=2;
		} else {
			if (DialogHelper.isStandardMode()) {
				rowHeight=19;
			}
			else
				rowHeight=18;

		}
		return rowHeight;
	}

	public static int modeForItemName(String name) {
		int mode;
		// the items the list widget has selected (ItemList shares them as the display options' pages)
		Vector pages = ((MainWindow) Launcher.getMainWindow()).getCache().getPages();
		Item[] tabs = pages == null ? new Item[0] : (Item[]) pages.toArray(new Item[pages.size()]);
		if (tabs.length == 0) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		ModelFacade model=ModelFacade.getInstance((MainWindow) Launcher.getMainWindow());
		Object[] options = model.listItems(tabs[0].getId(), false).toArray();
		if (containsName(options, name)) {
			mode = MODE_CHECK;
		} else {
			mode = MODE_NONE;
		}
		for (int i = 1; i < tabs.length; i++) {
			options= model.listItems(tabs[i].getId(), false).toArray();
			if (((mode == MODE_CHECK) && !containsName(options, name))
					|| ((mode == MODE_NONE) && containsName(options, name)))
				return MODE_SINGLE;
		}
		return mode;
	}

	public JComboBox getComboBox() {
		return comboBox;
	}

	public void remove(JMenuItem menuItem) {
		if (popup != null)
			popup.remove(menuItem);	
	}

	public void refreshUI() {
		setUI((MenuItemUI) UIManager.getUI(this));
		if (popup != null)
			popup.setUI((PopupMenuUI)UIManager.getUI(popup));
	}

	public int getMenuComponentCount() {
		int count=0;
		if (popup != null) {
			count=popup.getComponentCount();}
		return count;
	}

	public JMenuItem insert(JMenuItem menuItem, int index) {
		if (index < 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		ensurePopup();
		popup.insert(menuItem, index);
		return menuItem;
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0) {
	}

	public void removeAll() {
		if (popup != null)
			popup.removeAll();
	}

	public JMenuItem add(JMenuItem menuItem) {
		ensurePopup();
		return popup.add(menuItem);
	}

	public void remove(Component component) {
		if (popup != null)
			popup.remove(component);
	}

	@Override
	public void addSeparator() {
		ensurePopup();
		popup.addSeparator();
	}


	public int getSelectedIndex() {
		return selectedIndex;
	}


	public JPopupMenu getPopupMenu() {
		ensurePopup();
		return popup;
	}

	private void ensurePopup() {
		if (popup != null)
			return;

		if (items == null)
			items = defaultItems;

		comboBox = new JComboBox(items);

		Color shiftBy= (Color) items[items.length-1].getValue(XorStringDecoder.decode(""));
		if (shiftBy == null)
			shiftBy=defaultColor;
		Color comboBackground=background;
		if (MenuItemRenderer.isLowContrast(comboBackground, shiftBy)) {		
			 comboBackground = MenuItemRenderer.shiftColor(defaultColor);
		}
		comboBox.setBackground(comboBackground);
		selectedIndex = findSelectedIndex();
		comboBox.setSelectedIndex(-1);
		comboBox.setRenderer(renderer);
		comboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logger.debug(e.paramString());
				selectedIndex = comboBox.getSelectedIndex();
				activateItem((e.getModifiers()
						& (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0);
				comboBox.setSelectedIndex(-1);
			}
		});
		popup = new BasicComboPopup(comboBox);
		popup.setInvoker(this);
		popup.pack();
		popup.addPopupMenuListener(this);
		if (!System.getProperty(XorStringDecoder.decode("")).startsWith(XorStringDecoder.decode(""))) {
			popup.addMenuKeyListener(new MenuKeyListener() {
				public void menuKeyTyped(MenuKeyEvent e) {
				}

				public void menuKeyPressed(MenuKeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_UP) {
						selectedIndex = (selectedIndex + items.length - 1)
						% items.length;
						popup.getList().ensureIndexIsVisible(selectedIndex);
						popup.repaint();
					} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
						selectedIndex = (selectedIndex + 1) % items.length;
						popup.getList().ensureIndexIsVisible(selectedIndex);
						popup.repaint();
						e.consume();
					} else if ((e.getKeyCode() == KeyEvent.VK_ENTER)
							|| (e.getKeyCode() == KeyEvent.VK_SPACE)) {
						activateItem((e.getModifiers()
								& (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0);
					} else if (DialogHelper.isNativeMode() && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						popup.setVisible(false);
					}
				}

				public void menuKeyReleased(MenuKeyEvent e) {
				}
			});
		}
	}

	public Component add(Component component) {
		ensurePopup();
		popup.add(component);
		return component;

	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		getPopupMenu().setPopupSize(popupWidth, popupHeight);
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public JMenuItem insert(Action a, int index) {
		if (index < 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		ensurePopup();
		JMenuItem item = new JMenuItem(a);
		item.setHorizontalTextPosition(SwingConstants.TRAILING);
		item.setVerticalTextPosition(SwingConstants.CENTER);
		popup.insert(item, index);
		return item;
	}

	public void setEnabled(boolean enabled_) {
		enabled=enabled_;
		super.setEnabled(enabled_);
	}


	public boolean isMultiMode() {
		if (mode == MODE_MULTI)
			return true;
		return false;
	}

	public void remove(int index) {
		if (index < 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		if (index > getItemCount()) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		if (popup != null)
			popup.remove(index);
	}

	public int modeOf(String name) {
		int mode;
		boolean single = name.equals(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
		// the items the list widget has selected (ItemList shares them as the display options' pages)
		Vector pages = ((MainWindow) Launcher.getMainWindow()).getCache().getPages();
		Item[] tabs = pages == null ? new Item[0] : (Item[]) pages.toArray(new Item[pages.size()]);
		if (tabs.length == 0) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		Item tab = model.getNode(tabs[0]);

		if (single && (tab == null))
			mode = MODE_CHECK;
		else if((tab == null)
				|| !tab.getName().equals(name)) {
			mode = MODE_NONE;
		} else {
			mode = MODE_CHECK;
		}
		Item tab2;
		for (int i = 1; i < tabs.length; i++) {
			tab2=model.getNode(tabs[i]);
			if (tab2 == null) {
				if ((!single || mode != MODE_CHECK)
						&& (single 	|| mode != MODE_NONE))
					return MODE_SINGLE;
			}
			else if (((mode == MODE_NONE) && tab2.getName().equals(name))
					|| ((mode == MODE_CHECK) && !tab2.getName().equals(name)))
				return MODE_SINGLE;
		}
		return mode;
	}

	public void setPopupMenuVisible(boolean visible) {
		visible=visible&enabled;
		super.setPopupMenuVisible(visible);
		popup.setVisible(visible);
	}

	public boolean isSingleMode() {
		if (mode == MODE_SINGLE)
			return true;
		return false;
	}

	public Component getMenuComponent(int index) {
		if (popup != null) {
			return popup.getComponent(index);
		}
		return null;
	}


	public ComboMenu(String optionName, ActionHelper[] actions,
			boolean actionAppliesToAllChecks, boolean itemWillBeReselected,
			 int mode) {
		super(optionName);
		this.mode=mode;
		exclusive=actionAppliesToAllChecks;
		items = actions;
		reselect=itemWillBeReselected;
		refreshUI();
		renderer = new MenuItemRenderer(this);
		int width = computePopupWidth();
		int height=(int)(computeRowHeight()*items.length)+2;
		int runtimePopupMaxHeight=screenHeight();
		if (height > runtimePopupMaxHeight) {
			height = runtimePopupMaxHeight;
		}
		defaultColor=((MainWindow) Launcher.getMainWindow()).getCache().getColor(2);
		if (actionAppliesToAllChecks) {
			background=((MainWindow) Launcher.getMainWindow()).getCache().getColor(0);
		}
		else {
			background=((MainWindow) Launcher.getMainWindow()).getCache().getColor(35);
		}
		if (background.getRed()+background.getGreen()+background.getBlue()<384) {
			getPopupMenu().setBorder(BorderFactory.createEtchedBorder(Color.WHITE, Color.WHITE));
			getPopupMenu().setBorderPainted(true);
			height+=4;
		}
		popupWidth=width;
		popupHeight=height;
	}

	public void insertSeparator(int index) {
		if (index < 0) {
			throw new IllegalArgumentException(XorStringDecoder.decode(""));
		}
		ensurePopup();
		popup.insert(new JPopupMenu.Separator(), index);
	}




	private int computePopupWidth() {
		int menuWidth_=0;
		int margin=40;
		if (renderer != null)
			menuWidth_=renderer.measureWidth(items)+margin;
		if (items.length*(computeRowHeight()+2)>screenHeight()) {
			needsScroll=true;
			menuWidth_+=EXTRA_HEIGHT;
		}
		if (menuWidth_>maxPopupHeight) {
			menuWidth_=maxPopupHeight;
		}
		menuWidth=menuWidth_+10;
		return menuWidth;
	}

	private void activateItem(boolean menuItemStaysOpen) {
		final ActionHelper item = (ActionHelper) comboBox.getItemAt(selectedIndex);
		// Items marked with 217 run their action later, after the menu is closed
		if ((item.getValue(XorStringDecoder.decode("")).equals(217))
				|| (item.getValue(XorStringDecoder.decode("")).equals(217))) {
			hidePopup();
			final ActionEvent e = new ActionEvent(item.getValue(XorStringDecoder.decode("")),
					0, XorStringDecoder.decode(""));

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					item.actionPerformed(e);
				}
			});
			return;
		}
		if (!exclusive) {
			if (XorStringDecoder.decode("").equals(item.getValue(XorStringDecoder.decode("")))) {
				if (!reselect) {
					return;
				}
			}
			item.actionPerformed(null);
			item.putValue(XorStringDecoder.decode(""),XorStringDecoder.decode(""));
			for (int i = 0; i  < items.length; i++)
				if (i != selectedIndex) {
					items[i].putValue(XorStringDecoder.decode(""),  null);
				}
		} else {
			if (XorStringDecoder.decode("").equals(item.getValue(XorStringDecoder.decode("")))) {
				item.putValue(XorStringDecoder.decode(""), null);
			}
			else {
				item.putValue(XorStringDecoder.decode(""),XorStringDecoder.decode(""));
			}
			item.actionPerformed(null);
		}
		if (exclusive && menuItemStaysOpen) {
			getPopupMenu().repaint();
		} else {
			hidePopup();
		}
	}

	private void hidePopup() {
		if (getParent() != null) {
			// closes the menu by sending escape key presses to the parent
			getParent().dispatchEvent(new KeyEvent(getParent(),
					KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE,
					KeyEvent.CHAR_UNDEFINED));
			getParent().dispatchEvent(new KeyEvent(getParent(),
					KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE,
					KeyEvent.CHAR_UNDEFINED));
		} else {
			getPopupMenu().setVisible(false);
		}
	}

	public boolean isPopupMenuVisible() {
		ensurePopup();
		return popup.isVisible();
	}

	public boolean isCheckMode() {
		if (mode == MODE_CHECK)
			return true;
		return false;
	}

	private int screenHeight() {
			int runtimePopupMaxHeight;
			GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			runtimePopupMaxHeight =screens[0].getConfigurations()[0].getBounds().height;
			if (runtimePopupMaxHeight<480)
				runtimePopupMaxHeight=480;
			for (int i=1; i<screens.length;i++) {
				if ((screens[i].getConfigurations()[0].getBounds().height<runtimePopupMaxHeight)&&
				(screens[i].getConfigurations()[0].getBounds().height>480)) {
					runtimePopupMaxHeight=screens[i].getConfigurations()[0].getBounds().height;
				}
			}
		return runtimePopupMaxHeight;
	}

	public MenuElement[] getSubElements() {
		if (popup == null) {
			return new MenuElement[]{};
		}
		MenuElement[] me=new MenuElement[1];
		me[0] = popup;
		return me;
	}

	public Component add(Component component, int index) {
		ensurePopup();
		popup.add(component, index);
		return component;
	}


}
