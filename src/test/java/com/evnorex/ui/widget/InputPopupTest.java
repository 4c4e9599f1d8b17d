package com.evnorex.ui.widget;

import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.graph.Item;
import com.evnorex.interaction.ResizeToolTest;

import java.util.Vector;

import org.junit.Test;

public class InputPopupTest {

	@Test
	public void theOpenPopupStaysWhileItsBoardHasACurrentPage() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		DisplayOptions o = setup.getOptions();
		InputPopup popup = new InputPopup("input");
		popup.deliver(setup);
		Message rename = new Message(null);
		rename.setType((short) 255);
		rename.setSubtype((short) 154);
		rename.setItem(new Item(ResizeToolTest.KID, "Kid"));
		rename.setPoint(100, 100);
		popup.deliver(rename);
		o.currentPage = setup.getController().getRenderer().nodeFor(ResizeToolTest.KID);
		Message resized = new Message(null);
		resized.setType((short) 352);
		popup.deliver(resized);
		assertTrue(popup.isOpen());
	}
}
