package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.app.AppState;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.commons.e.kc;
import org.apache.commons.e.sc;
import org.apache.commons.e.zc;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class FileCache {

	protected static final int DEFAULT_BUFFER_SIZE = 1024 * 128;
	protected static final int DEFAULT_MAX_SIZE = 1024 * 1024 * 5;
	protected static final File defaultDir = null;
	protected static final int DEFAULT_TIMEOUT_MS = 60 * 1000;
	protected static final int DEFAULT_READ_TIMEOUT_MS = 60 * 1000;

	protected static final String prefixText = XorStringDecoder.decode("");
	protected static final String separatorText = XorStringDecoder.decode("");

	protected static final int DEFAULT_RETRY_COUNT = 10; // try to get file N times
	protected static final int MAX_WAIT_MS = 1000 * 3;

	final static Logger LOG = LoggerFactory.getLogger(FileCache.class);
	
	protected int maxSize;
	protected int bufferSize;	
	protected int connectTimeout;
	protected int readTimeout = DEFAULT_READ_TIMEOUT_MS;
	protected int retryCount;
	protected File cacheDir = FileCache.defaultDir;
	
	public void setRetryCount(int retryCount) {
		if (retryCount >= 0) {
			this.retryCount = retryCount;
		}
	}

	public int getRetryCount() { return this.retryCount; }
	
	public int getBufferSize() { return this.bufferSize; }

	/* 
	 * $ define the max size of downloaded file
	 */		
	public void setMaxSize(int maxSize) {
		if (maxSize > 0) {
			this.maxSize = maxSize;
		}
	}
	
	public int getConnectTimeout() { return this.connectTimeout; } 

	public int getReadTimeout() { return this.readTimeout; }

	public void setConnectTimeout(int connectTimeout) {
		if (connectTimeout >= 0) 
			this.connectTimeout = connectTimeout;
	}
	
	public void setReadTimeout(int readTimeout) {
		if (readTimeout >= 0) 
			this.readTimeout = readTimeout;
	}

	public void setBufferSize(int bufferSize) {
		if (bufferSize > 0) {
			this.bufferSize = bufferSize;
		}
	}	

	public static FileCache create(ConnectionSource source) {
		
		FileCache cache = null;
		
		try {
			
			final ModelFacade facade = ModelFacade.forConnection(source);
			final String dirPath = facade.getDirectory() + File.separator + XorStringDecoder.decode("");
			
			cache = new FileCache(dirPath);
			
		} catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
		
		return cache;
	}

	/* $ public download() method:
	 		url - url to the file to be downloaded
	   return: local file handle */
	
	public File download(URL _url) throws Exception {
		
		if (_url == null) throw new Exception(XorStringDecoder.decode(""));
		if (_url.getProtocol().equals(XorStringDecoder.decode(""))) {
			return this.fetchUrl(_url.toString());
		} else 
		if (_url.getProtocol().equals(XorStringDecoder.decode(""))) {
			return this.fetchHttp(_url.toString());
		} else {
			throw new Exception(XorStringDecoder.decode("") + _url.getProtocol());
		}
	}

	public int getMaxSize() { return this.maxSize; }

	public String getCacheDirPath() {
		if (this.cacheDir != null) {
			return this.cacheDir.getAbsolutePath();
		} else { return null; } 
	}

	protected FileCache() {

		this.connectTimeout = FileCache.DEFAULT_TIMEOUT_MS;
		
		this.retryCount = FileCache.DEFAULT_RETRY_COUNT;
		
		this.bufferSize = FileCache.DEFAULT_BUFFER_SIZE;
		
		this.maxSize = FileCache.DEFAULT_MAX_SIZE;
	}

	protected FileCache(String dirPath) throws Exception {
		
		this();
		
		if (dirPath == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}

		final File dir = new File(dirPath);

		if (!dir.exists()) {

			if (!dir.mkdirs()) {
				throw new Exception(XorStringDecoder.decode("") + dir.getAbsolutePath());
			}

		} else {

			if (!dir.isDirectory()) {
				throw new Exception(XorStringDecoder.decode("") + dir.getAbsolutePath());
			}
		}
		
		this.cacheDir = dir;
		
		return;
	}
	
	// $ download through a plain URL stream
	
	protected File fetchUrl(String _url) throws Exception {
		
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        
        final int bufferSize = this.bufferSize;
        final int maxSize = this.maxSize;
        
        int bytesRetrieved = 0;
        
        boolean success = false;
        
        // create destination file handle        	
    	final File newFile = FileCache.createUniqueFile(this.cacheDir);
    	
		try {
		
			// $ open stream
			
			inputStream = new URL(_url).openStream();
			outputStream = new FileOutputStream(newFile);
	    	
			final byte[] buffer = new byte[bufferSize];
			
			int bytesRead = 0;

	        while (true) {
	          
				bytesRead = inputStream.read(buffer, 0, buffer.length);
				  
				if (bytesRead != -1) {	
					
					/* $$$: check download size if <= maxSize
					   if exceeds, cancel the download */
					
					if ((bytesRetrieved + bytesRead) <= maxSize) {
						outputStream.write(buffer, 0, bytesRead);
					} else {
						throw new Exception(XorStringDecoder.decode("") + maxSize + XorStringDecoder.decode(""));
					}
					
					bytesRetrieved += bytesRead;
					
				} else { break; }
	        } // end-loop
	        
	        success = true;
	         
		} finally {

			/* $$$: if not success, delete file */

			if (inputStream != null) {
				try { inputStream.close(); } catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
			}

			if (outputStream != null) {
				
				try {
					outputStream.flush();
					outputStream.close(); 
				} catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
			}

			if (!success) newFile.delete();
		}
		        
		return newFile;
	}

	// $ download through the http client
	
	protected File fetchHttp(String _url) throws Exception {
		
		final int readTimeout = this.readTimeout;
		final int connectTimeout = this.connectTimeout;
		final int retryCount = this.retryCount;

		
		final int bufferSize = this.bufferSize;
        final int maxSize = this.maxSize;
        
        int bytesRetrieved = 0;
     
        org.apache.commons.e.c.n req = null;
		InputStream inputStream = null;
        FileOutputStream outputStream = null;
        
        boolean success = false;
        
        // create destination file handle        	
    	final File newFile = FileCache.createUniqueFile(this.cacheDir);

		try {

			/*
			 * $ init the client and the request for the url:
			 */

			final sc client = new sc();
			
			client.F(readTimeout);

			client.m(connectTimeout);

			final zc params = new zc(); 
    
			params.F(false);

			params.F(retryCount);

			req = new org.apache.commons.e.c.n(_url);
			
			req.F(params);

			
            if (AppState.isEmbedded() == false) {
                if (MainWindow.settings.enabled) {
                    MainWindow.settings.applyProxy(client);
                }
            }

			final int status = client.F(req);

			if (status == 200) {

				// if file is too big, cancel it

				inputStream = req.f();

				outputStream = new FileOutputStream(newFile);

				final byte[] buffer = new byte[bufferSize];

				int bytesRead = 0;

				while (true) {

					bytesRead = inputStream.read(buffer, 0, buffer.length);

					if (bytesRead != -1) {

						if ((bytesRetrieved + bytesRead) <= maxSize) {

							outputStream.write(buffer, 0, bytesRead);

						} else {

							throw new Exception(XorStringDecoder.decode("") + maxSize + XorStringDecoder.decode(""));

						}

						bytesRetrieved += bytesRead;
						
					} else { break; }
				}

				success = true; 

			} else {

				throw new Exception(XorStringDecoder.decode("") + _url + XorStringDecoder.decode("") + req.l());
			}

		} catch (Exception e) {

			if (e instanceof UnknownHostException) {
				
				throw new Exception(XorStringDecoder.decode("") + e.getMessage());

			} else if (e instanceof kc) {

				throw new Exception(XorStringDecoder.decode(""));

			} else {
				throw e;
			}

		} finally {

			if (inputStream != null) {
				try { 
					inputStream.close(); 
				} catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
			}

			if (outputStream != null) {
				
				try {

					outputStream.flush();
					
					outputStream.close();
	
				} catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
			}

			if (req != null) {
				
				req.C();
			}

			if (!success) newFile.delete();
		}

		return newFile;
	}	
	
	protected static synchronized File createUniqueFile(File dir) throws Exception { 

		// generate file name using current time
		
		final Calendar startCal = Calendar.getInstance();
		final long millis = startCal.getTimeInMillis();
		
		Calendar cal;
		int year, month, day, hour, min, sec, ms;
		String fileName;
		File file;

		while (true) { // infinite loop

			cal = Calendar.getInstance();

			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH) + 1; // note:Calendar.MONTH - starts with 0
			day = cal.get(Calendar.DAY_OF_MONTH); // note:Calendar.DATE = Calendar.DAY_OF_MONTH
			hour = cal.get(Calendar.HOUR_OF_DAY); // note: HOUR_OF_DAY - for 24h mode, HOUR - for 12h
			min = cal.get(Calendar.MINUTE);
			sec = cal.get(Calendar.SECOND);
			ms = cal.get(Calendar.MILLISECOND);

			fileName = XorStringDecoder.decode("") + year + 
					(month < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + month +
				(day < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + day + 
					(hour < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + hour +
				(min < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + min + 
					(sec < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + sec +
				(ms < 10 ? XorStringDecoder.decode("") : ms < 100 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + ms + XorStringDecoder.decode("");

			file = new File(dir.getAbsolutePath() + File.separator + fileName);

			if (!file.exists()) {

				file.createNewFile();

				break;
				
			} else {

				// check timeout, then throw exception:

				final Calendar curCal = Calendar.getInstance();
				final long curMillis = curCal.getTimeInMillis();

				if (curMillis - millis > FileCache.MAX_WAIT_MS) { 
					throw new Exception(XorStringDecoder.decode("")); 
				}

				// wait a period of time:
				
				try {
					Thread.sleep(1);
				} catch (Exception e) { FileCache.LOG.error(XorStringDecoder.decode(""), e); }
				
				continue; 
			}
		}

		return file;
	}
}
