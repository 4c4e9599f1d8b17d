package com.evnorex.config;

import com.evnorex.servlet.cache.ClassFactory;

import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class ComponentFactory {
	private String className = null;
	private Hashtable properties = null;

	public ComponentFactory(Hashtable properties) {

		this.className = (String) properties.get(XorStringDecoder.decode("")); //$NON-NLS-1$
		this.properties = properties;
		this.properties.remove(XorStringDecoder.decode("")); //$NON-NLS-1$
	}

	public Component createInstance() throws ClassNotFoundException, InstantiationException, IllegalAccessException,
			ConfigurationException {
		ClassFactory classFactory = new ClassFactory(this.className);
		Component component = (Component) classFactory.newInstance();
		component.configure(this.properties);
		return component;
	}

}
