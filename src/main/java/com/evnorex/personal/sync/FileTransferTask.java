package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.io.File;

/**
 * Task made of sub-tasks that should either all succeed or all fail.
 */
public final class FileTransferTask extends SyncTask {
	// Default attributes
	private static final boolean FLAG_DEFAULT = false;
	private static final String TRANSFER_LABEL = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	
	// Source/destination
	private File destFile, sourceFile;
	
	// Task data
	private FileTask transferTask;
	private SourcePathTask syncHandler;
	private Integer id;
	private Value target;
	private boolean done, recursive;
	
	/** Construct the task without the flag. */
	public FileTransferTask(Integer id, Value target, File source, File target2, IndexManager manager) {
		this(id, target, source, target2, false, manager);
	}
	
	/** Construct the task. */
	public FileTransferTask(Integer id, Value target, File source, File target2, boolean flag, IndexManager manager) {
		super(TRANSFER_LABEL, manager);
		
		this.id = id;
		this.target = target;
		
		destFile = target2;
		sourceFile = source;

		recursive = flag;
		
		transferTask = null;
		syncHandler = null;
		
		done = false;
	}
	
	// Overrides
	@Override
	public boolean perform() throws Exception {
		// Check the move state
		if(done) {
			return verifyTransfer();
		}
		
		// Note whether or not the move should proceed
		boolean canProceed = false;
		
		// If the files can be changed, ...
		FileSyncJob preflightCheck = new FileSyncJob(sourceFile, destFile, true, recursive, db);
		if(!preflightCheck.perform()) {
			preflightCheck = null;
		}
		
		if(preflightCheck != null) {
			// ... handle the destination file
			transferTask = new FileTask(id,
				target, destFile.getName(), destFile, null, false, db);
			
			if(!transferTask.perform()) {
				transferTask = null;
			}
			
			// If the tasks succeeded, ...
			if(transferTask != null) {
				
				// ... configure the source
				syncHandler  =
					new SourcePathTask(target, sourceFile.getAbsolutePath(),
						false, db);
				
				if(!syncHandler.perform()) {
					syncHandler = null;
				}
				
				// If the tasks succeeded, ...
				if(syncHandler != null) {
					// ... report
					log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(sourceFile).append(XorStringDecoder.decode("")).append(destFile).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).toString());
					
					// Allow the task to commit
					canProceed = true;
				}
			}
		}
		
		// If the source or target could not be handled properly, ...
		if(!canProceed) {
			// ... roll back the sub-tasks
			if(preflightCheck != null) {
				preflightCheck.perform();
			}
			
			if(syncHandler != null) {
				syncHandler.revert();
				syncHandler = null;
			}
			
			if(transferTask != null) {
				transferTask.revert();
				transferTask = null;
			}
		}
		
		return canProceed;
	}
	
	@Override
	public boolean revert() throws Exception {
		// Assume that the move was not undone
		boolean success = false;

		// If the files can be changed back and the sub-tasks are undone, ...
		if(new FileSyncJob(destFile, sourceFile, true, recursive, db).perform() &&
			syncHandler != null &&
			syncHandler.revert() &&
			transferTask != null && transferTask.revert()) {
			
			// .. report
			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(sourceFile).append(XorStringDecoder.decode("")).append(destFile).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).toString());
			
			// Everything was moved back
			success = true;
		}
		
		if(success) {
			done = true;
		}
		
		return success;
	}
	
	private boolean verifyTransfer() throws Exception {
		// Assume that the move was not verified
		boolean success = false;

		// If the files can be changed and the sub-tasks succeed again, ...
		if(new FileCopyTask(sourceFile, destFile, recursive, db).perform() &&
			transferTask != null &&
			transferTask.perform() &&
			syncHandler != null && syncHandler.perform()) {
			
			// .. report
			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(sourceFile).append(XorStringDecoder.decode("")).append(destFile).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).toString());
								
			// Everything was moved
			success = true;
		}
		
		return success;
	}
}
