package com.evnorex.config;

import com.evnorex.servlet.cache.ClassFactory;

import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class FilterFactory {
	private String className = null;
	private Hashtable properties = null;

	public FilterFactory(Hashtable properties) {

		this.className = (String) properties.get(XorStringDecoder.decode(""));
		this.properties = properties;
		this.properties.remove(XorStringDecoder.decode(""));
	}

	public ConfigurableFilter createInstance() throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, ConfigurationException {
		ClassFactory classFactory = new ClassFactory(this.className);
		ConfigurableFilter component = (ConfigurableFilter) classFactory.newInstance();
		component.init(this.properties);
		return component;
	}

}
