/*
 * Runs refresh passes over a CacheTarget's cache tables using the source group that shares the
 * target's name, then schedules the next pass. Scheduling goes through ExpiryTask, which calls
 * refreshTargets on its own timer thread. Each new task is wrapped in an ExpiryView for callers,
 * and when a pass ends its view moves to lastExpiryView. A pass either purges the target's keys
 * and re-adds every record, or walks the existing entries and adds only accepted records, pausing
 * after each item according to the throttle. scheduledTask, expiryView and stopRequested are
 * shared between caller threads and the timer thread.
 */
package com.evnorex.cache.expiry;

import com.evnorex.core.ProjectServlet;
import com.evnorex.search.index.Document2;
import com.evnorex.cache.FileLogger;
import com.evnorex.schedule.ScheduleBase;
import com.evnorex.search.source.CacheRecord;
import com.evnorex.search.source.SourceGroup;
import com.evnorex.search.source.SourceRegistry;
import com.evnorex.core.table.CacheTable;

import java.util.Date;
import java.util.Enumeration;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class CacheRefresher {

	private static final boolean VERBOSE = false;
	private static final t LOG = t.F( CacheRefresher.class );
	
	public static final String SCHEDULE_LABEL = XorStringDecoder.decode("");
	public static final String RETRY_LABEL = XorStringDecoder.decode("");
	public static final String DEFAULT_LABEL = XorStringDecoder.decode("");
	
	/**
	 * The fraction of wall time spent working: at 0.5 each item's pause equals its work time.
	 */
	private static final double DEFAULT_THROTTLE = 0.5;
	
	public void setProgressListener( FileLogger progressListener ) {
		this.progressListener = progressListener;
	}
	public String getStatus() {
		if( scheduledTask != null ) { 
			if( scheduledTask.getState().equals( XorStringDecoder.decode("") ))
				return XorStringDecoder.decode("");
			else if( scheduledTask.getState().equals( XorStringDecoder.decode("") ))
				return XorStringDecoder.decode("");
		}
		return 	XorStringDecoder.decode("");
	}
	public FileLogger getProgressListener() {
		return progressListener;
	}
	public void setRefreshPolicy( ScheduleBase refreshPolicy ) {
		this.refreshPolicy = refreshPolicy;
	}
	/**
	 * When deferred, the next run is fixed 15 seconds out, and scheduleAfter clears the flag, so
	 * only the first call after construction is delayed that way. Later calls ask refreshPolicy
	 * for the next date after now. A null policy or a null date leaves nothing scheduled. If the
	 * current task cannot be cancelled because it has already run or started, nothing is replaced.
	 */
	public void scheduleNext() {
		if( deferred == true )
			scheduleAfter( 15000 );
		else {
			if( refreshPolicy != null ) {
				Date nextRefresh = refreshPolicy.nextAfter( new Date() );
				if( nextRefresh != null ) {
					if( scheduledTask != null ) {
						if( scheduledTask.cancel() == false )
							return;
					}
					scheduledTask = new ExpiryTask( this, nextRefresh );
					expiryView = new ExpiryView( scheduledTask );
				}
			}
		}
	}
	public ExpiryView getExpiryView() {
		return expiryView;
	}
	/**
	 * Replaces any pending task with one that fires offsetMillis from now; zero or negative
	 * offsets become one second, so scheduleAfter(0) runs about 1000 ms later. Like scheduleNext,
	 * it gives up when the current task refuses cancellation.
	 */
	public void scheduleAfter( long offsetMillis ) {
		deferred = false;
		if( scheduledTask != null ) {
			if( scheduledTask.cancel() == false )
				return;
		}
		Date nextRefresh = new Date();
		
		if( offsetMillis > 0 )
			nextRefresh.setTime( nextRefresh.getTime()+offsetMillis );
		else
			nextRefresh.setTime( nextRefresh.getTime()+1000 );
		scheduledTask = new ExpiryTask( this, nextRefresh );
		expiryView = new ExpiryView( scheduledTask );
	}
	public CacheRefresher( boolean deferred, CacheTarget target, FileLogger progressListener ) {
		this( deferred, target, null, progressListener );
	}
	public ExpiryView getLastExpiryView() {
		return lastExpiryView;
	}
	public CacheRefresher( boolean deferred, CacheTarget target, ScheduleBase refreshPolicy ) {
		this( deferred, target, refreshPolicy, null );
	}
	/**
	 * Values outside (0, 1] are ignored and the old throttle is kept. At 1.0 there is no pause,
	 * while 0.1 makes each pause nine times the item's work time.
	 */
	public void setThrottle( double throttle ) {
		if( throttle > 0 && throttle <= 1.0 )
			this.throttle = throttle;
	}
	public ScheduleBase getRefreshPolicy() {
		return refreshPolicy;
	}
	public double getThrottle() {
		return throttle;
	}		
	/**
	 * Called from ExpiryTask.run on the timer thread. Returns how many source records were added
	 * through addEntry without throwing, and counts nothing from the countItems phase.
	 */
	public int refreshTargets() {
		if( progressListener != null ) {
			progressListener.clear();
			progressListener.writeLine( XorStringDecoder.decode("") + ((int) (throttle * 100)) + XorStringDecoder.decode("") + (new Date()));
		}
		Enumeration en;
		int refreshedCount = 0;
		SourceGroup srcGrp;
		CacheTarget cacheTarget = target;
		// Local copy: the automatic switch to purge below applies to this pass only and leaves the
		// purgeMode field unchanged.
		boolean purgeMode = this.purgeMode;
		if( cacheTarget != null ) {
			srcGrp = SourceRegistry.getInstance().getGroup( cacheTarget.getName());
			if( srcGrp != null ) {
				ProjectServlet srv = cacheTarget.getDatabase();
				if( srv != null ) {
					String [] keys = cacheTarget.getKeys();
					// Missing tables count as single-entry, so a target whose tables are all
					// absent or hold at most one entry is purged and rebuilt.
					if( purgeMode == false && keys != null ) {
						// purge unless some key's table holds more than one entry
						boolean singleEntries = true;
						for( int i = 0; i < keys.length; i++ ) {
							CacheTable ctable = srv.getCache().getTable( keys[i] );
							if( ctable != null && ctable.getEntryCount() > 1 ) {
								singleEntries = false;
								break;
							}
						}
						purgeMode = singleEntries;
					}
					// Purge removes each key's entry first. A failure is logged for that key and
					// does not stop the others, and the keys are loaded again after the records
					// are re-added below.
					if( purgeMode == true ) {
						if( keys != null ) {
							for( int i = 0; i < keys.length; i++ ) {
								try {
									srv.removeEntry( keys[i ]);
								} catch( Exception e ) { 
									LOG.m( e.getMessage() );
									e.printStackTrace();
								}
							}
						}
					} else if( keys != null ) {
						// Otherwise, for each key, the entries found under the target's name are
						// walked and countItems is called for those that acceptsEntry allows.
						// pruneCount counts only the calls that did not throw.
						for( int i = 0; i < keys.length; i++ ) {
							if( progressListener != null ) {
								progressListener.newLine();
								progressListener.writeLine( XorStringDecoder.decode("") + keys[i]+ XorStringDecoder.decode("") );
							}
							int pruneCount = 0;
							CacheTable nameIndex = srv.getCache().getTable( keys[i] );
							if( nameIndex != null && (en = nameIndex.find( XorStringDecoder.decode(""),  cacheTarget.getName())) != null ) {
								long startTime, endTime, elapsedTime;
								while( en.hasMoreElements() ) {
									startTime = System.currentTimeMillis();
									if( stopRequested == true )
										break;
									Document2 entry = (Document2) en.nextElement();
									if( cacheTarget.acceptsEntry( entry )) {
										if( progressListener != null ) {
											progressListener.append( XorStringDecoder.decode("") + entry.getKey());
										}
										try {
											srv.countItems(nameIndex.getId(), entry.getKey(), entry.getLabel() );
											++pruneCount;
											if( progressListener != null )
												progressListener.writeLine( XorStringDecoder.decode(""));
										} catch( Exception ex ) {
											if( progressListener != null ) {
												progressListener.writeLine( XorStringDecoder.decode("") + ex.getMessage() + XorStringDecoder.decode("") );
											}
										}
									}
									// pause in proportion to the work time to honour the throttle
									endTime = System.currentTimeMillis();
									elapsedTime = endTime - startTime;
									// With throttle 0.25, div is 4 and slowDown is 3, so an item
									// that took 20 ms is followed by a 60 ms sleep.
									double div = 1.0/((double) throttle);
									double slowDown = (div - (double)1);
									try {
										Thread.sleep(( long ) (((double) elapsedTime) * slowDown ));
									} catch( Exception ex ) {}
								}
							}
							// A stop also breaks out of the key loop, so the remaining keys and
							// the record phase below are skipped.
							if( stopRequested == true ) {
								if( progressListener != null ) {
									progressListener.writeLine( XorStringDecoder.decode(""));
									progressListener.writeLine( XorStringDecoder.decode("") + pruneCount + XorStringDecoder.decode("") + (pruneCount != 1 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("") );
								}
								break;
							} else {
								if( progressListener != null ) {
									progressListener.writeLine( XorStringDecoder.decode("") + pruneCount + XorStringDecoder.decode("") + (pruneCount != 1 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("") );
								}
							}

						}
					}
					// In the record phase, purge mode adds every record of the group without
					// consulting acceptsRecord; otherwise, rejected records are only reported.
					if( this.stopRequested == false ) {
						if( progressListener != null ) { 
							progressListener.newLine();
							if( purgeMode == true )
			
								progressListener.writeLine( XorStringDecoder.decode("")); 
							else
								progressListener.writeLine( XorStringDecoder.decode("")); 
						}

						if( (en = srcGrp.getItems()) != null ) {
							long startTime, endTime, elapsedTime;
							while( en.hasMoreElements()) {
								startTime = System.currentTimeMillis();
								if( this.stopRequested == true ) {
									if( progressListener != null ) 
										progressListener.writeLine( XorStringDecoder.decode(""));
									break;
								}
								CacheRecord record = (CacheRecord) en.nextElement();
								boolean recordAccepted = true;
								if( purgeMode == false ) 
									recordAccepted = cacheTarget.acceptsRecord( record );
								if( recordAccepted ) {
									if( progressListener != null ) {
										progressListener.append( XorStringDecoder.decode("") + record.getKey());
									}
									try {
										// Each record is wrapped in a CacheSource so that the
										// server receives it as a Document2.
										srv.addEntry( new CacheSource( record ), false, false );
										++refreshedCount;
										if( progressListener != null )
											progressListener.writeLine( XorStringDecoder.decode(""));
									} catch( Exception ex ) {
										if( progressListener != null ) {
											progressListener.writeLine( XorStringDecoder.decode("") + ex.getMessage() + XorStringDecoder.decode(""));
										}
									}
								}
								else { 
									if( progressListener != null ) {
										progressListener.writeLine( XorStringDecoder.decode("") + record.getKey()  + XorStringDecoder.decode(""));
									}
								}
								// pause in proportion to the work time to honour the throttle
								endTime = System.currentTimeMillis();
								elapsedTime = endTime - startTime;
								double div = 1.0/((double) throttle);
								double slowDown = (div - (double)1);
								try {
									Thread.sleep(( long ) (((double) elapsedTime) * slowDown ));
								} catch( Exception ex ) {}
							}
						}
						if( progressListener != null ) {
							progressListener.writeLine( XorStringDecoder.decode("") + refreshedCount + XorStringDecoder.decode("") + (refreshedCount != 1 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
						}
					}
					// This runs even after a stop, so keys that were purged are still loaded
					// again.
					if( purgeMode == true && keys != null ) {
						for( int i = 0; i < keys.length; i++ ) {
							try {
								srv.load( keys[i] );
							} catch( Exception e ) { 
								LOG.m( e.getMessage() );
								e.printStackTrace();
							}
						}
					}
				} else { 
					if( progressListener != null )
						progressListener.writeLine( XorStringDecoder.decode(""));
				}
			} else {
				if( progressListener != null )
					progressListener.writeLine( XorStringDecoder.decode(""));
			}
		} else {
			if( progressListener != null )
				progressListener.writeLine( XorStringDecoder.decode(""));
		}
		if( progressListener != null ) {
			progressListener.newLine();
			progressListener.writeLine( XorStringDecoder.decode("") + new Date() );
		}
		// scheduledTask is cleared before scheduleNext because the running one-shot task can no
		// longer be cancelled; its cancel would return false, and scheduleNext would then schedule
		// nothing.
		lastExpiryView = expiryView;
		scheduledTask = null;
		expiryView = null;
		if( stopRequested == false ) {
			scheduleNext();
			// expiryView is non-null here only if scheduleNext created a new task.
			if( expiryView != null && progressListener != null )
				progressListener.writeLine( XorStringDecoder.decode("") + expiryView.getStartTime());
		}
		// The flag is reset so that a stop affects only the pass it interrupted, and a stopped
		// pass is not rescheduled.
		stopRequested = false;
		if( progressListener != null )
			progressListener.newLine();
		return refreshedCount;
	}

	public CacheRefresher( boolean deferred, CacheTarget target) {
		this( deferred, target, null, null );
	}
	public boolean isPurgeMode() {
		return purgeMode;
	}
	/**
	 * A pending task is simply cancelled. If cancel fails because the pass is already running, the
	 * flag is set instead, and refreshTargets checks it between items. With no task, the call does
	 * nothing.
	 */
	public void requestStop() {
		if( scheduledTask != null ) {
			if( scheduledTask.cancel() == false )
				stopRequested = true;
		}
	}
	public void setPurgeMode(boolean purgeMode) {
		this.purgeMode = purgeMode;
	}
	
	/**
	 * All constructors lead here. The refresher starts with no task, so scheduleNext or
	 * scheduleAfter must be called to start the cycle.
	 */
	public CacheRefresher(boolean deferred, CacheTarget target, ScheduleBase refreshPolicy, FileLogger progressListener) {
		this.deferred = deferred;
		this.target = target;
		this.refreshPolicy = refreshPolicy;
		this.progressListener = progressListener;
		this.throttle = DEFAULT_THROTTLE;
		this.purgeMode = false;
		this.lastExpiryView = null;
		this.scheduledTask = null;
		this.expiryView = null;
		this.stopRequested = false;
	}

	private FileLogger progressListener;
	private CacheTarget target;
	private ScheduleBase refreshPolicy;
	private boolean purgeMode;
	private double throttle;
	/**
	 * When true, the next scheduleNext waits a fixed 15 seconds instead of consulting
	 * refreshPolicy.
	 */
	private boolean deferred;
	private ExpiryView lastExpiryView;
	private ExpiryTask scheduledTask;
	/**
	 * Set only when a pass that is already running should stop, and read between items on the
	 * timer thread.
	 */
	private boolean stopRequested;
	private ExpiryView expiryView;
	
}
