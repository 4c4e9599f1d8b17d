package com.evnorex.personal.sync2;

import com.evnorex.personal.store.Session;
import com.evnorex.personal.view.MainWindow;

/**
 * What the client tells the sync server about itself, and where that server is:
 * the service URL is the server path of the settings (the start window's PathDialog).
 */
public final class ClientInfo {

	private static String label;
	private static String detail;
	private static String appName;
	private static String version;
	private static String userDir;
	private static String appDataDir;
	private static String buildId;
	private static String serviceUrl;

	private ClientInfo() {
	}

	public static void configure(String label, String detail, String appName, String version,
			String userDir, String appDataDir, String buildId) {
		ClientInfo.label = label;
		ClientInfo.detail = detail;
		ClientInfo.appName = appName;
		ClientInfo.version = version;
		ClientInfo.userDir = userDir;
		ClientInfo.appDataDir = appDataDir;
		ClientInfo.buildId = buildId;
		sync();
	}

	/** Reads the server address again from the settings. */
	public static void sync() {
		Session settings = MainWindow.settings;
		String host = settings == null ? null : settings.path;
		if (host == null || host.length() == 0) {
			serviceUrl = null;
		} else {
			serviceUrl = host.indexOf("://") < 0 ? "http://" + host : host;
		}
	}

	public static String getServiceUrl() {
		return serviceUrl;
	}

	/** The account the client signs in with. */
	public static String getClientId() {
		Session settings = MainWindow.settings;
		return settings == null ? null : settings.user;
	}

	/** The session parameter of the signed-in client, null when there is none. */
	public static String getSessionParam() {
		Session settings = MainWindow.settings;
		return settings == null ? null : settings.getSessionKey();
	}

	/** The key under which the synced brain is recorded. */
	public static String getBrainKey(boolean encoded) {
		Session settings = MainWindow.settings;
		String target = settings == null ? null : settings.syncTarget;
		return encoded && target != null ? Session.encode(target) : target;
	}

	public static String getClientVersion() {
		return version;
	}

	public static String getVersionInfo() {
		return appName + " " + version + " (" + buildId + ")";
	}

	public static String getSummary() {
		return label + "\n" + detail + "\n" + getVersionInfo() + "\n" + userDir + "\n" + appDataDir + "\n" + serviceUrl;
	}

	public static String getTimeUrl() {
		return endpoint("time");
	}

	public static String getDateUrl() {
		return endpoint("date");
	}

	public static String getImportUrl() {
		return endpoint("import");
	}

	public static String getDownloadUrl() {
		return endpoint("download");
	}

	public static String getCheckUrl() {
		return endpoint("check");
	}

	public static String getRegisterUrl() {
		return endpoint("register");
	}

	public static String getStatusUrl() {
		return endpoint("status");
	}

	public static String getFileSizeUrl() {
		return endpoint("filesize");
	}

	public static String getLoginUrl() {
		return endpoint("login");
	}

	private static String endpoint(String name) {
		return serviceUrl + "/sync/" + name;
	}
}
