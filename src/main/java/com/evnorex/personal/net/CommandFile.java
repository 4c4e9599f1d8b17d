/*
 * Passes one-line commands between processes through a file in the data directory. send overwrites
 * the file with a command and a newline. watch starts a timer that checks after one second, then
 * every half second, whether the file is newer than the last time it acted. When it is, the timer
 * reads the first line, brings the main window to the front, and opens a link, a file or nothing
 * depending on the line's prefix.
 */
package com.evnorex.personal.net;

import com.evnorex.personal.view.MainWindow;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class CommandFile
{
	static final Logger log = LoggerFactory.getLogger(CommandFile.class);

	public String fileName;

	/**
	 * Time in milliseconds when the watcher last acted; the starting value of 0 lets the first
	 * poll act on any existing file.
	 */
	Long lastModified;

	public CommandFile()
	{
		// Public so callers can set it before watch or send, which both build the path from it.
		fileName = XorStringDecoder.decode("");
		lastModified = new Long(0L);
	}

	// Polls the command file and acts on the first line whenever it changes.
	public void watch(MainWindow main)
	{
		final MainWindow m = main;
		final File file = new File((new StringBuilder()).append(Launcher.ensureDataDir()).append(XorStringDecoder.decode("")).append(fileName).toString());
		// Each call starts another timer thread, which polls until the process ends.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			public void run()
			{
				// File.lastModified gives 0 for a missing file, so nothing happens until the file
				// exists.
				if (file.lastModified() > lastModified.longValue())
				{
					// Stored before reading, so a failed read waits for the next change instead of
					// being retried.
					lastModified = new Long((new Date()).getTime());
					try
					{
						String line;
						BufferedReader reader;
						if ((line = (reader = new BufferedReader(new FileReader(file))).readLine()) != null)
							if (line.startsWith(XorStringDecoder.decode("")))
							{
								String arg = line.substring(XorStringDecoder.decode("").length());
								m.toFront();
								if (arg.startsWith(XorStringDecoder.decode("")))
									m.openBrainLink(arg);
								else
									m.openBrainFile(arg);
							} else
							if (line.startsWith(XorStringDecoder.decode("")))
							{
								// The id runs from index 8 to the last separator, so the separator
								// must lie at or after index 8. The link opens only when the id
								// names the current page.
								int pos = line.lastIndexOf(XorStringDecoder.decode(""));
								String id;
								if (!(id = line.substring(8, pos)).isEmpty() && id.equalsIgnoreCase(m.getCurrentPageName()))
								{
									m.toFront();
									m.openBrainLink(line);
								}
							} else
							if (line.equalsIgnoreCase(m.getCurrentPageName()))
								m.toFront();
						reader.close();
					}
					catch (IOException e)
					{
						CommandFile.log.error(XorStringDecoder.decode(""), e);
					}
				}
			}

		}, 1000L, 500L);
	}

	/**
	 * Overwrites the whole file with the single command line. An IOException is logged, not
	 * thrown.
	 */
	public void send(String command)
	{
		CommandFile.log.info((new StringBuilder(XorStringDecoder.decode(""))).append(command).toString());
		File file = new File((new StringBuilder()).append(Launcher.ensureDataDir()).append(XorStringDecoder.decode("")).append(fileName).toString());
		try
		{
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write((new StringBuilder()).append(command).append('\n').toString());
			writer.close();
		}
		catch (IOException e)
		{
			CommandFile.log.error(XorStringDecoder.decode(""), e);
		}
	}
}
