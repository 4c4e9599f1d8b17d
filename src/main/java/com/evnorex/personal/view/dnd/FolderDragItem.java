package com.evnorex.personal.view.dnd;

import unnamed.XorStringDecoder;

/**
 * Represents clipboard data for a folder of an item.
 */
public final class FolderDragItem extends ClipboardItem {

	public FolderDragItem(final String sourceNode, final String targetNode,
			final String data, final boolean namedFlavor) {
		super(sourceNode, targetNode, data, XorStringDecoder.decode(""), namedFlavor);
	}

}
