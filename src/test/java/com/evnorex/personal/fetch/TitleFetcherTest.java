package com.evnorex.personal.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.e.c.n;
import org.junit.Test;

import com.evnorex.common.app.AppState;
import com.evnorex.personal.model.path.PathResolver;
import com.evnorex.testing.LoopbackServer;

/** The page fetch under the title lookup (the title markers themselves are hidden strings). */
public class TitleFetcherTest {

	@Test
	public void fetchesThePageAndRefusesMissingOnes() throws Exception {
		AppState.init(true);
		final AtomicInteger loops = new AtomicInteger();
		LoopbackServer server = new LoopbackServer(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				if (req.getRequestURI().endsWith("/loop")) {
					loops.incrementAndGet();
					resp.sendRedirect("/loop");
					return;
				}
				if (req.getRequestURI().endsWith("/missing")) {
					resp.sendError(404);
					return;
				}
				resp.setContentType("text/html");
				resp.getWriter().write("<html><head><title>Local page</title></head><body>x</body></html>");
			}
		}, "/*");
		try {
			n page = TitleFetcher.fetchResponse(server.url("/page"), 2000);
			assertNotNull(page);
			assertTrue(page.c().contains("<title>Local page</title>"));
			page.C();
			assertNull(TitleFetcher.fetchResponse(server.url("/missing"), 2000));
			// a page that keeps redirecting is given up after three tries
			assertNull(TitleFetcher.fetchResponse(server.url("/loop"), 2000));
			assertEquals(3, loops.get());
		} finally {
			server.stop();
		}
	}

	@Test
	public void pastedAddressInCapitalsIsAnAddress() {
		// PasteImporter links a line FileChecks.isUrl accepts; a word processor writes "Http://" at a line's start
		assertTrue(FileChecks.isUrl("Http://www.example.com/a"));
		assertFalse("a word and a colon with no // after it is text, not an address", FileChecks.isUrl("Re:budget"));
		assertEquals("a.html", FileChecks.deriveName("HTTP://EXAMPLE.COM/a.html", false));
		// a file dropped on the board as a file: address names its new thought without the extension (FileDropController.openPath)
		assertEquals("plan", FileChecks.deriveName(PathResolver.resolve("file:///home/me/trips/plan.txt"), false));
	}
}
