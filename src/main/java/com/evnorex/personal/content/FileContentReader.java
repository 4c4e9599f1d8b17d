package com.evnorex.personal.content;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.history.FileRecord;
import com.evnorex.personal.history.HistoryRecord;
import com.evnorex.personal.history.HistoryStore;
import com.evnorex.personal.history.RecentFiles;
import com.evnorex.personal.indexing.url.UrlConverter;
import com.evnorex.personal.util.DateStamp;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.exec.files.FileCache;
import com.evnorex.exec.files.FileTypeDetector;
import com.evnorex.exec.files.ToolConfig;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Document that supplies the text of a file attachment for indexing.
 * Local files are read from disk; remote attachments are fetched through the
 * URL converter and the downloaded copy is deleted afterwards.
 */
public final class FileContentReader implements Document2  {

    private String lengthText = null;
	
    ModelFacade store;
    
    public static final String ENTRY_ONE;
    private Value source = null;
    
    private int index = 0;
    private String title = null;
    private String absolutePath = null;
    private String path = null;
    private String lastModifiedText = null;
    
    public static final String ENTRY_TWO;
    
    public static final String ENTRY_THREE;
    
    public static final String ENTRY_FOUR;
    
    public static final String ENTRY_FIVE = XorStringDecoder.decode("");
    
    static final Logger logger = LoggerFactory.getLogger( FileContentReader.class );
    
    private boolean fromRemote = false;
    
    static final String KNOWN_NAMES[];
    static final List<String> knownKeys;
    static {
		ENTRY_FOUR = XorStringDecoder.decode("");
		ENTRY_THREE = XorStringDecoder.decode("");
		ENTRY_TWO = XorStringDecoder.decode("");
		ENTRY_ONE = XorStringDecoder.decode("");
		
        KNOWN_NAMES = new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("") };
        knownKeys = Arrays.asList( KNOWN_NAMES );
	}
	
	@Override
	public String getContent(){
		return XorStringDecoder.decode("");
	}

	@Override
	public String getKey() {
		return (( index > 0 ) ? Integer.toString( index ) : null );
	}

	@Override
	public Object getValue() {
		
		if (path == null){
			return new StringReader(XorStringDecoder.decode(""));
		}		
		
		Reader value = null;
		File file = null;		
		Launcher.getMainWindow();
		Session session = MainWindow.settings;
	    if (!fromRemote){
	    	if (!session.localFilesEnabled){
	    		logger.info( XorStringDecoder.decode("") );
	    		return new StringReader( XorStringDecoder.decode("") );
	    	}
	    	file = new File(path);
			RecentFiles recentFiles = RecentFiles.getInstance();
			FileRecord record1 = new FileRecord( file );
			if (recentFiles.contains(record1)){
				logger.info( new StringBuilder( XorStringDecoder.decode("") ).append(record1.getFile().getAbsolutePath()   ).toString() );
				return new StringReader( XorStringDecoder.decode(""));
			}	    	
	    	if (!(file.exists() && !file.isDirectory())){
				logger.error(new StringBuilder(XorStringDecoder.decode("")).append(file.getAbsolutePath() ).toString());
				return new StringReader(XorStringDecoder.decode(""));
	    	}
	    }else{
	    	if (!session.remoteFilesEnabled){
	    		logger.info( XorStringDecoder.decode("") );
	    		return new StringReader( XorStringDecoder.decode("") );
	    	}
	    	
	    	String parts[] = path.split(XorStringDecoder.decode(""));
	    	
	    	if (knownKeys.contains( parts[0]) ){
	    		return new StringReader(XorStringDecoder.decode(""));
	    	}
	    	UrlConverter converter = null;
	    	if ((converter = UrlConverter.getConverter(store.getParentFacade())) != null){
		    		try {
		    			file = converter.convert(new URL(path));
		    		}
		    		catch (Exception e){	    				    			
		    			HistoryStore history = HistoryStore.getInstance(store.getParentFacade());
		    			HistoryRecord hRecord = new HistoryRecord( Integer.toString( ValueUtil.parseIntValue(source) ), path, e.getMessage(), new Date() );
		    			history.appendRecord(hRecord);
		    			logger.error( XorStringDecoder.decode(""), e );
		    		}
	    	}
	    }
	    
	    if (file != null){
	    	
	    	if (!file.exists()){
	    		logger.error(new StringBuilder(XorStringDecoder.decode("")).append(file.getName()).toString());
	    		return new StringReader(XorStringDecoder.decode(""));
	    	}
	    	else{
	    		if (file.length() > session.maxFileSizeMb * 1024 * 1024){
					logger.error(new StringBuilder(XorStringDecoder.decode("")).append(file.getAbsolutePath() ).
							append(XorStringDecoder.decode("")).append(file.length()).append(XorStringDecoder.decode("")).toString());
					return new StringReader(XorStringDecoder.decode(""));
	    		}
	    		else{
		   			// check if file is allowed
		   			ToolConfig toolConfig = ToolConfig.getInstance( true );
		   			if (!fromRemote && toolConfig.isAllowed(file)){
						logger.warn( new StringBuilder( XorStringDecoder.decode("") ).append(file.getAbsolutePath()).toString());
						return new StringReader(XorStringDecoder.decode(""));
		   			}
		   			// convert file
		   			FileCache retriever = null;
		   			if (( retriever = toolConfig.getSettingsReader() ) != null){
		   				
		   				String cacheDir = new StringBuilder( String.valueOf( store.getDirectory() ) ).append( File.separator ).append(XorStringDecoder.decode("")).toString();
		   				RecentFiles recentLocalFiles = RecentFiles.getInstance();
		   				FileRecord copy = new FileRecord(file);
		   				if (!fromRemote){
		   					recentLocalFiles.addItem(copy);
		   				}
		   				try{
		   					retriever.setProperty(XorStringDecoder.decode(""), cacheDir );
			   				if (file.length() == 0){
			   					logger.error( new StringBuilder( XorStringDecoder.decode("") ).append(file.getName()).toString() );
			   				}else{		   			
				   				if (retriever.convertAs(file, Integer.toString(index)) == null) copy = null;
				   				
				   				File afterFile = retriever.getCachedFile( Integer.toString(index) );
				   				if (afterFile != null){
				   					String encoding = FileTypeDetector.detectEncoding( afterFile );
									if (encoding == null) encoding = XorStringDecoder.decode("");
									value = new InputStreamReader(new FileInputStream(afterFile), encoding );
				   				}else{
				   					logger.error( new StringBuilder( XorStringDecoder.decode("") ).append(file.getName()).toString() );
				   				}
			   				}
				   				
		   					}catch(Exception e){
		   						logger.error( XorStringDecoder.decode(""), e );
		   					}
		   					if (!fromRemote && (copy != null)){
		   						recentLocalFiles.removeItem(recentLocalFiles.indexOf(copy));
		   					}
			   			}
	    		}
	    		
	    		if (fromRemote){
	    			file.delete();
	    		}
	    	}
	    }
	    
	    if (value == null){
	    	value = new StringReader(XorStringDecoder.decode(""));
	    }
	    
		return value;
	}

	@Override
	public String getCategory() {
		return title;
	}

	@Override
	public String[] getFieldNames() {
		Vector<String> fields = new Vector<String>();
		if (source != null) fields.add(XorStringDecoder.decode(""));
		if (absolutePath != null) fields.add(XorStringDecoder.decode(""));
		if (lastModifiedText != null) fields.add(XorStringDecoder.decode(""));
		if (lengthText != null) fields.add(XorStringDecoder.decode(""));
		fields.add(XorStringDecoder.decode(""));
		
		String array[] = new String[fields.size()];
		for (int i=0, size=fields.size(); i<size; i++){
			array[i] = fields.get(i);
		}
		return array;
	}

	public FileContentReader( ConnectionSource src, Value sid, int rid ) {
		if ((sid != null) && (rid > 0)){
			this.store = ModelFacade.forConnection(src);
			source = sid;
			index = rid;
			title = this.store.getKeyAt(index);
			
			File file;
			if ((file = this.store.getFileAt(index)) != null){
				if ( file.isAbsolute() ){
					absolutePath = file.getAbsolutePath();
					path = absolutePath;
				}else{
					String base = this.store.getDirectory();
					String cache = new StringBuilder( String.valueOf( base ) ).append( File.separator ).append(XorStringDecoder.decode("")).
						toString();					
					absolutePath = file.getPath();
					path = new StringBuilder( String.valueOf( cache ) ).append( File.separator ).append(absolutePath).toString();
				}
				File f = new File( path );
				DateStamp stamp = new DateStamp( f.lastModified() );
				long length = f.length();
				lastModifiedText = stamp.getStamp();
				lengthText = Long.toString(length);
			}else{
				absolutePath = store.getStatusLabel( index );
				path = absolutePath;
				Launcher.getMainWindow().scheduleRefresh();
				fromRemote = true;
			}
		}
	}

	@Override
	public CacheEntryInfo getField( String name ) {
		if (name != null){
			try{
				if (name.equals(XorStringDecoder.decode("")) && (source != null)) return new CacheEntryInfo(XorStringDecoder.decode(""), source.toString());
				else if (name.equals(XorStringDecoder.decode("")) && (absolutePath != null)) return new CacheEntryInfo(XorStringDecoder.decode(""), absolutePath);
				else if (name.equals(XorStringDecoder.decode("")) && (lastModifiedText != null)) return new CacheEntryInfo(XorStringDecoder.decode(""), lastModifiedText);
				else if (name.equals(XorStringDecoder.decode("")) && (lengthText != null)) return new CacheEntryInfo(XorStringDecoder.decode(""), lengthText);
				else if (name.equals(XorStringDecoder.decode(""))) return new CacheEntryInfo(XorStringDecoder.decode(""), fromRemote ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
				else return null;
			}catch(Exception e){
				logger.error(XorStringDecoder.decode(""), e);
				return null;
			}
		}else return null;
	}

	@Override
	public String getLabel() {
		return XorStringDecoder.decode("");
	}

}
