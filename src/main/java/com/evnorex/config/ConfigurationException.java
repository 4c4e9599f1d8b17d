package com.evnorex.config;

public final class ConfigurationException extends Exception {
	public ConfigurationException(String msg) {
		super(msg);
	}
}
