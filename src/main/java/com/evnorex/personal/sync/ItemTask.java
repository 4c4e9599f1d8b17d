/*
 * Specializes FileTransferTask2 to MODE_CREATE for a source value and recovery index, under the
 * localized task name.
 */
package com.evnorex.personal.sync;

import com.evnorex.id.Value;
import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

final class ItemTask extends FileTransferTask2
{
	public ItemTask(Value inSource, Integer inRecoveryIdx, boolean inOverwrite,
			IndexManager inDatabase)
	{
		super(typeName, inSource, inRecoveryIdx, MODE_CREATE, inOverwrite, inDatabase);
	}
	
	/**
	 * Overwrite defaults to true when the caller does not choose it.
	 */
	public ItemTask(Value inSource, Integer inRecoveryIdx, 
			IndexManager inDatabase)
	{
		this(inSource, inRecoveryIdx, true, inDatabase);
	}
	
	private static final String typeName =
		LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	private static final boolean enabled = true;
}
