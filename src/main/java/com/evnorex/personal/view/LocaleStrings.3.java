package com.evnorex.personal.view;

import com.evnorex.common.app.AppState;
import com.evnorex.personal.store.Session;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.c.k;
import org.slf4j.Logger;

import unnamed.XorStringDecoder;

public final class LocaleStrings {
	
	private static LocaleStrings instance;

	public Map translations = null;

	private static boolean loggedLocale;
	
	private String localeCode = null;

	static final Logger log;

	private ResourceBundle bundle;

	public static final String DEFAULT_NAME;

	public static final String language;

	public static final String KEY_PREFIX;

	public static final String VALUE_PREFIX;

	public static final String FILE_SUFFIX;

	public static final String MNEMONIC_MARK;

	public static final String EMPTY;

	public static final String DIRECTORY;

	public static final String DEFAULT_KEY;

	public static final String CHARSET;

	public static final String SEPARATOR;

	public static final String AMPERSAND;
	
	public static final String BASE_NAME;

	public int getMnemonicIndex(String key) {
		return bundle.getString(key).indexOf('&');
	}

	public String getCurrentTranslation() {
		String text = (String) getTranslations().get(getLanguage2());

		if (text == null) {
			text = getDefaultText();
		}

		return text;
	}
	
	public Map getTranslations() {
		if (translations == null) {
			translations = loadTranslations(Launcher.getPluginsDir() + DialogHelper.separator
					+ XorStringDecoder.decodeWithCallerKey(""));
		}
		
		return translations;
	}

	// writes an escaped copy of every matching file in the resource directory
	private void convertDirectory() {
		File baseDir = new File(Launcher.getHomeDir() + XorStringDecoder.decodeWithCallerKey(""));
		if (baseDir.exists()) {
			File[] resources = baseDir.listFiles();

			for (int i = 0; i < resources.length; i++) {
				String filenameU = resources[i].getName();

				if (filenameU.toLowerCase().endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
					BufferedReader in1;
					try {
						in1 = new BufferedReader(new InputStreamReader(new FileInputStream(resources[i]),
								XorStringDecoder.decodeWithCallerKey("")));
						StringBuilder text = new StringBuilder();
						char[] buffer = new char[10 * 1024];
						int count;

						while ((count = in1.read(buffer)) > 0) {
							text.append(buffer, 0, count);
						}
						in1.close();

						String textU = escapeUnicode(text.toString());

						String newResourceFilename = filenameU.substring(0,
									(filenameU.length() - XorStringDecoder.decodeWithCallerKey("").length()))
								+ XorStringDecoder.decodeWithCallerKey("");

						File template = new File(baseDir, newResourceFilename);

						if (template.exists()) {
							template.delete();
						}

						BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(template),
								XorStringDecoder.decodeWithCallerKey("")));

						out.write(textU);
						out.close();

					}
					catch (IOException e) {
						log.error(XorStringDecoder.decodeWithCallerKey("") + filenameU
								+ XorStringDecoder.decodeWithCallerKey(""));
					}
				}
			}
		}
	}

	public String getSystemLanguage() {
		String systemLanguage = Locale.getDefault().getLanguage();
		if (systemLanguage.trim().length() < 1) {
			systemLanguage = XorStringDecoder.decodeWithCallerKey("");
		}

		return systemLanguage;
	}

	public String getText(String key) {
		String text = null;

		try {
			text = bundle.getString(key);
		}
		catch (MissingResourceException e) {
			log.error(XorStringDecoder.decodeWithCallerKey("") + key);
		}

		// drop empty values or keys
		if (text == null || text.trim().length() == 0) {
			return null;
		}

		// by this point, the value must exist and have a non-zero
		// length string

		int pos = -1;

		if ((pos = text.indexOf('&')) >= 0 && text.indexOf(XorStringDecoder.decodeWithCallerKey("")) < 0) {
			text = text.substring(0, pos) + text.substring(pos + 1);
		}

		return text;
	}

	public static String escapeUnicode(String input) {
		StringBuilder b = new StringBuilder(input.length() * 2);
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (i == 0 && c > 127) {
				// a leading non-ASCII character is dropped
			}
			else {
				if (c > 127) {
					b.append(XorStringDecoder.decodeWithCallerKey(""));
					String hex = Integer.toString(c, 16);
					if (hex.length() == 2) {
						hex = XorStringDecoder.decodeWithCallerKey("") + hex;
					}
					else if (hex.length() == 3) {
						hex = XorStringDecoder.decodeWithCallerKey("") + hex;
					}
					b.append(hex);

				}
				else {
					b.append(c);
				}
			}
		}

		return b.toString();
	}

	private LocaleStrings() {
		this.convertDirectory();
		
		if (!AppState.isUserSettingsDisabled()) {
			if (ViewGlobals.session == null) {
				ViewGlobals.session = new Session(null);
				ViewGlobals.session.load();
			}
			
			this.localeCode = ViewGlobals.session.language;
		}
		
		Locale currentLocale = null;
		if (this.localeCode == null) {
			currentLocale = Locale.getDefault();
		}
		else {
			currentLocale = new Locale(this.localeCode);
		}
		
		bundle = ResourceBundle.getBundle(XorStringDecoder.decodeWithCallerKey(""), currentLocale);

		String country = currentLocale.getDisplayCountry();
		String language = currentLocale.getDisplayLanguage();
		String variant = currentLocale.getDisplayVariant();
		String dcl = XorStringDecoder.decodeWithCallerKey("");

		if (country.length() > 0) {
			dcl += XorStringDecoder.decodeWithCallerKey("") + country;
		}
		if (language.length() > 0) {
			if (dcl.length() > 0) {
				dcl += XorStringDecoder.decodeWithCallerKey("");
			}
			dcl += XorStringDecoder.decodeWithCallerKey("") + language;
		}
		if (variant.length() > 0) {
			if (dcl.length() > 0) {
				dcl += XorStringDecoder.decodeWithCallerKey("");
			}
			dcl += XorStringDecoder.decodeWithCallerKey("") + variant;
		}

		if (!loggedLocale) {
			loggedLocale = true;
			log.info(XorStringDecoder.decodeWithCallerKey("") + currentLocale
					+ (dcl.length() > 0 ? XorStringDecoder.decodeWithCallerKey("") + dcl + XorStringDecoder.decodeWithCallerKey("") : XorStringDecoder.decodeWithCallerKey("")));

			log.info(XorStringDecoder.decodeWithCallerKey("") + bundle.getString(XorStringDecoder.decodeWithCallerKey("")));
			log.info(XorStringDecoder.decodeWithCallerKey("") + System.getProperty(XorStringDecoder.decodeWithCallerKey("")));
		}

		if (currentLocale.toString().startsWith(XorStringDecoder.decodeWithCallerKey(""))) {
			Locale.setDefault(Locale.ENGLISH);
		}
	}
	
	public String getLanguage2() {
		if (localeCode == null) {
			return Locale.getDefault().getLanguage();
		}
		return localeCode;
	}

	public int getMnemonic(String key) {
		String localized = bundle.getString(key);

		int idx = -1;
		int result = -1;

		idx = getMnemonicIndex(key) + 1;
		if (idx <= 0) {
			result = 0;
		}
		else {
			result = localized.toUpperCase().charAt(idx);
		}

		return result;
	}

	public Set getValues() {
		getTranslations();

		Set keys = getLanguageCodes();

		Set values = new HashSet();

		for (Iterator i = keys.iterator(); i.hasNext();) {
			values.add(translations.get(i.next()));
		}

		return values;
	}

	public Set getLanguageCodes() {
		return listLanguageCodes(Launcher.getHomeDir() + XorStringDecoder.decodeWithCallerKey(""));
	}

	public static synchronized LocaleStrings getInstance() {
		if (instance == null) {
			instance = new LocaleStrings();
		}

		return instance;
	}

	// each line holds a two-letter code, one separator character and the value
	public Map loadTranslations(String resourceName) {
		BufferedReader in = null;
		Map result = new HashMap();

		try {
			in = new BufferedReader(new FileReader(resourceName));
			String buf = null;

			while ((buf = in.readLine()) != null) {
				result.put(buf.substring(0, 2), buf.substring(3));
			}
			in.close();
		}
		catch (Exception ea) {
			log.error(XorStringDecoder.decodeWithCallerKey(""), ea);
		}

		return result;
	}

	public String getDefaultText() {
		return XorStringDecoder.decodeWithCallerKey("");
	}

	public Set listLanguageCodes(String path) {
		String[] resources = new File(path).list(new FilenameFilter() {
			@Override
			public boolean accept(File f, String s) {
				if (!new File(f, s).isFile()) {
					return false;
				}
				if (!s.endsWith(XorStringDecoder.decode(""))) {
					return false;
				}

				if (s.charAt(XorStringDecoder.decode("").length()) != '_') {
					return false;
				}

				return true;
			}
		});

		Set result = new HashSet();
		result.add(XorStringDecoder.decodeWithCallerKey(""));

		for (int i = 0; resources != null && i < resources.length; i++) {
			result.add(resources[i].substring(XorStringDecoder.decodeWithCallerKey("").length(),
					XorStringDecoder.decodeWithCallerKey("").length() + 2));
		}

		return result;
	}

	public String getKeyForValue(String value) {
		for (Iterator i = getLanguageCodes().iterator(); i.hasNext();) {
			String key = (String) i.next();
			if (((String) (translations.get(key))).equals(value)) {
				return key;
			}
		}

		return null;
	}

	public String replaceText(String baseText, String replacable, String replacement) {
		String result = baseText;
		if (baseText != null && replacable != null && replacement != null) {
			result = k.C(baseText, replacable, replacement);
		}

		return result;
	}

}
