package com.evnorex.personal.view.menu;

import com.evnorex.id.Value;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class MainMenuBar extends JMenuBar implements MenuListener {
	static final Logger logger =LoggerFactory.getLogger(MainMenuBar.class);
	private int openDepth;
	/** Set while a menu of the bar is open */
	public volatile boolean busy;
	private MainWindow appWindow;
	public TabMenu firstMenu,  secondMenu,  thirdMenu,
	fifthMenu,fourthMenu,eighthMenu,sixthMenu;
	public TabMenu seventhMenu;
	public JPopupMenu firstPopup,
	secondPopup,
	thirdPopup,
	fourthPopup,fifthPopup,sixthPopup,seventhPopup;

	public void createMenus() {
		LocaleStrings strings=LocaleStrings.getInstance();
		firstMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		firstMenu.addMenuListener(this);
		firstMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(firstMenu);
		secondMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		secondMenu.addMenuListener(this);
		secondMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(secondMenu);
		thirdMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		thirdMenu.addMenuListener(this);
		thirdMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(thirdMenu);
		fourthMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		fourthMenu.addMenuListener(this);
		fourthMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(fourthMenu);
		fifthMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		fifthMenu.addMenuListener(this);
		fifthMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(fifthMenu);
		sixthMenu = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		sixthMenu.addMenuListener(this);
		sixthMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(sixthMenu);		
		seventhMenu  = new TabMenu(strings.getText(XorStringDecoder.decode("")));
		seventhMenu.addMenuListener(this);
		seventhMenu.setMnemonic(strings.getMnemonic(XorStringDecoder.decode("")));
		if (DialogHelper.isPrimaryMode()) {
			add(seventhMenu);
		}		
		eighthMenu=new TabMenu(strings.getText(XorStringDecoder.decode("")));
		eighthMenu.addMenuListener(this);
		eighthMenu.setMnemonic(LocaleStrings.getInstance().getMnemonic(XorStringDecoder.decode("")));
		add(eighthMenu);		
		appWindow.setJMenuBar(this);
		firstPopup = new JPopupMenu();
		secondPopup = new JPopupMenu();
		thirdPopup = new JPopupMenu();
		fourthPopup = new JPopupMenu();
		fifthPopup = new JPopupMenu();
		sixthPopup = new JPopupMenu();
		seventhPopup = new JPopupMenu();
	}

	public boolean isMnemonicTableEmpty() {
		char[] table = buildMnemonicTable();
		for (int i=0;i<table.length;i++) {
			if (table[i]!=' ') {				
				return false;
			}
		}
		return true;
	}

	public void endBusy() {
		openDepth--;
		if (openDepth<0) {
			logger.error(XorStringDecoder.decode(""), new Exception(XorStringDecoder.decode("")));
			openDepth=0;
		    busy=false;
		}
		if (openDepth == 0) {
			new Timer().schedule(new TimerTask() {
				public void run() {
					if (openDepth == 0)
						busy=false;
				}
			}, 200);
		} 
	}

	public void setMenusEnabled(boolean enabled) {
		firstMenu.setEnabled(enabled);
		secondMenu.setEnabled(enabled);
		thirdMenu.setEnabled(enabled);
		fifthMenu.setEnabled(enabled);
		fourthMenu.setEnabled(enabled);
		seventhMenu.setEnabled(enabled);
		eighthMenu.setEnabled(enabled);
		sixthMenu.setEnabled(enabled);
	}

	public char[] buildMnemonicTable() {
		char[] table = new char[256];
		Arrays.fill(table, ' ');
		if (firstMenu != null)
			fillMnemonics(firstMenu, table, false);
		if (secondMenu != null)
			fillMnemonics (secondMenu, table, false);
		if (thirdMenu != null)
			fillMnemonics(thirdMenu, table, false);
		if (fourthMenu != null)
			fillMnemonics(fourthMenu, table, false);
		if (fifthMenu != null)
			fillMnemonics(fifthMenu, table, false);
		if (seventhMenu != null)
			fillMnemonics(seventhMenu, table, false);
		if (eighthMenu != null)
			fillMnemonics(eighthMenu, table, false);
		return table;
	}

	private boolean hasShowingChild(JMenu menu) {
		for (int i=0;i<menu.getMenuComponentCount();i++) {
			if (menu.getMenuComponent(i).isShowing()) {
				return true;
			}
		}
		return false;
	}

    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
    	if (this.appWindow.getSessionInfo().isBoundKey(ks)) {
    		Value model=this.appWindow.getCurrentPage();
    		ItemFactory.prepare(model);
    		ItemFactory.addItem(secondMenu, 
    				null,(short) 0,
    					model);
    		ItemFactory.addItem(thirdMenu,
    				null,0,
    					model,(short) 0,true);
    	}
    		
    	return super.processKeyBinding(ks, e, condition, pressed);                 
	}

	public boolean isAnyMenuOpen() {
		if (firstPopup.isShowing()||
				secondPopup.isShowing()||
				thirdPopup.isShowing()||
				fourthPopup.isShowing()||
				fifthPopup.isShowing()||
				seventhPopup.isShowing()||
				sixthPopup.isShowing()||
				hasShowingChild(firstMenu)||
				hasShowingChild(secondMenu)||
				hasShowingChild(thirdMenu)||
				hasShowingChild(fifthMenu)||
				hasShowingChild(fourthMenu)||
				hasShowingChild(seventhMenu)||
				hasShowingChild(eighthMenu)||
				hasShowingChild(sixthMenu)) {
			return true;
		}
		return false;
	}

	public void beginBusy() {
		openDepth++;
		busy=true; 
	}

	public void menuSelected(MenuEvent e) {
		if (e.getSource() instanceof JMenu) {
			JMenu origin = ((JMenu) e.getSource());
			if (!origin.isEnabled()) {
				return;
			}
		}
		beginBusy();
		if (e.getSource() == thirdMenu) {
			if (appWindow.getConfig()==null)
				return;
			Value current = appWindow.getConfig().getValue();
			ItemFactory.addItem(thirdMenu, null, 0, current, (short) 0, true);
		}
		if (e.getSource() == secondMenu) {
			ItemFactory.populateOne(secondMenu, null, (short) 0);		
		}
		if (e.getSource() == firstMenu) {
			ItemFactory.showFileMenu();
		}
		if (e.getSource() == fifthMenu) {
			ItemFactory.showViewMenu();
		}
		if (e.getSource() == fourthMenu) {
			ItemFactory.showToolsMenu();
		}
		if (e.getSource() == sixthMenu) {
			ItemFactory.showHelpMenu();
		}
		if (e.getSource() == eighthMenu) {
			ItemFactory.showWindowMenu();
		}
		if (e.getSource() == seventhMenu) {
			ItemFactory.showEditMenu();
		}
	}

	public void fillMnemonics(JMenuItem menuItem, char[] table, boolean recursive) {
		char mnemonic = (char) menuItem.getMnemonic();
		if (Character.isLetter(mnemonic)) {
			mnemonic = Character.toLowerCase(mnemonic);
			table[mnemonic - 97] = mnemonic;
		}
		if (!recursive)
			return;
		if (!(menuItem instanceof JMenu))
			return;
		JMenu menu = (JMenu) menuItem;
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			fillMnemonics(item, table, recursive);
		}
	}

	public void menuDeselected(MenuEvent e) {
		endBusy();
	}

	public MainMenuBar(MainWindow appWindow) {
		this.appWindow = appWindow;
	}

	public void setMenuGroupsEnabled(boolean invisibleItemsEnabled, boolean visibleItemsEnabled) {
		secondMenu.setEnabled(invisibleItemsEnabled);
		thirdMenu.setEnabled(invisibleItemsEnabled);
		fifthMenu.setEnabled(invisibleItemsEnabled);
		fourthMenu.setEnabled(invisibleItemsEnabled);		
		firstMenu.setEnabled(visibleItemsEnabled);
		sixthMenu.setEnabled(visibleItemsEnabled);
		eighthMenu.setEnabled(visibleItemsEnabled);
	}

	public void menuCanceled(MenuEvent e) {
		endBusy();
	}
}
