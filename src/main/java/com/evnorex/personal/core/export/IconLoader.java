package com.evnorex.personal.core.export;

import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.id.Value;
import com.evnorex.common.app.AppState;
import com.evnorex.common.crypto.ImageCache;
import com.evnorex.common.model.FileMetadata;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.ExportListener;
import com.evnorex.personal.filebrowser.FileNameFilter;
import com.evnorex.personal.image.ImageFileLoader;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class IconLoader {
    
    static final Logger log = LoggerFactory.getLogger(IconLoader.class);

	public static final String NO_ICON_LABEL = XorStringDecoder.decode("");

	public static String logCachePrefix = XorStringDecoder.decode("");

	public static String multipleFilesSuffix = XorStringDecoder.decode("");

	public static String singleFileSuffix = XorStringDecoder.decode("");

	public static String separator = XorStringDecoder.decode("");

	private static String pathPrefix = XorStringDecoder.decode("");

	private static String urlSuffix = XorStringDecoder.decode("");

	public static String searchLabel = XorStringDecoder.decode("");

	public static String urlPrefix = XorStringDecoder.decode("");

	private static int loadCount = 0;
	
	private static boolean cacheDisabled;

	private static Hashtable imageCache = new Hashtable();

	private static Image defaultImage = null;
	
	private static String iconRoot = Launcher.getResourceDir();
	
	public static final String defaultImagePath = iconRoot + XorStringDecoder.decode("");
	
	public static final String DEFAULT_PATH_SUFFIX = XorStringDecoder.decode(""); 
	
	private static ImageFileLoader imageFetcher = new ImageFileLoader();
	
	// Pairs of file extension and icon name.
	public static final String[] typeNames = {
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
		XorStringDecoder.decode("")
	};
		
	// Pairs of file extension and icon name, checked before typeNames.
	static String[] nameTable = {
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode("")
	};

	private static String[] imageExtensions = {
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
	};
	
	private static String[] fallbackExtensions = {
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode(""),
		XorStringDecoder.decode("")
	};

	public static void fetchIconsInBackground (final MainWindow window) {

		new Thread(new Runnable() {
			@Override
			public void run () {
				new ModelFacade(window).applyExport(new IconLoader.IconCacheCallback(window), true);
			}
		}).start();

	}

	private static final class IconCacheCallback implements ExportListener {
	    
	    MainWindow host;
	    ModelFacade cacheWriter;

		@Override
		public boolean onRecord(Value id, int nresults, int size, ResultSet rs) {
			LocaleStrings strings = LocaleStrings.getInstance();
			String template = strings.getText(XorStringDecoder.decode(""));
			template = strings.replaceText(template, XorStringDecoder.decode(""), Integer.toString(nresults));
			template = strings.replaceText(template, XorStringDecoder.decode(""), Integer.toString(size));
			host.openFile(template, false);
			cacheWriter.deleteFiles(id);
			return true;
		}
		
		IconCacheCallback(MainWindow window) {
            host = window;
            cacheWriter = new ModelFacade(window);
        }

		@Override
		public void onFinished(boolean autoClose) {
			Launcher.getMainWindow().openFile(null, false);
		}
		
	}
	
	private static final class FaviconSearchCallback implements ExportListener {

	    Map<Value, List<FileMetadata>> attachmentsById;

        MainWindow host;

        ModelFacade dataModel;
		
		@Override
		public boolean onRecord(Value id, int nresults, int size, ResultSet rs) {
			LocaleStrings strings = LocaleStrings.getInstance();
			String template = strings.getText(XorStringDecoder.decode(""));
			template = strings.replaceText(template, XorStringDecoder.decode(""), Integer.toString(nresults));
			template = strings.replaceText(template, XorStringDecoder.decode(""), Integer.toString(size));
			host.openFile(template, false);
			List attachments = dataModel.getAttachments(id);
			List<FileMetadata> missing = new ArrayList<FileMetadata>();
			for (Iterator i = attachments.iterator(); i.hasNext();) {
				FileMetadata info = (FileMetadata) i.next();
				if (info.getDepth() == 3) {
					String fileName = info.getOriginalName();
					boolean bad = false;
					String path = dataModel.getRootPath(id);
					path = FileChecks.findAttachmentFile(path, fileName);
					if (path == null) {
						bad = true;
					} else {
						File f = new File(path);
						if (!f.exists() || f.length() == 0) {
							bad = true;
						}
					}
					if (bad) {
						missing.add(info);
					}
				}
			}
			if (missing.size() > 0) {
				((Map) attachmentsById).put(id, missing);
			}
			return true;
		}
		
		FaviconSearchCallback(MainWindow window) {
		    host = window;
		    dataModel = new ModelFacade(window);
		    attachmentsById = new HashMap<Value, List<FileMetadata>>();
		}

		@Override
		public void onFinished(boolean autoClose) {
			Launcher.getMainWindow().openFile(null, false);
		}
		
	}

	public static void logCacheSize() {
		
		log.info(XorStringDecoder.decode("") + imageCache.size());
		
	}
	
	public static String stripFragment (String in) {
	    if (in == null) return null;
	    if (in.indexOf(XorStringDecoder.decode("")) == -1) {
	        return in;
	    }
	    return in.substring(0, in.indexOf(XorStringDecoder.decode("")));
	}

    public static String resolveIconPath(String urlOrPath, boolean returnImagePaths) {

        if (urlOrPath == null || urlOrPath.length() == 0) return null;

        String ext = PathUtils.getExtension(urlOrPath);
        
        if (ext == null || ext.length() == 0) return resolveIconUrl(XorStringDecoder.decode(""));
        
        if (returnImagePaths) {
        	for (int i = 0; i != imageExtensions.length; i++) {
        		if (imageExtensions[i].equals(ext)) return urlOrPath;
        	}
        }
        
        if (!DialogHelper.isPrimaryMode() || Launcher.licenseChecked || AppState.isRestricted()) {
        	return resolveIconUrl(ext);
        }
        
        for (int i = 0; i != fallbackExtensions.length; i++) {
    		if (fallbackExtensions[i].equals(ext)) return urlOrPath;
    	}
        
        return DialogHelper.resolveNativeValue(PathUtils.getExtension(urlOrPath));
        
    }

	public static String resolveIconUrl (String fileExtension) {
	    
	    if (fileExtension.startsWith(XorStringDecoder.decode(""))) {
	        fileExtension = fileExtension.substring(1);
	    }
	    
	    String url = null;

        for (int i = 0; i < nameTable.length; i += 2) {
            if (fileExtension.equalsIgnoreCase(nameTable[i])) {
                url = iconRoot + XorStringDecoder.decode("") + urlSuffix + XorStringDecoder.decode("") + nameTable[i+1] + XorStringDecoder.decode(""); 
                break;
            }
        }

        if (url == null) {
	        for (int i = 0; i < typeNames.length; i += 2) {
	            if (fileExtension.equalsIgnoreCase(typeNames[i])) {
	            	url = iconRoot + XorStringDecoder.decode("") + pathPrefix + XorStringDecoder.decode("") + typeNames[i+1] + XorStringDecoder.decode(""); 
	            	break;
	            }
	        }
        }

        if (url == null) {
        	if (DialogHelper.isNativeMode()) return resolveIconUrl(XorStringDecoder.decode(""));
        	return resolveIconUrl(XorStringDecoder.decode(""));
        }
        
        return url;

	}

	public static Image loadIcon (File file) {

		String fileName = file.getAbsolutePath();
		int pageNumber = -1;
		int index;

		// A path that does not exist may end in a page index after the separator.
		if (!file.exists() && (index = fileName.indexOf(XorStringDecoder.decode(""))) != -1) {
			String pageString = fileName.substring(index + 1);
			try {
				pageNumber = Integer.parseInt(pageString);
				fileName = fileName.substring(0, index);
				file = new File(fileName);
			} catch (NumberFormatException nfe) {
				pageNumber = -1;
			}
		}

		String ext = null;

		if (file.isDirectory()) {
			ext = XorStringDecoder.decode("");
		} else {
			ext = PathUtils.getExtension(file.getName());
		}

		if (ext.equals(XorStringDecoder.decode("")) || ext.equals(XorStringDecoder.decode("")) || ext.equals(XorStringDecoder.decode("")) ||
				ext.equals(XorStringDecoder.decode("")) || ext.equals(XorStringDecoder.decode(""))) {
		    return loadCachedImage(file, pageNumber);
		}

		Image image = null;

        if (ext.toLowerCase().equals(XorStringDecoder.decode("")) ) {

            try {
                
                if (!file.exists()) return null;
                
                image = ImageCache.loadImage(file, pageNumber);

            } catch (Exception ex) {

                if (file.getAbsolutePath().indexOf(FileNameFilter.excludedInfix) != -1) {

                    if (DialogHelper.isPrimaryMode()) return loadIcon(new File(XorStringDecoder.decode("")));
                    
                    if (defaultImage != null) return defaultImage;

                    log.info(XorStringDecoder.decode(""));
                    
                    String imagePath = resolveIconUrl(XorStringDecoder.decode(""));

                    defaultImage = imageFetcher.load(imagePath, null, false, false);

                    log.info(XorStringDecoder.decode("") + defaultImage);

                    return defaultImage;

                }
                
                if (DialogHelper.isPrimaryMode()) {
                	
                	return loadCachedImage(file, pageNumber);
                	
                } else {
                	
                	log.error(XorStringDecoder.decode("") + file + XorStringDecoder.decode(""), ex);
                	
                	return null;
                	
                }

            }

        } else {

            image = (Image) imageCache.get(ext);

        }

        if (image != null) {

            log.debug(XorStringDecoder.decode("") + ext);

            return image;

        }
        
        if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            image = Toolkit.getDefaultToolkit().createImage(defaultImagePath);
            imageCache.put(ext, image);
            return image;
        }
        
        String nativeValue;
        
        if ((nativeValue = DialogHelper.resolveNativeValue(ext)) != null) {
            
            file = new File(nativeValue);
            
            log.debug(XorStringDecoder.decode("") + ext + XorStringDecoder.decode("") + nativeValue);
            
        }
        
        pageNumber = -1;
        
        fileName = file.getAbsolutePath();
        
        if (!file.exists() && (index = fileName.indexOf(XorStringDecoder.decode(""))) != -1) {

            String pageString = fileName.substring(index + 1);

            try {

                pageNumber = Integer.parseInt(pageString);

                fileName = fileName.substring(0, index);

                file = new File(fileName);

            } catch (NumberFormatException nfe) {

                pageNumber = -1;

            }

        }
        
        if (!file.exists()) return null;
        
        if (!DialogHelper.isPrimaryMode()) return null;
        
        loadCount++;

        try {
            
            image = WindowsShell.getFileIcon(file, pageNumber);

        } catch (Exception ex) {

        	log.error(XorStringDecoder.decode("") + ex.getMessage() + XorStringDecoder.decode("") + file + XorStringDecoder.decode("") + loadCount);

        }

        if (image != null) {
        	
        	imageCache.put(ext, image);
            
        }

        log.info(XorStringDecoder.decode("") + file + XorStringDecoder.decode("") + ext + XorStringDecoder.decode("") + loadCount);

        return image;

	}
	
	private static Image loadCachedImage (File file, int pageNumber) {
		
		if (!DialogHelper.isPrimaryMode()) return null;
        
        Image image = (Image) imageCache.get(file);
        
        if (image != null) return image;
	        
        if (!file.exists()) return null;
	        
	    loadCount++;
	        
	    log.info(XorStringDecoder.decode("") + file + XorStringDecoder.decode("") + loadCount);

	    try {
	            
	        image = WindowsShell.getFileIcon(file, pageNumber);

        } catch (Exception ex) {

        	log.error(XorStringDecoder.decode("") + ex.getMessage() + XorStringDecoder.decode("") + file + XorStringDecoder.decode("") + loadCount);

        }

        if (image != null) {
        	
        	imageCache.put(file, image);
            
        }
		
		return image;
		
	}
	
	public static Image pickLargestImage(List imageList, String imagePath) {
		
		int index = 0;
		int size = -2;
		Image finalImage = null;

		while (index < imageList.size()) {
			
			Image image = (Image) imageList.get(index++);
			
			int imageSize = image.getWidth(null) + image.getHeight(null);
			
			if (size < imageSize) {
				size = imageSize;
				finalImage = image;
			}
			
		}
		
		return finalImage;
		
	}
	
	public static Hashtable parseKeyValuePairs (String s) {
		
		if (s == null) return null;

		if (s.indexOf(XorStringDecoder.decode("")) == -1) return null;
		
		String[] tokens = s.substring(s.indexOf(XorStringDecoder.decode("")) + 1).split(XorStringDecoder.decode(""));
		
		Hashtable table = new Hashtable();
		
		for (int i = 0; i < tokens.length; i++) {
			
			String[] parts = tokens[i].split(XorStringDecoder.decode(""));
			
			if (parts.length == 2) {
				
				table.put(parts[0], parts[1]);
				
			} else {
				
				log.error(XorStringDecoder.decode("") + s);
				
			}
			
		}
		
		return table;
		
	}

	public static void disableCache() {
		
		cacheDisabled = true;
		
	}

	public static String buildDisplayName(ModelFacade dataModel, Value thoughtId,
			File[] files, String[] uniqueIds) {

		String title;

		if ((files == null || files.length == 0) && (uniqueIds == null || uniqueIds.length == 0)) {
			if (AppState.isEvaluation()) {
				title = XorStringDecoder.decode("");
			} else {
				title = XorStringDecoder.decode("");
			}
		} else if (uniqueIds != null && uniqueIds.length > 0) {
			if (files == null || files.length == 0) {
				boolean app = false;
				boolean audio = false;
				boolean video = false;
				boolean applet = false;
				boolean other = false;
				boolean web = false;
				int count = 0;
				for (int i = 0; i < uniqueIds.length; i++) {
					if (uniqueIds[i] == null) continue;
					if (uniqueIds[i].toLowerCase().startsWith(XorStringDecoder.decode(""))) {
						app = true; count++;
					} else if (uniqueIds[i].toLowerCase().startsWith(XorStringDecoder.decode(""))) {
						audio = true; count++;
					} else if (uniqueIds[i].toLowerCase().startsWith(XorStringDecoder.decode(""))) {
						web = true; count++;
					} else if (uniqueIds[i].toLowerCase().startsWith(XorStringDecoder.decode(""))) {
						video = true; count++;
					} else if (uniqueIds[i].toLowerCase().startsWith(XorStringDecoder.decode(""))) {
						applet = true; count++;
					} else {
						other = true; count++;
					}
				}
				if (count > 1) {
					title = XorStringDecoder.decode("");
				} else if (app) {
					if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
						if (WindowsShell.isInstalled()) {
							title = WindowsShell.getInstallLocation();
						} else {
							title = XorStringDecoder.decode("");
						}
					} else {
						title = XorStringDecoder.decode("");
					}
				} else if (audio) {
					title = XorStringDecoder.decode("");
				} else if (web) {
					if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
						if (WindowsShell.hasLocalMachineEntry()) {
							title = WindowsShell.getRegisteredPath();
						} else {
							title = XorStringDecoder.decode("");
						}
					} else {
						title = XorStringDecoder.decode("");
					}
				} else if (video) {
					if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
						if (WindowsShell.hasAppPathRegistration()) {
							title = WindowsShell.getRegisteredValue();
						} else {
							title = XorStringDecoder.decode("");
						}
					} else {
						title = XorStringDecoder.decode("");
					}
				} else if (applet) {
					title = XorStringDecoder.decode("");
				} else {
					String targetId = null;
					if (uniqueIds.length == 1) {
						if (AppState.isRestricted()) {
							targetId = ImageCache.getInstance().getFileName(uniqueIds[0]);
						} else {
							targetId = ImageCache.getInstance().getKey(uniqueIds[0]);
						}
					}
					if (targetId == null) {
						String defaultPath = DialogHelper.getDefaultPath();
						if (defaultPath == null) {
							title = XorStringDecoder.decode("");
						} else {
							title = defaultPath;
						}
					} else {
						title = targetId;
					}
				}
			} else {
				title = XorStringDecoder.decode("");
			}
		} else {
			int count = 0;
			boolean notCachedFilesFound = false;
			boolean notAllNotCachedFilesFound = true;
			String selectedPath = null;
			String extension = XorStringDecoder.decode("");
			boolean differentExtensionFound = false;
			for (int i = 0; i < files.length; i++) {
			    if (!dataModel.isStored(files[i].getAbsolutePath())) {
			        notCachedFilesFound = true;
			    } else {
			        notAllNotCachedFilesFound = false;
			    }
				String fileName = files[i].getName();
				String ext = PathUtils.getExtension(fileName);
				if (i > 0) {
					if (!ext.equals(extension)) {
						differentExtensionFound = true;
					}
				}
				extension = ext;
				if (ext.equals(XorStringDecoder.decode("")) || ext.equals(XorStringDecoder.decode("")) ||
						ext.endsWith(XorStringDecoder.decode("")) || ext.equals(XorStringDecoder.decode(""))) {
					count++;
					int maximumReplacementBytes = 1 * 1024 * 1024;
					if (files[i].length() < maximumReplacementBytes) {
						selectedPath = files[i].getAbsolutePath();
					}
				}
			}
			
			String notCachedString = XorStringDecoder.decode("");
			
			// Mark whether all or only some of the files are not stored.
			if (notCachedFilesFound) {
			    if (notAllNotCachedFilesFound) {
			        notCachedString = notCachedString + XorStringDecoder.decode("") + logCachePrefix + XorStringDecoder.decode("") + multipleFilesSuffix;
			    } else {
			        notCachedString = notCachedString + XorStringDecoder.decode("") + logCachePrefix + XorStringDecoder.decode("") + singleFileSuffix;
			    }
			}
			
			if (count == 1 && selectedPath != null) {
			    title = selectedPath + notCachedString;
			} else if (files.length > 1 && differentExtensionFound) {
			    title = XorStringDecoder.decode("") + notCachedString;
			} else {
			    title = files[0].getAbsolutePath() + notCachedString;
				File parentDirectory = null;
				File fileRef = new File(files[0].getAbsolutePath());
				if (DialogHelper.hasChildDirectory(fileRef)) {
					parentDirectory = DialogHelper.findConfigFile(fileRef);
					if (parentDirectory != null) {
						title = parentDirectory.getAbsolutePath() + notCachedString;
					} else {
						title = XorStringDecoder.decode("") + notCachedString;
					}
				}
			}
		}
		
		int originalCount = 0;
		
		if (files != null) originalCount += files.length;
		if (uniqueIds != null) originalCount += uniqueIds.length;
		
		if (originalCount != 0) {
			if (title.indexOf(XorStringDecoder.decode("")) == -1) {
				title += XorStringDecoder.decode("");
			} else {
				title += XorStringDecoder.decode("");
			}
			title = title + separator + XorStringDecoder.decode("") + originalCount;
		}

		return title;

	}

}
