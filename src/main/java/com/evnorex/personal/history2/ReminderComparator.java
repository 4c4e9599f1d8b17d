package com.evnorex.personal.history2;

import com.evnorex.common.crypto.NaturalKey;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Reminder comparator. Sorts by:
 * - the chosen sort option (type, topic or priority),
 * - date (past-due items first within the same day),
 * - notes (alphabetical).
 */

public final class ReminderComparator implements Comparator<TimeSlot> {
	private final LocaleStrings messages = LocaleStrings.getInstance();

	@Override
	public int compare(TimeSlot a, TimeSlot b) {
		if (a == null && b == null) {
			return 0;
		} else if (a == null) {
			return -1;
		} else if (b == null) {
			return 1;
		}

		String sortBy = ReminderToolBar.sortOptions[MainWindow.settings.getSortField()];
		boolean sortAscending = MainWindow.settings.isSortAscending();
		int result = (sortAscending ? 1 : -1);
		
		if (sortBy.equals(messages.getText(unnamed.XorStringDecoder.decode(""))) && !Integer.valueOf(a.getKindValue()).equals(
				Integer.valueOf(b.getKindValue()))) {
			return Integer.valueOf(a.getKindValue()).compareTo(Integer.valueOf(b.getKindValue())) * result;
		}
		
		if (sortBy.equals(messages.getText(unnamed.XorStringDecoder.decode("")))) {
			Value aId = a.getAssignee();
			Value bId = b.getAssignee();
			
			if (aId != null && bId != null) {
				String aTopic = a.getContext().getRegistry().getName(aId);
				String bTopic = b.getContext().getRegistry().getName(bId);
				if (!aTopic.equals(bTopic)) {
					return aTopic.compareTo(bTopic) * result;
				}
			}
		} else if (sortBy.equals(messages.getText(unnamed.XorStringDecoder.decode("")))) {
			if (a.getPriority() != b.getPriority()) {
				return a.getPriority() > b.getPriority() ? result : result * (-1);
			}
		}

		Calendar aCal = Calendar.getInstance();
		Calendar bCal = Calendar.getInstance();
		aCal.setTime(a.getStart());
		bCal.setTime(b.getStart());

		int dateComparison = a.getStart().compareTo(b.getStart());

		// on the same day, past-due items come first
		if (aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR)) {
			if (aCal.get(Calendar.MONTH) == bCal.get(Calendar.MONTH)) {
				if (aCal.get(Calendar.DAY_OF_MONTH) == bCal.get(Calendar.DAY_OF_MONTH)) {
					if (a.isPastDeadline() && !b.isPastDeadline()) {
						return -1 * result;
					} else if (!a.isPastDeadline() && b.isPastDeadline()) {
						return result;
					} else if (a.isPastDeadline() && b.isPastDeadline()) {
						dateComparison = 0;
					}
				}
			}
		}

		if (dateComparison != 0) {
			return dateComparison * result;
		}
		return NaturalKey.compareIgnoreCase(a.getTitle().toLowerCase(), b.getTitle().toLowerCase()) * result;
		
	}
}
