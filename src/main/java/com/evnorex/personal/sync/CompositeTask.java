package com.evnorex.personal.sync;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import unnamed.XorStringDecoder;

import java.util.List;
import java.util.Vector;

/**
 * Task of updating an item and performing an ordered list of tasks on it.
 */
public final class CompositeTask extends SyncTask {
	// Item-specific tasks
	private PlaceItemTask sessionTask;
	private WatchTask folderTask;
	private EventCache store;
	private EntryIndex roster;

	// Item ids
	private Value target, targetPeer, previousTarget, fallbackTarget = null;

	// Subtasks
	private Vector tasks;
	private Integer mode;
	private boolean started;
	
	/** Construct the composite task. */
	protected CompositeTask(Value item, Integer mode, IndexManager index) {
		this(XorStringDecoder.decode(""), item, mode, index);
	}
	
	/** Construct the composite task with a custom name. */
	protected CompositeTask(String name, Value item, Integer mode, IndexManager index) {
		super(name, index);
		previousTarget = null;

		// Establish the associated item
		target = item;

		// Configure the update mode
		this.mode = mode;

		// Clear the tasks to start
		sessionTask = null;
		folderTask = null;
		tasks = new Vector();

		// Indicate that the task has not started
		started = false;
		
		// Connect to the indexes
		roster = EntryIndex.getInstance(index);
		store = EventCache.getInstance(index);

		// In mode 2, ...
		if(this.mode.intValue() == 2) {
			
			// ... prepare the target peer
			targetPeer = roster.lookup(item).getAssignee();
		}
	}

	// Updating

	/** Prepare and run the subtasks. */
	@Override
	public boolean perform() throws Exception {

		// If tasks have already been prepared, ...
		if(started) {
			
			// ... execute them
			return runTasks();
		}
		else {
			// Assume the update is incomplete
			boolean complete = false;
		
			// If there is an ID, ...
			if(target != null) {
			
				// If the target is not filtered, ...
				if(!graph.isHidden(target)) {
			
					// Configure a default target
					if(TaskQueue.getInstance().getHitTester() != null) {
						sessionTask = new PlaceItemTask(
							Integer.valueOf(typeId), target, db);
						
						if(!sessionTask.perform()) {
							sessionTask = null;
						}
					}
				
					// Instantiate the folder update tasks
					folderTask = new WatchTask(target, db);
					
					if(!folderTask.perform()) {
						folderTask = null;
					}
				
					// Instantiate the recurrence update task
					RecurrencePattern freq =
						new RecurrencePattern(target, db);
					
					if(freq.perform()) {
						tasks.add(freq);
					}
				
					// Instantiate the default launch command task
					DefaultCommandTask defaultCommand = new DefaultCommandTask(target, db);
					
					if(defaultCommand.perform()) {
						tasks.add(defaultCommand);
					}
					
				
					// Instantiate the tasks to keep child structure fresh
					List entries = roster.getEntries(target);
					CommandBatchTask childMerge = new CommandBatchTask(
						entries, 2, db);
					
					if(childMerge.perform()) {
						tasks.add(childMerge);
					}
					
					ChildMergeTask defaultChildMerge =
						new ChildMergeTask(target, db);
						
					if(defaultChildMerge.perform()) {
						tasks.add(defaultChildMerge);
					}
					
					GroupMergeTask defaultGroupMerge =
						new GroupMergeTask(target, db);
						
					if(defaultGroupMerge.perform()) {
						tasks.add(defaultGroupMerge);
					}
					
					FlipMergeTask defaultFlipMerge =
						new FlipMergeTask(target, db);
					
					if(defaultFlipMerge.perform()) {
						tasks.add(defaultFlipMerge);
					}
					
					// Instantiate the delete sync task
					BatchTask syncItemDelete = new BatchTask(target, db);
					
					if(syncItemDelete.perform()) {
						tasks.add(syncItemDelete);
					}
					
					// Instantiate the sync record task
					ItemSyncTask itemSync = new ItemSyncTask(typeId, Integer.valueOf(ValueUtil.parseIntValue(target)), db);
					
					if(itemSync.perform()) {
						tasks.add(itemSync);
					}

					// Instantiate the expanded sync task
					ExpandedSyncTask expandedSync =
						new ExpandedSyncTask(target, db);
					
					if(expandedSync.perform()) {
						tasks.add(expandedSync);
					}
				
					// Mode-specific tasks
					if(mode.intValue() != 0 &&
						mode.intValue() != 2) {
						
						// Mode 1 uses a named peer task
						if(mode.intValue() == 1) {
							RemoveItemTask softItemSwap =
								new RemoveItemTask(
									LocaleStrings.getInstance().getText(XorStringDecoder.decode("")),
									targetPeer, target, db);
								
							if(softItemSwap.perform()) {
								tasks.add(softItemSwap);
							}
						}
					}
					else {
						// Instantiate the peer update task
						RemoveItemTask hardItemSwap =
							new RemoveItemTask(targetPeer, target, db);
						
						if(hardItemSwap.perform()) {
							tasks.add(hardItemSwap);
						}
					}
					
					// If there are any tasks, ...
					int nTasks = tasks.size();
					if(nTasks > 0) {
						
						// Note the task as complete
						complete = true;
						
						log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).toString());
						
						// If not in virtual mode, ...
						if(!AppState.isVirtualMode()) {
						
							// Clear the focus if it is on the target
							fallbackTarget = TaskQueue.getInstance().getFocused();
							if(fallbackTarget != null &&
								target.equals(fallbackTarget)) {
								
								TaskQueue.getInstance().clearFocus();
							}
							
							// Determine whether or not the previous target should be returned to
							previousTarget = TaskQueue.getInstance().getFocused();
							
							if(previousTarget != null && fallbackTarget != null && previousTarget.equals(fallbackTarget)) {
								previousTarget = null;
							}
						}
					}
				}
			}
			
			return complete;
		}
	}

	/** Run the tasks. */
	private boolean runTasks() throws Exception {
		boolean complete = false;

		// If the session task is valid, ...
		if(sessionTask != null) {
			
			// ... run it
			if(!sessionTask.perform()) {
				sessionTask = null;
			}
		}
		
		// If the folder task is valid, ...
		if(folderTask != null) {
			
			// ... run it
			if(!folderTask.perform()) {
				folderTask = null;
			}
		}
		
		// For all tasks ...
		int nTasks = tasks.size();
		for(int taskIndex = 0; taskIndex < nTasks; taskIndex++) {
		
			// ... break if a task is incomplete
			if(!((SyncTask)tasks.get(taskIndex)).perform()) {
				
				break;
			}
			// Detect task completion
			else if(taskIndex == tasks.size() - 1) {
				
				// Report that the update completed.
				log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).toString());
				
				// If not in virtual mode, ...
				if(!AppState.isVirtualMode()) {
					// Return the focus to the previous or fallback target
					Value curr = TaskQueue.getInstance().getFocused();
					if(previousTarget != null &&
						(curr == null ||
							!previousTarget.equals(curr))) {
						
						TaskQueue.getInstance().focus(previousTarget);
					}
					else if(fallbackTarget != null &&
						(curr == null ||
							!fallbackTarget.equals(curr))) {

						TaskQueue.getInstance().focus(fallbackTarget);
					}
					else if(curr != null && target.equals(curr)) {
						TaskQueue.getInstance().clearFocus();
					}
				}
				
				// Declare the target successful
				complete = true;
			}
		}
		
		return complete;
	}

	/** Undo the tasks. */
	@Override
	public boolean revert() throws Exception {
		boolean reverted = false;

		// If the folder task is valid, ...
		if(folderTask != null) {
			
			// ... undo it
			if(!folderTask.revert()) {
				folderTask = null;
			}
		}
		
		// If the session task is valid, ...
		if(sessionTask != null) {
			
			// ... undo it
			if(!sessionTask.revert()) {
				sessionTask = null;
			}
		}
		
		// For all tasks (in reverse) ...
		for(int taskIndex = tasks.size() - 1; taskIndex >= 0; taskIndex--) {
			
			// ... break if a task is not reverted
			if(!((SyncTask)tasks.get(taskIndex)).revert()) {
				
				break;
			}
			// Detect task completion
			else if(taskIndex == 0) {
				
				// Report that the revert completed.
				log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(target).toString());
				
				// Return the focus to the fallback or previous target
				if(!AppState.isVirtualMode()) {
					Value curr = TaskQueue.getInstance().getFocused();
					if(fallbackTarget != null &&
					(curr == null ||
						!fallbackTarget.equals(curr))) {

						TaskQueue.getInstance().focus(fallbackTarget);
					}
					else if(previousTarget != null &&
						(curr == null ||
							!previousTarget.equals(curr))) {
						
						TaskQueue.getInstance().focus(previousTarget);
					}
				}
				// Declare the target successful
				reverted = true;
			}
		}
		
		// In mode 2, ...
		if(mode.intValue() == 2) {
			
			// ... update the target's ordering
			queue.update(target, 2);
			
			// Update the target properties
			store.updateEvent(roster.lookup(target));

			// ... record the target change
			db.getChangeLog().record(target,
				-1, 1, 7);
		
			// ... commit the settings
			MainWindow.getSettings().refresh();
		}

		if(reverted) {
			started = true;
		}
		
		return reverted;
	}
}
