package com.evnorex.exec.files;

import com.evnorex.a.h.elements.SimpleConverter;
import com.evnorex.a.h.tree.DocumentConverter;
import unnamed.XorStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public final class FileCache {
    private static final String errorPrefix;
    private static final String tempPrefix;
    private static final String suffix;
    private static final String configKey;
    public static final String directoryKey;
    private static final org.apache.log4j.t log;
    private ToolConfig provider;
    private Properties config;
    
    /**
     * Create a new file cache configured by the specified properties file.
     *
     * @param provider contains the tool configuration.
     * @param propertiesFile contains mappings for the cache directory.
     * @exception Exception if the properties file could not be loaded.
     */
    protected FileCache(ToolConfig provider, File propertiesFile)
        throws Exception {
        if (propertiesFile == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (!propertiesFile.exists() || !propertiesFile.isFile())
            throw new Exception(XorStringDecoder.decode("") + propertiesFile.getAbsolutePath());
        Properties properties = new Properties();
        properties.load(new FileInputStream(propertiesFile));
        this.provider = provider;
        this.config = properties;
    }
    
    /**
     * Set the specified property of the file cache.
     *
     * @param key is a key string.
     * @param value is a value string.
     * @exception Exception if the property could not be set.
     */
    public void setProperty(String key, String value)
        throws Exception {
        if (config.containsKey(key))
            config.remove(key);
        config.setProperty(key, value);
    }

    /**
     * Get the directory associated with this file cache.
     *
     * @return the cache directory.
     * @exception Exception if the directory cannot be obtained.
     */
    private File getDirectory()
        throws Exception {
        ensureDirectory();
        String dir = config.getProperty(XorStringDecoder.decode(""));
        return new File(dir).getAbsoluteFile();
    }
    
    /**
     * Ensure that the cache dir exists.
     *
     * @exception Exception if the directory doesn't exist and can't be
     *            created.
     */
    private void ensureDirectory()
        throws Exception {
        String dirName = config.getProperty(XorStringDecoder.decode(""));
        if (dirName == null)
            throw new Exception(XorStringDecoder.decode(""));
        File dir = new File(dirName);
        if (!dir.exists()) {
            if (!dir.mkdirs())
                throw new Exception(XorStringDecoder.decode("") + dir.getAbsolutePath());
        } else {
            if (!dir.isDirectory())
                throw new Exception(XorStringDecoder.decode("") + dir.getAbsolutePath());
        }
    }

    /**
     * Get the tool config provider for this file cache.
     *
     * @return the config provider for this cache.
     */
    public ToolConfig getProvider() {
        return provider;
    }
    
    /**
     * Get a cached file if it exists.
     *
     * @param fileId is the cache id of the file.
     * @return the temporary file or null if no corresponding file was found
     *         in the cache.
     */
    public File getCachedFile(String fileId) {
        try {
            if (fileId == null)
                return null;
            File cachedFile = new File(getDirectory()
                                       + File.separator
                                       + fileId
                                       + XorStringDecoder.decode(""));
            if (!cachedFile.exists() || !cachedFile.isFile())
                return null;
            return cachedFile;
        } catch (Exception ex) {
            log.m((Object) ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Return true if the cached file exists.
     *
     * @param fileId is the cache id of the file.
     * @return true if the cached file exists.
     */
    public boolean hasCachedFile(String fileId) {
        try {
            if (fileId == null)
                return false;
            File cachedFile = new File(getDirectory()
                                       + File.separator
                                       + fileId
                                       + XorStringDecoder.decode(""));
            if (!cachedFile.exists() || !cachedFile.isFile())
                return false;
            return true;
        } catch (Exception ex) {
            log.m((Object) ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Convert the given source file to a cache file associated with the
     * id of the source file.
     *
     * @param srcFile is the source file.
     * @return the cache file associated with the specified source file
     *         or null if the source file is not cached (for example,
     *         because it was flagged by a pre-filter).
     * @exception Exception if the cache directory cannot be used or the
     *            file cannot be converted.
     */
    public synchronized File convert(File srcFile)
        throws Exception {
        if (srcFile == null)
            return null;
        if (provider != null && provider.isAllowed(srcFile))
            return null;
        ensureDirectory();
        if (FileTypeDetector.detectEncoding(srcFile) != null) {
            File tmpFile
                = new File(getDirectory() + File.separator + srcFile.getName()
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        DocumentConverter docConverter = new DocumentConverter();
        if (docConverter.isSupportedFile(srcFile)) {
            File dstFile
                = new File(getDirectory() + File.separator + srcFile.getName()
                           + XorStringDecoder.decode(""));
            if (docConverter.convert(srcFile, dstFile)) 
                return dstFile;
        }
        SimpleConverter simpleConverter = new SimpleConverter();
        if (simpleConverter.isSupportedFile(srcFile)) {
            File dstFile
                = new File(getDirectory() + File.separator + srcFile.getName()
                           + XorStringDecoder.decode(""));
            if (simpleConverter.convert(srcFile, dstFile)) 
                return dstFile;
        }
        if (provider != null && provider.getShell() != null) {
            CommandShell shell = provider.getShell();
            shell.setPreCommand(XorStringDecoder.decode(""));
            String input = srcFile.getAbsolutePath();
            String output = getDirectory() + File.separator + srcFile.getName()
                + XorStringDecoder.decode("");
            int code = shell.run2(input, output);
            if (code == 0) {
                File dstFile = new File(output);
                if (dstFile.exists())
                    return dstFile;
            }
        }
        String name = srcFile.getName();
        String ext = XorStringDecoder.decode("");
        int i = name.lastIndexOf('.');
        if (i != -1)
            ext = name.substring(i);
        if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            File tmpFile
                = new File(getDirectory() + File.separator + name
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))
            || ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            File tmpFile
                = new File(getDirectory() + File.separator + srcFile.getName()
                           + XorStringDecoder.decode(""));
            HtmlEntityDecoder.decodeEntities(srcFile, tmpFile);
            return tmpFile;
        }
        int type = FileTypeDetector.detectType(srcFile);
        if (type == 1) {
            File tmpFile
                = new File(getDirectory() + File.separator + name
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        } else if (type == 2) {
            File tmpFile
                = new File(getDirectory() + File.separator + name
                           + XorStringDecoder.decode(""));
            HtmlEntityDecoder.decodeEntities(srcFile, tmpFile);
            return tmpFile;
        } else if (type == 3) {
            File tmpFile
                = new File(getDirectory() + File.separator + name
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        return null;
     }

    /**
     * Convert the given source file to a cache file associated with the
     * specified id.
     *
     * @param srcFile is the source file.
     * @param fileId is the identifier to associate with the file.
     * @return the cache file associated with the specified source file
     *         or null if the source file is not cached (for example,
     *         because it was flagged by a pre-filter).
     * @exception Exception if the cache directory cannot be used or the
     *            file cannot be converted.
     */
    public synchronized File convertAs(File srcFile, String fileId)
        throws Exception {
        if (fileId == null)
            return convert(srcFile);
        if (srcFile == null)
            return null;
        if (provider != null && provider.isAllowed(srcFile))
            return null;
        ensureDirectory();
        if (FileTypeDetector.detectEncoding(srcFile) != null) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        DocumentConverter docConverter = new DocumentConverter();
        if (docConverter.isSupportedFile(srcFile)) {
            File dstFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            if (docConverter.convert(srcFile, dstFile)) 
                return dstFile;
        }
        SimpleConverter simpleConverter = new SimpleConverter();
        if (simpleConverter.isSupportedFile(srcFile)) {
            File dstFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            if (simpleConverter.convert(srcFile, dstFile)) 
                return dstFile;
        }
        if (provider != null && provider.getShell() != null) {
            CommandShell shell = provider.getShell();
            shell.setPreCommand(XorStringDecoder.decode(""));
            File tmpFile = new File(getDirectory()
                                    + File.separator
                                    + fileId
                                    + XorStringDecoder.decode(""));
            File dstFile = new File(getDirectory()
                                    + File.separator
                                    + fileId
                                    + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            String input = tmpFile.getAbsolutePath();
            String output = dstFile.getAbsolutePath();
            int code = shell.run2(input, output);
            tmpFile.delete();
            if (code == 0) {
                dstFile = new File(output);
                if (dstFile.exists())
                    return dstFile;
            }
        }
        String name = srcFile.getName();
        String ext = XorStringDecoder.decode("");
        int i = name.lastIndexOf('.');
        if (i != -1)
            ext = name.substring(i);
        if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))
            || ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            HtmlEntityDecoder.decodeEntities(srcFile, tmpFile);
            return tmpFile;
        }
        int type = FileTypeDetector.detectType(srcFile);
        if (type == 1) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        } else if (type == 2) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            HtmlEntityDecoder.decodeEntities(srcFile, tmpFile);
            return tmpFile;
        } else if (type == 3) {
            File tmpFile
                = new File(getDirectory() + File.separator + fileId
                           + XorStringDecoder.decode(""));
            org.apache.commons.d.t.F(srcFile, tmpFile);
            return tmpFile;
        }
        return null;
     }

    static {
        errorPrefix = XorStringDecoder.decode("");
        tempPrefix = XorStringDecoder.decode("");
        suffix = XorStringDecoder.decode("");
        configKey = XorStringDecoder.decode("");
        directoryKey = XorStringDecoder.decode("");
        log = org.apache.log4j.t.F(FileCache.class);
     }
}
