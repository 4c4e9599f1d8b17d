package com.evnorex.servlet.cache.files.storage;

import java.io.File;
import java.io.IOException;

/** The folder uploads are saved in; hands out new file names that are not taken. */
public final class UploadDirectory
{
	private final File dir;

	public UploadDirectory(File dir)
	{
		this.dir = dir;
	}

	public File newFile(String prefix, String suffix) throws IOException
	{
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new IOException(dir.getPath());
		return File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, dir);
	}
}
