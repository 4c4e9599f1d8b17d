package com.evnorex.personal.store;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.BrainNode;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.id.Value;
import com.evnorex.board.view.DisplayOptions;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.XorStringDecoder;

public final class ProjectXml extends XmlWriter implements Cloneable {

	private DisplayOptions options;
	static final Logger LOG3 = LoggerFactory.getLogger(ProjectXml.class);

	public String filePath = XorStringDecoder.decode("");//$NON-NLS-1$

	private String resolvePath(String p) {
		if (p == null || p.length() == 0 || projectFile == null) {
			return p;
		}
		String basePath = projectFile.getBaseDir().getAbsolutePath();
		if (basePath == null) {
			return p;
		}

		String fullPath = PathUtils.resolve(basePath, p);
		File resolveNodeFile = new File(fullPath);
		if (!resolveNodeFile.exists()) {
			fullPath = p;
		}
		return fullPath;
	}

	private BrainNode settings = null;

	public void setSettings(BrainNode bn) {
		settings = bn;
	}

	public String toXmlString(boolean includeX) {

		return toXml(includeX, null);
	}

	public ProjectXml copy() {
		ProjectXml px = null;
		try {
			px = (ProjectXml) clone();
		} catch (CloneNotSupportedException le) {
			px = null;
		}
		return px;
	}

	public boolean load(String xmlString) {

		return parseXml(xmlString, null);
	}

	public boolean loadWithBase(String xmlString, String baseFileDirectory) {

		return parseXml(xmlString, baseFileDirectory);
	}

	private boolean parseXml(String xmlString, String baseFileDirectory) {
		if (xmlString == null || TextUtils.isBlank(xmlString)
				|| options == null) {
			return false;
		}

		DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
		try {

			options.reset();
			// external entities and DTDs are never loaded from the parsed text
			fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			fac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = fac.newDocumentBuilder();

			Document doc;
			ByteArrayInputStream is = new ByteArrayInputStream(xmlString
					.getBytes());
			doc = builder.parse(is);
			is.close();
			Element docElement = doc.getDocumentElement();

			// prepare nodelist for iteration
			NodeList nl = docElement.getElementsByTagName(XorStringDecoder
					.decode(""));

			Element optionsElement;
			String optionsTag;
			for (int i = 0; i < nl.getLength(); i++) {
				optionsElement = (Element) nl.item(i);
				optionsTag = optionsElement.getTagName();

				if (optionsTag.equals(XorStringDecoder.decode(""))) {
					if (settings == null || settings.isEmpty()) {
						options.setLabel(getText(optionsElement));
					} else {
						String resolved = getText(optionsElement);
						if (com.evnorex.common.crypto.XmlStore.isGroupEntry(resolved)) {
							options.setLabel(resolved);
						} else {
							resolved = com.evnorex.common.crypto.XmlStore.resolvePath(settings, resolved);
							if (resolved != null) {
								Value value = settings.lookup(resolved, false);
								if (value != null) {
									options.setLabel(value.toString());
								} else {
									LOG3.error(XorStringDecoder.decode("")
											+ resolved); //$NON-NLS-1$
								}
							}
						}
					}
				} else if (optionsTag
						.equals(XorStringDecoder.decode(""))) {
					String color = optionsElement.getAttribute(
							XorStringDecoder.decode(""));
					int colorValue = Integer.parseInt(color);

					String newColor = optionsElement.getAttribute(
							XorStringDecoder.decode(""));
					if (newColor.equals(XorStringDecoder.decode(""))) {
						try {
							int rgb = getHexIntValue(optionsElement);
							options.setColor(colorValue, new Color(rgb));
						} catch (Exception e) {
							LOG3.error(XorStringDecoder.decode("") + getText(optionsElement), e);
						}
					}
				} else if (optionsTag
						.equals(XorStringDecoder.decode(""))) {
					String keyS = optionsElement.getAttribute(
							XorStringDecoder.decode(""));
					int key = Integer.parseInt(keyS);
					if (key < 10000) {
						if (key == 0){
							if (baseFileDirectory == null){
								baseFileDirectory = resolvePath(getText(optionsElement));
							}
							if (settings != null){
								File boardFile = new File(settings.getDirectory(), XorStringDecoder.decode(""));
								if (boardFile.exists() && !baseFileDirectory.equals(boardFile.getAbsolutePath()))
								{
									// prefer the file found in the settings directory
									baseFileDirectory = boardFile.getAbsolutePath();
								}
							}
							options.setValueAt(key, baseFileDirectory);
						} else if (key == 3) {
							options.setLabelThree(getText(optionsElement));
						} else {
							options.setValueAt(key, getText(optionsElement));
						}
					} else if (key == 10000) {
						filePath = resolvePath(getText(optionsElement));
					}
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					String keyS = optionsElement.getAttribute(
							XorStringDecoder.decode(""));
					int key = Integer.parseInt(keyS);
					options.setSizeAt(key, Integer.parseInt(getText(optionsElement)));
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					options.setFlag(12, getBooleanValue(optionsElement));
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					options.setFlag(43, getBooleanValue(optionsElement));
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					options.setFlag(42, getBooleanValue(optionsElement));
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					options.setFlag(30, getBooleanValue(optionsElement));
				} else if (optionsTag.equals(XorStringDecoder
						.decode(""))) {
					options.setFlag(29, getBooleanValue(optionsElement));
				} else if (!optionsTag.equals(XorStringDecoder
						.decode(""))
						&& !optionsTag.equals(XorStringDecoder
								.decode(""))
						&& !optionsTag.equals(XorStringDecoder
								.decode(""))) {
					// not currently handling any others
					LOG3.error(XorStringDecoder.decode("")
								+ optionsTag
								+ XorStringDecoder.decode("")); //$NON-NLS-1$
				}
			}

		} catch (Exception e) {
			LOG3.error(XorStringDecoder
					.decode(""), e); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	private String relativePath(String p) {
		if (p == null || p.length() == 0 || projectFile == null) {
			return p;
		}
		String basePath = projectFile.getBaseDir().getAbsolutePath();
		if (basePath == null) {
			return p;
		}
		String fullPath = PathUtils
				.relativize(basePath, p);
		return fullPath;
	}

	private IndexManager projectFile;

	public ProjectXml(DisplayOptions options, IndexManager f) {
		super(null);
		this.options = options;
		this.projectFile = f;
		if (projectFile != null) {
			settings = new BrainNode(projectFile);
		}
	}

	public void copyFieldsFrom(ProjectXml source) {
		Field[] fields = this.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				fields[i].set(this, fields[i].get(source));
			} catch (IllegalArgumentException e) {
				LOG3.error(XorStringDecoder.decode("")
						+ e.getClass().getName()
						+ XorStringDecoder.decode("") //$NON-NLS-1$
						+ fields[i].getName());
			} catch (IllegalAccessException e) {
				LOG3.error(XorStringDecoder.decode("")
						+ e.getClass().getName()
						+ XorStringDecoder.decode("") //$NON-NLS-1$
						+ fields[i].getName());
			}
		}
	}

	public String toXml(boolean X, List xValues) {

		StringWriter writer = new StringWriter();
		PrintWriter out = new PrintWriter(writer);
		// generate XML from data
		Document doc = null;
		// initialize the Document objects
		DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = fac.newDocumentBuilder();
			DOMImplementation domImpl = builder.getDOMImplementation();

			Element opt = null;
			Node dataNode = null;

			doc = domImpl.createDocument(null, XorStringDecoder
					.decode(""), null); //$NON-NLS-1$
			Element root = doc.getDocumentElement();

			Element optionsElement = doc.createElementNS(null, XorStringDecoder
					.decode("")); //$NON-NLS-1$
			dataNode = doc.createTextNode(XorStringDecoder
					.decode("")); //$NON-NLS-1$
			optionsElement.appendChild(dataNode);

			opt = ProjectXml.createBooleanElement(doc, XorStringDecoder
					.decode(""), ((options == null) ? false
					: options.isFlagSet(12))); //$NON-NLS-1$
			optionsElement.appendChild(opt);

			opt = ProjectXml.createBooleanElement(doc, XorStringDecoder
					.decode(""), ((options == null) ? false
					: options.isFlagSet(43))); //$NON-NLS-1$
			optionsElement.appendChild(opt);

			opt = ProjectXml.createBooleanElement(doc, XorStringDecoder
					.decode(""), ((options == null) ? false
					: options.isFlagSet(42))); //$NON-NLS-1$
			optionsElement.appendChild(opt);

			String prevDisplayFile = ((options == null) ? null
					: options.getLabelValue(0));
			if (prevDisplayFile == null) {
				prevDisplayFile = XorStringDecoder.decode(""); //$NON-NLS-1$
			}

			opt = createIndexedTextElement(doc, 0,
					relativePath(prevDisplayFile));
			optionsElement.appendChild(opt);

			opt = createIndexedTextElement(doc,
					10000,
					relativePath(filePath));
			optionsElement.appendChild(opt);

			String rezString = (options == null) ? XorStringDecoder.decode("")
					: options.getLabelValue(3);
			opt = createIndexedTextElement(doc, 3,
					rezString);
			optionsElement.appendChild(opt);

			root.appendChild(optionsElement);

			if (options != null) {
				optionsElement = doc.createElementNS(null, XorStringDecoder
						.decode("")); //$NON-NLS-1$
				dataNode = doc.createTextNode(XorStringDecoder
						.decode("")); //$NON-NLS-1$
				optionsElement.appendChild(dataNode);

				// one element for every color that has a name
				for (int i = 0; i < options.getColorNames().length; i++) {
					if (options.getColorNames()[i].length() > 0) {
						opt = createColorElement(doc, XorStringDecoder.decode(""),
								options.getColor(i));

						opt.setAttribute(XorStringDecoder
								.decode(""), i + ""); //$NON-NLS-1$
						optionsElement.appendChild(opt);
					}
				}

				root.appendChild(optionsElement);
			}
			if (X) {
				optionsElement = doc.createElementNS(null, XorStringDecoder
						.decode("")); //$NON-NLS-1$
				dataNode = doc.createTextNode(XorStringDecoder
						.decode("")); //$NON-NLS-1$
				optionsElement.appendChild(dataNode);

				int index = 0;
				if (xValues != null) {
					for (int i = 0; i < xValues.size(); i++) {
						Object xValue = xValues.get(i);
						if (xValue != null) {
							opt = createStringElement(doc, XorStringDecoder
									.decode(""), xValue //$NON-NLS-1$
									.toString());
							opt.setAttribute(XorStringDecoder
									.decode(""), index + ""); //$NON-NLS-1$
							optionsElement.appendChild(opt);
							index++;
						}
					}
				} else {
					if (options != null) {
						Vector dates = options.getRecentFiles();
						for (int i = 0; i < dates.size(); i++) {
							Object date = dates.get(i);
							if (date != null) {
								opt = createStringElement(doc,
										XorStringDecoder
												.decode(""), date.toString()); //$NON-NLS-1$
								opt.setAttribute(XorStringDecoder
										.decode(""),
										index + ""); //$NON-NLS-1$
								optionsElement.appendChild(opt);
								index++;
							}
						}
					}
				}
				root.appendChild(optionsElement);
			}

			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(out);

			Transformer xformer;

			TransformerFactory tFactory = TransformerFactory.newInstance();
			xformer = tFactory.newTransformer();
			xformer.setOutputProperty(XorStringDecoder.decode(""),
					XorStringDecoder.decode("")); //$NON-NLS-1$
			xformer.setOutputProperty(XorStringDecoder.decode(""),
					XorStringDecoder.decode("")); //$NON-NLS-1$
			xformer.setParameter(XorStringDecoder.decode(""), XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
			xformer.setOutputProperty(
					XorStringDecoder.decode(""),
					XorStringDecoder.decode("")); //$NON-NLS-1$
			xformer.transform(source, result);

		} catch (Exception e) {
			LOG3.error(XorStringDecoder
					.decode(""), e); //$NON-NLS-1$
			out.close();
			try {
				writer.close();
			} catch (Exception e2) {
				LOG3.error(XorStringDecoder
						.decode(""), e2); //$NON-NLS-1$
			}
			return null;
		}
		out.close();
		try {
			writer.close();
		} catch (Exception e2) {
			LOG3.error(XorStringDecoder
					.decode(""), e2); //$NON-NLS-1$
			return null;
		}
		return writer.toString();
	}
}
