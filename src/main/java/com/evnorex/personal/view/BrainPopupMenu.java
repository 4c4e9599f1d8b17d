package com.evnorex.personal.view;

import com.evnorex.common.share.ShareHelper;
import com.evnorex.personal.net.Launcher;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

final class BrainPopupMenu extends JPopupMenu {

	private LocaleStrings strings = LocaleStrings.getInstance();
	private BrainCellView brain;
	private Action sharedAction;
	private Action removeAction;

	public BrainPopupMenu(BrainCellView brain, Action settingsAction, Action sharedAction,
			Action removeAction) {
		this.brain = brain;
		this.sharedAction = sharedAction;
		this.removeAction = removeAction;

		if (brain.getBrainLocation() != BrainCellView.BrainLocation.ONLINE) {
			buildLocalMenu(settingsAction, brain.getBrainLocation() == BrainCellView.BrainLocation.BOTH);
		}
		else {
			buildOnlineMenu();
		}
	}

	@SuppressWarnings("serial")
	private void buildOnlineMenu() {
		this.add(new JMenuItem(new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {

			@Override
			public void actionPerformed(ActionEvent event) {
				Launcher.openRequestedFile(brain.getId());
			}
		}));
		this
				.add(new JMenuItem(new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {

					@Override
					public void actionPerformed(ActionEvent arg0) {
						ShareHelper sharer = new ShareHelper();
						String message = brain.getName();
						sharer.send(brain.getId(), message);
					}
				}));
	}

	@SuppressWarnings("serial")
	private void buildLocalMenu(Action settingsAction, boolean allowOpen) {
		this.add(new JMenuItem(new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				Launcher.openRequestedFile(brain.getId());
			}
		}));
		if (allowOpen) {
			this.add(new JMenuItem(new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					Launcher.openRequestedFile(brain.getId());
				}
			}));
		}
		this.add(new Separator());
		this.add(new JMenuItem(sharedAction));
		this.add(new JMenuItem(removeAction));
		this.add(new Separator());
		this.add(new JMenuItem(settingsAction));

	}
}
