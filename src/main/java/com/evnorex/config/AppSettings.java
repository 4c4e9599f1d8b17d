package com.evnorex.config;

import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class AppSettings {
	public static final String SETTING_KEY_C = XorStringDecoder.decode("");
	public static final String SETTING_KEY_H = XorStringDecoder.decode("");
	public static final String SETTING_KEY_J = XorStringDecoder.decode("");
	public static final String SETTING_KEY_E = XorStringDecoder.decode("");
	public static final String SETTING_KEY_D = XorStringDecoder.decode("");
	public static final String SETTING_KEY_F = XorStringDecoder.decode("");
	public static final String SETTING_KEY_M = XorStringDecoder.decode("");
	public static final String SETTING_KEY_I = XorStringDecoder.decode("");
	public static final String SETTING_KEY_C3 = XorStringDecoder.decode("");
	public static final String SETTING_KEY_K = XorStringDecoder.decode("");
	public static final String SETTING_KEY_L = XorStringDecoder.decode("");

	public static final String SETTING_KEY_LOWER_K = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_D = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_H = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_E = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_I = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_F = XorStringDecoder.decode("");
	public static final String SETTING_KEY_LOWER_B = XorStringDecoder.decode("");

	private String name = null;
	private Hashtable parameters = null;
	private static org.apache.log4j.t log = org.apache.log4j.t.F(AppSettings.class);

	public void setParameter(String name, String value) {
		if (parameters == null) {
			return;
		}
		parameters.put(name, value);
	}

	public AppSettings(String name, Hashtable parameters) {
		this.name = name;
		this.parameters = parameters;
	}

	public String getName() {
		return name;
	}

	public String getParameter(String key) {
		if (parameters != null) {
			return (String) parameters.get(key);
		}
		return null;
	}

	public static void logParameters(AppSettings settings) {
		log.C(XorStringDecoder.decode("")); //$NON-NLS-1$
		log.C(XorStringDecoder.decode("") + settings.getName()); //$NON-NLS-1$
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
		log.C(XorStringDecoder.decode("") + settings.getParameter(XorStringDecoder.decode("")));
	}
}
