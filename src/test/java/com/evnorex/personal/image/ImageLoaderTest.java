package com.evnorex.personal.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.testing.LoopbackServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void imageByAddressIsFetchedAndScaledToAThumbnail() throws Exception {
        File placeholder = tmp.newFile("wait.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", placeholder);
        LoopbackServer server = new LoopbackServer(new HttpServlet() {
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.setContentType("image/png");
                ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", resp.getOutputStream());
            }
        }, "/pic.png");
        try {
            final CountDownLatch ready = new CountDownLatch(1);
            ImageCache cache = new ImageCache(new JPanel(), placeholder.getPath(), false, 1,
                    entry -> ready.countDown(), 1000000, 5000, 1000);
            ImageEntry entry = cache.getImageByPath(this, server.url("/pic.png"), 20, 0, 0, false, false, true);
            entry.getImage();
            assertTrue("remote image never became ready", ready.await(10, TimeUnit.SECONDS));
            Image thumb = entry.getImage();
            assertEquals(20, thumb.getWidth(null));
            assertEquals(10, thumb.getHeight(null));
        } finally {
            server.stop();
        }
    }
}
