package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.exec.files.FileCache;
import com.evnorex.exec.files.FileTypeDetector;
import com.evnorex.exec.files.ToolConfig;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.prefs.PreferenceLoader;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class FileStore {

	protected File directory = null;
	protected FileCache store;
		
	public final static String NAME_SUFFIX = XorStringDecoder.decode("");
	public final static String NAME_PREFIX = XorStringDecoder.decode("");

	final static Logger LOG = LoggerFactory.getLogger(FileStore.class);

	public File getFile(String url) {

		if (this.store != null) {
			
			final File file = this.store.getCachedFile(url);
			
			if (file != null) { 
				if (file.exists()) return file;
			}
		}
		
		return null;
	}

	protected FileStore() {
		this.store = null;
	}
	
	public boolean removeFile(String url) throws Exception {

		if (this.store != null) {
			
			final File file = this.store.getCachedFile(url);
			
			if (file != null) {
				
				if (file.exists()) {
					
					if (file.delete()) return true; 
					else throw new Exception(XorStringDecoder.decode("") + file.getAbsolutePath());
				}
			}
		}
					
		return false;		
	}
	
	public static FileStore create(ConnectionSource source) {
		
		final FileStore fileStore = new FileStore();
		
		final ModelFacade facade = ModelFacade.forConnection(source);

		final String path = facade.getDirectory() + File.separator + XorStringDecoder.decode("");

		final File storeFolder = new File(path);
		
		if (!storeFolder.exists()) storeFolder.mkdir();
		
		if (storeFolder.exists()) {
		
			if (storeFolder.isDirectory())  {
				
				fileStore.directory = storeFolder;
			}
		}
		
		final FileCache fileCache = ToolConfig.getInstance(true).getSettingsReader(); 

		if (fileCache != null) {
			
			try {
				
				fileCache.setProperty(XorStringDecoder.decode(""), fileStore.directory.getPath());
			
				fileStore.store = fileCache;
				
			} catch (Exception e) { FileStore.LOG.error(XorStringDecoder.decode(""), e); }
		}

		return fileStore;
	}

	public Reader openReader(File file, String url) throws Exception {
		
		Reader reader = null;

		if (this.store != null) {

			if (file != null) {

				if (file.exists()) {

					if (!file.isDirectory()) {

						final long fileSize = file.length(); 

						PreferenceLoader.ensureLoaded();

						if (fileSize <= (MainWindow.settings.maxFileSizeMb * 1024 * 1024)) {
							
							final ToolConfig config = ToolConfig.getInstance(true);
							
							if (!config.isAllowed(file)) {
							
								this.store.convertAs(file, url);
								
								final File cachedFile = this.store.getCachedFile(url);

								if (cachedFile != null) {
								
									String charset = FileTypeDetector.detectEncoding(file);

									if (charset == null) charset = XorStringDecoder.decode("");
									
									reader = new InputStreamReader(new FileInputStream(cachedFile), charset);
									
								} else {
							
									FileStore.LOG.error(XorStringDecoder.decode("") + file.getAbsolutePath());
								}
							}
							
						} else {
							
							FileStore.LOG.error(XorStringDecoder.decode("") + file.getAbsolutePath() + XorStringDecoder.decode("") + file.length() + XorStringDecoder.decode(""));
						}
					}
					
				} else {

					FileStore.LOG.error(XorStringDecoder.decode("") + file.getAbsolutePath());
				}
				
			} else {

				FileStore.LOG.error(XorStringDecoder.decode(""));
			}

		} else {

			FileStore.LOG.error(XorStringDecoder.decode(""));
		}

		return reader;
	}
	
	public int countFiles() {
		
		int count = 0;
		
		if (this.directory != null) {
			
			if (this.directory.exists()) {
				
				if (this.directory.isDirectory()) {
					
					final File[] files = this.directory.listFiles();
					
					if (files != null) {
			
						for (int i = 0, size = files.length; i < size; i += 1) {
				
							final File file = files[i];
							
							if (!file.isDirectory()) {
								
								final String name = file.getName();
								
								if (name.endsWith(XorStringDecoder.decode(""))) count += 1;
							}
						}

						return count;
						
					} else {
						
						return count;
					}
		
				} else {
					
					return count;
				} 
			} else {
				
				return count;
			}	
		} else {
			return count;
		}
	}
	
	public int clearFiles() {
		
		int count = 0;
		
		if (this.directory != null) {
			
			if (this.directory.exists()) {
				
				if (this.directory.isDirectory()) {
					
					final File[] files = this.directory.listFiles();
					
					if (files != null) {
			
						for (int i = 0, size = files.length; i < size; i += 1) {
				
							final File file = files[i];
							
							if (!file.isDirectory()) {
					
								final String name = file.getName();
								
								if (name.endsWith(XorStringDecoder.decode(""))) {
									if (file.delete()) count += 1;
								}
							}
						}

						return count;
						
					} else {
						
						return count;
					}
		
				} else {
					
					return count;
				} 
			} else {
				
				return count;
			}	
		} else {
			return count;
		}
	}
}
