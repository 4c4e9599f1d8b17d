package com.evnorex.personal.desktop;

import com.evnorex.common.app.AppState;
import com.evnorex.common.crypto.ProgressTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ZipUtil {

	static final Logger LOG = LoggerFactory.getLogger(ZipUtil.class);

	private static final int BUFFER_SIZE = 100 * 1024;

	public static String[] SKIP_PATTERNS;

	static {

		SKIP_PATTERNS = new String[] {

		XorStringDecoder.decode(""),

		XorStringDecoder.decode("")

		};

	}

	public static void unzip(File source, File output, ProgressTracker progress) throws FileNotFoundException, IOException {

		int max = 0;

		// first pass only counts the entries for the progress range
		{

			FileInputStream inputStream = new FileInputStream(source);

			ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(inputStream));

			while (zipInput.getNextEntry() != null) {

				max++;

			}

			zipInput.close();

			inputStream.close();

		}

		byte[] buffer;

		BufferedOutputStream bufferedOut = null;

		FileInputStream inputStream = new FileInputStream(source);

		ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(inputStream));

		ZipEntry currentEntry;

		if (progress != null) {

			progress.setMax(max);

		}

		while ((currentEntry = zipInput.getNextEntry()) != null) {

			try {

				if (!AppState.isQuiet()) {
					LOG.info(XorStringDecoder.decode("") + currentEntry);
				}

				String currentName = currentEntry.getName();

				File destFile = new File(output, currentName);

				// reject entries that would be written outside the target folder
				if (output != null && !destFile.getCanonicalFile().toPath().startsWith(output.getCanonicalFile().toPath())) {

					throw new IOException("Zip entry outside of target folder: " + currentName);

				}

				if (currentEntry.isDirectory()) {

					destFile.mkdirs();

				} else {

					if (!destFile.getParentFile().exists()) {

						destFile.getParentFile().mkdirs();

					}

					buffer = new byte[BUFFER_SIZE];

					FileOutputStream fos = new FileOutputStream(destFile);

					bufferedOut = new BufferedOutputStream(fos, BUFFER_SIZE);

					int len;

					while ((len = zipInput.read(buffer, 0, BUFFER_SIZE)) != -1) {

						bufferedOut.write(buffer, 0, len);

					}

					bufferedOut.flush();

					bufferedOut.close();

				}

				if (currentEntry.getTime() > 0) {

					destFile.setLastModified(currentEntry.getTime());

				}

				if (progress != null) {

					progress.increment();

				}

			} catch (Exception e) {

				LOG.error(XorStringDecoder.decode("") + currentEntry + XorStringDecoder.decode(""), e);

			}

		}

		zipInput.close();

		inputStream.close();

	}

	private static void addEntry(String directoryName, String fileName, ZipOutputStream zipOutput, long mtime, ProgressTracker progress, boolean check)
			throws FileNotFoundException, IOException {

		File file;

		ZipEntry entry;

		{

			file = new File(fileName);

			if (file.isDirectory()) {

				addDirectory(directoryName, file, zipOutput, progress, check);

			} else {

				boolean checked = !check || !isExcluded(fileName);

				if (checked) {

					int bufferLength = 1024 * 256;

					byte[] data = new byte[bufferLength];

					FileInputStream inputStream = new FileInputStream(fileName);

					String entryName = null;

					if (directoryName.length() > 0) {

						entryName = directoryName + XorStringDecoder.decode("") + file.getName();

					} else {

						entryName = file.getName();

					}

					entry = new ZipEntry(entryName);

					if (mtime > 0) {

						entry.setTime(mtime);

					}

					zipOutput.putNextEntry(entry);

					int byteCount;

					while ((byteCount = inputStream.read(data)) > 0) {

						zipOutput.write(data, 0, byteCount);

					}

					inputStream.close();

				}

				if (progress != null) {

					progress.increment();

				}

			}

		}

	}

	public static void zip(String filePath, String zipFilePath, boolean contentsOnly, ProgressTracker progress, boolean skipPatterns) throws FileNotFoundException,
			IOException {

		File rootFolder = null;

		File zipFile = null;

		{

			rootFolder = new File(filePath);

			zipFile = new File(zipFilePath);

			zip(rootFolder, zipFile, contentsOnly, progress, skipPatterns);

		}

	}

	private static void addDirectory(String parentName, File folder, ZipOutputStream zipOut, ProgressTracker progress, boolean skipPatterns)
			throws FileNotFoundException, IOException {

		{

			String[] subFilePaths = folder.list();

			for (int n = 0; n < subFilePaths.length; n++) {

				File file = new File(folder, subFilePaths[n]);

				if (parentName.trim().equals(XorStringDecoder.decode(""))) {

					addEntry(folder.getName(), folder + XorStringDecoder.decode("") + subFilePaths[n], zipOut, file.lastModified(), progress, skipPatterns);

				} else {

					addEntry(parentName + XorStringDecoder.decode("") + folder.getName(), folder + XorStringDecoder.decode("") + subFilePaths[n], zipOut,
							file.lastModified(), progress, skipPatterns);

				}

			}

		}

	}

	private static int countFiles(File file) {

		if (!file.isDirectory()) {

			return 1;

		} else {

			int count = 0;

			File[] children = file.listFiles();

			for (int n = 0; n < children.length; n++) {

				if (children[n].isDirectory()) {

					count += countFiles(children[n]);

				} else {

					count++;

				}

			}

			return count;

		}

	}

	public static void zip(File srcFolder, File destZipFile, boolean contentsOnly, ProgressTracker progress, boolean skipPatterns) throws FileNotFoundException,
			IOException {

		ZipOutputStream zipOutput = null;

		FileOutputStream fileOut = null;

		if (progress != null) {

			progress.setMax(countFiles(srcFolder));

		}

		{

			fileOut = new FileOutputStream(destZipFile);

			zipOutput = new ZipOutputStream(fileOut);

			if (contentsOnly) {

				File[] children = srcFolder.listFiles();

				for (int n = 0; n < children.length; n++) {

					if (children[n].isDirectory()) {

						addDirectory(XorStringDecoder.decode(""), children[n], zipOutput, progress, skipPatterns);

					} else {

						addEntry(XorStringDecoder.decode(""), children[n].getAbsolutePath(), zipOutput, children[n].lastModified(), progress, skipPatterns);

					}

				}

			} else {

				addDirectory(XorStringDecoder.decode(""), srcFolder, zipOutput, progress, skipPatterns);

			}

			zipOutput.flush();

			zipOutput.close();

			fileOut.close();

		}

	}

	private static boolean isExcluded(String item) {

		boolean skip = false;

		String[] patterns = SKIP_PATTERNS;

		for (String pattern : patterns) {

			if (item.indexOf(pattern) != -1) {

				skip = true;

				break;

			}

		}

		return skip;

	}

	public static void zipFiles(File[] files, File destZipFile, ProgressTracker progress, boolean skipPatterns) throws FileNotFoundException, IOException {

		ZipOutputStream zipOutput = null;

		FileOutputStream fileOut = null;

		int max = 0;

		{

			for (int n = 0; n < files.length; n++) {

				max += countFiles(files[n]);

			}

		}

		if (progress != null) {

			progress.setMax(max);

		}

		{

			fileOut = new FileOutputStream(destZipFile);

			zipOutput = new ZipOutputStream(fileOut);

			{

				for (int n = 0; n < files.length; n++) {

					if (files[n].isDirectory()) {

						addDirectory(XorStringDecoder.decode(""), files[n], zipOutput, progress, skipPatterns);

					} else {

						addEntry(XorStringDecoder.decode(""), files[n].getAbsolutePath(), zipOutput, files[n].lastModified(), progress, skipPatterns);

					}

				}

			}

			zipOutput.flush();

			zipOutput.close();

			fileOut.close();

		}

	}

}
