package com.evnorex.personal.fetch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.common.app.AppState;
import com.evnorex.testing.LoopbackServer;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class TitleFetcherTest {

    /** The page of a dropped address is fetched for its title; a page the server does not have gives no response. */
    @Test
    public void pageIsFetchedOnlyWhenTheServerAnswersOk() throws Exception {
        LoopbackServer server = new LoopbackServer(new HttpServlet() {
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                if (!req.getRequestURI().equals("/page.html")) {
                    resp.sendError(404);
                    return;
                }
                resp.setContentType("text/html");
                resp.getWriter().print("<html><head><title>Local page</title></head></html>");
            }
        }, "/*");
        AppState.init(true);
        try {
            org.apache.commons.e.c.n page = TitleFetcher.fetchResponse(server.url("/page.html"), 2000);
            assertNotNull(page);
            assertTrue(page.c().contains("<title>Local page</title>"));
            assertNull(TitleFetcher.fetchResponse(server.url("/missing.html"), 2000));
        } finally {
            AppState.init(false);
            server.stop();
        }
    }
}
