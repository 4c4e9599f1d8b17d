package com.evnorex.calendar2;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

public final class CalendarDemo {
	CalendarPanel calendarPanel;

	JFrame frame;

	public void onEventSelected(CalendarEvent event) {
	}

	public Vector createEvents(Calendar temp, boolean leading) {
		Vector result = new Vector();

		result.add(new TestCalendarEvent(XorStringDecoder.decode(
				"")));
		result.add(new TestCalendarEvent(XorStringDecoder.decode(
				"")));
		result.add(new TestCalendarEvent(XorStringDecoder.decode(
				"")));
		return result;
	}

	public void printDate(GregorianCalendar date) {
		calendarPanel.setDate(date);
		System.out
				.println(new StringBuilder(XorStringDecoder.decode(
						""))
						.append(new SimpleDateFormat(XorStringDecoder.decode(
								"")).format(date.getTime()))
						.toString());
	}

	public void onEventHover(CalendarEvent event) {
	}

	public void showMenuAtButton(ActionEvent e) {
		Component component = (Component) e.getSource();
		Rectangle rectangle = component.getBounds();
		Point point = rectangle.getLocation();
		point.y += rectangle.height;
		SwingUtilities.convertPointToScreen(
				point,
				component.getParent());
	}

	public void onEventRemoved(CalendarEvent event) {
	}

	public static void main(String[] args) {
		CalendarDemo app = new CalendarDemo();
		app.buildWindow();
	}

	private void buildWindow() {
		frame = new JFrame(XorStringDecoder.decode(
				""));
		frame.setBounds(100, 100, 400, 300);
		frame.getContentPane().setLayout(new BorderLayout());
		calendarPanel = new CalendarPanel();
		calendarPanel.setYear(2);
		frame.getContentPane().add(calendarPanel,
				XorStringDecoder.decode(""));
		JButton button = new JButton(XorStringDecoder.decode(
				""));
		frame.getContentPane().add(button,
				XorStringDecoder.decode(""));
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				System.exit(0);
			}
		});
	}

	public void onEventChanged(CalendarEvent event) {
	}

	public void printEvent(CalendarEvent event) {
		System.out
				.println(new StringBuilder(XorStringDecoder.decode(
						""))
						.append(event.getSummary()).toString());
	}

	public void onRefresh() {
	}

	public void onEventDeleted(CalendarEvent event) {
	}

	private final class TestCalendarEvent implements CalendarEvent {
		String summary;

		Color fillColor = Color.black;

		Color fontColor = Color.white;

		public Color getStateColor(boolean thisMonth) {
			return Color.red;
		}

		@Override
		public Date getStart() {
			return null;
		}

		public Color getBackgroundColor() {
			return null;
		}

		public Color getForegroundColor() {
			return null;
		}

		public Color getIconColor() {
			return null;
		}

		public void setFillColor(Color value) {
			fillColor = value;
		}

		@Override
		public Date getEnd() {
			return null;
		}

		public Date getDeadline() {
			return null;
		}

		public String getLocation() {
			return XorStringDecoder.decode("");
		}

		@Override
		public int getDuration() {
			return 2;
		}

		public Color getOutlineColor() {
			return null;
		}

		public Color getHoverColor() {
			return null;
		}

		@Override
		public String getTimeText() {
			return null;
		}

		@Override
		public Object getKey() {
			return null;
		}

		@Override
		public boolean isBold() {
			return false;
		}

		public Color getAccentColor() {
			return null;
		}

		public Color getFontColor(boolean thisMonth) {
			return fontColor;
		}

		@Override
		public boolean isVisible() {
			return false;
		}

		@Override
		public boolean isRecurring() {
			return false;
		}

		public void setFontColor(Color value) {
			fontColor = value;
		}

		public String getTooltip() {
			return null;
		}

		public Color getOverlayColor() {
			return null;
		}

		@Override
		public boolean isAllDay() {
			return false;
		}

		@Override
		public int getColorIndex() {
			return 0;
		}

		public TestCalendarEvent(String summary) {
			this.summary = summary;
		}

		public Color getFillColor(boolean thisMonth) {
			return fillColor;
		}

		@Override
		public String getSummary() {
			return summary;
		}

		@Override
		public boolean isImportant() {
			return false;
		}

		@Override
		public boolean isStrikeThrough() {
			return true;
		}
	}
}
