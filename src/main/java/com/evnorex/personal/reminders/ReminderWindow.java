package com.evnorex.personal.reminders;

import javax.swing.JWindow;

/**
 * The small window that shows due reminders.
 */
public final class ReminderWindow extends JWindow {
}
