package com.evnorex.personal.history2;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.sync.PolicyHolder;
import com.evnorex.personal.importer.model.RecordLayout;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.Color;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.c.k;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Represents an interval for an event and related data in the application.
 */
public final class TimeSlot implements CalendarEvent {

	public static final int PRIORITY_LOW = 0;
	
	public static final int PRIORITY_MEDIUM = 2;
	
	public static final int PRIORITY_HIGH = 3;

	public static final int PRIORITY_THREE = 3;

	public static final int LEVEL_ONE = 1;

	public static final int LEVEL_TWO = 2;
	
	
	public static final String LABEL_TEXT = XorStringDecoder.decode("");
	public static final int HOUR_ELEVEN = 11;

	public static final String DISPLAY_TEXT = XorStringDecoder.decode("");

	public static final int ORDER_FIRST = 0;

	public static final int KIND_NONE = 0;

	public static final int KIND_PRIMARY = 1;
	
	public static final int KIND_SPECIAL = 4;

	public static final int FLAG_ONE = 1;
	
	public static final int MODE_FOUR = 4;

	public static final int MODE_NONE = 0;

	public static final int STATUS_ACTIVE = 1;
	
	public static final int STATUS_CLOSED = 0;

	public static final int MAX_COUNT = 5;

	public static final String DETAIL_TEXT = XorStringDecoder.decode("");

	public static final String EXTRA_TEXT = XorStringDecoder.decode("");
	public static final int MAX_MONTH = 13;

	public static final int MAX_HOURS = 12;

	public static final int UNSET = -1;
	
	public static final int MAX_LEVEL = 10;

	private static final long DAY_MILLIS = 1000L * 60 * 60 * 24;	
	
	private static PolicyHolder clock = null;	

	private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

	static final Logger LOG = LoggerFactory.getLogger(TimeSlot.class);
	
	private Date cutoff;
	private String location = null;
	private EntryIndex context = null;
	private Boolean allDay = null;
	private Value assignee;
	private Value account;
	private int level = 0;
	private int kind = 0;
	private String prefix = null;

	private Date currentTime = null;
	// eight sub-fields joined by a delimiter
	private String fields = XorStringDecoder.decode("");
	private String title;
	private Date originalTime = null;
	private Date startTime = null;
	private Date dayEnd = null;
	private Date deadline = null;

	private int status = 0;
	private int priority = 0;

	private String note;

	private boolean dateChanged = false;

	public int color = 0;
	


	@Override
	public String getSummary() {

		String summary = prefix;

		if (assignee != null) {
			summary = summary
					+ XorStringDecoder.decode("")
					+ context.getRegistry().fetchWith(assignee, true, false)
							.getName();
		}

		return summary;
	}


        @Override
        public int getDuration() {

                return 1;
        }

        public void setFieldsFromText(String text) {
                String[] fieldList = fields.split(XorStringDecoder.decode(""));
                if (fieldList.length != 8) {
                        setFields(null, null, text, null, null, null, null, null);
                } else {

                        setFields(fieldList[0], fieldList[1], text, fieldList[3],
                                        fieldList[4], fieldList[5], fieldList[6],
                                        fieldList[7]);

                }
        }

        public String getLocation() {

                return location;
        }

	public void setFields(String f1, String f2, String f3, String f4, String f5, String f6, String f7, String f8) {


		if (f1 == null || f1.trim().equals(XorStringDecoder.decode(""))) {
			f1 = XorStringDecoder.decode("");
		}

		if (f2 == null || f2.trim().equals(XorStringDecoder.decode(""))) {
			f2 = XorStringDecoder.decode("");
		}

		if (f3 == null || f3.trim().equals(XorStringDecoder.decode(""))) {
			f3 = XorStringDecoder.decode("");
		}

		if (f4 == null || f4.trim().equals(XorStringDecoder.decode(""))) {
			f4 = XorStringDecoder.decode("");
		}

		if (f5 == null || f5.trim().equals(XorStringDecoder.decode(""))) {
			f5 = XorStringDecoder.decode("");

		}
		if (f6 == null || f6.trim().equals(XorStringDecoder.decode(""))) {
			f6 = XorStringDecoder.decode("");
		}

		if (f7 == null || f7.trim().equals(XorStringDecoder.decode(""))) {
			f7 = XorStringDecoder.decode("");
		}
		
		if (f8 == null || f8.trim().equals(XorStringDecoder.decode(""))) {
			f8 = XorStringDecoder.decode("");
		}
		
		
		
		fields = f1.toString() + XorStringDecoder.decode("") + f2.toString() + XorStringDecoder.decode("")
				+ f3.toString() + XorStringDecoder.decode("") + f4.toString() + XorStringDecoder.decode("")
				+ f5.toString() + XorStringDecoder.decode("") + f6.toString() + XorStringDecoder.decode("")
				+ f7.toString() + XorStringDecoder.decode("") + f8.toString();
		

	}

	public void setNote(String title) {

		if (title.length() > 128) {
			title = title.substring(0, 128);
		}

		this.note = title;
	}

    public void setTimeField(Date date) {

            String[] fieldList = fields.split(XorStringDecoder.decode(""));

            String f7 = null;

            if (date != null) {
                    f7 = String.valueOf(date.getTime());
            }

            if (fieldList.length != 8) {
                    setFields(null, null, null, null, null, null, f7, null);
            } else {

                    setFields(fieldList[0], fieldList[1], fieldList[2],
                                    fieldList[3], fieldList[4], fieldList[5], f7,
                                    fieldList[7]);

            }
    }
	
	public void setTimeFieldMillis(long date) {

	      String[] fieldList = fields.split(XorStringDecoder.decode(""));
        if (fieldList.length != 8) {
                setFields(null, null, null, null, null, null, null, String.valueOf(date));
        } else {

                setFields(fieldList[0], fieldList[1], fieldList[2],
                                fieldList[3], fieldList[4], fieldList[5], fieldList[6],
                                String.valueOf(date));

        }
}

	public Color getBackgroundColor(boolean b) {
	    if (b) {
	        return Color.lightGray;
	    }
		return Color.white;
	}

	public boolean isFieldsValid() {

		boolean result = false;

		String[] fieldList = fields.split(XorStringDecoder.decode(""));
		if (fieldList.length == 8) {
			if (!fieldList[1].equals(XorStringDecoder.decode("")) && fieldList[1]
					.equals(XorStringDecoder.decode(""))) {
				result = true;
			}
		}
		return result;
	}

	public static void setClock(PolicyHolder ph) {
		clock = ph;
	}

	// the calendar synchronisation's stamps of the reminders, by key: when a
	// reminder was last sent and when it was last edited in the calendar
	private static final Map<Value, Timestamp> syncedStamps = new HashMap<Value, Timestamp>();
	private static final Map<Value, Timestamp> editedStamps = new HashMap<Value, Timestamp>();
	private static int stampCount;

	public static synchronized void stampSynced(Value key, Timestamp stamp) {
		syncedStamps.put(key, stamp);
	}

	/** @return when the reminder was last sent, or the start of time when never */
	public static synchronized Timestamp timeOfKey(Value key) {
		Timestamp stamp = syncedStamps.get(key);
		return stamp != null ? stamp : new Timestamp(0);
	}

	public static synchronized void setStamp(Value key, Timestamp stamp) {
		editedStamps.put(key, stamp);
		stampCount++;
	}

	/** @return when the reminder was last edited in the calendar, or now when never */
	public static synchronized Date dateOfKey(Value key) {
		Timestamp stamp = editedStamps.get(key);
		return stamp != null ? stamp : new Date();
	}

	/** @return the number of calendar edits taken over so far */
	public static synchronized int getCounter() {
		return stampCount;
	}

	public TimeSlot(Value key, Value assignee, EntryIndex context, Calendar now) {

		this.context = context;

		initTimes(key, assignee, this, now);

	}
	
      public TimeSlot(Value assignee, EntryIndex context, Calendar now) {

              this.context = context;

              initTimes(null, assignee, this, now);

      }

	public String getNote() {
		return note;
	}

	public String getFields() {
		return fields;
	}

	@Override
	public String getTimeText() {

	    if (currentTime == null) {
	        currentTime = startTime;
	    }
	    
	    if (currentTime == null) {
	        currentTime = Calendar.getInstance().getTime();
	    }
		if (isVisible()) {
			return XorStringDecoder.decode("");
		}
		String timeText = DateUtils.formatTime(currentTime);


		if (timeText.indexOf(XorStringDecoder.decode("")) != -1
				|| timeText.indexOf(XorStringDecoder.decode("")) != -1) {

			Calendar currentTimeCal = Calendar.getInstance();

			currentTimeCal.setTime(currentTime);

			int hour = currentTimeCal.get(Calendar.HOUR);

			String replace;

			if (hour == 0) {
				replace = XorStringDecoder.decode("");
			} else {
				replace = String.valueOf(hour);
			}

			int minute = currentTimeCal.get(Calendar.MINUTE);

			if (minute != 0) {
				replace = replace + XorStringDecoder.decode("") + minute;
			}

			int am = currentTimeCal.get(Calendar.AM_PM);

			if (am == Calendar.AM) {
				replace = replace + XorStringDecoder.decode("");
			} else {
				replace = replace + XorStringDecoder.decode("");
			}
			timeText = replace;

		}

		return timeText;

	}

	public String getDisplayTimeFor(boolean remote) {
		String time = DateUtils.formatTime(startTime);
		if(remote && isVisible()){
			return XorStringDecoder.decode("");
		}
		return time;
	}

	public void setAssignee(Value assignee) {
		this.assignee = assignee;
	}

	public boolean isPastDeadline() {

		if (deadline == null) {
			return false;
		}

		try {
			if (deadline.before(currentTime)) {
				return true;
			}
		}
		catch (Exception ex) {
		        LOG.error(XorStringDecoder.decode(""), ex);
		}
		
		return false;
	}

        public Date getAlarmTime() {

                String[] fieldList = fields.split(XorStringDecoder.decode(""));



                if (fieldList.length == 8 && !fieldList[6].equals(XorStringDecoder.decode(""))) {
                      
                        try {
                                Calendar alarmTimeCal = Calendar.getInstance();

                                Date alarmIntervalTime = null;

                                if (fieldList[6].indexOf(XorStringDecoder.decode("")) != -1) {
                                        String[] alarmIntervalField = fieldList[6]
                                                        .split(XorStringDecoder.decode(""));
                                        alarmTimeCal.setTimeInMillis(Long
                                                        .parseLong(alarmIntervalField[1]));

                                        alarmIntervalTime = alarmTimeCal.getTime();
                                } else {
                                        alarmTimeCal.setTimeInMillis(Long
                                                        .parseLong(fieldList[6]));
                                        alarmIntervalTime = alarmTimeCal.getTime();
                                }
                                return alarmIntervalTime;
                        }
                        catch (Exception ex) {
                                LOG.error(XorStringDecoder.decode(""), ex);
                        }

                }
          return null;      
        }
	
	@Override
	public boolean isBold() {

		if (assignee == null) {
			return false;
		}

		Value currentKey = ((MainWindow) Launcher.getMainWindow()).getInitialNode();

		if (assignee.equals(currentKey)) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {

		return (account.toString() + currentTime.getTime()).hashCode();
	}

	public String getTitle() {
		return title;
	}
	
	private void initTimes(Value key, Value assignee, TimeSlot ts, Calendar now) {

		Calendar date = Calendar.getInstance();

		if (clock != null && clock.getCalendar() != null) {

			date = (Calendar) clock.getCalendar().clone();
		}

		if (now != null) {
			date.set(Calendar.YEAR, now.get(Calendar.YEAR));
			date.set(Calendar.MONTH, now.get(Calendar.MONTH));
			date.set(Calendar.DATE, now.get(Calendar.DATE));
		}

		date.set(Calendar.SECOND, 0);

		// round up to the next half hour
		if (date.get(Calendar.MINUTE) > 30) {
			date.set(Calendar.MINUTE, 0);
			date.add(Calendar.HOUR, 1);
		} else {
			date.set(Calendar.MINUTE, 30);
		}

		ts.setCurrentTime(date.getTime(), true);

		date.add(Calendar.HOUR, 1);
		ts.setStartTime(date.getTime());

		Calendar d2 = Calendar.getInstance();

		d2.add(Calendar.MONTH, 1);

		ts.setDayEnd(d2.getTime());

		ts.assignee = assignee;

		if (key != null) {
			account = key;
		}
	}

	@Override
	public Date getStart() {

		return currentTime;
	}
	
    public void setLocationField(String locations) {

            String[] fieldList = fields.split(XorStringDecoder.decode(""));
            if (fieldList.length != 8) {
                    setFields(null, null, null, locations, null, null, null, null);
            } else {

                    setFields(fieldList[0], fieldList[1], fieldList[2], locations,
                                    fieldList[4], fieldList[5], fieldList[6], fieldList[7]);

            }
    }

	public EntryIndex getContext() {
		return context;
	}

	public boolean hasPositiveValue() {
		String[] fieldList = fields.split(XorStringDecoder.decode(""));

		if (fieldList.length == 8 && !fieldList[5].equals(XorStringDecoder.decode(""))
				&& k.I(fieldList[5])) {
			if (Integer.parseInt(fieldList[5]) > 0) {
				return true;
			}
		}
		return false;
	}
	
	  public void setLocation(String key) {

	        location = key;
	    }

	
	public String getStartTimeText() {

	    if (currentTime == null) {
	        currentTime = startTime;
	    }
	    
	    if (currentTime == null) {
	        return XorStringDecoder.decode("");
	    }
		
		return DateUtils.formatRelativeDate(currentTime, false);
	}

	public int getIntField() {
		String[] fieldList = fields.split(XorStringDecoder.decode(""));
		if (fieldList.length == 8 && !fieldList[5].equals(XorStringDecoder.decode(""))) {
			return Integer.parseInt(fieldList[5]);
		}else{
			return UNSET;
		}
		
	}

	public void setCurrentTime(Date date, boolean recurring) {

		if (originalTime != null) {
			Calendar oldDateCal = Calendar.getInstance();
			Calendar newDateCal = Calendar.getInstance();
			newDateCal.setTime(date);
			oldDateCal.setTime(originalTime);

			if (recurring) {
				if (newDateCal.get(Calendar.YEAR) != oldDateCal
						.get(Calendar.YEAR)
						|| newDateCal.get(Calendar.MONTH) != oldDateCal
								.get(Calendar.MONTH)
						|| newDateCal.get(Calendar.DAY_OF_MONTH) != oldDateCal
								.get(Calendar.DAY_OF_MONTH)) {
					dateChanged = true;
				}
			}
		}

		if (originalTime == null || dateChanged) {
			originalTime = date;
		} else {
			syncOriginalTime();
		}
		currentTime = date;
	}

       
       public void setKind(int k) {

               if (k == 3) {
                       setLevel(100);
               }

               else if (getLevel() >= 100) {
                       setLevel(0);
               }
               kind = k;
       }

	public Date getOriginalTime() {
		if (originalTime == null) {
			originalTime = currentTime;
		}
		return originalTime;
	}

	/**
	 * Copies the time of day of the current time onto the original date.
	 */
	private void syncOriginalTime() {

		Calendar oldDateCal = Calendar.getInstance();
		Calendar newDateCal = Calendar.getInstance();

		oldDateCal.setTime(originalTime);
		newDateCal.setTime(currentTime);

		oldDateCal.set(Calendar.AM_PM, newDateCal.get(Calendar.AM_PM));
		oldDateCal.set(Calendar.HOUR, newDateCal.get(Calendar.HOUR));
		oldDateCal.set(Calendar.MINUTE, newDateCal.get(Calendar.MINUTE));
		oldDateCal.set(Calendar.SECOND, newDateCal.get(Calendar.SECOND));
		oldDateCal.set(Calendar.MILLISECOND, newDateCal
				.get(Calendar.MILLISECOND));

		originalTime = oldDateCal.getTime();
	}

	public String getRemainingText() {

		if (originalTime == null) {
			originalTime = currentTime;
		}
		
		if (originalTime == null) {
			originalTime = startTime;
		}

		long timeBudget = startTime.getTime() - currentTime.getTime();

		Calendar temp = Calendar.getInstance();
		temp.setTime(originalTime);

		temp.add(Calendar.MILLISECOND, (int) timeBudget);

		return DateUtils.formatRelativeDate(temp.getTime(), false);
	}

	public void setFieldsFromString(String text) {
		String[] fieldList = (String[]) null;
		if (text != null) {
			fieldList = text
					.split(XorStringDecoder.decode(""));
		}

		if (fieldList != null && fieldList.length == 8) {

			setFields(fieldList[0], fieldList[1], fieldList[2], fieldList[3],
					fieldList[4], fieldList[5], fieldList[6], fieldList[7]);

		} else {
			setFields(null, null, null, null, null, null, null, null);
		}
	}

	@Override
	public boolean isVisible() {

		if (allDay != null) {

			return allDay.booleanValue();
		}

		Calendar c2 = Calendar.getInstance();
		c2.setTime(currentTime);

		if (c2.get(Calendar.SECOND) == 1) {
			return STATUS_ACTIVE == STATUS_ACTIVE;
		}
		return STATUS_CLOSED == STATUS_ACTIVE;
	}

	
	public Date getEndOfDay() {

		if (isVisible()) {
			return new Date(startTime.getTime() + (DAY_MILLIS));
		}

		return startTime;
	}

	public Value refreshAccount() {
		syncOriginalTime();

		account = context.save(this);
		return account;
	}

	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public String getRelativeTimeText() {

		LocaleStrings labels = LocaleStrings.getInstance();

		Calendar maxDateCal = Calendar.getInstance();
		maxDateCal.set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.HOUR_OF_DAY));

		maxDateCal
				.set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.MINUTE));
		
		   maxDateCal
           .set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.SECOND));
		
		   maxDateCal
           .set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.MILLISECOND));
		
		
		
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(currentTime);
		dateCal.set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.HOUR_OF_DAY));
		
		 dateCal
         .set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.MINUTE));
  
  dateCal
         .set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.SECOND));
  
  dateCal
         .set(Calendar.HOUR_OF_DAY, maxDateCal.getActualMaximum(Calendar.MILLISECOND) - 1);
		
		
		
		
		
		long diff = (maxDateCal.getTimeInMillis() - dateCal
				.getTimeInMillis()) / (DAY_MILLIS);

		if (diff < STATUS_CLOSED) {
			return XorStringDecoder.decode("");
		} else if (diff == STATUS_CLOSED) {
			return labels.getText(XorStringDecoder.decode(""));
		} else if (diff == 1) {
			return labels.getText(XorStringDecoder.decode(""));
		} else if (diff < 7) {
			return diff
					+ XorStringDecoder.decode("")
					+ labels.getText(XorStringDecoder.decode(""));
		} else {
			long week = diff / 7;
			if (week == 1) {
				return labels.getText(XorStringDecoder.decode(""));
			} else if (week <= 6) {

				return week + XorStringDecoder.decode("")
						+ labels.getText(XorStringDecoder.decode(""));
			}
			long month = diff / 30;

			if (month == 1) {
				return labels.getText(XorStringDecoder.decode(""));
			} else if (month < 24) {
				return month + XorStringDecoder.decode("")
						+ labels.getText(XorStringDecoder.decode(""));
			}

			long year = week / 53;
			if (year == 1) {
				return labels.getText(XorStringDecoder.decode(""));
			} else {

				return year + XorStringDecoder.decode("") + labels.getText(XorStringDecoder.decode(""));
			}

		}

	}

	public int getStatus() {
		return status;
	}

	public int getKindValue() {
		return kind;
	}

	public String getFieldDetail() {
		String[] fieldList = fields.split(XorStringDecoder.decode(""));
		if (fieldList.length == 8 && !fieldList[3].equals(XorStringDecoder.decode(""))) {
			return fieldList[3];
		}

		return XorStringDecoder.decode("");
	}

	@Override
	public Date getEnd() {

		return startTime;
	}

	@Override
	public boolean isRecurring() {
		if (kind == 3) {
			return STATUS_ACTIVE == STATUS_ACTIVE;
		}

		return STATUS_CLOSED == STATUS_ACTIVE;
	}

	/**
	 * Stores the last millisecond of the given day.
	 */
	public void setDayEnd(Date dayEn) {
		Calendar lastDayCal = Calendar.getInstance();
		lastDayCal.setTime(dayEn);
		lastDayCal.set(Calendar.AM_PM, Calendar.PM);
		lastDayCal.set(Calendar.HOUR, MAX_HOURS - KIND_PRIMARY);
		lastDayCal.set(Calendar.MINUTE, MAX_HOURS * 5 - 1);
		lastDayCal.set(Calendar.SECOND, MAX_HOURS * 5 - 1);
		lastDayCal.set(Calendar.MILLISECOND, 999);
		dayEnd = lastDayCal.getTime();
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setFieldOne(String value) {

		String[] fieldList = fields.split(XorStringDecoder.decode(""));
		if (fieldList.length != 8) {
			setFields(null, value, null, null, null, null, null, null);
		} else {

			setFields(fieldList[0], value, fieldList[2], fieldList[3],
					fieldList[4], fieldList[5], fieldList[6], fieldList[7]);

		}
	}

	public Date getDayEnd() {
		return dayEnd;
	}

	public Date getDeadlineOrDefault() {

		String fieldList[] = fields.split(XorStringDecoder.decode(""));

		if (fieldList.length == 8) {

			if (k.I(fieldList[7])) {

				return new Date(Long.parseLong(fieldList[7]));
			}
		}

		return new Date(deadline.getTime() - 1L);
	}

	public void setStatus(int s) {
		status = s;
	}

	public Value getAssignee() {
		return assignee;
	}

	public Date getCurrentTime() {
		return currentTime;
	}

	public Date getStartTime() {
		return startTime;
	}

	/** The priority the dialog's buttons set (kept as the colour: -1 low, 0 normal, 1 high). */
	public int getPriority() {
		return color;
	}

	/** The repeat kind the dialog stores as the status: 0 none, then daily, weekly, monthly, yearly. */
	public int getRecurrenceType() {
		return status;
	}

	/** True when the reminder is marked 100% done. */
	public boolean isCompleted() {
		return level >= 100;
	}

	/** Repeat every this many days, weeks, months or years. */
	public int getInterval() {
		return getPriorityField();
	}

	public int getMaxOccurrences() {
		return getIntField();
	}

	public boolean isCountLimited() {
		return hasPositiveValue();
	}

	public Date getRepeatUntil() {
		return getDayEnd();
	}

	/** True when the repeat has neither a count nor an end date. */
	public boolean isEndless() {
		return isFieldsValid();
	}

	/** True when a reminder is set: the dialog marks its unit in the milliseconds of the deadline. */
	public boolean isRemindable() {
		return deadline != null && deadline.getTime() % 1000 != 0;
	}

	public void setStartTime(Date st) {
		startTime = st;
	}

	@Override
	public int getColorIndex() {
		return color;
	}

	public void setAccount(Value key) {
		account = key;
	}

	public void setAllDay(boolean b) {
		allDay = new Boolean(b);
	}

	@Override
	public Object clone() {

		TimeSlot pi = new TimeSlot(assignee, context, null);

		pi.title = title;
		pi.startTime = startTime;
		pi.account = account;
		pi.note = note;
		pi.dayEnd = dayEnd;
		pi.level = level;
		pi.color = color;
		pi.allDay = allDay;
		pi.priority = priority;
		pi.status = status;
		pi.deadline = deadline;
		pi.originalTime = originalTime;
		pi.currentTime = currentTime;
		pi.kind = kind;
		pi.prefix = prefix;
		pi.location = location;
		pi.setFieldsFromString(fields);

		return pi;
	}

	@Override
	public boolean isStrikeThrough() {


			if (status == 0) {
	               if (kind == 3) {

	          	         return STATUS_ACTIVE == STATUS_ACTIVE;
	               }
	               return STATUS_CLOSED == STATUS_ACTIVE;
			}
			else {

				if (cutoff == null) {
					TimeSlot ts = context.lookup(account);
					cutoff = ts.getStart();
				}

				try {
					if (currentTime.getTime() < cutoff.getTime()) {
						return STATUS_ACTIVE == STATUS_ACTIVE;
					}
					return STATUS_CLOSED == STATUS_ACTIVE;
				}
				catch (Exception ex) {
				        LOG.error(XorStringDecoder.decode(""), ex);
				}
			}
		
		return false;
	}
	
	public Value getAccount() {

		return account;
	}

	public String getFormattedTime(boolean hideTime) {

		String time = DateUtils.formatTime(currentTime);


		if (isVisible() && hideTime) {
			return XorStringDecoder.decode("");
		}
		return time;
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof TimeSlot)) {
			return false;
		}
		String sig1 = (account.toString() + currentTime.getTime()).toString();

		TimeSlot pi = (TimeSlot) o;

		String sig2 = (pi.getAccount().toString() + pi.getStart()
				.getTime()).toString();

		return sig1.equals(sig2);

	}

	public int getLevel() {
		return level;
	}

	public String getCurrentTimeText() {
		if (originalTime == null) {
			originalTime = currentTime;
		}
		
		if (originalTime == null) {
			return XorStringDecoder.decode("");
		}
		
		return DateUtils.formatRelativeDate(originalTime, false);
	}

	@Override
	public boolean isAllDay() {

		if (status != 0) {
			return STATUS_ACTIVE == STATUS_ACTIVE;
		}
		return STATUS_CLOSED == STATUS_ACTIVE;
	}

	public Color getDefaultColor(boolean b) {

		return Color.black;
	}

	public String getPrefix() {
		return prefix;
	}

   public void setLevel(int level) {
       this.level = level;
   }
   
	
	public int getPriorityField() {

		String fieldList[] = fields.split(XorStringDecoder.decode(""));

		if (fieldList.length == 8) {

			if (!fieldList[4].equals(XorStringDecoder.decode(""))) {

				return Integer.parseInt(fieldList[4]);
			}
		}
		return KIND_PRIMARY;
	}

	public void setPriorityField(int priority) {

		String fieldList[] = fields.split(XorStringDecoder.decode(""));

		if (fieldList.length != 8) {
			setFields(null, null, null, null, null, String.valueOf(priority), null, null);
		} else {

			setFields(fieldList[0], fieldList[1], fieldList[2], fieldList[3],
					fieldList[4], String.valueOf(priority), fieldList[6], fieldList[7]);

		}

	}

   public void setPriorityField2(int priority) {

           String fieldList[] = fields.split(XorStringDecoder.decode(""));

           if (fieldList.length != 8) {
                   setFields(null, null, null, null, String.valueOf(priority), null, null, null);
           } else {

                   setFields(fieldList[0], fieldList[1], fieldList[2], fieldList[3],
                                   String.valueOf(priority), fieldList[5], fieldList[6], fieldList[7]);

           }

   }
   
	
	public Color getTextColor(boolean b) {
		if (color == -1) {

			return Color.gray;
		} else if (color == 1) {
			return Color.red;
		}
		return Color.black;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFieldTwo() {
		String fieldList[] = fields.split(XorStringDecoder.decode(""));

		if (fieldList.length == 8 && !fieldList[2].equals(XorStringDecoder.decode(""))) {

			return fieldList[2];
		}

		return null;
	}

	@Override
	public Object getKey() {

		return account;
	}

	@Override
	public boolean isImportant() {


		if (startTime.getTime() - currentTime.getTime() < DAY_MILLIS) {
			return true;
		}
		return false;
	}
	
	public Date getDeadline() {
		return deadline;
	}
	

  protected void loadFromRemote() {

          Setting settings[] = context.getSettingsStore().getSettings(account);
      
      
      RecordLayout mp = context.getRecordLayout();

      for (int j = 0; j < settings.length; j++) {

          if (settings[j] != null) {

              if (settings[j].getFlags() == mp.getIdColumn().getCode()) {
                  setLocation((String) settings[j].getValue());
              } else if (settings[j].getFlags() == mp.getBodyColumn().getCode()) {
                  currentTime = (Date) settings[j].getValue();
              } else if (settings[j].getFlags() == mp.getTitleColumn().getCode()) {
                  originalTime = (Date) settings[j].getValue();
              } else if (settings[j].getFlags() == mp.getDateColumn().getCode()) {
                  dayEnd = (Date) settings[j].getValue();
              } else if (settings[j].getFlags() == mp.getAuthorColumn().getCode()) {
                  setStartTime((Date) settings[j].getValue());
              } else if (settings[j].getFlags() == mp.getTagColumn().getCode()) {
                  setDeadline((Date) settings[j].getValue());
              } else if (settings[j].getFlags() == mp.getSizeColumn().getCode()) {
                  status = (int) Double.parseDouble(settings[j].getValue().toString());
              }else if (settings[j].getFlags() == mp.getPathColumn().getCode()) {
                  color = (int) Double.parseDouble(settings[j].getValue().toString());
              }  else if (settings[j].getFlags() == mp.getStatusColumn().getCode()) {
                  allDay = new Boolean(settings[j].getValue().toString());
              } else if (settings[j].getFlags() == mp.getOwnerColumn().getCode()) {
                priority = (int) Double.parseDouble(settings[j].getValue().toString());
              } else if (settings[j].getFlags() == mp.getUrlColumn().getCode()) {
                kind = (int) Double.parseDouble(settings[j].getValue().toString());
              } else if (settings[j].getFlags() == mp.getModifiedColumn().getCode()) {
                  setLevel((int) Double.parseDouble(settings[j].getValue().toString()));
              } else if (settings[j].getFlags() == mp.getCreatedColumn().getCode()) {
                  setFieldsFromString((String)settings[j].getValue());
              } else {


                  TimeSlot.LOG.warn(XorStringDecoder.decode("")
                          + settings[j].getFlags());
              }
          }

      }
  }

  public String getStartTimeFormatted() {
    
    return DateUtils.formatRelativeDate(startTime, false);
  }

}
