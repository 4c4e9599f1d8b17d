/*
 * Holds launch settings as Properties, filled first with built-in defaults and then overlaid by a
 * settings file under Launcher.getResourceDir(). Each construction makes the new object the static
 * instance and registers a shutdown hook that calls instance.finalize(), which appends the current
 * properties to that file with store. getValues splits one property into the candidate list that
 * PathOpener tests, using a default value when the key is absent.
 */
package com.evnorex.personal.opener;

import com.evnorex.personal.net.Launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Settings that control how external programs are launched.
 */
public final class SettingsStore extends Properties {
	/**
	 * Replaced by every constructor call, so each shutdown hook saves whichever store was created
	 * last, not the one that registered it.
	 */
	public static SettingsStore instance;
	/**
	 * Set once in the static block, so the resource directory is read when the class is first
	 * initialized.
	 */
	private static final File settingsFile;
	final static Logger log = LoggerFactory.getLogger(SettingsStore.class);
	final static String valueKey = XorStringDecoder.decode("");

	static {
		settingsFile = new File(Launcher.getResourceDir() + File.separator
				+ XorStringDecoder.decode(""));
	}

	/**
	 * Only used to save unsaved changes.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			log.info(XorStringDecoder.decode(""));
			// The true flag opens the file in append mode, so each save adds a full copy after the
			// old content; because load puts entries in file order, the last written value for a
			// key wins on the next start.
			OutputStream fileStream = new FileOutputStream(settingsFile, true);
			log.info(XorStringDecoder.decode(""));
			// store writes every key in the table, defaults included, since they share one table
			// with loaded values.
			store(fileStream, XorStringDecoder.decode(""));
			log.info(XorStringDecoder.decode(""));
			fileStream.close();
			log.info(XorStringDecoder.decode("")); // $NON-NLS-1$
		} catch (Exception e) {
			// Failures are logged and not rethrown, and the finally block still calls
			// super.finalize.
			log.error(XorStringDecoder.decode(""), e);
		} finally {
			super.finalize();
		}
	}

	private final static String pathKey = XorStringDecoder.decode("");

	public SettingsStore() {
		instance = this;
		// save current changes
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				try {
					// Calling finalize here saves at JVM exit on the hook thread, without waiting
					// for garbage collection.
					instance.finalize();
				} catch (Throwable t) {
					log.error(XorStringDecoder.decode(""), t);
				}
			}
		});
		// Defaults go in before the file is read, so file entries replace them key by key and
		// missing keys keep their defaults; without a file the store holds only defaults.
		loadDefaults();
		// load settings
		if (!settingsFile.exists())
			return;

		FileInputStream is = null;
		try {
			is = new FileInputStream(settingsFile);
			load(is);
			// These run after load, so their values override whatever the file held for these
			// keys, but only when loading raised no IOException.
			setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		} catch (IOException e) {
			log.error(XorStringDecoder.decode(""), e);
		} finally {
			// is stays null when the file cannot be opened, so there is nothing to close.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					log.error(XorStringDecoder.decode(""), e); //$NON-NLS-1$
				}
			}
		}
	}

	public String[] getValues(String propertyName) {
		// The split pattern is a regular expression, and String.split drops trailing empty strings
		// from the result.
		String value = super.getProperty(propertyName, XorStringDecoder.decode(""));
		return value.split(XorStringDecoder.decode(""));
	}

	/**
	 * Each call replaces any earlier value for the same key, so a later line wins over an earlier
	 * one.
	 */
	private void loadDefaults() {
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""),
				XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""),
				XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	}
}
