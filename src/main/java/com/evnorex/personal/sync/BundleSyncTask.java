/*
 * Links a node to an owner value by inserting two rows, and lets that link be undone and redone as
 * a task. The first execute checks that no link exists and inserts both rows, keeping the values
 * the inserts return. It then runs up to three follow-up tasks, refreshes and flushes the
 * TaskQueue, and notifies change listeners. update deletes both rows by those kept values, undoes
 * the follow-ups and sets started. The next execute then goes through commit, which writes the
 * same rows back and re-runs the kept follow-ups instead of inserting new ones.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class BundleSyncTask extends SyncTask {
	private static final String tag = LocaleStrings.getInstance()
			.getText(XorStringDecoder.decode(""));
	private Integer nodeId;
	private Value owner;
	/**
	 * Value returned by the first insert in execute; update and commit pass it as that row's
	 * identifier when deleting and restoring it.
	 */
	private Integer matchCount = null;
	/**
	 * Value returned by the second insert in execute, used the same way as matchCount for the
	 * second row.
	 */
	private Integer otherCount = null;
	private String token = null;
	private String title = null;
	/**
	 * Set by a successful update; it switches execute from inserting new rows to restoring the old
	 * ones through commit.
	 */
	private boolean started;
	/**
	 * Follow-up tasks built by the first execute. secondStep and thirdStep become null when their
	 * first run fails, so later undo and redo skip them.
	 */
	private NodeChangeTask firstStep;
	private SyncTask secondStep;
	private SyncTask thirdStep;

	/**
	 * Restores both rows with the kept identifiers, nodeId, owner and ownerId. The second restore
	 * runs only if the first changed a row, and the follow-ups and notifications run only if both
	 * did.
	 */
	private boolean commit() throws Exception {
		boolean ok = false;
		int b = jdbc.executeUpdate(
				TextFormat
						.restoreLinkText(),
				(new Object[] { nodeId, owner,
						Integer.valueOf(ownerId),
						matchCount }));
		if (b > 0) {
			b = jdbc.executeUpdate(TextFormat
					.restoreLinkText(), (new Object[] { owner,
					nodeId, Integer.valueOf(ownerId),
					otherCount }));
			if (b > 0) {
				ok = true;
				setDescription((new StringBuilder(XorStringDecoder.decode("")))
						.append(getName()).append(XorStringDecoder.decode(""))
						.append(matchCount)
						.append(XorStringDecoder.decode(""))
						.append(otherCount)
						.append(XorStringDecoder.decode(""))
						.append(nodeId)
						.append(XorStringDecoder.decode(""))
						.append(owner)
						.append(XorStringDecoder.decode("")).toString());
				if (firstStep != null) {
					firstStep.execute();
				}
				if (secondStep != null) {
					secondStep.execute();
				}
				if (thirdStep != null) {
					thirdStep.execute();
				}
				TaskQueue.getInstance().refresh();
				TaskQueue.getInstance().flush();
				jdbc.getChangeNotifier().notifyChange(
						owner,
						nodeId.intValue(), 2, 4);
			}
		}
		return ok;
	}

	@Override
	public boolean update() throws Exception {
		boolean ok = false;
		// Deletes the rows in insert order. If the first delete removes a row but the second does
		// not, the method returns false with the first row already gone and started unchanged.
		int b = jdbc.executeUpdate(
				TextFormat.deleteLinkText(),
				new Object[] { Integer.valueOf(ownerId), matchCount });
		if (b > 0) {
			b = jdbc.executeUpdate(TextFormat
					.deleteLinkText(), new Object[] { Integer.valueOf(ownerId), otherCount });
			if (b > 0) {
				ok = true;
				setDescription((new StringBuilder(XorStringDecoder.decode("")))
						.append(getName()).append(XorStringDecoder.decode(""))
						.append(matchCount)
						.append(XorStringDecoder.decode(""))
						.append(otherCount)
						.append(XorStringDecoder.decode(""))
						.append(nodeId)
						.append(XorStringDecoder.decode(""))
						.append(owner)
						.append(XorStringDecoder.decode("")).toString());
				// Follow-ups are undone in the order they were created, not in reverse.
				if (firstStep != null) {
					firstStep.update();
				}
				if (secondStep != null) {
					secondStep.update();
				}
				if (thirdStep != null) {
					thirdStep.update();
				}
				TaskQueue.getInstance().refresh();
				TaskQueue.getInstance().flush();
				jdbc.getChangeNotifier().notifyChange(
						owner,
						nodeId.intValue(), 2, 4);
			}
		}
		if (ok)
			started = true;
		return ok;
	}

	@Override
	public boolean execute() throws Exception {

		if (started) {
			boolean f = commit();
			return f;
		}
		boolean ok = false;
		// A null, zero or negative nodeId, or a null owner, returns false before any statement
		// runs.
		if (nodeId == null)
			return ok;
		if (nodeId.intValue() <= 0)
			return ok;
		if (owner == null)
			return ok;
		// only link the two when no link exists yet
		Integer count = new Integer(jdbc
				.executeInsert(
						TextFormat
								.linkExistsText(),
						(new Object[] { Integer.valueOf(ownerId), nodeId,
								owner })));
		if (count.intValue() != 0)
			return ok;
		// Each insert gets a fresh default text, token for the first row and title for the second.
		// A result of zero or less stops the call and leaves any row already inserted in place.
		token = TextFormat.defaultPersonalText();
		matchCount = new Integer(jdbc.executeInsert(
				TextFormat
						.suffixWithV(),
				(new Object[] { token, Integer.valueOf(ownerId), nodeId, owner })));
		if (matchCount.intValue() <= 0)
			return ok;
		title = TextFormat.defaultPersonalText();
		otherCount = new Integer(jdbc.executeInsert(
				TextFormat
						.buildVersionLabel2(),
				(new Object[] { title, Integer.valueOf(ownerId), nodeId, owner })));
		if (otherCount.intValue() <= 0)
			return ok;
		setDescription((new StringBuilder(XorStringDecoder.decode(""))).append(getName())
				.append(XorStringDecoder.decode("")).append(matchCount)
				.append(XorStringDecoder.decode("")).append(otherCount)
				.append(XorStringDecoder.decode("")).append(nodeId)
				.append(XorStringDecoder.decode("")).append(owner)
				.append(XorStringDecoder.decode("")).toString());
		// The first follow-up's result is ignored and it is always kept, unlike the two
		// EntryLoadTask steps below.
		firstStep = new NodeChangeTask(owner, jdbc);
		firstStep.execute();
		secondStep = new EntryLoadTask(owner,
				jdbc);
		if (!secondStep.execute())
			secondStep = null;
		thirdStep = new EntryLoadTask(ValueUtil
				.newBooleanValue(nodeId.intValue()), jdbc);
		if (!thirdStep.execute())
			thirdStep = null;
		// Refreshes and then flushes the shared TaskQueue, and notifies listeners with the same
		// arguments that update and commit use.
		TaskQueue.getInstance().refresh();
		TaskQueue.getInstance().flush();
		jdbc.getChangeNotifier().notifyChange(owner, nodeId.intValue(),
				2, 4);
		ok = true;
		return ok;
	}

	public BundleSyncTask(Integer nodeId, Value owner,
			IndexManager jdbc) {
		super(tag, jdbc);
		this.nodeId = nodeId;
		this.owner = owner;
		started = false;
		firstStep = null;
		secondStep = null;
		thirdStep = null;
	}
}
