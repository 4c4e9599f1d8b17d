// Stand-in for the sign-up on the account server, which is not part of this build: every registration is refused.
package com.evnorex.personal.sync2;

public final class Registration {

	/** the code register() returns when no account server answers */
	public static final int NO_SERVER = 0;

	private int result;

	/**
	 * Asks the account server to create the account.
	 *
	 * @return 1 on success, -3 when an error message is available, else the server's result code
	 */
	public int register(String name, String surname, String email, String phone, String password,
			boolean newsletter) {
		result = NO_SERVER;
		return result;
	}

	/** @return the server's error message (none: no server answers) */
	public String getError() {
		return "";
	}

	/** @return the result code of the last registration, as text */
	public String getResultMessage() {
		return String.valueOf(result);
	}
}
