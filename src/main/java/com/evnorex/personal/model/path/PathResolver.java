package com.evnorex.personal.model.path;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the address of a file (a file URL) into its local path; other
 * addresses stay as they are. The answers are kept until the brain closes.
 */
public final class PathResolver {

	private static final Map<String, String> resolved = new HashMap<String, String>();

	private PathResolver() {
	}

	public static synchronized String resolve(String address) {
		if (address == null) {
			return null;
		}
		String path = resolved.get(address);
		if (path == null) {
			path = address;
			if (address.regionMatches(true, 0, "file:", 0, 5)) {
				try {
					path = new File(new URI(address.replace(" ", "%20"))).getPath();
				} catch (Exception e) {
					path = address.substring(5);
				}
			}
			resolved.put(address, path);
		}
		return path;
	}

	/**
	 * Forgets the paths resolved so far
	 */
	public static synchronized void reset() {
		resolved.clear();
	}
}
