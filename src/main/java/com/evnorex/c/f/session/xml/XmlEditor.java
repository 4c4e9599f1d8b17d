/*
 * Edits an XML file in place through DOM. The constructor loads the source with a DocumentLoader
 * class chosen by name. readEntries turns one element's child elements into a name-to-text table,
 * and update replaces or appends such an element and then rewrites the file. Elements are found by
 * tag name plus the value of one attribute. Each entry is written as a child element holding one
 * text node, followed by a line-separator text node. Every change is saved at once by serializing
 * the whole document back over the source path.
 */
package com.evnorex.c.f.session.xml;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.t;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import unnamed.XorStringDecoder;

public final class XmlEditor {
	private static final String EMPTY = "";
	private static final String DEFAULT_ENCODING = XorStringDecoder.decode("");
	
	public static final String LINE_SEPARATOR = System.getProperty(XorStringDecoder.decode(""));
	
	private static t LOG = t.F(XmlEditor.class);
	/**
	 * Path the document was loaded from; save writes back to the same path, so it is both the
	 * input and the output.
	 */
	private String source = null;
	
	private Document document = null;

	public XmlEditor() throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, Exception {
		this(EMPTY, XorStringDecoder.decode(""));
	}

	public XmlEditor(String source) throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, Exception {
		this(EMPTY, source);
	}

	public XmlEditor(String loaderName, String source)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, Exception {
		this.source = source;
		// loaderName must name a DocumentLoader class with a public no-argument constructor; a
		// class of any other type fails here with ClassCastException.
		DocumentLoader loader = (DocumentLoader) Class.forName(loaderName).newInstance();
		
		// Only the load is timed; the elapsed milliseconds are passed to LOG together with the
		// source path.
		final long start = System.currentTimeMillis();
		document = loader.load(source);
		
		final long stop = System.currentTimeMillis();

		LOG.E(new StringBuilder(XorStringDecoder.decode(""))
			.append(source)
			.append(XorStringDecoder.decode("")).append(stop - start)
			.append(XorStringDecoder.decode("")).toString());
	}

	private Element getRoot() {
		return this.document.getDocumentElement();
	}

	// Maps each child element's name to its text content.
	private static Hashtable readChildrenAsTable(Node node) {
		// Only direct element children count, and only their direct Text children. When an element
		// has several text nodes, such as text split by a nested element, put replaces the earlier
		// value, so the last one wins. Child elements with the same name also keep only the last
		// value.
		Hashtable table = new Hashtable();
		Node child = node.getFirstChild();
		Node rootNode = child;
		while (rootNode != null) {
			if (rootNode instanceof Element) {
				Node newNode = rootNode.getFirstChild();
				Node node2 = newNode;
				while (newNode != null) {
					if ((node2 instanceof Text) && (rootNode.getNodeName() != null)
							&& (node2.getNodeValue() != null)) {
						table.put(rootNode.getNodeName(), node2.getNodeValue());
					}

					Node nextNode = node2.getNextSibling();
					node2 = nextNode;
					newNode = nextNode;
				}
			}

			Node node4 = child.getNextSibling();
			child = node4;
			rootNode = node4;
		}

		return table;
	}

	/**
	 * Returns null, not an empty table, when no element matches, so callers must check for null.
	 */
	public Hashtable readEntries(String elementName, String elementId, String elementIdValue) {
		Node node = findElement(elementName, elementId,
			elementIdValue);
		Hashtable table = null;
		if (node != null) {
			table = readChildrenAsTable(node);
		}

		return table;
	}

	private void appendTextElement(Node node, String textElement, String textValue) {
		Element rootElement = getRoot();
		Element element = document.createElement(textElement);
		node.appendChild(element);
		Node text = document.createTextNode(textValue);
		element.appendChild(text);
		appendLineBreak(node);
	}
	
	private void appendLineBreak(Node node) {
		node.appendChild(document.createTextNode(LINE_SEPARATOR));
	}
	
	/**
	 * Builds a detached element carrying the single id attribute; the caller decides where it is
	 * attached.
	 */
	private Node createElement(String elementName, String elementId, String elementIdValue) {
		Element rootElement = getRoot();
		Element element = document.createElement(elementName);
		element.setAttribute(elementId, elementIdValue);
		return element;
	}
	
	private boolean insertEntries(String elementName, String elementId, String elementIdValue,
			Hashtable entries) throws UnsupportedEncodingException, IOException {
		// An empty table writes nothing, saves nothing and returns false.
		if (entries.size() == 0) {
			return false;
		} else {
			Node node = createElement(elementName, elementId, elementIdValue);
			// The new element goes after the existing root content. Line breaks are added inside
			// it before the entries and on the root after it, which keeps one element per line.
			appendToRoot(node);
			appendLineBreak(node);
			appendEntries(entries, node);

			Element rootElement = getRoot();
			appendLineBreak(rootElement);
			save();
			return true;
		}
	}

	private void appendEntries(Hashtable entries, Node node) {
		String key;
		String value;
		// Hashtable key order is unspecified, so child elements are not written in the order the
		// entries were put.
		Enumeration keys = entries.keys();
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = (String) entries.get(key);
			appendTextElement(node, key, value);
		}
	}

	private void appendToRoot(Node node) {
		getRoot().appendChild(node);
	}

	private Node createElementWith(String elementName, String elementId,
			String elementIdValue, Hashtable entries) {
		Node node = createElement(elementName, elementId, elementIdValue);
		
		if (entries.size() == 0) {
			return null;
		} else {
			appendEntries(entries, node);
			return node;
		}
	}

	// Replaces the matching element with the given entries, or inserts a new one, then saves.
	public boolean update(String elementName, String elementId, String elementIdValue,
			Hashtable table) throws UnsupportedEncodingException, IOException {
		Node node = findElement(elementName, elementId,
			elementIdValue);
		if (node == null) {
			return insertEntries(elementName, elementId, elementIdValue, table);
		}
		Node newNode = createElementWith(elementName, elementId, elementIdValue, table);
		// replaceChild requires node to be a direct child of the root. The new element is built
		// without the line-break nodes that insertEntries adds.
		getRoot().replaceChild(newNode, node);
		save();
		return true;
	}

	private Node findElement(String elementName, String elementId,
			String elementIdValue) {
		// getElementsByTagName searches the whole document in document order, so the first element
		// whose elementId attribute equals elementIdValue is returned. Elements without that
		// attribute are skipped.
		NodeList elements = document.getElementsByTagName(elementName);
		Node node;
		NamedNodeMap attribs;
		Node attrib;
		String value;
		for (int n = 0; n < elements.getLength(); n++) {
			node = elements.item(n);
			attribs = node.getAttributes();

			attrib = attribs.getNamedItem(elementId);
			if (attrib != null) {
				value = attrib.getNodeValue();
				if (value.equals(elementIdValue)) {
					return node;
				}
			}
		}

		return null;
	}

	// Writes the document back to the source file.
	private void save() throws UnsupportedEncodingException, IOException {
		// The serializer overwrites the source file, and the finally block closes its writer even
		// when writing fails.
		XmlSerializer serializer = null;
		
		try {
			serializer = new XmlSerializer(false, source);

			// Holding the document's lock while serializing stops other code that synchronizes on
			// the document from changing the tree during the write.
			synchronized(document) {
				serializer.writeNode(document);
			}
		} finally {
			if (serializer != null) {
				serializer.close();
			}
		}
	}

	/**
	 * Passes the node's name, its DOM type code and its value to LOG as three messages, each with
	 * its own prefix.
	 */
	public static void logNode(Node node) {
		LOG.E(new StringBuilder(XorStringDecoder.decode(""))
			.append(node.getNodeName()).toString());
		LOG.E(new StringBuilder(XorStringDecoder.decode("")).append(node.getNodeType())
			.toString());
		LOG.E(new StringBuilder(XorStringDecoder.decode("")).append(node.getNodeValue())
			.toString());
	}
}
