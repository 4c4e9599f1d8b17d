package com.evnorex.personal.sync;

import java.io.File;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

public final class FileSyncTask extends FileCopyTask {
	
	public FileSyncTask(Value target, File source, File destination, IndexManager indexManager) {
		super(tag, source, destination, false, indexManager);
	}
	
	public FileSyncTask(Value target, File source, File destination,
			boolean overwrite, IndexManager indexManager) {
		super(tag, source, destination, overwrite, indexManager);
	}
	
	private final static String tag = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
