package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

public class RefreshTask extends BaseRecordTask {
	
	@Override
	public boolean prepare() throws Exception {
		if (loaded) {
			return tryLoad();
		}
		if (target != null && version != null) {
			Integer rev = new Integer(indexManager.queryInt(TextFormat.versionText(),
					Integer.valueOf(indexManager.getStatus()), target));
			if (!version.equals(rev)) {
				refreshName();
				if (indexManager.executeUpdate(TextFormat.versionUpdateText(),
						new Object[] { version, 
						Integer.valueOf(indexManager.getStatus()), target }) > 0) {
					refreshKey();
					logSave();
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	protected void onLoaded() {
		TaskQueue.getInstance()
				.refresh(target, false);
	}
	
	@Override
	public String toString() {
		return (new StringBuilder(String.valueOf(prefix))).append(XorStringDecoder.decode("")).append(target).append(XorStringDecoder.decode("")).append(
				version).append(XorStringDecoder.decode("")).toString();
	}
	
	public RefreshTask(Value recordId, Integer version, IndexManager indexManager) {
		this(tag, recordId, version, indexManager);
	}
	
	protected RefreshTask(String name, Value target, Integer version, IndexManager indexManager) {
		super(name, target, indexManager);
		this.version = version;
	}
	
	private final static String tag = XorStringDecoder.decode("");
	protected Integer version;
}
