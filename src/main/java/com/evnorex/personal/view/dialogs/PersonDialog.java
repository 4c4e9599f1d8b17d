package com.evnorex.personal.view.dialogs;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarEventListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.sync2.AccountSession;
import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.servlet.cache.DialogPlacer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class PersonDialog extends EscapeDialog implements ActionListener {

	private Label lockLabel;

	private JButton cancelButton;

	private boolean cancelled = true;

	private LocaleStrings strings = LocaleStrings.getInstance();

	private JCheckBox detailsCheckBox;

	private AccountSession account;

	private JButton okButton;

	private JTextField pathField;

	private JPanel contentPanel;

	private JButton endDateButton;

	private String username;

	private GregorianCalendar endDate;

	private JCheckBox activeCheckBox;

	private GregorianCalendar startDate;

	private JButton startDateButton;

	private JCheckBox rangeCheckBox;

	private String key;

	private void showDates() {
		detailsCheckBox.setText(strings
				.getText(unnamed.XorStringDecoder.decode("")));
		startDateButton.setVisible(true);
		if (startDate == null) {
			startDate = new GregorianCalendar();
			startDate.add(Calendar.DAY_OF_YEAR, -7);
		}
		updateStartDateLabel();
		lockLabel.setVisible(true);
		endDateButton.setVisible(true);
		if (endDate == null) {
			endDate = new GregorianCalendar();
			endDate.add(Calendar.DAY_OF_YEAR, 1);
		}
		endDateButton.setText(DateUtils.formatRelativeDate(endDate
				.getTime(),
				true));
	}

	private void hideDates() {
		detailsCheckBox.setText(strings
				.getText(unnamed.XorStringDecoder.decode("")));
		startDateButton.setVisible(false);
		lockLabel.setVisible(false);
		endDateButton.setVisible(false);
	}

	protected JComponent createButtonPanel() {
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(strings
				.getText(unnamed.XorStringDecoder.decode("")));
		cancelButton = new JButton(strings
				.getText(unnamed.XorStringDecoder.decode("")));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		if (DialogHelper.isNativeMode()) {
			panel.add(cancelButton);
			panel.add(okButton);
		} else {
			panel.add(okButton);
			panel.add(cancelButton);
		}
		return panel;
	}

	public String getLastName() {
		return account.getUserInfo().lastName;
	}

	public boolean isConfirmed() {
		setVisible(true);
		return !cancelled;
	}

	public String getKey() {
		return key;
	}

	private void updateEndDateLabel() {
		endDateButton.setText(DateUtils.formatRelativeDate(endDate
				.getTime(),
				true));
	}

	public boolean isActive() {
		return activeCheckBox.isSelected();
	}

	private void updateStartDateLabel() {
		startDateButton.setText(DateUtils.formatRelativeDate(startDate
				.getTime(),
				true));
	}

	public void actionPerformed(final ActionEvent evt) {
		if (evt.getSource().equals(okButton)) {
			username = pathField.getText();
			int validate = account.validate(username,
					key);
			// 1 means the account was accepted
			if (validate != 1) {
				if (validate == 0) {
					Launcher.showMessageWithType(strings
							.getText(unnamed.XorStringDecoder.decode("")),
							strings
							.getText(unnamed.XorStringDecoder.decode("")),
							0);
				} else if (validate == -3) {
					Launcher
							.showMessageWithType(account
									.getLoginError(),
									strings
											.getText(unnamed.XorStringDecoder.decode("")),
									0);
				} else {
					String message = strings
							.getText(unnamed.XorStringDecoder.decode(""));
					message = message.replace(unnamed.XorStringDecoder.decode(""), account
							.getServerName());
					Launcher.showMessageWithType(message,
							strings
									.getText(unnamed.XorStringDecoder.decode("")),
							0);
				}
				return;
			}
			username = account.getUserInfo().username;

			cancelled = false;
			setVisible(false);
		} else if (evt.getSource().equals(cancelButton)) {
			setVisible(false);
		}
	}

	public PersonDialog(final MainWindow owner, final String _path, final String _key,
			final boolean isActive, final AccountSession acct) {
		super(owner.getOwnerFrame(), true);
		setTitle(strings.getText(unnamed.XorStringDecoder.decode("")));
		contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		account = acct;
		key = _key;
		pathField = new JTextField(_path, 35);
		pathField.setEditable(false);
		final JLabel pathLabel = new JLabel(strings
				.getText(unnamed.XorStringDecoder.decode(""))
				+ unnamed.XorStringDecoder.decode(""));
		pathLabel.setLabelFor(pathField);
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panel.add(pathLabel);
		panel.add(pathField);
		JPanel activePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		activeCheckBox = new JCheckBox(strings
				.getText(unnamed.XorStringDecoder.decode("")), isActive);
		activePanel.add(activeCheckBox);
		final JPanel rangePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		rangeCheckBox = new JCheckBox(strings
				.getText(unnamed.XorStringDecoder.decode("")), true);
		rangeCheckBox.addActionListener(new ActionListener() {
			private boolean detailsWasChecked=false;
			public void actionPerformed(final ActionEvent e) {
				if (rangeCheckBox.isSelected()) {
					detailsCheckBox.setEnabled(true);
					detailsCheckBox.setSelected(detailsWasChecked);
					if (detailsWasChecked) {
						showDates();
					}
				} else {
					detailsWasChecked = detailsCheckBox.isSelected();
					detailsCheckBox.setSelected(false);
					detailsCheckBox.setEnabled(false);
					hideDates();
				}
			}

		});
		detailsCheckBox = new JCheckBox(strings
				.getText(unnamed.XorStringDecoder.decode("")), false);
		detailsCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				if (detailsCheckBox.isSelected()) {
					showDates();
				} else {
					hideDates();
				}
			}

		});
		startDateButton = new JButton();
		startDateButton.setVisible(false);
		startDateButton.setIcon(new ImageIcon(Launcher.getResourceDir() + File.separator
				+ unnamed.XorStringDecoder.decode("")));
		startDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
		startDateButton.setHorizontalTextPosition(SwingConstants.LEFT);
		startDateButton.setFocusPainted(false);
		startDateButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				final int width = 200;
				final int height = 200;
				Point position = new Point(0, startDateButton.getHeight());
				SwingUtilities.convertPointToScreen(position, startDateButton);
				final PopupWindow popup = new PopupWindow(PersonDialog.this, position,
						width, height);
				popup.getContent().setDate(startDate);
				popup.setListener(new CalendarEventListener() {
					public void onEventDrag(final CalendarEvent evt, final MouseEvent mouse) {
					}

					public void onMouseOver(final MouseEvent mouse, final List events) {
					}

					public void onEventSelected(final CalendarEvent evt) {
					}

					public void onDateSelected(final GregorianCalendar date) {
						startDate = date;
						updateStartDateLabel();
					}
				});
				DialogPlacer.place(popup);
				popup.setVisible(true);
				updateStartDateLabel();
			}
		});
		startDateButton.setVisible(false);
		endDateButton = new JButton();
		endDateButton.setVisible(false);
		endDateButton.setIcon(new ImageIcon(Launcher.getResourceDir() + File.separator
				+ unnamed.XorStringDecoder.decode("")));
		endDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
		endDateButton.setHorizontalTextPosition(SwingConstants.LEFT);
		endDateButton.setFocusPainted(false);
		endDateButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				final int width = 200;
				final int height = 200;
				Point position = new Point(0, endDateButton.getHeight());
				SwingUtilities.convertPointToScreen(position, endDateButton);
				final PopupWindow popup = new PopupWindow(PersonDialog.this, position,
						width, height);
				popup.getContent().setDate(endDate);
				popup.setListener(new CalendarEventListener() {
					public void onEventDrag(final CalendarEvent evt, final MouseEvent mouse) {
					}

					public void onDateSelected(final GregorianCalendar date) {
						endDate = date;
						updateEndDateLabel();
					}

					public void onMouseOver(final MouseEvent mouse, final List events) {
					}

					public void onEventSelected(final CalendarEvent evt) {
					}
				});
				DialogPlacer.place(popup);
				popup.setVisible(true);
				updateEndDateLabel();
			}
		});
		endDateButton.setVisible(false);
		rangePanel.add(rangeCheckBox);
		rangePanel.add(detailsCheckBox);
		rangePanel.add(startDateButton);
		lockLabel = new Label(strings.getText(unnamed.XorStringDecoder.decode("")));
		lockLabel.setVisible(false);
		rangePanel.add(lockLabel);
		rangePanel.add(endDateButton);
		final JComponent buttons = createButtonPanel();
		String dateStr = null;
		Date syncDate = DatabaseSyncer.lastSyncDate(owner.getSession().getThoughtModel());
		if (syncDate != null) {
			dateStr = DateUtils.formatRelativeDateTime(syncDate, true);
		} else {
			dateStr = strings.getText(unnamed.XorStringDecoder.decode(""));
		}
		JLabel syncCaption = new JLabel(strings
				.getText(unnamed.XorStringDecoder.decode(""))
				+ unnamed.XorStringDecoder.decode(""));
		JPanel syncCaptionPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		syncCaptionPanel.add(syncCaption);
		JLabel syncLabel = new JLabel(dateStr);
		syncCaptionPanel.add(syncLabel);
		String lockStr = strings.getText(unnamed.XorStringDecoder.decode(""));
		lockStr = lockStr + unnamed.XorStringDecoder.decode("") + ClientInfo.getVersionInfo();
		final JLabel lockLabel = new JLabel(lockStr);
		final JPanel lockPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		lockPanel.add(lockLabel);
		contentPanel.add(Box.createVerticalStrut(10));
		contentPanel.add(syncCaptionPanel);
		contentPanel.add(panel);
		contentPanel.add(activePanel);
		contentPanel.add(rangePanel);
		contentPanel.add(lockPanel);
		contentPanel.add(buttons);
		setContentPane(contentPanel);
		pack();
		Dimension pathSize;
		pathSize = pathField.getSize();
		syncLabel.setPreferredSize(pathSize);
		syncLabel.setMinimumSize(pathSize);
		syncLabel.setMaximumSize(pathSize);
		syncLabel.setSize(pathSize);

		if (cancelButton.getSize().width > okButton.getSize().getWidth()) {
			pathSize = cancelButton.getPreferredSize();
			okButton.setPreferredSize(pathSize);
			okButton.setMinimumSize(pathSize);
			okButton.setMaximumSize(pathSize);
			okButton.setSize(pathSize);
		} else {
			pathSize = okButton.getPreferredSize();
			cancelButton.setPreferredSize(pathSize);
			cancelButton.setMinimumSize(pathSize);
			cancelButton.setMaximumSize(pathSize);
			cancelButton.setSize(pathSize);
		}
		pack();
		setLocationRelativeTo(owner);
	}

	public String getGuid() {
		return account.getUserInfo().guid;
	}

	public Date getStartDate() {
		if (startDate == null) {
			return null;
		}
		return startDate.getTime();
	}

	public String getFirstName() {
		return account.getUserInfo().firstName;
	}

	public boolean isRangeEnabled() {
		return rangeCheckBox.isSelected();
	}

	public Date getEndDate() {
		if (endDate == null) {
			return null;
		}
		return endDate.getTime();
	}

	public String initKeyBindings() {
		return username;
	}

}
