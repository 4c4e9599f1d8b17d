package com.evnorex.personal.history2;

import com.evnorex.id.Value;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Dialog listing reminders, letting the user snooze or remove them.
 * Only one instance exists at a time (see show()).
 */
public final class ReminderDialog extends JDialog implements ActionListener {
	private JButton removeButton;

	private static final String[] delayOptions;
	private Container contentPane;
	private JButton snoozeAllButton;
	
	private static ReminderDialog instance = null;

	private JButton selectAllButton;
	private static final LocaleStrings messages = LocaleStrings.getInstance();
	private OutlinePanel listener;
	private JComboBox delayCombo;
	private static final int HGAP = 5, VGAP = 5;

	private MainWindow mainWindow;
	private static boolean forcedMode = false;
	private JPanel contentPanel;
	
	private HistoryTable table;

	private JButton snoozeButton;
	
	static {
		delayOptions = new String[] {
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode("")),
			messages.getText(unnamed.XorStringDecoder.decode(""))
		};
	}
	
	private void snoozeRows(boolean snoozeAll) {
		ModelFacade mf = new ModelFacade(mainWindow);
		TimeSlot[] timeslots = table.getEntries();
		int[] rows;
		
		if (snoozeAll) {
			// get all rows
			rows = new int[table.getRowCount()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = i;
			}
		} else {
			rows = table.getSelectedRows();
		}

		// snooze period in milliseconds
		long minutes = 60000L;
		int index;

		if ((index = delayCombo.getSelectedIndex()) == 0) {
			minutes = minutes * 5;
		} else if (index == 1) {
			minutes = minutes * 15;
		} else if (index == 2) {
			minutes = minutes * 30;
		} else if (index == 3) {
			minutes = minutes * 60;
		} else if (index == 4) {
			minutes = minutes * 120;
		} else if (index == 5) {
			minutes = minutes * 240;
		} else if (index == 6) {
			minutes = minutes * 480;
		} else if (index == 7) {
			minutes = minutes * 1440;
		} else if (index == 8) {
			minutes = minutes * 2880;
		} else if (index == 9) {
			minutes = minutes * 4320;
		} else if (index == 10) {
			minutes = minutes * 5760;
		}

		// change the time
		minutes += Calendar.getInstance().getTimeInMillis();

		GregorianCalendar newEndTime = new GregorianCalendar();
		newEndTime.setTimeInMillis(minutes);
		
		List<TimeSlot> slots = new ArrayList<TimeSlot>();
		
		for (int i = 0; i < rows.length; i++) {
			TimeSlot timeSlot = timeslots[rows[i]];
			boolean matchFound = false;
			Value a = timeSlot.getAccount();
			
			for (int k = 0; k < slots.size(); k++) {
				Value b = slots.get(k).getAccount();

				if (a.equals(b)) {
					matchFound = true;
					break;
				}
			}
			
			if (!matchFound) {
				slots.add(timeSlot);
			}
		}
		
		for (int i = 0; i < slots.size(); i++) {
			TimeSlot timeSlot = slots.get(i);
			timeSlot.setTimeField(newEndTime.getTime());
			mf.getNode(timeSlot);
		}

		// display the items
		refresh();
	}

	public void refresh() {
		if (SwingUtilities.isEventDispatchThread()) {
			table.setEntries((List<TimeSlot>)null);
			EventListDialog.refreshAll();
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}
	
	private ReminderDialog() {
		
	}
	
	public JPanel getContentPanel() {
		return contentPanel;
	}

	protected void setButtonsEnabled(boolean b) {
		removeButton.setEnabled(b);
		snoozeButton.setEnabled(b);
	}

	public static ReminderDialog show(MainWindow mainWindow, OutlinePanel cal) {
		if (DialogHelper.isNativeMode() && mainWindow.isClosing() && forcedMode == false) {
			instance = null;
			forcedMode = true;
		} else if (forcedMode && !mainWindow.isClosing()) {
			instance = null;
			forcedMode = false;
		}
		
		if (instance != null) {
			instance.setVisible(false);
			instance.mainWindow = mainWindow;
			instance.listener = cal;
		} else {
			if (DialogHelper.isNativeMode() && mainWindow.isClosing()) {
				instance = new ReminderDialog(); // there can be only one!
			} else {
				instance = new ReminderDialog(mainWindow); // there can be only one!
			}
			instance.init(mainWindow, cal);
		}
	
		return instance;
	}
	
	public void dispose() {
		super.dispose();
		table.disableSelectionSync();
	}
	
	public void actionPerformed(ActionEvent e) {
		TimeSlot[] timeslots = table.getEntries();
		List<TimeSlot> slots = new ArrayList<TimeSlot>();
		boolean selectAll = e.getSource().equals(selectAllButton);

		if (e.getSource().equals(snoozeButton)) {
			snoozeRows(false);
		} else if (e.getSource().equals(snoozeAllButton)) {
			snoozeRows(true);
		} else if (e.getSource().equals(removeButton)) {
			int[] rows = table.getSelectedRows();
			Hashtable<Value, Date> historyLastDates = new Hashtable<Value, Date>();
			
			for (int i = 0; i < rows.length; i++) {
				TimeSlot timeSlot = timeslots[rows[i]];
				Date max = historyLastDates.get(timeSlot.getKey());
				if (max == null || timeSlot.getDeadline().after(max)) {
					max = new Date(timeSlot.getDeadline().getTime() + 1);
					historyLastDates.put(timeSlot.getAccount(), max);
				}
			}
			
			// collect all items whose deadline is not after the latest selected one for their key
			for (TimeSlot timeSlot : timeslots) {
				Date max = historyLastDates.get(timeSlot.getKey());
				
				if (max != null) {
					if (timeSlot.getDeadline().getTime() <= max.getTime()) {
						slots.add(timeSlot);
					}
				}
			}
		} else if (selectAll) {
			for (int i = 0; i < timeslots.length; i++) {
				slots.add(timeslots[i]);
			}
		} else {
			return;
		}
		
		applyChanges(slots, selectAll);
		
		// disable the buttons until a new selection is made
		setButtonsEnabled(false);

		listener.refresh();
	}

	public void centerOnOwner() {
		// move in the owners dim..
		Dimension owner = new Dimension(mainWindow.getWidth(), mainWindow.getHeight());
		int x = mainWindow.getX() + (int)(owner.getWidth() - this.getWidth());
		int y = mainWindow.getY() + (int)(((owner.getHeight() - this.getHeight()) / 2));
		x = (int)(x - (owner.getWidth() - this.getWidth()) / 2);
		this.setLocation(x, y);
		DialogPlacer.place(this);
	}
	
	public OutlinePanel getListener() {
		return listener;
	}
	
	private void applyChanges(List<TimeSlot> slots, boolean all) {
		EntryIndex idx = EntryIndex.getInstance(mainWindow.getSession().getBrainDatabase());
		idx.dismiss(slots, all);
		refresh();
	}

	private ReminderDialog(MainWindow mainWindow) {
		super(mainWindow.getOwnerFrame());
	}
	
	private void init(MainWindow mainWindow, OutlinePanel cal) {
		this.mainWindow = mainWindow;
		this.listener = cal;
		contentPane = this.getContentPane();
		contentPane.setLayout(new BorderLayout(HGAP, VGAP));
		contentPanel = new JPanel(new BorderLayout(HGAP, VGAP));
		JPanel southPanel = new JPanel(new BorderLayout(HGAP, VGAP));
		JPanel southWestPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		table = new HistoryTable(mainWindow, this);
		table.setShowGrid(false);
		table.setBorder(new EmptyBorder(20, 20, 20, 20));
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane sp = new JScrollPane(table);
		contentPanel.add(sp, unnamed.XorStringDecoder.decode(""));

		selectAllButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		removeButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		removeButton.setEnabled(false);
		
		southPanel.add(selectAllButton, unnamed.XorStringDecoder.decode(""));
		southPanel.add(removeButton, unnamed.XorStringDecoder.decode(""));
		southPanel.add(Box.createRigidArea(new Dimension(0, 5)), unnamed.XorStringDecoder.decode(""));

		JLabel delayLabel = new JLabel(messages.getText(unnamed.XorStringDecoder.decode("")));
		delayCombo = new JComboBox(delayOptions);
		snoozeButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		snoozeButton.setEnabled(false);
		snoozeAllButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		selectAllButton.addActionListener(this);
		removeButton.addActionListener(this);
		snoozeButton.addActionListener(this);
		snoozeAllButton.addActionListener(this);
		
		southWestPanel.add(delayLabel);
		southWestPanel.add(Box.createHorizontalStrut(HGAP));
		southWestPanel.add(delayCombo);
		southWestPanel.add(Box.createHorizontalStrut(HGAP));
		southWestPanel.add(snoozeButton);
		southWestPanel.add(Box.createHorizontalStrut(HGAP));
		southWestPanel.add(snoozeAllButton);

		JPanel southHolder = new JPanel(new BorderLayout(HGAP, VGAP));
		southHolder.add(southPanel, unnamed.XorStringDecoder.decode(""));
		southHolder.add(southWestPanel, unnamed.XorStringDecoder.decode(""));
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(contentPanel, unnamed.XorStringDecoder.decode(""));
		tablePanel.add(southHolder, unnamed.XorStringDecoder.decode(""));
		contentPane.add(tablePanel, unnamed.XorStringDecoder.decode(""));

		contentPane.add(Box.createRigidArea(new Dimension(HGAP, VGAP)), unnamed.XorStringDecoder.decode(""));
		contentPane.add(Box.createRigidArea(new Dimension(HGAP, VGAP)), unnamed.XorStringDecoder.decode(""));
		contentPane.add(Box.createRigidArea(new Dimension(HGAP, VGAP)), unnamed.XorStringDecoder.decode(""));
		contentPane.add(Box.createRigidArea(new Dimension(HGAP, VGAP)), unnamed.XorStringDecoder.decode(""));

		setTitle(messages.getText(unnamed.XorStringDecoder.decode("")));
		setSize(new Dimension(600, 200));
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}
}
