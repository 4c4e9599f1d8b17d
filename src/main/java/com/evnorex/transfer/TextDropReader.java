package com.evnorex.transfer;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A board item dragged as text: its address and its name. It also reads a dropped text or
 * address list into drop data.
 */
public final class TextDropReader implements Transferable {

	/** The board's own flavor, for drags within the program. */
	public static final DataFlavor localFlavor = flavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + TextDropReader.class.getName());
	/** A list of addresses, one a line. */
	public static final DataFlavor dropFlavor = flavor("text/uri-list;class=java.lang.String");
	/** Plain text. */
	public static final DataFlavor altFlavor = DataFlavor.stringFlavor;
	/** Plain text read from a stream. */
	public static final DataFlavor extraFlavor = flavor("text/plain;class=java.io.Reader");

	private static final DataFlavor[] FLAVORS = { localFlavor, dropFlavor, altFlavor };

	private final String url;
	private final String name;

	public TextDropReader(String url, String name) {
		this.url = url;
		this.name = name;
	}

	private static DataFlavor flavor(String mimeType) {
		try {
			return new DataFlavor(mimeType);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		return FLAVORS.clone();
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		for (DataFlavor f : FLAVORS)
			if (f.equals(flavor))
				return true;
		return false;
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (localFlavor.equals(flavor))
			return this;
		if (dropFlavor.equals(flavor) || altFlavor.equals(flavor))
			return url;
		throw new UnsupportedFlavorException(flavor);
	}

	public String getUrl() {
		return url;
	}

	public String getName() {
		return name;
	}

	/** @return whether the system clipboard holds text */
	public static boolean isAvailable() {
		try {
			return Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(altFlavor);
		} catch (IllegalStateException e) {
			return false;
		}
	}

	/** @return the text the system clipboard holds, or an empty text */
	public static String read() {
		try {
			Object text = Toolkit.getDefaultToolkit().getSystemClipboard().getData(altFlavor);
			return text == null ? "" : text.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** Reads the drop's text, or its list of addresses, into the drop data. */
	public static void importDrop(DropTargetDropEvent e, DropData data) throws IOException, UnsupportedFlavorException {
		Transferable t = e.getTransferable();
		String text;
		if (t.isDataFlavorSupported(localFlavor)) {
			TextDropReader item = (TextDropReader) t.getTransferData(localFlavor);
			data.setLabel(item.getName());
			text = item.getUrl();
		} else if (t.isDataFlavorSupported(dropFlavor)) {
			text = (String) t.getTransferData(dropFlavor);
		} else if (t.isDataFlavorSupported(altFlavor)) {
			text = (String) t.getTransferData(altFlavor);
		} else {
			StringBuilder sb = new StringBuilder();
			Reader r = (Reader) t.getTransferData(extraFlavor);
			for (int c; (c = r.read()) != -1;)
				sb.append((char) c);
			text = sb.toString();
		}
		data.setText(text);
		List<String> uris = new ArrayList<String>();
		for (StringTokenizer st = new StringTokenizer(text, "\r\n"); st.hasMoreTokens();) {
			String line = st.nextToken().trim();
			if (line.length() > 0 && !line.startsWith("#") && line.indexOf(':') > 0)
				uris.add(line);
		}
		data.setUriStrings(uris);
	}
}
