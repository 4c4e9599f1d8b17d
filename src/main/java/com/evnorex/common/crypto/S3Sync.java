package com.evnorex.common.crypto;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3EncryptionClient;
import com.amazonaws.services.s3.model.EncryptionMaterials;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.fetch.FileCopier2;

public final class S3Sync {

	public static final String emptyPrefix = XorStringDecoder.decode("");
	public static final String lockFileName = XorStringDecoder.decode("");
	public static final String headerSuffix = XorStringDecoder.decode("");
	public static final String infoPrefix = XorStringDecoder.decode("");
	public static final String listPrefix = XorStringDecoder.decode("");
	private static final String statusFileName = XorStringDecoder.decode("");
	private static final String versionKey = XorStringDecoder.decode("");

	static final Logger logger = LoggerFactory.getLogger(S3Sync.class);
	private static String bucketName = null, rootDir = null;
	private static AmazonS3 s3Client = null;
	private static final int URL_EXPIRY_SECONDS = 15;
	private static final int MAX_RETRIES = 10;

	// paths that were touched while being uploaded; such files are not deleted after upload
	private static HashSet<String> flaggedPaths = new HashSet<>();
	// local paths of files currently being uploaded with delete
	private static HashSet<String> uploadingPaths = new HashSet<>();
	private static boolean syncing = false;

	private static final int SEED = 423674;

	public static String buildPath(String bucket, String pathPrefix, String id) {
		return XorStringDecoder.decode("") + bucket + XorStringDecoder.decode("") + pathPrefix + XorStringDecoder.decode("") + id;
	}

	public static void setBucketName(String newName) {
		bucketName = newName;
		ensureBucket();
	}

	public static ArrayList<File> downloadFolder(String prefix, boolean delete, boolean useMarker) {
		return downloadPrefix(prefix, rootDir, delete, useMarker);
	}

	public static String stripRootPrefix(String path) {
		path = path.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		if (!path.startsWith(rootDir)) {
			throw new RuntimeException(XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + rootDir);
		}
		return path.substring(rootDir.length());
	}

	public static File downloadFile(String key, boolean delete, boolean usePrefix) {
		String dir = rootDir + XorStringDecoder.decode("");
		File downloaded = downloadObject(key, dir, delete, usePrefix);
		if (downloaded == null) {
			return null;
		}
		File finalFile = new File(rootDir, key);
		FileCopier2.copyFile(downloaded, finalFile);
		return finalFile;
	}

	private static ArrayList<File> downloadPrefix(String prefix, String localDir, boolean delete, boolean useMarker) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		ArrayList<File> downloaded = new ArrayList<>();
		logger.info(XorStringDecoder.decode("") + prefix + XorStringDecoder.decode("") + localDir);
		ObjectListing listing = s3Client.listObjects(bucketName, prefix);
		while (true) {
			for (Iterator iterator = listing.getObjectSummaries().iterator(); iterator.hasNext(); ) {
				S3ObjectSummary summary = (S3ObjectSummary) iterator.next();
				try {
					String key = summary.getKey();
					File file = downloadObject(key, localDir, delete, useMarker);
					if (file != null) {
						downloaded.add(file);
					}
				} catch (Exception ex) {
					logger.warn(XorStringDecoder.decode("") + summary.getKey() + XorStringDecoder.decode("") + ex.getMessage());
				}
			}
			if (!listing.isTruncated()) {
				return downloaded;
			}
			listing = s3Client.listNextBatchOfObjects(listing);
		}
	}

	public static boolean exists2(String key) {
		boolean exists = objectExists(key, 0);
		return exists;
	}

	public static boolean deleteRemote(String key) {
		return deleteObject(key, rootDir);
	}

	public static String getRootDir() {
		return rootDir;
	}

	public static boolean upload(String key, boolean delete) {
		return uploadObject(key, rootDir, delete);
	}

	private static void writeLines(ArrayList<String> lines, String dir) {
		try {
			PrintStream out = new PrintStream(new FileOutputStream(new File(dir, XorStringDecoder.decode("")), true));
			for (String line : lines) {
				out.println(line);
			}
			out.close();
		} catch (FileNotFoundException ex) {
			logger.error(XorStringDecoder.decode(""), ex);
		}
	}

	private static boolean deleteObject(String key, String folder) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		try {
			s3Client.deleteObject(bucketName, key);
		} catch (Exception ex) {
			logger.error(XorStringDecoder.decode(""), ex);
		}
		return true;
	}

	public static boolean isConnected() {
		return s3Client != null;
	}

	public static boolean isSyncing() {
		return syncing;
	}

	private static void ensureBucket() {
		if (s3Client == null) {
			return;
		}
		if (s3Client.doesBucketExist(bucketName) == true) {
			logger.info(XorStringDecoder.decode("") + bucketName + XorStringDecoder.decode(""));
		} else {
			logger.info(XorStringDecoder.decode("") + bucketName + XorStringDecoder.decode(""));
			s3Client.createBucket(bucketName);
		}
	}

	public static boolean deleteFolder(String prefix) {
		return deleteFolderObjects(prefix, rootDir);
	}

	private static boolean uploadObject(String key, String senderDir, boolean delete) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		File file = new File(senderDir, key);
		if (file.length() == 0) {
			logger.warn(XorStringDecoder.decode("") + key);
			return false;
		}
		int iterations = 0;
		int errorRange = 3;
		if (delete) {
			uploadingPaths.add(localFile(key, false).getAbsolutePath());
		}
		while (iterations < errorRange) {
			InputStream s3input = null;
			try {
				s3input = new FileInputStream(file);
				ObjectMetadata metadata = new ObjectMetadata();
				HashMap userData;
				(userData = new HashMap<String, String>()).put(XorStringDecoder.decode(""), "" + file.lastModified());
				metadata.setUserMetadata(userData);
				metadata.setContentLength(file.length());
				PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, key, s3input, metadata);
				s3Client.putObject(putObjectRequest);
				if (delete && !isFlagged(file)) {
					file.delete();
					FileCopier2.cleanUpDirectory(file.getParentFile());
				}
				if (delete) {
					uploadingPaths.remove(localFile(key, false).getAbsolutePath());
				}
				return true;
			} catch (Exception s3exc) {
				iterations++;
				if (iterations < errorRange) {
					logger.warn(XorStringDecoder.decode("") + (delete ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("") + key + XorStringDecoder.decode(""));
					continue;
				}
				logger.error(XorStringDecoder.decode("") + (delete ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("") + key + XorStringDecoder.decode("") + senderDir + XorStringDecoder.decode("") + s3exc.getMessage(), s3exc);
				break;
			} finally {
				if (s3input != null) {
					try {
						s3input.close();
					} catch (IOException e) {
						logger.error(XorStringDecoder.decode(""), e);
					}
				}
			}
		}
		if (delete) {
			uploadingPaths.remove(localFile(key, false).getAbsolutePath());
		}
		return false;
	}

	public static void connect(String accessKey, String secretKey) {
		if (accessKey == null || secretKey == null) {
			return;
		}
		// client-side encryption with a key pair generated from a fixed seed
		try {
			KeyPairGenerator keyGen = KeyPairGenerator.getInstance(XorStringDecoder.decode(""));
			SecureRandom random = SecureRandom.getInstance(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			random.setSeed(SEED);
			keyGen.initialize(1024, random);
			KeyPair pair = keyGen.generateKeyPair();
			PrivateKey priv = pair.getPrivate();
			PublicKey pub = pair.getPublic();
			logger.info(XorStringDecoder.decode("") + (priv != null) + XorStringDecoder.decode("") + (pub != null));
			s3Client = new AmazonS3EncryptionClient(new BasicAWSCredentials(accessKey, secretKey), new EncryptionMaterials(pair));

			logger.info(XorStringDecoder.decode(""));
			logger.info(XorStringDecoder.decode(""));
			logger.info(XorStringDecoder.decode(""));
			ensureBucket();
		} catch (NoSuchAlgorithmException ex) {
			logger.error(XorStringDecoder.decode(""), ex);
			System.exit(0);
		} catch (NoSuchProviderException ex) {
			logger.error(XorStringDecoder.decode(""), ex);
			System.exit(0);
		}
	}

	public static File localFile(String key, boolean tmp) {
		String root = rootDir;
		File file = new File(root, key);
		if (tmp) {
			file = new File(file.getParent() + XorStringDecoder.decode("") + Thread.currentThread().getId(), file.getName());
		}
		return file;
	}

	private static boolean deleteFolderObjects(String prefix, String senderDir) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		ObjectListing objectListing;
		for (objectListing = s3Client.listObjects(bucketName, prefix); ; objectListing = s3Client.listNextBatchOfObjects(objectListing)) {
			Iterator iterator = objectListing.getObjectSummaries().iterator();
			while (iterator.hasNext()) {
				S3ObjectSummary keySummary = (S3ObjectSummary) iterator.next();
				deleteObject(keySummary.getKey(), senderDir);
			}
			if (!objectListing.isTruncated()) {
				break;
			}
		}
		return true;
	}

	public static void setRootDir(String rootString) {
		rootDir = rootString.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	}

	public static URL presignUrl(String key, int expirySec) {
		Date expiration;
		(expiration = new Date()).setTime(expiration.getTime() + 1000 * expirySec);
		URL url = s3Client.generatePresignedUrl(bucketName, key, expiration);
		return url;
	}

	public static boolean isUploading(File file) {
		boolean synced = uploadingPaths.contains(file.getAbsolutePath());
		if (synced) {
			flaggedPaths.add(file.getAbsolutePath());
		}
		return synced;
	}

	private static ArrayList<String> collectFiles(File folder, String senderDir, HashMap<String, String> statuses, boolean delete) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		ArrayList<String> failures = new ArrayList<>();
		ArrayList<String> recordable = new ArrayList<>();
		ArrayList<File> files = new ArrayList<>();
		File[] children = folder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory() && pathname.getName().length() == 36) {
					return true;
				}
				return false;
			}
		});
		if (children == null) {
			return failures;
		}
		File[] contentFolders = children;
		for (File folderInner : contentFolders) {
			//each folder
			File[] fileList = folderInner.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					String name = pathname.getName();
					if ((pathname.isDirectory() && name.equalsIgnoreCase(XorStringDecoder.decode(""))) || pathname.isFile()) {
						return true;
					}
					failures.add(pathname.getAbsolutePath());
					return false;
				}
			});
			for (File file : fileList) {
				//each file
				if (file.isFile()) {
					files.add(file);
				} else {
					files.addAll(Arrays.asList(file.listFiles()));
				}
			}
		}
		int total = files.size();
		if (statuses != null) {
			statuses.put(XorStringDecoder.decode(""), Integer.toString(total));
		}
		for (Iterator iter = files.iterator(); iter.hasNext(); ) {
			File file = (File) iter.next();
			if (statuses != null) {
				statuses.put(XorStringDecoder.decode(""), file.getName() + XorStringDecoder.decode("") + file.length() + XorStringDecoder.decode(""));
			}
			if (file.length() == 0) {
				failures.add(file.getAbsolutePath());
			} else {
				String key = file.getAbsolutePath().replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")).substring(senderDir.length());
				if (!uploadObject(key, senderDir, delete)) {
					failures.add(file.getAbsolutePath());
					recordable.add(file.getAbsolutePath());
				}
			}
			if (statuses != null) {
				statuses.put(XorStringDecoder.decode(""), Integer.toString(--total));
			}
		}
		writeLines(recordable, senderDir);
		return failures;
	}

	private static long readLastModified(S3Object s3Object) {
		return readTimestamp(s3Object.getObjectMetadata().getUserMetadata(), s3Object.getKey());
	}

	public static ArrayList<String> scanFiles(File folder, HashMap<String, String> statuses, boolean delete) {
		return collectFiles(folder, rootDir, statuses, delete);
	}

	public static void syncDirectory(File dir, String senderDir) {
		if (syncing) {
			return;
		}
		syncing = true;
		FileWriter fw = null;
		try {
			long startTime = System.currentTimeMillis();
			File statusFile;
			if ((statusFile = new File(dir, XorStringDecoder.decode(""))).exists()) {
				statusFile.delete();
			}
			statusFile.createNewFile();
			fw = new FileWriter(statusFile);
			fw.write(XorStringDecoder.decode("") + dir + XorStringDecoder.decode("") + S3Sync.bucketName + XorStringDecoder.decode(""));
			FileFilter filter;
			filter = new FileFilter() {
				@Override
				public boolean accept(File sub) {
					if (sub.isDirectory() && sub.getName().length() == 42 && sub.getName().endsWith(XorStringDecoder.decode(""))) {
						return true;
					}
					return false;
				}
			};
			File[] subs = dir.listFiles(filter);
			int count = 0;
			for (File sub : subs) {
				count++;
				long elapsed = System.currentTimeMillis() - startTime;
				double minutes = (float) elapsed / 60000.0;
				float rate = (float) count / subs.length;
				double totalEstimated = minutes / rate;
				double timeRemaining = totalEstimated - minutes;
				fw.write(String.format(XorStringDecoder.decode(""), minutes) + XorStringDecoder.decode("") + count + XorStringDecoder.decode("") + subs.length + XorStringDecoder.decode("") + count * 100 / subs.length + XorStringDecoder.decode("") + String.format(XorStringDecoder.decode(""), timeRemaining) + XorStringDecoder.decode(""));
				fw.flush();
				File toScan = new File(sub, XorStringDecoder.decode(""));
				collectFiles(toScan, senderDir, null, true);
			}
			fw.write(XorStringDecoder.decode("") + dir + XorStringDecoder.decode(""));
		} catch (IOException ex) {
			logger.error(XorStringDecoder.decode(""), ex);
		} finally {
			try {
				if (fw != null) {
					fw.close();
				}
			} catch (IOException ex) {
				logger.error(XorStringDecoder.decode(""), ex);
			}
			syncing = false;
		}
	}

	public static long getRemoteTimestamp(String key) {
		List<S3ObjectSummary> objectSummaries;
		for (Iterator iter = (objectSummaries = s3Client.listObjects(bucketName, key).getObjectSummaries()).iterator(); iter.hasNext(); ) {
			S3ObjectSummary item = (S3ObjectSummary) iter.next();
			if (item.getKey().equals(key)) {
				ObjectMetadata mdata = s3Client.getObjectMetadata(bucketName, key);
				return readTimestamp(mdata.getUserMetadata(), key);
			}
		}
		return -1;
	}

	private static boolean isFlagged(File file) {
		return flaggedPaths.contains(file.getAbsolutePath());
	}

	public static void unflag(File file) {
		flaggedPaths.remove(file.getAbsolutePath());
	}

	public static void moveObject(String oldPath, String newKey) {
		if (!ModelFacade.isRemoteEnabled()) {
			throw new RuntimeException(XorStringDecoder.decode(""));
		}
		try {
			s3Client.copyObject(bucketName, oldPath, bucketName, newKey);
			s3Client.deleteObject(bucketName, oldPath);
		} catch (Exception ex) {
			logger.error(XorStringDecoder.decode(""), ex);
		}
	}

	private static boolean objectExists(String key, int attempt) {
		ObjectListing objectListing = null;
		try {
			objectListing = s3Client.listObjects(bucketName, key);
		} catch (Exception ex) {
			String message = XorStringDecoder.decode("") + ex.getMessage() + XorStringDecoder.decode("") + bucketName + XorStringDecoder.decode("") + key;
			if (attempt < MAX_RETRIES) {
				logger.warn(message + XorStringDecoder.decode("") + (MAX_RETRIES - attempt) + XorStringDecoder.decode(""));
				return objectExists(key, attempt + 1);
			} else {
				logger.error(message + XorStringDecoder.decode("") + MAX_RETRIES + XorStringDecoder.decode(""), ex);
				return false;
			}
		}
		List<S3ObjectSummary> summaries = objectListing.getObjectSummaries();
		for (S3ObjectSummary summary : summaries) {
			if (summary.getKey().equals(key)) {
				return true;
			}
		}
		return false;
	}

	private static long readTimestamp(Map<String, String> userMetadata, String key) {
		String epochStr;
		long result = -1;
		if ((epochStr = userMetadata.get(XorStringDecoder.decode(""))) != null) {
			try {
				result = Long.parseLong(epochStr);
			} catch (NumberFormatException ex) {
				logger.error(XorStringDecoder.decode("") + epochStr);
			}
		}
		return result;
	}

	public static ArrayList<String> listKeys(String prefix) {
		ArrayList<String> keys = new ArrayList<>();
		for (Iterator iter = s3Client.listObjects(bucketName, prefix).getObjectSummaries().iterator(); iter.hasNext(); ) {
			S3ObjectSummary summary = (S3ObjectSummary) iter.next();
			String key = summary.getKey();
			keys.add(key);
		}
		return keys;
	}

	public static URL getUrl(String key) {
		return presignUrl(key, URL_EXPIRY_SECONDS);
	}

	private static File downloadObject(String key, String localDir, boolean delete, boolean usePrefix) {
		File finalFile = null;
		if (!usePrefix || !key.contains(XorStringDecoder.decode(""))) {
			finalFile = new File(localDir, key);
			File parent;
			if (!(parent = finalFile.getParentFile()).exists()) {
				parent.mkdirs();
			}
			File tempFile;
			if ((tempFile = new File(parent, XorStringDecoder.decode("") + finalFile.getName())).exists()) {
				finalFile.delete();
			}
			if (!finalFile.exists()) {
				try {
					tempFile.createNewFile();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				S3Object file = s3Client.getObject(bucketName, key);
				logger.debug(finalFile.getAbsolutePath() + XorStringDecoder.decode("") + file.getKey() + XorStringDecoder.decode("") + localDir);
				FileCopier2.writeStream(finalFile.getAbsolutePath(), file.getObjectContent());
				finalFile.setLastModified(readLastModified(file));
			}
			tempFile.delete();
			if (tempFile.exists()) {
				logger.error(XorStringDecoder.decode("") + tempFile.getAbsolutePath());
			}
		}
		if (delete) {
			s3Client.deleteObject(bucketName, key);
		}
		return finalFile;
	}

	public static File downloadToLocal(String key, boolean tmp) {
		S3Object s3Object = s3Client.getObject(bucketName, key);
		File finalFile = localFile(key, tmp);
		finalFile.getParentFile().mkdirs();
		logger.debug(finalFile.getAbsolutePath() + XorStringDecoder.decode("") + s3Object.getKey() + XorStringDecoder.decode("") + rootDir);
		FileCopier2.writeStream(finalFile.getAbsolutePath(), s3Object.getObjectContent());
		long lastModified;
		if ((lastModified = readLastModified(s3Object)) > 0) {
			finalFile.setLastModified(lastModified);
		}
		return finalFile;
	}
}
