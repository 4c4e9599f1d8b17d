package com.evnorex.exec.files;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import unnamed.XorStringDecoder;

/**
 * This class is in charge of storing files in a local directory <br>
 * which is named in a settings file. <br>
 */
public final class FileStore {
    public static final String defaultValue = XorStringDecoder.decode("");

    private static final String fallbackName = XorStringDecoder.decode("");

    /** This classes logging object. */
    private static final org.apache.log4j.t LOG = org.apache.log4j.t.F(FileStore.class);

    /** The owner of this file store. */
    private ToolConfig owner;

    /** The parsed contents of the setting file as a properties object.*/
    private Properties settings;

    /**
     * The constructor meant for use by the configuration
     * which owns this file store.<br>
     *
     * @param owner the configuration which owns this file store.
     * @param propFile the file with the settings
     * @throws Exception if the file is null, is not an existing file or cannot be read.
     */
    protected FileStore(ToolConfig owner, File propFile) throws Exception {
        if (propFile == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (propFile.exists() && propFile.isFile()) {
            Properties propList = new Properties();
            propList.load(new FileInputStream(propFile));
            this.owner = owner;
            this.settings = propList;
        } else
            throw new Exception(XorStringDecoder.decode("") + propFile.getAbsolutePath());
    }

    /**
     * This method checks to see if one of the files of type I am responsible
     * for handling has indeed been cached.<br>
     *
     * @param uid one of the files of type I am responsible for.
     * @return true if it is available from disk otherwise false.
     */
    public boolean hasFile(String uid) {
        boolean result;
        try {
            result = false;
            File item;
            if (uid != null && (item = new File((getDirectory() + File.separator) + uid + XorStringDecoder.decode(""))).exists() && item.isFile())
                result = true;
        } catch (Exception ex) {
            LOG.m((Object) ex.getMessage());
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * This method copies a file into the cache. The default name is the original
     * copy of the file name.
     *
     * @param file the file to copy into the local cache.
     * @return the new <code>File</code> as an absolute path object, or null if the
     * file is skipped or the copy failed.
     */
    public synchronized File store(File file) throws Exception {
        if (file != null) {
            // Files matching the owner's extension list are skipped.
            if (owner != null && owner.isAllowed(file)) {
                return null;
            }
            ensureDirectory();
            if (owner != null && owner.getShell() != null) {
                CommandShell shell = owner.getShell();
                shell.setPreCommand(XorStringDecoder.decode(""));
                String fromFile = file.getAbsolutePath();
                String toFile = (getDirectory() + File.separator) + file.getName() + XorStringDecoder.decode("");
                // Execute the command to copy the file
                if (shell.run2(fromFile, toFile) == 0) {
                    return new File(toFile);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * This method locates the appropriate cache structures and returns
     * the file matching the name supplied or <code>null</code> if it is not there.
     *
     * @param uid the name of the file to retrieve.
     * @return the file as an absolute path object.
     */
    public File getFile(String uid) {
        File result = null;
        try {
            File item;
            if (uid != null && (item = new File((getDirectory() + File.separator) + uid + XorStringDecoder.decode(""))).exists() && item.isFile())
                result = item;
        } catch (Exception ex) {
            LOG.m((Object) ex.getMessage());
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The method returns the configuration which owns this file store.
     *
     * @return the configuration which owns this file store.
     */
    public ToolConfig getOwner() {
        return owner;
    }

    /**
     * This method retrieves the current directory to hold the cache files.
     *
     * @return the directory used to store the information.
     */
    private File getDirectory() throws Exception {
        ensureDirectory();
        String dirPath = settings.getProperty(XorStringDecoder.decode(""));
        return new File(dirPath).getAbsoluteFile();
    }

    /**
     * This method copies a file into the cache under a specified item
     * name if it is non-null.
     *
     * @param file the file to copy into the local cache.
     * @param uid the UID of the file if non-null.
     * @return the new file as an absolute path object.
     */
    public synchronized File store(File file, String uid) throws Exception {
        // Fall back to the file's own name when no UID is given.
        if (uid == null) return store(file);
        File result = null;
        if (file != null) {
            if (owner != null && owner.isAllowed(file)) {
                return null;
            }
            ensureDirectory();
            if (owner != null && owner.getShell() != null) {
                CommandShell shell = owner.getShell();
                shell.setPreCommand(XorStringDecoder.decode(""));
                String fromFile = file.getAbsolutePath();
                String toFile = (getDirectory() + File.separator) + uid + XorStringDecoder.decode("");
                // Execute the command to copy the file locally.
                if (shell.run2(fromFile, toFile) != 0) {
                    result = null;
                } else {
                    result = new File(toFile);
                }
            }
        }
        return result;
    }

    /**
     * This method sets a settings value under a given key name.
     *
     * @param key the key under which the value is stored.
     * @param value the value to store.
     */
    public void setSetting(String key, String value) throws Exception {
        if (settings.containsKey(key))
            settings.remove(key);
        settings.setProperty(key, value);
    }

    /**
     * This methods checks to see that the settings are in place and standing
     * directory structures are in place to meet those settings.
     */
    private void ensureDirectory() throws Exception {
        // Verify that the directory is indeed set as well as is a valid directory on the current system.
        String name;
        if ((name = settings.getProperty(XorStringDecoder.decode("")))
                == null) {
            throw new Exception(XorStringDecoder.decode(""));
        }
        File file;
        if (!(file = new File(name)).exists()) {
            if (!(file.mkdirs()))
                throw new Exception(XorStringDecoder.decode("") + file.getAbsolutePath());
        } else if (!file.isDirectory())
            throw new Exception(XorStringDecoder.decode("") + file.getAbsolutePath());
    }
}
