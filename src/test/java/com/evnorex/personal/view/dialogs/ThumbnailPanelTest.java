package com.evnorex.personal.view.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.personal.view.ImageReceiver;

public class ThumbnailPanelTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The attachments dialog (ItemDialog, itself stopped at LocaleStrings) lists an item's image files as
     * thumbnails: one label per file, its thumbnail loaded in the background and scaled into 24x24.
     */
    @Test
    public void attachedImagesShowAsScaledThumbnails() throws Exception {
        File picture = temp.newFile("wide.png");
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", picture);
        ThumbnailPanel panel = new ThumbnailPanel();

        panel.setFiles(Arrays.asList(picture, null));
        panel.refresh();
        assertEquals(1, panel.getComponentCount());
        ImageLabel label = (ImageLabel) panel.getComponent(0);
        assertEquals(picture.getPath(), label.getKey());

        Image thumbnail = thumbnailOf(label.getKey());
        assertEquals(24, thumbnail.getWidth(null));
        assertEquals(12, thumbnail.getHeight(null));

        panel.setFiles(new ArrayList<File>());
        panel.refresh();
        assertEquals(1, panel.getComponentCount());
        assertTrue(panel.getComponent(0) instanceof Label);
    }

    /** A picture only a little taller than the 24x24 box is scaled too, though its width rounds to the same. */
    @Test
    public void slightlyTallPictureIsScaledIntoTheBox() throws Exception {
        File picture = temp.newFile("tall.png");
        ImageIO.write(new BufferedImage(10, 25, BufferedImage.TYPE_INT_RGB), "png", picture);
        new ThumbnailPanel();
        assertEquals(24, thumbnailOf(picture.getPath()).getHeight(null));
    }

    /** A looping animated picture shows its first frame, scaled into the box, once that frame is in. */
    @Test
    public void loopingAnimatedPictureIsScaledIntoTheBox() throws Exception {
        File picture = temp.newFile("anim.gif");
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(picture)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < 2; i++) {
                BufferedImage frame = new BufferedImage(48, 24, BufferedImage.TYPE_INT_RGB);
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[] {1, 0, 0}); // repeat for ever
                IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
                extensions.appendChild(loop);
                root.appendChild(extensions);
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, meta), null);
            }
            writer.endWriteSequence();
        }
        new ThumbnailPanel();
        Image thumbnail = thumbnailOf(picture.getPath());
        assertEquals(24, thumbnail.getWidth(null));
        BufferedImage shown = new BufferedImage(24, 12, BufferedImage.TYPE_INT_ARGB);
        shown.createGraphics().drawImage(thumbnail, 0, 0, null); // as ImageLabel draws it
        assertEquals(0xff000000, shown.getRGB(0, 0));
    }

    /** A picture whose file changed on disk is loaded again when it is next asked for, and its new thumbnail is handed on. */
    @Test
    public void changedPictureIsHandedOnOnceLoadedAgain() throws Exception {
        File picture = temp.newFile("changed.png");
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        new ThumbnailPanel();
        assertEquals(24, thumbnailOf(picture.getPath()).getHeight(null));
        ImageIO.write(new BufferedImage(48, 24, BufferedImage.TYPE_INT_RGB), "png", picture);
        picture.setLastModified(picture.lastModified() + 10000);
        Image thumbnail = null;
        for (int i = 0; i < 20; i++) { // the old thumbnail until the file is checked again (at most 5 s; 10 s here)
            Thread.sleep(500);
            thumbnail = thumbnailOf(picture.getPath());
            if (thumbnail.getHeight(null) != 24)
                break;
        }
        assertEquals(12, thumbnail.getHeight(null));
    }

    /** A thumbnail the dialog keeps painting stays shown past the cache's 3 s expiry of thumbnails nobody asks for. */
    @Test
    public void aThumbnailKeptOnShowIsStillDrawnAfterTheExpiry() throws Exception {
        File picture = temp.newFile("kept.png");
        BufferedImage red = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = red.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ImageIO.write(red, "png", picture);
        ThumbnailPanel panel = new ThumbnailPanel();
        panel.setFiles(Arrays.asList(picture));
        panel.refresh();
        ImageLabel label = (ImageLabel) panel.getComponent(0);
        label.setSize(24, 24);
        for (int i = 0; i < 40 && centreOf(label) != 0xff0000; i++)
            Thread.sleep(100);
        assertEquals(0xff0000, centreOf(label));
        for (int i = 1; i <= 10; i++) { // a paint every 0.5 s for 5 s
            Thread.sleep(500);
            assertEquals("paint " + i, 0xff0000, centreOf(label));
        }
    }

    /** The colour the label shows at its centre when it is painted, as Swing paints it. */
    private static int centreOf(final ImageLabel label) throws Exception {
        final BufferedImage shown = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Graphics2D g = shown.createGraphics();
                label.paintComponent(g);
                g.dispose();
            }
        });
        return shown.getRGB(12, 12) & 0xffffff;
    }

    /** The thumbnail the panel's loader gives for the path, now or once it is loaded in the background. */
    private static Image thumbnailOf(String path) throws InterruptedException {
        final Image[] received = new Image[1];
        final CountDownLatch loaded = new CountDownLatch(1);
        Image thumbnail = ThumbnailPanel.loadThumbnail(path, false, new ImageReceiver() {
            public void receiveImage(Image image) {
                received[0] = image;
                loaded.countDown();
            }
        });
        if (thumbnail == null) {
            assertTrue(loaded.await(4, TimeUnit.SECONDS));
            thumbnail = received[0];
        }
        return thumbnail;
    }
}
