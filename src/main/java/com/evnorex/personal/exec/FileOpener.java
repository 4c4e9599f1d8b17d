/*
 * Opens files and URLs by building one shell command line and handing it to
 * DesktopSupport.runScript. openUrl first lets DialogHelper.handleUriScheme claim the address and
 * otherwise treats it as a path. openWithChooser asks for a program, prefilled with the previous
 * answer kept in the static lastCommand, so the choice carries across calls and instances. The
 * file name goes through CommandRunner.escapeArg before it is joined with fixed text.
 */
package com.evnorex.personal.exec;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.DialogProvider;
import com.evnorex.personal.view.LocaleStrings;

import java.io.IOException;

import unnamed.XorStringDecoder;

/**
 * Class FileOpener is responsible for opening files with local utilities.
 */
public final class FileOpener implements DialogProvider {

	/**
	 * Shared by every FileOpener and replaced on each openWithChooser call with whatever the
	 * prompt returned.
	 */
	static String lastCommand = XorStringDecoder.decode("");
	
	@Override
	public void openUrl(String file) throws IOException {
		if (DialogHelper.handleUriScheme(file)) {
			return;
		}
		openPath(file);
	}

	@Override
	public void openPath(String file) throws IOException {
		String[] args = new String[2];
		args[0] = XorStringDecoder.decode("");
		args[1] = file;
		DesktopSupport.runScript(args[0] 
				+ XorStringDecoder.decode("")
				+ CommandRunner.escapeArg(args[1])
				+ XorStringDecoder.decode(""));
	}

	@Override
	public void openWithChooser(String file) throws IOException {

		LocaleStrings strings = LocaleStrings.getInstance();
		String message = strings
				.getText(XorStringDecoder.decode(""));
		message = strings.replaceText(message, 
				XorStringDecoder.decode(""), file);

		// build arguments
		String[] args = new String[2];

		// The answer is stored before the script runs, so it is remembered even when runScript
		// throws.
		lastCommand = args[0] = Launcher.promptForText((Object) message,
				(Object) lastCommand);

		args[1] = file;

		DesktopSupport.runScript(args[0]
				+ XorStringDecoder.decode("")
				+ CommandRunner.escapeArg(args[1])
				+ XorStringDecoder.decode(""));

	}
	
	@Override
	public void rejectOperation(String key, String reason) throws Exception {
		// Always throws, whatever key and reason are given.
		throw new Exception(XorStringDecoder.decode(""));
	}

}
