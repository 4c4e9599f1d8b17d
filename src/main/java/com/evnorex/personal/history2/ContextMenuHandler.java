package com.evnorex.personal.history2;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarEventListener;
import com.evnorex.calendar.CalendarPanel;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

final public class ContextMenuHandler implements CalendarEventListener, ActionListener {
    private static final int SELECTED_SOME = 1;
    private static final int SELECTED_NONE = 0;
    private LocaleStrings strings = LocaleStrings.getInstance();
    private MainWindow panel;
    private Calendar calendar;
    JPopupMenu menu = null;
    List selectedItems = null;
    private String addLabel;
    private String removeLabel;
    private static final int SELECTED_ALL = 2;
    private CalendarPanel host;
    private OutlinePanel actions;


    /**
     * Checks the current selection rather than the given list.
     */
    private boolean allUnlocked(List p) {
        if (selectedItems.size()==0) return false;
        for (int i = 0; i<selectedItems.size(); i++) {
            if (((TimeSlot) selectedItems.get(i)).isAllDay())
                return false;
        }
        return true;
    }

    private boolean allMatchKey(Value host, List items) {
        for (int i = 0; i<items.size(); i++) {
            TimeSlot slot = (TimeSlot) items.get(i);
            if (slot.getAssignee() == null)
                return false;
            if (!slot.getAssignee().toString().equals(host.toString()))
                return false;
        }
        return true;
    }

    private int selectionState(List p) {
        boolean foundSingle = false;
        boolean foundRecurring = false;
        for (int i = 0; i<p.size(); i++) {
            TimeSlot c = (TimeSlot) p.get(i);
            if (c.isRecurring())
                foundRecurring = true;
            else
                foundSingle = true;
        }
        if (foundRecurring && foundSingle)
            return SELECTED_ALL;
        if (foundRecurring)
            return SELECTED_SOME;
        return SELECTED_NONE;
    }

    public ContextMenuHandler(MainWindow panel, OutlinePanel actions) {
        super();
        this.panel = panel;
        this.actions = actions;
        host = actions.getTree();
        host.addListener(this);
    }

    @Override
    public void onMouseOver(MouseEvent e, List p) {
        selectedItems = new ArrayList();
        selectedItems.addAll(p);
        calendar = host.getCalendarAt(e.getPoint());
        removeLabel = XorStringDecoder.decode("");
        addLabel = XorStringDecoder.decode("");
        Item doc = panel.getDocumentContext();
        if (menu != null)
            menu.setVisible(false);
        menu = new JPopupMenu();
        addMenuItem(menu, false, 0, strings.getText(XorStringDecoder.decode("")), true);
        boolean linkToPageMatches = allMatchKey(doc.getId(), selectedItems);
        addMenuItem(menu, false, 0, strings.getText(XorStringDecoder.decode("")),
                selectedItems.size()==1);
        if (selectedItems.size()<=1)
            addMenuItem(menu, false, 0, strings
                    .getText(XorStringDecoder.decode("")), selectedItems.size()==1);
        else
            addMenuItem(menu, false, 0, strings.getText(XorStringDecoder.decode("")), true);
        if (!(selectedItems.size()<=0) && !ValueUtil.isNotBoolean(doc.getId())) {
            menu.addSeparator();
            if (linkToPageMatches) {
                addLabel = strings.getText(XorStringDecoder.decode(""));
                addLabel = addLabel.replace(XorStringDecoder.decode(""),doc.getName());
                addMenuItem(menu, false, 0, addLabel, true);
            } else {
                removeLabel = strings.getText(XorStringDecoder.decode(""));
                removeLabel = removeLabel.replace(XorStringDecoder.decode(""),doc.getName());
                addMenuItem(menu, false, 0, removeLabel, true);
            }
        }
        int state = selectionState(selectedItems);
        boolean unchecked = allUnlocked(selectedItems);
        menu.addSeparator();
        addMenuItem(menu, true, state, strings.getText(XorStringDecoder.decode("")), unchecked);
        int offset = 0;
        if (host.getHoveredCell()!=null
                && host.getViewMode()==0)
            offset = host.getHoveredCell().getBounds().height;
        actions.header.refreshState();
        menu.pack();
        menu.show(host, e.getX(), e.getY()+offset);
    }

    @Override
    public void onEventSelected(CalendarEvent e) {
        if (e==null)
            ReminderDialog2.openFor(panel, (Calendar) null);
    }

    @Override
    public void onDateSelected(GregorianCalendar gc) {
    }

    @Override
    public void onEventDrag(CalendarEvent event, MouseEvent e) {
    }

    protected void addMenuItem(JPopupMenu m, boolean checkBox, int state,
            String name, boolean enabled) {
        boolean checked = false;
        if (state==SELECTED_SOME)
            checked = true;
        JMenuItem m1 = null;
        if (checkBox)
            m1 = new JCheckBoxMenuItem(name, checked);
        else
            m1 = new JMenuItem(name);
        m.add(m1);
        m1.setEnabled(enabled);
        m1.addActionListener(this);
    }

    private void deleteSelected(ActionEvent e) {
        boolean allRecurring = false;
        for (int i = 0; i<selectedItems.size(); i++) {
            TimeSlot c = (TimeSlot) selectedItems.get(i);
            if (!c.isRecurring()) {
                allRecurring = false;
                break;
            }
            allRecurring = true;
        }
        for (int i = 0; i<selectedItems.size(); i++) {
            TimeSlot cal = (TimeSlot) selectedItems.get(i);
            if (allRecurring || !cal.isRecurring())
                actions.toggleState(cal);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Item doc = panel.getDocumentContext();
        if (e.getActionCommand().equals(strings.getText(XorStringDecoder.decode("")))) {
            ReminderDialog2.open(doc.getId(), panel, calendar);
        } else if (e.getActionCommand().equals(
                strings.getText(XorStringDecoder.decode(""))))
            ReminderDialog2
                    .openOrFocus(panel, (TimeSlot) selectedItems.get(0));
        else if (e.getActionCommand().equals(
                strings.getText(XorStringDecoder.decode("")))
                || e.getActionCommand().equals(
                        strings.getText(XorStringDecoder.decode("")))) {
            actions.deleteItems(selectedItems);
        } else if (e.getActionCommand().equals(
                strings.getText(XorStringDecoder.decode("")))) {
            deleteSelected(e);
        } else if (e.getActionCommand().equals(removeLabel)) {
            for (int i = 0; i<selectedItems.size(); i++) {
                actions.linkTo(doc.getId(), (TimeSlot) selectedItems.get(i));
            }
        } else if (e.getActionCommand().equals(addLabel)) {
            for (int i = 0; i<selectedItems.size(); i++) {
                actions.moveNode(doc.getId(), ((TimeSlot) selectedItems.get(i)).getAccount());
            }
        }
        host.clearEvents();
    }

}
