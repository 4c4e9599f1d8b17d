package com.evnorex.cache.expiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import com.evnorex.cache.TimeOfDay;
import com.evnorex.schedule.DaySchedule;

/**
 * The cache refresher's timer cycle: a refresh runs on its timer task, is kept as the last run,
 * and the next one is scheduled at the refresh policy's next time. (The refresh itself needs the
 * file database, which opens no configuration in this tree; without a target it refreshes nothing.)
 */
public class CacheRefresherTest
{
	@Test
	public void runsOnItsTimerAndSchedulesTheNextRefreshByThePolicy() throws Exception
	{
		DaySchedule policy = new DaySchedule();
		policy.addSlot(new TimeOfDay(20, 0));
		policy.addSlot(new TimeOfDay(8, 0));
		CacheRefresher refresher = new CacheRefresher(false, null, policy);

		refresher.scheduleAfter(0);
		ExpiryView first = refresher.getExpiryView();
		assertNotNull(first.getStartTime());
		for (int i = 0; i < 50 && first.getEndTime() == null; i++)
		{
			Thread.sleep(100);
		}

		assertNotNull(first.getEndTime());
		assertEquals(first, refresher.getLastExpiryView());
		assertEquals(0, first.getResultCount());
		// the run read the clock between its start and end (a slot's minute may begin in between)
		Date scheduled = refresher.getExpiryView().getStartTime();
		assertTrue(scheduled.equals(policy.nextAfter(first.getStartTime())) || scheduled.equals(policy.nextAfter(first.getEndTime())));

		refresher.requestStop();

		// from the day's last slot on, the next refresh is the day's first slot (slots kept in order) of the next day
		Calendar evening = Calendar.getInstance();
		evening.set(2026, 0, 5, 20, 0);
		Calendar next = Calendar.getInstance();
		next.setTime(policy.nextAfter(evening.getTime()));
		assertEquals("6 8:0", next.get(Calendar.DAY_OF_MONTH) + " " + next.get(Calendar.HOUR_OF_DAY) + ":" + next.get(Calendar.MINUTE));
	}
}
