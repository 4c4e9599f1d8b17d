package com.evnorex.personal.sync;

import unnamed.XorStringDecoder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

public final class DefaultItemTask extends FileTransferTask2
{
	private static final String label = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));

	public DefaultItemTask(Value target, Integer key, IndexManager session)
	{
		super(label, target, key, FileTransferTask2.MODE_CREATE, session);
	}
}
