package com.evnorex.personal.view.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Several clipboard items dragged or copied together. The item flavors hand
 * over the list of serialized items, the file flavor the files.
 */
public final class DragItemList extends ArrayList<ClipboardItem> implements Transferable {

	public DataFlavor[] getTransferDataFlavors() {
		return isEmpty() ? new DataFlavor[0] : get(0).getFlavors();
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return !isEmpty() && get(0).isSupported(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		if (flavor.equals(DataFlavor.javaFileListFlavor)) {
			List<File> files = new ArrayList<File>();
			for (ClipboardItem item : this) {
				files.add(new File(item.getData()));
			}
			return files;
		}
		if (flavor.equals(ClipboardItem.itemFlavor) || flavor.equals(ClipboardItem.linkItemFlavor)
				|| flavor.equals(ClipboardItem.folderItemFlavor) || flavor.equals(ClipboardItem.serializedFlavor)) {
			List<String> items = new ArrayList<String>();
			for (ClipboardItem item : this) {
				items.add(ClipboardItem.serialize(item));
			}
			return items;
		}
		StringBuilder text = new StringBuilder();
		for (ClipboardItem item : this) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(item.getData());
		}
		return text.toString();
	}
}
