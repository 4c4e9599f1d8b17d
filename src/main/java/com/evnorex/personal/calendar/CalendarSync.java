package com.evnorex.personal.calendar;

import com.google.gdata.client.batch.BatchInterruptedException;
import com.google.gdata.client.calendar.CalendarQuery;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.Content;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.ILink;
import com.google.gdata.data.Link;
import com.google.gdata.data.OtherContent;
import com.google.gdata.data.OutOfLineContent;
import com.google.gdata.data.TextConstruct;
import com.google.gdata.data.TextContent;
import com.google.gdata.data.batch.BatchOperationType;
import com.google.gdata.data.batch.BatchStatus;
import com.google.gdata.data.batch.BatchUtils;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.Recurrence;
import com.google.gdata.data.extensions.Reminder;
import com.google.gdata.data.extensions.When;
import com.google.gdata.data.extensions.Where;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.FileRecord;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.view.LocaleStrings;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.c.k;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CalendarSync {

	private static final long ONE_MINUTE_MILLIS = 60000, ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS,
			ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;

	static final Logger LOG = LoggerFactory.getLogger(CalendarSync.class);

	// not referenced in this class
	private static final String SPARE_TEXT = unnamed.XorStringDecoder.decode("");

	private static final String RESERVED_TEXT = unnamed.XorStringDecoder.decode(""), UNUSED_TEXT = unnamed.XorStringDecoder.decode("");

	public static final int DEFAULT_BATCH_SIZE = 4;

	private static final TimeZone timeZone = Calendar.getInstance().getTimeZone();

	private AccountManager accountManager;
	private ProgressThread listener;
	private WorkspaceSession appContext;
	private ModelFacade credentialStore;
	private EventCache syncStateStore;
	private ModelFacade modelDatabase;

	private CalendarService calendarService = new CalendarService(unnamed.XorStringDecoder.decode(""));

	private URL feedUrl;

	private String calendarId;
	private CalendarEventBatchOperation batchOperation;

	private HashMap<String, RecurringInstance> exclusions;

	private EntryIndex eventRepository;
	private List<TimeSlot> localEvents = null;

	private boolean needsFullSync;
	private static boolean syncing = false;
	private LocaleStrings messages;

	private long syncStartTime;

	private Hashtable<String, Date> lastUpdated;

	private List<Value> syncedIds = null;

	private String feedId = null;

	private CalendarSync(final ConnectionSource source, final String source_brainId, final String source_label) {
		messages = LocaleStrings.getInstance();
		credentialStore = ModelFacade.create(source);
		appContext = (WorkspaceSession) credentialStore.getParentFacade();
		eventRepository = EntryIndex.getInstance(appContext.getBrainDatabase());
		syncStateStore = EventCache.getInstance(appContext.getBrainDatabase());
		calendarId = source_brainId;
	}

	private List<CalendarEntry> findCalendarEntries() throws Exception {
		List<CalendarEntry> accounts = new ArrayList<CalendarEntry>();

		final CalendarFeed resultFeed = calendarService.getFeed(this.feedUrl, CalendarFeed.class);

		for (int i = 0; i < resultFeed.getEntries().size(); i++) {
			final CalendarEntry entry = resultFeed.getEntries().get(i);
			if (entry.getId().endsWith(k.C(calendarId, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("")))) {
				accounts.add(entry);
				return accounts;
			}
		}

		LOG.error(unnamed.XorStringDecoder.decode(""));
		LOG.error(unnamed.XorStringDecoder.decode(""));
		for (int i = 0; i < resultFeed.getEntries().size(); i++) {
			CalendarEntry entry = resultFeed.getEntries().get(i);
			LOG.error(i + unnamed.XorStringDecoder.decode("") + entry.getId());
		}
		if (resultFeed.getEntries().size() == 1) {
			accounts.add(resultFeed.getEntries().get(0));
			return accounts;
		}

		// ensure that we have a sane state:
		throw new Exception(unnamed.XorStringDecoder.decode(""));
	}

	private Setting findEntryByPrefix(final String prefix) {
		final Setting[] settings = accountManager.getSettings(unnamed.XorStringDecoder.decode(""));
		for (int i = 0; i < settings.length; i++) {
			if (settings[i].getDisplayValue().startsWith(prefix)) {
				return settings[i];
			}
		}
		return null;
	}

	private static String extractId(String text) {
		if (text.endsWith(unnamed.XorStringDecoder.decode(""))) {
			text = text.substring(0, text.length() - unnamed.XorStringDecoder.decode("").length());
		}
		int i = text.lastIndexOf(unnamed.XorStringDecoder.decode(""));
		return text.substring(i + 1);
	}

	private boolean syncCalendars(final List<CalendarEntry> entry, final List<List<CalendarEventEntry>> all) {

		if (listener != null) {
			listener.setMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
			listener.apply();
		}

		final String[] ids = new String[entry.size()];

		for (int i = 0; i < entry.size(); i++) {
			final CalendarEntry entryOne = entry.get(i);

			ids[i] = extractId(entryOne.getId());

			final List<CalendarEventEntry> cal = all.get(i);

			if (listener != null) {
				listener.setMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
				listener.apply();
			}

			for (int j = 0; j < cal.size(); j++) {
				if (!processEntry(ids[i], cal.get(j))) {
					return false;
				}
			}

			if (listener != null) {
				listener.setMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
				listener.apply();
			}
		}

		processPendingEvents();

		for (int i = 0; i < ids.length; i++) {
			this.runBatch(ids[i]);
		}

		flushLocalEvents();

		flushExclusions();

		return true;
	}

	private void processPendingEvents() {
		try {
			for (int i = 0; i < syncedIds.size(); i++) {
				final Value syncedId = (Value) syncedIds.get(i);

				TimeSlot slot = findEventByKey(syncedId);
				if (slot != null) {
					Timestamp resolve = TimeSlot.timeOfKey(slot.getAccount());

					if (resolve.getTime() <= syncStartTime) {
						createEvent(feedId, slot);
					}
				}
			}
		}
		catch (Exception e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);

		}
	}

	public static CalendarSync create(final ConnectionSource source, String source_brainId,
			String source_label) throws MalformedURLException, AuthenticationException {

		source_brainId = source_brainId.trim();
		source_label = source_label.trim();

		final CalendarSync cs = new CalendarSync(source, source_brainId, source_label);

		cs.calendarService.setUserCredentials(source_brainId, source_label);
		cs.feedUrl = new URL(unnamed.XorStringDecoder.decode("") + source_brainId);
		return cs;
	}

	private void loadLastUpdated(final String feedId) {
		final Setting setting = findEntryByPrefix(feedId);
		if (setting == null) {
			return;
		}

		final String[] parts = setting.getDisplayValue().split(unnamed.XorStringDecoder.decode(""));
		if (parts[0].trim().startsWith(feedId) && parts.length == 2) {
			lastUpdated.put(feedId, new Date(Long.parseLong(parts[1])));
		}
	}

	public static boolean isSyncing() {
		return syncing;
	}

	private void applyReminders(final TimeSlot e, final CalendarEventEntry event) {
		if (e.isRemindable()) {
			return;
		}
		@SuppressWarnings("unchecked")
		final List<Reminder> reminders = event.getReminder();
		for (int i = 0; i < reminders.size(); i++) {
			final Reminder reminder = reminders.get(i);
			if (reminder.getMethod() == Reminder.Method.ALERT || reminder.getMethod() == Reminder.Method.ALL) {
				final Calendar cal = Calendar.getInstance();
				cal.setTime(e.getStart());
				cal.set(Calendar.MILLISECOND, 10);
				if (reminder.getMinutes() != null) {
					cal.add(Calendar.MINUTE, -1 * reminder.getMinutes().intValue());
				}
				else {
					cal.add(Calendar.MINUTE, -1);
				}

				if (reminder.getHours() != null) {
					cal.add(Calendar.HOUR, -1 * reminder.getHours().intValue());
					cal.set(Calendar.MILLISECOND, 11);
				}

				if (reminder.getDays() != null) {
					cal.add(Calendar.DATE, -1 * reminder.getDays().intValue());
					cal.set(Calendar.MILLISECOND, 12);
				}
				e.setDeadline(cal.getTime());
				break;
			}
		}
	}

	private List<CalendarEventEntry> fetchEvents(final CalendarEntry cal) throws IOException, ServiceException {
		final List<CalendarEventEntry> ret = new ArrayList<CalendarEventEntry>();

		final String id = extractId(cal.getId());

		final URL feedUrl = new URL(unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode(""));
		final CalendarQuery myQuery = new CalendarQuery(feedUrl);
		myQuery.setMinimumStartTime(DateTime.parseDateTime(unnamed.XorStringDecoder.decode("")));
		myQuery.setMaximumStartTime(DateTime.parseDateTime(unnamed.XorStringDecoder.decode("")));
		myQuery.setMaxResults(50000);

		int index = 1;

		while (true) {
			myQuery.setStartIndex(index);
			// Send the request and receive the response:
			final CalendarEventFeed resultFeed = calendarService.query(myQuery, CalendarEventFeed.class);
			final int returned = resultFeed.getEntries().size();
			if (returned == 0) {
				break;
			}
			else {
				final List<CalendarEventEntry> api = resultFeed.getEntries();
				ret.addAll(api);
			}
			index += returned;
		}
		return ret;
	}

	private void addDefaultReminder(final TimeSlot e, final CalendarEventEntry event) {
		if (event.getReminder().size() > 0) {
			return;
		}

		final boolean remindable = e.isRemindable();

		if (!remindable) {
			return;
		}

		final long start = e.getStart().getTime();

		final long end = e.getDeadline().getTime();

		long millis = start - end;

		final Reminder reminder = new Reminder();
		long count;
		if ((count = millis / ONE_DAY_MILLIS) > 0) {
			reminder.setDays(new Integer((int) count));
			millis -= count * ONE_DAY_MILLIS;
		}

		if ((count = millis / ONE_HOUR_MILLIS) > 0) {
			reminder.setHours(new Integer((int) count));
			millis -= count * ONE_HOUR_MILLIS;
		}

		count = millis / ONE_MINUTE_MILLIS;
		reminder.setMinutes(new Integer((int) count));

		reminder.setMethod(Reminder.Method.ALERT);
		event.getReminder().add(reminder);
	}

	private boolean hasUnsyncedEvents() {
		final String force = new BrainNode(appContext.getBrainDatabase()).getString(unnamed.XorStringDecoder.decode(""));
		final boolean changed = (force == null);
		if (changed) {
			final CacheWriter writer = new CacheWriter(new BrainNode(appContext.getBrainDatabase()));
			writer.writeSetting(unnamed.XorStringDecoder.decode(""), 0, 0, unnamed.XorStringDecoder.decode(""), Calendar.getInstance().getTime());
			for (int i = 0; i < localEvents.size(); i++) {
				final TimeSlot slot = (TimeSlot) localEvents.get(i);
				if (slot.getNote().indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
					return true;
				}
			}
		}
		return false;
	}

	private void createEvent(final String feedId, final TimeSlot slot) {
		// Create a new entry
		final CalendarEventEntry entry = new CalendarEventEntry();
		entry.setIcalUID(unnamed.XorStringDecoder.decode(""));
		entry.setId(unnamed.XorStringDecoder.decode(""));
		updateEventFields(feedId, slot, entry);
	}

	private TimeSlot takeLocalEvent(final String id) {
		for (int i = 0; i < localEvents.size(); i++) {
			final TimeSlot slot = (TimeSlot) localEvents.get(i);
			if (slot.getNote().endsWith(id)) {
				final TimeSlot e = (TimeSlot) localEvents.remove(i);
				return e;
			}
		}

		if (this.needsFullSync) {
			/*
			 * need to fully sync....
			 */

			String searchForId = id;
			searchForId = k.C(searchForId, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
			searchForId = k.C(searchForId, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

			searchForId = k.C(searchForId, this.calendarId, unnamed.XorStringDecoder.decode(""));

			for (int i = 0; i < localEvents.size(); i++) {
				final TimeSlot slot = (TimeSlot) localEvents.get(i);
				String localID = slot.getNote();

				localID = k.C(localID, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
				localID = k.C(localID, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));

				localID = k.C(localID, this.calendarId, unnamed.XorStringDecoder.decode(""));

				if (slot.getNote().endsWith(searchForId)) {
					final TimeSlot e = (TimeSlot) localEvents.remove(i);

					e.setNote(searchForId);
					e.refreshAccount();

					return e;
				}
			}

			return null;
		}

		return null;
	}

	private List<List<CalendarEventEntry>> fetchAllEvents(final List<CalendarEntry> cal) {
		final List<List<CalendarEventEntry>> all = new ArrayList<List<CalendarEventEntry>>();

		for (int i = 0; i < cal.size(); i++) {
			final CalendarEntry c = cal.get(i);
			try {
				all.add(fetchEvents(c));
			}
			catch (final Exception e) {
				all.add(new ArrayList<CalendarEventEntry>());
				LOG.error(unnamed.XorStringDecoder.decode(""), e);
			}
		}

		return all;
	}

	private void loadState(final List<CalendarEntry> entry) {

		/*
		 * store a record of the last updated time for each feed id
		 */
		lastUpdated = new Hashtable<String, Date>();

		for (int i = 0; i < entry.size(); i++) {
			final CalendarEntry entryOne = entry.get(i);

			final String id = extractId(entryOne.getId());

			this.loadLastUpdated(id);
			startBatch(id);
		}

		/*
		 * exclusions still left after the entries are processed get deleted by flushExclusions
		 */
		exclusions = (HashMap<String, RecurringInstance>) (HashMap) RecurringInstance.loadAllByEventId(this.modelDatabase,
				accountManager);
		needsFullSync = this.hasUnsyncedEvents();
	}

	private Date getLastUpdated(final String id) {
		return lastUpdated.get(id);
	}

	private boolean runBatch(final String id) {
		try {
			batchOperation.runBatch();
			return true;
		}
		catch (final BatchInterruptedException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		catch (final IOException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		catch (final ServiceException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		return false;
	}

	private void updateEventFields(final String id, final TimeSlot slot, final CalendarEventEntry entry) {

		// Set the title and content of the entry.
		entry.setTitle(TextConstruct.plainText(slot.getPrefix()));
		final Date edited = TimeSlot.dateOfKey(slot.getAccount());
		final DateTime entryEdited = new DateTime(edited, timeZone);
		entry.setEdited(entryEdited);

		if (entry.getLocations() != null && entry.getLocations().size() > 0) {
			final Where location = (Where) entry.getLocations().get(0);
			location.setValueString(slot.getLocation());
		}
		else {
			final Where location = new Where(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), slot.getLocation());
			entry.getLocations().add(location);
		}

		final String content = slot.getTitle();
		if (content != null && content.length() > 0) {
			entry.setContent(TextConstruct.plainText(content));
		}

		if (slot.getStatus() == 0) {
			applyTimes(slot, entry);

			/*
			 * store original event data if this slot has a pending exclusion
			 */
			if (entry.getOriginalEvent() == null) {
				final RecurringInstance e = (RecurringInstance) exclusions.remove(slot.getNote());
				if (e != null) {
					final OriginalEvent originalEvent = RecurringInstance.buildOriginalEvent(syncStateStore, entry, slot,
							e);
					if (originalEvent != null) {
						entry.setOriginalEvent(originalEvent);
					}
				}
			}
		}
		else {
			/*
			 * this is the main recurrence...
			 */
			setRecurrence(slot, entry);
		}

		if (slot.isRemindable()) {
			addDefaultReminder(slot, entry);
		}

		if (entry.getIcalUID().equals(unnamed.XorStringDecoder.decode(""))) {
			entry.setIcalUID(slot.getNote());
			entry.setId(slot.getNote());
			this.queueInsert(id, entry);
		}
		else {
			this.queueUpdate(id, entry);
		}
	}

	public void sync(final ProgressThread listener) throws Exception {
		this.modelDatabase = new ModelFacade(appContext.getBrainDatabase());
		accountManager = new AccountManager(appContext.getBrainDatabase());
		TaskQueue.forConnection(credentialStore.getParentFacade())
				.begin(appContext.getBrainDatabase());

		CalendarSync.syncing = true;
		try {
			this.listener = listener;
			if (listener != null) {
				listener.setMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
			}

			syncStartTime = Calendar.getInstance().getTimeInMillis();

			localEvents = (List<TimeSlot>) (List) eventRepository.loadEntries(true);

			if (listener != null) {
				listener.setMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
				listener.apply();
			}

			final List<CalendarEntry> entry = this.findCalendarEntries();

			this.loadState(entry);

			this.loadFeed();

			final List<List<CalendarEventEntry>> all = this.fetchAllEvents(entry);

			if (!syncCalendars(entry, all)) {
				Launcher.showDefaultMessage(messages.getText(unnamed.XorStringDecoder.decode("")));
			}
		}
		catch (final Exception e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		TaskQueue.forConnection(credentialStore.getParentFacade()).commit();
		CalendarSync.syncing = false;
	}

	private boolean recurrenceMatches(final TimeSlot slot, final Recurrence rec) {
		return RecurrenceConverter.matches(slot, rec);
	}

	private void flushExclusions() {
		RecurringInstance.deleteEntries(accountManager, exclusions.values()
				.toArray(new RecurringInstance[exclusions.size()]));
	}

	private void setWhenTimes(final TimeSlot slot, final CalendarEventEntry entry) {
		slot.setStatus(0);

		Calendar start = null, end = null;
		final When event = (When) entry.getTimes().get(0);

		start = Calendar.getInstance();
		start.setTimeInMillis(event.getStartTime().getValue());
		final boolean dateOnly = event.getStartTime().isDateOnly();

		if (event.getEndTime() != null) {
			end = Calendar.getInstance();
			end.setTimeInMillis(event.getEndTime().getValue());
		}
		else {
			end = start;
		}

		if (dateOnly) {
			int offset = TimeZone.getDefault().getOffset(start.getTimeInMillis()) * -1;
			start.add(Calendar.MILLISECOND, offset);

			offset = TimeZone.getDefault().getOffset(end.getTimeInMillis()) * -1;
			end.add(Calendar.MILLISECOND, offset);
		}

		slot.setCurrentTime(start.getTime(), true);
		slot.setStartTime(end.getTime());

		if (end != null && end.getTimeInMillis() < start.getTimeInMillis()) {
			final Calendar temp = start;
			start = end;
			end = temp;
		}

		slot.setDayEnd(slot.getEnd());

		slot.setAllDay(dateOnly);
	}

	private void flushLocalEvents() {
		final TimeSlot[] slots = new TimeSlot[localEvents.size()];
		int index = 0;
		while (localEvents.size() > 0) {
			final TimeSlot slot = (TimeSlot) localEvents.remove(0);
			slots[index] = slot;
			index++;
		}

		eventRepository.updateAll(slots, false);
	}

	private TimeSlot convertEntry(final CalendarEventEntry entry) {
		final TimeSlot slot = new TimeSlot(null, this.eventRepository, null);
		slot.setNote(this.getEventId(entry));
		if (entry.getStatus() != null && entry.getStatus().getValue() != null
				&& entry.getStatus().getValue().equals(unnamed.XorStringDecoder.decode(""))) {
			return slot;
		}

		boolean failSafe = false;

		if (slot.getAccount() == null) {
			final Value n = modelDatabase.findNodeByKey(slot.getNote());
			LOG.debug(unnamed.XorStringDecoder.decode("") + (n == null));
			if (n != null) {
				final CacheWriter cacheWriter = new CacheWriter(new BrainNode(appContext.getBrainDatabase()));
				cacheWriter.evict(n);
			}
		}

		if (!failSafe && slot.getAccount() == null) {
			final TimeSlot existing = this.eventRepository.findEntry(slot.getNote());
			if (existing != null) {
				return existing;
			}
		}

		final boolean good = applyEntryToEvent(slot, entry);

		if (!good) {
			return null;
		}

		TimeSlot.stampSynced(slot.getAccount(), new Timestamp(syncStartTime));
		AccountManager.markUpdated(appContext.getBrainDatabase(), slot.getAccount(), new Timestamp(syncStartTime));
		return slot;
	}

	private void startBatch(final String feedId) {
		final CalendarEventBatchOperation o = new CalendarEventBatchOperation(feedId);

		this.batchOperation = o;
	}

	private void queueUpdate(final String feedId, final CalendarEventEntry entry) {
		this.batchOperation.addOperation(entry, BatchOperationType.UPDATE);
	}

	private String getEventId(final CalendarEventEntry entryOne) {
		String eventId = entryOne.getIcalUID();
		if (entryOne.getOriginalEvent() != null) {
			final Calendar exceptionStart = Calendar.getInstance();
			exceptionStart.setTimeInMillis(entryOne.getOriginalEvent().getOriginalStartTime().getStartTime().getValue());
			if (entryOne.getOriginalEvent().getOriginalStartTime().getStartTime().isDateOnly()) {
				exceptionStart.add(Calendar.MILLISECOND,
						-1 * exceptionStart.getTimeZone().getOffset(exceptionStart.getTimeInMillis()));
			}
			eventId = RecurringInstance.dayKey(eventId, exceptionStart.getTimeInMillis());
		}
		return eventId;
	}

	private boolean needsUpdate(final String feedId, final CalendarEventEntry entryOne, final String eventId) {

		if (entryOne.getStatus() != null && entryOne.getStatus().getValue() != null
				&& entryOne.getStatus().getValue().equals(unnamed.XorStringDecoder.decode(""))
				&& entryOne.getOriginalEvent() != null) {
			return true;
		}

		final Date ts = this.getLastUpdated(feedId);
		boolean changed = true;
		if (ts == null || this.modelDatabase.findNodeByKey(eventId) == null) {
			if (this.modelDatabase.isMissing(eventId)) {
				changed = false;
			}
		}
		else {

			changed = false;
			if (ts.getTime() < entryOne.getPublished().getValue()) {
				changed = true;
			}

			if (entryOne.getEdited() != null && ts.getTime() < entryOne.getEdited().getValue()) {
				changed = true;
			}
		}

		return changed;
	}

	private void handleOriginalEvent(final TimeSlot slot, final CalendarEventEntry entryOne) {
		final RecurringInstance e = (RecurringInstance) exclusions.remove(slot.getNote());
		final OriginalEvent gcal = entryOne.getOriginalEvent();
		if (e == null) {
			RecurringInstance.fromOriginalEvent(accountManager, slot, gcal);
		}
	}

	private void updateCalendarSource(final String feedId) {
		final FileRecord record = accountManager.createRecord(unnamed.XorStringDecoder.decode(""));
		Setting setting = findEntryByPrefix(feedId);
		if (setting == null) {
			setting = accountManager.createSetting(record, null, feedId + unnamed.XorStringDecoder.decode("") + syncStartTime);
		}
		else {
			setting.setValue(feedId + unnamed.XorStringDecoder.decode("") + syncStartTime);
		}

		accountManager.saveSetting(setting, 3);

	}

	private void queueInsert(final String feedId, final CalendarEventEntry entry) {
		this.batchOperation.addOperation(entry, BatchOperationType.INSERT);
	}

	private boolean applyEntryToEvent(final TimeSlot slot, final CalendarEventEntry entry) {

		String label;
		if ((label = entry.getTitle().getPlainText()) != null
				&& label.trim().length() >= 1) {
			slot.setPrefix(entry.getTitle().getPlainText());
		}
		else {
			slot.setPrefix(unnamed.XorStringDecoder.decode(""));
		}

		if (entry.getLocations() != null && entry.getLocations().size() > 0) {
			final Where w = (Where) entry.getLocations().get(0);
			slot.setLocation(w.getValueString());
		}

		if (entry.getTimes().size() > 0) {
			setWhenTimes(slot, entry);
		}

		applyContent(slot, entry.getContent());

		if (entry.getRecurrence() != null) {
			if (!recurrenceMatches(slot, entry.getRecurrence())) {
				return false;
			}
		}

		applyReminders(slot, entry);

		try {
			slot.refreshAccount();
			handleOriginalEvent(slot, entry);
		}
		catch (final Exception ex) {
			LOG.error(unnamed.XorStringDecoder.decode("") + slot.getLocation() + unnamed.XorStringDecoder.decode(""));
			final TimeSlot slot2 = eventRepository.findEntry(slot.getNote());
			slot.setAccount(slot2.getAccount());
			slot.refreshAccount();
		}

		final Timestamp stamp = new Timestamp(entry.getEdited().getValue());

		TimeSlot.setStamp(slot.getAccount(), stamp);
		this.appContext.getBrainDatabase().execute(TextFormat.getDefaultColorLabel(),
				new Object[] { stamp, new Integer(TimeSlot.getCounter()), new Integer(ValueUtil.parseIntValue(slot.getAccount())) });
		AccountManager.markUpdated(this.appContext.getBrainDatabase(), slot.getAccount(), stamp);
		return true;
	}

	private void applyContent(final TimeSlot slot, final Content content) {
		if (content == null) {
			return;
		}

		if (content instanceof TextContent) {
			slot.setTitle(((TextContent) content).getContent().getPlainText());
		}
		else if (content instanceof OutOfLineContent) {
		}
		else if (content instanceof OtherContent) {
		}
	}

	private TimeSlot findEventByKey(final Value syncedId) {
		for (int i = 0; i < localEvents.size(); i++) {
			if (((TimeSlot) localEvents.get(i)).getAccount().equals(syncedId)) {
				return (TimeSlot) localEvents.remove(i);
			}
		}
		return null;
	}

	private void loadFeed() {
		URL url = null;
		CalendarEventFeed frs = null;

		try {
			url = new URL(unnamed.XorStringDecoder.decode("") + calendarId + unnamed.XorStringDecoder.decode(""));
			frs = calendarService.getFeed(url, CalendarEventFeed.class);
			this.feedId = extractId(frs.getId());
		}
		catch (final MalformedURLException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		catch (final IOException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		catch (final ServiceException e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}

		Date d;
		if ((d = getLastUpdated(extractId(frs.getId()))) == null || needsFullSync) {
			syncedIds = new ArrayList<Value>();
			for (int i = 0; i < localEvents.size(); i++) {
				final TimeSlot slot = (TimeSlot) localEvents.get(i);
				((List) syncedIds).add(slot.getAccount());
			}
		}
		else {
			syncedIds = new ArrayList<>(appContext.getSyncRecords().listChangedSince(d));
		}
	}

	private void setRecurrence(final TimeSlot slot, final CalendarEventEntry entry) {
		// a recurring event carries its times in the recurrence rule
		while (entry.getTimes().size() > 0) {
			entry.getTimes().remove(0);
		}
		final Recurrence rec = RecurrenceConverter.toRecurrence(slot);
		entry.setRecurrence(rec);
	}

	private void applyTimes(final TimeSlot slot, final CalendarEventEntry entry) {

		final Recurrence rec;
		if ((rec = entry.getRecurrence()) != null) {
			entry.removeExtension(rec);
		}

		When event = null;

		if (entry.getTimes().size() > 0) {
			event = (When) entry.getTimes().get(0);
		}
		else {
			event = new When();
			entry.getTimes().add(event);
		}

		DateTime start = null, end = null;

		start = new DateTime(slot.getStart(), timeZone);

		end = new DateTime(slot.getEndOfDay(), timeZone);

		if (slot.isVisible()) {
			start.setDateOnly(true);
			end.setDateOnly(true);
		}
		else {
			start.setDateOnly(false);
			end.setDateOnly(false);
		}

		event.setStartTime(start);
		event.setEndTime(end);
	}

	private boolean reconcile(final String id, final TimeSlot e, final CalendarEventEntry event) {
		/*
		 * we need to see if the google version is newer than the tbr version.
		 * 
		 * if so then apply gcal changes. otherwise, apply tbr changes.
		 */

		boolean good = true;
		if (event.getStatus() != null && event.getStatus().getValue() != null
				&& event.getStatus().getValue().equals(unnamed.XorStringDecoder.decode(""))) {
			/*
			 * cancelled on the Google side: put the local event back into the local list
			 */
			((List) this.localEvents).add(e);
			return good;
		}

		final long google_mod = event.getEdited().getValue();
		final long app_mod = this.appContext.lastModifiedOf(e.getAccount()).getTime();

		if (google_mod < app_mod && event.getCanEdit()) {
			this.updateEventFields(id, e, event);
		}
		else if (google_mod > app_mod) {
			good = applyEntryToEvent(e, event);
		}

		return good;
	}

	private void queueDelete(final String feedId, final CalendarEventEntry entry) {
		if (entry.getStatus() != null && entry.getStatus().getValue() != null
				&& entry.getStatus().getValue().equals(unnamed.XorStringDecoder.decode(""))) {
			return;
		}

		if (!entry.getCanEdit()) {
			return;
		}

		this.batchOperation.addOperation(entry, BatchOperationType.DELETE);
	}

	private final class CalendarEventBatchOperation {
		private String feedId;

		public CalendarEventBatchOperation(final String id) {
			this.feedId = id;
			try {
				final URL feedUrl = new URL(unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode(""));

				final CalendarEventFeed resultFeed = calendarService.getFeed(feedUrl, CalendarEventFeed.class);
				final Link batchLink = resultFeed.getLink(unnamed.XorStringDecoder.decode(""), ILink.Type.ATOM);
				batchUrl = new URL(batchLink.getHref());
			}
			catch (final Exception e) {
				LOG.error(unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode(""), e);
			}
		}

		private CalendarEventFeed batchFeed = new CalendarEventFeed();
		private URL batchUrl;

		public boolean runBatch() throws BatchInterruptedException, IOException, ServiceException {
			final CalendarEventFeed batchReqResp = calendarService.batch(batchUrl, batchFeed);
			final Iterator<CalendarEventEntry> i = batchReqResp.getEntries().iterator();

			while (i.hasNext()) {
				final CalendarEventEntry event = i.next();

				final String batchId = BatchUtils.getBatchId(event);
				if (!BatchUtils.isSuccess(event)) {
					final BatchStatus status = BatchUtils.getBatchStatus(event);
					LOG.error(unnamed.XorStringDecoder.decode("") + batchId + unnamed.XorStringDecoder.decode("") + status.getReason() + unnamed.XorStringDecoder.decode("")
							+ status.getContent() + unnamed.XorStringDecoder.decode("")
							+ status.getCode());
					return false;
				}
			}

			updateCalendarSource(feedId);
			return true;
		}

		public void addOperation(final CalendarEventEntry entry, final BatchOperationType operation) {
			BatchUtils.setBatchId(entry, entry.getIcalUID());
			BatchUtils.setBatchOperationType(entry, operation);
			this.batchFeed.getEntries().add(entry);
		}

	}

	private boolean processEntry(final String id, final CalendarEventEntry entry) {
		final String eventId = this.getEventId(entry);

		final TimeSlot slot = this.takeLocalEvent(eventId);
		if (slot == null) {

			if (!this.needsUpdate(id, entry, eventId) && !needsFullSync) {
				this.queueDelete(id, entry);
			}
			else {
				final TimeSlot e = convertEntry(entry);
				if (e == null) {
					return false;
				}
				if (e.getNote().equals(unnamed.XorStringDecoder.decode(""))) {
					return true;
				}
			}
		}
		else {
			final boolean good = reconcile(id, slot, entry);

			if (!good) {
				return false;
			}

			if (entry.getOriginalEvent() != null) {
				exclusions.remove(slot.getNote());
			}
		}

		return true;
	}

}
