package com.evnorex.personal.data.model.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.sync.SyncTask;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Writes the start and end of a thought's time slot; undo writes back the
 * times it had before.
 */
public final class TimeSlotTask extends SyncTask {

	private final Integer owner;
	private final Integer id;
	private final Date start;
	private final Date end;
	private Date oldStart;
	private Date oldEnd;

	public TimeSlotTask(Integer owner, Value locator, Date start, Date end, IndexManager manager) {
		super(TimeSlotTask.class.getSimpleName(), manager);
		this.owner = owner;
		this.id = Integer.valueOf(ValueUtil.parseIntValue(locator));
		this.start = start;
		this.end = end;
	}

	@Override
	public boolean execute() {
		oldStart = indexManager.queryDate(TextFormat.selectSlotStart(), owner, id);
		oldEnd = indexManager.queryDate(TextFormat.selectSlotEnd(), owner, id);
		return write(start, end);
	}

	@Override
	public boolean undo() {
		return write(oldStart, oldEnd);
	}

	private boolean write(Date from, Date to) {
		return indexManager.executeUpdate(TextFormat.updateSlot(), stamp(from), stamp(to), owner, id) > 0;
	}

	private static Timestamp stamp(Date date) {
		return date != null ? new Timestamp(date.getTime()) : null;
	}
}
