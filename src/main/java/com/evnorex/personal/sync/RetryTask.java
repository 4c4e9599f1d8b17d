package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

import unnamed.XorStringDecoder;

/**
 * Sync task that updates a record identified by three identifiers and a
 * counter.
 */
final class RetryTask extends SyncTask {
	
	/**
	 * Identifier passed last to the update statement
	 */
	private Integer firstId;
	
	/**
	 * Identifier passed first to the update statement and to the apply statement
	 */
	private Integer secondId;
	
	/**
	 * Identifier passed second to the update statement
	 */
	private Integer thirdId;
	
	/**
	 * Counter passed to the update statement, starting at zero
	 */
	private Integer attempts;
	
	/**
	 * Whether the task has been applied, so that a later prepare repeats the update
	 */
	private boolean retrying;
	
	/**
	 * Decoded text held by the class
	 */
	private static final String TEXT = XorStringDecoder.decode("");

	/**
	 * Applies the assigned value to the database
	 */
	@Override
	public boolean apply() throws Exception {
		boolean foo = false;
		if (jdbc.executeVarargs(TextFormat.retryApplySql(), new Object [] { Integer.valueOf(accountId), secondId }) > 0) {
			this.log(new StringBuilder(XorStringDecoder.decode("")).append(this.getLabel()).append(XorStringDecoder.decode("")).append(secondId)
					.append(XorStringDecoder.decode("")).append(attempts)
					.append(XorStringDecoder.decode("")).append(thirdId).append(XorStringDecoder.decode("")).toString());
			foo = true;
		}
		if (foo)
			retrying = true;
		return foo;
	}
	
	/**
	 * Runs the update when all identifiers are set; after an apply, repeats
	 * the update without checking them
	 */
	@Override
	public boolean prepare() throws Exception {
		boolean foo = false;
		if (retrying)
			foo = retryUpdate();
		else {
			if (firstId == null || firstId.intValue() <= 0 || secondId == null || secondId.intValue() <= 0 || thirdId == null || thirdId.intValue() <= 0 || attempts == null) {}
			else if (jdbc.executeVarargs(TextFormat.retryUpdateSql(), new Object [] { secondId, thirdId, this.attempts, this.firstId }) > 0) {
				this.log(new StringBuilder(XorStringDecoder.decode("")).append(this.getLabel()).append(XorStringDecoder.decode("")).append(secondId)
						.append(XorStringDecoder.decode("")).append(attempts)
						.append(XorStringDecoder.decode("")).append(thirdId).append(XorStringDecoder.decode("")).toString());
				foo = true;
			}
		}
		return foo;
	}
	
	/**
	 * Constructor
	 * 
	 * @param first - Identifier passed last to the update statement
	 * @param second - Identifier passed first to the update statement
	 * @param third - Identifier passed second to the update statement
	 * @param manager - Manager handed to the base task
	 */
	public RetryTask(Integer first, Integer second, Integer third,
			IndexManager manager) {
		super(XorStringDecoder.decode(""), manager);
		firstId = first;
		secondId = second;
		thirdId = third;
		attempts = new Integer(0);
		retrying = false;
	}

	/**
	 * Repeats the update statement
	 * 
	 * @return whether any row was changed
	 */
	private boolean retryUpdate() {
		boolean rv = false;
		if (jdbc.executeVarargs(TextFormat.retryUpdateSql(), new Object [] { this.secondId, this.thirdId, this.attempts, this.firstId }) > 0) {
			this.log(new StringBuilder(XorStringDecoder.decode("")).append(this.getLabel()).append(XorStringDecoder.decode("")).append(this.secondId)
					.append(XorStringDecoder.decode("")).append(attempts)
					.append(XorStringDecoder.decode("")).append(thirdId).append(XorStringDecoder.decode("")).toString());
			rv = true;
		}
		return rv;
	}
}
