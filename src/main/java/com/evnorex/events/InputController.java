package com.evnorex.events;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.board.events.RelayHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.board.graph.TextEdit;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

public final class InputController 
	implements RelayHandler, MouseListener, MouseMotionListener, MouseWheelListener, 
		FocusListener, WindowListener {

	private static final short MAX_DELAY_CODE = 0x163;
	private DisplayOptions options;
	private int dragDistance = 0;
	private boolean hovering;
	private boolean windowHooked = false;
	private Tracer queue;
	private boolean editing;
	private static final short TEXT_CODE = 0xFB;
	private boolean selecting;
	private String selectedText;
	public  boolean locked;
	private Component focusComponent;
	public static final int CLICK_COUNT = 10;
	private static final short SHIFT_CODE = 0x162;
	private long lastFocusTime = 0;
	private int pressY;
	private Router router;
	private static final short MODEL_CODE = 0x97;
	private int pressX;
	private Message outgoing;
	private BoardView view;
	public static final boolean DEBUG_FLAG = System.getProperty(unnamed.XorStringDecoder.decode(""))
			.indexOf(unnamed.XorStringDecoder.decode("")) != -1;
	private long clickDelay = 250;
	private boolean started;
	private static final short ACTION_CODE = 0x164;
	private static final short NONE_CODE = 0;
	private BoardController hitRouter;
	private boolean suppressed;
	private boolean inEditMode;
	private boolean enabled;
	private Document2 model;
	private static final short CURSOR_CODE = 0x33;
	private Object activeTarget;
	public static final boolean DEBUG_ENABLED = System.getProperty(unnamed.XorStringDecoder.decode(""))
			.indexOf(unnamed.XorStringDecoder.decode("")) != -1;
	private boolean dragging;
	
	
	public void dispatchMessage(Callback m) {
		if (m == null) 
			return;
		handleMessage(m);
	}

	public void windowOpened(WindowEvent e) {}
	
	public Document2 getModel() {
		return model;
	}
	
	public void onAttached(PacketHandler t) {}
	
	private boolean handleModifiers(int modifiers) {
		short m = 0;
		if (modifiers == InputEvent.BUTTON1_MASK)
			m = 0x104;
		else if ((DEBUG_FLAG) && (modifiers == (InputEvent.CTRL_MASK | InputEvent.BUTTON1_MASK)))
			m = 0x103;
		else if ((DEBUG_FLAG) && (modifiers == (InputEvent.CTRL_MASK | InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK)))
			m = 0x103;
		else if (modifiers == InputEvent.BUTTON2_MASK)
			m = 0x105;
		else if (modifiers == InputEvent.BUTTON3_MASK)
			m = 0x103;
		else if (modifiers == (InputEvent.BUTTON1_MASK + getPointerMask()))
			m = 0x104;
		else if (modifiers == (InputEvent.BUTTON2_MASK + getPointerMask()))
			m = 0x105;
		else if (modifiers == (InputEvent.BUTTON3_MASK + getPointerMask()))
			m = 0x103;
		else if (modifiers == (InputEvent.SHIFT_MASK + InputEvent.BUTTON1_MASK))
			m = 0x104;
		else if (modifiers == (InputEvent.SHIFT_MASK + InputEvent.BUTTON2_MASK))
			m = 0x105;
		else if (modifiers == (InputEvent.SHIFT_MASK + InputEvent.BUTTON3_MASK))
			m = 0x103;
		else 
			return true;
		outgoing.setSubtype(m);
		return false;
	}
	
	public void deliver(final Message m) {
		if (m == null) {
			return;
		}
		if (SwingUtilities.isEventDispatchThread()) {
			processMessage(m);
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				processMessage(m);
			}
		});
	}
	
	private void sendButtonState(boolean bigControl, boolean allowEditing, boolean startSelecting) {
		if (startSelecting) 
			sendAction((short) 0x99);
		if (bigControl) 
			sendAction((short) 0x98);
		else if (allowEditing)
			sendAction((short) MODEL_CODE);
	}
	
	public void mouseClicked(MouseEvent e) {
		if (!canHandleInput())
			return;
		if ((!enabled) || (selecting))
			return;
		if (locked)
			return;
		int mods = e.getModifiers();
		if (handleModifiers(mods)) 
			return;
		if (focusComponent != null) 
			focusComponent.requestFocusInWindow();
		int x = e.getX();
		int y = e.getY();
		if (e.getClickCount() == 1)
			outgoing.setCode((short) 0x106);
		else
			outgoing.setCode((short) 0x107);
		updatePointer(x, y, mods);
		short action = 53;
		if ((mods == ((InputEvent.BUTTON1_MASK + getPointerMask()))) || 
				(mods == ((InputEvent.BUTTON2_MASK + getPointerMask()))) || 
				(mods == ((InputEvent.BUTTON3_MASK + getPointerMask())))) 
			action = 63;
		if ((mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON1_MASK)) || 
				(mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON2_MASK)) || 
				(mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON3_MASK)) || 
				((DEBUG_FLAG) && (mods == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK)))) 
			action = 65;
		sendAction(action);
	}

	public void mouseMoved(MouseEvent e) {
		if (locked)
			return;
		view.repaintSoon();
		if ((!enabled) || (selecting)) 
			return;
		int x = e.getX();
		int y = e.getY();
		int modifiers = e.getModifiers();
		updatePointer(x, y, modifiers);
		if (options.modified)
			return;
		outgoing.setType((short) 57);
		hitRouter.deliver(outgoing);
		if (options.hoverIndex != -1)
			sendHoverEvent((short) MAX_DELAY_CODE, x, y, outgoing);
		sendAction((short) 57);
	}

	public void mouseDragged(MouseEvent e) {
		if (locked)
			return;
		if ((!enabled) || (selecting)) 
			return;
		if (e.isControlDown())
			return;
		int x = e.getX();
		int y = e.getY();
		int mods = e.getModifiers();
		dragging = true;
		if (Math.abs(x - pressX) > dragDistance) 
			dragDistance = Math.abs(x - pressX);
		if (Math.abs(y - pressY) > dragDistance) 
			dragDistance = Math.abs(y - pressY);
		updatePointer(x, y, mods);
		sendAction((short) 56);
	}

	
	public void windowClosing(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {
		lastFocusTime = System.currentTimeMillis();
	}
	public void windowDeactivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	
	private boolean canHandleInput() {
		if (!windowHooked) {
			windowHooked = true;
			Component c = view.getParent();
			while (!(c instanceof Frame)) 
				c = c.getParent();
			((Frame) c).addWindowListener(this);
		}
		if (DEBUG_FLAG) {
			// ignore input shortly after the window was activated
			long elapsed = System.currentTimeMillis() - lastFocusTime;
			if ((System.currentTimeMillis() - lastFocusTime) < clickDelay) {
				return false;
			}
		}
		return true;
	}

	private boolean isInputAllowed() {
		boolean input = false;
		if (model != null) {
			input = model.isReady() && options.isFlagSet(3);
		}
		return input;
	}

	public void detachPeer(PacketHandler t) {
		queue.detach(t);
	}

	public static int getPointerMask() {
		if (!DEBUG_FLAG)
			return InputEvent.CTRL_MASK;
		return InputEvent.META_MASK;
	}

	public void sendMessage(Message m) {
		short type = m.getType();
		if (model == null) {
			switch (type) {
			case 0xCC:
				break;
			default:
				return;
			}
		}
		sendHoverEvent((short) 0x162, lastX, lastY, m);
		m.setModel(model);
		m.setHitRouter(hitRouter);
		m.setOptions(options);
		m.setView(view);
		boolean relayed = false;
		if (dragging) {
			switch (type) {
			case 0x36:
			case 0x38:
			case 0x9D:
			case 0x9E:
			case SHIFT_CODE:
			case 0x165:
				flushQueue();
				queue.enqueue(m);
				flushOutgoing();
				relayed = true;
				break;
			case 0x97:
			case 0x98:
				router.route(m, (byte) 2, 10);
				relayed = true;
				break;
			default:
				break;
			}
		}
		if (relayed)
			return;
		byte pass = 4;
		if ((type >= 0) && (type < 0x33))
			pass = 1;
		else if ((type >= 0x33) && (type < 0x97))
			pass = 2;
		else if ((type >= 0x97) && (type < 0xFB)) 
			pass = 3;
		if (type == MODEL_CODE)
			pass = 1;
		else if (type == 0x99)
			pass = 1;
		else if (type == 0x9A) {
			pass = 1;
		}
		switch (type) {
		case 0x35:
			router.route(m, pass, 1);
			break;
		case 0x36:
			flushQueue();
			router.send((short) 0x39);
			queue.enqueue(m);
			flushOutgoing();
			break;
		default:
			router.route(m, pass);
		}
	}

	private void resetSelection() {
		sendAction((short) 0x16B);
		suppressed = false;
	}

	private void sendHoverEvent(short eventType, int x, int y, final Message m) {
		if (hitRouter.getRenderer() == null)
			return;
		short ptType = 0xFB;
		switch (hitRouter.getRenderer().hitTestRegion(x, y)) {
		case 0:
			ptType = 0x112;
			break;
		case 1:
			ptType = 0x113;
			break;
		case 2:
			ptType = 0x114;
			break;
		case 3:
			ptType = 0x115;
			break;
		case 4:
			ptType = 0x116;
			break;
		case 5:
			ptType = 0x117;
			break;
		case 6:
			ptType = 0x118;
			break;
		case 7:
			ptType = 0x119;
			break;
		}
		m.setCursor(ptType);
		if (eventType == 0x162)
			return;
		m.setTextCode((short) 0xFB);
		m.setItem((Item) null);
		m.setSourceItem((Item) null);
		m.setTargetItem((Item) null);
		m.setRange(null, null);
		m.setNode((NodeView) null);
		boolean suppress = false;
		if (locked)
			return;
		if (options.currentPage != null) {
			suppress = true;
			Item currentPage;
			if (!(currentPage = options.currentPage.getItem()).equals(model.getRoot())) {
				m.setTextCode((short) 0x109);
			} else {
				m.setTextCode((short) 0x108);
			}
			if (options.selectionStart == 2) {
				m.setTextCode((short) 0x10A);
			}
			if (options.selectionStart == 3) {
				m.setTextCode((short) 0x10B);
			}
			if (options.selectionStart == 4) {
				m.setTextCode((short) 0x10C);
			}
			if (options.selectionStart == 5) {
				m.setTextCode((short) 0x10D);
			}
			m.setItem(currentPage);
			m.setNode(options.currentPage);
		}
		if ((model == null) || (eventType == 0x164) || suppress)
			return;
		LinkPainter r;
		if ((r = hitRouter.getRenderer().linkAt(options, x, y)) != null) {
			NodeView fromEnd = r.getFromEnd();
			NodeView toEnd = r.getToEnd();
			m.setTextCode((short) 0x110);
			m.setSourceItem(fromEnd.getItem());
			m.setTargetItem(toEnd.getItem());
			m.setLink(r);
			m.setRange(fromEnd, toEnd);
		} else 
			m.setLink((LinkPainter) null);
	}

	public void mouseEntered(MouseEvent e) {
		if (locked)
			return;
		if ((!enabled) || (selecting)) 
			return;
		int x = e.getX();
		int y = e.getY();
		int mods = e.getModifiers();
		updatePointer(x, y, mods);
		if (options.isFlagSet(0))
			options.setReady(false);
		hovering = false;
		sendAction((short) 58);
	}

	public void mouseExited(MouseEvent e) {
		if (locked)
			return;
		if ((!enabled) || (selecting)) 
			return;
		int x = e.getX();
		int y = e.getY();
		int modifiers = e.getModifiers();
		updatePointer(x, y, modifiers);
		if (options.isFlagSet(0)) 
			options.setReady(true);
		hovering = true;
		sendAction((short) 59);
	}

	private void sendAction(short action) {
		outgoing.setType(action);
		outgoing.setSource(this);
		sendMessage(outgoing);
	}

	public void focusGained(FocusEvent e) {
		if (focusComponent != null)
			focusComponent.requestFocus();
	}

	public void focusLost(FocusEvent e) {}

	public void mousePressed(MouseEvent e) {
		if (locked)
			return;
		if (!canHandleInput())
			return;
		options.setHighlighted(true);
		if (!enabled) 
			return;
		if (selecting) {
			if (inEditMode) {
				TextEdit txt = new TextEdit(0x10);
				outgoing.setSubtype((short) 0x11);
				outgoing.setPayload(txt);
				outgoing.setText(selectedText);
				sendAction((short) 0x73);
			}
			return;
		}
		int mods = e.getModifiers();
		if (handleModifiers(mods)) 
			return;
		int x = e.getX();
		int y = e.getY();
		updatePointer(x, y, mods);
		pressX = x;
		pressY = y;
		dragDistance = 0;
		options.currentPage = view.findHitTarget(x, y);
		sendHoverEvent((short) MAX_DELAY_CODE, x, y, outgoing);
		short action = 0x36;
		if ((mods == (InputEvent.BUTTON1_MASK | getPointerMask())) || 
				(mods == (InputEvent.BUTTON2_MASK | getPointerMask())) || 
				(mods == (InputEvent.BUTTON3_MASK | getPointerMask())))
			action = 0x3E;
		if ((mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON1_MASK)) || 
				(mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON2_MASK)) || 
				(mods == (InputEvent.SHIFT_MASK + InputEvent.BUTTON3_MASK)))
			action = 0x40;
		sendAction(action);
	}

	public void flushQueue() {
		queue.flush();
	}

	public void addListener(ViewEventListener l) {
		queue.register(l);
	}

	private void updatePointer(int x, int y, int mods) {
		lastY = y;
		lastX = x;
		outgoing.setPoint(x, y);
		outgoing.setModifiers(mods);
		options.setBounds(x, y);
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		if (locked)
			return;
		if ((!enabled) || (selecting)) 
			return;
		short type = 0x42;
		outgoing.setPayload(e);
		sendAction(type);
	}

	public void setModel(Document2 m) {
		if (m == null) {
			enabled = false;
			return;
		}
		if (model != null) {
			queue.detachModel(model);
			model.removeHandler(this);
		}
		model = m;
		queue.attachModel(model);
		model.addHandler(this);
		if (started) {
			Item p = model.getRoot();
			outgoing.setItem(p);
			sendAction((short) 0x77);
			sendAction((short) 0x98);
		}
	}
	public BoardController getHitRouter() {
		return hitRouter;
	}

	
	public int getScrollPosition() {
		return router.getState();
	}
	
	private void handleMessage(Callback m) {
		Message msg = new Message(m.getSource());
		switch (m.getType()) {
		case 0x34:
		case 0x35:
		case 0x36:
		case 0x37:
		case 0x38:
		case 0x39:
		case 0x3A:
		case 0x3B:
		case 0x3C:
		case 0x3D:
		case 0x46:
		case MODEL_CODE:
		case 0x98:
		case 0x99:
		case 0x9A:
		case 0x9B:
		case 0x9C:
		case 0x9D:
		case 0x9E:
		case 0xA0:
		case 0xA1:
		case 0xA2:
		case 0xA6:
		case 0xAA:
		case 0xAB:
		case 0xAC:
		case 0xAD:
		case 0xAE:
		case 0xAF:
		case 0xB0:
		case 0xB1:
		case 0xFE:
		case 0xFF:
		case 0x100:
			msg.setSource(m.getSource());
			msg.setValue(m.getValue());
			msg.setType(m.getType());
			msg.setParamA(m.getParamA());
			msg.setPoint(m.getX(), m.getY());
			msg.setData(m.getData());
			if (m.getAltData() != null)
				msg.setData(m.getAltData());
			else
				msg.setAltObject(m.getAltObject());
			msg.setNode(m.getNode());
			msg.setLinkTarget(m.getLinkTarget());
			msg.setRegion(m.getRegion());
			msg.setLabelText(m.getLabelText());
			msg.setMask(m.getMask());
			msg.setName(m.getName());
			msg.setSize(m.getSize());
			msg.setExtra(m.getExtra());
			msg.setOwner(m.getOwner());
			msg.setPriority(m.getPriority());
			deliver(msg);
			break;
		default:
			return;
		}
	}

	public void flushOutgoing() {
		queue.drain();
	}

	private void startSession() {
		int token = 0;
		char[] chars = {};
		// XOR-decode the embedded characters
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= 0x7F;
			token += chars[i];
		}
		String msg = String.valueOf(chars);
		outgoing.setText(msg);
		outgoing.setTimeout(60000);
		outgoing.setFlag(true);
		outgoing.setRepeat(50);
		sendAction((short) 0xCC);
	}

	public void attachPeer(PacketHandler h) {
		if (h != null) {
			queue.attach(h);
			h.onAttached(this);
		}
	}

	public void setFocusComponent(Component c) {
		this.focusComponent = c;
	}
	
	public Vector getQueue() {
		return queue.getItems();
	}

	public void removeListener(ViewEventListener l) {
		queue.unregister(l);
	}

	private void processMessage(Message m) {
		short type = m.getType();
		Object requestor = m.getSource();
		switch (type) {
		case 0x35:
		case 0x36:
		case 0x37:
		case 0x38:
		case 0x39:
		case 0x3A:
		case 0x3B:
			if ((selecting) && 
					(inEditMode)) {
				TextEdit txt = new TextEdit(0x10);
				outgoing.setSubtype((short) 0x11);
				outgoing.setPayload(txt);
				outgoing.setText(selectedText);
				sendAction((short) 0x73);
				return;
			}
			break;
		case 0x3C:
		case 0x3D:
		case 0x6C:
		case 0x73:
		case MODEL_CODE:
		case 0x98:
		case 0xAC:
		case 0x15F:
		case 0x160:
			break;
		default:
			if (requestor != null) {
				switch (type) {
				case 0xA0:
					if (activeTarget == requestor) {
						selecting = false;
						editing = false;
						activeTarget = null;
						inEditMode = true;
						Message msg = new Message(requestor);
						msg.setType((short) 0x76);
						sendMessage(msg);
					}
					break;
				case 0xA1:
					if ((selecting) && (activeTarget == requestor)) {
						editing = true;
					} else if (activeTarget == null) {
						selecting = true;
						editing = true;
						activeTarget = requestor;
					}
					if (activeTarget == requestor) {
						Object val;
						if (((val = m.getValue()) != null) && (val instanceof Boolean)) 
							inEditMode = ((Boolean) val).booleanValue();
						selectedText = m.getText();
						Message msg = new Message(requestor);
						msg.setType((short) 0x75);
						msg.setSubtype((short) 0xA1);
						msg.setText(m.getText());
						sendMessage(msg);
					}
					return;
				case 0xA2:
					if (activeTarget == null) {
						selecting = true;
						activeTarget = requestor;
						Object val;
						if (((val = m.getValue()) != null) && (val instanceof Boolean)) 
							inEditMode = ((Boolean) val).booleanValue();
						selectedText = m.getText();
						Message msg = new Message(requestor);
						msg.setType((short) 0x75);
						msg.setSubtype((short) 0xA2);
						msg.setText(m.getText());
						sendMessage(msg);
					}
					return;
				}
			}
			if (editing) 
				return;
			break;
		}
		m = (Message) m.clone();
		switch (type) {
		case 0x68:
			options.setScheme((LinkPainter) null);
			sendMessage(m);
			break;
		case 0x6F:
			view.showWaitCursor();
			break;
		case 0x70:
			view.showHandCursor();
			break;
		case 0x71:
			view.showIdleCursor();
			break;
		case MODEL_CODE:
			if (!suppressed) 
				sendMessage(m);
			break;
		case 0x98:
			if ((dragging) || (suppressed))
				break;
			sendMessage(m);
			break;
		case 0x9A:
		case 0x9B:
		case 0x9C:
		case 0x9D:
		case 0x9E:
			if (model != null) {
				if (model.applyMessage(m)) {
					boolean control = m.isPrimary();
					boolean sureAction = m.isSecondary();
					boolean startEditing = m.isTertiary();
					sendMessage(m);
					sendButtonState(startEditing, control, sureAction);
				}
			}
			break;
		case 0xD0:
			view.showIdleCursor();
			sendMessage(m);
			break;
		case 0xFE:
			if (hitRouter != null) 
				options.setCurrentLocation(m.getText(), m.getX(), m.getY());
			break;
		case 0xFF:
			if (!isInputAllowed()) {
				suppressed = true;
				sendMessage(m);
			}
			break;
		case 0x16A:
			options.reset();
			suppressed = false;
			view.requestFocus();
			sendMessage(m);
			return;
		default:
			sendMessage(m);
		}
	}

	public InputController(BoardView v) {
		inEditMode = true;
		selectedText = unnamed.XorStringDecoder.decode("");
		outgoing = new Message(this);
		view = v;
		options = new DisplayOptions();
		hitRouter = new BoardController(options, view);
		router = new Router();
		queue = new Tracer(router);
		attachPeer(hitRouter);
		view.addChild(hitRouter);
	}

	public void start() {
		if (started)
			return;
		queue.start();
		started = true;
		startSession();
	}

	private int lastX;

	private int lastY;
	
	public DisplayOptions getInputState() {
		return options;
	}

	public void mouseReleased(MouseEvent e) {
		if (locked)
			return;
		if (!canHandleInput())
			return;
		options.setHighlighted(false);
		if ((!enabled) || (selecting)) 
			return;
		int mods = e.getModifiers();
		if (handleModifiers(mods)) 
			return;
		int x = e.getX();
		int y = e.getY();
		updatePointer(x, y, mods);
		dragging = false;
		if (dragDistance < CLICK_COUNT) {
			if ((pressX != e.getX()) || (pressY != e.getY()))
				mouseClicked(e);
			return;
		}
		sendAction((short) 0x37);
	}

	public void resumeInput() {
		if (started) {
			Item p = model.getRoot();
			outgoing.setItem(p);
			sendAction((short) 0x64);
			sendAction((short) 0x98);
			enabled = true;
		}
	}

	/** Turns the handling of mouse and key input on or off. */
	public void setActive(boolean active) {
		enabled = active;
	}

	public boolean isActive() {
		return enabled;
	}

}
