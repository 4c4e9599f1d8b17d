package com.evnorex.personal.history2;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.id.Value;
import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarEventListener;
import com.evnorex.calendar.PopupWindow;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.commons.c.k;

import unnamed.XorStringDecoder;

public final class ReminderDialog2 extends JDialog implements ActionListener, KeyListener, MouseListener,
      WindowFocusListener, FocusListener {

   private static final LocaleStrings localizer = LocaleStrings.getInstance();

   private static final int maxSuggestionRows = 5;

   private static Hashtable openDialogs;

   private final String[] percentLabels = new String[] { XorStringDecoder.decode(""),
      XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
      XorStringDecoder.decode("") };

   private static final String[] repeatLabels = new String[] { ReminderDialog2.localizer.getText(XorStringDecoder.decode("")),
         ReminderDialog2.localizer.getText(XorStringDecoder.decode("")),
         ReminderDialog2.localizer.getText(XorStringDecoder.decode("")),
         ReminderDialog2.localizer.getText(XorStringDecoder.decode("")),
         ReminderDialog2.localizer.getText(XorStringDecoder.decode("")) };

   private static final int defaultRepeatType = 1;

   private static final String[] reminderUnitLabels = new String[] {
      ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), ReminderDialog2.localizer.getText(XorStringDecoder.decode("")),
      ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), ReminderDialog2.localizer.getText(XorStringDecoder.decode("")) };

   static {
      ReminderDialog2.openDialogs = new Hashtable();
   }

   private TimeSlot model;

   private JTextField titleField;

   private JTextField locationField;

   private JPanel datePanel;

   private JPanel detailsPanel;

   private JLabel rangeLabel;

   private JTextField reminderMinutesField;

   private JCheckBox reminderBox;

   private JComboBox reminderUnitCombo;

   private JLabel timeHintLabel;

   private boolean popupClosing;

   private JComboBox percentCombo;

   private JButton okButton;

   private JButton cancelButton;

   private JLabel dateHintLabel;

   private JLabel weeklyHintLabel;

   private JLabel intervalHintLabel;

   private JLabel monthlyHintLabel;

   private JLabel yearlyHintLabel;

   private JComboBox repeatCombo;

   private JPanel rangePanel;

   private JComboBox dayNumberCombo;

   private JRadioButton oneTimeButton;

   private JRadioButton intervalRadio;

   private JRadioButton monthlyRadio;

   private JTextField intervalField;

   private JTextField monthlyDateField;

   private JCheckBox sundayBox;

   private JCheckBox mondayBox;

   private JCheckBox tuesdayBox;

   private JCheckBox wednesdayBox;

   private JCheckBox thursdayBox;

   private JCheckBox fridayBox;

   private JCheckBox saturdayBox;

   private JRadioButton recurringButton;

   private JRadioButton nonRecurringButton;

   private MainWindow owner;

   private Calendar lastStart;

   String[] suggestions;

   private String lastReminderText;

   JList suggestionList;

   JPanel suggestionPanel;

   private JTextField startDateField;

   private JTextField endDateField;

   @Override
   public void windowLostFocus(WindowEvent e) {
      if (e.getSource().equals(suggestionWindow)) {
         if (suggestionWindow != null) {
            suggestionWindow.dispose();
         }
         suggestionWindow = null;
      }
   }

   private JTextField endTimeField;

   private JCheckBox allDayBox;

   private JPanel patternPanel;

   private JPanel weeklyPanel;

   private JPanel monthlyPanel;

   private JPanel repeatDayPanel;

   GridBagConstraints detailsRowConstraints;

   GridBagConstraints patternRowConstraints;

   GridBagConstraints weeklyRowConstraints;

   private PopupWindow calendarPopup;

   private JTextArea noteArea;

   private JRadioButton normalPriorityButton;

   private JRadioButton lowPriorityButton;

   private JRadioButton highPriorityButton;

   private JLabel conflictLabel;

   private JTextField startTimeField;

   JWindow suggestionWindow;

   private boolean validateInput() {
      Calendar startCal;
      try {
         startCal = DateUtils.parseDate(startDateField.getText());
      } catch (final ParseException e1) {
         Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));

         return false;
      }

      try {
         startCal = DateUtils.applyTime(startCal, startTimeField.getText());
      } catch (final ParseException e1) {
         Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
         return false;
      }

      Calendar end;
      try {
         end = DateUtils.parseDate(endDateField.getText());
      } catch (final ParseException e1) {
         Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
         return false;
      }
      try {
         end = DateUtils.applyTime(end, endTimeField.getText());
      } catch (final ParseException e1) {
         Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
         return false;
      }

      if (startCal.getTimeInMillis() > end.getTimeInMillis()) {
         Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
         return false;
      }
      model.setCurrentTime(startCal.getTime(), true);
      model.setStartTime(end.getTime());
      model.setAllDay(allDayBox.isSelected());
      if (intervalRadio.isSelected()) {
         final String value = intervalField.getText();
         if (!k.I(value) || (value.trim().equals(XorStringDecoder.decode(""))) || (Integer.parseInt(value) < 0)) {
            Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
            return false;
         }
      } else if (monthlyRadio.isSelected()) {
         try {
            model.setDayEnd(DateUtils.parseDate(monthlyDateField.getText()).getTime());
         } catch (final ParseException e) {
            Launcher.showDefaultMessage(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
            return false;
         }
      }
      return true;
   }

   private boolean sameDay() {
      final Calendar start = startCalendar();
      final Calendar end = endCalendar();
      final boolean same = start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
            && start.get(Calendar.MONTH) == end.get(Calendar.MONTH)
            && start.get(Calendar.DATE) == end.get(Calendar.DATE);
      return same;
   }

   private void applyStartTime(String value) {
      startTimeField.setText(value);
      syncEndFields();
      lastStart = startCalendar();
   }

   private void buildLayout() {
      final GridBagLayout gridbag = new GridBagLayout();

      final JPanel contentPanel = new JPanel(new BorderLayout(1, 5));
      detailsPanel = new JPanel(gridbag);

      final JPanel metaPanel = new JPanel(gridbag);

      final JPanel buttonPanel = new JPanel(new BorderLayout(1, 5));
      Font f = contentPanel.getFont();
      Font bFont = contentPanel.getFont();
      try {
         if (f.getSize() < 12) {
            f = f.deriveFont(12f);
         }
         bFont = f.deriveFont(Font.BOLD);
      } catch (final Exception e) {
         e.printStackTrace();
      }
      detailsPanel.setFont(f);
      final TitledBorder border = new TitledBorder(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final TitledBorder border2 = new TitledBorder(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));

      border.setTitleFont(f);
      border2.setTitleFont(f);
      detailsPanel.setBorder(border);
      metaPanel.setBorder(border2);
      final GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(2, 7, 2, 7);

      final JLabel l_title = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_date = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_location = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_repeat = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_more = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_remind = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final JLabel l_priority = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      l_title.setFont(bFont);
      l_date.setFont(bFont);
      l_location.setFont(bFont);
      l_repeat.setFont(bFont);
      l_more.setFont(bFont);
      l_remind.setFont(bFont);
      l_priority.setFont(bFont);
      dateHintLabel.setFont(bFont);
      timeHintLabel.setFont(bFont);

      datePanel = new JPanel(new BorderLayout());

      titleField = new JTextField(50);
      rangePanel = buildRangePanel();
      datePanel.add(rangePanel, XorStringDecoder.decode(""));
      repeatCombo = new JComboBox(ReminderDialog2.repeatLabels);
      repeatCombo.setSelectedIndex(model.getStatus());

      String conflictText = ReminderDialog2.localizer.getText(XorStringDecoder.decode(""));
      conflictText = conflictText.replace(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
      conflictLabel = new JLabel(conflictText);
      datePanel.add(conflictLabel, XorStringDecoder.decode(""));
      final JPanel repeatPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      repeatPanel.add(l_repeat);
      repeatPanel.add(repeatCombo);

      dayNumberCombo.setSelectedIndex(model.getPriorityField() - 1);
      repeatDayPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      weeklyHintLabel.setFont(f);
      intervalHintLabel.setFont(f);
      monthlyHintLabel.setFont(f);
      yearlyHintLabel.setFont(f);
      repeatDayPanel.add(dateHintLabel);
      repeatDayPanel.add(dayNumberCombo);

      repeatDayPanel.add(weeklyHintLabel);
      repeatDayPanel.add(intervalHintLabel);

      repeatDayPanel.add(monthlyHintLabel);
      repeatDayPanel.add(yearlyHintLabel);
      final JLabel timeLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      if (model.isFieldsValid() || (model.getStatus() == 0)) {
         oneTimeButton.setSelected(true);
         monthlyDateField.setText(XorStringDecoder.decode(""));
         intervalField.setText(XorStringDecoder.decode(""));
      } else {
         if (model.getIntField() >= 0) {
            intervalRadio.setSelected(true);
            monthlyDateField.setText(XorStringDecoder.decode(""));
            intervalField.setText(model.getIntField() + "");
         } else {
            monthlyRadio.setSelected(true);
            monthlyDateField.setText(DateUtils.formatRelativeDate(model.getDayEnd(), false));
            intervalField.setText(XorStringDecoder.decode(""));
         }
      }
      final JLabel l_pattern = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      oneTimeButton.setFont(f);
      intervalRadio.setFont(f);
      monthlyRadio.setFont(f);
      intervalField.setFont(f);
      monthlyDateField.setFont(f);
      timeLabel.setFont(f);

      final JPanel patternPanel2 = new JPanel(new GridBagLayout());
      final JPanel pPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      final JPanel pPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      final JPanel pPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      l_pattern.setFont(bFont);
      pPanel1.add(oneTimeButton);
      pPanel2.add(intervalRadio);
      pPanel2.add(intervalField);
      pPanel2.add(timeLabel);
      pPanel3.add(monthlyRadio);
      pPanel3.add(monthlyDateField);

      final GridBagConstraints pc = new GridBagConstraints();
      pc.fill = GridBagConstraints.BOTH;
      pc.insets = new Insets(0, 0, 0, 0);
      pc.gridx = 0;
      pc.gridy = 0;
      pc.gridwidth = 1;
      pc.ipadx = 0;
      patternPanel2.add(l_pattern, pc);
      pc.gridx = 1;
      pc.gridy = 0;
      pc.ipadx = 1;

      patternPanel2.add(pPanel1, pc);
      pc.gridx = 1;
      pc.gridy = 1;
      pc.ipadx = 1;
      patternPanel2.add(pPanel2, pc);
      pc.gridx = 1;
      pc.gridy = 2;
      pc.ipadx = 1;
      patternPanel2.add(pPanel3, pc);
      patternPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      patternPanel.add(patternPanel2);

      weeklyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      final JLabel t = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      t.setFont(bFont);
      weeklyPanel.add(t);
      sundayBox.setFont(f);
      mondayBox.setFont(f);
      tuesdayBox.setFont(f);
      wednesdayBox.setFont(f);
      thursdayBox.setFont(f);
      fridayBox.setFont(f);
      saturdayBox.setFont(f);
      sundayBox.addKeyListener(this);
      mondayBox.addKeyListener(this);
      tuesdayBox.addKeyListener(this);
      wednesdayBox.addKeyListener(this);
      thursdayBox.addKeyListener(this);
      fridayBox.addKeyListener(this);
      saturdayBox.addKeyListener(this);
      weeklyPanel.add(sundayBox);
      weeklyPanel.add(mondayBox);
      weeklyPanel.add(tuesdayBox);
      weeklyPanel.add(wednesdayBox);
      weeklyPanel.add(thursdayBox);
      weeklyPanel.add(fridayBox);
      weeklyPanel.add(saturdayBox);
      monthlyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      final JLabel mPatternLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      mPatternLabel.setFont(bFont);
      recurringButton.setFont(f);
      nonRecurringButton.setFont(f);
      monthlyPanel.add(mPatternLabel);
      monthlyPanel.add(recurringButton);
      monthlyPanel.add(nonRecurringButton);
      locationField = new JTextField(50);
      noteArea = new JTextArea(4, 1);
      ReminderDialog2.enableTabInsertion(noteArea);
      noteArea.setLineWrap(true);
      noteArea.setWrapStyleWord(true);
      final JScrollPane detailsField = new JScrollPane(noteArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      reminderMinutesField.setEnabled(false);
      reminderUnitCombo = new JComboBox(ReminderDialog2.reminderUnitLabels);
      reminderUnitCombo.setEnabled(false);
      reminderBox.setFont(f);
      final int level = model.getLevel();
      if (level == 0) {
         percentCombo.setSelectedIndex(0);
      } else if (level == 25) {
         percentCombo.setSelectedIndex(1);
      } else if (level == 50) {
         percentCombo.setSelectedIndex(2);
      } else if (level == 75) {
         percentCombo.setSelectedIndex(3);
      } else if (level == 100) {
         percentCombo.setSelectedIndex(4);
      }
      final JPanel reminderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      reminderPanel.add(reminderBox);
      reminderPanel.add(reminderMinutesField);
      reminderPanel.add(reminderUnitCombo);

      highPriorityButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), false);
      normalPriorityButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), true);
      lowPriorityButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), false);
      highPriorityButton.addKeyListener(this);
      normalPriorityButton.addKeyListener(this);
      lowPriorityButton.addKeyListener(this);
      final ButtonGroup colors = new ButtonGroup();
      colors.add(lowPriorityButton);
      colors.add(normalPriorityButton);
      colors.add(highPriorityButton);

      titleField.setFont(f);
      rangePanel.setFont(f);
      locationField.setFont(f);

      noteArea.setFont(f);
      conflictLabel.setFont(f);

      repeatCombo.setFont(f);
      updateConflictLabel();

      lowPriorityButton.setFont(f);
      normalPriorityButton.setFont(f);
      highPriorityButton.setFont(f);
      okButton.setText(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));

      if (model.getDeadline() != null) {
         final Calendar end = Calendar.getInstance();
         end.setTime(model.getDeadline());
         // the millisecond field of the reminder time holds the chosen unit
         final int unitMarker = end.get(Calendar.MILLISECOND);
         if (unitMarker != 0) {
            reminderBox.setSelected(true);
            reminderUnitCombo.setEnabled(true);
            reminderMinutesField.setEnabled(true);
            reminderMinutesField.setEditable(true);
            end.set(Calendar.MILLISECOND, 0);

            final Calendar start = Calendar.getInstance();
            start.setTime(model.getStart());
            long difference = (start.getTimeInMillis() - end.getTimeInMillis());
            difference /= 1000;
            difference /= 60;
            switch (unitMarker) {
               case 10:
                  reminderMinutesField.setText(difference + "");
                  reminderUnitCombo.setSelectedIndex(0);
                  break;
               case 11:
                  reminderMinutesField.setText(difference / 60 + "");
                  reminderUnitCombo.setSelectedIndex(1);
                  break;
               case 12:
                  reminderMinutesField.setText(difference / (60 * 24) + "");
                  reminderUnitCombo.setSelectedIndex(2);
                  break;
               case 13:
                  reminderMinutesField.setText(difference / (60 * 24 * 7) + "");
                  reminderUnitCombo.setSelectedIndex(3);
                  break;
               default:
                  reminderBox.setSelected(false);
                  break;
            }
         }
      }

      c.gridx = 0;
      c.gridy = 0;
      c.gridwidth = 1;
      c.ipadx = 1;
      detailsPanel.add(l_title, c);
      c.gridx = 1;
      c.gridy = 0;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.ipadx = 1;
      detailsPanel.add(titleField, c);
      c.gridx = 0;
      c.gridy = 1;
      c.gridwidth = 1;
      c.ipadx = 0;
      detailsPanel.add(l_date, c);
      c.gridx = 1;
      c.gridy = 1;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.ipadx = 0;
      detailsPanel.add(datePanel, c);
      c.gridx = 1;
      c.gridy = 2;
      c.gridwidth = 1;
      c.ipadx = 0;
      detailsPanel.add(repeatPanel, c);
      c.gridx = 1;
      c.gridy = 3;
      c.gridwidth = 1;
      c.ipadx = 0;
      detailsRowConstraints = (GridBagConstraints) c.clone();

      c.gridx = 1;
      c.gridy = 4;
      c.gridwidth = 1;
      c.ipadx = 0;
      weeklyRowConstraints = (GridBagConstraints) c.clone();
      c.gridx = 1;
      c.gridy = 5;
      c.gridwidth = 1;
      c.ipadx = 0;
      patternRowConstraints = (GridBagConstraints) c.clone();

      c.gridx = 0;
      c.gridy = 6;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.ipadx = 0;
      detailsPanel.add(l_location, c);
      c.gridx = 1;
      c.gridy = 6;
      c.gridwidth = GridBagConstraints.RELATIVE;
      c.ipadx = 0;
      detailsPanel.add(locationField, c);
      c.gridx = 0;
      c.gridy = 7;
      c.gridwidth = 1;
      c.ipadx = 0;
      detailsPanel.add(l_more, c);
      c.gridx = 1;
      c.gridy = 7;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.gridheight = 1;
      c.ipadx = 0;
      detailsPanel.add(detailsField, c);

      c.gridx = 0;
      c.gridy = 0;
      c.gridheight = 1;
      c.gridwidth = 1;
      c.ipadx = 0;
      metaPanel.add(l_remind, c);
      c.gridx = 1;
      c.gridy = 0;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.ipadx = 0;
      metaPanel.add(reminderPanel, c);
      c.gridx = 0;
      c.gridy = 1;
      c.gridwidth = 1;
      c.ipadx = 0;
      metaPanel.add(timeHintLabel, c);
      final JPanel p = new JPanel(new BorderLayout());

      p.add(percentCombo, XorStringDecoder.decode(""));
      c.gridx = 1;
      c.gridy = 1;
      c.gridwidth = 1;
      c.ipadx = 0;
      metaPanel.add(p, c);

      c.gridx = 0;
      c.gridy = 2;
      c.gridheight = 1;
      c.gridwidth = 1;
      c.ipadx = 0;
      c.insets = new Insets(10, 7, 0, 0);
      metaPanel.add(l_priority, c);
      c.gridx = 1;
      c.gridy = 2;
      c.gridwidth = 1;
      c.ipadx = 0;
      metaPanel.add(highPriorityButton, c);
      c.gridx = 1;
      c.gridy = 3;
      c.gridwidth = 1;
      c.ipadx = 0;
      c.insets = new Insets(0, 7, 0, 0);
      metaPanel.add(normalPriorityButton, c);
      c.gridx = 1;
      c.gridy = 4;
      c.gridwidth = 1;
      c.ipadx = 0;
      metaPanel.add(lowPriorityButton, c);

      final JPanel buttonWrapper = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

      if (DialogHelper.isNativeMode()) {
         buttonWrapper.add(cancelButton);
         buttonWrapper.add(okButton);
      } else {
         buttonWrapper.add(okButton);
         buttonWrapper.add(cancelButton, c);
      }
      final Dimension ok = okButton.getPreferredSize();
      final Dimension cancel = cancelButton.getPreferredSize();
      if (cancel.width > ok.width) {
         okButton.setPreferredSize(cancel);
         okButton.setMinimumSize(cancel);
         okButton.setMaximumSize(cancel);
      } else {
         cancelButton.setPreferredSize(ok);
         cancelButton.setMinimumSize(ok);
         cancelButton.setMaximumSize(ok);
      }

      final JPanel main = new JPanel(new BorderLayout(5, 5));
      main.add(detailsPanel, XorStringDecoder.decode(""));
      main.add(metaPanel, XorStringDecoder.decode(""));

      contentPanel.add(buttonPanel, XorStringDecoder.decode(""));
      contentPanel.add(main, XorStringDecoder.decode(""));
      contentPanel.add(buttonWrapper, XorStringDecoder.decode(""));
      getContentPane().add(contentPanel);
      startDateField.setName(XorStringDecoder.decode(""));
      endDateField.setName(XorStringDecoder.decode(""));
      monthlyDateField.setName(XorStringDecoder.decode(""));
      startDateField.addFocusListener(this);
      startTimeField.addFocusListener(this);
      endDateField.addFocusListener(this);
      endTimeField.addFocusListener(this);
      monthlyDateField.addFocusListener(this);
      allDayBox.addFocusListener(this);

      startDateField.addKeyListener(this);
      startTimeField.addKeyListener(this);
      endDateField.addKeyListener(this);
      endTimeField.addKeyListener(this);
      monthlyDateField.addKeyListener(this);

      startDateField.addMouseListener(this);
      startTimeField.addMouseListener(this);
      endDateField.addMouseListener(this);
      endTimeField.addMouseListener(this);
      monthlyDateField.addMouseListener(this);
      recurringButton.addActionListener(this);
      recurringButton.addKeyListener(this);

      monthlyRadio.addActionListener(this);
      intervalRadio.addActionListener(this);
      oneTimeButton.addActionListener(this);
      nonRecurringButton.addActionListener(this);
      nonRecurringButton.addKeyListener(this);
      repeatCombo.addActionListener(this);
      allDayBox.addActionListener(this);
      allDayBox.addKeyListener(this);
      reminderBox.addActionListener(this);
      reminderBox.addKeyListener(this);
      reminderMinutesField.addKeyListener(this);
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      refreshVisibility();
   }

   private void saveRepeatPattern() {
      String rangeKind = XorStringDecoder.decode("");
      String interval = null;
      String period = XorStringDecoder.decode("");
      int relativeNumber = dayNumberCombo.getSelectedIndex() + 1;

      if (oneTimeButton.isSelected()) {
         rangeKind = XorStringDecoder.decode("");
      } else if (intervalRadio.isSelected()) {
         interval = intervalField.getText();
      }
      if (repeatCombo.getSelectedIndex() == 0) {
         model.setDayEnd(model.getEnd());
      } else if (repeatCombo.getSelectedIndex() == 2) {
         if (sundayBox.isSelected()) {
            period += "1";
         }
         if (mondayBox.isSelected()) {
            period += "2";
         }
         if (tuesdayBox.isSelected()) {
            period += "3";
         }
         if (wednesdayBox.isSelected()) {
            period += "4";
         }
         if (thursdayBox.isSelected()) {
            period += "5";
         }
         if (fridayBox.isSelected()) {
            period += "6";
         }
         if (saturdayBox.isSelected()) {
            period += "7";
         }
         if (period.length() <= 0) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(model.getOriginalTime());
            period += cal.get(Calendar.DAY_OF_WEEK);
         }
      }
      String monthlyKind;
      if (!nonRecurringButton.isSelected() && (repeatCombo.getSelectedIndex() == 3)) {

         monthlyKind = XorStringDecoder.decode("");
      } else {
         monthlyKind = XorStringDecoder.decode("");
      }
      model.setFields(null, rangeKind, period, monthlyKind, relativeNumber + "", interval, null, null);
   }

   public static void enableTabInsertion(JTextArea area) {

      final Set<AWTKeyStroke> forwardKeys = area.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
      final Set<AWTKeyStroke> backwardKeys = area.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);

      if (forwardKeys.size() == 1 && backwardKeys.size() == 1) {
         final AWTKeyStroke forward = forwardKeys.iterator().next();
         final AWTKeyStroke backward = backwardKeys.iterator().next();

         final int forwardMods = forward.getModifiers();
         final int backwardMods = backward.getModifiers();
         final int fwdMask = InputEvent.CTRL_DOWN_MASK | InputEvent.CTRL_MASK;
         final int bckMask = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_MASK
               | InputEvent.SHIFT_MASK;

         if ((forward.getKeyCode() == KeyEvent.VK_TAB) && (forwardMods != 0) && ((forwardMods & fwdMask) == forwardMods)
               && (backward.getKeyCode() == KeyEvent.VK_TAB) && (backwardMods != 0)
               && ((backwardMods & bckMask) == backwardMods)) {

            final Set<AWTKeyStroke> newForwardKeys = new HashSet<AWTKeyStroke>(1);
            newForwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
            area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                  Collections.unmodifiableSet(newForwardKeys));

            final Set<AWTKeyStroke> newBackwardKeys = new HashSet<AWTKeyStroke>(1);
            newBackwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
                  InputEvent.SHIFT_DOWN_MASK | InputEvent.SHIFT_MASK));
            area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                  Collections.unmodifiableSet(newBackwardKeys));
         } else {
            return;
         }
      } else {
         return;
      }

      /*
       * Bind the control-modified tab key to an insertion at the caret.
       */

      final Action insertAction = new AbstractAction() {

         private static final long serialVersionUID = 1L;

         @Override
         public void actionPerformed(ActionEvent e) {
            area.insert(XorStringDecoder.decode(""), area.getCaretPosition());
         }
      };

      final InputMap input = area.getInputMap(JTextArea.WHEN_FOCUSED);
      final KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_DOWN_MASK | InputEvent.CTRL_MASK);
      input.put(tab, insertAction);
   }

   public static void open(Value node, MainWindow owner, Calendar selection) {
      final EntryIndex prefs = ModelFacade.forWindow(owner).getPrefs();
      final TimeSlot vacation = new TimeSlot(node, prefs, selection);
      final ReminderDialog2 reminderDialog = new ReminderDialog2(owner, vacation);
      reminderDialog.showDialog();
      reminderDialog.loadFrom(vacation);
   }

   @Override
   public void focusGained(FocusEvent e) {
      Object o = null;
      o = e.getSource();
      if (o.equals(startTimeField)) {
         lastStart = startCalendar();

         showSuggestions(startTimeField);
      } else if (o.equals(endTimeField)) {
         showSuggestions(endTimeField);
      } else if (o.equals(startDateField)) {
         if (e.getOppositeComponent() == null) {
            return;
         }
         lastStart = startCalendar();
         showCalendarPopup(startDateField);

         startDateField.requestFocusInWindow();

      } else if (o.equals(endDateField)) {
         if (e.getOppositeComponent() == null) {
            return;
         }
         showCalendarPopup(endDateField);

      } else if (o.equals(monthlyDateField)) {
         if (e.getOppositeComponent() == null) {
            return;
         }
         showCalendarPopup(monthlyDateField);
      } else if (o.equals(allDayBox)) {
         if (calendarPopup != null) {
            calendarPopup.setVisible(false);
         }
      }

   }

   private void toggleAllDay() {
      model.setAllDay(allDayBox.isSelected());

      if (allDayBox.isSelected()) {
         startTimeField.setVisible(false);
         endTimeField.setVisible(false);
      } else {
         startTimeField.setVisible(true);
         endTimeField.setVisible(true);
      }
      pack();
   }

   private void refreshVisibility() {
      detailsPanel.remove(repeatDayPanel);
      detailsPanel.remove(patternPanel);
      detailsPanel.remove(weeklyPanel);
      detailsPanel.remove(monthlyPanel);
      weeklyHintLabel.setVisible(false);
      intervalHintLabel.setVisible(false);
      monthlyHintLabel.setVisible(false);
      yearlyHintLabel.setVisible(false);
      if (model.getFieldDetail().equals(XorStringDecoder.decode(""))) {
         recurringButton.setSelected(false);
         nonRecurringButton.setSelected(true);
      } else {
         recurringButton.setSelected(true);
         nonRecurringButton.setSelected(false);
      }
      final int type = model.getStatus();

      if (type == 0) {
         percentCombo.setVisible(true);
         timeHintLabel.setVisible(true);
      } else {
         percentCombo.setVisible(false);
         timeHintLabel.setVisible(false);
      }
      if (type == 1) {
         weeklyHintLabel.setVisible(true);
         detailsPanel.add(repeatDayPanel, detailsRowConstraints);
         detailsPanel.add(patternPanel, patternRowConstraints);

      }

      else if (type == 2) {
         intervalHintLabel.setVisible(true);
         detailsPanel.add(weeklyPanel, weeklyRowConstraints);
         syncWeekdayBoxes();
         detailsPanel.add(repeatDayPanel, detailsRowConstraints);
         detailsPanel.add(patternPanel, patternRowConstraints);
      } else if (type == 3) {
         monthlyHintLabel.setVisible(true);
         syncRepeatRadios();
         detailsPanel.add(monthlyPanel, weeklyRowConstraints);
         detailsPanel.add(repeatDayPanel, detailsRowConstraints);
         detailsPanel.add(patternPanel, patternRowConstraints);
      } else if (type == 4) {
         yearlyHintLabel.setVisible(true);
         detailsPanel.add(repeatDayPanel, detailsRowConstraints);
         detailsPanel.add(patternPanel, patternRowConstraints);
      }
      validate();
      pack();
      repaint();
   }

   public void syncWeekdayBoxes() {
      if ((model.getFieldTwo() == null) && (!sundayBox.isSelected()) && (!mondayBox.isSelected())
            && (!tuesdayBox.isSelected()) && (!wednesdayBox.isSelected()) && (!thursdayBox.isSelected())
            && (!fridayBox.isSelected()) && (!saturdayBox.isSelected())) {
         final Calendar original = Calendar.getInstance();
         original.setTime(model.getStart());

         if (original.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            sundayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            mondayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            tuesdayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            wednesdayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            thursdayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            fridayBox.setSelected(true);
         } else if (original.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            saturdayBox.setSelected(true);
         }
      }
      final String daysOfWeek = model.getFieldTwo();
      if (daysOfWeek == null) {
         return;
      }

      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         sundayBox.setSelected(true);
      } else {
         sundayBox.setSelected(false);
      }
      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         mondayBox.setSelected(true);
      } else {
         mondayBox.setSelected(false);
      }
      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         tuesdayBox.setSelected(true);
      } else {
         tuesdayBox.setSelected(false);
      }
      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         wednesdayBox.setSelected(true);
      } else {
         wednesdayBox.setSelected(false);
      }

      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         thursdayBox.setSelected(true);
      } else {
         thursdayBox.setSelected(false);
      }
      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         fridayBox.setSelected(true);
      } else {
         fridayBox.setSelected(false);
      }
      if (daysOfWeek.indexOf(XorStringDecoder.decode("")) != -1) {
         saturdayBox.setSelected(true);
      } else {
         saturdayBox.setSelected(false);
      }
   }

   @Override
   public void focusLost(FocusEvent e) {
      final Object o = e.getSource();
      if (o.equals(startDateField)) {
         syncEndFields();

         if ((calendarPopup != null) && (popupClosing)) {
            calendarPopup.setVisible(false);
         }
         popupClosing = false;
      } else if (o.equals(startTimeField)) {
         syncEndFields();

         if (suggestionWindow != null) {
            suggestionWindow.dispose();
         }
      } else if (o.equals(endDateField)) {
         if (popupClosing) {
            calendarPopup.setVisible(false);
         }
         popupClosing = false;
      } else if (o.equals(endTimeField)) {
         if (suggestionWindow != null) {
            suggestionWindow.dispose();
         }
      } else if (o.equals(monthlyDateField)) {
         if (popupClosing) {
            calendarPopup.setVisible(false);
         }
         popupClosing = false;
      }
   }

   @Override
   public void keyPressed(KeyEvent e) {
      final Object o = e.getSource();
      if (o.equals(calendarPopup)) {
         return;
      }
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      final Object o = e.getSource();
      if (o.equals(allDayBox)) {
         toggleAllDay();
      } else if (o.equals(reminderBox)) {
         if (reminderBox.isSelected()) {
            reminderMinutesField.setEnabled(true);
            reminderUnitCombo.setEnabled(true);
         } else {
            reminderMinutesField.setEnabled(false);
            reminderUnitCombo.setEnabled(false);
         }
      } else if (o.equals(okButton)) {
         if (!save()) {
            return;
         }
         dispose();
         owner.getReminderPanel().refresh();
      } else if (o.equals(cancelButton)) {
         dispose();
      } else if (o.equals(repeatCombo)) {
         model.setStatus(repeatCombo.getSelectedIndex());
         refreshVisibility();
      } else if (o.equals(recurringButton)) {
         nonRecurringButton.setSelected(false);
      } else if (o.equals(nonRecurringButton)) {
         recurringButton.setSelected(false);
      } else if (o.equals(intervalRadio)) {
         monthlyDateField.setText(XorStringDecoder.decode(""));
         selectIntervalRadio();
      } else if (o.equals(monthlyRadio)) {
         monthlyRadio.setSelected(true);
         intervalField.setText(XorStringDecoder.decode(""));
         model.setDayEnd(model.getDayEnd());
         monthlyDateField.setText(DateUtils.formatRelativeDate(model.getDayEnd(), false));
      } else if (o.equals(oneTimeButton)) {
         intervalField.setText(XorStringDecoder.decode(""));
         monthlyDateField.setText(XorStringDecoder.decode(""));
      }
   }

   @Override
   public void keyReleased(KeyEvent e) {
      final Object o = e.getSource();
      if (o.equals(calendarPopup)) {
         return;
      } else if (o.equals(reminderMinutesField)) {
         if (Character.isDigit(e.getKeyChar())) {
            lastReminderText = reminderMinutesField.getText();
         } else if (reminderMinutesField.getText().length() > lastReminderText.length()) {
            reminderMinutesField.setText(lastReminderText);
         } else {
            lastReminderText = reminderMinutesField.getText();
         }
      } else if (o.equals(allDayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            allDayBox.setSelected(!allDayBox.isSelected());
            toggleAllDay();
         }
      } else if (o.equals(reminderBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            reminderBox.setSelected(!reminderBox.isSelected());
            if (reminderBox.isSelected()) {
               reminderMinutesField.setEnabled(true);
               reminderUnitCombo.setEnabled(true);
            } else {
               reminderMinutesField.setEnabled(false);
               reminderUnitCombo.setEnabled(false);
            }
         }
      } else if (o.equals(nonRecurringButton)) {

         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            recurringButton.setSelected(nonRecurringButton.isSelected());
            nonRecurringButton.setSelected(!nonRecurringButton.isSelected());
         }
      } else if (o.equals(recurringButton)) {

         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            nonRecurringButton.setSelected(recurringButton.isSelected());
            recurringButton.setSelected(!recurringButton.isSelected());
         }
      } else if (o.equals(startTimeField)) {
         if (suggestionWindow != null) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
               applyStartTime((String) suggestionList.getSelectedValue());
               suggestionWindow.dispose();
            } else if ((e.getKeyCode() == KeyEvent.VK_UP) && (suggestionList.getSelectedIndex() != 0)) {
               suggestionList.setSelectedIndex(suggestionList.getSelectedIndex() - 1);
               startTimeField.setText((String) suggestionList.getSelectedValue());
               if ((suggestions.length - ReminderDialog2.maxSuggestionRows) >= suggestionList.getSelectedIndex()) {
                  final Rectangle r = suggestionList.getVisibleRect();
                  r.y -= suggestionList.getScrollableUnitIncrement(r, SwingConstants.VERTICAL, -1);
                  suggestionList.scrollRectToVisible(r);
               }
            } else if ((e.getKeyCode() == KeyEvent.VK_DOWN)
                  && (suggestionList.getSelectedIndex() < suggestionList.getModel().getSize())) {

               suggestionList.setSelectedIndex(suggestionList.getSelectedIndex() + 1);
               startTimeField.setText((String) suggestionList.getSelectedValue());
               if (suggestionList.getSelectedIndex() > 4) {
                  final Rectangle r = suggestionList.getVisibleRect();
                  r.y += suggestionList.getScrollableUnitIncrement(r, SwingConstants.VERTICAL, 1);
                  suggestionList.scrollRectToVisible(r);
               }
            }
         }
      } else if (o.equals(endTimeField)) {
         if ((suggestionWindow != null) && (e.getKeyCode() == KeyEvent.VK_ENTER)) {
            setEndTimeText((String) suggestionList.getSelectedValue());
            suggestionWindow.dispose();

         } else if ((e.getKeyCode() == KeyEvent.VK_UP) && (suggestionList.getSelectedIndex() != 0)) {
            suggestionList.setSelectedIndex(suggestionList.getSelectedIndex() - 1);
            endTimeField.setText((String) suggestionList.getSelectedValue());
            if ((suggestions.length - ReminderDialog2.maxSuggestionRows) >= suggestionList.getSelectedIndex()) {
               final Rectangle r = suggestionList.getVisibleRect();
               r.y -= suggestionList.getScrollableUnitIncrement(r, SwingConstants.VERTICAL, -1);
               suggestionList.scrollRectToVisible(r);
            }
         } else if ((e.getKeyCode() == KeyEvent.VK_DOWN)
               && (suggestionList.getSelectedIndex() < suggestionList.getModel().getSize())) {

            suggestionList.setSelectedIndex(suggestionList.getSelectedIndex() + 1);
            endTimeField.setText((String) suggestionList.getSelectedValue());
            if (suggestionList.getSelectedIndex() > 4) {
               final Rectangle r = suggestionList.getVisibleRect();
               r.y += suggestionList.getScrollableUnitIncrement(r, SwingConstants.VERTICAL, 1);
               suggestionList.scrollRectToVisible(r);
            }
         }
      } else if (o.equals(startDateField)) {
         if (calendarPopup != null) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
               calendarPopup.setVisible(false);
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
               popupClosing = true;
               calendarPopup.requestFocusInWindow();
            }
         }
      } else if (o.equals(endDateField)) {
         if ((calendarPopup != null) && (e.getKeyCode() == KeyEvent.VK_ENTER)) {
            calendarPopup.setVisible(false);

         } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            popupClosing = true;
            calendarPopup.requestFocusInWindow();
         }
      } else if (o.equals(monthlyDateField)) {
         if ((calendarPopup != null) && (e.getKeyCode() == KeyEvent.VK_ENTER)) {
            calendarPopup.setVisible(false);

         } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            popupClosing = true;
            calendarPopup.requestFocusInWindow();
         }
      } else if (o.equals(highPriorityButton)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            highPriorityButton.setSelected(true);
         }
      } else if (o.equals(normalPriorityButton)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            normalPriorityButton.setSelected(true);
         }
      } else if (o.equals(lowPriorityButton)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            lowPriorityButton.setSelected(true);
         }
      } else if (o.equals(sundayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            sundayBox.setSelected(!sundayBox.isSelected());
         }
      } else if (o.equals(mondayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            mondayBox.setSelected(!mondayBox.isSelected());
         }
      } else if (o.equals(tuesdayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            tuesdayBox.setSelected(!tuesdayBox.isSelected());
         }
      } else if (o.equals(wednesdayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            wednesdayBox.setSelected(!wednesdayBox.isSelected());
         }
      } else if (o.equals(thursdayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            thursdayBox.setSelected(!thursdayBox.isSelected());
         }
      } else if (o.equals(fridayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            fridayBox.setSelected(!fridayBox.isSelected());
         }
      } else if (o.equals(saturdayBox)) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            saturdayBox.setSelected(!saturdayBox.isSelected());
         }
      }
   }

   @Override
   public void keyTyped(KeyEvent e) {
   }

   private void saveReminder() {
      if (!reminderBox.isSelected()) {
         final Calendar date = Calendar.getInstance();
         if (model.getDeadline() == null) {
            date.setTime(model.getStart());
         } else {
            date.setTime(model.getDeadline());
         }
         date.set(Calendar.MILLISECOND, 0);
         model.setDeadline(date.getTime());
         return;
      }
      final Calendar c = Calendar.getInstance();
      c.setTime(model.getStart());

      int difference = Integer.parseInt(reminderMinutesField.getText()) * -1;
      // the chosen unit is stored in the millisecond field of the reminder time
      switch (reminderUnitCombo.getSelectedIndex()) {
         case 0:

            c.set(Calendar.MILLISECOND, 10);
            break;
         case 1:
            difference = difference * 60;
            c.set(Calendar.MILLISECOND, 11);
            break;
         case 2:
            difference = difference * 60 * 24;
            c.set(Calendar.MILLISECOND, 12);
            break;
         case 3:
            difference = difference * 60 * 24 * 7;
            c.set(Calendar.MILLISECOND, 13);
            break;
      }
      c.add(Calendar.MINUTE, difference);
      model.setDeadline(c.getTime());
   }

   @Override
   public void mousePressed(MouseEvent e) {
   }

   @Override
   public void mouseExited(MouseEvent e) {
   }

   @Override
   public void mouseReleased(MouseEvent e) {
   }

   private boolean save() {
      if (!validateInput()) {
         return false;
      }
      model.setPrefix(titleField.getText());
      saveRepeatPattern();
      model.setLocation(locationField.getText());
      model.setTitle(noteArea.getText());
      saveReminder();

      final int level = Integer.parseInt((String) percentCombo.getSelectedItem());

      model.setLevel(level);

      if (lowPriorityButton.isSelected()) {
         model.color = -1;
      } else if (normalPriorityButton.isSelected()) {
         model.color = 0;
      } else if (highPriorityButton.isSelected()) {
         model.color = 1;
      }

      model.setTimeField((Date) null);
      if ((percentCombo.getSelectedIndex() == 4) && (model.getStatus() == 0)) {
         model.setKind(3);
      } else {
         model.setKind(0);
      }

      model.refreshAccount();
      owner.getReminderPanel().refresh();
      return true;
   }

   public void showDialog() {
      buildLayout();
      setResizable(false);
      pack();

      setLocationRelativeTo(Launcher.getMainWindow());
      SwingUtilities.invokeLater(new Runnable() {

         @Override
         public void run() {
            refreshVisibility();
            ReminderDialog2.this.setVisible(true);
         }
      });
   }

   private void buildSuggestions(boolean end) {
      suggestions = new String[48];
      Calendar d = Calendar.getInstance();
      boolean fromStart = false;
      if (end && sameDay()) {
         d = startCalendar();
         fromStart = true;
      }
      if (!fromStart) {
         d.set(Calendar.HOUR, 0);
         d.set(Calendar.MINUTE, 0);
         d.set(Calendar.AM_PM, 0);
      }
      for (int i = 0; i < suggestions.length; i++) {
         final String v = DateUtils.formatTime(d.getTime());

         suggestions[i] = v;
         d.add(Calendar.MINUTE, 30);
      }
   }

   private Calendar startCalendar() {
      try {
         Calendar date = null;

         date = DateUtils.parseDate(startDateField.getText());
         date = DateUtils.parseTimeOnDate(date.getTime(), startTimeField.getText());

         return date;
      } catch (final Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private Calendar endCalendar() {
      try {
         Calendar date = null;

         date = DateUtils.parseDate(endDateField.getText());
         date = DateUtils.parseTimeOnDate(date.getTime(), endTimeField.getText());

         return date;
      } catch (final Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private void setEndTimeText(String value) {
      if (value.indexOf(XorStringDecoder.decode("")) != -1) {
         int end = value.lastIndexOf(XorStringDecoder.decode(""));
         value = value.substring(0, end).trim();

         if (sameDay()) {
            Calendar start = startCalendar();
            final long original = start.getTimeInMillis();
            try {
               start = DateUtils.applyTime(start, value);
            } catch (final ParseException e) {
               e.printStackTrace();
            }
            if (original > start.getTimeInMillis()) {
               try {
                  Calendar currentDate;
                  currentDate = DateUtils.parseDate(endDateField.getText());
                  currentDate.add(Calendar.DATE, 1);
                  endDateField.setText(DateUtils.formatRelativeDate(currentDate.getTime(), false));
               } catch (final ParseException e) {
                  e.printStackTrace();
               }
            }

         }
      }
      endTimeField.setText(value);
   }

   public void showSuggestions(JTextField source) {
      if (suggestionWindow != null) {
         if (suggestionWindow.isVisible() && (source.getName().equals(suggestionList.getName()))) {
            return;
         }
         suggestionWindow.dispose();
      }
      final Rectangle r = source.getBounds();

      final Point p = source.getLocationOnScreen();
      p.y += r.height;

      final int selected = fillSuggestions(source);

      int width = r.width;
      if (source.equals(endTimeField) && sameDay()) {
         width *= 1.7;
      }
      final JScrollPane scroller = new JScrollPane(suggestionList);
      suggestionList.setName(source.getName().toString());
      suggestionList.addMouseListener(this);
      suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      suggestionWindow = new JWindow(this);
      suggestionWindow.getContentPane().setLayout(new BorderLayout());
      suggestionWindow.getContentPane().add(scroller, XorStringDecoder.decode(""));
      suggestionWindow.setLocation(p);
      final Rectangle selectedBounds = suggestionList.getCellBounds(selected, selected);

      final int h = selectedBounds.height;

      suggestionWindow.setBounds(p.x, p.y, width, h * 9);

      suggestionWindow.addWindowFocusListener(this);
      suggestionWindow.addKeyListener(this);
      suggestionWindow.setFocusableWindowState(false);
      suggestionWindow.setVisible(true);

      selectedBounds.y = selectedBounds.y - (4 * h);
      selectedBounds.height = h * 9;
      suggestionList.scrollRectToVisible(selectedBounds);
      suggestionList.repaint();

   }

   private int fillSuggestions(JTextField source) {
      buildSuggestions(source.equals(endTimeField));
      suggestionList.clearSelection();
      String[] suggest = new String[48];
      int relativeEndPos = -1;
      String firstText = XorStringDecoder.decode("");
      String secondText = XorStringDecoder.decode("");
      String thirdText = XorStringDecoder.decode("");
      String prefix1 = XorStringDecoder.decode("");
      String infix = XorStringDecoder.decode("");
      String sameDay0 = XorStringDecoder.decode("");

      String sameDay1 = XorStringDecoder.decode("");
      String sameDay2 = XorStringDecoder.decode("");
      String suffix1 = XorStringDecoder.decode("");
      final boolean sameDay = sameDay();
      if (source.equals(endTimeField) && sameDay) {

         relativeEndPos = 0;
         firstText = ReminderDialog2.localizer.getText(XorStringDecoder.decode(""));
         secondText = ReminderDialog2.localizer.getText(XorStringDecoder.decode(""));
         thirdText = ReminderDialog2.localizer.getText(XorStringDecoder.decode(""));
         sameDay0 = XorStringDecoder.decode("") + firstText + XorStringDecoder.decode("");
         sameDay1 = XorStringDecoder.decode("") + firstText + XorStringDecoder.decode("");
         sameDay2 = XorStringDecoder.decode("") + secondText + XorStringDecoder.decode("");
         suffix1 = XorStringDecoder.decode("") + thirdText + XorStringDecoder.decode("");
         boolean alternate = false;
         for (int i = 0; i < suggest.length; i++) {
            if (relativeEndPos >= 0) {
               if (alternate) {
                  ++relativeEndPos;
                  prefix1 = XorStringDecoder.decode("") + relativeEndPos + XorStringDecoder.decode("")
                        + suffix1;
                  alternate = false;
               } else {
                  prefix1 = XorStringDecoder.decode("") + relativeEndPos + infix + XorStringDecoder.decode("") + suffix1;
                  alternate = true;
               }
            }

            if (sameDay && (i == 0)) {
               suggest[i] = suggestions[i] + sameDay0;
            } else if (sameDay && (i == 1)) {

               suggest[i] = suggestions[i] + sameDay1;
            } else if (sameDay && (i == 2)) {

               suggest[i] = suggestions[i] + sameDay2;
               alternate = false;
               relativeEndPos = 1;
            } else if ((i % 2) != 0) {
               suggest[i] = suggestions[i] + prefix1;
            } else {
               suggest[i] = suggestions[i] + prefix1;
            }
         }
         suggestionList.setListData(suggest);
      } else {
         suggest = suggestions;
         suggestionList.setListData(suggest);
      }
      final int selected = findSuggestionIndex(source, suggestionList);
      if (selected >= 0) {
         suggestionList.setSelectedIndex(selected);
      }
      return selected;
   }

   private void syncRepeatRadios() {
      if ((model.getFieldDetail() != null) && (!model.getFieldDetail().equals(XorStringDecoder.decode("")))) {
         recurringButton.setSelected(false);
         nonRecurringButton.setSelected(true);
      } else {
         recurringButton.setSelected(true);
         nonRecurringButton.setSelected(false);
      }

   }

   private static int findSuggestionIndex(JTextField source, JList sourceList) {
      final String value = source.getText();
      if (value == null) {
         System.err.println(XorStringDecoder.decode(""));
         return -1;
      }

      for (int i = 0; i < sourceList.getModel().getSize(); i++) {
         final String s = (String) sourceList.getModel().getElementAt(i);
         if (s.startsWith(value)) {
            return i;
         }
      }

      final SimpleDateFormat format = new SimpleDateFormat(XorStringDecoder.decode(""));
      String now = XorStringDecoder.decode("");
      try {
         Calendar t;
         t = DateUtils.parseTime(source.getText());
         if (t.get(Calendar.AM_PM) == Calendar.AM) {
            now = format.format(new Date());
         } else {
            now = format.format(new Date());
         }
      } catch (final ParseException e) {
         e.printStackTrace();
      }
      for (int end = Math.min(4, value.length()); end != 0; end--) {
         for (int i = 0; i < sourceList.getModel().getSize(); i++) {
            final String s = (String) sourceList.getModel().getElementAt(i);
            if ((s.indexOf(now) != -1) && (s.startsWith(value.substring(0, end)))) {
               return i;
            }
         }
      }
      return 12;
   }

   @Override
   public void mouseClicked(MouseEvent e) {
      final Object o = e.getSource();

      if (o.equals(this)) {
         if (suggestionWindow != null) {
            suggestionWindow.dispose();
         }
      } else if (o.equals(startTimeField)) {
         lastStart = startCalendar();

         showSuggestions(startTimeField);
      } else if (o.equals(endTimeField)) {
         showSuggestions(endTimeField);
      } else if (o.equals(startDateField)) {
         showCalendarPopup(startDateField);

      } else if (o.equals(endDateField)) {
         showCalendarPopup(endDateField);

      } else if (o.equals(intervalField)) {
         selectIntervalRadio();
      } else if (o.equals(monthlyDateField)) {
         showCalendarPopup(monthlyDateField);

      } else if (o.equals(suggestionList)) {
         final String value = (String) suggestionList.getSelectedValue();
         if (suggestionList.getName().equals(endTimeField.getName())) {
            setEndTimeText(value);
         } else if (suggestionList.getName().equals(startTimeField.getName())) {
            applyStartTime(value);
         } else if (suggestionList.getName().equals(monthlyDateField.getName())) {
            monthlyRadio.setSelected(true);

            monthlyDateField.setText(value);
         }
         suggestionWindow.dispose();
      }
   }

   private void selectIntervalRadio() {
      intervalRadio.setSelected(true);

      int val = model.getIntField();
      if (val < 1) {
         val = 35;
      }

      intervalField.setText(val + "");
   }

   @Override
   public void mouseEntered(MouseEvent e) {
   }

   public void showCalendarPopup(JTextField source) {
      if (calendarPopup != null) {
         boolean returnNow = false;
         if (calendarPopup.isVisible() && source.getName().equals(calendarPopup.getName())) {

            returnNow = true;
         }

         if (returnNow) {
            return;
         }
         calendarPopup.dispose();
         calendarPopup = null;
      }

      if (suggestionWindow != null) {
         suggestionWindow.dispose();
      }
      final int w = 200;
      final int h = 200;
      final Rectangle r = source.getBounds();

      final Point p = source.getLocationOnScreen();
      p.y += r.height;
      calendarPopup = new PopupWindow(this, p, w, h) {

         @Override
         public void transferFocusBackward() {
            if (getName().equalsIgnoreCase(startDateField.getName())) {
               titleField.requestFocus();
            } else if (getName().equalsIgnoreCase(endDateField.getName())) {
               if (allDayBox.isSelected()) {
                  startDateField.requestFocus();
               } else {
                  endTimeField.requestFocus();
               }
            } else if (getName().equalsIgnoreCase(monthlyDateField.getName())) {
               monthlyRadio.requestFocus();
            } else {

               super.transferFocusBackward();
            }
         }

         @Override
         public void windowLostFocus(WindowEvent e) {
            super.windowLostFocus(e);
            calendarPopup.dispose();
            calendarPopup = null;
         }

         @Override
         public void transferFocus() {
            if (getName().equalsIgnoreCase(startDateField.getName())) {
               if (allDayBox.isSelected()) {
                  endDateField.requestFocus();
               } else {
                  startTimeField.requestFocus();
               }
            } else if (getName().equalsIgnoreCase(endDateField.getName())) {
               repeatCombo.requestFocus();
            } else if (getName().equalsIgnoreCase(monthlyDateField.getName())) {
               locationField.requestFocus();
            } else {
               super.transferFocus();
            }
         }
      };

      calendarPopup.setName(source.getName().toString());
      calendarPopup.addKeyListener(this);

      final TimeSlot tempModel = model;

      calendarPopup.setListener(new CalendarEventListener() {

         @Override
         public void onEventSelected(CalendarEvent event) {
         }

         @Override
         public void onEventDrag(CalendarEvent event, MouseEvent e) {
         }

         @Override
         public void onMouseOver(MouseEvent e, List events) {
         }

         @Override
         public void onDateSelected(GregorianCalendar date) {
            source.setText(DateUtils.formatRelativeDate(date.getTime(), false));
            if (source.getName().equals(endDateField.getName())) {
               updateConflictLabel();
            } else if (source.getName().equals(startDateField.getName())) {

               syncEndFields();
               lastStart = startCalendar();

            } else if (source.getName().equals(monthlyDateField.getName())) {
               monthlyRadio.setSelected(true);

               tempModel.setDayEnd(date.getTime());
            }
         }
      });

      final GregorianCalendar cal = new GregorianCalendar();
      cal.setTime(tempModel.getEnd());
      calendarPopup.getContent().setDate(cal);
      DialogPlacer.place(calendarPopup);
      calendarPopup.setVisible(true);
   }

   public static void openFor(MainWindow window, Calendar selection) {
      open(window.getInitialNode(), window, selection);

   }

   private void updateConflictLabel() {
      final Calendar limit = Calendar.getInstance();
      final Calendar end = Calendar.getInstance();
      limit.setTime(model.getStart());
      end.setTime(model.getEnd());
      limit.add(Calendar.DATE, 32);
      if (limit.before(end)) {
         conflictLabel.setVisible(true);
      } else {
         conflictLabel.setVisible(false);
      }

   }

   public static void openOrFocus(MainWindow owner, TimeSlot model2) {
      ReminderDialog2 previous = (ReminderDialog2) ReminderDialog2.openDialogs.get(model2.getAccount());
      if (previous != null) {
         if (previous.isDisplayable()) {
            previous.setVisible(true);
            return;
         }
      }
      previous = new ReminderDialog2(owner, model2);
      previous.showDialog();
      previous.loadFrom(model2);
      ReminderDialog2.openDialogs.put(model2.getAccount(), previous);
   }

   private void syncEndFields() {
      try {
         final Calendar endDate = endCalendar();
         final Calendar startDate = startCalendar();
         if (lastStart == null) {
            return;
         }
         final long duration = endDate.getTimeInMillis() - lastStart.getTimeInMillis();
         startDate.setTimeInMillis(startDate.getTimeInMillis() + duration);
         endDateField.setText(DateUtils.formatRelativeDate(startDate.getTime(), false));
         endTimeField.setText(DateUtils.formatTime(startDate.getTime()));

      } catch (final Exception e) {
         e.printStackTrace();
      }
   }

   private ReminderDialog2(MainWindow owner, TimeSlot model) {
      super(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(), false);
      this.model = null;
      lastStart = null;
      detailsPanel = null;
      repeatDayPanel = null;

      patternPanel = null;
      weeklyPanel = null;
      monthlyPanel = null;
      startDateField = new JTextField(12);
      endDateField = new JTextField(12);
      rangeLabel = new JLabel(XorStringDecoder.decode("") + ReminderDialog2.localizer.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
      startTimeField = new JTextField(10);
      endTimeField = new JTextField(10);
      allDayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")), true);
      reminderMinutesField = new JTextField(XorStringDecoder.decode(""), 3);
      reminderBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      timeHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      percentCombo = new JComboBox(percentLabels);
      okButton = new JButton();
      cancelButton = new JButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      dateHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      weeklyHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      intervalHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      monthlyHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      yearlyHintLabel = new JLabel(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      dayNumberCombo = createDayNumberCombo();
      oneTimeButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      intervalRadio = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      monthlyRadio = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      final ButtonGroup group = new ButtonGroup();
      group.add(oneTimeButton);
      group.add(intervalRadio);
      group.add(monthlyRadio);
      intervalField = new JTextField(6);
      monthlyDateField = new JTextField(12);
      sundayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      mondayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      tuesdayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      wednesdayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      thursdayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      fridayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      saturdayBox = new JCheckBox(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      recurringButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));
      nonRecurringButton = new JRadioButton(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));

      suggestions = null;
      suggestionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      calendarPopup = null;
      suggestionList = new JList();

      lastReminderText = reminderMinutesField.getText();
      popupClosing = false;

      this.owner = owner;
      addMouseListener(this);
      setTitle(ReminderDialog2.localizer.getText(XorStringDecoder.decode("")));

      this.model = model;

   }

   private void loadFrom(TimeSlot model) {

      titleField.setText(model.getPrefix());
      locationField.setText(model.getLocation());
      noteArea.setText(model.getTitle());
      noteArea.setCaretPosition(0);

      final String time = model.getFormattedTime(false);
      final String endTime = model.getDisplayTimeFor(false);

      startTimeField.setName(XorStringDecoder.decode(""));
      endTimeField.setName(XorStringDecoder.decode(""));

      startDateField.setText(model.getCurrentTimeText());
      startTimeField.setText(time);
      lastStart = startCalendar();

      endDateField.setText(model.getRemainingText());
      endTimeField.setText(endTime);
      if (model.isVisible()) {
         allDayBox.setSelected(true);
      } else {
         allDayBox.setSelected(false);
      }

      if (model.getColorIndex() == 1) {
         highPriorityButton.setSelected(true);
      } else if (model.getColorIndex() == -1) {
         lowPriorityButton.setSelected(true);
      } else {
         normalPriorityButton.setSelected(true);
      }
      buildRangePanel();
   }

   @Override
   public void windowGainedFocus(WindowEvent e) {
   }

   private JPanel buildRangePanel() {
      suggestionPanel.removeAll();
      suggestionPanel.add(startDateField);
      suggestionPanel.add(new JLabel(XorStringDecoder.decode("")));
      suggestionPanel.add(startTimeField);
      suggestionPanel.add(rangeLabel);
      suggestionPanel.add(endTimeField);
      suggestionPanel.add(new JLabel(XorStringDecoder.decode("")));
      suggestionPanel.add(endDateField);
      suggestionPanel.add(allDayBox);
      if (allDayBox.isSelected()) {
         startTimeField.setVisible(false);
         endTimeField.setVisible(false);

      } else {
         startTimeField.setVisible(true);
         endTimeField.setVisible(true);
      }
      return suggestionPanel;
   }

   private JComboBox createDayNumberCombo() {
      final String values[] = new String[30];
      for (int i = 0; i < values.length; i++) {
         values[i] = (i + 1) + "";
      }
      final JComboBox combo = new JComboBox(values);
      return combo;
   }

}
