package com.evnorex.personal.sync;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.IndexManager;

import com.evnorex.id.Value;
import com.evnorex.ui.widget.HitTester;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;

import unnamed.XorStringDecoder;

/**
 * Background syncing job queue
 */
public final class TaskQueue {
	
	private boolean open;

	/**
	 * Keeps the tasks that have not yet been attempted
	 */
	private CommandQueue queue;

	/**
	 * Records the tasks that have been processed since the history was last
	 * cleared
	 */
	private CommandQueue history;

	/**
	 * Scheduling policy for this queue
	 */
	private SchedulerPolicy scheduler;
	
	/**
	 * Additional object that holds a set of tasks together for processing
	 */
	private TaskGroup group;
	
	/**
	 * Time this queue last accepted or moved a task
	 */
	private long lastRunMillis;
	
	/**
	 * Statistics for this queue
	 */
	private StatsTracker stats;

	/**
	 * Constructor
	 */
	protected TaskQueue(int maxSize) {
		lastRunMillis = 0;
		queue = new CommandQueue(maxSize);
		history = new CommandQueue();
		group = null;
		open = true;
		stats = new StatsTracker(this);
		scheduler = new SchedulerPolicy(this);
	}

	/**
	 * Applies the next task in the queue and moves it to the history.
	 * 
	 * @return
	 * @throws Exception
	 */
	protected synchronized boolean applyNext() throws Exception {
		boolean foo = false;
		SyncTask task;
		if ((task = queue.peek()) != null) {
			if (task.apply()) {
				this.history.add(queue.poll());
				foo = true;
				this.touch();
			}
		}
		return foo;
	}
	
	/**
	 * Answers the statistics of this queue
	 * 
	 * @return
	 */
	public StatsTracker getStats() {
		return stats;
	}

	/**
	 * Answers the policy for scheduling queue processing
	 */
	public SchedulerPolicy getScheduler() {
		return scheduler;
	}

	/**
	 * Answers the task at the head of the historical list of tasks
	 * 
	 * @return
	 */
	protected SyncTask peekHistory() {
		return history.peek();
	}

	/**
	 * Indicates whether the history holds any tasks
	 * 
	 * @return
	 */
	protected boolean hasHistory() {
		return !this.history.isEmpty();
	}
	
	/**
	 * Empties the history list
	 */
	protected void clearHistory() {
		this.history.clear();
	}
	
	/**
	 * Decides whether the queue has been used in a given amount of time
	 * 
	 * @param seconds
	 * @return
	 */
	public boolean isRecentlyRun(int seconds) {
		boolean rv = false;
		long mark = System.currentTimeMillis();
		if ((mark - this.lastRunMillis) < (seconds*1000))
			rv = true;
		return rv;
	}

	/**
	 * Prepares a task and, while the queue is open, adds it unless it
	 * duplicates or merges into the task at the head of the queue.
	 * 
	 * @param task
	 */
	public synchronized boolean offer(SyncTask task) throws Exception {
		boolean foo = false;
		if (task != null) {
			SyncTask last = null;
			if (group == null) {
				last = queue.peek();
			}
			boolean match = false;
			if (last != null && task.isDuplicateOf(last)) {
				match = true;
			}
			if (!match && task.prepare()) { 
				if (open) {
					history.clear();
					boolean isEmpty = false;
					if (last != null && task.mergeInto(last)) {
						isEmpty = true;
					}
					if (!isEmpty) {
						boolean addTask = true;
						if (group != null) {
							if (group.accept(task)) {
								addTask = false;
								if (group.size() == 1) {
									queue.add(group);
								}
							}
						}
						if (addTask) {
							queue.add(task);
						}
					} else {
						SyncTask patch;
						if ((patch = task.getReplacement()) != null) {
							queue.poll();
							if (!(patch instanceof NoOpTask)) {
								queue.add(patch);
							}
						}
					}
				}
				foo = true;
				this.touch();
			}
		}
		return foo;
	}
	/**
	 * Makes the last item in the history list the next item to process in the
	 * queue
	 * 
	 * @return
	 */
	protected synchronized boolean restoreFromHistory() throws Exception {
		boolean yv = false;
		SyncTask task;
		if ((task = this.history.peek()) != null) {
			if (task.prepare()) {
				this.queue.add(this.history.poll());
				yv = true;
				this.touch();
			}
		}
		return yv;
	}
	
	/**
	 * Answers a listing of the items that have not been attempted
	 * 
	 * @return
	 */
	protected Enumeration<SyncTask> queueItems() {
		return this.queue.elements();
	}
	
	/**
	 * Answers a listing of the items in the history
	 * 
	 * @return
	 */
	protected Enumeration<SyncTask> historyItems() {
		return this.history.elements();
	}
	
	/**
	 * Answers whether items exist that may be applied to the database
	 * 
	 * @return
	 */
	protected boolean hasQueued() {
		return !this.queue.isEmpty();
	}
	
	/**
	 * Updates the moment this queue was most recently used
	 */
	private void touch() {
		lastRunMillis = System.currentTimeMillis();
	}

	/**
	 * Answers the task at the head of the list
	 * 
	 * @return
	 */
	protected SyncTask peekQueue() {
		return queue.peek();
	}

	/**
	 * Answers the number of items in the queue
	 * 
	 * @return
	 */
	protected int queuedCount() {
		return this.queue.size();
	}
	
	/**
	 * Answers the number of items in the history
	 * 
	 * @return
	 */
	protected int historySize() {
		return this.history.size();
	}

	/**
	 * Clears the queue and flushes the buffer of the given manager
	 * 
	 * @param manager
	 */
	protected void resetAndNotify(IndexManager manager) {
		queue.clear();
		CommandBuffer buffer;
		if ((buffer = CommandBuffer.forManager(manager)) != null) {
			buffer.flush();
		}
	}

	/**
	 * Clears the queue and the history and stops accepting tasks
	 */
	public synchronized void close(IndexManager manager) {
		if (open) {
			resetAndNotify(manager);
			this.clearHistory();
			open = false;
		}
	}

	/**
	 * Marks the queue as being capable of receiving tasks
	 */
	public synchronized void open() {
		open = true;
	}
	
	/**
	 * Answers whether the queue is receiving tasks
	 * 
	 * @return
	 */
	public synchronized boolean isOpen() {
		return open;
	}

	/**
	 * Shared policy holder
	 */
	private static PolicyHolder policy = new PolicyHolder();

	/**
	 * Queues registered by key
	 */
	private static HashMap<String, TaskQueue> managers = new HashMap<String, TaskQueue>();

	/**
	 * Answers the shared policy holder
	 * 
	 * @return
	 */
	public static PolicyHolder getPolicy() {
		return policy;
	}

	/**
	 * Sets the shared policy holder
	 * 
	 * @param holder
	 */
	public static void setPolicy(PolicyHolder holder) {
		policy = holder;
	}

	/**
	 * Answers the queue of the brain the connection's session has open, where
	 * its edits are queued
	 * 
	 * @param source
	 * @return
	 */
	public static TaskQueue forConnection(ConnectionSource source) {
		TaskQueue foo = null;
		if (source != null && source.getSessionManager() != null
				&& source.getSessionManager().getBrainDatabase() != null) {
			foo = TaskQueue.getInstance(source.getSessionManager().getBrainDatabase());
		}
		return foo;
	}
	
	/**
	 * Answers the queue registered under the key, creating it if needed.
	 * 
	 * @param key
	 * @return
	 */
	public static TaskQueue getOrCreate(String key) {
		TaskQueue manager;
		if ((manager = (TaskQueue) ((HashMap) managers).get(key)) == null) {
			((HashMap) managers).put(key, manager = new TaskQueue(100));
		}
		return manager;
	}

	public static TaskQueue forWindow(ConnectionSource window) {
		return forConnection(window);
	}

	public static TaskQueue forContext(String name) {
		return getOrCreate(name);
	}

	/**
	 * Gathers the tasks offered from now on into one group, undone and
	 * redone as one
	 */
	public void begin(IndexManager manager) throws Exception {
		TaskGroup.enqueue(XorStringDecoder.decode(""), manager);
	}

	/**
	 * Ends the group of tasks begun last
	 */
	public void commit() {
		enqueue((TaskGroup) null);
	}

	public void flush() {
		commit();
	}

	public static TaskQueue getInstance(IndexManager manager) {
		return getOrCreate(manager.getCurrentName());
	}

	/**
	 * Does the task and keeps it for undo
	 */
	public boolean run(SyncTask task) throws Exception {
		return offer(task);
	}

	/**
	 * Hands the tasks offered from now on to the group, or with null, ends
	 * the group
	 */
	public void enqueue(TaskGroup group) {
		setGroup(group);
	}

	/**
	 * Answers a new syncing queue
	 * 
	 * @return
	 */
	public static TaskQueue createDefault() {
		return new TaskQueue(100);
	}

	/**
	 * Removes the identified queue by key
	 * 
	 * @param key
	 */
	public static void removeManager(String key) {
		managers.remove(key);
	}

	/**
	 * Configures a task group that accepts tasks to process inside of
	 * 
	 * @param group
	 */
	public synchronized void setGroup(TaskGroup group) {
		this.group = group;
	}

	// The queue the tasks tell which items' views are out of date, and
	// which item the views should show next (getInstance(), current()).

	private static final TaskQueue instance = new TaskQueue(100);

	private final LinkedHashSet<Value> stale = new LinkedHashSet<Value>();

	private Value focus;

	private HitTester hitTester;

	private int batchDepth;

	public static TaskQueue getInstance() {
		return instance;
	}

	public static TaskQueue current() {
		return instance;
	}

	/**
	 * Answers the pick list of the views, or null while no view keeps one
	 */
	public HitTester getHitTester() {
		return hitTester;
	}

	public synchronized void refresh(Value item, boolean all) {
		stale.add(item);
	}

	public void refresh(Value item) {
		refresh(item, false);
	}

	public void schedule(Value item, boolean all) {
		refresh(item, all);
	}

	public void enqueue(Value item, boolean all) {
		refresh(item, all);
	}

	public void add(Value item) {
		refresh(item, false);
	}

	/**
	 * Tells the views that the item changed in the given way (the kinds of
	 * ChangeNotifier: 1 added, 2 changed, 3 removed), so they place it anew
	 */
	public void update(Value item, int kind) {
		refresh(item, false);
	}

	public synchronized void remove(Value item) {
		stale.remove(item);
	}

	public synchronized void removePair(Value item, Value other) {
		stale.remove(item);
		stale.remove(other);
	}

	public synchronized void focus(Value item) {
		focus = item;
	}

	public synchronized void clearFocus() {
		focus = null;
	}

	public synchronized Value getFocused() {
		return focus;
	}

	public synchronized void beginBatch() {
		batchDepth++;
	}

	/**
	 * Ends a batch; the last one refreshes
	 */
	public synchronized void endBatch() {
		if (batchDepth > 0 && --batchDepth == 0)
			refresh();
	}

	/**
	 * Ends the views' wait for the stale items (outside a batch): no view
	 * reads them from here yet, so they are forgotten
	 */
	public synchronized void refresh() {
		if (batchDepth == 0)
			stale.clear();
	}

	public synchronized void clear() {
		stale.clear();
	}
}
