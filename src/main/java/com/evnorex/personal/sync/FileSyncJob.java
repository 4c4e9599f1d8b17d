package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import unnamed.XorStringDecoder;

import java.io.File;

final class FileSyncJob extends SyncTask
{
	public FileSyncJob(String inSourcePath, String inTargetPath,
			boolean inTwoPhase, boolean inOverwrite,
			IndexManager inDatabase)
	{
		this(inSourcePath != null ? new File(inSourcePath) : null,
				inTargetPath != null ? new File(inTargetPath) : null,
				inTwoPhase, inOverwrite, inDatabase);
	}
	
	public boolean prepare() throws Exception
	{
		if (finished)
		{
			return finishApply();
		}
		boolean changed = false;
		primaryTask =
			new FileCopyTask(sourceFile, targetFile, overwrite, database);
		if (!primaryTask.prepare())
		{
			primaryTask = null;
		}
		if (primaryTask != null)
		{
			if (!twoPhase)
			{
				log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+sourceFile+
						XorStringDecoder.decode("")+targetFile+XorStringDecoder.decode(""));
				return changed = true;
			}

			secondaryTask = new FileBackup(sourceFile, false, database);
			if (!secondaryTask.prepare())
			{
				secondaryTask = null;
			}
			if (secondaryTask != null)
			{
				log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+sourceFile+
						XorStringDecoder.decode("")+targetFile+XorStringDecoder.decode(""));
				changed = true;
			}
		}
		if (!changed)
		{
			if (secondaryTask != null)
			{
				secondaryTask.rollback();
				secondaryTask = null;
			}
			if (primaryTask != null)
			{
				primaryTask.rollback();
				primaryTask = null;
			}
		}
		return changed;
	}
	
	protected FileSyncJob(String inTitle, File inSourceFile, File inTargetFile,
			boolean inTwoPhase, boolean inOverwrite,
			IndexManager inDatabase)
	{
		super(XorStringDecoder.decode(""),inDatabase);
		sourceFile = inSourceFile;
		targetFile = inTargetFile;
		twoPhase = inTwoPhase;
		overwrite = inOverwrite;
		primaryTask = null;
		secondaryTask = null;
		finished = false;
	}
	
	public FileSyncJob(File inSourceFile, File inTargetFile,
			boolean inTwoPhase, boolean inOverwrite,
			IndexManager inDatabase)
	{
		this(XorStringDecoder.decode(""), inSourceFile, inTargetFile, inTwoPhase, inOverwrite, inDatabase);
	}

	// re-applies the tasks kept from the first run after a rollback
	private boolean finishApply() throws Exception
	{
		boolean changed = false;
		if (primaryTask != null && primaryTask.prepare())
		{
			if (!twoPhase)
			{
				changed = true;
			}
			else if (secondaryTask != null && secondaryTask.prepare())
			{
				log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+sourceFile+
						XorStringDecoder.decode("")+targetFile+XorStringDecoder.decode(""));
				changed = true;
			}
		}
		return changed;
	}
	
	public boolean rollback() throws Exception
	{
		boolean changed = false;
		if (!twoPhase)
		{
			if ((primaryTask != null && primaryTask.rollback()))
			{
				log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+sourceFile+
						XorStringDecoder.decode("")+targetFile+XorStringDecoder.decode(""));
				changed = true;
			}
		}
		else if ((secondaryTask != null && secondaryTask.rollback()) &&
				(primaryTask != null && primaryTask.rollback()))
		{
			log(XorStringDecoder.decode("")+describe()+XorStringDecoder.decode("")+sourceFile+
					XorStringDecoder.decode("")+targetFile+XorStringDecoder.decode(""));
			changed = true;
		}
		if (changed)
			finished = true;
		return changed;
	}
	
	protected FileBackup secondaryTask;
	protected FileCopyTask primaryTask;
	protected File sourceFile;
	protected File targetFile;
	protected boolean overwrite;
	protected boolean twoPhase;
	protected boolean finished;
	private static final String label = XorStringDecoder.decode("");
}
