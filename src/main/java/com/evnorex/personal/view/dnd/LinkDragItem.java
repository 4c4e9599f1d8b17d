package com.evnorex.personal.view.dnd;

import unnamed.XorStringDecoder;

/**
 * Represents clipboard data for link item.
 */
public final class LinkDragItem extends ClipboardItem {

	/**
	 * Constructs clipboard item.
	 * @param sourceNode source name
	 * @param targetNode target path
	 * @param data transferable data
	 * @param namedFlavor true for named flavor
	 */
	public LinkDragItem(final String sourceNode, final String targetNode,
			final String data, final boolean namedFlavor) {
		super(sourceNode, targetNode, data, XorStringDecoder.decode(""), namedFlavor);
	}

}
