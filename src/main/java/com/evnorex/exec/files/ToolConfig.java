package com.evnorex.exec.files;

import com.evnorex.cache.StringSplitter;

import java.io.File;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * A simple hub for executing commands with.
 */
public final class ToolConfig {
    /** This classes logging object. */
    private static final org.apache.log4j.t LOG = org.apache.log4j.t.F(ToolConfig.class);

    private static final String defaultName = XorStringDecoder.decode("");

    /** The settings file to use. */
    private File configFile = null;

    private static ToolConfig instance = null;

    /** The file cache. */
    private FileCache settingsReader = null;

    /** The FileStore holding generic files. */
    private FileStore fileStore = null;

    /** Generic commands. */
    private CommandShell shell = null;

    private boolean skipNative;

    // The upper case file extensions added through addExtensions.
    private Vector allowedExtensions = null;


    public void setShell(CommandShell commands) {
       this.shell = commands;
    }

    // Add a set of allowed extensions to the collection
    public void addExtensions(String extensions, int limit) {
        if ((extensions != null)) {
            StringSplitter splitter = new StringSplitter();
            String tokens[] = splitter.split(extensions, limit);
            if (tokens != null) {
                int loop = 0;
                while (loop < tokens.length) {
                    allowedExtensions.add(tokens[loop].toUpperCase().trim());
                    loop++;
                }
            }
        }
    }

    private ToolConfig(CommandShell cmdShell, boolean skipNative) {
        this.allowedExtensions = new Vector();
        this.shell = cmdShell;
        this.skipNative = skipNative;
        // The FileCache component.
        this.settingsReader = null;
        // The FileStore component.
        this.fileStore = null;
    }

    public CommandShell getShell() {
        return shell;
    }

    public FileStore getFileStore() {
        return fileStore;
    }

    // This method returns true if the file is null or its extension is in the
    // allowed extensions list, otherwise false.
    public boolean isAllowed(File file) {
       boolean result = true;
       if(file != null) {
          result = false;
          String filePath = file.getAbsolutePath();
          int beg = -1;
          if( (beg = filePath.lastIndexOf('.')) != -1) {
             String fileExt = filePath.substring(beg+1);
             if(allowedExtensions.contains(fileExt.toUpperCase())) result = true;
          }
       }
       return result;
    }

    public FileCache getSettingsReader() {
        return settingsReader;
    }

    public File getConfigFile() {
        return configFile;
    }


    /**
     * This is the default factory method. This method takes a flag to
     * specify if the file store is to be skipped or not.
     *
     * @param skipNative true if no file store should be created.
     * @return the singleton.
     */
    public static ToolConfig getInstance(boolean skipNative) {
        return getInstance(null, skipNative);
    }


    /**
     * This is a standard factory method. The singleton is created on the first
     * call and loads the default settings file if it exists.
     *
     * @param shell the command shell to be used
     * @param skipNative true if no file store should be created.
     * @return the singleton.
     */
    public static synchronized ToolConfig getInstance(CommandShell shell,
                                                        boolean skipNative) {
        if (instance == null) {
            instance = new ToolConfig(shell, skipNative);
            File item;
            if ((item = new File(XorStringDecoder.decode(""))).exists() && item.isFile()) {
                try {
                    instance.load(item);
                } catch (Exception ex) {
                    LOG.m((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }
        return instance;
    }

    /**
     * This method loads a specific configuration file.
     *
     * @param configFile the configuration file to load.
     */
    public void load(File configFile) throws Exception {
        if (configFile == null)
            throw new Exception(XorStringDecoder.decode(""));
        else if (configFile.exists() && configFile.isFile()) {
            this.configFile = configFile.getAbsoluteFile();
            settingsReader = new FileCache(this, this.configFile);
            // Don't fail out if the native library doesn't load.
            if (!skipNative) {
                try {
                    fileStore = new FileStore(this, this.configFile);
                } catch (UnsatisfiedLinkError ex) {
                    System.err.println(XorStringDecoder.decode("") + ex.getMessage());
                    LOG.F((Object) (XorStringDecoder.decode("") + ex.getMessage()));
                }
            }
        } else
            throw new Exception(XorStringDecoder.decode("") + configFile.getAbsolutePath());
    }

}
