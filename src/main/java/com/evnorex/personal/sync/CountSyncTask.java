package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import unnamed.XorStringDecoder;

public final class CountSyncTask extends SyncTask {
	private static final String tag = XorStringDecoder.decode("");
	private Integer parentId;
	private Integer ownerCount;
	private Integer countB;
	private Integer countA;
	private boolean done;

	@Override
	public boolean update() throws Exception {
		boolean done = false;
		int rc = jdbc.executeUpdate(TextFormat.restoreCountsText(),
				parentId, countB, countA, ownerCount);
		if (rc > 0) {
			done = true;
			setDescription((new StringBuilder(XorStringDecoder.decode("")))
					.append(getName()).append(XorStringDecoder.decode(""))
					.append(parentId)
					.append(XorStringDecoder.decode(""))
					.append(countA)
					.append(XorStringDecoder.decode(""))
					.append(countB)
					.append(XorStringDecoder.decode("")).toString());
		}
		if (done)
			this.done = true;
		return done;
	}

	@Override
	public boolean execute() throws Exception {
		if (done) {
			return tryInsert();
		}
		boolean ok = false;
		if (parentId == null)
			return ok;
		if (parentId.intValue() <= 0)
			return ok;
		ownerCount = new Integer(jdbc.getStatus());
		countB = new Integer(jdbc.queryInt(
				TextFormat
						.firstCountText(),
						Integer.valueOf(ownerId),
						parentId));
		countA = new Integer(jdbc.queryInt(
				TextFormat.secondCountText(),
				Integer.valueOf(ownerId),
				parentId));
		int rc = jdbc.executeUpdate(
				TextFormat.deleteCountsText(),
				(Object[]) (new Object[] { Integer.valueOf(ownerId),
						parentId }));
		if (rc > 0) {
			ok = true;
			setDescription((new StringBuilder(XorStringDecoder.decode("")))
					.append(getName()).append(XorStringDecoder.decode(""))
					.append(parentId)
					.append(XorStringDecoder.decode(""))
					.append(countA)
					.append(XorStringDecoder.decode(""))
					.append(countB)
					.append(XorStringDecoder.decode("")).toString());
		}
		return ok;
	}

	public CountSyncTask(Integer parentId, IndexManager jdbc) {
		super(XorStringDecoder.decode(""),
				jdbc);
		ownerCount = jdbc.getStatus();
		this.parentId = parentId;
		countB = null;
		countA = null;
		done = false;
	}

	private boolean tryInsert() {
		boolean ok = false;
		int rc = jdbc.executeUpdate(
				TextFormat.deleteCountsText(),
				(Object[]) (new Object[] { Integer.valueOf(ownerId),
						parentId }));
		if (rc > 0) {
			ok = true;
			setDescription((new StringBuilder(XorStringDecoder.decode("")))
					.append(getName()).append(XorStringDecoder.decode(""))
					.append(parentId)
					.append(XorStringDecoder.decode(""))
					.append(countA)
					.append(XorStringDecoder.decode(""))
					.append(countB)
					.append(XorStringDecoder.decode("")).toString());
		}
		return ok;
	}

}
