package com.evnorex.personal.exec;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.XorStringDecoder;

/**
 * CommandRunner is a helper class that performs some common operations to
 * support invocation of external commands.
 */
public final class CommandRunner {

	public static boolean isAvailable() {
		return checkAvailable();
	}
	
	// escape argument for execution by shell
	public static String escapeArg(String command) {
		return command.replaceAll(
				XorStringDecoder.decode(""),
				XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true if a test command run through the shell gives the
	 *         expected reply.
	 */
	public static boolean checkAvailable() {
		
		String command = XorStringDecoder.decode("");
		String reply = XorStringDecoder.decode("");
		try {
			reply = runCommand(command, true).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return XorStringDecoder.decode("").equals(reply);
	}

	/**
	 * Execute a command through the shell.
	 * 
	 * @param command
	 *            the command to run as the script.
	 * @param waitFor
	 *            wait for the command to complete before returning.
	 * @return the output of the process.
	 * @throws CommandException
	 *             if the command returns a non-zero result.
	 * @throws InterruptedException
	 *             to support interruption.
	 */
	public static String runCommand(String command, boolean waitFor)
			throws CommandException, IOException, FileNotFoundException,
			InterruptedException {

		String[] commands = command.split(XorStringDecoder.decode(""));
		String[] args = new String[1 + 2 * commands.length];
		args[0] = XorStringDecoder.decode("");

		
		for (int i = 0; i < commands.length; ++i) {
			args[1 + 2 * i] = XorStringDecoder.decode("");
			args[2 + 2 * i] = escapeArg(commands[i]);
		}

		Process process = Runtime.getRuntime().exec(args);

		if (!waitFor)
			return null;

		process.waitFor();

		BufferedReader reader;
		StringBuilder out = new StringBuilder();
		String line;

		// on failure, report the error output
		if (process.exitValue() != 0) {
			reader = new BufferedReader(new InputStreamReader(process
					.getErrorStream(),
					XorStringDecoder.decode("")));
			while ((line = reader.readLine()) != null) {
				out.append(line + XorStringDecoder.decode(""));
			}
			throw new CommandException(out.toString().trim());
		}

		// otherwise return the standard output
		reader = new BufferedReader(new InputStreamReader(process
				.getInputStream(),
				XorStringDecoder.decode("")));
		while ((line = reader.readLine()) != null) {
			out.append(line + XorStringDecoder.decode(""));
		}

		return out.toString();

	}

}
