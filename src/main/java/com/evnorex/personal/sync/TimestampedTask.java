package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.crypto.XmlStore;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.util.Date;

/**
 * Task of inserting an item into a stored ordered list.
 */
public final class TimestampedTask extends SyncTask {
	// Item-specific tasks
	private Value target;
	private boolean finished;
	
	// Record properties
	private Integer id;
	
	// Item data
	private int position, index;
	private String lastName, currentName;
	private Date modified, lastModified;
	private HitTester listener;
	
	// Task defaults
	private static final String DEFAULT_TEXT = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	
	/**
	 * Construct the task.
	 */
	public TimestampedTask(
		Integer i,
		Value item,
		int ord,
		boolean sync,
		IndexManager index) {
		
		super(DEFAULT_TEXT, index);
		
		// Establish the associated item
		id = i;
		target = item;
		
		// Establish the suggested order
		position = ord;
		
		// Prepare the item data
		currentName = null;
		modified = null;
		lastName = null;
		lastModified = null;
		
		// Connect to the hit tester if necessary
		if(sync) {
			listener = TaskQueue.getInstance().getHitTester();
		}
		else {
			listener = null;
		}
		
		// The index has not been computed yet.
		this.index = -1;
		
		finished = false;
	}
	
	public TimestampedTask(Integer id, Value item, IndexManager index) {
		this(id, item, -1, true, index);
	}

	public TimestampedTask(Integer id, Value item, int ord, IndexManager index) {
		this(id, item, ord, true, index);
	}
	
	public TimestampedTask(Integer id, Value item, boolean sync, IndexManager index) {
		this(id, item, -1, sync, index);
	}
	
	// Default tasks
	/**
	 * Insert the item ID into the list.
	 */
	@Override
	public boolean perform() throws Exception {
		
		// If the update was undone, ...
		if(finished) {

			// .. apply it again
			return finishLater();
		}
		
		// Determine if the task is valid
		boolean valid = false;
		
		if(id != null && target != null) {
		
			// Copy the original list and modified date
			lastName = db.queryString(TextFormat.selectOrderText(), id);
			lastModified = db.queryDate(TextFormat.selectOrderDate(), id);

			// Copy the current list
			currentName = lastName;

			// If the item has not already been added, ...
			XmlStore currentOrder = XmlStore.parse(currentName, model);
			if(currentOrder.getIdOf(target.toString()) == -1) {
				// Add the item to the IDs
				if(position != -1) {
					currentOrder.insert(position, target.toString());
				}
				else {
					position = currentOrder.add(target.toString());
				}
				
				// Prepare the value for storing
				currentName = currentOrder.toXmlString();
				
				// Update the record
				if(db.execute(TextFormat.updateOrder(),
					new Object[] {currentName, id}) > 0) {
				
					log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).toString());
					modified = db.queryDate(TextFormat.selectOrderDate(), id);
					
					if(listener != null) {
						// Add the item to the hit tester
						index = position;
						listener.insertAt(index, target);
					}

					// Let the task complete
					valid = true;
				}
			}
		}
		
		return valid;
	}

	@Override
	public boolean revert() throws Exception {
		// Assume that the update was not undone
		boolean valid = false;
		
		if(listener != null) {
			// Remove the item from the hit tester
			listener.remove(target);
		}
		
		// Restore the original list and date
		if(db.execute(TextFormat.updateOrderAndDate(),
			new Object[] {lastName, lastModified, id}) > 0) {
						
			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).append(lastModified).append(XorStringDecoder.decode("")).toString());
			
			// Declare success
			valid = true;
		}
		
		if(valid) {
			finished = true;
		}
		
		// Declare success
		return valid;
	}

	private boolean finishLater() {
		// Assume that the update was not reapplied
		boolean valid = false;
		
		if(listener != null) {

			// Add the item to the hit tester again
			listener.insertAt(index, target);
		}
		
		// Store the updated list and date
		if(db.execute(TextFormat.updateOrderAndDate(),
			new Object[] {currentName, modified, id}) > 0) {
						
			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(position).append(XorStringDecoder.decode("")).append(modified).append(XorStringDecoder.decode("")).toString());
			
			// Declare success
			valid = true;
		}
		
		return valid;
	}
}
