/*
 * Writes a key string into one row for ownerId and itemId, paired with a NodeChangeTask on the
 * same target, and can reverse and repeat that write. prepare reads the old value, writes the key
 * and prepares the child. apply applies the child and writes the old value back. After a
 * successful apply, every later prepare goes through retryUpdate instead of re-reading the row.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

final class ConditionalSyncTask extends SyncTask {
	
	@Override
	public boolean apply() throws Exception {
		boolean result = false;
		// The child is applied first. Without a successful child apply, the row keeps the key and
		// completed stays as it was.
		if (child != null && child.apply()) {
			if (indexManager.executeUpdate(TextFormat.separatorText(),
					new Object[] { storedValue, ownerId, itemId }) > 0) {
				String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
						.append(XorStringDecoder.decode("")).append(storedValue).append(XorStringDecoder.decode("")).append(itemId)
						.append(XorStringDecoder.decode("")).toString();
				trace(message);
				indexManager.getProgress().record(target, itemId.intValue(), 2, 3);
				result = true;
			}
		}
		if (result) completed = true;
		return result;
	}
	
	public ConditionalSyncTask(Value target, Integer itemId, String title, IndexManager indexManager) {
		super(tag, indexManager);
		this.target = target;
		this.itemId = itemId;
		this.key = JdbcHelper.truncate(title, 256);
		storedValue = null;
		child = null;
		completed = false;
	}

	/**
	 * Repeats the first prepare's write of key without reading the row again. It returns true only
	 * when that write and the kept child's prepare both succeed.
	 */
	private boolean retryUpdate() throws Exception {
		boolean result = false;
		if (indexManager.executeUpdate(TextFormat.separatorText(),
				new Object[] { key, ownerId, itemId }) > 0) {
			if (child != null && child.prepare()) {
				String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
						.append(XorStringDecoder.decode("")).append(key).append(XorStringDecoder.decode("")).append(itemId)
						.append(XorStringDecoder.decode("")).toString();
				trace(message);
				indexManager.getProgress().record(target, itemId.intValue(), 2, 3);
				result = true;
			}
		}
		return result;
	}
	
	@Override
	public boolean prepare() throws Exception {
		if (completed) {
			return retryUpdate();
		}
		boolean result = false;
		if (target != null && itemId != null && itemId.intValue() > 0 && this.key != null && this.key.length() > 0) {
			storedValue = indexManager.queryString(TextFormat.arrowText(),
					ownerId, itemId);
			// This if has no braces, so a row that already holds key skips the write and prepare
			// returns false.
			if (storedValue == null || !key.equals(storedValue))
			if (indexManager.executeUpdate(TextFormat.separatorText(),
					new Object[] { key, ownerId, itemId }) > 0) {
				child = new NodeChangeTask(target, indexManager);
				if (!child.prepare())
					child = null;
				if (child != null) {
					String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
							.append(XorStringDecoder.decode("")).append(key).append(XorStringDecoder.decode("")).append(itemId)
							.append(XorStringDecoder.decode("")).toString();
					trace(message);
					indexManager.getProgress().record(target, itemId.intValue(), 2, 3);
					result = true;
				}
				// Writes back the value read above when the child could not be prepared, so key
				// does not stay in the row after a failed prepare.
				if (!result) {
					indexManager.executeUpdate(TextFormat.separatorText(),
							new Object[] { storedValue, ownerId, itemId });
				}
			}
		}
		return result;
	}
	
	private boolean completed;
	private String key;
	/**
	 * Value read by the first prepare before key overwrote it; apply writes it back.
	 */
	private String storedValue;
	private Integer itemId;
	private Value target;
	private NodeChangeTask child;
	
	private final static String tag = XorStringDecoder.decode("");
}
