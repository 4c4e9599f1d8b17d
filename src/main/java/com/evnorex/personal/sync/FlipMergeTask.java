package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;

/**
 * Marks the links the other way, from the thought's parents to it, deleted
 * with the thought (a step of CompositeTask); undone, they are live again.
 */
final class FlipMergeTask extends ChildMergeTask {

	FlipMergeTask(Value thought, IndexManager manager) {
		super(FlipMergeTask.class.getSimpleName(), thought, false, manager);
	}
}
