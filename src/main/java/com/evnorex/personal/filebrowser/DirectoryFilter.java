package com.evnorex.personal.filebrowser;

import com.evnorex.personal.system.DialogHelper;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter that accepts directories only.
 */
public final class DirectoryFilter implements FileFilter {

	@Override
	public boolean accept(File file) {		
		if( DialogHelper.isNativeMode() ){
			if( !file.isDirectory() )
				return false;
			
			if( DialogHelper.hasChildDirectory( file ) )
				return false;			
			
			return true;
		} else {
			return file.isDirectory();
		}
	}

}
