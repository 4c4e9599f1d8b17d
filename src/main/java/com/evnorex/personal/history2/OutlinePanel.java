package com.evnorex.personal.history2;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarEventListener;
import com.evnorex.calendar.CalendarPanel;
import com.evnorex.calendar.EventProvider;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.XorStringDecoder;

public final class OutlinePanel extends JPanel implements EventProvider,
		CalendarEventListener, KeyListener {
	public CalendarPanel tree;

	private MainWindow window;

	ReminderToolBar header;

	@Override
	public void onEventDrag(CalendarEvent event, MouseEvent e) {
		TimeSlot slot = (TimeSlot) event;
		if (e != null) {
			if (slot.getAssignee() != null) {
				if (!slot.getAssignee().equals(
						((MainWindow) Launcher.getMainWindow()).getInitialNode())) {
					((MainWindow) Launcher.getMainWindow()).openLocation(slot.getAssignee());
				}
			}
		}
		header.refreshState();
	}

	private Value selected = null;

	public Value getSelected() {
		return selected;
	}

	@Override
	public void keyPressed(KeyEvent key) {
	}

	public void deleteSelection() {
		deleteItems((List<TimeSlot>) null);
	}

	public void clearCalendar() {
		ReminderDialog2.openFor(window, (Calendar) null);
	}

	@Override
	public void onEventSelected(CalendarEvent event) {
		if (event == null) {
			return;
		}
		TimeSlot slot = new ModelFacade(window).getInfo((Value) event.getKey());
		ReminderDialog2.openOrFocus(window, slot);
	}

	@Override
	public void onDateSelected(GregorianCalendar date) {
		tree.setDate(date);
	}

	public void refreshView() {
		EventListDialog.refreshAll();
	}

	static final String DECODED_TEXT = XorStringDecoder.decode("");

	public void refresh() {
		if (!window.hasDocument()) {
			return;
		}
		tree.rebuildCells();
		tree.repaint();
		this.header.refreshState();

		EventListDialog.refreshAll();
	}

	public void deleteItems(List<TimeSlot> items) {
		ModelFacade facade = new ModelFacade(window);
		boolean removed;
		if (items == null) {
			removed = facade.updateAll(tree.getEvents().toArray(
					new TimeSlot[tree.getEvents().size()]), true);
		} else {
			removed = facade.updateAll(items.toArray(new TimeSlot[items.size()]), true);
		}
		if (removed) {
			tree.clearEvents();
		}
	}

	public MainWindow getWindow() {
		return window;
	}

	public OutlinePanel(MainWindow window) {
		super();
		this.window = window;
		tree = new CalendarPanel();
		tree.setYear(2);
		tree.setCompactLayout(false);
		tree.setFlags(true, true);
		tree.setShowHeaders(true);
		tree.addRepository(this);
		tree.addListener(this);

		tree.setFocusable(true);
		tree.addKeyListener(this);

		setLayout(new BorderLayout());
		add(new JScrollPane(tree), XorStringDecoder.decode(""));

		header = new ReminderToolBar(this, window);
		add(header, XorStringDecoder.decode(""));

		new ContextMenuHandler(window, this);
	}

	public void toggleState(TimeSlot slot) {
		new ModelFacade(window);
		TimeSlot copy = slot;
		if (slot.getKindValue() == 3) {
			copy.setKind(0);
		} else {
			copy.setKind(3);
		}
		copy.refreshAccount();
	}

	/**
	 * @see com.evnorex.calendar.EventProvider#getEvents(Calendar, boolean)
	 */
	@Override
	public Vector<TimeSlot> getEvents(Calendar date, boolean aSort) {
		if (!window.hasDocument()) {
			return new Vector<TimeSlot>();
		}
		List events = new ModelFacade(window).listForDay(date, aSort);
		if (events != null) {
			Collections.sort(events, new ReminderComparator());
		}
		Vector result = null;
		if (events != null) {
			result = new Vector(Arrays.asList(events.toArray()));
		} else {
			result = new Vector();
		}
		return result;
	}

	public void removeItem(TimeSlot slot) {
		new ModelFacade(window).checkFlag(slot, true);
		refresh();
	}

	@Override
	public void keyTyped(KeyEvent key) {
	}

	@Override
	public void onMouseOver(MouseEvent e, List aOver) {
	}

	public void linkTo(Value value, TimeSlot slot) {
		if (slot.getAssignee() != null) {
			if (slot.getAssignee().toString().equals(value.toString())) {
				return;
			}
		}
		new ModelFacade(window);
		CacheWriter writer = window.getSession().getModelMutator();
		if (slot.getAssignee() != null) {
			moveNode(value, slot.getAccount());
		}
		writer.linkTasks(value, slot.getAccount());
		slot.setAssignee(value);
	}

	@Override
	public void keyReleased(KeyEvent key) {
		if (key.getKeyCode() == KeyEvent.VK_DELETE) {
			deleteSelection();
		}
	}

	public void moveNode(Value realist, Value timeslot) {
		ModelFacade facade = new ModelFacade(window);
		window.getSession().getModelMutator()
				.linkValues(realist, timeslot);
		TimeSlot slot = facade.getInfo(timeslot);
		slot.setAssignee((Value) null);
	}

	public CalendarPanel getTree() {
		return tree;
	}

	public void setSelected(Value v) {
		if (!window.hasDocument()) {
			return;
		}
		selected = v;
		this.header.refreshState();
		tree.repaint();
	}
}
