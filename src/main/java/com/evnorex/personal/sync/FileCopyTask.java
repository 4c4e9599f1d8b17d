package com.evnorex.personal.sync;

import java.io.File;

import unnamed.XorStringDecoder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.view.LocaleStrings;

class FileCopyTask extends SyncTask
{
	private static final boolean enabled = true;
	private static final boolean debugMode = false;
	private static final String placeholder = XorStringDecoder.decode("");
	private static final String duplicateMarker = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	private static final String copyPrefix = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	private static final String copySuffix = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	protected File source;
	protected File destination;
	protected boolean backupExisting;
	private boolean finished;
	protected FileBackup backup;

	protected FileCopyTask(String description, File source, File destination, boolean backupExisting, IndexManager session)
	{
		super(description, session);
		this.source = source;
		this.destination = destination;
		this.backupExisting = backupExisting;
		backup = null;
		finished = false;
	}

	private boolean restoreBackup() throws Exception
	{
		boolean changed = true;
		if (backup != null)
		{
			changed = false;
			//--- redo the backup of the file
			//    previously stored in this file path
			if (backup.applyChange()) { changed = true; }
		}
		if (changed)
		{
			if (source.isFile())
			{
				org.apache.commons.io.FileUtils.copyFile(source, destination, true);
			}
			else
			{
				org.apache.commons.io.FileUtils.copyDirectory(source, destination, true);
			}
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(source)
				.append(XorStringDecoder.decode(""))
				.append(destination)
				.append(XorStringDecoder.decode(""))
				.toString());
		}
		return changed;
	}

	public FileCopyTask(String sourcePath, String destPath, IndexManager session)
	{
		this(sourcePath != null ? new File(sourcePath) : null,
			destPath != null ? new File(destPath) : null, session);
	}

	public FileCopyTask(String sourcePath, String destPath, boolean backupExisting, IndexManager session)
	{
		this(sourcePath != null ? new File(sourcePath) : null,
			destPath != null ? new File(destPath) : null,
			backupExisting, session);
	}

	public FileCopyTask(File source, File destination, boolean backupExisting, IndexManager session)
	{
		this(XorStringDecoder.decode(""), source, destination, backupExisting, session);
	}

	public FileCopyTask(File source, File destination, IndexManager session)
	{
		this(XorStringDecoder.decode(""), source, destination, false, session);
	}

	@Override
	public boolean applyChange() throws Exception
	{
		if (finished) { return restoreBackup(); }

		boolean changed = false;
		//--- store the new file in this file path
		//    if possible
		if (source != null && source.exists())
		{
			source = source.getAbsoluteFile();
			if (destination != null)
			{
				//--- copying into an existing
				//    directory is also fine
				destination = destination.getAbsoluteFile();
				if (destination.exists() && destination.isDirectory())
				{
					destination = new File(destination.getAbsolutePath() + File.separator + source.getName());
				}

				//--- if this target destination's
				//    parent directory does not exist,
				//    then try to make the directory
				File parent = destination.getParentFile();
				if (parent != null && !parent.exists() && !parent.mkdirs()) { parent = null; }
				if (parent != null)
				{
					//--- if the destination for the new file's
					//    contents has the same path as the
					//    source file, then use a different
					//    filename to prevent the new copy
					//    from overwriting the source file
					if (source.equals(destination) && !backupExisting)
					{
						int count = 1;
						File file = new File(parent.getAbsolutePath() + File.separator + duplicateMarker +
							destination.getName());
						while (file.exists())
						{
							//--- keep looking for a path that does not exist
							count++;
							file = new File(parent.getAbsolutePath() + File.separator + copyPrefix +
								count + copySuffix + destination.getName());
						}
						destination = file;
					}

					//--- back up an existing file at the
					//    destination so that undo can restore it
					if (destination.exists() && backupExisting)
					{
						backup = new FileBackup(destination, false, db);
						if (!backup.applyChange()) { backup = null; }
					}

					//--- if a file already exists at this
					//    target path don't copy the file
					if (!destination.exists())
					{
						if (source.isFile())
						{
							org.apache.commons.io.FileUtils.copyFile(source, destination, true);
							report(new StringBuilder(XorStringDecoder.decode(""))
								.append(describe())
								.append(XorStringDecoder.decode(""))
								.append(source)
								.append(XorStringDecoder.decode(""))
								.append(destination)
								.append(XorStringDecoder.decode(""))
								.toString());
							changed = true;
						}
						else if (source.isDirectory())
						{
							org.apache.commons.io.FileUtils.copyDirectory(source, destination, true);
							report(new StringBuilder(XorStringDecoder.decode(""))
								.append(describe())
								.append(XorStringDecoder.decode(""))
								.append(source)
								.append(XorStringDecoder.decode(""))
								.append(destination)
								.append(XorStringDecoder.decode(""))
								.toString());
							changed = true;
						}
					}
				}
			}
		}
		return changed;
	}

	@Override
	public boolean rollbackChange() throws Exception
	{
		org.apache.commons.io.FileUtils.deleteQuietly(destination);
		boolean changed = true;
		if (backup != null)
		{
			changed = false;
			//--- restore the previous file originally
			//    stored in this file path
			if (backup.rollbackChange()) { changed = true; }
		}
		if (changed)
		{
			report(new StringBuilder(XorStringDecoder.decode(""))
				.append(describe())
				.append(XorStringDecoder.decode(""))
				.append(source)
				.append(XorStringDecoder.decode(""))
				.append(destination)
				.append(XorStringDecoder.decode(""))
				.toString());
			finished = true;
		}
		return changed;
	}
}
