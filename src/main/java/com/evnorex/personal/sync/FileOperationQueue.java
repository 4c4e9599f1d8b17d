package com.evnorex.personal.sync;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the files the program is copying itself, so that the folder sync
 * takes them for the copies they are and not for new files.
 */
public final class FileOperationQueue {

	private static final FileOperationQueue instance = new FileOperationQueue();

	/** source file by copy target, the file the folder sync comes upon */
	private final Map<File, File> copies = new HashMap<File, File>();

	private FileOperationQueue() {
	}

	public static FileOperationQueue getInstance() {
		return instance;
	}

	public synchronized void enqueueCopy(File target, File source) {
		copies.put(target, source);
	}

	public synchronized File findCopy(File target) {
		return copies.get(target);
	}

	public synchronized void remove(File target) {
		copies.remove(target);
	}
}
