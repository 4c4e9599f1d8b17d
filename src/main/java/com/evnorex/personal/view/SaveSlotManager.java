package com.evnorex.personal.view;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.ProjectXml;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.ui.widget.ImageLoader;

import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * A class designed to supervise the management of multiple save slots, as well as
 * save and retrieve contents to and from those slots.
 *
 */
public final class SaveSlotManager {

    static final Logger LOG = LoggerFactory.getLogger(SaveSlotManager.class);

    public final String extension = XorStringDecoder.decode("");

    private static final LocaleStrings stringTable = LocaleStrings.getInstance();
    private static final String renamePrefix = stringTable.getText(XorStringDecoder.decode(""));
    private static final String renameTitle = stringTable.getText(XorStringDecoder.decode(""));
    private static final String deleteCode = stringTable.getText(XorStringDecoder.decode(""));
    private static final String deletePrefix = stringTable.getText(XorStringDecoder.decode(""));
    private static final String duplicateTitle = stringTable.getText(XorStringDecoder.decode(""));
    private static final String duplicateMessage = stringTable.getText(XorStringDecoder.decode(""));

    FileDropListener canvas;
    ProjectXml saveProvider;
    MainWindow controller;

   /**
    * Retrieve all save names in the user's directory
    *
    * @return All save names in the user's directory
    */
    public String[] listSaveNames() {
        Vector names = new Vector();
        File saveFile = new File(Launcher.getUserSettingsDir());
        if (saveFile.exists() == false) {
            return (String[])names.toArray(new String[names.size()]);
        }
        File[] list = saveFile.listFiles();
        int limit = list.length;
        for (int i = 0; i < limit; i++) {
            String filename = list[i].getName();
            if (filename.endsWith(XorStringDecoder.decode(""))) {
                String shortName = filename.substring(0, filename.length() - XorStringDecoder.decode("").length());
                names.add(shortName);
            }
        }
        return (String[])names.toArray(new String[names.size()]);
    }

   /**
    * Prompt the user for a save slot name, and then save the data.
    */
    public void exportSave() {
        LocaleStrings stringTable = LocaleStrings.getInstance();
        String name = (String)Launcher.showInputDialog(
            stringTable.getText(XorStringDecoder.decode("")),
            stringTable.getText(XorStringDecoder.decode("")),
            JOptionPane.QUESTION_MESSAGE,
            null,
			XorStringDecoder.decode("")
        );
        if (name == null) {
            // no name
            return;
        }
        String originalName = name;
        name = PathUtils.sanitizeName(name);
        if (!name.equals(originalName)) {
            // let the user accept the adjusted name
            String title = stringTable.getText(XorStringDecoder.decode(""));
            String message = stringTable.getText(XorStringDecoder.decode(""));
            message = stringTable.replaceText(message, XorStringDecoder.decode(""), name);
            if (Launcher.showConfirmDialog(message, title, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
        }
		File saveDirectory = new File(Launcher.getUserSettingsDir());
        saveDirectory.mkdir();
        String xmlString = this.saveProvider.toXmlString(false);
        File thumbnail = createThumbnail();
        if (thumbnail == null) {
            return;
        }
        File temp = new File(Launcher.getRecordedHost() + XorStringDecoder.decode(""));
        try {
            FileWriter output = new FileWriter(temp);
	    output.write(xmlString);
            output.close();
        } catch(IOException e) {
            LOG.error(XorStringDecoder.decode(""), e);
            Launcher.showDefaultMessage(stringTable.getText(XorStringDecoder.decode("")));
            return;
        }
        File[] sourceFilePaths = null;
        if (thumbnail.exists()) {
	    sourceFilePaths = new File[] {temp,thumbnail};
        } else {
	    sourceFilePaths = new File[] {temp};
        }
        int BUFFER = 10240;
        byte data[] = new byte[BUFFER];
        try {
	    FileOutputStream dest = new FileOutputStream(Launcher.getUserSettingsDir() + XorStringDecoder.decode("") + name + XorStringDecoder.decode(""));
            ZipOutputStream out = new ZipOutputStream(dest);
			for (int i = 0; i < sourceFilePaths.length; i++) {
                if (sourceFilePaths[i] != null) {
		    FileInputStream fi = new FileInputStream(sourceFilePaths[i]);
		    ZipEntry entry = new ZipEntry(sourceFilePaths[i].getName());
		    out.putNextEntry(entry);
		    int count;
		    while((count = fi.read(data)) > 0) {
		        out.write(data, 0, count);
		    }
		    out.closeEntry();
		    fi.close();
                }
            }
            out.close();
        } catch (IOException e) {
            LOG.error(XorStringDecoder.decode(""), e);
            Launcher.showDefaultMessage(stringTable.getText(XorStringDecoder.decode("")));
            return;
        }
        temp.delete();
    }

    public String renameSave(String oldName) {
        File saveDirectory = new File(Launcher.getUserSettingsDir());
        File saveFile = new File(saveDirectory.getAbsolutePath() + File.separator + oldName + XorStringDecoder.decode(""));
        if (!saveFile.exists() || !saveFile.isFile()) {
            return null;
        }
        String newName = (String)Launcher.showInputDialog(renameTitle, renamePrefix, JOptionPane.PLAIN_MESSAGE, null, oldName);
        if (newName == null || newName.trim().length() == 0) {
            return null;
        }
        newName = newName.trim();
        if (newName.equals(oldName)) {
            return null;
        }
        File newFile = new File(saveDirectory.getAbsolutePath() + File.separator + newName + XorStringDecoder.decode(""));
        if (newFile.exists()) {
            Launcher.showConfirmDialog(
                duplicateMessage,
                duplicateTitle,
                JOptionPane.YES_NO_OPTION
            );
            return null;
        }
        try {
            org.apache.commons.d.t.M(saveFile, newFile);
        } catch (Exception e) {
            LOG.error(XorStringDecoder.decode(""), e);
            return null;
        }
        return newName;
    }

    /**
     * Copies each file of the source directory into the target directory when it is
     * missing there or older there.
     */
    public void copyNewerFiles(String sourcePath, String targetPath) {
        File targetDirectory = new File(targetPath);
        File sourceDirectory = new File(sourcePath);
        if (!sourceDirectory.exists()) {
            return;
        }
        if (!targetDirectory.exists()) {
            targetDirectory.mkdir();
        }
        File[] files = sourceDirectory.listFiles();
        int limit = files.length;
        for (int i = 0; i < limit; i++) {
            File source = files[i];
            if (!source.isDirectory()) {
                File target = new File(targetDirectory, source.getName());
                if (!target.exists() || target.isFile() && target.lastModified() < source.lastModified()) {
                    try {
                        org.apache.commons.d.t.F(source, target);
                    } catch (IOException e) {
                        Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
                    }
                }
            }
        }
    }

    public boolean deleteSave(String saveName) {
        File saveDirectory = new File(Launcher.getUserSettingsDir());
        File saveFile = new File(saveDirectory.getAbsolutePath() + File.separator + saveName + XorStringDecoder.decode(""));
        if (!saveFile.exists() || !saveFile.isFile()) {
            return false;
        }
        String title = deleteCode;
        String message = deletePrefix;
        message = stringTable.replaceText(message, XorStringDecoder.decode(""), saveName);
        int choice = Launcher.showConfirmDialog(
            message,
            title,
            JOptionPane.OK_CANCEL_OPTION
        );
        if (choice != JOptionPane.OK_OPTION) {
            return false;
        }
        try {
            org.apache.commons.d.t.g(saveFile);
        } catch (Exception e) {
            LOG.error(XorStringDecoder.decode(""), e);
            return false;
        }
        return true;
    }

    private File createThumbnail() throws HeadlessException {
        Image liveImage = this.canvas.captureImage();
        File thumbnail = new File(ModelFacade.create(this.controller).getPath() + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
        if (!SaveSlotManager.writeImage(liveImage, thumbnail)) {
            Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            return null;
        }
        return thumbnail;
    }

    public SaveSlotManager(MainWindow controller, FileDropListener canvas, ProjectXml projectXml) {
        this.controller = controller;
        this.canvas = canvas;
        this.saveProvider = projectXml;
    }

    public void loadSave(int saveNum) {
        String[] list = listSaveNames();
        File inputFile = new File(Launcher.getUserSettingsDir() + XorStringDecoder.decode("") + list[saveNum] + XorStringDecoder.decode(""));
        String basePath = Launcher.getRecordedHost() + XorStringDecoder.decode("") + XorStringDecoder.decode("");
        File temp = new File(basePath);
        int BUFFER = 10240;
        byte[] data = new byte[BUFFER];
        try {
            if (temp.exists()) {
               temp.delete();
            }
            ZipInputStream zipStream = new ZipInputStream(new FileInputStream(inputFile));
            ZipEntry innerEntry = zipStream.getNextEntry();
            while(innerEntry != null) {
                String outputPrefix = Launcher.getRecordedHost() + XorStringDecoder.decode("");
                File outputFile = resolveEntryFile(outputPrefix, innerEntry.getName());
                OutputStream destFile =  new FileOutputStream(outputFile);
                int count;
                while((count = zipStream.read(data)) > 0) {
                    destFile.write(data, 0, count);
                }
                destFile.close();
                innerEntry = zipStream.getNextEntry();
            }
            zipStream.close();
        } catch (IOException ioe) {
            LOG.error(XorStringDecoder.decode(""), ioe);
            String dispMsg = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
            dispMsg += XorStringDecoder.decode("") + ioe.getMessage();
            Launcher.showDefaultMessage(dispMsg);
            return;
        }
        File saveFile = new File(Launcher.getRecordedHost() + XorStringDecoder.decode(""));
        StringBuilder xmlBuf = new StringBuilder();
        try {
            BufferedReader buf = new BufferedReader(new FileReader(saveFile));
            String s;
            while ( (s = buf.readLine()) != null) {
                xmlBuf.append(s);
            }
            buf.close();
	} catch (Exception ex) {
            LOG.error(XorStringDecoder.decode(""), ex);
            Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
            return;
        }
        if (!temp.exists()) {
            basePath = XorStringDecoder.decode("");
        }
        // the board's cached images are dropped so the slot's images are read anew
        ImageLoader imageCache = (ImageLoader) this.canvas.getImageLoader();
        Vector oldTrees = new Vector();
        oldTrees.addAll(imageCache.getNames());
        this.saveProvider.loadWithBase(xmlBuf.toString(), basePath);
        for (Iterator it = oldTrees.iterator(); it.hasNext();) {
            String treeId = (String)it.next();
            imageCache.unload(treeId);
        }
        saveFile.delete();
        LOG.info(XorStringDecoder.decode("") + basePath);
        this.canvas.refreshChildren();
        this.controller.runStartup();
        this.controller.repaintAll();
        new ModelFacade(this.controller).saveDocument(saveProvider);
    }

    private static File resolveEntryFile(String outputPrefix, String entryName) throws IOException {
        File baseDirectory = new File(outputPrefix).getAbsoluteFile();
        if (outputPrefix.length() > 0 && !outputPrefix.endsWith(File.separator) && !outputPrefix.endsWith("/")
                && baseDirectory.getParentFile() != null) {
            baseDirectory = baseDirectory.getParentFile();
        }
        String basePath = baseDirectory.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        File target = new File(outputPrefix + entryName).getCanonicalFile();
        if (!target.getPath().startsWith(basePath)) {
            throw new IOException("Archive entry is outside of the target directory: " + entryName);
        }
        return target;
    }

   /**
    * Writes an image to the specified file
    *
    * @param image The image to write
    * @param imageFile The file to which to write the image
    */
    public static boolean writeImage(Image image, File imageFile) throws HeadlessException {
        if (image != null) {
            BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
                BufferedImage.TYPE_INT_BGR);
            // manually draw image onto thumb
            bufferedImage.getGraphics().drawImage(image, 0, 0, null);

            try{
                ImageIO.write(bufferedImage, XorStringDecoder.decode(""), imageFile);
            } catch (Exception e){
                LOG.error(XorStringDecoder.decode(""),e);
                return false;
            }
            return true;
        }
        return true;
	}

    public void reset() {

    }
}
