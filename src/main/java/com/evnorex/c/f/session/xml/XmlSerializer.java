/*
 * Writes a DOM tree as XML text to a file. Its main method converts each named file by loading it
 * with a DocumentLoader chosen by class name and serializing it again. writeNode walks the tree
 * recursively, printing elements with their attributes sorted by name, escaping text and attribute
 * values, and flushing after every node. A static encoding, set through setEncoding and read when
 * a serializer is constructed, is shared by all instances and is also named in the header line
 * written for a document. The escapeNewlines flag changes the header, newline, CDATA and
 * entity-reference output.
 */
package com.evnorex.c.f.session.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.t;
import org.apache.log4j.vb;
import org.apache.xerces.readers.MIME2Java;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.XorStringDecoder;

public final class XmlSerializer {
	private static final String NOTICE = XorStringDecoder.decode("");
	private static t LOG = t
			.F(XmlSerializer.class);
	/**
	 * Encoding names that main accepts; isKnownName compares against them exactly, case included.
	 */
	private static String[] KNOWN_NAMES = { XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode("") };

	/**
	 * Shared by every instance. setEncoding affects only serializers created afterwards, because
	 * the two-argument constructor reads the value at the moment it is called.
	 */
	private static String encoding = XorStringDecoder.decode("");
	/**
	 * When true, newlines in text are written as character codes, CDATA is escaped as ordinary
	 * text, entity references are expanded, and no header line is written.
	 */
	protected boolean escapeNewlines;
	protected PrintWriter out = null;

	/**
	 * Two names map to fixed values; any other name goes through MIME2Java.convert to a Java
	 * charset name. enc must not be null.
	 */
	public static void setEncoding(String enc) {
		if (enc.equalsIgnoreCase(XorStringDecoder.decode("")))
			encoding = XorStringDecoder.decode("");
		else if (enc.equalsIgnoreCase(XorStringDecoder.decode("")))
			encoding = XorStringDecoder.decode("");
		else {
			encoding = MIME2Java.convert(enc);
		}
	}

	// Selection sort of the attributes by name.
	protected Attr[] sortAttributes(NamedNodeMap attrs) {
		// A null map yields an empty array. This is a selection sort: each pass finds the smallest
		// remaining name by String.compareTo and swaps it into position i. For names b, a, c, pass
		// 0 swaps a to the front, giving a, b, c, and pass 1 changes nothing.
		int len = attrs != null ? attrs.getLength() : 0;
		Attr[] arrayOfAttr = new Attr[len];
		for (int i = 0; i < len; i++) {
			arrayOfAttr[i] = ((Attr) attrs.item(i));
		}
		for (int i = 0; i < len - 1; i++) {
			String name = arrayOfAttr[i].getNodeName();
			int index = i;
			for (int j = i + 1; j < len; j++) {
				String curName = arrayOfAttr[j].getNodeName();
				if (curName.compareTo(name) < 0) {
					name = curName;
					index = j;
				}
			}
			if (index != i) {
				Attr temp = arrayOfAttr[i];
				arrayOfAttr[i] = arrayOfAttr[index];
				arrayOfAttr[index] = temp;
			}
		}

		return arrayOfAttr;
	}

	public void close() {
		if (out != null) {
			out.close();
		}
	}

	/**
	 * Any failure, from loading the class to writing the output, is caught and printed to standard
	 * error, so main goes on with the next file.
	 */
	public static void convertFile(String loaderName, String file,
			boolean escapeNewlines) {
		try {
			DocumentLoader loader = (DocumentLoader) Class.forName(loaderName)
					.newInstance();

			Document document = loader.load(file);
			XmlSerializer ser = new XmlSerializer(escapeNewlines,
					XorStringDecoder.decode(""));
			ser.writeNode(document);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	private static void printKnownNames() {
		LOG.m(XorStringDecoder.decode(""));
		LOG
				.m(XorStringDecoder.decode(""));
		for (int i = 0; i < KNOWN_NAMES.length; i++) {
			LOG.m(new StringBuilder(String.valueOf(KNOWN_NAMES[i]))
					.append(XorStringDecoder.decode("")).toString());
			// Extra lines follow indices 0, 7, 14 and so on, so the first group holds one name and
			// each later group holds seven.
			if (i % 7 == 0) {
				LOG.m(XorStringDecoder.decode(""));
				LOG
						.m(XorStringDecoder
								.decode(""));
			}
		}
	}

	public static String getEncoding() {
		return encoding;
	}

	protected String escapeText(String str) {
		StringBuilder result = new StringBuilder();

		// Null input yields an empty string.
		int len = str != null ? str.length() : 0;
		for (int i = 0; i < len; i++) {
			char ch = str.charAt(i);
			switch (ch) {
			case '&':
				result.append(XorStringDecoder.decode(""));
				break;
			case '<':
				result.append(XorStringDecoder.decode(""));
				break;
			case '>':
				result.append(XorStringDecoder.decode(""));
				break;
			case '"':
				result.append(XorStringDecoder.decode(""));
				break;
			// Without escapeNewlines there is no break, so control falls into default and the
			// character is kept as it is. With escapeNewlines, the character is written as a
			// prefix, its decimal code and a semicolon, for example 10 for a newline and 13 for a
			// carriage return.
			case '\r':
			case '\n':
				if (escapeNewlines) {
					result.append(XorStringDecoder.decode(""));
					result.append(Integer.toString(ch));
					result.append(';');
					break;
				}

			default:
				result.append(ch);
			}

		}

		return result.toString();
	}

	public static boolean isKnownName(String name) {
		for (int i = 0; i < KNOWN_NAMES.length; i++) {
			if (name.equals(KNOWN_NAMES[i])) {
				return true;
			}
		}
		return false;
	}

	public void writeNode(Node node) {
		if (node == null) {
			return;
		}
		int type = node.getNodeType();
		// The cases are DOM node type codes: 9 document, 1 element, 3 text, 7 processing
		// instruction, 4 CDATA section and 5 entity reference. Other types, such as comments,
		// write nothing.
		switch (type) {
		case 9:
			if (!escapeNewlines) {
				// This local variable shadows the static field. The Java charset name is turned
				// back into an encoding label by MIME2Java.reverse, unless it is one of the two
				// special names.
				String encoding = getEncoding();
				if (encoding
						.equalsIgnoreCase(XorStringDecoder.decode("")))
					encoding = XorStringDecoder.decode("");
				else if (encoding
						.equalsIgnoreCase(XorStringDecoder.decode("")))
					encoding = XorStringDecoder.decode("");
				else {
					encoding = MIME2Java.reverse(encoding);
				}
				out.println(new StringBuilder(
						XorStringDecoder
								.decode(""))
						.append(encoding).append(
								XorStringDecoder
										.decode(""))
						.toString());
			}

			Document document = (Document) node;
			// Only the document element is visited; other top-level children of the document are
			// not written.
			writeNode(document.getDocumentElement());
			out.flush();
			break;
		case 1:
			out.print('<');
			out.print(node.getNodeName());
			Attr[] attrs = sortAttributes(node.getAttributes());
			for (int i = 0; i < attrs.length; i++) {
				Attr attr = attrs[i];
				out.print(' ');
				out.print(attr.getNodeName());
				out.print(XorStringDecoder.decode(""));
				// Attribute values get the same escaping as text, which includes the double quote
				// that closes them.
				out.print(escapeText(attr.getNodeValue()));
				out.print('"');
			}

			out.print('>');
			NodeList children = node.getChildNodes();
			if (children != null) {
				int len = children.getLength();
				for (int i = 0; i < len; i++) {
					writeNode(children.item(i));
				}
			}
			break;
		case 3:
			out.print(escapeText(node.getNodeValue()));
			break;
		case 7:
			out.print(XorStringDecoder.decode(""));
			out.print(node.getNodeName());
			String data = node.getNodeValue();
			// A space and the data are printed only when the data is non-empty.
			if ((data != null) && (data.length() > 0)) {
				out.print(' ');
				out.print(data);
			}
			out.print(XorStringDecoder.decode(""));
			break;
		case 4:
			if (escapeNewlines) {
				out.print(escapeText(node.getNodeValue()));
			} else {
				out.print(XorStringDecoder.decode(""));
				out.print(node.getNodeValue());
				out.print(XorStringDecoder.decode(""));
			}
			break;
		case 5:
			if (escapeNewlines) {
				children = node.getChildNodes();
				if (children != null) {
					int len = children.getLength();
					for (int i = 0; i < len; i++) {
						writeNode(children.item(i));
					}
				}
			} else {
				out.print('&');
				out.print(node.getNodeName());
				out.print(';');
			}
			break;
		}
		// The closing tag is printed after the switch, once all children have been written.
		if (type == 1) {
			out.print(XorStringDecoder.decode(""));
			out.print(node.getNodeName());
			out.print('>');
		}

		out.flush();
	}

	/**
	 * Opens the file for overwriting, not appending, with enc as the writer's charset; an
	 * unsupported enc throws UnsupportedEncodingException.
	 */
	public XmlSerializer(String enc, boolean escape, String file)
			throws UnsupportedEncodingException, IOException {
		out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file,
				false), enc));
		escapeNewlines = escape;
	}

	public XmlSerializer(boolean escape, String file)
			throws UnsupportedEncodingException, IOException {
		this(getEncoding(), escape, file);
	}

	public static void main(String[] args) {
		vb.m();

		// With no arguments, main prints the help and exits with status 1.
		if (args.length == 0) {
			printHelp();
			System.exit(1);
		}

		String loaderName = XorStringDecoder.decode("");
		boolean escapeNewlines = false;
		String encoding = XorStringDecoder.decode("");
		// Arguments are handled left to right, and each file is converted when it is reached, so
		// an option affects only the files listed after it.
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (arg.startsWith(XorStringDecoder.decode(""))) {
				if (arg.equals(XorStringDecoder.decode(""))) {
					// An option that needs a value ends the run with exit status 1 when it is the
					// last argument.
					if (i == args.length - 1) {
						LOG
								.m(XorStringDecoder
										.decode(""));
						System.exit(1);
					}
					loaderName = args[(++i)];
					continue;
				}
				if (arg.equals(XorStringDecoder.decode(""))) {
					escapeNewlines = true;
					continue;
				}
				if (arg.equals(XorStringDecoder.decode(""))) {
					printHelp();
					System.exit(1);
				}
				if (arg.equals(XorStringDecoder
						.decode(""))) {
					if (i == args.length - 1) {
						LOG
								.m(XorStringDecoder
										.decode(""));
						printKnownNames();
						System.exit(1);
					}
					encoding = args[(++i)];
					// The value must match a known name exactly, while setEncoding then compares
					// case-insensitively.
					if (isKnownName(encoding))
						setEncoding(encoding);
					else {
						printKnownNames();
						System.exit(1);
					}
					continue;
				}
			}
			// Any other argument, unknown options included, is treated as a file to convert.
			LOG.m(new StringBuilder(String.valueOf(arg)).append(':')
					.toString());
			convertFile(loaderName, arg, escapeNewlines);
			LOG.m(XorStringDecoder.decode(""));
		}
	}

	private static void printHelp() {
		LOG
				.m(XorStringDecoder
						.decode(""));
		LOG.m(XorStringDecoder
				.decode(""));
		LOG.m(XorStringDecoder.decode(""));
		LOG
				.m(XorStringDecoder
						.decode(""));
		LOG
				.m(XorStringDecoder
						.decode(""));
		LOG.m(XorStringDecoder.decode(""));
		LOG.m(XorStringDecoder
				.decode(""));
		LOG
				.m(XorStringDecoder
						.decode(""));
		LOG.m(XorStringDecoder.decode(""));
	}
}
