package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.importer.LocalEntityResolver;
import com.evnorex.personal.importer.XmlSyncParser;
import unnamed.XorStringDecoder;

import java.util.HashSet;

/**
 * Abstract task of updating fields on an item, which form the basis of a record.
 */
abstract class BaseRecordTask extends SyncTask {
	// Item-specific attributes
	protected String name;
	protected Value target;
	protected boolean loaded;
	
	// Item data
	protected String key;
	protected HashSet<Value> keys;
	
	/**
	 * Store the current state as the name.
	 */
	protected void refreshName() {
		name = buildKey();
	}

	/**
	 * Construct the task.
	 */
	protected BaseRecordTask(String taskName, Value item, IndexManager manager) {
		super(taskName, manager);

		// Establish the associated item
		target = item;
		
		// Prepare the item data
		name = null;
		
		// Prepare the sync data
		key = null;
		loaded = false;
		keys = new HashSet<Value>();
	}
	
	/**
	 * Folds this task into the last one of the queue when both edit the same
	 * item the same way: the last one then redoes to this one's state
	 */
	@Override
	public boolean merge(SyncTask other) {
		if (other == null || other.getClass() != getClass() || target == null
				|| !target.equals(((BaseRecordTask) other).target)) {
			return false;
		}
		BaseRecordTask last = (BaseRecordTask) other;
		last.key = key;
		last.keys.addAll(keys);
		mergeInto(last);
		return true;
	}

	/** Hands this task's own values on to the task it is folded into. */
	protected void mergeInto(BaseRecordTask other) {
	}

	/** Log the state. */
	protected void logState() {
		log(new StringBuilder(XorStringDecoder.decode("")).append(toString()).toString());
	}

	/** Get a complete description. */
	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(index)).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).toString();
	}
	
	/** Store the current state as the key. */
	protected void refreshKey() {
		key = buildKey();
	}
	
	/** Export the target and its related items. */
	private String buildKey() {
		// Collect the items
		HashSet subset = new HashSet();
		subset.add(target);
		subset.addAll(keys);
		
		// Create the writer
		ArchiveWriter manager = new ArchiveWriter(db, null, null, 1);
		manager.configure(subset, false, !ValueUtil.isNotIntegerValue(target), false, false, false, true);
		manager.setCallback((ArchiveWriter.TelepathyChannelCallback)null);
		
		// Compute the key
		return manager.toXml();
	}
	
	// Default tasks
	/**
	 * Load the key state.
	 */
	public boolean tryLoad() throws Exception {
		boolean success = false;
		
		// If the load was successful, ...
		if(XmlSyncParser.parseString(db, new LocalEntityResolver(), key)) {
			
			logLoad();

			// ... act on the successful load
			onLoaded();
			
			success = true;
		}
		
		return success;
	}
	
	/** Act on a load. */
	protected void onLoaded() {
	}

	/** Log the load. */
	protected void logLoad() {
		log(new StringBuilder(XorStringDecoder.decode("")).append(toString()).toString());
	}
		
	/** Log a save. */
	protected void logSave() {
		log(new StringBuilder(XorStringDecoder.decode("")).append(toString()).toString());
	}

	/**
	 * Load the name state.
	 */
	@Override
	public boolean revert() throws Exception {
		// Assume that the load failed
		boolean success = false;
		
		// If the load was successful, ...
		if(XmlSyncParser.parseString(db, new LocalEntityResolver(), name)) {
				
			logState();

			// ... act on the successful load
			onLoaded();
			
			success = true;
		}
		
		if(success) {
				
			// ... note the successful load
			loaded = true;
		}
		
		return success;
	}
}
