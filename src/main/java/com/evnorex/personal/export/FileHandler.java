package com.evnorex.personal.export;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.system.DialogHelper;

/**
 * Files of the open brain: attaching files to items, saving images into item folders, and the
 * flags that tell other jobs that a file job (folder scan, export) is running.
 */
public final class FileHandler {

    private static final Logger LOG = LoggerFactory.getLogger(FileHandler.class);

    private static volatile boolean busy;
    private static volatile boolean scanning;
    private static volatile boolean cancelled;

    private final ConnectionSource window;

    public FileHandler(ConnectionSource window) {
        this.window = window;
    }

    private ModelFacade facade() {
        return ModelFacade.forWindow(window);
    }

    /** Lets the user pick a file, or null when the choice was cancelled. */
    private File chooseFile() {
        JFileChooser chooser = new JFileChooser(getDocumentsDirectory());
        Component parent = window instanceof Component ? (Component) window : null;
        return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /** Attaches the file at the path to the item as a link; the file stays where it is. */
    public boolean attachFile(Value item, String path) {
        return facade().importFile(item, new File(path), false, false);
    }

    /** Lets the user pick a file and attaches it to the item. */
    public boolean attachFile(Value item) {
        File file = chooseFile();
        return file != null && attachFile(item, file.getPath());
    }

    /** True when the brain already holds an item for the path or address. */
    public boolean hasLink(String path) {
        return facade().hasEntry(path);
    }

    /** Attaches a web address to the item. */
    public void attachUrl(Value item, String url) {
        facade().addLink(item, url, url, false);
    }

    /** Keeps a file with the item: it is imported into the item, replacing or moving as asked. */
    public boolean record(String path, Value item, boolean replace, boolean move) {
        return facade().importFile(item, new File(path), replace, move);
    }

    /** Lets the user pick a file and copies it into the item's folder. */
    public boolean importFile(Value item) {
        File file = chooseFile();
        return file != null && facade().importFile(item, file, true, false);
    }

    /** Attaches a file found by a folder scan to the item, under the given name or its own. */
    public boolean handle(Value item, File file, String name) {
        if (name == null) {
            return facade().importFile(item, file, false, false);
        }
        facade().copyWithName(item, file.getPath(), name, false);
        return true;
    }

    /**
     * Brings one file of a batch to the item: copied, or moved when {@code move} is set.
     * Failures are logged; a caller that is not {@code silent} is told by the result.
     */
    public boolean transferFile(Value item, String path, boolean silent, boolean move) {
        boolean done = facade().importFile(item, new File(path), false, move);
        if (!done && !silent) {
            LOG.warn("could not transfer " + path + " to " + item);
        }
        return done;
    }

    /** Brings one file of a batch to the item under another name. */
    public void transferFileAs(Value item, String path, String name, boolean silent) {
        facade().copyWithName(item, path, name, false);
    }

    /** Opens the item's own folder (made when missing) with the desktop's program. */
    public void openDefault(Value item) {
        String folder = facade().getRootPath(item);
        new File(folder).mkdirs();
        open(folder, false);
    }

    /** Opens an attached file of the item with its program. */
    public void openReplacing(Value item, String path) {
        open(path, false);
    }

    /** Opens an attached file of the item with its program. */
    public void openAdding(Value item, String path) {
        open(path, false);
    }

    /** Opens an address attached to the item. */
    public void openLocation(Value item, String address) {
        open(address, true);
    }

    private static void open(String target, boolean address) {
        try {
            if (address) {
                DialogHelper.createHandler().openUrl(target);
            } else {
                DialogHelper.createHandler().openPath(target);
            }
        } catch (IOException e) {
            LOG.error("open " + target, e);
        }
    }

    /** Saves the open brain under another path. */
    public void saveTo(String path) {
        facade().saveAs(path);
    }

    /** Gives the item a new name. */
    public void setName(Value item, String name) {
        facade().setName(item, name);
    }

    /** True while a long file job runs; another must not start. */
    public static boolean isBusy() {
        return busy || scanning;
    }

    public static void setBusy(boolean value) {
        busy = value;
    }

    /** A folder scan is running; the brain's files are not to be replaced meanwhile. */
    public static void setScanning(boolean value) {
        scanning = value;
    }

    /** True while a folder scan writes into the brain's files. */
    public static boolean isReadOnly() {
        return scanning;
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static void setCancelled(boolean value) {
        cancelled = value;
    }

    /** The user's home folder. */
    public static String getHomeDirectory() {
        return System.getProperty("user.home");
    }

    /** The user's documents folder where there is one, else the home folder. */
    public static String getDocumentsDirectory() {
        File docs = new File(getHomeDirectory(), "Documents");
        return docs.isDirectory() ? docs.getPath() : getHomeDirectory();
    }

    /**
     * Saves the image of an item to the path, in the format its extension names (PNG when it names none).
     *
     * @param owner the item the image belongs to
     * @param opaque true to flatten the image onto white (no alpha channel)
     * @param kind reserved image kind, 0 for a plain image
     * @return true when the file was written
     */
    public static boolean saveImage(Object owner, Image image, String path, boolean opaque, int kind) {
        if (image == null || path == null) {
            return false;
        }
        String format = FilenameUtils.getExtension(path).toLowerCase();
        if (format.equals("jpg") || format.equals("jpeg") || format.equals("bmp")) {
            opaque = true;
        } else if (!format.equals("gif")) {
            format = "png";
        }
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        if (w <= 0 || h <= 0) {
            return false;
        }
        BufferedImage out = new BufferedImage(w, h, opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        if (opaque) {
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, w, h);
        }
        g.drawImage(image, 0, 0, null);
        g.dispose();
        File file = new File(path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return ImageIO.write(out, format, file);
        } catch (IOException e) {
            LOG.error("save image " + path + " of " + owner, e);
            return false;
        }
    }
}
