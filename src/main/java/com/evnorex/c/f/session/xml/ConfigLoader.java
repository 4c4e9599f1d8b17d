package com.evnorex.c.f.session.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.t;
import org.apache.log4j.vb;
import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

/**
 * Parses the session save files into the application.
 */
public final class ConfigLoader {
	private Config config;
	private File file;
	private SAXParser parser;
	
	/**
	 * @param config The <code>Config</code> to set before parsing the file.
	 * @param file The file to use in parsing the input source.
	 */
	public ConfigLoader(Config config, File file) throws Exception {
		this.config = config;
		this.file = file;
		
		// Kick off parsing.
		parse();
	}
	
	/**
	 * Parses the file into the config using <code>XmlElementHandler</code>.
	 * @throws SAXException
	 * @throws Exception
	 */
	public void parse() throws SAXException, Exception {
		XmlElementHandler handler = new XmlElementHandler(config);
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		parser.parse(file, handler);
	}
	
	/**
	 * @return The config that was initialized in the constructor. After parsing, this
	 * config will have all the fields initialized from the parsed session save file.
	 */
	public Config getConfig() {
		return config;
	}
	
	public static void main(String[] args) throws Exception {
		vb.m();
		
		LOG.E(XorStringDecoder.decode(""));
		
		Config config = new SessionState();
		config.setName(XorStringDecoder.decode(""));
		
		Page page = new Page();
		page.setKey(XorStringDecoder.decode(""));
		page.setValue(XorStringDecoder.decode(""));
		
		List pages = new ArrayList();
		pages.add(page);
		
		config.setPages(pages);
		config.setDepth(2);
		
		File f = new File(XorStringDecoder.decode(""));
		ConfigLoader loader = new ConfigLoader(config, f);
		
		LOG.E(XorStringDecoder.decode(""));
		LOG.E(loader.getConfig().getPages());
	}
	
	private static t LOG = t.F(ConfigLoader.class);
}
