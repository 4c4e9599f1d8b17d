package com.evnorex.personal.view.dnd;

import unnamed.XorStringDecoder;

/**
 * Represents clipboard data for a file of an item.
 */
public final class FileDragItem extends ClipboardItem {

	public FileDragItem(final String sourceNode, final String targetNode,
			final String data, final boolean namedFlavor) {
		super(sourceNode, targetNode, data, XorStringDecoder.decode(""), namedFlavor);
	}

}
