package com.evnorex.personal.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import com.evnorex.testing.LoopbackServer;

/** The URL-stream download into the cache folder (download(URL) picks it by a hidden protocol name;
 * the http-client branch reads MainWindow.settings and so stops at the LocaleStrings wall). */
public class FileCacheTest {

	@Test
	public void downloadsIntoTheCacheAndDropsOversizedOrFailedFiles() throws Exception {
		LoopbackServer server = new LoopbackServer(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				if (req.getRequestURI().endsWith("/missing")) {
					resp.sendError(404);
					return;
				}
				resp.getOutputStream().write("attachment body".getBytes("UTF-8"));
			}
		}, "/*");
		File dir = Files.createTempDirectory("filecache").toFile();
		try {
			FileCache cache = new FileCache(new File(dir, "cache").getAbsolutePath());
			File file = cache.fetchUrl(server.url("/file.txt"));
			assertEquals(new File(dir, "cache"), file.getParentFile());
			assertEquals("attachment body", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

			cache.setMaxSize(4);
			for (String path : new String[] {"/file.txt", "/missing"}) {
				try {
					cache.fetchUrl(server.url(path));
					fail(path);
				} catch (Exception expected) {
				}
			}
			assertEquals(1, new File(dir, "cache").list().length);
			assertTrue(file.exists());
		} finally {
			server.stop();
		}
	}
}
