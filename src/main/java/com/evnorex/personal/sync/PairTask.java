package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.view.LocaleStrings;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Sets the order value of an item and of its paired item.  When the second
 * update fails, the first item's previous value is written back.
 * 
 * @see SyncTask
 */
public class PairTask extends SyncTask {
	
	/**
	 * Date read for the first item before the update
	 */
	private Date leftDate;
	
	/**
	 * Date read for the second item before the update
	 */
	private Date rightDate;

	/**
	 * Identifier of the first item
	 */
	private Integer leftId;
	
	/**
	 * Identifier of the paired item
	 */
	private Integer rightId;
	
	/**
	 * Value to store for the first item
	 */
	private Integer expectedLeft;
	
	/**
	 * Value to store for the second item
	 */
	private Integer expectedRight;
	
	/**
	 * First follow-up task
	 */
	private SyncTask leftTask;
	
	/**
	 * Second follow-up task
	 */
	private SyncTask rightTask;

	/**
	 * Logger for failures of the follow-up tasks
	 */
	static final Logger LOG = LoggerFactory.getLogger(PairTask.class);
	
	/**
	 * Label of the task
	 */
	private static final String LABEL = LocaleStrings
			.getInstance().getText(XorStringDecoder.decode(""));
	
	/**
	 * Value read for the first item before the update, or zero
	 */
	private Integer leftActual;
	
	/**
	 * Value read for the second item before the update, or zero
	 */
	private Integer rightActual;
	
	/**
	 * Whether the task has been applied, so that a later prepare stores the new values again
	 */
	private boolean applied;

	/**
	 * Writes back the values read before the update, first for the first
	 * item, then for the second
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean apply() throws Exception {
		boolean item2 = false;
		int change = 0;
		if ((change = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.leftActual, this.leftDate, Integer.valueOf(this.accountId), leftId })) > 0) {
			change = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.rightActual, this.rightDate, Integer.valueOf(this.accountId), this.rightId });
			if (change > 0) {
				if (leftTask != null) {
					leftTask.apply();
				}
				if (rightTask != null) {
					rightTask.apply();
				}
				this.log(new StringBuilder(XorStringDecoder.decode(""))
						.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.leftActual)
						.append(XorStringDecoder.decode("")).append(leftId).append(XorStringDecoder.decode("")).toString());
				this.log(new StringBuilder(XorStringDecoder.decode(""))
						.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.rightActual)
						.append(XorStringDecoder.decode("")).append(this.rightId).append(XorStringDecoder.decode("")).toString());
				cache.invalidate(leftId.intValue());
				cache.invalidate(rightId.intValue());
				TaskQueue.getPolicy().refreshLinks();
				item2 = true;
			} else {
				change = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.expectedLeft, new Date(), Integer.valueOf(this.accountId), this.leftId });
			}
		}
		if (item2)
			this.applied = true;
		return item2;
	}
	
	/**
	 * Stores the new values again after the task was applied
	 * 
	 * @return
	 * @throws Exception
	 */
	private boolean applyExisting() throws Exception {
		boolean jf = false;
		int change = 0;
		if ((change = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.expectedLeft, new Date(), Integer.valueOf(this.accountId), this.leftId })) > 0) {
			change = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.expectedRight, new Date(), Integer.valueOf(this.accountId), this.rightId });
			if (change > 0) {
				int atLeft = jdbc.updateWithTwoParams(TextFormat.selectFirstLinkSql(), Integer.valueOf(this.accountId), this.leftId);
				int atRight = jdbc.updateWithTwoParams(TextFormat.selectSecondLinkSql(), Integer.valueOf(this.accountId), this.leftId);
				leftTask = new EntryLoadTask(ValueUtil.newBooleanValue(atLeft), jdbc);
				rightTask = new EntryLoadTask(ValueUtil.newBooleanValue(atRight), jdbc);
				try {
					if (!leftTask.prepare()) {
						leftTask = null;
					}
				} catch (Exception exception) {
					LOG.error(XorStringDecoder.decode(""), exception);
				}
				try {
					if (!rightTask.prepare()) {
						rightTask = null;
					}
				} catch (Exception thrown) {
					LOG.error(XorStringDecoder.decode(""), thrown);
				}
				this.log(new StringBuilder(XorStringDecoder.decode(""))
						.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.expectedLeft)
						.append(XorStringDecoder.decode("")).append(leftId).append(XorStringDecoder.decode("")).toString());
				this.log(new StringBuilder(XorStringDecoder.decode(""))
						.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.expectedRight)
						.append(XorStringDecoder.decode("")).append(this.rightId).append(XorStringDecoder.decode("")).toString());
				cache.invalidate(leftId.intValue());
				cache.invalidate(rightId.intValue());
				TaskQueue.getPolicy().refreshLinks();
				jf = true;
			} else {
				jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.leftActual, this.leftDate, Integer.valueOf(this.accountId), this.leftId });
			}
		}
		return jf;
	}

	/**
	 * Reads the current values and stores the new ones when they differ
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean prepare() throws Exception {
		if (this.applied)
			return applyExisting();
		boolean aF = false;
		if (leftId != null && this.expectedLeft != null) {
			ModelFacade node = new ModelFacade(jdbc);
			this.rightId = node.getPairedId(leftId.intValue());
			expectedRight = expectedLeft;
			int actual;
			actual = jdbc.updateWithTwoParams(TextFormat.selectOrderSql(), Integer.valueOf(this.accountId), this.leftId);
			int twotime;
			twotime = jdbc.updateWithTwoParams(TextFormat.selectOrderSql(), Integer.valueOf(this.accountId), this.rightId);
			this.leftActual = (actual > 0 ? new Integer(actual) : new Integer(0));
			this.rightActual = (twotime > 0 ? new Integer(twotime) : new Integer(0));
			this.leftDate = jdbc.queryDateWithTwoParams(TextFormat.selectOrderDateSql(), Integer.valueOf(this.accountId), this.leftId);
			this.rightDate = jdbc.queryDateWithTwoParams(TextFormat.selectOrderDateSql(), Integer.valueOf(this.accountId), this.rightId);
			if (!(this.expectedLeft.equals(this.leftActual)) || !(this.expectedRight.equals(this.rightActual))) {
				actual = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.expectedLeft, new Date(), Integer.valueOf(this.accountId), this.leftId });
				if (actual > 0) {
					twotime = jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.expectedRight, new Date(), Integer.valueOf(this.accountId), this.rightId });
					if (twotime > 0) {
						int atLeft = jdbc.updateWithTwoParams(TextFormat.selectFirstLinkSql(), Integer.valueOf(this.accountId), this.leftId);
						int atRight = jdbc.updateWithTwoParams(TextFormat.selectSecondLinkSql(), Integer.valueOf(this.accountId), this.leftId);
						leftTask = new EntryLoadTask(ValueUtil.newBooleanValue(atLeft), jdbc);
						rightTask = new EntryLoadTask(ValueUtil.newBooleanValue(atRight), jdbc);
						if (!leftTask.prepare()) {
							leftTask = null;
						}
						if (!rightTask.prepare()) {
							rightTask = null;
						}
						this.log(new StringBuilder(XorStringDecoder
								.decode(""))
								.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.expectedLeft)
								.append(XorStringDecoder.decode("")).append(leftId).append(XorStringDecoder.decode("")).toString());
						this.log(new StringBuilder(XorStringDecoder
								.decode(""))
								.append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.expectedRight)
								.append(XorStringDecoder.decode("")).append(this.rightId).append(XorStringDecoder.decode("")).toString());
						cache.invalidate(leftId.intValue());
						cache.invalidate(rightId.intValue());
						TaskQueue.getPolicy().refreshLinks();
						aF = true;
					} else {
						jdbc.executeVarargs(TextFormat.updateOrderSql(), new Object [] { this.leftActual, this.leftDate, Integer.valueOf(this.accountId), this.leftId });
					}
				}
			}
		}
		return aF;
	}

	/**
	 * Constructor
	 * 
	 * @param leftId - Identifier of the first item
	 * @param rightId - Value to store for both items
	 * @param manager - Manager handed to the base task
	 */
	public PairTask(Integer leftId, Integer rightId, IndexManager manager) {
		this(LABEL, leftId, rightId, manager);
	}
	
	/**
	 * Constructor
	 * 
	 * @param prefix - Label of the task
	 * @param left - Identifier of the first item
	 * @param right - Value to store for both items
	 * @param manager - Manager handed to the base task
	 */
	protected PairTask(String prefix, Integer left, Integer right,
			IndexManager manager) {
		super(prefix, manager);
		leftId = left;
		rightId = null;
		expectedLeft = right;
		expectedRight = null;
		leftActual = null;
		rightActual = null;
		leftDate = null;
		rightDate = null;
		leftTask = null;
		rightTask = null;
		applied = false;
	}
}
