package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class CompositeSyncTask extends SyncTask {
	private static final String tag = LocaleStrings.getInstance()
			.getText(XorStringDecoder.decode(""));
	private Integer parentId;
	private Value sourceRef;
	private Value secondaryRef;
	private Value primaryRef;
	private ReplaceLinkTask loader;
	private IndexManager context;
	private PairSyncTask finalStep;
	private boolean started = false;

	@Override
	public boolean execute() throws Exception {
		if (started) {
			loader.execute();
			boolean f = finalStep.execute();
			return f;
		}
		loader = new ReplaceLinkTask(ValueUtil.extractValue(
				graph.findLink(primaryRef, secondaryRef)), true, context);
		loader.execute();
		finalStep = new PairSyncTask(parentId,
				sourceRef, secondaryRef,
				new Integer(1), new Integer(3),
				jdbc, true);
		boolean f = finalStep.execute();
		if (f)
			started = true;
		return started;
	}

	public CompositeSyncTask(Integer parentId,
			Value sourceRef, Value primaryRef, Value secondaryRef,
			IndexManager context) {
		super(tag, context);
		this.parentId = parentId;
		this.secondaryRef = secondaryRef;
		this.sourceRef = sourceRef;
		this.primaryRef = primaryRef;
		this.context = context;
	}

	@Override
	public boolean update() throws Exception {
		loader.update();
		boolean f = finalStep.update();
		return f;
	}
}
