package com.evnorex.personal.store;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.c.t;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import unnamed.XorStringDecoder;

public class XmlWriter {

	static final Logger LOG = LoggerFactory.getLogger(XmlWriter.class);
	private static final String STORED_TEXT = XorStringDecoder.decode("");
	private ContentHandler handler;
	private static final String RESERVED_TEXT = XorStringDecoder
			.decode("");

	public void closeElement(String name) throws SAXException {
		handler.endElement(XorStringDecoder.decode(""), XorStringDecoder.decode(""), name);
	}

	public void writeStringElement(String name, String stringData)
			throws SAXException {
		String data = stringData;
		if (data == null) {
			data = XorStringDecoder.decode("");
		}
		// cut the text at the first NUL character
		int index = data.indexOf('\u0000');
		if (index != -1) {
			data = data.substring(0, index);
		}

		data = stripInvalidChars(data);
		writeCharElement(name, t.m(data).toCharArray());
	}

	public static int getIntValue(Element e) {
		String data = getText(e);
		
		return Integer.parseInt(data);
	}

	public static int getHexIntValue(Element e) {
		String data = getText(e);
		
		// parsed as long so that values above Integer.MAX_VALUE wrap into the int range
		long longValue = (Long.parseLong(data, 16)) & ~0L;
		
		return (int)longValue;
	}

	public static Element createBooleanElement(Document doc, String name,
			boolean booleanData) {
		Element element = doc.createElementNS(null, name);
		String data;
		if (booleanData) {
			data = XorStringDecoder.decode("");
		} else {
			data = XorStringDecoder.decode("");
		}

		Node dataNode = doc.createTextNode(data);
		element.appendChild(dataNode);
		return element;
	}

	protected static Element createIndexedTextElement(Document doc, int index,
			String stringData) {
		Element element = doc.createElementNS(null, XorStringDecoder
				.decode(""));
		element.setAttribute(XorStringDecoder.decode(""),
				index + "");

		Node dataNode = doc.createTextNode(stringData);
		element.appendChild(dataNode);
		return element;
	}

	public void writeBooleanElement(String name, boolean booleanData)
			throws SAXException {
		String data = XorStringDecoder.decode("");
		if (booleanData) {
			data = XorStringDecoder.decode("");
		}
		writeCharElement(name, data.toCharArray());
	}

	public static Element createLongElement(Document doc, String name, long data) {
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(data + "");
		element.appendChild(dataNode);
		return element;
	}

	public XmlWriter(ContentHandler h) {
		handler = h;
	}

	public static Date parseDate(String data) {
		Date value = null;
		if (data == null)
			return null;
		String dateString = data.trim();
		if (dateString.length() == 0)
			return null;
		if (dateString.indexOf(XorStringDecoder
				.decode("")) != -1) {
			try {
				SimpleDateFormat dateFormatter = new SimpleDateFormat(
						XorStringDecoder
								.decode(""));
				value = dateFormatter.parse(dateString);
			} catch (ParseException pe) {
				LOG.error(
						XorStringDecoder.decode("")
								+ dateString, pe);
				return null;
			}
		} else if (dateString.indexOf(XorStringDecoder
				.decode("")) != -1) {
			try {
				SimpleDateFormat dateFormatter = new SimpleDateFormat(
						XorStringDecoder.decode(""));
				value = dateFormatter.parse(dateString);
			} catch (ParseException pe) {
				LOG.error(
						XorStringDecoder.decode("")
								+ dateString, pe);
				return null;
			}
		} else {
			try {
				long time = Long.parseLong(dateString);
				value = new Date(time);
			} catch (NumberFormatException nfe) {
				LOG.error(XorStringDecoder.decode("")
						+ dateString, nfe);
				return null;
			}
		}
		return value;
	}

	public static Element createColorElement(Document doc, String name,
			Color color) {
		Element element = doc.createElementNS(null, name);
		element.setAttribute(XorStringDecoder
				.decode(""), XorStringDecoder
				.decode(""));
		Node dataNode = doc.createTextNode(Integer.toHexString(color.getRGB()));

		element.appendChild(dataNode);
		return element;
	}

	public static Element createHexElement(Document doc, String name, int data) {
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(Integer.toHexString(data));
		element.appendChild(dataNode);
		return element;
	}

	public static Date getDateValue(Element e) {
		Date date = null;
		Node textNode = e.getFirstChild();
		if (textNode == null)
			return null;
		String data = textNode.getNodeValue();
		date = parseDate(data);
		return date;
	}

	public static boolean getBooleanValue(Element e) {
		boolean value = false;
		String data = getText(e);
		if (data != null && data.equals(XorStringDecoder.decode(""))) {
			value = true;
		}
		return value;
	}

	public void openElement(String name) throws SAXException {
		handler.startElement(XorStringDecoder.decode(""), XorStringDecoder.decode(""), name, new AttributesImpl());
	}

	public void writeDateElement(String name, Date data) throws SAXException {
		openElement(name);
		String dataString = null;
		if (data == null || data.getTime() == 0) {
			dataString = XorStringDecoder.decode("");
		} else {
			dataString = formatDate(data);
		}
		writeChars(dataString.toCharArray());
		closeElement(name);
	}

	/**
	 * Writes the characters to the handler; on failure retries once with
	 * the characters that are invalid in XML removed.
	 */
	private void writeChars(char[] data) throws SAXException {
		try {
			handler.characters(data, 0, data.length);
		} catch (Exception e) {
			LOG.error(
					XorStringDecoder
							.decode(""), e);
			String newData = new String(data);
			newData = stripInvalidChars(newData);
			try {
				handler.characters(newData.toCharArray(), 0, newData.length());
			} catch (Exception f) {
				LOG.error(
						XorStringDecoder
								.decode(""),
						f);
			}
		}
	}

	public static double getDoubleValue(Element e) {
		String data = getText(e);
		return Double.parseDouble(data);
	}

	private void writeCharElement(String name, char[] data)
			throws SAXException {
		openElement(name);
		writeChars(data);
		closeElement(name);
	}

	public void writeLongElement(String name, long longValue)
			throws SAXException {
		String data = longValue + "";
		writeStringElement(name, data);
	}

	public void writeIntElement(String name, int intData) throws SAXException {
		writeStringElement(name, intData + "");
	}

	public static Element createHexLongElement(Document doc, String name,
			long data) {
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(Long.toHexString(data));
		element.appendChild(dataNode);
		return element;
	}

	public static String formatDate(Date date) {
		if (date == null)
			return XorStringDecoder.decode("");
		SimpleDateFormat dateFormatter = new SimpleDateFormat(XorStringDecoder.decode(""));
		return dateFormatter.format(date);
	}

	public static Element createIntElement(Document doc, String name, int data) {
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(data + "");
		element.appendChild(dataNode);
		return element;
	}

	public String stripInvalidChars(String textToStrip) {
		StringBuilder strippedText = new StringBuilder();
		if (textToStrip == null || XorStringDecoder.decode("").equals(textToStrip)) {
			return XorStringDecoder.decode("");
		}

		char ch;
		for (int index = 0; index < textToStrip.length(); index++) {
			ch = textToStrip.charAt(index);
			// '#x9' | '#xA' | '#xD'
			// ...][#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF]
			if (ch == 0x9 || ch == 0xA || ch == 0xD
					|| (ch >= 0x20 && ch <= 0xD7FF)
					|| (ch >= 0xE000 && ch <= 0xFFFD)
					|| (ch >= 0x10000 && ch <= 0x10FFFF)) {
				strippedText.append(ch);
			}
		}
		return strippedText.toString();
	}

	public static long getHexLongValue(Element e) {
		String data = getText(e);
		return Long.parseLong(data, 16);
	}

	public static Element createDoubleElement(Document doc, String name,
			double data) {
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(data + "");
		element.appendChild(dataNode);
		return element;
	}

	protected static Element createIndexedIntElement(Document doc, int index,
			int intData) {
		Element element = doc.createElementNS(null, XorStringDecoder
				.decode(""));
		element.setAttribute(XorStringDecoder.decode(""),
				index + "");

		Node dataNode = doc.createTextNode(intData + "");
		element.appendChild(dataNode);
		return element;
	}

	public static Element createDateElement(Document doc, String name,
			Date dateData) {
		Element element = doc.createElementNS(null, name);
		String dataString = null;
		if (dateData == null || dateData.getTime() == 0) {
			dataString = XorStringDecoder.decode("");
		} else {
			dataString = formatDate(dateData);
		}

		Node dataNode = doc.createTextNode(dataString);
		element.appendChild(dataNode);
		return element;
	}

	public static String getText(Element e) {
		Node textNode = e.getFirstChild();
		if (textNode == null) {
			return XorStringDecoder.decode("");
		} else {
			String str = textNode.getNodeValue();
			return t.h(str);
		}
	}

	public static Element createStringElement(Document doc, String name,
			String data) {
		String newData = data;
		if (newData == null) {
			newData = XorStringDecoder.decode("");
		}
		Element element = doc.createElementNS(null, name);
		Node dataNode = doc.createTextNode(t.m(newData));
		element.appendChild(dataNode);
		return element;
	}

	public static long getLongValue(Element e) {
		String data = getText(e);
		return Long.parseLong(data);
	}
}
