package com.evnorex.personal.sync2;

import com.evnorex.common.model.WebBrainUserInfo;

import unnamed.XorStringDecoder;

/**
 * Signs the client in to the sync server and keeps what the server tells
 * about the account.
 */
public final class AccountSession {

	public WebBrainUserInfo userInfo = new WebBrainUserInfo();

	/** The reason the server gave when it refused the sign-in (result -3). */
	private String loginError;

	/**
	 * Asks the server to accept the account: 1 when it does, 0 when it
	 * refuses, -1 when no answer came, -3 when the server tells why it refused
	 * (the line after the result). The answer's first line is the result, the
	 * lines after it the account's id, name, first and last name, type and
	 * largest file size.
	 */
	public int validate(String username, String key) {
		String response = ClientInfo.getServiceUrl() == null ? null : DatabaseSyncer.requestText(ClientInfo.getLoginUrl(),
				XorStringDecoder.decode("") + username + XorStringDecoder.decode("") + key, null);
		if (response == null) {
			return -1;
		}
		String[] lines = response.trim().split("\r?\n");
		int result;
		try {
			result = Integer.parseInt(lines[0].trim());
		} catch (NumberFormatException e) {
			return -1;
		}
		if (result == -3) {
			loginError = line(lines, 1);
		}
		if (result == 1) {
			WebBrainUserInfo info = new WebBrainUserInfo();
			info.username = username;
			info.guid = line(lines, 1);
			if (line(lines, 2) != null) {
				info.username = line(lines, 2);
			}
			info.firstName = line(lines, 3);
			info.lastName = line(lines, 4);
			info.accountType = number(line(lines, 5));
			info.maxFileSize = number(line(lines, 6));
			userInfo = info;
		}
		return result;
	}

	public WebBrainUserInfo getUserInfo() {
		return userInfo;
	}

	public String getLoginError() {
		return loginError;
	}

	/** The host of the sync server the session signs in to. */
	public String getServerName() {
		try {
			return new java.net.URL(ClientInfo.getLoginUrl()).getHost();
		} catch (java.net.MalformedURLException e) {
			return ClientInfo.getLoginUrl();
		}
	}

	private static String line(String[] lines, int index) {
		return index < lines.length ? lines[index].trim() : null;
	}

	private static int number(String text) {
		try {
			return text == null ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
