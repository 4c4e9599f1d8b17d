package com.evnorex.personal.calendar;

import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.When;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.Setting;
import unnamed.XorStringDecoder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class RecurringInstance
{
	public static RecurringInstance fromOriginalEvent(AccountManager manager, TimeSlot timeSlot, OriginalEvent originalEvent)
	{
		if(originalEvent == null)
			return null;	// Nothing to do for a non-recurring instance.
		
		// Take the recurring instance and get a disconnected time stamp.
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(originalEvent.getOriginalStartTime().getStartTime().getValue());	// Start with the original start time, not the one we used.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.AM_PM, 0);
		
		// Persist the original start time and the link to the original event.
		final Date originalEventStartTime =	new Date(originalEvent.getOriginalStartTime().getStartTime().getValue());
		final Setting datePersist = manager.createSetting(XorStringDecoder.decode(""), timeSlot.getAccount(), originalEventStartTime);
		final Setting hrefPersist = manager.createSetting(XorStringDecoder.decode(""), timeSlot.getAccount(), originalEvent.getHref());
		
		return new RecurringInstance(timeSlot.getNote(), cal.getTime(), datePersist, hrefPersist);
	}
	
	public Date getStartDate()
	{
		return startDate;
	}

	private RecurringInstance(String eventId, Date startDate, Setting entry, final Setting hrefEntry)
	{
		if(eventId == null)
			throw new NullPointerException(XorStringDecoder.decode(""));
		this.eventId = eventId;
		this.startDate = startDate;
		this.entry = entry;
		this.hrefEntry = hrefEntry;
	}
	
	public static HashMap<String, RecurringInstance> loadAllByEventId(ModelFacade plex, AccountManager manager)
	{
		final HashMap<String, RecurringInstance> instances = new HashMap<String, RecurringInstance>();
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, 1920);
		final Setting[] settings = manager.query(manager.getRecord(XorStringDecoder.decode("")), XorStringDecoder.decode(""), cal.getTime(), null);
		for(int loop = 0; loop < settings.length; loop++)
		{
			final Setting[] hrefPersisted = manager.getSettings(XorStringDecoder.decode(""), settings[loop].getCategory());
			final String linkedID = plex.getKeyOf(settings[loop].getCategory());
			final RecurringInstance instance = new RecurringInstance(linkedID, (Date) settings[loop].getValue(), settings[loop], hrefPersisted[0]);
			instances.put(instance.eventId, instance);
		}
		
		return instances;
	}
	
	public String getEventId()
	{
		return eventId;
	}
	
	public Setting getEntry()
	{
		return entry;
	}
	
	public static void deleteEntries(AccountManager manager, RecurringInstance[] instances)
	{
		for(int loop = 0; loop < instances.length; loop++)
			manager.deleteSetting(instances[loop].entry);
	}
	
	public void handleUpdate(String startXml, String endXml, Date start)
	{
		// Intentionally empty.
	}
	
	@Override
	public boolean equals(Object object)
	{
		if((object instanceof RecurringInstance) == false)
			return false;	// Not the same type.
		
		final RecurringInstance other = (RecurringInstance) object;
		if(other.eventId.equals(this.eventId))
			if(other.startDate.equals(this.startDate))
				return true;

		return false;
	}
	
	public static OriginalEvent buildOriginalEvent(EventCache cache, CalendarEventEntry entry, TimeSlot slot, RecurringInstance instance)
	{
		// Query all the same day events from the cache provided.
		final Calendar cleanTime = Calendar.getInstance();
		cleanTime.setTime(instance.getStartDate());
		final List events = cache.getEventsOnDay(cleanTime, false);
		for(int loop = 0; loop < events.size(); loop++)
		{
			final TimeSlot timeSlot = (TimeSlot) events.get(loop);
			if(slot.getNote().startsWith(timeSlot.getNote()))
			{
				entry.setId(timeSlot.getNote());
				entry.setIcalUID(timeSlot.getNote());

				final OriginalEvent event = new OriginalEvent();
				event.setOriginalId(timeSlot.getNote().substring(0,timeSlot.getNote().lastIndexOf(XorStringDecoder.decode(""))));
				
				final When when = new When();
				when.setStartTime(new DateTime(timeSlot.getStart().getTime()));
				when.setEndTime(new DateTime(timeSlot.getEnd().getTime()));
				event.setOriginalStartTime(when);
				event.setHref(instance.hrefEntry.getDisplayValue());
				return event;
			}
		}
		
		// Couldn't match the same day events so we can't build a valid original event.
		return null;
	}

	public static String dayKey(String title, long startTime)
	{
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startTime);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.AM_PM, 0);
		
		return title + cal.getTimeInMillis();  
	}

	@Override
	public int hashCode()
	{
		final long longDate = this.startDate.getTime();
		long workVal = longDate;
		while(workVal >= Integer.MAX_VALUE)
			workVal /= 2;
		
		return (int) workVal;
	}

	// The linked calendar event we're modifying instances for.
	private final String eventId;
	
	// Persisted settings holding the original start date and the original event link.
	private final Setting entry;
	private final Setting hrefEntry;

	// Time when this instance should start.
	private final Date startDate;
}
