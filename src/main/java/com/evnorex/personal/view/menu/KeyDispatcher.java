package com.evnorex.personal.view.menu;

import com.evnorex.id.Value;
import com.evnorex.board.view.BoardController;
import com.evnorex.map.view.AudioPlayer;
import com.evnorex.ui.widget.KeyHandler;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.MainWindow;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

public final class KeyDispatcher implements KeyHandler {
    MainWindow owner;

	public KeyDispatcher(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleKey(KeyEvent evt) {
		int modifierKey = evt.getModifiers();
		int keyCode = evt.getKeyCode();
		if (keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_SHIFT
				|| keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_META) {
			return false;
        }

        // Navigation keys go to the visible popup menu
        if ((evt.getKeyCode() == KeyEvent.VK_UP ||
             evt.getKeyCode() == KeyEvent.VK_DOWN ||
             evt.getKeyCode() == KeyEvent.VK_SPACE ||
             evt.getKeyCode() == KeyEvent.VK_ENTER ||
             (DialogHelper.isNativeMode() && evt.getKeyCode() == KeyEvent.VK_ESCAPE)) &&
        	(owner.popupMenu != null && owner.popupMenu.isVisible())) {
			MenuKeyListener[] listeners = owner.popupMenu.getMenuKeyListeners();
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].menuKeyPressed(new MenuKeyEvent(evt.getComponent(),
						evt.getID(), evt.getWhen(), evt.getModifiers(), evt
								.getKeyCode(), evt.getKeyChar(), null, null));
			}
			return true;
		}

        int fKey = owner.getSessionInfo().indexOfKeyStroke(KeyStroke.getKeyStrokeForEvent(evt));
        if (fKey >= 0){
            Value item = owner.getDataModel().getNodeAt(fKey);
            if (item != null) {
                owner.openLocation(item);
            }
            return true;
        }

		final Value item = owner.getCurrentPage();	
		
		ItemFactory.setCurrent(item);
		owner.selectNode(item);
		
		if (owner.bodyComponent.processKeyBinding(KeyStroke.getKeyStrokeForEvent(evt))) {
			return true;
		}
		
		ItemFactory.addItem(owner.dockHost.secondMenu, null, (short) 0, item);
		ItemFactory.addItem(owner.dockHost.thirdMenu, null, 0, item, (short) 0, true);
		
		if (owner.autoSave2) {
			if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
				if (owner.popupMenu != null && owner.popupMenu.isVisible()) {
					owner.popupMenu.setVisible(false);
					return true;
				}
				if (owner.fileStore.getText().length() != 0) {
					return false;
				}
				if (owner.getViewState().getSelection() != null) {
					return false;
				}
				owner.exitFullScreen();
				return true;
			}
			if (owner.getSessionInfo().processKeyEvent(evt)) {
				return true;
			}
		}

		if (keyCode == KeyEvent.VK_ENTER && (modifierKey & KeyEvent.SHIFT_MASK) != 0) {
			ActionHelper.perform(owner, 400);
			return true;
		}
		if (keyCode == KeyEvent.VK_DELETE) {
			if ((modifierKey & KeyEvent.SHIFT_MASK) == 0 && MainWindow.settings.fullScreenRequested) {
				ActionHelper.perform(owner, 216);
			} else {
				ActionHelper.perform(owner, 215);
			}
			return true;
		}
		if (modifierKey == KeyEvent.CTRL_MASK && owner.getModel().getMode() == BoardController.MODE_NAVIGATE) {
			if (keyCode == KeyEvent.VK_UP) {
				AudioPlayer.volumeUp();
				owner.sendStartupEvents();
			} else if (keyCode == KeyEvent.VK_DOWN) {
				AudioPlayer.volumeDown();
				owner.sendStartupEvents();
			}
		}
		return owner.getSessionInfo().processKeyEvent(evt);
	}
	
}
