/*
 * Turns a relation Value into the two arguments ObjectTaskBase takes: an Integer parsed by
 * ValueUtil, or null for a null relation, and the flag from toIntegerFlag.
 */
package com.evnorex.personal.sync;

import com.evnorex.id.Value;
import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import unnamed.XorStringDecoder;

final class ObjectTask extends ObjectTaskBase
{
	public ObjectTask(Integer inId, Integer inTargetIdx,
			Value inRelation, IndexManager inDatabase)
	{
		super(XorStringDecoder.decode(""), inId, inTargetIdx,
				(inRelation != null ? new Integer(ValueUtil.parseIntValue(inRelation)) : null),
						ValueUtil.toIntegerFlag(inRelation), inDatabase);
	}
	
	private static final String typeName = XorStringDecoder.decode("");
}
