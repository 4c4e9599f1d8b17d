/*
 * Describes a download of one item to a local File, fixed to TYPE_FILE with null as the sixth
 * argument and using the localized task name; the two constructors differ only in whether a
 * reattachment flag is passed to DownloadTask2.
 */
package com.evnorex.personal.sync;

import com.evnorex.id.Value;
import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

import java.io.File;

public final class FileTask extends DownloadTask2
{
	public FileTask(Integer inId, Value inKey, String inName,
			File inFile, String inLastModified, IndexManager inDatabase)
	{
		super(typeName, inId, inKey, inName, inFile, null, inLastModified, TYPE_FILE, inDatabase);
	}

	public FileTask(Integer inId, Value inKey, String inName,
			File inFile, String inLastModified, boolean inReattachment, IndexManager inDatabase)
	{
		super(typeName, inId, inKey, inName, inFile, null, inLastModified, TYPE_FILE, inReattachment, inDatabase);
	}
	
	private static final String typeName =
		LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
