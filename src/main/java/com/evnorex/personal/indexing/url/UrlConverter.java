package com.evnorex.personal.indexing.url;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

import com.evnorex.common.format.ConnectionSource;

/**
 * Fetches the document at an address into a temporary file, so that its text
 * can be read like that of a local file; the reader deletes the file after.
 */
public final class UrlConverter {

	private static final int TIMEOUT_MS = 30000;

	private UrlConverter() {
	}

	/**
	 * Answers a converter while the brain of the source is open, else null
	 */
	public static UrlConverter getConverter(ConnectionSource source) {
		return source != null && source.isReady() ? new UrlConverter() : null;
	}

	public File convert(URL url) throws IOException {
		String name = new File(url.getPath()).getName();
		int dot = name.lastIndexOf('.');
		File file = File.createTempFile("url", dot > 0 ? name.substring(dot) : ".tmp");
		try {
			FileUtils.copyURLToFile(url, file, TIMEOUT_MS, TIMEOUT_MS);
		} catch (IOException e) {
			file.delete();
			throw e;
		}
		return file;
	}
}
