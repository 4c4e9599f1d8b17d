package com.evnorex.personal.opener;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.DialogProvider;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.servlet.cache.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Class PathOpener is responsible for opening filesystem paths and URL's with
 * designated system dependent openers.
 */
public final class PathOpener implements DialogProvider {
	final String scheme = XorStringDecoder.decode("");
	static String lastOpener = XorStringDecoder.decode(""); //$NON-NLS-1$

	private String resolveOpener(String openerKey) {
		openerKey = openerKey.trim().toLowerCase();
		String opener = null;
		if ((opener = (String) cache.get(openerKey)) != null)
			return opener;
		// find the first usable opener for this key
		String[] openers = settings.getValues(openerKey);
		for (int i = 0; i < openers.length; ++i) {
			if (openers[i].equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
				opener = openers[i];
				break;
			}
			try {
				Process process = Runtime.getRuntime().exec(
						new String[] { XorStringDecoder.decode(""), //$NON-NLS-1$
								openers[i] });
				int result;
				if ((result = process.waitFor()) == 0) {
					opener = openers[i];
					break;
				}
			} catch (IOException ie) {
			} catch (InterruptedException e) {
			}
		}
		if (opener == null) {
			opener = XorStringDecoder.decode("");
		}
		cache.put(openerKey, opener);
		return opener;
	}

	/*
	 * Normalize the path into a lookup key and drop its leading character if
	 * present.
	 */
	@Override
	public void openPath(String path) throws IOException {
		String key = PathUtils.normalize(path);
		if (key.startsWith(XorStringDecoder.decode(""))) { //$NON-NLS-1$
			key = key.substring(1);
		}
		String opener;
		if (key.length() == 0) {
			opener = XorStringDecoder.decode("");
		} else {
			opener = resolveOpener(key);
		}
		if (new File(path).isDirectory()) {
			Launcher.getMainWindow();
			opener = MainWindow.settings.directoryOpener;
			if (opener == null || opener.length() == 0) {
				// no directory opener configured yet
				opener = Launcher
						.findFileInHomes(LocaleStrings.getInstance()
								.getText(XorStringDecoder.decode("")));
				if (opener != null) {
					Launcher.getMainWindow();
					MainWindow.settings.directoryOpener = opener;
				} else {
					return;
				}
			}
		}
		if (opener.length() == 0) {
			openWithChooser(path);
			return;
		}
		if (opener.equals(XorStringDecoder.decode(""))) {
			Process process = Runtime.getRuntime().exec(new String[] { path });
			log.info(XorStringDecoder.decode("") + process); //$NON-NLS-1$
		} else {
			String[] command = new String[2];
			command[0] = opener;
			command[1] = path;
			Process process = Runtime.getRuntime().exec(command);
			log.info(XorStringDecoder.decode("") + process); //$NON-NLS-1$
		}
	}

	private SettingsStore settings = new SettingsStore();

	static final Logger log = LoggerFactory.getLogger(PathOpener.class);

	static Hashtable cache = new Hashtable();

	@Override
	public void rejectOperation(String key, String reason) throws Exception {
		throw new Exception(XorStringDecoder.decode(""));
	}

	/**
	 * Ask which program to launch with.
	 * 
	 * @param address
	 *            the address to launch with.
	 * @throws IOException
	 *             reported by exec.
	 */
	@Override
	public void openWithChooser(String address) throws IOException {
		LocaleStrings strings = LocaleStrings.getInstance();
		String message = strings
				.getText(XorStringDecoder.decode(""));
		message = strings.replaceText(message,
				XorStringDecoder.decode(""), address);
		String[] command = new String[2];
		lastOpener = command[0] = Launcher.promptForText((Object) message,
				(Object) lastOpener);
		command[1] = address;
		Process process;
		if (command[0].trim().length() == 0) {
			process = Runtime.getRuntime().exec(new String[] { address });
		} else {
			process = Runtime.getRuntime().exec(command);
		}
		log.info(XorStringDecoder.decode("") + process); //$NON-NLS-1$
	}

	@Override
	public void openUrl(String url) throws IOException {

		// add support for URI handlers
		if (DialogHelper.handleUriScheme(url)) {
			return;
		}

		String opener = resolveOpener(XorStringDecoder.decode("")); //$NON-NLS-1$
		if (opener.length() == 0) {
			Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(
					XorStringDecoder.decode("")));
		} else {
			// open with the resolved opener
			Runtime.getRuntime().exec(
					new String[] { opener, url });
		}
	}
}
