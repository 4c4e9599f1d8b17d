package com.evnorex.personal.view.dnd;

import java.awt.datatransfer.DataFlavor;

import unnamed.XorStringDecoder;

/**
 * The flavors of items the program puts on the clipboard or drags: items of
 * the graph, selections, links and files. Each carries the serialized item; their own names are hidden.
 */
public final class ClipboardFlavors {

	/** a string handed over within the program, apart from the text of other programs */
	static final String LOCAL_STRING = DataFlavor.javaJVMLocalObjectMimeType + ";class=java.lang.String";

	public static final DataFlavor GRAPH_FLAVOR = new DataFlavor(LOCAL_STRING, XorStringDecoder.decode(""));

	public static final DataFlavor SELECTION_FLAVOR = new DataFlavor(LOCAL_STRING, XorStringDecoder.decode(""));

	public static final DataFlavor LINK_FLAVOR = new DataFlavor(LOCAL_STRING, XorStringDecoder.decode(""));

	public static final DataFlavor FILE_FLAVOR = new DataFlavor(LOCAL_STRING, XorStringDecoder.decode(""));

	private ClipboardFlavors() {
	}
}
