package com.evnorex.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.interaction.ResizeToolTest;
import com.evnorex.net.peer.CommandDispatcher;
import com.evnorex.remote.Session;
import com.evnorex.transfer.DropData;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
		o.currentPage = null;
		popup.deliver(resized);
		assertFalse(popup.isOpen());
	}

	@Test
	public void itemsPickedInTheExpandedPopupAreLinkedToItsItemByTheDispatcher() throws Exception {
		Vector<Message> heard = new Vector<Message>();
		usedOnce(ResizeToolTest.board(heard), heard);

		// the 157 goes to the dispatcher (first end, second end, link type = the request's side)
		final Vector<String> calls = new Vector<String>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> { calls.add(method.getName() + Arrays.asList(args)); return null; });
		CommandDispatcher dispatcher = new CommandDispatcher(new Document2(session));
		for (Message m : heard)
			if (m.getType() == 157)
				dispatcher.deliver(m);
		assertEquals("[fetchRecord[kid, other, 2]]", calls.toString());
	}

	@Test
	public void anEnterBeforeTheResultsComeClosesTheExpandedPopupAfterAnEarlierPick() throws Exception {
		Vector<Message> heard = new Vector<Message>();
		Message setup = ResizeToolTest.board(heard);
		InputPopup popup = usedOnce(setup, heard);
		// the second use's Enter comes before its 208: nothing is picked, the popup closes (362)
		openExpanded(popup, setup.getModel());
		SelectableList list = (SelectableList) field("itemList").get(popup);
		assertEquals(0, list.getModel().getSize());
		assertNull(list.getItem(0));
		popup.keyReleased(enter(popup));
		Vector<Short> sent = new Vector<Short>();
		for (Message m : heard)
			if (m.getType() == 157 || m.getType() == 362)
				sent.add(m.getType());
		assertEquals("[157, 362, 362]", sent.toString());
	}

	@Test
	public void aDroppedTextOpensThePopupWithThatText() throws Exception {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		Document2 doc = setup.getModel();
		InputPopup popup = new InputPopup("input");
		popup.deliver(setup);
		DropData drop = new DropData();
		drop.setText("dropped");
		// as DragDropPanel's drop builds its 255/156 request
		Message request = new Message(null);
		request.setItem(doc.getItem(ResizeToolTest.KID));
		request.setDropData(drop);
		request.setType((short) 255);
		request.setSubtype((short) 156);
		request.setPoint(100, 100);
		request.setMode(3);
		popup.deliver(request);
		assertEquals("dropped", ((JTextField) field("inputField").get(popup)).getText());
		assertTrue(popup.isOpen());
	}

	@Test
	public void aRenameSendsTheTrimmedTextCutToTheMaxLengthAndABlankNameSendsNothing() throws Exception {
		Vector<Message> heard = new Vector<Message>();
		Message setup = ResizeToolTest.board(heard);
		InputPopup popup = new InputPopup("input");
		Document2 doc = setup.getModel();
		popup.setMaxLength(8);
		popup.deliver(setup);
		popup.onAttached(ResizeToolTest.recorder(heard));
		JTextField input = (JTextField) field("inputField").get(popup);
		KeyEvent enter = new KeyEvent(input, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
		Message request = null;
		for (int sub : new int[] { 154, 156 }) {
			request = new Message(null);
			request.setType((short) 255);
			request.setSubtype((short) sub);
			request.setMode(1);
			request.setItem(doc.getItem(ResizeToolTest.KID));
			popup.deliver(request);
			input.setText(sub == 154 ? "  Kid garden  " : "   ");
			popup.keyReleased(enter);
		}
		Vector<String> sent = new Vector<String>();
		for (Message m : heard)
			if (m.getType() == 154 || m.getType() == 156)
				sent.add(m.getType() + " " + m.getText());
		assertEquals("[154 Kid gard]", sent.toString());

		// the drop's popup again (the loop's 255/156, mode 1) with typed text: Escape in the field closes it (160, 362) and sends no name
		popup.deliver(request);
		input.setText("Plan");
		heard.clear();
		popup.keyReleased(new KeyEvent(input, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		sent.clear();
		for (Message m : heard)
			sent.add(String.valueOf(m.getType()));
		assertEquals("[160, 362]", sent.toString());
	}

	@Test
	public void typingPastTheMaxLengthAfterABlankKeepsTheTextThatFit() throws Exception {
		InputPopup popup = new InputPopup("input");
		popup.setMaxLength(3);
		JTextField field = (JTextField) field("inputField").get(popup);
		// shown, the field takes typed keys (listeners first, then the key at the caret): "ab c" is one past the limit, "d" takes c's place
		SwingUtilities.invokeAndWait(() -> {
			popup.setVisible(true);
			popup.addNotify();
			for (char c : "ab cd".toCharArray())
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		});
		assertEquals("ab d", field.getText());
	}

	/** Ticking "expand" hands the keyboard to the result list (its Up/Down and Enter pick a result, its Escape closes the popup). */
	@Test
	public void tickingExpandHandsTheKeyboardToTheResultList() throws Exception {
		Vector<Message> heard = new Vector<Message>();
		Message setup = ResizeToolTest.board(heard);
		InputPopup popup = onTheBoard(setup, heard);
		JFrame frame = new JFrame();
		frame.setContentPane(new JPanel(null));
		frame.getContentPane().add(popup);
		frame.setSize(500, 400);
		try {
			SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
			for (int i = 0; i < 100 && !frame.isFocused(); i++)
				Thread.sleep(20);
			openExpanded(popup, setup.getModel());
			KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			for (int i = 0; i < 100 && !(kfm.getFocusOwner() instanceof SelectableList); i++)
				Thread.sleep(20);
			assertTrue(kfm.getFocusOwner() instanceof SelectableList);
			// the field is off while expanded: Escape in the list (363) closes the popup
			SwingUtilities.invokeAndWait(() -> kfm.getFocusOwner().dispatchEvent(new KeyEvent(kfm.getFocusOwner(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
			assertFalse("Escape in the result list closes the popup", popup.isOpen());
		} finally {
			SwingUtilities.invokeAndWait(() -> frame.dispose());
		}
	}

	/** Down in the list before any result empties the field (nothing picked); unticking "expand" then collapses the popup and gives the field back.
	 *  Expanded again, Enter in the list before any result closes the popup. */
	@Test
	public void untickingExpandAfterADownBeforeTheResultsGivesTheFieldBack() throws Exception {
		Vector<Message> heard = new Vector<Message>();
		Message setup = ResizeToolTest.board(heard);
		InputPopup popup = onTheBoard(setup, heard);
		int collapsed = popup.getHeight();
		openExpanded(popup, setup.getModel());
		SelectableList list = (SelectableList) field("itemList").get(popup);
		list.keyReleased(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
		((JCheckBox) field("expandCheckBox").get(popup)).setSelected(false);
		assertTrue(((JTextField) field("inputField").get(popup)).isEnabled());
		assertFalse(list.isVisible());
		assertEquals(collapsed, popup.getHeight());
		openExpanded(popup, setup.getModel());
		list.keyReleased(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertFalse("Enter in the result list before any result closes the popup", popup.isOpen());
	}

	/** A popup set up on the board, its messages into heard. */
	private static InputPopup onTheBoard(Message setup, Vector<Message> heard) {
		InputPopup popup = new InputPopup("input");
		popup.deliver(setup);
		popup.onAttached(ResizeToolTest.recorder(heard));
		return popup;
	}

	/** A popup on the board (its messages into heard) used once: opened expanded on kid, other picked, Enter. */
	private static InputPopup usedOnce(Message setup, Vector<Message> heard) throws Exception {
		InputPopup popup = onTheBoard(setup, heard);
		openExpanded(popup, setup.getModel());
		pickOther(popup, setup.getModel());
		popup.keyReleased(enter(popup));
		return popup;
	}

	/** Opens the popup on kid as ResizeTool's drop from the top handle does (255/156, mode 2), typed "new page", expand ticked. */
	private static void openExpanded(InputPopup popup, Document2 doc) throws Exception {
		Message request = new Message(null);
		request.setType((short) 255);
		request.setSubtype((short) 156);
		request.setMode(2);
		request.setItem(doc.getItem(ResizeToolTest.KID));
		popup.deliver(request);
		((JTextField) field("inputField").get(popup)).setText("new page");
		((JCheckBox) field("expandCheckBox").get(popup)).setSelected(true);
	}

	/** Hands the popup other as its one result (208) and picks it. */
	private static void pickOther(InputPopup popup, Document2 doc) throws Exception {
		ConnectionTable found = new ConnectionTable();
		found.addNode(doc.getItem(ResizeToolTest.OTHER), 0);
		Message results = new Message(null);
		results.setType((short) 208);
		results.setPayload(found);
		popup.deliver(results);
		((SelectableList) field("itemList").get(popup)).selectIndex(0);
	}

	private static KeyEvent enter(InputPopup popup) throws Exception {
		return new KeyEvent((JTextField) field("inputField").get(popup), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
	}

	private static Field field(String name) throws Exception {
		Field f = InputPopup.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
