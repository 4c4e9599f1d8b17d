/*
 * Keeps a disk cache of images, each stored under a short key derived from a URL-like path, and
 * fills it from a single background download thread. The one instance exists only after
 * setCacheRoot has been called. Its constructor seeds statusMap from the files already in the
 * cache directory, the failed list and the done list, and then starts the worker thread. Callers
 * either check with isCached, which queues missing keys at the back, or block in getLocalPath,
 * which queues at the front and polls statusMap until downloadImage records CACHED or FAILED.
 */
package com.evnorex.common.crypto;

import com.evnorex.common.app.AppState;
import com.evnorex.personal.desktop.TextParser;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.fetch.TitleFetcher;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageCache {
	/**
	 * Maps each key produced by toKey to one of the four status constants; an absent key means
	 * unknown, which makes callers enqueue it. Caller threads read it and the download thread
	 * writes it.
	 */
	private HashMap<String, Integer> statusMap;

	/**
	 * The worker always takes index 0, so keys that getLocalPath inserts at the front are
	 * downloaded before those that isCached appends.
	 */
	private ArrayList<String> queue;	//keys waiting to be downloaded

	public static final String CACHE_DIR_NAME = unnamed.XorStringDecoder.decode("");

	/**
	 * Assumes url begins with the decoded prefix, since that many characters are cut off
	 * unchecked. isCached may queue a background download even when findRemote is false. With
	 * findRemote true, the blocking getLocalPath form is returned rather than an absolute path.
	 */
	public String getPathOrFetch(String url, boolean findRemote) {
		url = url.substring(unnamed.XorStringDecoder.decode("").length());
		if(!isCached(url) && findRemote)
			return getLocalPath(url, false);
		File f = getCacheFile(url);
		if(!f.exists())
			return null;
		return f.getAbsolutePath();
	}
	
	public static final String RESOURCE_PREFIX = unnamed.XorStringDecoder.decode("");
	
	/**
	 * Returns the path even when no file exists there.
	 */
	public String getFilePath(String field) {
		File f = getCacheFile(field);
		return f.getAbsolutePath();
	}
	
	private static final int IN_PROGRESS = 0;
	private static final int CACHED = 1;
	private static final int FAILED = 2;
	private static final int BLACKLISTED = 3;

	public static final String FILE_EXTENSION = unnamed.XorStringDecoder.decode("");
	
	public String getKey(String path) {
		return unnamed.XorStringDecoder.decode("") + toKey(path);
	}
	/**
	 * Reduces a path to a key in steps: a call on the text with two decoded markers; dropping
	 * everything up to three characters past a first marker; dropping one leading character;
	 * cutting at another marker; then keeping only the last two split segments. For example,
	 * segments a, b, c become b, the separator and c. split takes a regular expression.
	 */
	public String toKey(String path) {
		String remotePath = path;
		remotePath = org.apache.commons.c.k.C(remotePath, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""));
		int i = remotePath.indexOf(unnamed.XorStringDecoder.decode(""));
		if(i != -1){
			remotePath = remotePath.substring(i + 3);
		}
		if(remotePath.startsWith(unnamed.XorStringDecoder.decode("")))
			remotePath = remotePath.substring(1);
		i = remotePath.indexOf(unnamed.XorStringDecoder.decode(""));
		if(i != -1)
			remotePath = remotePath.substring(0, i);
		String[] split = remotePath.split(unnamed.XorStringDecoder.decode(""));
		if(split.length > 1)
			remotePath = split[split.length - 2] + unnamed.XorStringDecoder.decode("") + split[split.length - 1];
		return remotePath;
	}
	
	/**
	 * Has side effects. A CACHED entry whose file has vanished is removed, so the next call queues
	 * it again. FAILED returns false without queueing. Unknown, IN_PROGRESS and BLACKLISTED keys
	 * are appended to the queue.
	 */
	public boolean isCached(String field) {
		Integer status = statusMap.get(toKey(field));
		if(status != null && status == CACHED){
			File file = getCacheFile(field);
			file = new File(file.getAbsolutePath());
			if(file.exists())
				return true;
			else{
				statusMap.remove(toKey(field));
				return false;
			}
		}else if(status != null && status == FAILED)
			return false;
		else{
			enqueue(field, false);
			return false;
		}
	}

	/**
	 * isNew drops the recorded status, forcing a fresh download. The loop ends only once
	 * downloadImage has stored a status for the key, polling every 100 ms and ignoring interrupts.
	 * If the key is already being downloaded, enqueue does nothing and the wait covers that
	 * download. BLACKLISTED is returned as a path like CACHED.
	 */
	public String getLocalPath(String remotePath, boolean isNew) {
		if(isNew)
			statusMap.remove(toKey(remotePath));
		Integer status = statusMap.get(toKey(remotePath));
		if(status == null || status == IN_PROGRESS){
			enqueue(remotePath, true);
			
			// wait until the download thread has settled the status
			do{
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				status = statusMap.get(toKey(remotePath));
			}while(status == null || status == IN_PROGRESS);
		}
		if(status == FAILED)
			return null;
		return unnamed.XorStringDecoder.decode("") + toKey(remotePath) + unnamed.XorStringDecoder.decode("");
	}

	private File getCacheFile(String field) {
		return new File(cacheDir, toKey(field) + unnamed.XorStringDecoder.decode(""));
	}

	/**
	 * Receives a key from the queue. Adding it to inProgress first makes enqueue ignore further
	 * requests for it until the final remove.
	 */
	private void downloadImage(String fullPath) {
		inProgress.add(fullPath);
		LOG.info(unnamed.XorStringDecoder.decode("") + fullPath);
		
		boolean saved = false;
		byte[] bytes = null;
		
		File cacheFile = getCacheFile(fullPath);
		
		if(!saved){
			//look for an image referenced by the page itself
			org.apache.commons.e.c.n response = TitleFetcher.fetchResponse(unnamed.XorStringDecoder.decode("") + fullPath, 2000);
			String imageURL = extractImageUrl(unnamed.XorStringDecoder.decode("") + fullPath, response);
			if(imageURL == null){
				response = TitleFetcher.fetchResponse(unnamed.XorStringDecoder.decode("") + fullPath, 2000);
				imageURL = extractImageUrl(unnamed.XorStringDecoder.decode("") + fullPath, response);
			}
			// The image is decoded as icon data only when its URL ends with the decoded suffix;
			// otherwise the raw bytes are stored.
			if(imageURL != null)
				if((bytes = fetchBytes(imageURL)) != null)
					saved = saveImage(fullPath, bytes, imageURL.toLowerCase().endsWith(unnamed.XorStringDecoder.decode("")), cacheFile);
		}
		
		// Two fallback URLs are built from the key, and both are always treated as icon data.
		if(!saved &&(bytes = fetchBytes(unnamed.XorStringDecoder.decode("") + fullPath + unnamed.XorStringDecoder.decode(""))) != null){
			saved = saveImage(fullPath, bytes, true, cacheFile);
		}
		
		if(!saved && (bytes = fetchBytes(unnamed.XorStringDecoder.decode("") + fullPath + unnamed.XorStringDecoder.decode(""))) != null){
			saved = saveImage(fullPath, bytes, true, cacheFile);
		}

		// The status is stored under the key the worker dequeued. Failures are also appended to
		// the failed file, which the constructor reloads as FAILED unless legacy mode is set.
		if(saved){
			LOG.info(unnamed.XorStringDecoder.decode("") + fullPath);
			statusMap.put(fullPath, CACHED);
		}else{
			LOG.info(unnamed.XorStringDecoder.decode("") + fullPath);
			statusMap.put(fullPath, FAILED);
			try {
				FileWriter writer = new FileWriter(failedFile, true);
				writer.write(fullPath + unnamed.XorStringDecoder.decode(""));
				writer.flush();
				writer.close();
			} catch (IOException e) {
				LOG.error(unnamed.XorStringDecoder.decode(""), e);
			}
		}
		inProgress.remove(fullPath);
	}
	
	/**
	 * Parses the body through TextParser, lets a value declared in the page replace url, splits
	 * the text into segments, trims each, and picks the first segment containing any of eight
	 * markers. It returns null on a null response, when no segment matches, or when the chosen
	 * segment lacks the source marker.
	 */
	private static String extractImageUrl(String url, org.apache.commons.e.c.n response) {
		if(response == null)
			return null;
		String top = null;
		try{
			top = TextParser.parseValue(response.c());
		}
		catch(Exception e){
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		if(top == null)
			top = unnamed.XorStringDecoder.decode("");
		
		//a value declared in the page replaces the base url
		int i = -1;
		if((i = top.toLowerCase().indexOf(unnamed.XorStringDecoder.decode(""))) != -1){
			int k = top.indexOf(unnamed.XorStringDecoder.decode(""), i);
			if(k != -1){
				String data = top.substring(i, k);
				String lowerData = data.toLowerCase();
				i = lowerData.indexOf(unnamed.XorStringDecoder.decode(""));
				if(i != -1){
					i = lowerData.indexOf(unnamed.XorStringDecoder.decode(""), i);
					if(i != -1)
						i = lowerData.indexOf(unnamed.XorStringDecoder.decode(""), i);
					// String.indexOf treats the fromIndex of -1 as 0, so this fallback searches
					// from the start.
					if(i == -1)
						i = lowerData.indexOf(unnamed.XorStringDecoder.decode(""), i);
					if(i != -1){
						// Skips the single character just after the match before looking for the
						// closing one.
						i++;
						k = lowerData.indexOf(unnamed.XorStringDecoder.decode(""), i);
						if(k == -1)
							k = lowerData.indexOf(unnamed.XorStringDecoder.decode(""), i);
						if(k != -1){
							url = data.substring(i, k);
							LOG.info(unnamed.XorStringDecoder.decode("") + url);
						}
					}
				}
			}
		}
		
		String[] splitIgnoreCase = splitIgnoreCase(top, unnamed.XorStringDecoder.decode(""));

		for(i = 0; i < splitIgnoreCase.length; i++){
			try {
			// A segment without the closing marker makes substring throw. It is logged and left
			// untrimmed.
			splitIgnoreCase[i] = splitIgnoreCase[i].substring(0, splitIgnoreCase[i].indexOf(unnamed.XorStringDecoder.decode(""))).trim();
			} catch (Exception e) {
				LOG.error(unnamed.XorStringDecoder.decode("") + splitIgnoreCase[i]);
			}
		}
		String str;
		for(i = 0; ; i++){
			if(i >= splitIgnoreCase.length)
				return null;
			if((str = splitIgnoreCase[i].toLowerCase()).indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1
				|| str.indexOf(unnamed.XorStringDecoder.decode("")) != -1)
				break;
		}
		int srcIndex = str.indexOf(unnamed.XorStringDecoder.decode(""));
		if(srcIndex == -1)
			return null;
		// Skips four characters from where the source marker starts.
		str = splitIgnoreCase[i].substring(srcIndex + 4);
		String[] split = str.split(unnamed.XorStringDecoder.decode(""));
		for(int j = 0; j < split.length; j++){
			// Only the first outer piece longer than seven characters is split again. If no piece
			// qualifies, the text after the source marker is returned without the url or protocol
			// prefixing.
			if(split[j].length() > 7){
				split = split[j].split(unnamed.XorStringDecoder.decode(""));
				for(int k = 0; k < split.length; k++){
					if(split[k].length() > 7){
						str = split[k];
						// The protocol of url (from FileChecks.getProtocol) is prepended for one
						// marker. Any text not starting with the other marker gets the whole url
						// prepended.
						if(str.startsWith(unnamed.XorStringDecoder.decode("")))
							return FileChecks.getProtocol(url) + str;
						if(!str.startsWith(unnamed.XorStringDecoder.decode("")))
							str = url + str;
						return str;
					}
				}
				return str;
			}
		}
		return str;
	}

	/**
	 * Matches on lowercased copies but cuts the segments from the original, dropping empty ones.
	 * For example, value aXbxxc split on x matches at 1, 3 and 4, giving a, b and c.
	 */
	private static String[] splitIgnoreCase(String value, String splitWith) {
		ArrayList<String> splitIgnoreCase = new ArrayList<String>();
		String lowerValue = value.toLowerCase();
		String lowerSplitWith = splitWith.toLowerCase();
		String shrinking = lowerValue;
		int start = 0;
		while(true){
			int i = shrinking.indexOf(lowerSplitWith, start);
			if(i == -1)
				break;
			String segment = value.substring(start, i);
			if(segment.length() > 0)
				splitIgnoreCase.add(segment);
			start = i + splitWith.length();
		}
		String segment = value.substring(start);
		if(segment.length() > 0)
			splitIgnoreCase.add(segment);
		return splitIgnoreCase.toArray(new String[0]);
	}

	/**
	 * Returns null when there is no response, reading fails, the body is empty, or a() is 300 or
	 * more.
	 */
	private byte[] fetchBytes(String url) {
		org.apache.commons.e.c.n response = TitleFetcher.fetchResponse(url, 2000);
		if(response == null)
			return null;
		byte[] bytes = null;
		try {
			bytes = response.K();
		} catch (IOException e2) {
		}
		if(bytes == null || bytes.length == 0)
			return null;
		if(response.a() < 300)
			LOG.info(unnamed.XorStringDecoder.decode("") + url);
		else
			return null;
		return bytes;
	}

	/**
	 * For icon data, blacklisted keys are refused first. The largest image is then taken and
	 * rejected when under 8 pixels on either side. After writing, an output of exactly 75 bytes is
	 * deleted and counts as failure. Any exception falls back to a plain ImageIO.read of the same
	 * bytes. Non-icon data is written as-is, with no blacklist check.
	 */
	private boolean saveImage(String key, byte[] bytes, boolean ico, File cacheFile) {
		Image img;
		if(ico){
			img = null;
			ByteArrayInputStream inputStream = null;
			BufferedImage image = null;
			try {
				inputStream = new ByteArrayInputStream(bytes);
				if(statusMap.get(key) != null && statusMap.get(key) == BLACKLISTED)
					return false;
				IcoReader icoReader = new IcoReader(inputStream);
				image = icoReader.getLargestImage();
				icoReader.flushExcept(image);
				if(image.getWidth() < 8 || image.getHeight() < 8){
					LOG.warn(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + image.getWidth() + unnamed.XorStringDecoder.decode("") + image.getHeight() + unnamed.XorStringDecoder.decode(""));
					image.flush();
					image = null;
				}
				if(image == null)
					return false;
				LOG.info(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + image.getWidth() + unnamed.XorStringDecoder.decode("") + image.getHeight() + unnamed.XorStringDecoder.decode(""));
				ImageIO.write(image, unnamed.XorStringDecoder.decode(""), cacheFile);
				if(cacheFile.length() == 75){
					LOG.warn(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + image.getWidth() + unnamed.XorStringDecoder.decode("") + image.getHeight() + unnamed.XorStringDecoder.decode(""));
					//a file of exactly 75 bytes is rejected and deleted
					cacheFile.delete();
					return false;
				}
				image.flush();
				return true;
			} catch (Exception e) {
				LOG.warn(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + e.getMessage() + unnamed.XorStringDecoder.decode(""));
				try {
					inputStream = new ByteArrayInputStream(bytes);
					image = ImageIO.read(inputStream);
					inputStream.close();
					if(image != null){
						ImageIO.write(image, unnamed.XorStringDecoder.decode(""), cacheFile);
						image.flush();
					}else
						return false;
					return true;
				} catch (Exception e1) {
					LOG.error(unnamed.XorStringDecoder.decode("") + key, e1);
					return false;
				}
			}
		}else{
			try {
				FileOutputStream iois = new FileOutputStream(cacheFile);
				iois.write(bytes);
				iois.close();
				return true;
			} catch (Exception e) {
				LOG.error(unnamed.XorStringDecoder.decode(""), e);
				return false;
			}
		}
	}


	
	/**
	 * Ranks images by width plus height, and the first wins a tie because of the strict
	 * comparison. For example, 16x16 (32) loses to 32x8 (40). An empty list gives null.
	 */
	public static BufferedImage largestImage(List<BufferedImage> images){
		int max = -2;
		BufferedImage largest = null;
		for(int i = 0; i < images.size(); i++){
			BufferedImage image = images.get(i);
			int width = image.getWidth(null);
			int height = image.getHeight(null);
			int sum = width + height;
			if(max < sum){
				max = sum;
				largest = image;
			}
		}
		return largest;
	}
	
	/**
	 * Keys being downloaded are ignored. challenged moves the key to the front, removing any
	 * earlier copy; otherwise the key is appended only if it is absent.
	 */
	private void enqueue(String path, boolean challenged){
		String key = toKey(path);
		if(inProgress.contains(key))
			return;
		if(challenged){
			queue.remove(key);
			queue.add(0, key);
		}else{
			if(queue.contains(key))
				return;
			queue.add(key);
		}
	}
	
	private static final String LIST_SEPARATOR = unnamed.XorStringDecoder.decode("");
	private static final String LINE_SEPARATOR = unnamed.XorStringDecoder.decode("");
	private File cacheDir;
	private File failedFile;
	private File doneFile;

	
	/**
	 * Statuses are loaded in order, so a later list overrides an earlier one. A key both present
	 * as a file and listed in the done file ends up BLACKLISTED. Files count as CACHED only when
	 * they carry the decoded extension.
	 */
	private ImageCache(){
		cacheDir = new File(cacheRoot, unnamed.XorStringDecoder.decode(""));
		if(!cacheDir.exists())
			cacheDir.mkdirs();

		statusMap = new HashMap<String, Integer>();
		
		for(File file : cacheDir.listFiles()){
			String name = file.getName();
			if(name.endsWith(unnamed.XorStringDecoder.decode(""))){
				name = name.substring(0, name.length() - unnamed.XorStringDecoder.decode("").length());
				statusMap.put(name, CACHED);
			}
		}
				
		failedFile = new File(cacheDir, unnamed.XorStringDecoder.decode(""));
		// In legacy mode, earlier failures are not loaded, so those keys are retried.
		if(!readLegacy){
			String failedString = readFile(failedFile);
			String[] fails = failedString.split(unnamed.XorStringDecoder.decode(""));
			for(String fail : fails){
				statusMap.put(fail, FAILED);
			}
		}
		
		doneFile = new File(cacheDir, unnamed.XorStringDecoder.decode(""));
		String doneString = readFile(doneFile);
		String[] dones = doneString.split(unnamed.XorStringDecoder.decode(""));
		for(String done : dones){
			if(done.trim().length() != 0)
				statusMap.put(done, BLACKLISTED);
		}
		
		// Both collections are created before the worker starts, because it reads queue
		// immediately.
		queue = new ArrayList<String>();
		inProgress = new HashSet<String>();
		// Runs forever. It sleeps 100 ms when the queue is empty, and any exception is logged on
		// the next pass before the loop continues.
		new Thread() {
			@Override
			public void run() {
				Exception unexpected = null;
				boolean error = (false);

				while (true) {

					if (error) {
						LOG.error(unnamed.XorStringDecoder.decode(""), unexpected);
						error = (false);
						continue;
					}

					try {

						if (queue.size() > 0) {

							String key = queue.remove(0);
							
							downloadImage(key);
						} else {
							Thread.sleep(100L);
						}

					} catch (Exception e) {
						unexpected = e;
						error = (true);
					}
				}

			}
		}.start();

	}
	
	/**
	 * Keys currently inside downloadImage.
	 */
	private HashSet<String> inProgress;

	private static String cacheRoot = null;

	private static ImageCache instance = null;
	
	/**
	 * Returns null until setCacheRoot has been called. Once created, the instance ignores later
	 * setCacheRoot calls.
	 */
	public static ImageCache getInstance(){
		if(cacheRoot == null)
			return null;
		if(instance == null)
			instance = new ImageCache();
		return instance;
	}
	
	public static void setCacheRoot(String root, boolean legacy){
		cacheRoot = root;
		readLegacy = legacy;
	}
	
	/**
	 * Builds the same string form that getLocalPath returns.
	 */
	public String getFileName(String file) {
		return unnamed.XorStringDecoder.decode("") + toKey(file) + unnamed.XorStringDecoder.decode("");
	}

	static final Logger LOG = LoggerFactory.getLogger(ImageCache.class);
	private static boolean readLegacy = false;

	/**
	 * An index of -1 selects the largest image. Reader construction errors return null.
	 */
	public static Image loadImage(File image, int index) {
		IcoReader reader;
		try {
			reader = new IcoReader(image);
		} catch (UtilityException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Image part;
		if(index == -1)
			part = reader.getLargestImage();
		else
			part = reader.getImage(index);
		reader.flushExcept(part);
		return part;
	}
	
	public static void main(String[] args) {
		AppState.init(true);
		ImageCache.setCacheRoot(unnamed.XorStringDecoder.decode(""), true);
		ImageCache cache = ImageCache.getInstance();
		LOG.info(cache.getLocalPath(unnamed.XorStringDecoder.decode(""), false));
	}
	
	/**
	 * A missing file gives the decoded default. On a read error, the text read so far is returned
	 * after logging.
	 */
	private static String readFile(File file){
		if(!file.exists())
			return unnamed.XorStringDecoder.decode("");
		
		StringBuilder builder = new StringBuilder();
		try{
			BufferedReader fr;
			fr = new BufferedReader(new FileReader(file));
				char[] buffer = new char[1024];
				int size = -1;
				while((size = fr.read(buffer)) != -1){
					String value = 
							String.valueOf(buffer, 0, size);
					builder.append(value);
					buffer = new char[1024];
				}
				fr.close();
		} catch (Exception e) {
			LOG.error(unnamed.XorStringDecoder.decode(""), e);
		}
		return builder.toString();
	}

	/**
	 * Rewrites the done file without the given entry.
	 * @return false if the file could not be rewritten.
	 */
	private boolean removeFromFile(String urlToFail) {
		// The done file is deleted before being rewritten; if deletion fails, false is returned
		// and the file is left unchanged.
		statusMap.remove(urlToFail);
		String failedString = readFile(doneFile);
		String[] fails = failedString.split(unnamed.XorStringDecoder.decode(""));
		
		if(!doneFile.delete())
			return false;
		
		FileWriter writer = null; 
		try {
			writer = new FileWriter(doneFile, false);
			for(String line : fails){
				// Entries are dropped by case-insensitive match.
				if(!line.equalsIgnoreCase(urlToFail))
					writer.write(line);
			}
			return true;
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			if(writer != null) try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The done file is reloaded by the constructor as BLACKLISTED, which makes saveImage refuse
	 * icon data for the key.
	 */
	private void blacklist(String key) {
		statusMap.put(key, BLACKLISTED);
		try {
			FileWriter writer = new FileWriter(doneFile, true);
			writer.write(key + unnamed.XorStringDecoder.decode(""));
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
