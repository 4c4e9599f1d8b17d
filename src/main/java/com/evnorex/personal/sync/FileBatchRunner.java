package com.evnorex.personal.sync;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.list.FileListController;

public final class FileBatchRunner
{
	private LocaleStrings messages = LocaleStrings.getInstance();
	static final Logger LOGGER = LoggerFactory.getLogger(FileBatchRunner.class);
	private final IndexManager session;
	private final FileHandler fileHandler;
	private final int[] indices;
	private final Value target;
	private final String[] sourcePaths;
	private final String[] targetNames;
	private final boolean silent;
	private final int totalCount;
	private final FileListController pathResolver;

	public FileBatchRunner(IndexManager session, FileHandler fileHandler, int[] indices, Value target, String[] sourcePaths, String[] targetNames, int totalCount, boolean silent, FileListController pathResolver)
	{
		this.session = session;
		this.fileHandler = fileHandler;
		this.indices = indices;
		this.target = target;
		this.sourcePaths = sourcePaths;
		this.targetNames = targetNames;
		this.totalCount = totalCount;
		this.silent = silent;
		this.pathResolver = pathResolver;
	}

	public boolean processFiles() throws Exception
	{
		if (!silent)
		{
			final String label = messages.getText(XorStringDecoder.decode(""));
			TaskGroup.enqueue(label, Integer.valueOf(600000), session);
		}

		String finalMessage = XorStringDecoder.decode("");
		final ProgressThread progressThread = new ProgressThread(
			XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), indices.length);
		progressThread.start();
		//--- pause briefly after starting the progress thread
		try { Thread.sleep(200); }
		catch (InterruptedException e) { LOGGER.error(XorStringDecoder.decode(""), e); }

		List retry = new ArrayList();
		int i = 0;
		for (i = 0; i < indices.length; i++)
		{
			//--- update the message in the progress bar
			String message = messages.getText(XorStringDecoder.decode(""));
			message = message.replaceFirst(XorStringDecoder.decode(""), String.valueOf(i + 1 - retry.size()));
			message = message.replaceFirst(XorStringDecoder.decode(""), String.valueOf(indices.length));
			try
			{
				if (!EventQueue.isDispatchThread())
				{
					//--- the anonymous class needs a final copy
					//    of the message
					final String outerMessage = message;
					EventQueue.invokeAndWait(new Runnable()
					{
						@Override
						public void run()
						{
							progressThread.setMessage(outerMessage);
						}
					});
				}
				else { progressThread.setMessage(message); }
			}
			catch (InterruptedException e) { LOGGER.error(XorStringDecoder.decode(""), e); }
			catch (InvocationTargetException e) { LOGGER.error(XorStringDecoder.decode(""), e); }

			String filePath = sourcePaths[i];
			String targetName = targetNames[i];
			String name = pathResolver.nameAt(indices[i]);
			boolean success = true;
			if (targetName.equals(XorStringDecoder.decode("")))
			{
				LOGGER.debug(new StringBuilder(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).toString());
				success = fileHandler.transferFile(target, filePath, silent, false);
			}
			else if (targetName.equals(XorStringDecoder.decode("")))
			{
				LOGGER.debug(new StringBuilder(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).toString());
				success = fileHandler.transferFile(target, filePath, silent, false);
			}
			else if (targetName.equals(XorStringDecoder.decode("")))
			{
				LOGGER.debug(new StringBuilder(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).toString());
				fileHandler.transferFileAs(target, filePath, name, silent);
			}
			//--- if the transfer did not succeed move on
			//    to process the next file in the list,
			//    but keep the file for a later retry
			if (!success) { retry.add(new File(filePath)); }
			//--- otherwise it was successful
			else { progressThread.apply(); }
		}

		//--- when several files failed, retry them
		//    until a pass succeeds for none of them
		if (retry.size() > 1)
		{
			boolean done = false;
			do
			{
				done = true;
				for (i = retry.size() - 1; i >= 0; i--)
				{
					try
					{
						//--- try to transfer the file again
						boolean success = fileHandler.transferFile(target, ((File)retry.get(i)).getCanonicalPath(),
							silent, false);
						//--- if successful another pass will be made
						if (success)
						{
							retry.remove(i);
							done = false;
							//--- adjust the progress message and bar
							finalMessage = messages.getText(XorStringDecoder.decode(""));
							finalMessage = finalMessage.replaceFirst(XorStringDecoder.decode(""), String.valueOf(totalCount - retry.size()));
							finalMessage = finalMessage.replaceFirst(XorStringDecoder.decode(""), String.valueOf(indices.length));
							try
							{
								if (!EventQueue.isDispatchThread())
								{
									//--- the anonymous class needs a final copy
									//    of the message
									final String outerMessage = finalMessage;
									EventQueue.invokeAndWait(new Runnable()
									{
										@Override
										public void run()
										{
											progressThread.apply();
											progressThread.setMessage(outerMessage);
										}
									});
								}
								else
								{
									progressThread.apply();
									progressThread.setMessage(finalMessage);
								}
							}
							catch (InterruptedException e)
							{
								LOGGER.error(XorStringDecoder.decode(""), e);
							}
							catch (InvocationTargetException e)
							{
								LOGGER.error(XorStringDecoder.decode(""), e);
							}
						}
					}
					catch (IOException e)
					{
						LOGGER.error(XorStringDecoder.decode(""), e);
					}
				}
			} while (!done);
		}

		//--- report the files that could not be transferred
		if (retry.size() == 1)
		{
			String message = messages.getText(XorStringDecoder.decode(""));
			message = message.replace(XorStringDecoder.decode(""), ((File)retry.get(0)).getName());
			Launcher.showDefaultMessage(message);
		}
		else if (retry.size() > 1)
		{
			String message = messages.getText(XorStringDecoder.decode(""));
			message = message.replace(XorStringDecoder.decode(""), String.valueOf(retry.size()));
			Launcher.showDefaultMessage(message);
		}
		//--- mark the progress as done
		progressThread.setState(true);
		//--- clear the pending task
		if (!silent) { TaskGroup.clearPending(session); }
		return true;
	}
}
