package com.evnorex.personal.view.dnd;

import com.evnorex.transfer.DropData;
import com.evnorex.transfer.TextDropReader;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads what was dropped on the main window: files, or text and addresses.
 */
public final class DragFlavors {

	static final Logger LOG = LoggerFactory.getLogger(DragFlavors.class);

	private DragFlavors() {
	}

	/**
	 * The text flavor a drag offers, in the order the drop reads them, or null.
	 */
	public static DataFlavor getDragFlavor(DropTargetDragEvent event) {
		return textFlavor(event.getCurrentDataFlavors());
	}

	public static DataFlavor getDropFlavor(DropTargetDropEvent event) {
		return textFlavor(event.getCurrentDataFlavors());
	}

	private static DataFlavor textFlavor(DataFlavor[] offered) {
		DataFlavor[] read = { TextDropReader.localFlavor, TextDropReader.dropFlavor, TextDropReader.altFlavor, TextDropReader.extraFlavor };
		for (DataFlavor flavor : read) {
			for (DataFlavor f : offered) {
				if (flavor.equals(f)) {
					return flavor;
				}
			}
		}
		return null;
	}

	/**
	 * Accepts the drop with the action the board then takes and answers its data, or null when it can't be read.
	 */
	public static DropData extractDropData(DropTargetDropEvent event) {
		event.acceptDrop(DragDropHandler.handleDrop(event));
		DropData data = new DropData();
		try {
			Transferable t = event.getTransferable();
			if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				data.setFiles((List) t.getTransferData(DataFlavor.javaFileListFlavor));
			} else {
				TextDropReader.importDrop(event, data);
			}
			data.setLocalTransfer(Boolean.valueOf(event.isLocalTransfer()));
			return data;
		} catch (Exception e) {
			LOG.debug("drop not readable", e);
			return null;
		}
	}
}
