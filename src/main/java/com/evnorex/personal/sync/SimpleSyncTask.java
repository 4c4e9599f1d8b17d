/*
 * An UpdateLinkTask built from only a name, a target and an item id, with every other superclass
 * argument null or false. The protected constructor lets subclasses supply their own name instead
 * of the localized default.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

public class SimpleSyncTask extends UpdateLinkTask {
	
	public SimpleSyncTask(Value target, Integer itemId, IndexManager indexManager) {
		super(tag, target, false, null, null, null, null, null, null, itemId, null, false, indexManager);
	}
	
	protected SimpleSyncTask(String title, Value target, Integer itemId, IndexManager indexManager) {
		super(title, target, false, null, null, null, null, null, null, itemId, null, false, indexManager);
	}
	
	private final static String tag = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
