package com.evnorex.personal.filebrowser;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
	public static boolean isAcceptable(File file, boolean includeDir) {
		String filename = file.getName();
		if (filename.equals(unnamed.XorStringDecoder.decode(""))) {
			return false;
		}
		if (filename.equals(unnamed.XorStringDecoder.decode(""))) {
			return false;
		}
		if (filename.startsWith(unnamed.XorStringDecoder.decode(""))) {
			return false;
		}
		if (file.isHidden()) {
			Launcher.initialize();
			if (MainWindow.settings.hideSystemFiles)
				return false;
		}
		if (filename.indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
			return false;
		}
		if (filename.indexOf(unnamed.XorStringDecoder.decode("")) != -1) {
			return false;
		}

		if (filename.startsWith(unnamed.XorStringDecoder.decode(""))
				|| filename.startsWith(unnamed.XorStringDecoder.decode(""))
				|| filename.startsWith(unnamed.XorStringDecoder.decode(""))) {
			Launcher.initialize();
			if (MainWindow.settings.hideSystemFiles)
				return false;
		}

		if( filename.indexOf(excludedInfix)!=-1 ){
		    if( filename.indexOf(unnamed.XorStringDecoder.decode(""))!=-1 )
		        return false;
		} else {
		    if( filename.indexOf(excludedSuffix)!=-1 )
		        return false;
		}
		
		if (!includeDir && file.isDirectory()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean accept(File file) {
		return isAcceptable(file, showDirectories);
	}

	private boolean showDirectories;
	public static String excludedInfix = unnamed.XorStringDecoder.decode("");
    public static String excludedSuffix = unnamed.XorStringDecoder.decode("");

	public FileNameFilter(boolean showDirectories) {
		this.showDirectories = showDirectories;
	}

	private static final String debugName = unnamed.XorStringDecoder.decode("");

	public static final String msWord = unnamed.XorStringDecoder.decode("");

}
