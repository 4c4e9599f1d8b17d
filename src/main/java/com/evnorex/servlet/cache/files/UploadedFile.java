package com.evnorex.servlet.cache.files;

import java.io.File;

/** A file a client uploaded: where it was saved, the name it had and its content type. */
public final class UploadedFile
{
	private final File file;
	private final String originalName;
	private final String contentType;
	private final File directory;

	public UploadedFile(File file, String originalName, String contentType, File directory)
	{
		this.file = file;
		this.originalName = originalName;
		this.contentType = contentType;
		this.directory = directory;
	}
}
