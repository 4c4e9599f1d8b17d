package com.evnorex.personal.history2;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.BrainNode;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.RecordLayout;
import com.evnorex.personal.importer.model.Setting;

import unnamed.XorStringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EventCache {
	
	/**
	 * Shared instances, keyed by account name
	 */
	private static Hashtable<String, EventCache> calculators = new Hashtable<String, EventCache>();
	private Hashtable<String, Hashtable<String, List<TimeSlot>>> monthIndex;

	private final int minYear=Calendar.getInstance().get(Calendar.YEAR)-50;
	private final int maxYear=Calendar.getInstance().get(Calendar.YEAR)+50;

	private static int threadCount = 4;
	private final int prefetchMonths;
	private RecordLayout eventQuery;
	private BrainNode resolver;
	private AccountManager store;
	private EntryIndex mapper;
	private List<TimeSlot> results;
	private long lastQueryMillis;
	private int lastMinute;
		
	public static void removeCalculator(String account) {
		if (account==null) return;
		calculators.remove(account);
	}
	
	public static EventCache getInstance(IndexManager workDB) {
		EventCache calculator = null;
		if(AppState.isSingleUser()){
			// single-user mode: no shared per-account instance
			calculator = new EventCache(workDB);
		}else{
			String account=workDB.getCurrentName();
			if (account != null) calculator=(EventCache)((Hashtable) calculators).get(account);
			if (calculator == null) {
				calculator = new EventCache(workDB);
				if (account != null) ((Hashtable) calculators).put(account, calculator);
			}
		}
		return calculator;
	}
	
	public TimeSlot getEventByRecord(Value id) {
		TimeSlot ret = this.mapper.lookup(id);
		updateEvent(ret);
		return ret;
	}
	
	public synchronized List<TimeSlot> getEventsOnDay(Calendar dateIn,boolean filterStale) {
		Calendar date= (Calendar) dateIn.clone();
		String dateOfMonth = date.get(Calendar.DATE)+"";
		Hashtable<String, List<TimeSlot>> monthEventHashtable=getMonthIndex(date);
		if(monthEventHashtable==null){
			getMonthIndex(date);
		}
		List<TimeSlot> list =(List<TimeSlot>)monthEventHashtable.get(dateOfMonth);
		List<TimeSlot> result = list;
		if(list!=null){
			List<TimeSlot> copy = new ArrayList<TimeSlot>(list);
			Collections.copy(copy, list);
			if(filterStale){
			for (Iterator<TimeSlot> iterator = copy.iterator(); iterator.hasNext();) {
				TimeSlot event = iterator.next();
				if(this.mapper.isStale(event)){
					iterator.remove();
				}
			}
			result=copy;
			}
		}
		return result;
	}
	
	public synchronized List<TimeSlot> getEvents(Calendar until) {
		// reuse the last result while still within the same minute
		if (until.getTimeInMillis() - this.lastQueryMillis < 60000) {
			Calendar now = Calendar.getInstance();
			if (now.get(Calendar.MINUTE) == this.lastMinute)
				return (List<TimeSlot>) (List) results;
		}
		this.lastQueryMillis = until.getTimeInMillis();
		this.lastMinute = Calendar.getInstance().get(Calendar.MINUTE);
		this.results.clear();
		this.loadEventsUntil(until);
		return (List<TimeSlot>) (List) results;
	}
	
	public void updateEvent(TimeSlot event) {
		removeEvent(event);
		addOccurrences(event,null,null,false,false);
		this.invalidateCache();
	}
	
	public void clearCache() {
		this.monthIndex.clear();
		this.results.clear();
		this.invalidateCache();
	}
	
	private EventCache(IndexManager workDB) {
		this.prefetchMonths=3;
		this.monthIndex=new Hashtable<String, Hashtable<String, List<TimeSlot>>>();
		this.results=new ArrayList<TimeSlot>();
		this.lastQueryMillis=-1;
		this.lastMinute=-1;
		this.lastIndexSize=-1;
		store=new AccountManager(workDB);
		eventQuery=new RecordLayout(store);
		resolver=new BrainNode(workDB);
		mapper=EntryIndex.getInstance(workDB);
	}
	
	public void removeEventByRecord(Value id) {
		TimeSlot event = this.mapper.lookup(id);
		removeEvent(event);
	}	
	
	public void removeEvent(TimeSlot event) {
		addOccurrences(event,null,null, false,true);
		this.invalidateCache();
	}
	
	private void addOccurrences(TimeSlot event,Calendar maxAddDate,String monthFilter,boolean addAlarms, boolean remove) {
		int recType = event.getRecurrenceType();
		if(recType==0){
			addSingleEvent(event,maxAddDate,monthFilter,addAlarms,remove);
		}else if(recType==1){
			addDailyEvents(event,maxAddDate,monthFilter,addAlarms,remove);
		}else if(recType==2){
			addWeeklyEvents(event,maxAddDate,monthFilter,addAlarms,remove);
		}else if(recType==3){
			if(event.getFieldDetail().equals(XorStringDecoder.decode(""))){
				addWeekOfMonthEvents(event, maxAddDate, monthFilter, addAlarms,remove);
			}else{
				addMonthlyEvents(event, maxAddDate, monthFilter, addAlarms,remove);
			}
		}else if(recType==4){
			addYearlyEvents(event, maxAddDate, monthFilter, addAlarms,remove);
		}
	}
	
	private void addSingleEvent(TimeSlot event, Calendar maxAddDate,String monthFilter, boolean addAlarms,boolean remove) {
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance(); 
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		event=(TimeSlot)event.clone();
		if(!addAlarms){
			Calendar tempDate=(Calendar)date.clone();
			tempDate.set(Calendar.HOUR,0);
			tempDate.set(Calendar.MINUTE,0);
			tempDate.set(Calendar.SECOND,0);
			tempDate.set(Calendar.MILLISECOND,0);
			while(tempDate.before(exDate)){
				if(remove){
					boolean found = removeOccurrence(event, tempDate);
					if(!found) return;
				}else{
					indexOccurrence(event, tempDate,monthFilter);
				}
				tempDate.add(Calendar.DATE,1);
			}
		}else{
			if(!event.isCompleted() && event.getDeadline().before(maxAddDate.getTime())){
				((List) results).add(event);
			}
		}
	}
	
	private void addDailyEvents(TimeSlot event, Calendar maxAddDate,String monthFilter, boolean addAlarms, boolean remove) {
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance();
		Calendar originalDate=Calendar.getInstance();
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		originalDate.setTime(event.getDeadline());
		boolean soFar=event.isCountLimited();
		int count=0;
		int endYear=maxYear;
		if(monthFilter!=null){
			endYear=parseMaxYear(monthFilter);
		}else{
			if(maxAddDate!=null){
				endYear=maxAddDate.get(Calendar.YEAR);
			}
		}
		while(endYear>=date.get(Calendar.YEAR) 
				&& ((soFar && count<event.getMaxOccurrences()) || event.isEndless() || event.getRepeatUntil().after(date.getTime()))
				&& (maxAddDate == null || date.before(maxAddDate))
				&& (originalDate.before(maxAddDate) || !addAlarms)
				&& (soFar==false || count++<event.getMaxOccurrences())){
			event=(TimeSlot)event.clone();
			event.setCurrentTime(date.getTime(),false);
			event.setStartTime(exDate.getTime());
			event.setDeadline(originalDate.getTime());
			if(!addAlarms){
				Calendar tempDate=(Calendar)date.clone();
				tempDate.set(Calendar.HOUR,0);
				tempDate.set(Calendar.MINUTE,0);
				tempDate.set(Calendar.SECOND,0);
				tempDate.set(Calendar.MILLISECOND,0);
				while(tempDate.before(exDate)){
					if(remove){
						boolean finish = removeOccurrence(event, tempDate);
						if(!finish) return;
					}else{
						indexOccurrence(event, tempDate,monthFilter);
					}
					tempDate.add(Calendar.DATE,1);
				}
			}else{
				if(event.getDeadline().getTime()>event.getDeadlineOrDefault().getTime()){
					((List) results).add(event);
				}
			}
			for (int x = 0; x < event.getInterval(); x++) {
				date.add(Calendar.DATE,1);
				exDate.add(Calendar.DATE,1);
				originalDate.add(Calendar.DATE,1);
			}
		}
	}
	
	private void addWeeklyEvents(TimeSlot event, Calendar maxAddDate,String monthFilter, boolean addAlarms, boolean remove){
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance();
		Calendar originalDate=Calendar.getInstance();
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		originalDate.setTime(event.getDeadline());
		boolean soFar=event.isCountLimited();
		int count=0;
		int endYear=maxYear;
		if(monthFilter!=null){
			endYear=parseMaxYear(monthFilter);
		}else{
			if(maxAddDate!=null){
				endYear=maxAddDate.get(Calendar.YEAR);
			}
		}
		String keepDays = event.getFieldTwo();
		while(endYear>=date.get(Calendar.YEAR) 
				&& ((soFar && count<event.getMaxOccurrences()) || event.isEndless() || event.getRepeatUntil().after(date.getTime()))
				&& (maxAddDate == null || date.before(maxAddDate))
				&& (originalDate.before(maxAddDate) || !addAlarms)
				&& (soFar==false || count++<event.getMaxOccurrences())){
			event=(TimeSlot)event.clone();
			event.setCurrentTime(date.getTime(),false);
			event.setStartTime(exDate.getTime());
			event.setDeadline(originalDate.getTime());
			if(!addAlarms){
				Calendar tempDate=(Calendar)date.clone();
				tempDate.set(Calendar.HOUR,0);
				tempDate.set(Calendar.MINUTE,0);
				tempDate.set(Calendar.SECOND,0);
				tempDate.set(Calendar.MILLISECOND,0);
				while(tempDate.before(exDate)){
					if(remove){
						boolean finish = removeOccurrence(event, tempDate);
						if(!finish) return;
					}else{
						indexOccurrence(event, tempDate,monthFilter);
					}
					tempDate.add(Calendar.DATE,1);
				}
			}else{
				if(event.getDeadline().getTime()>event.getDeadlineOrDefault().getTime()){
					((List) results).add(event);
				}
			}
			// step to the next selected weekday, skipping whole weeks at each week start
			do{
				date.add(Calendar.DATE,1);
				exDate.add(Calendar.DATE,1);
				originalDate.add(Calendar.DATE,1);
				if(date.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY){
					for (int x = 1; x < event.getInterval(); x++) {
						date.add(Calendar.DATE,7);
						exDate.add(Calendar.DATE,7);
						originalDate.add(Calendar.DATE,7);
					}
				}
			}while(keepDays.indexOf(date.get(Calendar.DAY_OF_WEEK)+"")==-1);
		}
	}
	
	private void addMonthlyEvents(TimeSlot event, Calendar maxAddDate,String monthFilter,boolean addAlarms, boolean remove) {
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance();
		Calendar originalDate=Calendar.getInstance();
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		originalDate.setTime(event.getDeadline());
		long difference = exDate.getTimeInMillis() - date.getTimeInMillis();
		long odifference = originalDate.getTimeInMillis() - date.getTimeInMillis();
		boolean soFar=event.isCountLimited();
		int count=0;
		int endYear=maxYear;
		if(monthFilter!=null){
			endYear=parseMaxYear(monthFilter);
		}else{
			if(maxAddDate!=null){
				endYear=maxAddDate.get(Calendar.YEAR);
			}
		}
		int desiredDay = date.get(Calendar.DATE);
		while(endYear>=date.get(Calendar.YEAR) 
				&& ((soFar && count<event.getMaxOccurrences()) || event.isEndless() || event.getRepeatUntil().after(date.getTime()))
				&& (maxAddDate == null || date.before(maxAddDate))
				&& (originalDate.before(maxAddDate) || !addAlarms)
				&& (soFar==false || count++<event.getMaxOccurrences())){
			event=(TimeSlot)event.clone();
			event.setCurrentTime(date.getTime(),false);
			event.setStartTime(exDate.getTime());
			event.setDeadline(originalDate.getTime());
			
			if (date.getActualMaximum(Calendar.DATE) >= desiredDay){
				if(!addAlarms){
					Calendar tempDate=(Calendar)date.clone();
					tempDate.set(Calendar.HOUR,0);
					tempDate.set(Calendar.MINUTE,0);
					tempDate.set(Calendar.SECOND,0);
					tempDate.set(Calendar.MILLISECOND,0);
					while(tempDate.before(exDate)){
						if(remove){
							boolean finish = removeOccurrence(event, tempDate);
							if(!finish) return;
						}else{
							indexOccurrence(event, tempDate,monthFilter);
						}
						tempDate.add(Calendar.DATE,1);
					}
				}else{
					if(event.getDeadline().getTime()>event.getDeadlineOrDefault().getTime()){
						((List) results).add(event);
					}
				}
			}
			
			for (int x = 0; x < event.getInterval(); x++) {
				date.add(Calendar.MONTH, 1);
				exDate.add(Calendar.MONTH, 1);
				originalDate.add(Calendar.MONTH, 1);
			}
			if (date.getActualMaximum(Calendar.DATE) >= desiredDay) {
				date.set(Calendar.DATE, desiredDay);
				exDate.setTimeInMillis(date.getTimeInMillis() + difference);
				originalDate.setTimeInMillis(date.getTimeInMillis() + odifference);
			}else{
				//We only count months that actually occur, but we need to add 1+ months before looking at 
				//the next month
				count--;
			}
		}
	}
	
	private void addWeekOfMonthEvents(TimeSlot event, Calendar maxAddDate,String monthFilter,boolean addAlarms, boolean remove) {
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance();
		Calendar originalDate=Calendar.getInstance();
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		originalDate.setTime(event.getDeadline());
		boolean soFar=event.isCountLimited();
		int count=0;
		int endYear=maxYear;
		if(monthFilter!=null){
			endYear=parseMaxYear(monthFilter);
		}else{
			if(maxAddDate!=null){
				endYear=maxAddDate.get(Calendar.YEAR);
			}
		}
		int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
		int weekOfMonth = date.get(Calendar.WEEK_OF_MONTH);
		while(endYear>=date.get(Calendar.YEAR) 
				&& ((soFar && count<event.getMaxOccurrences()) ||event.isEndless() || event.getRepeatUntil().after(date.getTime()))
				&& (maxAddDate == null || date.before(maxAddDate))
				&& (originalDate.before(maxAddDate) || !addAlarms)
				&& (soFar==false || count++<event.getMaxOccurrences())){
			event=(TimeSlot)event.clone();
			event.setCurrentTime(date.getTime(),false);
			event.setStartTime(exDate.getTime());
			event.setDeadline(originalDate.getTime());
			
			if(!addAlarms){
				Calendar tempDate=(Calendar)date.clone();
				tempDate.set(Calendar.HOUR,0);
				tempDate.set(Calendar.MINUTE,0);
				tempDate.set(Calendar.SECOND,0);
				tempDate.set(Calendar.MILLISECOND,0);
				while(tempDate.before(exDate)){
					if(remove){
						boolean finish = removeOccurrence(event, tempDate);
						if(!finish) return;
					}else{
						indexOccurrence(event, tempDate,monthFilter);
					}
					tempDate.add(Calendar.DATE,1);
				}
			}else{
				if(event.getDeadline().getTime()>event.getDeadlineOrDefault().getTime()){
					((List) results).add(event);
				}
			}
			
			long difference = exDate.getTimeInMillis() - date.getTimeInMillis();
			long odifference = originalDate.getTimeInMillis() - date.getTimeInMillis();
			
			for (int x = 0; x < event.getInterval(); x++) {
				date.add(Calendar.MONTH, 1);
			}
			
			// move to the same weekday in the same week of the target month
			int month = date.get(Calendar.MONTH);
			int year = date.get(Calendar.YEAR);
			date.set(Calendar.DATE,1);
			date.set(Calendar.DAY_OF_WEEK, dayOfWeek);
			date.set(Calendar.WEEK_OF_MONTH, weekOfMonth);
			if (date.get(Calendar.MONTH) != month) {
				do {
					date.add(Calendar.DATE, -1);
				} while (date.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
			}
			while (date.get(Calendar.MONTH) < month || date.get(Calendar.YEAR) < year || date.get(Calendar.DAY_OF_WEEK)!=dayOfWeek){
				date.add(Calendar.DATE, 1);
			}
			exDate.setTimeInMillis(date.getTimeInMillis() + difference);
			originalDate.setTimeInMillis(date.getTimeInMillis() + odifference);
		}
	}
	
	private void addYearlyEvents(TimeSlot event, Calendar maxAddDate,String monthFilter,boolean addAlarms, boolean remove) {
		Calendar date=Calendar.getInstance(); 
		Calendar exDate=Calendar.getInstance();
		Calendar originalDate=Calendar.getInstance();
		date.setTime(event.getCurrentTime());
		exDate.setTime(event.getStartTime());
		originalDate.setTime(event.getDeadline());
		boolean soFar=event.isCountLimited();
		int count=0;
		int endYear=maxYear;
		if(monthFilter!=null){
			endYear=parseMaxYear(monthFilter);
		}else{
			if(maxAddDate!=null){
				endYear=maxAddDate.get(Calendar.YEAR);
			}
		}
		while(endYear>=date.get(Calendar.YEAR) 
				&& ((soFar && count<event.getMaxOccurrences()) ||event.isEndless() || event.getRepeatUntil().after(date.getTime()))
				&& (maxAddDate == null || date.before(maxAddDate))
				&& (originalDate.before(maxAddDate) || !addAlarms)
				&& (soFar==false || count++<event.getMaxOccurrences())){
			
			event=(TimeSlot)event.clone();
			event.setCurrentTime(date.getTime(),false);
			event.setStartTime(exDate.getTime());
			event.setDeadline(originalDate.getTime());
			
			if(!addAlarms){
				Calendar tempDate=(Calendar)date.clone();
				tempDate.set(Calendar.HOUR,0);
				tempDate.set(Calendar.MINUTE,0);
				tempDate.set(Calendar.SECOND,0);
				tempDate.set(Calendar.MILLISECOND,0);
				while(tempDate.before(exDate)){
					if(remove){
						boolean finish = removeOccurrence(event, tempDate);
						if(!finish) return;
					}else{
						indexOccurrence(event, tempDate,monthFilter);
					}
					tempDate.add(Calendar.DATE,1);
				}
			}else{
				if(event.getDeadline().getTime()>event.getDeadlineOrDefault().getTime()){
					((List) results).add(event);
				}
			}
			
			for (int x = 0; x < event.getInterval(); x++) {
				date.add(Calendar.YEAR, 1);
				exDate.add(Calendar.YEAR, 1);
				originalDate.add(Calendar.YEAR, 1);
			}
		}
	}
	
	private void indexOccurrence(TimeSlot event, Calendar time,String monthFilter) {
		String month = time.get(Calendar.YEAR)+XorStringDecoder.decode("")+time.get(Calendar.MONTH);
		String curDate = time.get(Calendar.DATE)+"";
		if(monthFilter!=null && monthFilter.indexOf(month)==-1){
			return;
		}
		Hashtable<String, List<TimeSlot>> monthHash=(Hashtable) monthIndex.get(month);
		if(monthHash==null){
			return;
		}
		List<TimeSlot> dateList = monthHash.get(curDate);
		if(dateList==null){
			dateList=new ArrayList<TimeSlot>();
			monthHash.put(curDate,dateList);
		}
		dateList.add(event);
	}
	
	private boolean removeOccurrence(TimeSlot event, Calendar time) {
		boolean finish=true;
		String month = time.get(Calendar.YEAR)+XorStringDecoder.decode("")+time.get(Calendar.MONTH);
		String curDate = time.get(Calendar.DATE)+"";
		Hashtable<String, List<TimeSlot>> monthHash=(Hashtable) monthIndex.get(month);
		if(monthHash==null){
			return true;
		}
		List<TimeSlot> dateList = monthHash.get(curDate);
		if(dateList!=null){
			finish=dateList.remove(event);
		}
		return finish;
	}
	
	private List<TimeSlot> loadAllEvents() {
		
		Setting[] eventIds= 
			this.store.query(eventQuery.getSizeColumn(),XorStringDecoder.decode(""),-1,null);

		ReminderComparator comparator = new ReminderComparator();
		
		List<TimeSlot> remindersToAdd=new ArrayList<TimeSlot>();
		for (int x = 0; x < eventIds.length; x++) {
			TimeSlot event = this.mapper.lookup(eventIds[x].getCategory());
			if(event!=null){
				remindersToAdd.add(event);
			}
		}
		Collections.sort(remindersToAdd, comparator);
		return remindersToAdd;
	}
	
	private void pruneCache() {
		int numEvents=0;
		if (this.monthIndex.size() == this.lastIndexSize) return;
		this.lastIndexSize = this.monthIndex.size();
		if (this.monthIndex.size() < 10) return;
		Enumeration e = this.monthIndex.elements();
        for (; e.hasMoreElements() ;) {
        	for (Enumeration en = ((Hashtable) e.nextElement()).elements(); en.hasMoreElements() ;) {
        		List events = (List)en.nextElement();
        		numEvents+=events.size();
        	}
        }       
     if (numEvents > 6000 || this.monthIndex.size() > 200)
    	this.monthIndex.clear();        
	}
	
	protected void invalidateCache() {
		this.lastQueryMillis = -1;
	}
	
	private int lastIndexSize;
	private void prefetchMonths(Calendar cal, boolean fromScratch) {
		pruneCache();
		boolean monthsAlreadyPrefetched = true;
		if(!fromScratch){
			cal.add(Calendar.MONTH,-1);
			String previousMonth = cal.get(Calendar.YEAR)+""+cal.get(Calendar.MONTH);
			cal.add(Calendar.MONTH,1);
			String currentMonth = cal.get(Calendar.YEAR)+""+cal.get(Calendar.MONTH);
			cal.add(Calendar.MONTH,1);
			String nextMonth = cal.get(Calendar.YEAR)+""+cal.get(Calendar.MONTH);
			cal.add(Calendar.MONTH,-1);
			monthsAlreadyPrefetched = monthIndex.get(previousMonth)!=null
				&& monthIndex.get(currentMonth)!=null
				&& monthIndex.get(nextMonth)!=null;
		}
		cal.add(Calendar.MONTH,-3);
		int startMonth=0;
		int maxPrefetchMonths = 7;
		String prefetchIndexes = XorStringDecoder.decode("");
		for (int i=startMonth;i<maxPrefetchMonths;i++){
			String month = cal.get(Calendar.YEAR)+XorStringDecoder.decode("")+cal.get(Calendar.MONTH);
			int year=cal.get(Calendar.YEAR);
			if(monthIndex.get(month)==null && year < maxYear && year > minYear){
				Hashtable<String, List<TimeSlot>> monthHash = new Hashtable<String, List<TimeSlot>>();
				monthIndex.put(month,monthHash);
				prefetchIndexes+=month+XorStringDecoder.decode("");
			}
			cal.add(Calendar.MONTH,1);
		}
		if(prefetchIndexes.length()==0){
			return;
		}
		
		final List<TimeSlot> tasks = loadAllEvents();
		if(!monthsAlreadyPrefetched){
			List<Future<Boolean>> futures=submitEventTasks(tasks, cal, prefetchIndexes);
			while (!futures.isEmpty()) {
				try {
					Future<Boolean> f = futures.remove(0);
					f.get();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}	
			}
		}else{
			final String filter = prefetchIndexes;
			Thread t = new Thread(){
				@Override
				public void run() {
					submitEventTasks(tasks,cal,filter);
				}
			};
			t.start();
		}
	}
	
	private List<Future<Boolean>> submitEventTasks (final List<TimeSlot> tasks, Calendar cal, String filter) {
		ExecutorService cachedThreadPool = Executors.newFixedThreadPool(threadCount);
		List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
		for (int i = 0; i < tasks.size(); i++) {
			EventAction task = new EventAction ((TimeSlot) tasks.get(i), cal, filter);
			futures.add(cachedThreadPool.submit(task));
		}
		return futures;
	}
	
	private Hashtable<String, List<TimeSlot>> getMonthIndex(Calendar date) {
		String month = date.get(Calendar.YEAR)+XorStringDecoder.decode("")+date.get(Calendar.MONTH);
		Hashtable<String, List<TimeSlot>> hash=(Hashtable) monthIndex.get(month);
		if(hash==null){
			prefetchMonths(date,false);
			hash=(Hashtable) monthIndex.get(month);
		}else{
			prefetchMonths(date,true);
		}
		return hash;
	}
	
	private void loadEventsUntil(Calendar until) {

		Setting[] eventIds= 
			this.store.query(eventQuery.getSizeColumn(),XorStringDecoder.decode(""),-1,null);

		if (eventIds != null) {
			for (int x = 0; x < eventIds.length; x++) {
				TimeSlot event = this.mapper.lookup(eventIds[x].getCategory());
				if (event == null) continue;
				Item item = resolver.fetchWith(event.getAssignee(), true,false);
				if(event.getDeadline()!=null && (item==null || !item.isEmpty())){
					continue;
				}
				Calendar cal=Calendar.getInstance();
				cal.setTime(event.getDeadline());
				// the deadline's millisecond field carries the reminder setting
				int deadlineHour = cal.get(Calendar.MILLISECOND);
				if(deadlineHour==10 
					|| deadlineHour== 11
					|| deadlineHour== 12
					|| deadlineHour== 13){
					addOccurrences(event,until,null,true,false);
				}
			}
		}
		
		// drop reminders whose alarm lies after the limit or that carry no reminder setting
		for(int x=results.size()-1;x>=0 && results.size()>=1;x--){
			TimeSlot ts = (TimeSlot) ((List) results).get(x);
			Date alarmDate = ts.getAlarmTime();
			Calendar deadline =null;
			if(ts.getDeadline()!=null){
				deadline = Calendar.getInstance();
				deadline.setTime(ts.getDeadline());
				if(deadline.get(Calendar.MILLISECOND)==0){
					deadline = null;
				}
			}
			if(alarmDate!= null){
				if(alarmDate.after(until.getTime()) || deadline==null){
					results.remove(x);
				}
			}
		}
	}
	
	private int parseMaxYear(String monthFilter) {
		int endYear=minYear;
		if(monthFilter==null){
			monthFilter=XorStringDecoder.decode("");
			Enumeration<String> enum1 = monthIndex.keys();
			while(enum1.hasMoreElements()){
				monthFilter+=enum1.nextElement()+XorStringDecoder.decode("");
			}
		}
		if(monthFilter!=null && monthFilter.trim().length()>0){
			String[] monthList = monthFilter.split(XorStringDecoder.decode(""));
			for (int x = 0; x < monthList.length; x++) {
				String year = monthList[x].substring(0,monthList[x].indexOf(XorStringDecoder.decode("")));
				int tempYear=Integer.parseInt(year);
				if(tempYear>endYear) endYear=tempYear;
			}
		}else{
			return endYear;
		}
		return endYear;
	}
	
	private final class EventAction implements Callable<Boolean> {

		private TimeSlot event;
		private Calendar calendar;
		private String monthFilter;
	    
		@Override
		public Boolean call() {
			addOccurrences(event, calendar,monthFilter,false,false);
			return true;
		}
	    
		public EventAction (TimeSlot a, Calendar cal,String filter) {
			this.event = a;
			this.calendar = cal;
			this.monthFilter=filter;
		}
	}
}
