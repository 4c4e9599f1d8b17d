package com.evnorex.personal.view.dnd;

import com.evnorex.transfer.TextDropReader;

import java.awt.datatransfer.DataFlavor;

/**
 * The flavors files and addresses come in from other programs; the folder
 * and file name flavors are named by the platform's flavors instance.
 */
public abstract class FileFlavors {

	public static final DataFlavor pathFlavor = DataFlavor.javaFileListFlavor;

	public static final DataFlavor namedFlavor = TextDropReader.dropFlavor;

	public static final DataFlavor plainFlavor = DataFlavor.stringFlavor;

	public static final DataFlavor dirFlavor;

	public static final DataFlavor fileNameFlavor;

	static {
		FileFlavors flavors = new DefaultFileFlavors();
		dirFlavor = flavors.folder;
		fileNameFlavor = flavors.fileName;
	}

	private final DataFlavor folder;

	private final DataFlavor fileName;

	protected FileFlavors(String folderName, String fileName) {
		this.folder = new DataFlavor(ClipboardFlavors.LOCAL_STRING, folderName);
		this.fileName = new DataFlavor(ClipboardFlavors.LOCAL_STRING, fileName);
	}
}
