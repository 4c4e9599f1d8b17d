package com.evnorex.ui;

import com.evnorex.events.Callback;
import com.evnorex.events.ViewEventListener;

/**
 * Tells the applet of the board's selection and title changes.
 */
public class AppletListener implements ViewEventListener {

	private final ItemController owner;

	public AppletListener(ItemController owner) {
		this.owner = owner;
	}

	public void onNodeSelected(Callback event) {
		if (event.getItem() != null)
			owner.dispatch(ItemController.MODE_SINGLE, event.getItem());
	}

	public void onNodeDeselected(Callback event) {
		if (event.getItem() != null)
			owner.dispatch(ItemController.MODE_MULTI, event.getItem());
	}

	public void onTitleChanged(Callback event) {
		owner.setLabel(event.getText());
	}

}
