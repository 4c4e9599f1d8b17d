package com.evnorex.personal.sync;

import com.evnorex.id.Value;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;

import unnamed.XorStringDecoder;

/**
 * Sync task that looks up an item by path and runs a follow-up task for it
 */
public final class DownloadTask extends SyncTask {
	
	/**
	 * Value to look up
	 */
	private Value value;
	
	/**
	 * Name handed to the follow-up task
	 */
	private String name;
	
	/**
	 * Path used for the lookup
	 */
	private String path;
	
	/**
	 * Result of the lookup
	 */
	private Integer found;
	
	/**
	 * Decoded text held by the class
	 */
	private static final String TAG = XorStringDecoder.decode("");
	
	/**
	 * Follow-up task, kept only when it prepared successfully
	 */
	private ConditionalSyncTask child;
	
	/**
	 * Whether the task has been applied
	 */
	private boolean done;

	/**
	 * Applies the follow-up task
	 */
	@Override
	public boolean apply() throws Exception {
		boolean plan = false;
		if (child != null && child.apply()) {
			this.log(new StringBuilder(XorStringDecoder.decode(""))
					.append(this.getLabel()).append(XorStringDecoder.decode(""))
					.append(name).append(XorStringDecoder.decode(""))
					.append(path).append(XorStringDecoder.decode(""))
					.append(value)
					.append(XorStringDecoder.decode("")).toString());
			TaskQueue.getPolicy().refreshValue(this.value, false);
			plan = true;
		}
		if (plan) {
			this.done = true;
		}
		return plan;
	}

	/**
	 * Looks up the item and prepares the follow-up task
	 */
	@Override
	public boolean prepare() throws Exception {
		if (this.done)
			return this.applyExisting();
		boolean rs = false;
		if ((this.value != null) && this.name != null && this.name.length() > 0 && this.path != null && path.length() > 0) {
			this.found = new Integer((int) helper.queryLongWithOneParam(this.path, this.value));
			if (this.found.intValue() > 0) {
				child = new ConditionalSyncTask(this.value, this.found, this.name, jdbc);
				if (!child.prepare()) {
					child = null;
				}
				if (child != null) {
					this.log(new StringBuilder(XorStringDecoder.decode(""))
							.append(this.getLabel()).append(XorStringDecoder.decode(""))
							.append(name).append(XorStringDecoder.decode(""))
							.append(path).append(XorStringDecoder.decode(""))
							.append(value)
							.append(XorStringDecoder.decode("")).toString());
					TaskQueue.getPolicy().refreshValue(this.value, false);
					rs = true;
				}
			}
		}
		return rs;
	}

	/**
	 * Prepares the follow-up task again after the task was applied
	 * 
	 * @return
	 * @throws Exception
	 */
	private boolean applyExisting() throws Exception {
		boolean plan = false;
		if (child != null && child.prepare()) {
			this.log(new StringBuilder(XorStringDecoder.decode(""))
					.append(this.getLabel()).append(XorStringDecoder.decode(""))
					.append(name).append(XorStringDecoder.decode(""))
					.append(path).append(XorStringDecoder.decode(""))
					.append(value)
					.append(XorStringDecoder.decode("")).toString());
			TaskQueue.getPolicy().refreshValue(value, false);
			plan = true;
		}
		return plan;
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 * @param name
	 * @param path
	 * @param manager
	 */
	public DownloadTask(Value value, String name, String path,
			IndexManager manager) {
		super(XorStringDecoder.decode(""), manager);
		this.value = value;
		found = null;
		this.name = JdbcHelper.truncate(name, 256);
		this.path = path;
		child = null;
		done = false;
	}
}
